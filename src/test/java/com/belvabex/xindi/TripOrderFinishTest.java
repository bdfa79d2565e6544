/*
 * Runs one order of each of the four kinds, each paid from the balance, through to completion.
 * Users are readied by users(); as() switches the shared sign-in state, and api() calls the
 * backend as whichever user is current. So every as() picks the actor of the steps after it,
 * whether UI or API. Each order is published and applied for through the API, driven through the
 * screens, paid from the balance and checked against TestWallet balances. Then both sides rate it,
 * and ratedAndEarned checks the rated user's evaluations and the manager's commission.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.belvabex.xindi.ui.activity.FreeRideOrderStartBeginActivity;
import com.belvabex.xindi.ui.activity.GPSGuideActivity;
import com.belvabex.xindi.ui.activity.MyBeginActivity;
import com.belvabex.xindi.ui.activity.MyDJDetailActivity;
import com.belvabex.xindi.ui.activity.MyFinishActivity;
import com.belvabex.xindi.ui.activity.MyOrderActivity;
import com.belvabex.xindi.ui.activity.TMIncomeByUserActivity;
import com.belvabex.xindi.ui.activity.TMIncomeDetailActivity;
import com.google.gson.JsonElement;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.TestWallet;

/** Orders of each kind paid from a balance, run to their end: completed trips for both, comments, the manager's income. */
public class TripOrderFinishTest extends TripOrderBase {

    /** The words reach the rated user's evaluations with the four stars given; the payer's manager sees the commission, and the bill behind it. */
    void ratedAndEarned(String ratedUser, String words, String manager, String payer, String commission) throws Exception {
        // Run under whichever session is current; it asks for the rated user's evaluations by that
        // user's Fuid.
        String rated = api("User/GetEvaluate", "OtherId", fuid(ratedUser)).toString();
        // Matches the raw JSON text, so Context must be directly followed by Star; the 4 comes
        // from comment() tapping the star view's child at index 3.
        assertTrue(rated, rated.contains("\"Context\":\"" + words + "\",\"Star\":4"));
        // The income screen belongs to the manager, so the manager's session must be in place
        // before it opens.
        as(manager);
        TMIncomeDetailActivity income = open(TMIncomeDetailActivity.class, null);
        RecyclerView rv = (RecyclerView) income.findViewById(R.id.act_tm_incomedetail_rl);
        // Only one payer is invited per test, so the income list must settle at exactly one row.
        waitFor(() -> rv.getChildCount() == 1);
        // shown() ends each text with a newline; payer 13620000002 with commission 3.0 must read
        // 用户0002, newline, 3.0, newline.
        assertEquals("用户" + payer.substring(7) + "\n" + commission + "\n", shown(rv.getChildAt(0)));
        rv.getChildAt(0).findViewById(R.id.item_tm_incomedetail_ll_root).performClick();
        TMIncomeByUserActivity bills = opened(income, TMIncomeByUserActivity.class);
        // The bills screen opened from the row must list a 推广收益 entry.
        waitFor(() -> shown(bills.findViewById(R.id.act_tmincome_byuser_rl)).contains("推广收益"));
    }

    /** The user rates the order (four stars) from the row of completed trips. */
    void rateFromCompleted(String user, boolean releasesTab, Class<? extends Activity> screen, int id, String label, String words) throws Exception {
        // The session is switched before the list opens, because openRow loads the list as the
        // current user.
        as(user);
        comment(openRow(MyFinishActivity.class, releasesTab, R.id.rl, screen), id, label, words);
    }

    /** The route every order here takes; returns the release's id. */
    static int publish(String path, Object... fields) throws Exception {
        // Sixteen key-value entries that every order here shares; the caller's fields are appended
        // after them, so SeatNum 3 makes eighteen.
        Object[] route = {"StartLong", 114.05, "StartLat", 22.54, "StartAddress", "福田区会展中心", "EndLong", 114.12, "EndLat", 22.55,
                "EndAddress", "罗湖区东门", "StartTime", "2030-01-01 09:00:00", "Remarks", ""};
        // copyOf pads with nulls to the full length, and the arraycopy then fills the padding with
        // the caller's fields.
        Object[] kv = Arrays.copyOf(route, route.length + fields.length);
        System.arraycopy(fields, 0, kv, route.length, fields.length);
        JsonElement id = api(path, kv);
        // Some publish calls answer with an object holding ReleaseId, others with the bare id;
        // both are read as an int.
        return id.isJsonObject() ? id.getAsJsonObject().get("ReleaseId").getAsInt() : id.getAsInt();
    }

    /** Taps the button of the only row of a list on the screen once it reads the label; returns the list's adapter of that moment. */
    static RecyclerView.Adapter<?> tapRow(Activity a, int buttonId, String label) throws Exception {
        // Waits for a single row whose button shows the label. The adapter is captured before the
        // tap so the caller can wait for it to be replaced, which happens when the list reloads.
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getChildCount() == 1 && label.equals(((TextView) rv.getChildAt(0).findViewById(buttonId)).getText().toString()));
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        rv.getChildAt(0).findViewById(buttonId).performClick();
        idle(100);
        return adapter;
    }

    @Test
    public void designatedDriverPaidFromBalanceEndsInBothCompletedListsWithCommentsAndIncome() throws Exception {
        // Only the owner gets a balance; the manager invites the owner, so the owner's payments
        // earn the manager's commission.
        String manager = "13620000001", owner = "13620000002", driver = "13620000003";
        users(manager, owner, 200, driver);
        as(owner);
        int release = publish("Order/TheDrivinPublish");
        as(driver);
        // The driver offers 60 through the API, and the owner then picks that offer on the order
        // screen.
        api("Order/TheDrivin", "ReleaseId", release, "OfferPrice", 60);
        as(owner);
        // The owner's order is found under the releases tab; the driver's, on the next lines, is
        // on the first tab.
        MyOrderActivity order = openRow(MyBeginActivity.class, true, R.id.rel_big, MyOrderActivity.class);
        tap(order, R.id.bt_choose, "选择报价");
        // After the offer is chosen the same button must change to 接驾中 before the driver reports
        // arrival.
        waitFor(() -> "接驾中".equals(text(order, R.id.bt_choose)));
        as(driver);
        tap(openRow(MyBeginActivity.class, false, R.id.rel_big, MyDJDetailActivity.class), R.id.bt_choose, "已到达");
        as(owner);
        // back on the order screen that waited for the driver
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(order);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(order);
        payFromBalance(order, R.id.bt_choose, "预付款");
        // 200 minus the 60 offer leaves 140.
        assertEquals(140, TestWallet.balance(server, owner), 0.001);
        as(driver);
        MyDJDetailActivity serve = openRow(MyBeginActivity.class, false, R.id.rel_big, MyDJDetailActivity.class);
        tap(serve, R.id.bt_choose, "服务完成");
        waitFor(() -> "等待对方确认".equals(text(serve, R.id.bt_choose)));
        // The driver, given no balance by users(), must hold the 60 once the service is marked
        // done.
        assertEquals(60, TestWallet.balance(server, driver), 0.001);
        as(owner);
        comment(openRow(MyBeginActivity.class, true, R.id.rel_big, MyOrderActivity.class), R.id.bt_choose, "马上评价", "司机准时,开车很稳");
        MyOrderActivity done = openRow(MyFinishActivity.class, true, R.id.rl, MyOrderActivity.class);
        waitFor(() -> "订单已完成".equals(text(done, R.id.bt_choose)));
        rateFromCompleted(driver, false, MyDJDetailActivity.class, R.id.bt_choose, "立即评价", "车主守时");
        // The commission is one twentieth of the 60 paid: 3.0.
        ratedAndEarned(driver, "司机准时,开车很稳", manager, owner, "3.0");
    }

    @Test
    public void rentalPaidFromBalanceEndsInBothCompletedListsWithCommentsAndIncome() throws Exception {
        String manager = "13620000011", renter = "13620000012", carOwner = "13620000013";
        users(manager, renter, 200, carOwner);
        as(renter);
        int release = publish("Order/FastCart");
        as(carOwner);
        // The car owner applies with a start fee of 100, which is the amount the renter later
        // pays.
        api("Order/FastCartApply", "ReleaseId", release, "Distance", 7.5, "CheapPrice", 1, "Start_fee", 100);
        as(renter);
        tap(openRow(MyBeginActivity.class, true, R.id.rel_big, MyOrderActivity.class), R.id.bt_choose, "选择报价");
        as(carOwner);
        MyDJDetailActivity trip = openRow(MyBeginActivity.class, false, R.id.rel_big, MyDJDetailActivity.class);
        // The same button is tapped twice, once it reads 出发 and then once it reads 行程结束; tap waits
        // for each label in turn.
        tap(trip, R.id.bt_choose, "出发");
        tap(trip, R.id.bt_choose, "行程结束");
        as(renter);
        // On this screen the pay button is bt_cancel, labelled 去支付.
        payFromBalance(openRow(MyBeginActivity.class, true, R.id.rel_big, MyOrderActivity.class), R.id.bt_cancel, "去支付");
        // 200 minus 100 leaves the renter 100, and the car owner receives that 100.
        assertEquals(100, TestWallet.balance(server, renter), 0.001);
        assertEquals(100, TestWallet.balance(server, carOwner), 0.001);
        rateFromCompleted(renter, true, MyOrderActivity.class, R.id.bt_cancel, "立即评价", "车很干净");
        rateFromCompleted(carOwner, false, MyDJDetailActivity.class, R.id.bt_choose, "立即评价", "按时还车");
        // The renter is the one rated, with the car owner's words; the commission is 5.0 of the
        // 100 paid.
        ratedAndEarned(renter, "按时还车", manager, renter, "5.0");
    }

    @Test
    public void freeRidePaidFromBalanceEndsInBothCompletedListsWithCommentsAndIncome() throws Exception {
        String manager = "13620000021", passenger = "13620000022", carOwner = "13620000023";
        users(manager, passenger, 200, carOwner);
        as(carOwner);
        int release = publish("Order/FreeRideAdd", "SeatNum", 3);
        as(passenger);
        // The application id returned here is what the car owner accepts in the FreeRideOrder
        // call.
        int apply = api("Order/FreeRideApply", "ReleaseId", release, "StartLong", 114.05, "StartLat", 22.54, "StartAddress", "福田区会展中心",
                "EndCartLong", 114.12, "EndCartLat", 22.55, "EndCartAddress", "罗湖区东门", "Distance", 10, "PeopleNum", 1).getAsInt();
        as(carOwner);
        api("Order/FreeRideOrder", "ApplyId", apply);
        FreeRideOrderStartBeginActivity drive = openRow(MyBeginActivity.class, true, R.id.rel_big, FreeRideOrderStartBeginActivity.class);
        tapRow(drive, R.id.bt_choose, "确认上车");
        tapRow(drive, R.id.bt_choose, "开始行程");
        // Starting the trip asks for confirmation in a dialog; confirming it starts
        // GPSGuideActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        started(drive, GPSGuideActivity.class);
        // The order list is reopened for the delivery step after the guide screen has been
        // started.
        FreeRideOrderStartBeginActivity deliver = openRow(MyBeginActivity.class, true, R.id.rel_big, FreeRideOrderStartBeginActivity.class);
        RecyclerView.Adapter<?> delivering = tapRow(deliver, R.id.bt_choose, "确认送达");
        // the distance is measured from a new position fix before the delivery is sent; the list reloads on its answer
        waitFor(() -> ((RecyclerView) deliver.findViewById(R.id.recyclerView)).getAdapter() != delivering);
        as(passenger);
        payFromBalance(openRow(MyBeginActivity.class, false, R.id.rel_big, MyOrderActivity.class), R.id.bt_choose, "去支付");
        // The passenger paid 10.8, leaving 189.2 of 200.
        assertEquals(189.2, TestWallet.balance(server, passenger), 0.001);
        rateFromCompleted(passenger, false, MyOrderActivity.class, R.id.bt_choose, "马上评价", "车主开车很稳");
        as(carOwner);
        FreeRideOrderStartBeginActivity done = openRow(MyFinishActivity.class, true, R.id.rl, FreeRideOrderStartBeginActivity.class);
        tapRow(done, R.id.bt_choose, "马上评价");
        // tapRow has already tapped the comment button, so comment() gets a null label and goes
        // straight to the comment screen.
        comment(done, R.id.bt_choose, null, "乘客准时");
        // The commission is 0.54, one twentieth of the 10.8 paid.
        ratedAndEarned(carOwner, "车主开车很稳", manager, passenger, "0.54");
    }

    @Test
    public void consignPaidFromBalanceEndsInBothCompletedListsWithCommentsAndIncome() throws Exception {
        String manager = "13620000031", shipper = "13620000032", carrier = "13620000033";
        users(manager, shipper, 200, carrier);
        as(shipper);
        int release = publish("Order/ConsignRelease", "OrderName", "文件袋", "TripMode", 1);
        as(carrier);
        // The carrier offers 30, which the shipper prepays after choosing the offer.
        api("Order/OrderApply", "ReleaseId", release, "OfferPrice", 30);
        as(shipper);
        MyOrderActivity order = openRow(MyBeginActivity.class, true, R.id.rel_big, MyOrderActivity.class);
        tap(order, R.id.bt_choose, "选择报价");
        payFromBalance(order, R.id.bt_choose, "预付款");
        // 200 minus 30 leaves 170.
        assertEquals(170, TestWallet.balance(server, shipper), 0.001);
        as(carrier);
        MyDJDetailActivity carry = openRow(MyBeginActivity.class, false, R.id.rel_big, MyDJDetailActivity.class);
        tap(carry, R.id.bt_choose, "确认取货");
        tap(carry, R.id.bt_choose, "确认送达");
        as(shipper);
        MyOrderActivity received = openRow(MyBeginActivity.class, true, R.id.rel_big, MyOrderActivity.class);
        tap(received, R.id.bt_choose, "确认收货");
        // The carrier's 30 is checked only once confirming receipt has turned the button to 马上评价.
        waitFor(() -> "马上评价".equals(text(received, R.id.bt_choose)));
        assertEquals(30, TestWallet.balance(server, carrier), 0.001);
        rateFromCompleted(shipper, true, MyOrderActivity.class, R.id.bt_choose, "马上评价", "包裹完好");
        rateFromCompleted(carrier, false, MyDJDetailActivity.class, R.id.bt_choose, "立即评价", "托运人好沟通");
        // The commission is 1.5, one twentieth of the 30 paid.
        ratedAndEarned(carrier, "包裹完好", manager, shipper, "1.5");
    }
}
