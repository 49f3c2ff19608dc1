/*
 * Tint screen for a sketch. ImageDecodeTask decodes the image at the "photo_path" extra in the
 * background, sized to the display width, and onPhotoLoaded keeps it as mBaseBitmap. Each color
 * button starts a ColorFilterTask on that base, whose result arrives in onColoredBitmapReady as
 * mColoredBitmap. OK saves the current bitmap with SaveFilterTask into the "Sketchy" save
 * directory, and onImageSaved passes the saved file to the media scanner. Four marker views show
 * the selected color, and loadingView is shown by onLoadingStarted and hidden when a bitmap
 * arrives.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.base.BaseActivity;

import java.io.File;

import unnamed.AppUtils;
import unnamed.ColorFilterTask;
import unnamed.FilterResultListener;
import unnamed.ImageDecodeTask;
import unnamed.PhotoLoadListener;
import unnamed.SaveFilterTask;
import unnamed.SketchCancelListener;
import unnamed.SketchMediaScanListener;

public class SketchColorActivity extends BaseActivity implements FilterResultListener, PhotoLoadListener, SketchCancelListener {

    @BindView(R.id.view_none)
    public View viewNone;

    @BindView(R.id.view_green)
    public View viewGreen;

    @BindView(R.id.view_red)
    public View viewRed;

    @BindView(R.id.view_blue)
    public View viewBlue;

    @BindView(R.id.view_loading)
    public View loadingView;

    @BindView(R.id.iv_sketch_photo)
    public ImageView ivSketchPhoto;

    /**
     * Latest tint result, or mBaseBitmap after any color tap until that tint finishes; OK saves it
     * whenever it is set.
     */
    private Bitmap mColoredBitmap;
    /**
     * Decoded photo from onPhotoLoaded; every tint starts from it, so tints never stack.
     */
    private Bitmap mBaseBitmap;
    /**
     * Handle to the running tint so that a newer selection can cancel it.
     */
    private AsyncTask<Bitmap, Void, Bitmap> mColorTask;

    @OnClick({R.id.iv_none, R.id.iv_blue, R.id.iv_red, R.id.iv_green})
    public void onColorViewClicked(View view) {
        // All four markers are hidden first so that only the chosen one becomes visible below.
        resetColorSelection();
        // A tint still running is cancelled, so its late result can't replace this choice.
        if (mColorTask != null) {
            mColorTask.cancel(false);
        }
        // Resetting to the base first means OK saves the untinted image until the new tint's
        // result arrives.
        mColoredBitmap = mBaseBitmap;

        switch (view.getId()) {
            case R.id.iv_none:
                viewNone.setVisibility(View.VISIBLE);
                ivSketchPhoto.setImageBitmap(mBaseBitmap);
                break;
            case R.id.iv_blue:
                viewBlue.setVisibility(View.VISIBLE);
                // Each tint task gets the activity as both context and result listener plus a
                // color code, and always starts from mBaseBitmap.
                mColorTask = new ColorFilterTask(this, this, 1).execute(mBaseBitmap);
                break;
            case R.id.iv_red:
                viewRed.setVisibility(View.VISIBLE);
                mColorTask = new ColorFilterTask(this, this, 2).execute(mBaseBitmap);
                break;
            case R.id.iv_green:
                viewGreen.setVisibility(View.VISIBLE);
                mColorTask = new ColorFilterTask(this, this, 0).execute(mBaseBitmap);
                break;
        }
    }

    @OnClick(R.id.view_close)
    public void onCloseClicked() {
        onBackPressed();
    }

    @OnClick(R.id.btn_ok)
    public void onOkClicked() {
        // mColoredBitmap is null only until the first color tap; after that it holds the base or
        // the tinted image.
        if (mColoredBitmap != null) {
            new SaveFilterTask(AppUtils.getSaveDirectory("Sketchy"), this).execute(mColoredBitmap);
        } else {
            new SaveFilterTask(AppUtils.getSaveDirectory("Sketchy"), this).execute(mBaseBitmap);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadPhoto();
    }

    @Override
    protected Object getContentLayout() {
        return getLayoutResource();
    }

    protected Integer getLayoutResource() {
        return R.layout.activity_sketch_color;
    }

    private void loadPhoto() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The display width in pixels goes to the decoder with the path extra; the result comes
        // back in onPhotoLoaded.
        new ImageDecodeTask(dm.widthPixels, this).execute(getIntent().getStringExtra("photo_path"));
    }

    private void resetColorSelection() {
        viewNone.setVisibility(View.INVISIBLE);
        viewBlue.setVisibility(View.INVISIBLE);
        viewRed.setVisibility(View.INVISIBLE);
        viewGreen.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPhotoLoaded(Bitmap bitmap) {
        // The decoded bitmap becomes the source for every later tint.
        loadingView.setVisibility(View.GONE);
        mBaseBitmap = bitmap;
        ivSketchPhoto.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadingStarted() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onColoredBitmapReady(Bitmap bitmap) {
        loadingView.setVisibility(View.GONE);
        mColoredBitmap = bitmap;
        ivSketchPhoto.setImageBitmap(bitmap);
    }

    @Override
    public void onImageSaved(File file) {
        // Scanning the saved file as image/png adds it to the media index so MediaStore queries
        // can find it; SketchMediaScanListener gets the activity and the file.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, new String[]{"image/png"}, new SketchMediaScanListener(this, file));
    }

    @Override
    public void onProcessCancelled() {

    }
}
