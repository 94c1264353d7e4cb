/*
 * Saves any object as JSON text under a key and reads it back as type T, using a new Gson for each
 * call.
 */
package com.dalsavia.lookingfor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps objects as JSON in the preferences file of the given name.
 */
public class ObjectStore<T> {
    private final SharedPreferences preferences;

    public ObjectStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns whether the object was written.
     */
    public boolean save(String key, Object object) {
        // commit writes synchronously, which is what lets the returned value report success.
        return preferences.edit().putString(key, new Gson().toJson(object)).commit();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public T get(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        // type should match what was saved, since Gson maps the stored JSON onto that class's
        // fields.
        return json == null ? null : new Gson().fromJson(json, type);
    }
}
