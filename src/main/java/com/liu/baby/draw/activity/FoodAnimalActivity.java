/*
 * Runs a page that shows an animal animation on one side and a growing food picture on the other,
 * driven by FoodPresenter through the setFrame, setAnimations and setExitAnimations callbacks.
 * Each finger lift on the page asks the presenter for the next animal. Leaving, by the back key or
 * the back button, is held back until the presenter reports its sounds are ready. The banner ad is
 * added in initViews, and its container is emptied in onDestroy.
 */
package com.liu.baby.draw.activity;

import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.liu.baby.draw.R;
import com.liu.baby.draw.presenter.FoodPresenter;
import com.liu.baby.draw.animation.DualAnimationView;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;
import analytics.core.event.Analytics;

public class FoodAnimalActivity extends BaseMvpActivity<DualAnimationView, FoodPresenter> implements DualAnimationView, View.OnClickListener {
    private ImageView backButton;
    private ImageView leftImage;
    private ImageView rightImage;
    private ImageView leftSubImage;
    private ImageView rightSubImage;
    private LinearLayout leftBubble;
    private LinearLayout rightBubble;
    private ImageView bottomLeftBubble;
    private ImageView bottomRightBubble;
    private LinearLayout adContainer;

    /**
     * Sets the picture and plays growup on it. When growup ends, the listener starts shrink with
     * its duration forced to 650 ms, so the image pops in and then settles back. Only the end
     * event is handled.
     */
    private void showWithAnimation(final ImageView imageView, int resource) {
        imageView.setImageResource(resource);
        Animation typeAnimation = AnimationUtils.loadAnimation(this, R.anim.growup);
        typeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation shrinkAnimation = AnimationUtils.loadAnimation(FoodAnimalActivity.this, R.anim.shrink);
                shrinkAnimation.setDuration(650);
                imageView.startAnimation(shrinkAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(typeAnimation);
    }

    private void exitPage() {
        // Until the presenter reports its sounds ready, back only shows a long toast and the page
        // stays open.
        if(!getPresenter().soundsReady()) {
            showLongToast(getString(R.string.msg_sound_preload));
        } else {
            // Calls the base implementation directly, because calling this.onBackPressed would
            // loop back into exitPage.
            super.onBackPressed();
        }

    }

    private void clearAdContainer() {
        adContainer.removeAllViews();
    }

    /**
     * Position 0 puts the animated frame on the left and shows the `food` resource growing on the
     * right. Any other position mirrors this. The `food` image always goes on the side opposite
     * the frame.
     */
    @Override
    public void setFrame(int position, AnimationDrawable frame, int food) {
        if(position == 0) {
            // Clearing first stops any grow or shrink animation left over from when this view held
            // the food image.
            leftImage.clearAnimation();
            leftImage.setImageDrawable(frame);
            frame.start();
            // The sub image on the frame's side swings. The sub image on the food's side gets the
            // theme image and has any animation cleared.
            leftSubImage.setImageResource(R.drawable.p9_1_nr1);
            leftSubImage.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.swingalong);
            leftSubImage.startAnimation(animation);
            showWithAnimation(rightImage, food);
            rightSubImage.setImageResource(R.drawable.p9_1_theme);
            rightSubImage.clearAnimation();
        } else {
            rightImage.clearAnimation();
            rightImage.setImageDrawable(frame);
            frame.start();
            rightSubImage.setImageResource(R.drawable.p9_1_nr1);
            rightSubImage.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.swingalong);
            rightSubImage.startAnimation(animation);
            showWithAnimation(leftImage, food);
            leftSubImage.setImageResource(R.drawable.p9_1_theme);
            leftSubImage.clearAnimation();
        }
    }

    @Override
    public void setAnimations(Animation left, Animation right) {
        // Calling clearAnimation before each start replaces whatever animation is still running on
        // that bubble.
        leftBubble.clearAnimation();
        leftBubble.startAnimation(left);
        rightBubble.clearAnimation();
        rightBubble.startAnimation(right);
    }

    @Override
    public void setExitAnimations(Animation left, Animation right) {
        bottomLeftBubble.clearAnimation();
        bottomLeftBubble.startAnimation(left);
        bottomRightBubble.clearAnimation();
        bottomRightBubble.startAnimation(right);
    }

    @Override
    protected FoodPresenter createPresenter() {
        return new FoodPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food2;
    }

    @Override
    protected void initViews() {
        backButton = findViewById(R.id.back_button);
        leftImage = findViewById(R.id.left_image);
        leftSubImage = findViewById(R.id.left_sub_image);
        rightImage = findViewById(R.id.right_image);
        rightSubImage = findViewById(R.id.right_sub_image);
        leftBubble = findViewById(R.id.left_bubble);
        rightBubble = findViewById(R.id.right_bubble);
        bottomLeftBubble = findViewById(R.id.bottom_left_bubble);
        bottomRightBubble = findViewById(R.id.bottom_right_bubble);
        adContainer = findViewById(R.id.ad_ly);
        AdManager.BannerConfig config = new AdManager.BannerConfig();
        config.adPosId = "YOUR_AD_POS_ID";
        AdManager.getInstance().showBanner(this, config, adContainer, 2);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.back_button) {
            exitPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearAdContainer();
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled. A grant leads to saveAdAndShare, and a denial or an
        // empty result leads to showTitle.
        switch (requestCode){
            case 0:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    getPresenter().saveAdAndShare();
                }else{
                    getPresenter().showTitle();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fires on every finger lift that no child view consumed, so each tap on open space moves
        // to the next animal. The event is still passed on to the base class.
        if(event.getAction() == MotionEvent.ACTION_UP) {
            getPresenter().showNextAnimal();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void initData() {
        // The page-in and exit animations are set up before the presenter's start call.
        getPresenter().showPageIn();
        getPresenter().showExitAnimation();
        getPresenter().start();
    }
}
