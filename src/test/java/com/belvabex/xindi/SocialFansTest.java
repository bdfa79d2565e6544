/*
 * Drives the my-fans screen of the address-book tab against the stub server. Users are seeded as
 * followers of the signed-in user, the screen is reached through the popup of the tab's
 * title-right icon, and its list is read row by row with the base helpers. One test types a search
 * before the first load, then filters, clears the filter and follows a fan back. The other pulls
 * up to load more and checks that the single fan is still listed.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.MyFansActivity;

import stubserver.SocialSeed;

/** My fans, searched and followed back, from the address-book tab. */
public class SocialFansTest extends SocialTestBase {

    @Test
    public void searchBeforeFansArriveThenFilterAndFollowBack() throws Exception {
        // b and c follow a, so a has exactly two fans, and a follows neither of them back.
        String a = user(), b = user(), c = user();
        SocialSeed.follow(server, b, a);
        SocialSeed.follow(server, c, a);
        MainActivity main = signIn(a);
        click(tab(main, R.id.rb_addressBook).getView().findViewById(R.id.iv_title_right));
        popup(R.id.tv_myFans);
        // The search is typed while the first answer is still on its way.
        ActivityController<MyFansActivity> screen = Robolectric.buildActivity(MyFansActivity.class, next(main)).create();
        // The activity is only created at this point, so the search box exists but start, resume
        // and visible have not run yet.
        View box = screen.get().findViewById(R.id.mark_search);
        search(box, nick(b));
        MyFansActivity fans = screen.start().resume().visible().get();
        // Gives the stub server's answers time to reach the list.
        idle(800);

        RecyclerView rv = fans.findViewById(R.id.recyclerView);
        List<String> names = texts(rv, R.id.item_addressbook_root_tv_name);
        // Both fans are listed even though b's nick was searched earlier, so the early search did
        // not filter the first answer.
        assertTrue(names.toString(), names.size() == 2 && names.contains(nick(b)) && names.contains(nick(c)));
        search(box, nick(b));
        assertEquals("[" + nick(b) + "]", texts(rv, R.id.item_addressbook_root_tv_name).toString());
        // An empty search must restore the full list in the same order as before.
        search(box, "");
        assertEquals(names, texts(rv, R.id.item_addressbook_root_tv_name));

        // Rows are found by name, because the test does not rely on the order in which the server
        // returns fans.
        int at = names.indexOf(nick(b));
        click(row(rv, at).findViewById(R.id.item_addressbook_root_cb_attention));
        idle(500);
        // Following back is checked on the server first, then on the row's checkbox.
        assertTrue(SocialSeed.follows(server, a, b));
        assertTrue(((CheckBox) row(rv, at).findViewById(R.id.item_addressbook_root_cb_attention)).isChecked());
    }

    @Test
    public void loadingMoreKeepsTheFansShown() throws Exception {
        String a = user(), b = user();
        SocialSeed.follow(server, b, a);
        MainActivity main = signIn(a);
        click(tab(main, R.id.rb_addressBook).getView().findViewById(R.id.iv_title_right));
        popup(R.id.tv_myFans);
        MyFansActivity fans = open(MyFansActivity.class, next(main));
        idle(800);
        RecyclerView rv = fans.findViewById(R.id.recyclerView);
        assertEquals("[" + nick(b) + "]", texts(rv, R.id.item_addressbook_root_tv_name).toString());
        // Only one fan exists, so loading more has nothing to add, and the one row must not be
        // cleared.
        pullUp(fans.findViewById(R.id.act_myfans_refresh));
        idle(500);
        assertEquals("[" + nick(b) + "]", texts(rv, R.id.item_addressbook_root_tv_name).toString());
    }
}
