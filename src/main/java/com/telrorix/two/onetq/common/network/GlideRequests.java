/*
 * Extends Glide's RequestManager so that the request builders it hands out are typed as
 * GlideRequest and the options it stores are GlideOptions. The as method is the one place a
 * builder is constructed. The as-type, load and download overrides call the parent and cast its
 * result to GlideRequest. Those casts hold only while the parent builds its builders through as,
 * which this class overrides. setRequestOptions turns any plain RequestOptions into GlideOptions
 * before storing it.
 */
package com.telrorix.two.onetq.common.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * RequestManager that hands out GlideRequest builders.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Builds the typed builder from this manager's Glide instance and context, so every
        // request made through it is tied to this manager's lifecycle.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    @NonNull
    public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // The cast assumes the parent returns this same manager instead of a new one.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // A plain RequestOptions is copied into a fresh GlideOptions through apply, so the stored
        // options are GlideOptions either way. For example, a RequestOptions carrying centerCrop
        // becomes a GlideOptions carrying centerCrop.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @Override
    @NonNull
    public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Same cast as applyDefaultRequestOptions; the replacement options pass through
        // setRequestOptions and are stored as GlideOptions.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * The following methods call through to the parent's implementation and narrow the
     * returned builder to {@link GlideRequest}.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        // The unchecked cast relies on the parent routing through the overridden as, so the object
        // is already a GlideRequest.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }
}
