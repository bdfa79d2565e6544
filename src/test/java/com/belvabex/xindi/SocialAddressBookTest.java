/*
 * Drives the address-book tab of a signed-in user and the screens reached from it. Follow
 * relations are seeded on the server with SocialSeed before the tab opens, and follows are checked
 * there afterwards. Rows are read through the base-class helpers texts() and row(). Profiles are
 * recognised by assertProfileOf, which matches the OwnerInformationActivity intent and its
 * other_id against the seeded user's fuid. Each test creates fresh users with user().
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;

import com.belvabex.xindi.ui.activity.AddFriendActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.MyAttentionActivity;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;

import stubserver.SocialSeed;

/** The friend list, its search, finding a user to follow and my follows: all from the address-book tab. */
public class SocialAddressBookTest extends SocialTestBase {

    /**
     * The 500 ms idle lets the list load before the view is returned.
     */
    private static View addressBook(String phone) throws Exception {
        MainActivity main = signIn(phone);
        View book = tab(main, R.id.rb_addressBook).getView();
        idle(500);
        return book;
    }

    /**
     * other_id carries the other user's fuid as a string.
     */
    private static void assertProfileOf(String phone, Intent intent) {
        assertEquals(OwnerInformationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("" + SocialSeed.fuid(server, phone), intent.getStringExtra("other_id"));
    }

    @Test
    public void friendListShowsMutualFollowsAndOpensTheirProfile() throws Exception {
        // a follows b and c, but only b follows back, so b is the only friend.
        String a = user(), b = user(), c = user();
        SocialSeed.follow(server, a, b);
        SocialSeed.follow(server, b, a);
        SocialSeed.follow(server, a, c);
        View book = addressBook(a);
        RecyclerView rv = book.findViewById(R.id.fg_addressbook_rv);
        // A one-element list printed as "[name]" shows there is exactly one row.
        assertEquals("[" + nick(b) + "]", texts(rv, R.id.item_addressbook_root_tv_name).toString());
        assertEquals(View.VISIBLE, book.findViewById(R.id.fg_addressbook_indexBar).getVisibility());
        click(row(rv, 0).findViewById(R.id.item_addressbook_root_content));
        // The tab's view context is the MainActivity that hosts the fragment.
        assertProfileOf(b, next((MainActivity) book.getContext()));
        // Opening the list leaves b's nickname in the local user store under b's fuid.
        assertEquals(nick(b), MyApplication.userDao.alterNickName("" + SocialSeed.fuid(server, b)));
    }

    @Test
    public void friendSearchShowsOnlyMatches() throws Exception {
        String a = user(), b = user(), c = user();
        for (String o : new String[]{b, c}) {
            SocialSeed.follow(server, a, o);
            SocialSeed.follow(server, o, a);
        }
        View book = addressBook(a);
        search(book.findViewById(R.id.fg_addressbook_mark_search), nick(c));
        RecyclerView result = book.findViewById(R.id.fg_addressbook_rc_result);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals("[" + nick(c) + "]", texts(result, R.id.item_addressbook_root_tv_name).toString());
        click(row(result, 0).findViewById(R.id.item_addressbook_root_content));
        assertProfileOf(c, next((MainActivity) book.getContext()));
        // A search with no match hides the result list.
        search(book.findViewById(R.id.fg_addressbook_mark_search), "无此人");
        assertEquals(View.GONE, result.getVisibility());
    }

    @Test
    public void findByPhoneThenFollowAndByNickname() throws Exception {
        String a = user(), b = user(), c = user();
        View book = addressBook(a);
        MainActivity main = (MainActivity) book.getContext();
        // The title's right icon opens a pop-up menu, in which tv_addfriend is chosen next.
        click(book.findViewById(R.id.iv_title_right));
        popup(R.id.tv_addfriend);
        AddFriendActivity add = follow(main, AddFriendActivity.class);
        View box = add.findViewById(R.id.act_addfri_mark_search);
        // A search by phone number opens the profile directly, not a list.
        search(box, b);
        Intent found = next(add);
        assertProfileOf(b, found);
        OwnerInformationActivity profile = open(OwnerInformationActivity.class, found);
        idle(500);
        TextView follow = profile.findViewById(R.id.bt_attentions);
        assertEquals("关注", follow.getText().toString());
        click(follow);
        idle(500);
        // The button text switches from follow to unfollow once the server has the follow.
        assertEquals("取消关注", follow.getText().toString());
        assertTrue(SocialSeed.follows(server, a, b));

        search(box, nick(c));
        idle(500);
        RecyclerView rv = add.findViewById(R.id.act_add_friend_rc);
        // indexOf gives -1 if c is missing, and row() is then asked for an invalid position.
        int at = texts(rv, R.id.item_addressbook_root_tv_name).indexOf(nick(c));
        click(row(rv, at).findViewById(R.id.item_addressbook_root_content));
        assertProfileOf(c, next(add));
    }

    @Test
    public void myFollowsUnfollowFollowAgainAndSearch() throws Exception {
        String a = user(), b = user(), c = user();
        SocialSeed.follow(server, a, b);
        SocialSeed.follow(server, a, c);
        View book = addressBook(a);
        MainActivity main = (MainActivity) book.getContext();
        click(book.findViewById(R.id.iv_title_right));
        popup(R.id.tv_myAttention);
        MyAttentionActivity follows = follow(main, MyAttentionActivity.class);
        idle(500);
        RecyclerView rv = follows.findViewById(R.id.act_myattention_recyclerView);
        List<String> names = texts(rv, R.id.item_addressbook_root_tv_name);
        assertEquals(2, names.size());
        int at = names.indexOf(nick(b));
        // The attention checkbox removes the follow on the server; the second click restores it.
        click(row(rv, at).findViewById(R.id.item_addressbook_root_cb_attention));
        idle(500);
        assertFalse(SocialSeed.follows(server, a, b));
        click(row(rv, at).findViewById(R.id.item_addressbook_root_cb_attention));
        idle(500);
        assertTrue(SocialSeed.follows(server, a, b));
        // With two rows, 1 - at is the row that is not b, which is c.
        click(row(rv, 1 - at).findViewById(R.id.item_addressbook_root_content));
        assertProfileOf(c, next(follows));

        View box = follows.findViewById(R.id.act_myattention_mark_search);
        search(box, nick(c));
        assertEquals("[" + nick(c) + "]", texts(rv, R.id.item_addressbook_root_tv_name).toString());
        // An empty search must restore the full list in its first order.
        search(box, "");
        assertEquals(names, texts(rv, R.id.item_addressbook_root_tv_name));
    }
}
