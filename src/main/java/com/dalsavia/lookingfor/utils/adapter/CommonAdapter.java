/*
 * A BaseAdapter backed by a list. When no row can be reused, getView inflates one layoutId row and
 * keeps a ViewHolder in the row's tag. It then hands the holder, item and position to convert,
 * which subclasses override. setData swaps the list and notifies the view.
 */
package com.dalsavia.lookingfor.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one item layout; subclasses fill each row in convert.
 */
public class CommonAdapter<T> extends BaseAdapter {
    protected final Context context;
    private final int layoutId;
    /**
     * Starts empty, so getCount is 0 before the first setData.
     */
    private List<T> data = new ArrayList<>();

    public CommonAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Shows the given items; null shows none.
     */
    public void setData(List<T> data) {
        // The caller's list is kept as it is, not copied, so later edits to it show only after
        // another notify.
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row brings back the holder stored in its tag, together with its cached
            // views.
            holder = (ViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    /**
     * Fills one row; the base does nothing.
     */
    public void convert(ViewHolder holder, T item, int position) {
    }
}
