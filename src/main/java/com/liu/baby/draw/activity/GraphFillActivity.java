/*
 * Runs a matching game with three outline images and three fill images. GraphFillPresenter owns
 * the rules and drives this page through the ImageGridHolder callbacks. Fill images start as dark,
 * see-through shapes and get their colours back one at a time through select. Touches on the
 * outline images go straight to the presenter, and back presses are offered to the presenter
 * before the page closes.
 */
package com.liu.baby.draw.activity;

import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.liu.baby.draw.R;
import com.liu.baby.draw.model.Point2;
import com.liu.baby.draw.animation.ImageGridHolder;
import com.liu.baby.draw.presenter.GraphFillPresenter;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;
import analytics.core.event.Analytics;

import java.util.ArrayList;
import java.util.List;

public class GraphFillActivity extends BaseMvpActivity<ImageGridHolder, GraphFillPresenter> implements ImageGridHolder,
        View.OnClickListener, View.OnTouchListener {
    private LinearLayout adContainer;
    private ImageView backButton;
    private ImageView outlineOne;
    private ImageView outlineTwo;
    private ImageView outlineThree;
    /**
     * The list order is left-top, right-bottom, right-top, not screen order. Index i here lines up
     * with index i in the outlines list passed to updateItems.
     */
    private List<ImageView> outlineImages;
    private ImageView fillOne;
    private ImageView fillTwo;
    private ImageView fillThree;
    private List<ImageView> fillImages;

    private void exitPage() {
        // The presenter gets the first chance at back; when it returns true, the page stays open.
        if(getPresenter().handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    private void clearAdContainer() {
        adContainer.removeAllViews();
    }

    private void applyGrayFilter() {
        // The final matrix is a pure scale that maps each pixel's red, green and blue to 0 and
        // keeps 70% of its alpha. For example, (200, 100, 50, 255) becomes (0, 0, 0, 178.5), so
        // every fill image shows as a dark, see-through shape.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        float m = 0.7f;
        cm.setScale(0,0,0,m);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        for(ImageView item : fillImages){
            item.setColorFilter(filter);
        }
    }

    private void clearImages() {
        for(ImageView item : fillImages){
            item.setImageBitmap(null);
        }
    }

    private void showOutlines() {
        for(ImageView item : outlineImages){
            item.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public List<ImageView> getImages() {
        return outlineImages;
    }

    /**
     * Removing the filter shows this one fill image in its real colours. The index must be 0 to 2.
     */
    @Override
    public void select(int index) {
        fillImages.get(index).setColorFilter(null);
    }

    /**
     * Only the x value of each Point2 is used, as a drawable resource id. Each list needs at least
     * three entries, or the loop throws.
     */
    @Override
    public void updateItems(List<Point2> outlines, List<Point2> fills) {
        for(int i = 0; i < outlineImages.size(); i++){
            outlineImages.get(i).setImageResource(outlines.get(i).x);
        }

        for(int i = 0; i < fillImages.size(); i++){
            fillImages.get(i).setImageResource(fills.get(i).x);
        }

    }

    @Override
    public void clear() {
        applyGrayFilter();
        clearImages();
        showOutlines();
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller affect this page's
     * list.
     */
    @Override
    public List<ImageView> getThumbnails() {
        return fillImages;
    }

    @Override
    protected GraphFillPresenter createPresenter() {
        return new GraphFillPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_graphfill;
    }

    @Override
    protected void initViews() {
        backButton = findViewById(R.id.back_button);
        outlineOne = findViewById(R.id.left_top_img);
        outlineTwo = findViewById(R.id.right_bottom_img);
        outlineThree = findViewById(R.id.right_top_img);
        outlineImages = new ArrayList<>();
        outlineImages.add(outlineOne);
        outlineImages.add(outlineTwo);
        outlineImages.add(outlineThree);
        fillOne = findViewById(R.id.one);
        fillTwo = findViewById(R.id.two);
        fillThree = findViewById(R.id.three);
        fillImages = new ArrayList<>();
        fillImages.add(fillOne);
        fillImages.add(fillTwo);
        fillImages.add(fillThree);
        // Must come after fillImages is built, since the filter loops over that list.
        applyGrayFilter();
        adContainer = findViewById(R.id.ad_ly);
        AdManager.BannerConfig config = new AdManager.BannerConfig();
        config.adPosId = "YOUR_AD_POS_ID";
        AdManager.getInstance().showBanner(this, config, adContainer, 2);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        outlineOne.setOnTouchListener(this);
        outlineTwo.setOnTouchListener(this);
        outlineThree.setOnTouchListener(this);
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
        switch (requestCode){
            case 0:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    getPresenter().shareImage();
                }else{
                    getPresenter().showTip();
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
    public boolean onTouch(View v, MotionEvent event) {
        // With no presenter the touch is left unconsumed. Otherwise every event is consumed, which
        // keeps the outline view receiving the move and up events that follow a down.
        if(getPresenter() == null) {
            return false;
        }
        getPresenter().onTouch(v, event);
        return true;
    }

    @Override
    protected void initData() {
        getPresenter().startGame();
    }
}
