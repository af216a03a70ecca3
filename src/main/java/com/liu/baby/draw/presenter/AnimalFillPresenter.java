/*
 * Runs a matching round. Three distinct animal indexes become three LevelData items, and the same
 * objects, shuffled, become the options shown as thumbnails. The user drags an item image; on
 * release, checkAnswer finds the nearest thumbnail and, if it is close enough and holds the same
 * object, hides the image and reveals the option. Once every item image is hidden, handler message
 * 1 starts a new round 2 s later. Sounds load on worker threads synchronized on the presenter, and
 * message 0 then hides progress and plays the correct clip. After more than nine matches,
 * isGameOver shows a dialog offering to share a score message.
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.baby.draw.R;
import com.liu.baby.draw.animation.ImageListHolder;
import com.liu.baby.draw.model.LevelData;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.util.AssetCopier;
import com.liu.baby.draw.util.DisplayUtils;
import com.liu.base.resources.AnimalResources;
import com.liu.base.util.WeChatShare;
import a.c.a.b;

import java.util.ArrayList;
import java.util.List;

public class AnimalFillPresenter extends BasePresenter<ImageListHolder> {

    private int correctSoundId = -1;
    private int wrongSoundId = -1;
    private int retrySoundId = -1;
    private int completeSoundId = -1;
    /**
     * Stream of the last correct clip, stopped before option and retry clips play.
     */
    private int correctStreamId;
    private int retryStreamId;
    private SoundPool soundPool;
    /**
     * Per-option sample ids, in the same order as options, so an option index from checkAnswer
     * picks that option's clip.
     */
    private List<Integer> soundIds;

    /**
     * Items hold target, decoy A and decoy B in that order; options hold the same objects
     * shuffled, which is why matching compares references.
     */
    private List<LevelData> items;
    private List<LevelData> options;

    /**
     * Counts matches across rounds; startRound does not reset it.
     */
    private int correctCount = 0;
    private int targetIndex;
    private int decoyIndexA;
    private int decoyIndexB;

    /**
     * Raw pointer position at the last event, used for per-move deltas.
     */
    private float touchX, touchY;

    /**
     * checkPermissionAndSave tests only the first entry but requests both.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private void playCorrectSound() {
        if (soundPool != null && correctSoundId != -1) {
            correctStreamId = soundPool.play(correctSoundId, 1, 1, 1, 0, 1.0f);
        }
    }

    private void stopCorrectSound() {
        if (soundPool != null && correctSoundId != -1) {
            soundPool.stop(correctStreamId);
        }
    }

    private void playWrongSound() {
        if (soundPool != null && wrongSoundId != -1) {
            soundPool.play(wrongSoundId, 1, 1, 1, 0, 1.0f);
        }
    }

    private void playCompleteSound() {
        if (soundPool != null && completeSoundId != -1) {
            soundPool.play(completeSoundId, 1, 1, 1, 0, 1.0f);
        }
    }

    private void playRetrySound() {
        stopRetrySound();
        stopCorrectSound();
        if (soundPool != null && retrySoundId != -1) {
            retryStreamId = soundPool.play(retrySoundId, 1, 1, 1, 0, 1.0f);
        }
    }

    private void stopRetrySound() {
        if (soundPool != null && retrySoundId != -1) {
            soundPool.stop(retryStreamId);
        }
    }

    /**
     * An index past the loaded list, or a missing pool, plays nothing.
     */
    private void playOptionSound(int index) {
        stopCorrectSound();
        stopRetrySound();
        int soundId = -1;
        if (soundIds != null && soundIds.size() > index) {
            soundId = soundIds.get(index);
        }
        if (soundPool != null && soundId != -1) {
            soundPool.play(soundId, 1, 1, 1, 0, 1.0f);
        }
    }

    /**
     * Reads options, so pickOptions must run first; soundPool must already exist. Each option's
     * startIndex, filled by addItem from styleIdsA, is passed as the raw resource id to load.
     */
    private void loadSounds() {
        if (soundIds == null) {
            soundIds = new ArrayList<>();
        }
        // The last round's samples are unloaded before this round's are loaded.
        for (int id : soundIds) soundPool.unload(id);
        soundIds.clear();
        for (LevelData data : options) {
            int id = soundPool.load(getContext(), data.startIndex, 1);
            soundIds.add(id);
        }
    }

    /**
     * Loads the four feedback clips into the pool just created.
     */
    private void loadSoundIds() {
        correctSoundId = soundPool.load(getContext(), R.raw.correct, 1);
        wrongSoundId = soundPool.load(getContext(), R.raw.completed, 1);
        completeSoundId = soundPool.load(getContext(), R.raw.perfect, 1);
        retrySoundId = soundPool.load(getContext(), R.raw.redo, 1);
    }

    /**
     * First round only: creates the pool and loads both the feedback and option clips, then sends
     * message 0 after 1000 ms.
     */
    private void loadSoundsInBackground() {
        showProgress(getContext().getString(R.string.loading), false);
        new Thread(new Runnable() {

            @Override
            public void run() {
                // onDestroy waits for loading under way; once it has run, nothing is loaded.
                synchronized (AnimalFillPresenter.this) {
                    if (handler == null) return;
                    soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
                    loadSoundIds();
                    loadSounds();
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }).start();
    }

    /**
     * Later rounds reuse the pool and reload only the option clips, sending message 0 at once.
     */
    private void loadSoundsAndNotify() {
        showProgress(getContext().getString(R.string.loading), false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (AnimalFillPresenter.this) {
                    if (handler == null) return;
                    loadSounds();
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    /**
     * True when no item image is VISIBLE; matched ones are set GONE. An empty list also gives
     * true.
     */
    private boolean allFound() {
        for (ImageView img : getView().getImages()) {
            if (img.getVisibility() == (View.VISIBLE)) {
                return false;
            }
        }
        return true;
    }


    private void checkPermissionAndSave() {
        if (ContextCompat.checkSelfPermission(getContext(), PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            saveAnimal();
        } else {
            // Requests both permissions with request code 0.
            ActivityCompat.requestPermissions((Activity) getContext(), PERMISSIONS, 0);
        }
    }

    /**
     * Below 1 gives "0.8" and above 99 gives "99.8"; otherwise count times 0.88, raised by 50 when
     * under 50. E.g. 10 gives 8.8, then 58.8, so "58.8"; 60 gives 52.8 unchanged. It is formatted
     * to one decimal in the default locale.
     */
    private String formatPercent(int count) {
        if (count < 1) {
            return "0.8";
        }
        if (count > 99) {
            return "99.8";
        }
        float percent = ((float) count) * 0.88f;
        if (percent < 50) {
            percent += 50;
        }
        float percentSafe;
        if (percent < 0.8f) {
            percentSafe = 0.8f;
        } else if (percent > 99.8f) {
            percentSafe = 99.8f;
        } else {
            percentSafe = percent;
        }
        try {
            return String.format("%.1f", percentSafe);
        } catch (Exception e) {
            e.printStackTrace();
            return "58.8";
        }
    }

    /**
     * Joins the resource strings around the count and the percent from formatPercent.
     */
    private String buildCorrectMessage(int count) {
        String percent = formatPercent(count);
        return getContext().getString(R.string.correct_top) + count + getContext().getString(R.string.correct_middle) +
                getContext().getString(R.string.winning_rate) + percent + getContext().getString(R.string.correct_bottom);
    }

    private String buildWrongMessage(int count) {
        String percent = formatPercent(count);
        return getContext().getString(R.string.wrong_top) + count + getContext().getString(R.string.correct_middle) +
                getContext().getString(R.string.winning_rate) + percent + getContext().getString(R.string.wrong_bottom);
    }

    private void moveView(View target, float dx, float dy) {
        target.setX(target.getX() + dx);
        target.setY(target.getY() + dy);
    }

    /**
     * Ties keep the lower thumbnail index, since only a strictly smaller distance replaces the
     * current best.
     */
    private void checkAnswer(View child) {
        b.a(getContext(), "animal_fill_one_action");
        List<Integer> distances = computeDistances(child);
        int minimalIndex = 0;
        int minimal = distances.get(minimalIndex);
        for (int i = 0; i < distances.size(); i++) {
            if (distances.get(i) < minimal) {
                minimal = distances.get(i);
                minimalIndex = i;
            }
        }
        // 距离在70以内，才算
        if (minimal <= 70 * 70) {
            // Found by matching view ids; stays 0 if no image matches.
            int draggedIndex = 0;
            List<ImageView> imgs = getView().getImages();
            for (int i = 0; i < imgs.size(); i++) {
                if (child.getId() == imgs.get(i).getId()) {
                    draggedIndex = i;
                    break;
                }
            }
            // Reference equality works because options hold the very objects in items.
            if (items.get(draggedIndex) == options.get(minimalIndex)) {
                correctCount++;
                restoreViewPosition(child);
                child.setVisibility(View.GONE);
                getView().select(minimalIndex);
                getView().setItem(minimalIndex, options.get(minimalIndex));
                // After the last match, the complete clip plays and message 1 starts the next
                // round 2 s later; otherwise the matched option's clip plays.
                if (allFound()) {
                    playCompleteSound();
                    handler.sendEmptyMessageDelayed(1, 2000);
                } else {
                    playOptionSound(minimalIndex);
                }
            } else {
                // Near a thumbnail but the wrong one: snap back and play the retry clip.
                restoreViewPosition(child);
                playRetrySound();
            }
        } else {
            // Too far from every thumbnail: snap back and play the other feedback clip.
            restoreViewPosition(child);
            playWrongSound();
        }
    }

    /**
     * Parses the "x_y" tag that saveStartPosition wrote on the first press; e.g. "120.0_340.5"
     * restores x 120 and y 340.5.
     */
    private void restoreViewPosition(View child) {
        String pos = (String) child.getTag();
        String[] parts = pos.split("_");
        float x = Float.parseFloat(parts[0]);
        float y = Float.parseFloat(parts[1]);
        child.setX(x);
        child.setY(y);
    }

    /**
     * One entry per thumbnail, in getThumbnails order, comparing top-left corners; e.g. gaps of 30
     * and 40 px give 2500 before conversion.
     */
    private List<Integer> computeDistances(View child) {
        List<Integer> distances = new ArrayList<>();

        float childX = child.getX();
        float childY = child.getY();
        for (ImageView img : getView().getThumbnails()) {
            float imageX = img.getX();
            float imageY = img.getY();
            float disX = imageX - childX;
            float disY = imageY - childY;
            distances.add(DisplayUtils.pxToDp(disX * disX + disY * disY));
        }
        return distances;
    }

    private void saveStartPosition(View child, MotionEvent event) {
        String pos = (String) child.getTag();
        // Written only while empty, so the home position stays where the view was first pressed.
        if (TextUtils.isEmpty(pos)) {
            child.setTag(child.getX() + "_" + child.getY());
        }
    }

    private void recordTouch(MotionEvent event) {
        touchX = event.getRawX();
        touchY = event.getRawY();

    }

    /**
     * Clears the view, picks a fresh round and reloads only the option clips.
     */
    private void startRound() {
        getView().clear();
        pickTargets();
        pickItems();
        pickOptions();
        getView().updateItems(items, options);
        loadSoundsAndNotify();
    }

    // 随机打乱三个选项的顺序
    private void pickOptions() {
        if (options == null) {
            options = new ArrayList<>();
        }
        options.clear();
        // indexA is any of the three; indexB picks one of the two left and indexC takes the last,
        // so all six orders are equally likely. E.g. A = 1 with B drawn as 1 gives B = 2, C = 0,
        // which is the order 1, 2, 0.
        int indexA = (int) (Math.random() * 3);
        int indexB = (int) (Math.random() * 2);
        int indexC = 0;
        switch (indexA) {
            case 0:
                if (indexB == 0) {
                    indexB = 1;
                    indexC = 2;
                } else {
                    indexB = 2;
                    indexC = 1;
                }
                break;
            case 1:
                if (indexB == 0) {
                    indexB = 0;
                    indexC = 2;
                } else {
                    indexB = 2;
                    indexC = 0;
                }
                break;
            case 2:
                if (indexB == 0) {
                    indexB = 0;
                    indexC = 1;
                } else {
                    indexB = 1;
                    indexC = 0;
                }
                break;
        }

        options.add(items.get(indexA));
        options.add(items.get(indexB));
        options.add(items.get(indexC));
    }

    /**
     * Item 0 is always the target.
     */
    private void pickItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        addItem(targetIndex);
        addItem(decoyIndexA);
        addItem(decoyIndexB);
    }

    /**
     * The index must be valid in all five tables read here.
     */
    private void addItem(int index) {
        LevelData item = new LevelData();
        item.points = new ArrayList<>();
        item.points.add(DrawResourceTables.evenImageIds[index]);
        item.points.add(DrawResourceTables.oddImageIds[index]);
        item.startIndex = DrawResourceTables.styleIdsA[index];
        item.endIndex = DrawResourceTables.layoutIdsA[index];
        item.name = (AnimalResources.animalNames[index]);
        items.add(item);
    }

    // 概率比较均衡
    private void pickTargets() {
        // Redraws until all three indexes differ; styleIdsA needs at least three entries or these
        // loops cannot finish, and the other tables need at least its length.
        targetIndex = (int) (Math.random() * DrawResourceTables.styleIdsA.length);
        decoyIndexA = (int) (Math.random() * DrawResourceTables.styleIdsA.length);
        while (decoyIndexA == targetIndex) {
            decoyIndexA = (int) (Math.random() * DrawResourceTables.styleIdsA.length);
        }
        decoyIndexB = (int) (Math.random() * DrawResourceTables.styleIdsA.length);
        while (decoyIndexB == decoyIndexA || decoyIndexB == targetIndex) {
            decoyIndexB = (int) (Math.random() * DrawResourceTables.styleIdsA.length);
        }
    }

    public void saveAnimal() {
        // The asset copy sits outside the try; only a failure while sharing shows the toast.
        cacheAdImage();
        try {
            shareAnimal();
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast(getContext().getString(R.string.share_failed));
        }
    }

    private void cacheAdImage() {
        AssetCopier.copyAsset(getContext(), "ad.jpg", AssetCopier.getExternalPath(getContext()) + "/BabyDraw/ad/ad.jpg");
    }

    private void shareAnimal() {
        b.a(getContext(), "share_animal_fill");
        WeChatShare.getInstance().shareText(getContext(), buildCorrectMessage(correctCount));
    }


    /**
     * Message 0 follows sound loading; message 1 comes from checkAnswer after the last match of a
     * round.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                hideProgress();
                playCorrectSound();
            } else if (msg.what == 1) {
                startRound();
            }
        }
    };

    /**
     * First round: unlike startRound, it does not clear the view, and it creates the sound pool.
     */
    public void startGame() {
        pickTargets();
        pickItems();
        pickOptions();
        getView().updateItems(items, options);
        loadSoundsInBackground();
    }

    /**
     * True once correctCount reaches 10; the dialog is shown again on every call that returns
     * true.
     */
    public boolean isGameOver() {
        if (correctCount > 9) {
            showCompleteDialog();
            return true;
        }
        return false;
    }

    /**
     * Save goes through the permission check; exit finishes the activity, which assumes
     * getContext() is an Activity.
     */
    private void showCompleteDialog() {
        String message = buildCorrectMessage(correctCount);
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(getContext().getString(R.string.save), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkPermissionAndSave();
                    }
                })
                .setNegativeButton(getContext().getString(R.string.exit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        b.a(getContext(), "quit_animal_fill");
                        ((Activity) getContext()).finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Down records the anchor and the home position; each move shifts the view by the delta since
     * the last event, then re-anchors. E.g. a press at raw x 100 and a move to 130 shift the view
     * 30 and set the anchor to 130. Up judges the drop.
     */
    public void handleTouch(View child, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordTouch(event);
                saveStartPosition(child, event);
                break;
            case MotionEvent.ACTION_MOVE:
                moveView(child, event.getRawX() - touchX, event.getRawY() - touchY);
                recordTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                checkAnswer(child);
                break;
        }
    }

    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void showPermissionRefused() {
        showLongToast(getContext().getString(R.string.not_done));
    }
}
