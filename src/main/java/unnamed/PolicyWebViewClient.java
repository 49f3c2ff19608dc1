/*
 * Drives the policy screen's loading indicator from web view page events and decides how
 * certificate errors are handled. The indicator is shown when a page starts loading and hidden
 * when it finishes, so it follows each navigation in the web view.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralato.photo.pencilsketch.ui.activity.PolicyActivity;

public class PolicyWebViewClient extends WebViewClient {

    final PolicyActivity activity;

    public PolicyWebViewClient(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.mLoadingView.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.mLoadingView.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        // Certificate errors are only ignored in debuggable builds.
        try {
            // The debuggable flag comes from the installed package's ApplicationInfo, so it
            // reflects how this build was packaged.
            PackageManager pm = activity.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);

            if((ai.flags & ApplicationInfo.FLAG_DEBUGGABLE)!=0) {
                handler.proceed();
            }
            else {
                super.onReceivedSslError(view,handler,error);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package lookup fails, the default WebViewClient handling runs,
            // which cancels the load, as it does for a non-debuggable build.
            super.onReceivedSslError(view,handler,error);
        }
    }
}
