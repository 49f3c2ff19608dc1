/*
 * Full-screen viewer for one image whose path arrives in the "photo_path" extra, with a close
 * button, a delete dialog and a share chooser. When the intent sets "is_call_from_sketch" to true,
 * as SketchGalleryActivity does, mIvAnimal and mLayoutBottom are made visible. Window animations
 * are switched off on entry and on back. Once DeleteSketchDialog reports a deletion through
 * onFileDeleted, the screen finishes.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.base.BaseActivity;

import java.io.File;

import unnamed.DeleteListener;
import unnamed.DeleteSketchDialog;
import unnamed.DiskCacheStrategy;
import unnamed.ImageLoader;
import unnamed.ShowPhotoDialogListener;

public class ShowPhotoActivity extends BaseActivity implements DeleteListener {

    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;

    @BindView(R.id.iv_animal)
    public ImageView mIvAnimal;

    @BindView(R.id.layout_bottom)
    public View mLayoutBottom;

    private String mPhotoPath;
    private File mPhotoFile;

    @OnClick(R.id.iv_close)
    public void onCloseClicked() {
        onBackPressed();
    }

    @OnClick(R.id.btn_delete)
    public void doDelete() {
        // The dialog does the deleting; this screen only reacts through onFileDeleted, and the
        // dialog is made non-cancelable.
        DeleteSketchDialog dialog = new DeleteSketchDialog(this, mPhotoPath);
        dialog.setDeleteListener(this);
        dialog.setCancelable(false);
    }

    @OnClick(R.id.btn_share)
    public void doShare() {
        sharePhoto(mPhotoPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations removes the enter transition.
        overridePendingTransition(0, 0);

        if (getIntent() != null) {
            boolean isCallFromSketch = getIntent().getBooleanExtra("is_call_from_sketch", false);
            // Both views stay as the layout declares them unless the flag is true; nothing here
            // hides them.
            if (isCallFromSketch) {
                mIvAnimal.setVisibility(View.VISIBLE);
                mLayoutBottom.setVisibility(View.VISIBLE);
            }

            mPhotoPath = getIntent().getStringExtra("photo_path");
        }
        mPhotoFile = new File(mPhotoPath);

        // The image is loaded only when the file exists.
        if (mPhotoFile.exists()) {
            ImageLoader.with(this).load(mPhotoFile)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .asBitmap().into(ivPhoto);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the exit animation of the finishing screen is also
        // removed.
        overridePendingTransition(0, 0);
    }

    @Override
    protected Object getContentLayout() {
        // The layout id comes from getLayoutResource, which a subclass can override.
        return getLayoutResource();
    }

    @Override
    public void onFileDeleted() {
        // Closes the viewer once its file is gone, returning to the screen below.
        finish();
    }

    protected Integer getLayoutResource() {
        return R.layout.activity_photo;
    }

    private void sharePhoto(String pathFile) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        Uri uri = Uri.fromFile(new File(pathFile));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "share an image");
        try {
            // Chooser share as in ShareActivity; on ActivityNotFoundException an alert with
            // ShowPhotoDialogListener on its OK button is shown.
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.tittle_dialog_share)));
        } catch (ActivityNotFoundException e) {
            new AlertDialog.Builder(this)
                    .setMessage("Share failed")
                    .setPositiveButton("OK", new ShowPhotoDialogListener(this))
                    .create().show();
        }
    }
}
