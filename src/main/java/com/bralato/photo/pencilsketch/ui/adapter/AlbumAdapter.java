/*
 * Shows photo albums in a two-column RecyclerView grid. Each cell has a square image, a folder
 * label with the album's name and count, and a root view whose tap hands the album's Photo to an
 * optional PhotoActionListener. The constructor computes itemSize once from the screen width, and
 * every holder reads it both to size its image view and to size the image request. The adapter
 * keeps the caller's list reference, so the caller edits that list and notifies the adapter
 * itself. The nested binder gives ButterKnife the binding object for the holder's views.
 */
package com.bralato.photo.pencilsketch.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralato.photo.pencilsketch.R;

import java.io.File;
import java.util.List;

import unnamed.AlbumViewHolderBinding;
import unnamed.DiskCacheStrategy;
import unnamed.ImageLoader;
import unnamed.Photo;
import unnamed.PhotoActionListener;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setPhotoActionListener is called; onClick checks for null, so taps before then do
     * nothing.
     */
    PhotoActionListener actionListener;
    Context context;
    int itemSize;
    private LayoutInflater inflater;
    private List<Photo> photos;

    public AlbumAdapter(Context context, List<Photo> photos) {
        super();
        this.context = context;
        this.photos = photos;
        this.inflater = LayoutInflater.from(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // two columns separated by a 4dp gap
        int gap = (int) (metrics.density * 4.0f);
        // Example: a 1080 px wide screen at density 3.0 gives gap 12, so (1080 - 12) / 2 = 534 px
        // per side. Integer division drops any odd pixel.
        this.itemSize = (metrics.widthPixels - gap) / 2;
    }

    public void setPhotoActionListener(PhotoActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    /**
     * The cast never fails because onCreateViewHolder builds only AlbumViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AlbumViewHolder) holder).bind(photos.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; parent is passed
        // only so the layout's params are inflated for it.
        View view = inflater.inflate(R.layout.item_album, parent, false);
        return new AlbumViewHolder(this, view);
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final AlbumAdapter adapter;
        @BindView(R.id.view_root)
        public FrameLayout viewRoot;
        @BindView(R.id.iv_photo)
        public ImageView ivPicture;
        @BindView(R.id.tv_folder)
        public TextView tvFolder;
        private Photo photo;

        public AlbumViewHolder(AlbumAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);

            // Set on the inflated params before the first layout pass, and on both axes, so every
            // cell is a square of the same size.
            ivPicture.getLayoutParams().height = adapter.itemSize;
            ivPicture.getLayoutParams().width = adapter.itemSize;

        }

        /**
         * A null Photo changes nothing, so a recycled holder keeps the previous item's image,
         * label, photo and click listener.
         */
        final void bind(Photo photo) {
            if (photo != null) {
                File file = new File(photo.getPath());
                // A missing file skips the load. The placeholder then replaces whatever image a
                // recycled holder last showed, and clearing the tag drops that image's pending load.
                if (file.exists()) {
                    // The request size matches the view size, and centerCrop fills the square
                    // without letterboxing. Only this adapter asks the loader for
                    // DiskCacheStrategy.ALL.
                    ImageLoader.with(adapter.context)
                            .load(file)
                            .resize(adapter.itemSize, adapter.itemSize)
                            .cacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.ic_gallery)
                            .centerCrop()
                            .dontAnimate()
                            .into(ivPicture);
                } else {
                    ivPicture.setTag(null);
                    ivPicture.setImageResource(R.drawable.ic_gallery);
                }
                // The text_folder_size resource receives the name and the count, the count already
                // turned into a String.
                tvFolder.setText(adapter.context.getString(R.string.text_folder_size,
                        photo.getName(),
                        String.valueOf(photo.getCount())
                ));
                // A TextView set to marquee ellipsizing scrolls only while selected, which this
                // turns on for long folder names.
                tvFolder.setSelected(true);
                // Kept so that onClick reports the item most recently bound to this holder, not
                // the one at its current position.
                this.photo = photo;
                viewRoot.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Passes the last bound photo; this is still null if the root is somehow clicked
            // before any bind.
            if (adapter.actionListener != null) adapter.actionListener.onItemAction(photo);
        }
    }

    // Named for ButterKnife's lookup of "<holder binary name>_ViewBinder"
    public static final class AlbumViewHolder_ViewBinder implements ViewBinder<AlbumViewHolder> {
        public AlbumViewHolder_ViewBinder() {
        }

        @Override
        public Unbinder bind(Finder finder, AlbumViewHolder target, Object source) {
            // Delegates to createUnbinder, so both entry points return the same kind of binding
            // object.
            return this.createUnbinder(finder, target, source);
        }

        public Unbinder createUnbinder(Finder finder, AlbumViewHolder target, Object source) {
            // The binding receives the holder, the finder and the source view, and the Unbinder it
            // returns is what ButterKnife.bind hands back.
            return new AlbumViewHolderBinding<>(target, finder, source);
        }
    }
}
