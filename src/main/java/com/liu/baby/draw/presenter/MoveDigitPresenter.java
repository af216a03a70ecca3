/*
 * Runs a drag-to-match game with three cards per round. Three distinct table indices are drawn;
 * the cards go to draggable images in that order and to drop targets in shuffled order, and each
 * card has a pick sound and an answer sound. A drag is tracked from raw touch coordinates, and on
 * release the image is matched to the nearest target: a correct drop scores a point and hides the
 * image. When every image is hidden a cheer plays and a new round starts two seconds later. Sounds
 * load on background threads under the presenter's lock, which onDestroy also takes, and a null
 * handler marks the presenter as destroyed.
 */
package com.liu.baby.draw.presenter;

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

import com.liu.baby.draw.R;
import com.liu.baby.draw.animation.ImagePieceHolder;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.model.Bounds;
import com.liu.baby.draw.util.AssetCopier;
import com.liu.baby.draw.util.DisplayUtils;
import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.base.util.WeChatShare;

import java.util.ArrayList;
import java.util.List;

import analytics.core.event.Analytics;

public class MoveDigitPresenter extends BasePresenter<ImagePieceHolder> {
    /**
     * Sample ids of the effect sounds. They stay -1 until loadEffectSounds has run, and every play
     * and stop checks for -1.
     */
    private int praiseSoundId = -1;
    private int wrongSoundId = -1;
    private int cheerSoundId = -1;
    private int failSoundId = -1;
    /**
     * Stream ids of the last praise and miss sounds, kept so that a pick or an answer can cut them
     * off.
     */
    private int praiseStreamId;
    private int failStreamId;
    /**
     * Table indices of this round's three cards, kept distinct by pickRandomTargets.
     */
    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;
    /**
     * cards is in image order. choices holds the same Bounds objects in target order, which lets a
     * match be tested by reference.
     */
    private List<Bounds> cards;
    private List<Bounds> choices;
    /**
     * Sample ids in step with cards (pick sounds, from top) and with choices (answer sounds, from
     * bottom).
     */
    private List<Integer> itemSoundIds;
    private List<Integer> answerSoundIds;
    private SoundPool soundPool;
    private float lastX;
    private float lastY;
    /**
     * Correct drops so far; isGameWon ends the game once this passes 9.
     */
    private int score = 0;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 follows sound loading and message 1 follows a completed round.
            switch (msg.what) {
                case 0:
                    hideProgress();
                    playPraiseSound();
                    break;
                case 1:
                    startRound();
                    break;
            }
        }
    };

    private void stopPraiseSound() {
        if (soundPool != null && praiseSoundId != -1) {
            soundPool.stop(praiseStreamId);
        }
    }

    private void stopFailSound() {
        if (soundPool != null && failSoundId != -1) {
            soundPool.stop(failStreamId);
        }
    }

    private void copyAdImage() {
        AssetCopier.copyAsset(getContext(), "ad.jpg", AssetCopier.getExternalPath(getContext()) + "/BabyDraw/ad/" + "ad.jpg");
    }

    /**
     * Bounds is used here to hold four resource ids for card i. left and right take color table
     * entries for the view, top is the pick sound and bottom is the answer sound loaded in
     * loadItemSounds.
     */
    private void addItem(int i) {
        Bounds item = new Bounds();
        item.left = DrawResourceTables.colorIdsA[i];
        item.top = DrawResourceTables.cardIdsE[i];
        item.right = DrawResourceTables.colorIdsB[i];
        item.bottom = DrawResourceTables.cardIdsF[i];
        cards.add(item);
    }

    private void recordTouch(MotionEvent event) {
        lastX = event.getRawX();
        lastY = event.getRawY();
    }

    private void onItemReleased(View item) {
        Analytics.onEvent(getContext(), "move_digit_one_action");
        List<Integer> distances = computeDistances(item);
        // The comparison is strict, so on a tie the lowest target index wins.
        int minimum = distances.get(0);
        int nearestIndex = 0;
        for (int i = 0; i < distances.size(); i++) {
            if (distances.get(i) < minimum) {
                minimum = distances.get(i);
                nearestIndex = i;
            }
        }
        // Dropped close enough to one of the targets
        if (minimum <= 4900) {
            List<ImageView> items = getView().getImages();
            // If the released view is not found among the images, index 0 is used.
            int itemIndex = 0;
            for (int i = 0; i < items.size(); i++) {
                if (item.getId() == items.get(i).getId()) {
                    itemIndex = i;
                    break;
                }
            }
            // Reference comparison works because choices holds the very objects stored in cards.
            if (cards.get(itemIndex) == choices.get(nearestIndex)) {
                score += 1;
                restorePosition(item);
                item.setVisibility(View.GONE);
                getView().select(nearestIndex);
                getView().setItem(nearestIndex, choices.get(nearestIndex));
                // Until every image is hidden, only the answer sound plays. The last match plays
                // the cheer and queues message 1 to start a new round after 2 s.
                if (!isAllMatched()) {
                    playAnswerSound(nearestIndex);
                    return;
                }
                playCheerSound();
                handler.sendEmptyMessageDelayed(1, 2000);
            } else {
                restorePosition(item);
                playMissSound();
            }
        } else {
            restorePosition(item);
            playWrongSound();
        }
    }

    private void moveView(View view, float deltaX, float deltaY) {
        view.setX(view.getX() + deltaX);
        view.setY(view.getY() + deltaY);
    }

    // Maps the score to a displayed percentage between 0.8 and 99.8
    private String formatPercent(int score) {
        String percent = "58.8";
        if (score < 1) {
            percent = "0.8";
        } else if (score > 99) {
            percent = "99.8";
        } else {
            // Example: score 10 gives 8.8, then 58.8. Score 60 gives 52.8, which is kept. Score 56
            // gives 49.28, then 99.28, shown as 99.3.
            float computed = score * 0.88f;
            if (computed < 50f) {
                computed = 50f + computed;
            }
            if (computed < 0.8f) {
                computed = 0.8f;
            } else if (computed > 99.8f) {
                computed = 99.8f;
            }
            try {
                // Formats with one decimal in the default locale; if formatting throws, the
                // fallback 58.8 is returned.
                percent = String.format("%.1f", computed);
            } catch (Exception e) {
                e.printStackTrace();
                percent = "58.8";
            }
        }
        return percent;
    }

    /**
     * Measures from the dragged view's top-left corner to each target's top-left corner and passes
     * the squared pixel distance through pxToDp. The list follows target order, in step with
     * choices.
     */
    private List<Integer> computeDistances(View item) {
        List<Integer> distances = new ArrayList<>();
        List<ImageView> thumbnails = getView().getThumbnails();
        float originX = item.getX();
        float originY = item.getY();
        for (View thumbnail : thumbnails) {
            float dx = (thumbnail.getX() - originX);
            float dy = (thumbnail.getY() - originY);
            distances.add(DisplayUtils.pxToDp(dx * dx + dy * dy));
        }
        return distances;
    }

    private void saveStartPosition(View item, MotionEvent event) {
        String tag = (String) item.getTag();
        // The home position is stored as an X_Y tag only on the first touch, so later drags return
        // to where the view started rather than to its last drop.
        if (TextUtils.isEmpty(tag)) {
            String position = item.getX() + "_" + item.getY();
            item.setTag(position);
        }
    }

    private String buildScoreMessage(int score) {
        String percent = formatPercent(score);
        return getContext().getString(R.string.exceed_you) + score + getContext().getString(R.string.points_on) +
                getContext().getString(R.string.similar_percent) + percent + getContext().getString(R.string.percent_end);
    }

    /**
     * Cuts off the praise and miss sounds, then plays the pick sound at the touched image's index
     * in cards order.
     */
    private void playPickSound(View item) {
        stopPraiseSound();
        stopFailSound();
        List<ImageView> items = getView().getImages();
        int itemIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (item.getId() == items.get(i).getId()) {
                itemIndex = i;
                break;
            }
        }
        int itemId = -1;
        if (itemSoundIds != null && itemSoundIds.size() > itemIndex) {
            itemId = itemSoundIds.get(itemIndex);
        }
        if (soundPool != null && itemId != -1) {
            soundPool.play(itemId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    private String buildShareMessage(int score) {
        String percent = formatPercent(score);
        return getContext().getString(R.string.share_content) + score + getContext().getString(R.string.points_on) +
                getContext().getString(R.string.similar_percent) + percent + getContext().getString(R.string.thanks_end);
    }

    /**
     * Parses the X_Y tag written by saveStartPosition, so it relies on a DOWN event having come
     * first for this view.
     */
    private void restorePosition(View item) {
        String tag = (String) item.getTag();
        String[] pieces = tag.split("_");
        float originX = Float.parseFloat(pieces[0]);
        float originY = Float.parseFloat(pieces[1]);
        item.setX(originX);
        item.setY(originY);
    }

    /**
     * index is a target position, and answerSoundIds follows choices order, so the sound belongs
     * to the card shown at that target.
     */
    private void playAnswerSound(int index) {
        stopPraiseSound();
        stopFailSound();
        int answerId = -1;
        if (answerSoundIds != null && answerSoundIds.size() > index) {
            answerId = answerSoundIds.get(index);
        }
        if (soundPool != null && answerId != -1) {
            soundPool.play(answerId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    // Puts the three cards into the choices in a random order
    private void shuffleChoices() {
        if (choices == null) {
            choices = new ArrayList<>();
        }
        choices.clear();
        // indexA picks the first card and flag orders the other two, which covers all six orders;
        // each card lands in choices exactly once.
        int indexA = (int) (Math.random() * 3);
        int flag = (int) (Math.random() * 2);
        int indexB = 0;
        int indexC = 0;
        switch (indexA) {
            case 0:
                indexB = flag == 0 ? 1 : 2;
                indexC = flag == 0 ? 2 : 1;
                break;
            case 1:
                indexB = flag == 0 ? 0 : 2;
                indexC = flag == 0 ? 2 : 0;
                break;
            case 2:
                indexB = flag == 0 ? 0 : 1;
                indexC = flag == 0 ? 1 : 0;
                break;
        }
        choices.add(cards.get(indexA));
        choices.add(cards.get(indexB));
        choices.add(cards.get(indexC));
    }

    private void buildItems() {
        if (cards == null) {
            cards = new ArrayList<>();
        }
        cards.clear();
        addItem(firstIndex);
        addItem(secondIndex);
        addItem(thirdIndex);
    }

    private void requestPermissionThenShare() {
        // Checks only the first permission. If it is granted the share goes ahead; otherwise both
        // permissions are requested with request code 0 and nothing is shared in this call.
        int check = ContextCompat.checkSelfPermission(getContext(), storagePermissions[0]);
        if (check == PackageManager.PERMISSION_GRANTED) {
            saveAndShare();
        } else {
            ActivityCompat.requestPermissions((Activity) getContext(), storagePermissions, 0);
        }
    }

    // Picks three distinct card indices
    private void pickRandomTargets() {
        // Redraws until each index differs from those drawn before it. cardIdsE needs at least
        // three entries or the loops never end, and the tables that addItem reads must be at least
        // as long.
        firstIndex = (int) (Math.random() * DrawResourceTables.cardIdsE.length);
        secondIndex = (int) (Math.random() * DrawResourceTables.cardIdsE.length);
        while (secondIndex == firstIndex) {
            secondIndex = (int) (Math.random() * DrawResourceTables.cardIdsE.length);
        }
        thirdIndex = (int) (Math.random() * DrawResourceTables.cardIdsE.length);
        while (thirdIndex == secondIndex || thirdIndex == firstIndex) {
            thirdIndex = (int) (Math.random() * DrawResourceTables.cardIdsE.length);
        }
    }

    private void shareScore() {
        Analytics.onEvent(getContext(), "move_digit_share");
        WeChatShare.getInstance().shareText(getContext(), buildShareMessage(score));
    }

    /**
     * Unloads the previous round's samples and loads the new ones. soundPool must already exist,
     * so loadSoundsAsync has to run before any startRound.
     */
    private void loadItemSounds() {
        if (answerSoundIds == null) {
            answerSoundIds = new ArrayList<>();
        }
        // The last round's samples are unloaded before this round's are loaded.
        for (int id : answerSoundIds) soundPool.unload(id);
        answerSoundIds.clear();
        // Loaded in choices order so that answerSoundIds lines up with target positions.
        for (Bounds choice : choices) {
            answerSoundIds.add(soundPool.load(getContext(), choice.bottom, 1));
        }
        if (itemSoundIds == null) {
            itemSoundIds = new ArrayList<>();
        }
        for (int id : itemSoundIds) soundPool.unload(id);
        itemSoundIds.clear();
        for (Bounds card : cards) {
            itemSoundIds.add(soundPool.load(getContext(), card.top, 1));
        }
    }

    private void loadEffectSounds() {
        praiseSoundId = soundPool.load(getContext(), R.raw.ex_order, 1);
        wrongSoundId = soundPool.load(getContext(), R.raw.effect_wrong, 1);
        cheerSoundId = soundPool.load(getContext(), R.raw.effect_cheer, 1);
        failSoundId = soundPool.load(getContext(), R.raw.effect_fail, 1);
    }

    private void loadSoundsAsync() {
        showProgress(getContext().getString(R.string.loading_resources), false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Ten streams on stream type 3 (AudioManager.STREAM_MUSIC). This pool replaces the
                // field that startRound later reuses.
                // onDestroy waits for loading under way; once it has run, nothing is loaded.
                synchronized (MoveDigitPresenter.this) {
                    if (handler == null) return;
                    soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
                    loadEffectSounds();
                    loadItemSounds();
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    /**
     * The round counts as complete when no image is VISIBLE; matched images are set to GONE.
     */
    private boolean isAllMatched() {
        boolean complete = true;
        List<ImageView> items = getView().getImages();
        for (ImageView item : items) {
            if (item.getVisibility() == View.VISIBLE) {
                complete = false;
                break;
            }
        }
        return complete;
    }

    private void playWrongSound() {
        if (soundPool != null && wrongSoundId != -1) {
            soundPool.play(wrongSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    private void playPraiseSound() {
        if (soundPool != null && praiseSoundId != -1) {
            praiseStreamId = soundPool.play(praiseSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    private void playCheerSound() {
        if (soundPool != null && cheerSoundId != -1) {
            soundPool.play(cheerSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    private void playMissSound() {
        stopFailSound();
        stopPraiseSound();
        if (soundPool != null && failSoundId != -1) {
            failStreamId = soundPool.play(failSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    /**
     * Reuses the existing pool and reloads only the card sounds; startRound calls this between
     * rounds.
     */
    private void loadSoundsInBackground() {
        showProgress(getContext().getString(R.string.loading_resources), false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (MoveDigitPresenter.this) {
                    if (handler == null) return;
                    loadItemSounds();
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    private void startRound() {
        // Clears the view, then picks targets, builds cards, shuffles choices, updates the view
        // and loads sounds. Each step depends on the one before it.
        getView().clear();
        pickRandomTargets();
        buildItems();
        shuffleChoices();
        getView().updateItems(cards, choices);
        loadSoundsInBackground();
    }

    private void showScoreDialog() {
        String message = buildScoreMessage(this.score);
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(getContext().getString(R.string.share), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissionThenShare();
                    }
                })
                .setNegativeButton(getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Analytics.onEvent(getContext(), "move_digit_quit");
                        ((Activity) getContext()).finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Index 0 is the permission checked before sharing.
     */
    public static final String[] storagePermissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    /**
     * Raw screen coordinates are used for the drag because the view moves under the finger, which
     * would shift view-relative ones. Each MOVE shifts the view by the change since the previous
     * event, then records the new point.
     */
    public void onTouch(View item, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                onItemReleased(item);
                break;
            case MotionEvent.ACTION_DOWN:
                playPickSound(item);
                recordTouch(event);
                saveStartPosition(item, event);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getRawX() - lastX;
                float moveY = event.getRawY() - lastY;
                moveView(item, moveX, moveY);
                recordTouch(event);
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
        // Clearing the handler cancels a pending round start, and the loader threads check for
        // that null before touching the pool.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Starts the game. Unlike startRound it does not clear the view, and it builds a new pool with
     * the effect sounds through loadSoundsAsync.
     */
    public void restartGame() {
        pickRandomTargets();
        buildItems();
        shuffleChoices();
        getView().updateItems(cards, choices);
        loadSoundsAsync();
    }

    public boolean isGameWon() {
        // Shows the score dialog once score reaches 10; score is not reset here.
        if (score > 9) {
            showScoreDialog();
            return true;
        }
        return false;
    }

    public void showErrorMessage() {
        showLongToast(getContext().getString(R.string.animal_error));
    }

    public void saveAndShare() {
        copyAdImage();
        // Only failures while sharing are caught and shown as a toast; the ad image is copied
        // first, outside the try.
        try {
            shareScore();
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast(getContext().getString(R.string.share_failed));
        }
    }
}
