/*
 * Shows the images picked for a new post, each with a delete button, plus an add-picture tile. The
 * constructor keeps the caller's own list by reference. An entry equal to "add" marks the add
 * tile, and any other entry is an image path loaded with Glide. Delete taps report the position to
 * the optional listener from setListener.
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

import java.util.ArrayList;

public class PublishImageAdapter extends RecyclerView.Adapter {
    private ArrayList<String> imagePaths;
    private Context context;
    private OnImageDeleteListener listener;

    public PublishImageAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.imagePaths = paths;
    }

    @Override
    public int getItemCount() {
        // The list is not null-checked, so the constructor must receive a non-null list.
        return imagePaths.size();
    }

    public ImageViewHolder inflateItem(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.view_publish_service_imageview, parent, false);
        ImageViewHolder holder = new ImageViewHolder(itemView);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItem(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ImageViewHolder) holder, position);
    }

    public void setListener(OnImageDeleteListener listener) {
        this.listener = listener;
    }

    public void bindItem(ImageViewHolder holder, final int position) {
        String path = imagePaths.get(position);
        // The whole test comes down to the path not being "add". Example: ["a.jpg", "add"] shows
        // a.jpg with its delete button at 0, and the add icon without a delete button at 1.
        if ((position == 0 && !path.equals("add")) || !path.equals("add")) {
            //设置图片
            holder.deleteView.setVisibility(View.VISIBLE);
            Glide.with(this.context)
                    .load(imagePaths.get(position))
                    .into(holder.photoView);
        } else {
            holder.photoView.setImageResource(R.mipmap.release_icon_picture);
            holder.deleteView.setVisibility(View.GONE);
        }

        // Attached on the add tile too, where the button is hidden and so cannot be tapped.
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, delete taps are ignored.
                if (listener != null) {
                    listener.onDelete(position);
                }
            }
        });
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView photoView;
        private ImageView deleteView;

        ImageViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.store_edit_service_iv_addpic);
            deleteView = (ImageView) itemView.findViewById(R.id.store_edit_service_iv_delete);
        }
    }

    public interface OnImageDeleteListener {
        void onDelete(int position);
    }
}
