package com.velreza.auction.ui.activity.mybuy;

import com.velreza.auction.ui.activity.dakauser.UpdateMobileActivity;

/**
 * 更换手机号 from the account security screen: the new-number step of the change-phone flow,
 * which verifies the number with a code and then updates it.
 */
public class DakaSecurityUpdateMobile extends UpdateMobileActivity {
}
