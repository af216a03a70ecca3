/*
 * Acts as the AnimationController view for AnimalPresenter. The presenter drives the screen
 * through setDrawable, setAnimation, the two setAnimations overloads, setName and setBackground,
 * and this class only applies each one to its views. initData asks for background, page-in, exit
 * animation and start, in that order. Each tap release on the screen moves to the next animal. A
 * permission result with code 0 goes to onShareClicked when granted and to showTitle otherwise.
 */
package com.liu.baby.draw.activity;

import a.c.a.b;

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
import com.liu.baby.draw.presenter.AnimalPresenter;
import com.liu.baby.draw.animation.AnimationController;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;

public class DinosaurActivity extends BaseMvpActivity<AnimationController, AnimalPresenter>
        implements AnimationController, View.OnClickListener {

    private ImageView backButton;
    private ImageView dinosaurImage;
    private ImageView clickHint;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private ImageView leftImage;
    private ImageView middleImage;
    private ImageView rightImage;
    private TextView messageText;
    private View backgroundView;
    private LinearLayout adContainer;

    /**
     * super.onBackPressed is called directly since onBackPressed is overridden to call this
     * method, which would otherwise recurse.
     */
    private void finishActivity() {
        super.onBackPressed();
    }

    /**
     * The frame animation is started right after it is set, since an AnimationDrawable does not
     * play until start is called.
     */
    @Override
    public void setDrawable(AnimationDrawable drawable) {
        dinosaurImage.setImageDrawable(drawable);
        drawable.start();
    }

    @Override
    public void setAnimation(Animation animation) {
        dinosaurImage.startAnimation(animation);
    }

    /**
     * clearAnimation before each start drops any animation still running, so a new call restarts
     * both containers instead of leaving an old one in place.
     */
    @Override
    public void setAnimations(Animation leftAnim, Animation rightAnim) {
        leftLayout.clearAnimation();
        leftLayout.startAnimation(leftAnim);
        rightLayout.clearAnimation();
        rightLayout.startAnimation(rightAnim);
    }

    /**
     * The three-argument overload drives the three images, each cleared before it starts.
     */
    @Override
    public void setAnimations(Animation leftAnim, Animation middleAnim, Animation rightAnim) {
        leftImage.clearAnimation();
        leftImage.startAnimation(leftAnim);
        middleImage.clearAnimation();
        middleImage.startAnimation(middleAnim);
        rightImage.clearAnimation();
        rightImage.startAnimation(rightAnim);
    }

    @Override
    public void setName(String name) {
        messageText.setText(name);
    }

    /**
     * resId goes straight to setBackgroundResource, so it must be a drawable resource id, not a
     * list position.
     */
    @Override
    public void setBackground(int resId) {
        backgroundView.setBackgroundResource(resId);
    }

    /**
     * The animation argument is not used; the hint is only hidden, and INVISIBLE keeps its space
     * in the layout.
     */
    @Override
    public void setExitAnimation(Animation animation) {
        clickHint.setVisibility(View.INVISIBLE);
    }

    @Override
    protected AnimalPresenter createPresenter() {
        return new AnimalPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dinosaur;
    }

    @Override
    protected void initViews() {
        backButton = findViewById(R.id.back_btn);
        dinosaurImage = findViewById(R.id.iv_animal);
        clickHint = findViewById(R.id.animal_drag_hint);
        leftLayout = findViewById(R.id.left_container);
        rightLayout = findViewById(R.id.right_container);
        leftImage = findViewById(R.id.left_img);
        middleImage = findViewById(R.id.middle_img);
        rightImage = findViewById(R.id.right_img);
        messageText = findViewById(R.id.tv_message);
        backgroundView = findViewById(R.id.iv_background);
        adContainer = findViewById(R.id.ad_container);
        AdManager.BannerConfig config = new AdManager.BannerConfig();
        config.adPosId = "YOUR_AD_POS_ID";
        AdManager.getInstance().showBanner(this, config, adContainer, 2);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The order is background, page-in, exit animation, then start, all before any tap can
        // reach showNextAnimal.
        getPresenter().showBackground();
        getPresenter().showPageIn();
        getPresenter().showExitAnimation();
        getPresenter().start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acting only on ACTION_UP, one full tap advances exactly once, on release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            getPresenter().showNextAnimal();
        }
        // The event is still passed to the base class, and its result is returned.
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finishActivity();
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

    /**
     * Only request code 0 is handled, and only the first grant result is checked; a denial or an
     * empty result falls back to showTitle.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPresenter().onShareClicked();
            } else {
                getPresenter().showTitle();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        b.b(this);
    }
}
