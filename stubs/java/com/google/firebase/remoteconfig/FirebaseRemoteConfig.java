/* Stand-in for Firebase Remote Config's FirebaseRemoteConfig: the client, with an in-process
 * "server" (publish) in place of the network. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Remote config client. A fetch copies the published values into "fetched" ones, or fails as
 * offline when nothing is published; activateFetched makes them the active ones that the getters
 * read. Unknown keys give 0, "" and false.
 */
public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    private static Map<String, String> published;

    private FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * The server side: sets the values that later fetches receive, as a test would publish them.
     * Null clears them, so fetches fail as offline again.
     */
    public static void publish(Map<String, String> values) {
        published = values == null ? null : new HashMap<>(values);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.configSettings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(configSettings);
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        if (published == null) {
            return Tasks.forException(new IOException("offline"));
        }
        fetched = new HashMap<>(published);
        return Tasks.forResult(null);
    }

    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public long getLong(String key) {
        String value = active.get(key);
        return value == null ? 0L : Long.parseLong(value);
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(active.get(key));
    }
}
