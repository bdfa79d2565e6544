/*
 * Covers the Mine tab inside MainActivity: the nickname it shows and how that follows an edit made
 * on a deeper screen, the web page behind the promotion row, and the profile card opened from the
 * tab's title bar. The helpers reach into the fragment held in main_fl, so they work only while
 * Mine is the fragment shown there.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.UpdateNicknameActivity;
import com.belvabex.xindi.ui.activity.UserInformationActivity;
import com.belvabex.xindi.ui.activity.BasicInfoActivity;
import com.belvabex.xindi.ui.activity.personal.settings.PromotionActivity;

/** The Mine tab: my name, the promotion page, my profile card. */
public class PersonalMineTest extends PersonalTestBase {

    /**
     * Returns the root view of whichever fragment sits in main_fl; after mine() that fragment is
     * the Mine tab.
     */
    private static View tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fl).getView();
    }

    private static String name(MainActivity main) {
        return ((TextView) tab(main).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void showsMyNicknameAndFollowsAChange() throws Exception {
        MainActivity main = mine();
        assertEquals(field("NickName"), name(main));
        BasicInfoActivity b = go(main, R.id.rl_1, BasicInfoActivity.class);
        UpdateNicknameActivity n = go(b, R.id.root_personal_basic_name, UpdateNicknameActivity.class);
        type(n, R.id.et_update_nickname, "夜行侠");
        click(n, R.id.tv_title_right);
        // The tab stays alive behind the pushed screens and must refresh its label without being
        // reopened.
        waitFor("the tab shows the new name", () -> name(main).equals("夜行侠"));
    }

    @Test
    public void promotionPageOpensTheServersUrl() throws Exception {
        MainActivity main = mine();
        main.findViewById(R.id.rl_act).performClick();
        Intent i = nextOf(main, PromotionActivity.class);
        // The URL is supplied by the test server, so this equality pins the value that the server
        // returns.
        assertEquals("http://www.app.example/H5/activity.html", i.getStringExtra("webUrl"));
        open(PromotionActivity.class, i);
    }

    @Test
    public void profileCardShowsMe() throws Exception {
        MainActivity main = mine();
        // The right-hand title button of the tab, not of the activity, opens the profile card;
        // nextOf reads the started intent and open starts it.
        tab(main).findViewById(R.id.tv_title_right).performClick();
        Intent i = nextOf(main, UserInformationActivity.class);
        UserInformationActivity u = open(UserInformationActivity.class, i);
        assertEquals(field("NickName"), text(u, R.id.tv_owner_name));
    }
}
