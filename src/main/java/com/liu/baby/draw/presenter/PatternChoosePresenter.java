/*
 * Routes the chooser screen's taps to the app's activities, logging an analytics event for most of
 * them before starting each one with an Intent on the presenter's context. Four features
 * (character, food animal, graph, music digit) open only when a boolean of the same key is true in
 * the private "SharedPreferences" file. Otherwise an activation dialog offers sharing, which runs
 * through the storage permission check into copying and sharing the ad image. Store links go
 * through a download prompt, and its acceptance is remembered in the same file so later links skip
 * it. The preferences and editor are created lazily by initPreferences, and the context must be an
 * Activity wherever it is cast for finish or a permission request.
 */
package com.liu.baby.draw.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import analytics.core.event.Analytics;
import com.liu.base.mvp.presenter.BasePresenter;
import com.liu.base.util.SoundPlayer;
import com.liu.base.util.WeChatShare;
import com.liu.baby.draw.R;
import com.liu.baby.draw.activity.AnimalFillActivity;
import com.liu.baby.draw.activity.AnimalSingActivity;
import com.liu.baby.draw.activity.BoxRingActivity;
import com.liu.baby.draw.activity.CharacterActivity;
import com.liu.baby.draw.activity.ClearDigitActivity;
import com.liu.baby.draw.activity.CognizeDigitActivity;
import com.liu.baby.draw.activity.ColorActivity;
import com.liu.baby.draw.activity.DigitActivity;
import com.liu.baby.draw.activity.DinosaurActivity;
import com.liu.baby.draw.activity.DrawAnimalActivity;
import com.liu.baby.draw.activity.FoodAnimalActivity;
import com.liu.baby.draw.activity.GraphFillActivity;
import com.liu.baby.draw.activity.HorizontalListDrawActivity;
import com.liu.baby.draw.activity.InterestDigitActivity;
import com.liu.baby.draw.activity.MainActivity;
import com.liu.baby.draw.activity.MoveDigitActivity;
import com.liu.baby.draw.activity.MusicDigitActivity;
import com.liu.baby.draw.activity.PatternChooseActivity;
import com.liu.baby.draw.activity.PoetryActivity;
import com.liu.baby.draw.activity.TellApartAnimalActivity;
import com.liu.baby.draw.activity.WriteDigitActivity;
import com.liu.baby.draw.animation.ReplayLayer;
import com.liu.baby.draw.service.NotificationService;
import com.liu.baby.draw.util.AssetCopier;
import com.liu.draw.activity.CoverDrawActivity;
import com.liu.draw.activity.FillDrawActivity;
import com.liu.draw.activity.FollowDrawActivity;

public class PatternChoosePresenter extends BasePresenter<ReplayLayer> {
    /**
     * Only the first entry, write access, is checked before sharing; both are requested together
     * when it is missing.
     */
    public static final String[] STORAGE_PERMISSIONS = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Both fields stay null until initPreferences runs, so any method that reads them must be
     * reached through that call first.
     */
    private SharedPreferences preferences = null;
    private SharedPreferences.Editor editor = null;

    /**
     * Holds the download prompt while it is showing so either click listener can dismiss it; it is
     * reset to null on dismissal and replaced by each new prompt.
     */
    AlertDialog dialog = null;

    /**
     * Opens the file and its editor on the first call only, so calling it from every entry point
     * costs nothing after that.
     */
    private void initPreferences() {
        if (preferences == null) {
            preferences = getContext().getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
            editor = preferences.edit();
        }
    }

    /**
     * Shares the file copyAdImage places under the external path; the two path strings must stay
     * identical.
     */
    private void shareAd() {
        Analytics.onEvent(getContext(), "share");
        WeChatShare.getInstance().shareImage(getContext(), AssetCopier.getExternalPath(getContext()) + "/BabyDraw/ad/" + "ad.jpg");
    }

    /**
     * 拷贝广告图片
     */
    private void copyAdImage() {
        // Copies the bundled asset to <external path>/BabyDraw/ad/ad.jpg, the file shareAd later
        // hands to WeChatShare.
        AssetCopier.copyAsset(getContext(), "ad.jpg", AssetCopier.getExternalPath(getContext()) + "/BabyDraw/ad/" + "ad.jpg");
    }

    /**
     * The message is first, the feature-specific text, followed by a shared second part; key is
     * the preference key of the feature asking to be unlocked.
     */
    private void showActivationDialog(String first, final String key) {
        String second = getContext().getString(R.string.activation_dialog_message_case2);
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(first + second)
                .setPositiveButton(getContext().getString(R.string.dialog_button_share), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Records which feature asked before sharing starts; editor is already set
                        // because every caller reached this dialog through isActivated. commit
                        // writes synchronously, so the value is stored before the share flow
                        // begins.
                        editor.putString("KEY_ACTIVATION_WHICH", key);
                        editor.commit();
                        // Leads to prepareAndShareAd at once when write access is granted,
                        // otherwise to a system permission request.
                        ensureStoragePermission();
                    }
                })
                .setNegativeButton(getContext().getString(R.string.pattern_choose_quit), new DialogInterface.OnClickListener() {
                    // The negative button only closes the dialog; nothing is stored.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        dialog.show();
    }

    private void showDownloadAppDialog(final String packageName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // Inflated with no parent, so the layout's root layout parameters are ignored and the
        // dialog sizes the view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.message_layout, null);
        TextView btOk = view.findViewById(R.id.text_action);
        final ImageView imageView = view.findViewById(R.id.hand);

        // A tap on the view outside the action button closes the prompt without setting
        // KEY_DOWNLOAD_APP_INDICATE, so the next openAppStore call shows it again.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the hand's bottom_up animation before the view goes away.
                imageView.clearAnimation();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.clearAnimation();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
                // Accepting is remembered, so later openAppStore calls skip this dialog and go
                // straight to the market page.
                initPreferences();
                editor.putBoolean("KEY_DOWNLOAD_APP_INDICATE", true);
                editor.commit();
                openMarketPage(packageName);
            }
        });

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_up);
        // Any earlier animation is cleared so bottom_up starts from its beginning.
        imageView.clearAnimation();
        imageView.startAnimation(animation);

        builder.setView(view);
        // Stored in the field rather than a local so the listeners above, created before the
        // dialog exists, can reach it.
        dialog = builder.create();
        // Outside taps dismiss it too; the listeners' isShowing check covers a dialog closed that
        // way.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        SoundPlayer.getInstance().play(getContext(), R.raw.press);
    }

    /**
     * A missing key reads as false, so a feature stays locked until true is stored under its key.
     */
    private boolean isActivated(String key) {
        initPreferences();
        return preferences.getBoolean(key, false);
    }

    private void openMarketPage(String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getContext().startActivity(intent);
        } catch (Exception e) {
            // Any failure becomes a toast and an analytics event instead of a crash.
            e.printStackTrace();
            showShortToast(getContext().getString(R.string.no_app_market));
            Analytics.onEvent(getContext(), "author_other_app_market_exception");
        }
    }

    private void promptDownloadApp(String packageName) {
        showDownloadAppDialog(packageName);
    }

    public void openOneLineDraw() {
        // Several openers share this list screen and differ only in the KEY_KIND value; unlike
        // most openers they log no analytics event.
        Intent intent = new Intent(getContext(), HorizontalListDrawActivity.class);
        intent.putExtra("KEY_KIND", "VALUE_ONE_LINE");
        getContext().startActivity(intent);
    }

    public void openPlantDraw() {
        Intent intent = new Intent(getContext(), HorizontalListDrawActivity.class);
        intent.putExtra("KEY_KIND", "VALUE_PLANT");
        getContext().startActivity(intent);
    }

    public void openPoetry() {
        Analytics.onEvent(getContext(), "pattern_choose_poetry");
        Intent intent = new Intent(getContext(), PoetryActivity.class);
        getContext().startActivity(intent);
    }

    public void openSeaAnimalDraw() {
        Intent intent = new Intent(getContext(), HorizontalListDrawActivity.class);
        intent.putExtra("KEY_KIND", "VALUE_SEA_ANI");
        getContext().startActivity(intent);
    }

    public void openShapeDraw() {
        Intent intent = new Intent(getContext(), HorizontalListDrawActivity.class);
        intent.putExtra("KEY_KIND", "VALUE_SHAPE");
        getContext().startActivity(intent);
    }

    public void openTellApartAnimal() {
        Analytics.onEvent(getContext(), "pattern_choose_tell_apart_animal");
        Intent intent = new Intent(getContext(), TellApartAnimalActivity.class);
        getContext().startActivity(intent);
    }

    public void openWriteDigit() {
        Analytics.onEvent(getContext(), "pattern_choose_write_digit");
        Intent intent = new Intent(getContext(), WriteDigitActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Only shows the toast; closing the screen is left to quitApp.
     */
    public void showQuitConfirm() {
        showLongToast(getContext().getString(R.string.quit_confirm));
    }

    public void prepareAndShareAd() {
        // The copy runs outside the try, so only an exception from sharing turns into the
        // share_failure toast.
        copyAdImage();
        try {
            shareAd();
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast(getContext().getString(R.string.share_failure));
        }
    }

    /**
     * The context must be an Activity, since it is cast for finish.
     */
    public void quitApp() {
        Analytics.onEvent(getContext(), "pattern_choose_quit_app");
        ((Activity) getContext()).finish();
    }

    public void updateView() {
        getView().restart();
    }

    /**
     * 启动通知服务
     */
    public void startNotificationService() {
        // startService creates NotificationService if it is not running and otherwise delivers
        // another start request to the running instance.
        Intent intent = new Intent(getContext(), NotificationService.class);
        getContext().startService(intent);
    }

    /**
     * Any single PERMISSION_DENIED entry gives false, e.g. {GRANTED, DENIED}; an empty array gives
     * true.
     */
    public boolean allPermissionsGranted(int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public void openAppStore(String packageName) {
        initPreferences();
        // On the first visit the prompt shows; once its action button has set the flag, the market
        // page opens directly.
        if (preferences.getBoolean("KEY_DOWNLOAD_APP_INDICATE", false)) {
            openMarketPage(packageName);
        } else {
            promptDownloadApp(packageName);
        }
    }

    public void openMainActivity(String type) {
        // Only the analytics event depends on type; any other value logs nothing but still
        // launches MainActivity, carrying the type in KEY_ANIMAL_TYPE.
        switch (type) {
            case "LAND_ANIMAL_TYPE":
                Analytics.onEvent(getContext(), "pattern_choose_animal_land");
                break;
            case "SKY_ANIMAL_TYPE":
                Analytics.onEvent(getContext(), "pattern_choose_animal_sky");
                break;
            case "SEA_ANIMAL_TYPE":
                Analytics.onEvent(getContext(), "pattern_choose_animal_sea");
                break;
            case "ALL_ANIMAL_TYPE":
                Analytics.onEvent(getContext(), "pattern_choose_cognize_animal");
                break;
            default:
                break;
        }
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra("KEY_ANIMAL_TYPE", type);
        getContext().startActivity(intent);
    }

    /**
     * 判断访问权限
     */
    public void ensureStoragePermission() {
        // The write permission alone decides; the request asks for both entries under request code
        // 0, and the outcome arrives in the activity's permission callback.
        int permissionCheck = ContextCompat.checkSelfPermission(getContext(), STORAGE_PERMISSIONS[0]);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            prepareAndShareAd();
        } else {
            ActivityCompat.requestPermissions(((Activity) getContext()),
                    STORAGE_PERMISSIONS,
                    0 /* requestCode */);
        }
    }

    public void openAnimalFill() {
        Analytics.onEvent(getContext(), "pattern_choose_animal_fill");
        Intent intent = new Intent(getContext(), AnimalFillActivity.class);
        getContext().startActivity(intent);
    }

    public void openAnimalSing() {
        Analytics.onEvent(getContext(), "pattern_choose_animal_sing");
        Intent intent = new Intent(getContext(), AnimalSingActivity.class);
        getContext().startActivity(intent);
    }

    public void openBoxRing() {
        Analytics.onEvent(getContext(), "pattern_choose_box_ring");
        Intent intent = new Intent(getContext(), BoxRingActivity.class);
        getContext().startActivity(intent);
    }

    public void openCharacter() {
        Analytics.onEvent(getContext(), "pattern_choose_character");
        // The tap is logged before the lock check, so the event is recorded whether or not the
        // screen opens.
        if (isActivated("KEY_ACTIVATION_CHARACTER")) {
            Intent intent = new Intent(getContext(), CharacterActivity.class);
            getContext().startActivity(intent);
        } else {
            // Each locked feature passes its own message and its key; the key is what the share
            // button records.
            showActivationDialog(getContext().getString(R.string.activation_dialog_message_case1), "KEY_ACTIVATION_CHARACTER");
        }
    }

    public void openClearDigit() {
        Analytics.onEvent(getContext(), "pattern_choose_clear_digit");
        Intent intent = new Intent(getContext(), ClearDigitActivity.class);
        getContext().startActivity(intent);
    }

    public void openCognizeDigit() {
        Analytics.onEvent(getContext(), "pattern_choose_cognize_digit");
        Intent intent = new Intent(getContext(), CognizeDigitActivity.class);
        getContext().startActivity(intent);
    }

    public void openColor() {
        Analytics.onEvent(getContext(), "pattern_choose_color");
        Intent intent = new Intent(getContext(), ColorActivity.class);
        getContext().startActivity(intent);
    }

    public void openCoverDraw() {
        Analytics.onEvent(getContext(), "pattern_choose_cover_draw");
        Intent intent = new Intent(getContext(), CoverDrawActivity.class);
        getContext().startActivity(intent);
    }

    public void openFeelDigit() {
        Analytics.onEvent(getContext(), "pattern_choose_feel_digit");
        Intent intent = new Intent(getContext(), DigitActivity.class);
        getContext().startActivity(intent);
    }

    public void openDinosaur() {
        Analytics.onEvent(getContext(), "pattern_choose_animal_dinosaur");
        Intent intent = new Intent(getContext(), DinosaurActivity.class);
        getContext().startActivity(intent);
    }

    public void openCopyDraw() {
        Analytics.onEvent(getContext(), "pattern_choose_copy_draw");
        Intent intent = new Intent(getContext(), DrawAnimalActivity.class);
        getContext().startActivity(intent);
    }

    public void openFillDraw() {
        Analytics.onEvent(getContext(), "pattern_choose_fill_draw");
        Intent intent = new Intent(getContext(), FillDrawActivity.class);
        getContext().startActivity(intent);
    }

    public void openFollowDraw() {
        Analytics.onEvent(getContext(), "pattern_choose_follow_draw");
        Intent intent = new Intent(getContext(), FollowDrawActivity.class);
        getContext().startActivity(intent);
    }

    public void openFoodAnimal() {
        Analytics.onEvent(getContext(), "pattern_choose_food_animal");
        if (isActivated("KEY_ACTIVATION_FOOD_ANIMAL")) {
            Intent intent = new Intent(getContext(), FoodAnimalActivity.class);
            getContext().startActivity(intent);
        } else {
            showActivationDialog(getContext().getString(R.string.activation_dialog_message_case5), "KEY_ACTIVATION_FOOD_ANIMAL");
        }
    }

    public void openFruitDraw() {
        Intent intent = new Intent(getContext(), HorizontalListDrawActivity.class);
        intent.putExtra("KEY_KIND", "VALUE_FRUIT");
        getContext().startActivity(intent);
    }

    public void openGraph() {
        Analytics.onEvent(getContext(), "pattern_choose_graph");
        if (isActivated("KEY_ACTIVATION_GRAPH")) {
            Intent intent = new Intent(getContext(), GraphFillActivity.class);
            getContext().startActivity(intent);
        } else {
            showActivationDialog(getContext().getString(R.string.activation_dialog_message_case4), "KEY_ACTIVATION_GRAPH");
        }
    }


    public void openInterestDigit() {
        Analytics.onEvent(getContext(), "pattern_choose_interest_digit");
        Intent intent = new Intent(getContext(), InterestDigitActivity.class);
        getContext().startActivity(intent);
    }

    public void openMoveDigit() {
        Analytics.onEvent(getContext(), "pattern_choose_move_digit");
        Intent intent = new Intent(getContext(), MoveDigitActivity.class);
        getContext().startActivity(intent);
    }

    public void openMusicDigit() {
        Analytics.onEvent(getContext(), "pattern_choose_music_digit");
        if (isActivated("KEY_ACTIVATION_MUSIC_DIGIT")) {
            Intent intent = new Intent(getContext(), MusicDigitActivity.class);
            getContext().startActivity(intent);
        } else {
            showActivationDialog(getContext().getString(R.string.activation_dialog_message_case3), "KEY_ACTIVATION_MUSIC_DIGIT");
        }
    }

    /**
     * Start page: opens the preference file and registers WeChat, as the chooser does, so a share
     * started from this page can be sent and answered.
     */
    public void init() {
        initPreferences();
        WeChatShare.getInstance().register(getContext().getApplicationContext());
    }

    public void start() {
        startNotificationService();
    }

    public void enterMain() {
        // No intent flags are set, so a new PatternChooseActivity is stacked on top of the calling
        // screen.
        Intent intent = new Intent(getContext(), PatternChooseActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * The start page's six icon buttons, in the order of their author_logo_* icons: alphabet,
     * baby_camera, bricks, classic_books, puzzle, rhyme.
     */
    public void onIconOneClick() {
        openCharacter();
    }

    public void onIconTwoClick() {
        openCopyDraw();
    }

    public void onIconThreeClick() {
        openBoxRing();
    }

    public void onIconFourClick() {
        openPoetry();
    }

    public void onIconFiveClick() {
        openGraph();
    }

    public void onIconSixClick() {
        openAnimalSing();
    }

    /**
     * The seven alphabet options all open the character screen, the alphabet icon's screen.
     */
    public void onOptionAClick() {
        openCharacter();
    }

    public void onOptionBClick() {
        openCharacter();
    }

    public void onOptionCClick() {
        openCharacter();
    }

    public void onOptionDClick() {
        openCharacter();
    }

    public void onOptionEClick() {
        openCharacter();
    }

    public void onOptionFClick() {
        openCharacter();
    }

    public void onOptionGClick() {
        openCharacter();
    }
}
