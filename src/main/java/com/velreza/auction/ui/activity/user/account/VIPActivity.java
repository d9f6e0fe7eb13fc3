/*
 * Shows the VIP sign-up web page and handles its becomeVIP callback. The page passes a numeric VIP
 * type: a logged-in user is sent to pay type selection, while anyone else is sent to login first.
 * The activity registers on EventBus when the start page loads so it can receive the
 * SelectPayEvent raised by the pay screen, and unregisters in onDestroy.
 */
package com.velreza.auction.ui.activity.user.account;

import android.content.Intent;

import com.velreza.auction.base.activity.BaseWebActivity;
import com.velreza.auction.bean.event.SelectPayEvent;
import com.velreza.auction.ui.activity.pay.SelectPayTypeActivity;
import com.velreza.auction.ui.activity.user.LoginActivity;

import de.greenrobot.event.EventBus;
import api.CartManager;

import log.Logger;

public class VIPActivity extends BaseWebActivity {

    private int vipType;

    @Override
    protected void loadStartPage() {
        EventBus.getDefault().register(this);
        loadUrl2("http://203.0.113.11/mobile/ikan_becomeVip.html");
        setTitleText("VIP会员");
    }

    @Override
    public void becomeVIP(String type) {
        Logger.debug("VIPActivity becomeVIP......");
        super.becomeVIP(type);
        // Integer.parseInt throws NumberFormatException if the page passes a non-numeric type.
        vipType = Integer.parseInt(type);
        if (CartManager.isLogin())
            openPayType();
        else
            startActivityForResult(new Intent(getApplicationContext(), LoginActivity.class), 63479);
    }

    private void openPayType() {
        Intent intent = new Intent(getApplicationContext(), SelectPayTypeActivity.class);
        startActivity(intent);
    }
    
    public void onEvent(SelectPayEvent event) {
    	Logger.debug("pay_type : " + event.getPayType());
    	// Forwards the chosen pay type's int value, which onPayTypeChanged receives.
    	onPayTypeChanged(event.getPayType().getValue());
    }
    
    private void onPayTypeChanged(int type) {
    	
    }

    protected void onWebPageFinished() {

    }
    
    @Override
    public void onDestroy() {
    	EventBus.getDefault().unregister(this);
    	super.onDestroy();
    }
    
}
