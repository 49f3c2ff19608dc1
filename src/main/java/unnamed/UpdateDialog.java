/*
 * Update prompt that, when constructed, may fetch remote config and later show itself if the
 * published version is higher than the installed one. The fetch completes asynchronously, and its
 * listener posts to this dialog's handler, which shows the dialog on the thread that created it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.bralato.photo.pencilsketch.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class UpdateDialog extends BaseDialog {

    /**
     * Made in the constructor on the constructing thread's looper, so that thread must have one,
     * such as the main thread.
     */
    Handler handler;


    public UpdateDialog(Context context) {
        super(context);
        handler = new Handler();
        try {
            if (AppUtils.shouldCheckForUpdate(context)) {
                fetchRemoteConfig();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchRemoteConfig() {

        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        firebaseRemoteConfig.setConfigSettings(configSettings);

        // Eight hours, 8 * 3600 = 28800 seconds; cached values younger than this are reused
        // instead of being fetched again.
        long cacheExpiration = 8L * 3600L;
        if (firebaseRemoteConfig.getInfo()
                .getConfigSettings()
                .isDeveloperModeEnabled()) {
            cacheExpiration = 0L;
        }

        firebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new UpdateConfigCompleteListener(this, firebaseRemoteConfig));
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null, false);
        view.findViewById(R.id.bt_update).setOnClickListener(new UpdateNowListener(this));
        view.findViewById(R.id.bt_later).setOnClickListener(new UpdateLaterListener(this));
        return view;
    }
}
