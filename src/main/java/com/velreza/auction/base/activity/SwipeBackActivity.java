package com.velreza.auction.base.activity;

import android.os.Bundle;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.d_2;
import com.jude.swipbackhelper.e_2;

public abstract class SwipeBackActivity extends FilterActivity implements e_2 {

    private boolean swipeBackEnabled = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs all IBaseActivity setup hooks before the SwipeBackHelper calls
        // below.
        super.onCreate(savedInstanceState);
        SwipeBackHelper.c(this);
        initSwipeBack();
    }

    /**
     * swipeBackEnabled is read only here during onCreate. Later, setSwipeBackEnabled only changes
     * the field, while enableSwipeBack also updates the helper.
     */
    private void initSwipeBack(){
        SwipeBackHelper.b(this)
                .a(this)                     //拖动监听
                .b(swipeBackEnabled )      //开启/关闭滑动返回
                .b(0.5F)
                .a(0.1f)
                .a(true)
                .b(1.0f);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.d(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.e(this);
    }

    //滑动监听接口
    @Override
    public void a(float fractionScreen, int distanceScreen) {
    }

    @Override
    public void M() {
    }

    @Override
    public void N() {
    }

    protected void setSwipeBackEnabled(boolean swipeBackEnabled) {
        this.swipeBackEnabled = swipeBackEnabled;
    }

    protected void enableSwipeBack(boolean enabled){
        this.swipeBackEnabled = enabled;
        d_2 swipeBack = SwipeBackHelper.a(this);
        // When the lookup returns null, only the field changes.
        if (swipeBack != null) {
            swipeBack.b(enabled);
        }
    }

}
