/*
 * Covers withdrawal from the wallet: a user with a seeded real name, pay password and balance of
 * 100.0 reaches WithdrawActivity through a controller, so a test can send it to the background
 * while a card screen covers it and bring it back with away and back. Cards are added straight
 * through the app's HttpUtils with a signed request, and results from the card list and bank
 * chooser are handed back by hand with receiveResult. The balance and the withdrawal and card rows
 * are then read from the stub server to check what each flow left behind.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import com.belvabex.xindi.ui.activity.WithdrawHelpDetailActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.InputPayPswActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.PersonalWalletActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.withdraw.AddBankActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.withdraw.BankListActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.withdraw.ChooseBankActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.withdraw.WithdrawActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.withdraw.WithdrawHelpActivity;
import com.belvabex.xindi.util.EncoderData;

import stubserver.PersonalRows;
import stubserver.TestWallet;

/** Wallet → withdraw: the default card, bank cards, withdrawal with the pay password, help. */
public class PersonalWithdrawTest extends PersonalTestBase {

    /**
     * CARD_1 ends in 3446 and CARD_2 in 4560; the screens show a card by bank name and these last
     * four digits, so tests match on them.
     */
    private static final String CARD_1 = "6222020200112233446", CARD_2 = "6217000000001234560";

    /** A user whose real name is approved and who has a pay password, on the withdraw screen. */
    private ActivityController<WithdrawActivity> withdraw(String... cards) throws Exception {
        // The user is seeded with a real name, a pay password whose MD5 hash stands for "123456",
        // and a balance of 100.0, so withdrawal can go ahead without setup screens.
        PersonalWalletActivity w = go(mine("IsRname", 4, "RealName", "王芳", "PayPwd", EncoderData.EncoderByMd5("123456"), "UserBalance", 100.0),
                R.id.rl_2, PersonalWalletActivity.class);
        // Cards are added in the order given, through HTTP and not through screens, before the
        // withdraw screen opens and loads the card list.
        for (String card : cards) addCard(w, card);
        // Waiting for " 100.0" confirms the seeded balance reached the wallet before the withdraw
        // screen is started from it.
        waitFor("the wallet loads", () -> text(w, R.id.txt_perosnal_wallet_balance).endsWith(" 100.0"));
        // goBack returns the controller so tests can later pause and resume the withdraw screen
        // with away and back.
        return goBack(w, R.id.btn_personal_wallet_withdraw, WithdrawActivity.class);
    }

    /** A card added earlier, through the app's own HttpUtils as the add-card screen sends it. */
    private static void addCard(PersonalWalletActivity w, String code) throws Exception {
        // signed fills Fuid and Fsbm from the signed-in user and adds Sgin, so the server accepts
        // this as the app's own request.
        assertTrue(MyApplication.httpUtils.addBank(signed("BankTypeId", "1", "BankHolder", "王芳", "BankCode", code, "IsDefault", "0"))
                .execute().body().isSuccess());
    }

    private static String bank(ActivityController<WithdrawActivity> c) {
        // The default-bank text is both what the user sees and what the tests compare, for example
        // "中国工商银行尾号3446" for CARD_1.
        return text(c.get(), R.id.txt_personal_withdraw_default_bank);
    }

    /** Taps the card row: the card list opens for a result. */
    private static ShadowActivity.IntentForResult bankList(ActivityController<WithdrawActivity> c) throws InterruptedException {
        // The withdraw screen is paused and stopped first, as if the card list covered it, so that
        // a later back() runs its restart and resume.
        away(c);
        c.get().findViewById(R.id.txt_personal_withdraw_default_bank).performClick();
        idle(100);
        // The list is checked as started for a result, because its choice must return to this
        // screen through receiveResult.
        return startedForResult(c.get(), BankListActivity.class.getName());
    }

    @Test
    public void withdrawToTheDefaultCardWithThePayPassword() throws Exception {
        ActivityController<WithdrawActivity> c = withdraw(CARD_1);
        waitFor("the default card shows", () -> bank(c).equals("中国工商银行尾号3446"));
        type(c.get(), R.id.edit_personal_withdraw_money, "30");
        InputPayPswActivity p = go(c.get(), R.id.btn_personal_withdraw_sure, InputPayPswActivity.class);
        type(p, R.id.edit_wallet_pay_psw, "123456");
        // 100.0 seeded minus the 30 typed leaves 70; the check reads the server balance, not the
        // screen.
        waitFor("the balance goes down", () -> TestWallet.balance(server, phone) == 70);
        // Exactly one withdrawal row must exist, so a repeated submit would fail the test.
        assertEquals(1, PersonalRows.count(server, phone, "withdrawals"));
    }

    @Test
    public void aWithdrawAmountThatIsNoNumberIsAskedForAgain() throws Exception {
        ActivityController<WithdrawActivity> c = withdraw(CARD_1);
        waitFor("the default card shows", () -> bank(c).equals("中国工商银行尾号3446"));
        type(c.get(), R.id.edit_personal_withdraw_money, ".");
        click(c.get(), R.id.btn_personal_withdraw_sure);
        assertEquals("请输入提现金额", toast());
        // The balance stays at the seeded 100, so the rejected amount never reached the server.
        assertEquals(100, TestWallet.balance(server, phone), 0.001);
    }

    @Test
    public void aFirstCardIsOfferedAtOnce() throws Exception {
        ActivityController<WithdrawActivity> c = withdraw();
        // With no card the row shows the add_bank_please text instead of a card, and tapping it
        // opens the add-card screen directly.
        waitFor("no card yet", () -> bank(c).equals(c.get().getString(R.string.add_bank_please)));
        away(c);
        AddBankActivity add = go(c.get(), R.id.txt_personal_withdraw_default_bank, AddBankActivity.class);
        add.findViewById(R.id.txt_personal_bank_choose).performClick();
        ShadowActivity.IntentForResult choose = startedForResult(add, ChooseBankActivity.class.getName());
        ChooseBankActivity ch = open(ChooseBankActivity.class, choose.intent);
        idle(300);
        tapRow(ch.findViewById(R.id.recyclerView), "中国建设银行");
        // The chooser's result code and intent are passed to the add-card screen by hand, since
        // the test started the chooser itself.
        shadowOf(add).receiveResult(choose.intent, shadowOf(ch).getResultCode(), shadowOf(ch).getResultIntent());
        type(add, R.id.edit_personal_bank_name, "王芳");
        type(add, R.id.edit_personal_bank_number, CARD_2);
        type(add, R.id.edit_personal_bank_check_number, CARD_2);
        click(add, R.id.btn_add_bank_sure);
        // The add-card screen finishing is taken as the server accepting the new card.
        waitFor("the card is added", add::isFinishing);
        // Resuming the withdraw screen makes it fetch the card list again, which is how the new
        // card reaches it.
        back(c);
        waitFor("the new card is offered", () -> bank(c).equals("中国建设银行尾号4560"));
    }

    @Test
    public void pickAnotherCardFromTheList() throws Exception {
        ActivityController<WithdrawActivity> c = withdraw(CARD_1, CARD_2);
        waitFor("the default card shows", () -> bank(c).endsWith("3446"));
        ShadowActivity.IntentForResult list = bankList(c);
        BankListActivity l = open(BankListActivity.class, list.intent);
        // The row is found by the last four digits of CARD_2, so its bank name does not matter.
        tapRow(l.findViewById(R.id.swipeRecyclerview), "尾号4560");
        shadowOf(c.get()).receiveResult(list.intent, shadowOf(l).getResultCode(), shadowOf(l).getResultIntent());
        back(c);
        // Checked right after back() without waiting, so the pick must survive the resume and not
        // be replaced by a reloaded default.
        assertTrue("the picked card stays", bank(c).endsWith("4560"));
    }

    @Test
    public void afterDeletingTheDefaultCardTheNextOneIsOffered() throws Exception {
        ActivityController<WithdrawActivity> c = withdraw(CARD_1, CARD_2);
        waitFor("the default card shows", () -> bank(c).endsWith("3446"));
        ShadowActivity.IntentForResult list = bankList(c);
        BankListActivity l = open(BankListActivity.class, list.intent);
        // Wait for both rows so the list has loaded before the card is removed from under it.
        waitFor("both cards are listed", () -> ((RecyclerView) l.findViewById(R.id.swipeRecyclerview)).getAdapter().getItemCount() == 2);
        // the list's swipe menu sends this delete; its menu opens only under a finger
        assertTrue(MyApplication.httpUtils.deleteBank(signed("BankId", PersonalRows.bankId(server, CARD_1))).execute().body().isSuccess());
        // Finishing without setting a result hands the screen's default result code back, as
        // leaving the list with the back key would.
        l.finish();
        shadowOf(c.get()).receiveResult(list.intent, shadowOf(l).getResultCode(), shadowOf(l).getResultIntent());
        back(c);
        // After CARD_1 is deleted only CARD_2 remains, so its last digits 4560 must be offered.
        waitFor("the remaining card is offered", () -> bank(c).endsWith("4560"));
    }

    @Test
    public void withdrawHelp() throws Exception {
        // The help screen needs no cards, so withdraw() is called without any.
        ActivityController<WithdrawActivity> c = withdraw();
        WithdrawHelpActivity h = go(c.get(), R.id.iv_title_right, WithdrawHelpActivity.class);
        h.findViewById(R.id.ll2).performClick();
        Intent i = nextOf(h, WithdrawHelpDetailActivity.class);
        // ll2 is the second help entry, and the detail screen receives which entry through the
        // mark extra.
        assertEquals(2, i.getIntExtra("mark", 0));
        open(WithdrawHelpDetailActivity.class, i);
    }
}
