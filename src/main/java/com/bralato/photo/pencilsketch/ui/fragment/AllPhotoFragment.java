/*
 * Shows every image on the device in a four-column grid, with a header for each capture date. On
 * each onResume it first builds a fresh empty adapter. loadPhotos then adds headers and photos
 * straight into it while reading the MediaStore cursor. A tap opens the photo in CropPhotoActivity
 * and a long press opens it in ShowPhotoActivity, both given the file path under the photo_path
 * extra.
 */
package com.bralato.photo.pencilsketch.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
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
import com.bralato.photo.pencilsketch.ui.adapter.AllPhotoAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.Photo;
import unnamed.PhotoItemBuilder;
import unnamed.PhotoSelectListener;
import unnamed.PhotoLongPressListener;

public class AllPhotoFragment extends BaseFragment implements PhotoSelectListener,PhotoLongPressListener {
    /**
     * Created anew by each setupRecycler call; loadPhotos writes into it, so it must exist before
     * loading starts.
     */
    private AllPhotoAdapter adapter;


    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.view_no_data)
    public View viewNoData;
    @BindView(R.id.tv_notice)
    public TextView tvNotice;

    private void loadPhotos() {
        Cursor cursor = getContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATE_TAKEN
                }, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        // Header text is the capture day, full month name and year in the device locale, so all
        // photos taken on the same day share one header string.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault());
        try {
            if (cursor != null) {
                // Holds the date strings that already have a header.
                List<String> rawPhotos = new ArrayList<>();
                while (cursor.moveToNext()) {
                    // Column 3 is DATE_TAKEN in milliseconds and column 2 is the path. The date is
                    // formatted before the path filter runs, even for rows that are then skipped.
                    String date = sdf.format(new Date(cursor.getLong(3)));
                    String path = cursor.getString(2);
                    // Rows without a path are skipped. The extension check ignores case.
                    String lowerPath = path == null ? "" : path.toLowerCase(Locale.ROOT);
                    if (!lowerPath.endsWith(".png") && !lowerPath.endsWith(".jpg") && !lowerPath.endsWith(".jpeg") && !lowerPath.endsWith(".bmp"))
                        continue;
                    // Rows are sorted newest first, so each day's photos arrive together. A header
                    // added on a date's first occurrence therefore sits directly before that day's
                    // photos.
                    if (!rawPhotos.contains(date)) {
                        rawPhotos.add(date);
                        adapter.addTimeHeader(date);
                    }
                    // Each photo carries a file Uri built from its path, its bucket display name
                    // from column 1, and the same date string as its header.
                    adapter.addPhoto(new PhotoItemBuilder(path, Uri.fromFile(new File(path)))
                            .setName(cursor.getString(1))
                            .setDate(date)
                            .build());
                }
                // The item count includes headers, so it is zero only when no image passed the
                // filter.
                if (adapter.getItemCount() == 0) {
                    viewNoData.setVisibility(View.VISIBLE);
                    tvNotice.setText(R.string.no_data_2);
                } else viewNoData.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
    }

    private void setupRecycler() {
        adapter = new AllPhotoAdapter(getContext(), new ArrayList<>());
        // Four columns, with the same gap strategy as the album grid.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.setPhotoSelectListener(this);
        adapter.setPhotoLongPressListener(this);
    }

    public static AllPhotoFragment newInstance() {
        return new AllPhotoFragment();
    }

    @Override
    protected Object getLayout() {
        return getLayoutResId();
    }

    @Override
    protected void bindViews(LayoutInflater inflater, View view) {

    }

    @Override
    public void onItemSelect(Photo item) {
        // A tap opens the crop screen for the photo's file path.
        startActivity(new Intent(getContext(), CropPhotoActivity.class)
                .putExtra("photo_path", item.getPath()));
    }

    protected Integer getLayoutResId() {
        return R.layout.fragment_photo;
    }

    @Override
    public void onResume() {
        super.onResume();
        // setupRecycler must run before loadPhotos, since loading adds to the adapter that setup
        // creates. Each resume therefore rebuilds the whole list.
        setupRecycler();
        loadPhotos();
    }

    @Override
    public void onItemLongPress(Photo item) {
        // A long press opens the viewer screen instead of the crop screen.
        startActivity(new Intent(getContext(), ShowPhotoActivity.class)
                .putExtra("photo_path", item.getPath()));
    }
}
