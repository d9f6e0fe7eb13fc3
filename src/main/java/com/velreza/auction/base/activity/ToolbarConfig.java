/*
 * Serializable pair of settings read by IkanToolBarActivity: whether the status bar is
 * translucent, and a toolbar layout id where 0 means the default toolbar.
 */
package com.velreza.auction.base.activity;

import java.io.Serializable;

public class ToolbarConfig implements Serializable {

    private boolean statusBarTranslucent = true;
    private int toolbarLayoutId = 0;

    public ToolbarConfig(boolean statusBarTranslucent, int layoutId) {
        this.statusBarTranslucent = statusBarTranslucent;
        this.toolbarLayoutId = layoutId;
    }

    public boolean isStatusBarTranslucent() {
        return this.statusBarTranslucent;
    }

    public int getToolbarLayoutId() {

        return this.toolbarLayoutId;
    }
}
