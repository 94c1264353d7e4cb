/*
 * Runs as an AsyncTask. doInBackground parses the province list from assets and keeps the names
 * passed to execute. onPostExecute then runs on the main thread and either reports failure or
 * builds the library's address picker with the stored hide options, selection and listener. The
 * setters must be called before execute, since onPostExecute reads those fields once parsing is
 * done.
 */
package com.dalsavia.lookingfor.utils.address;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.ArrayList;

import cn.qqtheme.framework.entity.Province;

/**
 * Loads the address data (assets/city.json) off the main thread, then shows the province, city and
 * county picker with the given names selected. Data that cannot be read calls onAddressInitFailed.
 */
public class AddressPicker extends AsyncTask<String, Void, ArrayList<Province>> {

    /**
     * One object receives both the picked address, through the library interface it extends, and
     * the load failure.
     */
    public interface OnAddressPickedListener extends cn.qqtheme.framework.picker.AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();
    }

    private final Activity activity;
    private OnAddressPickedListener callback;
    private boolean hideProvince;
    private boolean hideCounty;
    /**
     * Empty by default, so no item is preselected unless execute is given names.
     */
    private String[] selected = new String[0];

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(OnAddressPickedListener callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... names) {
        // AsyncTask makes fields set here visible to onPostExecute on the main thread.
        selected = names;
        try (InputStreamReader reader = new InputStreamReader(activity.getAssets().open("city.json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
        } catch (Exception e) {
            // Any failure, whether a missing asset or malformed JSON, becomes null and so leads to
            // the failure callback.
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> provinces) {
        if (provinces == null || provinces.isEmpty()) {
            // The callback must be set before execute; it is used here without a null check.
            callback.onAddressInitFailed();
            return;
        }
        cn.qqtheme.framework.picker.AddressPicker picker = new cn.qqtheme.framework.picker.AddressPicker(activity, provinces);
        picker.setHideProvince(hideProvince);
        picker.setHideCounty(hideCounty);
        // Only exactly three names select anything: execute(p, c, d) preselects all three, while
        // execute(p, c) keeps the picker's default selection.
        if (selected.length == 3) {
            picker.setSelectedItem(selected[0], selected[1], selected[2]);
        }
        picker.setOnAddressPickListener(callback);
        picker.show();
    }
}
