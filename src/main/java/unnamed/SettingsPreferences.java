/*
 * Process-wide wrapper over one private preferences file that stores boolean settings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPreferences {
    private SharedPreferences preferences;

    private SettingsPreferences(Context context) {
        preferences = context.getSharedPreferences("setting_pre", Context.MODE_PRIVATE);
    }

    private static SettingsPreferences instance = null;

    /**
     * The first caller's context creates the single instance; contexts passed later are ignored.
     */
    public static SettingsPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsPreferences(context);
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply commits to memory at once and writes to disk in the background, so a following
        // getBoolean already sees the value.
        editor.apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }
}
