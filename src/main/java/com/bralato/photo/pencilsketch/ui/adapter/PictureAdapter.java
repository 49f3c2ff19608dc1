/*
 * Shows a list of photos in a four-column grid of square cells. A tap reports the photo to
 * markListener and a long press reports it to unmarkListener. Both listeners are optional, and
 * missing files show the gallery placeholder. It uses the same item_photo layout as the picture
 * cells in AllPhotoAdapter.
 */
package com.bralato.photo.pencilsketch.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralato.photo.pencilsketch.R;

import java.io.File;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.Photo;
import unnamed.PhotoMarkListener;
import unnamed.PhotoUnmarkListener;
import unnamed.PictureViewHolderBinding;

public class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both listeners stay null until their setters run, and each click handler checks for null
     * before calling.
     */
    PhotoMarkListener markListener;
    PhotoUnmarkListener unmarkListener;
    Context context;
    int itemSize;
    private LayoutInflater inflater;
    private List<Photo> photos;

    public PictureAdapter(Context context, List<Photo> photos) {
        super();
        this.context = context;
        this.photos = photos;

        this.inflater = LayoutInflater.from(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // four columns, 4dp taken off the screen width
        int gap = (int) (metrics.density * 4.0f);
        // Example: 1080 px at density 3.0 gives gap 12, so (1080 - 12) / 4 = 267 px per side.
        this.itemSize = (metrics.widthPixels - gap) / 4;
    }

    public void setPhotoMarkListener(PhotoMarkListener listener) {
        this.markListener = listener;
    }

    public void setPhotoUnmarkListener(PhotoUnmarkListener listener) {
        this.unmarkListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    /**
     * The cast holds because onCreateViewHolder only creates PictureViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PictureViewHolder) holder).bind(photos.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_photo, parent, false);
        return new PictureViewHolder(this, view);
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final PictureAdapter adapter;
        @BindView(R.id.iv_photo)
        public ImageView ivPhoto;
        private Photo photo;

        public PictureViewHolder(PictureAdapter adapter, View view) {
            super(view);

            this.adapter = adapter;
            ButterKnife.bind(this, view);
            // Both dimensions are set before the first layout, so cells are square and match the
            // request size passed to the loader.
            ivPhoto.getLayoutParams().height = adapter.itemSize;
            ivPhoto.getLayoutParams().width = adapter.itemSize;
        }

        /**
         * A null photo is skipped entirely, so a recycled holder keeps the previous photo and
         * listeners.
         */
        final void bind(Photo photo) {
            if (photo != null) {
                File file = new File(photo.getPath());
                // A missing file skips the load and shows the placeholder instead of a recycled
                // holder's last image. The click handlers are still attached below.
                if (file.exists()) {
                    ImageLoader.with(adapter.context)
                            .load(file)
                            .resize(adapter.itemSize, adapter.itemSize)
                            .placeholder(R.drawable.ic_gallery)
                            .centerCrop()
                            .dontAnimate()
                            .into(ivPhoto);
                } else {
                    ivPhoto.setTag(null);
                    ivPhoto.setImageResource(R.drawable.ic_gallery);
                }
                // Stored for the click handlers, which always report the most recently bound
                // photo.
                this.photo = photo;
                ivPhoto.setOnClickListener(this);
                ivPhoto.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // A short tap marks the photo.
            if (adapter.markListener != null) adapter.markListener.onItemMark(photo);
        }

        @Override
        public boolean onLongClick(View v) {
            if (adapter.unmarkListener != null) adapter.unmarkListener.onItemUnmark(photo);
            // Consumed, so no click follows when the finger lifts: a long press reaches only
            // unmarkListener.
            return true;
        }
    }

    // Named for ButterKnife's lookup of "<holder binary name>_ViewBinder"
    public static final class PictureViewHolder_ViewBinder implements ViewBinder<PictureViewHolder> {
        /**
         * Gives ButterKnife the binding object for PictureViewHolder's image view through
         * createUnbinder.
         */
        public PictureViewHolder_ViewBinder() {
        }

        @Override
        public Unbinder bind(Finder finder, PictureViewHolder target, Object source) {
            return this.createUnbinder(finder, target, source);
        }

        public Unbinder createUnbinder(Finder finder, PictureViewHolder target, Object source) {
            return new PictureViewHolderBinding<>(target, finder, source);
        }
    }
}
