/*
 * Routes MPermissions results for MyCommunityFragment by request code. A grant or denial under
 * code 2 calls the fragment's camera handlers and every other code is ignored. No rationale is
 * ever shown, because needShowRationale returns false for all codes.
 */
package com.dalsavia.lookingfor.ui.community.fragment;

import com.zhy.m.permission.PermissionProxy;

public class MyCommunityFragment$$PermissionProxy implements PermissionProxy<MyCommunityFragment> {
  @Override
  public void grant(MyCommunityFragment target, int requestCode) {
    switch(requestCode) {
    case 2: 
      target.onCameraPermissionGranted();
      break;
    default:
      break;
    }
  }

  @Override
  public void denied(MyCommunityFragment target, int requestCode) {
    switch(requestCode) {
    case 2: 
      target.onCameraPermissionDenied();
      break;
    default:
      break;
    }
  }

  @Override
  public void rationale(MyCommunityFragment target, int requestCode) {
    switch(requestCode) {
    default:
      break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch(requestCode) {
    default:
      break;
    }
    return false;
  }
}
