/*
 * Lets a child write a digit by hand on a DigitHandWriteView, then save, share or submit it. Undo,
 * redo and clear act on the view directly. Save and share first need a drawing with strokes and
 * write-storage permission. When permission is missing they request it with codes 0 and 1, and
 * onRequestPermissionsResult resumes the same action once it is granted. Sharing writes the image
 * to a path and hands that path to the presenter's shareDigit. Submitting clears the canvas and
 * asks the presenter for the next digit. The presenter reports each new digit through showFrame,
 * which swaps the result image for a frame animation after a fade.
 */
package com.liu.baby.draw.activity;

import analytics.core.event.Analytics;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.liu.baby.draw.R;
import com.liu.baby.draw.animation.FrameAnimator;
import com.liu.baby.draw.presenter.WriteDigitPresenter;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;
import com.liu.base.util.SoundPlayer;
import com.liu.base.view.DigitHandWriteView;

public class WriteDigitActivity extends BaseMvpActivity<FrameAnimator, WriteDigitPresenter>
        implements FrameAnimator, View.OnClickListener {

    /**
     * Owns the strokes. undo, redo, clear, hasStrokes, saveImage and saveImagePath are its only
     * calls from this screen.
     */
    private DigitHandWriteView handWriteView;

    private ImageView undoButton;
    private ImageView eraseButton;
    private ImageView clearButton;

    private ImageView saveButton;
    private ImageView shareButton;

    private ImageView submitButton;

    private ImageView resultImage;

    private ImageView backImage;

    /**
     * Holds the banner ad, filled once in initViews.
     */
    private LinearLayout adContainer;

    /**
     * Both permissions are requested together, but only entry 0, the write permission, is checked
     * before saving or sharing. Its grant is therefore enough to proceed.
     */
    public static final String[] storagePermissions = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private void showResultAnimation(AnimationDrawable frameAnimation) {
        resultImage.setImageDrawable(frameAnimation);
        frameAnimation.start();
    }

    private void submitDigit() {
        // The image is named after the current millisecond clock, so each save gets a distinct
        // name. An empty or null returned path means the write failed, and nothing is passed to
        // the presenter.
        String imagePath = handWriteView.saveImagePath("" + System.currentTimeMillis());
        if (!TextUtils.isEmpty(imagePath)) {
            try {
                // Any exception from shareDigit becomes a submit_fail toast instead of ending the
                // activity.
                presenter().shareDigit(imagePath);
            } catch(Exception e) {
                e.printStackTrace();
                showShortToast(getString(R.string.submit_fail));
            }
        } else {
            showShortToast(getString(R.string.save_image_fail));
        }
    }

    private void checkWritePermissionThenShow() {
        // If the permission is already granted the image is saved at once. Otherwise request code
        // 0 routes the user's answer back to showSaveResult.
        if (ContextCompat.checkSelfPermission(this, storagePermissions[0])
                == PackageManager.PERMISSION_GRANTED) {

            showSaveResult();

        } else {
            ActivityCompat.requestPermissions(this, storagePermissions, 0);
        }
    }

    private void showSaveResult() {
        // saveImage reports success as a boolean, and that boolean alone chooses between the
        // save_succ and save_fail toasts.
        boolean ret = handWriteView.saveImage("" + System.currentTimeMillis());
        showShortToast(ret ? getString(R.string.save_succ) : getString(R.string.save_fail));
    }

    private void checkWritePermissionThenSubmit() {
        // Request code 1 marks this as the share path, so a later grant resumes at submitDigit
        // rather than at showSaveResult.
        if (ContextCompat.checkSelfPermission(this, storagePermissions[0])
                == PackageManager.PERMISSION_GRANTED) {

            submitDigit();

        } else {
            ActivityCompat.requestPermissions(this, storagePermissions, 1);
        }
    }

    /**
     * Puts resourceId on both the submit button and the result image, fades the result image out,
     * then replaces it with the frame animation. The sound plays only when first is false.
     */
    @Override
    public void showFrame(int resourceId, AnimationDrawable animator, int validSoundId, boolean first) {
        submitButton.setImageResource(resourceId);
        if (!first) {
            SoundPlayer.getInstance().play(this, validSoundId);
        }

        resultImage.setImageResource(resourceId);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The frame animation replaces the still image only after the fade ends. Until
                // then the result image shows resourceId.
                showResultAnimation(animator);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Clearing first stops any fade still running from an earlier call before this one starts.
        resultImage.clearAnimation();
        resultImage.startAnimation(animation);
    }

    @Override
    protected WriteDigitPresenter createPresenter() {
        return new WriteDigitPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_digit;
    }

    @Override
    protected void initViews() {
        undoButton = findViewById(R.id.undo_iamge);
        eraseButton = findViewById(R.id.erase_image);
        clearButton = findViewById(R.id.clear_iamge);

        saveButton = findViewById(R.id.save_iamge);
        shareButton = findViewById(R.id.share_image);

        backImage = findViewById(R.id.back_iamge);

        handWriteView = findViewById(R.id.hand_writing_digit);
        submitButton = findViewById(R.id.submit_iamge);

        resultImage = findViewById(R.id.result_iamge);

        adContainer = findViewById(R.id.ad_container);
        AdManager.BannerConfig config = new AdManager.BannerConfig();
        config.adPosId = "YOUR_AD_POSITION_ID";
        AdManager.getInstance().showBanner(this, config, adContainer, 2);
    }

    @Override
    protected void initListeners() {
        submitButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        eraseButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        presenter().startFirstDigit();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.undo_iamge:
                handWriteView.undo();
                break;
            case R.id.erase_image:
                // The erase_image button is wired to redo on the view.
                handWriteView.redo();
                break;
            case R.id.clear_iamge:
                handWriteView.clear();
                break;
            case R.id.save_iamge:
                // A blank canvas gets the blank_no_save_share toast, and no permission is asked
                // for.
                if (handWriteView.hasStrokes()) {
                    checkWritePermissionThenShow();
                } else {
                    showShortToast(getString(R.string.blank_no_save_share));
                }
                break;
            case R.id.share_image:
                if (handWriteView.hasStrokes()) {
                    checkWritePermissionThenSubmit();
                } else {
                    showShortToast(getString(R.string.blank_no_save_share));
                }
                break;
            case R.id.submit_iamge:
                // The canvas is cleared before nextDigit, so the next digit starts on an empty
                // surface.
                handWriteView.clear();
                presenter().nextDigit();
                break;
            case R.id.back_iamge:
                finish();
                break;
            default:
                break;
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
        Analytics.onPagePause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageResume(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch(requestCode) {
            case 0: {
                // Only the first result is checked, which matches the write permission at index 0
                // of storagePermissions. An empty array counts as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showSaveResult();
                } else {
                    showShortToast(getString(R.string.no_show_image));
                }
                break;
            }
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Code 1 resumes sharing with a fresh save. A refusal shows no_submit_image,
                    // and codes other than 0 and 1 are ignored.
                    submitDigit();
                } else {
                    showShortToast(getString(R.string.no_submit_image));
                }
                break;
            }
        }
    }
}
