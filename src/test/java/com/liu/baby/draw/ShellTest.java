/*
 * Drives the launcher page, the pattern chooser and the shared shell screens as a user would,
 * clicking views and checking which activity each click starts, which dialog or toast shows and
 * what lands in preferences. setUp clears the PrefsHelper and LoadingDialog singletons and gives
 * every media source a length. It also appends each MediaPlayer the app creates to players, whose
 * last element assertPlaying and the sound checks read. click, press and assertStarted wrap the
 * click-then-inspect steps. Preferences are seeded before an activity is built, since the chooser
 * reads them while it is set up.
 */
package com.liu.baby.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.liu.baby.draw.activity.CharacterActivity;
import com.liu.baby.draw.activity.ClearDigitActivity;
import com.liu.baby.draw.activity.CognizeDigitActivity;
import com.liu.baby.draw.activity.ColorActivity;
import com.liu.baby.draw.activity.DigitActivity;
import com.liu.baby.draw.activity.DinosaurActivity;
import com.liu.baby.draw.activity.DrawAnimalActivity;
import com.liu.baby.draw.activity.FeedbackActivity;
import com.liu.baby.draw.activity.FoodAnimalActivity;
import com.liu.baby.draw.activity.GraphFillActivity;
import com.liu.baby.draw.activity.HorizontalListDrawActivity;
import com.liu.baby.draw.activity.InterestDigitActivity;
import com.liu.baby.draw.activity.MainActivity;
import com.liu.baby.draw.activity.MoveDigitActivity;
import com.liu.baby.draw.activity.MusicDigitActivity;
import com.liu.baby.draw.activity.PatternChooseActivity;
import com.liu.baby.draw.activity.PoetryActivity;
import com.liu.baby.draw.activity.PrivacyPolicyActivity;
import com.liu.baby.draw.activity.SplashAdActivity;
import com.liu.baby.draw.activity.AnimalFillActivity;
import com.liu.baby.draw.activity.AnimalSingActivity;
import com.liu.baby.draw.activity.BoxRingActivity;
import com.liu.baby.draw.activity.TellApartAnimalActivity;
import com.liu.baby.draw.activity.WriteDigitActivity;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.util.AssetCopier;
import com.liu.baby.draw.util.PrefsHelper;
import com.liu.baby.draw.wxapi.WXEntryActivity;
import com.liu.base.util.LoadingDialog;
import com.liu.draw.activity.CoverDrawActivity;
import com.liu.draw.activity.FillDrawActivity;
import com.liu.draw.activity.FollowDrawActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start page, the chooser and the app shell, each job run as the user would. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * Every player the app creates, in creation order. The listener only appends, so the list
     * grows across a whole test and size() - 1 is always the newest player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The app keeps these as process singletons; each test is a fresh install.
        ReflectionHelpers.setStaticField(PrefsHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(LoadingDialog.class, "instance", null);
        // Every data source gets media info of 1000 ms length and 0 ms preparation delay, so any
        // sound the app loads can be prepared and started on the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    // ---- start page ------------------------------------------------------------------------

    @Test
    public void startPage_animalMatch_andOtherAppMarket() {
        // setup() runs create, start, resume and visible, so the page's click listeners are
        // attached before click() is used.
        SplashAdActivity start = Robolectric.buildActivity(SplashAdActivity.class).setup().get();

        click(start, R.id.animal_match_button);
        Intent show = assertStarted(start, MainActivity.class);
        assertEquals("ALL_ANIMAL_TYPE", show.getStringExtra("KEY_ANIMAL_TYPE"));

        // The other-apps dialog shows entry 0 of the parallel tables: appNames[0] as title and
        // patternImageIds[0] as icon, and packageNames[0] is what the market link below carries.
        click(start, R.id.go_for_author_apps);
        Dialog other = ShadowDialog.getLatestDialog();
        assertTrue(other.isShowing());
        assertEquals(DrawResourceTables.appNames[0],
                ((TextView) other.findViewById(R.id.other_animal_title)).getText().toString());
        assertEquals(DrawResourceTables.patternImageIds[0], resId((ImageView) other.findViewById(R.id.other_animal_icon)));
        // Tapping the container closes this dialog and opens a second one on first use, so
        // getLatestDialog below returns that download prompt, not the closed dialog.
        other.findViewById(R.id.dialog_container).performClick();
        assertFalse(other.isShowing());

        // first time: the download prompt, whose action opens the market page
        ShadowDialog.getLatestDialog().findViewById(R.id.text_action).performClick();
        // getNextStartedActivity consumes the intent it returns, so each started screen is checked
        // exactly once.
        assertMarket(shadowOf(start).getNextStartedActivity(), DrawResourceTables.packageNames[0]);
    }

    // ---- first run: privacy ----------------------------------------------------------------

    @Test
    public void firstRun_privacyDialog_viewComesBack_gotItStores_notAgreeLeaves() {
        // agreed() is not called, so HAVE_SHOWED_PRIVATE_POLICY is unset and the chooser shows the
        // privacy alert while it is set up.
        PatternChooseActivity chooser = Robolectric.buildActivity(PatternChooseActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.peipei_alert_dialog_confirm_content), shadowOf(dialog).getMessage().toString());

        // The positive button opens the policy for a result, so its intent is taken from the
        // for-result queue rather than getNextStartedActivity.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent view = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(PrivacyPolicyActivity.class.getName(), view.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, view).setup().get();
        assertEquals(app.getString(R.string.privacy_policy_text),
                ((TextView) policy.findViewById(R.id.privacy_policy_text)).getText().toString());

        // Any result handed back to the chooser, even RESULT_CANCELED, brings up a new alert: a
        // different object from the first, and showing.
        shadowOf(chooser).receiveResult(view, Activity.RESULT_CANCELED, null);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        // The negative button is the agree choice here; it stores the flag through PrefsHelper.
        press(again, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(PrefsHelper.getInstance().getBoolean("HAVE_SHOWED_PRIVATE_POLICY", false));

        // A fresh install inside the same test: reset the singleton and clear the SHARED_NAME
        // preferences file, so the rebuilt chooser asks again.
        ReflectionHelpers.setStaticField(PrefsHelper.class, "instance", null);
        app.getSharedPreferences("SHARED_NAME", Context.MODE_PRIVATE).edit().clear().commit();
        PatternChooseActivity refused = Robolectric.buildActivity(PatternChooseActivity.class).setup().get();
        // The neutral button is the refuse choice: a thank-you toast, the chooser finishes, and
        // the flag stays false.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(app.getString(R.string.peipei_tip_thank_you_for_help), ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
        assertFalse(PrefsHelper.getInstance().getBoolean("HAVE_SHOWED_PRIVATE_POLICY", false));
    }

    // ---- later runs: splash path and promotion images ------------------------------------

    @Test
    public void laterRun_splashPath_showsPromotionImages_whichPromptOnceThenOpenTheMarket() {
        agreed();
        // CUR_USE_TIMES of 2 puts the chooser on the later-run path checked below, with the ad
        // area gone and the no-ad, feedback and privacy buttons visible.
        prefs().edit().putInt("CUR_USE_TIMES", 2).commit();
        // frames stay still, so each image's animation can be seen while it runs
        ShadowChoreographer.setPaused(true);
        PatternChooseActivity chooser = Robolectric.buildActivity(PatternChooseActivity.class).setup().get();

        assertEquals(View.GONE, chooser.findViewById(R.id.pattern_rl_ad).getVisibility());
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.pattern_button_for_ad_no).getVisibility());
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.pattern_button_for_feedback).getVisibility());
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.pattern_button_for_privacy_policy).getVisibility());
        int[] images = {R.id.pattern_image1, R.id.pattern_image2, R.id.pattern_image3};
        // Image 0 is checked with no idling and each later image after 400 ms more, so image1 is
        // seen at 0 ms, image2 at 400 and image3 at 800. With frames paused, each animation stays
        // attached, so getAnimation() is non-null while it runs.
        for (int i = 0; i < images.length; i++) {
            // the images animate in one after another, 400 ms apart
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? 0 : 400));
            ImageView image = chooser.findViewById(images[i]);
            assertEquals(DrawResourceTables.patternImageIds[i], resId(image));
            assertNotNull("image " + i, image.getAnimation());
        }

        // image2 is index 1 of the tables, so its prompt's action must open packageNames[1].
        click(chooser, R.id.pattern_image2);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt.findViewById(R.id.hand).getAnimation());
        // The tap creates the press sound and starts it, which makes it the newest player.
        MediaPlayer press = players.get(players.size() - 1);
        assertEquals(R.raw.press, shadowOf(press).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(press).getState());
        prompt.findViewById(R.id.text_action).performClick();
        assertMarket(shadowOf(chooser).getNextStartedActivity(), DrawResourceTables.packageNames[1]);

        // asked once: the next image goes straight to the market, and no market gives a toast
        shadowOf(app).checkActivities(true);
        click(chooser, R.id.pattern_image3);
        assertEquals(app.getString(R.string.no_app_market), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- every chooser button ------------------------------------------------------------

    @Test
    public void chooser_everyButtonOpensItsScreen() {
        agreed();
        PatternChooseActivity chooser = Robolectric.buildActivity(PatternChooseActivity.class).setup().get();
        // Each row holds a view id, the activity it must start and the expected string extra, or
        // null to skip the extra check. Two rows use raw id literals.
        Object[][] table = {
                {R.id.pattern_button_for_line_draw, HorizontalListDrawActivity.class, "VALUE_ONE_LINE"},
                {R.id.pattern_button_for_plant_draw, HorizontalListDrawActivity.class, "VALUE_PLANT"},
                {R.id.pattern_button_for_oceananimal_draw, HorizontalListDrawActivity.class, "VALUE_SEA_ANI"},
                {R.id.pattern_button_for_fruit_draw, HorizontalListDrawActivity.class, "VALUE_FRUIT"},
                {R.id.pattern_button_for_shape_draw, HorizontalListDrawActivity.class, "VALUE_SHAPE"},
                {R.id.pattern_button_for_drawanimal_draw, MainActivity.class, "ALL_ANIMAL_TYPE"},
                {0x7f08008b, MainActivity.class, "ALL_ANIMAL_TYPE"},
                {R.id.pattern_button_for_landanimal, MainActivity.class, "LAND_ANIMAL_TYPE"},
                {R.id.pattern_button_for_oceanimal, MainActivity.class, "SEA_ANIMAL_TYPE"},
                {R.id.pattern_button_for_skyanimal, MainActivity.class, "SKY_ANIMAL_TYPE"},
                {R.id.pattern_button_for_ancient_poetry, PoetryActivity.class, null},
                {R.id.pattern_button_for_write_draw, FollowDrawActivity.class, null},
                {R.id.pattern_button_for_cover_draw, CoverDrawActivity.class, null},
                {R.id.pattern_button_for_copy_draw, DrawAnimalActivity.class, null},
                {R.id.pattern_button_for_leaning_draw, FillDrawActivity.class, null},
                {R.id.pattern_button_for_cognizance, CognizeDigitActivity.class, null},
                {R.id.pattern_button_for_clear, ClearDigitActivity.class, null},
                {R.id.pattern_button_for_interest, InterestDigitActivity.class, null},
                {R.id.pattern_button_for_write, WriteDigitActivity.class, null},
                {R.id.pattern_button_for_jump, MoveDigitActivity.class, null},
                {R.id.pattern_button_for_animal_draw, AnimalFillActivity.class, null},
                {R.id.pattern_button_for_sing, AnimalSingActivity.class, null},
                {R.id.pattern_button_for_knowanimal_draw, DinosaurActivity.class, null},
                {R.id.pattern_button_for_musicdigit, BoxRingActivity.class, null},
                {R.id.pattern_button_for_dance, TellApartAnimalActivity.class, null},
                {R.id.pattern_button_for_dress, DigitActivity.class, null},
                {R.id.pattern_button_for_ad_no, ColorActivity.class, null},
                {R.id.pattern_button_for_feedback, FeedbackActivity.class, null},
                {R.id.pattern_button_for_privacy_policy, PrivacyPolicyActivity.class, null},
        };
        // One chooser takes all the clicks in table order. assertStarted consumes each intent, so
        // a row that starts nothing fails at that row, and one that starts an extra screen fails
        // the next.
        for (Object[] row : table) {
            click(chooser, (Integer) row[0]);
            Intent started = assertStarted(chooser, (Class<?>) row[1]);
            if (row[2] != null) {
                // MainActivity rows carry the animal type under KEY_ANIMAL_TYPE;
                // HorizontalListDrawActivity rows carry the kind under KEY_KIND.
                String key = row[1] == MainActivity.class ? "KEY_ANIMAL_TYPE" : "KEY_KIND";
                assertEquals(row[2], started.getStringExtra(key));
            }
        }
    }

    // ---- leaving the chooser ---------------------------------------------------------------

    @Test
    public void leaving_sharePromptOnOddThirds_praisePromptOnEvenThirds_elseLeaves() {
        agreed();
        // The count is set before each leave. With 3, back shows the share alert and the chooser
        // stays. With 6, the praise alert shows. With 4, back finishes the chooser.
        PrefsHelper.getInstance().putInt("MAIN_DESTROY_TIMES", 3);
        PatternChooseActivity chooser = Robolectric.buildActivity(PatternChooseActivity.class).setup().get();
        click(chooser, R.id.actionbar_back);
        assertEquals(app.getString(R.string.tips_share), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(chooser.isFinishing());

        PrefsHelper.getInstance().putInt("MAIN_DESTROY_TIMES", 6);
        // The second feedback button also brings the praise alert when the count is 6.
        click(chooser, R.id.pattern_button_for_feedback2);
        AlertDialog praise = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.tips_praise), shadowOf(praise).getMessage().toString());
        // The positive choice stores IS_PRAISED_IN_APP_STORE and opens the market page for this
        // app's own package.
        press(praise, AlertDialog.BUTTON_POSITIVE);
        assertTrue(PrefsHelper.getInstance().getBoolean("IS_PRAISED_IN_APP_STORE", false));
        assertMarket(shadowOf(chooser).getNextStartedActivity(), app.getPackageName());
        assertFalse(chooser.isFinishing());

        PrefsHelper.getInstance().putInt("MAIN_DESTROY_TIMES", 4);
        click(chooser, R.id.actionbar_back);
        assertTrue(chooser.isFinishing());
    }

    // ---- unlock by sharing -----------------------------------------------------------------

    @Test
    public void lockedFeatures_stayLocked_untilWeChatAnswersTheShare() {
        agreed();
        // Storage is granted before the chooser starts, because the share step below expects
        // ad.jpg written under the external path.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PatternChooseActivity chooser = Robolectric.buildActivity(PatternChooseActivity.class).setup().get();
        // Four locked buttons, the last given as a raw id literal. Each click starts nothing and
        // shows an alert instead.
        int[] locked = {R.id.pattern_button_for_character, R.id.pattern_button_for_foodanimal,
                R.id.pattern_button_for_graph, 0x7f08010d};
        for (int id : locked) {
            click(chooser, id);
            assertNull(shadowOf(chooser).getNextStartedActivity());
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        }

        // share from the music-digit dialog (the last one shown)
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // The positive choice records which feature the share was for under KEY_ACTIVATION_WHICH
        // and writes the share image, but the feature stays locked until an answer arrives.
        assertEquals("KEY_ACTIVATION_MUSIC_DIGIT", prefs().getString("KEY_ACTIVATION_WHICH", null));
        assertTrue(new File(AssetCopier.getExternalPath(chooser) + "/BabyDraw/ad/ad.jpg").length() > 0);
        click(chooser, 0x7f08010d);
        assertNull(shadowOf(chooser).getNextStartedActivity());

        // weChatAnswer delivers an ERR_OK share response as an intent, and building
        // WXEntryActivity with it shows the success toast and finishes that activity.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer()).setup().get();
        assertEquals(app.getString(R.string.wx_share_succeed), ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        // After the answer, only the feature recorded in KEY_ACTIVATION_WHICH opens; the character
        // button stays locked.
        click(chooser, 0x7f08010d);
        assertStarted(chooser, MusicDigitActivity.class);
        click(chooser, R.id.pattern_button_for_character);
        assertNull(shadowOf(chooser).getNextStartedActivity());
    }

    // ---- feedback --------------------------------------------------------------------------

    @Test
    public void feedback_emptyIsRefused_textShowsLoadingThenThanksAndCloses() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_input)).setText("  ");
        // Whitespace-only input counts as empty: a toast is shown and the page stays open.
        click(feedback, R.id.submit_button);
        assertEquals(app.getString(R.string.msg_input_feedback_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.feedback_input)).setText("more animals please");
        click(feedback, R.id.submit_button);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The loading dialog stays up until 1500 ms of main-looper time pass; by then it is gone,
        // the thanks toast is shown and the page is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(loading.isShowing());
        assertEquals(app.getString(R.string.msg_feedback_success), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedback_aPageClosedWhileSendingTakesItsDialogAlong() {
        // LoadingDialog is a singleton. Destroying the first page must take its dialog down, and
        // the next page's submit must show a dialog bound to the new page, which is checked by
        // unwrapping the dialog's context.
        ActivityController<FeedbackActivity> first = Robolectric.buildActivity(FeedbackActivity.class).setup();
        ((EditText) first.get().findViewById(R.id.feedback_input)).setText("more animals please");
        click(first.get(), R.id.submit_button);
        Dialog loading = ShadowDialog.getLatestDialog();
        first.pause().stop().destroy();
        assertFalse(loading.isShowing());

        FeedbackActivity second = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) second.findViewById(R.id.feedback_input)).setText("and songs");
        click(second, R.id.submit_button);
        loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertSame(second, ((ContextWrapper) loading.getContext()).getBaseContext());
    }

    // ---- poetry ----------------------------------------------------------------------------

    @Test
    public void poetry_showsAndPlaysEachPoem_nextWrapsAfter21_replayPlaysAgain() {
        PoetryActivity poetry = Robolectric.buildActivity(PoetryActivity.class).setup().get();
        assertPoem(poetry, 0);

        click(poetry, R.id.next_button);
        assertPoem(poetry, 1);
        // Twenty more clicks make 21 in all from poem 0, and the test expects poem 0 again, so the
        // index wraps after the 21st poem.
        for (int i = 2; i <= 21; i++) {
            click(poetry, R.id.next_button);
        }
        assertPoem(poetry, 0);

        // Replay creates a new player rather than restarting the old one: players grows by exactly
        // one, and the newest plays poem 0's sound.
        int before = players.size();
        click(poetry, R.id.repley_button);
        assertEquals(before + 1, players.size());
        assertPlaying(DrawResourceTables.poemSoundIds[0]);
    }

    // ---- crash -----------------------------------------------------------------------------

    @Test
    public void crash_restartsTheChooser() {
        // Calls the default uncaught-exception handler directly, as a crash on this thread would.
        // The restart intent is read from the application's shadow, since no activity is running.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(PatternChooseActivity.class.getName(), restart.getComponent().getClassName());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private void agreed() {
        // Marks the privacy policy as accepted, so a chooser built afterwards shows no privacy
        // alert; call it before buildActivity.
        PrefsHelper.getInstance().putBoolean("HAVE_SHOWED_PRIVATE_POLICY", true);
    }

    /**
     * Reads the preferences file named SharedPreferences directly, without PrefsHelper; the tests
     * seed CUR_USE_TIMES and read KEY_ACTIVATION_WHICH there.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }

    /** What WeChat sends back after a timeline share, through the SDK's own message channel. */
    private Intent weChatAnswer() {
        // Builds the response bundle: an ERR_OK SendMessageToWX response plus the wx_token_key
        // entry.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.launchMode = 1;
        // send starts an activity in targetPkgName; the intent is read from the application's
        // shadow and must name WXEntryActivity.
        MMessageActV2.send(app, args);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        return answer;
    }

    /** A dialog button's listener runs from the dialog's handler, so the looper is idled. */
    private static void press(AlertDialog dialog, int which) {
        // performClick returns true only when a listener is attached, so a button without a
        // listener fails here.
        assertTrue(dialog.getButton(which).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        // Fails when the view has no click listener; a missing id gives a NullPointerException
        // instead.
        assertTrue(activity.findViewById(id).performClick());
    }

    private static Intent assertStarted(Activity from, Class<?> screen) {
        // Consumes the next started intent; when none was started, the screen's simple name is the
        // failure message.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void assertMarket(Intent intent, String packageName) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + packageName, intent.getDataString());
    }

    private static int resId(ImageView view) {
        // The drawable's shadow remembers the resource it was made from, which is compared with
        // the ids in DrawResourceTables.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private void assertPoem(PoetryActivity poetry, int i) {
        assertEquals(DrawResourceTables.poemTitles[i], text(poetry, R.id.poetry_title));
        // A verse string holds its four lines joined by underscores; split returns them in order
        // for the four text views.
        String[] lines = DrawResourceTables.poemVerses[i].split("_");
        int[] ids = {R.id.one_line_two_text, R.id.two_line_two_text, R.id.three_line_two_text, R.id.four_line_two_text};
        for (int l = 0; l < 4; l++) {
            assertEquals(lines[l], text(poetry, ids[l]));
        }
        assertEquals(DrawResourceTables.poemImageIds[i], resId((ImageView) poetry.findViewById(R.id.poetry_image)));
        assertPlaying(DrawResourceTables.poemSoundIds[i]);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertPlaying(int rawId) {
        // The newest player is the sound the last action started; it must come from rawId and be
        // in the STARTED state.
        ShadowMediaPlayer last = shadowOf(players.get(players.size() - 1));
        assertEquals(rawId, last.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, last.getState());
    }
}
