package com.liu.baby.draw.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.liu.baby.draw.R;
import com.liu.base.util.ToastUtil;

public class AppStoreHelper {

    /**
     * Opens this app's own page in an app market, where the user can rate it. Without a market a
     * toast says so.
     */
    public static void openPraisePage(Context context) {
        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(context, context.getString(R.string.no_app_market));
        }
    }
}
