/*
 * Sends MPermissions results for request code 1 to MainActivity: a grant calls startLocation and a
 * denial calls onLocationPermissionDenied. Other codes do nothing, and no rationale is ever
 * requested.
 */
package com.dalsavia.lookingfor.ui;

import com.zhy.m.permission.PermissionProxy;

public class MainActivity$$PermissionProxy implements PermissionProxy<MainActivity> {

  @Override
  public void grant(MainActivity source, int requestCode) {
    switch (requestCode) {
      case 1: {
        source.startLocation();
        break;
      }
    }
  }

  @Override
  public void denied(MainActivity source, int requestCode) {
    switch (requestCode) {
      case 1: {
        source.onLocationPermissionDenied();
        break;
      }
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }

  @Override
  public void rationale(MainActivity source, int requestCode) {
  }
}
