/*
 * Fills the about screen once: the app label loaded through the package manager and
 * BuildConfig.VERSION_NAME after the 版本号：V prefix.
 */
package com.ralvenex.medical.mvp.ui.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.ralvenex.medical.BuildConfig;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;

/**
 * 关于我们: the app's name (the manifest label) and its version.
 */
public class AboutUsActivity extends BaseSupportActivity {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    /**
     * Both values are fixed for the build, so nothing updates them later.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：V" + BuildConfig.VERSION_NAME);
    }
}
