package com.bralato.photo.pencilsketch.base;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import unnamed.EventTracker;
import unnamed.LogEventTracker;

/**
 * Base of the app's screens: sets getContentLayout() (a layout id or a View) as content and binds
 * it with Butter Knife. The ad listeners read eventTracker and screenSize.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public EventTracker eventTracker = new LogEventTracker();

    public Point screenSize;

    protected abstract Object getContentLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object layout = getContentLayout();
        if (layout instanceof View) {
            setContentView((View) layout);
        } else {
            setContentView((Integer) layout);
        }
        ButterKnife.bind(this);
        screenSize = BaseActivityDialog.getScreenSize(this);
    }
}
