/*
 * Base activity for the library and app screens. onCreate records the context and sets up toasts,
 * and the overridden setContentView does all the view wiring, so subclasses must call it after
 * super.onCreate. Once the layout is set, ButterKnife fills the title-bar fields and any subclass
 * fields, and the back arrow is hooked to finish. Then initView and bindEvent run, in that order.
 * One progress dialog is built on first use, shared by the show and hide calls, and closed in
 * onDestroy.
 */
package com.prilania.commonlibrary.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilania.commonlibrary.utils.ToastUtils;

/**
 * Base of every screen: binds the views of its layout (the shared title bar included) with
 * ButterKnife, then calls initView() and bindEvent(). Each screen is its own click listener.
 */
public abstract class WrapperBaseActivity extends Activity implements View.OnClickListener {

    /**
     * Set by the generated WrapperBaseActivity_ViewBinding; null before setContentView and again
     * after onDestroy unbinds.
     */
    ImageView ivTitleBack;
    TextView tvTitle;
    ImageView ivTitleRight;

    protected Context mContext;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ToastUtils.init(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Must follow super.setContentView, because binding looks the views up in the new layout;
        // every layout has to contain the three title-bar ids or the binding fails.
        unbinder = ButterKnife.bind(this);
        ivTitleBack.setOnClickListener(v -> finish());
        // Subclass fields are already bound at this point, so initView and bindEvent may use them.
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    @Override
    public void onClick(View v) {
    }

    public void initToolBar(String title) {
        tvTitle.setText(title);
    }

    public void showRightImage() {
        ivTitleRight.setVisibility(View.VISIBLE);
    }

    public ImageView getRightImageRight() {
        return ivTitleRight;
    }

    public void setRightImageOnClickListener() {
        ivTitleRight.setOnClickListener(this);
    }

    public void skipAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showLoadingDialog() {
        // Built once on the first show and reused after that; unlike hideLoadingDialog, this runs
        // on the calling thread.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    /** May be called from any thread: the dialog is closed on the main thread. */
    public void hideLoadingDialog() {
        runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Null when setContentView was never called; unbind clears the bound fields, so nothing
        // may touch them after this.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
