package com.liu.base.util;

import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets a screen's window up before its content view: no title bar, full screen.
 */
public class WindowHelper {

    public static void setup(AppCompatActivity activity) {
        activity.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void setupWindow(AppCompatActivity activity) {
        setup(activity);
    }
}
