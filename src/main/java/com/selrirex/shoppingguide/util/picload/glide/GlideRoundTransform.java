/*
 * Draws the source picture through a clamped bitmap shader into a rounded rectangle inset by the
 * margin. The target bitmap has the source's own size and comes from Glide's pool when one is
 * free. The output size ignores outWidth and outHeight, and all four corners are rounded; the
 * corner type enters only the cache id.
 */
package com.selrirex.shoppingguide.util.picload.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the corners of a loaded picture, inset by a margin.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public GlideRoundTransform(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap rounded = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (rounded == null) {
            rounded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // Shader and canvas share coordinates, so the picture stays in place. For a 200×100 source
        // with margin 4 and radius 8, the rounded area spans 4,4 to 196,96, and the strip outside
        // it is not drawn.
        new Canvas(rounded).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return rounded;
    }

    @Override
    public String getId() {
        return "GlideRoundTransform-" + radius + "-" + margin + "-" + cornerType;
    }

    /**
     * The corners that are rounded.
     */
    public enum CornerType {
        ALL
    }
}
