/*
 * Turns the resource ids of a Configuration into pixel values once, at construction, then reshapes
 * each bitmap Glide passes in: centre-crop, corner rounding, and an optional stroke drawn onto the
 * rounded result. key joins the class name and the five resolved values and feeds the disk cache
 * key, equals and hashCode, so instances with the same values count as one transformation.
 */
package com.fenmenex.bounty.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image (to the configured size, if any), rounds its
 * corners and draws a coloured border along them. The Configuration takes resource ids.
 */
public class RoundedColoredCornerTransformation extends BitmapTransformation {

    public final float radius;
    public final float strokeWidth;
    public final int strokeColor;
    public final int width;
    public final int height;

    public RoundedColoredCornerTransformation(Context context, Configuration configuration) {
        radius = context.getResources().getDimension(configuration.radius);
        // An id of 0 means unset and resolves to 0 without a lookup; radius is looked up
        // unconditionally.
        strokeWidth = configuration.strokeWidth == 0 ? 0 : context.getResources().getDimension(configuration.strokeWidth);
        strokeColor = configuration.strokeColor == 0 ? 0 : ContextCompat.getColor(context, configuration.strokeColor);
        // Whole pixels suit centerCrop's int sizes; 0 keeps Glide's requested size.
        width = configuration.width == 0 ? 0 : context.getResources().getDimensionPixelSize(configuration.width);
        height = configuration.height == 0 ? 0 : context.getResources().getDimensionPixelSize(configuration.height);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A configured size beats Glide's target: with width 0 and height 120 px, a 300 by 200
        // request crops to 300 by 120.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, width > 0 ? width : outWidth, height > 0 ? height : outHeight);
        // The cast truncates, so a 12.7 px radius rounds the bitmap at 12 px while the stroke
        // below uses 12.7.
        Bitmap rounded = TransformationUtils.roundedCorners(pool, cropped, (int) radius);
        if (strokeWidth > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            // A stroke is centred on its path, so insetting by half its width keeps a 4 px border
            // (2 px either side of the line) inside the bitmap.
            float inset = strokeWidth / 2;
            new Canvas(rounded).drawRoundRect(new RectF(inset, inset, rounded.getWidth() - inset, rounded.getHeight() - inset), radius, radius, paint);
        }
        return rounded;
    }

    public String key() {
        // Example: radius 12.0 with nothing else set gives the class name followed directly by
        // 12.0,0.0,0,0,0.
        return getClass().getName() + radius + "," + strokeWidth + "," + strokeColor + "," + width + "," + height;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // UTF-8 keeps the key bytes independent of the platform's default charset.
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Equality by key matches hashCode below, so lookups in Glide's caches treat equal
        // settings as the same transformation.
        return o instanceof RoundedColoredCornerTransformation && ((RoundedColoredCornerTransformation) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    /**
     * Resource ids of the corner radius, the border and the target size. Unset values are 0.
     */
    public static class Configuration {
        public final int radius;
        /**
         * These stay 0 unless setStroke or resize is called, and the transformation reads 0 as
         * unset.
         */
        public int strokeWidth, strokeColor, width, height;

        public Configuration(@DimenRes int radius) {
            this.radius = radius;
        }

        /**
         * Returns this so calls can chain, as in new Configuration(r).setStroke(w, c).resize(x,
         * y).
         */
        public Configuration setStroke(@DimenRes int strokeWidth, @ColorRes int strokeColor) {
            this.strokeWidth = strokeWidth;
            this.strokeColor = strokeColor;
            return this;
        }

        public Configuration resize(@DimenRes int width, @DimenRes int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }
}
