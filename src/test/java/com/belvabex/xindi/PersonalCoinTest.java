/*
 * Checks the coin screen under Mine: the balance label, an exchange of wallet balance into coins
 * confirmed by the pay password, and the rejection of an amount that is not a number. The wallet
 * is funded directly on the test server with TestWallet after the coin screen opens. Results are
 * read back from the account field and from the server's balance.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import com.belvabex.xindi.ui.activity.personal.usercoin.ExchangeActivity;
import com.belvabex.xindi.ui.activity.personal.usercoin.UserCoinActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.InputPayPswActivity;
import com.belvabex.xindi.util.EncoderData;

import stubserver.TestWallet;

/** Mine → coins: the coin balance and an exchange from the wallet balance. */
public class PersonalCoinTest extends PersonalTestBase {

    @Test
    public void showsMyCoins() throws Exception {
        UserCoinActivity c = go(mine("UserCoin", 36.0), R.id.rl_3, UserCoinActivity.class);
        waitFor("the coins show", () -> text(c, R.id.txt_perosnal_coin_balance).endsWith("36.0"));
    }

    @Test
    public void exchangeBalanceForCoinsWithThePayPassword() throws Exception {
        // PayPwd is seeded as the EncoderByMd5 form of 123456, so typing 123456 on the password
        // screen matches it.
        UserCoinActivity c = go(mine("PayPwd", EncoderData.EncoderByMd5("123456")), R.id.rl_3, UserCoinActivity.class);
        TestWallet.giveBalance(server, phone, 20);
        ExchangeActivity e = go(c, R.id.btn_personal_coin_exchange, ExchangeActivity.class);
        type(e, R.id.edit_personal_exchange_money, "15");
        InputPayPswActivity p = go(e, R.id.btn_personal_exchange_sure, InputPayPswActivity.class);
        // No confirm click follows: entering the password alone completes the exchange.
        type(p, R.id.edit_wallet_pay_psw, "123456");
        waitFor("the coins grow", () -> field("UserCoin").equals("15"));
        // 20 given minus 15 exchanged leaves 5, checked within a tolerance of 0.001.
        assertEquals(5, TestWallet.balance(server, phone), 0.001);
    }

    @Test
    public void anExchangeAmountThatIsNoNumberIsAskedForAgain() throws Exception {
        UserCoinActivity c = go(mine(), R.id.rl_3, UserCoinActivity.class);
        ExchangeActivity e = go(c, R.id.btn_personal_coin_exchange, ExchangeActivity.class);
        // A lone dot is not a number, so the exchange must stop on the 请输入提现金额 toast instead of
        // leaving the screen.
        type(e, R.id.edit_personal_exchange_money, ".");
        click(e, R.id.btn_personal_exchange_sure);
        assertEquals("请输入提现金额", toast());
        assertFalse(e.isFinishing());
    }
}
