/*
 * Bridges the permission library's grant and deny callbacks to a SystemUtils instance: on grant it
 * runs that instance's stored IPermissionGranted callback if one is set, and a denial does nothing
 * here.
 */
package com.ralbedor.healthserviceresident.utils;

import android.support.annotation.NonNull;

import com.github.dfqin.grantor.PermissionListener;

class PermissionGrantedListener implements PermissionListener {
    final SystemUtils systemUtils;

    PermissionGrantedListener(SystemUtils systemUtils) {
        this.systemUtils = systemUtils;
    }

    @Override
    public void permissionGranted(@NonNull String[] permission) {
        if (systemUtils.iPermissionGranted != null) {
            systemUtils.iPermissionGranted.permissionGranted();
        }
    }

    @Override
    public void permissionDenied(@NonNull String[] permission) {

    }
}
