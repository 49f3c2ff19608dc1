/* Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo: the client's current state. */
package com.google.firebase.remoteconfig;

/**
 * State of a FirebaseRemoteConfig, here just its settings.
 */
public class FirebaseRemoteConfigInfo {

    private final FirebaseRemoteConfigSettings configSettings;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings configSettings) {
        this.configSettings = configSettings;
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }
}
