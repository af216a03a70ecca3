/*
 * Shows a list of eight animal song buttons and switches to a player view when one is chosen.
 * initData asks the presenter to load items, animations and titles, and the presenter returns them
 * through playFrames and setLabels. A button click maps to an index, and startSong hides the list
 * and asks the presenter for that animal's background, animation and song. The presenter then
 * drives the player through playAnimation and setBackground. Back from the player returns to the
 * list and stops playback; back from the list leaves the screen.
 */
package com.liu.baby.draw.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liu.baby.draw.R;
import com.liu.baby.draw.presenter.AnimalSongPresenter;
import com.liu.baby.draw.animation.AnimationPlayer;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;

import analytics.core.event.Analytics;

import java.util.ArrayList;
import java.util.List;

public class AnimalSingActivity extends BaseMvpActivity<AnimationPlayer, AnimalSongPresenter> implements AnimationPlayer, View.OnClickListener {
    private LinearLayout songListLayout;
    private LinearLayout songListFooter;
    private LinearLayout songOneButton;
    private LinearLayout songTwoButton;
    private LinearLayout songThreeButton;
    private LinearLayout songFourButton;
    private LinearLayout songFiveButton;
    private LinearLayout songSixButton;
    private LinearLayout songSevenButton;
    private LinearLayout songEightButton;
    private ImageView backButton;
    /**
     * Eight list images, index 0 to 7 in the same order as the song buttons that onClick maps to
     * those indexes.
     */
    private List<ImageView> animalImages;
    /**
     * Eight labels in the same index order as animalImages.
     */
    private List<TextView> labels;
    private RelativeLayout background;
    /**
     * Visible only while a song plays; showSongList hides it and startSong shows it.
     */
    private LinearLayout playerLayout;
    private LinearLayout adContainer;
    private ImageView playerImageOne;
    private ImageView playerImageTwo;
    private ImageView slotOne;
    private ImageView slotTwo;
    private ImageView slotThree;
    private ImageView slotFour;
    private ImageView slotFive;
    private ImageView slotSix;
    private ImageView slotSeven;
    private ImageView slotEight;
    private TextView labelOne;
    private TextView labelTwo;
    private TextView labelThree;
    private TextView labelFour;
    private TextView labelFive;
    private TextView labelSix;
    private TextView labelSeven;
    private TextView labelEight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_animal_sing;
    }

    @Override
    protected AnimalSongPresenter createPresenter() {
        return new AnimalSongPresenter();
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        slotOne = (ImageView) findViewById(R.id.song_one_image);
        slotTwo = (ImageView) findViewById(R.id.song_two_image);
        slotThree = (ImageView) findViewById(R.id.song_three_image);
        slotFour = (ImageView) findViewById(R.id.song_four_image);
        slotFive = (ImageView) findViewById(R.id.song_five_image);
        slotSix = (ImageView) findViewById(R.id.song_six_image);
        slotSeven = (ImageView) findViewById(R.id.song_seven_image);
        slotEight = (ImageView) findViewById(R.id.song_eight_image);
        // The insertion order fixes the index that playFrames uses for each frame, so image one
        // takes frame 0.
        animalImages = new ArrayList<>();
        animalImages.add(slotOne);
        animalImages.add(slotTwo);
        animalImages.add(slotThree);
        animalImages.add(slotFour);
        animalImages.add(slotFive);
        animalImages.add(slotSix);
        animalImages.add(slotSeven);
        animalImages.add(slotEight);
        labelOne = (TextView) findViewById(R.id.song_one_text);
        labelTwo = (TextView) findViewById(R.id.song_two_text);
        labelThree = (TextView) findViewById(R.id.song_three_text);
        labelFour = (TextView) findViewById(R.id.song_four_text);
        labelFive = (TextView) findViewById(R.id.song_five_text);
        labelSix = (TextView) findViewById(R.id.song_six_text);
        labelSeven = (TextView) findViewById(R.id.song_seven_text);
        labelEight = (TextView) findViewById(R.id.song_eight_text);
        // The insertion order fixes which title setLabels puts on each button.
        labels = new ArrayList<>();
        labels.add(labelOne);
        labels.add(labelTwo);
        labels.add(labelThree);
        labels.add(labelFour);
        labels.add(labelFive);
        labels.add(labelSix);
        labels.add(labelSeven);
        labels.add(labelEight);
        songOneButton = (LinearLayout) findViewById(R.id.song_one_btn);
        songTwoButton = (LinearLayout) findViewById(R.id.song_two_btn);
        songThreeButton = (LinearLayout) findViewById(R.id.song_three_btn);
        songFourButton = (LinearLayout) findViewById(R.id.song_four_btn);
        songFiveButton = (LinearLayout) findViewById(R.id.song_five_btn);
        songSixButton = (LinearLayout) findViewById(R.id.song_six_btn);
        songSevenButton = (LinearLayout) findViewById(R.id.song_seven_btn);
        songEightButton = (LinearLayout) findViewById(R.id.song_eight_btn);
        songListLayout = (LinearLayout) findViewById(R.id.song_list_layout);
        songListFooter = (LinearLayout) findViewById(R.id.song_list_footer);
        background = (RelativeLayout) findViewById(R.id.background);
        playerLayout = (LinearLayout) findViewById(R.id.player_layout);
        playerImageOne = (ImageView) findViewById(R.id.player_image_one);
        playerImageTwo = (ImageView) findViewById(R.id.player_image_two);
        adContainer = findViewById(R.id.ad_container);

        AdManager.BannerConfig config = new AdManager.BannerConfig();
        config.adPosId = "AD_POS_ID_PLACEHOLDER";
        AdManager.getInstance().showBanner(this, config, adContainer, 2);
    }

    @Override
    protected void initListeners() {
        songOneButton.setOnClickListener(this);
        songTwoButton.setOnClickListener(this);
        songThreeButton.setOnClickListener(this);
        songFourButton.setOnClickListener(this);
        songFiveButton.setOnClickListener(this);
        songSixButton.setOnClickListener(this);
        songSevenButton.setOnClickListener(this);
        songEightButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The three loads run in this order and fill the list images and labels through playFrames
        // and setLabels.
        getPresenter().loadItems();
        getPresenter().loadAnimations();
        getPresenter().loadTitles();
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
    public boolean onTouchEvent(MotionEvent event) {
        // The switch has only a default branch, so every event goes straight to the base handling.
        switch (event.getAction()) {
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void handleBack() {
        // The list's visibility tells which mode is showing. Visible means the user is on the
        // list, so back leaves; hidden means a song is playing, so back returns to the list.
        if (songListLayout.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            showSongList();
        }
    }

    /**
     * Resets the background to sky blue, replacing any image set by setBackground, and stops the
     * presenter's playback.
     */
    private void showSongList() {
        songListLayout.setVisibility(View.VISIBLE);
        songListFooter.setVisibility(View.VISIBLE);
        background.setBackgroundColor(getResources().getColor(R.color.sky_blue));
        playerLayout.setVisibility(View.GONE);
        getPresenter().stop();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void playAnimation(Animation animation, AnimationDrawable... drawables) {
        if (drawables == null || drawables.length == 0) {
            return;
        }
        if (drawables.length == 1) {
            playerImageOne.setVisibility(View.VISIBLE);
            // Both views drop any running tween from the previous song before the new one starts.
            // The second view is hidden because only one drawable is given.
            playerImageOne.clearAnimation();
            playerImageTwo.clearAnimation();
            playerImageTwo.setVisibility(View.GONE);
            playerImageOne.setImageDrawable(drawables[0]);
            drawables[0].start();
            // The presenter starts the tween itself, with the same Animation object it passed in.
            getPresenter().startViewAnimation(playerImageOne, animation);
        } else if (drawables.length == 2) {
            playerImageOne.setVisibility(View.VISIBLE);
            playerImageOne.clearAnimation();
            playerImageTwo.setVisibility(View.VISIBLE);
            // With two drawables, both views are shown and cleared, and each starts its own frame
            // drawable.
            playerImageTwo.clearAnimation();
            playerImageOne.setImageDrawable(drawables[0]);
            drawables[0].start();
            playerImageTwo.setImageDrawable(drawables[1]);
            drawables[1].start();
            getPresenter().startViewAnimation(playerImageOne, animation);
            // The same Animation instance is handed over for both views.
            getPresenter().startViewAnimation(playerImageTwo, animation);
        }
    }

    /**
     * Maps buttons to animal indexes 0 to 7. Every song logs the same event name. Back and unknown
     * ids return before startSong, so they never start playback.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        int animal;
        switch (id) {
            case R.id.btn_back:
                handleBack();
                return;
            case R.id.song_one_btn:
                animal = 0;
                Analytics.onEvent(this, "animal_sing_choose_song");
                break;
            case R.id.song_two_btn:
                animal = 1;
                Analytics.onEvent(this, "animal_sing_choose_song");
                break;
            case R.id.song_three_btn:
                animal = 2;
                Analytics.onEvent(this, "animal_sing_choose_song");
                break;
            case R.id.song_four_btn:
                animal = 3;
                Analytics.onEvent(this, "animal_sing_choose_song");
                break;
            case R.id.song_five_btn:
                animal = 4;
                Analytics.onEvent(this, "animal_sing_choose_song");
                break;
            case R.id.song_six_btn:
                animal = 5;
                Analytics.onEvent(this, "animal_sing_choose_song");
                break;
            case R.id.song_seven_btn:
                animal = 6;
                Analytics.onEvent(this, "animal_sing_choose_song");
                break;
            case R.id.song_eight_btn:
                animal = 7;
                Analytics.onEvent(this, "animal_sing_choose_song");
                break;
            default:
                return;
        }
        startSong(animal);
    }

    @Override
    public void setBackground(final int resId) {
        background.setBackgroundResource(resId);
    }

    @Override
    public void startSong(int animal) {
        songListLayout.setVisibility(View.GONE);
        songListFooter.setVisibility(View.GONE);
        getPresenter().showBackground(animal);
        playerLayout.setVisibility(View.VISIBLE);
        getPresenter().showAnimation(animal);
        getPresenter().playSong(animal);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().showAd(2);
    }

    @Override
    public void playFrames(List<AnimationDrawable> frames) {
        if (frames == null || animalImages == null || frames.size() != animalImages.size()) {
            return;
        }
        for (int index = 0; index < frames.size(); index++) {
            animalImages.get(index).setImageDrawable(frames.get(index));
            frames.get(index).start();
        }
    }

    @Override
    public void setLabels(List<String> labels) {
        if (labels == null || this.labels == null || labels.size() != this.labels.size()) {
            return;
        }
        for (int index = 0; index < labels.size(); index++) {
            this.labels.get(index).setText(labels.get(index));
        }
    }
}
