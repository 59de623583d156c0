/*
 * Runtime permission helper: checkAndRequestMorePermissions collects the permissions not yet
 * granted, then either calls back at once or asks the system for just those.
 */
package com.dormenex.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限
 */
public class PermissionUtils {

    public interface PermissionRequestSuccessCallBack {
        // 权限已全部授予
        void onHasPermission();
    }

    // 全部已授予时回调, 否则申请未授予的权限
    public static void checkAndRequestMorePermissions(Activity activity, String[] permissions, int requestCode, PermissionRequestSuccessCallBack callBack) {
        List<String> need = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                need.add(permission);
            }
        }
        // An empty permissions array also lands here. When a request is made instead, the callback
        // does not run and the outcome goes to the activity's onRequestPermissionsResult under
        // requestCode.
        if (need.isEmpty()) {
            callBack.onHasPermission();
        } else {
            ActivityCompat.requestPermissions(activity, need.toArray(new String[0]), requestCode);
        }
    }
}
