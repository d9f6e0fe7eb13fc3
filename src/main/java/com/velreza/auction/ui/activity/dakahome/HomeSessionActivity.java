/*
 * Screen for the daka_home_search layout: it binds views with ButterKnife, subscribes to the
 * default EventBus, and reads a stored token from AppPrefs. Binding depends on initViews having
 * already set the layout, and registration in loadData has to be matched by the unregister call in
 * onDestroy.
 */
package com.velreza.auction.ui.activity.dakahome;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MyUserInfo;

import de.greenrobot.event.EventBus;

import prefs.AppPrefs;

public class HomeSessionActivity extends IkanToolBarActivity {
    private AppPrefs store;
    /**
     * Read once in loadData from DAKA_MY_TOKEN; it is null if that callback has not yet run.
     */
    private String token;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_home_search);
    }

    @Override
    protected void onResume(){
        super.onResume();
    }


    @Override
    public void initTitle() {
    }

    @Override
    public void initTopBar() {
        // Looks views up in the content view, so it needs initViews to have run setContentView
        // first.
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        // This call is paired with EventBus.getDefault().unregister(this) in onDestroy, so move or remove the two
        // together.
        EventBus.getDefault().register(this);
        store = new AppPrefs();
        token = (String) store.getSetting(this, AppPrefs.SettingKey.DAKA_MY_TOKEN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * EventBus finds this handler by its onEventMainThread name and calls it on the main thread
     * whenever a MyUserInfo is posted.
     */
    public void onEventMainThread(MyUserInfo loginMessageEvent) {

    }

    private void closeSoftKeyboard() {
        // peekDecorView returns null before the window has a decor view; in that case no keyboard
        // can be open, so nothing is done.
        View v = getWindow().peekDecorView();
        if (v != null) {
            android.view.inputmethod.InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
