/*
 * Runs a listening quiz: each round picks three different animals, plays the sound of one of them,
 * and scores the child's tap on the matching choice. initialize must run first to build the animal
 * list and load the fixed sounds. nextQuestion then picks the animals and the answer, and
 * playAnimalSound starts a timed sequence through the handler that plays the question prompt and
 * only then accepts answers. checkAnswer plays right or wrong feedback, moves the score by one and
 * starts an animation whose end calls nextQuestion, closing the loop. At ten points
 * finishIfScoreReached shows a dialog offering to share the result as text.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import analytics.core.event.Analytics;
import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.base.util.WeChatShare;
import com.liu.base.resources.AnimalResources;
import com.liu.baby.draw.R;
import com.liu.baby.draw.animation.MessageAnimator;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.model.LevelData;
import com.liu.baby.draw.util.AssetCopier;

import java.util.ArrayList;
import java.util.List;

public class TellApartAnimalPresenter extends BasePresenter<MessageAnimator> {
    /**
     * Only the first entry is checked; both are requested together.
     */
    public static final String[] STORAGE_PERMISSIONS = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private SoundPool soundPool;
    private int questionSoundId;
    /**
     * Stream of the question prompt, kept so checkAnswer can cut it off when the child answers.
     */
    private int questionStreamId;
    private int correctSoundId;
    private int wrongSoundId;
    private int animalSoundId;
    /**
     * 1, 2 or 3: which of the three shown animals is right, matching their order in showChoices.
     */
    private int answerNumber;

    /**
     * Built by initialize; entry i combines entry i of several resource tables, so those tables
     * must be at least as long as styleIdsA.
     */
    private List<LevelData> animals;

    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;
    /**
     * Gate for checkAnswer: false while a question is being set up or its feedback plays, and true
     * from 200 ms after the prompt starts.
     */
    private boolean answerable = false;

    /**
     * Goes up on a right answer and down on a wrong one, so it can fall below zero.
     */
    private int score = 0;

    /**
     * Message 0 plays the question prompt and schedules message 1, which opens answering 200 ms
     * later; with playAnimalSound's 1500 ms delay, taps count from about 1.7 s after the animal
     * sound starts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    handler.sendEmptyMessageDelayed(1, 200);
                    questionStreamId = soundPool.play(questionSoundId, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    answerable = true;
                    break;
            }
        }
    };

    private String formatPercent(int score) {
        String percent;
        // Fixed text for zero or negative scores and for scores above 99.
        if (score < 1) {
            percent = "0.8";
        } else if (score > 99) {
            percent = "99.8";
        }else {
            // Scaled, and lifted by 50 when below 50: score 10 gives 8.8, raised to 58.8; score 60
            // gives 52.8, which is kept.
            float preciseNumber = 0.88f * score;
            if (preciseNumber < 50.0f) {
                preciseNumber += 50.0f;
            }
            if (preciseNumber < 0.8f) {
                preciseNumber = 0.8f;
            }else if (preciseNumber > 99.8f) {
                preciseNumber = 99.8f;
            }
            try {
                // One decimal place, so 58.8 becomes "58.8"; the fallback text is used only if
                // formatting throws.
                percent = String.format("%.1f", preciseNumber);
            } catch (Exception e) {
                e.printStackTrace();
                percent = "58.8";
            }
        }
        return percent;
    }

    private String buildCorrectMessage(int score) {
        String percent = formatPercent(score);
        // Joins the score and percentage between localized pieces; the same text serves the finish
        // dialog and the shared message.
        return getContext().getString(R.string.congratulate_first)
                + score
                + getContext().getString(R.string.times_correct)
                + getContext().getString(R.string.percent_second)
                + percent
                + getContext().getString(R.string.congratulate_second);
    }

    private String buildWrongMessage(int score) {
        String percent = formatPercent(score);
        return getContext().getString(R.string.encourage_first)
                + score
                + getContext().getString(R.string.times_correct)
                + getContext().getString(R.string.percent_second)
                + percent
                + getContext().getString(R.string.encourage_second);
    }

    /**
     * 判断访问权限
     */
    private void ensureStoragePermission() {
        // Granted write access leads straight to saveAndShare; otherwise the system asks for both
        // under request code 0.
        int permissionCheck = ContextCompat.checkSelfPermission(getContext(), STORAGE_PERMISSIONS[0]);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            saveAndShare();
        } else {
            ActivityCompat.requestPermissions(((Activity) getContext()),
                    STORAGE_PERMISSIONS,
                    0 /* requestCode */);
        }
    }

    private Animation createFeedbackAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.feedback_show);
        // Each answer gets a fresh animation whose end starts the next round, so the feedback
        // image stays up for the animation's full length.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                nextQuestion();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animation;
    }

    /**
     * Math.random() * 3 is in [0, 3), so answerNumber is 1, 2 or 3. SoundPool.load is
     * asynchronous, so the sample may not be ready if played immediately.
     */
    private void pickAnimalSound() {
        answerNumber = (int) (Math.random() * 3) + 1;
        // The last question's sample is unloaded before this one's is loaded.
        soundPool.unload(animalSoundId);
        // answerNumber must already be set, since it decides which animal's sample is loaded.
        animalSoundId = soundPool.load(getContext(), getAnswerResId(), 1);
    }

    private void pickRandomAnimals() {
        // Needs at least three entries in styleIdsA; each loop redraws until its index differs
        // from those already taken, giving three distinct animals.
        firstIndex = (int) (Math.random() * DrawResourceTables.styleIdsA.length);
        while (true) {
            secondIndex = (int) (Math.random() * DrawResourceTables.styleIdsA.length);
            if (secondIndex == firstIndex) {
                continue;
            } else {
                break;
            }
        }
        while (true) {
            thirdIndex = (int) (Math.random() * DrawResourceTables.styleIdsA.length);
            if (thirdIndex == secondIndex || thirdIndex == firstIndex) {
                continue;
            } else {
                break;
            }
        }
    }

    private int getAnswerResId() {
        // answerNumber 1 to 3 selects the first, second or third pick; endIndex holds the
        // layoutIdsA entry that pickAnimalSound loads as a sound.
        switch (answerNumber) {
            case 1:
                return animals.get(firstIndex).endIndex;
            case 2:
                return animals.get(secondIndex).endIndex;
            case 3:
                return animals.get(thirdIndex).endIndex;
            default:
                return animals.get(firstIndex).endIndex;
        }
    }

    private void shareResult() {
        Analytics.onEvent(getContext(), "share_tell_apart_animal");
        WeChatShare.getInstance().shareText(getContext(), buildCorrectMessage(score));
    }

    private void showChoices() {
        // Position 1, 2, 3 in this list is what checkAnswer compares with answerNumber.
        List<LevelData> data = new ArrayList<>();
        data.add(animals.get(firstIndex));
        data.add(animals.get(secondIndex));
        data.add(animals.get(thirdIndex));
        getView().showList(data);
    }

    private void showFinishDialog() {
        String message = buildCorrectMessage(score);
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(getContext().getString(R.string.dialog_button_share), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Share goes through the permission check; the dialog closes on either
                        // button.
                        ensureStoragePermission();
                    }
                })
                .setNegativeButton(getContext().getString(R.string.pattern_choose_quit_dialog), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Analytics.onEvent(getContext(), "quit_tell_apart_animal");
                        ((Activity) getContext()).finish();
                    }
                }).create();
        dialog.show();
    }

    /**
     * 拷贝广告图片
     */
    private void saveAdImage() {
        AssetCopier.copyAsset(getContext(), "ad.jpg", AssetCopier.getExternalPath(getContext()) + "/BabyDraw/ad/" + "ad.jpg");
    }

    public void checkAnswer(int id) {
        // Ignores taps before the prompt has started and after one answer has been taken, so each
        // question counts once.
        if (!answerable) {
            return;
        }
        Analytics.onEvent(getContext(), "tell_apart_animal_one_answer");
        answerable = false;
        // Cuts off the question prompt if it is still playing.
        soundPool.stop(questionStreamId);
        Animation animation = createFeedbackAnimation();
        // id must be the 1-based position of the tapped choice in the list passed to showList.
        if (id == answerNumber) {
            soundPool.play(correctSoundId, 1, 1, 1, 0, 1);
            // 正确
            getView().showMessage(R.drawable.select_right_grade_4, animation);
            // 增加成绩
            score++;
        }else {
            soundPool.play(wrongSoundId, 1, 1, 1, 0, 1);
            getView().showMessage(R.drawable.cross, animation);
            // 减少成绩
            score--;
        }
        updateScoreText();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pool is released and pending handler messages removed, so no delayed prompt plays on
        // a released pool after the screen is gone.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void initialize() {
        animals = new ArrayList<>();
        for (int i = 0; i < DrawResourceTables.styleIdsA.length; i++) {
            LevelData data = new LevelData();
            data.points = new ArrayList<>();
            data.points.add(DrawResourceTables.evenImageIds[i]);
            data.points.add(DrawResourceTables.oddImageIds[i]);
            data.startIndex = DrawResourceTables.styleIdsA[i];
            data.endIndex = DrawResourceTables.layoutIdsA[i];
            data.name = AnimalResources.animalNames[i];
            animals.add(data);
        }

        // Up to 10 streams at once on the music stream; the three fixed samples load here, and the
        // animal sample is loaded per question.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        questionSoundId = soundPool.load(getContext(), R.raw.question, 1);
        correctSoundId = soundPool.load(getContext(), R.raw.correct, 1);
        wrongSoundId = soundPool.load(getContext(), R.raw.wrong, 1);
    }

    public boolean finishIfScoreReached() {
        // Needs ten right answers net of wrong ones; for example 12 right and 2 wrong gives 10 and
        // ends the game.
        if (score > 9) {
            showFinishDialog();
            return true;
        }else {
            return false;
        }
    }

    public void playAnimalSound() {
        soundPool.play(animalSoundId, 1, 1, 1, 0, 1);
        // Message 0 follows 1.5 s after the animal sound and starts the prompt-then-answer
        // sequence.
        handler.sendEmptyMessageDelayed(0, 1500);
    }

    public void showPermissionRefused() {
        showLongToast(getContext().getString(R.string.quit_confirm));
    }

    public void saveAndShare() {
        // The copy runs outside the try, so only an exception from sharing becomes the
        // share_failure toast.
        saveAdImage();
        try {
            shareResult();
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast(getContext().getString(R.string.share_failure));
        }
    }

    public void nextQuestion() {
        // The answer's sample depends on the indices picked first, so this order must hold.
        pickRandomAnimals();
        pickAnimalSound();
        showChoices();
    }

    public void updateScoreText() {
        String text = getContext().getString(R.string.score)
                + score;
        getView().showText(text);
    }
}
