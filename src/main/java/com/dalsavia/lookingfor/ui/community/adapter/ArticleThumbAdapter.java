/*
 * Shows up to three thumbnail images of a post's attachments; PostAdapter uses it inside each post
 * row. setData stores the attachment list and redraws, getItemCount caps the count, and each item
 * loads its URL into an ImageView with Glide. It shares its item layout with ArticlePictureAdapter
 * but sets no click handling.
 */
package com.dalsavia.lookingfor.ui.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.bean.ArticleListBean;

import java.util.List;

public class ArticleThumbAdapter extends RecyclerView.Adapter {
    private List<ArticleListBean.ContentBean.AttachListBean> attachments;
    private Context context;

    public ArticleThumbAdapter(Context context) {
        this.context = context;
    }

    // at most three thumbnails are shown
    @Override
    public int getItemCount() {
        // Example: five attachments give 3 items, two give 2, and a null list gives 0, so
        // positions past 2 are never bound.
        return attachments != null ? (attachments.size() > 3 ? 3 : attachments.size()) : 0;
    }

    public ThumbViewHolder inflateItem(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_rv_post_picture, parent, false);
        ThumbViewHolder holder = new ThumbViewHolder(itemView);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ThumbViewHolder) holder, position);
    }

    public void bindItem(ThumbViewHolder holder, final int position) {
        // Only positions below the capped count reach this call, so get never reads past the list.
        Glide.with(context)
                .load(attachments.get(position).getUrl())
                .into(holder.image);
    }

    static class ThumbViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;

        public ThumbViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.picture);
        }
    }

    /**
     * Replaces the list reference and redraws all items; passing null empties the grid.
     */
    public void setData(List<ArticleListBean.ContentBean.AttachListBean> attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

}
