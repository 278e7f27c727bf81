package com.telrorix.two.onetq.common.network;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry point for image loads; hands out the app's GlideRequests.
 */
public final class GlideApp {
    private GlideApp() {
    }

    /**
     * Glide builds its request managers through GeneratedAppGlideModuleImpl's factory, so the
     * manager is always a GlideRequests.
     */
    public static GlideRequests with(Context context) {
        // The cast fails if Glide is set up without the factory that makes GlideRequests.
        return (GlideRequests) Glide.with(context);
    }
}
