/*
 * An image loader for the banner library that requests path through Glide with preset placeholder,
 * error and fallback images.
 */
package com.dalsavia.lookingfor.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;
import com.dalsavia.lookingfor.R;

public class GlideImageLoader extends ImageLoader {
    /**
     * 自定义图片加载器
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide shows the red fallback when path is null, and banner_error while loading or after
        // a failed load.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.banner_error).error(R.mipmap.banner_error).fallback(new ColorDrawable(Color.RED));
        Glide.with(context).load(path).apply(options).into(imageView);
        imageView.setImageURI(Uri.parse((String) path));
    }
}
