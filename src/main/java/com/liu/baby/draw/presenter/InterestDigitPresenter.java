/*
 * Handles the number game's quit and share flow: a back press with a score above nine opens a
 * dialog whose positive button shares a result text after a storage permission check and whose
 * negative button finishes the activity. It also holds a sound pool and a handler, where message 0
 * plays one sound and message 1, 200 ms later, sets the ready flag. onDestroy releases both.
 */
package com.liu.baby.draw.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.base.util.WeChatShare;
import com.liu.baby.draw.animation.PauseLayer;
import com.liu.baby.draw.util.AssetCopier;
import analytics.core.event.Analytics;

public class InterestDigitPresenter extends BasePresenter<PauseLayer> {
        public static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private boolean ready = false;
    private int soundId;
    private SoundPool soundPool;

    /**
     * Message 0 queues message 1 before playing, so ready turns true 200 ms after the sound
     * starts.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    handler.sendEmptyMessageDelayed(1,200);
                    soundPool.play(soundId,1,1,1,0,1);
                    break;
                case 1:
                    ready = true;
                    break;
            }
        }
    };

    //分享咨询权限检查
    private void requestPermissionAndShare(int score){
        // Only the write permission is checked; when it is missing, both permissions are requested
        // with code 0 and nothing is shared.
        int perm = ContextCompat.checkSelfPermission(getContext(),PERMISSIONS[0]);
        if (perm == PackageManager.PERMISSION_GRANTED) {
            shareDigitResult(score);
        } else {
            ActivityCompat.requestPermissions((Activity) getContext(), PERMISSIONS, 0);
        }
    }
    /**
     * Same mapping as in the graph game: 5 gives 4.4 plus 50, shown as 54.4; 0 gives 0.8.
     */
    private String formatRate(int score){
        if (score < 1){
            return "0.8";
        }
        if (score > 99){
            return "99.8";
        }
        float f = score * 0.88f;
        if (f < 50){
            f += 50;
        }
        if (f < 0.8f){
            f = 0.8f;
        }else if (f > 99.8f){
            f = 99.8f;
        }
        String s = "58.8";
        try {
            s = String.format("%.1f",f);
        }catch (Exception e){
            e.printStackTrace();
        }
        return s;
    }

    private String buildProgressMessage(int score){
        String rate = formatRate(score);
        String message = getContext().getString(2131623990) + score
                + getContext().getString(2131624124) + getContext().getString(2131624130) + rate;
        return message + getContext().getString(2131624116);
    }
    private String buildShareText(int score){
        String rate = formatRate(score);
        String message = getContext().getString(2131623991) + score
                + getContext().getString(2131624124) + getContext().getString(2131624130) + rate;
        return message + getContext().getString(2131624015);
    }
    /**
     * Logs the share event, then sends the score text; any exception propagates to
     * shareDigitResult.
     */
    private void shareDigit(int score){
        Analytics.onEvent(getContext(), "interest_digit_share_while_show_select");
        WeChatShare.getInstance().shareText(getContext(), buildShareText(score));
    }
    private void saveAdImage(){
        String path = AssetCopier.getExternalPath(getContext())+"/BabyDraw/ad";
        String assetPath = "ad.jpg";
        String android_ad_image_path = path+"/ad.jpg";
        AssetCopier.copyAsset(getContext(),assetPath,android_ad_image_path);
    }
    //退出确认
    private void showQuitDialog(final int score){
        // score is final so the button listener can pass it on to the permission check.
        final String message = buildProgressMessage(score);
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(getContext().getString(2131624113), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissionAndShare(score);//请求分享的权限
                    }
                })
                .setNegativeButton(getContext().getString(2131624095), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Analytics.onEvent(getContext(), "interest_digit_quit_while_show_select");
                        ((Activity)getContext()).finish();
                    }
                })
                .create()
                .show();
    }
    //返回键，分数超过9时需要点击确认
    public boolean handleBackPress(int score){
        // Scores of ten or more show the dialog and return true to mark the press as handled.
        if(score > 9){
            showQuitDialog(score);
            return true;
        }
        return false;
    }
    //分享图片
    public void shareDigitResult(int score) {
        // The asset copy sits outside the try, so only share failures show the toast.
        saveAdImage();//准备广告图片
        try {
            shareDigit(score);
        }catch (Exception e){
            e.printStackTrace();
            showShortToast(getContext().getString(2131624078));
        }
    }
    @Override
    public void onDestroy() {
        // Releasing the pool and clearing the handler's queue keeps a pending message from playing
        // into a released pool.
        super.onDestroy();
        if (null != soundPool) {
            soundPool.release();
            soundPool = null;
        }
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
    public void showTip(){
        showLongToast(getContext().getString(2131624077));
    }
}
