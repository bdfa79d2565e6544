package com.belvabex.xindi;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;

import com.belvabex.xindi.ui.activity.MainActivity;

/** The trip tab's nearby lists, from another user's releases near the device. */
public class TripNearbyTest extends TripTestBase {

    private static View page(MainActivity main, int modeId, boolean nearby) throws Exception {
        main.findViewById(modeId).performClick();
        idle(200);
        Fragment mode = main.getSupportFragmentManager().findFragmentById(R.id.main_fl).getChildFragmentManager().findFragmentById(R.id.fl_trip);
        if (nearby) mode.getView().findViewById(R.id.rb_2).performClick();
        idle(1500);
        return mode.getView();
    }

    @Test
    public void listsFillOnFirstOpen() throws Exception {
        certifiedUser("13610000001");
        register("13610000002", "pass01");
        stand(31.2301, 121.4701);
        String[] a = session("13610000001");
        for (int otId = 1; otId <= 4; otId++) publish(a, otId, "近处" + otId, 31.2302, 121.4702);

        MainActivity main = signIn("13610000002", "pass01");
        main.findViewById(R.id.rb_trip).performClick();
        idle(200);
        assertTrue(shows(page(main, R.id.rb_taxi_1, false), "近处1"));
        assertTrue(shows(page(main, R.id.rb_taxi_2, true), "近处2"));
        assertTrue(shows(page(main, R.id.rb_taxi_3, true), "近处3"));
        assertTrue(shows(page(main, R.id.rb_taxi_4, true), "近处4"));
    }
}
