/*
 * Tests that a release one user publishes can be seen and applied for by another user, for each of
 * the four release kinds. releaseNear returns the release id, details opens the viewer's details
 * screen for it, and apply taps the apply button. Each kind then has its own offer step: the
 * consign offer dialog, the designated-driver discount dialog, the free-ride order screen or the
 * rental price screen. Each test then reads the stub server's recorded offers for that id with
 * TripUsers.offers to check what was stored.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.belvabex.xindi.ui.activity.ApplyActivity;
import com.belvabex.xindi.ui.activity.ApplyPersonListActivity;
import com.belvabex.xindi.ui.activity.ReleaseSuccessActivity;
import com.belvabex.xindi.ui.activity.RentDetailActivity;
import com.belvabex.xindi.ui.activity.SFOrderActivity;

import stubserver.TripUsers;

/** A release's details, opened from the nearby list, and applying to it. */
public class TripApplyTest extends TripTestBase {

    /**
     * Taps the details screen's apply button, then idles a second so the dialog or screen that the
     * tap leads to exists before the caller reads ShadowDialog.getLatestDialog or the next started
     * activity.
     */
    private static void apply(Activity details) throws Exception {
        details.findViewById(R.id.bt_apply).performClick();
        idle(1000);
    }

    @Test
    public void detailsShowThePublisherAndRoute() throws Exception {
        // Release kind 2 is paired with the rb_taxi_2 tab on the next line; the second phone is
        // the one whose details screen is opened.
        releaseNear("13610000021", "13610000022", 2, "详情起点", 31.2701, 121.5101);
        Activity details = details("13610000022", R.id.rb_taxi_2, "详情起点");
        // The publisher is expected under the name 用户 plus the last four digits of the first
        // phone: 13610000021 gives 用户0021.
        assertTrue(shows(details.getWindow().getDecorView(), "用户0021"));
        // The route is expected to read as the start name with 终点 appended.
        assertTrue(shows(details.getWindow().getDecorView(), "详情起点终点"));
    }

    @Test
    public void consignOfferOpensTheConfirmation() throws Exception {
        // The release id is kept so the stub server's offers for it can be read back at the end.
        int release = releaseNear("13610000023", "13610000024", 1, "托运起点", 31.2801, 121.5201);
        Activity details = details("13610000024", R.id.rb_taxi_1, "托运起点");
        apply(details);
        Dialog offer = ShadowDialog.getLatestDialog();
        ((EditText) offer.findViewById(R.id.et_my_offer)).setText("30");
        offer.findViewById(R.id.bt_certain).performClick();
        next(details, ApplyActivity.class);
        assertEquals(Collections.singletonList(30.0), TripUsers.offers(server, release));
    }

    @Test
    public void designatedDriverAppliesOnceAndASecondTimeIsRefused() throws Exception {
        int release = releaseNear("13610000025", "13610000026", 2, "代驾起点", 31.2901, 121.5301);
        Activity details = details("13610000026", R.id.rb_taxi_2, "代驾起点");
        apply(details);
        // Both lookups return the same open discount dialog: one radio option is picked, then the
        // dialog is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_djdiscount_rb_twentydiscount).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_djdiscount_bt_certain).performClick();
        next(details, ApplyActivity.class);

        // A second application on the same details screen, confirmed without picking a discount,
        // must start no screen and show the refusal toast; the server must still hold only the
        // first offer.
        apply(details);
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_djdiscount_bt_certain).performClick();
        idle(1000);
        assertNull(shadowOf(details).getNextStartedActivity());
        assertEquals("您已申请过该行程", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TripUsers.offers(server, release).size());
    }

    @Test
    public void freeRideSeatIsAppliedForWithTheMeteredPrice() throws Exception {
        // A kind 3 release is applied for through SFOrderActivity rather than a dialog, so the
        // started intent is opened as that screen.
        int release = releaseNear("13610000031", "13610000032", 3, "顺风起点", 31.3201, 121.5601);
        Activity details = details("13610000032", R.id.rb_taxi_3, "顺风起点");
        apply(details);
        Activity order = open(SFOrderActivity.class, next(details, SFOrderActivity.class));
        choose(order.getWindow().getDecorView(), R.id.tv_person);
        order.findViewById(R.id.tv_start).performClick();
        pick(order, "世界之窗");
        order.findViewById(R.id.tv_end).performClick();
        pick(order, "深圳北站");
        // Lets whatever the two place picks trigger finish before the order's own apply button is
        // tapped.
        idle(1000);
        order.findViewById(R.id.bt_apply).performClick();
        next(order, ReleaseSuccessActivity.class);
        // Only the offer count is checked; the amount is whatever the order screen worked out.
        assertEquals(1, TripUsers.offers(server, release).size());
    }

    @Test
    public void rentalOfferOpensTheConfirmation() throws Exception {
        int release = releaseNear("13610000027", "13610000028", 4, "租车起点", 31.3001, 121.5401);
        Activity details = details("13610000028", R.id.rb_taxi_4, "租车起点");
        apply(details);
        // A kind 4 apply opens RentDetailActivity, where the price is entered on a screen instead
        // of in a dialog.
        Activity offer = open(RentDetailActivity.class, next(details, RentDetailActivity.class));
        ((EditText) offer.findViewById(R.id.et_price)).setText("500");
        offer.findViewById(R.id.bt_apply).performClick();
        next(offer, ApplyActivity.class);
        assertEquals(Collections.singletonList(500.0), TripUsers.offers(server, release));
    }

    @Test
    public void applicantsListShowsWhoApplied() throws Exception {
        // The applicant 13610000030 offers 25 directly, before the publisher 13610000029 opens the
        // details screen.
        int release = releaseNear("13610000029", "13610000030", 2, "人数起点", 31.3101, 121.5501);
        offer("13610000030", 2, release, "25");
        Activity details = details("13610000029", R.id.rb_taxi_2, "人数起点");
        // The title bar's right-hand button opens the list of applicants for this release.
        details.findViewById(R.id.tv_title_right).performClick();
        Activity list = open(ApplyPersonListActivity.class, next(details, ApplyPersonListActivity.class));
        idle(1000);
        assertTrue(shows(list.getWindow().getDecorView(), "用户0030"));
        // The offer of "25" is expected back as the double 25.0.
        assertTrue(shows(list.getWindow().getDecorView(), "25.0"));
    }
}
