package com.telrorix.two.onetq.base;

import android.app.Application;
import android.graphics.Typeface;

import com.telrorix.two.onetq.common.util.ContextHolder;

import org.litepal.LitePal;

/**
 * The application: holds the app-wide icon font and sets up ContextHolder and the local database
 * on start.
 */
public class App extends Application {
    private static App app;
    private Typeface typeFace;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getApp() returns this once onCreate has begun and null before that.
        app = this;
        ContextHolder.init(this);
        LitePal.initialize(this);
    }

    /**
     * The icon font from assets/iconfont.ttf, loaded on first use and shared afterwards.
     */
    public Typeface getTypeFace() {
        if (typeFace == null) {
            // One Typeface is reused by every caller instead of reading the asset each time.
            typeFace = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        }
        return typeFace;
    }
}
