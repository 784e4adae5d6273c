/*
 * Feedback screen. The submit view routes to this activity's onClick, which rejects blank input
 * with a toast; otherwise it wraps the text in a plain-text SEND intent, shows it through a system
 * chooser and closes the screen.
 */
package com.prilania.commonlibrary.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.utils.ToastUtils;

/** Takes the user's feedback and hands it on to the mail or chat app the user picks. */
public class FeedbackActivity extends WrapperBaseActivity {

    private EditText etFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initView() {
        initToolBar("意见反馈");
        etFeedback = findViewById(R.id.et_feedback);
    }

    @Override
    public void bindEvent() {
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Because the text is trimmed first, input made only of spaces counts as empty.
        String text = etFeedback.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(send, "意见反馈"));
        // Finishes right after starting the chooser, so the screen closes whether or not the user
        // sends anything.
        finish();
    }
}
