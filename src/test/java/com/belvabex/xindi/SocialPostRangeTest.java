/*
 * Follows a new post's visibility choice through three screens: the post, the range list and the
 * friend picker. Each screen is opened from the intent that the previous one started. The results
 * are then handed back in reverse order, so that the post finally shows the chosen-friends range.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import com.belvabex.xindi.ui.activity.UploadMyFrendsActivity;
import com.belvabex.xindi.ui.activity.UploadRangActivity;
import com.belvabex.xindi.ui.activity.discovery.UploadPhotoActivity;

import stubserver.SocialSeed;

/** Picking the friends who may see a new post. */
public class SocialPostRangeTest extends SocialTestBase {

    @Test
    public void chosenFriendsGoBackToThePost() throws Exception {
        String a = user(), b = user(), c = user();
        // Mutual follows make b and c friends of a, so both appear in the picker.
        for (String o : new String[]{b, c}) {
            SocialSeed.follow(server, a, o);
            SocialSeed.follow(server, o, a);
        }
        signIn(a);
        UploadPhotoActivity post = open(UploadPhotoActivity.class, new Intent());
        click(post.findViewById(R.id.rl));
        Intent toRang = next(post);
        UploadRangActivity rang = open(UploadRangActivity.class, toRang);
        // The fourth child of the range list is the chosen-friends option, which returns Rang 3.
        click(((ViewGroup) rang.findViewById(R.id.ll_upload_rang)).getChildAt(3));
        Intent toFriends = next(rang);
        UploadMyFrendsActivity friends = open(UploadMyFrendsActivity.class, toFriends);
        idle(500);
        RecyclerView rv = friends.findViewById(R.id.rc);
        // The row is found by nick, because the order of friends is not fixed.
        int at = texts(rv, R.id.tv_name).indexOf(nick(b));
        click(row(rv, at));
        click(friends.findViewById(R.id.tv_title_right));
        assertEquals("" + SocialSeed.fuid(server, b), shadowOf(friends).getResultIntent().getStringExtra("selected"));

        // The screens were opened separately, so each result is delivered by hand, first to the
        // range screen and then to the post.
        shadowOf(rang).receiveResult(toFriends, Activity.RESULT_OK, shadowOf(friends).getResultIntent());
        assertEquals(3, shadowOf(rang).getResultIntent().getIntExtra("Rang", 0));
        shadowOf(post).receiveResult(toRang, Activity.RESULT_OK, shadowOf(rang).getResultIntent());
        assertEquals("指定好友", ((TextView) post.findViewById(R.id.txt_dynamic_upload_domain)).getText().toString());
    }
}
