/*
 * Gates the OrderEvaluateDetails file picker behind a runtime check of two permissions. When both
 * are held it opens the picker at once; otherwise it requests them under request code 1. The
 * activity's permission callback must pass its result to onPermissionResult, which opens the
 * picker only if every permission was granted.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Calls OrderEvaluateDetails.showFilePicker only while both the external-storage write and camera
 * permissions are held.
 */
final class OrderEvaluatePermissions {
  private static final String[] PERMISSIONS = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private static final int REQUEST_CODE = 1;

  private OrderEvaluatePermissions() {
  }

  static void showWithPermissionCheck(OrderEvaluateDetails target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
      target.showFilePicker();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
    }
  }

  static void onPermissionResult(OrderEvaluateDetails target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showFilePicker();
      }
      break;
      // Results for any other request code belong to other requests and are ignored here.
      default:
      break;
    }
  }
}
