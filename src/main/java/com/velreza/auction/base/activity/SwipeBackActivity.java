/*
 * Adds swipe-to-close through SwipeBackHelper by forwarding onCreate, onPostCreate and onDestroy
 * to it, and registers itself as the swipe listener with empty callbacks. swipeBackEnabled is read
 * only when onCreate sets up the page. So setSwipeBackEnabled matters only before that point,
 * while enableSwipeBack also updates a page that is already set up.
 */
package com.velreza.auction.base.activity;

import android.os.Bundle;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeBackPage;
import com.jude.swipbackhelper.SwipeListener;

public abstract class SwipeBackActivity extends FilterActivity implements SwipeListener {

    private boolean swipeBackEnabled = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.onCreate(this);
        initSwipeBack();
    }

    private void initSwipeBack(){
        // setSwipeSensitivity appears twice in this chain; 1.0 is the value passed last.
        SwipeBackHelper.getCurrentPage(this)
                .addListener(this)                     //拖动监听
                .setSwipeBackEnable(swipeBackEnabled )      //开启/关闭滑动返回
                .setSwipeSensitivity(0.5F)
                .setSwipeEdgePercent(0.1f)
                .setSwipeRelateEnable(true)
                .setSwipeSensitivity(1.0f);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
    }

    //滑动监听接口
    @Override
    public void onScroll(float fractionScreen, int distanceScreen) {
    }

    @Override
    public void onEdgeTouch() {
    }

    @Override
    public void onScrollToClose() {
    }

    protected void setSwipeBackEnabled(boolean swipeBackEnabled) {
        this.swipeBackEnabled = swipeBackEnabled;
    }

    protected void enableSwipeBack(boolean enabled){
        this.swipeBackEnabled = enabled;
        SwipeBackPage swipeBack = SwipeBackHelper.findHelperByActivity(this);
        // When no helper page exists for this activity, only the field changes.
        if (swipeBack != null) {
            swipeBack.setSwipeBackEnable(enabled);
        }
    }

}
