/*
 * Loads an image address with Glide through the application context, so the request is not tied to
 * an activity's lifecycle. It applies a rounded-corner transformation and shows the same
 * placeholder drawable while loading and on error.
 */
package com.selrirex.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.util.picload.glide.GlideRoundTransform;

/**
 * Loads pictures into image views.
 */
public class PicLoadUtil {
    public static void loadRoundImage(Context context, int radius, int margin, GlideRoundTransform.CornerType cornerType,
                                      String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(url)
                .bitmapTransform(new GlideRoundTransform(context, radius, margin, cornerType))
                .placeholder(R.drawable.bg_pic_placeholder).error(R.drawable.bg_pic_placeholder).into(imageView);
    }
}
