/*
 * Reads the is_accept_policy preference at creation and takes one of two paths. If the flag is
 * set, the policy box and start button are hidden and OpenMainRunnable is posted to run after
 * SPLASH_DELAY_MS. Otherwise the policy box stays visible and the policy text opens
 * PolicyActivity. Start then stores the flag only when the checkbox is ticked, opens the tips with
 * "first" set to true and closes the splash.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.base.BaseActivity;

import unnamed.OpenMainRunnable;
import unnamed.SettingsPreferences;

/**
 * First screen. Until the privacy policy is accepted it shows the policy box and start leads to
 * the tips; afterwards it goes on to home by itself.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds before the posted runnable fires, used only when the policy was
     * already accepted.
     */
    private static final long SPLASH_DELAY_MS = 1500;

    @BindView(R.id.layout_policy)
    public View mLayoutPolicy;

    @BindView(R.id.tv_policy)
    public TextView mTextPolicy;

    @BindView(R.id.cb_policy)
    public CheckBox mCheckPolicy;

    @BindView(R.id.btn_start)
    public View mBtnStart;

    private final Handler mHandler = new Handler();

    @Override
    protected Object getContentLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SettingsPreferences.getInstance(this).getBoolean("is_accept_policy", false)) {
            mLayoutPolicy.setVisibility(View.GONE);
            mBtnStart.setVisibility(View.GONE);
            mHandler.postDelayed(new OpenMainRunnable(this), SPLASH_DELAY_MS);
        } else {
            mLayoutPolicy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending runnable, so leaving the splash within the delay keeps it from running
        // after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.tv_policy)
    public void doPolicy() {
        startActivity(new Intent(this, PolicyActivity.class));
    }

    @OnClick(R.id.btn_start)
    public void doStartApp() {
        if (!mCheckPolicy.isChecked()) {
            Toast.makeText(this, R.string.msg_accept_policy, Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored before leaving, so the next launch skips the policy box and goes on by itself.
        SettingsPreferences.getInstance(this).putBoolean("is_accept_policy", true);
        startActivity(new Intent(this, UserTipActivity.class).putExtra("first", true));
        finish();
    }
}
