/*
 * Glide crops and rounds each bitmap in transform, while equals, hashCode and updateDiskCacheKey
 * let Glide's caches tell transforms apart by radius alone, so two instances with the same radius
 * share cached results.
 */
package com.quanero.duiduigo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the picture to fill the target and rounds its corners by the
 * given radius in pixels.
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.quanero.duiduigo.utils.CornerTransform";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private final int radius;

    /**
     * The context is not kept; only the radius counts.
     */
    public CornerTransform(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap rounded = TransformationUtils.roundedCorners(pool, cropped, radius);
        // The cropped bitmap goes back to the pool only when it is an in-between copy: not the
        // input, which Glide owns, and not the result, which is returned.
        if (cropped != toTransform && cropped != rounded) {
            pool.put(cropped);
        }
        return rounded;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes after the ID, so radius 8 adds 00 00 00
        // 08.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
