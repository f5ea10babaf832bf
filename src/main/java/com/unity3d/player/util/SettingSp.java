package com.unity3d.player.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in the SharedPreferences file "setting". UnityApplication hands it the
 * context before any activity is constructed; a key that is not there answers its default.
 */
public class SettingSp {
    private static final SettingSp instance = new SettingSp();

    private SharedPreferences sp;

    public static SettingSp getInstance() {
        return instance;
    }

    public void init(Context context) {
        sp = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }
}
