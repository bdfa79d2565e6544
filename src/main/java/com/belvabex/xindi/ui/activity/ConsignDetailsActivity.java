/*
 * Shows one consignment posting and lets the user quote a price on it. On start, initView calls
 * getConsignRelease, which signs a request built from stored credentials and the releaseId intent
 * extra. From the reply it fills the avatar, name, sex icon, item, time, addresses and remarks,
 * and keeps the publisher id and avatar path. The quote button opens a dialog whose confirm button
 * sends orderApply with the same stored credentials; on success it opens ApplyActivity and closes
 * this screen. The chat button needs the publisher id from the details reply, and the title's
 * right text opens the applicant list for the same releaseId.
 */
package com.belvabex.xindi.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.define.CommonDialog;
import com.belvabex.xindi.define.ExpandLayout;
import com.belvabex.xindi.model.GetConsignRelease;
import com.belvabex.xindi.model.OrderApply;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/*
 * 发单详情
 * */

public class ConsignDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;    //用户
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_thing)
    TextView tvThing;   //东西的名字
    @BindView(R.id.tv_time)
    TextView tvTime;    //时间
    @BindView(R.id.tv_address_1)
    TextView tvAddress1;    //起始地址
    @BindView(R.id.tv_address_2)
    TextView tvAddress2;
    @BindView(R.id.tv_address_3)
    TextView tvAddress3;    //目的地址
    @BindView(R.id.tv_address_4)
    TextView tvAddress4;
    @BindView(R.id.tv_attention)
    TextView tvAttention;   //备注

    @BindView(R.id.bt_apply)
    Button btApply;    //报价按钮
    @BindView(R.id.bt_phone)
    Button btPhone;     //电话按钮
    @BindView(R.id.bt_message)
    Button btMessage;   //聊天按钮
    @BindView(R.id.iv_expand)
    ImageView ivExpand;

    @BindView(R.id.expandLayout)
    ExpandLayout expandLayout;
    /**
     * Holds the quote dialog built in onClick, and orderApply's reply handler dismisses it through
     * this field. Each click on the quote button replaces it, so the reply closes the dialog
     * opened last.
     */
    private CommonDialog dialog;
    /**
     * Avatar path from the details reply. It is appended to the image host for Glide and passed to
     * userDao.addDate when chat opens, and it stays null until that reply arrives.
     */
    private String headUrl;
    /**
     * The publisher's user id comes from the details response; it stays 0 until that response
     * arrives, and chat does not open before then.
     */
    private int Fuid;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_consign_details;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Looked up by id in initView rather than bound, but clicks on the same id still reach onClick
     * through the OnClick binding.
     */
    TextView tvTitleRight;

    @Override
    protected void initView() {
        tvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        // Sets the ExpandLayout's starting state before the details load; the iv_expand handler
        // reads it back through isExpand.
        expandLayout.initExpand(true);
        titleBarStatus("详情", "已申请人数", View.VISIBLE, View.GONE, View.VISIBLE, Color.WHITE);
        // Starts the details request last, after the views are bound and the title bar is set.
        getConsignRelease();
    }

    @OnClick({R.id.tv_title_right, R.id.bt_apply, R.id.bt_phone, R.id.bt_message, R.id.iv_expand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                // Forwards the releaseId extra, or 0 if the intent has none, so the applicant list
                // matches this posting.
                startActivity(new Intent(ConsignDetailsActivity.this, ApplyPersonListActivity.class).putExtra("releaseId", getIntent().getIntExtra("releaseId", 0)));
                break;
            case R.id.bt_apply:
                // Inside the builder, dialog names the Dialog parameter, not this field; the field
                // receives the CommonDialog returned by build.
                dialog = new CommonDialog.Builder(this) {
                    @Override
                    public void onViewCreated(View view, final Dialog dialog) {
                        ImageView ivDelete = (ImageView) dialog.findViewById(R.id.iv_delete);
                        ivDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        final EditText etMyPrice = (EditText) dialog.findViewById(R.id.et_my_offer);
                        Button bt_certain = (Button) dialog.findViewById(R.id.bt_certain);
                        bt_certain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty field only shows a toast and leaves the dialog open.
                                // Any other text must parse as an int, since Integer.parseInt
                                // throws on letters or on values beyond the int range.
                                if (TextUtils.isEmpty(etMyPrice.getText())) {
                                    Toast.makeText(getApplication(), "报价不能为空", Toast.LENGTH_SHORT).show();
                                } else {
                                    orderApply(Integer.parseInt(etMyPrice.getText().toString()));
                                }
                            }
                        });
                    }
                }.build(R.layout.dialog_offerprice);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case R.id.bt_message:
                if (Fuid == 0) {
                    break;
                }
                startActivity(new Intent(ConsignDetailsActivity.this, ChatActivity.class).putExtra("userId", Fuid + ""));
                // After starting chat, stores the publisher's id, shown nickname and avatar path
                // in the local user table; tvName holds the nickname from the details reply.
                MyApplication.userDao.addDate(Fuid + "", tvName.getText().toString(), headUrl);
                break;
            case R.id.iv_expand:
                // The arrow icon follows the layout state: down after collapsing, up after
                // expanding.
                if (expandLayout.isExpand()) {
                    expandLayout.collapse();
                    ivExpand.setImageResource(R.drawable.icon_down_expand);
                } else {
                    expandLayout.toggleExpand();
                    ivExpand.setImageResource(R.drawable.icon_up_expand);
                }
                break;
        }
    }

    //报价
    private void orderApply(int price) {
        Map<String, String> map = new HashMap<>();
        // Credentials come from SpUtils with defaults "" and 0, so a missing stored id is sent as
        // "0". Every value is turned into a String by concatenation.
        map.put("Fsbm", "" + SpUtils.get(ConsignDetailsActivity.this, "Fsbm", ""));
        map.put("Fuid", "" + SpUtils.get(ConsignDetailsActivity.this, "Fuid", 0));
        LogUtils.e("zsf", "" + price);
        map.put("OfferPrice", "" + price);
        map.put("ReleaseId", "" + getIntent().getIntExtra("releaseId", 0));
        // The Sgin value comes from EncryUrl, which is passed the map holding the other four
        // entries, so it is put last. An entry added after this line would not be passed to it.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.orderApply(map).enqueue(new retrofit2.Callback<OrderApply>() {
            @Override
            public void onResponse(Call<OrderApply> call, Response<OrderApply> response) {
                // There are three outcomes. Success dismisses the dialog, opens ApplyActivity and
                // finishes this screen. A body with isSuccess false dismisses the dialog and
                // toasts the server message. No body only logs, leaving the dialog open.
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    dialog.dismiss();
                    startActivity(new Intent(ConsignDetailsActivity.this, ApplyActivity.class));
                    finish();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    dialog.dismiss();
                    ToastUtils.showShortToast(ConsignDetailsActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("orderApply", "null");
                }
            }

            @Override
            public void onFailure(Call<OrderApply> call, Throwable t) {
                LogUtils.e("orderApply", "onFailure:" + t.getMessage());
                // Any transport failure logs and then hands this activity to
                // MarkLoginOutUtil.loginOut.
                MarkLoginOutUtil.getInstance().loginOut(ConsignDetailsActivity.this);
            }
        });
    }

    //发单详情
    public void getConsignRelease() {
        // Shows the loading dialog, and dismissDialog is called at the end of onResponse whatever
        // the outcome.
        showDialog(ConsignDetailsActivity.this);

        Map<String, String> map = new HashMap<>();
        map.put("Fsbm", "" + SpUtils.get(ConsignDetailsActivity.this, "Fsbm", ""));
        map.put("Fuid", "" + SpUtils.get(ConsignDetailsActivity.this, "Fuid", 0));
        map.put("ReleaseId", "" + getIntent().getIntExtra("releaseId", 0));
        // Signed the same way as orderApply's request, but without the price entry.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.getConsignRelease(map).enqueue(new retrofit2.Callback<GetConsignRelease>() {
            @Override
            public void onResponse(Call<GetConsignRelease> call, Response<GetConsignRelease> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    headUrl = response.body().getResultData().getHeadUrl();
                    // With an empty path, Glide gets the bare host URL, caches everything on disk,
                    // shows ease_default_avatar while loading and falls back to icon_head_one on
                    // error. Otherwise icon_head_one is only the placeholder.
                    if (headUrl.equals("")) {
                        Glide.with(ConsignDetailsActivity.this)
                                .load("http://www.images.example/" + headUrl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.icon_head_one)
                                .placeholder(R.drawable.ease_default_avatar)
                                .into(ivAvatar);
                    } else {
                        Glide.with(ConsignDetailsActivity.this)
                                .load("http://www.images.example/" + headUrl)
                                .placeholder(R.drawable.icon_head_one)
                                .into(ivAvatar);
                    }
                    tvName.setText(response.body().getResultData().getNickName());
                    Fuid = response.body().getResultData().getFuId();
                    // Boolean.parseBoolean is true only for "true" in any letter case, so "True"
                    // shows icon_nan, while "1", "" or null show icon_nv.
                    if (Boolean.parseBoolean(response.body().getResultData().getSex())) {
                        ivSex.setImageResource(R.drawable.icon_nan);
                    } else {
                        ivSex.setImageResource(R.drawable.icon_nv);
                    }
                    tvThing.setText(response.body().getResultData().getOrderName());
                    tvTime.setText(response.body().getResultData().getAddtime());
                    tvAddress1.setText(response.body().getResultData().getStartAddress());
                    tvAddress3.setText(response.body().getResultData().getEndAddress());
                    // Empty remarks hide the text view, and the text is set either way.
                    if (response.body().getResultData().getRemarks().equals("")) {
                        tvAttention.setVisibility(View.GONE);
                    }
                    tvAttention.setText(response.body().getResultData().getRemarks());
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(ConsignDetailsActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("GetConsignRelease", "null");
                }
                dismissDialog();
            }

            @Override
            public void onFailure(Call<GetConsignRelease> call, Throwable t) {
                LogUtils.e("GetConsignRelease", t.getMessage());
                // As in orderApply, a failed details request logs and then calls
                // MarkLoginOutUtil.loginOut.
                MarkLoginOutUtil.getInstance().loginOut(ConsignDetailsActivity.this);
            }
        });
    }
}
