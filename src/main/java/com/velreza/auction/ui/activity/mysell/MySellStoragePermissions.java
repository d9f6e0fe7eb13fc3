/*
 * Gates the add-store screen's file picker behind write-storage and camera permissions.
 * requestStoragePermission opens the picker at once when both are held and otherwise asks the
 * system, and onPermissionResult opens it when that answer grants every one.
 */
package com.velreza.auction.ui.activity.mysell;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MySellStoragePermissions {

    /**
     * Tags the request so onPermissionResult can tell its answer apart from other requests the
     * activity makes.
     */
    private static final int REQUEST_CODE = 0;

    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private MySellStoragePermissions() {
    }

    static void requestStoragePermission(MySellAddStoreActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.showFilePicker();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
        }
    }

    static void onPermissionResult(MySellAddStoreActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                // After a denial, showFilePicker is never called.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showFilePicker();
                }
                break;
            default:
                break;
        }
    }
}
