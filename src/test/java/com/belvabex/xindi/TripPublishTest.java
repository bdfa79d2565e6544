/*
 * Tests publishing trip requests through the trip tab's own pages. Each test registers a certified
 * user, signs in and opens a mode page with mode(). submit() then picks 世界之窗 on the place search
 * screen, takes the first offered start time and presses publish. release() goes on to the
 * MyReleaseListActivity that follows and checks that the destination is listed there. The last
 * test switches modes before the server answers and checks that the answer leaves the trip area
 * alone.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.MyReleaseListActivity;
import com.belvabex.xindi.ui.fragment.trip.DropByFragment;

/** Publishing from the trip tab's publish pages, the destination picked on the place search screen. */
public class TripPublishTest extends TripTestBase {

    /** Picks the destination and a start time, and publishes. */
    private static void submit(MainActivity main, View page) throws Exception {
        // This click must come before pick(), which waits for the LocationChoiceActivity this
        // starts; without it next() gives up after five intents with "LocationChoiceActivity not
        // started".
        page.findViewById(R.id.ll_2).performClick();
        pick(main, "世界之窗");
        assertEquals("广东省深圳市南山区世界之窗", ((TextView) page.findViewById(R.id.tv_end)).getText().toString());
        // choose() confirms whatever the popup offers first, so the start time is the picker's
        // first entry, not a chosen one.
        choose(page, R.id.tv_time);
        page.findViewById(R.id.bt_release).performClick();
    }

    /** Publishes, and opens the list of my releases that follows. */
    private static Activity release(MainActivity main, View page) throws Exception {
        submit(main, page);
        // next() skips up to five other started screens, such as trip pushes or permission
        // requests, before it finds the list.
        Activity mine = open(MyReleaseListActivity.class, next(main, MyReleaseListActivity.class));
        idle(1000);
        assertTrue(shows(mine.getWindow().getDecorView(), "广东省深圳市南山区世界之窗"));
        return mine;
    }

    @Test
    public void designatedDriverRequestIsPricedAndPublished() throws Exception {
        certifiedUser("13610000051");
        MainActivity main = signIn("13610000051", "pass01");
        View page = mode(main, R.id.rb_taxi_2);
        release(main, page);
        // The estimate is read after publishing, so the page must still show it once the list
        // screen has opened.
        assertEquals("系统估价：39.0元", ((TextView) page.findViewById(R.id.fg_djleft_tv_systemprice)).getText().toString());
    }

    @Test
    public void freeRideIsPublishedWithTheCertifiedCar() throws Exception {
        certifiedUser("13610000052");
        MainActivity main = signIn("13610000052", "pass01");
        View page = mode(main, R.id.rb_taxi_3);
        // Free ride needs a car and a seat count before publishing; the car comes from what
        // certifiedUser() stored (粤B12345).
        page.findViewById(R.id.tv_car).performClick();
        idle(800);
        choose(page, R.id.tv_person);
        release(main, page);
    }

    @Test
    public void rentalRequestIsPricedAndPublished() throws Exception {
        certifiedUser("13610000053");
        MainActivity main = signIn("13610000053", "pass01");
        View page = mode(main, R.id.rb_taxi_4);
        release(main, page);
        assertEquals("系统估价：17.07元", ((TextView) page.findViewById(R.id.tv_system_price)).getText().toString());
    }

    @Test
    public void rentalAnswerAfterLeavingTheModeIsDropped() throws Exception {
        certifiedUser("13610000054");
        MainActivity main = signIn("13610000054", "pass01");
        // Only submit() is used, so the release list is never opened and the server's answer is
        // still pending.
        submit(main, mode(main, R.id.rb_taxi_4));
        // another mode is picked before the server answers
        main.findViewById(R.id.rb_taxi_1).performClick();
        // The trip tab's own child FragmentManager holds the mode fragment in fl_trip;
        // executePendingTransactions applies the switch now, before the late answer arrives.
        FragmentManager trip = main.getSupportFragmentManager().findFragmentById(R.id.main_fl).getChildFragmentManager();
        trip.executePendingTransactions();
        settle(1500);
        // Passes only if the rental answer, arriving after settle(), did not replace the fragment
        // that rb_taxi_1 put in place.
        assertTrue(trip.findFragmentById(R.id.fl_trip) instanceof DropByFragment);
    }
}
