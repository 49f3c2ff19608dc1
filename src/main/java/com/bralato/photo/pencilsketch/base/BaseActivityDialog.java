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
 * Base of the screens shown as dialogs (activities with a dialog theme): sets getLayout() as
 * content and binds it with Butter Knife.
 */
public abstract class BaseActivityDialog extends AppCompatActivity {

    public EventTracker eventTracker = new LogEventTracker();

    protected abstract Object getLayout();

    /**
     * The screen size in pixels.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((Integer) getLayout());
        ButterKnife.bind(this);
    }
}
