/*
 * Tests trip notifications. When a user who is signed in and online on the main screen gets an
 * application to their release, or a nearby designated-driver request, TripMessageActivity is
 * started with the event's text. Confirming that screen opens the matching list. A separate test
 * checks that the messages tab's trip row lists every notice and opens a notice's detail with the
 * row's text.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.belvabex.xindi.ui.activity.ApplyListActivity;
import com.belvabex.xindi.ui.activity.GLJourneyInfoDetailActivity;
import com.belvabex.xindi.ui.activity.JourneyInformActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.TripMessageActivity;
import com.belvabex.xindi.ui.activity.WebDJActivity;

/** Trip pushes on the main screen, and the trip notices of the messages tab. */
public class TripMessageTest extends TripTestBase {

    /**
     * Waits for the push screen that the main screen starts and checks its text, then confirms it;
     * the push screen is returned so the caller can follow the screen it starts next.
     */
    private static Activity pushed(MainActivity main, String text) throws Exception {
        Activity msg = open(TripMessageActivity.class, next(main, TripMessageActivity.class));
        assertTrue(shows(msg.getWindow().getDecorView(), text));
        msg.findViewById(R.id.bt_certain).performClick();
        return msg;
    }

    @Test
    public void applicationPushOpensTheApplications() throws Exception {
        int release = releaseNear("13610000011", "13610000012", 1, "推送托运", 31.2501, 121.4901);
        // The publisher signs in and goes online before the application is made, so the
        // application arrives while the main screen is live.
        MainActivity main = signIn("13610000011", "pass01");
        online(main);
        offer("13610000012", 1, release, "30");

        // The push names the applicant: phone 13610000012 is shown as 用户0012.
        Activity msg = pushed(main, "用户0012申请了您发布的顺路带行程");
        Activity list = open(ApplyListActivity.class, next(msg, ApplyListActivity.class));
        idle(1500);
        assertTrue(shows(list.getWindow().getDecorView(), "用户0012"));
    }

    @Test
    public void designatedDriverPushListsTheRequestNearTheUser() throws Exception {
        certifiedUser("13610000013");
        certifiedUser("13610000014");
        stand(31.2401, 121.4801);
        String[] a = session("13610000013");
        // Coarse location is granted before sign-in so the signed-in screen can read the position
        // set by stand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = signIn("13610000014", "pass01");
        online(main);
        // Published only after the receiving user is online, 0.0001 degrees from the stood
        // position on both axes.
        publish(a, 2, "推送代驾", 31.2402, 121.4802);

        // The push text ends with the release's start name.
        Activity msg = pushed(main, "附近有新的代驾订单:推送代驾");
        Activity list = open(WebDJActivity.class, next(msg, WebDJActivity.class));
        idle(1500);
        assertTrue(shows(list.getWindow().getDecorView(), "推送代驾"));
    }

    @Test
    public void tripNoticeRowListsEachNotice() throws Exception {
        certifiedUser("13610000015");
        certifiedUser("13610000016");
        String[] a = session("13610000015");
        // Both releases exist before the receiving user signs in, so each must show as a stored
        // notice and not as a live push.
        publish(a, 2, "通知一", 31.2601, 121.5001);
        publish(a, 2, "通知二", 31.2602, 121.5002);
        MainActivity main = signIn("13610000016", "pass01");
        main.findViewById(R.id.rb_message).performClick();
        idle(200);
        // The trip row is tapped after the message tab has had 200 ms to show.
        main.findViewById(R.id.fg_message_tv_trip).performClick();

        Activity notices = open(JourneyInformActivity.class, next(main, JourneyInformActivity.class));
        idle(1500);
        assertTrue(shows(notices.getWindow().getDecorView(), "附近有新的代驾订单:通知一"));
        assertTrue(shows(notices.getWindow().getDecorView(), "附近有新的代驾订单:通知二"));
        RecyclerView rc = notices.findViewById(R.id.rc);
        // Row index 1 is the second notice on screen; its detail must carry that row's tv3 text as
        // the JContent extra.
        rc.getChildAt(1).findViewById(R.id.rl).performClick();
        Intent detail = next(notices);
        assertEquals(GLJourneyInfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((TextView) rc.getChildAt(1).findViewById(R.id.tv3)).getText().toString(), detail.getStringExtra("JContent"));
    }
}
