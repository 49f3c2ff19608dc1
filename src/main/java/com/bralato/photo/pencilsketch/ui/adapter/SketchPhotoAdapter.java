/*
 * Shows saved sketches in a two-column grid. Each cell has a square image, a time label and delete
 * and share buttons. One onClick handler tells the root, delete and share views apart by id and
 * calls onItemView, onItemDelete or onItemShare on the optional PhotoMenuListener. onItemDelete
 * also passes the adapter position, which is the index removeItem takes to drop the entry and
 * animate that single removal.
 */
package com.bralato.photo.pencilsketch.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import unnamed.PhotoMenuListener;
import unnamed.SketchViewHolderBinding;

public class SketchPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional; every branch of onClick checks it for null.
     */
    PhotoMenuListener menuListener;
    Context context;
    int itemSize;
    private LayoutInflater inflater;
    private List<Photo> photos;

    public SketchPhotoAdapter(Context context, List<Photo> photos) {
        super();
        this.context = context;
        this.photos = photos;
        this.inflater = LayoutInflater.from(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // two columns separated by a 4dp gap
        int gap = (int) (metrics.density * 4.0f);
        // Example: 1080 px at density 3.0 gives gap 12, so (1080 - 12) / 2 = 534 px per side.
        this.itemSize = (metrics.widthPixels - gap) / 2;
    }

    /**
     * The list must shrink before notifyItemRemoved, so that getItemCount already matches when
     * RecyclerView animates. Later items shift down one index. An index outside 0 to size-1 makes
     * List.remove throw IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        this.photos.remove(position);
        this.notifyItemRemoved(position);
    }

    public void setPhotoMenuListener(PhotoMenuListener listener) {
        this.menuListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    /**
     * The cast holds because only SketchViewHolder is ever created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SketchViewHolder) holder).bind(photos.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_sketch_album, parent, false);
        return new SketchViewHolder(this, view);
    }

    public static class SketchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final SketchPhotoAdapter adapter;
        @BindView(R.id.view_root)
        public RelativeLayout viewRoot;
        @BindView(R.id.iv_photo)
        public ImageView ivPicture;
        @BindView(R.id.iv_delete)
        public ImageView ivDelete;
        @BindView(R.id.iv_share)
        public ImageView ivShare;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        private Photo photo;

        public SketchViewHolder(SketchPhotoAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);
            // Square image cells, itemSize on both axes, set once when the holder is created.
            ivPicture.getLayoutParams().height = adapter.itemSize;
            ivPicture.getLayoutParams().width = adapter.itemSize;
        }

        /**
         * A null photo leaves the recycled holder's image, time, photo and listeners unchanged.
         */
        final void bind(Photo photo) {
            if (photo != null) {
                File file = new File(photo.getPath());
                if (file.exists()) {
                    ImageLoader.with(adapter.context)
                            .load(file)
                            .resize(adapter.itemSize, adapter.itemSize)
                            .placeholder(R.drawable.ic_gallery)
                            .centerCrop()
                            .dontAnimate()
                            .into(ivPicture);
                } else {
                    // the placeholder, not a recycled holder's last image
                    ivPicture.setTag(null);
                    ivPicture.setImageResource(R.drawable.ic_gallery);
                }
                // The time label is refreshed on every bind, including when the file is missing.
                tvTime.setText(photo.getTime());
                this.photo = photo;

                // One listener serves all three views, and onClick tells them apart by view id.
                viewRoot.setOnClickListener(this);
                ivDelete.setOnClickListener(this);
                ivShare.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Any id other than the three bound views falls through to default and does nothing.
            switch (v.getId()) {
                case R.id.view_root:
                    if (adapter.menuListener != null) adapter.menuListener.onItemView(photo);
                    break;

                case R.id.iv_delete:
                    // The position is read at click time. It can be RecyclerView.NO_POSITION (-1)
                    // while an adapter update is pending, and passing that to removeItem would
                    // throw.
                    if (adapter.menuListener != null)
                        adapter.menuListener.onItemDelete(photo, getAdapterPosition());
                    break;

                case R.id.iv_share:
                    if (adapter.menuListener != null) adapter.menuListener.onItemShare(photo);
                    break;

                default:
                    break;
            }
        }
    }

    // Named for ButterKnife's lookup of "<holder binary name>_ViewBinder"
    public static final class SketchViewHolder_ViewBinder implements ViewBinder<SketchViewHolder> {
        /**
         * Gives ButterKnife the SketchViewHolderBinding that fills the holder's five bound views.
         */
        public SketchViewHolder_ViewBinder() {
        }

        @Override
        public Unbinder bind(Finder finder, SketchViewHolder target, Object source) {
            return this.createUnbinder(finder, target, source);
        }

        public Unbinder createUnbinder(Finder finder, SketchViewHolder target, Object source) {
            return new SketchViewHolderBinding<>(target, finder, source);
        }
    }
}
