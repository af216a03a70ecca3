/*
 * Shows a panel of ten digit buttons. A tap plays that digit's sound through the presenter and
 * slides both side panels; when the left slide ends, the panel is hidden and one of ten animation
 * fragments is added to fragment_container. Every fragment gets the one FinishListener made in
 * initData. Calling it brings the panels back and removes the current fragment, which returns the
 * screen to the selection panel.
 */
package com.liu.baby.draw.activity;

import a.c.a.b;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.liu.baby.draw.R;
import com.liu.baby.draw.digit.DigitFadeFragment;
import com.liu.baby.draw.digit.DigitFrameAltFragment;
import com.liu.baby.draw.digit.DigitFrameFragment;
import com.liu.baby.draw.digit.DrawableBlinkFragment;
import com.liu.baby.draw.digit.DrawableFlashFragment;
import com.liu.baby.draw.digit.DrawableLoopFragment;
import com.liu.baby.draw.digit.FrameAnimationFragment;
import com.liu.baby.draw.digit.RandomAnimationFragment;
import com.liu.baby.draw.digit.SingleImageFragment;
import com.liu.baby.draw.digit.TextSequenceFragment;
import com.liu.baby.draw.presenter.ClickSoundPresenter;
import com.liu.baby.draw.animation.ScoreLayer;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseFragment;
import com.liu.base.ui.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CognizeDigitActivity extends BaseMvpActivity<ScoreLayer, ClickSoundPresenter>
        implements ScoreLayer, View.OnClickListener {

    /**
     * The single callback that each digit fragment receives; the activity's implementation
     * restores the selection panel.
     */
    public interface FinishListener {
        void onFinished();
    }

    private ImageView backButton;
    private ImageView option0Image;
    private ImageView option1Image;
    private ImageView option2Image;
    private ImageView option3Image;
    private ImageView option4Image;
    private ImageView option5Image;
    private ImageView option6Image;
    private ImageView option7Image;
    private ImageView option8Image;
    private ImageView option9Image;
    /**
     * The ten option views in digit order; they are used only to attach the click listener.
     */
    private List<ImageView> optionImages;
    private LinearLayout panelLayout;
    private LinearLayout leftPanel;
    private LinearLayout rightPanel;
    private LinearLayout adContainer;
    private FinishListener finishListener;

    /**
     * Maps 0..9 to a fragment class, for example 4 to DrawableLoopFragment, and hands it
     * finishListener through setListener or setCallback, whichever that class has. Any index
     * outside 0..9 returns with nothing added. The field is passed as it stands, so it must be set
     * before the first tap.
     */
    private void showFragment(int index) {
        BaseFragment fragment = null;
        switch (index) {
            case 0:
                DigitFrameAltFragment frame = new DigitFrameAltFragment();
                frame.setListener(finishListener);
                fragment = frame;
                break;
            case 1:
                TextSequenceFragment text = new TextSequenceFragment();
                text.setCallback(finishListener);
                fragment = text;
                break;
            case 2:
                DigitFrameFragment frameFragment = new DigitFrameFragment();
                frameFragment.setListener(finishListener);
                fragment = frameFragment;
                break;
            case 3:
                DigitFadeFragment fade = new DigitFadeFragment();
                fade.setListener(finishListener);
                fragment = fade;
                break;
            case 4:
                DrawableLoopFragment loop = new DrawableLoopFragment();
                loop.setCallback(finishListener);
                fragment = loop;
                break;
            case 5:
                FrameAnimationFragment anim = new FrameAnimationFragment();
                anim.setCallback(finishListener);
                fragment = anim;
                break;
            case 6:
                DrawableFlashFragment flash = new DrawableFlashFragment();
                flash.setCallback(finishListener);
                fragment = flash;
                break;
            case 7:
                DrawableBlinkFragment blink = new DrawableBlinkFragment();
                blink.setCallback(finishListener);
                fragment = blink;
                break;
            case 8:
                SingleImageFragment single = new SingleImageFragment();
                single.setCallback(finishListener);
                fragment = single;
                break;
            case 9:
                RandomAnimationFragment random = new RandomAnimationFragment();
                random.setCallback(finishListener);
                fragment = random;
                break;
            default:
                return;
        }
        // removeCurrentFragment in the finish listener takes this fragment out again.
        addFragment(R.id.fragment_container, fragment);
    }

    /**
     * The sound plays at once, but the fragment appears only when the left slide ends; the right
     * slide has no listener, so its timing does not matter.
     */
    private void selectOption(final int index) {
        b.a(this, "cognize_digit_one_action");
        getPresenter().playSound(index);
        Animation leftAnim = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
        leftAnim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                panelLayout.setVisibility(View.GONE);
                showFragment(index);
            }
            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationStart(Animation animation) {}
        });
        Animation rightAnim = AnimationUtils.loadAnimation(this, R.anim.push_right_in);
        // Clearing first cancels any animation still running on the panel, so a repeated tap
        // restarts the slide from the start; the old slide's listener goes first, so that it does
        // not show its digit.
        if (leftPanel.getAnimation() != null) {
            leftPanel.getAnimation().setAnimationListener(null);
        }
        leftPanel.clearAnimation();
        leftPanel.startAnimation(leftAnim);
        rightPanel.clearAnimation();
        rightPanel.startAnimation(rightAnim);
    }

    /**
     * Restarts both panels with the out animations and makes the panel visible in the same step;
     * nothing waits for the animations to end.
     */
    private void showPanels() {
        Animation leftAnim = AnimationUtils.loadAnimation(this, R.anim.push_left_out);
        Animation rightAnim = AnimationUtils.loadAnimation(this, R.anim.push_right_out);
        leftPanel.clearAnimation();
        leftPanel.startAnimation(leftAnim);
        rightPanel.clearAnimation();
        rightPanel.startAnimation(rightAnim);
        panelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Panels come back before the fragment is removed, both in the same callback.
     */
    private void createFinishListener() {
        finishListener = new FinishListener() {
            public void onFinished() {
                showPanels();
                removeCurrentFragment();
            }
        };
    }

    @Override
    protected ClickSoundPresenter createPresenter() {
        return new ClickSoundPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cognize_digit;
    }

    @Override
    protected void initViews() {
        backButton = findViewById(R.id.back_btn);
        option0Image = findViewById(R.id.options0_iv);
        option1Image = findViewById(R.id.options1_iv);
        option2Image = findViewById(R.id.options2_iv);
        option3Image = findViewById(R.id.options3_iv);
        option4Image = findViewById(R.id.options4_iv);
        option5Image = findViewById(R.id.options5_iv);
        option6Image = findViewById(R.id.options6_iv);
        option7Image = findViewById(R.id.options7_iv);
        option8Image = findViewById(R.id.options8_iv);
        option9Image = findViewById(R.id.options9_iv);
        optionImages = new ArrayList();
        optionImages.add(option0Image);
        optionImages.add(option1Image);
        optionImages.add(option2Image);
        optionImages.add(option3Image);
        optionImages.add(option4Image);
        optionImages.add(option5Image);
        optionImages.add(option6Image);
        optionImages.add(option7Image);
        optionImages.add(option8Image);
        optionImages.add(option9Image);
        panelLayout = findViewById(R.id.select_view);
        leftPanel = findViewById(R.id.panel_left_view);
        rightPanel = findViewById(R.id.panel_right_view);
        FrameLayout fragmentContainer = findViewById(R.id.fragment_container);
        adContainer = findViewById(R.id.ad_container);
        AdManager.BannerConfig config = new AdManager.BannerConfig();
        config.adPosId = "YOUR_AD_POS_ID";
        AdManager.getInstance().showBanner(this, config, adContainer, 2);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        Iterator<ImageView> iterator = optionImages.iterator();
        while (iterator.hasNext()) {
            ImageView optionButton = iterator.next();
            optionButton.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        // The presenter is set up here, before any option tap can reach playSound.
        getPresenter().init();
        createFinishListener();
    }

    @Override
    public void onBackPressed() {
        // No behaviour is added; back goes straight to the base class.
        super.onBackPressed();
    }

    /**
     * Each option id maps to its matching digit index; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.options0_iv:
                selectOption(0);
                break;
            case R.id.options1_iv:
                selectOption(1);
                break;
            case R.id.options2_iv:
                selectOption(2);
                break;
            case R.id.options3_iv:
                selectOption(3);
                break;
            case R.id.options4_iv:
                selectOption(4);
                break;
            case R.id.options5_iv:
                selectOption(5);
                break;
            case R.id.options6_iv:
                selectOption(6);
                break;
            case R.id.options7_iv:
                selectOption(7);
                break;
            case R.id.options8_iv:
                selectOption(8);
                break;
            case R.id.options9_iv:
                selectOption(9);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().showAd(2);
    }

    @Override
    public void onPause() {
        super.onPause();
        b.a(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        b.b(this);
    }

    @Override
    protected void onStop() {
        // Only the base class's stop handling runs.
        super.onStop();
    }
}
