/*
 * Binds CollectedInfoFragment's six view fields and sends clicks on the two group headers to
 * onViewClicked. The header views are kept in this object's fields so unbind can remove their
 * listeners. unbind may run only once; afterwards the fragment's view fields are null.
 */
package com.dalsavia.lookingfor.ui.collect.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class CollectedInfoFragment_ViewBinding implements Unbinder {
    private CollectedInfoFragment target;

    private View collectInfoView;
    private View notCollectInfoView;

    public CollectedInfoFragment_ViewBinding(final CollectedInfoFragment target, View source) {
        this.target = target;

        target.ivCollectNext = Utils.findRequiredViewAsType(source, R.id.iv_collect_next, "field 'ivCollectNext'", ImageView.class);
        target.lvCollectedInfo = Utils.findRequiredViewAsType(source, R.id.lv_collected_info, "field 'lvCollectedInfo'", ListView.class);
        target.ivNotCollectNext = Utils.findRequiredViewAsType(source, R.id.iv_not_collect_next, "field 'ivNotCollectNext'", ImageView.class);
        target.lvNotCollectedInfo = Utils.findRequiredViewAsType(source, R.id.lv_not_collected_info, "field 'lvNotCollectedInfo'", ListView.class);
        target.vShow1 = Utils.findRequiredView(source, R.id.v_show1, "field 'vShow1'");
        target.vShow2 = Utils.findRequiredView(source, R.id.v_show2, "field 'vShow2'");
        // The headers are only used for clicks, so they are stored here rather than on the
        // fragment.
        collectInfoView = Utils.findRequiredView(source, R.id.ll_collect_info, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not fold and unfold the list at once.
        collectInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passing the clicked view lets onViewClicked tell the two headers apart by id.
                target.onViewClicked(clicked);
            }
        });
        notCollectInfoView = Utils.findRequiredView(source, R.id.ll_not_collect_info, "method 'onViewClicked'");
        notCollectInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CollectedInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCollectNext = null;
        target.lvCollectedInfo = null;
        target.ivNotCollectNext = null;
        target.lvNotCollectedInfo = null;
        target.vShow1 = null;
        target.vShow2 = null;

        // Removing the listeners drops their reference to the fragment, so the header views no
        // longer hold on to it.
        collectInfoView.setOnClickListener(null);
        collectInfoView = null;
        notCollectInfoView.setOnClickListener(null);
        notCollectInfoView = null;
    }
}
