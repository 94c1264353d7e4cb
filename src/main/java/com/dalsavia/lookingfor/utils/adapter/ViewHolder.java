/*
 * Caches the child views of one recycled row by id, so each findViewById runs once per row. Offers
 * chained setters that fill text and load images through Glide.
 */
package com.dalsavia.lookingfor.utils.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * The views of one CommonAdapter row, each looked up once.
 */
public class ViewHolder {
    private final View convertView;
    /**
     * Keyed by view id; lives as long as the row view.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V getView(int id) {
        View view = views.get(id);
        // A miss searches the row and caches the result, so later calls for the same id skip the
        // search.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        // Because the cast is unchecked, a wrong view type shows up as a ClassCastException at the
        // caller's assignment, for example setText on an ImageView id.
        return (V) view;
    }

    public ViewHolder setText(int id, String text) {
        TextView textView = getView(id);
        textView.setText(text);
        // Returning this allows chains such as holder.setText(a, x).setImage(ctx, b, url).
        return this;
    }

    public ViewHolder setImage(Context context, int id, String url) {
        ImageView imageView = getView(id);
        Glide.with(context).load(url).into(imageView);
        return this;
    }

    /**
     * Loads the image with its corners rounded by the given radius in pixels.
     */
    public ViewHolder setImage(Context context, int id, String url, int radius) {
        ImageView imageView = getView(id);
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
        return this;
    }
}
