/*
 * Shows a short toast. The text is set after makeText creates the toast with null text.
 */
package com.liu.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * This class shows toasts
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }

}
