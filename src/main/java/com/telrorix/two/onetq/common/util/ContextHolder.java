package com.telrorix.two.onetq.common.util;

import android.content.Context;

/**
 * Holds the application context; App sets it on start.
 */
public class ContextHolder {
    private static Context context;

    public static void init(Context c) {
        // The application context is kept so this static holds no activity.
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
