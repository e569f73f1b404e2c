/*
 * Stores and reads SDK values in one private SharedPreferences file, choosing the typed call from
 * the runtime type of the value or the default. A value must be read with a default of the type it
 * was written with, because SharedPreferences throws ClassCastException on a mismatch.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sdk 的键值存储：按缺省值的类型存取
 */
public final class PrefsHelper {
    private static final String NAME = "lx_open_sdk";

    private PrefsHelper() {
    }

    private static SharedPreferences sp() {
        return AppContextHolder.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as Float, is stored through toString and must be read back as a
            // String; a null value removes the key, as putString with null does.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but get sees the new value immediately.
        editor.apply();
    }

    /**
     * The return type follows the default, so callers cast the result; a null default reads a
     * String.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
