/*
 * Handles WeChat callbacks for this app. Each incoming intent, first or repeated, is passed to
 * WeChatShare, which dispatches back into onReq and onResp. A response records a flag in
 * SharedPreferences, shows the share-succeeded toast and closes the activity.
 */
package com.liu.baby.draw.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.liu.baby.draw.R;
import com.liu.base.util.WeChatShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Both stay null until initPreferences runs, so any method that reads them must call
	 * initPreferences first.
	 */
	private SharedPreferences preferences = null;
	private SharedPreferences.Editor editor = null;

	private void showActivationToast(){
		initPreferences();
		// The preference value names another boolean key. An empty or absent value skips the
		// write, but the toast is still shown.
		String key = preferences.getString("KEY_ACTIVATION_WHICH", "");
		if (!TextUtils.isEmpty(key)) {
			editor.putBoolean(key, true);
			editor.commit();
		}
		Toast.makeText(WXEntryActivity.this, getString(R.string.wx_share_succeed), Toast.LENGTH_SHORT).show();;
	}

	private void initPreferences(){
		if (preferences == null) {
			// Opens the private "SharedPreferences" file once and caches one editor for later
			// commits.
			preferences = getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
			editor = preferences.edit();
		}
	}

	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 WeChatShare.getInstance().handleIntent(getIntent(), this);
	 }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent on the next line return the new intent
        // rather than the one the activity started with.
        setIntent(intent);
        WeChatShare.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
		int result = baseResp.errCode;
		showActivationToast();
		// The activity only relays the callback, so it closes once the response is handled.
		finish();
    }
}
