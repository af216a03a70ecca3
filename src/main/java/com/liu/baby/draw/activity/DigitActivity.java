/*
 * Shows FeelFragment in fragment_container of the activity_digit layout, with a back button and a
 * banner. The fragment is added hidden and then switched to in initViews. The back button and the
 * system back key both end in finishActivity.
 */
package com.liu.baby.draw.activity;

import a.c.a.b;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.liu.baby.draw.R;
import com.liu.baby.draw.digit.FeelFragment;
import com.liu.baby.draw.presenter.LoopSoundPresenter;
import com.liu.baby.draw.animation.GameLayer;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;

public class DigitActivity extends BaseMvpActivity<GameLayer, LoopSoundPresenter>
        implements GameLayer, View.OnClickListener {

    private ImageView backButton;
    private Fragment digitFragment;
    private LinearLayout adContainer;

    /**
     * super.onBackPressed is called directly because onBackPressed below calls this method;
     * routing through this.onBackPressed would loop without end.
     */
    private void finishActivity() {
        super.onBackPressed();
    }

    @Override
    protected LoopSoundPresenter createPresenter() {
        return new LoopSoundPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_digit;
    }

    @Override
    protected void initViews() {
        backButton = findViewById(R.id.back_btn);
        adContainer = findViewById(R.id.ad_container);
        AdManager.BannerConfig config = new AdManager.BannerConfig();
        config.adPosId = "YOUR_AD_POS_ID";
        AdManager.getInstance().showBanner(this, config, adContainer, 2);
        // A single instance is both added and switched to, so only this one fragment is ever
        // shown.
        digitFragment = new FeelFragment();
        addHiddenFragments(R.id.fragment_container, digitFragment);
        switchFragment(digitFragment);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    /**
     * No data is set up here; FeelFragment holds the screen's content.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the back button.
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

    @Override
    public void onResume() {
        super.onResume();
        b.b(this);
    }
}
