/*
 * Lists communities in a grid, optionally with per-item delete buttons and a trailing add tile.
 * setData supplies the items, whether delete buttons show, and a display mode; in mode 2 the last
 * item is inflated and bound as the add tile. Because the view type equals the position,
 * onCreateViewHolder receives the position and can choose the layout from it. Taps, long presses
 * and delete taps are reported to the listener from setListener, each with the item's position and
 * id.
 */
package com.dalsavia.lookingfor.ui.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.bean.CommunityBean;

import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter {
    private List<CommunityBean.ContentBean> items;
    private Context context;
    private boolean showDelete = false;
    /**
     * Only the value 2 changes behaviour here; any other value binds every item as an ordinary
     * tile.
     */
    private int displayMode = 0;
    private OnCommunityItemListener listener;

    public CommunityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    // the view type is the position, so the last item can get its own layout
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * position is the view type passed on by onCreateViewHolder, which equals the adapter
     * position. Example: with four items in mode 2, position 3 gets the add layout and positions 0
     * to 2 the normal one.
     */
    public CommunityViewHolder createItemView(ViewGroup parent, int position) {
        View itemView;
        if (displayMode == 2 && position == items.size() - 1) {
            itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_rv_grid_community_add, parent, false);
        } else {
            itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_rv_grid_community, parent, false);
        }
        CommunityViewHolder holder = new CommunityViewHolder(itemView);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CommunityViewHolder) holder, position);
    }

    public void bindItem(final CommunityViewHolder holder, final int position) {
        // Set on every item, the add tile included, so tapping the add tile reports the last
        // item's id. The listener has no null check, so setListener must be called before any tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position, items.get(position).getId());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.onItemLongClick(position, items.get(position).getId());
                // Returning true consumes the long press, so the plain click does not also fire.
                return true;
            }
        });

        // Delete visibility is only set in mode 2; in other modes the delete view keeps whatever
        // visibility the layout gives it.
        if (displayMode == 2 && position != items.size() - 1) {
            if (showDelete) {
                holder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onDeleteClick(position, items.get(position).getId());
                    }
                });
                holder.deleteView.setVisibility(View.VISIBLE);
            } else {
                holder.deleteView.setVisibility(View.GONE);
            }
        } else if (displayMode == 2 && position == items.size() - 1) {
            Log.e("bbylog22", position + "," + (items.size() - 1));
            // The add tile gets no name or picture, only the two listeners set above.
            return;
        } else {
            Log.e("bbylog33", position + "," + (items.size() - 1));
        }

        holder.nameView.setText(items.get(position).getName());
        Glide.with(context)
                .load(items.get(position).getPicPath())
                .into(holder.pictureView);
    }

    static class CommunityViewHolder extends RecyclerView.ViewHolder {
        private final ImageView pictureView;
        private final ImageView deleteView;
        private final TextView nameView;

        public CommunityViewHolder(View itemView) {
            super(itemView);
            pictureView = (ImageView) itemView.findViewById(R.id.picture);
            deleteView = (ImageView) itemView.findViewById(R.id.delete);
            nameView = (TextView) itemView.findViewById(R.id.name);
        }
    }

    /**
     * Only stores the values and does not notify the adapter, so the grid redraws only when the
     * caller calls a notify method.
     */
    public void setData(List<CommunityBean.ContentBean> items, boolean showDelete, int displayMode) {
        this.items = items;
        this.showDelete = showDelete;
        this.displayMode = displayMode;
    }

    public void setListener(OnCommunityItemListener listener) {
        this.listener = listener;
    }

    public interface OnCommunityItemListener {
        void onItemClick(int position, String from);

        void onItemLongClick(int position, String from);

        void onDeleteClick(int position, String from);
    }
}
