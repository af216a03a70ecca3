/*
 * Runs a drag-to-match game in rounds: each round shows three picture tiles and three answer
 * thumbnails built from the same three pairs, each list in its own random order, and the child
 * drags a tile onto its partner. onTouch drives a drag by moving the view by the raw-coordinate
 * change; on release the tile is compared with the nearest thumbnail if it is close enough. A
 * match hides the tile and marks the answer, and when no tile is visible a completion sound plays
 * and the handler starts a new round two seconds later. startGame builds the first round and then
 * loads sounds on a background thread, which shares the presenter lock with onDestroy.
 */
package com.liu.baby.draw.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.base.util.WeChatShare;
import com.liu.baby.draw.animation.ImageGridHolder;
import com.liu.baby.draw.data.ResourceTables;
import com.liu.baby.draw.model.Point2;
import com.liu.baby.draw.util.AssetCopier;
import com.liu.baby.draw.util.DisplayUtils;
import analytics.core.event.Analytics;

import java.util.ArrayList;
import java.util.List;

public class GraphFillPresenter extends BasePresenter<ImageGridHolder> {
    /**
     * Only the first entry is checked before sharing; both are requested together when it is
     * missing.
     */
    public static final String[] PERMISSIONS = new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Created on the loading thread; the play and stop helpers check it for null because touches
     * can arrive before loading finishes or after onDestroy releases it.
     */
    private SoundPool soundPool;
    private int soundCorrect = -1;// 加载完成和每轮开始时的声音
    private int soundMissed = -1;// 拖拽没找到目标声音
    private int soundWrong = -1;// 拖拽找到目标但是错误配对了
    private int soundComplete = -1; // 全部配对完成
    /**
     * Stream IDs returned by play, kept so the start cue and the wrong-pair sound can be stopped
     * before another answer sound plays.
     */
    private int streamCorrect;
    private int streamWrong;

    /**
     * The code reads tiles by a view's index in getImages and answers by a view's index in
     * getThumbnails; both lists hold the same three pairs, each in its own shuffled order.
     */
    private List<Point2> tiles;
    private List<Point2> answers;
    /**
     * Four tile sounds in load order; a pair's y field (a group number from 0 to 3) indexes this
     * list.
     */
    private List<Integer> soundIds;
    private int matchCount = 0;// 完成的配对个数
    /**
     * Last raw screen position seen during a drag; raw coordinates keep the change independent of
     * the view being moved.
     */
    private float touchX,touchY;
    /**
     * Message 0 ends loading and plays the start cue; message 1 starts the next round. onDestroy
     * clears its queue and sets the field to null.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    hideProgress();
                    playCorrectSound();
                    break;
                case 1:
                    startNextRound();
                    break;
            }
        }
    };
    /**
     * Turns a match count into a percentage string: counts below 1 give 0.8 and counts above 99
     * give 99.8; otherwise the result is count times 0.88, raised by 50 when under 50, to one
     * decimal. For 10 matches 8.8 becomes 58.8; for 60 it stays 52.8; for 99 it is 87.1.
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
        // Fallback text returned if formatting throws.
        String s = "58.8";
        try {
            s = String.format("%.1f",f);
        }catch (Exception e){
            e.printStackTrace();
        }
        return s;
    }
    // 押下拖拽滑动记录
    private void recordTouch(MotionEvent event){
        touchX = event.getRawX();
        touchY = event.getRawY();
    }

    // 松开手的处理逻辑
    private void onTileReleased(View v){
        Analytics.onEvent(getContext(), "graph_fill_one_action");
        // 计算松手位置到各个答案的距离，取最近的一个
        List<Integer> distance = collectDistances(v);
        int minIndex = 0;
        // Starts from the first entry, which needs at least one thumbnail, since get(0) throws on
        // an empty list.
        int min = distance.get(0);
        for (int i = 0; i < distance.size(); ++i){
            if (distance.get(i) < min){
                min = distance.get(i);
                minIndex = i;
            }
        }
        // The threshold is compared with the converted squared value from collectDistances, not
        // with a plain distance.
        if (min <= 4900){// 距离足够近才算放到了答案上
            // 判断是到底答对了还是答错了
            List<ImageView> images = getView().getImages();
            // Falls back to index 0 if no image shares the dragged view's id.
            int from = 0;
            for (int i = 0; i < images.size(); ++i){
                if (v.getId() == images.get(i).getId()){
                    from = i;
                    break;
                }
            }
            Point2 src = tiles.get(from);
            Point2 dest = answers.get(minIndex);
            // The tile and the nearest answer match when their x fields agree; both lists come
            // from the same three pairs.
            if(src.x == dest.x){
                // Counts matches across all rounds; startNextRound does not reset it, and
                // handleBackPress and the dialogs read it.
                matchCount++;
                // 恢复初始位置
                restorePosition(v);
                // 答对了
                v.setVisibility(View.GONE);
                // 标记对应的答案
                getView().select(minIndex);
                // Matched tiles are set GONE, so this turns true once every tile of the round is
                // matched; it is checked only after the hide above.
                if (isAllHidden()){
                    playCompleteSound();
                    // Message 1 runs startNextRound two seconds after the completion sound starts.
                    handler.sendEmptyMessageDelayed(1,2000);// 延迟一会儿开始下一轮
                }else {
                    // Otherwise the matched answer's own sound plays, which first stops the start
                    // cue and the wrong sound.
                    playAnswerSound(minIndex);
                }
            }else { // 答案错了
                // 恢复初始位置
                restorePosition(v);
                playWrongSound();
            }
        }else { // 反馈离答案较远的情况
            // 恢复初始位置
            restorePosition(v);
            playMissSound();
        }
    }
    /**
     * Finds the pressed view's position in getImages, defaulting to 0, then plays the sound that
     * the tile's y field selects in soundIds.
     */
    private void playTileSound(View v){
        List<ImageView> images = getView().getImages();
        int index = 0;
        for (int i = 0; i < images.size(); ++i){
            if (v.getId() == images.get(i).getId()){
                index = i;
                break;
            }
        }
        //这个y值是声音列表的索引
        int sound_idx = tiles.get(index).y;
        int soundId = soundIds.get(sound_idx);
        if (null != soundPool) {
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }
    // 记录初始位置
    private void saveOriginalPosition(View v,MotionEvent event){
        // The tag is written only while empty, so later presses keep the first layout position as
        // x_y, which restorePosition parses back.
        if (TextUtils.isEmpty((String) v.getTag())) {
            String tag = "" + v.getX() + "_" + v.getY();
            v.setTag(tag);
        }
    }
    // 拖拽移动
    private void moveView(View v,float dx,float dy){
        v.setX(v.getX() + dx);
        v.setY(v.getY() + dy);
    }
    // 动态计算图片间的距离
    private List<Integer> collectDistances(View from){
        List<Integer> ds = new ArrayList<>();
        float x = from.getX();
        float y = from.getY();
        List<ImageView> list = getView().getThumbnails();
        for (View target : list){
            float des_x = target.getX();
            float des_y = target.getY();
            float dx = des_x - x;
            float dy = des_y - y;
            int distance = DisplayUtils.pxToDp((dx*dx+dy*dy));
            ds.add(distance);
        }
        return ds;
    }
    // 坐标还原
    private void restorePosition(View v){
        // Relies on the x_y tag written on ACTION_DOWN; every release path calls this, so even a
        // matched tile is moved back before it is hidden.
        String[] split = ((String) v.getTag()).split("_");
        float x2 = Float.parseFloat(split[0]);
        float y2 = Float.parseFloat(split[1]);
        v.setX(x2);
        v.setY(y2);
    }
    /**
     * Builds the back-press dialog text from resource strings around the match count and its
     * formatRate percentage.
     */
    private String buildProgressMessage(int score){
        String rate = formatRate(score);
        String message = getContext().getString(2131623993) + score
                + getContext().getString(2131624124) + getContext().getString(2131624130) + rate;
        return message + getContext().getString(2131624116);
    }
    /**
     * Same layout as buildProgressMessage but with different leading and trailing strings; the
     * result is the shared text.
     */
    private String buildShareText(int score){
        String rate = formatRate(score);
        String message = getContext().getString(2131623998) + score
                + getContext().getString(2131624124) + getContext().getString(2131624130) + rate;
        return message + getContext().getString(2131624015);
    }
    /**
     * Stops the start cue and the wrong sound, then plays the sound of the answer at index through
     * its y field; an out-of-range index or a missing pool plays nothing.
     */
    private void playAnswerSound(int index){
        stopCorrectSound();
        stopWrongSound();
        int sound_id = -1;
        if (answers != null && answers.size() > index){
            // Holds the group number first, then the loaded sound ID it selects.
            sound_id = answers.get(index).y;
            sound_id = soundIds.get(sound_id);
        }
        if (null != soundPool && sound_id != -1){
            soundPool.play(sound_id,1,1,1,0,1);
        }
    }
    private void playCorrectSound(){
        if (null != soundPool && soundCorrect != -1){
            streamCorrect = soundPool.play(soundCorrect,1,1,1,0,1);
        }
    }
    private void playWrongSound(){
        stopWrongSound();
        stopCorrectSound();
        if (null != soundPool && soundWrong != -1){
            streamWrong = soundPool.play(soundWrong,1,1,1,0,1);
        }
    }
    /**
     * The miss sound's stream ID is not kept, so no stop call targets it.
     */
    private void playMissSound(){
        if (null != soundPool && soundMissed != -1){
            soundPool.play(soundMissed,1,1,1,0,1);
        }
    }
    private void stopCorrectSound(){
        if (null != soundPool && soundCorrect != -1){
            soundPool.stop(streamCorrect);
        }
    }
    private void stopWrongSound(){
        if (null != soundPool && soundWrong != -1){
            soundPool.stop(streamWrong);
        }
    }
    private void playCompleteSound(){
        if (null != soundPool && soundComplete != -1){
            soundPool.play(soundComplete,1,1,1,0,1);
        }
    }
    /**
     * Shown from handleBackPress; the positive button goes through the permission check, while the
     * negative button logs and finishes the hosting context, which must be an Activity.
     */
    private void showFinishDialog(){
        int total = matchCount;
        final String message = buildProgressMessage(total);
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(getContext().getString(2131624113), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkPermissionAndShare();
                    }
                })
                .setNegativeButton(getContext().getString(2131624095), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Analytics.onEvent(getContext(), "quit_graph_fill");
                        ((Activity)getContext()).finish();
                    }
                })
                .create()
                .show();
    }
    /**
     * Runs on message 1: clears the view, draws a fresh round into the same lists and passes them
     * to the view before the cue plays.
     */
    private void startNextRound(){
        getView().clear();
        createRound();
        getView().updateItems(tiles,answers);
        playCorrectSound();// 新一轮开始的提示音

    }
    // 触摸监听回调
    public void onTouch(View v, MotionEvent event){
        // A drag is one DOWN, any number of MOVE events, then UP; other actions are ignored.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                recordTouch(event);
                saveOriginalPosition(v,event);
                playTileSound(v);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves by the change since the previous event, then stores the new position so
                // the next MOVE uses it.
                moveView(v,event.getRawX() - touchX, event.getRawY() - touchY);
                recordTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                onTileReleased(v);
                break;
        }
    }
    // 是否已经全部点中消失了
    private boolean isAllHidden(){
        final List<ImageView> images = getView().getImages();
        for (ImageView i: images){
            if (i.getVisibility() == View.VISIBLE){
                return false;
            }
        }
        return true;
    }
    /**
     * Loaded IDs replace the -1 defaults; the play helpers skip any effect still at -1.
     */
    private void loadEffectSounds(){
        soundCorrect = soundPool.load(getContext(), 2131558403, 1);
        soundMissed = soundPool.load(getContext(), 2131558400, 1);
        soundComplete = soundPool.load(getContext(), 2131558402, 1);
        soundWrong = soundPool.load(getContext(), 2131558404, 1);
    }
    private void loadTileSounds(){
        // List order gives the group numbers 0 to 3 that createRound stores as y fields.
        soundIds = new ArrayList<>();
        soundIds.add(soundPool.load(getContext(), 2131558587, 1));
        soundIds.add(soundPool.load(getContext(), 2131558585, 1));
        soundIds.add(soundPool.load(getContext(), 2131558584, 1));
        soundIds.add(soundPool.load(getContext(), 2131558586, 1));
    }
    /**
     * Builds a round from three of four groups: index chooses the group left out, and each picked
     * image is paired with its group's number. For index 2 the first pair comes from SECOND_GROUP
     * with 1, the second from FIRST_GROUP with 0 and the third from FOURTH_GROUP with 3.
     */
    private void createRound(){
        if (tiles == null){
            tiles = new ArrayList<>();
        }
        if (answers== null){
            answers = new ArrayList<>();
        }
        // The lists are reused, so the view receives the same list objects each round.
        tiles.clear();
        answers.clear();
        // Math.random() is below 1, so this gives 0 to 3, and each array index below stays under
        // its group's length.
        int index = (int) (Math.random() * 4);
        int first = 0;
        int second = 0;
        int third = 0;
        int firstx = 1;
        int secondx = 2;
        int thirdx = 3;
        // 从三个不同的组里各随机选一张图片，并配上该组对应的声音索引
        switch (index){
            case 0:
                first = ResourceTables.SECOND_GROUP[(int)(Math.random()*ResourceTables.SECOND_GROUP.length)];
                second = ResourceTables.THIRD_GROUP[(int)(Math.random()*ResourceTables.THIRD_GROUP.length)];
                third = ResourceTables.FOURTH_GROUP[(int)(Math.random()*ResourceTables.FOURTH_GROUP.length)];
                firstx = 1;
                secondx = 2;
                thirdx = 3;
                break;
            case 1:
                first = ResourceTables.FIRST_GROUP[(int)(Math.random()*ResourceTables.FIRST_GROUP.length)];
                second = ResourceTables.THIRD_GROUP[(int)(Math.random()*ResourceTables.THIRD_GROUP.length)];
                third = ResourceTables.FOURTH_GROUP[(int)(Math.random()*ResourceTables.FOURTH_GROUP.length)];
                firstx = 0;
                secondx = 2;
                thirdx = 3;
                break;
            case 2:
                first = ResourceTables.SECOND_GROUP[(int)(Math.random()*ResourceTables.SECOND_GROUP.length)];
                second = ResourceTables.FIRST_GROUP[(int)(Math.random()*ResourceTables.FIRST_GROUP.length)];
                third = ResourceTables.FOURTH_GROUP[(int)(Math.random()*ResourceTables.FOURTH_GROUP.length)];
                firstx = 1;
                secondx = 0;
                thirdx = 3;
                break;
            case 3:
                first = ResourceTables.SECOND_GROUP[(int)(Math.random()*ResourceTables.SECOND_GROUP.length)];
                second = ResourceTables.FIRST_GROUP[(int)(Math.random()*ResourceTables.FIRST_GROUP.length)];
                third = ResourceTables.THIRD_GROUP[(int)(Math.random()*ResourceTables.THIRD_GROUP.length)];
                firstx = 1;
                secondx = 0;
                thirdx = 2;
                break;
        }
        int tileIndex = 0;
        List<Point2> pairs = new ArrayList<>();
        pairs.add(new Point2(first,firstx));
        pairs.add(new Point2(second,secondx));
        pairs.add(new Point2(third,thirdx));
        // Draws the three pairs into tiles without replacement; by the third draw pairs holds one
        // element, so index 0 is picked.
        tileIndex = (int)(Math.random()*pairs.size());
        tiles.add(pairs.get(tileIndex));
        pairs.remove(tileIndex);
        tileIndex = (int)(Math.random()*pairs.size());
        tiles.add(pairs.get(tileIndex));
        pairs.remove(tileIndex);
        tileIndex = (int)(Math.random()*pairs.size());
        tiles.add(pairs.get(tileIndex));
        // Rebuilt with new Point2 objects so that answers get an order independent of tiles.
        pairs.clear();
        pairs.add(new Point2(first,firstx));
        pairs.add(new Point2(second,secondx));
        pairs.add(new Point2(third,thirdx));
        tileIndex = (int)(Math.random()*pairs.size());
        answers.add(pairs.get(tileIndex));
        pairs.remove(tileIndex);
        tileIndex = (int)(Math.random()*pairs.size());
        answers.add(pairs.get(tileIndex));
        pairs.remove(tileIndex);
        tileIndex = (int)(Math.random()*pairs.size());
        answers.add(pairs.get(tileIndex));
    }
    /**
     * If the storage write permission is missing, requests both permissions with request code 0
     * and returns without sharing.
     */
    private void checkPermissionAndShare(){
        int perm = ContextCompat.checkSelfPermission(getContext(),PERMISSIONS[0]);
        if (perm == PackageManager.PERMISSION_GRANTED) {
            shareImage();
        } else { // request permissions
            ActivityCompat.requestPermissions((Activity) getContext(), PERMISSIONS, 0);
        }
    }
    /**
     * Logs the share and sends the text built from the current match count.
     */
    private void shareGraph(){
        Analytics.onEvent(getContext(), "share_graph_fill");
        final int score = matchCount;
        WeChatShare.getInstance().shareText(getContext(), buildShareText(score));
    }
    // 加载资源
    private void startLoading(){
        // The handler was created on the thread that built the presenter, so message 0 hides this
        // progress on that thread.
        showProgress(getContext().getString(2131624066),false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The pool allows up to 10 simultaneous streams on the music stream. Loading runs
                // on a separate thread, and message 0 hides the progress 1000 ms after the loads
                // are issued.
                // onDestroy waits for loading under way; once it has run, nothing is loaded.
                synchronized (GraphFillPresenter.this) {
                    if (handler == null) return;
                    soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
                    loadEffectSounds();
                    loadTileSounds();
                    handler.sendEmptyMessageDelayed(0,1000);
                }
            }
        }).start();
    }
    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        if (soundPool != null){
            soundPool.release();
            soundPool = null;
        }
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
    // 启动
    public void startGame(){
        // The first round is drawn and shown before any sound exists; the start cue plays only
        // when message 0 arrives.
        createRound();
        getView().updateItems(tiles,answers);
        startLoading();
    }
    //返回键，配对超过9个时需要点击确认
    public boolean handleBackPress(){
        // Ten or more matches show the dialog and return true to mark the back press as handled.
        if(matchCount > 9){
            showFinishDialog();
            return true;
        }
        return false;
    }
    public void showTip(){
        showLongToast(getContext().getString(2131624077));
    }
    /**
     * The asset copy runs outside the try, so only failures from the share show the toast.
     */
    public void shareImage(){
        saveAdImage();//准备广告图片
        try {
            shareGraph();
        }catch (Exception e){
            e.printStackTrace();
            showShortToast(getContext().getString(2131624078));
        }
    }
    private void saveAdImage(){
        // Copies the ad.jpg asset into BabyDraw/ad under the external path.
        String path = AssetCopier.getExternalPath(getContext())+"/BabyDraw/ad";
        String assetPath = "ad.jpg";
        String android_ad_image_path = path+"/ad.jpg";
        AssetCopier.copyAsset(getContext(),assetPath,android_ad_image_path);
    }
}
