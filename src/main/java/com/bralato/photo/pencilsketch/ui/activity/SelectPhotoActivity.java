/*
 * Hosts the photo picker in a bottom sheet with one fragment slot, layout_fragment, which is
 * swapped among the album list, one album's photos and all photos. The two tab views keep their
 * selected state in step with the slot. The title shows the album name while an album's photos are
 * open and the default title otherwise. Choosing an album arrives through onAlbumSelected, which
 * shows that album's photos in place of the list.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.base.BaseActivity;
import com.bralato.photo.pencilsketch.ui.fragment.AlbumFragment;
import com.bralato.photo.pencilsketch.ui.fragment.AllPhotoFragment;
import com.bralato.photo.pencilsketch.ui.fragment.PhotoFragment;

import unnamed.SelectPhotoSheetCallback;

/**
 * Photo choice in a bottom sheet: the albums, one album's photos, or all photos by date. The
 * album list hands the chosen album's name to onAlbumSelected.
 */
public class SelectPhotoActivity extends BaseActivity implements AlbumFragment.OnAlbumFragmentListener {

    @BindView(R.id.view_album)
    public LinearLayout viewAlbum;

    @BindView(R.id.view_all_picture)
    public LinearLayout viewAllPicture;

    @BindView(R.id.view_switch)
    public LinearLayout viewSwitch;

    @BindView(R.id.iv_slide)
    public View viewSlide;

    @BindView(R.id.tv_tittle_select_photo)
    public TextView tvTittle;

    private BottomSheetBehavior<View> mSheetBehavior;

    @Override
    protected Object getContentLayout() {
        return R.layout.activity_select_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.layout_bottom_sheet));
        mSheetBehavior.setBottomSheetCallback(new SelectPhotoSheetCallback(this));
        mSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        viewSlide.setVisibility(View.GONE);
        // The screen opens on the album tab, which selects that tab, loads the album list and sets
        // the default title.
        onClickAlbumFragment();
    }

    /**
     * An album was chosen in AlbumFragment: its photos replace the album list.
     */
    @Override
    public void onAlbumSelected(String albumName) {
        // The tabs are left as they are, so the album tab still shows as selected while one
        // album's photos are open.
        PhotoFragment fragment = PhotoFragment.newInstance();
        // The album name becomes PhotoFragment's bucket name; it is set before the fragment is
        // shown.
        fragment.setBucketName(albumName);
        showFragment(fragment);
        tvTittle.setText(albumName);
    }

    @OnClick(R.id.view_album)
    public void onClickAlbumFragment() {
        viewAlbum.setSelected(true);
        viewAllPicture.setSelected(false);
        showFragment(AlbumFragment.newInstance());
        tvTittle.setText(R.string.title_select_photo);
    }

    @OnClick(R.id.view_all_picture)
    public void onClickAllPictureFragment() {
        viewAlbum.setSelected(false);
        viewAllPicture.setSelected(true);
        showFragment(AllPhotoFragment.newInstance());
        tvTittle.setText(R.string.title_select_photo);
    }

    @OnClick(R.id.view_drag)
    public void onViewDragClicked() {
        // Any state other than expanded, including a state during dragging or settling, leads to
        // expanded.
        mSheetBehavior.setState(mSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick(R.id.iv_close)
    public void onCloseClicked() {
        finish();
    }

    @OnClick(R.id.view_close_bottom_bar)
    public void onCloseBottomClicked() {
        mSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void showFragment(Fragment fragment) {
        // replace drops whatever fragment held the slot, and nothing goes on the back stack, so
        // Back leaves the activity instead of returning to the album list.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment, fragment).commit();
    }
}
