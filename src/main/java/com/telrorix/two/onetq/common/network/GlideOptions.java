package com.telrorix.two.onetq.common.network;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options GlideRequests stores.
 */
public final class GlideOptions extends RequestOptions {
}
