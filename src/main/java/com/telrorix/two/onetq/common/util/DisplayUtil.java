/*
 * Converts sizes between pixels, dp and sp. The Context overloads read density, or scaledDensity
 * for sp, and hand it to the pure overloads. Each pure overload adds 0.5 so that truncating the
 * result to int rounds it: dip2px(10, 2.0) gives 20.5, which truncates to 20, and px2dip(31, 2.0)
 * gives 16.0.
 */
package com.telrorix.two.onetq.common.util;

import android.content.Context;

public class DisplayUtil {

    public static float px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return px2dip(pxValue, scale);
    }

    public static float dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dip2px(dipValue, scale);
    }

    public static float sp2px(Context context, float sp) {
        // scaledDensity includes the user's font size setting.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return sp2px(sp, scale);
    }

    public static float dip2px(float dipValue, float scale) {
        return dipValue * scale + 0.5f;
    }

    public static float px2dip(float pxValue, float scale) {
        return pxValue / scale + 0.5f;
    }

    public static float px2sp(float pxValue, float fontScale) {
        return pxValue / fontScale + 0.5f;
    }

    public static float sp2px(float spValue, float fontScale) {
        return spValue * fontScale + 0.5f;
    }
}
