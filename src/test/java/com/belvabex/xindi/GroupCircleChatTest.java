/*
 * Tests the circle chat against the server: here(), post() and posts() call the app's httpUtils
 * directly with maps from signed() to set up or read state, while the UI is driven through
 * Robolectric. Most tests sign in a user from user(), open a room with room(), use its input bar
 * or bubbles, then compare newest() with what the list shows. Rooms are built by openRoom() and
 * kept in a static list so that the @After method takes each one through pause, stop and destroy.
 * started() finds the screen a tap opened among other started intents. Media come from zero-filled
 * files, shadow video frames and shadow player info.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import amapstub.Place;

import com.belvabex.xindi.model.GetOChatInfoListBean;
import com.belvabex.xindi.model.UserLogin;
import com.belvabex.xindi.ui.activity.GPSGuideActivity;
import com.belvabex.xindi.ui.activity.ImageGridActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.discovery.dynamic.VideoActivity;
import com.belvabex.xindi.ui.activity.group.NearPeopleActivity;
import com.belvabex.xindi.ui.activity.group.OChatAboutMeActivity;
import com.belvabex.xindi.ui.activity.group.OChatInfoActivity;
import com.belvabex.xindi.ui.activity.group.OChatInfoLabel;
import com.belvabex.xindi.ui.activity.group.OChatInfoListActivity;
import com.belvabex.xindi.util.SpUtils;
import com.hyphenate.easeui.EaseBaiduMapActivity;
import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.jaydenxiao.common.imagePager.BigImagePagerActivity;

/** The circle chat tab, its room, threads, posts about me, label and media. */
public class GroupCircleChatTest extends GroupTestBase {
    /**
     * Every position that is reported, posted or queried here is HOME, and with a distance of
     * 3000000 the users and posts of all tests fall inside the same range.
     */
    private static final Place HOME = Place.ALL.get(0);

    /** Reports a user's position in the circle chat, as joining the room does. */
    private static void here(String phone) throws Exception {
        // session(phone) supplies the user's Fuid and Fsbm without going through the sign-in
        // screens.
        UserLogin.ResultDataBean me = session(phone);
        // execute() runs the call synchronously, so the position is stored before the test goes
        // on.
        MyApplication.httpUtils.getUserRTP(signed("Fuid", "" + me.getFuid(), "Fsbm", me.getFsbm(), "RTPAddress", HOME.name,
                "RTPLong", "" + HOME.lon, "RTPLat", "" + HOME.lat)).execute();
    }

    /** A public post at the place of everyone, or a reply to a post; a file goes as its picture, video or voice. */
    private static void post(String phone, int type, String content, String replyTo, File file) throws Exception {
        UserLogin.ResultDataBean me = session(phone);
        // IsYu is "true" only for a top-level post; for a reply, ParentId and ReplyId both carry
        // the replied post's InfoId. For example, a reply to InfoId 812 sends IsYu "false",
        // ParentId "812" and ReplyId "812"; a top-level post sends "0" in both.
        Map<String, String> map = signed("Fuid", "" + me.getFuid(), "Fsbm", me.getFsbm(), "RTPAddress", HOME.name, "RTPLong", "" + HOME.lon,
                "RTPLat", "" + HOME.lat, "distance", "3000000", "IsYu", "" + (replyTo == null), "IContent", content, "FileTypeId", "" + type,
                "FuidALL", "0", "ParentId", replyTo == null ? "0" : replyTo, "ReplyId", replyTo == null ? "0" : replyTo);
        // A text-only post must get Success back; a post with a file goes as multipart with the
        // file in the part named aFile.
        if (file == null) {
            assertTrue(MyApplication.httpUtils.sendCircleInfo(map).execute().body().getSuccess());
        } else {
            MyApplication.httpUtils.sendCircleFile(map, MultipartBody.Part.createFormData("aFile", file.getName(),
                    RequestBody.create(MediaType.parse("image/png"), file))).execute();
        }
    }

    /** The posts near everyone's place, oldest first, as the signed-in user sees them on the server. */
    private static List<GetOChatInfoListBean.ResultData> posts() {
        try {
            // Asks for page 1 with pagesize 10 at HOME, so at most ten posts come back. The
            // IOException is wrapped because posts() declares no checked exception, which lets
            // newest() and onServer() be called without a throws clause.
            return MyApplication.httpUtils.getOChatInfoList2(signed("Fuid", "" + SpUtils.get(RuntimeEnvironment.getApplication(), "Fuid", 0),
                    "Fsbm", "" + SpUtils.get(RuntimeEnvironment.getApplication(), "Fsbm", ""), "RTPAddress", "", "RTPLong", "" + HOME.lon,
                    "RTPLat", "" + HOME.lat, "distance", "3000000", "page", "1", "FuidALL", " ", "pagesize", "10")).execute().body().getResultData();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the server still has the post. */
    private static boolean onServer(GetOChatInfoListBean.ResultData post) {
        // Compares by InfoId because every posts() call builds new objects.
        return posts().stream().anyMatch(p -> p.getInfoId().equals(post.getInfoId()));
    }

    /** Long-presses the row's bubble and chooses 删除 in its menu. */
    private static void delete(View row) throws InterruptedException {
        // The long press opens the menu dialog, and the idle gives it time to show before
        // ShadowDialog.getLatestDialog() picks it up; item position 1 is the second entry.
        row.findViewById(R.id.bubble).performLongClick();
        idle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
    }

    private static GetOChatInfoListBean.ResultData newest() {
        // Takes the largest InfoId, parsed as an int, among the posts that posts() returned; the
        // tests treat it as the post just sent. get() throws if the list is empty.
        return posts().stream().max(Comparator.comparingInt(p -> Integer.parseInt(p.getInfoId()))).get();
    }

    /** The row of the room that shows the post. */
    private static View rowOf(OChatInfoListActivity room, GetOChatInfoListBean.ResultData post) {
        // Finds the post's index in the adapter's own data list and returns the list row at that
        // index, or null if the room does not hold the post.
        List<GetOChatInfoListBean.ResultData> shown = room.getMOChatInfoListAdapter().getMArrayList();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getInfoId().equals(post.getInfoId())) return row(list(room), i);
        }
        return null;
    }

    private static File file(String name, int size) throws Exception {
        // The file sits in the app's cache directory and holds only zero bytes of the given
        // length.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Rooms poll every 30 seconds until they close, so each test closes those it opened. */
    private static final List<ActivityController<OChatInfoListActivity>> rooms = new ArrayList<>();

    private static OChatInfoListActivity openRoom(Intent intent) {
        // setup() takes the activity through create, start and resume; the controller is kept so
        // closeRooms can shut the room down.
        rooms.add(Robolectric.buildActivity(OChatInfoListActivity.class, intent).setup());
        return rooms.get(rooms.size() - 1).get();
    }

    @After
    public void closeRooms() {
        // Clearing the static list after closing keeps the next test from closing these rooms a
        // second time.
        for (ActivityController<OChatInfoListActivity> room : rooms) room.pause().stop().destroy();
        rooms.clear();
    }

    private static OChatInfoListActivity room() throws Exception {
        OChatInfoListActivity room = openRoom(new Intent().putExtra("page", 1).putExtra("pagesize", 50).putExtra("distance", 3000000));
        // Waits for at least one row so callers start on a loaded list; until() gives up after
        // about five seconds without failing.
        until(() -> list(room).getAdapter().getItemCount() > 0);
        return room;
    }

    /** The next screen the activity started of a class or an action, passing over others (the label screen of a new user). */
    private static Intent started(Activity activity, String classOrAction) throws Exception {
        while (true) {
            Intent intent = next(activity);
            // The null check covers implicit intents such as ACTION_PICK, which carry an action
            // but no component.
            if (classOrAction.equals(intent.getAction())
                    || intent.getComponent() != null && classOrAction.equals(intent.getComponent().getClassName())) return intent;
        }
    }

    /** The last row of the list that shows the text in the view. */
    private static View rowWith(RecyclerView list, int id, String text) {
        // Keeps the last match, so when several rows hold the text the row furthest down wins;
        // null when none does.
        View found = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView view = row(list, i).findViewById(id);
            // A row whose layout lacks this view id gives null and is passed over; own posts, for
            // example, show their text in item_ochat_myreply_tv_content.
            if (view != null && view.getText().toString().contains(text)) found = row(list, i);
        }
        return found;
    }

    private static RecyclerView list(OChatInfoListActivity room) {
        return room.findViewById(R.id.act_ochatinfolist_rlv);
    }

    private static void send(Activity screen, String text) throws Exception {
        EditText input = screen.findViewById(R.id.et_sendmessage);
        // Appends to what the input already holds rather than replacing it.
        input.setText(input.getText() + text);
        click(screen.findViewById(R.id.ochat_primary_menu_btn_send));
        // The text is trimmed on both sides, so a text sent with a leading space, such as " 我去…",
        // still matches; the idle afterwards lets the room reload its list.
        until(() -> newest().getIContent().trim().equals(text.trim()));
        idle(500);
    }

    /** Waits for the room to say a post went out and to reload its list. */
    private static void published() throws Exception {
        // showedToast checks every toast shown so far in the test, not only the latest one.
        until(() -> ShadowToast.showedToast("发布成功"));
        idle(500);
    }

    private static MainActivity circleTab(String phone) throws Exception {
        MainActivity main = signIn(phone, PWD);
        click(main.findViewById(R.id.rb_discovery));
        return main;
    }

    @Test
    public void membersNearMeAreCountedOnTheTab() throws Exception {
        // Reporting this user's position first makes sure at least one member is near HOME.
        here(user());
        MainActivity main = circleTab(user());
        // A pagesize of 3000000 asks for every user in range at once; the tab label must then show
        // that row count, e.g. 共7人 for 7 users.
        int near = MyApplication.httpUtils.getOChatUserList(signed("Fuid", "" + SpUtils.get(main, "Fuid", 0), "Fsbm", "" + SpUtils.get(main, "Fsbm", ""),
                "RTPAddress", "", "distance", "3000000", "page", "1", "pagesize", "3000000", "RTPLat", "" + HOME.lat, "RTPLong", "" + HOME.lon))
                .execute().body().getRowCount();
        assertTrue(near > 0);
        TextView count = main.findViewById(R.id.fg_ochatmain_tv_membercount);
        until(() -> count.getText().toString().equals("共" + near + "人"));
        assertEquals("共" + near + "人", count.getText().toString());
        assertTrue(((RecyclerView) main.findViewById(R.id.fg_ochatmain_member_rlv)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void peopleNearMeListsANearbyUser() throws Exception {
        String near = user();
        here(near);
        // A second user signs in, so the nearby user being looked for is a different account from
        // the viewer.
        MainActivity main = circleTab(user());
        click(main.findViewById(R.id.fg_ochatmain_tv_membercount));
        NearPeopleActivity people = open(NearPeopleActivity.class, next(main));
        RecyclerView list = people.findViewById(R.id.act_nearpeople_rl);
        until(() -> rowWith(list, R.id.item_near_people_tv_name, nick(near)) != null);
        assertNotNull(rowWith(list, R.id.item_near_people_tv_name, nick(near)));
    }

    @Test
    public void joiningTheRoomShowsNearbyPosts() throws Exception {
        String author = user();
        // Type 2 is used for every text-only post in these tests.
        post(author, 2, "路口堵车了" + author, null, null);
        MainActivity main = circleTab(user());
        click(main.findViewById(R.id.fg_ochatmain_bt_joinchat));
        // Building the started intent through openRoom puts the room on the list that is closed
        // after the test.
        OChatInfoListActivity room = openRoom(started(main, OChatInfoListActivity.class.getName()));
        until(() -> rowWith(list(room), R.id.item_ochatinfolist_tv_content, "路口堵车了" + author) != null);
        View row = rowWith(list(room), R.id.item_ochatinfolist_tv_content, "路口堵车了" + author);
        // The content view shows the author's nick, a colon and two spaces, then the post text.
        assertEquals(nick(author) + ":  路口堵车了" + author, ((TextView) row.findViewById(R.id.item_ochatinfolist_tv_content)).getText().toString());
    }

    @Test
    public void postsATextAndAnAtReply() throws Exception {
        String author = user(), me = user();
        post(author, 2, "谁去机场" + author, null, null);
        signIn(me, PWD);
        OChatInfoListActivity room = room();
        // The user's own post shows in a row with item_ochat_myreply_tv_content, which is why the
        // lookup after it uses that id.
        send(room, "大家好" + me);
        until(() -> rowWith(list(room), R.id.item_ochat_myreply_tv_content, "大家好" + me) != null);
        assertTrue(ShadowToast.showedToast("发布成功"));
        assertNotNull(rowWith(list(room), R.id.item_ochat_myreply_tv_content, "大家好" + me));

        View theirs = rowWith(list(room), R.id.item_ochatinfolist_tv_content, "谁去机场" + author);
        // Tapping @ on the author's row makes the next post a reply; the check on RNickName proves
        // it was tied to that author.
        click(theirs.findViewById(R.id.item_ochatinfolist_tv_at));
        send(room, " 我去" + me);
        GetOChatInfoListBean.ResultData reply = newest();
        assertEquals("我去" + me, reply.getIContent().trim());
        assertEquals(nick(author), reply.getRNickName());
    }

    @Test
    public void postsAPictureFromTheGallery() throws Exception {
        signIn(user(), PWD);
        grantMedia();
        OChatInfoListActivity room = room();
        click(room.findViewById(R.id.ochat_primary_menu_btn_more));
        click(room.findViewById(R.id.ochat_primary_menu_iv_img));
        Intent pick = started(room, Intent.ACTION_PICK);
        // Answers the gallery pick with a file Uri to picture(), which the room then uploads.
        shadowOf(room).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        published();
        assertTrue(ShadowToast.showedToast("发布成功"));
        GetOChatInfoListBean.ResultData picture = newest();
        // A picture post comes back with FileTypeId 1 and an IUrl under Upload/Image/.
        assertEquals(1, picture.getFileTypeId());
        assertTrue(picture.getIUrl().startsWith("Upload/Image/"));
        View bubble = rowOf(room, picture).findViewById(R.id.bubble);
        assertEquals(View.VISIBLE, bubble.getVisibility());
    }

    @Test
    public void postsAPhotoTakenWithTheCamera() throws Exception {
        signIn(user(), PWD);
        grantMedia();
        mountStorage();
        OChatInfoListActivity room = room();
        click(room.findViewById(R.id.ochat_primary_menu_btn_more));
        click(room.findViewById(R.id.ochat_primary_menu_iv_camera));
        camera(room);
        published();
        GetOChatInfoListBean.ResultData photo = newest();
        assertEquals(1, photo.getFileTypeId());
        assertTrue(photo.getIUrl().startsWith("Upload/Image/"));
    }

    @Test
    public void anEmojiFromThePanelGoesIntoTheInputAndIsPosted() throws Exception {
        String me = user();
        signIn(me, PWD);
        OChatInfoListActivity room = room();
        EditText input = room.findViewById(R.id.et_sendmessage);
        input.setText("早" + me);
        click(room.findViewById(R.id.iv_face_normal));
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_bottom_face).getVisibility());
        // The first face in the panel; its name text is what the tap must append to the input.
        View face = row(room.findViewById(R.id.rlv_face), 0);
        String emoji = ((TextView) face.findViewById(R.id.name)).getText().toString();
        click(face);
        assertEquals("早" + me + emoji, input.getText().toString());
        click(room.findViewById(R.id.ochat_primary_menu_btn_send));
        until(() -> newest().getIContent().trim().equals("早" + me + emoji));
        assertEquals("早" + me + emoji, newest().getIContent().trim());
    }

    @Test
    public void videoPostShowsItsThumbnailAndLongPressDeletesIt() throws Exception {
        signIn(user(), PWD);
        grantMedia();
        OChatInfoListActivity room = room();
        click(room.findViewById(R.id.ochat_primary_menu_btn_more));
        click(room.findViewById(R.id.ochat_primary_menu_iv_video));
        Intent grid = started(room, ImageGridActivity.class.getName());
        // The grid screen's answer carries the video's path in the "path" extra, here a 2048-byte
        // file of zeros.
        shadowOf(room).receiveResult(grid, Activity.RESULT_OK, new Intent().putExtra("path", file("trip.mp4", 2048).getAbsolutePath()));
        published();
        GetOChatInfoListBean.ResultData video = newest();
        // A video post comes back with FileTypeId 3.
        assertEquals(3, video.getFileTypeId());
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // Registers the same 64 by 48 frame at times -1, 0 and 1 for the video's URL, which is the
        // media host prefix followed by IUrl, so the retriever finds a frame at any of these
        // times.
        for (long time : new long[]{-1, 0, 1}) {
            ShadowMediaMetadataRetriever.addFrame("http://www.media.example/" + video.getIUrl(), new HashMap<>(), time, frame);
        }

        // A second room loads the list anew, so the thumbnail is made after the frames are
        // registered.
        OChatInfoListActivity again = room();
        View row = rowOf(again, video);
        ImageView shown = row.findViewById(R.id.chatting_content_iv);
        // The thumbnail loads asynchronously; the test waits until it is scaled to 340 by 145 from
        // the 64 by 48 frame.
        until(() -> shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 340);
        Bitmap thumbnail = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(340, thumbnail.getWidth());
        assertEquals(145, thumbnail.getHeight());

        // Row count before the delete; afterwards the list must hold exactly one row fewer and the
        // server must no longer have the post.
        int rows = list(again).getAdapter().getItemCount();
        delete(row);
        until(() -> list(again).getAdapter().getItemCount() == rows - 1);
        assertFalse(onServer(video));
        assertEquals(rows - 1, list(again).getAdapter().getItemCount());
    }

    @Test
    public void afterTheOlderPageComesInFrontLongPressDeletesThePostPressed() throws Exception {
        String me = user();
        // Eleven picture posts by one user give the room enough of them that the pull must add
        // rows, which the test waits for.
        for (int i = 1; i <= 11; i++) {
            Thread.sleep(1000);
            post(me, 1, "图" + i, null, picture());
        }
        signIn(me, PWD);
        OChatInfoListActivity room = room();
        List<GetOChatInfoListBean.ResultData> shown = room.getMOChatInfoListAdapter().getMArrayList();
        // The bottom index, its post and its row view are all captured before the pull.
        int bottom = shown.size() - 1;
        GetOChatInfoListBean.ResultData pressed = shown.get(bottom);
        View row = row(list(room), bottom);
        pull(room.findViewById(R.id.act_ochatinfolist_fresh));
        until(() -> shown.size() > bottom + 1);
        GetOChatInfoListBean.ResultData named = shown.get(bottom);
        // Uses == on purpose: the older posts come in ahead, so index bottom now holds a different
        // post object from the one the held row view showed.
        assertFalse(named == pressed);

        // The delete must remove the post that the pressed row showed, and must leave named in
        // place both in the list and on the server.
        delete(row);
        until(() -> !shown.contains(pressed));
        assertFalse(shown.contains(pressed));
        assertTrue(shown.contains(named));
        assertFalse(onServer(pressed));
        assertTrue(onServer(named));
    }

    @Test
    public void holdingToSpeakPostsAVoiceClip() throws Exception {
        signIn(user(), PWD);
        grantMedia();
        OChatInfoListActivity room = room();
        click(room.findViewById(R.id.ochat_primary_menu_btn_set_mode_voice));
        View speak = room.findViewById(R.id.ochat_primary_menu_btn_press_to_speak);
        long down = SystemClock.uptimeMillis();
        // ACTION_DOWN starts the recording, which gives the recorder view its file.
        speak.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // the microphone writes the clip while the button is held
        Field recording = VoiceRecorderView.class.getDeclaredField("file");
        // Reflection opens VoiceRecorderView's private "file" field so the test can write 1024
        // bytes into the clip.
        recording.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((File) recording.get(room.findViewById(R.id.voice_recorder)))) {
            out.write(new byte[1024]);
        }
        // Holds the button for over two seconds before ACTION_UP; the posted IContent, the clip
        // length, must then be at least 1.
        idle(2100);
        speak.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        published();
        GetOChatInfoListBean.ResultData voice = newest();
        assertEquals(4, voice.getFileTypeId());
        assertTrue(Integer.parseInt(voice.getIContent()) >= 1);
        View row = rowOf(room, voice);
        // The row shows the length followed by a double quote, e.g. 2" for IContent "2".
        assertEquals(voice.getIContent() + "\"", ((TextView) row.findViewById(R.id.voice_time)).getText().toString());
    }

    @Test
    public void threadOfAPostTakesAReply() throws Exception {
        String author = user();
        post(author, 2, "拼车去深圳" + author, null, null);
        signIn(user(), PWD);
        OChatInfoListActivity room = room();
        click(rowWith(list(room), R.id.item_ochatinfolist_tv_content, "拼车去深圳" + author).findViewById(R.id.item_ochatinfolist_tv_content));
        // Tapping a post's content opens its thread, which starts with that post as its single
        // row.
        OChatInfoActivity thread = open(OChatInfoActivity.class, started(room, OChatInfoActivity.class.getName()));
        RecyclerView replies = thread.findViewById(R.id.act_ochatinfo_rlv);
        until(() -> replies.getAdapter().getItemCount() > 0);
        assertEquals(1, replies.getAdapter().getItemCount());
        send(thread, "算我一个");
        until(() -> replies.getAdapter().getItemCount() == 2);
        GetOChatInfoListBean.ResultData reply = newest();
        assertEquals("算我一个", reply.getIContent());
        assertEquals(nick(author), reply.getRNickName());
        assertEquals(2, replies.getAdapter().getItemCount());
    }

    @Test
    public void bellShowsRepliesAboutMe() throws Exception {
        String me = user(), other = user();
        post(me, 2, "有人吗" + me, null, null);
        signIn(other, PWD);
        // Signed in as the other user, newest() returns the post just made by me, and its InfoId
        // becomes the parent of the reply.
        String infoId = newest().getInfoId();
        post(other, 2, "我在" + other, infoId, null);
        signIn(me, PWD);
        OChatInfoListActivity room = room();
        click(room.findViewById(R.id.act_ochatinfolist_iv_notify));
        OChatAboutMeActivity aboutMe = open(OChatAboutMeActivity.class, started(room, OChatAboutMeActivity.class.getName()));
        RecyclerView list = aboutMe.findViewById(R.id.act_ochat_aboutme_rlv);
        until(() -> list.getAdapter().getItemCount() > 0);
        // Exactly one row: the other user's reply to my post.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(rowWith(list, R.id.item_ochataboutme_tv_content, "我在" + other));
    }

    @Test
    public void newUserSetsTheLabel() throws Exception {
        signIn(user(), PWD);
        OChatInfoListActivity room = room();
        // The room starts the label screen for this user; started() passes over any other intents
        // the room started.
        OChatInfoLabel label = open(OChatInfoLabel.class, started(room, OChatInfoLabel.class.getName()));
        // The distance spinner gets its adapter asynchronously, and start is tapped only once it
        // is there.
        until(() -> ((Spinner) label.findViewById(R.id.sp_distance)).getAdapter() != null);
        click(label.findViewById(R.id.start));
        // labelSet() asks the server through getLabelSetting and returns its Success.
        until(GroupCircleChatTest::labelSet);
        assertTrue(label.isFinishing());
        assertTrue(labelSet());
    }

    private static boolean labelSet() {
        try {
            return MyApplication.httpUtils.getLabelSetting(signed("Fuid", "" + SpUtils.get(RuntimeEnvironment.getApplication(), "Fuid", 0),
                    "Fsbm", "" + SpUtils.get(RuntimeEnvironment.getApplication(), "Fsbm", ""))).execute().body().getSuccess();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void postsAPlacePickedOnTheMap() throws Exception {
        signIn(user(), PWD);
        OChatInfoListActivity room = room();
        click(room.findViewById(R.id.ochat_primary_menu_btn_more));
        click(room.findViewById(R.id.ochat_primary_menu_iv_location));
        Intent map = started(room, EaseBaiduMapActivity.class.getName());
        // The map screen's answer carries latitude, longitude and address extras, all taken from
        // HOME.
        shadowOf(room).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("latitude", HOME.lat).putExtra("longitude", HOME.lon)
                .putExtra("address", HOME.name));
        published();
        GetOChatInfoListBean.ResultData place = newest();
        // A place post comes back with FileTypeId 6, and its address is shown in the row's
        // location view.
        assertEquals(6, place.getFileTypeId());
        assertEquals(HOME.name, place.getAddress());
        View row = rowOf(room, place);
        assertEquals(HOME.name, ((TextView) row.findViewById(R.id.location)).getText().toString());
    }

    @Test
    public void tappingBubblesOpensPictureVideoPlaceAndPlaysVoice() throws Exception {
        String author = user();
        // One post of each type by the same author: 1 a picture, 3 a video, 6 a place with blank
        // content, and 4 a voice clip whose content is "3".
        post(author, 1, "", null, picture());
        post(author, 3, "", null, file("ride.mp4", 512));
        post(author, 6, " ", null, null);
        post(author, 4, "3", null, file("hello.amr", 512));
        int fuid = fuid(author);
        signIn(user(), PWD);
        Map<Integer, GetOChatInfoListBean.ResultData> byType = new HashMap<>();
        // Keeps one post per type for this author; if a type occurs more than once, the later one
        // in the list wins.
        for (GetOChatInfoListBean.ResultData p : posts()) if (p.getFuid() == fuid) byType.put(p.getFileTypeId(), p);
        // The MediaInfo gives the shadow player a 3000 ms clip with no preparation delay for the
        // voice post's URL, so tapping it can start playback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://www.media.example/" + byType.get(4).getFaudioUrl()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        OChatInfoListActivity room = room();
        click(rowOf(room, byType.get(1)).findViewById(R.id.bubble));
        assertEquals(BigImagePagerActivity.class.getName(), started(room, BigImagePagerActivity.class.getName()).getComponent().getClassName());
        click(rowOf(room, byType.get(3)).findViewById(R.id.bubble));
        assertTrue(started(room, VideoActivity.class.getName()).getStringExtra("videoUrl").endsWith(".mp4"));
        click(rowOf(room, byType.get(6)).findViewById(R.id.bubble));
        // The place bubble opens GPSGuideActivity with endLat equal to HOME's latitude.
        assertEquals(HOME.lat, started(room, GPSGuideActivity.class.getName()).getDoubleExtra("endLat", 0), 1e-6);
        View voice = rowOf(room, byType.get(4));
        click(voice.findViewById(R.id.bubble));
        // The voice icon is activated once playback has started.
        assertTrue(voice.findViewById(R.id.iv_voice).isActivated());
    }

    @Test
    public void clearingMyPlaceLeavesTheRoom() throws Exception {
        String me = user();
        here(me);
        signIn(me, PWD);
        OChatInfoListActivity room = room();
        click(room.findViewById(R.id.act_ochatinfolist_iv_more));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_ochatinfolist_more_tv_clean));
        until(room::isFinishing);
        assertTrue(ShadowToast.showedToast("清除位置信息成功"));
        assertTrue(room.isFinishing());
        // Reads Fuid from the preferences; after the place is cleared, this user must not be among
        // the users near HOME.
        int fuid = (Integer) SpUtils.get(room, "Fuid", 0);
        assertFalse(MyApplication.httpUtils.getOChatUserList(signed("Fuid", "" + fuid, "Fsbm", "" + SpUtils.get(room, "Fsbm", ""),
                "RTPAddress", "", "distance", "3000000", "page", "1", "pagesize", "100", "RTPLat", "" + HOME.lat, "RTPLong", "" + HOME.lon))
                .execute().body().getResultData().stream().anyMatch(u -> u.getFuid() == fuid));
    }
}
