/*
 * Tests the trip tab's nearby lists and the route search. A certified user publishes one release
 * of each kind near the stood position, and after another user signs in, tab n must show the
 * release of kind n. In the route test, the second user picks a start, an end and a time on
 * TongxingActivity. PeerActivity must then list the published release under its publisher, and
 * tapping the row must open its details with the release id.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

import com.belvabex.xindi.ui.activity.DjDetailsActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.PeerActivity;
import com.belvabex.xindi.ui.activity.TongxingActivity;

/** The trip tab's nearby lists, from another user's releases near the device, and releases along my route. */
public class TripNearbyTest extends TripTestBase {

    @Test
    public void listsFillOnFirstOpen() throws Exception {
        certifiedUser("13610000001");
        register("13610000002", "pass01");
        stand(31.2301, 121.4701);
        String[] a = session("13610000001");
        // Kinds 1 to 4 are published as 近处1 to 近处4, each 0.0001 degrees from the stood position.
        for (int otId = 1; otId <= 4; otId++) publish(a, otId, "近处" + otId, 31.2302, 121.4702);

        MainActivity main = signIn("13610000002", "pass01");
        assertTrue(shows(page(main, R.id.rb_taxi_1), "近处1"));
        assertTrue(shows(page(main, R.id.rb_taxi_2), "近处2"));
        assertTrue(shows(page(main, R.id.rb_taxi_3), "近处3"));
        assertTrue(shows(page(main, R.id.rb_taxi_4), "近处4"));
    }

    @Test
    public void myRouteFindsReleasesAlongIt() throws Exception {
        certifiedUser("13610000003");
        register("13610000004", "pass01");
        // Nothing is stood here; the release is found by the route picked on the next screen, not
        // by the device position.
        int release = publish(session("13610000003"), 2, "同路起点", 22.5364, 113.9735);
        MainActivity main = signIn("13610000004", "pass01");
        // The route search is reached from the "more" view of the kind 2 tab.
        page(main, R.id.rb_taxi_2).findViewById(R.id.more).performClick();
        Activity route = open(TongxingActivity.class, next(main, TongxingActivity.class));
        idle(500);
        route.findViewById(R.id.ll_1).performClick();
        pick(route, "世界之窗");
        route.findViewById(R.id.ll_2).performClick();
        pick(route, "深圳北站");
        choose(route.getWindow().getDecorView(), R.id.tv_time);
        route.findViewById(R.id.bt_release).performClick();
        Activity peers = open(PeerActivity.class, next(route, PeerActivity.class));
        idle(1500);
        // The row is found by the release's start name, then checked for the publisher's name,
        // 用户0003 for 13610000003.
        View row = row(peers.getWindow().getDecorView(), "同路起点");
        assertTrue(shows(row, "用户0003"));
        row.performClick();
        // The details intent must carry the id that publish returned, read as the releaseId extra.
        assertEquals(release, next(peers, DjDetailsActivity.class).getIntExtra("releaseId", 0));
    }
}
