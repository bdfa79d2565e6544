/*
 * Publishes dynamics through the app's upload screens and checks what the server stores. The
 * dynamics page's menu leads to the photo and video screens, and the profile's menu leads to a
 * photo post with a road tag. Each test feeds the picker's result back with receiveResult and
 * sends through send(). It then matches User/MyDynamics, read as the signed-in user, against a
 * regex of the stored fields.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.belvabex.xindi.ui.activity.ImageGridActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.UserInformationActivity;
import com.belvabex.xindi.ui.activity.discovery.SelectPictureActivity;
import com.belvabex.xindi.ui.activity.discovery.UploadPhotoActivity;
import com.belvabex.xindi.ui.activity.discovery.UploadVideoActivity;

/** Publishing from the discovery screen and the profile: photo and video dynamics, road posts with a tag. */
public class DiscoveryPublishTest extends DiscoveryTestBase {

    /** A file of the device's gallery. */
    static String file(String name) throws Exception {
        // Writes 64 bytes into the app's cache directory so the picked file exists with some
        // content. Only its path is handed on.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[64]);
        }
        return f.getPath();
    }

    /** Opens the publish menu of the dynamics page and picks photo or video. */
    static Intent upload(int choice, Class<?> cls) throws Exception {
        Fragment dynamic = discovery(WRITER, DiscoveryFeedTest.DYNAMICS);
        dynamic.getView().findViewById(R.id.fg_dynamic_pub_dynamic).performClick();
        settle(50);
        // choice is the id of the popup item to tap, photo or video, and cls is the activity that
        // tap must start.
        return opens(dynamic.getActivity(), popup(), choice, cls);
    }

    static void send(Activity upload, String text) throws Exception {
        ((EditText) upload.findViewById(R.id.et_dynamic_upload)).setText(text);
        upload.findViewById(R.id.bt_title_send).performClick();
        // Sending finishes the upload activity, so waiting for isFinishing makes sure the post has
        // gone out before the API is read.
        until(upload::isFinishing);
        assertTrue(upload.isFinishing());
    }

    @Test
    public void photoDynamic() throws Exception {
        String mark = "照片动态" + System.nanoTime();
        Activity upload = open(UploadPhotoActivity.class, upload(R.id.popup_upload_photo, UploadPhotoActivity.class));
        settle(300);
        RecyclerView photos = upload.findViewById(R.id.recyclerView_dynamic_upload);
        // The first item of the photo grid opens the picture picker.
        Intent pick = opens(upload, photos.getChildAt(0), R.id.item_photo_iv_upload_photo, SelectPictureActivity.class);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file("one.png"));
        // Delivers the picker's result as a list of paths under intent_selected_picture, as if one
        // picture had been chosen.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("intent_selected_picture", picked));
        settle(100);
        send(upload, mark);
        String mine = api("User/MyDynamics", "page", 1, "OtherId", 0).toString();
        // The fields must appear in this order in the stored map's text: the text, an Upload/Image
        // path ending in .png, and FileTypeId 1.
        assertTrue(mine.matches("(?s).*FContent=" + mark + ", FUrl=Upload/Image/\\S+\\.png, FileTypeId=1.*"));
    }

    @Test
    public void videoDynamic() throws Exception {
        String mark = "视频动态" + System.nanoTime();
        Activity upload = open(UploadVideoActivity.class, upload(R.id.popup_upload_video, UploadVideoActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent pick = opens(upload, R.id.img_dynamic_upload_add, ImageGridActivity.class);
        // The recorder's result comes back as a single path under the extra path.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", file("clip.mp4")));
        settle(100);
        send(upload, mark);
        String mine = api("User/MyDynamics", "page", 1, "OtherId", 0).toString();
        // A video is stored under Upload/File with an .mp4 ending and FileTypeId 3.
        assertTrue(mine.matches("(?s).*FContent=" + mark + ", FUrl=Upload/File/\\S+\\.mp4, FileTypeId=3.*"));
    }

    @Test
    public void roadPostWithATag() throws Exception {
        String mark = "路况发布" + System.nanoTime();
        MainActivity main = as(WRITER);
        main.findViewById(R.id.rb_mine).performClick();
        settle(300);
        Activity info = open(UserInformationActivity.class, opens(main, R.id.tv_title_right, UserInformationActivity.class));
        info.findViewById(R.id.iv_title_right).performClick();
        // In this menu tv_shield leads on to the upload popup, whose photo item opens
        // UploadPhotoActivity.
        popup().findViewById(R.id.tv_shield).performClick();
        settle(50);
        Intent intent = opens(info, popup(), R.id.popup_upload_photo, UploadPhotoActivity.class);
        Activity upload = open(UploadPhotoActivity.class, intent);
        settle(600);
        android.view.ViewGroup tags = upload.findViewById(R.id.id_flowlayout);
        // The tags load asynchronously, so the test waits for a first one before reading it.
        until(() -> tags.getChildCount() > 0);
        // The first tag's text is read before it is tapped, so it can be matched later as the
        // stored Road.
        String tag = ((android.widget.TextView) tags.getChildAt(0)).getText().toString();
        tags.getChildAt(0).performClick();
        send(upload, mark);
        String mine = api("User/MyDynamics", "page", 1, "OtherId", 0).toString();
        // The stored post must carry the tapped tag as Road, with IsRoad=false.
        assertTrue(mine, mine.matches("(?s).*FContent=" + mark + ",.*IsRoad=false, Road=" + tag + ".*"));
    }
}
