/*
 * Stores and reads single values in the preferences file "lookingfor". The typed accessor is
 * chosen from the runtime class of the value when writing, or of the default when reading. A key
 * should be read with a default of the same type it was written with, since the typed getters
 * throw ClassCastException on a mismatch.
 */
package com.dalsavia.lookingfor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in the app's preferences. get returns a value of the default's type; a Double is
 * kept as the bits of a long, since preferences hold no double.
 */
public class SpUtils {
    private static final String FILE_NAME = "lookingfor";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        // The order of the checks only matters for the type chosen; each boxed type matches
        // exactly one branch.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            // For example, 2.5 is stored as the long 4612811918334230528, and get turns it back
            // into 2.5.
            editor.putLong(key, Double.doubleToLongBits((Double) value));
        } else {
            // Every other type, String included, is stored as its toString text. A null value is
            // stored as null, which removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes in the background and reports no result, unlike commit in ObjectStore.
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Double) {
            // contains guards the conversion, so a missing key returns the default instead of the
            // bits of 0, which would read as 0.0.
            return sp.contains(key) ? Double.longBitsToDouble(sp.getLong(key, 0)) : defaultValue;
        }
        // A null default, or any type not matched above, reaches getString here; a default of any
        // other type throws ClassCastException at this cast.
        return sp.getString(key, (String) defaultValue);
    }
}
