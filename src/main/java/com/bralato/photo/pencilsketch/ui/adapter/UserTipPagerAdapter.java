/*
 * Feeds a ViewPager with three onboarding pages. Each page is a UserTipFragment built from the
 * icon, title and description at the page's index. FragmentStatePagerAdapter calls getItem to
 * create a page when needed and may destroy pages off screen, keeping their saved state.
 */
package com.bralato.photo.pencilsketch.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.fragment.UserTipFragment;

public class UserTipPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Only the length of this array is read, by getCount. getItem indexes the other three arrays
     * up to that count, so all four must keep the same length or getItem throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] LAYOUTS = new int[]{
            R.layout.user_tips_1,
            R.layout.user_tips_1,
            R.layout.user_tips_1,
    };

    private static final int[] ICONS = new int[]{
            R.drawable.ic_onboarding1,
            R.drawable.ic_onboarding2,
            R.drawable.ic_onboarding3,
    };

    private static final int[] TITLES = new int[]{
            R.string.user_tip_1_tittle,
            R.string.user_tip_2_tittle,
            R.string.user_tip_3_tittle,
    };

    private static final int[] DESCRIPTIONS = new int[]{
            R.string.user_tip_1_sum,
            R.string.user_tip_2_sum,
            R.string.user_tip_3_sum,
    };

    public UserTipPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return LAYOUTS.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment, and position runs from 0 to getCount() - 1, so page 0
        // uses the first entry of each array.
        return UserTipFragment.newInstance(ICONS[position], TITLES[position], DESCRIPTIONS[position]);
    }
}
