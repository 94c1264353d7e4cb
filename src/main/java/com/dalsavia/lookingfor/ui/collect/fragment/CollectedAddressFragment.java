/*
 * Shows collection stations in a list. On load it fetches stations near the city stored in
 * preferences. Tapping the search field's right-hand icon fetches stations matching the typed
 * keyword instead. Both paths go through loadStations, which sets the heading, the adapter and the
 * shared stationList, and switches between the list and the empty-result layout. Clearing the
 * search text calls initData again to bring back the nearby stations. A row tap reads its entry
 * from stationList, so that list must keep the same order as the adapter's data, and opening the
 * map needs network access.
 */
package com.dalsavia.lookingfor.ui.collect.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.BaseFragment;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.StationInfoBean;
import com.dalsavia.lookingfor.ui.map.MapActivity;
import com.dalsavia.lookingfor.utils.NetworkUtils;
import com.dalsavia.lookingfor.utils.SpUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.dalsavia.lookingfor.utils.adapter.CommonAdapter;
import com.dalsavia.lookingfor.utils.adapter.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectedAddressFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.lv_collected_address)
    ListView lvCollectedAddress;
    @BindView(R.id.et_search_station)
    EditText etSearchStation;
    @BindView(R.id.tv_show_station_tag)
    TextView tvShowStationTag;
    @BindView(R.id.tv_collected_address)
    TextView tvCollectedAddress;
    @BindView(R.id.ll_no_result_address)
    LinearLayout llNoResultAddress;
    /**
     * Holds the last non-empty result; an empty or null response hides the list but leaves this
     * list unchanged.
     */
    private List<StationInfoBean> stationList;


    private CommonAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collected_address;
    }

    @Override
    public void initViews() {
        // Keeps the keyboard hidden when the screen opens, so the search field does not raise it
        // at once.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        adapter = new CommonAdapter<StationInfoBean>(getActivity(), R.layout.item_rv_collected_address_fragment) {
            @Override
            public void convert(ViewHolder holder, StationInfoBean bean, int position) {
                super.convert(holder, bean, position);
                holder.setText(R.id.tv_station_name, bean.getAddress());
            }
        };

        lvCollectedAddress.setAdapter(adapter);

        //etSearchStation加点击事件
        etSearchStation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of the compound drawables is the right-hand one; with no icon there is
                // nothing to tap, so the touch is ignored.
                Drawable drawable = etSearchStation.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The hit area is the rightmost strip of padding plus icon width: with width 600,
                // right padding 20 and a 48 px icon, only x above 532 starts a search.
                if (event.getX() > etSearchStation.getWidth()
                        - etSearchStation.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    Map<String, Object> params = new HashMap<>();
                    String keyword = etSearchStation.getText().toString();
                    params.put("keyword", keyword);
                    loadStations(params, "searchStation", 1);
                }
                // Returning false lets the EditText still handle the touch, so focus and cursor
                // placement keep working after an icon tap.
                return false;
            }
        });
        //搜索框监听 如果清空 展示默认数据
        etSearchStation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty field triggers a reload, so deleting the keyword restores the
                // nearby list.
                if (etSearchStation.getText().length() == 0) {
                    initData();
                }
            }
        });
    }

    /**
     * isShowStationTag is unboxed for the comparison, so it must not be null; 1 picks the
     * search-result heading and any other value the nearby heading.
     */
    private void loadStations(Map<String ,Object> params, String type , Integer isShowStationTag) {
        ResultCallback<HttpResult<List<StationInfoBean>>> resultCallback = new ResultCallback<HttpResult<List<StationInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<StationInfoBean>> result) {
                // Any code other than 200 only shows the server message, and the list, heading and
                // stationList stay as they were.
                if (result.getCode() == 200) {
                    if (isShowStationTag == 1) {
                        tvShowStationTag.setText("搜索结果");
                    } else {
                        tvShowStationTag.setText("附近的采集站");
                    }
                    if (result.getData() != null && result.getData().size() > 0) {
                        stationList = result.getData();
                        adapter.setData(stationList);
                        llNoResultAddress.setVisibility(View.GONE);
                        lvCollectedAddress.setVisibility(View.VISIBLE);
                    } else {
                        llNoResultAddress.setVisibility(View.VISIBLE);
                        lvCollectedAddress.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showToast(getActivity(), result.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                Log.e("TAG", "onError: " + msg);
            }
        };
        // type selects the query, "nearStation" or "searchStation", and params carries its single
        // argument.
        ApiClient.getInstance(getActivity()).getStationList(
                new ProgressSubscriber<>(resultCallback, getActivity(),true),params,type
        );
    }

    @Override
    public void initData() {
        // Both values fall back to a default when nothing is stored yet; the city is sent as
        // provinceName.
        String city = (String) SpUtils.get(getActivity(), "city", "北京");
        String locationAddress = (String) SpUtils.get(getActivity(), "locationAddress", "北京");
        tvCollectedAddress.setText(locationAddress);

        Map<String, Object> params = new HashMap<>();
        params.put("provinceName", city);

        loadStations(params, "nearStation", 0);
        // Runs on every initData call, including each time the search text is cleared; each call
        // replaces the previous listener, so only one is active.
        lvCollectedAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String coordinate = stationList.get(position).getCoordinate();
                // Coordinates are stored longitude first: "116.4,39.9" gives lon 116.4 and lat
                // 39.9. A value without a comma makes strings[1] throw.
                String[] strings = coordinate.split(",");
                Intent intent = new Intent(getActivity(), MapActivity.class);
                intent.putExtra("lat", strings[1]);
                intent.putExtra("lon", strings[0]);
                intent.putExtra("name", stationList.get(position).getAddress());
                // The intent is built first but only started when a network is available;
                // otherwise a toast explains why the map did not open.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    startActivity(intent);
                } else {
                    ToastUtils.showMessage(getActivity(), getResources().getString(R.string.no_net));
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super has inflated the layout, because the views are looked up in
        // rootView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields once the view is destroyed; calling unbind a second time throws.
        unbinder.unbind();
    }
}
