/*
 * Shows the fixed picture R.drawable.two5 with a view animation from
 * R.anim.single_image_animation, plays sound R.raw.level2_5, and tells the FinishListener when
 * that animation ends. initData posts message 0 to the Handler, which loads the image, starts the
 * animation and then posts message 1 for the sound. Unlike frame-based variants, the picture
 * itself stays the same throughout.
 */
package com.liu.baby.draw.digit;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.liu.baby.draw.R;
import com.liu.baby.draw.activity.CognizeDigitActivity;
import com.liu.base.ui.BaseFragment;
import com.liu.base.util.SoundPlayer;

/**
 * 显示图片动画并播放音效，动画结束后回调
 */
public class SingleImageFragment extends BaseFragment {
    /**
     * Null until setCallback is called. It is checked only at the end of the animation, so it can
     * be set any time before then.
     */
    private CognizeDigitActivity.FinishListener callback;
    private ImageView imageView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_single_image;
    }

    @Override
    protected void initViews(View root) {
        imageView = root.findViewById(R.id.imageViewSolo);
    }

    @Override
    protected void initData() {
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void initListeners() {
    }

    public void setCallback(CognizeDigitActivity.FinishListener callback) {
        this.callback = callback;
    }

    /**
     * No Looper is given, so it runs on the looper of the thread that constructs the fragment.
     * Message 0 shows and animates the image, and message 1 plays the sound.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 加载图片
                    imageView.setImageResource(R.drawable.two5);
                    // 应用动画
                    Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.single_image_animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Without a listener the end of the animation does nothing.
                            if (callback != null) {
                                callback.onFinished();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // Cancels any animation already on the view so this one starts from its first
                    // step.
                    imageView.clearAnimation();
                    imageView.startAnimation(animation);
                    imageView.setVisibility(View.VISIBLE);
                    // The sound is posted as its own message, so it starts after the image setup
                    // has returned.
                    handler.sendEmptyMessage(1);
                    break;
                case 1:
                    // 播放音乐
                    SoundPlayer.getInstance().play(getActivity(), R.raw.level2_5);
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes queued setup and sound messages so neither runs after destruction, then clears
        // the field; the null check stops a second removal.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
