/*
 * Runs a matching game with three top images and three bottom slots, driven by the presenter.
 * initData asks the presenter to start the game. Touches on the top images go to handleTouch. The
 * presenter answers through updateItems, select, setItem and clear, and reads both image lists
 * through getImages and getThumbnails. Slots start greyed by a shared color filter; select lifts
 * it for one slot and clear puts it back on all three.
 */
package com.liu.baby.draw.activity;

import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.liu.baby.draw.R;
import com.liu.baby.draw.model.LevelData;
import com.liu.baby.draw.presenter.AnimalFillPresenter;
import com.liu.baby.draw.animation.ImageListHolder;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;

import analytics.core.event.Analytics;

import java.util.ArrayList;
import java.util.List;

public class AnimalFillActivity extends BaseMvpActivity<ImageListHolder, AnimalFillPresenter> implements ImageListHolder, View.OnClickListener, View.OnTouchListener {
    private ImageView imageOne;
    private ImageView imageTwo;
    private ImageView imageThree;
    private ImageView slotOne;
    private ImageView slotTwo;
    private ImageView slotThree;
    private ImageView backButton;
    /**
     * Slot views in fixed order one, two, three; every index i passed to select, setItem and
     * updateItems refers to this order.
     */
    private List<ImageView> bottomImages;
    /**
     * Top views in order one, two, three; the presenter reads this same list instance through
     * getImages.
     */
    private List<ImageView> topImages;
    private LinearLayout adContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_animal_fill;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        imageOne = (ImageView) findViewById(R.id.image_one);
        imageTwo = (ImageView) findViewById(R.id.image_two);
        imageThree = (ImageView) findViewById(R.id.image_three);
        topImages = new ArrayList<>();
        topImages.add(imageOne);
        topImages.add(imageTwo);
        topImages.add(imageThree);
        slotOne = (ImageView) findViewById(R.id.slot_one);
        slotTwo = (ImageView) findViewById(R.id.slot_two);
        slotThree = (ImageView) findViewById(R.id.slot_three);
        bottomImages = new ArrayList<>();
        bottomImages.add(slotOne);
        bottomImages.add(slotTwo);
        bottomImages.add(slotThree);
        // The filter is applied before any slot image is set, so the slots are dim from the first
        // frame they show.
        applyGreyFilter();
        adContainer = findViewById(R.id.ad_container);
        AdManager.BannerConfig config = new AdManager.BannerConfig();
        config.adPosId = "AD_POS_ID_PLACEHOLDER";
        AdManager.getInstance().showBanner(this, config, adContainer, 2);
    }

    /**
     * The final setScale replaces the whole matrix. It keeps red, green and blue at zero and alpha
     * at 70 percent, so each slot draws as a dark silhouette of its image. One filter object is
     * shared by all three slots.
     */
    private void applyGreyFilter() {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0f);
        colorMatrix.setScale(0, 0, 0, 0.7f);
        ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(
                colorMatrix);
        for (ImageView imageView : bottomImages) {
            imageView.setColorFilter(colorMatrixFilter);
        }
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        imageOne.setOnTouchListener(this);
        imageTwo.setOnTouchListener(this);
        imageThree.setOnTouchListener(this);
    }

    @Override
    protected void initData() {
        getPresenter().startGame();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        // Only request code 0 is handled; any other code is ignored. An empty grant array, or a
        // first permission that was denied, counts as a refusal.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getPresenter().saveAnimal();
                } else {
                    getPresenter().showPermissionRefused();
                }
                break;

        }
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
    protected AnimalFillPresenter createPresenter() {
        return new AnimalFillPresenter();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * While the presenter reports the game as over, back is swallowed and the screen stays open;
     * otherwise the default back handling runs.
     */
    private void handleBack() {
        if (getPresenter().isGameOver()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void updateItems(List<LevelData> levels, List<LevelData> questions) {
        int size = topImages.size();
        for (int i = 0; i < size; i++) {
            topImages.get(i).setImageResource(levels.get(i).points.get(0));
        }
        size = bottomImages.size();
        for (int i = 0; i < size; i++) {
            bottomImages.get(i).setImageResource(questions.get(i).points.get(0));
        }
    }

    private void showTopImages() {
        for (ImageView imageView : topImages) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back: {
                handleBack();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public List<ImageView> getImages() {
        return topImages;
    }

    @Override
    public void select(int i) {
        // Removing the filter shows only this slot in full color; the other slots stay grey until
        // select is called for them.
        bottomImages.get(i).setColorFilter(null);
    }

    @Override
    public void setItem(int i, LevelData level) {
        List<Integer> points = level.points;
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(false);
        for (int point : points) {
            animationDrawable.addFrame(getResources().getDrawable(point), 300);
        }
        ImageView imageView = bottomImages.get(i);
        imageView.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }

    @Override
    public void clear() {
        // Order: grey all slots, empty them, then make the top images visible again for the next
        // round.
        applyGreyFilter();
        clearImages();
        showTopImages();
    }

    private void clearImages() {
        for (ImageView imageView : bottomImages) {
            // A null bitmap leaves the slot with no image, so it shows nothing under the grey
            // filter.
            imageView.setImageBitmap(null);
        }
    }

    @Override
    public List<ImageView> getThumbnails() {
        return bottomImages;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().showAd(2);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (getPresenter() == null) {
            return false;
        }
        getPresenter().handleTouch(view, motionEvent);
        return true;
    }
}
