/*
 * Hosts the main tab screen and takes a single location fix. initViews builds the location client,
 * asks for storage, location and phone permissions under request code 1, and sets up the popup
 * menu in the title bar. initData creates one fragment per radio button and shows the first. After
 * that, each radio change hides the current fragment and shows or adds the new one. Permission
 * results pass through MPermissions to startLocation or onLocationPermissionDenied. A successful
 * fix stores the coordinates, address and city in SpUtils. The static instance and
 * sharedAddTitleView let other classes reach this activity and its add button.
 */
package com.dalsavia.lookingfor.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.ui.collect.activity.CollectedPersonInfoActivity;
import com.dalsavia.lookingfor.ui.featurestar.activity.StoryDetailActivity;
import com.dalsavia.lookingfor.ui.index.DutySlotBean;
import com.dalsavia.lookingfor.ui.index.activity.EventFamilyActivity;
import com.dalsavia.lookingfor.ui.index.activity.LrisInformationActivity;
import com.dalsavia.lookingfor.utils.FragmentFactory;
import com.dalsavia.lookingfor.utils.LogUtils;
import com.dalsavia.lookingfor.utils.SpUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;
import com.dalsavia.lookingfor.widget.MenuItem;
import com.dalsavia.lookingfor.widget.PopupMenu;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends MBaseActivity implements  AMapLocationListener {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.fl_main_activity)
    FrameLayout flMainActivity;
    @BindView(R.id.rg_main_activity)
    RadioGroup rgMainActivity;

    /**
     * Index i holds the fragment for the i-th radio child. switchTab and the radio listener depend
     * on this order.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Index into both fragments and tabTitles. It starts at 0, which matches the fragment added
     * first in initData.
     */
    private int currentTab;
    /**
     * Read in initData. It must have an entry for every tab index, because switchTab indexes it
     * with the tab number.
     */
    String[] tabTitles;
    @BindView(R.id.iv_add_main_title)
    ImageView ivAddMainTitle;

    private PopupMenu popupMenu;
    @BindView(R.id.toolbar_main_title)
    Toolbar toolbarMainTitle;

    /**
     * Set in initViews so that other classes can reach the running activity.
     */
    public static MainActivity instance;
    public static ImageView sharedAddTitleView;

    @Override
    public int getLayoutId() {
        // Set before the layout is returned for inflation. Adjust-pan moves the window instead of
        // resizing it, and always-hidden keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // initLocation runs first, so locationClient already exists when the permission result
        // calls startLocation.
        initLocation();
        instance = this;
        initPopupMenu();
        sharedAddTitleView=ivAddMainTitle;
    }

    @Override
    protected void initData() {
        // The embedded JSON is a list of slot objects with the fields sjd, xm, orcheck and rq. It
        // is parsed and only logged.
        String json = "[{\"sjd\":\"00:00-02:00\",\"xm\":\"王甲,李乙\",\"orcheck\":false,\"rq\":\"2019-04-27 00:00:00\"},{\"sjd\":\"02:00-04:00\",\"xm\":\"赵丙,钱丁\",\"orcheck\":false,\"rq\":\"2019-04-27 00:00:00\"},{\"sjd\":\"04:00-06:00\",\"xm\":\"孙戊,周己\",\"orcheck\":false,\"rq\":\"2019-04-27 00:00:00\"},{\"sjd\":\"06:00-08:00\",\"xm\":\"吴庚,郑辛\",\"orcheck\":false,\"rq\":\"2019-04-27 00:00:00\"},{\"sjd\":\"12:00-14:00\",\"xm\":\"冯壬,陈癸\",\"orcheck\":false,\"rq\":\"2019-04-27 00:00:00\"},{\"sjd\":\"20:00-22:00\",\"xm\":\"褚子,卫丑\",\"orcheck\":false,\"rq\":\"2019-04-27 00:00:00\"},{\"sjd\":\"22:00-24:00\",\"xm\":\"\",\"orcheck\":false,\"rq\":\"2019-04-27 00:00:00\"}]";
        // The anonymous TypeToken subclass keeps the generic type List<DutySlotBean> for Gson.
        // Without it, Gson could not know the element type of the list.
        Type listType = new TypeToken<List<DutySlotBean>>() {
        }.getType();
        List<DutySlotBean> beans = new Gson().fromJson(json, listType);
        for (int i = 0; i < beans.size(); i++) {
            Log.i("TAG--", "initData: " + beans.get(i).getXm());
        }
        // One fragment per radio child, so fragment index i lines up with child index i.
        for (int i = 0; i < rgMainActivity.getChildCount(); i++) {
            fragments.add(FragmentFactory.create(i));
        }
        tabTitles = getResources().getStringArray(R.array.main_title_list);
        tvMainTitle.setText(tabTitles[currentTab]);
        // Only the first fragment is added at start. Each of the others is added on the first
        // switch to its tab.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_main_activity, fragments.get(0))
                .commit();
        // The checked view id is turned back into a child index by scanning the children, and that
        // index selects the fragment.
        rgMainActivity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < rgMainActivity.getChildCount(); i++) {
                    if (rgMainActivity.getChildAt(i).getId() == checkedId) {
                        switchTab(i);
                    }
                }
            }
        });

    }

    /**
     * Hides the current fragment, then shows the target if it was already added, or adds it
     * otherwise. Hiding rather than replacing keeps each fragment's state. Example: the first move
     * from tab 0 to tab 2 hides fragment 0, adds fragment 2, sets the title to tabTitles[2] and
     * hides the add button.
     */
    private void switchTab(int i) {
        Fragment to = fragments.get(i);
        Fragment from = fragments.get(currentTab);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (to.isAdded()) {
            transaction.hide(from).show(to);
        } else {
            //如果to没有被添加，则添加to
            transaction.hide(from).add(R.id.fl_main_activity, to);
        }
        transaction.commit();//提交事务
        currentTab = i;//更新目标tab为当前tab
        tvMainTitle.setText(tabTitles[this.currentTab]);
        // The add button is hidden on tabs 2 and 3 and shown on tabs 0 and 1. These are the only
        // tabs where onViewClicked does anything.
        if (this.currentTab == 2 || this.currentTab == 3) {
            ivAddMainTitle.setVisibility(View.GONE);
        } else {
            ivAddMainTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The add button's action depends on the tab. Tab 0 opens the popup, tab 1 opens
     * CollectedPersonInfoActivity with enterType 0, and other tabs do nothing.
     */
    @OnClick(R.id.iv_add_main_title)
    public void onViewClicked() {
        switch (currentTab) {
            case 0:
                popupMenu.show(ivAddMainTitle);
                break;
            case 1:
                Intent intent = new Intent(this, CollectedPersonInfoActivity.class);
                intent.putExtra("enterType", 0);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Builds a menu with two items, whose ids are 0 and 1. The click listener switches on item.id
     * rather than on position, so reordering the items does not change what each one opens.
     */
    private void initPopupMenu() {
        popupMenu = new PopupMenu(this);
        ArrayList<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(0, R.mipmap.login_phone, getString(R.string.lris_information_menu)));
        items.add(new MenuItem(1, R.mipmap.login_phone, getString(R.string.event_family_menu)));
        popupMenu.setItems(items);
        popupMenu.setOnItemClickListener(new PopupMenu.ItemClickListener() {

            @Override
            public void onItemClick(View view, MenuItem item, int position) {
                switch (item.id) {
                    case 0:
                        Intent intent = new Intent(MainActivity.this, LrisInformationActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                        break;
                    case 1:
                        startActivity(new Intent(MainActivity.this, EventFamilyActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the MediaPlayer that StoryDetailActivity keeps in a static field, then sets it
        // to null so later checks find no player. The location client is also stopped and
        // destroyed.
        if (StoryDetailActivity.mediaPlayer != null) {
            StoryDetailActivity.mediaPlayer.stop();
            StoryDetailActivity.mediaPlayer.release();
            StoryDetailActivity.mediaPlayer = null;
        }
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    //-------------------------------------定位相关 开始--------------------------------------------------------

    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;
    /**
     * Start values for latitude and longitude. A successful fix replaces them.
     */
    private double latitude = 39.915117;
    private double longitude = 116.403967;
    private String areaCode = "010";

    private void initLocation() {

        statu = (boolean) SpUtils.get(this, "statu", false);

        //初始化定位
        locationClient = new AMapLocationClient(this);
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        // High-accuracy mode with a once-only request: the client gives a single fix and then
        // stops. The network timeout is 8 * 1000 = 8000 ms.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        locationOption.setOnceLocation(true);
        //设置网络请求超时时间
        locationOption.setHttpTimeOut(8 * 1000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //申请权限，授权后启动定位
        requestSdcard();

    }

    /**
     * MPermissions calls this through the proxy when request code 1 is granted. The null check
     * protects the call to startLocation.
     */
    @PermissionGrant(1)
    public void startLocation() {
        Log.i("TAG", "requestSdcardSuccess: ----------开始定位"+locationClient);

        if (null != locationClient) {
            LogUtils.logInfo("-----开始定位1");
            locationClient.startLocation();

        }
    }


    /**
     * Called when request code 1 is denied. It checks each permission again. If storage or phone
     * access is missing, a toast asks the user to grant permissions by hand. If both are granted
     * and location is granted too, the fix starts anyway. Example: only storage denied means a
     * toast and no fix, even with location allowed.
     */
    @PermissionDenied(1)
    public void onLocationPermissionDenied() {
        int locationPermisson;
        int sdPermisson;
        int phonePermisson;
        final PackageManager pm=getPackageManager();
        locationPermisson=pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION,getPackageName());
        sdPermisson = pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,getPackageName());
        phonePermisson = pm.checkPermission(Manifest.permission.READ_PHONE_STATE,getPackageName());

        boolean SdReqPermission = sdPermisson == PackageManager.PERMISSION_GRANTED;
        boolean PhoneReqPermission = phonePermisson == PackageManager.PERMISSION_GRANTED;
        if (!SdReqPermission || !PhoneReqPermission) {
            ToastUtils.show(this, "请手动添加权限");
        }else {
            boolean LocationReqPermission = locationPermisson == PackageManager.PERMISSION_GRANTED;
            if (LocationReqPermission) {
                if (locationClient != null) {
                    LogUtils.logInfo("-----开始定位2");
                    locationClient.startLocation();
                }
            }
        }

    }

    /**
     * 请求存储、定位和电话权限
     */
    private void requestSdcard() {
        // Request code 1 ties this request to the @PermissionGrant(1) and @PermissionDenied(1)
        // methods.
        MPermissions.requestPermissions(this, 1, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.READ_PHONE_STATE);
    }

    boolean statu;

    //请求定位回调，当定位被执行时，该方法被执行返回信息
    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location is ignored. Error code 0 is success, and the fix is stored in SpUtils.
        // Any other code only logs the error code and error info, so stored values from an earlier
        // fix stay.
        if (null != location) {
            String detail = "";
            if (location.getErrorCode() == 0) {
                //定位到的坐标
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                String cityName = location.getCity();
                String address = location.getAddress();
                // Latitude and longitude are stored as doubles, so readers of these keys must read
                // them with the same type.
                SpUtils.put(this, "locationLat", latitude);
                SpUtils.put(this, "locationLon", longitude);
                SpUtils.put(this, "locationAddress", address);
                SpUtils.put(this, "city", location.getCity());
                detail = "onLocationChanged: ---------------------"+latitude + "--------------" + longitude + "-------" + address;
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                detail = "----------location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo();
            }
            LogUtils.logInfo(detail);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to MPermissions so it can dispatch to the proxy's grant or denied
        // method for the request code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //-------------------------------------定位相关 结束--------------------------------------------------------


}
