/*
 * Shows a digit picture as a sample and as a target, lets the user draw over it, and saves or
 * shares the drawing. The presenter calls showFrames with a static picture and an
 * AnimationDrawable. The target fades in with the static picture, and one second after the fade
 * ends handler message 0 carries the frames to showFrame, which swaps them in and starts them.
 * Save and share require strokes and then the write storage permission, resumed through request
 * codes 0 and 1 in onRequestPermissionsResult. Pending frame messages are dropped on each new
 * digit and in onDestroy.
 */
package com.liu.draw.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;
import com.liu.base.util.SoundPlayer;
import com.liu.base.view.DigitHandWriteView;
import com.liu.base.view.HewImageView;
import com.liu.draw.R;
import com.liu.draw.presenter.DigitFramePresenter;
import com.liu.draw.view.FrameView;

import analytics.core.event.Analytics;

/**
 * Implements FrameView so the presenter can push each digit's picture and frames through
 * showFrames.
 */
public class FollowDrawActivity extends BaseMvpActivity<FrameView, DigitFramePresenter> implements FrameView, View.OnClickListener {

    private ImageView undoIv, redoIv, clearIv, saveIv, shareIv, backIv;
    private DigitHandWriteView handWriteView;
    private ImageView sampleImage;
    private HewImageView targetImage;

    private LinearLayout bannerLayout;

    /**
     * Handles only message 0, whose obj must be an AnimationDrawable; the fade listener in
     * showFrames is the only sender.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showFrame((AnimationDrawable) msg.obj);
                    break;
            }
        }
    };

    /**
     * Replaces the static picture on the target with the frame animation and starts it.
     */
    private void showFrame(AnimationDrawable animation) {
        targetImage.setImageDrawable(animation);
        animation.start();
    }

    /**
     * Writes the drawing to a file named by the current time in milliseconds and hands the path to
     * the presenter. path is reused as the toast text: an exception shows no_weixin, an empty or
     * null path shows share_fail, and success shows no toast.
     */
    private void shareImage() {
        String path = handWriteView.saveImagePath(System.currentTimeMillis() + "");
        if (!TextUtils.isEmpty(path)) {
            try {
                getPresenter().shareDigit(path);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                path = getString(R.string.no_weixin);
            }
        } else {
            path = getString(R.string.share_fail);
        }

        showShortToast(path);
    }

    /**
     * Checks only write storage. If it is missing, both permissions are requested with code 0, and
     * saving resumes in onRequestPermissionsResult.
     */
    private void saveWithPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, PERMISSIONS[0]);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            saveImage();
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 0);
        }
    }

    /**
     * The file name is the current time in milliseconds; the result only picks the success or
     * failure toast.
     */
    private void saveImage() {
        boolean isSaved = handWriteView.saveImage(System.currentTimeMillis() + "");
        showShortToast(isSaved ? getString(R.string.save_success) : getString(R.string.save_fail));

    }

    /**
     * Same check as saveWithPermission, but with request code 1 so the result handler resumes
     * sharing.
     */
    private void shareWithPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, PERMISSIONS[0]);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            shareImage();
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
    }

    @Override
    public void showFrames(int resId, AnimationDrawable frames, int animationId, boolean isNew) {
        // Drops frames still waiting from the previous digit, so they cannot replace the new
        // picture.
        handler.removeCallbacksAndMessages(null);
        sampleImage.setImageResource(resId);
        // The target first shows the static picture; the animated frames replace it only after the
        // fade.
        targetImage.setImageResource(resId);

        Animation alphaAni = AnimationUtils.loadAnimation(this, R.anim.follow_draw);
        alphaAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Message msg = handler.obtainMessage(0);
                // frames is captured by the listener and carried in msg.obj to handleMessage.
                msg.obj = frames;
                // Waits 1000 ms after the fade, twice the 500 ms delay used before the blink on
                // the cover-draw screen.
                handler.sendMessageDelayed(msg, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The old fade, cleared here, must not end into the new picture's colours or frames.
        if (targetImage.getAnimation() != null) {
            targetImage.getAnimation().setAnimationListener(null);
        }
        targetImage.clearAnimation();
        targetImage.startAnimation(alphaAni);
    }

    @Override
    protected DigitFramePresenter createPresenter() {
        return new DigitFramePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_draw;
    }

    @Override
    protected void initViews() {
        undoIv = (ImageView) findViewById(R.id.undo_iv);
        redoIv = (ImageView) findViewById(R.id.redo_iv);
        clearIv = (ImageView) findViewById(R.id.clear_iv);
        saveIv = (ImageView) findViewById(R.id.save_iv);
        shareIv = (ImageView) findViewById(R.id.share_iv);
        backIv = (ImageView) findViewById(R.id.back_iv);

        handWriteView = (DigitHandWriteView) findViewById(R.id.hwv);
        sampleImage = (ImageView) findViewById(R.id.sample_iv);
        targetImage = (HewImageView) findViewById(R.id.tgt_hiv);

        bannerLayout = (LinearLayout) findViewById(R.id.banner_ll);

        //广告
        AdManager.BannerConfig bannerConfig = new AdManager.BannerConfig();
        bannerConfig.adPosId = "YOUR_AD_POS_ID";
        AdManager.getInstance().showBanner(this, bannerConfig, bannerLayout, 2);
    }

    @Override
    protected void initListeners() {
        sampleImage.setOnClickListener(this);
        undoIv.setOnClickListener(this);
        redoIv.setOnClickListener(this);
        clearIv.setOnClickListener(this);
        saveIv.setOnClickListener(this);
        shareIv.setOnClickListener(this);
        backIv.setOnClickListener(this);
    }

    /**
     * Each id is tested in its own if, but a view has one id, so at most one branch runs. A sample
     * tap clears the drawing before the presenter changes digit.
     */
    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.sample_iv) {
            handWriteView.clear();
            getPresenter().changeDigit();
        }
        if (resId == R.id.undo_iv) {
            handWriteView.undo();
        }

        if (resId == R.id.redo_iv) {
            handWriteView.redo();
        }
        if (resId == R.id.clear_iv) {
            handWriteView.clear();
        }

        if (resId == R.id.save_iv) {
            // An empty canvas is refused with the nothing toast before any permission prompt, for
            // save and for share alike.
            if (!handWriteView.hasStrokes()) {
                showShortToast(getString(R.string.nothing));
                return;
            }
            saveWithPermission();
        }

        if (resId == R.id.share_iv) {
            if (!handWriteView.hasStrokes()) {
                showShortToast(getString(R.string.nothing));
                return;
            }
            shareWithPermission();
        }

        if (resId == R.id.back_iv) {
            finish();
        }
    }

    @Override
    protected void initData() {
        // Sets a 7 dip stroke in the opaque ARGB colour 0xFF02A0FF before the first frames are
        // requested.
        handWriteView.setLineWidthDip(7);
        handWriteView.setLineColor(0xFF02A0FF);
        getPresenter().showRandomFrames();
        SoundPlayer.getInstance().play(FollowDrawActivity.this, R.raw.guide_follow_draw);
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
        AdManager.getInstance().showAd(2);
        // Only message 0 is ever posted, so this clears every pending frame hand-off.
        handler.removeMessages(0);
        SoundPlayer.getInstance().reset();
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    /**
     * Both are requested together, but only index 0 is checked before saving or sharing, and only
     * grantResults[0] is read in the result.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Code 0 resumes saving and code 1 resumes sharing. An empty grantResults, as after an
     * interrupted request, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    showShortToast(getString(R.string.no_permission_to_save));
                }
                break;
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareImage();
                } else {
                    showShortToast(getString(R.string.no_permission_to_save_to_share));
                }
                break;
        }
    }
}
