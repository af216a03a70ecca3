/*
 * Shows two pictures alternating every 300 ms, plays a view animation from
 * R.anim.drawable_blink_animation on top of them, and starts sound R.raw.level2_6. When the view
 * animation ends, it tells the FinishListener. initData posts message 0 to the Handler, and
 * message 0 builds and starts both animations before posting message 1 for the sound. The frame
 * loop never stops by itself, and only the end of the view animation triggers the callback.
 */
package com.liu.baby.draw.digit;

import android.graphics.drawable.AnimationDrawable;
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
 * 显示帧动画并播放音效，动画结束后回调
 */
public class DrawableBlinkFragment extends BaseFragment {
    /**
     * Null until setCallback is called. It is read only when the view animation ends, so setting
     * it at any point before then is enough to be notified.
     */
    private CognizeDigitActivity.FinishListener callback;
    private ImageView imageView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_drawable_blink;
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
     * Built without an explicit Looper, so it runs on the looper of the thread that creates the
     * fragment. Message 0 sets up the animations and message 1 plays the sound.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 1. 创建并配置 AnimationDrawable
                    AnimationDrawable animationDrawable = new AnimationDrawable();
                    animationDrawable.setOneShot(false); // forever loop

                    // 2. 添加帧（按顺序）
                    animationDrawable.addFrame(getResources().getDrawable(R.drawable.paint1), 300);
                    animationDrawable.addFrame(getResources().getDrawable(R.drawable.paint2), 300);

                    // The drawable is set on the view before start(). Its two 300 ms frames make a
                    // 600 ms cycle that repeats indefinitely because setOneShot(false) is set.
                    imageView.setImageDrawable(animationDrawable);
                    // 3. 启动动画
                    animationDrawable.start();
                    // 应用动画
                    Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.drawable_blink_animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // With no listener set, the end of the animation does nothing, and the
                            // frame loop keeps flipping after the callback either way.
                            if (callback != null) {
                                callback.onFinished();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // Cancels any view animation still attached, so the new one starts from its
                    // first step.
                    imageView.clearAnimation();
                    imageView.startAnimation(animation);
                    imageView.setVisibility(View.VISIBLE);
                    // The sound is queued rather than called directly, so it starts on a later
                    // loop pass, after this setup has returned.
                    handler.sendEmptyMessage(1);
                    break;
                // getActivity() supplies the Context at the moment this message is handled.
                case 1:
                    // 播放音乐
                    SoundPlayer.getInstance().play(getActivity(), R.raw.level2_6);
                    break;

            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued message 0 or 1 so they cannot reach the views after destruction, then
        // clears the field; the null check skips this when the field is already cleared.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
