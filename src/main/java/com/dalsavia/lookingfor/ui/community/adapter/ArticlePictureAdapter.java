/*
 * Displays a post's attached pictures in a RecyclerView and reports which picture was tapped.
 * setData swaps in the attachment list and redraws. Each bound item loads its URL with Glide and
 * reports taps by position to the OnPictureClickListener given through setListener. The list is
 * held by reference and is not copied.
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
import com.dalsavia.lookingfor.bean.ArticleDetailBean;

import java.util.List;

public class ArticlePictureAdapter extends RecyclerView.Adapter {
    private List<ArticleDetailBean.AttachListBean> attachments;
    private Context context;
    private OnPictureClickListener listener;

    public ArticlePictureAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list, as before setData is first called, shows zero items instead of failing.
        return attachments != null ? attachments.size() : 0;
    }

    public PictureViewHolder inflateItem(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_rv_post_picture, parent, false);
        PictureViewHolder holder = new PictureViewHolder(itemView);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PictureViewHolder) holder, position);
    }

    public void bindItem(PictureViewHolder holder, final int position) {
        Glide.with(context)
                .load(attachments.get(position).getUrl())
                .into(holder.image);

        // The listener is called without a null check, so setListener must run before any picture
        // can be tapped. The position captured here is the one at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPictureClick(position);
            }
        });
    }

    static class PictureViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;

        public PictureViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.picture);
        }
    }

    public void setData(List<ArticleDetailBean.AttachListBean> attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    public void setListener(OnPictureClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the index into the list most recently passed to setData.
     */
    public interface OnPictureClickListener {
        void onPictureClick(int position);
    }
}
