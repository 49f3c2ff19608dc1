/*
 * When the device is online, loads the page at policy_url into the WebView with
 * PolicyWebViewClient as its client. Offline, it hides the web view and the loading indicator and
 * shows the no-internet text instead. The close button only finishes the screen.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.base.BaseActivity;
import com.drasano.helper.Util;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.PolicyWebViewClient;

/**
 * Shows the privacy policy page, whose address is the policy_url setting, or a no-internet text
 * when offline.
 */
public class PolicyActivity extends BaseActivity {

    @BindView(R.id.webview)
    public WebView mWebview;

    @BindView(R.id.text_no_internet)
    public TextView mTextNoInternet;

    @BindView(R.id.loading_view)
    public AVLoadingIndicatorView mLoadingView;

    @Override
    protected Object getContentLayout() {
        return R.layout.activity_policy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connectivity is checked once, at creation; coming online later does not load the page
        // until the screen is opened again.
        if (Util.isOnline(this)) {
            mWebview.setWebViewClient(new PolicyWebViewClient(this));
            mWebview.loadUrl(getString(R.string.policy_url));
        } else {
            mWebview.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mTextNoInternet.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_close)
    public void doClose() {
        finish();
    }
}
