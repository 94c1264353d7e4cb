/*
 * Shows a destination on an AMap 2D map with a marker and a custom info window, and lets the user
 * start route guidance in one of two external map apps. The destination comes from the intent's
 * "lat", "lon" and "name" extras; built-in coordinates are used when lat or lon is empty. The
 * device position is first read from SharedPreferences and then refreshed every 2000 ms by a
 * location client, which also writes it back. The second app's route uses that position as its
 * origin. The info window's icon opens a dialog whose buttons launch the apps, and the MapView's
 * lifecycle calls are forwarded from the activity's.
 */
package com.dalsavia.lookingfor.ui.map;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.utils.NetworkUtils;
import com.dalsavia.lookingfor.utils.SpUtils;
import com.dalsavia.lookingfor.utils.ToastUtils;


/**
 * @desc 地图页面
 */
public class MapActivity extends MBaseActivity implements AMapLocationListener {

    @BindView(R.id.map)
    MapView map;
    private AMap aMap;
    /**
     * Default destination, replaced in initData when both the lat and lon extras are non-empty.
     */
    private double destLatitude = 39.906901;
    private double destLongitude = 116.397972;
    /**
     * Created in startLocation, then stopped and destroyed in onDestroy.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Last known device position as decimal strings, empty until a saved or live fix exists; used
     * as the origin in the second app's route URI.
     */
    private String currentLatitude;
    private String currentLongitude;
    private Dialog navDialog;
    private Button cancelButton;
    private Button baiduNavButton;
    private Button gaodeNavButton;
    /**
     * Destination label from the intent's "name" extra, shown on the marker and in the info
     * window, and put into the first app's route URI.
     */
    String destName;
    
    /**
     * A package counts as installed when the package manager knows it.
     */
    private boolean isAppInstalled(String uri) {
        try {
            // Flags 0 asks for no extra package info; only whether the lookup throws matters.
            getPackageManager().getPackageInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void initNavDialog() {
        //获取dialog布局
        View contentView = getLayoutInflater().inflate(R.layout.nagination_choose_dialog, null);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancle);
        baiduNavButton = (Button) contentView.findViewById(R.id.btn_baidu_navigation);
        gaodeNavButton = (Button) contentView.findViewById(R.id.btn_gaode_navigation);
        navDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        navDialog.setContentView(contentView, new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        Window window = navDialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        navDialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        navDialog.setCanceledOnTouchOutside(true);
        // The listeners use the buttons found above, so this call must come after those lookups.
        setNavDialogListeners();
    }

    private void setNavDialogListeners() {
        //取消
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navDialog.dismiss();
            }
        });
        //百度导航
        baiduNavButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each app button tries its launch and then dismisses the dialog, whether or not
                // the launch went ahead.
                navigateByBaidu();
                navDialog.dismiss();
            }
        });
        //高德导航
        gaodeNavButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateByGaode();
                navDialog.dismiss();
            }
        });
    }

    /**
     * 高德地图导航
     */
    private void navigateByGaode() {
        // The app must be installed and the network available before the route intent starts;
        // otherwise a toast explains and nothing launches. Any exception is printed and swallowed.
        try {

            if (isAppInstalled("com.autonavi.minimap")) {
                // The destination is concatenated into the URI as is; with the defaults it holds
                // dlat=39.906901&dlon=116.397972.
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri
                                .parse("androidamap://route?sourceApplication=imovie&dlat=" + destLatitude + "&dlon=" + destLongitude
                                        + "&dname=" + destName + "&dev=0&style=0&t=0"));
                if (NetworkUtils.isNetworkAvailable(MapActivity.this)) {
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(MapActivity.this, getResources().getString(R.string.no_net));
                }
            } else {
                ToastUtils.showLong(MapActivity.this, "没有安装高德地图客户端，请先下载该地图应用");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 百度地图导航
     */
    private void navigateByBaidu() {
        try {
            if (isAppInstalled("com.baidu.BaiduMap")) {
                Intent intent = new Intent();
                // The origin comes from currentLatitude and currentLongitude, so with no fix yet
                // the latlng part is just ",".
                intent.setData(Uri
                        .parse("baidumap://map/direction?origin=name:我的位置|latlng:" + currentLatitude + "," + currentLongitude + "&destination=" + destLatitude + "," + destLongitude + "&mode=driving&" + "sy=0&index=0&target=1"));
                // Setting the package limits resolution of the intent to that one app.
                intent.setPackage("com.baidu.BaiduMap");
                if (NetworkUtils.isNetworkAvailable(MapActivity.this)) {
                    startActivity(intent); // 启动调用
                } else {
                    ToastUtils.showShort(MapActivity.this, getResources().getString(R.string.no_net));
                }
            } else {
                ToastUtils.showLong(MapActivity.this, "没有安装百度地图客户端，请先下载该地图应用");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // The client is given the application context rather than this activity.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 开启wifi主动扫描
        locationOption.setWifiActiveScan(true);
        // 设置定位请求的时间间隔
        locationOption.setInterval(2000);
        // 给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(this);
        // Fixes arrive in onLocationChanged until onDestroy stops the client.
        locationClient.startLocation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initViews() {
        // Saved values seed the origin so a route can use an earlier fix before the first live one
        // arrives; they are empty strings when nothing was saved.
        currentLongitude = (String) SpUtils.get(this, "lon", "");
        currentLatitude = (String) SpUtils.get(this, "lat", "");
        // navDialog must exist before the position icon in the info window is tapped.
        initNavDialog();
        startLocation();
    }

    @Override
    protected void initData() {
        // The AMap is taken once from the bound MapView and reused.
        if (aMap == null) {
            aMap = map.getMap();
        }
        //获取其他页面传递的定位数据
        Intent intent = getIntent();
        // The intent must carry lat and lon, even if empty; an empty string in either keeps the
        // default destination. Values are parsed with Double.valueOf, so "31.2304" becomes 31.2304
        // and a non-numeric value throws NumberFormatException.
        if (!intent.getStringExtra("lat").equals("") && !intent.getStringExtra("lon").equals("")) {
            destLatitude = Double.valueOf(intent.getStringExtra("lat"));
            destLongitude = Double.valueOf(intent.getStringExtra("lon"));
        }
        destName = intent.getStringExtra("name");
        final LatLng latlng = new LatLng(destLatitude, destLongitude);
        // The marker uses the location_icon bitmap and the destination name as its title, and it
        // can be dragged.
        final Marker marker = aMap.addMarker(new MarkerOptions().
                position(latlng).
                title(destName).
                draggable(true).
                icon(BitmapDescriptorFactory.
                        fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location_icon))));

        marker.setVisible(true);
        //InfoWindow的点击事件
        AMap.OnInfoWindowClickListener listener = new AMap.OnInfoWindowClickListener() {

            // 当点击infowindow时回调该方法,marker为被点击的marker
            public void onInfoWindowClick(Marker marker) {
                marker.setTitle("infowindow clicked");
            }
        };
        aMap.setOnInfoWindowClickListener(listener);
        //自定义InfoWindow 的样式
        AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

            // getInfoWindow supplies the whole window view, so this content hook returns null.
            public View getInfoContents(Marker marker) {
                return null;
            }

            // 自定义infowindow窗口的view
            public View getInfoWindow(final Marker InfoMarker) {
                // The view is inflated anew each time the window is requested; tapping its
                // position icon opens the navigation dialog.
                LayoutInflater inflater = LayoutInflater.from(MapActivity.this);
                View infoWindow = inflater.inflate(R.layout.layout_position_map, null);
                TextView tvAdrName = (TextView) infoWindow.findViewById(R.id.tv_addr_name_map);
                tvAdrName.setText(destName);
                View icPositon = infoWindow.findViewById(R.id.iv_position_icon_map);
                icPositon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navDialog.show();
                    }
                });
                return infoWindow;
            }
        };
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        //将可视区域移动到目标位置并缩放
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        marker.showInfoWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        map.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (map != null) {
            //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
            map.onDestroy();
        }
        if (locationClient != null) {
            // Updates are stopped before the client is released.
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 are used; failed fixes leave the current and saved position
        // unchanged.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            double lat = aMapLocation.getLatitude();
            double lon = aMapLocation.getLongitude();
            aMapLocation.getCity();
            // Each live fix overwrites both fields and the saved "lon" and "lat" values, so the
            // next start of this screen reads the latest position.
            currentLongitude = String.valueOf(aMapLocation.getLongitude());
            currentLatitude = String.valueOf(aMapLocation.getLatitude());
            SpUtils.put(this, "lon", String.valueOf(lon));
            SpUtils.put(this, "lat", String.valueOf(lat));
        }
    }

    /**
     * Pause, resume and save-state calls are forwarded to the MapView so it can manage its own
     * rendering and state.
     */
    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

}
