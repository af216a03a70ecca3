/*
 * Shows a character screen with two tappable names and a character image that the presenter
 * animates. initData shows the idle pose, then calls init. A tap on either name, if the presenter
 * is not busy, plays a random exit tween on that name and reports which name was tapped. The
 * presenter replies through showAnimation, showAnimations, showFirstName, showSecondName,
 * hideCharacter, switchTo and finishSwitch. When the screen is destroyed the ad container is
 * emptied.
 */
package com.liu.baby.draw.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liu.baby.draw.R;
import com.liu.baby.draw.presenter.CharacterPresenter;
import com.liu.baby.draw.animation.AnimationSwitcher;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;

import analytics.core.event.Analytics;

public class CharacterActivity extends BaseMvpActivity<AnimationSwitcher, CharacterPresenter>
        implements AnimationSwitcher, View.OnClickListener {
    private ImageView backButton;
    private TextView nameTextOne;
    private TextView nameTextTwo;
    private ImageView characterImage;
    private ImageView topImage;
    private ImageView bottomImage;
    private TextView labelText;
    private LinearLayout adContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_character;
    }

    @Override
    protected CharacterPresenter createPresenter() {
        return new CharacterPresenter();
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        nameTextOne = (TextView) findViewById(R.id.name_one);
        nameTextTwo = (TextView) findViewById(R.id.name_two);
        characterImage = (ImageView) findViewById(R.id.image);
        LinearLayout ringLayout = (LinearLayout) findViewById(R.id.ring_layout);
        LinearLayout ringsLayout = (LinearLayout) findViewById(R.id.rings_layout);
        topImage = (ImageView) findViewById(R.id.ring_top);
        bottomImage = (ImageView) findViewById(R.id.ring_bottom);
        labelText = (TextView) findViewById(R.id.label_one);
        adContainer = findViewById(R.id.ad_container);
        AdManager.BannerConfig config = new AdManager.BannerConfig();
        config.adPosId = "AD_POS_ID_PLACEHOLDER";
        AdManager.getInstance().showBanner(this, config, adContainer, 2);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        nameTextOne.setOnClickListener(this);
        nameTextTwo.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The idle pose is requested before init, in this order.
        getPresenter().showIdlePose();
        getPresenter().init();
    }

    @Override
    public void showAnimation(int frame, Animation animation) {
        characterImage.setVisibility(View.VISIBLE);
        characterImage.setImageResource(frame);
        characterImage.clearAnimation();
        characterImage.startAnimation(animation);
    }

    @Override
    public void showAnimations(Animation topAnimation, Animation textAnimation, Animation bottomAnimation) {
        topImage.clearAnimation();
        topImage.startAnimation(topAnimation);
        bottomImage.clearAnimation();
        bottomImage.startAnimation(bottomAnimation);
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back: {
                // Back finishes the screen directly; the system back key uses the default
                // handling.
                finish();
                break;
            }
            case R.id.name_one: {
                // While the presenter is busy a tap is ignored, so the name keeps its state and
                // nothing is reported.
                if (getPresenter().isBusy()) {
                    break;
                }
                nameTextOne.clearAnimation();
                // The exit tween starts before the presenter is told, so both run together.
                nameTextOne.startAnimation(createRandomAnimation());
                getPresenter().onFirstClick();
                break;
            }
            case R.id.name_two: {
                if (getPresenter().isBusy()) {
                    break;
                }
                nameTextTwo.clearAnimation();
                nameTextTwo.startAnimation(createRandomAnimation());
                getPresenter().onSecondClick();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Math.random above 0.5 picks pop_in, otherwise pull_in, so each is chosen about half the
     * time.
     */
    private Animation createRandomAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, Math.random() > 0.5 ? R.anim.pop_in : R.anim.pull_in);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the tween ends, both names are hidden, not just the tapped one. Neither
                // returns until the presenter calls showFirstName or showSecondName.
                nameTextOne.clearAnimation();
                nameTextOne.setVisibility(View.GONE);
                nameTextTwo.clearAnimation();
                nameTextTwo.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return anim;
    }

    @Override
    public void showSecondName(String name, Animation animation) {
        // The name is made visible and given its text before the tween starts, since a previous
        // exit tween leaves it gone.
        nameTextTwo.setVisibility(View.VISIBLE);
        nameTextTwo.setText(name);
        nameTextTwo.clearAnimation();
        nameTextTwo.startAnimation(animation);
    }

    @Override
    public void showFirstName(String name, Animation animation) {
        nameTextOne.setVisibility(View.VISIBLE);
        nameTextOne.setText(name);
        nameTextOne.clearAnimation();
        nameTextOne.startAnimation(animation);
    }

    @Override
    public void hideCharacter(Animation animation) {
        // Hides the character at once; the passed Animation is not run.
        characterImage.setVisibility(View.GONE);
    }

    /**
     * The label stays visible until finishSwitch hides it.
     */
    @Override
    public void switchTo(String text) {
        labelText.setVisibility(View.VISIBLE);
        labelText.setText(text);
    }

    @Override
    public void finishSwitch() {
        // Hides the label shown by switchTo.
        labelText.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearViews();
    }

    private void clearViews() {
        // Removing all child views detaches the banner that initViews placed in the container.
        adContainer.removeAllViews();
    }
}
