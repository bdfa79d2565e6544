package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvabex.xindi.ui.activity.MyBeginActivity;
import com.belvabex.xindi.ui.activity.MyDJDetailActivity;
import com.belvabex.xindi.ui.activity.MyFinishActivity;
import com.belvabex.xindi.ui.activity.MyOrderActivity;
import com.belvabex.xindi.ui.activity.TMIncomeByUserActivity;
import com.belvabex.xindi.ui.activity.TMIncomeDetailActivity;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import stubserver.TestWallet;

/** Orders of each kind paid from a balance, run to their end: completed trips for both, comments, the manager's income. */
public class TripOrderFinishTest extends TripOrderBase {

    /** The manager's income screen lists the invited payer with the commission; the payer's row lists the bill behind it. */
    static void managerSeesIncome(String payer, String commission) throws Exception {
        TMIncomeDetailActivity income = open(TMIncomeDetailActivity.class, null);
        RecyclerView rv = (RecyclerView) income.findViewById(R.id.act_tm_incomedetail_rl);
        waitFor(() -> rv.getChildCount() == 1);
        assertEquals("用户" + payer.substring(7) + "\n" + commission + "\n", shown(rv.getChildAt(0)));
        rv.getChildAt(0).findViewById(R.id.item_tm_incomedetail_ll_root).performClick();
        TMIncomeByUserActivity bills = opened(income, TMIncomeByUserActivity.class);
        waitFor(() -> shown(bills.findViewById(R.id.act_tmincome_byuser_rl)).contains("推广收益"));
    }

    @Test
    public void designatedDriverPaidFromBalanceEndsInBothCompletedListsWithCommentsAndIncome() throws Exception {
        String manager = "13620000001", owner = "13620000002", driver = "13620000003";
        users(manager, owner, 200, driver);
        as(owner);
        int release = api("Order/TheDrivinPublish", "StartLong", 114.05, "StartLat", 22.54, "StartAddress", "福田区会展中心", "EndLong", 114.12,
                "EndLat", 22.55, "EndAddress", "罗湖区东门", "StartTime", "2030-01-01 09:00:00", "Remarks", "").getAsJsonObject().get("ReleaseId").getAsInt();
        as(driver);
        api("Order/TheDrivin", "ReleaseId", release, "OfferPrice", 60);
        as(owner);
        tap(openRow(MyBeginActivity.class, true, R.id.rel_big, MyOrderActivity.class), R.id.bt_choose, "选择报价");
        as(driver);
        MyDJDetailActivity arrive = openRow(MyBeginActivity.class, false, R.id.rel_big, MyDJDetailActivity.class);
        tap(arrive, R.id.bt_choose, "已到达");
        as(owner);
        payFromBalance(openRow(MyBeginActivity.class, true, R.id.rel_big, MyOrderActivity.class), R.id.bt_choose, "预付款");
        assertEquals(140, TestWallet.balance(server, owner), 0.001);
        as(driver);
        MyDJDetailActivity serve = openRow(MyBeginActivity.class, false, R.id.rel_big, MyDJDetailActivity.class);
        tap(serve, R.id.bt_choose, "服务完成");
        waitFor(() -> "等待对方确认".equals(text(serve, R.id.bt_choose)));
        assertEquals(60, TestWallet.balance(server, driver), 0.001);
        as(owner);
        comment(openRow(MyBeginActivity.class, true, R.id.rel_big, MyOrderActivity.class), R.id.bt_choose, "马上评价", "司机准时,开车很稳");
        MyOrderActivity done = openRow(MyFinishActivity.class, true, R.id.rl, MyOrderActivity.class);
        waitFor(() -> "订单已完成".equals(text(done, R.id.bt_choose)));
        as(driver);
        comment(openRow(MyFinishActivity.class, false, R.id.rl, MyDJDetailActivity.class), R.id.bt_choose, "立即评价", "车主守时");
        assertTrue(api("User/GetEvaluate", "OtherId", fuid(driver)).toString().contains("司机准时,开车很稳"));
        as(manager);
        managerSeesIncome(owner, "3.0");
    }
}
