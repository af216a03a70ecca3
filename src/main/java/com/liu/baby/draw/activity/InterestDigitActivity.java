/*
 * Hosts a single digit game fragment below a banner. Both the on-screen back button and the system
 * back key go through the presenter, which may consume the press based on the fragment's current
 * digit. A storage-permission answer under request code 0 either shares the current digit result
 * or shows a tip.
 */
package com.liu.baby.draw.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.liu.baby.draw.R;
import com.liu.baby.draw.digit.DigitGameFragment;
import com.liu.baby.draw.animation.PauseLayer;
import com.liu.baby.draw.presenter.InterestDigitPresenter;
import com.liu.base.ads.AdManager;
import com.liu.base.ui.BaseMvpActivity;
import analytics.core.event.Analytics;

public class InterestDigitActivity extends BaseMvpActivity<PauseLayer, InterestDigitPresenter> implements PauseLayer, View.OnClickListener {

    private ImageView backButton;
    private LinearLayout adContainer;

    private Fragment digitFragment;

    /**
     * The presenter sees the fragment's currentDigit first. When it returns true, the press is
     * consumed; otherwise the activity closes as usual. digitFragment must already be set by
     * initViews, since it is cast here.
     */
    private void handleBack() {
        DigitGameFragment df = (DigitGameFragment) digitFragment;
        if (getPresenter().handleBackPress(df.currentDigit))
            return;
        super.onBackPressed();
    }

    @Override
    protected InterestDigitPresenter createPresenter() {
        return new InterestDigitPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interest_digit_activity;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findViewById(R.id.btnBack);
        adContainer = (LinearLayout) findViewById(R.id.adContainer);
        AdManager.BannerConfig bc = new AdManager.BannerConfig();
        bc.adPosId = "YOUR_AD_POS_ID";
        AdManager.getInstance().showBanner(this, bc, adContainer, 2);

        // The fragment is added hidden and then switched to, which makes it the visible page.
        digitFragment = new DigitGameFragment();
        addHiddenFragments(R.id.fragmentContainer, digitFragment);

        switchFragment(digitFragment);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btnBack) {
            handleBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().showAd(2);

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

    private static final int TIP_SHARE_RC = 0;

    /**
     * Only code 0 is handled. An empty result array counts as a denial and shows the tip, and
     * other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case TIP_SHARE_RC:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DigitGameFragment f = (DigitGameFragment) digitFragment;
                    getPresenter().shareDigitResult(f.currentDigit);

                } else {
                    getPresenter().showTip();
                }
                break;
        }
    }
}
