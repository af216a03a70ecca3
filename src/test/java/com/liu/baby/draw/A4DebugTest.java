package com.liu.baby.draw;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;

import com.liu.baby.draw.activity.DinosaurActivity;
import com.liu.baby.draw.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, instrumentedPackages = {"com.liu.baby.draw.presenter"})
public class A4DebugTest {
    @Test
    public void dbg() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> { players.add(p); System.out.println("A4DBG created " + s.getSourceResId() + " " + s.getState()); });
        System.out.println("A4DBG time " + System.currentTimeMillis() + " uptime " + SystemClock.uptimeMillis() + " scm " + SystemClock.currentThreadTimeMillis());
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("KEY_ANIMAL_TYPE", "SKY_ANIMAL_TYPE"));
        c.create();
        System.out.println("A4DBG after create " + ShadowDialog.getLatestDialog().isShowing());
        c.start(); System.out.println("A4DBG after start " + ShadowDialog.getLatestDialog().isShowing());
        c.resume(); System.out.println("A4DBG after resume " + ShadowDialog.getLatestDialog().isShowing());
        c.visible(); System.out.println("A4DBG after visible " + ShadowDialog.getLatestDialog().isShowing());
        System.out.println("A4DBG dismissed " + shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed() + " name " + ((android.widget.TextView) c.get().findViewById(R.id.messageText)).getText() + " uptime " + SystemClock.uptimeMillis());
        org.robolectric.android.controller.ActivityController<DinosaurActivity> d = Robolectric.buildActivity(DinosaurActivity.class, new Intent(RuntimeEnvironment.getApplication(), DinosaurActivity.class));
        d.create(); System.out.println("A4DBG d create " + players.size() + " uptime " + SystemClock.uptimeMillis());
        d.start(); d.postCreate(null); d.resume(); System.out.println("A4DBG d resume " + players.size() + (players.isEmpty() ? "" : " " + shadowOf(players.get(players.size()-1)).getState()) + " uptime " + SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idle(); System.out.println("A4DBG d idle uptime " + SystemClock.uptimeMillis());
        d.get().getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(0,0,0,1,1,0)); System.out.println("A4DBG d touched uptime " + SystemClock.uptimeMillis());
        d.visible(); System.out.println("A4DBG d visible " + players.size() + (players.isEmpty() ? "" : " " + shadowOf(players.get(players.size()-1)).getState()) + " uptime " + SystemClock.uptimeMillis());
        for (MediaPlayer p : players) System.out.println("A4DBG p " + shadowOf(p).getSourceResId() + " " + shadowOf(p).getState());
    }
}
