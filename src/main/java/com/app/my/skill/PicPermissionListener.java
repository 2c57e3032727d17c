/*
 * Opens the photo source popup on ExChangeSkillActivity once camera and storage permissions are
 * granted; a denial does nothing.
 */
package com.app.my.skill;

import common.app.base.base.PermissionListener;

import java.util.List;

/**
 *监听拍照和相册所需权限
 */
class PicPermissionListener implements PermissionListener {
    final ExChangeSkillActivity activity;

    PicPermissionListener(ExChangeSkillActivity act) {
        this.activity = act;
    }
    @Override
    public void onGranted() {
        activity.showPicPop();
    }

    @Override
    public void onDenied(List<String> deniedPermission) {

    }
}
