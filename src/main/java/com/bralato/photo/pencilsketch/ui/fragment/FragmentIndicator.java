/*
 * Draws a row of page dots plus a highlight that can sit anywhere between them, so it can follow a
 * swipe. Sizes and colours are read from XML attributes in the constructor. Dot centres are
 * computed in onSizeChanged and again in setPageCount. onDraw paints the dots and then the
 * highlight inside an offscreen layer, using SRC_ATOP so that only the parts of the highlight
 * overlapping a dot appear.
 */
package com.bralato.photo.pencilsketch.ui.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.bralato.photo.pencilsketch.R;

public class FragmentIndicator extends View {

    /**
     * One centre per page, all on the vertical midline; null until the first layout.
     */
    private PointF[] dotCenters;
    private Paint activePaint;
    private Paint inactivePaint;
    private PorterDuffXfermode xferMode;
    private int activeColor;
    private int inactiveColor;
    private int dotSpacing;
    private int dotRadius;
    private int viewWidth, viewHeight;
    private int centerX;
    private float centerY;
    /**
     * Centre-to-centre distance between neighbouring dots: the dot diameter plus the gap.
     */
    private int stepDistance;
    private int totalSpan;
    private int startX;
    private int pageCount;
    /**
     * Fractional page index of the highlight: 0 is the first dot, 1 the second, and 0.25 a quarter
     * of the way between them.
     */
    private float indicatorPosition;

    /**
     * Screen density cached for every instance; 0 means it has not been read yet.
     */
    private static float density = 0;

    public FragmentIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Reads the density once from the default display. On any failure it falls back to 1, so later
     * conversions treat dp as pixels.
     */
    public static float getDensity(Context context) {
        if (FragmentIndicator.density == 0) {
            try {
                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(metrics);
                FragmentIndicator.density = metrics.density;
            } catch (Exception e) {
                FragmentIndicator.density = 1;
            }
        }
        return FragmentIndicator.density;
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5, which gives 28 px.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    /**
     * 计算点的中心位置
     */
    private void computeLayout(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        this.centerX = width / 2;
        this.centerY = height / 2;

        // Example: radius 5, gap 10 and 2 pages on a 100 px wide view give step 20, span 20 and
        // startX 40, so the dots sit at x 40 and 60.
        stepDistance = dotRadius * 2 + dotSpacing;
        totalSpan = stepDistance * (pageCount - 1);
        startX = centerX - totalSpan / 2;
        dotCenters = new PointF[pageCount];
        for (int i = 0; i < dotCenters.length; i++) {
            dotCenters[i] = new PointF(startX + stepDistance * i, centerY);
        }


    }

    private void init(Context context, AttributeSet attrs) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        readAttributes(context, attrs);
        initPaints(context);
    }

    private void drawIndicator(Canvas canvas) {
        // The layer isolates the blend: SRC_ATOP keeps the highlight only where the dots drawn in
        // this layer have coverage. The dots must therefore be drawn before the highlight.
        final int layerId = canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);

        drawDots(canvas);
        drawActiveDot(canvas);

        canvas.restoreToCount(layerId);
    }

    private void initPaints(Context context) {

        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(activeColor);


        xferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);


        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(inactiveColor);
    }

    /**
     * 取默认值
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FragmentIndicator);
        dotSpacing = array.getDimensionPixelOffset(R.styleable.FragmentIndicator_fi_dotGap, dpToPx(context, 10));
        dotRadius = array.getDimensionPixelOffset(R.styleable.FragmentIndicator_fi_dotRadius, dpToPx(context, 5));
        activeColor = array.getColor(R.styleable.FragmentIndicator_fi_selectedColor, Color.WHITE);
        inactiveColor = array.getColor(R.styleable.FragmentIndicator_fi_normalColor, ContextCompat.getColor(context, R.color.colorAccent));
        // The page count is not read from attributes. It starts at 2 and changes only through
        // setPageCount.
        pageCount = 2;
        array.recycle();
    }

    private void drawDots(Canvas canvas) {
        for (PointF dotCenter : dotCenters) {
            canvas.drawCircle(dotCenter.x, dotCenter.y, dotRadius, inactivePaint);
        }
    }


    private void drawActiveDot(Canvas canvas) {
        activePaint.setXfermode(xferMode);
        // The highlight's x is startX + position × step. In the example above, position 0.25 puts
        // it at x 45, where only its overlap with the first dot shows.
        canvas.drawCircle(startX + indicatorPosition * stepDistance, centerY, dotRadius, activePaint);
        activePaint.setXfermode(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeLayout(w, h);
    }

    /**
     * 设置焦点位置
     */
    public void setIndicatorPosition(float position) {
        this.indicatorPosition = position;

        // postInvalidate can be called from any thread; the redraw itself happens on the UI
        // thread.
        postInvalidate();
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;

        // Before the first layout the stored width and height are 0, so these centres are placed
        // around 0 until onSizeChanged recomputes them.
        computeLayout(viewWidth, viewHeight);
    }

}
