/*
 * Shows a list of help posts, each row with the author's circular avatar, name, time, decoded
 * text, a three-column thumbnail grid and an approve count. setPosts swaps in a list and redraws
 * everything, and each bind reads that list by position. A tap on the row, or on its thumbnail
 * grid, opens HelpPostDetailActivity with the post's id and owner flag.
 */
package com.dalsavia.lookingfor.ui.helplove.adapter;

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
import com.dalsavia.lookingfor.ui.community.adapter.ArticleThumbAdapter;
import com.dalsavia.lookingfor.ui.helplove.activity.HelpPostDetailActivity;
import com.dalsavia.lookingfor.utils.UrlCodec;

import java.util.List;

public class HelpPostAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, not copied; null until setPosts, and the item count treats null as empty.
     */
    private List<ArticleListBean.ContentBean> posts;

    public HelpPostAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return posts != null ? posts.size() : 0;
    }

    public void setPosts(List<ArticleListBean.ContentBean> posts) {
        this.posts = posts;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Only one row type exists; viewType is ignored.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_help_rv_post, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindViewHolder(viewHolder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // position is captured when the row is bound; the intent extras are postId and isOwner.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HelpPostDetailActivity.class);
                intent.putExtra("postId", posts.get(position).getId());
                intent.putExtra("isOwner", posts.get(position).isOwner());
                context.startActivity(intent);
            }
        });
        // Touches on the nested thumbnail grid are handed to the row view, so taps there trigger
        // the row's click; the row's return value decides whether the grid consumes the event.
        holder.pictureList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
        // The placeholder shows during loading and on failure; the avatar is never written to the
        // disk cache.
        RequestOptions options = new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.not_login_img)
                        .error(R.mipmap.not_login_img)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Loaded as a bitmap so setResource can wrap it in a circular drawable before display.
        Glide.with(context).asBitmap().load(posts.get(position).getUser().getAvatar()).apply(options).into(new BitmapImageViewTarget(holder.avatar) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circleDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circleDrawable.setCircular(true);
                holder.avatar.setImageDrawable(circleDrawable);
            }
        });
        holder.userName.setText(posts.get(position).getUser().getNickname());
        // Content is stored URL-encoded, since HelpSendPostActivity encodes it, and is decoded
        // here.
        holder.content.setText(UrlCodec.decode(posts.get(position).getContent()));
        holder.time.setText(posts.get(position).getCreateTime());
        // A new layout manager and thumbnail adapter are created on every bind, so a recycled row
        // never keeps the previous post's pictures.
        holder.pictureList.setLayoutManager(new GridLayoutManager(context, 3));
        ArticleThumbAdapter adapter = new ArticleThumbAdapter(context);
        holder.pictureList.setAdapter(adapter);
        adapter.setData(posts.get(position).getAttachList());
        // Concatenation yields a String, so setText shows the count as text rather than looking it
        // up as a resource id.
        holder.praiseCount.setText("" + posts.get(position).getApproveCnt());

        holder.loveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Caches the row's views, looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView avatar;
        private final TextView userName;
        private final TextView time;
        private final TextView content;
        private final RecyclerView pictureList;
        private final LinearLayout loveLayout;
        private final TextView praiseCount;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.head);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            time = (TextView) itemView.findViewById(R.id.time);
            content = (TextView) itemView.findViewById(R.id.content);
            pictureList = (RecyclerView) itemView.findViewById(R.id.rv_picture);
            loveLayout = (LinearLayout) itemView.findViewById(R.id.ll_show_love);
            praiseCount = (TextView) itemView.findViewById(R.id.praise_nums_love);
        }
    }
}
