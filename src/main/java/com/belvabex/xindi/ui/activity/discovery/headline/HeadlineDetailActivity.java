/*
 * Shows one headline news item chosen by the NewId and NewTypeId intent extras, along with its
 * praise and bad counts, collection state, related suggestions and latest comments. initView reads
 * the user fields (fuid, fsbm, isLogin) from SpUtils, starts the detail request and builds both
 * lists. viewState, called again on each onResume, either hides the interactive parts or fetches
 * suggestions and comments. The detail response fills headLineDetailBean, which the share, praise,
 * bad and collection handlers read later. After the HTML body loads in the WebView, injected
 * script makes each img tag open ImageBrowseActivity through the JavascriptInterface bridge.
 */
package com.belvabex.xindi.ui.activity.discovery.headline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mob.tools.utils.BitmapHelper;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.discovery.headlines.HeadLinesSuggestionAdapter;
import com.belvabex.xindi.adapter.discovery.headlines.HotLatestCommentAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.CollecteNewsBean;
import com.belvabex.xindi.model.bean.HeadLineDetailBean;
import com.belvabex.xindi.model.bean.HotLatestCommentListBean;
import com.belvabex.xindi.model.bean.OperateThumbBean;
import com.belvabex.xindi.model.bean.RelateSuggtionBean;
import com.belvabex.xindi.ui.activity.ImageBrowseActivity;
import com.belvabex.xindi.ui.activity.LoginActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.hyphenate.easeui.utils.TimeUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 头条详情界面
 */
public class HeadlineDetailActivity extends BaseActivity {

    /**
     * Suggestion list; each item's click handler maps its position back into suggestionData.
     */
    @BindView(R.id.recyclerView_headlines_detail_sg)
    RecyclerView recyclerViewHeadlinesDetailSg;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.btn_headlines_detail_praise)
    Button btnHeadlinesDetailPraise;
    @BindView(R.id.btn_headlines_detail_bad)
    Button btnHeadlinesDetailBad;
    @BindView(R.id.txt_headlines_detail_comment)
    TextView txtHeadlinesDetailComment;
    @BindView(R.id.img_headlines_detail_share)
    ImageView imgHeadlinesDetailShare;
    @BindView(R.id.img_headlines_detail_collection)
    ImageView imgHeadlinesDetailCollection;
    @BindView(R.id.root_headlines_detail_praise)
    LinearLayout rootHeadlinesDetailPraise;
    @BindView(R.id.recyclerView_headlines_detail_comment)
    RecyclerView recyclerViewHeadlinesDetailComment;
    @BindView(R.id.root_headlines_detail_footer)
    RelativeLayout rootHeadlinesDetailFooter;
    /**
     * The view captured into the share image and also passed to setViewToShare.
     */
    @BindView(R.id.scroll_view)
    ScrollView scr;

    /**
     * Assigned in initView before any SpUtils read; the SpUtils calls, adapters and toasts all use
     * it.
     */
    private Activity mContext;
    /**
     * Set from the intent; viewState uses it to choose between hiding the interactive views and
     * loading the lists.
     */
    private int NewTypeId = 0;
    private int NewId = 0;
    /**
     * Read from SpUtils as text and parsed, so a stored value that is not integer text makes
     * Integer.parseInt throw.
     */
    private int fuid = 0;
    private String fsbm = "";

    private CommentPopWindow commentPopWindow;
    private OnekeyShare oks;

    private final String mimeType = "text/html";
    private final String encoding = "utf-8";
    private HeadLinesSuggestionAdapter suggestionAdapter;
    /**
     * The adapter holds this same list object, so responses change it in place and never replace
     * it.
     */
    private List<RelateSuggtionBean.ResultDataBean> suggestionData = new ArrayList<>();
    private HotLatestCommentAdapter commentAdapter;
    /**
     * The adapter holds this list object; a successful reply response leaves exactly one element
     * in it.
     */
    private List<HotLatestCommentListBean.ResultDataBean> commentData = new ArrayList<>();
    /**
     * Reassigned by both list setups, so it ends up holding the comment list's manager.
     */
    private LinearLayoutManager linearLayoutManager;
    private boolean isLogin = false;
    /**
     * Mirrors the server's collection state; it is false until the detail loads or a collection
     * call succeeds, and it decides whether a click sends Type 1 or 0.
     */
    private boolean isCollection = false;
    /**
     * Null until a successful detail response; the share case and feedbackState do nothing while
     * it is null.
     */
    private HeadLineDetailBean.ResultDataBean headLineDetailBean;
    @BindView(R.id.webview_headlines_detail)
    WebView webviewHeadlinesDetail;
    /**
     * Guards the share block against running again while it is still inside one click.
     */
    private boolean isShare = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume, so a login made in LoginActivity takes effect here. The default
        // 0 becomes "0" and parses to 0.
        fuid = Integer.parseInt((SpUtils.get(mContext, "Fuid", 0) + "").toString());
        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();
        // Boolean.parseBoolean yields true only for the text "true" in any letter case; any other
        // stored value counts as logged out.
        isLogin = Boolean.parseBoolean(SpUtils.get(mContext, "isLogin", false).toString());
        // Runs viewState again, so each resume sends new suggestion and comment requests unless
        // NewTypeId is 3.
        viewState(NewTypeId);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_discovery_headlines_detail;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        oks = new OnekeyShare();

        // The title callback only calls super, so the page title is not used anywhere.
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };

        webviewHeadlinesDetail.setWebChromeClient(wvcc);
        // MyWebViewClient adds the image click handlers, which call openImage on "imagelistner".
        webviewHeadlinesDetail.getSettings().setJavaScriptEnabled(true);
        // Exposes the bridge object to page script as window.imagelistner; only its
        // @JavascriptInterface-annotated openImage is meant to be called from the page.
        webviewHeadlinesDetail.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
        webviewHeadlinesDetail.setWebViewClient(new MyWebViewClient());

        // Must come before the SpUtils reads below, since they are passed mContext.
        mContext = this;
        // A missing extra gives 0 for both NewTypeId and NewId.
        NewTypeId = getIntent().getIntExtra("NewTypeId", 0);
        fuid = Integer.parseInt((SpUtils.get(mContext, "Fuid", 0) + "").toString());
        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();
        // Login state, fuid and fsbm are read here and read again in onResume.
        NewId = getIntent().getIntExtra("NewId", 0);
        isLogin = Boolean.parseBoolean(SpUtils.get(mContext, "isLogin", false).toString());
        // NewId and fuid are set above this call because viewState passes them to getNewReplyList.
        // The adapters are made two lines later, but Retrofit on Android delivers callbacks later
        // on the main thread, so they exist by then.
        viewState(NewTypeId);
        getHeadlineDetail(NewId, fuid);
        suggestionInfo();
        latestCommentInfo();
        titleBarStatus("头条","",0,View.GONE,View.GONE);
    }

    private void suggestionInfo() {
        // A vertical list with no reverse layout; the scroll bar is hidden below.
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewHeadlinesDetailSg.setLayoutManager(linearLayoutManager);
        suggestionAdapter = new HeadLinesSuggestionAdapter(mContext, suggestionData);
        recyclerViewHeadlinesDetailSg.setVerticalScrollBarEnabled(false);
        recyclerViewHeadlinesDetailSg.setAdapter(suggestionAdapter);
        //点击推荐阅读的条目进入详情
        suggestionAdapter.setOnItemClickListener(new HeadLinesSuggestionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Click positions run one ahead of suggestionData: position 0 is ignored and
                // position 2 opens suggestionData.get(1).
                if (position >= 1) {
                    int sgNewId = suggestionData.get(position - 1).getNewId();
                    // This local shadows the field and holds the clicked suggestion's type for the
                    // new screen.
                    int NewTypeId = suggestionData.get(position - 1).getNewTypeId();
                    Intent intent = new Intent(mContext, HeadlineDetailActivity.class);
                    intent.putExtra("NewId", sgNewId);
                    intent.putExtra("NewTypeId", NewTypeId);
                    // With CLEAR_TOP, if this activity is already in the task, the activities
                    // above it are cleared before the new detail is shown.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
    }

    private void latestCommentInfo() {
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewHeadlinesDetailComment.setLayoutManager(linearLayoutManager);
        commentAdapter = new HotLatestCommentAdapter(mContext, commentData);
        recyclerViewHeadlinesDetailComment.setVerticalScrollBarEnabled(false);
        recyclerViewHeadlinesDetailComment.setAdapter(commentAdapter);
    }

    private void viewState(int type) {
        // For type 3 the praise row, both lists and the footer are hidden and neither list request
        // is sent.
        if (type == 3) {
            rootHeadlinesDetailPraise.setVisibility(View.GONE);
            recyclerViewHeadlinesDetailSg.setVisibility(View.GONE);
            recyclerViewHeadlinesDetailComment.setVisibility(View.GONE);
            rootHeadlinesDetailFooter.setVisibility(View.GONE);
        } else {
            getSuggestion();
            getNewReplyList(NewId, fuid);
        }

    }

    @OnClick({R.id.btn_headlines_detail_praise, R.id.btn_headlines_detail_bad, R.id.img_headlines_detail_share, R.id.img_headlines_detail_collection, R.id.txt_headlines_detail_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_headlines_detail_praise:  //点赞
                feedbackState(btnHeadlinesDetailPraise);
                break;
            case R.id.btn_headlines_detail_bad:   //点踩
                feedbackState(btnHeadlinesDetailBad);
                break;
            case R.id.txt_headlines_detail_comment:
                // A new popup is built on each click, for this NewId.
                commentPopWindow = new CommentPopWindow(mContext, NewId, 0, 0, "");
                commentPopWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
                // This second call replaces the mode set just above, so ADJUST_RESIZE is the mode
                // that applies.
                commentPopWindow.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                commentPopWindow.showAtLocation(txtHeadlinesDetailComment, Gravity.CENTER, 0, 0);
                break;
            case R.id.img_headlines_detail_share: //分享
                // Sharing does nothing until the detail has loaded, because the title and URLs
                // come from headLineDetailBean.
                if (isShare && headLineDetailBean != null) {
                    isShare = false;
                    oks.disableSSOWhenAuthorize();
                    oks.setTitle(headLineDetailBean.getNewTitle());
                    // The same page URL serves as title URL, URL and site URL; for example, NewId
                    // 42 gives ".../H5/42.html".
                    oks.setTitleUrl("http://www.newsapp.example/H5/" + headLineDetailBean.getNewId() + ".html");
                    oks.setText("");
                    // This captures the scroll view into a PNG and passes the file path. The path
                    // is "" if capturing or writing the file failed.
                    oks.setImagePath(getIcon(scr));
                    oks.setUrl("http://www.newsapp.example/H5/" + headLineDetailBean.getNewId() + ".html");
                     oks.setComment("");
                     oks.setSite("信的");
                     oks.setSiteUrl("http://www.newsapp.example/H5/" + headLineDetailBean.getNewId() + ".html");
                     oks.setViewToShare(scr);
                     oks.show(this);
                    // Reset in the same click, so the flag is true again whenever this case is
                    // next entered.
                    isShare = true;
                }
                break;
            case R.id.img_headlines_detail_collection:  //收藏
                // Before the detail loads isCollection is false, so a click then asks to collect.
                if (!isCollection) {  // 点击收藏事件

                    addCollection(fuid, NewId, 1, fsbm);
                    // The flag and the icon change only when the server reports success.
                } else {  //取消收藏
                    addCollection(fuid, NewId, 0, fsbm);
                }
                break;
            default:
                break;
        }

    }


    /**
     * 截取视图并保存为图片，返回图片路径
     */
    private String getIcon(View view) {
        String filePath = "";
        try {

            // Captures at the view's current width and height. Any Throwable from the capture is
            // caught by the outer block and leaves filePath as "".
            Bitmap bm = BitmapHelper.captureView(view, view.getWidth(), view.getHeight());
            if(null != bm){
                try {
                    String sdCardPath = Environment.getExternalStorageDirectory().getPath();
                    // A fixed file name in external storage, so each share overwrites the previous
                    // screenshot.
                    filePath = sdCardPath + File.separator + "screenshot.png";
                    // filePath is set before the write. A write that throws, a null bitmap or an
                    // earlier throw returns "".
                    File file = new File(filePath);
                    FileOutputStream os = new FileOutputStream(file);
                    // PNG is lossless, so the quality value 100 does not change the output.
                    bm.compress(Bitmap.CompressFormat.PNG, 100, os);
                    os.flush();
                    os.close();
                }catch (Exception e){
                    e.printStackTrace();
                    filePath = "";

                }

            }

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return filePath;
    }

    /**
     * @param button 点赞还是点踩
     */
    private void feedbackState(Button button) {
        // A user who is not logged in is sent to LoginActivity and no request is made.
        if (isLogin) {
            if (headLineDetailBean == null) {
                return;
            }
            // A request goes out only if the server has not recorded a click; the praise button
            // sends Type 1 and the bad button sends Type 0.
            if (!headLineDetailBean.isIsClick()) {   //只能点一次赞或踩
                if (button == btnHeadlinesDetailPraise) {
                    operateThumb(fuid, NewId, 1, fsbm);
                } else {
                    operateThumb(fuid, NewId, 0, fsbm);
                }
            } else { //赞或踩之后不能做其他操作
                // Only the pressed button is disabled here. Its icon comes from isIsPraise: d_zan
                // when true, icon_daozan_h otherwise.
                button.setEnabled(false);
                if (headLineDetailBean.isIsPraise()) {
                    button.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.d_zan), null, null);
                } else {
                    button.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_daozan_h), null, null);
                }
            }
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }


    /**
     * 根据ID获取  头条新闻 详情
     *
     * @param NewId
     * @param fuid
     */
    public void getHeadlineDetail(int NewId, int fuid) {
        // The parameters are NewId and fuid as decimal strings, for example "15" and "0" when no
        // user id is stored.
        Map<String, String> map = new HashMap<String, String>();
        map.put("NewId", NewId + "");
        map.put("fuid", fuid + "");
        // Sgin is computed from the map as filled so far and added last; a parameter put after
        // this line would not be part of what getEncryptionParams sees.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        Call<HeadLineDetailBean> call = MyApplication.httpUtils.headlineDetail(map);
        call.enqueue(new Callback<HeadLineDetailBean>() {
            @Override
            public void onResponse(Call<HeadLineDetailBean> call, Response<HeadLineDetailBean> response) {
                // Only a non-null body that reports success updates the screen. Any other response
                // is just logged, so headLineDetailBean stays null and share and feedback stay
                // inert.
                if (null != response && null != response.body() && response.body().isSuccess()) {
                    headLineDetailBean = response.body().getResultData();
                    // 这里获取的是html文本
                    String data = headLineDetailBean.getTxtContent();
                    tv_1.setText(headLineDetailBean.getNewTitle()); //标题
                    tv_2.setText(headLineDetailBean.getOriginName()); // 作者
                    tv_3.setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss", headLineDetailBean.getUpdateTime())); //最后更新时间
                    // A null base URL and history URL load the HTML string directly, with the type
                    // and encoding from the fields above; onPageFinished then injects the image
                    // click script.
                    webviewHeadlinesDetail.loadDataWithBaseURL(null, data, mimeType, encoding, null);
                    // These are the counts at load time; operateThumb later shows one more than
                    // them.
                    btnHeadlinesDetailPraise.setText(headLineDetailBean.getPraiseNum() + "");
                    btnHeadlinesDetailBad.setText(headLineDetailBean.getBadNum() + "");
                    // Syncs the local flag and icon with the server, so later collection clicks
                    // send the opposite Type.
                    isCollection  = headLineDetailBean.isIsCollection();
                    if(isCollection){
                        imgHeadlinesDetailCollection.setImageResource(R.drawable.d_icon_shoucang_h);
                    }else {
                        imgHeadlinesDetailCollection.setImageResource(R.drawable.d_icon_shoucang_n);
                    }
                    // The server already has a click from this user, so both buttons are disabled
                    // and only the chosen one is highlighted.
                    if (headLineDetailBean.isIsClick()) {
                        btnHeadlinesDetailPraise.setEnabled(false);
                        btnHeadlinesDetailBad.setEnabled(false);
                        if (headLineDetailBean.isIsPraise()) {
                            btnHeadlinesDetailPraise.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.d_zan), null, null);
                        } else {
                            btnHeadlinesDetailBad.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_daozan_h), null, null);
                        }
                    }
                } else {
                    LogUtils.e("headlineDetail", "null ");
                }
            }

            @Override
            public void onFailure(Call<HeadLineDetailBean> call, Throwable t) {
                // A transport failure, unlike an unsuccessful body, also shows the network error
                // toast.
                LogUtils.e("headlineDetail", "onFailure:" + t.getMessage());
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取推荐阅读列表
     */

    public void getSuggestion() {
        Map<String, String> map = new HashMap<String, String>();
        // Always asks for page 1 with 4 items; no NewId is sent, so the request does not depend on
        // this article.
        map.put("page", 1 + "");
        map.put("pagesize", 4 + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        Call<RelateSuggtionBean> call = MyApplication.httpUtils.relatedSuggestion(map);
        call.enqueue(new Callback<RelateSuggtionBean>() {
            @Override
            public void onResponse(Call<RelateSuggtionBean> call, Response<RelateSuggtionBean> response) {
                if (null != response && null != response.body() && response.body().isSuccess()) {
                    // Clearing and refilling in place keeps the adapter's list reference valid
                    // before notifyDataSetChanged.
                    suggestionData.clear();
                    suggestionData.addAll(response.body().getResultData());
                    suggestionAdapter.notifyDataSetChanged();
                } else if (null != response && null != response.body() && !response.body().isSuccess()) {
                    // A body that reports failure shows the server's message; a null body is only
                    // logged.
                    ToastUtils.showShortToast(mContext, response.body().getMsg());
                } else {
                    LogUtils.e("relatedSuggestion", "null");
                }

            }

            @Override
            public void onFailure(Call<RelateSuggtionBean> call, Throwable t) {
                LogUtils.e("relatedSuggestion", "onFailure:" + t.getMessage());
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 点赞  点踩
     *
     * @param fuid
     * @param NewId Type:  1 点赞    0 点踩
     * @param fsbm
     */
    public void operateThumb(int fuid, int NewId, final int Type, String fsbm) {
        // Type is final because the callback reads it to decide which button to update.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("fuid", fuid + "");
        map.put("NewId", NewId + "");
        map.put("Type", Type + "");
        map.put("fsbm", fsbm);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        Call<OperateThumbBean> call = MyApplication.httpUtils.operateThumb(map);
        call.enqueue(new Callback<OperateThumbBean>() {
            @Override
            public void onResponse(Call<OperateThumbBean> call, Response<OperateThumbBean> response) {
                if (null != response && null != response.body() && response.body().isSuccess()) {
                    // After a successful thumb both buttons are disabled, so no further feedback
                    // clicks reach feedbackState on this screen.
                    btnHeadlinesDetailPraise.setEnabled(false);
                    btnHeadlinesDetailBad.setEnabled(false);
                    if (Type == 0) {   //踩
                        btnHeadlinesDetailBad.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_daozan_h), null, null);
                        // The shown count is the count at load time plus one. For example, a
                        // loaded BadNum of 7 displays 8. Both buttons are disabled after a success.
                        btnHeadlinesDetailBad.setText((headLineDetailBean.getBadNum() + 1) + "");
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.bad_success));
                    } else {//赞
                        btnHeadlinesDetailPraise.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.d_zan), null, null);
                        // For example, a loaded PraiseNum of 12 shows 13. headLineDetailBean is
                        // non-null here because feedbackState returns early while it is null.
                        btnHeadlinesDetailPraise.setText((headLineDetailBean.getPraiseNum() + 1) + "");
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.praise_success));
                    }
                } else if (null != response && null != response.body() && !response.body().isSuccess()) {
                    // A rejected thumb shows the server's message and leaves both buttons enabled.
                    ToastUtils.showShortToast(mContext, response.body().getMsg());
                } else {
                    LogUtils.e("operateThumb", "null");
                }
            }

            @Override
            public void onFailure(Call<OperateThumbBean> call, Throwable t) {
                LogUtils.e("operateThumb", "onFailure:" + t.getMessage());
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }


    /**
     * 收藏或取消收藏
     *
     * @param fuid
     * @param NewId
     * @param Type  1 收藏   0 取消收藏
     * @param fsbm
     */
    public void addCollection(int fuid, int NewId, final int Type, String fsbm) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("fuid", fuid + "");
        map.put("NewId", NewId + "");
        map.put("Type", Type + "");
        map.put("fsbm", fsbm);
        // Sgin is added last, after fuid, NewId, Type and fsbm are in the map.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        Call<CollecteNewsBean> call = MyApplication.httpUtils.addCollection(map);
        call.enqueue(new Callback<CollecteNewsBean>() {
            @Override
            public void onResponse(Call<CollecteNewsBean> call, Response<CollecteNewsBean> response) {
                if (null != response && null != response.body() && response.body().isSuccess()) {
                    // Type 1 sets the flag to true and Type 0 to false, so the next click sends
                    // the opposite Type.
                    isCollection = Type != 0;
                    if (Type == 0) {   //取消收藏
                        ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.cancle_collection_success));
                        imgHeadlinesDetailCollection.setImageResource(R.drawable.d_icon_shoucang_n);
                    } else {//收藏
                        ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.collection_success));
                        imgHeadlinesDetailCollection.setImageResource(R.drawable.d_icon_shoucang_h);
                    }
                } else if (null != response && null != response.body() && !response.body().isSuccess()) {
                    // On a rejected request the flag and icon keep their old values.
                    ToastUtils.showShortToast(mContext, response.body().getMsg());
                } else {
                    LogUtils.e("addCollection", "null");
                }

            }

            @Override
            public void onFailure(Call<CollecteNewsBean> call, Throwable t) {
                LogUtils.e("addCollection", "onFailure:" + t.getMessage());
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 获取最新 热点评论列表
     *
     * @param NewId
     * @param fuid
     */
    public void getNewReplyList(int NewId, int fuid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("NewId", NewId + "");
        map.put("fuid", fuid + "");
        // Always page 1 with 3 items for this NewId and fuid.
        map.put("page", 1 + "");
        map.put("pagesize", 3 + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        Call<HotLatestCommentListBean> call = MyApplication.httpUtils.getNewCommentList(map);
        call.enqueue(new Callback<HotLatestCommentListBean>() {
            @Override
            public void onResponse(Call<HotLatestCommentListBean> call, Response<HotLatestCommentListBean> response) {
                if (null != response && null != response.body() && response.body().isSuccess()) {
                    commentData.clear();
                    // The result is added as a single object, so after success commentData holds
                    // one element.
                    commentData.add(response.body().getResultData());
                    commentAdapter.notifyDataSetChanged();
                } else if (null != response && null != response.body() && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(mContext, response.body().getMsg());
                } else {
                    LogUtils.e("getNewCommentList", "null");
                }
            }

            @Override
            public void onFailure(Call<HotLatestCommentListBean> call, Throwable t) {
                LogUtils.e("getNewCommentList", "onFailure:" + t.getMessage());
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.net_error));
            }
        });

    }

    /**
     * 给网页中的图片标签加上点击事件，点击时调用 window.imagelistner.openImage
     */
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口方法openImage
        webviewHeadlinesDetail.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  "
                + "{"
                + "    objs[i].onclick=function()  "
                + "    {  "
                + "        window.imagelistner.openImage(this.src);  "
                + "    }  "
                + "}"
                + "})()");
    }

    /**
     * 这个类是对网页webview事件的设置
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The default WebViewClient returns false here, so the WebView loads navigated URLs
            // itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Turns JavaScript on again before the injected script runs.
            view.getSettings().setJavaScriptEnabled(true);
            // After super returns, the image click script is injected; only img elements in the
            // page at that point get a handler.
            super.onPageFinished(view, url);
            // html加载完成之后，添加监听图片的点击js函数
            addImageClickListner();
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Turns JavaScript on again as each page load starts.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    // 注入js函数监听  之后想图片加一个点击事件

    public class JavascriptInterface {
        /**
         * The context used to start ImageBrowseActivity; initView passes the activity itself.
         */
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        //点击图片回调方法
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            // The clicked image's src goes into the "imagelistner" extra for ImageBrowseActivity.
            Intent intent = new Intent();
            intent.putExtra("imagelistner", img);
            intent.setClass(context, ImageBrowseActivity.class);
            //启动一个新的Activity
            context.startActivity(intent);
            // Also prints the src to standard output.
            System.out.println(img);
        }
    }

}
