/*
 * Tests the screens under Mine → 我的行程, reached with journey(): rl_1 for my releases and rl_2 for
 * my offers. The data is set up through the API, as another device of the user would: publish()
 * and releaseNear() make releases, and offer() adds applications. Each test then finds its rows by
 * a start address unique to it. The checks cover revoking a release, an application opening its
 * order with the right ReleaseId, and changing and then revoking an offer, with stored prices read
 * through TripUsers.offers().
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.belvabex.xindi.ui.activity.ApplyListActivity;
import com.belvabex.xindi.ui.activity.MyOfferActivity;
import com.belvabex.xindi.ui.activity.MyOrderActivity;
import com.belvabex.xindi.ui.activity.MyReleaseListActivity;

import stubserver.TripUsers;

/** My releases, the applications to them, and my offers, from Mine → 我的行程. */
public class TripReleaseTest extends TripTestBase {

    @Test
    public void myReleaseIsListedAndRevoked() throws Exception {
        certifiedUser("13610000041");
        // session() gives {Fuid, Fsbm} from an API sign-in. OtId 2 is a designated-driver release,
        // and the start text is unique so that both releaseAt() and row() find only this release.
        publish(session("13610000041"), 2, "撤销起点", 31.3201, 121.5601);
        Activity list = journey("13610000041", R.id.rl_1, MyReleaseListActivity.class);
        // row() climbs from the visible text view to the RecyclerView's child. If no visible view
        // shows the text, find() gives null and the climb throws.
        View row = row(list.getWindow().getDecorView(), "撤销起点");
        assertTrue(shows(row, "撤销发布"));
        row.findViewById(R.id.bt_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_certain).performClick();
        idle(1500);
        // The row is looked up again rather than reused, because the list may have been redrawn
        // after revoking.
        assertTrue(shows(row(list.getWindow().getDecorView(), "撤销起点"), "已撤销"));
    }

    @Test
    public void applicationsToMyReleaseOpenTheOrder() throws Exception {
        // releaseNear() places the device 0.0001° from the start, so this release comes first in
        // lists sorted by distance.
        int release = releaseNear("13610000042", "13610000043", 1, "审核起点", 31.3301, 121.5701);
        offer("13610000043", 1, release, "35");
        Activity releases = journey("13610000042", R.id.rl_1, MyReleaseListActivity.class);
        row(releases.getWindow().getDecorView(), "审核起点").findViewById(R.id.rel_big).performClick();
        Activity applications = open(ApplyListActivity.class, next(releases, ApplyListActivity.class));
        idle(1500);
        row(applications.getWindow().getDecorView(), "用户0043").performClick();
        Intent order = next(applications, MyOrderActivity.class);
        // Both values are turned into strings, so the check passes whether the extra was stored as
        // an int or as a String.
        assertEquals("" + release, "" + order.getExtras().get("ReleaseId"));
    }

    @Test
    public void myOfferChangesPriceThenIsRevoked() throws Exception {
        int release = releaseNear("13610000044", "13610000045", 1, "报价起点", 31.3401, 121.5801);
        offer("13610000045", 1, release, "40");
        Activity offers = journey("13610000045", R.id.rl_2, MyOfferActivity.class);
        row(offers.getWindow().getDecorView(), "报价起点").findViewById(R.id.bt_edit).performClick();
        idle(200);
        // The idle above lets the price dialog that bt_edit opened become the latest dialog.
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.et_my_offer)).setText("45");
        price.findViewById(R.id.bt_certain).performClick();
        idle(1500);
        // A single 45.0 means editing replaced the one application's price rather than adding a
        // second application, since offers() gives one price for each application.
        assertEquals(Collections.singletonList(45.0), TripUsers.offers(server, release));
        assertTrue(shows(offers.getWindow().getDecorView(), "￥45.0"));

        row(offers.getWindow().getDecorView(), "报价起点").findViewById(R.id.bt_del).performClick();
        idle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_certain).performClick();
        idle(1500);
        assertTrue(shows(row(offers.getWindow().getDecorView(), "报价起点"), "已撤销"));
    }
}
