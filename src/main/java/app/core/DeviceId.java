/*
 * Resolves one device identifier string on first use and caches it in a static field for the rest
 * of the process.
 */
package app.core;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.utils.ContextHolder;

public class DeviceId {

    /**
     * Only a null value makes getDeviceId look again; an empty result from both sources is kept
     * and returned as is.
     */
    private static String deviceId;
    public static boolean initialized;

    public static String getDeviceId() {
        if (deviceId == null) {
            initDeviceId();
        }
        return deviceId;
    }

    /**
     * Reads ANDROID_ID and falls back to the telephony device id when it is empty.
     */
    private static void initDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(IkanApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                // The telephony service comes from ContextHolder, not from the application context
                // used for the settings read above.
                deviceId = ((TelephonyManager) ContextHolder.getInstance().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            }
        }
    }
}
