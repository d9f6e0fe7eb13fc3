package com.velreza.auction.ui.activity.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velreza.auction.R;

import org.robolectric.shadows.ShadowLooper;

import testsupport.ApiStandIn;
import org.robolectric.shadows.ShadowToast;

/** What the wallet tests do as a user: tap (one tap per frame, as ButterKnife takes them), read the toast. */
final class WalletScreens {

    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types into a field one key at a time, as the app's digit boxes take them. */
    static void typeKeys(EditText field, String keys) {
        for (char c : keys.toCharArray()) {
            field.setText(String.valueOf(c));
        }
    }

    /** Waits (running answers) until the screen starts an activity of the given class; returns its intent. */
    static Intent awaitStarted(Activity from, Class<?> screen) throws InterruptedException {
        final Intent[] found = new Intent[1];
        ApiStandIn.awaitMain(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        }, 20);
        return found[0];
    }

    /** The text of the last toast shown; the app's toasts (CustomToast) carry it in their tips_msg view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        TextView msg = t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.tips_msg);
        return msg != null ? msg.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private WalletScreens() {
    }
}
