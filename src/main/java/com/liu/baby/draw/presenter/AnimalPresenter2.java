/*
 * Runs an animal slideshow. On a background thread it builds the list of animals for the category
 * named in the launching intent, then shows them one at a time with a looping two-frame animation,
 * a name, title animations and two sounds. startLoading must come first: its handler message
 * starts the show, and showNextAnimal then advances with wrap-around, at most once every three
 * seconds. Sound ids live in two maps keyed by position in the animal list; the first five are
 * loaded before the show starts and the rest about 3.5 seconds later. The loader threads and
 * onDestroy share the presenter's lock, and a null handler marks the presenter as destroyed.
 */
package com.liu.baby.draw.presenter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.liu.baby.draw.R;
import com.liu.baby.draw.animation.AnimationManager;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.model.LevelData;
import com.liu.baby.draw.util.AssetCopier;
import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.base.resources.AnimalResources;
import com.liu.base.util.WeChatShare;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import analytics.core.event.Analytics;

public class AnimalPresenter2 extends BasePresenter<AnimationManager> {
    /**
     * Table indices of the animals in the chosen category; read only while building animals.
     */
    private List<Integer> animalIds;
    /**
     * Animals shown, in table order; every other index in this class, including the keys of the
     * sound maps, is a position in this list.
     */
    private List<LevelData> animals;
    private int index;
    /**
     * Time of the last switch, which showNextAnimal uses to ignore taps that come within three
     * seconds of it.
     */
    private long lastSwitchTime;
    private AnimationDrawable frameAnimation;
    private SoundPool voicePool;
    private SoundPool effectPool;
    /**
     * Stream ids of the last voice and effect started, kept so that the next animal can stop them.
     */
    private int voiceStreamId;
    private int effectStreamId;
    /**
     * Maps from position to sample id. They are concurrent because background threads fill them
     * while the main thread reads them, and because they are raw maps, values are checked as
     * Integer before use.
     */
    private Map effectIds;
    private Map voiceIds;
    /**
     * Volatile because it is set on the sound-loading thread and read through isSoundsLoaded on
     * another thread.
     */
    private volatile boolean soundsLoaded = false;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 comes from startLoading 800 ms after the first sounds are queued, so the
            // show starts on the handler's thread, not on the loader thread.
            if (msg.what == 0) {
                hideProgress();
                startShow();
            }
        }
    };

    private void showAnimalName(int index) {
        getView().setName(animals.get(index).name);
    }

    /**
     * Stops what the previous position started, then starts the current effect at once and the
     * current voice 1200 ms later. From position 0 the previous position wraps to the last, e.g.
     * with 12 animals lastIndex becomes 11. If that key is not in a map yet, the stop is skipped.
     */
    private void playAnimalSound(final int index) {
        // Stop the previous animal's sounds before playing the current one
        int lastIndex = index - 1;
        if (lastIndex == -1) {
            lastIndex = animals.size() - 1;
        }
        // The looked-up id only shows that the previous animal had a sound; the stop acts on the
        // stored stream id.
        Object soundId = voiceIds.get(lastIndex);
        if (soundId != null && soundId instanceof Integer) {
            voicePool.stop(voiceStreamId);
        }
        soundId = effectIds.get(lastIndex);
        if (soundId != null && soundId instanceof Integer) {
            effectPool.stop(effectStreamId);
        }
        soundId = effectIds.get(index);
        if (soundId != null && soundId instanceof Integer) {
            effectStreamId = effectPool.play((Integer) soundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
        // The voice id is read when the delayed task runs, so a sample loaded in the meantime is
        // played. The loop count of 1 makes it sound twice.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Object soundId = voiceIds.get(index);
                if (soundId != null && soundId instanceof Integer) {
                    voiceStreamId = voicePool.play((Integer) soundId, 1.0f, 1.0f, 1, 1, 1.0f);
                }
            }
        }, 1200);
    }

    /**
     * Each frame shows for 300 ms, so the two frames from loadAnimals cycle every 600 ms until the
     * next animal replaces the drawable.
     */
    private void loadFrames(int index) {
        List<Integer> imageIds = animals.get(index).points;
        frameAnimation = new AnimationDrawable();
        frameAnimation.setOneShot(false);
        for (int imageId : imageIds) {
            frameAnimation.addFrame(getContext().getResources().getDrawable(imageId), 300);
        }
        getView().setDrawable(frameAnimation);
    }

    private void showEntranceAnimation() {
        // Only the land and all categories set an exit animation; sea and sky leave the view's
        // exit animation as it was.
        String type = ((Activity) getContext()).getIntent().getStringExtra("KEY_ANIMAL_TYPE");
        if ("LAND_ANIMAL_TYPE".equals(type) || "ALL_ANIMAL_TYPE".equals(type)) {
            Animation titleOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.to_middle_up);
            getView().setExitAnimation(titleOutAnimation);
        }
    }

    private void showTitleAnimation() {
        Animation titleInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.from_first);
        titleInAnimation.setDuration(1500);
        getView().setAnimation(titleInAnimation);
    }

    private void shareApp() {
        Analytics.onEvent(getContext(), "share");
        WeChatShare.getInstance().shareText(getContext(), getContext().getString(R.string.share_app));
    }

    /**
     * Runs on the delayed loader thread under the presenter's lock. It fills positions 5 onward
     * and only then sets soundsLoaded; with five or fewer animals both loops are empty and the
     * flag is set at once.
     */
    private void loadSounds() {
        // The first five animals were already loaded in initSoundPools
        for (int i = 5; i < animals.size(); i++) {
            voiceIds.put(i, voicePool.load(getContext(), animals.get(i).startIndex, 1));
        }
        for (int i = 5; i < animals.size(); i++) {
            effectIds.put(i, effectPool.load(getContext(), animals.get(i).endIndex, 1));
        }
        soundsLoaded = true;
    }

    private void loadAnimals() {
        String type = ((Activity) getContext()).getIntent().getStringExtra("KEY_ANIMAL_TYPE");
        animalIds = new ArrayList<>();
        int group = -1;
        // An unknown category leaves group at -1 and falls to the default branch, which uses all
        // animals.
        switch (type) {
            case "SEA_ANIMAL_TYPE":
                group = 1;
                break;
            case "SKY_ANIMAL_TYPE":
                group = 2;
                break;
            case "LAND_ANIMAL_TYPE":
                group = 0;
                break;
            case "ALL_ANIMAL_TYPE":
                group = 3;
                break;
        }
        switch (group) {
            case 0:
                for (int index : DrawResourceTables.groupOneIndices) {
                    animalIds.add(index);
                }
                break;
            case 1:
                for (int index : DrawResourceTables.groupTwoIndices) {
                    animalIds.add(index);
                }
                break;
            case 2:
                for (int index : DrawResourceTables.groupThreeIndices) {
                    animalIds.add(index);
                }
                break;
            case 3:
                for (int index : DrawResourceTables.allGroupIndices) {
                    animalIds.add(index);
                }
                break;
            default:
                for (int index : DrawResourceTables.allGroupIndices) {
                    animalIds.add(index);
                }
        }
        // Walks the whole table in order and keeps the indices found in animalIds, so animals
        // follow table order whatever order the group table has, and a repeated index yields only
        // one entry. Each animal gets two frames (the even image, then the odd one), the
        // startIndex resource for its voice and the endIndex resource for its effect.
        animals = new ArrayList<>();
        for (int i = 0; i < DrawResourceTables.styleIdsA.length; i++) {
            if (animalIds.contains(i)) {
                LevelData item = new LevelData();
                item.points = new ArrayList<>();
                item.points.add(DrawResourceTables.evenImageIds[i]);
                item.points.add(DrawResourceTables.oddImageIds[i]);
                item.startIndex = DrawResourceTables.styleIdsA[i];
                item.endIndex = DrawResourceTables.layoutIdsA[i];
                item.name = AnimalResources.animalNames[i];
                animals.add(item);
            }
        }
    }

    /**
     * Waits 3.5 s on its own thread, then takes the lock. A null handler at that point means
     * onDestroy has run and released the pools, so nothing is loaded.
     */
    private void scheduleSoundLoading() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                synchronized (AnimalPresenter2.this) {
                    if (handler != null) loadSounds();
                }
            }
        }).start();
    }

    /**
     * Loads only positions 0 to 4 so that the show can start soon. At least five animals are
     * needed, because with fewer, animals.get throws.
     */
    private void initSoundPools() {
        // Ten streams on AudioManager.STREAM_MUSIC. The quality argument has no
        // effect on the platform.
        voicePool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        voiceIds = new ConcurrentHashMap();
        for (int i = 0; i < 5; i++) {
            voiceIds.put(i, voicePool.load(getContext(), animals.get(i).startIndex, 1));
        }
        effectPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        effectIds = new ConcurrentHashMap();
        for (int i = 0; i < 5; i++) {
            effectIds.put(i, effectPool.load(getContext(), animals.get(i).endIndex, 1));
        }
    }

    private void copyAdImage() {
        AssetCopier.copyAsset(getContext(), "ad.jpg", AssetCopier.getExternalPath(getContext()) + "/BabyDraw/ad/" + "ad.jpg");
    }

    /**
     * Clearing the handler drops pending show messages and delayed voice tasks, and the loader
     * threads check for that null before touching the pools.
     */
    @Override
    public synchronized void onDestroy() {
        super.onDestroy();
        if (voicePool != null) {
            voicePool.release();
            voicePool = null;
        }
        if (effectPool != null) {
            effectPool.release();
            effectPool = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void playInAnimations() {
        Animation inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.from_side_in);
        Animation outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.to_last_in);
        getView().setAnimations(inAnimation, outAnimation);
    }

    /**
     * Call this once before the show; the progress dialog it opens is hidden by handler message 0.
     */
    public void startLoading() {
        showProgress(getContext().getString(R.string.loading_resources), false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread. The show itself is started through the handler.
                // onDestroy waits for loading under way; once it has run, nothing is loaded.
                synchronized (AnimalPresenter2.this) {
                    if (handler == null) return;
                    loadAnimals();
                    initSoundPools();
                    // The delay runs from after the first ten samples are queued; SoundPool.load
                    // returns before decoding has finished.
                    handler.sendEmptyMessageDelayed(0, 800);
                    scheduleSoundLoading();
                }
            }
        }).start();
    }

    /**
     * True once loadSounds has queued every animal's sounds; before that, positions 5 onward have
     * no sample ids.
     */
    public boolean isSoundsLoaded() {
        return soundsLoaded;
    }

    public void showErrorMessage() {
        showLongToast(getContext().getString(R.string.animal_error));
    }

    public void showAdAndShare() {
        copyAdImage();
        shareApp();
    }

    public void updateAnimalTypeView() {
        String type = ((Activity) getContext()).getIntent().getStringExtra("KEY_ANIMAL_TYPE");
        int typeIndex = -1;
        switch (type) {
            case "SEA_ANIMAL_TYPE":
                typeIndex = 0;
                break;
            case "SKY_ANIMAL_TYPE":
                typeIndex = 1;
                break;
            case "LAND_ANIMAL_TYPE":
                typeIndex = 2;
                break;
            case "ALL_ANIMAL_TYPE":
                typeIndex = 3;
                break;
        }
        // Sea and sky set a background and reset the view, land sets only a background, and all or
        // an unknown category changes nothing.
        switch (typeIndex) {
            case 0:
                getView().setBackground(R.drawable.sea_animals);
                getView().reset();
                break;
            case 1:
                getView().setBackground(R.drawable.sky_animals);
                getView().reset();
                break;
            case 2:
                getView().setBackground(R.drawable.land_animals);
                break;
        }
    }

    public void startShow() {
        // Setting the switch time here holds off the first showNextAnimal call for three seconds
        // as well.
        lastSwitchTime = System.currentTimeMillis();
        index = 0;
        loadFrames(index);
        showTitleAnimation();
        playAnimalSound(index);
        showEntranceAnimation();
        showAnimalName(index);
    }

    public void showNextAnimal() {
        long currentTime = System.currentTimeMillis();
        int limit = 3;
        // Example: with lastSwitchTime at 10000 and now at 12500, the gap of 2500 ms is under
        // 3000, so the tap is ignored and lastSwitchTime keeps its value.
        if (currentTime - lastSwitchTime < 1000 * limit) {
            return;
        }
        Analytics.onEvent(getContext(), "animal");
        lastSwitchTime = currentTime;
        index += 1;
        // Past the last animal, the show wraps back to the first.
        if (index == animals.size()) {
            index = 0;
        }
        loadFrames(index);
        showTitleAnimation();
        playAnimalSound(index);
        showEntranceAnimation();
        showAnimalName(index);
    }

    public void playOutAnimations() {
        Animation inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.from_zoom_in);
        Animation outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.next_match_in);
        Animation finishAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.next_match_out);
        getView().setAnimations(inAnimation, outAnimation, finishAnimation);
    }
}
