/*
 * Shows one order from the side of the user who applied to it, and moves that user through the
 * order's steps with signed requests. onResume loads the order by ApplyId in getOrderApplyInfo,
 * which fills the views and statusId. showStatus then turns statusId and otId into the bt_choose
 * label and its enabled state. A tap on bt_choose sends the request that matches the status and
 * order type, and each success reloads through afterStep, so statusId changes only from a server
 * answer. bt_cancel leads through a confirmation dialog to cancelOrder, which either reloads or
 * moves on to payment.
 */
package com.belvabex.xindi.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.define.RentDialog;
import com.belvabex.xindi.model.CANCELRECEIPT;
import com.belvabex.xindi.model.CheckDriverIsArrayBean;
import com.belvabex.xindi.model.DjStartTrip;
import com.belvabex.xindi.model.OrderApplyInfo;
import com.belvabex.xindi.model.PickupModel;
import com.belvabex.xindi.ui.activity.personal.wallet.recharge.PayOrderActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * My side of an order I made an offer on: OtId 1 I carry a consigned parcel, 2 I drive as the
 * designated driver, 4 I rent out my car. It shows the publisher, the route and my price, and
 * bt_choose offers the step the order's status leaves to me (pick up, arrive, start, finish,
 * comment); bt_cancel cancels while the order has not started.
 */
public class MyDJDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivAvatar;
    private ImageView ivSex;
    private TextView tvName;
    private TextView tvWays;
    private TextView tvStart;
    private TextView tvEnd;
    private TextView tvPrice;
    private Button btChoose;
    private Button btCancel;
    private RentDialog cancelDialog;
    /**
     * Order type from the intent, 0 when absent; 1 and 2 have their own texts and requests, and
     * any other value takes the rental branch in nextStep and onClick.
     */
    private int otId;
    private String releaseId;
    private String applyId;
    /**
     * Server status of the order, 0 until the first load; nextStep, showStatus and onClick all
     * branch on it.
     */
    private int statusId;
    /**
     * The other party's id from the last load, 0 before it; used for the profile, chat and cancel
     * requests.
     */
    private int otherId;
    private String mobilePhone;
    /**
     * Kept from the last load so the chat tap can record the contact's avatar path.
     */
    private String headUrl;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_dj_detail;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        otId = intent.getIntExtra("OtId", 0);
        releaseId = intent.getStringExtra("ReleaseId");
        applyId = intent.getStringExtra("ApplyId");
        // Until the order has loaded, the phone button dials the number the push message carried.
        mobilePhone = intent.getStringExtra("mobilePhone");
        // The IsFinish extra only chooses between the two title texts; the buttons still follow
        // the loaded status.
        titleBarStatus(intent.getBooleanExtra("IsFinish", false) ? "已完成订单" : "订单详情", "", View.VISIBLE, View.GONE, View.GONE);
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        ivSex = (ImageView) findViewById(R.id.iv_sex);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvWays = (TextView) findViewById(R.id.tv_ways);
        tvStart = (TextView) findViewById(R.id.tv_start);
        tvEnd = (TextView) findViewById(R.id.tv_end);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        btChoose = (Button) findViewById(R.id.bt_choose);
        btCancel = (Button) findViewById(R.id.bt_cancel);
        // One listener serves all five views, and onClick dispatches on the view id.
        for (View v : new View[]{ivAvatar, btChoose, btCancel, findViewById(R.id.bt_phone), findViewById(R.id.bt_message)}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also reloads after returning from payment, comment or chat.
        getOrderApplyInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlideLoadUtils.getInstance().glideOnDestroy(this);
    }

    /**
     * Builds the parameters shared by the load and the four step requests. Sgin is computed over
     * the map after Fuid, Fsbm and ApplyId are in, so it covers exactly those three and must be
     * added last. SpUtils defaults give "0" and "" when nothing is stored.
     */
    private Map<String, String> applyParams() {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(this, "Fuid", 0) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("ApplyId", applyId);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        return map;
    }

    private void getOrderApplyInfo() {
        // The progress dialog opened here is closed in both callbacks.
        showDialog(this);
        MyApplication.httpUtils.orderApplyInfo(applyParams()).enqueue(new Callback<OrderApplyInfo>() {
            @Override
            public void onResponse(Call<OrderApplyInfo> call, Response<OrderApplyInfo> response) {
                dismissDialog();
                OrderApplyInfo body = response.body();
                // Error 10002 is checked before isSuccess and sends the user to the login-out
                // confirmation. A null body, as on an error status, only closes the dialog and
                // leaves the screen unchanged.
                if (body != null && body.getErrNum() == 10002) {
                    MarkLoginOutUtil.getInstance().ConfirmLoginOut(MyDJDetailActivity.this);
                } else if (body != null && body.isSuccess() && body.getResultData() != null) {
                    OrderApplyInfo.ResultDataBean data = body.getResultData();
                    // Fuid is the other party of the order, here the publisher.
                    otherId = data.getFuid();
                    headUrl = data.getHeadUrl();
                    GlideLoadUtils.getInstance().glideLoad(MyDJDetailActivity.this, "http://www.carpool.example/" + headUrl, ivAvatar);
                    tvName.setText(data.getNickName());
                    ivSex.setImageResource(data.isSex() ? R.drawable.icon_man : R.drawable.icon_woman);
                    mobilePhone = data.getMobilePhone();
                    tvStart.setText(data.getStartAddress());
                    tvEnd.setText(data.getEndAddress());
                    tvPrice.setText(String.valueOf(data.getOfferPrice()));
                    // The type name and status text share one label, separated by two spaces.
                    tvWays.setText(data.getOtIdName() + "  " + data.getStatusTxt());
                    // statusId must be set before showStatus, because nextStep reads the field
                    // rather than a parameter.
                    statusId = data.getStatusId();
                    showStatus(data.getStatusTxt());
                } else if (body != null) {
                    ToastUtils.showShortToast(MyDJDetailActivity.this, body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<OrderApplyInfo> call, Throwable t) {
                dismissDialog();
                LogUtils.e("OrderApplyInfo", "onFailure " + t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(MyDJDetailActivity.this);
            }
        });
    }

    /**
     * The text of my next step for the current status, or null when it is the other party's turn.
     */
    private String nextStep() {
        // Example: statusId 24 with otId 4 gives the trip-end text, and onClick then sends
        // confirmedService.
        switch (statusId) {
            case 23:
                return otId == 1 ? "确认取货" : otId == 2 ? "已到达" : "出发";
            case 24:
                return otId == 1 ? "确认送达" : otId == 2 ? "服务完成" : "行程结束";
            case 2:
            case 5:
                // For the two finished states, the review step is offered unless the intent's
                // IsDriverComment extra is true; then the user has nothing left to do.
                return getIntent().getBooleanExtra("IsDriverComment", false) ? null : "立即评价";
            default:
                return null;
        }
    }

    private void showStatus(String statusTxt) {
        // && binds tighter than ||, so the waiting-for-confirmation text covers 22, or 20 when
        // otId is not 4. Example: statusId 20 with otId 4 gives no step and fails that test, so it
        // shows the waiting-for-payment text, while the same status with otId 1 shows the
        // confirmation text.
        String step = nextStep();
        if (step != null) {
            btChoose.setText(step);
        } else if (statusId == 22 || statusId == 20 && otId != 4) {
            // Consign and designated driver are paid before the service ends, so at 20 the
            // publisher only confirms.
            btChoose.setText("等待对方确认");
        } else if (statusId == 18 || statusId == 25 || statusId == 20) {
            btChoose.setText("等待对方付款");
        } else {
            btChoose.setText(statusTxt);
        }
        // The button is enabled only when nextStep found a step for the user, and the background
        // drawable follows the same test.
        btChoose.setEnabled(step != null);
        btChoose.setBackgroundResource(step != null ? R.drawable.shape_bt_choose : R.drawable.shape_bt_unchoose);
        // Cancelling is possible from acceptance until the trip starts.
        btCancel.setVisibility(statusId == 18 || statusId == 23 || statusId == 25 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                // The profile screen receives the id as a String, "0" if no load has finished.
                startActivity(new Intent(this, OwnerInformationActivity.class).putExtra("other_id", "" + otherId));
                break;
            case R.id.bt_phone:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // The user taps again once the permission is granted.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    // ACTION_CALL dials at once, using the number from the intent or, after a
                    // load, the publisher's.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobilePhone)));
                }
                break;
            case R.id.bt_message:
                startActivity(new Intent(this, ChatActivity.class).putExtra("userId", "" + otherId));
                // Records the chat partner's id, shown nickname and avatar path through userDao,
                // using whatever the last load set.
                MyApplication.userDao.addDate("" + otherId, tvName.getText().toString(), headUrl);
                break;
            case R.id.bt_cancel:
                showCancelDialog();
                break;
            case R.id.bt_choose:
                // The branches mirror nextStep: 2 and 5 open the review, 24 finishes the service,
                // and any other status goes by otId. After a load the button is enabled only for
                // 23, 24, 2 and 5, so the otId branches serve status 23.
                if (statusId == 2 || statusId == 5) {
                    // The review screen takes ApplyId as an int and a Type extra that defaults to
                    // 2 when this screen's intent has none.
                    startActivity(new Intent(this, MyPublishCommentActivity.class)
                            .putExtra("ApplyId", Integer.parseInt(applyId))
                            .putExtra("Type", getIntent().getIntExtra("Type", 2)));
                } else if (statusId == 24) {
                    confirmedService();
                } else if (otId == 1) {
                    pickupService();
                } else if (otId == 2) {
                    checkDriverIsArray();
                } else {
                    djStartTrip();
                }
                break;
        }
    }

    /**
     * Shared end of the four step requests: it always shows the server's message, but reloads only
     * on success, so the button keeps its old step after a refusal.
     */
    private void afterStep(boolean success, String msg) {
        dismissDialog();
        ToastUtils.showShortToast(this, msg);
        if (success) {
            getOrderApplyInfo();
        }
    }

    /**
     * Shared network-failure path for the step requests: it logs under the given name and logs the
     * user out.
     */
    private void stepFailed(String api, Throwable t) {
        dismissDialog();
        LogUtils.e(api, "onFailure " + t.getMessage());
        MarkLoginOutUtil.getInstance().loginOut(this);
    }

    /** 顺路带: 已取货 */
    private void pickupService() {
        showDialog(this);
        MyApplication.httpUtils.pickupService(applyParams()).enqueue(new Callback<PickupModel>() {
            @Override
            public void onResponse(Call<PickupModel> call, Response<PickupModel> response) {
                // A null body, as on an HTTP error status, shows the HTTP status message and
                // counts as a failure.
                if (response.body() != null) {
                    afterStep(response.body().isSuccess(), response.body().getMsg());
                } else {
                    afterStep(false, response.message());
                }
            }

            @Override
            public void onFailure(Call<PickupModel> call, Throwable t) {
                stepFailed("PickupService", t);
            }
        });
    }

    /** 代驾: 司机已到达 */
    private void checkDriverIsArray() {
        showDialog(this);
        MyApplication.httpUtils.checkDriverIsArray(applyParams()).enqueue(new Callback<CheckDriverIsArrayBean>() {
            @Override
            public void onResponse(Call<CheckDriverIsArrayBean> call, Response<CheckDriverIsArrayBean> response) {
                // Same handling as pickupService; only the endpoint and response type differ.
                if (response.body() != null) {
                    afterStep(response.body().isSuccess(), response.body().getMsg());
                } else {
                    afterStep(false, response.message());
                }
            }

            @Override
            public void onFailure(Call<CheckDriverIsArrayBean> call, Throwable t) {
                stepFailed("IsArrive", t);
            }
        });
    }

    /** 租车: 车主出发 */
    private void djStartTrip() {
        showDialog(this);
        MyApplication.httpUtils.djStartTrip(applyParams()).enqueue(new Callback<DjStartTrip>() {
            @Override
            public void onResponse(Call<DjStartTrip> call, Response<DjStartTrip> response) {
                // Same handling again, here for the rental owner's departure step.
                if (response.body() != null) {
                    afterStep(response.body().isSuccess(), response.body().getMsg());
                } else {
                    afterStep(false, response.message());
                }
            }

            @Override
            public void onFailure(Call<DjStartTrip> call, Throwable t) {
                stepFailed("StartTrip", t);
            }
        });
    }

    /** 服务完成 */
    private void confirmedService() {
        showDialog(this);
        MyApplication.httpUtils.confirmedService(applyParams()).enqueue(new Callback<PickupModel>() {
            @Override
            public void onResponse(Call<PickupModel> call, Response<PickupModel> response) {
                // Used for status 24 by all three order types; a success reloads, and the status
                // leaves 24.
                if (response.body() != null) {
                    afterStep(response.body().isSuccess(), response.body().getMsg());
                } else {
                    afterStep(false, response.message());
                }
            }

            @Override
            public void onFailure(Call<PickupModel> call, Throwable t) {
                stepFailed("ConfirmedService", t);
            }
        });
    }

    private void showCancelDialog() {
        // A new dialog is made on each tap and kept in the field so its own button handlers can
        // dismiss it.
        cancelDialog = new RentDialog(this);
        cancelDialog.setTitle("消息提示");
        cancelDialog.setMessage("您确定要取消订单吗?");
        cancelDialog.setYesOnclickListener("确定", new RentDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // cancelOrder only enqueues the request, so the dialog closes without waiting for
                // the answer.
                cancelOrder();
                cancelDialog.dismiss();
            }
        });
        cancelDialog.setNoOnclickListener("取消", new RentDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    /**
     * A cancellation that costs a penalty answers with the payment's keys and goes on to payment.
     */
    private void cancelOrder() {
        // Unlike applyParams, this request uses lowercase fuid and fsbm keys and sends ReleaseId
        // and OtherId instead of ApplyId; Sgin is still computed last over the four entries.
        Map<String, String> map = new HashMap<>();
        map.put("fuid", SpUtils.get(this, "Fuid", 0) + "");
        map.put("ReleaseId", releaseId);
        map.put("OtherId", otherId + "");
        map.put("fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        // No progress dialog is shown for this request, so the screen stays usable while it runs.
        MyApplication.httpUtils.CANCELRECEIPT(map).enqueue(new Callback<CANCELRECEIPT>() {
            @Override
            public void onResponse(Call<CANCELRECEIPT> call, Response<CANCELRECEIPT> response) {
                CANCELRECEIPT body = response.body();
                // A null body is ignored without any message.
                if (body == null) {
                    return;
                }
                // The message is shown for any non-null body, before success is checked.
                ToastUtils.showShortToast(MyDJDetailActivity.this, body.getMsg());
                if (body.isSuccess() && body.getResultData() != null) {
                    CANCELRECEIPT.ResultDataBean data = body.getResultData();
                    // A foreignKeyid of 0 means there is nothing to pay, so the order is reloaded
                    // in place. Otherwise payment opens with isCancel set, and this screen closes.
                    if (data.getForeignKeyid() == 0) {
                        getOrderApplyInfo();
                    } else {
                        startActivity(new Intent(MyDJDetailActivity.this, PayOrderActivity.class)
                                .putExtra("TranTypeId", data.getTranTypeId())
                                .putExtra("foreignKeyid", data.getForeignKeyid())
                                .putExtra("isCancel", true));
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<CANCELRECEIPT> call, Throwable t) {
                LogUtils.e("CANCELRECEIPT", "onFailure " + t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(MyDJDetailActivity.this);
            }
        });
    }
}
