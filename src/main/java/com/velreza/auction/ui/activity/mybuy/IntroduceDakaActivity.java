/*
 * Shows the app's name from the string resource and the installed version as 版本 followed by what
 * ScreenUtils.getVersionName returns, on a page titled 关于.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;

import app.util.ScreenUtils;

/**
 * 关于: the app's name and the version installed.
 */
public class IntroduceDakaActivity extends IkanToolBarActivity {

    @Override
    protected void initViews() {
        setContentView(R.layout.introduce_daka_activity);
    }

    @Override
    public void initTopBar() {
        titleView.setText("关于");
    }

    @Override
    public void loadData() {
        ((TextView) findViewById(R.id.tv_app_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_app_version)).setText("版本 " + ScreenUtils.getVersionName(this));
    }

    @Override
    public void initTitle() {
    }
}
