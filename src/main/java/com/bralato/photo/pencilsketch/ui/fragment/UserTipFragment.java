/*
 * Shows one onboarding page made of an icon, a title and a description, each given as a resource
 * id. newInstance stores the three ids in the arguments, onCreate copies them into fields, and
 * onCreateView inflates the page and fills its views from those fields.
 */
package com.bralato.photo.pencilsketch.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralato.photo.pencilsketch.R;

public class UserTipFragment extends Fragment {

    @BindView(R.id.tv_tips_tittle)
    public TextView mTextTitle;
    @BindView(R.id.tv_tips_sum)
    public TextView mTextContent;
    @BindView(R.id.iv_icon)
    public ImageView mIcon;
    private int titleRes;
    private int describeRes;
    private int iconRes;

    /**
     * 用户引导页面
     */
    public UserTipFragment() {
    }

    /**
     * The ids go under the keys icon, title and describable, which onCreate must read back by the
     * same names. Arguments survive the fragment being recreated.
     */
    public static UserTipFragment newInstance(int icon, int title, int describable) {
        UserTipFragment fragment = new UserTipFragment();
        Bundle args = new Bundle();
        args.putInt("icon", icon);
        args.putInt("title", title);
        args.putInt("describable", describable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read without a null check, so the fragment has to be created through
        // newInstance.
        Bundle args = getArguments();

        titleRes = args.getInt("title");
        describeRes = args.getInt("describable");
        iconRes = args.getInt("icon");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        try {
            // The views must be bound here, before the text and icon are set below.
            view = inflater.inflate(R.layout.user_tips_1, container, false);
            ButterKnife.bind(this, view);
        } catch (Exception ex) {
        }
        mTextTitle.setText(getString(titleRes));
        mTextContent.setText(getString(describeRes));
        mIcon.setImageResource(iconRes);
        return view;
    }
}
