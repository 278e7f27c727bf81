/*
 * Glide module with no overrides, so all of AppGlideModule's default settings apply.
 */
package com.telrorix.two.onetq.common.network;

import com.bumptech.glide.module.AppGlideModule;

public class ZGlideModule extends AppGlideModule {
}
