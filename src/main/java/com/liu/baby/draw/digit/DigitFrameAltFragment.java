/*
 * Blinks an image between two drawables, runs a view animation on it, plays a sound and reports
 * completion. initData posts message 0. Message 0 builds a looping frame animation that alternates
 * the blue and red drawables every 300 ms, starts frame_anim_kzj on the view and posts message 1
 * for the sound. The listener given to setListener fires when the view animation ends; the frame
 * loop is not stopped there and keeps running.
 */
package com.liu.baby.draw.digit;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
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

public class DigitFrameAltFragment extends BaseFragment {

    private ImageView imageView;
    /**
     * Optional; when null, the end of frame_anim_kzj goes unreported.
     */
    private CognizeDigitActivity.FinishListener listener;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    AnimationDrawable animationDrawable = new AnimationDrawable();
                    // Not one-shot, so blue (300 ms) and red (300 ms) keep alternating after the
                    // view animation ends and the listener fires.
                    animationDrawable.setOneShot(false);
                    Drawable d1 = getResources().getDrawable(R.drawable.kzj_spanish_blue);
                    animationDrawable.addFrame(d1, 300);
                    Drawable d2 = getResources().getDrawable(R.drawable.kzj_spanish_red);
                    animationDrawable.addFrame(d2, 300);
                    imageView.setImageDrawable(animationDrawable);
                    animationDrawable.start();

                    // Completion is signaled by this view animation, not by the frame loop, which
                    // never ends on its own.
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.frame_anim_kzj);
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
                    // clearAnimation drops any animation still on the view, so frame_anim_kzj
                    // starts from its beginning.
                    imageView.clearAnimation();
                    imageView.startAnimation(animation);
                    imageView.setVisibility(View.VISIBLE);
                    // Queued separately, so the sound starts after this message has finished
                    // setting up both animations.
                    handler.sendEmptyMessage(1);
                    break;
                }
                case 1: {
                    SoundPlayer.getInstance().play(getActivity(), R.raw.kzj_spanish_blue);
                    break;
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.cognize_digit_frame_alt_layout;
    }

    @Override
    protected void initData() {
        handler.sendEmptyMessage(0);
    }

    /**
     * Takes effect only if set before frame_anim_kzj ends.
     */
    public void setListener(CognizeDigitActivity.FinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews(View view) {
        imageView = view.findViewById(R.id.frame_alt_image);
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
