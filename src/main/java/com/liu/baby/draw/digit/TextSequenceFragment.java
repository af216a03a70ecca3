/*
 * Runs one image animation with an end callback while six text labels appear one after another,
 * 300 ms apart, and plays sound R.raw.level2_9. initData posts message 0. The Handler then starts
 * the image animation, queues messages 2 to 7 with delays of 0 to 1500 ms, and queues message 1
 * for the sound. Each label message loads its own copy of R.anim.text_animation and reveals one
 * label. The FinishListener follows only the image animation, not the labels. If the image
 * animation finishes before 1500 ms, the callback runs while later labels are still pending.
 */
package com.liu.baby.draw.digit;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.liu.baby.draw.R;
import com.liu.baby.draw.activity.CognizeDigitActivity;
import com.liu.base.ui.BaseFragment;
import com.liu.base.util.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片动画加文字依次显示，图片动画结束后回调
 */
public class TextSequenceFragment extends BaseFragment {
    /**
     * Null until setCallback is called. It is read only when the image animation ends.
     */
    private CognizeDigitActivity.FinishListener callback;
    private List<TextView> textViews;
    /**
     * text1 to text6 are revealed by messages 2 to 7 in that order.
     */
    private TextView text1, text2, text3, text4, text5, text6;
    private ImageView imageView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_text_sequence;
    }

    @Override
    protected void initViews(View root) {
        imageView = root.findViewById(R.id.imageViewRun);
        // 初始化文本视图
        text1 = root.findViewById(R.id.text1);
        text2 = root.findViewById(R.id.text2);
        text3 = root.findViewById(R.id.text3);
        text4 = root.findViewById(R.id.text4);
        text5 = root.findViewById(R.id.text5);
        text6 = root.findViewById(R.id.text6);

        textViews = new ArrayList<>();
        textViews.add(text1);
        textViews.add(text2);
        textViews.add(text3);
        textViews.add(text4);
        textViews.add(text5);
        textViews.add(text6);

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
     * Has no explicit Looper, so it uses the looper of the thread that creates the fragment. what
     * 0 starts everything, what 1 plays the sound, and what 2 to 7 each reveal one label.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    animateImage();
                    scheduleTextAnimations();
                    // Message 2 was queued first with zero delay, so the queue handles it before
                    // this message 1: text1 appears just before the sound starts.
                    handler.sendEmptyMessage(1);
                    break;
                case 1:
                    // 播放音乐
                    SoundPlayer.getInstance().play(getActivity(), R.raw.level2_9);
                    break;
                // Each case reveals the label numbered what − 1 using a fresh Animation instance,
                // so the labels do not share timing state. For example, what 5 shows text4.
                case 2:
                    Animation appear1 = AnimationUtils.loadAnimation(getContext(), R.anim.text_animation);
                    text1.clearAnimation();
                    text1.startAnimation(appear1);
                    text1.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    Animation appear2 = AnimationUtils.loadAnimation(getContext(), R.anim.text_animation);
                    text2.clearAnimation();
                    text2.startAnimation(appear2);
                    text2.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    Animation appear3 = AnimationUtils.loadAnimation(getContext(), R.anim.text_animation);
                    text3.clearAnimation();
                    text3.startAnimation(appear3);
                    text3.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    Animation appear4 = AnimationUtils.loadAnimation(getContext(), R.anim.text_animation);
                    text4.clearAnimation();
                    text4.startAnimation(appear4);
                    text4.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    Animation appear5 = AnimationUtils.loadAnimation(getContext(), R.anim.text_animation);
                    text5.clearAnimation();
                    text5.startAnimation(appear5);
                    text5.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    Animation appear6 = AnimationUtils.loadAnimation(getContext(), R.anim.text_animation);
                    text6.clearAnimation();
                    text6.startAnimation(appear6);
                    text6.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The delay for message what is (what − 2) × 300 ms, counted from when message 0 is handled.
     * So what 2 fires at 0 ms, what 5 at 900 ms and what 7 at 1500 ms.
     */
    private void scheduleTextAnimations() {
        // 按顺序延时显示文本
        handler.sendEmptyMessageDelayed(2, 0);
        handler.sendEmptyMessageDelayed(3, 300);
        handler.sendEmptyMessageDelayed(4, 600);
        handler.sendEmptyMessageDelayed(5, 900);
        handler.sendEmptyMessageDelayed(6, 1200);
        handler.sendEmptyMessageDelayed(7, 1500);
    }

    /**
     * The only animation with a listener. Its end alone decides when the callback fires, whatever
     * state the labels are in.
     */
    private void animateImage() {
        // 应用动画
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.text_sequence_animation);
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
        imageView.clearAnimation();
        imageView.startAnimation(animation);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all messages also cancels label reveals still waiting on their delays, so none
        // runs after destruction. The field is then cleared; the null check skips the removal if
        // it has already happened.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
