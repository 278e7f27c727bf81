/*
 * Requests Android runtime permissions and reports the outcome through a listener.
 * tryIfNeedGetPermission records the listener and the missing permissions in static fields and
 * asks the Activity using one fixed request code. The Activity must forward its
 * onRequestPermissionsResult here, where the grants are counted and the listener is notified.
 * Because the state is static, only the latest request is tracked, and a newer request replaces an
 * older one.
 */
package com.telrorix.two.onetq.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtils {
    /**
     * The one request code used for every request; onRequestPermissionsResult treats any other
     * code as a denial.
     */
    public static int DEFAULT_REQ_PERMISSION_CODE = 1949423;
    public static List<String> lastReqPermission;
    public static OnGrantListner lastOnGrantListner;

    /**
     * 返回尚未获得的权限
     */
    public static List<String> checkPermission(Context context, List<String> permission) {
        // Below Android M, permissions are granted at install time, so the empty list means
        // nothing is requested.
        List<String> list = new ArrayList<>();
        // API 小于6.0 直接返回空列表
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return list;
        }

        for (String perm : permission) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                list.add(perm);
            }
        }

        return list;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean tryIfNeedGetPermission(Context context, OnGrantListner onGrantListner, String... permissions) {
        // A null array returns false before the listener is stored.
        if (permissions == null) return false;
        List<String> list = Arrays.asList(permissions);
        return tryIfNeedGetPermission(context, onGrantListner, list);

    }

    /**
     * 如果需要权限就去获得(检查) 或者 不需要(已开启)
     *
     * @param permission 必须需要的权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean tryIfNeedGetPermission(Context context, OnGrantListner onGrantListner, List<String> permission) {
        // The listener is stored even when nothing is requested, and it isn't called in that case.
        // false then means either all permissions are already held or the context is not an
        // AppCompatActivity.
        lastOnGrantListner = onGrantListner;
        List<String> needReqList = checkPermission(context, permission);
        if (needReqList.size() > 0 && context instanceof AppCompatActivity) {
            lastReqPermission = needReqList;
            ((AppCompatActivity) context).requestPermissions(needReqList.toArray(new String[needReqList.size()]), DEFAULT_REQ_PERMISSION_CODE);
            return true;
        }
        return false;
    }

    /**
     * @param requestCode  当 requestCode != DEFAULT_REQ_PERMISSION_CODE 时返回 false
     * @param permissions
     * @param grantResults if permission not be granted size != length
     */
    public static boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // count starts at the number of permissions requested and drops once for each GRANTED
        // result. For example, two requested with results GRANTED and DENIED leave count at 1, so
        // the outcome is false. lastReqPermission must already have been set by an earlier
        // request.
        if (requestCode == DEFAULT_REQ_PERMISSION_CODE) {
            if (grantResults != null && grantResults.length > 0) {
                int count = lastReqPermission.size();
                for (int i : grantResults) {
                    if (i == PackageManager.PERMISSION_GRANTED) {
                        count--;
                    }
                }
                if (count == 0) {
                    if (lastOnGrantListner != null) {
                        lastOnGrantListner.onFinish(true);
                    }
                    return true;
                }
            }
        }

        // Every other outcome, including a foreign request code or an empty result array, reports
        // false to the stored listener.
        if (lastOnGrantListner != null) {
            lastOnGrantListner.onFinish(false);
        }
        return false;
    }


    public interface OnGrantListner {
        void onFinish(boolean isGranted);
    }


}
