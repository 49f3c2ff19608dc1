/*
 * Gallery of saved sketches. On every resume it queries the MediaStore for images in the "Sketchy"
 * bucket, newest first by date taken, keeps rows whose path has an image extension, and either
 * rebuilds a two-column staggered grid or shows the no-data view. The adapter sends item actions
 * back through PhotoMenuListener: view opens ShowPhotoActivity, share opens a chooser and delete
 * opens DeleteSketchDialog. mSelectedPosition carries the row being deleted from onItemDelete to
 * onFileDeleted, which removes that row and, when the list is empty, posts ShowNoDataRunnable
 * after 100 ms.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.base.BaseActivity;
import com.bralato.photo.pencilsketch.ui.adapter.SketchPhotoAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.DeleteListener;
import unnamed.DeleteSketchDialog;
import unnamed.NoOpDialogListener;
import unnamed.Photo;
import unnamed.PhotoItemBuilder;
import unnamed.PhotoMenuListener;
import unnamed.ShowNoDataRunnable;

public class SketchGalleryActivity extends BaseActivity implements PhotoMenuListener, DeleteListener {

    @BindView(R.id.view_no_data)
    public View viewNoData;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Rebuilt from scratch on each loadPhotos call and handed to a new adapter.
     */
    private List<Photo> mPhotos;
    private SketchPhotoAdapter mAdapter;

    /**
     * Set before the delete dialog opens, so onFileDeleted removes the row the user picked.
     */
    private int mSelectedPosition;

    /**
     * Created while the activity is constructed on the main thread, so delayed posts run on the UI
     * thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected Object getContentLayout() {
        return getLayoutResource();
    }

    protected Integer getLayoutResource() {
        return R.layout.activity_sketch_gallery;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made elsewhere, such as a sketch deleted in
        // ShowPhotoActivity.
        loadPhotos();
        updateList();
    }

    private void loadPhotos() {
        // Formats the day, the full month name and a four-digit year in the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault());
        String dateColumn = MediaStore.Images.Media.DATE_TAKEN;

        String orderBy = dateColumn + " DESC";
        String[] projection = new String[]{MediaStore.Images.Media.DATA, dateColumn};
        // Matches the folder name the MediaStore records for each image; the name is written into
        // the SQL text in double quotes rather than passed as a selection argument.
        String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = \"" + "Sketchy" + "\"";

        Cursor cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                selection, null, orderBy);
        // Assigned even with no cursor, since updateList needs it non-null.
        mPhotos = new ArrayList<>();
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Columns follow the projection order: index 0 is the file path and index 1
                    // the date taken in milliseconds since the epoch.
                    long date = cursor.getLong(1);

                    String dateString = sdf.format(new Date(date));
                    String filePath = cursor.getString(0);

                    // Rows without a path are skipped. The match ignores case, so upper-case
                    // extensions such as ".PNG" are kept.
                    String lowerPath = filePath == null ? "" : filePath.toLowerCase(Locale.ROOT);
                    if (lowerPath.endsWith(".png") || lowerPath.endsWith(".jpg")
                            || lowerPath.endsWith(".jpeg") || lowerPath.endsWith("bmp")) {
                        // Only the path and the formatted date are set; the builder's second
                        // argument is null.
                        mPhotos.add(new PhotoItemBuilder(filePath, null).setDate(dateString).build());
                    }

                }
            }
        } catch (Exception e) {
            // A failure partway through keeps the photos read so far, and finally still closes the
            // cursor.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

    }

    private void updateList() {
        // An empty list also detaches the adapter, so rows from an earlier resume don't stay on
        // screen.
        if (mPhotos.size() == 0) {
            viewNoData.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(null);
        } else {
            viewNoData.setVisibility(View.GONE);
            // A new adapter and layout manager are built on every non-empty reload.
            mAdapter = new SketchPhotoAdapter(this, mPhotos);
            StaggeredGridLayoutManager layoutManager =
                    new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

            // Lets the grid move items between the two columns to fill gaps left by removals.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
            recyclerView.setLayoutManager(layoutManager);
            // Tells RecyclerView that its own size doesn't depend on adapter content, so item
            // changes don't re-measure it.
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);

            // Routes view, share and delete actions from each item back to this activity.
            mAdapter.setPhotoMenuListener(this);
        }
    }

    @Override
    public void onItemShare(Photo photo) {
        shareSketch(photo);
    }

    @Override
    public void onItemView(Photo photo) {
        Intent intent = new Intent(this, ShowPhotoActivity.class);
        // The flag makes the viewer show mIvAnimal and mLayoutBottom.
        intent.putExtra("is_call_from_sketch", true);
        intent.putExtra("photo_path", photo.getPath());
        startActivity(intent);
    }

    @Override
    public void onItemDelete(Photo photo, int position) {
        mSelectedPosition = position;

        DeleteSketchDialog dialog = new DeleteSketchDialog(this, photo.getPath());
        dialog.setCancelable(false);
        dialog.setDeleteListener(this);
    }

    @Override
    public void onFileDeleted() {
        // Removes only the stored row from the adapter, without querying the MediaStore again.
        mAdapter.removeItem(mSelectedPosition);
        if (mAdapter.getItemCount() == 0) {
            // The adapter removes the row at once; ShowNoDataRunnable runs 100 ms later on the
            // main thread.
            mHandler.postDelayed(new ShowNoDataRunnable(this), 100);
        }
    }

    private void shareSketch(Photo photo) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        Uri uri = Uri.fromFile(new File(photo.getPath()));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "share an image");
        try {
            // Same chooser share as the other screens, with NoOpDialogListener on the OK button of
            // the failure alert.
            startActivity(Intent.createChooser(shareIntent, "ShareThroughChooser Test"));
        } catch (ActivityNotFoundException e) {
            new AlertDialog.Builder(this)
                    .setMessage("Share failed")
                    .setPositiveButton("OK", new NoOpDialogListener(this))
                    .create().show();
        }
    }

    @OnClick(R.id.iv_close)
    public void doClose() {
        // Close goes to MainActivity, clearing any screens above it, and finishes the gallery.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
