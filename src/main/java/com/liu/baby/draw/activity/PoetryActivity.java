/*
 * Shows one poem at a time: its title, four verse lines, an image and its audio, all read from
 * DrawResourceTables at the shared index currentIndex. showNext advances and wraps that index,
 * fills the views, then calls playAudio, which swaps any earlier MediaPlayer for one built for the
 * current entry. Replay plays the same entry again from the start. mediaPlayer holds at most one
 * player, and stopPlayer stops, releases and clears it on new playback, completion, error and
 * destroy. showNext writes into the bound views, so initViews must have run before initData makes
 * the first call.
 */
package com.liu.baby.draw.activity;

import analytics.core.event.Analytics;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liu.baby.draw.R;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.animation.MenuLayer;
import com.liu.baby.draw.presenter.EmptyPresenter;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;

public class PoetryActivity extends BaseMvpActivity<MenuLayer, EmptyPresenter> implements MenuLayer, View.OnClickListener {
    private TextView replayButton;

    private TextView nextButton;

    private TextView poetryTitle;

    private ImageView backButton;

    private TextView lineOneText;
    private TextView lineTwoText;
    private TextView lineThreeText;
    private TextView lineFourText;

    private ImageView poetryImage;

    /**
     * Starts at -1 so the first showNext call, made from initData, advances to entry 0. Audio must
     * not play before that, or poemSoundIds would be indexed with -1.
     */
    private int currentIndex = -1;
    /**
     * Holds the single live player, or null when none is loaded. stopPlayer is the only place that
     * releases it and sets it back to null.
     */
    private MediaPlayer mediaPlayer;

    private LinearLayout adContainer;

    /**
     * The null check makes repeated calls harmless. For example, the error listener and then the
     * completion listener may both fire for the same failure, and only the first call does any
     * work.
     */
    private void stopPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void playAudio() {
        // Releasing the previous player first means that tapping next or replay mid-poem cuts off
        // the old audio instead of overlapping it.
        stopPlayer();

        mediaPlayer = MediaPlayer.create(PoetryActivity.this, DrawResourceTables.poemSoundIds[currentIndex]);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                stopPlayer();
                // Returning false lets MediaPlayer go on to call the completion listener. Its
                // stopPlayer call then finds the field already null and does nothing.
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopPlayer();
            }
        });
        mediaPlayer.start();
    }

    private void showNext() {
        Analytics.logEvent(PoetryActivity.this, "poetry_next");

        currentIndex += 1;
        // Wraps to the first entry after the last title. poemVerses, poemSoundIds and poemImageIds
        // are indexed with the same value, so each needs at least as many entries as poemTitles.
        if (currentIndex == DrawResourceTables.poemTitles.length) {
            // With ten titles, for example, index 9 becomes 10 above and is reset to 0 here, so
            // tapping next after the last poem shows the first again.
            currentIndex = 0;
        }

        poetryTitle.setText(DrawResourceTables.poemTitles[currentIndex]);
        // each verse holds four lines separated by "_"
        String lines[] = DrawResourceTables.poemVerses[currentIndex].split("_");

        // Indexes 0 to 3 are read with no length check, so every verse must split into at least
        // four parts. "a_b_c_d" fills the four views with a, b, c and d, and any fifth part is
        // never shown.
        lineOneText.setText(lines[0]);
        lineTwoText.setText(lines[1]);
        lineThreeText.setText(lines[2]);
        lineFourText.setText(lines[3]);

        poetryImage.setImageResource(DrawResourceTables.poemImageIds[currentIndex]);

        playAudio();
    }

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poetry;
    }

    @Override
    protected void initViews() {
        replayButton = findViewById(R.id.repley_button);
        nextButton = findViewById(R.id.next_button);
        poetryTitle = findViewById(R.id.poetry_title);
        backButton = findViewById(R.id.back_iamge);
        lineOneText = findViewById(R.id.one_line_two_text);
        lineTwoText = findViewById(R.id.two_line_two_text);
        lineThreeText = findViewById(R.id.three_line_two_text);
        lineFourText = findViewById(R.id.four_line_two_text);
        poetryImage = findViewById(R.id.poetry_image);

        adContainer = findViewById(R.id.ad_container);
        AdManager.BannerConfig config = new AdManager.BannerConfig();
        config.adPosId = "YOUR_AD_POSITION_ID";
        AdManager.getInstance().showBanner(this, config, adContainer, 2);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        replayButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        showNext();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.back_iamge:
                finish();
                break;
            case R.id.repley_button:
                // Replay builds a fresh player for the current index and starts it from the
                // beginning. It does not change currentIndex.
                Analytics.logEvent(PoetryActivity.this, "poetry_replay");
                playAudio();
                break;
            case R.id.next_button:
                showNext();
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
        // The same value 2 that initViews passes to showBanner is passed here.
        AdManager.getInstance().showAd(2);

        // Releasing the player here keeps the poem's audio from playing on after the screen is
        // gone.
        stopPlayer();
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
}
