/*
 * Main menu screen: it binds the menu buttons, sends each tap to a presenter open method, and runs
 * the first-launch, splash ad and exit prompts around them. initData decides between
 * presenter.updateView and showMainButtons from the stored privacy flag, then shows the privacy
 * dialog until the user agrees or declines. restart reads CUR_USE_TIMES, which onDestroy
 * increments through saveUsageCount. On first use or a blocked date it shows the menu directly;
 * otherwise it fetches a splash ad, whose dismissal or failure callback shows the same menu.
 * onBackPressed reads MAIN_DESTROY_TIMES, also incremented in onDestroy, to offer a share or
 * rating dialog on some exits.
 */
package com.liu.baby.draw.activity;

import analytics.core.event.Analytics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.liu.baby.draw.R;
import com.liu.baby.draw.animation.ReplayLayer;
import com.liu.baby.draw.base.MyApplication;
import com.liu.baby.draw.data.DrawResourceTables;
import com.liu.baby.draw.presenter.PatternChoosePresenter;
import com.liu.baby.draw.util.AppStoreHelper;
import com.liu.baby.draw.util.PrefsHelper;
import com.liu.base.ads.DateGate;
import com.liu.base.ui.BaseMvpActivity;
import com.liu.base.util.ToastUtil;
import com.liu.base.util.WeChatShare;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/***
 * 图案选择
 */
public class PatternChooseActivity extends BaseMvpActivity<ReplayLayer, PatternChoosePresenter> implements View.OnClickListener,SplashADListener,ReplayLayer {
    private Button oneLineDrawButton;
    private Button followDrawButton;
    private Button coverDrawButton;
    private Button copyDrawButton;
    private Button plantDrawButton;
    private Button seaAnimalDrawButton;
    private Button dinosaurButton;
    private Button fruitDrawButton;
    private Button shapeDrawButton;
    private Button cognizeDigitButton;
    private Button tellApartAnimalButton;
    private Button animalFillButton;
    private Button animalSingButton;
    private Button allAnimalsButton;
    private Button fillDrawButton;
    private Button feelDigitButton;
    private Button poetryButton;
    private Button interestDigitButton;
    private Button clearDigitButton;
    private Button writeDigitButton;
    private Button moveDigitButton;
    private Button boxRingButton;
    private Button foodAnimalButton;
    private Button graphButton;
    private Button characterButton;
    private Button landAnimalButton;
    private Button seaAnimalButton;
    private Button skyAnimalButton;

    /**
     * Made visible by showSplashAd and hidden again by onADDismissed and onNoAD.
     */
    private RelativeLayout adLayout;//广告所在的布局
    private FrameLayout adFrame;//广告容器
    /**
     * Both this and adSkipText get the seconds left in onADTick; restart hands one of the two to
     * the ad SDK as its skip view.
     */
    private TextView adCountdownText;//广告倒计时
    private TextView adSkipText;//跳过
    //设计默认图片
    private ImageView adImage;

    private ImageView backButton;

    private Button colorButton;

    private LinearLayout musicPatternButton;


    private Button feedbackButton; //意见反馈
    private Button exitButton;
    private Button privacyPolicyButton; //隐私协议
    private LinearLayout sharePanel;
    private LinearLayout ratePanel;
    private ImageView patternImage1;
    private ImageView patternImage2;
    private ImageView patternImage3;

    // 图片动画依次启动的间隔（毫秒）
    private static int OPEN_APP_DELAY_DURATION = 400;

    //用于延迟执行动画
    private Handler uiHandler = new Handler();

    /**
     * CUR_USE_TIMES is kept in this file and read only through initPreferences; the other flags go
     * through PrefsHelper.
     */
    private static final String SP_GRID_FILE_NAME = "SharedPreferences";
    /**
     * Created lazily by initPreferences, so saveUsageCount and restart must call it before using
     * either field.
     */
    private SharedPreferences preferences = null;
    private SharedPreferences.Editor preferencesEditor = null;

    @Override
    protected PatternChoosePresenter createPresenter() {
        return new PatternChoosePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pattern_choose;
    }
    /**
     * The container is made visible before the fetch so the ad has a place to appear; the
     * listener's callbacks later hide it again.
     */
    private void showSplashAd(Activity activity, ViewGroup adContainer, View skipContainer,
                              String appId, String posId, SplashADListener listener, int fetchDelay) {
        adLayout.setVisibility(View.VISIBLE);
        SplashAD splashAD = new SplashAD(activity, skipContainer, appId, posId, listener, fetchDelay);
        splashAD.fetchAndShowIn(adContainer);
    }
    private void saveUsageCount() {
        initPreferences();
        // The default of 1 matches restart's first-use test: with no stored value this writes 2,
        // so the next launch no longer counts as the first one.
        int curCount = preferences.getInt("CUR_USE_TIMES", 1) + 1;
        preferencesEditor.putInt("CUR_USE_TIMES", curCount);
        // commit writes synchronously, so the count is stored before onDestroy returns.
        preferencesEditor.commit();
    }
    /**
     * The three images each take the matching entry of patternImageIds and packageNames, so both
     * arrays need at least three entries.
     */
    private void showPatternImages() {
        final List<ImageView> imageList = new ArrayList<>();
        imageList.add(patternImage1);
        imageList.add(patternImage2);
        imageList.add(patternImage3);
        for (int i = 0; i < imageList.size(); i++) {
            // 顺次添加图像并加点击事件
            imageList.get(i).setImageResource(DrawResourceTables.patternImageIds[i]);
            // A final copy of i is needed, because the click listener and the delayed runnable
            // both use it after the loop has moved on.
            final int index = i;
            imageList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().openAppStore(DrawResourceTables.packageNames[index]);
                }
            });

            // Starts the animations one after another: image 0 at 0 ms, image 1 at 400 ms and
            // image 2 at 800 ms.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation patternMotion = AnimationUtils.loadAnimation(PatternChooseActivity.this, R.anim.pattern_motion2);
                    // Clearing first restarts the animation from the beginning if this runs again
                    // while an earlier one is still playing.
                    imageList.get(index).clearAnimation();

                    imageList.get(index).startAnimation(patternMotion);
                }
            }, i * OPEN_APP_DELAY_DURATION);
        }
    }
    private void initPreferences() {
        // Only the first call opens the file and creates the editor; later calls reuse both.
        if (null == preferences) {
            //PRIVATE是为了防止其他应用程序访问到该存储文件。
            preferences = getSharedPreferences(SP_GRID_FILE_NAME, MODE_PRIVATE);
            preferencesEditor = preferences.edit();
        }
    }
    private void showBottomButtons() {
        feedbackButton.setVisibility(View.VISIBLE);
        privacyPolicyButton.setVisibility(View.VISIBLE);
    }

    private void openPrivacyPolicy() {
        Intent intent = new Intent( this, PrivacyPolicyActivity.class );
        // onActivityResult matches this request code and shows the privacy dialog again when the
        // policy screen closes.
        startActivityForResult(intent, PRIVACY_REQUEST_CODE);
    }
    /**
     * Shows the same bottom buttons as the ad callbacks and restart use; initData calls it when
     * the privacy dialog has not yet been answered.
     */
    private void showMainButtons() {
        showBottomButtons();
    }

    private void showPraiseDialog() {
        new AlertDialog.Builder(PatternChooseActivity.this).setTitle(getString(R.string.tips)).setMessage(getString(R.string.tips_praise))
                .setPositiveButton(getString(R.string.openit), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The flag is stored before the store page opens, so onBackPressed stops
                        // offering this dialog even if the user leaves the page without rating.
                        PrefsHelper.getInstance().putBoolean("IS_PRAISED_IN_APP_STORE", true);
                        AppStoreHelper.openPraisePage(PatternChooseActivity.this);
                    }
                }).setNeutralButton(getString(R.string.alreadybad), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton(getString(R.string.quit), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Quit closes the screen directly, without going through the back handling again.
                finish();
            }
        }).create().show();
    }

    private void showPrivacyDialog() {
        // 检测是否已经同意过隐私政策
        boolean haveShowed = PrefsHelper.getInstance().getBoolean("HAVE_SHOWED_PRIVATE_POLICY", false );
        // Once the user has tapped the agree button, the dialog is never shown again.
        if( haveShowed )
        {
            return;
        }

        final AlertDialog dlg = new AlertDialog.Builder(this)
                .setTitle(R.string.peipei_alert_dialog_title)
                .setMessage(R.string.peipei_alert_dialog_confirm_content)
                .setPositiveButton(R.string.peipei_alert_dialog_confirm_view_private, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opening the policy does not set the flag; the dialog comes back through
                        // onActivityResult when the policy screen returns.
                        openPrivacyPolicy();
                        dialogInterface.cancel();
                    }
                })
                .setNegativeButton(R.string.peipei_alert_dialog_confirm_i_got_it, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only this button records consent; the neutral button closes the screen
                        // without storing anything, so the dialog returns on the next launch.
                        PrefsHelper.getInstance().putBoolean("HAVE_SHOWED_PRIVATE_POLICY", true);
                        dialog.cancel();
                    }
                })
                .setNeutralButton(R.string.peipei_alert_dialog_confirm_not_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int id) {
                        dialogInterface.cancel();

                        ToastUtil.showToast(PatternChooseActivity.this, getString(R.string.peipei_tip_thank_you_for_help));

                        finish();
                    }
                })
                .create();

        // With both cancel paths off, the dialog can only be left through one of its three
        // buttons.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        dlg.show();
    }

    private void showShareDialog() {
        // 先弹出窗口
        new AlertDialog.Builder(PatternChooseActivity.this).setTitle(getString(R.string.tips)).setMessage(getString(R.string.tips_share))
                .setPositiveButton(getString(R.string.shareit), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The flag is set before the permission request, so the prompt is not
                        // offered again whatever the permission result is.
                        PrefsHelper.getInstance().putBoolean("IS_SHARED_TO_FRIEND_CIRCLE", true);
                        getPresenter().ensureStoragePermission();
                    }
                }).setNeutralButton(getString(R.string.alreadybad), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton(getString(R.string.quit), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // As with the rating dialog, quit finishes the screen without another pass through
                // onBackPressed.
                finish();
            }
        }).create().show();
    }

    @Override
    protected void initData() {
        //查看是否已弹出隐私协议窗口
        boolean haveShowed = PrefsHelper.getInstance().getBoolean("HAVE_SHOWED_PRIVATE_POLICY", false );
        // When the flag is set, the presenter decides what to show; otherwise the bottom buttons
        // appear right away while the privacy dialog is open.
        if( true == haveShowed ) {
            //已经弹出了隐私协议窗口
            getPresenter().updateView();
        }
        else
        {
            //尚未弹出窗口
            showMainButtons();
        }

        WeChatShare weChatShare = WeChatShare.getInstance();
        // The share helper is registered with the application object, not this activity, so the
        // registration does not depend on this screen's lifetime.
        weChatShare.register(MyApplication.getInstance());
        // On a blocked date both prompt panels are removed with GONE, so they also take no layout
        // space.
        if( DateGate.isBlockedDate() )
        {
            sharePanel.setVisibility(View.GONE); //隐藏底板
            ratePanel.setVisibility(View.GONE);  //隐藏底板
        }

        //显示隐私协议
        showPrivacyDialog();
    }
    @Override
    protected void initViews() {
        oneLineDrawButton = findViewById(R.id.pattern_button_for_line_draw);
        followDrawButton = findViewById(R.id.pattern_button_for_write_draw);
        coverDrawButton = findViewById(R.id.pattern_button_for_cover_draw);
        copyDrawButton = findViewById(R.id.pattern_button_for_copy_draw);
        plantDrawButton = findViewById(R.id.pattern_button_for_plant_draw);
        seaAnimalDrawButton = findViewById(R.id.pattern_button_for_oceananimal_draw);
        dinosaurButton = findViewById(R.id.pattern_button_for_knowanimal_draw);
        fruitDrawButton = findViewById(R.id.pattern_button_for_fruit_draw);
        shapeDrawButton = findViewById(R.id.pattern_button_for_shape_draw);
        cognizeDigitButton = findViewById(R.id.pattern_button_for_cognizance);

        interestDigitButton = findViewById(R.id.pattern_button_for_interest);
        clearDigitButton = findViewById(R.id.pattern_button_for_clear);
        writeDigitButton = findViewById(R.id.pattern_button_for_write);

        moveDigitButton = findViewById(R.id.pattern_button_for_jump);
        exitButton = findViewById(R.id.pattern_button_for_feedback2);

        backButton = findViewById(R.id.actionbar_back);

        tellApartAnimalButton = findViewById(R.id.pattern_button_for_dance);

        animalFillButton = findViewById(R.id.pattern_button_for_animal_draw);
        animalSingButton = findViewById(R.id.pattern_button_for_sing);
        allAnimalsButton = findViewById(R.id.pattern_button_for_drawanimal_draw);
        fillDrawButton = findViewById(R.id.pattern_button_for_leaning_draw);
        feelDigitButton = findViewById(R.id.pattern_button_for_dress);
        poetryButton = findViewById(R.id.pattern_button_for_ancient_poetry);

        musicPatternButton = findViewById(R.id.pattern_bottombar_music);
        patternImage1 = findViewById(R.id.pattern_image1);
        patternImage2 = findViewById(R.id.pattern_image2);
        patternImage3 = findViewById(R.id.pattern_image3);
        ImageView extraImage = findViewById(2131230954);

        // The colour button is shown by restart and by the ad callbacks, and restart hides it
        // again on a blocked date.
        colorButton = findViewById(R.id.pattern_button_for_ad_no);


        landAnimalButton = findViewById(R.id.pattern_button_for_landanimal);
        seaAnimalButton = findViewById(R.id.pattern_button_for_oceanimal);
        skyAnimalButton = findViewById(R.id.pattern_button_for_skyanimal);

        boxRingButton = findViewById(R.id.pattern_button_for_musicdigit);

        foodAnimalButton = findViewById(R.id.pattern_button_for_foodanimal);
        graphButton = findViewById(R.id.pattern_button_for_graph);
        characterButton = findViewById(R.id.pattern_button_for_character);

        sharePanel = findViewById(R.id.pattern_layout_for_share);
        ratePanel = findViewById(R.id.pattern_layout_for_rate);

        adLayout = findViewById(R.id.pattern_rl_ad);
        adFrame = findViewById(R.id.pattern_fl_ad_container); //广告容器
        adCountdownText = findViewById(R.id.pattern_tv_countdown);//广告倒计时
        adSkipText = findViewById(R.id.pattern_tv_ad_skip);//跳过
        adImage = findViewById(R.id.img_splash_default); //默认图片

        feedbackButton = findViewById(R.id.pattern_button_for_feedback);
        privacyPolicyButton = findViewById(R.id.pattern_button_for_privacy_policy);


    }

    @Override
    protected void initListeners() {
        // Every view bound here uses this activity's onClick, which chooses the action from the
        // view id; the pattern images get their own listeners in showPatternImages.
        oneLineDrawButton.setOnClickListener(this);
        followDrawButton.setOnClickListener(this);
        coverDrawButton.setOnClickListener(this);
        copyDrawButton.setOnClickListener(this);
        plantDrawButton.setOnClickListener(this);
        seaAnimalDrawButton.setOnClickListener(this);
        dinosaurButton.setOnClickListener(this);
        fruitDrawButton.setOnClickListener(this);
        shapeDrawButton.setOnClickListener(this);
        cognizeDigitButton.setOnClickListener(this);

        interestDigitButton.setOnClickListener(this);
        clearDigitButton.setOnClickListener(this);
        writeDigitButton.setOnClickListener(this);
        moveDigitButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);

        backButton.setOnClickListener(this);

        tellApartAnimalButton.setOnClickListener(this);

        animalFillButton.setOnClickListener(this);
        animalSingButton.setOnClickListener(this);
        allAnimalsButton.setOnClickListener(this);
        fillDrawButton.setOnClickListener(this);
        feelDigitButton.setOnClickListener(this);
        poetryButton.setOnClickListener(this);

        landAnimalButton.setOnClickListener(this);
        seaAnimalButton.setOnClickListener(this);
        skyAnimalButton.setOnClickListener(this);

        colorButton.setOnClickListener(this);

        musicPatternButton.setOnClickListener(this);
        boxRingButton.setOnClickListener(this);
        foodAnimalButton.setOnClickListener(this);
        graphButton.setOnClickListener(this);
        characterButton.setOnClickListener(this);

        feedbackButton.setOnClickListener(this);
        privacyPolicyButton.setOnClickListener(this);
    }
    //广告相关
    @Override
    public void onADDismissed() {
        //移除广告布局
        adLayout.setVisibility(View.GONE);

        // Dismissal and a failed load end the same way as the no-ad branch of restart(): the colour
        // button, the animated images and the bottom buttons are shown.
        colorButton.setVisibility(View.VISIBLE);

        showPatternImages();

        showBottomButtons();
    }

    @Override
    public void onNoAD(AdError error) {
        //移除广告布局
        adLayout.setVisibility(View.GONE);

        colorButton.setVisibility(View.VISIBLE);

        showPatternImages();

        showBottomButtons();
    }
    @Override
    public void onADPresent() {
        //正式开始播放广告时不显示默认图片
        adImage.setVisibility(View.GONE);
    }

    @Override
    public void onADClicked() {

    }

    /**
     * Rounding the milliseconds left to whole seconds turns 2500 into 3 and 1400 into 1.
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        adCountdownText.setText(String.format(getString(R.string.ad_countdown), Math.round(millisUntilFinished / 1000f)));
        adSkipText.setText(String.format(getString(R.string.ad_countdown), Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADLoaded(long expireTimestamp) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    // 隐私保护
    static final private int PRIVACY_REQUEST_CODE = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the privacy request is handled; results for any other request code are ignored.
        switch( requestCode )
        {
            case PRIVACY_REQUEST_CODE:
                showPrivacyDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // MAIN_DESTROY_TIMES is incremented in onDestroy, so it counts earlier closings of this
        // screen.
        int count = PrefsHelper.getInstance().getInt("MAIN_DESTROY_TIMES", 0);
        boolean isShared = PrefsHelper.getInstance().getBoolean("IS_SHARED_TO_FRIEND_CIRCLE", false);
        // A count divisible by 3 that is odd asks for a share: 3, 9 and 15 match, while 6 falls
        // through to the rating check.
        if( count > 0 && count%3 == 0 && count%2 == 1 && !isShared )
        {
            showShareDialog();
            return;
        }

        boolean isPraised = PrefsHelper.getInstance().getBoolean("IS_PRAISED_IN_APP_STORE", false);
        // A count divisible by 6 asks for a rating: 6 and 12 match; once a flag is set, its dialog
        // is skipped and the back press goes through.
        if( count > 0 && count%3 == 0 && count%2 == 0 && !isPraised )
        {
            showPraiseDialog();
            return;
        }

        // Reached when neither dialog applies, including every case where the count is 0.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Each case hands the navigation to the presenter, except the back, exit, feedback and
        // privacy policy entries.
        switch( v.getId() )
        {
            case R.id.pattern_button_for_line_draw:
                getPresenter().openOneLineDraw();
                break;
            case R.id.pattern_button_for_ancient_poetry:
                getPresenter().openPoetry();
                break;
            case R.id.pattern_button_for_write_draw:
                getPresenter().openFollowDraw();
                break;
            case R.id.pattern_button_for_cover_draw:
                getPresenter().openCoverDraw();
                break;
            case R.id.pattern_button_for_copy_draw:
                getPresenter().openCopyDraw();
                break;
            case R.id.pattern_button_for_feedback2:
            case R.id.actionbar_back:
                // The exit button goes through onBackPressed, so it gets the same share
                // and rating prompts as the back button.
                onBackPressed();
                break;
            case R.id.pattern_button_for_plant_draw:
                getPresenter().openPlantDraw();
                break;
            case R.id.pattern_button_for_cognizance:
                getPresenter().openCognizeDigit();
                break;
            case R.id.pattern_button_for_clear:
                getPresenter().openClearDigit();
                break;
            case R.id.pattern_button_for_interest:
                getPresenter().openInterestDigit();
                break;
            case R.id.pattern_button_for_oceananimal_draw:
                getPresenter().openSeaAnimalDraw();
                break;
            case R.id.pattern_button_for_animal_draw:
                getPresenter().openAnimalFill();
                break;
            case R.id.pattern_button_for_write:
                getPresenter().openWriteDigit();
                break;
            case R.id.pattern_button_for_dance:
                getPresenter().openTellApartAnimal();
                break;
            case R.id.pattern_button_for_fruit_draw:
                getPresenter().openFruitDraw();
                break;
            case R.id.pattern_button_for_shape_draw:
                getPresenter().openShapeDraw();
                break;
            case R.id.pattern_button_for_drawanimal_draw:
            // This id and the all-animals button open the same screen with the same type string.
            case 2131230859:
                getPresenter().openMainActivity("ALL_ANIMAL_TYPE");
                break;
            case R.id.pattern_button_for_sing:
                getPresenter().openAnimalSing();
                break;
            case R.id.pattern_button_for_leaning_draw:
                getPresenter().openFillDraw();
                break;
            case R.id.pattern_button_for_dress:
                getPresenter().openFeelDigit();
                break;
            case R.id.pattern_button_for_knowanimal_draw:
                getPresenter().openDinosaur();
                break;
            case 2131230989:
                getPresenter().openMusicDigit();
                break;
            case R.id.pattern_button_for_musicdigit:
                getPresenter().openBoxRing();
                break;
            case R.id.pattern_button_for_jump:
                getPresenter().openMoveDigit();
                break;
            case R.id.pattern_button_for_landanimal:
                // The land, sea and sky buttons open the same screen as the all-animals button,
                // and only the type string passed to openMainActivity differs.
                getPresenter().openMainActivity("LAND_ANIMAL_TYPE");
                break;
            case R.id.pattern_button_for_oceanimal:
                getPresenter().openMainActivity("SEA_ANIMAL_TYPE");
                break;
            case R.id.pattern_button_for_skyanimal:
                getPresenter().openMainActivity("SKY_ANIMAL_TYPE");
                break;
            case R.id.pattern_button_for_foodanimal:
                getPresenter().openFoodAnimal();
                break;
            case R.id.pattern_button_for_graph:
                getPresenter().openGraph();
                break;
            case R.id.pattern_button_for_ad_no:
                getPresenter().openColor();
                break;
            case R.id.pattern_button_for_feedback:
                FeedbackActivity.start(this);
                break;
            case R.id.pattern_button_for_privacy_policy:
                PrivacyPolicyActivity.start(this);
                break;
            case R.id.pattern_button_for_character:
                getPresenter().openCharacter();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //数据统计
        Analytics.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //数据统计
        Analytics.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Done after super.onDestroy; onBackPressed reads this counter on a later run.
        PrefsHelper.getInstance().incrementDestroyTimes();

        //保存当前使用次数
        saveUsageCount();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // An empty result array, as when the request is interrupted, is handled like a
                // denial and leads to the quit confirmation.
                if( grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    getPresenter().prepareAndShareAd();
                } else {
                    // 弹框提示
                    getPresenter().showQuitConfirm();
                }
                break;
            case 1:
                boolean granted = getPresenter().allPermissionsGranted(grantResults);
                // A denial only shows a toast; restart runs either way.
                if (!granted) {
                    showLongToast(getString(R.string.permission_deny));
                }
                restart();
                break;
        }
    }

    @Override
    public void restart() {
        initPreferences();
        // A stored 1, or no stored value, means first use, since saveUsageCount only raises the
        // count when this screen is destroyed.
        int curTimes = preferences.getInt("CUR_USE_TIMES", 1);

        //首次使用，或者 DateGate 条件成立时，不展示开屏广告
        if ((curTimes == 1) || DateGate.isBlockedDate()) {
            musicPatternButton.setVisibility(View.VISIBLE);
            colorButton.setVisibility(View.VISIBLE);

            //优先展示图片
            showPatternImages();
            //展示底部按钮
            showBottomButtons();
        } else {
            // r is in [0, 1), so about one launch in three uses the skip text as the ad's skip
            // view and the rest use the countdown text.
            double r = Math.random();
            //展示开屏广告
            if (r < 0.33) {
                // A fetch delay of 0 is passed straight through to the SplashAD constructor.
                showSplashAd(this, adFrame, adSkipText, "YOUR_GDT_APP_ID", "YOUR_GDT_SPLASH_POS_ID", this, 0);
            } else {
                showSplashAd(this, adFrame, adCountdownText, "YOUR_GDT_APP_ID", "YOUR_GDT_SPLASH_POS_ID", this, 0);
            }
        }

        //隐藏音符按钮
        musicPatternButton.setVisibility(View.GONE);

        // On a blocked date the colour button ends up hidden, even after the first branch made it
        // visible.
        if (DateGate.isBlockedDate()) {
            colorButton.setVisibility(View.GONE);
        }
    }

}
