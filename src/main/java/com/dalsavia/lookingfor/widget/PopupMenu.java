/*
 * Builds a fresh vertical list of TextView rows on each show and wraps it in a focusable
 * PopupWindow below the anchor. A row tap dismisses the window before reporting the item and its
 * position. setItems must come before show, which reads the list while building rows; the listener
 * is read at tap time.
 */
package com.dalsavia.lookingfor.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsavia.lookingfor.R;

import java.util.ArrayList;

/**
 * A drop-down list of MenuItems under an anchor; a tap closes it and reports the item.
 */
public class PopupMenu {

    public interface ItemClickListener {
        void onItemClick(View view, MenuItem item, int position);
    }

    private final Activity activity;
    /**
     * Empty by default, so show with no items opens an empty window.
     */
    private ArrayList<MenuItem> items = new ArrayList<>();
    private ItemClickListener listener;
    /**
     * Held in a field so the row listeners can dismiss it; each show replaces it.
     */
    private PopupWindow window;

    public PopupMenu(Activity activity) {
        this.activity = activity;
    }

    public void setItems(ArrayList<MenuItem> items) {
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(activity.getResources().getColor(R.color.white));
        // 12 dp in pixels, for example 24 at density 2.0, used for row padding and the icon gap.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final MenuItem item = items.get(i);
            // Final copies let the anonymous click listener capture this row's item and index.
            final int position = i;
            TextView row = new TextView(activity);
            row.setText(item.title);
            row.setTextColor(activity.getResources().getColor(R.color.color333333));
            // An iconRes of 0 leaves the row without an icon.
            row.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
            row.setCompoundDrawablePadding(padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the listener runs, so a listener that opens another screen
                    // or popup does not find this one still showing.
                    window.dismiss();
                    if (listener != null) {
                        listener.onItemClick(v, item, position);
                    }
                }
            });
            list.addView(row);
        }
        // Focusable, so the popup takes key events such as back while it is shown.
        window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that touches outside and the back key dismiss the popup.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setOutsideTouchable(true);
        window.showAsDropDown(anchor);
    }
}
