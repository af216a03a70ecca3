/*
 * Keeps one shared loading dialog. It has a spinning icon and a message. show and dismiss work on
 * the same instance.
 */
package com.liu.base.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liu.base.R;

/**
 * Holds one Dialog from the first show until dismiss. While it exists, show reuses it when called
 * with its original context; another screen gets a new one, as the first one's window may be
 * gone.
 */
public class LoadingDialog {

    private Dialog dialog;
    private ImageView icon;
    private TextView message;

    /**
     * Set once by getInstance. The dialog fields inside it live on across calls until dismiss.
     */
    private static LoadingDialog instance;

    public static LoadingDialog getInstance() {
        if (instance == null) {
            synchronized (LoadingDialog.class) {
                if (instance == null) {
                    instance = new LoadingDialog();
                }
            }
        }
        return instance;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes the next show inflate a new layout, even for the same
            // context.
            dialog = null;
        }
    }

    /**
     * 显示加载对话框
     */
    public void show(Context context, String msg, boolean cancelable) {
        // icon and dialog are always set together. The || stops the icon's context from being read
        // when dialog is null. Passing a different context rebuilds the whole dialog.
        if (dialog == null || icon.getContext() != context) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_loading, null);
            LinearLayout layout = view.findViewById(R.id.id_loading_view);
            icon = view.findViewById(R.id.id_loading_icon);
            message = view.findViewById(R.id.id_loading_msg);
            //初始化自定义样式dialog
            dialog = new Dialog(context, R.style.loading_dialog);
            dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        }
        // The old animation is cleared so that each show starts the spin again from the beginning.
        icon.clearAnimation();
        //加载动画
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_load_animation);
        //显示动画
        icon.startAnimation(loadAnimation);
        dialog.setCancelable(cancelable);
        // Touching outside never closes the dialog. Only the back key can close it, and only when
        // cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        message.setText(msg);
        dialog.show();
    }
}
