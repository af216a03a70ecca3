package com.liu.baby.draw;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part: Robolectric's Toast.makeText reads the text at once, where Android takes null and lets the
 * app set the text afterwards, as ToastUtil and BaseMvpActivity do. Registered in robolectric.properties.
 */
@Implements(Toast.class)
public class ToastWithLaterText extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
