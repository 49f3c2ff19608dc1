/*
 * Shows the tip pages in a ViewPager, with a FragmentIndicator that follows the scroll position.
 * The page-change listener switches between the start and skip buttons. Both buttons call leave,
 * which opens home only when the "first" extra was true and then closes the tips. The close button
 * finishes without opening home.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.base.BaseActivity;
import com.bralato.photo.pencilsketch.ui.adapter.UserTipPagerAdapter;
import com.bralato.photo.pencilsketch.ui.fragment.FragmentIndicator;

/**
 * The onboarding tips. On a first run ("first" extra true) skip and start go on to home; opened
 * from settings they just close.
 */
public class UserTipActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.scroll)
    public ViewPager mScroll;

    @BindView(R.id.pager_indicator)
    public FragmentIndicator mCirclePageIndicator;

    @BindView(R.id.btn_start)
    public View mBtnGoApp;

    @BindView(R.id.skip)
    public View skipBtn;

    private boolean mFirstRun;

    @Override
    protected Object getContentLayout() {
        return R.layout.activity_user_tip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false, so an intent without the extra never leads to home.
        mFirstRun = getIntent().getBooleanExtra("first", false);
        UserTipPagerAdapter adapter = new UserTipPagerAdapter(getSupportFragmentManager());
        mScroll.setAdapter(adapter);
        mScroll.addOnPageChangeListener(this);
        mCirclePageIndicator.setPageCount(adapter.getCount());
        // The pager does not report the starting page to its listener, so page 0's button state is
        // set here by hand.
        onPageSelected(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example: halfway from page 1 to page 2, the offset is 0.5 and the indicator gets 1.5, so
        // it slides with the swipe instead of jumping.
        mCirclePageIndicator.setIndicatorPosition(position + positionOffset);
    }

    /**
     * Start shows on the last page only, skip on the others.
     */
    @Override
    public void onPageSelected(int position) {
        // Example: with 3 pages, position 2 is the last one and shows start while hiding skip;
        // positions 0 and 1 show skip.
        boolean last = position == mScroll.getAdapter().getCount() - 1;
        mBtnGoApp.setVisibility(last ? View.VISIBLE : View.GONE);
        skipBtn.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick(R.id.btn_start)
    public void goApp() {
        leave();
    }

    @OnClick(R.id.skip)
    public void skipApp() {
        leave();
    }

    @OnClick(R.id.iv_close)
    public void doClose() {
        finish();
    }

    private void leave() {
        if (mFirstRun) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
