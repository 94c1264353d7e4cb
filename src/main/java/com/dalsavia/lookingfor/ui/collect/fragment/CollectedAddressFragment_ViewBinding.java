/*
 * Connects CollectedAddressFragment's five view fields to the views in its layout and sets them to
 * null again on unbind.
 */
package com.dalsavia.lookingfor.ui.collect.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavia.lookingfor.R;

public class CollectedAddressFragment_ViewBinding implements Unbinder {
    private CollectedAddressFragment target;

    public CollectedAddressFragment_ViewBinding(CollectedAddressFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so a layout mismatch shows up as soon as the view is created.
        target.lvCollectedAddress = Utils.findRequiredViewAsType(source, R.id.lv_collected_address, "field 'lvCollectedAddress'", ListView.class);
        target.etSearchStation = Utils.findRequiredViewAsType(source, R.id.et_search_station, "field 'etSearchStation'", EditText.class);
        target.tvShowStationTag = Utils.findRequiredViewAsType(source, R.id.tv_show_station_tag, "field 'tvShowStationTag'", TextView.class);
        target.tvCollectedAddress = Utils.findRequiredViewAsType(source, R.id.tv_collected_address, "field 'tvCollectedAddress'", TextView.class);
        target.llNoResultAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_result_address, "field 'llNoResultAddress'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CollectedAddressFragment target = this.target;
        // A second unbind is rejected, and target is cleared before the fields so this binding
        // cannot be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvCollectedAddress = null;
        target.etSearchStation = null;
        target.tvShowStationTag = null;
        target.tvCollectedAddress = null;
        target.llNoResultAddress = null;
    }
}
