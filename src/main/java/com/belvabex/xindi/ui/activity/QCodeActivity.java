/*
 * Shows a promotion page with the user's avatar and nickname from SpUtils. It also holds a WebView
 * with an HTML snippet whose image is a QR-code service address carrying the stored MobilePhone.
 * The WebView is configured and loaded only when the intent carries a non-empty webUrl; the webUrl
 * value itself is only checked, never loaded. A progress dialog stays up until the page reports
 * full progress, and the back key walks the WebView's history first. onDestroy empties, detaches
 * and destroys the WebView before releasing Glide.
 */
package com.belvabex.xindi.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.SpUtils;

public class QCodeActivity extends BaseActivity {

    @BindView(R.id.act_qcode_iv_head)
    ImageView mActQcodeIvHead;
    @BindView(R.id.act_qcode_tv_nickname)
    TextView mActQcodeTvNickname;
    @BindView(R.id.act_qcode_webv)
    WebView mActQcodeWebv;
    @BindView(R.id.webiv)
    ImageView miv;

    private String mAllurl;
    String html;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_qcode;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // The stored MobilePhone is appended as-is to the text parameter, so the image address
        // differs per user.
        mAllurl = "http://qr.liantu.com/api.php?text=http://www.app.example/download/sharePage.html?phone="+ SpUtils.get(this, "MobilePhone", "");
        // mAllurl becomes the img src, so the WebView fetches the QR picture when html is
        // rendered.
        html = "<div>" +
                "<img src=" + mAllurl + " /></div>";

        titleBarStatus("推广二维码", "", 0, View.GONE);
        GlideLoadUtils.getInstance().glideLoad(this,""+SpUtils.get(this, "HeadUrl", ""),mActQcodeIvHead);

        mActQcodeTvNickname.setText(SpUtils.get(this, "NickName", "") + "");
        String webUrl = getIntent().getStringExtra("webUrl");
        // Without a non-empty webUrl extra, the WebView is left unconfigured and empty and no
        // progress dialog is shown.
        if (webUrl != null && !webUrl.isEmpty()) {
            showDialog(this);
            WebSettings settings = mActQcodeWebv.getSettings();

            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持自适应
            // 不支持缩放
            settings.setSupportZoom(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            //设置默认的字符编码
            settings.setDefaultTextEncodingName("utf-8");
            //图片加载兼容
            settings.setLoadsImagesAutomatically(true);
            settings.supportMultipleWindows();
            //Request focus for the webview
            mActQcodeWebv.requestFocusFromTouch();

            // 设置可以访问文件
            settings.setAllowFileAccess(true);


            // 开启javascript支持
            settings.setJavaScriptEnabled(true);
            //让js自动打开窗口
            settings.setJavaScriptCanOpenWindowsAutomatically(true);

            //提高渲染的优先级
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持自适应
            // LOAD_CACHE_ELSE_NETWORK serves cached resources, even expired ones, and goes to the
            // network only when nothing is cached, so an earlier QR image can be reused.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // This later call overrides the setJavaScriptEnabled(true) above, so the snippet
            // renders with JavaScript off.
            settings.setJavaScriptEnabled(false);

            String style = "<style type=\"text/css\"> img " +
                    "{margin:100px 15%;" +
                    "height:auto;" +
                    "width:70%;}" +
                    "body {font-size:45px;" +
                    "margin-right:0.8rem;" +
                    "margin-left:0.8rem;" +
                    "margin-top:1rem;}" +
                    "</style>";
            // The style gives images 70% width with 15% side margins, which centres the QR
            // picture; the caption follows it in a centred div.
            String html2 = "<html><header>" + style + "</header><body>" + html + "<div style='text-align:center;font-size: 3rem;'>朋友越多  出行越便利</div>" + "</body></html>";
            mActQcodeWebv.loadDataWithBaseURL("",html2, "text/html", "utf-8", null);

            mActQcodeWebv.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // The dialog closes only once progress reaches 100; a load that never
                    // completes leaves it showing.
                    if (newProgress == 100) {
                        dismissDialog();
                    }
                }
            });

            // WebViewClient就是帮助WebView去处理一些界面控制事件和请求通知
            // 想对于一些URL进行重定向操作就需要去重写 WebViewClient 的 shouldOverriderUrlLoading 方法
            mActQcodeWebv.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webPromotion, String url) {
                    // Links are loaded into this same WebView and true is returned, so no outside
                    // browser is opened.
                    webPromotion.loadUrl(url);
                    return true;
                }
            });

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 用户按了回退键，并且该WebView可以回退
        if (keyCode == KeyEvent.KEYCODE_BACK && mActQcodeWebv.canGoBack()) {
            // 让WebView后退一个页面。
            mActQcodeWebv.goBack();

            // 表明该事件已被处理，外界不必继续处理。
            return true;
        }
        // A back press with no WebView history falls through to the superclass handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mActQcodeWebv != null) {
            // Loading an empty document first replaces the current page. The view is removed from
            // its parent before destroy, so no layout still holds it.
            mActQcodeWebv.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mActQcodeWebv.clearHistory();

            ((ViewGroup) mActQcodeWebv.getParent()).removeView(mActQcodeWebv);
            mActQcodeWebv.destroy();
            mActQcodeWebv = null;

        }
        GlideLoadUtils.getInstance().glideOnDestroy(this);

    }
}
