package com.velreza.auction.ui.activity.mysell;

import permissions.dispatcher.PermissionUtils;

/**
 * What PermissionsDispatcher generates for MySellAddStoreActivity's @NeedsPermission method: the
 * method runs once the permissions it asked for are granted.
 */
final class MySellAddStoreActivityPermissionsDispatcher {
    private static final int REQUEST_SHOWERRORSTATE = 0;

    private MySellAddStoreActivityPermissionsDispatcher() {
    }

    static void onRequestPermissionsResult(MySellAddStoreActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWERRORSTATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showErrorState();
                }
                break;
            default:
                break;
        }
    }
}
