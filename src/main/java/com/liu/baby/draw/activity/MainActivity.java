/*
 * Shows an animal card screen whose views are driven by the presenter through the AnimationManager
 * methods. The title image plays frame or tween animations, the side panels and the top, middle
 * and bottom images slide, and the name text and background change per animal. Lifting a finger on
 * the screen asks for the next animal. Leaving is held back until the presenter reports its sounds
 * loaded, and a storage-permission answer under code 0 resumes sharing.
 */
package com.liu.baby.draw.activity;

import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liu.baby.draw.R;
import com.liu.baby.draw.animation.AnimationManager;
import com.liu.baby.draw.presenter.AnimalPresenter2;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;
import analytics.core.event.Analytics;

public class MainActivity extends BaseMvpActivity<AnimationManager, AnimalPresenter2> implements AnimationManager, View.OnClickListener {

    private ImageView backButton;
    private ImageView topImage;
    private ImageView titleImage;
    private ImageView startImage;
    private LinearLayout leftPanel;
    private LinearLayout rightPanel;
    private ImageView middleImage;
    private ImageView bottomImage;
    private TextView messageText;
    private View backgroundView;
    private LinearLayout adContainer;

    // Leaving is only allowed once the sounds have finished loading.
    private void handleBack() {
        if (getPresenter().isSoundsLoaded()) {
            super.onBackPressed();
        } else {
            showLongToast(getString(R.string.loading));
        }
    }

    /**
     * Attaches the frame animation to the title image and starts it at once.
     */
    @Override
    public void setDrawable(AnimationDrawable ad) {
        titleImage.setImageDrawable(ad);
        ad.start();
    }

    @Override
    public void setAnimation(Animation anim) {
        titleImage.startAnimation(anim);
    }

    /**
     * Each panel's running animation is cleared before the new one starts, so a repeated call
     * begins the slide from its start.
     */
    @Override
    public void setAnimations(Animation leftIn, Animation rightIn) {
        leftPanel.clearAnimation();
        leftPanel.startAnimation(leftIn);

        rightPanel.clearAnimation();
        rightPanel.startAnimation(rightIn);
    }

    /**
     * Same clear-then-start step for the three stacked images, each with its own animation.
     */
    @Override
    public void setAnimations(Animation topIn, Animation middleIn, Animation bottomIn) {
        topImage.clearAnimation();
        topImage.startAnimation(topIn);

        middleImage.clearAnimation();
        middleImage.startAnimation(middleIn);

        bottomImage.clearAnimation();
        bottomImage.startAnimation(bottomIn);
    }

    @Override
    public void setName(String name) {
        messageText.setText(name);
    }

    @Override
    public void setBackground(int resId) {
        backgroundView.setBackgroundResource(resId);
    }

    @Override
    public void setExitAnimation(Animation exitAnim) {
        startImage.clearAnimation();
        startImage.startAnimation(exitAnim);
    }

    /**
     * Hides the start image but keeps its space in the layout, as INVISIBLE and not GONE.
     */
    @Override
    public void reset() {
        startImage.setVisibility(View.INVISIBLE);
    }

    @Override
    protected AnimalPresenter2 createPresenter() {
        return new AnimalPresenter2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main2_activity;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findViewById(R.id.btnBack);
        titleImage = (ImageView) findViewById(R.id.titleImage);
        startImage = (ImageView) findViewById(R.id.startImage);

        leftPanel = (LinearLayout) findViewById(R.id.leftPanel);
        rightPanel = (LinearLayout) findViewById(R.id.rightPanel);
        topImage = (ImageView) findViewById(R.id.topImage);
        middleImage = (ImageView) findViewById(R.id.middleImage);
        bottomImage = (ImageView) findViewById(R.id.bottomImage);

        messageText = (TextView) findViewById(R.id.messageText);
        backgroundView = findViewById(R.id.backgroundView);
        adContainer = (LinearLayout) findViewById(R.id.adContainer);

        AdManager.BannerConfig bc = new AdManager.BannerConfig();
        bc.adPosId = "YOUR_AD_POS_ID";
        AdManager.getInstance().showBanner(this, bc, adContainer, 2);

    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The presenter first fills the views for the current animal type, then plays the entry
        // and exit animations, and finally starts loading; handleBack refuses to leave until
        // isSoundsLoaded returns true.
        AnimalPresenter2 ap = getPresenter();
        ap.updateAnimalTypeView();
        ap.playInAnimations();
        ap.playOutAnimations();
        ap.startLoading();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btnBack) {
            handleBack();

        }
    }

    /**
     * Only touches not taken by a child view reach here. Each ACTION_UP moves to the next animal,
     * and the super result is returned, so the event is not claimed here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            getPresenter().showNextAnimal();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destroy, the ad manager is asked to show an ad.
        AdManager.getInstance().showAd(2);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    private static final int TIP_SHARE_RC = 0;

    /**
     * An empty result array counts as denied and leads to the error message; other codes are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case TIP_SHARE_RC:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getPresenter().showAdAndShare();

                } else {
                    getPresenter().showErrorMessage();
                }
                break;
        }
    }

}
