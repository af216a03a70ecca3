/*
 * Shows one image with the fade animation, plays a sound with it, then reports completion.
 * initData posts message 0, which restarts the fade on the image, makes it visible and posts
 * message 1 to play the sound. When the fade ends, the listener given to setListener is notified.
 */
package com.liu.baby.draw.digit;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.liu.base.ui.BaseFragment;
import com.liu.base.util.SoundPlayer;
import com.liu.baby.draw.R;
import com.liu.baby.draw.activity.CognizeDigitActivity;

public class DigitFadeFragment extends BaseFragment {

    private ImageView imageView;
    /**
     * Optional; if it is still null when the fade ends, completion passes unreported.
     */
    private CognizeDigitActivity.FinishListener listener;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (listener != null) {
                                listener.onFinished();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // clearAnimation drops any animation still on the view, so the fade always
                    // starts from its beginning.
                    imageView.clearAnimation();
                    imageView.startAnimation(animation);
                    imageView.setVisibility(View.VISIBLE);
                    // The sound is queued as its own message, so it plays after this handler call
                    // returns rather than inside it.
                    handler.sendEmptyMessage(1);
                    break;
                case 1:
                    SoundPlayer.getInstance().play(getActivity(), R.raw.kzj_spanish_fade);
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.cognize_digit_fade_layout;
    }

    @Override
    protected void initData() {
        handler.sendEmptyMessage(0);
    }

    /**
     * Takes effect for the fade end only if set before the animation finishes.
     */
    public void setListener(CognizeDigitActivity.FinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews(View view) {
        imageView = view.findViewById(R.id.fade_image);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears queued messages, so a pending message 1 cannot play the sound after the fragment
        // is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
