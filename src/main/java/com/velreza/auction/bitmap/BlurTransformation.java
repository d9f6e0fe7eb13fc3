/*
 * Glide bitmap transformation that blurs an image with the RenderScript intrinsic blur, after
 * optionally tinting it with an overlay color. Radii above 25 are handled by shrinking the image
 * by radius/25, blurring at radius 25 and scaling the result back up, which widens the apparent
 * blur. getId folds radius, color and scale into the cache key, so Glide keeps differently
 * configured results apart. The nested Builder collects radius and color and calls the
 * three-argument constructor.
 */
package com.velreza.auction.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.FloatRange;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {

    public static final float MAX_RADIUS = 25.0f;
    public static final float DEFAULT_RADIUS = 25.0f;
    private static final float NO_SCALE = 1.0f;

    private Context context;
    private float radius;
    private int overlayColor;

    /**
     * A value of 1 means the image is blurred at full size; it rises above 1 only when the
     * requested radius exceeds MAX_RADIUS.
     */
    private float sampleScale = NO_SCALE;

    private static final String ID = "org.ligboy.glide.BlurTransformation";

    public BlurTransformation(Context context) {
        this(context, DEFAULT_RADIUS);
    }

    public BlurTransformation(Context context, @FloatRange(from = 0.0) float radius) {
        this(context, radius, 0);
    }

    public BlurTransformation(Context context, @FloatRange(from = 0.0) float radius, int overlayColor) {
        super(context);
        this.context = context;

        //渲染库有25的限制。如果传入的半径大于25，则先缩小再操作.
        if (radius > MAX_RADIUS) {
            // Example: radius 50 gives sampleScale 2 and an effective radius of 25, so a 400x300
            // image is blurred at 200x150 and then scaled back up.
            sampleScale = radius / MAX_RADIUS;
            this.radius = MAX_RADIUS;
        } else {
            this.radius = radius;
        }

        this.overlayColor = overlayColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, final int outWidth, final int outHeight) {
        boolean noResize = sampleScale == NO_SCALE;

        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int scaledWidth = width;
        int scaledHeight = height;
        if (!noResize) {
            // Integer division truncates, so a 401-pixel width at scale 2 becomes 200.
            scaledWidth = (int) (width / sampleScale);
            scaledHeight = (int) (height / sampleScale);
        }
        // A bitmap of the scaled size is taken from Glide's pool when one is free; a new ARGB_8888
        // bitmap is created when the pool returns null.
        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        if (sampleScale != NO_SCALE) {
            // Shrinks the drawing space so the full-size source drawn at 0,0 fits the smaller
            // target bitmap.
            canvas.scale(NO_SCALE / sampleScale, NO_SCALE / sampleScale);
        }
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // SRC_ATOP paints the overlay color only where the source has alpha; with the default
        // color 0, which is fully transparent, the pixels stay unchanged.
        paint.setColorFilter(new PorterDuffColorFilter(overlayColor, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(toTransform, 0, 0, paint);

        RenderScript rs = RenderScript.create(context);
        // The input allocation wraps the target bitmap, and output is created with the same type,
        // so the blur reads from one buffer and writes into another of matching size and format.
        Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, input.getType());

        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blurScript.setInput(input);
        blurScript.setRadius(radius);
        blurScript.forEach(output);

        // Copies the blurred pixels back into the same bitmap, which replaces the tinted but
        // unblurred content.
        output.copyTo(bitmap);

        // A RenderScript context is created on every call, so it is destroyed here before
        // returning.
        rs.destroy();

        if (!noResize) {
            // Restores the source dimensions and recycles the small intermediate bitmap, so the
            // returned bitmap always matches the input width and height.
            Bitmap resized = Bitmap.createScaledBitmap(bitmap, width, height, true);
            bitmap.recycle();
            bitmap = resized;
        }
        return bitmap;
    }

    @Override
    public String getId() {
        // The ID is followed by radius and color, and by the scale only when scaling applies; for
        // example radius 50 and color 0 append -25.0-0-2.0.
        StringBuilder sb = new StringBuilder(ID);
        sb.append('-').append(radius).append('-').append(overlayColor);
        if (sampleScale != NO_SCALE) {
            sb.append('-').append(sampleScale);
        }
        return sb.toString();
    }

    /**
     * Starts from radius 25 and overlay color 0; build passes both to the constructor, which
     * applies the same above-25 rule.
     */
    public static class Builder {

        private float radius = DEFAULT_RADIUS;
        private int overlayColor = 0;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public float getRadius() {
            return radius;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public int getOverlayColor() {
            return overlayColor;
        }

        public Builder setOverlayColor(int overlayColor) {
            this.overlayColor = overlayColor;
            return this;
        }

        public BlurTransformation build() {
            return new BlurTransformation(context, radius, overlayColor);
        }
    }
}
