/*
 * Drives the wallet screens against the stub server. Each test registers a fresh user through
 * mine(), with the server rows it needs set beforehand, opens the wallet from the Mine tab and
 * follows taps into the screen under test. Checks such as a stored pay password or an unchanged
 * balance read what the server kept, through PersonalRows and TestWallet, not what the app shows.
 * Screens load over the network and update on the main looper, so most checks sit inside waitFor
 * instead of asserting at once.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import com.belvabex.xindi.ui.activity.personal.wallet.GetCheckCodeActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.MoneyDetailActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.MyCouponActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.PersonalWalletActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.SettingPayPswActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.UpdatePayPswActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.WalletProblemActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.recharge.PayOrderActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.recharge.RechargeActivity;
import com.belvabex.xindi.util.EncoderData;

import stubserver.PersonalRows;
import stubserver.TestWallet;

/** Mine → wallet: balance, money detail, recharge and payment, coupons, pay password, FAQ. */
public class PersonalWalletTest extends PersonalTestBase {

    /**
     * Opens the wallet for a new user whose server rows are seeded with the given key/value pairs;
     * rl_2 is the Mine tab's row that starts PersonalWalletActivity.
     */
    private PersonalWalletActivity wallet(Object... state) throws Exception {
        // go already idles 300 ms after opening; the second idle gives the wallet's own requests
        // more time to return before the caller looks at it.
        PersonalWalletActivity w = go(mine(state), R.id.rl_2, PersonalWalletActivity.class);
        idle(300);
        return w;
    }

    /**
     * Counts rows through the adapter, not child views, so rows that are not laid out on screen
     * still count.
     */
    private static int rows(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    @Test
    public void walletShowsTheBalanceAndTheButtonsOfACertifiedUser() throws Exception {
        // Balance 88.5 is seeded before sign-in, so the wallet's first load already sees it.
        PersonalWalletActivity w = wallet("IsRname", 4, "UserBalance", 88.5);
        // The balance text ends with a space and the number, so matching " 88.5" checks the value
        // without depending on the label before it.
        waitFor("the balance shows", () -> text(w, R.id.txt_perosnal_wallet_balance).endsWith(" 88.5"));
        assertEquals(View.VISIBLE, w.findViewById(R.id.btn_personal_wallet_recharge).getVisibility());
        assertEquals(View.GONE, w.findViewById(R.id.btn_personal_wallet_authenticate).getVisibility());
    }

    @Test
    public void moneyDetailListsMyBills() throws Exception {
        PersonalWalletActivity w = wallet("IsRname", 4);
        // The two bills are added after the wallet opens but before the detail screen starts, so
        // only the detail screen's own request can pick them up.
        PersonalRows.bill(server, phone, 2, -20, "提现");
        PersonalRows.bill(server, phone, 1, 5, "余额兑换");
        MoneyDetailActivity d = go(w, R.id.tv_title_right, MoneyDetailActivity.class);
        // Two bills exist on the server, but exactly one row is expected, so the list must keep
        // one kind of bill out.
        waitFor("the money bill shows, not the coin one", () -> rows(d.findViewById(R.id.recyclerView)) == 1);
    }

    @Test
    public void rechargeOpensThePaymentOfItsOrder() throws Exception {
        PersonalWalletActivity w = wallet("IsRname", 4);
        RechargeActivity r = go(w, R.id.btn_personal_wallet_recharge, RechargeActivity.class);
        type(r, R.id.edit_personal_recharge_money, "50");
        PayOrderActivity p = go(r, R.id.btn_personal_recharge_sure, PayOrderActivity.class);
        // PayOrderActivity learns it is paying a recharge, not another order, from this boolean
        // extra.
        assertTrue(p.getIntent().getBooleanExtra("isRecharge", false));
        waitFor("the order's amount shows", () -> text(p, R.id.txt_personal_pay_amount).contains("50"));
    }

    @Test
    public void aRechargeAmountThatIsNoNumberIsAskedForAgain() throws Exception {
        RechargeActivity r = go(wallet("IsRname", 4), R.id.btn_personal_wallet_recharge, RechargeActivity.class);
        // A lone "." passes as typed text but is no amount, so the screen must reject it with a
        // toast and stay open.
        type(r, R.id.edit_personal_recharge_money, ".");
        click(r, R.id.btn_personal_recharge_sure);
        assertEquals("请输入充值金额", toast());
        assertFalse(r.isFinishing());
    }

    @Test
    public void aRefusedPaymentLeavesTheBalanceUnchanged() throws Exception {
        PersonalWalletActivity w = wallet("IsRname", 4);
        // The balance is set to 12 after sign-in, so the later check against 12 shows that the
        // failed payment did not change it.
        TestWallet.giveBalance(server, phone, 12);
        RechargeActivity r = go(w, R.id.btn_personal_wallet_recharge, RechargeActivity.class);
        type(r, R.id.edit_personal_recharge_money, "50");
        PayOrderActivity p = go(r, R.id.btn_personal_recharge_sure, PayOrderActivity.class);
        waitFor("the order loads", () -> text(p, R.id.txt_personal_pay_amount).contains("50"));
        // The Alipay option is picked before confirming; the stub server answers this payment with
        // a refusal.
        click(p, R.id.root_pay_alipay);
        click(p, R.id.btn_pay_sure);
        waitFor("the payment is refused", () -> "支付失败".equals(toast()));
        assertFalse(p.isFinishing());
        // The balance is compared as a double with a 0.001 tolerance, so rounding in how the
        // server stores it does not fail the test.
        assertEquals(12, TestWallet.balance(server, phone), 0.001);
    }

    @Test
    public void couponsListMine() throws Exception {
        MyCouponActivity c = go(wallet("IsRname", 4), R.id.btn_personal_wallet_coupon, MyCouponActivity.class);
        // The expected count comes from the server's coupon rows for this phone, so the test does
        // not depend on how many coupons a new user is given.
        waitFor("the new user's coupon shows", () -> rows(c.findViewById(R.id.act_coupon_rl)) == PersonalRows.count(server, phone, "coupons"));
        // Without this, an empty coupon table would pass the line above with zero rows.
        assertTrue(rows(c.findViewById(R.id.act_coupon_rl)) > 0);
    }

    @Test
    public void setPayPassword() throws Exception {
        PersonalWalletActivity w = wallet("IsRname", 4);
        // Wait for this row because it only becomes visible once the wallet has learned from the
        // server that no pay password is set.
        waitFor("the row offers to set one", () -> w.findViewById(R.id.root_personal_wallet_setting_pay_psw).getVisibility() == View.VISIBLE);
        SettingPayPswActivity s = go(w, R.id.root_personal_wallet_setting_pay_psw, SettingPayPswActivity.class);
        type(s, R.id.edit_wallet_pay_psw, "123456");
        // No confirm button is tapped; the test expects the password to be stored once the second
        // field matches the first.
        type(s, R.id.edit_wallet_pay_psw_check, "123456");
        // The comparison ignores case because EncoderByMd5 and the stored hash may differ in
        // letter case, as RulesTest shows by lower-casing EncoderByMd5 to match EncodeString.
        waitFor("the pay password is stored", () -> field("PayPwd").equalsIgnoreCase(EncoderData.EncoderByMd5("123456")));
    }

    @Test
    public void changePayPassword() throws Exception {
        // Seeding PayPwd makes the same row offer a change instead of a first setting.
        PersonalWalletActivity w = wallet("IsRname", 4, "PayPwd", EncoderData.EncoderByMd5("123456"));
        waitFor("the row offers to change it", () -> text(w, R.id.txt_perosnal_wallet_pay_psw).equals(w.getString(R.string.update_pay_psw)));
        UpdatePayPswActivity u = go(w, R.id.root_personal_wallet_setting_pay_psw, UpdatePayPswActivity.class);
        type(u, R.id.edit_wallet_pay_psw_origin, "123456");
        type(u, R.id.edit_wallet_pay_psw_new, "246810");
        type(u, R.id.edit_wallet_pay_psw_new_check, "246810");
        waitFor("the new pay password is stored", () -> field("PayPwd").equalsIgnoreCase(EncoderData.EncoderByMd5("246810")));
    }

    @Test
    public void recoverPayPasswordWithAnSmsCode() throws Exception {
        PersonalWalletActivity w = wallet("IsRname", 4, "PayPwd", EncoderData.EncoderByMd5("123456"));
        waitFor("the recover row shows", () -> w.findViewById(R.id.root_personal_wallet_find_pay_psw).getVisibility() == View.VISIBLE);
        GetCheckCodeActivity g = go(w, R.id.root_personal_wallet_find_pay_psw, GetCheckCodeActivity.class);
        type(g, R.id.edit_code_phone, phone);
        click(g, R.id.timebutton_get_check_code);
        // A code being stored is not enough: the log line must also show this number and SendType
        // 2, the kind of code this screen asks for.
        waitFor("a code is sent", () -> smsCode(phone) != null && serverLog().contains("SMS code for " + phone + " (SendType 2)"));
        type(g, R.id.edit_check_code, smsCode(phone));
        // No idle follows the tap because nextOf only reads the started intents; the code check
        // runs before the next screen opens.
        g.findViewById(R.id.btn_code_sure).performClick();
        Intent i = nextOf(g, SettingPayPswActivity.class);
        // pay_psw tells SettingPayPswActivity it was reached through the SMS-code path; 0 is
        // returned if the extra is missing.
        assertEquals(2, i.getIntExtra("pay_psw", 0));
        SettingPayPswActivity s = open(SettingPayPswActivity.class, i);
        type(s, R.id.edit_wallet_pay_psw, "135790");
        type(s, R.id.edit_wallet_pay_psw_check, "135790");
        waitFor("the new pay password is stored", () -> field("PayPwd").equalsIgnoreCase(EncoderData.EncoderByMd5("135790")));
    }

    @Test
    public void walletFaq() throws Exception {
        // The FAQ needs no user state, so wallet() is called with no pairs and a list of four
        // questions is expected.
        WalletProblemActivity p = go(wallet(), R.id.txt_personal_wallet_problem, WalletProblemActivity.class);
        waitFor("the questions show", () -> rows(p.findViewById(R.id.recyclerView)) == 4);
    }
}
