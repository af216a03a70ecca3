/*
 * Runs a song screen. loadItems fills an ordered list of eight StageData entries, and every other
 * public method looks an entry up by its position in that list, so loadItems must run first.
 * loadAnimations and loadTitles give the view one looping frame animation and one label per entry,
 * in list order. showAnimation and showBackground push a single entry's frames and background to
 * the view. playSong plays an entry's audio through one MediaPlayer; when the song finishes or
 * fails, it releases the player and asks the view to start the next index, wrapping from the last
 * entry to the first.
 */
package com.liu.baby.draw.presenter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import a.c.a.b;
import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.baby.draw.model.StageData;
import com.liu.baby.draw.animation.AnimationPlayer;

import java.util.ArrayList;
import java.util.List;

public class AnimalSongPresenter extends BasePresenter<AnimationPlayer> {
    /**
     * Holds at most one live MediaPlayer. It is null before the first song and again after
     * stopPlayer releases it.
     */
    private MediaPlayer player;
    /**
     * Null until loadItems runs. A position in this list is the index that every public method
     * takes.
     */
    private List<StageData> songs;

    /**
     * Builds a looping animation that shows each id for 300 ms, in list order. An empty list gives
     * an animation with no frames. showAnimation calls this once for each group.
     */
    private AnimationDrawable buildAnimation(List<Integer> ids) {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.setOneShot(false);
        for (int id : ids) {
            Drawable drawable = getContext().getResources().getDrawable(id);
            animationDrawable.addFrame(drawable, 300);
        }
        return animationDrawable;
    }

    /**
     * Called from the player's completion and error listeners. This method does not start playback
     * itself; it hands the next index to the view's startSong.
     */
    private void playNext(int prevIndex) {
        b.a(getContext(), "animal_sing_switch_song");

        int nextIndex = prevIndex + 1;
        // Wraps from the last entry to the first. With eight songs, prevIndex 7 gives 8, which
        // equals the size and becomes 0.
        nextIndex = nextIndex == songs.size() ? 0 : nextIndex;
        getView().startSong(nextIndex);
    }

    /**
     * Each addSong method builds one StageData. ids are the frames for the list animation, groups
     * are the frames for showAnimation (one or two groups), backgroundId is the id given to
     * setBackground, and songId is the raw resource that playSong plays.
     */
    private void addSongOne() {
        // This entry has one group holding the same two frames as ids, plus an enterAnimation that
        // showAnimation passes to the view.
        StageData stageData = new StageData();
        List<Integer> ids = new ArrayList<Integer>();
        ids.add(2131166542);
        ids.add(2131166543);
        stageData.ids = ids;

        stageData.label = getContext().getString(2131624002);

        List<List<Integer>> groups = new ArrayList<List<Integer>>();
        List<Integer> group = new ArrayList<Integer>();
        group.add(2131166542);
        group.add(2131166543);
        groups.add(group);
        stageData.groups = groups;

        stageData.backgroundId = 2131166541;
        stageData.songId = 2131558714;
        stageData.enterAnimation = AnimationUtils.loadAnimation(getContext(), 2130771982);
        songs.add(stageData);
    }

    private void addSongTwo() {
        StageData stageData = new StageData();
        List<Integer> ids = new ArrayList<Integer>();
        ids.add(2131166548);
        ids.add(2131166549);
        stageData.ids = ids;

        stageData.label = getContext().getString(2131624004);

        // This entry has two groups, so showAnimation takes its two-animation branch. The second
        // group repeats the list frames and the first group uses other frames.
        List<List<Integer>> groups = new ArrayList<List<Integer>>();
        List<Integer> group1 = new ArrayList<Integer>();
        group1.add(2131165196);
        group1.add(2131165197);
        List<Integer> group2 = new ArrayList<Integer>();
        group2.add(2131166548);
        group2.add(2131166549);
        groups.add(group1);
        groups.add(group2);
        stageData.groups = groups;

        stageData.backgroundId = 2131166541;
        stageData.songId = 2131558715;
        stageData.enterAnimation = AnimationUtils.loadAnimation(getContext(), 2130772031);
        songs.add(stageData);
    }

    private void addSongThree() {
        StageData stageData = new StageData();
        List<Integer> ids = new ArrayList<Integer>();
        ids.add(2131166544);
        ids.add(2131166545);
        stageData.ids = ids;

        stageData.label = getContext().getString(2131624081);

        List<List<Integer>> groups = new ArrayList<List<Integer>>();
        List<Integer> group = new ArrayList<Integer>();
        group.add(2131166544);
        group.add(2131166545);
        groups.add(group);
        stageData.groups = groups;

        // Unlike addSongOne, this method does not assign enterAnimation, so showAnimation passes
        // on whatever value the field already holds.
        stageData.backgroundId = 2131166540;
        stageData.songId = 2131558716;
        songs.add(stageData);
    }

    private void addSongFour() {
        StageData stageData = new StageData();
        List<Integer> ids = new ArrayList<Integer>();
        ids.add(2131166546);
        ids.add(2131166547);
        stageData.ids = ids;

        stageData.label = getContext().getString(2131624026);

        List<List<Integer>> groups = new ArrayList<List<Integer>>();
        List<Integer> group = new ArrayList<Integer>();
        group.add(2131166546);
        group.add(2131166547);
        groups.add(group);
        stageData.groups = groups;

        stageData.backgroundId = 2131166540;
        stageData.songId = 2131558717;
        stageData.enterAnimation = AnimationUtils.loadAnimation(getContext(), 2130772055);
        songs.add(stageData);
    }

    private void addSongFive() {
        StageData stageData = new StageData();
        List<Integer> ids = new ArrayList<Integer>();
        ids.add(2131166550);
        ids.add(2131166551);
        stageData.ids = ids;

        stageData.label = getContext().getString(2131624094);

        List<List<Integer>> groups = new ArrayList<List<Integer>>();
        List<Integer> group = new ArrayList<Integer>();
        group.add(2131166550);
        group.add(2131166551);
        groups.add(group);
        stageData.groups = groups;

        stageData.backgroundId = 2131166540;
        stageData.songId = 2131558718;
        songs.add(stageData);
    }

    private void addSongSix() {
        StageData stageData = new StageData();
        List<Integer> ids = new ArrayList<Integer>();
        ids.add(2131166552);
        ids.add(2131166553);
        stageData.ids = ids;

        stageData.label = getContext().getString(2131624098);

        List<List<Integer>> groups = new ArrayList<List<Integer>>();
        List<Integer> group = new ArrayList<Integer>();
        group.add(2131166552);
        group.add(2131166553);
        groups.add(group);
        stageData.groups = groups;

        stageData.backgroundId = 2131166541;
        stageData.songId = 2131558721;
        stageData.enterAnimation = AnimationUtils.loadAnimation(getContext(), 2130772037);
        songs.add(stageData);
    }

    private void addSongSeven() {
        StageData stageData = new StageData();
        List<Integer> ids = new ArrayList<Integer>();
        ids.add(2131166554);
        ids.add(2131166555);
        stageData.ids = ids;

        stageData.label = getContext().getString(2131624121);

        List<List<Integer>> groups = new ArrayList<List<Integer>>();
        List<Integer> group = new ArrayList<Integer>();
        group.add(2131166554);
        group.add(2131166555);
        groups.add(group);
        stageData.groups = groups;

        stageData.backgroundId = 2131166541;
        stageData.songId = 2131558719;
        stageData.enterAnimation = AnimationUtils.loadAnimation(getContext(), 2130772055);
        songs.add(stageData);
    }

    private void addSongEight() {
        StageData stageData = new StageData();
        List<Integer> ids = new ArrayList<Integer>();
        ids.add(2131166556);
        ids.add(2131166557);
        stageData.ids = ids;

        stageData.label = getContext().getString(2131624125);

        // Two groups, as in addSongTwo, but here the first group is the one that matches the list
        // frames.
        List<List<Integer>> groups = new ArrayList<List<Integer>>();
        List<Integer> group1 = new ArrayList<Integer>();
        group1.add(2131166556);
        group1.add(2131166557);
        List<Integer> group2 = new ArrayList<Integer>();
        group2.add(2131166558);
        group2.add(2131166559);
        groups.add(group1);
        groups.add(group2);
        stageData.groups = groups;

        stageData.backgroundId = 2131166540;
        stageData.songId = 2131558720;
        songs.add(stageData);
    }

    /**
     * The player is stopped only if it is still playing, then released. Setting the field to null
     * makes later calls do nothing and keeps a released player from being reused.
     */
    private void stopPlayer() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    /**
     * index must be a valid position in songs, or get throws. Any earlier player is released
     * first, so only one song sounds at a time.
     */
    public void playSong(final int index) {
        StageData stageData = songs.get(index);
        int resId = stageData.songId;

        stopPlayer();
        // MediaPlayer.create returns a player that is already prepared, so start can follow
        // without a prepare call.
        player = MediaPlayer.create(getContext(), resId);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Both listeners release the player and move on, so a song that fails is skipped
                // the same way as a song that finishes.
                stopPlayer();
                playNext(index);
                return false;
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlayer();
                playNext(index);
            }
        });
        player.start();
    }

    /**
     * Does nothing if either the view or the animation is null.
     */
    public void startViewAnimation(View view, Animation animation) {
        if (view != null && animation != null)
            view.startAnimation(animation);
    }

    /**
     * Missing or empty groups do nothing. One group gives one frame animation and two groups give
     * two. Any count above two also does nothing, because neither branch matches.
     */
    public void showAnimation(int index) {
        StageData data = songs.get(index);
        List<List<Integer>> groups = data.groups;
        if (groups == null || groups.size() == 0)
            return;
        if (groups.size() == 1) {
            List<Integer> ids = groups.get(0);
            getView().playAnimation(
                    data.enterAnimation,
                    buildAnimation(ids));
        } else if (groups.size() == 2) {
            List<Integer> ids1 = groups.get(0);
            List<Integer> ids2 = groups.get(1);
            getView().playAnimation(
                    data.enterAnimation, buildAnimation(ids1), buildAnimation(ids2));
        }
    }

    /**
     * Passes the StageData.backgroundId resource id, not the list position.
     */
    public void showBackground(int index) {
        StageData data = songs.get(index);
        getView().setBackground(data.backgroundId);
    }

    @Override
    public void onDestroy() {
        // Releases the player before the base teardown, so no audio keeps playing once the
        // presenter is gone.
        stopPlayer();
        super.onDestroy();
    }

    public void stop() {
        stopPlayer();
    }

    public void loadItems() {
        // Replaces any earlier list. The order of these calls, not the method names, sets each
        // entry's position: addSongEight becomes index 0, addSongFive index 1, and addSongTwo
        // index 7.
        songs = new ArrayList<StageData>();
        addSongEight();
        addSongFive();
        addSongSeven();
        addSongSix();
        addSongOne();
        addSongThree();
        addSongFour();
        addSongTwo();
    }

    public void loadAnimations() {
        List<AnimationDrawable> animations = new ArrayList<AnimationDrawable>();

        // Builds one looping animation per entry from its ids, 300 ms per frame, the same way
        // buildAnimation does. The view receives them in list order, so their positions match the
        // song indices.
        for (StageData item : songs) {
            AnimationDrawable animationDrawable = new AnimationDrawable();
            animationDrawable.setOneShot(false);
            for (int id : item.ids) {
                Drawable drawable = getContext().getResources().getDrawable(id);
                animationDrawable.addFrame(drawable, 300);
            }
            animations.add(animationDrawable);
        }

        getView().playFrames(animations);
    }

    public void loadTitles() {
        List<String> labels = new ArrayList<String>();

        // Labels are added in list order, so label i belongs to song i.
        for (StageData item : songs) {
            labels.add(item.label);
        }

        getView().setLabels(labels);
    }
}
