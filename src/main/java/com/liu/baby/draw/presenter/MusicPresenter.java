/*
 * Holds a MediaPlayer for a loading-layer presenter and, on destroy, stops and releases it before
 * the base cleanup, but only while it is playing.
 */
package com.liu.baby.draw.presenter;

import android.media.MediaPlayer;

import com.liu.baby.draw.animation.LoadingLayer;
import com.liu.base.mvp.presenter.BasePresenter;

public class MusicPresenter extends BasePresenter<LoadingLayer> {
    private MediaPlayer player;

    private void releasePlayer() {
        if (player != null && player.isPlaying()) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

}
