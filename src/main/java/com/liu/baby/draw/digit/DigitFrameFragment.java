/*
 * Alternates an image between two drawables while a view animation runs, plays a sound and reports
 * completion. initData posts message 0. Message 0 puts a looping AnimationDrawable of the frame2
 * and frame3 drawables, 300 ms each, on the view, starts frame_kzj and queues message 1, which
 * plays the sound. When frame_kzj ends, the listener set through setListener is told; the frame
 * loop itself keeps going.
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

/**
 * 一帧一帧
 */
public class DigitFrameFragment extends BaseFragment {

    private ImageView imageView;
    /**
     * Optional; when null, the end of frame_kzj goes unreported.
     */
    private CognizeDigitActivity.FinishListener listener;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    AnimationDrawable animationDrawable = new AnimationDrawable();
                    // Not one-shot, so the two frames keep swapping in a 600 ms cycle for as long
                    // as the view shows this drawable.
                    animationDrawable.setOneShot(false);
                    Drawable d1 = getResources().getDrawable(R.drawable.kzj_spanish_frame2);
                    animationDrawable.addFrame(d1, 300);
                    Drawable d2 = getResources().getDrawable(R.drawable.kzj_spanish_frame3);
                    animationDrawable.addFrame(d2, 300);
                    imageView.setImageDrawable(animationDrawable);
                    animationDrawable.start();

                    // The listener is tied to this view animation, since the looping frame
                    // animation has no end to signal.
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.frame_kzj);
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
                    // Clears any earlier animation so frame_kzj runs from its start.
                    imageView.clearAnimation();
                    imageView.startAnimation(animation);
                    imageView.setVisibility(View.VISIBLE);
                    // Playing the sound from its own message lets message 0 finish starting both
                    // animations first.
                    handler.sendEmptyMessage(1);
                    break;
                }
                case 1: {
                    SoundPlayer.getInstance().play(getActivity(), R.raw.kzj_spanish_frame);
                    break;
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.cognize_digit_frame_layout;
    }

    @Override
    protected void initData() {
        handler.sendEmptyMessage(0);
    }

    /**
     * Takes effect only if set before frame_kzj ends.
     */
    public void setListener(CognizeDigitActivity.FinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews(View view) {
        imageView = view.findViewById(R.id.frame_image);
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
