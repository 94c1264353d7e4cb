/*
 * Shows guardians in a RecyclerView, one row per GuardianListBean with name, ID card number and
 * mobile. setGuardians stores the caller's list and redraws every row; until it is called the
 * adapter reports no items. A tap on a row reports its position to an optional listener set with
 * setOnItemClickListener.
 */
package com.dalsavia.lookingfor.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.bean.GuardianListBean;

import java.util.List;

public class GuardianInformationAdapter extends RecyclerView.Adapter<GuardianInformationAdapter.GuardianViewHolder> {
    private Context context;
    /**
     * This is the caller's list itself, not a copy. Edits the caller makes show up only after the
     * adapter is notified again.
     */
    List<GuardianListBean> guardians;
    private GuardianInformationAdapter.OnGuardianClickListener listener;

    @Override
    public int getItemCount() {
        // A list that has never been set counts as empty, so RecyclerView never binds rows against
        // a null list.
        return guardians != null ? guardians.size() : 0;
    }

    public GuardianInformationAdapter(Context context) {
        this.context = context;
    }

    public interface OnGuardianClickListener {
        void onItemClick(int position);
    }

    /**
     * Inflating against the parent with attachToRoot false applies the parent's layout params
     * without adding the view; RecyclerView attaches it itself.
     */
    public GuardianViewHolder createGuardianViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_rv_guardian_information, parent, false);
        return new GuardianViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(GuardianViewHolder holder, final int position) {
        bindGuardian(holder, position);
    }

    @Override
    public GuardianViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGuardianViewHolder(parent, viewType);
    }

    public void bindGuardian(final GuardianViewHolder holder, final int position) {
        // The listener field is read at tap time, so a listener set after binding still works. The
        // reported position is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps are ignored.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        holder.nameView.setText(guardians.get(position).getName());
        holder.idCardView.setText(guardians.get(position).getIdCard());
        holder.mobileView.setText(guardians.get(position).getMobile());
    }

    public void setOnItemClickListener(GuardianInformationAdapter.OnGuardianClickListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row against the new list.
     */
    public void setGuardians(List<GuardianListBean> guardians) {
        this.guardians = guardians;
        notifyDataSetChanged();
    }

    static class GuardianViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView idCardView;
        private TextView mobileView;

        public GuardianViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            idCardView = (TextView) itemView.findViewById(R.id.id_card);
            mobileView = (TextView) itemView.findViewById(R.id.mobile);
        }
    }
}
