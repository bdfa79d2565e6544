/*
 * A full-screen popup that collects text and posts it either as a new comment on a news item or as
 * a reply to an existing comment. The constructor stores the item and reply ids, reads the user id
 * and fsbm through SpUtils, binds the views, toggles the soft keyboard and installs a touch
 * handler that closes the popup on taps above the input panel. The send button runs onClick, which
 * checks the text and picks commentNews or replyNews by commentType. Each of those builds a signed
 * parameter map, sends it asynchronously through MyApplication.httpUtils and dismisses the popup
 * only when the server reports success.
 */
package com.belvabex.xindi.ui.activity.discovery.headline;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.HeadlineCommentBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentPopWindow extends PopupWindow {

    /**
     * 0 posts a new comment and 1 posts a reply and also sets a reply hint; any other value makes
     * the send button do nothing.
     */
    private int commentType;
    private int NewId;
    private int ReplyId;
    /**
     * Read once in the constructor from the SpUtils keys Fuid and Fsbm and sent with every
     * request; the defaults are 0 and an empty string.
     */
    private int fuid = 0;
    private String fsbm = "";
    private View mMenuView;
    private Context mContext;

    @BindView(R.id.et_pop_comment)
    EditText etPopComment; // 评论内容编辑框
    @BindView(R.id.btn_pop_comment_send)
    Button btnPopCommentSend; // 发送评论按钮
    @BindView(R.id.root_pop_comment)
    RelativeLayout rootPopComment; //评论根布局

    public CommentPopWindow(Context context, int NewId, int commentType, int ReplyId, String NickName) {
        super(context);
        mContext = context;
        this.NewId = NewId;
        this.commentType = commentType;
        this.ReplyId = ReplyId;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popwindow_headline_comment, null);
        setContentView(mMenuView);
        // The stored value is turned into text and then parsed, so either an Integer or a numeric
        // String works; a non-numeric stored value makes parseInt throw NumberFormatException
        // here.
        fuid = Integer.parseInt(("" + SpUtils.get(mContext, "Fuid", 0)).toString());
        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();
        // Must run before the hint is set below, because etPopComment stays null until ButterKnife
        // assigns it.
        ButterKnife.bind(this, mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the EditText take keyboard input, and the match-parent size lets the
        // content view receive taps anywhere on screen.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.Animation);
        // ARGB value with alpha 0xb0 over black, which gives a translucent dark backdrop behind
        // the input panel.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        LogUtils.d(getClass().getName(), "commentType" + commentType);
        // For a reply, the hint is the reply string, the nickname and the colon string, joined in
        // that order.
        if (commentType == 1) {
            etPopComment.setHint(context.getResources().getString(R.string.reply) +
                    NickName + context.getResources().getString(R.string.colon_unit));
        }
        // toggleSoftInput flips the current keyboard state, so it opens the keyboard only if the
        // keyboard is hidden when the popup is created.
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        //切换软键盘的显示状态
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The input panel's top edge is compared with the touch y: with a top of 1500 px,
                // a release at y = 800 dismisses the popup and a release at y = 1600 does not.
                int height = mMenuView.findViewById(R.id.root_pop_comment).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the content view, down and move events
                // included, so only the release decides dismissal.
                return true;
            }
        });
    }

    @OnClick({R.id.btn_pop_comment_send})
    public void onClick(View view) {
        switch (view.getId()) {
            //发送评论
            case R.id.btn_pop_comment_send:
                String ReplyContext = etPopComment.getText().toString().trim();
                // The text is trimmed first, so input made only of whitespace counts as empty and
                // just shows a toast.
                if (TextUtils.isEmpty(ReplyContext) || "".equals(ReplyContext)) {
                    ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.comment_null));
                } else {
                    if (commentType == 0) {
                        commentNews(fuid, NewId, ReplyContext, fsbm);
                    } else if (commentType == 1) {
                        replyNews(fuid, NewId, ReplyContext, ReplyId, fsbm);
                    }
                }
                break;
        }
    }

    /**
     * 提交评论
     */
    private void commentNews(final int fuid, final int NewId, final String ReplyContext, String fsbm) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("fuid", "" + fuid);
        map.put("NewId", "" + NewId);
        map.put("ReplyContext", "" + ReplyContext);
        map.put("fsbm", "" + fsbm);
        LogUtils.d(getClass().getName(), " fuid=" + fuid + " NewId=" + NewId + " ReplyContext=" + ReplyContext + " fsbm=" + fsbm);
        // The signature is computed from the entries already in the map, so it has to be put last;
        // any parameter added after this line would not be passed into it.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.commentNews(map).enqueue(new Callback<HeadlineCommentBean>() {
            @Override
            public void onResponse(Call<HeadlineCommentBean> call, Response<HeadlineCommentBean> response) {
                // On success a toast is shown and the popup closes. On a failed result the server
                // message is shown and the popup stays open with the text intact for a resend. A
                // missing body is only logged.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.comment_success));
                    dismiss();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(mContext, response.body().getMsg());
                } else {
                    LogUtils.e("commentNews", "null");
                }
            }

            @Override
            public void onFailure(Call<HeadlineCommentBean> call, Throwable t) {
                // On a network or conversion failure the popup stays open and a generic network
                // error toast is shown.
                LogUtils.e("commentNews", "onFailure:" + t.getMessage());
                ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * 回复评论
     */
    private void replyNews(final int fuid, final int NewId, final String ReplyContext, final int ReplyId, String fsbm) {
        // Same map layout as commentNews plus ReplyId, with the signature again computed from the
        // finished map.
        Map<String, String> map = new HashMap<String, String>();
        map.put("fuid", "" + fuid);
        map.put("NewId", "" + NewId);
        map.put("ReplyContext", "" + ReplyContext);
        map.put("ReplyId", "" + ReplyId);
        map.put("fsbm", "" + fsbm);
        LogUtils.d(getClass().getName(), " fuid=" + fuid + " NewId=" + NewId + " ReplyContext=" + ReplyContext + " ReplyId=" + ReplyId + " fsbm=" + fsbm);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.commentNews(map).enqueue(new Callback<HeadlineCommentBean>() {
            @Override
            public void onResponse(Call<HeadlineCommentBean> call, Response<HeadlineCommentBean> response) {
                // Only a successful reply dismisses the popup. Other outcomes are handled as in
                // commentNews, but with the reply success text.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.reply_success));
                    dismiss();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(mContext, response.body().getMsg());
                } else {
                    LogUtils.e("commentNews", "null");
                }
            }

            @Override
            public void onFailure(Call<HeadlineCommentBean> call, Throwable t) {
                LogUtils.e("commentNews", "onFailure:" + t.getMessage());
                ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.net_error));
            }
        });
    }
}
