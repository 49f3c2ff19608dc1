/*
 * Decodes the photo given by the "photo_path" extra, then runs a filter on it in the background
 * and shows the result. The sketch filter runs as soon as the photo arrives. Each tab has a
 * SketchTabClickListener holding every marker id and its own marker, and FilterTask maps the
 * marker id to a filter. mLoading covers the decode and mProcessing covers a running filter or
 * save; both are exposed through isLoading and isProcessing. OK saves the latest result in the
 * cache directory and sends its path to SketchColorActivity.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.base.BaseActivity;

import java.io.File;

import unnamed.AppUtils;
import unnamed.FilterResultListener;
import unnamed.ImageDecodeTask;
import unnamed.ImageFilters;
import unnamed.PhotoLoadListener;
import unnamed.SaveFilterTask;
import unnamed.SketchCancelListener;
import unnamed.SketchFilter;
import unnamed.SketchTabClickListener;
import unnamed.SoftGlowFilter;

/**
 * Turns the cropped photo into a pencil sketch. The tabs pick the filter (sketch, soft glow, TV),
 * each applied to the decoded photo; OK opens the colour screen with the result's file.
 */
public class SketchPhotoActivity extends BaseActivity implements PhotoLoadListener, FilterResultListener, SketchCancelListener {

    /**
     * The ids of the tabs' selection markers, which SketchTabClickListener hides before showing
     * the chosen one.
     */
    private static final String[] SELECTED_VIEW_IDS = {"iv_selected_sketch", "iv_selected_glow", "iv_selected_tv"};

    @BindView(R.id.view_sketch_items)
    public LinearLayout viewSketchItems;

    @BindView(R.id.view_root)
    public View viewRoot;

    @BindView(R.id.iv_sketch_photo)
    public ImageView ivSketchPhoto;

    @BindView(R.id.view_container)
    public LinearLayout viewContainer;

    @BindView(R.id.view_loading)
    public View loadingView;

    /**
     * The decoded source photo. Every filter starts from it, so filters never stack on one
     * another.
     */
    private Bitmap mPhoto;
    /**
     * The latest filter output: the bitmap shown in ivSketchPhoto and the one OK saves.
     */
    private Bitmap mResult;
    private boolean mLoading;
    /**
     * Set by applyFilter and onOkClick; cleared by onColoredBitmapReady, onImageSaved and
     * onProcessCancelled.
     */
    private boolean mProcessing;

    @Override
    protected Object getContentLayout() {
        return R.layout.activity_sketch_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each listener gets the full list of marker ids and the marker of its own tab.
        findViewById(R.id.view_tab_sketch).setOnClickListener(new SketchTabClickListener(this, SELECTED_VIEW_IDS,
                findViewById(R.id.iv_selected_sketch)));
        findViewById(R.id.view_tab_glow).setOnClickListener(new SketchTabClickListener(this, SELECTED_VIEW_IDS,
                findViewById(R.id.iv_selected_glow)));
        findViewById(R.id.view_tab_tv).setOnClickListener(new SketchTabClickListener(this, SELECTED_VIEW_IDS,
                findViewById(R.id.iv_selected_tv)));
        new ImageDecodeTask(AppUtils.getScreenWidth(this), this).execute(getIntent().getStringExtra("photo_path"));
    }

    public static boolean isProcessing(SketchPhotoActivity activity) {
        return activity.mProcessing;
    }

    public static boolean isLoading(SketchPhotoActivity activity) {
        return activity.mLoading;
    }

    /**
     * Applies the filter of the tab whose marker has this id to the decoded photo, off the main
     * thread.
     */
    public static void applyFilter(SketchPhotoActivity activity, int selectedViewId) {
        // A tab tapped before decoding finishes does nothing and leaves mProcessing unset, because
        // there is no photo yet.
        if (activity.mPhoto == null) {
            return;
        }
        activity.mProcessing = true;
        activity.loadingView.setVisibility(View.VISIBLE);
        // The marker id, not the tab id, tells FilterTask which filter to run.
        new FilterTask(activity, selectedViewId).execute(activity.mPhoto);
    }

    @OnClick(R.id.view_ok)
    public void onOkClick() {
        // A finished result is required and no work may be running, so a tap during filtering, or
        // a second tap during saving, starts no new save.
        if (mResult != null && !mProcessing) {
            mProcessing = true;
            loadingView.setVisibility(View.VISIBLE);
            new SaveFilterTask(getCacheDir(), this).execute(mResult);
        }
    }

    @OnClick(R.id.view_close)
    public void onCloseClick() {
        finish();
    }

    @Override
    public void onLoadingStarted() {
        mLoading = true;
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPhotoLoaded(Bitmap bitmap) {
        mLoading = false;
        loadingView.setVisibility(View.GONE);
        mPhoto = bitmap;
        // The first result uses the sketch marker's id, the same filter the sketch tab picks.
        applyFilter(this, R.id.iv_selected_sketch);
    }

    @Override
    public void onColoredBitmapReady(Bitmap bitmap) {
        mProcessing = false;
        loadingView.setVisibility(View.GONE);
        mResult = bitmap;
        ivSketchPhoto.setImageBitmap(bitmap);
    }

    @Override
    public void onImageSaved(File file) {
        mProcessing = false;
        loadingView.setVisibility(View.GONE);
        startActivity(new Intent(this, SketchColorActivity.class).putExtra("photo_path", file.getPath()));
    }

    @Override
    public void onProcessCancelled() {
        mProcessing = false;
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Runs one of the three filters; the result comes back through onColoredBitmapReady.
     */
    private static class FilterTask extends AsyncTask<Bitmap, Void, Bitmap> {
        private final SketchPhotoActivity activity;
        private final int selectedViewId;

        FilterTask(SketchPhotoActivity activity, int selectedViewId) {
            this.activity = activity;
            this.selectedViewId = selectedViewId;
        }

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {
            // The glow marker picks the soft glow filter with the argument 0.6 and the TV marker
            // picks the TV filter. Any other id, including the sketch marker, falls through to the
            // sketch filter.
            if (selectedViewId == R.id.iv_selected_glow) {
                return SoftGlowFilter.applySoftGlow(bitmaps[0], 0.6);
            } else if (selectedViewId == R.id.iv_selected_tv) {
                return ImageFilters.applyTvFilter(bitmaps[0]);
            }
            return SketchFilter.applySketch(bitmaps[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // AsyncTask runs onPostExecute on the main thread, so the callback can update the
            // activity's views.
            activity.onColoredBitmapReady(bitmap);
        }
    }
}
