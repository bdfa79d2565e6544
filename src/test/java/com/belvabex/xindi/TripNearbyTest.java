package com.belvabex.xindi;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.belvabex.xindi.ui.activity.MainActivity;

/** The trip tab's nearby lists, from another user's releases near the device. */
public class TripNearbyTest extends TripTestBase {

    @Test
    public void listsFillOnFirstOpen() throws Exception {
        certifiedUser("13610000001");
        register("13610000002", "pass01");
        stand(31.2301, 121.4701);
        String[] a = session("13610000001");
        for (int otId = 1; otId <= 4; otId++) publish(a, otId, "近处" + otId, 31.2302, 121.4702);

        MainActivity main = signIn("13610000002", "pass01");
        assertTrue(shows(page(main, R.id.rb_taxi_1), "近处1"));
        assertTrue(shows(page(main, R.id.rb_taxi_2), "近处2"));
        assertTrue(shows(page(main, R.id.rb_taxi_3), "近处3"));
        assertTrue(shows(page(main, R.id.rb_taxi_4), "近处4"));
    }
}
