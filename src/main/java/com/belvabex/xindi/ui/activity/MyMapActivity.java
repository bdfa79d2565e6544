/*
 * Lets the user choose a location on an AMap map. A single high-accuracy fix moves the camera to
 * the device at zoom 17. Each time the camera stops, its centre is reverse-geocoded into address
 * and the label. The title bar's right button hands the camera centre to onPicked and closes the
 * screen. onPicked posts a MyMapEvent on the default EventBus and is protected, so a subclass can
 * override it. The MapView's resume, pause and destroy follow the activity's.
 */
package com.belvabex.xindi.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.event.MyMapEvent;

import de.greenrobot.event.EventBus;

/**
 * Picks a point on the map: the map opens at the device's position, the point under the centre pin
 * is the choice and its address is shown. "确定" posts the choice and closes the screen.
 */
public class MyMapActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    private MapView mapView;
    private AMap aMap;
    private AMapLocationClient locationClient;
    private GeocodeSearch geocodeSearch;
    private TextView tvAddress;
    /** Formatted address of the centre point, "" until the lookup answers. */
    protected String address = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_map;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("选择位置", "确定", View.VISIBLE, View.GONE, View.VISIBLE);
        tvAddress = (TextView) findViewById(R.id.act_mymap_tv_address);
        mapView = (MapView) findViewById(R.id.act_mymap_map);
        // The MapView gets its onCreate, with no saved state, before getMap is used on the next
        // line.
        mapView.onCreate(null);
        aMap = mapView.getMap();
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // Clearing first means that, while the lookup for the new centre is pending,
                // address reads "" instead of the previous point's address.
                address = "";
                tvAddress.setText("");
                // Looks up the stopped centre with a 200 m radius in AMap coordinates; the answer
                // arrives in onRegeocodeSearched.
                geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(
                        new LatLonPoint(position.target.latitude, position.target.longitude), 200, GeocodeSearch.AMAP));
            }
        });
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A single fix is requested; a result with a nonzero error code is ignored, and the map
        // keeps its initial camera.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null && location.getErrorCode() == 0) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17f));
                }
            }
        });
        locationClient.startLocation();
        findViewById(R.id.tv_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera centre is taken at tap time, whether or not its address lookup has
                // answered.
                onPicked(aMap.getCameraPosition().target);
                finish();
            }
        });
    }

    protected void onPicked(LatLng target) {
        EventBus.getDefault().post(new MyMapEvent(target));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only code 1000 with an address updates the field and label; any other answer leaves both
        // blank, as set when the camera stopped.
        if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null) {
            address = result.getRegeocodeAddress().getFormatAddress();
            tvAddress.setText(address);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The location client is destroyed with the map, so a fix still pending is not delivered
        // to a closed screen.
        locationClient.onDestroy();
    }
}
