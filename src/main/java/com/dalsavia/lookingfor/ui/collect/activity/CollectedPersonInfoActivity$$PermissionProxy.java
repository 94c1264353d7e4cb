/*
 * Routes MPermissions results for request code 2 to the activity's camera callbacks,
 * onCameraGranted when granted and onCameraDenied when refused. Other codes are ignored, and no
 * rationale is ever shown.
 */
package com.dalsavia.lookingfor.ui.collect.activity;

import com.zhy.m.permission.PermissionProxy;

public class CollectedPersonInfoActivity$$PermissionProxy implements PermissionProxy<CollectedPersonInfoActivity> {

    @Override
    public void grant(CollectedPersonInfoActivity o, int code) {
        if (code == 2) {
            o.onCameraGranted();
        }
    }

    @Override
    public void denied(CollectedPersonInfoActivity o, int code) {
        if (code == 2) {
            o.onCameraDenied();
        }
    }

    @Override
    public void rationale(CollectedPersonInfoActivity o, final int code) {

    }

    @Override
    public boolean needShowRationale(final int code) {
        return false;
    }
}
