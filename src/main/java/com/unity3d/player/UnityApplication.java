package com.unity3d.player;

import android.app.Application;

import com.unity3d.player.util.SettingSp;

/** Sets up SettingSp before any activity is constructed, as the activity reads it in its fields. */
public class UnityApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SettingSp.getInstance().init(this);
    }
}
