/*
 * Robolectric tests for the drag-onto-shadow fill games, the tell-apart quiz and the character
 * screen, played through touches and clicks. Each screen is built with a plain Intent by start,
 * and screens that load sounds on another thread are held in waitLoaded until their progress
 * dialog is hidden. Board gathers a fill screen's pictures, its shadows and the presenter's sound
 * pool, which is read by reflection. Its drops are down, move and up touches derived from the gap
 * between two views. Assertions compare images by the resource their drawable was created from,
 * and check sounds by asking the pool's shadow which resources were played.
 */
package com.liu.baby.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.liu.baby.draw.activity.AnimalFillActivity;
import com.liu.baby.draw.activity.CharacterActivity;
import com.liu.baby.draw.activity.GraphFillActivity;
import com.liu.baby.draw.activity.TellApartAnimalActivity;
import com.liu.baby.draw.presenter.TellApartAnimalPresenter;
import com.liu.base.util.WeChatShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.liu.baby.draw.data.DrawResourceTables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Animal games: each screen started as the chooser starts it, then played by touch. */
@RunWith(RobolectricTestRunner.class)
public class AnimalGameTest {

    // GraphFillPresenter's effect sounds, as its code names them
    private static final int GRAPH_MISS = 2131558400, GRAPH_COMPLETE = 2131558402, GRAPH_WRONG = 2131558404;

    private static <T extends Activity> T start(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // setup() runs create, start and resume. idle(0) then runs the main-looper tasks that are
        // already due, so work the screen posts while starting has run before the test looks.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    private static void idle(long ms) {
        // Moves Robolectric's main-looper clock on by ms and runs every task that falls due on the
        // way. With 0 it runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for the loading thread, until the presenter hides its progress dialog. */
    private static void waitLoaded() throws InterruptedException {
        // There are up to 300 passes of 10 ms real sleep, about 3 s in all, so the loading thread
        // can progress. Each pass also moves the looper 1100 ms so the presenter's delayed posts
        // run. A null latest dialog means none has been shown yet, so the loop keeps waiting
        // rather than returning.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            idle(1100);
            Dialog progress = ShadowDialog.getLatestDialog();
            if (progress != null && !progress.isShowing()) {
                return;
            }
        }
        fail("the sounds never finished loading");
    }

    private static ShadowSoundPool sounds(Activity activity) throws Exception {
        // The parameter is a plain Activity, so getPresenter is looked up reflectively on the
        // runtime class. getDeclaredField then searches only the presenter's own class, not its
        // superclasses.
        Object presenter = activity.getClass().getMethod("getPresenter").invoke(activity);
        Field field = presenter.getClass().getDeclaredField("soundPool");
        field.setAccessible(true);
        return shadowOf((SoundPool) field.get(presenter));
    }

    /** The drawable resource an image shows (the first frame of an animation). */
    private static int shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        // For an animation the first frame is taken, so a still picture and the animated shadow it
        // turns into compare equal by resource id.
        if (drawable instanceof AnimationDrawable) {
            drawable = ((AnimationDrawable) drawable).getFrame(0);
        }
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static int indexOf(int[] table, int value) {
        // This is a linear search. A value absent from the table fails the test here instead of
        // yielding -1 that would later index out of range.
        for (int i = 0; i < table.length; i++) {
            if (table[i] == value) {
                return i;
            }
        }
        throw new AssertionError("not in the table: " + value);
    }

    private static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp. Down is at the view-local origin and move and up
        // are at (dx, dy), so the view sees a drag of exactly dx by dy wherever it sits.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, dx, dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, dx, dy, 0));
    }

    /** A drag-onto-shadow screen: its pictures, their shadows and the presenter's sounds. */
    private static final class Board {
        /**
         * The activity is used only to choose which sound ids a test expects.
         */
        final Activity activity;
        final List<ImageView> pictures;
        final List<ImageView> shadows;
        /**
         * This pool shadow records every resource the presenter played from its soundPool field.
         */
        final ShadowSoundPool sounds;

        Board(Activity activity, List<ImageView> pictures, List<ImageView> shadows) throws Exception {
            this.activity = activity;
            this.pictures = pictures;
            this.shadows = shadows;
            this.sounds = sounds(activity);
        }

        ImageView shadowOfPicture(ImageView picture, boolean own) {
            // With own true it returns the first shadow showing the picture's own image, and with
            // false the first showing another. For example, if the shadows show B, A, C and the
            // picture shows A, own gives the second shadow and not-own gives the first.
            for (ImageView shadow : shadows) {
                if ((shown(shadow) == shown(picture)) == own) {
                    return shadow;
                }
            }
            throw new AssertionError("no such shadow");
        }

        void dropOn(ImageView picture, ImageView shadow) {
            // getX and getY include translation, so the offset moves the picture's top-left corner
            // onto the shadow's top-left corner.
            drag(picture, shadow.getX() - picture.getX(), shadow.getY() - picture.getY());
        }

        void matchAll() {
            // Drops go in list order, each picture onto its own shadow, so the last drop is the
            // one that completes the round.
            for (ImageView picture : pictures) {
                dropOn(picture, shadowOfPicture(picture, true));
            }
        }
    }

    private static Board animalFill() throws Exception {
        AnimalFillActivity activity = start(AnimalFillActivity.class);
        // Loading must finish before the lists are read and the drops made, since drops before
        // that would meet a board the presenter has not set up.
        waitLoaded();
        return new Board(activity, activity.getImages(), activity.getThumbnails());
    }

    private static Board graphFill() throws Exception {
        GraphFillActivity activity = start(GraphFillActivity.class);
        waitLoaded();
        return new Board(activity, activity.getImages(), activity.getThumbnails());
    }

    @Test
    public void animalFill_animalOntoItsShadow_showsItAnimatedWithItsSound() throws Exception {
        Board board = animalFill();
        ImageView picture = board.pictures.get(0);
        ImageView shadow = board.shadowOfPicture(picture, true);
        board.dropOn(picture, shadow);

        assertEquals(View.GONE, picture.getVisibility());
        assertNull(shadow.getColorFilter());
        assertTrue(((AnimationDrawable) shadow.getDrawable()).isRunning());
        int animal = indexOf(DrawResourceTables.evenImageIds, shown(picture));
        assertTrue(board.sounds.wasResourcePlayed(DrawResourceTables.styleIdsA[animal]));
    }

    @Test
    public void graphFill_shapeOntoItsShadow_showsItInColour() throws Exception {
        Board board = graphFill();
        ImageView picture = board.pictures.get(1);
        ImageView shadow = board.shadowOfPicture(picture, true);
        board.dropOn(picture, shadow);

        assertEquals(View.GONE, picture.getVisibility());
        assertNull(shadow.getColorFilter());
        assertNotNull(board.shadows.get((board.shadows.indexOf(shadow) + 1) % 3).getColorFilter());
    }

    private static void assertSnappedBack(Board board, ImageView picture, float x, float y, int sound) {
        // After a failed drop the picture is back at its start within 0.01 px, still visible, and
        // no shadow has lost its filter.
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(x, picture.getX(), 0.01f);
        assertEquals(y, picture.getY(), 0.01f);
        for (ImageView shadow : board.shadows) {
            assertNotNull(shadow.getColorFilter());
        }
        assertTrue(board.sounds.wasResourcePlayed(sound));
    }

    @Test
    public void wrongShadow_snapsBackWithTheRetrySound() throws Exception {
        for (Board board : new Board[]{animalFill(), graphFill()}) {
            ImageView picture = board.pictures.get(0);
            float x = picture.getX(), y = picture.getY();
            board.dropOn(picture, board.shadowOfPicture(picture, false));
            assertSnappedBack(board, picture, x, y, board.activity instanceof AnimalFillActivity ? R.raw.redo : GRAPH_WRONG);
        }
    }

    @Test
    public void dropTooFar_snapsBackWithTheMissSound() throws Exception {
        for (Board board : new Board[]{animalFill(), graphFill()}) {
            ImageView picture = board.pictures.get(2);
            float x = picture.getX(), y = picture.getY();
            drag(picture, 0, 40);
            assertSnappedBack(board, picture, x, y, board.activity instanceof AnimalFillActivity ? R.raw.completed : GRAPH_MISS);
        }
    }

    @Test
    public void roundComplete_playsTheWinSound_thenANewRoundStarts() throws Exception {
        for (Board board : new Board[]{animalFill(), graphFill()}) {
            board.matchAll();
            assertTrue(board.sounds.wasResourcePlayed(board.activity instanceof AnimalFillActivity ? R.raw.perfect : GRAPH_COMPLETE));

            idle(2000);
            for (int i = 0; i < 3; i++) {
                assertEquals(View.VISIBLE, board.pictures.get(i).getVisibility());
                assertNotNull(board.shadows.get(i).getColorFilter());
            }
        }
    }

    @Test
    public void tenMatches_thenBackOffersShareOrExit() throws Exception {
        for (Board board : new Board[]{animalFill(), graphFill()}) {
            for (int round = 0; round < 3; round++) {
                board.matchAll();
                idle(2000);
            }
            board.activity.onBackPressed();
            assertTrue(board.activity.isFinishing());
        }
        for (Board board : new Board[]{animalFill(), graphFill()}) {
            for (int round = 0; round < 4; round++) {
                board.matchAll();
                idle(2000);
            }
            board.activity.onBackPressed();
            assertFalse(board.activity.isFinishing());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle(0);
            assertTrue(board.activity.isFinishing());
        }
    }

    /** Waits for the next question, then picks the animal whose sound was heard, or another. */
    private static void answer(TellApartAnimalActivity activity, ShadowSoundPool sounds, boolean right) {
        // Waits 3.2 s so the presenter has played the next animal's sound and the question. The
        // heard option is the one whose layoutIdsA sound is recorded. Clearing the record
        // afterwards keeps earlier questions from matching the next call. A wrong pick takes the
        // next option modulo 3, for example the heard option 2 gives option 0.
        idle(3200);
        ImageView[] options = {activity.findViewById(R.id.option_one),
                activity.findViewById(R.id.option_two), activity.findViewById(R.id.option_three)};
        int heard = -1;
        for (int i = 0; i < 3; i++) {
            int animal = indexOf(DrawResourceTables.evenImageIds, shown(options[i]));
            if (sounds.wasResourcePlayed(DrawResourceTables.layoutIdsA[animal])) {
                heard = i;
            }
        }
        assertTrue("an animal sound and then the question played",
                heard >= 0 && sounds.wasResourcePlayed(R.raw.question));
        sounds.clearPlayed();
        options[right ? heard : (heard + 1) % 3].performClick();
    }

    @Test
    public void tellApart_rightPickRaisesTheScore_wrongLowersIt_tenOffersShare() throws Exception {
        TellApartAnimalActivity activity = start(TellApartAnimalActivity.class);
        ShadowSoundPool sounds = sounds(activity);
        TextView score = activity.findViewById(R.id.title_text);
        ImageView mark = activity.findViewById(R.id.answer_image);
        String label = activity.getString(R.string.score);
        assertEquals("Score: 0", score.getText().toString());

        answer(activity, sounds, true);
        assertEquals(label + 1, score.getText().toString());
        assertEquals(R.drawable.select_right_grade_4, shown(mark));
        assertTrue(sounds.wasResourcePlayed(R.raw.correct));

        answer(activity, sounds, false);
        assertEquals("Score: 0", score.getText().toString());
        assertEquals(R.drawable.cross, shown(mark));
        assertTrue(sounds.wasResourcePlayed(R.raw.wrong));

        for (int i = 0; i < 10; i++) {
            answer(activity, sounds, true);
        }
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Button share = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.dialog_button_share), share.getText().toString());

        // sharing sends the congratulation that the dialog shows
        List<String> shared = new ArrayList<>();
        // The proxy stands in for IWXAPI. It records the text of each sendReq message and answers
        // true to boolean methods and null to all others.
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        shared.add(((WXTextObject) ((SendMessageToWX.Req) args[0]).message.mediaObject).text);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        // The proxy is put into the share singleton's api field, so the share click reaches the
        // proxy.
        ReflectionHelpers.setField(WeChatShare.getInstance(), "api", api);
        // The presenter's storage permissions are granted before the click, so it runs with them
        // already held.
        shadowOf(activity.getApplication()).grantPermissions(TellApartAnimalPresenter.STORAGE_PERMISSIONS);
        share.performClick();
        idle(0);
        // Exactly one message must have been sent, and its text must equal the dialog's message.
        assertEquals(Arrays.asList(shadowOf(dialog).getMessage().toString()), shared);
    }

    @Test
    public void character_tapShowsPictureSoundAndLabel_thenANewCharacter() throws Exception {
        CharacterActivity activity = start(CharacterActivity.class);
        waitLoaded();
        ShadowSoundPool sounds = sounds(activity);
        TextView first = activity.findViewById(R.id.name_one);
        TextView second = activity.findViewById(R.id.name_two);
        ImageView picture = activity.findViewById(R.id.image);
        TextView label = activity.findViewById(R.id.label_one);
        String[] characters = DrawResourceTables.charStringsA;
        assertEquals(characters[0], first.getText().toString());
        assertEquals(characters[1], second.getText().toString());

        first.performClick();
        idle(1000);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertEquals(DrawResourceTables.mixedIds[0], shown(picture));
        assertTrue(sounds.wasResourcePlayed(DrawResourceTables.cardIdsD[0]));
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(characters[0], label.getText().toString());

        idle(2000);
        assertEquals(View.GONE, picture.getVisibility());
        assertEquals(View.GONE, label.getVisibility());
        assertEquals(View.VISIBLE, first.getVisibility());
        String next = first.getText().toString();
        assertNotEquals(characters[0], next);
        assertNotEquals(characters[1], next);
        assertEquals(characters[1], second.getText().toString());
    }

    @Test
    @Config(shadows = HeldSoundPool.class)
    public void closedWhileItsSoundsLoad_theLoadingThreadEndsWithoutError() throws Exception {
        // The HeldSoundPool shadow set in @Config applies to all three screens that this call
        // starts and closes.
        HeldSoundPool.assertEachClosesWhileLoading(AnimalFillActivity.class, GraphFillActivity.class, CharacterActivity.class);
    }
}
