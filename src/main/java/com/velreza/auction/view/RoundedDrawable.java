/*
 * Paints a bitmap through a BitmapShader rather than drawing it directly, so the bitmap fills
 * whatever shape draw outlines, either a rounded rectangle or an oval. updateShaderMatrix does the
 * core work: it derives the border and image rectangles from the bounds and the border width, then
 * builds a matrix that places the bitmap into the image rectangle according to the scale type. The
 * matrix is rebuilt when the bounds, the scale type or the border width change. The setters return
 * this for chaining, and the static factories wrap plain bitmaps and other drawables, including
 * each layer of a LayerDrawable.
 */
package com.velreza.auction.view;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView.ScaleType;

/**
 * Draws a bitmap with rounded corners (or as an oval) and an optional border, scaled into its
 * bounds by the given scale type.
 */
public class RoundedDrawable extends Drawable {

    private final Bitmap bitmap;
    private final BitmapShader shader;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    /**
     * The bitmap's own size, fixed at construction and used as the source rectangle in the scale
     * maths.
     */
    private final RectF bitmapRect = new RectF();
    /**
     * drawRect is where the image goes; it lies a full border width inside the bounds.
     */
    private final RectF drawRect = new RectF();
    /**
     * borderRect lies half a border width inside the bounds, along the centre line of the stroke.
     */
    private final RectF borderRect = new RectF();

    private float cornerRadius = 0;
    private float borderWidth = 0;
    private ColorStateList borderColor = ColorStateList.valueOf(Color.BLACK);
    private boolean oval = false;
    private ScaleType scaleType = ScaleType.FIT_CENTER;

    public RoundedDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        // CLAMP repeats the edge pixels beyond the bitmap, which shows wherever a scale type such
        // as CENTER or CENTER_INSIDE leaves the bitmap smaller than drawRect.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapPaint.setShader(shader);
        borderPaint.setStyle(Paint.Style.STROKE);
        bitmapRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public static RoundedDrawable fromBitmap(Bitmap bitmap) {
        // Returns null for a null bitmap instead of letting the constructor throw.
        return bitmap == null ? null : new RoundedDrawable(bitmap);
    }

    /**
     * Wraps a drawable's bitmap (layer by layer for a LayerDrawable); a drawable that cannot be
     * drawn to a bitmap comes back as it was.
     */
    public static Drawable fromDrawable(Drawable drawable) {
        // A drawable that is already rounded is returned as it is, so wrapping twice does not
        // nest.
        if (drawable == null || drawable instanceof RoundedDrawable) {
            return drawable;
        }
        if (drawable instanceof LayerDrawable) {
            LayerDrawable ld = (LayerDrawable) drawable;
            // Layer ids are swapped for their indexes for a moment so that setDrawableByLayerId
            // can reach each layer by position even when ids repeat or are unset; the original ids
            // are then put back.
            int[] ids = new int[ld.getNumberOfLayers()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = ld.getId(i);
                ld.setId(i, i);
            }
            for (int i = 0; i < ids.length; i++) {
                // Each layer is wrapped recursively, so nested LayerDrawables are handled the same
                // way, and the same LayerDrawable is changed in place and returned.
                ld.setDrawableByLayerId(i, fromDrawable(ld.getDrawable(i)));
            }
            for (int i = 0; i < ids.length; i++) {
                ld.setId(i, ids[i]);
            }
            return ld;
        }
        Bitmap bm = drawableToBitmap(drawable);
        return bm == null ? drawable : new RoundedDrawable(bm);
    }

    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size, such as a ColorDrawable that reports -1, is drawn
        // into a 2 by 2 bitmap instead.
        int w = Math.max(drawable.getIntrinsicWidth(), 2);
        int h = Math.max(drawable.getIntrinsicHeight(), 2);
        try {
            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bm;
        } catch (Exception e) {
            // An exception while creating or drawing the bitmap gives null, which makes
            // fromDrawable return its input unchanged.
            return null;
        }
    }

    public RoundedDrawable setScaleType(ScaleType scaleType) {
        // Null falls back to FIT_CENTER, the default, and the matrix is rebuilt at once.
        this.scaleType = scaleType == null ? ScaleType.FIT_CENTER : scaleType;
        updateShaderMatrix();
        return this;
    }

    public RoundedDrawable setCornerRadius(float radius) {
        this.cornerRadius = radius;
        // The radius changes only the outline that is drawn, not where the shader is placed, so no
        // matrix rebuild is needed.
        invalidateSelf();
        return this;
    }

    public RoundedDrawable setBorderWidth(float width) {
        this.borderWidth = width;
        borderPaint.setStrokeWidth(width);
        // The border width moves both rectangles, so the image placement has to be recomputed.
        updateShaderMatrix();
        return this;
    }

    public RoundedDrawable setBorderColor(ColorStateList colors) {
        // Null means a fully transparent border, colour 0.
        this.borderColor = colors == null ? ColorStateList.valueOf(0) : colors;
        // Takes the colour for the current state, or the list's default when that state has no
        // entry.
        borderPaint.setColor(borderColor.getColorForState(getState(), borderColor.getDefaultColor()));
        invalidateSelf();
        return this;
    }

    public RoundedDrawable setOval(boolean oval) {
        this.oval = oval;
        invalidateSelf();
        return this;
    }

    @Override
    public boolean isStateful() {
        // Only a border colour that depends on state makes this drawable react to state changes.
        return borderColor.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Colour 0 is used when the list has no match for the state; true, which asks for a
        // redraw, is returned only when the colour actually changed.
        int newColor = borderColor.getColorForState(state, 0);
        if (borderPaint.getColor() != newColor) {
            borderPaint.setColor(newColor);
            return true;
        }
        return super.onStateChange(state);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateShaderMatrix();
    }

    private void updateShaderMatrix() {
        Rect bounds = getBounds();
        float half = borderWidth / 2;
        // Bounds of 0,0 to 100,100 with a border of 4 give a borderRect of 2,2 to 98,98 and a
        // drawRect of 4,4 to 96,96, an image area of 92 by 92.
        borderRect.set(bounds);
        borderRect.inset(half, half);
        drawRect.set(borderRect);
        drawRect.inset(half, half);
        shaderMatrix.reset();
        float bw = bitmapRect.width();
        float bh = bitmapRect.height();
        float dw = drawRect.width();
        float dh = drawRect.height();
        switch (scaleType) {
            case CENTER:
                // CENTER keeps the bitmap at its own size and centres it on whole pixels: a
                // 50-wide bitmap in a 92-wide area moves right by (int)(21 + 0.5) = 21.
                shaderMatrix.setTranslate((int) ((dw - bw) * 0.5f + 0.5f), (int) ((dh - bh) * 0.5f + 0.5f));
                break;
            case CENTER_CROP: {
                // The larger ratio fills the whole area and crops the overflow: a 200 by 100
                // bitmap in 92 by 92 scales by 0.92 to 184 by 92 and shifts left by 46.
                float scale = Math.max(dw / bw, dh / bh);
                shaderMatrix.setScale(scale, scale);
                shaderMatrix.postTranslate((dw - bw * scale) * 0.5f, (dh - bh * scale) * 0.5f);
                break;
            }
            case CENTER_INSIDE: {
                // The smaller ratio fits the bitmap inside the area, and the cap at 1 means a
                // small bitmap is never enlarged.
                float scale = Math.min(1f, Math.min(dw / bw, dh / bh));
                shaderMatrix.setScale(scale, scale);
                shaderMatrix.postTranslate((dw - bw * scale) * 0.5f, (dh - bh * scale) * 0.5f);
                break;
            }
            // The FIT cases map the bitmap onto an area placed at the origin. FILL stretches it,
            // while START, END and CENTER keep its aspect and align it to the top-left, to the
            // bottom-right or to the centre.
            case FIT_XY:
                shaderMatrix.setRectToRect(bitmapRect, new RectF(0, 0, dw, dh), Matrix.ScaleToFit.FILL);
                break;
            case FIT_START:
                shaderMatrix.setRectToRect(bitmapRect, new RectF(0, 0, dw, dh), Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                shaderMatrix.setRectToRect(bitmapRect, new RectF(0, 0, dw, dh), Matrix.ScaleToFit.END);
                break;
            default:
                // The remaining scale types, FIT_CENTER and MATRIX, are both treated as
                // FIT_CENTER.
                shaderMatrix.setRectToRect(bitmapRect, new RectF(0, 0, dw, dh), Matrix.ScaleToFit.CENTER);
                break;
        }
        // Every case above works relative to the top-left corner of the area, so this last shift
        // moves the bitmap into drawRect within the bounds.
        shaderMatrix.postTranslate(drawRect.left, drawRect.top);
        shader.setLocalMatrix(shaderMatrix);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (oval) {
            canvas.drawOval(drawRect, bitmapPaint);
            if (borderWidth > 0) {
                canvas.drawOval(borderRect, borderPaint);
            }
        } else {
            // The image corner radius is the set radius minus the whole border width, never below
            // zero: radius 10 with border 4 gives 6, and border 12 gives square image corners.
            canvas.drawRoundRect(drawRect, Math.max(cornerRadius - borderWidth, 0), Math.max(cornerRadius - borderWidth, 0), bitmapPaint);
            if (borderWidth > 0) {
                // The stroke is centred on borderRect, so its width fills the band between the
                // bounds and drawRect.
                canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
            }
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size is the bitmap's pixel size; the border adds nothing to it.
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter act only on the image; the border paint keeps its own.
        bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        bitmapPaint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, since rounded corners leave pixels that show what lies
        // beneath.
        return PixelFormat.TRANSLUCENT;
    }
}
