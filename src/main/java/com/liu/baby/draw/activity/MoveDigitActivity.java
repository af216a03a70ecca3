/*
 * Runs a drag-and-match game with three draggable images and three target slots. Touches on the
 * draggables go straight to the presenter. The presenter reaches the views through getImages and
 * getThumbnails and changes them through setItem, select, updateItems and clear. Slots start as
 * silhouettes and regain colour one at a time through select. Back is ignored once the presenter
 * reports the game won.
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
import com.liu.baby.draw.model.Bounds;
import com.liu.baby.draw.animation.ImagePieceHolder;
import com.liu.baby.draw.presenter.MoveDigitPresenter;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;
import analytics.core.event.Analytics;

import java.util.ArrayList;
import java.util.List;

public class MoveDigitActivity extends BaseMvpActivity<ImagePieceHolder, MoveDigitPresenter> implements ImagePieceHolder, View.OnClickListener, View.OnTouchListener {

    /**
     * The three draggable images in layout order; index i lines up with draggedBounds in
     * updateItems.
     */
    private List<ImageView> draggableViews;
    private ImageView backButton;
    private LinearLayout adContainer;
    private ImageView targetOne;
    private ImageView targetTwo;
    private ImageView dragImageOne;
    private ImageView dragImageTwo;
    private ImageView dragImageThree;
    private ImageView targetThree;
    private List<ImageView> targetViews;

    /**
     * While the game is won, the back press is swallowed and the activity stays open; otherwise it
     * closes normally.
     */
    private void handleBack() {
        MoveDigitPresenter presenter = getPresenter();
        if (presenter.isGameWon()) {
            return;
        }
        super.onBackPressed();
    }

    // Turns the target slots into dark, semi-transparent silhouettes.
    private void applyGrayscale() {
        // Red, green and blue are multiplied by 0 and alpha by 0.7, so an opaque pixel with alpha
        // 255 draws black at alpha about 178, and a transparent pixel stays transparent.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        cm.setScale(0, 0f, 0, 0.7f);
        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
        for (ImageView imageView : targetViews)
            imageView.setColorFilter(cf);
    }

    private void clearTargets() {
        for (ImageView imageView : targetViews)
            imageView.setImageBitmap(null);
    }

    private void showDraggables() {
        for (ImageView imageView : draggableViews)
            imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public List<ImageView> getImages() {
        return draggableViews;
    }

    /**
     * Removes the silhouette filter from one slot so its image shows in its own colours.
     */
    @Override
    public void select(int position) {
        ImageView selected = targetViews.get(position);
        selected.setColorFilter(null);
    }

    /**
     * A slot's matched picture uses the item's right resource, while updateItems uses the left
     * one.
     */
    @Override
    public void setItem(int position, Bounds item) {
        ImageView imageView = targetViews.get(position);
        imageView.setImageResource(item.right);
    }

    /**
     * Restores the starting look: the silhouette filter goes back on every slot, slot images are
     * removed, and every draggable is visible again.
     */
    @Override
    public void clear() {
        applyGrayscale();
        clearTargets();
        showDraggables();
    }

    /**
     * Draggables take the left resource of draggedBounds and slots the left resource of
     * matchedBounds; both lists need at least three entries, one per view.
     */
    @Override
    public void updateItems(List<Bounds> draggedBounds, List<Bounds> matchedBounds) {
        for (int i = 0; i < draggableViews.size(); i++) {
            ImageView view = draggableViews.get(i);
            view.setImageResource(draggedBounds.get(i).left);
        }
        for (int i = 0; i < targetViews.size(); i++) {
            ImageView view = targetViews.get(i);
            view.setImageResource(matchedBounds.get(i).left);
        }
    }

    @Override
    public List<ImageView> getThumbnails() {
        return targetViews;
    }

    @Override
    protected MoveDigitPresenter createPresenter() {
        return new MoveDigitPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.move_digit_game_activity;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findViewById(R.id.btnBack);
        dragImageOne = (ImageView) findViewById(R.id.imageOne);
        dragImageTwo = (ImageView) findViewById(R.id.imageTwo);
        dragImageThree = (ImageView) findViewById(R.id.imageThree);
        draggableViews = new ArrayList<>();
        draggableViews.add(dragImageOne);
        draggableViews.add(dragImageTwo);
        draggableViews.add(dragImageThree);

        targetOne = (ImageView) findViewById(R.id.target1);
        targetTwo = (ImageView) findViewById(R.id.target2);
        targetThree = (ImageView) findViewById(R.id.target3);
        targetViews = new ArrayList<>();
        targetViews.add(targetOne);
        targetViews.add(targetTwo);
        targetViews.add(targetThree);

        // The silhouette filter is set as soon as the slots are found, before any image is loaded.
        applyGrayscale();

        adContainer = (LinearLayout) findViewById(R.id.adContainer);
        AdManager.BannerConfig bc = new AdManager.BannerConfig();
        bc.adPosId = "YOUR_AD_POS_ID";
        AdManager.getInstance().showBanner(this, bc, adContainer, 2);

    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        // Only the draggables get touch listeners; the slots take no input.
        dragImageOne.setOnTouchListener(this);
        dragImageTwo.setOnTouchListener(this);
        dragImageThree.setOnTouchListener(this);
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
        Analytics.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    private static final int TIP_SHARE_RC = 0;

    /**
     * Code 0 is the only one handled. If it is granted, save-and-share runs; anything else,
     * including an empty result array, shows the error message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case TIP_SHARE_RC:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getPresenter().saveAndShare();
                } else {
                    getPresenter().showErrorMessage();
                }
                break;
        }
    }

    /**
     * Returning true keeps the following move and up events coming to this listener; when no
     * presenter exists yet, false lets the touch pass on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MoveDigitPresenter presenter = getPresenter();
        if (presenter == null) return false;
        presenter.onTouch(v, event);
        return true;
    }

    /**
     * Starts a fresh game from the presenter once the views are ready.
     */
    @Override
    protected void initData() {
        getPresenter().restartGame();
    }
}
