package com.liu.base.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class SoundPlayer {

    private static SoundPlayer instance;
    private MediaPlayer mediaPlayer;

    /**
     * Stops the player only while it is playing, then always releases it. Null is a no-op.
     */
    private void releasePlayer(MediaPlayer mp){
        if (mp != null && mp.isPlaying()) {
            mp.stop();
        }else if (mp == null){
            return;
        }
        mp.release();
    }

    /**
     * Releases the current player, so that a voice stops with the screen that started it.
     */
    public void reset(){
        releasePlayer(mediaPlayer);
        mediaPlayer = null;
    }

    public static SoundPlayer getInstance(){
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * Each call creates a new player and overwrites the field. A player is released by its own
     * completion or error listener, or by reset() while it is the current one.
     */
    public void play(Context context, int source) {
        mediaPlayer = MediaPlayer.create(context, source);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                releasePlayer(mp);
                if (mp == mediaPlayer) {
                    mediaPlayer = null;
                }
                // Returning true keeps the platform from calling the completion listener, and so
                // isPlaying, on the released player.
                return true;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                releasePlayer(mp);
                if (mp == mediaPlayer) {
                    mediaPlayer = null;
                }
            }
        });
        mediaPlayer.start();
    }
}
