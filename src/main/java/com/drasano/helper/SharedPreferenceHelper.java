package com.drasano.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A helper class to use SharedPreferences
 *
 */

public class SharedPreferenceHelper {
    /**
     * the default name of SharedPreferences
     */
    private static final String defaultName;
    /**
     * a map to pick a SharedPreferenceHelper
     */
    private static Map<String, SharedPreferenceHelper> instances;
    private static final String[] strings;
    /**
     * when set, log tags carry only the class name, toasts are skipped and put(Map) saves nothing
     */
    public static boolean simpleLogTags = false;

    public static SharedPreferenceHelper get(String key) {
        if (instances.containsKey(key) && instances.get(key) != null) {
            return instances.get(key);
        } else {
            throw new NullPointerException(strings[4]);
        }
    }

    public static SharedPreferenceHelper getDefault() {
        return get(strings[1]);
    }

    /**
     * Initialization method, create a default SharedPreferenceHelper instance
     *
     * @param context
     */
    public static void init(Context context) {
        init(context, defaultName);
    }

    /**
     * Initialization method, create a SharedPreferenceHelper instance with a name for SharedPreferences
     *
     * @param context
     * @param name    the name of SharedPreferences
     */
    public static void init(Context context, String name) {
        if (!instances.containsKey(name) || instances.get(name) == null) {
            SharedPreferenceHelper prefHelper = new SharedPreferenceHelper(context, name);
            instances.put(name, prefHelper);
        }
    }

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * a default constructor
     *
     * @param context
     */
    public SharedPreferenceHelper(Context context) {
        String name = context.getPackageName() + strings[2];

        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * a constructor method with a customized name for SharedPreferences file
     *
     * @param context
     * @param name
     */
    public SharedPreferenceHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public Boolean getBoolean(String key, Boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public SharedPreferences getPref() {
        return prefs;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * a helper method for saving a key and value
     *
     * @param key
     * @param object
     */
    public void put(String key, Object object) {
        if (!TextUtils.isEmpty(key) && object != null) {
            if (object instanceof Integer) {
                editor.putInt(key, (Integer) object);
            } else if (object instanceof String) {
                editor.putString(key, (String) object);
            } else if (object instanceof Boolean) {
                editor.putBoolean(key, (Boolean) object);
            } else if ((object instanceof Float)) {
                editor.putFloat(key, (Float) object);
            } else if ((object instanceof Long)) {
                editor.putLong(key, (Long) object);
            } else {
                try {
                    Logger.loge(String.format(strings[5], object.getClass().getName()));
                    editor.putString(key, String.valueOf(object));
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.loge(strings[6] + object.getClass().getName());
                }
            }
            editor.apply();
        }
    }

    /**
     * a public method to save a map
     *
     * @param map
     */
    public void put(Map<String, Object> map) {
        if (!simpleLogTags) {
            if (map == null) {
                return;
            }
            if (map.isEmpty()) {
                return;
            }
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (simpleLogTags) {
                // leaves without saving or applying anything
                return;
            }
            if (entry == null) {
                continue;
            }
            if (!TextUtils.isEmpty(entry.getKey())) {
                if (entry.getValue() != null) {
                    if (entry.getValue() instanceof Integer) {
                        editor.putInt(entry.getKey(), (Integer) entry.getValue());
                        continue;
                    }
                    if (entry.getValue() instanceof String) {
                        editor.putString(entry.getKey(), (String) entry.getValue());
                        continue;
                    }
                    if (entry.getValue() instanceof Boolean) {
                        editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
                        continue;
                    }
                    if ((entry.getValue() instanceof Float)) {
                        editor.putFloat(entry.getKey(), (Float) entry.getValue());
                        continue;
                    }
                    if ((entry.getValue() instanceof Long)) {
                        editor.putLong(entry.getKey(), (Long) entry.getValue());
                        continue;
                    }
                    try {
                        Logger.loge(String.format(strings[0], entry.getValue().getClass().getName()));
                        editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.loge(strings[7] + entry.getValue().getClass().getName());
                    }
                }
            }
        }
        editor.apply();
    }

    /**
     * a helper method for saving a key and Boolean value
     *
     * @param key
     * @param value
     */
    public void putBoolean(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * a helper method for saving a key and int value
     *
     * @param key
     * @param value
     */
    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * a helper method for saving a key and long value
     *
     * @param key
     * @param value
     */
    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * a helper method for saving a key and string value
     *
     * @param key
     * @param value
     */
    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public void remove(String key) {
        if (prefs.contains(key)) {
            editor.remove(key);
            editor.apply();
        }
    }

    static {
        // each encoded pool holds segments, every one followed by the length of the next
        String[] decoded = new String[8];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String pool = "";
        int poolLength = pool.length();
        int segmentLength = '\u0011';
        int start = 0;
        boolean secondPool = false;
        while (poolLength > 0) {
            char[] chars = pool.substring(start, start + segmentLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                switch (pos % 7) {
                    case 0:
                        mask = 69;
                        break;
                    case 1:
                        mask = 7;
                        break;
                    case 2:
                        mask = 114;
                        break;
                    case 3:
                        mask = 54;
                        break;
                    case 4:
                        mask = 111;
                        break;
                    case 5:
                        mask = 44;
                        break;
                    default:
                        mask = 57;
                        break;
                }
                chars[pos] = (char) (mask ^ chars[pos]);
                pos++;
            } while (pos < chars.length);
            decoded[index++] = new String(chars).intern();

            int next = start + segmentLength;
            if (next < poolLength) {
                segmentLength = pool.charAt(next);
                start = next + 1;
            } else if (!secondPool) {
                pool = "";
                poolLength = pool.length();
                segmentLength = '\u0012';
                start = 0;
                secondPool = true;
            } else {
                break;
            }
        }
        strings = decoded;
        defaultName = strings[3];
        instances = new HashMap<>();
    }
}
