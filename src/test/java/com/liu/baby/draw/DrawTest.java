/*
 * Robolectric tests that start each drawing screen through the chooser's own open method, then
 * drive it with synthetic strokes and clicks and check pictures, toasts, saved PNGs, sounds and
 * share requests. setUp installs shared recorders: each MediaPlayer that is created lands in
 * players, and a proxy put into WeChatShare's api field collects every sendReq argument in wechat.
 * open runs a presenter against a throwaway host activity, builds the activity named by the intent
 * it started, and keeps the controller in opened so tearDown can close it. Time moves only through
 * idle and frames, which advance the main looper's clock.
 */
package com.liu.baby.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.liu.baby.draw.activity.DrawAnimalActivity;
import com.liu.baby.draw.activity.HorizontalListDrawActivity;
import com.liu.baby.draw.activity.WriteDigitActivity;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.data.GameData;
import com.liu.baby.draw.presenter.PatternChoosePresenter;
import com.liu.base.resources.AnimalResources;
import com.liu.base.util.WeChatShare;
import com.liu.draw.activity.CoverDrawActivity;
import com.liu.draw.activity.FillDrawActivity;
import com.liu.draw.activity.FollowDrawActivity;
import com.liu.draw.resources.DrawResources;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/** Drawing screens, each started the way the chooser starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {

    /**
     * The application that permissions, the external files folder and resource strings come from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** Players made by SoundPlayer (MediaPlayer.create); their source is set after creation. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Controllers that open started; a test that closes a screen itself removes it first, so
     * tearDown does not destroy it a second time.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /** Requests that reached WeChat through WeChatShare. */
    private final List<Object> wechat = new ArrayList<>();

    /**
     * Runs before each test, so every screen it opens finds the media info, the permissions and
     * the recording api already in place.
     */
    @Before
    public void setUp() throws Exception {
        // Gives every media source a length of 100 ms with no preparation delay, so the shadow
        // players can prepare and play them to an end; the guide voice test swaps in 2000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Shadows are added in creation order, which keeps played() and players index for index.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Granted up front, so any runtime check for storage access passes and saving is not held
        // back by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // WeChat itself is not installed: the api that WeChatShare.register would make is replaced
        // by one that records what is sent.
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    // Only sendReq is recorded; its single argument is the request that would have
                    // gone out.
                    if (method.getName().equals("sendReq")) wechat.add(args[0]);
                    // Methods returning boolean answer true, so checks such as registration or
                    // install state pass; all other methods return null.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        // Reflection overwrites the singleton's private api field, which has to happen before any
        // screen shares.
        Field field = WeChatShare.class.getDeclaredField("api");
        field.setAccessible(true);
        field.set(WeChatShare.getInstance(), api);
    }

    /** Closes the screens, so that no frame animation runs on into the next test. */
    @After
    public void tearDown() {
        // Each screen is taken through pause, stop and destroy in that order; the short idle then
        // runs whatever those callbacks posted.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        idle(20);
    }

    /** Raw ids played through SoundPlayer. */
    private List<Integer> played() {
        // Built from players, so index i here is the source of players.get(i); that lets a test
        // find a player with played().indexOf(id).
        List<Integer> ids = new ArrayList<>();
        for (ShadowMediaPlayer p : players) ids.add(p.getSourceResId());
        return ids;
    }

    /** Runs the chooser's own open method and starts the activity it asked for. */
    private <T extends Activity> T open(Class<T> type, Consumer<PatternChoosePresenter> chooser) {
        // The host only serves as the presenter's context: its shadow records the intent it is
        // asked to start instead of launching anything.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PatternChoosePresenter presenter = new PatternChoosePresenter();
        presenter.setContext(host);
        chooser.accept(presenter);
        // Takes the intent the chooser method just asked the host to start.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the screen through create, start, postCreate, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        T activity = controller.get();
        // Runs the tasks already due, such as those posted without delay while the screen was
        // starting.
        idle(0);
        return activity;
    }

    /**
     * Lets ms pass. A tween runs to its end within one idle: each frame moves the clock on by a
     * frame's time, so what is posted meanwhile comes in its place.
     */
    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Opens the screen with fades that run and draw frame by frame as on a device, where clearAnimation
     * ends a fade through the view's handler; frames(ms) then moves the clock.
     */
    private <T extends Activity> T openWithDeviceFades(Class<T> type, Consumer<PatternChoosePresenter> chooser) {
        // Real animations and real draw passes let a fade move only as frames are drawn.
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        T activity = open(type, chooser);
        // Pausing the choreographer after open makes frames wait for the clock, so each idle(16)
        // in frames draws one frame in turn.
        ShadowChoreographer.setPaused(true);
        return activity;
    }

    /** Lets ms pass a frame at a time, each frame drawn in its turn as on a device. */
    private static void frames(long ms) {
        // Steps 16 ms at a time, rounding up: frames(700) runs 44 steps, t from 0 to 688, so 704
        // ms pass; frames(600) runs 38 steps, 608 ms.
        for (long t = 0; t < ms; t += 16) {
            idle(16);
        }
    }

    /** A horizontal finger stroke at height y, from x0 to x1. */
    private static void stroke(View view, float x0, float x1, float y) {
        // All events share one down time and event time with no meta state.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        // One move every 10 px: a stroke from 20 to 120 moves at 30, 40 … 120, ten moves, the last
        // on x1 itself, before the up at x1.
        for (float x = x0 + 10; x <= x1; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y, 0));
        idle(0);
    }

    private void click(Activity activity, int id) {
        // performClick calls the click listener directly, with no touch events.
        activity.findViewById(id).performClick();
        idle(0);
    }

    private static int resOf(ImageView view) {
        // The resource id the view's drawable was loaded from, which tests compare with the
        // resource tables.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The newest PNG the drawing views saved under the app's external files folder. */
    private File newestPng() {
        // Every screen tested here saves its pictures in this one folder, so the newest file is
        // the last save from any of them.
        File[] files = new File(app.getExternalFilesDir(null), "BabyDraw/DrawAnimal").listFiles();
        assertNotNull(files);
        File newest = null;
        for (File f : files) {
            // Only .png files count; the greatest number in the name wins.
            if (f.getName().endsWith(".png") && (newest == null || millis(f) > millis(newest))) newest = f;
        }
        assertNotNull(newest);
        return newest;
    }

    /** Saved pictures are named by the save time in milliseconds. */
    private static long millis(File png) {
        // The name without its extension is parsed as a long: 123.png gives 123; any other text in
        // the name throws NumberFormatException.
        return Long.parseLong(png.getName().replace(".png", ""));
    }

    private Bitmap savedPicture() throws IOException {
        // try-with-resources closes the stream; decodeStream returns null for data it cannot read,
        // which the assert turns into a failure.
        try (FileInputStream in = new FileInputStream(newestPng())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            assertNotNull(bitmap);
            return bitmap;
        }
    }

    /** The last WeChat request holds an image file that exists. */
    private void assertSharedToWeChat(int before) {
        // before is the request count taken before the share, so exactly one new request must have
        // arrived and it sits at index before.
        assertEquals(before + 1, wechat.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) wechat.get(before);
        // The picture goes to the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        String path = ((WXImageObject) req.message.mediaObject).imagePath;
        assertTrue(new File(path).isFile());
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static int indexOf(int[] table, int value) {
        // Linear search returning the first matching index, or -1 when the value is absent.
        for (int i = 0; i < table.length; i++) if (table[i] == value) return i;
        return -1;
    }

    /**
     * The saved pixels are read at the stroke's touch coordinates, so the saved bitmap is expected
     * at the canvas's own scale.
     */
    @Test
    public void copyPicture_drawsInColoursErasesSavesAndShares() throws IOException {
        DrawAnimalActivity a = open(DrawAnimalActivity.class, PatternChoosePresenter::openCopyDraw);
        assertTrue(played().contains(R.raw.lao_s02));
        ImageView picture = a.findViewById(R.id.picture_view);
        int first = resOf(picture);
        assertTrue(indexOf(DrawResourceTables.iconIdsB, first) >= 0);

        click(a, R.id.save_image_button);
        // Saving a blank canvas gives this message and no file.
        assertEquals(text(R.string.msg_feature_under_dev), ShadowToast.getTextOfLatestToast());

        View canvas = a.findViewById(R.id.my_img);
        stroke(canvas, 20, 120, 40);               // red, the first colour
        click(a, R.id.eye);                        // cyan
        stroke(canvas, 20, 120, 100);
        click(a, R.id.erase_button);
        stroke(canvas, 20, 60, 40);                // erases the left of the red line
        click(a, R.id.save_image_button);
        assertEquals(text(R.string.msg_verify_same), ShadowToast.getTextOfLatestToast());
        Bitmap saved = savedPicture();
        assertEquals(Color.RED, saved.getPixel(100, 40));
        // The eraser ran from 20 to 60 on the red line's height, so 40 is white while 100 keeps
        // its red.
        assertEquals(Color.WHITE, saved.getPixel(40, 40));
        assertEquals(Color.CYAN, saved.getPixel(70, 100));

        click(a, R.id.undo_button);                // the eraser stroke goes
        click(a, R.id.share_button);
        assertSharedToWeChat(0);
        // Sharing wrote a new PNG; with the eraser stroke undone, 40 is red again.
        assertEquals(Color.RED, savedPicture().getPixel(40, 40));

        click(a, R.id.clear_button);
        click(a, R.id.share_button);
        assertEquals(text(R.string.msg_feature_under_dev), ShadowToast.getTextOfLatestToast());
        // A cleared canvas shares nothing: the count stays at the one earlier request.
        assertEquals(1, wechat.size());

        click(a, R.id.picture_view);               // another sample
        assertNotEquals(first, resOf(picture));
    }

    /**
     * The second screen's voice runs 2000 ms and ends within idle(2000); EMULATE makes calls on a
     * player in the wrong state act as on a device instead of being ignored, so closing passes
     * only if nothing touches the released player.
     */
    @Test
    public void guideVoice_stopsWhenItsScreenCloses_evenAfterItHasEnded() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        open(DrawAnimalActivity.class, PatternChoosePresenter::openCopyDraw);
        ShadowMediaPlayer voice = players.get(played().indexOf(R.raw.lao_s02));
        // Closing the screen must release its voice player, leaving it in END.
        opened.remove(0).pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, voice.getState());

        // a voice that has played to its end was released by its player: closing asks nothing of it
        open(CoverDrawActivity.class, PatternChoosePresenter::openCoverDraw);
        voice = players.get(played().indexOf(com.liu.draw.R.raw.guide_cover_draw));
        voice.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        idle(2000);
        assertEquals(ShadowMediaPlayer.State.END, voice.getState());
        opened.remove(0).pause().stop().destroy();
    }

    @Test
    public void galleryDraw_eachKindShowsItsPicturesAndCentresTheTappedOne() throws IOException {
        // Each row pairs a chooser method with the picture table its gallery must show, item for
        // item.
        Object[][] kinds = {
                {(Consumer<PatternChoosePresenter>) PatternChoosePresenter::openOneLineDraw, GameData.animalIconIds},
                {(Consumer<PatternChoosePresenter>) PatternChoosePresenter::openPlantDraw, GameData.plantIconIds},
                {(Consumer<PatternChoosePresenter>) PatternChoosePresenter::openSeaAnimalDraw, GameData.seaIconIds},
                {(Consumer<PatternChoosePresenter>) PatternChoosePresenter::openFruitDraw, GameData.numberIconIds},
                {(Consumer<PatternChoosePresenter>) PatternChoosePresenter::openShapeDraw, GameData.smallNumberIconIds}};
        for (Object[] kind : kinds) {
            @SuppressWarnings("unchecked")
            HorizontalListDrawActivity a = open(HorizontalListDrawActivity.class, (Consumer<PatternChoosePresenter>) kind[0]);
            int[] pictures = (int[]) kind[1];
            RecyclerView gallery = a.findViewById(R.id.recycler);
            // Leaves a second for the gallery to lay out and settle its scroll.
            idle(1000);
            assertEquals(pictures.length, gallery.getAdapter().getItemCount());
            assertEquals(1, centred(gallery));     // it starts on the second picture
            // Position 2 must already be laid out, otherwise this holder is null.
            View third = gallery.findViewHolderForAdapterPosition(2).itemView;
            assertEquals(pictures[2], resOf(third.findViewById(R.id.gallery_picture_iv)));
            third.performClick();
            idle(1000);
            assertEquals(2, centred(gallery));
            // The tapped picture ends at full scale once centred.
            assertEquals(1f, third.getScaleX(), 0.01f);
            // finish only asks the screen to close; its controller stays in opened for tearDown.
            a.finish();
        }

        HorizontalListDrawActivity a = open(HorizontalListDrawActivity.class, PatternChoosePresenter::openPlantDraw);
        click(a, R.id.draw_save);
        // An empty canvas reports str_empty on save.
        assertEquals(text(R.string.str_empty), ShadowToast.getTextOfLatestToast());
        View canvas = a.findViewById(R.id.handWriteView);
        click(a, R.id.draw_thumb5);                // red
        stroke(canvas, 20, 120, 40);
        click(a, R.id.draw_undo);
        // Undo then redo brings the red stroke back, so the save below finds it at 70, 40.
        click(a, R.id.draw_redo);
        click(a, R.id.draw_save);
        assertEquals(text(R.string.str_save_succ), ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, savedPicture().getPixel(70, 40));
        click(a, R.id.draw_share);
        assertSharedToWeChat(0);

        click(a, R.id.draw_new);                   // next sample, on a clean canvas
        // draw_new shows a sample from iconIdsB on its own button and clears the canvas, so the
        // next share finds nothing.
        assertTrue(indexOf(DrawResourceTables.iconIdsB, resOf(a.findViewById(R.id.draw_new))) >= 0);
        click(a, R.id.draw_share);
        assertEquals(text(R.string.str_empty), ShadowToast.getTextOfLatestToast());
    }

    /** Adapter position of the item whose centre is the gallery's centre, or -1. */
    private static int centred(RecyclerView gallery) {
        // Only attached children are searched, so -1 also means the centred item is off screen.
        for (int i = 0; i < gallery.getChildCount(); i++) {
            View child = gallery.getChildAt(i);
            // Centres use integer halves with 1 px of tolerance: a child from 300 to 500 has
            // centre 400, and a gallery 801 wide has centre 400, a match.
            if (Math.abs((child.getLeft() + child.getRight()) / 2 - gallery.getWidth() / 2) <= 1) {
                return gallery.getChildAdapterPosition(child);
            }
        }
        return -1;
    }

    /**
     * Ink is black by default here: two strokes, then undo removes the second, so y 40 stays black
     * and y 100 white.
     */
    @Test
    public void writeDigit_showsADigitWithItsSoundSavesSharesAndMovesOn() throws IOException {
        WriteDigitActivity a = open(WriteDigitActivity.class, PatternChoosePresenter::openWriteDigit);
        assertTrue(played().contains(R.raw.shuzi1));
        ImageView digit = a.findViewById(R.id.submit_iamge);
        int first = indexOf(DrawResourceTables.menuIdsA, resOf(digit));
        assertTrue(first >= 0);
        ImageView result = a.findViewById(R.id.result_iamge);
        // The result animation is already running once the screen opens.
        assertTrue(((AnimationDrawable) result.getDrawable()).isRunning());

        click(a, R.id.share_image);
        assertEquals(text(R.string.blank_no_save_share), ShadowToast.getTextOfLatestToast());
        View canvas = a.findViewById(R.id.hand_writing_digit);
        stroke(canvas, 20, 120, 40);
        stroke(canvas, 20, 120, 100);
        click(a, R.id.undo_iamge);
        click(a, R.id.save_iamge);
        assertEquals(text(R.string.save_succ), ShadowToast.getTextOfLatestToast());
        Bitmap saved = savedPicture();
        assertEquals(Color.BLACK, saved.getPixel(70, 40));
        assertEquals(Color.WHITE, saved.getPixel(70, 100));
        click(a, R.id.share_image);
        assertSharedToWeChat(0);

        // Clearing the recorded players leaves only the next digit's sounds, which must match its
        // cardIdsC row in order.
        players.clear();
        click(a, R.id.submit_iamge);               // next digit
        int next = indexOf(DrawResourceTables.menuIdsA, resOf(digit));
        assertNotEquals(first, next);
        assertEquals(Arrays.asList(DrawResourceTables.cardIdsC[next]), played());
        click(a, R.id.save_iamge);
        // The next digit starts on a blank canvas, so saving is refused.
        assertEquals(text(R.string.blank_no_save_share), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The target and the sample start on the same picture from coverAllDrawables, tinted black
     * until the colour cycle starts.
     */
    @Test
    public void traceOver_fadesInThenCyclesColoursAndKeepsStrokes() throws IOException {
        CoverDrawActivity a = open(CoverDrawActivity.class, PatternChoosePresenter::openCoverDraw);
        assertTrue(played().contains(com.liu.draw.R.raw.guide_cover_draw));
        ImageView target = a.findViewById(com.liu.draw.R.id.tgt_hiv);
        ImageView sample = a.findViewById(com.liu.draw.R.id.sample_iv);
        int first = resOf(target);
        assertEquals(first, resOf(sample));
        assertTrue(indexOf(DrawResources.coverAllDrawables, first) >= 0);
        // PorterDuffColorFilter compares by colour and mode, so a fresh filter from tint equals
        // the one the view holds.
        assertEquals(tint(Color.BLACK), target.getColorFilter());
        idle(600);                                 // 500 ms after the fade, the colours start
        assertEquals(tint(Color.RED), target.getColorFilter());
        idle(1500);
        // 1500 ms after red the tint has moved on to this later colour of the cycle.
        assertEquals(tint(Color.argb(255, 255, 215, 0)), target.getColorFilter());

        View canvas = a.findViewById(com.liu.draw.R.id.hwv);
        stroke(canvas, 20, 120, 40);
        click(a, com.liu.draw.R.id.undo_iv);
        click(a, com.liu.draw.R.id.redo_iv);
        click(a, com.liu.draw.R.id.save_iv);
        assertEquals(text(com.liu.draw.R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Color.BLACK, savedPicture().getPixel(70, 40));
        click(a, com.liu.draw.R.id.share_iv);
        assertSharedToWeChat(0);

        // A new picture clears the strokes and resets the tint to black; clear then save reports
        // nothing to save.
        click(a, com.liu.draw.R.id.sample_iv);     // another picture, strokes gone, black again
        assertNotEquals(first, resOf(target));
        assertEquals(tint(Color.BLACK), target.getColorFilter());
        click(a, com.liu.draw.R.id.clear_iv);
        click(a, com.liu.draw.R.id.save_iv);
        assertEquals(text(com.liu.draw.R.string.nothing), ShadowToast.getTextOfLatestToast());
    }

    private static PorterDuffColorFilter tint(int colour) {
        // SRC_ATOP colours only the picture's own painted pixels.
        return new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * The taps come 704 ms apart, and the check comes 608 ms after the second tap; the last wait
     * adds 1504 ms, 2112 ms after that tap in all.
     */
    @Test
    public void traceOver_aTapDuringTheFadeKeepsTheNewPictureBlackUntilItsOwnFadeEnds() {
        CoverDrawActivity a = openWithDeviceFades(CoverDrawActivity.class, PatternChoosePresenter::openCoverDraw);
        ImageView target = a.findViewById(com.liu.draw.R.id.tgt_hiv);
        View sample = a.findViewById(com.liu.draw.R.id.sample_iv);
        sample.performClick();                     // a second picture fades in
        frames(700);
        sample.performClick();                     // and is changed halfway through its fade
        frames(600);
        // the second fade's end would have started the colours 500 ms after the change
        assertEquals(tint(Color.BLACK), target.getColorFilter());
        frames(1500);                              // 500 ms after the third picture's own fade
        assertEquals(tint(Color.RED), target.getColorFilter());
    }

    @Test
    public void followSteps_showsThePictureThenItsStepsOneByOne() throws IOException {
        // The picture found here is a position in followAllDrawables, which followParts turns into
        // its steps.
        FollowDrawActivity a = open(FollowDrawActivity.class, PatternChoosePresenter::openFollowDraw);
        assertTrue(played().contains(com.liu.draw.R.raw.guide_follow_draw));
        ImageView target = a.findViewById(com.liu.draw.R.id.tgt_hiv);
        int picture = indexOf(DrawResources.followAllDrawables, resOf(target));
        assertTrue(picture >= 0);
        idle(1100);                                // 1000 ms after the fade, the steps
        AnimationDrawable steps = (AnimationDrawable) target.getDrawable();
        assertTrue(steps.isRunning());
        assertEquals(followParts(picture).length, steps.getNumberOfFrames());
        // Each step frame is shown for 2000 ms.
        assertEquals(2000, steps.getDuration(0));

        View canvas = a.findViewById(com.liu.draw.R.id.hwv);
        stroke(canvas, 20, 120, 40);
        click(a, com.liu.draw.R.id.save_iv);
        assertEquals(text(com.liu.draw.R.string.save_success), ShadowToast.getTextOfLatestToast());
        // The stroke is saved in the follow screen's own ink colour, not black.
        assertEquals(0xFF02A0FF, savedPicture().getPixel(70, 40));
        click(a, com.liu.draw.R.id.share_iv);
        assertSharedToWeChat(0);
        click(a, com.liu.draw.R.id.clear_iv);
        click(a, com.liu.draw.R.id.share_iv);
        assertEquals(text(com.liu.draw.R.string.nothing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followSteps_aTapDuringTheFadeDoesNotBringBackTheOldSteps() {
        FollowDrawActivity a = openWithDeviceFades(FollowDrawActivity.class, PatternChoosePresenter::openFollowDraw);
        ImageView target = a.findViewById(com.liu.draw.R.id.tgt_hiv);
        View sample = a.findViewById(com.liu.draw.R.id.sample_iv);
        sample.performClick();                     // a second picture fades in
        frames(700);
        sample.performClick();                     // and is changed halfway through its fade
        // 69 frames, 1104 ms, pass after the second tap before the check.
        frames(1100);
        // still the third picture itself: the second one's steps would have come 1000 ms after the change
        int picture = indexOf(DrawResources.followAllDrawables, resOf(target));
        assertTrue(picture >= 0);
        frames(1500);                              // 1000 ms after the third picture's own fade
        assertEquals(followParts(picture).length, ((AnimationDrawable) target.getDrawable()).getNumberOfFrames());
    }

    /**
     * Parts are matched to pictures by position in followAllDrawables: picture 0 uses
     * followDraw1Parts, up to picture 10 with followDraw11Parts; any higher index throws.
     */
    private static int[] followParts(int picture) {
        int[][] parts = {DrawResources.followDraw1Parts, DrawResources.followDraw2Parts,
                DrawResources.followDraw3Parts, DrawResources.followDraw4Parts, DrawResources.followDraw5Parts,
                DrawResources.followDraw6Parts, DrawResources.followDraw7Parts, DrawResources.followDraw8Parts,
                DrawResources.followDraw9Parts, DrawResources.followDraw10Parts, DrawResources.followDraw11Parts};
        return parts[picture];
    }

    @Test
    public void fillAnimal_tappingThePiecesCompletesTheAnimalThenANewRound() throws Exception {
        // Waits for the loading dialog to close: each round sleeps 10 ms in real time so the
        // worker thread can load, then moves the clock 100 ms, for at most 500 rounds.
        FillDrawActivity a = open(FillDrawActivity.class, PatternChoosePresenter::openFillDraw);
        assertTrue(played().contains(com.liu.draw.R.raw.guide_fill_draw));
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);                      // the sounds load on a worker thread
            idle(100);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // fillPartDrawables holds 16 pieces per animal in a row, so index divided by 16 is the
        // animal: index 35 gives animal 2, piece 3.
        int animal = a.getPresenter().getPart(0);
        animal = indexOf(DrawResources.fillPartDrawables, animal) / 16;
        ImageView sample = a.findViewById(com.liu.draw.R.id.sample_iv);
        assertEquals(DrawResources.fillEmptyDrawables[animal], resOf(sample));
        // The row lists piece numbers the animal lacks, compared as strings: "3,7" skips pieces 3
        // and 7, so entries must be bare digits.
        List<String> skipped = Arrays.asList(DrawResources.fillPartIndexes[animal].split(","));
        int[] cells = {com.liu.draw.R.id.part_one_iv, com.liu.draw.R.id.part_two_iv, com.liu.draw.R.id.part_three_iv,
                com.liu.draw.R.id.part_four_iv, com.liu.draw.R.id.part_five_iv, com.liu.draw.R.id.part_six_iv,
                com.liu.draw.R.id.part_seven_iv, com.liu.draw.R.id.part_eight_iv, com.liu.draw.R.id.part_nine_iv,
                com.liu.draw.R.id.part_ten_iv, com.liu.draw.R.id.part_eleven_iv, com.liu.draw.R.id.part_twelve_iv,
                com.liu.draw.R.id.part_thirteen_iv, com.liu.draw.R.id.part_fourteen_iv,
                com.liu.draw.R.id.part_fifteen_iv, com.liu.draw.R.id.part_sixteen_iv};
        View scene = a.findViewById(com.liu.draw.R.id.all_iv);
        players.clear();
        // The finished scene stays hidden until the last missing piece is tapped; each tap shows
        // the piece at animal * 16 + k in its cell.
        for (int k = 0; k < 16; k++) {
            if (skipped.contains("" + k)) continue;
            assertEquals(View.GONE, scene.getVisibility());
            ImageView cell = a.findViewById(cells[k]);
            click(a, cells[k]);
            assertEquals(DrawResources.fillPartDrawables[animal * 16 + k], resOf(cell));
        }
        // With players cleared before the taps, the only media players created are the animal's
        // primary sounds, in order.
        assertEquals(Arrays.asList(AnimalResources.soundsPrimary[animal]), played());
        // The presenter's private SoundPool is read by reflection so its shadow can say which
        // clips it played.
        Field pool = a.getPresenter().getClass().getDeclaredField("soundPool");
        pool.setAccessible(true);
        boolean clip = false;                      // the pieces before the last one each play a clip
        // Any one of fillSoundRaws played is enough.
        for (int raw : DrawResources.fillSoundRaws) clip |= shadowOf((SoundPool) pool.get(a.getPresenter())).wasResourcePlayed(raw);
        assertTrue(clip);
        assertEquals(View.VISIBLE, scene.getVisibility());
        assertTrue(((AnimationDrawable) ((ImageView) scene).getDrawable()).isRunning());

        // After the scene hides, a different animal must be dealt, with its empty picture and its
        // secondary sound.
        idle(3100);                                // three seconds after the slide
        assertEquals(View.GONE, scene.getVisibility());
        int next = indexOf(DrawResources.fillPartDrawables, a.getPresenter().getPart(0)) / 16;
        assertNotEquals(animal, next);
        assertEquals(DrawResources.fillEmptyDrawables[next], resOf(sample));
        assertTrue(played().contains(AnimalResources.soundsSecondary[next]));
    }

    /**
     * HeldSoundPool holds the first loading thread in its first load, since zero threads are let
     * through; null means that thread threw nothing after the screen closed.
     */
    @Test
    @Config(shadows = HeldSoundPool.class)
    public void fillAnimal_closedWhileItsSoundsLoad_theLoadingThreadEndsWithoutError() throws Exception {
        assertNull(HeldSoundPool.closeWhileLoading(new Intent(app, FillDrawActivity.class), 0));
    }

    /**
     * An error reported by the voice player must leave it in END, and closing the screen
     * afterwards must not call it again.
     */
    @Test
    public void guideVoice_aPlayerErrorReleasesThePlayerOnce() {
        open(DrawAnimalActivity.class, PatternChoosePresenter::openCopyDraw);
        ShadowMediaPlayer voice = players.get(played().indexOf(R.raw.lao_s02));
        voice.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        voice.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        idle(100);
        assertEquals(ShadowMediaPlayer.State.END, voice.getState());
        opened.remove(0).pause().stop().destroy();  // closing asks nothing more of it
    }

    /**
     * A 150 by 150 red picture is shared straight through WeChatShare; its thumbnail bytes must
     * decode to a picture whose centre pixel, 75, 75, is still red.
     */
    @Test
    public void share_aPictureAlreadyOfThumbnailSizeIsSentWithItsThumbnail() throws IOException {
        Bitmap square = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        File file = new File(app.getExternalFilesDir(null), "square.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WeChatShare.getInstance().shareImage(app, file.getPath());
        assertSharedToWeChat(0);
        byte[] thumb = ((SendMessageToWX.Req) wechat.get(0)).message.thumbData;
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(thumb, 0, thumb.length).getPixel(75, 75));
    }
}
