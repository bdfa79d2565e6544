/*
 * Picks the newest last-known fix among enabled providers; with no permission or no fix, Send
 * stays disabled and no result is set.
 */
package com.hyphenate.easeui;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

// Stand-in for EaseUI's map location picker: no map renderer; it offers the device's last known position
// and returns it as "latitude", "longitude" and "address".
public class EaseBaiduMapActivity extends Activity {
    private Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            location = null;
        }
        // The "address" extra is just the coordinates to six decimals, not a place name.
        final String address = location == null ? null
                : String.format(Locale.US, "%.6f,%.6f", location.getLatitude(), location.getLongitude());
        TextView text = new TextView(this);
        text.setText(address != null ? address : "无法获取位置");
        Button send = new Button(this);
        send.setText("发送");
        send.setEnabled(location != null);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("latitude", location.getLatitude())
                        .putExtra("longitude", location.getLongitude()).putExtra("address", address));
                finish();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text);
        layout.addView(send);
        setContentView(layout);
    }
}
