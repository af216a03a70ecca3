/*
 * Runs a colouring screen: an outline picture and sixteen part slots, each filled when tapped with
 * an image the presenter supplies for that slot. The presenter drives the rounds. showAnimal
 * resets the outline and the slots, showAnimalScene plays three frame animations with view
 * animations over the picture, and reset hides those views again. A tap on a slot asks
 * getPart(index) and, for a non-null result, shows the part, animates it and reports it with
 * collect(index). Tapping the sample asks the presenter for a new round.
 */
package com.liu.draw.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;
import com.liu.base.util.SoundPlayer;
import com.liu.base.view.HewImageView;
import com.liu.draw.R;
import com.liu.draw.presenter.AnimalPresenter;
import com.liu.draw.view.AnimalView;

import java.util.ArrayList;
import java.util.List;

import analytics.core.event.Analytics;

/**
 * 涂色页面
 */
public class FillDrawActivity extends BaseMvpActivity<AnimalView, AnimalPresenter> implements AnimalView, View.OnClickListener {

    private ImageView backIv;
    private HewImageView emptyHiv;
    /**
     * Holds one view per slot. The list position is the slot index given to the presenter, so it
     * is filled only through findPartViews.
     */
    private List<ImageView> partViews;
    /**
     * Three scene views, shown with animations by showAnimalScene and hidden by reset.
     */
    private ImageView allIv, allLeftIv, allRightIv;
    private ImageView sampleIv;

    private LinearLayout bannerLayout;

    /**
     * This order defines the part index 0 to 15 that is passed to the presenter's getPart and
     * collect, so reordering these lines reassigns parts. partViews must exist before this runs.
     */
    private void findPartViews() {
        partViews.add((ImageView) findViewById(R.id.part_one_iv));
        partViews.add((ImageView) findViewById(R.id.part_two_iv));
        partViews.add((ImageView) findViewById(R.id.part_three_iv));
        partViews.add((ImageView) findViewById(R.id.part_four_iv));
        partViews.add((ImageView) findViewById(R.id.part_five_iv));
        partViews.add((ImageView) findViewById(R.id.part_six_iv));
        partViews.add((ImageView) findViewById(R.id.part_seven_iv));
        partViews.add((ImageView) findViewById(R.id.part_eight_iv));
        partViews.add((ImageView) findViewById(R.id.part_nine_iv));
        partViews.add((ImageView) findViewById(R.id.part_ten_iv));
        partViews.add((ImageView) findViewById(R.id.part_eleven_iv));
        partViews.add((ImageView) findViewById(R.id.part_twelve_iv));
        partViews.add((ImageView) findViewById(R.id.part_thirteen_iv));
        partViews.add((ImageView) findViewById(R.id.part_fourteen_iv));
        partViews.add((ImageView) findViewById(R.id.part_fifteen_iv));
        partViews.add((ImageView) findViewById(R.id.part_sixteen_iv));
    }

    /**
     * Calls super.onBackPressed directly; calling onBackPressed here would recurse into this
     * class's override.
     */
    private void goBack() {
        super.onBackPressed();
    }

    /**
     * The sample and the outline both show emptyResId. Every part is reset to alpha_pic so parts
     * filled in the previous round are cleared.
     */
    @Override
    public void showAnimal(int resId, int emptyResId, List<Integer> parts) {
        sampleIv.setImageResource(emptyResId);
        emptyHiv.setImageResource(emptyResId);
        for (int i = 0; i < partViews.size(); i++) {
            partViews.get(i).setImageResource(R.drawable.alpha_pic);
        }
    }

    @Override
    public void showAnimalScene(String name, AnimationDrawable all, AnimationDrawable allLeft, AnimationDrawable allRight, Animation animation1, Animation animation2, Animation animation3) {
        // The frame animations are started before the views are made visible.
        allIv.setImageDrawable(all);
        allLeftIv.setImageDrawable(allLeft);
        allRightIv.setImageDrawable(allRight);

        all.start();
        allLeft.start();
        allRight.start();
        allIv.setVisibility(View.VISIBLE);
        allLeftIv.setVisibility(View.VISIBLE);
        allRightIv.setVisibility(View.VISIBLE);

        // Clearing any running view animation first lets a repeated scene restart each view from
        // its beginning.
        allIv.clearAnimation();
        allLeftIv.clearAnimation();
        allRightIv.clearAnimation();
        allIv.startAnimation(animation1);
        allLeftIv.startAnimation(animation2);
        allRightIv.startAnimation(animation3);
    }

    @Override
    public void reset() {
        // GONE means the scene views take no layout space until the next showAnimalScene.
        allIv.setVisibility(View.GONE);
        allLeftIv.setVisibility(View.GONE);
        allRightIv.setVisibility(View.GONE);
    }

    @Override
    protected AnimalPresenter createPresenter() {
        return new AnimalPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_draw;
    }

    @Override
    protected void initViews() {
        backIv = (ImageView) findViewById(R.id.back_iv);

        emptyHiv = (HewImageView) findViewById(R.id.empty_hiv);
        // The list must exist before findPartViews fills it and before initListeners walks it.
        partViews = new ArrayList<>();
        findPartViews();

        allIv = (ImageView) findViewById(R.id.all_iv);
        allLeftIv = (ImageView) findViewById(R.id.all_left_iv);
        allRightIv = (ImageView) findViewById(R.id.all_right_iv);
        sampleIv = (ImageView) findViewById(R.id.sample_iv);

        bannerLayout = (LinearLayout) findViewById(R.id.banner_ll);

        //广告
        AdManager.BannerConfig bannerConfig = new AdManager.BannerConfig();
        bannerConfig.adPosId = "YOUR_AD_POS_ID";
        AdManager.getInstance().showBanner(this, bannerConfig, bannerLayout, 2);
    }

    @Override
    protected void initListeners() {
        backIv.setOnClickListener(this);
        sampleIv.setOnClickListener(this);
        for (int i = 0; i < partViews.size(); i++) {
            // Each listener keeps its own copy of the slot index, which is the value getPart and
            // collect receive.
            final int index = i;
            partViews.get(index).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event is sent on every tap, even when getPart returns null and nothing
                    // changes.
                    Analytics.sendAnalyticEvent(FillDrawActivity.this,"fill_draw_one_action");
                    // On null, the slot keeps its current image, no animation runs and collect is
                    // not called.
                    Integer partResId = getPresenter().getPart(index);
                    if (partResId != null) {
                        ((ImageView) view).setImageResource(partResId);
                        ((ImageView) view).clearAnimation();
                        ((ImageView) view).startAnimation(getPresenter().nextAnimation());
                        // Reported to the presenter only after the part is shown and animated.
                        getPresenter().collect(index);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.back_iv) {
            finish();
        } else if (resId == R.id.sample_iv) {
            // A sample tap passes true; the first round in initData passes false.
            getPresenter().startRound(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Delegates to goBack, which runs the default back handling.
        goBack();
    }

    @Override
    protected void initData() {
        // The first round is started before loading begins, and the guide sound plays after both.
        getPresenter().startRound(false);
        getPresenter().startLoading();
        SoundPlayer.getInstance().play(FillDrawActivity.this, R.raw.guide_fill_draw);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls showAd with 2 on exit, as the other drawing screens do, then resets the shared
        // sound player.
        AdManager.getInstance().showAd(2);
        SoundPlayer.getInstance().reset();
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
