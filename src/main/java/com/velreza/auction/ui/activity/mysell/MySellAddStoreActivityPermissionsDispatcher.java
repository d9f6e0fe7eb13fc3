package com.velreza.auction.ui.activity.mysell;

import permissions.dispatcher.PermissionUtils;

/**
 * What PermissionsDispatcher generates for MySellAddStoreActivity's @NeedsPermission method: the
 * method runs once the permissions it asked for are granted.
 */
final class MySellAddStoreActivityPermissionsDispatcher {
    private static final int REQUEST_SHOWFILEPICKER = 0;

    private MySellAddStoreActivityPermissionsDispatcher() {
    }

    static void onRequestPermissionsResult(MySellAddStoreActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWFILEPICKER:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showFilePicker();
                }
                break;
            default:
                break;
        }
    }
}
