/*
 * Collects feedback text. When the text is not blank, it shows a loading dialog and posts a
 * delayed message to uiHandler; 1.5 seconds later the handler closes the dialog, shows a success
 * toast and finishes the page. onDestroy drops any message still pending and dismisses the dialog.
 */
package com.liu.baby.draw.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.liu.baby.draw.R;
import com.liu.base.util.LoadingDialog;
import com.liu.base.util.ToastUtil;
import com.liu.base.util.WindowHelper;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backButton;
    private ImageView submitButton;
    private EditText feedbackInput;
    /**
     * Only message 1 is acted on; it is the delayed message posted by submitFeedback.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg.what == 1) {
                LoadingDialog.getInstance().dismiss();
                ToastUtil.showToast(FeedbackActivity.this, getString(R.string.msg_feedback_success));
                finish();
            }
        }
    };

    /**
     * Opens the page with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    /**
     * Gives the input focus on every create; the saved state is not read.
     */
    private void focusInput(Bundle state){
        feedbackInput.requestFocus();
    }

    private void submitFeedback() {
        // Trimming makes input of only spaces count as empty, so no dialog is shown for it.
        if(feedbackInput.getText().toString().trim().length() == 0) {
            ToastUtil.showToast(this, getString(R.string.msg_input_feedback_empty));
            return;
        }
        LoadingDialog.getInstance().show(this, getString(R.string.msg_submit_feedback), false);
        // Each accepted tap posts its own delayed message while the dialog is shown.
        uiHandler.sendEmptyMessageDelayed(1, 1500);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    public void initViews(){
        backButton = findViewById(R.id.back_button);
        submitButton = findViewById(R.id.submit_button);
        feedbackInput = findViewById(R.id.feedback_input);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_button:
                finish();
                break;

            case R.id.submit_button:
                submitFeedback();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowHelper.setupWindow(this);
        setContentView(R.layout.activity_feedback);
        // initViews must run before focusInput and initListeners, which both use the views it
        // finds.
        initViews();
        focusInput(savedInstanceState);
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending message so the handler can't dismiss the dialog or finish after the page
        // is destroyed; the dialog goes with the page.
        uiHandler.removeCallbacksAndMessages(null);
        LoadingDialog.getInstance().dismiss();
    }
}
