/*
 * Shows the images of one album, chosen by bucket display name, in a four-column grid. The host
 * sets the name through setBucketName. Each onResume then queries MediaStore for that album's
 * image paths, newest first, filters them by extension and rebuilds the recycler. Marking an item
 * opens CropPhotoActivity and unmarking opens ShowPhotoActivity, each given the file path under
 * the photo_path extra.
 */
package com.bralato.photo.pencilsketch.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.base.BaseFragment;
import com.bralato.photo.pencilsketch.ui.activity.CropPhotoActivity;
import com.bralato.photo.pencilsketch.ui.activity.ShowPhotoActivity;
import com.bralato.photo.pencilsketch.ui.adapter.PictureAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.Photo;
import unnamed.PhotoItemBuilder;
import unnamed.PhotoContentListener;
import unnamed.PhotoMarkListener;
import unnamed.PhotoUnmarkListener;

public class PhotoFragment extends BaseFragment implements PhotoContentListener, PhotoMarkListener, PhotoUnmarkListener {
    /**
     * The album display name to filter on. It should be set before onResume, which reads it on
     * every resume.
     */
    private String bucketName;
    /**
     * Replaced on every load and handed directly to the adapter.
     */
    private List<Photo> photos;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.view_no_data)
    public View viewNoData;
    @BindView(R.id.tv_notice)
    public TextView tvNotice;


    private void loadPhotos(String bucketId) {
        // The album name is passed as a selection argument so quotes in it cannot break the query
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Images.Media.DATA
                },
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
                new String[]{String.valueOf(bucketId)}, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        // With no cursor the list stays empty, so setupRecycler shows the notice.
        photos = new ArrayList<>();
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Only the DATA column is projected, so index 0 is the file path.
                    String path = cursor.getString(0);
                    // Rows without a path are skipped. The extension filter ignores case, the same
                    // as in the other photo lists.
                    String lowerPath = path == null ? "" : path.toLowerCase(Locale.ROOT);
                    if (!lowerPath.endsWith(".png") && !lowerPath.endsWith(".jpg") && !lowerPath.endsWith(".jpeg") && !lowerPath.endsWith(".bmp"))
                        continue;
                    // Items here carry only a path; no Uri, name, date or count is set.
                    photos.add(new PhotoItemBuilder(path, null).build());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
    }

    private void setupRecycler() {
        // With no photos, the notice is shown and the recycler drops the previous list.
        if (photos.size() == 0) {
            viewNoData.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(null);
            tvNotice.setText(R.string.no_data_2);
            return;
        }
        viewNoData.setVisibility(View.GONE);
        // A new adapter is made on every resume, so the grid reflects the latest query.
        PictureAdapter adapter = new PictureAdapter(getContext(), photos);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Marks and unmarks from the adapter come back through onItemMark and onItemUnmark.
        adapter.setPhotoMarkListener(this);
        adapter.setPhotoUnmarkListener(this);
    }

    public static PhotoFragment newInstance() {
        return new PhotoFragment();
    }

    @Override
    protected Object getLayout() {
        return getLayoutResId();
    }

    @Override
    protected void bindViews(LayoutInflater inflater, View view) {

    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    protected Integer getLayoutResId() {
        return R.layout.fragment_photo;
    }

    @Override
    public void onItemMark(Photo item) {
        // Marking opens the crop screen for the photo's path.
        startActivity(new Intent(getContext(), CropPhotoActivity.class)
                .putExtra("photo_path", item.getPath()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadPhotos must run before setupRecycler, because setup reads the list that loading
        // replaces.
        loadPhotos(bucketName);
        setupRecycler();
    }

    @Override
    public void onItemUnmark(Photo item) {
        // Unmarking opens the viewer screen for the photo's path.
        startActivity(new Intent(getContext(), ShowPhotoActivity.class)
                .putExtra("photo_path", item.getPath()));
    }

    @Override
    public void onContentChanged() {

    }
}
