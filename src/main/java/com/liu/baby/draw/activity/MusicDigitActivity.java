/*
 * Plays one row of digits as a timed sequence. Each digit in the current row of
 * DrawResourceTables.numberGrid lights one of eight image views with an animation, and messages of
 * what 0 on playbackHandler step through the row every 900 ms. The play button's tag holds the
 * state: play refills the row and starts, pause drops the pending step and hides the shown digit,
 * and next moves patternIndex to the following row and restarts. digitSequence is used up from the
 * front, so resetSequence has to refill it before a new run calls playNextDigit.
 */
package com.liu.baby.draw.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.core.event.Analytics;
import com.liu.baby.draw.R;
import com.liu.baby.draw.animation.LoadingLayer;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.presenter.MusicPresenter;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MusicDigitActivity extends BaseMvpActivity<LoadingLayer, MusicPresenter>
        implements View.OnClickListener, LoadingLayer {
    private ImageView backButton;
    private TextView titleView;
    /**
     * Last view shown, and null until the first digit plays; each step, stop and reset hide it
     * before anything else is shown.
     */
    private ImageView currentDigitView;
    private ImageView playButton;
    private ImageView nextButton;
    private Animation digitAnimation;
    private LinearLayout adContainer; //广告容器

    // 待播放的数字序列
    private List<String> digitSequence;
    /**
     * Position i holds the view for digit i+1, so playNextDigit maps "1" to position 0 and "8" to
     * position 7.
     */
    private List<ImageView> digitViews;

    /**
     * Selects both the numberGrid row and the titleStringsB title; the next case in onClick keeps
     * it between 0 and titleStringsB.length - 1.
     */
    private int patternIndex = 0;

    /**
     * Each message of what 0 runs one step; playNextDigit queues the next one, and stopSequence
     * and onDestroy remove the pending one to end the chain.
     */
    Handler playbackHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if( msg.what == 0 ) {
                playNextDigit();
            }
        }
    };

    @Override
    protected MusicPresenter createPresenter() {
        return new MusicPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_digit;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.actionbar_title);
        playButton = findViewById(R.id.bottombar_play);
        nextButton = findViewById(R.id.bottombar_next);

        digitViews = new ArrayList<>(); // 1 ~ 8
        digitViews.add((ImageView)findViewById(R.id.detail_digit1));
        digitViews.add((ImageView)findViewById(R.id.detail_digit2));
        digitViews.add((ImageView)findViewById(R.id.detail_digit3));
        digitViews.add((ImageView)findViewById(R.id.detail_digit4));
        digitViews.add((ImageView)findViewById(R.id.detail_digit5));
        digitViews.add((ImageView)findViewById(R.id.detail_digit6));
        digitViews.add((ImageView)findViewById(R.id.detail_digit7));
        digitViews.add((ImageView)findViewById(R.id.detail_digit8));

        // 返回按钮
        backButton = findViewById(R.id.actionbar_back);

        // 展示广告
        RelativeLayout rlTop = findViewById(R.id.rl_activity_music_digit_top);
        adContainer = findViewById(R.id.ll_activity_music_digit_ad_container);
        //广告配置
        AdManager.BannerConfig config = new AdManager.BannerConfig();
        config.adPosId = "YOUR_GDT_BANNER_POS_ID";
        AdManager.getInstance().showBanner(this, config, adContainer, 2);
    }

    @Override
    protected void initData() {
        digitSequence = new ArrayList<>();
        // Copied into an ArrayList because playNextDigit removes from the front, which the
        // fixed-size list from Arrays.asList does not allow.
        digitSequence.addAll(Arrays.asList(DrawResourceTables.numberGrid[patternIndex]));

        titleView.setText(DrawResourceTables.titleStringsB[patternIndex]);

        // onClick reads this tag, not the image, to tell the play state from the pause state.
        playButton.setTag("TAG_PLAY");
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch( v.getId() )
        {
            case R.id.actionbar_back:
                finish();
                break;

            case R.id.bottombar_play:
                // 待播放状态
                if( "TAG_PLAY".equals(playButton.getTag())) {
                    playButton.setImageResource(R.drawable.music_pause_selector);
                    playButton.setTag("TAG_PAUSE");

                    // An earlier run may have used up part or all of the row, so it is refilled
                    // before the first step.
                    resetSequence();
                    playNextDigit();
                }
                else if( "TAG_PAUSE".equals(playButton.getTag()))
                {
                    // 切换到停止模式
                    playButton.setImageResource(R.drawable.music_play_selector);
                    playButton.setTag("TAG_PLAY");

                    // Only the pending step is dropped; digitSequence keeps its remaining digits,
                    // and the next press of play refills it anyway.
                    stopSequence();
                }
                break;

            case R.id.bottombar_next:
                // The index wraps by the title count, so numberGrid needs at least as many rows.
                // With 7 titles, index 6 goes back to 0.
                patternIndex++;
                if( patternIndex == DrawResourceTables.titleStringsB.length )
                {
                    patternIndex = 0;
                }

                playButton.setImageResource(R.drawable.music_pause_selector);
                playButton.setTag("TAG_PAUSE");

                // Dropping the pending step first keeps the old row's timer from running beside
                // the new row.
                stopSequence();
                resetSequence();
                playNextDigit();
                break;
        }
    }

    private void stopSequence()
    {
        playbackHandler.removeMessages(0);

        if( currentDigitView != null )
        {
            currentDigitView.clearAnimation();
            currentDigitView.setVisibility(View.INVISIBLE);
        }
    }

    private void resetSequence() {
        if( currentDigitView != null ) {
            currentDigitView.clearAnimation();
            currentDigitView.setVisibility(View.INVISIBLE);
        }

        digitSequence.clear();
        digitSequence.addAll(Arrays.asList(DrawResourceTables.numberGrid[patternIndex]));
        titleView.setText(DrawResourceTables.titleStringsB[patternIndex]);
    }

    private void playNextDigit()
    {
        if( currentDigitView != null )
        {
            currentDigitView.setVisibility(View.INVISIBLE);
        }

        // An empty row ends playback: no message is queued, so the chain stops and the button goes
        // back to the play state.
        if( digitSequence.size() == 0 )
        {
            playButton.setImageResource(R.drawable.music_play_selector);
            playButton.setTag("TAG_PLAY");

            return;
        }

        final String digit = digitSequence.get(0);
        digitSequence.remove(0);

        // "0" is a rest: nothing is shown, but the next step still comes 900 ms later.
        if( "0".equals(digit) )
        {
            playbackHandler.sendEmptyMessageDelayed(0, 900);
            return;
        }

        // Entries other than "0" must be "1" to "8"; "5" gives index 4, while "9" would point past
        // the end of digitViews and throw.
        final int index = Integer.parseInt(digit, 10) -1;

        currentDigitView = digitViews.get(index);

        // A new animation is loaded each step, so its listener hides the view of this step and not
        // the view of an earlier one.
        digitAnimation = AnimationUtils.loadAnimation(this, R.anim.pattern_motion);
        digitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ImageView image = digitViews.get(index);
                image.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //先清空再赋值
        currentDigitView.clearAnimation();
        currentDigitView.startAnimation(digitAnimation);
        currentDigitView.setVisibility(View.VISIBLE);

        // Steps are 900 ms apart, whatever the length of the animation itself.
        playbackHandler.sendEmptyMessageDelayed(0, 900);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch( event.getAction() )
        {
            case MotionEvent.ACTION_DOWN:
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        //数据统计
        Analytics.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        //数据统计
        Analytics.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The next step of a row still playing is not run on the closed screen.
        playbackHandler.removeCallbacksAndMessages(null);
        AdManager.getInstance().showAd(2);
    }
}
