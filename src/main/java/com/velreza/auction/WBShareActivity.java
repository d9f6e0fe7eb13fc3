package com.velreza.auction;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * sina微博分享
 * 
 * 
 */
public class WBShareActivity extends WBShareCallBackActivity {

}
