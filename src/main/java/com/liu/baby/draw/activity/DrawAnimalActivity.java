/*
 * Runs a drawing page where a child draws over an animal picture with a chosen pen colour, then
 * saves or shares the result. The presenter picks animals and pushes images back through
 * showFrame. HandWriteView holds the strokes that undo, erase, clear, save and share act on. Save
 * and share first require that something has been drawn and that storage-write permission is held;
 * a missing permission is requested, and onRequestPermissionsResult resumes the matching action by
 * request code. Colour buttons and colorValues are paired by index, and at most one button is
 * selected at a time.
 */
package com.liu.baby.draw.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.liu.baby.draw.R;
import com.liu.baby.draw.presenter.RandomAnimalPresenter;
import com.liu.baby.draw.animation.FrameController;
import com.liu.baby.draw.view.HandWriteView;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;
import com.liu.base.util.SoundPlayer;
import com.liu.base.view.HewImageView;
import analytics.core.event.Analytics;

import java.util.ArrayList;
import java.util.List;

public class DrawAnimalActivity extends BaseMvpActivity<FrameController, RandomAnimalPresenter> implements
        FrameController, View.OnClickListener {
    /**
     * Both storage permissions are requested together, but only the first entry, write, is checked
     * before saving or sharing, and only its grant result is read afterwards.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private ImageView undoButton; // 撤销按钮
    private ImageView eraseButton; // 橡皮擦
    private ImageView clearButton;
    private ImageView saveImageButton;
    private ImageView shareButton;
    private ImageView backButton;

    /**
     * Filled in initViews in a fixed order. Position i is tinted with colorValues[i] and draws in
     * that colour, so the list and the array must stay the same length (five each).
     */
    private List<HewImageView> colorButtons;
    private int[] colorValues = new int[] {Color.RED, Color.argb(255, 255, 215, 0), Color.argb(255, 0, 255, 255), Color.argb(255, 30, 144, 255), Color.BLACK};
    /**
     * Index of the current pen colour in colorButtons and colorValues, or -1 until
     * selectDefaultColor runs.
     */
    private int selectedColorIndex = -1;
    private HandWriteView handWriteView;
    private ImageView pictureView;
    private LinearLayout adContainer;

    /**
     * Builds one listener per colour button. A tap grows the tapped button, shrinks the previously
     * selected one and switches the pen colour. For example, with 0 selected, tapping index 3
     * plays color_selected on button 3 and color_unselected on button 0, then sets the line colour
     * to colorValues[3].
     */
    private View.OnClickListener createColorClickListener(final int index) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Animation sizeScaleAnim = AnimationUtils.loadAnimation(DrawAnimalActivity.this, R.anim.color_selected);
                colorButtons.get(index).startAnimation(sizeScaleAnim);
                // Skipped when nothing was selected yet or when the same button is tapped again,
                // so a repeat tap replays the grow animation without shrinking the button.
                if(selectedColorIndex != -1 && selectedColorIndex != index) {
                    Animation sizeSmaller = AnimationUtils.loadAnimation(DrawAnimalActivity.this, R.anim.color_unselected);
                    colorButtons.get(selectedColorIndex).startAnimation(sizeSmaller);
                }
                selectedColorIndex = index;
                handWriteView.setLineColor(colorValues[selectedColorIndex]);
            }
        };
    }

    /**
     * Called from initData so the first button starts enlarged and the pen has a colour before the
     * first stroke. No shrink animation is needed because nothing was selected before.
     */
    private void selectDefaultColor() {
        Animation sizeScaleAnim = AnimationUtils.loadAnimation(this, R.anim.color_selected);
        colorButtons.get(0).startAnimation(sizeScaleAnim);
        selectedColorIndex = 0;
        handWriteView.setLineColor(colorValues[selectedColorIndex]);
    }

    /**
     * Saves the drawing under a name built from the current time in milliseconds and hands the
     * saved path to the presenter. Success returns without a toast. An empty path shows the
     * empty-content message, and an exception from shareAnimal shows the share-failed message.
     */
    private void shareDrawing() {
        int messageResourceId;
        String path = handWriteView.saveImagePath("" + System.currentTimeMillis());
        if(!TextUtils.isEmpty(path)) {
            try {
                getPresenter().shareAnimal(path);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                messageResourceId = R.string.msg_share_failed;
            }
        }else {
            messageResourceId = R.string.msg_input_share_content_empty;
        }
        showToast(getString(messageResourceId));
    }

    /**
     * Save-button path. If the permission is missing it requests with code 0, and
     * onRequestPermissionsResult continues with showSaveResult.
     */
    private void checkSavePermission() {
        int permissionGranted = ContextCompat.checkSelfPermission(this, PERMISSIONS[0]);
        if (permissionGranted == PackageManager.PERMISSION_GRANTED) {
            showSaveResult();
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS,0);
        }

    }

    /**
     * Shows msg_verify_same when saveImage returns true and msg_verify_incorrect otherwise.
     */
    private void showSaveResult() {
        // The name is the current time in milliseconds, so each save uses a new name.
        String currentPath =  System.currentTimeMillis()+"";
        int messageResourceId = handWriteView.saveImage(currentPath) ?
                R.string.msg_verify_same : R.string.msg_verify_incorrect;
        showToast(getString(messageResourceId));
    }

    /**
     * Share-button path. It requests with code 1, and onRequestPermissionsResult continues with
     * shareDrawing.
     */
    private void checkSharePermission() {
        int permissionGranted = ContextCompat.checkSelfPermission(this, PERMISSIONS[0]);
        if (permissionGranted == PackageManager.PERMISSION_GRANTED) {
            shareDrawing();
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS,1);
        }

    }

    @Override
    public void showFrame(int frame) {
        pictureView.setImageResource(frame);
    }

    @Override
    protected RandomAnimalPresenter createPresenter() {
        return new RandomAnimalPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw;
    }

    @Override
    protected void initViews() {
        undoButton = findViewById(R.id.undo_button);
        eraseButton = findViewById(R.id.erase_button);
        clearButton = findViewById(R.id.clear_button);
        saveImageButton = findViewById(R.id.save_image_button);
        shareButton = findViewById(R.id.share_button);
        backButton = findViewById(R.id.back_button);
        colorButtons = new ArrayList<>();
        // The order of these adds fixes which colour each button gets.
        colorButtons.add((HewImageView) findViewById(R.id.back));
        colorButtons.add((HewImageView) findViewById(R.id.body));
        colorButtons.add((HewImageView) findViewById(R.id.eye));
        colorButtons.add((HewImageView) findViewById(R.id.mouth));
        colorButtons.add((HewImageView) findViewById(R.id.hair));
        handWriteView = findViewById(R.id.my_img);
        pictureView = findViewById(R.id.picture_view);
        adContainer = findViewById(R.id.ad_ly);
        // The last argument, 2, is the same value that onDestroy passes to showAd.
        AdManager.BannerConfig config = new AdManager.BannerConfig();
        config.adPosId = "YOUR_AD_POS_ID";
        AdManager.getInstance().showBanner(this, config, adContainer, 2);
    }

    /**
     * Dereferences every view found in initViews, so initViews must have run first.
     */
    @Override
    protected void initListeners() {
        pictureView.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        eraseButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        saveImageButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        for (int i = 0; i < colorButtons.size(); i++) {
            colorButtons.get(i).setOnClickListener(createColorClickListener(i));
        }
    }

    @Override
    public void onClick(View v) {
        // Every handled case returns. Only save and share can break out of the switch, which leads
        // to the toast after it.
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                return;

            case R.id.clear_button:
                handWriteView.clear();
                return;

            case R.id.erase_button:
                handWriteView.erase();
                return;

            // Wipes the current strokes before asking for another animal, so an old drawing never
            // lies over the new picture.
            case R.id.picture_view:
                handWriteView.clear();
                getPresenter().showRandomAnimal();
                return;

            case R.id.save_image_button:
                if(!handWriteView.hasStrokes()) {
                    break;
                }
                checkSavePermission();
                return;

            case R.id.share_button:
                if(!handWriteView.hasStrokes()) {
                    break;
                }
                checkSharePermission();
                return;

            case R.id.undo_button:
                handWriteView.undo();
                return;

            default:
                return;
        }
        // Reached only when nothing has been drawn yet
        showToast(getString(R.string.msg_feature_under_dev));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().showAd(2);
        // Resets the shared player that initData started playing.
        SoundPlayer.getInstance().reset();
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 comes from the save path and code 1 from the share path. A denial, or an empty
        // result array from an interrupted request, shows that path's own error message. Any other
        // code is ignored.
        switch (requestCode){
            case 0:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    showSaveResult();
                }else{
                    showToast(getString(R.string.msg_verify_err));
                }
                break;

            case 1:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    shareDrawing();
                }else{
                    showToast(getString(R.string.msg_no_authorization));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    @Override
    protected void initData() {
        // Asks the presenter for a first animal, tints each colour button with its paired value,
        // selects the first colour and then starts the page's sound.
        getPresenter().showAnyRandomAnimal();
        for (int i = 0; i < colorButtons.size(); i++) {
            colorButtons.get(i).setColorFilter(colorValues[i]);
        }
        selectDefaultColor();
        SoundPlayer.getInstance().play(this, R.raw.lao_s02);
    }
}
