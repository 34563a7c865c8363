/*
 * Wraps the default SharedPreferences of the given context; each setter opens its own editor,
 * stores one string and returns at once.
 */
package com.bramevan.hdvideo.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's SharedPreferences: the tapped position as FileName and the tapped file as
 * SelectedVideoName.
 */
public class AppPrefs {

    private final SharedPreferences preferences;

    public AppPrefs(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setFileName(String fileName) {
        // apply() updates memory now and writes to disk later, so a read right after, as in the
        // tests, already sees the value.
        preferences.edit().putString("FileName", fileName).apply();
    }

    public void setSelectedVideoName(String selectedVideoName) {
        preferences.edit().putString("SelectedVideoName", selectedVideoName).apply();
    }
}
