package com.liu.baby.draw;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import com.liu.draw.activity.CoverDrawActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawDebugTmpTest {
    @Test
    public void t() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        CoverDrawActivity a = Robolectric.buildActivity(CoverDrawActivity.class, new Intent(RuntimeEnvironment.getApplication(), CoverDrawActivity.class)).setup().get();
        ImageView target = a.findViewById(com.liu.draw.R.id.tgt_hiv);
        System.out.println("DBG after setup uptime=" + android.os.SystemClock.uptimeMillis() + " anim=" + android.view.animation.AnimationUtils.currentAnimationTimeMillis() + " tgtanim=" + target.getAnimation() + (target.getAnimation()==null?"":" st=" + target.getAnimation().getStartTime()+target.getAnimation().hasEnded()));
        android.view.animation.Animation an = android.view.animation.AnimationUtils.loadAnimation(a, com.liu.draw.R.anim.follow_draw);
        System.out.println("DBG anim " + a.getResources().getResourceName(com.liu.draw.R.anim.follow_draw) + " " + an + " dur=" + an.getDuration() + " id=" + Integer.toHexString(com.liu.draw.R.anim.follow_draw));
        target.startAnimation(an);
        for (int i = 0; i < 5; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); System.out.println("DBG t " + an.hasStarted() + an.hasEnded() + " st=" + an.getStartTime() + " now=" + android.view.animation.AnimationUtils.currentAnimationTimeMillis()); }
        System.out.println("DBG size " + target.getWidth() + "x" + target.getHeight() + " shown=" + target.isShown());
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            System.out.println("DBG " + (i + 1) * 100 + " anim=" + target.getAnimation() + " filter=" + target.getColorFilter() + " hasStarted=" + (target.getAnimation() == null ? "-" : target.getAnimation().hasStarted() + "/" + target.getAnimation().hasEnded()));
        }
    }
}
