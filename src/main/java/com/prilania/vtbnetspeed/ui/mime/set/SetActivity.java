/*
 * Settings screen of five tappable rows. Each row routes to the shared onClick, which opens the
 * feedback or about screen, or the privacy or agreement page with extras telling it which text to
 * show and which names to fill in; the clearing row only shows a short toast.
 */
package com.prilania.vtbnetspeed.ui.mime.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.commonlibrary.baseUi.AboutActivity;
import com.prilania.commonlibrary.baseUi.FeedbackActivity;
import com.prilania.commonlibrary.baseUi.UserPrivacyOrAgreementActivity;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.vtbnetspeed.R;

public class SetActivity extends WrapperBaseActivity {


    /**
     * These fields are filled by SetActivity_ViewBinding's constructor and set back to null by its
     * unbind, so they can be used only between those two calls.
     */
    @BindView(R.id.ll_mine_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_mine_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_mine_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_mine_yinsi)
    LinearLayout llYinsi;
    @BindView(R.id.ll_mine_tiaokuan)
    LinearLayout llTiaokuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before the binding searches the window's decor view for the
        // row ids, or each required lookup fails.
        setContentView(R.layout.activity_set);
    }

    @Override
    public void bindEvent() {

        // Every row reports to this activity's onClick, which tells them apart by view id. The
        // fields must already be bound, or these calls throw NullPointerException.
        llMessage.setOnClickListener(this);
        llClear.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llYinsi.setOnClickListener(this);
        llTiaokuan.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_clear:
                ToastUtils.showShort("清理缓存");
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                // Privacy and agreement open the same activity and differ only in the "type"
                // extra, which is the name of the matching PRIVACY constant; the two name extras
                // are identical.
                Intent yinsi = new Intent(this, UserPrivacyOrAgreementActivity.class);
                yinsi.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                yinsi.putExtra("replayCompanyName", "Example Tech Co.");
                yinsi.putExtra("replayAppName", "光环测速助手");
                startActivity(yinsi);
                break;
            case R.id.ll_mine_tiaokuan:
                Intent tiaokuan = new Intent(this, UserPrivacyOrAgreementActivity.class);
                tiaokuan.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                tiaokuan.putExtra("replayCompanyName", "Example Tech Co.");
                tiaokuan.putExtra("replayAppName", "光环测速助手");
                startActivity(tiaokuan);
                break;
            default:
                break;
        }
    }

}
