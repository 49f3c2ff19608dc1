/*
 * Shows one list that mixes String time headers and Photo items in a four-column grid.
 * getItemViewType picks the type from each item's class, onCreateViewHolder inflates the header or
 * photo layout for that type, and onBindViewHolder makes headers span the full row under a
 * StaggeredGridLayoutManager. A tap on a photo goes to selectListener and a long press goes to
 * longPressListener. Callers build the list by appending, with addTimeHeader before the photos of
 * that group, and each append redraws the whole list.
 */
package com.bralato.photo.pencilsketch.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import unnamed.AllPhotoPictureViewHolderBinding;
import unnamed.AllPhotoTimeViewHolderBinding;
import unnamed.ImageLoader;
import unnamed.Photo;
import unnamed.PhotoLongPressListener;
import unnamed.PhotoSelectListener;

public class AllPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Final fields with constant initializers are constant variables, which is what lets them
     * serve as case labels in the switches below.
     */
    private final int timeViewType = 0;
    private final int pictureViewType = 1;

    Context context;
    int itemSize;

    PhotoLongPressListener longPressListener;
    PhotoSelectListener selectListener;
    private LayoutInflater inflater;
    /**
     * Holds Photo and String objects together. Any item that is not a Photo is treated as a header
     * and cast to String when bound.
     */
    private List<Object> items;

    public AllPhotoAdapter(Context context, List<Object> items) {
        super();
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // four columns, 4dp taken off the screen width
        int gap = (int) (metrics.density * 4.0f);
        // Example: 1080 px at density 3.0 gives gap 12, so (1080 - 12) / 4 = 267 px per cell.
        this.itemSize = (metrics.widthPixels - gap) / 4;
    }

    /**
     * The header is appended at the end, so it heads only the photos added after it.
     * notifyDataSetChanged rebinds every visible row, not just the new one.
     */
    public void addTimeHeader(String timeHeader) {
        this.items.add(timeHeader);
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the end, under the most recently added header, and then refreshes the whole list.
     */
    public void addPhoto(Photo photo) {
        this.items.add(photo);
        this.notifyDataSetChanged();
    }

    public void setPhotoSelectListener(PhotoSelectListener listener) {
        this.selectListener = listener;
    }

    public void setPhotoLongPressListener(PhotoLongPressListener listener) {
        this.longPressListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * A Photo gives pictureViewType. Anything else, null included (instanceof is false for null),
     * gives timeViewType.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        if (item instanceof Photo) {
            return pictureViewType;
        }

        return timeViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown while binding is printed and swallowed, for example the
        // ClassCastException from an item that is neither a Photo nor a String. The holder then
        // keeps whatever it showed before.
        try {
            // Switches on the type the holder was created with, which getItemViewType already
            // matched to this position.
            switch (holder.getItemViewType()) {
                case timeViewType:
                    // time headers span the whole row
                    ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                    // Only StaggeredGridLayoutManager params support full span. Under any other
                    // layout manager the params are left alone and the header fills one cell.
                    if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
                        layoutParams.setFullSpan(true);
                        // Re-setting the params requests a new layout, so the span change takes
                        // effect.
                        holder.itemView.setLayoutParams(layoutParams);
                    }
                    if (holder instanceof AllPhotoAdapter.TimeViewHolder) {
                        ((AllPhotoAdapter.TimeViewHolder) holder).bind((String) this.items.get(position));
                    }
                    break;

                case pictureViewType:
                    if (holder instanceof AllPhotoAdapter.PictureViewHolder) {
                        ((AllPhotoAdapter.PictureViewHolder) holder).bind((Photo) this.items.get(position));
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The default branch returns null. It is never reached, because getItemViewType only
        // yields the two types handled here.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case timeViewType:
                View view = inflater.inflate(R.layout.item_time, parent, false);
                viewHolder = new AllPhotoAdapter.TimeViewHolder(this, view);
                break;
            case pictureViewType:
                View view2 = inflater.inflate(R.layout.item_photo, parent, false);
                viewHolder = new AllPhotoAdapter.PictureViewHolder(this, view2);
                break;

            default:
                break;
        }

        return viewHolder;
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final AllPhotoAdapter adapter;
        @BindView(R.id.iv_photo)
        public ImageView ivPicture;
        private Photo photo;

        PictureViewHolder(AllPhotoAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.bind(this, view);

            // Sized on both axes before the first layout, so every photo cell is a square itemSize
            // wide.
            ivPicture.getLayoutParams().height = adapter.itemSize;
            ivPicture.getLayoutParams().width = adapter.itemSize;
        }

        /**
         * This holder does not check whether the file exists, so the request goes ahead for a
         * missing path and the loader decides what is shown.
         */
        final void bind(Photo photo) {
            if (photo != null) {
                File file = new File(photo.getPath());
                ImageLoader.with(adapter.context)
                        .load(file)
                        .resize(adapter.itemSize, adapter.itemSize)
                        .placeholder(R.drawable.ic_gallery)
                        .centerCrop()
                        .dontAnimate()
                        .into(ivPicture);

                this.photo = photo;
                // The listeners go on the image view itself, so a tap anywhere else in the item
                // layout is not reported.
                ivPicture.setOnClickListener(this);
                ivPicture.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Reports the photo from the last bind of this holder.
            if (adapter.selectListener != null) adapter.selectListener.onItemSelect(photo);
        }

        @Override
        public boolean onLongClick(View v) {
            if (adapter.longPressListener != null) adapter.longPressListener.onItemLongPress(photo);
            // Consumed, so no click follows when the finger lifts: a long press reaches only the
            // long-press listener.
            return true;
        }
    }

    // Named for ButterKnife's lookup of "<holder binary name>_ViewBinder"
    public static final class PictureViewHolder_ViewBinder implements ViewBinder<AllPhotoAdapter.PictureViewHolder> {
        public PictureViewHolder_ViewBinder() {
        }

        @Override
        public Unbinder bind(Finder finder, AllPhotoAdapter.PictureViewHolder target, Object source) {
            return this.createUnbinder(finder, target, source);
        }

        public Unbinder createUnbinder(Finder finder, AllPhotoAdapter.PictureViewHolder target, Object source) {
            return new AllPhotoPictureViewHolderBinding<>(target, finder, source);
        }
    }

    // Named for ButterKnife's lookup of "<holder binary name>_ViewBinder"
    public static final class TimeViewHolder_ViewBinder implements ViewBinder<AllPhotoAdapter.TimeViewHolder> {
        public TimeViewHolder_ViewBinder() {
        }

        @Override
        public Unbinder bind(Finder finder, AllPhotoAdapter.TimeViewHolder target, Object source) {
            return this.createUnbinder(finder, target, source);
        }

        public Unbinder createUnbinder(Finder finder, AllPhotoAdapter.TimeViewHolder target, Object source) {
            return new AllPhotoTimeViewHolderBinding<>(target, finder, source);
        }
    }

    public static class TimeViewHolder extends RecyclerView.ViewHolder {
        final AllPhotoAdapter adapter;
        @BindView(R.id.tv_time)
        public TextView tvTime;

        /**
         * A header holder has only the time text; its view type never receives click listeners.
         */
        public TimeViewHolder(AllPhotoAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null header leaves the previous text in place on a recycled holder.
         */
        final void bind(String time) {
            if (time != null) {
                this.tvTime.setText(time);
            }
        }
    }
}
