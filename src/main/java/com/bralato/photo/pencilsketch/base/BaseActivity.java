package com.bralato.photo.pencilsketch.base;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import butterknife.ButterKnife;

import unnamed.EventTracker;
import unnamed.LogEventTracker;

/**
 * Base of the app's screens: sets the layout of getContentLayout() as content and binds
 * it with Butter Knife. The ad listeners read eventTracker and screenSize.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public EventTracker eventTracker = new LogEventTracker();

    public Point screenSize;

    protected abstract Object getContentLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((Integer) getContentLayout());
        ButterKnife.bind(this);
        screenSize = getScreenSize(this);
    }

    /**
     * The screen size in pixels.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
