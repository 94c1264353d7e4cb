package com.dalsavia.lookingfor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.request.a.b;

/**
 * Thin wrappers that load an image URL into an ImageView through Glide.
 */
public class GlideUtils {

    // 普通加载
    public static void loadImage(Context context, String url, ImageView imageView) {
        c_2.b(context)
                .f()
                .a(url)
                .a(imageView);
    }

    // 圆形加载
    public static void loadRoundedImage(final Context context, final String url, final ImageView imageView) {
        // context and imageView are final because the anonymous target below captures them; the
        // bitmap it receives is shown on imageView.
        c_2.b(context)
                .f()
                .a(url)
                .a(new b(imageView) {
                    @Override
                    protected void a(Bitmap resource) {
                        android.support.v4.a.a.b circularBitmapDrawable =
                                android.support.v4.a.a.d.a(context.getResources(), resource);
                        circularBitmapDrawable.a(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
