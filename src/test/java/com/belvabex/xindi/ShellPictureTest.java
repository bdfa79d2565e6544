/*
 * Checks that pictures and pages the app loads from its fixed addresses reach the screen. It
 * covers the promotion pop-up's picture and link, an avatar uploaded through the app's HTTP client
 * and shown after a restart, and the QR screen's page. For that page, the image is fetched over
 * the network and decoded with ZXing. Picture arrival is judged by fetched() in the base class,
 * which polls up to 6 s for a Glide drawable. Each test first registers and signs in its own phone
 * number.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.belvabex.xindi.constant.Constant;
import com.belvabex.xindi.ui.activity.BasicInfoActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.QCodeActivity;
import com.belvabex.xindi.ui.activity.WelcomeActivity;
import com.belvabex.xindi.ui.activity.personal.settings.PromotionActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.SpUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/** Pictures that the code loads from its fixed hosts come from the backend replacement. */
public class ShellPictureTest extends ShellTestBase {

    @Test
    public void thePromotionPopUpShowsItsPictureAndOpensItsPage() throws Exception {
        register("13600000021", "pass21");
        MainActivity main = signIn("13600000021", "pass21");
        // 500 ms gives the pop-up time to appear after the main screen starts.
        idle(500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.act_main_rl_activitydialog).getVisibility());
        ImageView picture = main.findViewById(R.id.act_main_iv_activitydialog_src);
        // fetched() returns false, and this assert fails with its message, if no Glide drawable
        // lands within 60 polls of 100 ms.
        assertTrue("the promotion picture is fetched", fetched(picture));
        picture.performClick();
        Intent intent = next(main);
        assertEquals(PromotionActivity.class.getName(), intent.getComponent().getClassName());
        // This is the same page address the Mine tab's rl_act row opens.
        assertEquals("http://www.app.example/H5/activity.html", intent.getStringExtra("webUrl"));
        idle(100);
        // The idle lets the launch from the picture click settle before the close button is
        // tapped.
        main.findViewById(R.id.act_main_iv_activitydialog_close).performClick();
        idle(100);
        assertEquals(View.GONE, main.findViewById(R.id.act_main_rl_activitydialog).getVisibility());
    }

    @Test
    public void anUploadedAvatarIsFetchedThroughTheCodesHostAfterAFreshStart() throws Exception {
        register("13600000022", "pass22");
        MainActivity main = signIn("13600000022", "pass22");
        // A new BufferedImage is all black. An RGB type without alpha is used because the JPEG
        // writer accepts it.
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + SpUtils.get(main, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(main, "Fsbm", ""));
        // HeadUrl carries the picture itself as Base64 text, not an address.
        map.put("HeadUrl", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
        // Sgin is computed over the three entries above, so it is put last.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        assertTrue(MyApplication.httpUtils.updateUserInfoHeadUrl(map).execute().body().isSuccess());
        // the avatar came from another device, so this one keeps no copy of it
        new File(Constant.BASICAVATRPATH, "head.jpg").delete();

        // Welcome started with no intent routes on the stored credentials. Its next intent is
        // opened as a new main screen, which mirrors a fresh start.
        main = open(MainActivity.class, next(open(WelcomeActivity.class, null)));
        // Polls up to about 5 s until the stored HeadUrl is the backend's "Upload/" path, not the
        // Base64 sent.
        for (int i = 0; i < 50 && !("" + SpUtils.get(main, "HeadUrl", "")).startsWith("Upload/"); i++) idle(100);
        main.findViewById(R.id.rb_mine).performClick();
        idle(100);
        View mine = main.getSupportFragmentManager().findFragmentById(R.id.main_fl).getView();
        assertTrue("the avatar is fetched from the backend replacement", fetched((ImageView) mine.findViewById(R.id.iv_avatar)));
    }

    @Test
    public void theQrScreensImageDecodesToTheUsersShareLink() throws Exception {
        register("13600000023", "pass23");
        MainActivity main = signIn("13600000023", "pass23");
        main.findViewById(R.id.rb_mine).performClick();
        idle(100);
        main.findViewById(R.id.rl_1).performClick();
        Activity basic = open(BasicInfoActivity.class, next(main));
        idle(100);
        basic.findViewById(R.id.act_basic_rl_qrcode).performClick();
        QCodeActivity qr = open(QCodeActivity.class, next(basic));
        // The QR screen loads HTML through loadDataWithBaseURL, and the WebView shadow records the
        // last data passed.
        String page = shadowOf((WebView) qr.findViewById(R.id.act_qcode_webv)).getLastLoadDataWithBaseURL().data;
        // The pattern expects an unquoted src followed by a space. It captures everything up to
        // the first whitespace as the address.
        Matcher src = Pattern.compile("<img src=(\\S+) ").matcher(page);
        // The page is the failure message, so a mismatch shows the whole HTML.
        assertTrue(page, src.find());

        // the picture as the page's browser fetches it, from the code's own host
        BufferedImage image;
        // The image is fetched in the JVM through java.net, as the page's browser would, not
        // through the WebView.
        try (InputStream in = new URL(src.group(1)).openStream()) {
            image = ImageIO.read(in);
        }
        // ARGB ints are read row by row; a scansize equal to the width packs them without gaps.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        // HybridBinarizer turns the luminance into black and white for QRCodeReader. decode throws
        // if no code is found, which fails the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        // The decoded link ends with the signed-in user's phone number.
        assertEquals("http://www.app.example/download/sharePage.html?phone=13600000023", text);
    }
}
