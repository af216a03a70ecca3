/*
 * Opens on the privacy policy layout, and a tap on the back view finishes it.
 */
package com.liu.baby.draw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.liu.baby.draw.R;

/**
 * Shows the privacy policy text from the string resources. The back image closes it.
 */
public class PrivacyPolicyActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Entry point for other screens to show the policy.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacyPolicyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookup has no views to search.
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.privacy_back_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Finishing returns to whichever screen started this one.
        finish();
    }
}
