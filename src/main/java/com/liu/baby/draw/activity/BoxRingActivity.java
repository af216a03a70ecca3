/*
 * Shows a box with a ring that the presenter animates as the user taps. initData starts the idle
 * animations, then init. Each touch-up that reaches the activity goes to the presenter's
 * handleClick. The presenter answers through setDrawable, setAnimation, setAnimations,
 * setRingVisibility and setBoxImage. The back button finishes the screen directly.
 */
package com.liu.baby.draw.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.liu.baby.draw.R;
import com.liu.baby.draw.presenter.BoxPresenter;
import com.liu.baby.draw.animation.AnimationHolder;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;

import analytics.core.event.Analytics;

public class BoxRingActivity extends BaseMvpActivity<AnimationHolder, BoxPresenter> implements AnimationHolder, View.OnClickListener {
    private ImageView boxImage;
    private ImageView ringImage;
    private ImageView ringTopImage;
    private ImageView ringMiddleImage;
    private ImageView ringBottomImage;
    private ImageView backButton;
    private LinearLayout adContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_box_ring;
    }

    @Override
    protected BoxPresenter createPresenter() {
        return new BoxPresenter();
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        boxImage = (ImageView) findViewById(R.id.box_image);
        ringImage = (ImageView) findViewById(R.id.ring_image);
        LinearLayout ringLayout = (LinearLayout) findViewById(R.id.ring_layout);
        LinearLayout ringsLayout = (LinearLayout) findViewById(R.id.rings_layout);
        ringTopImage = (ImageView) findViewById(R.id.ring_top);
        ringMiddleImage = (ImageView) findViewById(R.id.ring);
        ringBottomImage = (ImageView) findViewById(R.id.ring_bottom);
        adContainer = findViewById(R.id.ad_container);
        AdManager.BannerConfig config = new AdManager.BannerConfig();
        config.adPosId = "AD_POS_ID_PLACEHOLDER";
        AdManager.getInstance().showBanner(this, config, adContainer, 2);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getPresenter().showIdleAnimations();
        getPresenter().init();
    }

    @Override
    public void setDrawable(AnimationDrawable drawable) {
        ringImage.setVisibility(View.VISIBLE);
        ringImage.setImageDrawable(drawable);
        drawable.start();
    }

    @Override
    public void setAnimation(Animation animation) {
        ringImage.setVisibility(View.VISIBLE);
        ringImage.startAnimation(animation);
    }

    @Override
    public void setAnimations(Animation topAnim, Animation centerAnim, Animation bottomAnim) {
        ringTopImage.clearAnimation();
        ringTopImage.startAnimation(topAnim);
        ringMiddleImage.clearAnimation();
        ringMiddleImage.startAnimation(centerAnim);
        ringBottomImage.clearAnimation();
        ringBottomImage.startAnimation(bottomAnim);
    }

    /**
     * visibility is passed straight to setVisibility, so callers must pass View.VISIBLE, INVISIBLE or
     * GONE. The old animation is cleared first so it does not keep the view drawn.
     */
    @Override
    public void setRingVisibility(int visibility) {
        ringImage.clearAnimation();
        ringImage.setVisibility(visibility);
    }

    @Override
    public void setBoxImage(int resId) {
        boxImage.setImageResource(resId);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                getPresenter().handleClick();
                break;
            case MotionEvent.ACTION_DOWN:
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
