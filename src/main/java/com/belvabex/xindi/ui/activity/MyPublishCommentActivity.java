/*
 * Collects a star rating and comment text and submits them in a signed evaluateAdd request, along
 * with ApplyId, Type and IsfreeRide from the launching Intent. The submit button's onClick checks
 * the input before evaluateAdd sends it, and a successful reply starts MainActivity.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.define.StarView;
import com.belvabex.xindi.model.PickupModel;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPublishCommentActivity extends BaseActivity {

    @BindView(R.id.edit_comment)
    EditText edit_comment;
    @BindView(R.id.starview)
    StarView starview;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_mypublishcomment;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        titleBarStatus("发表评论","",View.VISIBLE,View.GONE,View.GONE);
        // Starts at zero, so the check in onClick makes the user pick a rating before anything is
        // sent.
        starview.setStar(0f);
    }

    @OnClick(R.id.act_realname_bt_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_realname_bt_submit:
                // The rating is checked before the text, so one tap shows at most one toast, and
                // the rating message wins when both are missing.
                if (starview.getStar()==0){
                    ToastUtils.showShortToast(this,"评分不能为0");
                }else {
                    if (edit_comment.getText().toString().trim().equals("")){
                        ToastUtils.showShortToast(this,"评价内容不能为空");
                    }else{
                        // getStar returns a float and the cast truncates, e.g. 3.5 is sent as Star
                        // 3. The comment is trimmed before it is sent.
                        evaluateAdd((int) starview.getStar(),edit_comment.getText().toString().trim());
                    }

                }

                break;
            default:
                break;
        }

    }

    /**
     * 提交评论
     */
    public void evaluateAdd(int star,String commentStr){
        Map<String,String> map = new HashMap<>();
        map.put("Fuid",SpUtils.get(this,"Fuid",1)+"");
        map.put("Fsbm",SpUtils.get(this,"Fsbm","")+"");
        // The Intent extras fall back to ApplyId 0, Type 1 and IsfreeRide 0 when the caller did
        // not supply them.
        map.put("ApplyId",getIntent().getIntExtra("ApplyId",0)+"");
        map.put("Type",getIntent().getIntExtra("Type",1)+"");
        map.put("IsfreeRide",getIntent().getIntExtra("IsfreeRide",0)+"");
        map.put("Star",star+"");
        map.put("Context",commentStr);
        // Sgin is computed over every entry put above, so it has to stay the last entry added.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.evaluateAdd(map).enqueue(new Callback<PickupModel>() {
            @Override
            public void onResponse(Call<PickupModel> call, Response<PickupModel> response) {
                // Replies without a body are ignored silently. With a body, the server message is
                // always shown, and only a success starts MainActivity.
                if (response!=null&&response.body()!=null){
                    dismissDialog();
                    ToastUtils.showShortToast(MyPublishCommentActivity.this,response.body().getMsg());
                    if (response.body().isSuccess()){
                        startActivity(new Intent(MyPublishCommentActivity.this,MainActivity.class));
                    }

                }

            }

            @Override
            public void onFailure(Call<PickupModel> call, Throwable t) {
                LogUtils.e("PickupModel",t.getMessage());
                // Transport failures are logged and then passed to MarkLoginOutUtil's loginOut.
                MarkLoginOutUtil.getInstance().loginOut(MyPublishCommentActivity.this);
            }
        });
    }
}
