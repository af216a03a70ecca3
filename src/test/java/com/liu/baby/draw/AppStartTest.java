/*
 * Checks the start path under Robolectric. The runtime application must be MyApplication, and the
 * package's launch intent must name SplashAdActivity. The target SDK must stay at 32 or below.
 * Clicking the splash screen's to_main_button must start PatternChooseActivity, which is then
 * built from that very intent and must show its line-draw pattern button.
 */
package com.liu.baby.draw;

import android.content.Intent;

import com.liu.baby.draw.activity.PatternChooseActivity;
import com.liu.baby.draw.activity.SplashAdActivity;
import com.liu.baby.draw.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsUnderTheApplicationAndOpensTheChooser() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.liu.baby.draw");
        assertEquals(SplashAdActivity.class.getName(), launch.getComponent().getClassName());
        // Android 13 on refuses WRITE_EXTERNAL_STORAGE, which saving and sharing ask for, to a target of 33 on
        assertTrue(RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion <= 32);

        // setup() runs create, start and resume with the launch intent, so the button exists
        // before it is clicked.
        SplashAdActivity start = Robolectric.buildActivity(SplashAdActivity.class, launch).setup().get();
        start.findViewById(R.id.to_main_button).performClick();

        // The click starts nothing for real: the shadow records the intent, and
        // getNextStartedActivity hands it back to be checked and reused.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(PatternChooseActivity.class.getName(), next.getComponent().getClassName());
        PatternChooseActivity chooser = Robolectric.buildActivity(PatternChooseActivity.class, next).setup().get();
        assertNotNull(chooser.findViewById(R.id.pattern_button_for_line_draw));
    }
}
