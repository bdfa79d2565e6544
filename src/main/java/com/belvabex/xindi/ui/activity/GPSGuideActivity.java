/*
 * Shows driving guidance between two points passed as intent extras. initView reads the points,
 * writes their straight-line distance into tv_content and starts an asynchronous drive route
 * search with this activity as its listener. When the result arrives, onDriveRouteSearched draws
 * the first path on the map, or shows a toast with the result code. The lifecycle overrides
 * forward each call to the MapView, which needs them to render and release the map.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.mapdefine.DrivingRouteOverlay;
import com.belvabex.xindi.util.ToastUtils;

/**
 * Driving guidance from (startLat, startLon) to (endLat, endLon): the distance between them and the
 * driving route drawn on the map.
 */
public class GPSGuideActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {
    /**
     * Assigned in initView; every lifecycle override below dereferences it.
     */
    private MapView mapView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gps_guide;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is assigned only in initView, so this line needs initView to have run inside
        // super.onCreate; otherwise it throws NullPointerException.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        titleBarStatus("导航", "", View.VISIBLE, View.GONE, View.GONE);
        mapView = (MapView) findViewById(R.id.mv_map);
        Intent intent = getIntent();
        // Missing extras default to 0, so an absent coordinate becomes latitude or longitude 0
        // rather than an error.
        LatLonPoint start = new LatLonPoint(intent.getDoubleExtra("startLat", 0), intent.getDoubleExtra("startLon", 0));
        LatLonPoint end = new LatLonPoint(intent.getDoubleExtra("endLat", 0), intent.getDoubleExtra("endLon", 0));
        // The distance is shown to one decimal. For 12345 metres, 12345 / 100 is 123.45,
        // Math.round gives 123, and / 10.0 gives 12.3.
        float metres = AMapUtils.calculateLineDistance(new LatLng(start.getLatitude(), start.getLongitude()),
                new LatLng(end.getLatitude(), end.getLongitude()));
        ((TextView) findViewById(R.id.tv_content)).setText("距目的地约" + Math.round(metres / 100) / 10.0 + "公里");
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // calculateDriveRouteAsyn returns at once. The result comes back through
        // onDriveRouteSearched because the listener was set on the line before.
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(start, end), 4, null, null, ""));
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // A route is drawn only when the result code is 1000 and the path list is non-empty. Any
        // other code, or no paths, shows a toast with the code instead.
        if (rCode == 1000 && result != null && result.getPaths() != null && result.getPaths().size() > 0) {
            AMap aMap = mapView.getMap();
            // Clearing the map first keeps a later result from stacking on top of an earlier
            // route.
            aMap.clear();
            // Only the first path is drawn, between the start and target positions that the result
            // reports.
            DrivingRouteOverlay overlay = new DrivingRouteOverlay(this, aMap, result.getPaths().get(0),
                    result.getStartPos(), result.getTargetPos(), null);
            overlay.addToMap();
            // zoomToSpan moves the camera so that the whole route is visible.
            overlay.zoomToSpan();
        } else {
            ToastUtils.showShortToast(this, "路线规划失败:" + rCode);
        }
    }

    /**
     * The listener interface requires these three methods. This class starts no bus, walk or ride
     * search, so they do nothing.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
    }
}
