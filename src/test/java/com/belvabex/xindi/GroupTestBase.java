package com.belvabex.xindi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import amapstub.Place;

import com.belvabex.xindi.model.GroupLinkmanBean;
import com.belvabex.xindi.model.UserLogin;
import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.EncryUrl;

/** Users of the group and circle chat tests (numbers 1364xxxxxxx), and what their screens need. */
public abstract class GroupTestBase extends AppTestBase {
    static final String PWD = "group123";
    private static int users;

    /** A newly registered user's phone; the nickname is 用户 and its last four digits. */
    static String user() throws Exception {
        String phone = String.format("1364%07d", ++users);
        register(phone, PWD);
        return phone;
    }

    static String nick(String phone) {
        return "用户" + phone.substring(7);
    }

    static Map<String, String> signed(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        return map;
    }

    /** Signs in through the API, for what a test sets up before a user opens the app. */
    static UserLogin.ResultDataBean session(String phone) throws Exception {
        return MyApplication.httpUtils.userLogin(signed("MobilePhone", phone, "LoginPwd", EncoderData.EncodeString(PWD)))
                .execute().body().getResultData();
    }

    /** A public group of the owner, at the place where the location stand-in puts everyone, that the others join; returns its GroupId. */
    static String group(String owner, String name, String... joining) throws Exception {
        UserLogin.ResultDataBean me = session(owner);
        String head = MyApplication.httpUtils.uploadImg(signed("HeadUrl", Base64.getEncoder().encodeToString(new byte[]{1, 2, 3})))
                .execute().body().getResultData();
        String fuid = "" + me.getFuid();
        assertTrue(MyApplication.httpUtils.createUserGroup(signed("Fuid", fuid, "Fsbm", me.getFsbm(), "GroupName", name, "desc", "车友",
                "MaxUsers", "200", "Owner", fuid, "Address", Place.ALL.get(0).name, "HeadUrl", head, "Mebers_Only", "true", "Public", "true",
                "AllowInvites", "true")).execute().body().isSuccess());
        String groupId = groupId(owner, name);
        for (String phone : joining) join(phone, groupId);
        return groupId;
    }

    /** The GroupId of a group the user is in, by name; null when there is none. */
    static String groupId(String phone, String name) throws Exception {
        UserLogin.ResultDataBean me = session(phone);
        return MyApplication.httpUtils.viewJoinGroup(signed("fuid", "" + me.getFuid(), "Fsbm", me.getFsbm(), "page", "1", "pagesize", "30"))
                .execute().body().getResultData().stream().filter(g -> g.getGroupName().equals(name)).findFirst()
                .map(g -> g.getGroupId()).orElse(null);
    }

    static void join(String phone, String groupId) throws Exception {
        UserLogin.ResultDataBean me = session(phone);
        assertTrue(MyApplication.httpUtils.joinGroup(signed("fuid", "" + me.getFuid(), "fsbm", me.getFsbm(), "GroupId", groupId))
                .execute().body().isSuccess());
    }

    /** Friends follow each other. */
    static void befriend(String a, String b) throws Exception {
        UserLogin.ResultDataBean one = session(a), two = session(b);
        MyApplication.httpUtils.addFollow(signed("Fuid", "" + one.getFuid(), "Fsbm", one.getFsbm(), "hy_fuid", "" + two.getFuid())).execute();
        MyApplication.httpUtils.addFollow(signed("Fuid", "" + two.getFuid(), "Fsbm", two.getFsbm(), "hy_fuid", "" + one.getFuid())).execute();
    }

    static int fuid(String phone) throws Exception {
        return session(phone).getFuid();
    }

    /** The Fuids of a group's members on the server; empty when the group is gone. */
    static List<Integer> members(String groupId) throws Exception {
        GroupLinkmanBean body = MyApplication.httpUtils.viewGroupNumber(signed("fuid", "0", "GroupId", groupId, "page", "1", "Id", "",
                "pagesize", "200")).execute().body();
        List<Integer> fuids = new ArrayList<>();
        if (body.getResultData() != null) for (GroupLinkmanBean.ResultDataBean m : body.getResultData()) fuids.add(m.getFuid());
        return fuids;
    }

    /** A picture file, as the gallery or the camera leaves it. */
    static File picture() throws Exception {
        File file = File.createTempFile("group", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Runs the main looper until the condition holds (network answers arrive there), for at most ten seconds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) idle(50);
    }

    static void click(View view) throws InterruptedException {
        view.performClick();
        idle(300);
    }

    /** The bound row of a list at a position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view of the screen that shows the text. */
    static View byText(Activity activity, String text) {
        return byText(activity.getWindow().getDecorView(), text);
    }

    static View byText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
