package dg;

import android.content.Context;

import com.velreza.auction.application.IkanApplication;

/**
 * Credit policy: the credits each trigger (CreditPolicyTriggerEnum text) adds or, when negative,
 * takes, kept in the preferences file "credit_policy". An unknown trigger is worth 0.
 */
public class CreditUtils {

    public static int getCreditValue(String trigger) {
        return IkanApplication.getAppContext().getSharedPreferences("credit_policy", Context.MODE_PRIVATE)
                .getInt(trigger, 0);
    }
}
