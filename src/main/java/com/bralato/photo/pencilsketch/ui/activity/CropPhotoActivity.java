/*
 * Decodes the photo named by the "photo_path" extra in the background, passing ImageDecodeTask the
 * screen width, and shows it in a crop view. ImageDecodeTask reports through onLoadingStarted and
 * onPhotoLoaded, which keeps the bitmap in mPhoto; OK does nothing until then. The row of ratio
 * views switches the crop between a fixed and a free aspect ratio. OK hands the cropped bitmap and
 * the cache directory to SaveFilterTask. onImageSaved then passes the file path to
 * SketchPhotoActivity under the same extra key, while onProcessCancelled only hides the loading
 * view.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.base.BaseActivity;
import com.edmodo.cropper.CropImageView;

import java.io.File;

import unnamed.AppUtils;
import unnamed.FilterResultListener;
import unnamed.ImageDecodeTask;
import unnamed.PhotoLoadListener;
import unnamed.RateDialog;
import unnamed.SaveFilterTask;
import unnamed.SketchCancelListener;

/**
 * Crops the photo of "photo_path" at the ratio chosen in view_crop_items ("free" or "w:h" tags),
 * then opens the sketch screen with the cropped image's file.
 */
public class CropPhotoActivity extends BaseActivity implements PhotoLoadListener, FilterResultListener, SketchCancelListener, View.OnClickListener {

    @BindView(R.id.view_crop_items)
    public LinearLayout viewCropItems;

    @BindView(R.id.iv_crop_tittle)
    public View viewCropTittle;

    @BindView(R.id.iv_crop)
    public CropImageView ivCrop;

    @BindView(R.id.view_root)
    public View viewRoot;

    @BindView(R.id.view_loading)
    public View loadingView;

    @BindView(R.id.view_animal)
    public View viewRatioAnimal;

    @BindView(R.id.view_scroll_crop)
    public View viewScrollCrop;

    /**
     * Set only by onPhotoLoaded; while it is null, onOkClick returns at once, so the crop view is
     * never read before it holds an image.
     */
    private Bitmap mPhoto;

    @Override
    protected Object getContentLayout() {
        return R.layout.activity_crop_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each child of the ratio row gets this activity as its click listener, and onClick reads
        // the ratio from the clicked child's tag, so every child needs a tag in the form handled
        // there.
        for (int i = 0; i < viewCropItems.getChildCount(); i++) {
            viewCropItems.getChildAt(i).setOnClickListener(this);
        }
        new ImageDecodeTask(AppUtils.getScreenWidth(this), this).execute(getIntent().getStringExtra("photo_path"));
    }

    /**
     * A ratio choice: its tag is "free" or "w:h".
     */
    @Override
    public void onClick(View view) {
        // Marks the clicked child as selected and clears every other child, so one ratio shows as
        // active at a time.
        for (int i = 0; i < viewCropItems.getChildCount(); i++) {
            viewCropItems.getChildAt(i).setSelected(viewCropItems.getChildAt(i) == view);
        }
        // Example: tag "4:3" splits into two parts and fixes the ratio at 4 by 3, while "free"
        // gives one part and frees the ratio. A null tag becomes "null" and also frees it. A
        // two-part tag with a non-numeric side throws NumberFormatException from parseInt.
        String[] ratio = String.valueOf(view.getTag()).split(":");
        if (ratio.length == 2) {
            ivCrop.setFixedAspectRatio(true);
            ivCrop.setAspectRatio(Integer.parseInt(ratio[0]), Integer.parseInt(ratio[1]));
        } else {
            ivCrop.setFixedAspectRatio(false);
        }
    }

    @OnClick(R.id.iv_crop_tittle)
    public void doRate() {
        RateDialog rateDialog = new RateDialog(this);
        rateDialog.setCancelable(false);
    }

    @OnClick(R.id.view_ok)
    public void onOkClick() {
        if (mPhoto != null) {
            loadingView.setVisibility(View.VISIBLE);
            // The crop is taken now, at click time. The loading view stays visible until
            // onImageSaved or onProcessCancelled hides it.
            new SaveFilterTask(getCacheDir(), this).execute(ivCrop.getCroppedImage());
        }
    }

    @OnClick(R.id.view_close)
    public void onCloseClick() {
        finish();
    }

    @Override
    public void onLoadingStarted() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPhotoLoaded(Bitmap bitmap) {
        loadingView.setVisibility(View.GONE);
        mPhoto = bitmap;
        ivCrop.setImageBitmap(bitmap);
    }

    @Override
    public void onColoredBitmapReady(Bitmap bitmap) {
    }

    @Override
    public void onImageSaved(File file) {
        loadingView.setVisibility(View.GONE);
        // The saved file's path becomes the next screen's "photo_path", the key
        // SketchPhotoActivity reads.
        startActivity(new Intent(this, SketchPhotoActivity.class).putExtra("photo_path", file.getPath()));
    }

    @Override
    public void onProcessCancelled() {
        loadingView.setVisibility(View.GONE);
    }
}
