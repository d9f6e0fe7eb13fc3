/*
 * Shopping cart screen that only sets its layout, the cart title and an edit menu entry; no views
 * are bound and clicks are not handled.
 */
package com.velreza.auction.ui.activity.user;

import android.view.View;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;

/**
 * @Description: 购物车
 * @FileName ShoppingCartActivity.java
 */

public class ShoppingCartActivity extends IkanToolBarActivity {

    @Override
    protected void initContentView() {
        this.setContentView(R.layout.activity_shoping_cart);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setTitle(getString(R.string.shopping_cart));
        setMenu(1, 0, getString(R.string.edit));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
