/*
 * Lazily created singleton over one private SharedPreferences file, with typed getters and putters
 * that commit each write, plus a counter stored under a fixed key.
 */
package com.liu.baby.draw.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.liu.baby.draw.base.MyApplication;

public class PrefsHelper {
    private static PrefsHelper instance = null;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    //Prefs file name
    private String prefsName = "SHARED_NAME";

    private PrefsHelper() {
        prefs = MyApplication.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    //单例模式
    public static PrefsHelper getInstance() {
        // Checked again inside the lock so two threads racing here create only one instance.
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    instance = new PrefsHelper();
                }
            }
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void incrementDestroyTimes() {
        int times = PrefsHelper.getInstance().getInt("MAIN_DESTROY_TIMES", 0) + 1;
        // Wraps the count back to 0 once it passes Integer.MAX_VALUE - 10, so the stored int never
        // overflows.
        if (times > Integer.MAX_VALUE - 10) times = 0;
        PrefsHelper.getInstance().putInt("MAIN_DESTROY_TIMES", times);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        // commit writes to disk synchronously and blocks the caller; the same editor is reused for
        // every put.
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }
}
