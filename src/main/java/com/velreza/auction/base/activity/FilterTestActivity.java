/*
 * Abstract IBaseActivity subclass whose onCreate only calls the parent's onCreate.
 */
package com.velreza.auction.base.activity;

import android.os.Bundle;

public abstract class FilterTestActivity extends IBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
