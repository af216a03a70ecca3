package com.liu.baby.draw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.liu.baby.draw.activity.SplashAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as its host: the launcher activity under the manifest's application, with the
 * real classes and resources. Taps the views named in -Dtaps (comma separated view id names, in order) and
 * writes what the screen shows to target/screens/step-N.png after the start and after each tap. While the screen
 * shows a dialog, the taps go to the dialog (its alert buttons are android:id/button1, button2, button3).
 * Run: mvn test -Dtest=StartApp [-Dtaps=to_main_button,...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // the host's part: the placeholder sounds get a length, as a device's media player would read
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // frames come as the clock moves, as on a device, so that a screen's endless animation lets it stop
        ShadowChoreographer.setPaused(true);
        File dir = new File(System.getProperty("screens", "target/screens"));
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        String taps = System.getProperty("taps", "");
        String[] names = taps.isEmpty() ? new String[0] : taps.split(",");
        activity = settle(activity);
        save(activity, new File(dir, "step-0.png"));
        for (int i = 0; i < names.length; i++) {
            String name = names[i].trim();
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            // a showing dialog of the screen takes the taps, as it would the finger's
            Dialog dialog = dialogOf(activity);
            View view = dialog != null ? dialog.findViewById(id) : activity.findViewById(id);
            if (view == null) {
                throw new IllegalArgumentException("no view " + name + " on " + activity.getClass().getSimpleName()
                        + (dialog != null ? "'s dialog" : ""));
            }
            view.performClick();
            activity = settle(activity);
            save(activity, new File(dir, "step-" + (i + 1) + ".png"));
        }
    }

    /** Runs what is due on the main thread and brings up the activity that was started last, if any. */
    private Activity settle(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        return activity;
    }

    /** The newest showing dialog that the activity itself opened, or null. */
    private static Dialog dialogOf(Activity activity) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context context = shown.get(i).getContext();
            while (context instanceof ContextWrapper && context != activity) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity && shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private void save(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = dialogOf(activity);
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f,
                    (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen of " + activity.getClass().getSimpleName() + ": " + file.getAbsolutePath());
    }
}
