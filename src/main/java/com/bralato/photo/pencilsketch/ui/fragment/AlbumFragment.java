/*
 * Lists the device's image albums in a two-column grid and reports the tapped album's name to the
 * host activity. On each onResume it queries MediaStore for all images, newest first. It groups
 * the kept rows by bucket display name and rebuilds the recycler from the result. The host is
 * captured in onAttach and receives the taps, and onDetach clears it.
 */
package com.bralato.photo.pencilsketch.ui.fragment;

import android.content.Context;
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
import com.bralato.photo.pencilsketch.ui.adapter.AlbumAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.Photo;
import unnamed.PhotoActionListener;
import unnamed.PhotoItemBuilder;

public class AlbumFragment extends BaseFragment implements PhotoActionListener {
    /**
     * Albums in the order their bucket first appears in the date-sorted query, rebuilt from
     * scratch on every load.
     */
    private List<Photo> albums;
    private OnAlbumFragmentListener albumListener;


    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.view_no_data)
    public View viewNoData;
    @BindView(R.id.tv_notice)
    public TextView tvNotice;


    @Override
    public void onItemAction(Photo item) {
        // Only the album's display name is forwarded, not a bucket id.
        albumListener.onAlbumSelected(item.getName());
    }

    private void loadAlbums() {
        Cursor cursor = getContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATE_TAKEN
                }, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        // With no cursor the list stays empty, so setupRecycler shows the notice.
        albums = new ArrayList<>();
        try {
            if (cursor != null) {
                // Holds each bucket name once, in first-seen order, to detect new albums.
                List<String> rawAlbum = new ArrayList<>();
                // Holds the bucket name of every kept row, duplicates included, so the images per
                // album can be counted afterwards.
                List<String> rawName = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String path = cursor.getString(2);
                    String bucket = cursor.getString(1);
                    // Rows without a path are skipped. The extension check ignores case, so ".JPG"
                    // files are kept.
                    String lowerPath = path == null ? "" : path.toLowerCase(Locale.ROOT);
                    if (!lowerPath.endsWith(".png") && !lowerPath.endsWith(".jpg") && !lowerPath.endsWith(".jpeg") && !lowerPath.endsWith(".bmp"))
                        continue;
                    rawName.add(bucket);
                    // Rows come newest first, so the first kept row of a bucket holds its newest
                    // image, and that path becomes the album's cover. Albums are keyed by display
                    // name, so two buckets with the same name merge into one.
                    if (!rawAlbum.contains(bucket)) {
                        rawAlbum.add(bucket);
                        albums.add(new PhotoItemBuilder(path, null).setName(bucket).build());
                    }
                }
                // A second pass rebuilds each album with its image count. Example: kept buckets
                // Camera, Camera, Screens give Camera with count 2 and the first Camera path, then
                // Screens with count 1.
                List<Photo> clone = new ArrayList<>(albums);
                albums.clear();
                for (Photo album : clone) {
                    albums.add(new PhotoItemBuilder(album.getPath(), null).setName(album.getName()).setCount(Collections.frequency(rawName, album.getName())).build());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing happens in finally, so the cursor is released even when reading throws. Any
            // albums added before the exception stay in the list.
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
    }

    private void setupRecycler() {
        // With no albums, the notice is shown and the recycler drops the previous list.
        if (albums.size() == 0) {
            viewNoData.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(null);
            tvNotice.setText(R.string.no_data_2);
            return;
        }
        viewNoData.setVisibility(View.GONE);
        AlbumAdapter adapter = new AlbumAdapter(getContext(), albums);
        // Two columns. GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets the manager move items between
        // columns to close gaps left by items of differing heights.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Taps on adapter items come back through onItemAction.
        adapter.setPhotoActionListener(this);
    }

    public static AlbumFragment newInstance() {
        return new AlbumFragment();
    }

    @Override
    protected Object getLayout() {
        return getLayoutResId();
    }

    @Override
    protected void bindViews(LayoutInflater inflater, View view) {

    }

    /**
     * getLayout returns this value, so a subclass can change the layout by overriding only this
     * method.
     */
    protected Integer getLayoutResId() {
        return R.layout.fragment_photo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnAlbumFragmentListener)) {
            // The host activity must implement OnAlbumFragmentListener, and attaching fails
            // immediately if it does not.
            throw new ClassCastException(context.toString() + " must implement AlbumFragment.OnAlbumFragmentListener");
        }
        albumListener = (OnAlbumFragmentListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        albumListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up images added while the fragment was hidden.
        // loadAlbums must run first because setupRecycler reads the fresh list.
        loadAlbums();
        setupRecycler();
    }

    /**
     * The host activity, told the name of the album that was tapped.
     */
    public interface OnAlbumFragmentListener {
        void onAlbumSelected(String albumName);
    }
}
