/*
 * Static helpers that load an image URL into an ImageView as a bitmap through Glide, either
 * unchanged or clipped to a circle.
 */
package com.dalsavia.lookingfor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class GlideUtils {

    // 普通加载
    public static void loadImage(Context context, String url, ImageView imageView) {
        // asBitmap makes Glide decode to a Bitmap, so an animated GIF shows only its first frame.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(imageView);
    }

    // 圆形加载
    public static void loadRoundedImage(final Context context, final String url, final ImageView imageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new BitmapImageViewTarget(imageView) {
                    // Overriding setResource lets the loaded bitmap be wrapped before display.
                    // setCircular(true) draws it inside a circle whose diameter is the smaller of
                    // the bitmap's width and height.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
