package com.bralato.photo.pencilsketch.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getLayout(), binds it with Butter Knife, then hands the
 * view to bindViews.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract Object getLayout();

    protected abstract void bindViews(LayoutInflater inflater, View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate((Integer) getLayout(), container, false);
        ButterKnife.bind(this, view);
        bindViews(inflater, view);
        return view;
    }
}
