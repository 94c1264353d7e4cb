/*
 * Sends permission results for request code 2 on EventFamilyActivity to its onContactsGranted or
 * onContactsDenied method and ignores any other code. No rationale is asked for on any request
 * code, and the rationale callback does nothing.
 */
package com.dalsavia.lookingfor.ui.index.activity;

import com.zhy.m.permission.PermissionProxy;

public class EventFamilyActivity$$PermissionProxy implements PermissionProxy<EventFamilyActivity> {

  @Override
  public void denied(EventFamilyActivity object, int requestCode) {
    if(requestCode == 2){
      object.onContactsDenied();
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      default:
        return false;
    }
  }

  @Override
  public void grant(EventFamilyActivity object, int requestCode) {
    if(requestCode == 2){
      object.onContactsGranted();
    }
  }

  @Override
  public void rationale(EventFamilyActivity object, int requestCode) {
    switch (requestCode) {
      default:
        break;
    }
  }
}
