/*
 * Opens screens from the Mine tab of a freshly signed-in user and checks what each shows: the
 * update-check toast, a legal clause's title and text, and a withdrawal help answer. fromMine
 * registers the phone with the password "pass", signs in, opens Mine, clicks one row and starts
 * the screen that row launched. Each test passes its own phone number to fromMine.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.belvabex.xindi.ui.activity.LegalDetailActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.WithdrawHelpDetailActivity;
import com.belvabex.xindi.ui.activity.personal.settings.LegalListActivity;
import com.belvabex.xindi.ui.activity.personal.settings.SettingsActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.PersonalWalletActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.withdraw.WithdrawActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.withdraw.WithdrawHelpActivity;

/** Screens reached from the Mine tab that the shell serves: update check, legal clauses, withdrawal help. */
public class ShellSettingsTest extends ShellTestBase {

    /**
     * The row belongs to the Mine fragment, so it is looked up in that fragment's view rather than
     * in the activity.
     */
    private static <T extends Activity> T fromMine(Class<T> screen, int row, String phone) throws Exception {
        register(phone, "pass");
        MainActivity main = signIn(phone, "pass");
        click(main, R.id.rb_mine);
        main.getSupportFragmentManager().findFragmentById(R.id.main_fl).getView().findViewById(row).performClick();
        return open(screen, next(main));
    }

    @Test
    public void aManualUpdateCheckAnswers() throws Exception {
        SettingsActivity settings = fromMine(SettingsActivity.class, R.id.rl_8, "13600000051");
        click(settings, R.id.root_personal_settings_modify_version);
        // This toast is the answer when no newer version is offered.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readALegalClause() throws Exception {
        SettingsActivity settings = fromMine(SettingsActivity.class, R.id.rl_8, "13600000052");
        click(settings, R.id.root_personal_settings_legal_provisions);
        Activity list = open(LegalListActivity.class, next(settings));
        RecyclerView rows = list.findViewById(R.id.rc);
        // Polls up to 5 s for the clause list to fill.
        for (int i = 0; i < 50 && rows.getChildCount() == 0; i++) idle(100);
        assertTrue(rows.getChildCount() > 0);
        // The ll area inside the first row is the part that takes the click.
        rows.getChildAt(0).findViewById(R.id.ll).performClick();
        Activity detail = open(LegalDetailActivity.class, next(list));
        // 1 s gives the clause time to load into the title and WebView.
        idle(1000);
        assertEquals("用户注册协议", ((TextView) detail.findViewById(R.id.tv_title_bar)).getText().toString());
        // The text is read from the WebView shadow's last loadDataWithBaseURL data.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wb)).getLastLoadDataWithBaseURL().data.contains("用户注册即表示同意"));
    }

    @Test
    public void readAWithdrawalHelpAnswer() throws Exception {
        PersonalWalletActivity wallet = fromMine(PersonalWalletActivity.class, R.id.rl_2, "13600000053");
        click(wallet, R.id.btn_personal_wallet_withdraw);
        Activity withdraw = open(WithdrawActivity.class, next(wallet));
        click(withdraw, R.id.iv_title_right);
        Activity help = open(WithdrawHelpActivity.class, next(withdraw));
        // ll3 is the help entry whose answer is titled with supported bank cards.
        click(help, R.id.ll3);
        Activity detail = open(WithdrawHelpDetailActivity.class, next(help));
        View title = detail.findViewById(R.id.tv1);
        assertEquals("提现支持的银行卡", ((TextView) title).getText().toString());
    }
}
