/*
 * Lets the user write one piece of text and send it as a comment on a post, a reply to a comment,
 * or a forward of a post or news item. The mode is fixed by the integer "flag" extra. initView
 * reads the user id and fsbm from SpUtils and the target ids, nickname and location from the
 * launching intent, then sets the title and hint for the mode. onClick closes the screen on
 * cancel; on send it reads the trimmed text and hands it to one of three CommonHttpFunc calls
 * chosen by the same flag.
 */
package com.belvabex.xindi.ui.activity.discovery.dynamic;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.net.CommonHttpFunc;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

/**
 * 动态写评论
 */

public class WriteCommentActivity extends BaseActivity {

    @BindView(R.id.txt_dynamic_comment_cancle)
    TextView txtDynamicCommentCancle;
    @BindView(R.id.txt_dynamic_comment_title)
    TextView txtDynamicCommentTitle;
    @BindView(R.id.bt_dynamic_comment_send)
    Button btDynamicCommentSend;
    @BindView(R.id.et_dynamic_comment_write)
    EditText etDynamicCommentWrite;

    private Activity mContext;
    private int fuid = 0;
    private String fsbm;
    private int FindId = 0;
    private int Id = 0;
    private String NickName;
    private double LongGps;
    private double LatGps;
    private String Address;
    private int mResultCode = 1;
    /**
     * Chosen by the caller. Any value other than the four constants below, including the default
     * 0, leaves the layout's title and hint unchanged and makes send do nothing.
     */
    private int flag = 0;
    private static final int FLAG_COMMENT = 1;//评论
    private static final int FLAG_REPLY = 2;//回复
    private static final int FLAG_FORWARD_DYNAMIC = 3;//转发动态
    private static final int FLAG_FORWARD_TRAFFIC = 4;//转发资讯
    @Override

    protected int getContentViewId() {
        return R.layout.activity_dynamic_write_comment;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        //弹出键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard rather than forcing it, so it appears only when it is hidden
        // as the screen opens.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        //获取用户信息
        fuid = Integer.parseInt(("" + SpUtils.get(mContext, "Fuid", 0)).toString());
        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();
        // FindId is the target post or news item. Id is the comment being replied to and is sent
        // only in reply mode.
        FindId = getIntent().getIntExtra("FindId",0);
        Id = getIntent().getIntExtra("Id",0);
        flag = getIntent().getIntExtra("flag",0);
        NickName = getIntent().getStringExtra("NickName");
        LongGps = getIntent().getDoubleExtra("LongGps",0.00);
        LatGps = getIntent().getDoubleExtra("LatGps",0.00);
        Address = getIntent().getStringExtra("Address");


        if(flag == FLAG_COMMENT){
            txtDynamicCommentTitle.setText(getResources().getString(R.string.write_comment));
            etDynamicCommentWrite.setHint(getResources().getString(R.string.write_comment));
        } else if(flag == FLAG_REPLY){
            txtDynamicCommentTitle.setText(getResources().getString(R.string.reply_comment));
            // The reply hint is the reply prefix followed by the nickname passed in the intent.
            etDynamicCommentWrite.setHint(getResources().getString(R.string.reply) + NickName);
        } else if(flag == FLAG_FORWARD_DYNAMIC){
            txtDynamicCommentTitle.setText(getResources().getString(R.string.forword_dynamic));
            etDynamicCommentWrite.setHint(getResources().getString(R.string.forword_thinking));
        } else if(flag == FLAG_FORWARD_TRAFFIC){
            txtDynamicCommentTitle.setText(getResources().getString(R.string.forword_traffic));
            etDynamicCommentWrite.setHint(getResources().getString(R.string.forword_thinking));
        }
    }

    @OnClick({R.id.txt_dynamic_comment_cancle, R.id.bt_dynamic_comment_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_dynamic_comment_cancle:
                finish();
                break;
            case R.id.bt_dynamic_comment_send:
                // Trimming makes text made only of spaces count as empty in the checks below.
                String ReplyContext = etDynamicCommentWrite.getText().toString().trim();
                // Comments and replies go through the same call and differ only in the fourth
                // argument: 0 for a comment, the replied comment's Id for a reply. Both refuse
                // empty text with a toast.
                if(flag == FLAG_COMMENT){
                    if (TextUtils.isEmpty(ReplyContext) || "".equals(ReplyContext)) {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.comment_null));
                    } else {
                        new CommonHttpFunc(mContext).dynamicComment(fuid,FindId,ReplyContext,0,fsbm,this);
                    }
                } else if(flag == FLAG_REPLY){
                    if (TextUtils.isEmpty(ReplyContext) || "".equals(ReplyContext)) {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.comment_null));
                    } else {
                        new CommonHttpFunc(mContext).dynamicComment(fuid,FindId,ReplyContext,Id,fsbm,this);
                    }
                } else if(flag == FLAG_FORWARD_DYNAMIC){
                    // Forwards are sent even with empty text, together with the location and
                    // address from the intent, which default to 0.0 and null.
                    new CommonHttpFunc(mContext).dynamicForrward(fuid,FindId,LongGps,LatGps,Address,ReplyContext,fsbm,mContext);
                } else if(flag == FLAG_FORWARD_TRAFFIC){
                    new CommonHttpFunc(mContext).trafficForward(fuid,FindId,LongGps,LatGps,Address,ReplyContext,fsbm,this);
                }
                break;
        }
    }


}
