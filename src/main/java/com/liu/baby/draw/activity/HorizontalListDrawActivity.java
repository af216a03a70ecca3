/*
 * Runs a drawing screen. A canvas view takes strokes in one of five colours picked from thumbnail
 * buttons, and a gallery shows a picture set chosen by an intent extra. Toolbar buttons undo,
 * redo, clear, save or share the drawing. The colour choice is shared state: selectedIndex and
 * lineColors together decide the canvas line colour and which thumbnail was last grown. Save and
 * share both check storage permission first, and when it must be asked for, the action resumes in
 * onRequestPermissionsResult, keyed by the request code.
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
import com.liu.baby.draw.adapter.PictureAdapter;
import com.liu.baby.draw.data.GameData;
import com.liu.baby.draw.model.Badge;
import com.liu.baby.draw.animation.FrameController;
import com.liu.baby.draw.presenter.RandomAnimalPresenter;
import com.liu.baby.draw.view.HandWriteView;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;
import com.liu.base.util.SoundPlayer;
import com.liu.base.view.HewImageView;
import com.liu.base.view.galleryrecyclerview.GalleryRecyclerView;
import com.liu.base.view.galleryrecyclerview.transform.TransformerBuilder;
import analytics.core.event.Analytics;

import java.util.ArrayList;
import java.util.List;

public class HorizontalListDrawActivity extends BaseMvpActivity<FrameController, RandomAnimalPresenter> implements FrameController, View.OnClickListener {

    private HandWriteView handWriteView;
    private GalleryRecyclerView gallery;
    private ImageView shareButton;
    private ImageView saveButton;
    private ImageView redoButton;
    private ImageView newButton;
    private ImageView undoButton;
    private ImageView clearButton;
    private ImageView backButton;

    /**
     * Holds the five colour thumbnails in layout order; index i here pairs with lineColors[i], so
     * both must keep the same length.
     */
    private List<HewImageView> thumbnails;
    private int[] lineColors = new int[5];
    /**
     * Index of the chosen thumbnail, or -1 before any choice, which tells the click handler there
     * is no earlier thumbnail to shrink.
     */
    private int selectedIndex = -1;
    private LinearLayout adContainer;

    {
        lineColors[0] = Color.BLACK;
        lineColors[1] = Color.argb(255, 255, 215, 0);
        lineColors[2] = Color.argb(255, 0, 255, 255);
        lineColors[3] = Color.argb(255, 30, 144, 255);
        lineColors[4] = Color.RED;
    }

    /**
     * Builds one listener per thumbnail, capturing its index. A tap replays the grow animation on
     * that thumbnail and, if a different one was selected, the shrink animation on the old one,
     * then records the new index and applies its colour. Tapping the thumbnail that is already
     * chosen only replays the grow animation.
     */
    private View.OnClickListener createThumbnailClickListener(final int index) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(HorizontalListDrawActivity.this, R.anim.little_big_2);
                thumbnails.get(index).startAnimation(animation);
                if (selectedIndex != -1 && selectedIndex != index) {
                    Animation smallAnimation = AnimationUtils.loadAnimation(HorizontalListDrawActivity.this, R.anim.small_little_2);
                    thumbnails.get(selectedIndex).startAnimation(smallAnimation);
                }
                selectedIndex = index;
                handWriteView.setLineColor(lineColors[selectedIndex]);
            }
        };
    }

    /**
     * Marks the first thumbnail as chosen without shrinking any other, since nothing was selected
     * yet; it needs thumbnails and handWriteView already found by initViews.
     */
    private void selectFirstThumbnail() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.little_big_2);
        thumbnails.get(0).startAnimation(animation);
        selectedIndex = 0;
        handWriteView.setLineColor(lineColors[0]);
    }

    // Picks the picture set by the kind passed in the intent; unknown kinds fall back to plants.
    private List<Badge> buildItems() {
        List<Badge> items = new ArrayList<>();
        String[] names = GameData.plantNames;
        int[] resIds = GameData.plantIconIds;

        String kind = getIntent().getStringExtra("KEY_KIND");
        if (kind == null) kind = "VALUE_PLANT";
        switch (kind) {
            case "VALUE_SEA_ANI":
                names = GameData.seaNames;
                resIds = GameData.seaIconIds;
                break;
            case "VALUE_ONE_LINE":
                names = GameData.animalNames;
                resIds = GameData.animalIconIds;
                break;
            case "VALUE_FRUIT":
                names = GameData.numberLabels;
                resIds = GameData.numberIconIds;
                break;
            case "VALUE_PLANT":
                names = GameData.plantNames;
                resIds = GameData.plantIconIds;
                break;
            case "VALUE_SHAPE":
                names = GameData.smallNumberLabels;
                resIds = GameData.smallNumberIconIds;
                break;
        }

        // Each Badge gets its position as id, so ids run from 0 to length-1; resIds must have at
        // least as many entries as names.
        for (int i = 0; i < names.length; i++)
            items.add(new Badge(i, names[i], resIds[i]));
        return items;
    }


    /**
     * Writes the drawing to a file named after the current time in milliseconds, then hands the
     * path to the presenter. A successful hand-off returns with no toast. If sharing throws, the
     * share text is shown instead, and an empty path, meaning nothing was written, shows the
     * failure text.
     */
    private void shareDrawing() {
        String filePath = handWriteView.saveImagePath("" + System.currentTimeMillis());
        int tipId;
        if (!TextUtils.isEmpty(filePath)) {
            tipId = R.string.str_share;
            try {
                getPresenter().shareAnimal(filePath);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            tipId = R.string.str_failed;
        }
        showShortToast(getString(tipId));
    }

    private void checkSavePermission() {
        // Only the first permission, write storage, is checked; when it is missing, both entries
        // are requested together under the save request code.
        if (ContextCompat.checkSelfPermission(this, STORAGE_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED)
            showSaveResult();
        else
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, TIP_SAVE_RC);
    }

    private void showSaveResult() {
        boolean ok = handWriteView.saveImage("" + System.currentTimeMillis());
        showShortToast(getString(ok ? R.string.str_save_succ : R.string.str_save_fail));
    }

    private void checkSharePermission() {
        // Same check as for saving, but the answer comes back under the share request code, so the
        // share resumes instead of the save.
        if (ContextCompat.checkSelfPermission(this, STORAGE_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED)
            shareDrawing();
        else
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, TIP_SHARE_RC);
    }

    @Override
    public void showFrame(int id) {
        // Called by the presenter to put a new frame image on the new-drawing button.
        newButton.setImageResource(id);
    }

    @Override
    protected RandomAnimalPresenter createPresenter() {
        return new RandomAnimalPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.horizontal_list_draw_activity;
    }

    @Override
    protected void initViews() {
        undoButton = (ImageView) findViewById(R.id.draw_undo);
        redoButton = (ImageView) findViewById(R.id.draw_redo);
        clearButton = (ImageView) findViewById(R.id.draw_clear);
        saveButton = (ImageView) findViewById(R.id.draw_save);
        shareButton = (ImageView) findViewById(R.id.draw_share);
        backButton = (ImageView) findViewById(R.id.btnBack);
        thumbnails = new ArrayList<>();
        thumbnails.add((HewImageView) findViewById(R.id.draw_thumb1));
        thumbnails.add((HewImageView) findViewById(R.id.draw_thumb2));
        thumbnails.add((HewImageView) findViewById(R.id.draw_thumb3));
        thumbnails.add((HewImageView) findViewById(R.id.draw_thumb4));
        thumbnails.add((HewImageView) findViewById(R.id.draw_thumb5));
        handWriteView = (HandWriteView) findViewById(R.id.handWriteView);
        newButton = (ImageView) findViewById(R.id.draw_new);
        adContainer = (LinearLayout) findViewById(R.id.adContainer);
        gallery = (GalleryRecyclerView) findViewById(R.id.recycler);

        AdManager.BannerConfig bc = new AdManager.BannerConfig();
        bc.adPosId = "YOUR_AD_POS_ID";
        AdManager.getInstance().showBanner(this, bc, adContainer, 2);

    }

    @Override
    protected void initListeners() {
        newButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Gives each thumbnail its own listener so a tap knows which colour index it stands for.
        for (int i = 0; i < thumbnails.size(); i++) {
            thumbnails.get(i).setOnClickListener(createThumbnailClickListener(i));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.draw_undo) {
            handWriteView.undo();

        } else if (id == R.id.draw_redo) {
            handWriteView.redo();

        } else if (id == R.id.draw_new) {
            // Clears the canvas before asking the presenter for another random picture, so the new
            // drawing starts empty.
            handWriteView.clear();
            getPresenter().showRandomAnimal();

        } else if (id == R.id.draw_save) {
            // Saving goes ahead only when the canvas has strokes; an empty canvas gets the
            // empty-drawing toast and no permission prompt.
            if (handWriteView.hasStrokes())
                checkSavePermission();
            else
                showShortToast(getString(R.string.str_empty));

        } else if (id == R.id.draw_share) {
            if (handWriteView.hasStrokes())
                checkSharePermission();
            else
                showShortToast(getString(R.string.str_empty));

        } else if (id == R.id.draw_clear) {
            handWriteView.clear();

        }
    }

    private static final int TIP_SAVE_RC = 0;
    private static final int TIP_SHARE_RC = 1;
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Resumes the action whose request code came back. Only the first result, for write storage,
     * decides. If it is granted, the save or share runs. A denial, or an empty result array from a
     * cancelled request, shows the matching permission tip. Unknown codes return with no toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String tip;
        switch (requestCode) {
            case TIP_SAVE_RC:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showSaveResult();
                    return;
                }
                tip = getString(R.string.str_save_permission_tip);
                break;


            case TIP_SHARE_RC:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareDrawing();
                    return;
                }
                tip = getString(R.string.str_share_permission_tip);
                break;

            default:
                return;
        }
        showShortToast(tip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On leaving, asks the ad manager to show an ad and resets the shared sound player.
        AdManager.getInstance().showAd(2);
        SoundPlayer.getInstance().reset();
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    @Override
    protected void initData() {
        // Tints each thumbnail with the colour it selects, e.g. thumbnail 0 gets Color.BLACK and
        // thumbnail 4 Color.RED; the loop runs over thumbnails, so lineColors must have as many
        // entries.
        for (int i = 0; i < thumbnails.size(); i++) {
            thumbnails.get(i).setColorFilter(lineColors[i]);
        }

        selectFirstThumbnail();

        List<Badge> items = buildItems();

        // The adapter's position requests become smooth scrolls of the gallery to that position.
        gallery.setAdapter(new PictureAdapter(items, new PictureAdapter.OnPositionRequestListener() {
            @Override
            public void onPositionRequest(int position) {
                gallery.smoothScrollToPosition(position);

            }
        }));
        // Item changes take 200 ms, and the item transformer is built with a minimum scale of 0.5.
        gallery.setItemTransitionTimeMillis(200);
        TransformerBuilder transformerBuilder = new TransformerBuilder();
        transformerBuilder.setMinScale(0.5f);
        gallery.setItemTransformer(transformerBuilder.build());
        // The scroll is posted so it runs after the gallery has been laid out; the gallery starts
        // on the second item, index 1.
        gallery.post(new Runnable() {
            @Override
            public void run() {
                gallery.smoothScrollToPosition(1);
            }
        });

    }
}
