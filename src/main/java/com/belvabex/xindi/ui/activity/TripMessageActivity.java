/*
 * Shows the text of a pushed trip message and, when the user confirms, opens the screen that
 * matches the message's action code, passing along the ids parsed from it. The JSON in the "msg"
 * extra is parsed twice, as CommonMsg and as ConsignMsg, when the view is built and again on each
 * new intent, so a running instance acts on the newest push. Cancel just closes the screen.
 * Confirm reads the action code from RemotingMessage at click time, starts the chosen screen and
 * then closes. The activity registers itself with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.belvabex.xindi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.socket.CommonMsg;
import com.belvabex.xindi.model.socket.ConsignMsg;
import com.belvabex.xindi.net.socket.RemotingMessage;
import com.belvabex.xindi.ui.activity.group.GroupDetailsActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 趟次推送
 *
 */
public class TripMessageActivity extends BaseActivity {


    @BindView(R.id.tv_inform)
    TextView tvInform;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_certain)
    Button btCertain;

    //高德定位
    private AMapLocationClient mLocationClient;
    private String mPhone = "";
    private int releaseId;
    private int fuid;
    /**
     * Both fields hold the same JSON payload read as two types. The apply-list routes take
     * ReleaseId and fuid from commonMsg, and all other routes read consignMsg.
     */
    private ConsignMsg consignMsg;
    private CommonMsg commonMsg;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_trip_message;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a second register call from reaching EventBus, which
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView() {
        // The intent must carry the "msg" extra: Gson returns null for a null string, and the
        // getter calls below would then throw.
        String msg = getIntent().getStringExtra("msg");
        commonMsg = new Gson().fromJson(msg, CommonMsg.class);
        consignMsg = new Gson().fromJson(msg, ConsignMsg.class);
        releaseId = consignMsg.getReleaseId();
        mPhone = consignMsg.getPhone();
        fuid = consignMsg.getFuid();
        tvInform.setText(consignMsg.getMsg());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String msg = intent.getStringExtra("msg");
        // Repeats initView's parsing for the newer intent. getIntent() is not updated here, so
        // only these fields reflect the new push.
        commonMsg = new Gson().fromJson(msg, CommonMsg.class);
        consignMsg = new Gson().fromJson(msg, ConsignMsg.class);
        releaseId = consignMsg.getReleaseId();
        mPhone = consignMsg.getPhone();
        fuid = consignMsg.getFuid();
        tvInform.setText(consignMsg.getMsg());
    }

    @OnClick({R.id.bt_certain, R.id.bt_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            //取消
            case R.id.bt_cancel:
                // Cancel closes without reading the action code or the parsed message.
                finish();
                break;
            //确定
            case R.id.bt_certain:
                // The route comes from RemotingMessage at the moment of the click, not from the
                // parsed payload, so it follows whatever code RemotingMessage holds then.
                short actionCode = RemotingMessage.getActionCode();
                switch (actionCode) {
                    //申请拼车
                    case 2001:
                        // For the 2000 to 7000 codes, OtId follows the code range: 1 for the
                        // 2000s, 2 for the 3000s, 4 for the 6000s and 3 for the 7000s. For 2001
                        // the detail screen gets OtId 1, with ReleaseId and ApplyId both turned
                        // into strings by the "" + concatenation.
                        startActivity(new Intent(this, MyDJDetailActivity.class).putExtra("OtId", 1)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", "" + consignMsg.getApplyId()));
                        finish();
                        break;
                    //接受拼车申请（拼车预约中）
                    case 2000:
                        // Apply-list routes pass ReleaseId and fuid with their getter types
                        // unchanged, while the detail routes pass strings, so each target screen
                        // must read the extra with the matching type.
                        startActivity(new Intent(this, ApplyListActivity.class)
                                .putExtra("ReleaseId", commonMsg.getReleaseId()).putExtra("OtId", 1)
                                .putExtra("fuid", commonMsg.getFuid()));
                        finish();
                        break;
                    //开始拼车
                    case 2002:
                        // Order-screen routes turn ReleaseId into a string but pass ApplyId with
                        // its getter type, unlike the detail-screen routes, which turn both into
                        // strings.
                        startActivity(new Intent(this, MyOrderActivity.class).putExtra("OtId", 1)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", consignMsg.getApplyId()));
                        finish();
                        break;
                    //支付完毕
                    case 2005:
                        // Codes 2005, 2003, 2007 and 2006 route exactly like 2001: the detail
                        // screen with OtId 1 and both ids as strings.
                        startActivity(new Intent(this, MyDJDetailActivity.class).putExtra("OtId", 1)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", "" + consignMsg.getApplyId()));
                        finish();
                        break;
                    //拼车完成
                    case 2003:
                        startActivity(new Intent(this, MyDJDetailActivity.class).putExtra("OtId", 1)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", "" + consignMsg.getApplyId()));
                        finish();
                        break;
                    //取消拼车(同意)
                    case 2007:
                        startActivity(new Intent(this, MyDJDetailActivity.class).putExtra("OtId", 1)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", "" + consignMsg.getApplyId()));
                        finish();
                        break;
                    //拼车被拒绝
                    case 2006:
                        startActivity(new Intent(this, MyDJDetailActivity.class).putExtra("OtId", 1)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", "" + consignMsg.getApplyId()));
                        finish();
                        break;
                    //确定拼车
                    case 2004:
                        // Codes 2004 and 2015 route like 2002, to the order screen with OtId 1.
                        startActivity(new Intent(this, MyOrderActivity.class).putExtra("OtId", 1)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", consignMsg.getApplyId()));
                        finish();
                        break;
                    //拼车下单支付完毕
                    case 2015:
                        startActivity(new Intent(this, MyOrderActivity.class).putExtra("OtId", 1)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", consignMsg.getApplyId()));
                        finish();
                        break;
                    //申请空车
                    case 3000:
                        // Same extras as code 2000, built step by step, but with OtId 2.
                        Intent intent = new Intent(this, ApplyListActivity.class);
                        intent.putExtra("OtId", 2);
                        intent.putExtra("ReleaseId", commonMsg.getReleaseId());
                        intent.putExtra("fuid", commonMsg.getFuid());
                        startActivity(intent);
                        finish();
                        break;
                    //确定空车
                    case 3001:
                        // Only this route and 8008 also pass the sender's phone as mobilePhone.
                        startActivity(new Intent(this, MyDJDetailActivity.class).putExtra("OtId", 2)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", "" + consignMsg.getApplyId())
                                .putExtra("mobilePhone", consignMsg.getPhone()));
                        finish();
                        break;
                    //开始空车
                    case 3003:
                        // Codes 3003 and 3004 route like 3001 but without mobilePhone.
                        startActivity(new Intent(this, MyDJDetailActivity.class).putExtra("OtId", 2)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", "" + consignMsg.getApplyId()));
                        finish();
                        break;
                    //支付完毕
                    case 3004:
                        startActivity(new Intent(this, MyDJDetailActivity.class).putExtra("OtId", 2)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", "" + consignMsg.getApplyId()));
                        finish();
                        break;
                    //空车完成
                    case 3002:
                        // Codes 3002 and 3006 both open the order screen with OtId 2 and the same
                        // extras as 2002.
                        startActivity(new Intent(this, MyOrderActivity.class).putExtra("OtId", 2)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", consignMsg.getApplyId()));
                        finish();
                        break;
                    //拒绝空车申请
                    case 3006:
                        startActivity(new Intent(this, MyOrderActivity.class).putExtra("OtId", 2)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", consignMsg.getApplyId()));
                        finish();
                        break;
                    //顺风车下单支付
                    case 6003:
                        // Codes 6003 and 7005 are the only routes that also forward foreignKeyid
                        // and TranTypeId to the order screen.
                        startActivity(new Intent(this, MyOrderActivity.class).putExtra("OtId", 4)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", consignMsg.getApplyId())
                                .putExtra("foreignKeyid", consignMsg.getForeignKeyid())
                                .putExtra("TranTypeId", consignMsg.getTranTypeId()));
                        finish();
                        break;
                    //申请顺风车
                    case 6000:
                        // Unlike the other apply-list routes, this one sends ApplyId from
                        // consignMsg instead of fuid.
                        startActivity(new Intent(this, ApplyListActivity.class).putExtra("OtId", 4)
                                .putExtra("ReleaseId", commonMsg.getReleaseId())
                                .putExtra("ApplyId", consignMsg.getApplyId()));
                        finish();
                        break;
                    //确定顺风车
                    case 6001:
                        // Codes 6001 and 6004 open the detail screen with OtId 4 and both ids as
                        // strings.
                        startActivity(new Intent(this, MyDJDetailActivity.class).putExtra("OtId", 4)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", "" + consignMsg.getApplyId()));
                        finish();
                        break;
                    //车主出发
                    case 6004:
                        startActivity(new Intent(this, MyDJDetailActivity.class).putExtra("OtId", 4)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", "" + consignMsg.getApplyId()));
                        finish();
                        break;
                    //完成
                    case 6002:
                        startActivity(new Intent(this, MyOrderActivity.class).putExtra("OtId", 4)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", consignMsg.getApplyId()));
                        finish();
                        break;
                    //车主出发
                    case 7001:
                        // Codes 7001, 7004 and 7003 open the order screen with OtId 3, with extras
                        // shaped like those of 2002.
                        startActivity(new Intent(this, MyOrderActivity.class).putExtra("OtId", 3)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", consignMsg.getApplyId()));
                        finish();
                        break;
                    //拒绝起哄
                    case 7004:
                        startActivity(new Intent(this, MyOrderActivity.class).putExtra("OtId", 3)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", consignMsg.getApplyId()));
                        finish();
                        break;
                    //起哄
                    case 7000:
                        // Sends only OtId and ReleaseId, with no applicant or user id.
                        startActivity(new Intent(this, ApplyListActivity.class).putExtra("OtId", 3)
                                .putExtra("ReleaseId", commonMsg.getReleaseId()));
                        finish();
                        break;
                    //确认下单支付
                    case 7003:
                        startActivity(new Intent(this, MyOrderActivity.class).putExtra("OtId", 3)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", consignMsg.getApplyId()));
                        finish();
                        break;
                    case 7005:
                        startActivity(new Intent(this, MyOrderActivity.class).putExtra("OtId", 3)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", consignMsg.getApplyId())
                                .putExtra("foreignKeyid", consignMsg.getForeignKeyid())
                                .putExtra("TranTypeId", consignMsg.getTranTypeId()));
                        finish();
                        break;
                    //接单推送
                    case 8000:
                        // Opens nothing: confirming this push only closes the screen.
                        finish();
                        break;
                    //退票
                    case 8008:
                        // Codes 8008 and 9000 have no finish of their own. The finish after the
                        // switch still closes the screen.
                        startActivity(new Intent(this, WebDJActivity.class).putExtra("OtId", 2)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", "" + consignMsg.getApplyId())
                                .putExtra("mobilePhone", consignMsg.getPhone()));
                        break;
                    case 9000:
                        // The group route sends groupId and id and no OtId.
                        startActivity(new Intent(this, GroupDetailsActivity.class)
                                .putExtra("groupId", consignMsg.getGroupId()).putExtra("id", consignMsg.getId()));
                        break;
                    case 7006:
                        // Code 7006 opens a separate start screen with OtId 3 and order-style
                        // extras.
                        startActivity(new Intent(this, FreeRideOrderStartBeginActivity.class).putExtra("OtId", 3)
                                .putExtra("ReleaseId", "" + consignMsg.getReleaseId())
                                .putExtra("ApplyId", consignMsg.getApplyId()));
                        finish();
                        break;
                    // An unknown code starts nothing and falls through to the finish below.
                    default:
                        break;
                }
                // Runs after every case, so confirming always closes this screen, whatever the
                // code.
                finish();
                break;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // stopLocation is called only when a client exists and is running. A null or stopped
        // client is left alone.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client at the end of the lifecycle, whereas onStop only stops
        // updates.
        if (mLocationClient != null) {
            //销毁定位客户端
            mLocationClient.onDestroy();
        }
        // Unregistering pairs with the registration in onCreate, so the bus no longer holds this
        // finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
