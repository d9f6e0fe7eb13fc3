/*
 * Base activity that throttles clicks and screen launches and applies animations for whitelisted
 * classes. Clicked views are disabled briefly. startActivityForResult ignores calls within 900 ms
 * of the last accepted one, uses request code 30583 when the target is IkanWebActivity, and adds a
 * push-up animation for whitelisted targets. finish adds a slide animation when this class is
 * whitelisted, and onDestroy clears the disabled-view stack and unregisters from EventBus.
 */
package com.velreza.auction.base.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velreza.auction.R;
import com.velreza.auction.ui.activity.web.IkanWebActivity;
import com.velreza.auction.utils.ContextHolder;

import de.greenrobot.event.EventBus;

import java.util.Stack;

import app.core.DeviceId;
import log.Logger;
import list.ActivityWhitelist;

public abstract class FilterActivity extends IBaseActivity {

    private long lastClickTime;
    /**
     * Each disable schedules a runnable that empties the whole stack. A view disabled at 0 ms and
     * another at 500 ms are both re-enabled by the first runnable at 900 ms, so the second stays
     * disabled only 400 ms.
     */
    private Stack<View> disabledViews = new Stack<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceId.initialized = false;
    }

    /**
     * Returns true only when the view was enabled and has just been disabled; an already disabled
     * view is left alone and gives false.
     */
    protected boolean disableViewBriefly(View view) {
        if (view.isEnabled()) {
            view.setEnabled(false);
            disabledViews.push(view);
            ContextHolder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    while (!disabledViews.isEmpty())
                        disabledViews.pop().setEnabled(true);
                }
            }, 900);
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish so it applies to this closing activity.
        applyFinishTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disabledViews.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void onPageTitle(String title) {

    }

    private void applyFinishTransition() {
        if (ActivityWhitelist.isWhitelisted(getClass().getName())) {
            overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void afterStartActivity(Intent intent) {
        if (ActivityWhitelist.isWhitelisted(getTargetClassName(intent)))
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    private String getTargetClassName(Intent intent) {
        ComponentName component = intent.getComponent();
        // An intent with no explicit component gives "", which never matches the IkanWebActivity
        // check in resultCodeFor.
        return component == null ? "" : component.getClassName();
    }

    @Override
    public void onClick(View view) {
        disableViewBriefly(view);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        long now = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first call passes; with calls at 1000 ms and 1500 ms,
        // the second is only logged, and a call at 2000 ms is accepted again.
        if (now - lastClickTime > 900) {
            int expectedCode = resultCodeFor(intent);
            if (expectedCode != -1)
                super.startActivityForResult(intent, expectedCode);
            else
                super.startActivityForResult(intent, requestCode);
            afterStartActivity(intent);
            lastClickTime = now;
        } else {
            Logger.log("click_return startActivityForResult ......");
        }
    }

    /**
     * Returns -1 to mean the caller's request code is kept.
     */
    private int resultCodeFor(Intent intent) {
        if (IkanWebActivity.class.getName().equals(getTargetClassName(intent)))
            return 30583;
        return -1;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        int expectedCode = resultCodeFor(intent);
        if (expectedCode != -1)
            super.startActivityForResult(intent, expectedCode, options);
        else
            super.startActivityForResult(intent, requestCode, options);
    }
}
