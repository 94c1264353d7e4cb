/*
 * Builds a community's post list. Each row shows the author's round avatar, name and time, the
 * decoded text, reply and approve counts, and a grid of up to three thumbnails. Tapping a row
 * opens PostDetailActivity with the community name, post id and owner flag, and tapping the
 * dustbin reports the post id to the listener from setListener. Each bind gives the row's nested
 * grid a fresh ArticleThumbAdapter fed with that post's attachment list. setData replaces the list
 * and redraws.
 */
package com.dalsavia.lookingfor.ui.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.bean.ArticleListBean;
import com.dalsavia.lookingfor.ui.community.activity.PostDetailActivity;
import com.dalsavia.lookingfor.utils.UrlCodec;

import java.util.List;

public class PostAdapter extends RecyclerView.Adapter {
    private List<ArticleListBean.ContentBean> posts;
    private Context context;
    private OnCommentClickListener listener;
    /**
     * Passed to every detail screen opened from this list, so all rows share one community name.
     */
    private String communityName;

    public PostAdapter(Context context, String communityName) {
        this.context = context;
        this.communityName = communityName;
    }

    @Override
    public int getItemCount() {
        return posts != null ? posts.size() : 0;
    }

    public PostViewHolder inflateItem(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_rv_post, parent, false);
        PostViewHolder holder = new PostViewHolder(itemView);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PostViewHolder) holder, position);
    }

    public void bindItem(final PostViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击 详细内容
                Intent intent = new Intent(context, PostDetailActivity.class);
                intent.putExtra("communityName", communityName);
                intent.putExtra("postId", posts.get(position).getId());
                intent.putExtra("isOwner", posts.get(position).isOwner());
                context.startActivity(intent);
            }
        });

        // touches on the picture grid are handled by the item itself
        holder.picturesView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Without this the nested grid would keep the touch for itself; handing each event
                // to the row's own onTouchEvent lets a tap on a thumbnail count as a tap on the
                // row and open the detail screen.
                return holder.itemView.onTouchEvent(motionEvent);
            }
        });

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the id of the post bound at this position. The listener has no null
                // check, so setListener must run before the dustbin can be tapped.
                listener.onCommentClick(posts.get(position).getId());
            }
        });

        // The not_login_img image shows while the avatar loads and if loading fails.
        // DiskCacheStrategy.NONE makes every avatar load skip Glide's disk cache.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.not_login_img)
                .error(R.mipmap.not_login_img)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(context)
                .asBitmap()
                .load(posts.get(position).getUser().getAvatar())
                .apply(options)
                .into(new BitmapImageViewTarget(holder.avatarView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(
                                context.getResources(), resource);
                        roundedBitmapDrawable.setCircular(true);
                        holder.avatarView.setImageDrawable(roundedBitmapDrawable);
                    }
                });
        holder.nameView.setText(posts.get(position).getUser().getNickname());
        // The stored content goes through UrlCodec.decode before it is shown.
        holder.contentView.setText(UrlCodec.decode(posts.get(position).getContent()));
        // Appending "" turns each count into a String, so setText shows it as text; if the getters
        // return int, passing that int straight to setText would treat it as a string resource id.
        holder.commentCountView.setText(posts.get(position).getReplyCnt() + "");
        holder.praiseCountView.setText(posts.get(position).getApproveCnt() + "");
        holder.timeView.setText(posts.get(position).getCreateTime());

        // Three columns match ArticleThumbAdapter's cap of three items, so the thumbnails fill at
        // most one row.
        holder.picturesView.setLayoutManager(new GridLayoutManager(context, 3));
        // A new adapter on every bind keeps a recycled row from showing the previous post's
        // thumbnails.
        ArticleThumbAdapter thumbAdapter = new ArticleThumbAdapter(context);
        holder.picturesView.setAdapter(thumbAdapter);
        thumbAdapter.setData(posts.get(position).getAttachList());
    }

    static class PostViewHolder extends RecyclerView.ViewHolder {
        private final ImageView avatarView;
        private final TextView nameView;
        private final TextView timeView;
        private final LinearLayout deleteView;
        private final TextView contentView;
        private final RecyclerView picturesView;
        private final TextView commentCountView;
        private final TextView praiseCountView;

        public PostViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.head);
            nameView = (TextView) itemView.findViewById(R.id.user_name);
            timeView = (TextView) itemView.findViewById(R.id.time);
            deleteView = (LinearLayout) itemView.findViewById(R.id.dustbin);
            contentView = (TextView) itemView.findViewById(R.id.content);
            picturesView = (RecyclerView) itemView.findViewById(R.id.rv_picture);
            commentCountView = (TextView) itemView.findViewById(R.id.comment_nums);
            praiseCountView = (TextView) itemView.findViewById(R.id.praise_nums);
        }
    }

    public void setData(List<ArticleListBean.ContentBean> posts) {
        this.posts = posts;
        notifyDataSetChanged();
    }


    public void setListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    public interface OnCommentClickListener {
        void onCommentClick(String from);
    }
}
