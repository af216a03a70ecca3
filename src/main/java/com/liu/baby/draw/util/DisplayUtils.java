/*
 * Converts between dp and pixels with the app's display density, adding 0.5 before truncating to
 * round; at density 2.0, 3 dp gives 6 px.
 */
package com.liu.baby.draw.util;

import com.liu.baby.draw.base.MyApplication;

public class DisplayUtils {

    /**
     * dp转换成px
     */
    public static int dpToPx(float dpValue) {
        final float scale = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转换成dp
     */
    public static int pxToDp(float pxValue) {
        final float scale = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

}
