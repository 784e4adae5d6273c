/*
 * Screen that fills two text views from the package manager's record of its own package. The label
 * becomes the app name, and the version name, prefixed with V, becomes the version, so versionName
 * 1.0 shows as V1.0.
 */
package com.prilania.commonlibrary.baseUi;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.prilania.commonlibrary.R;
import com.prilania.commonlibrary.base.WrapperBaseActivity;

/** Shows the app's name and version, as the package manager knows them. */
public class AboutActivity extends WrapperBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    public void initView() {
        initToolBar("关于我们");
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            ((TextView) findViewById(R.id.tv_app_name)).setText(info.applicationInfo.loadLabel(getPackageManager()));
            ((TextView) findViewById(R.id.tv_version)).setText("V" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // When the lookup fails, both views keep whatever text the layout gives them.
            e.printStackTrace();
        }
    }

    @Override
    public void bindEvent() {
    }
}
