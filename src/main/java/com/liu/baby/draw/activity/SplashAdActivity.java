/*
 * Hosts the activity_pattern_choose screen, a grid of buttons whose clicks mostly go straight to
 * PatternChoosePresenter. Six author icons, seven lettered options, the animal quiz button and two
 * exits each map to one presenter call in onClick. The go_for_author_apps button shakes once on
 * start and opens a dialog that links to one other app. That dialog is built on the first tap,
 * kept in appDialog, and cleared again when it is closed. Permission results for request codes 0
 * and 1 are also passed on to the presenter.
 */
package com.liu.baby.draw.activity;

import analytics.core.event.Analytics;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liu.baby.draw.R;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.animation.ReplayLayer;
import com.liu.baby.draw.presenter.PatternChoosePresenter;
import com.liu.baby.draw.util.DisplayUtils;
import com.liu.base.ui.BaseMvpActivity;

public class SplashAdActivity extends BaseMvpActivity<ReplayLayer, PatternChoosePresenter>
        implements ReplayLayer, View.OnClickListener {
    /**
     * The six iconButton fields get a small left icon from setupIcons and map one to one to the
     * presenter's onIcon...Click methods.
     */
    private Button iconButtonOne;
    private Button iconButtonTwo;
    private Button iconButtonThree;
    private Button iconButtonFour;
    private Button iconButtonFive;
    private Button iconButtonSix;
    private Button skipButton;
    private ImageView skipImage;

    private Button animalQuizButton;

    /**
     * optionButtonA to optionButtonG map one to one to onOptionAClick through onOptionGClick.
     */
    private Button optionButtonA;
    private Button optionButtonB;
    private Button optionButtonC;
    private Button optionButtonD;
    private Button optionButtonE;
    private Button optionButtonF;
    private Button optionButtonG;

    private Button animatedButton;

    /**
     * Null until the first tap on go_for_author_apps, and set back to null whenever either dialog
     * listener dismisses it, so the next tap builds it again.
     */
    private Dialog appDialog;

    private void setButtonIcon(int resourceId, Button button) {
        // setCompoundDrawables draws a drawable only within the bounds already set on it, so
        // setBounds must come first. Both sides are 16dp converted by DisplayUtils, and the text
        // sits 10dp to the right of the icon.
        Drawable drawable = getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, DisplayUtils.dpToPx(16.0F), DisplayUtils.dpToPx(16.0F));
        button.setCompoundDrawables(drawable, null, null, null);
        button.setCompoundDrawablePadding(DisplayUtils.dpToPx(10.0F));
    }

    private void startShakeAnimation() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake_animation);
        // Clearing first cancels any animation still running on the button, so the shake always
        // starts from its first frame.
        animatedButton.clearAnimation();
        animatedButton.startAnimation(shake);
    }

    /**
     * Only builds the dialog and stores it in appDialog; showOtherAppDialog shows it. Entry 0 of
     * patternImageIds, appNames and packageNames is read together, so the three tables must line
     * up by index.
     */
    private void buildAuthorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflating with a null root means any layout parameters on the dialog layout's root are
        // ignored. The builder's setView supplies the window the view lives in.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_author_other_app, null);
        LinearLayout container = dialogView.findViewById(R.id.dialog_container);
        ImageView closeButton = dialogView.findViewById(R.id.close_image);
        ImageView appIcon = dialogView.findViewById(R.id.other_animal_icon);
        TextView appTitle = dialogView.findViewById(R.id.other_animal_title);

        appIcon.setImageResource(DrawResourceTables.patternImageIds[0]);
        appTitle.setText(DrawResourceTables.appNames[0]);

        // Tapping anywhere in the container logs the event, asks the presenter to open the store
        // listing for packageNames[0], and then closes the dialog.
        container.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics.logEvent(SplashAdActivity.this, "author_other_app_animal");
                presenter().openAppStore(DrawResourceTables.packageNames[0]);
                // The isShowing check guards against dismissing a dialog that is already closed.
                // Nulling the field makes the next showOtherAppDialog call build a fresh dialog.
                if (appDialog != null && appDialog.isShowing()) {
                    appDialog.dismiss();
                    appDialog = null;
                }
            }
        });
        // The close icon only dismisses the dialog. Unlike the container, it does not log an event
        // or open the store.
        closeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appDialog != null && appDialog.isShowing()) {
                    appDialog.dismiss();
                    appDialog = null;
                }
            }
        });
        builder.setView(dialogView);
        appDialog = builder.create();
    }

    private void setupIcons() {
        // Each button gets a different drawable. The order pairs iconButtonOne through
        // iconButtonSix with the alphabet, baby camera, bricks, classic books, puzzle and rhyme
        // logos.
        setButtonIcon(R.drawable.author_logo_alphabet, iconButtonOne);
        setButtonIcon(R.drawable.author_logo_baby_camera, iconButtonTwo);
        setButtonIcon(R.drawable.author_logo_bricks, iconButtonThree);
        setButtonIcon(R.drawable.author_logo_classic_books, iconButtonFour);
        setButtonIcon(R.drawable.author_logo_puzzle, iconButtonFive);
        setButtonIcon(R.drawable.author_logo_rhyme, iconButtonSix);
    }

    private void showOtherAppDialog() {
        // The event is logged on every tap, even when the dialog is already on screen.
        Analytics.logEvent(SplashAdActivity.this, "author_other_app_one_click");
        if (appDialog == null) {
            buildAuthorDialog();
        }
        // Showing only when not already showing keeps a fast second tap from calling show on a
        // visible dialog.
        if (appDialog != null && !appDialog.isShowing()) {
            appDialog.show();
        }
    }

    @Override
    public void restart() {

    }

    @Override
    protected PatternChoosePresenter createPresenter() {
        return new PatternChoosePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pattern_choose;
    }

    @Override
    protected void initViews() {
        iconButtonOne = findViewById(R.id.author_icon_one);
        iconButtonTwo = findViewById(R.id.author_icon_two);
        iconButtonThree = findViewById(R.id.author_icon_three);
        iconButtonFour = findViewById(R.id.author_icon_four);
        iconButtonFive = findViewById(R.id.author_icon_five);
        iconButtonSix = findViewById(R.id.author_icon_six);

        skipButton = findViewById(R.id.to_main_button);
        skipImage = findViewById(R.id.back_iamge);

        animalQuizButton = findViewById(R.id.animal_match_button);

        optionButtonA = findViewById(R.id.alphabet_option_a);
        optionButtonB = findViewById(R.id.alphabet_option_b);
        optionButtonC = findViewById(R.id.alphabet_option_c);
        optionButtonD = findViewById(R.id.alphabet_option_d);
        optionButtonE = findViewById(R.id.alphabet_option_e);
        optionButtonF = findViewById(R.id.alphabet_option_f);
        optionButtonG = findViewById(R.id.alphabet_option_g);

        animatedButton = findViewById(R.id.go_for_author_apps);

        FrameLayout frameLayout = findViewById(R.id.container_view);
    }

    @Override
    protected void initListeners() {
        iconButtonOne.setOnClickListener(this);
        iconButtonTwo.setOnClickListener(this);
        iconButtonThree.setOnClickListener(this);
        iconButtonFour.setOnClickListener(this);
        iconButtonFive.setOnClickListener(this);
        iconButtonSix.setOnClickListener(this);

        skipButton.setOnClickListener(this);
        skipImage.setOnClickListener(this);

        animalQuizButton.setOnClickListener(this);

        optionButtonA.setOnClickListener(this);
        optionButtonB.setOnClickListener(this);
        optionButtonC.setOnClickListener(this);
        optionButtonD.setOnClickListener(this);
        optionButtonE.setOnClickListener(this);
        optionButtonF.setOnClickListener(this);
        optionButtonG.setOnClickListener(this);

        animatedButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData() {
        // init and start run on the presenter before the button shakes and the icons are set.
        // setupIcons needs the buttons bound by initViews.
        presenter().init();
        presenter().start();

        startShakeAnimation();
        setupIcons();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch(id) {
            case R.id.author_icon_one:
                presenter().onIconOneClick();
                break;
            case R.id.author_icon_two:
                presenter().onIconTwoClick();
                break;
            case R.id.author_icon_three:
                presenter().onIconThreeClick();
                break;
            case R.id.author_icon_four:
                presenter().onIconFourClick();
                break;
            case R.id.author_icon_five:
                presenter().onIconFiveClick();
                break;
            case R.id.author_icon_six:
                presenter().onIconSixClick();
                break;
            // to_main_button and back_iamge fall through to the same enterMain call.
            case R.id.to_main_button:
            case R.id.back_iamge:
                presenter().enterMain();
                break;
            case R.id.animal_match_button:
                // The animal quiz opens with the fixed type string "ALL_ANIMAL_TYPE" and has no
                // per-type choice on this screen.
                presenter().openMainActivity("ALL_ANIMAL_TYPE");
                break;
            case R.id.alphabet_option_a:
                presenter().onOptionAClick();
                break;
            case R.id.alphabet_option_b:
                presenter().onOptionBClick();
                break;
            case R.id.alphabet_option_c:
                presenter().onOptionCClick();
                break;
            case R.id.alphabet_option_d:
                presenter().onOptionDClick();
                break;
            case R.id.alphabet_option_e:
                presenter().onOptionEClick();
                break;
            case R.id.alphabet_option_f:
                presenter().onOptionFClick();
                break;
            case R.id.alphabet_option_g:
                presenter().onOptionGClick();
                break;
            case R.id.go_for_author_apps:
                showOtherAppDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appDialog != null) {
            // Dismissing here keeps the dialog's window from staying attached after the activity
            // is destroyed. Dismissing a dialog that is already hidden does nothing.
            appDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPagePause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageResume(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch(requestCode) {
            case 0: {
                // An empty grantResults array, as happens when the request is cancelled, is
                // treated as a refusal and leads to showQuitConfirm.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter().prepareAndShareAd();
                } else {
                    presenter().showQuitConfirm();
                }
                break;
            }
            case 1: {
                // For code 1 the whole array goes to the presenter to judge. If it reports that
                // any permission is missing, a long toast explains that phone state access is
                // needed. Request codes other than 0 and 1 are ignored.
                if (!presenter().allPermissionsGranted(grantResults)) {
                    showLongToast(getString(R.string.need_phone_state_permission));
                }
                break;
            }
        }
    }
}
