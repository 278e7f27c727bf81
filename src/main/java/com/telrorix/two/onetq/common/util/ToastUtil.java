/*
 * Shows centered short toasts and suppresses the same text when it is repeated within 3000 ms. The
 * time each text was last shown is kept in a SoftHashMap, so those times can be dropped under
 * memory pressure, which lets a repeat through early. The last toast shown is kept so it can be
 * cancelled when any new one appears.
 */
package com.telrorix.two.onetq.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast工具类 时间控制在3秒.
 */
public class ToastUtil {

    private static Toast toast = null;
    /**
     * Minimum gap in milliseconds before the same text may be shown again.
     */
    private static final long Interval = 3000; // toast显示时间间隔
    /**
     * 记录每条文本上次显示的时间
     */
    private static final SoftHashMap<String, Long> map = new SoftHashMap<>();

    public static void toast(String text) {
        toast(ContextHolder.getContext(), text);
    }

    public static void toast(int resId) {
        toast(ContextHolder.getContext(), ContextHolder.getContext().getString(resId));
    }

    public static void toast(Context context, int resId) {
        toast(context, ContextHolder.getContext().getString(resId));
    }

    public static void toast(Context context, String text) {
        if (!TextUtils.isEmpty(text)) {
            long toastTime = 0;
            if (map.containsKey(text)) {// 判断是否存在控制显示
                // Example: text shown at 10000 ms and asked for again at 12000 ms is skipped,
                // because 12000 is less than 13000; at 13000 ms it shows again.
                toastTime = map.get(text);
            }
            long currentTime = System.currentTimeMillis();
            if (currentTime >= toastTime + Interval) {// 判断显示时间差是否大于3秒 大于显示显示toast
                if (null != toast) {
                    // Cancels the previous toast whatever its text, so a new message replaces the
                    // one on screen instead of queuing behind it.
                    toast.cancel();
                }
                if (null != context) {
                    Toast t = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    t.show();
                    // 存储toasttime时效
                    map.put(text, currentTime);
                    toast = t;
                }
            }
        }
    }
}
