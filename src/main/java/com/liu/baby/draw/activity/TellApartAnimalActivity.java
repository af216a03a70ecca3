/*
 * Runs an animal quiz round: three image views show the animals of a level as looping frame
 * animations, and the player taps the one they pick. initData asks the presenter to initialize,
 * update the score text and load the next question. The presenter then calls back through
 * MessageAnimator's showList, showText and showMessage. showList fades the three views in showing
 * each animal's first frame. When the last fade ends it starts every frame animation and the
 * animal sound. Taps send the option number, 1 to 3, to checkAnswer. Both the on-screen back arrow
 * and the system back key go through handleBack.
 */
package com.liu.baby.draw.activity;

import analytics.core.event.Analytics;

import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liu.baby.draw.R;
import com.liu.baby.draw.model.LevelData;
import com.liu.baby.draw.animation.MessageAnimator;
import com.liu.baby.draw.presenter.TellApartAnimalPresenter;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class TellApartAnimalActivity extends BaseMvpActivity<MessageAnimator, TellApartAnimalPresenter>
        implements MessageAnimator, View.OnClickListener {

    private ImageView optionOne;
    private ImageView optionTwo;
    private ImageView optionThree;

    private ImageView backButton;

    private ImageView answerImage;

    private TextView titleText;

    /**
     * Holds the banner ad, filled once in initViews.
     */
    private LinearLayout adContainer;

    /**
     * Fixed at three views in option order. Its size sets how many LevelData entries showList and
     * playAnimations read, so a level list needs at least three entries.
     */
    private List<ImageView> animalViews;

    private AnimationDrawable buildFrames(List<LevelData> levelDataList, int index) {
        // Each resource id in points becomes one 600 ms frame, and the sequence loops. With three
        // ids, for example, one full cycle takes 1800 ms. An empty points list gives an animation
        // with no frames.
        List<Integer> points = levelDataList.get(index).points;
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(false);
        for (int resourceId : points) {
            Drawable drawable = getResources().getDrawable(resourceId);
            animationDrawable.addFrame(drawable, 600);
        }
        return animationDrawable;
    }

    private void playAnimations(List<LevelData> levelDataList) {
        for (int i = 0; i < animalViews.size(); i++) {
            AnimationDrawable frames = buildFrames(levelDataList, i);
            // Frames are set and started for every view before playAnimalSound, so the sound
            // begins once all three animations are running.
            animalViews.get(i).setImageDrawable(frames);
            frames.start();
        }
        presenter().playAnimalSound();
    }

    @Override
    public void showMessage(int resourceId, Animation animation) {
        // The answer image is made visible here and hidden again by the next showList, so it only
        // covers the options between questions.
        answerImage.setVisibility(View.VISIBLE);
        answerImage.setImageResource(resourceId);
        answerImage.startAnimation(animation);
    }

    @Override
    public void showText(String message) {
        titleText.setText(message);
    }

    @Override
    public void showList(List<LevelData> levelDataList) {
        answerImage.setVisibility(View.GONE);
        Animation prevAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade);
        // Two Animation objects are loaded so that only the last view's fade carries the listener.
        // prevAnimation is shared by the other two views, and playAnimations therefore runs once
        // per question rather than once per view.
        Animation lastAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade);
        // the frame animations start once the last view has finished its animation
        lastAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playAnimations(levelDataList);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        for (int i = 0; i < animalViews.size(); i++) {
            // Each view shows the first frame of its animal while fading in, so every points list
            // must be non-empty. Index 0 is read without a check.
            animalViews.get(i).setImageResource(levelDataList.get(i).points.get(0));
            if (i == animalViews.size() - 1) {
                animalViews.get(i).startAnimation(lastAnimation);
                continue;
            }
            animalViews.get(i).startAnimation(prevAnimation);
        }
    }

    @Override
    protected TellApartAnimalPresenter createPresenter() {
        return new TellApartAnimalPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tell_apart_animal_layout;
    }

    @Override
    protected void initViews() {
        backButton = findViewById(R.id.back_iamge);

        optionOne = findViewById(R.id.option_one);
        optionTwo = findViewById(R.id.option_two);
        optionThree = findViewById(R.id.option_three);

        animalViews = new ArrayList<ImageView>();
        animalViews.add(optionOne);
        animalViews.add(optionTwo);
        animalViews.add(optionThree);

        answerImage = findViewById(R.id.answer_image);

        titleText = findViewById(R.id.title_text);

        adContainer = findViewById(R.id.ad_container);
        AdManager.BannerConfig config = new AdManager.BannerConfig();
        config.adPosId = "YOUR_AD_POSITION_ID";
        AdManager.getInstance().showBanner(this, config, adContainer, 2);
    }

    @Override
    protected void initListeners() {
        optionOne.setOnClickListener(this);
        optionTwo.setOnClickListener(this);
        optionThree.setOnClickListener(this);

        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        presenter().initialize();
        presenter().updateScoreText();
        presenter().nextQuestion();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch(requestCode) {
            case 0: {
                // An empty grantResults array counts as a refusal. Request codes other than 0 are
                // ignored.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter().saveAndShare();
                } else {
                    presenter().showPermissionRefused();
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.option_one:
                // Options are numbered from 1, not 0: option_one sends 1 and option_three sends 3.
                presenter().checkAnswer(1);
                break;
            case R.id.option_two:
                presenter().checkAnswer(2);
                break;
            case R.id.option_three:
                presenter().checkAnswer(3);
                break;
            case R.id.back_iamge:
                handleBack();
                break;
            default:
                break;
        }
    }

    private void handleBack() {
        // When the presenter reports true, it has taken care of leaving, and the default back
        // handling is skipped.
        if (presenter().finishIfScoreReached())  {
            return;
        }
        // This calls the superclass method directly. Calling the overridden onBackPressed here
        // would loop straight back into handleBack.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same value 2 that initViews passes to showBanner is passed here.
        AdManager.getInstance().showAd(2);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPagePause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageResume(this);
    }
}
