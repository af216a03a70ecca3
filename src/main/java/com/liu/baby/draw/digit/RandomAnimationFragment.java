/*
 * Spins three images at once, each with a rotation picked at random, plays sound R.raw.level2_4,
 * and tells the FinishListener when the top image's animation ends. initData posts message 0 to
 * the Handler, which starts the top, middle and bottom animations in that order and then posts
 * message 1 for the sound. Only the top image has a listener, so the callback timing depends on
 * the top image's animation alone. The middle and bottom images may turn the other way, and their
 * ends are never observed.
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
 * 三个图片动画随机显示，到终点后回调逻辑
 */
public class RandomAnimationFragment extends BaseFragment {
    /**
     * Null until setCallback is called. It is read only when the top image's animation ends.
     */
    private CognizeDigitActivity.FinishListener callback;
    private ImageView imageMiddle, imageTop, imageBottom;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_random_animator;
    }

    @Override
    protected void initViews(View root) {
        imageTop = root.findViewById(R.id.imageViewTop);
        imageMiddle = root.findViewById(R.id.imageViewMiddle);
        imageBottom = root.findViewById(R.id.imageViewBottom);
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
     * Has no explicit Looper, so it runs on the looper of the thread that creates the fragment.
     * Message 0 starts all three animations and message 1 plays the sound.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    animateTop();
                    animateMiddle();
                    animateBottom();
                    // The sound is queued after all three animations have started, so it plays
                    // once they are already running.
                    handler.sendEmptyMessage(1);
                    break;
                case 1:
                    // 播放音乐
                    SoundPlayer.getInstance().play(getActivity(), R.raw.level2_4);
                    break;
            }
        }
    };

    /**
     * The only image whose animation end is observed. If the clockwise and counterclockwise
     * resources last different times, the middle or bottom image may still be turning when the
     * callback fires.
     */
    private void animateTop() {
        Animation animation = createRandomAnimation();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callback != null) {
                    callback.onFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageTop.clearAnimation();
        imageTop.startAnimation(animation);
        imageTop.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps as animateTop but with no listener, so the end of this animation has no effect.
     */
    private void animateBottom() {
        Animation animation = createRandomAnimation();
        imageBottom.clearAnimation();
        imageBottom.startAnimation(animation);
        imageBottom.setVisibility(View.VISIBLE);
    }

    private void animateMiddle() {
        Animation animation = createRandomAnimation();
        imageMiddle.clearAnimation();
        imageMiddle.startAnimation(animation);
        imageMiddle.setVisibility(View.VISIBLE);
    }

    /**
     * Each call draws its own number, so the three images choose their direction independently.
     * For example, 0.73 loads rotate_clockwise, while 0.5 or 0.21 loads rotate_counterclockwise,
     * because the test is strictly greater than 0.5.
     */
    private Animation createRandomAnimation() {
        // 随机选择两种动画之一
        double rand = Math.random();
        return AnimationUtils.loadAnimation(getContext(), rand > 0.5 ? R.anim.rotate_clockwise : R.anim.rotate_counterclockwise);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued start or sound message so nothing touches the views after destruction,
        // then nulls the field; the null check covers an already cleared field.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
