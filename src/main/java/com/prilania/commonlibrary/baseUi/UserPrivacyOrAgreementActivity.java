/*
 * Shows one of two long texts: initView picks the title and the string resource from the type
 * extra, then formats that resource with the two name extras as its first and second arguments.
 */
package com.prilania.commonlibrary.baseUi;

import android.os.Bundle;
import android.widget.TextView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

/**
 * Privacy policy or user agreement, picked by the "type" extra (a PRIVACY name), with the
 * replayCompanyName and replayAppName extras put into the text.
 */
public class UserPrivacyOrAgreementActivity extends WrapperBaseActivity {

    /**
     * The constants' name() values are what callers put in the type extra, so renaming a constant
     * changes the value callers must send.
     */
    public enum PRIVACY {privacy, agreement}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }

    @Override
    public void initView() {
        // Comparing from the constant's side makes a missing extra compare false, so any value
        // other than privacy, null included, shows the agreement.
        boolean privacy = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"));
        initToolBar(privacy ? "隐私政策" : "用户协议");
        ((TextView) findViewById(R.id.tv_content)).setText(getString(privacy ? R.string.privacy_text : R.string.agreement_text,
                getIntent().getStringExtra("replayCompanyName"), getIntent().getStringExtra("replayAppName")));
    }

    @Override
    public void bindEvent() {
    }
}
