/*
 * Marks on an AMap map the point given by the "LatGps" and "LongGps" extras, centred at fixed
 * zoom. The map view needs its owning activity's lifecycle events, so onCreate, onResume, onPause,
 * onSaveInstanceState and onDestroy each forward to the matching MapView call. mapView is assigned
 * in onCreate and used by all the later callbacks.
 */
package com.belvabex.xindi.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;

/**
 * Shows where a feed post was published: a marker at the "LatGps"/"LongGps" extras.
 */
public class DiscoveryMapActivity extends BaseActivity {

    private MapView mapView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_discovery_map;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 equals View.VISIBLE, so the left title-bar item is shown while the other two
        // are hidden.
        titleBarStatus("位置", "", 0, View.GONE, View.GONE);
        mapView = (MapView) findViewById(R.id.map);
        // Must receive the saved state before getMap is used below.
        mapView.onCreate(savedInstanceState);
        // A missing extra reads as 0, so without both extras the marker lands at latitude 0,
        // longitude 0.
        LatLng latLng = new LatLng(getIntent().getDoubleExtra("LatGps", 0), getIntent().getDoubleExtra("LongGps", 0));
        mapView.getMap().addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker)));
        // Jumps without animation to the marker at zoom level 16.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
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
        // Runs after super.onDestroy, the reverse of onCreate, where the map view was set up after
        // super.
        mapView.onDestroy();
    }
}
