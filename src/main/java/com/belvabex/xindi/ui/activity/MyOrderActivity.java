/*
 * Shows one order and drives its next step. It renders the route, the price and the other party's
 * profile badges. It labels two buttons, btChoose and btCancel, from the pair of otId (order kind,
 * from the intent) and statusId (from the latest response). Each onResume reloads the order: otId
 * 3 through orderOngoingInfo and then getFreeRideRelease, and otIds 1, 2 and 4 through
 * getOrderApplyInfo. onClick maps the same pair to one signed request, whose callback re-renders
 * the order or opens the payment or comment screen. Payment needs tranTypeId and foreignKeyId,
 * taken from the intent, an action response or getTravelMonitor; previewOrder fills mAmount.
 */
package com.belvabex.xindi.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.define.CommonDialog;
import com.belvabex.xindi.define.RentDialog;
import com.belvabex.xindi.model.CANCELRECEIPT;
import com.belvabex.xindi.model.ConfirmApplication;
import com.belvabex.xindi.model.ConfirmedReceipt;
import com.belvabex.xindi.model.GetFreeRideRelease;
import com.belvabex.xindi.model.OrderApplyInfo;
import com.belvabex.xindi.model.OrderOngoingInfo;
import com.belvabex.xindi.model.OrderReleaseDel;
import com.belvabex.xindi.model.OrderTheDrivinAdd;
import com.belvabex.xindi.model.RefuseApply;
import com.belvabex.xindi.model.UserChoice;
import com.belvabex.xindi.model.UserOrderAdd;
import com.belvabex.xindi.model.bean.PayPreviewBean;
import com.belvabex.xindi.net.TravelMonitor;
import com.belvabex.xindi.ui.activity.personal.wallet.recharge.PayOrderActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.bt_message)
    Button btMessage;
    @BindView(R.id.bt_phone)
    Button btPhone;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_wait_go)
    TextView tvWaitGo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.bt_choose)
    Button btChoose;
    @BindView(R.id.tv_baojia)
    TextView tvBaojia;
    @BindView(R.id.tv_start_price)
    TextView tvStartPrice;
    /**
     * rb2 to rb9 act as profile badges: both loaders relabel or check them from the other party's
     * data. rb1 is bound but never touched by the code in this class.
     */
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.rb_5)
    RadioButton rb5;
    @BindView(R.id.rb_6)
    RadioButton rb6;
    @BindView(R.id.rb_7)
    RadioButton rb7;
    @BindView(R.id.rb_8)
    RadioButton rb8;
    @BindView(R.id.rb_9)
    RadioButton rb9;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    /**
     * rl_cycle and ll_rent are shown alternately. The rent block ll_rent is made visible only for
     * otId 4 in getOrderApplyInfo, and every other render path shows rl_cycle and hides ll_rent.
     */
    @BindView(R.id.rl)
    RelativeLayout rl_cycle;
    @BindView(R.id.rl_rent)
    LinearLayout ll_rent;//是否是租车
    @BindView(R.id.tv_rent_price_des)
    TextView tv_rent_des;
    @BindView(R.id.tv_rent_price)
    TextView tv_rent_price;
    /**
     * btCancel is the secondary button. Render paths hide it, relabel it or leave it as it was,
     * and only the rent status 20 branch makes it visible again once it has been hidden.
     */
    @BindView(R.id.bt_cancel)
    Button btCancel;
    /**
     * applyId identifies the order in almost every request below. It is 0 when the intent carries
     * no "ApplyId" extra, and that 0 is sent unchanged.
     */
    private int applyId;
    /**
     * A new RentDialog is built on each showCancelDialog call, so this field only holds the most
     * recent one, for its own button listeners to dismiss.
     */
    private RentDialog cancelDialog;
    private CommonDialog dialog;
    private int Fuid;
    /**
     * MobilePhone is filled by either loader and dialed by call(). Before the first response it is
     * null, so a tap on bt_phone then builds the URI "tel:null".
     */
    private String MobilePhone;
    /**
     * Amount is the offer price from getOrderApplyInfo and only feeds the price texts. The amount
     * passed to PayOrderActivity is mAmount, filled by previewOrder.
     */
    private Double Amount;
    private boolean Sex;
    /**
     * The Is* flags and profile strings are overwritten by whichever loader answered last. Of
     * them, only IsCard, IsTravel and the string values change the badges.
     */
    private boolean IsTravel;
    private boolean IsDriving;
    private String Driving;
    private boolean IsCartTime;
    private String CartTime;
    private boolean IsCartSeries;
    private String CartSeries;
    private boolean IsCartNumber;
    private String CartNumber;
    private String Age;
    private String Color;
    private boolean IsRname;
    private boolean IsCard;
    /**
     * otId selects both the loader in onResume and the branch of onClick. Per the labels used
     * below, 1 is 私家车, 2 is 代驾 and 4 is 租车, while 3 goes through the ongoing-info path.
     */
    private int otId;
    /**
     * releaseId stays a string from the intent. It is sent to getFreeRideRelease and to the cancel
     * dialog, and it is null when the extra is absent.
     */
    private String releaseId;
    private String HeadUrl;
    /**
     * statusId is 0 until a loader answers. Until then a click matches no status case, apart from
     * the otId 2 btChoose path, which still raises isDriving.
     */
    private int statusId;
    private String NickName;
    private boolean IsComment;
    /**
     * OtherId is the other party's id. getOrderApplyInfo and orderOngoingInfo set it from getFuid,
     * and getFreeRideRelease then replaces it with getFuId; it is sent as "other_id" and as the
     * cancel request's OtherId.
     */
    private int OtherId;
    private OrderOngoingInfo.ResultDataBean goingData;
    /**
     * foreignKeyId and tranTypeId are the payment keys handed to PayOrderActivity and
     * previewOrder. A foreignKeyId of 0 is read throughout as "keys not known yet", which sends
     * the flow through getTravelMonitor first.
     */
    private int foreignKeyId;
    private int tranTypeId;
    /**
     * isDriving is a one-shot flag, separate from IsDriving. When it is true, the next successful
     * getTravelMonitor response clears it and opens PayOrderActivity.
     */
    private boolean isDriving;
    /**
     * headUrl is the relative avatar path. It is appended to the image host for Glide and stored
     * with the chat user in addDate.
     */
    private String headUrl;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        // Each missing extra falls back to 0, null or false. With otId 0, onResume loads nothing
        // and the screen keeps its layout defaults.
        Intent intent = getIntent();
        releaseId = intent.getStringExtra("ReleaseId");
        applyId = intent.getIntExtra("ApplyId", 0);
        otId = intent.getIntExtra("OtId", 0);
        foreignKeyId = intent.getIntExtra("foreignKeyid", 0);
        tranTypeId = intent.getIntExtra("TranTypeId", 0);
        // tvWaitGo is hidden here, and no code in this class shows it again.
        tvWaitGo.setVisibility(View.GONE);
        // Unlike the ids, the two comment flags are read only here, so a later onNewIntent keeps
        // the flags of the first intent.
        IsComment = intent.getBooleanExtra("IsComment", false);
        IsDriverComment = intent.getBooleanExtra("IsDriverComment", false);

        titleBarStatus("我的订单", "", 0, View.GONE, View.GONE);
    }

    /**
     * IsDriverComment decides whether otId 3 orders in status 2 or 5 offer 马上评价 or show 订单已完成. It
     * also blocks the otId 3 comment click once the comment is done.
     */
    private boolean IsDriverComment;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        releaseId = intent.getStringExtra("ReleaseId");
        applyId = intent.getIntExtra("ApplyId", 0);
        otId = intent.getIntExtra("OtId", 0);
        // releaseId, applyId, otId, foreignKeyId and tranTypeId are always replaced, so the
        // payment keys follow the new order. IsComment and IsDriverComment are not read again here.
        foreignKeyId = intent.getIntExtra("foreignKeyid", 0);
        tranTypeId = intent.getIntExtra("TranTypeId", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android runs onResume after onNewIntent and on every return from the pay or comment
        // screens, so this switch is the single refresh point. otIds 1, 2 and 4 share
        // getOrderApplyInfo, otId 3 uses the ongoing endpoint, and any other value loads nothing.
        switch (otId){
            case 1:
            case 2:
            case 4:
                getOrderApplyInfo();
                break;
            case 3:
                orderOngoingInfo();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands this activity to GlideLoadUtils on teardown, after the super call, so pending
        // avatar loads are tied to its end.
        GlideLoadUtils.getInstance().glideOnDestroy(this);
    }

    /**
     * Loads an otId 3 order in two chained requests. The ongoing info sets statusId, the route,
     * the price and the buttons, and only on success does getFreeRideRelease fetch the publisher's
     * profile for the badges. Both callbacks touch views, so they rely on Retrofit delivering them
     * on the main thread, as it does on Android.
     */
    private void orderOngoingInfo() {
        rl_cycle.setVisibility(View.VISIBLE);
        ll_rent.setVisibility(View.GONE);
        // The progress dialog opened here is closed as soon as the first response arrives, and
        // again by either failure callback.
        showDialog(this);
        Map<String, String> map = new HashMap<>();
        // Fuid defaults to 0 here but to 1 in most other requests in this class. Each request
        // keeps its own default and its own key spelling.
        map.put("Fuid", SpUtils.get(this, "Fuid", 0) + "");
        map.put("ApplyId", applyId + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        // Sgin is computed from the map as filled so far, so every parameter has to be put before
        // this line and Sgin itself goes in last.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.OrderOngoningInfo(map).enqueue(new Callback<OrderOngoingInfo>() {
            @Override
            public void onResponse(Call<OrderOngoingInfo> call, Response<OrderOngoingInfo> response) {
                dismissDialog();
                // When the body or its result data is null, nothing is rendered and no error is
                // shown. A body with isSuccess false is skipped the same way.
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    if (response.body().isSuccess()) {
                        OtherId = response.body().getResultData().getFuid();
                        goingData = response.body().getResultData();
                        statusId = goingData.getStatusId();
                        tvStart.setText(goingData.getStartCartAddress());
                        tvEnd.setText(goingData.getEndCartAddress());
                        // This shows the offer price first. For status 20, previewOrder later
                        // overwrites tvPrice with the payable mAmount.
                        tvPrice.setText(response.body().getResultData().getOfferPrice() + "");
                        // Statuses 2 and 5 render alike, and IsDriverComment picks between the
                        // finished and the comment label. Status 18 relabels btChoose without
                        // touching its background, so it keeps whatever an earlier render or the
                        // layout gave it.
                        switch (statusId) {
                            case 2://已到达目的地
                                tvBaojia.setText("车费");
                                if (IsDriverComment) {
                                    btChoose.setText("订单已完成");
                                    btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                } else {
                                    btChoose.setText("马上评价");
                                    btChoose.setBackgroundResource(R.drawable.shape_bt_choose);
                                }

                                btCancel.setVisibility(View.GONE);
                                break;
                            case 5:
                                tvBaojia.setText("车费");
                                if (IsDriverComment) {
                                    btChoose.setText("订单已完成");
                                    btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                } else {
                                    btChoose.setText("马上评价");
                                    btChoose.setBackgroundResource(R.drawable.shape_bt_choose);
                                }
                                btCancel.setVisibility(View.GONE);
                                break;
                            case 18://待接单
                                tvBaojia.setText("参考价");
                                btChoose.setText("取消订单");
                                btCancel.setVisibility(View.GONE);//没有取消操作
                                break;
                            case 20://应付费用
                                tvBaojia.setText("应付费");
                                btChoose.setText("去支付");
                                btChoose.setBackgroundResource(R.drawable.shape_bt_choose);
                                // With foreignKeyId 0, getTravelMonitor fetches the keys and calls
                                // previewOrder itself. Otherwise the keys from the intent go
                                // straight to previewOrder. isDriving is not raised here, so this
                                // render does not open the pay screen by itself.
                                if (foreignKeyId == 0) {
                                    getTravelMonitor();
                                } else {
                                    previewOrder(tranTypeId, foreignKeyId);
                                }

                                btCancel.setVisibility(View.GONE);
                                break;
                            case 21://已取消
                                tvBaojia.setText("参考价");
                                btChoose.setText("已取消");
                                btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                btCancel.setVisibility(View.GONE);
                                break;
                            case 22://待确认
                                tvBaojia.setText("参考价");
                                btChoose.setText("待确认");
                                btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                btCancel.setVisibility(View.GONE);
                                break;
                            case 24://行程中
                                tvBaojia.setText("参考价");
                                btChoose.setText("行程中");
                                btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                btCancel.setVisibility(View.GONE);
                                break;
                            case 25:
                                tvBaojia.setText("参考价");
                                btChoose.setText("已上车");
                                btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                btCancel.setVisibility(View.GONE);
                                break;
                            case 26://拼车中
                                tvBaojia.setText("参考价");
                                btChoose.setText("拼车中");
                                btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                btCancel.setVisibility(View.GONE);
                                break;
                        }
                        // The profile request runs on every successful ongoing load and uses
                        // releaseId rather than applyId. Its Fuid defaults to 1, unlike the 0 used
                        // by the outer request.
                        Map<String, String> map = new HashMap<>();
                        map.put("Fuid", SpUtils.get(MyOrderActivity.this, "Fuid", 1) + "");
                        map.put("Fsbm", SpUtils.get(MyOrderActivity.this, "Fsbm", "") + "");
                        map.put("ReleaseId", releaseId + "");
                        map.put("Sgin", EncryUrl.getEncryptionParams(map));
                        MyApplication.httpUtils.getFreeRideRelease(map).enqueue(new Callback<GetFreeRideRelease>() {
                            @Override
                            public void onResponse(Call<GetFreeRideRelease> call, Response<GetFreeRideRelease> response) {
                                if (response != null && response.body() != null && response.body().getResultData() != null) {
                                    GetFreeRideRelease.ResultDataBean data = response.body().getResultData();
                                    // This replaces the OtherId just set from the ongoing info, so
                                    // the avatar click and the cancel dialog use the publisher's
                                    // FuId.
                                    OtherId = data.getFuId();
                                    //头像
                                    headUrl = data.getHeadUrl();
                                    GlideLoadUtils.getInstance().glideLoad(MyOrderActivity.this, "http://img.example/" + headUrl, ivAvatar);

                                    //姓名
                                    NickName = data.getNickName();
                                    tvName.setText(NickName);
                                    // MobilePhone is set here, but Fuid is not, so on this path
                                    // the message button keeps sending the Fuid default of 0
                                    // unless getOrderApplyInfo ran earlier.
                                    MobilePhone = data.getMobilePhone();//手机
                                    //性别
                                    String Sex = data.getSex();
                                    IsTravel = data.isIsTravel();
                                    IsDriving = data.isIsDriving();
                                    Driving = data.getDriving();
                                    IsCartTime = data.isIsCartNumber();
                                    CartTime = data.getCartTime();
                                    IsCartSeries = data.isIsCartSeries();
                                    CartSeries = data.getCartSeries();
                                    IsCartNumber = data.isIsCartNumber();
                                    CartNumber = data.getCartNumber();
                                    Age = data.getAge();
                                    Color = data.getColor();
                                    IsRname = data.isIsRname();
                                    IsCard = data.isIsCard();

                                    if ("True".equals(Sex)) {
                                        ivSex.setImageResource(R.drawable.icon_man);
                                    } else {
                                        ivSex.setImageResource(R.drawable.icon_woman);
                                    }

                                    if (IsCard) {
                                        rb2.setChecked(true);
                                    } else {
                                        rb2.setChecked(false);
                                    }

                                    if (IsTravel) {
                                        rb3.setChecked(true);
                                    } else {
                                        rb3.setChecked(false);
                                    }

                                    // Age must be empty or parse as an integer here. The label
                                    // takes the tens digit of year minus Age: if that difference
                                    // is 1995, substring(2, 3) is "9" and rb4 reads 年龄:90后. An
                                    // empty Age only greys rb4 and leaves its text and check state
                                    // alone.
                                    if (!Age.equals("")) {
                                        int age = Integer.parseInt(Age);
                                        Calendar calendar = Calendar.getInstance();
                                        int year = calendar.get(Calendar.YEAR);
                                        String ageString = year - age + "";
                                        rb4.setText("年龄:" + ageString.substring(2, 3) + "0后");
                                        if (Integer.parseInt(Age) > 0) {
                                            rb4.setChecked(true);
                                        } else {
                                            rb4.setChecked(false);
                                        }
                                    } else {
                                        rb4.setTextColor(ContextCompat
                                                .getColor(MyOrderActivity.this, R.color.gray_normal));
                                    }

                                    // The label is set even when Driving is empty, which gives
                                    // "驾龄:". The check state only changes for a non-empty value,
                                    // and that value must parse as an integer.
                                    rb5.setText("驾龄:" + Driving);
                                    if (!Driving.equals("")) {
                                        if (Integer.parseInt(Driving) > 0) {
                                            rb5.setChecked(true);
                                        } else {
                                            rb5.setChecked(false);
                                        }
                                    }

                                    // CartTime follows the same rule as Driving: the text is
                                    // always set, and the check changes only when the value is
                                    // non-empty, using a positive-integer test.
                                    rb6.setText("车龄:" + CartTime);
                                    if (!CartTime.equals("")) {
                                        if (Integer.parseInt(CartTime) > 0) {
                                            rb6.setChecked(true);
                                        } else {
                                            rb6.setChecked(false);
                                        }
                                    }

                                    rb7.setText(CartSeries);
                                    if (!CartSeries.equals("")) {
                                        rb7.setChecked(true);
                                    } else {
                                        rb7.setChecked(false);
                                    }

                                    rb8.setText(Color);
                                    if (!Color.equals("")) {
                                        rb8.setChecked(true);
                                    } else {
                                        rb8.setChecked(false);
                                    }

                                    // Plates longer than four characters get their fourth and
                                    // fifth characters masked, so "ABCDEFG" becomes "ABC**FG".
                                    // Shorter plates leave rb9's text as it was.
                                    if (CartNumber != null && !TextUtils.isEmpty(CartNumber) && CartNumber
                                            .length() > 4) {
                                        StringBuffer str = new StringBuffer(CartNumber);
                                        str.setCharAt(3, '*');
                                        str.setCharAt(4, '*');
                                        rb9.setText(str.toString());
                                    }
                                    // The check is on "not equal to empty", so a null CartNumber
                                    // also checks rb9; only an exact empty string unchecks it.
                                    if (!"".equals(CartNumber)) {
                                        rb9.setChecked(true);
                                    } else {
                                        rb9.setChecked(false);
                                    }
                                }
                            }

                            // Most onFailure handlers in this class log and then call
                            // MarkLoginOutUtil.loginOut. A transport failure therefore leads into
                            // that logout handling, not into a retry.
                            @Override
                            public void onFailure(Call<GetFreeRideRelease> call, Throwable t) {
                                LogUtils.e("GetFreeRideRelease", t.getMessage());
                                dismissDialog();
                                MarkLoginOutUtil.getInstance().loginOut(MyOrderActivity.this);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderOngoingInfo> call, Throwable t) {
                LogUtils.e("OrderOngoingInfo", t.getMessage());
                dismissDialog();
                MarkLoginOutUtil.getInstance().loginOut(MyOrderActivity.this);
            }
        });
    }

    /**
     * One handler serves all five buttons. btCancel and btChoose branch on otId and then on the
     * statusId from the last load, so the action matches the label that render gave the button.
     */
    @OnClick({R.id.bt_cancel, R.id.bt_choose, R.id.iv_avatar, R.id.bt_phone, R.id.bt_message})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                // The avatar screen receives OtherId as a string, so for otId 3 it is the
                // publisher id that getFreeRideRelease stored.
                startActivity(new Intent(MyOrderActivity.this, OwnerInformationActivity.class)
                        .putExtra("other_id", "" + OtherId));
                break;
            case R.id.bt_phone:
                call(MobilePhone);
                break;
            case R.id.bt_message://跳转到聊天界面
                // The chat target is Fuid, which only getOrderApplyInfo sets. The cached entry
                // keeps the name currently in tvName and headUrl.
                startActivity(new Intent(this, ChatActivity.class)
                        .putExtra("userId", "" + Fuid));
                MyApplication.userDao.addDate("" + Fuid, tvName.getText().toString(), headUrl);
                break;
            case R.id.bt_cancel:
                // otId 3 has no case here. On the ongoing path btCancel is hidden in every status
                // branch, and a tap would do nothing.
                switch (otId) {
                    case 1:
                        // Status 23 opens the cancel dialog, which goes through cancelOrder, and
                        // status 22 declines the quote through RefuseApply. Any other status
                        // ignores the tap.
                        if (23 == statusId) {
                            //行程中  取消行程
                            showCancelDialog(releaseId, OtherId);
                        } else if (22 == statusId) {
                            //已报价
                            RefuseApply(applyId);
                        }
                        break;
                    case 2:
                        if (22 == statusId) {//已报价
                            RefuseApply(applyId);
                        }
                        break;
                    case 4:
                        // In the rent layout btCancel carries the main action: for status 20 it
                        // reads 去支付, and for 2, 5 and 28 it reads 立即评价, matching these branches.
                        // With keys missing, isDriving makes getTravelMonitor open the pay screen
                        // once they arrive.
                        if (statusId == 20) {
                            if(foreignKeyId==0) {
                                isDriving = true;
                                getTravelMonitor();
                            }else {
                                // OrderPrice is mAmount as last set by previewOrder. It is 0.0 if
                                // no preview has finished yet.
                                startActivity(new Intent(this, PayOrderActivity.class)
                                        .putExtra("TranTypeId", tranTypeId)
                                        .putExtra("foreignKeyid", foreignKeyId)
                                        .putExtra("OrderPrice", mAmount));
                            }
                        } else if (statusId == 2) {
                            // Statuses 2 and 5 open the comment screen only while IsComment from
                            // the intent is false. Status 28 opens it without that check.
                            if (!IsComment) {
                                startActivity(new Intent(MyOrderActivity.this,
                                        MyPublishCommentActivity.class)
                                        .putExtra("ApplyId", applyId)
                                        .putExtra("Type", 1));
                            }
                        } else if (statusId == 5) {
                            if (!IsComment) {
                                startActivity(new Intent(MyOrderActivity.this,
                                        MyPublishCommentActivity.class)
                                        .putExtra("ApplyId", applyId)
                                        .putExtra("Type", 1));
                            }
                        } else if (23 == statusId) {
                            //行程中  取消行程
                            showCancelDialog(releaseId, OtherId);
                        } else if (22 == statusId) {//已报价
                            RefuseApply(applyId);
                        } else if (28 == statusId) {//立即评价
                            startActivity(new Intent(this, MyPublishCommentActivity.class)
                                    .putExtra("ApplyId", applyId)
                                    .putExtra("Type", 1));
                        }
                        break;
                }
                break;
            case R.id.bt_choose:
                switch (otId) {
                    case 1:
                        // For otId 1, status 18 requests payment through getUserOrderAdd, 20
                        // confirms receipt, 22 accepts the quote and 28 opens the comment screen.
                        // Other statuses ignore the tap.
                        switch (statusId) {
                            case 18://待接单
                                getUserOrderAdd(applyId);
                                break;
                            case 20://应付费用
                                confirmedReceipt(applyId);
                                break;
                            case 22://已报价，选择报价
                                confirmApplication(applyId);
                                break;
                            case 28://立即评价
                                startActivity(new Intent(this, MyPublishCommentActivity.class)
                                        .putExtra("ApplyId", applyId)
                                        .putExtra("Type", 1));
                                break;
                        }
                        break;
                    case 2:
                        // isDriving asks the next getTravelMonitor response to open
                        // PayOrderActivity, once.
                        isDriving = true;
                        // The flag above is raised for every otId 2 status. If this tap does not
                        // reach getTravelMonitor, the flag stays set until some later
                        // getTravelMonitor response consumes it.
                        switch (statusId) {
                            case 5://已到达目的地
                                if (!IsComment) {
                                    startActivity(new Intent(MyOrderActivity.this,
                                            MyPublishCommentActivity.class)
                                            .putExtra("ApplyId", applyId)
                                            .putExtra("Type", 1));
                                }
                                break;
                            case 20:
                                //服务已完成
                                startActivity(new Intent(MyOrderActivity.this,
                                        MyPublishCommentActivity.class)
                                        .putExtra("ApplyId", applyId)
                                        .putExtra("Type", 1));
                                break;
                            case 22://已报价，选择报价接口
                                getOrderTheDrivinAdd(applyId);
                                break;
                            case 25://已上车  支付
                                // Status 25 follows the same rule as the other pay buttons: with
                                // no foreign key yet, getTravelMonitor fetches the keys and opens
                                // the pay screen through the raised isDriving flag; otherwise the
                                // pay screen opens at once with the stored keys.
                                if(foreignKeyId==0) {
                                    getTravelMonitor();
                                }else {
                                    startActivity(new Intent(this, PayOrderActivity.class)
                                            .putExtra("TranTypeId", tranTypeId)
                                            .putExtra("foreignKeyid", foreignKeyId)
                                            .putExtra("OrderPrice", mAmount));
                                }
                                break;
                        }
                        break;
                    case 3:
                        // For otId 3, the comment is sent with Type 2 and IsfreeRide 1, unlike the
                        // Type 1 used for the other kinds. Status 18 here is the 取消订单 button set
                        // by orderOngoingInfo.
                        switch (statusId) {
                            case 2:
                            case 5:
                                if (!IsDriverComment) {
                                    startActivity(new Intent(MyOrderActivity.this,
                                            MyPublishCommentActivity.class)
                                            .putExtra("ApplyId", applyId)
                                            .putExtra("Type", 2)
                                            .putExtra("IsfreeRide", 1));
                                }
                                break;
                            case 18://取消单
                                showCancelDialog(releaseId, OtherId);
                                break;
                            case 20:
                                //去支付
                                if(foreignKeyId==0) {
                                    isDriving = true;
                                    getTravelMonitor();
                                }else {
                                    startActivity(new Intent(this, PayOrderActivity.class)
                                            .putExtra("TranTypeId", tranTypeId)
                                            .putExtra("foreignKeyid", foreignKeyId)
                                            .putExtra("OrderPrice", mAmount));
                                }
                                break;
                        }
                        break;
                    case 4://租车
                        // For rent orders btChoose only acts on a quote, status 22. The pay and
                        // comment actions sit on btCancel.
                        switch (statusId) {
                            case 22://已报价，接受报价
                                UserChoice(applyId);
                                break;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Confirms receipt for the order, then reloads it through getOrderApplyInfo on success. A
     * failed result shows the response message in a toast, and a missing body is only logged.
     */
    private void confirmedReceipt(int applyId) {
        Map<String, String> map = new HashMap<>();//fuid、ApplyId、fsbm 、Sgin
        map.put("fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("ApplyId", applyId + "");
        map.put("fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.ConfirmedReceipt(map).enqueue(new Callback<ConfirmedReceipt>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<ConfirmedReceipt> call, Response<ConfirmedReceipt> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    getOrderApplyInfo();
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(MyOrderActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("ConfirmedReceipt", "null");
                }
            }

            @Override
            public void onFailure(Call<ConfirmedReceipt> call, Throwable t) {
                LogUtils.e("ConfirmedReceipt", t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(MyOrderActivity.this);
            }
        });
    }

    /**
     * Accepts the quote. On success it first shows the waiting label, and the getOrderApplyInfo
     * reload that follows then relabels the buttons from the new statusId.
     */
    private void confirmApplication(int applyId) {
        Map<String, String> map = new HashMap<>();//fuid、ApplyId、fsbm 、Sgin
        map.put("fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("ApplyId", applyId + "");
        map.put("fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.ConfirmApplication(map).enqueue(new Callback<ConfirmApplication>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<ConfirmApplication> call
                    , Response<ConfirmApplication> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    btChoose.setText("待托运人取货");
                    btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                    getOrderApplyInfo();//接口二刷新
                } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                    ToastUtils.showShortToast(MyOrderActivity.this, response.body().getMsg());
                } else {
                    LogUtils.e("ConfirmApplication", "null");
                }
            }

            @Override
            public void onFailure(Call<ConfirmApplication> call, Throwable t) {
                LogUtils.e("ConfirmApplication", "onFailure " + t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(MyOrderActivity.this);
            }
        });
    }

    /**
     * Declines the quote. On success it opens MyReleaseListActivity and leaves this screen on the
     * back stack. A failed result or a transport failure only logs, with no toast and no logout.
     */
    private void RefuseApply(int applyId) {
        Map<String, String> map = new HashMap<>();//fuid、ApplyId、fsbm 、Sgin
        map.put("fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("ApplyId", applyId + "");
        map.put("fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.refuseApply(map).enqueue(new Callback<RefuseApply>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<RefuseApply> call
                    , Response<RefuseApply> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    startActivity(new Intent(MyOrderActivity.this, MyReleaseListActivity.class));
                }
            }

            @Override
            public void onFailure(Call<RefuseApply> call, Throwable t) {
                LogUtils.e("RefuseApply", t.getMessage());
            }
        });
    }

    /**
     * Cancels a release by an int id. It calls dismissDialog in its callback, and on success locks
     * btChoose into the cancelled look and hides btCancel; any other result shows a failure toast.
     */
    private void CancelRelease(int releaseId) {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("ReleaseId", releaseId + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.cancelRelease(map).enqueue(new Callback<OrderReleaseDel>() {
            @Override
            public void onResponse(Call<OrderReleaseDel> call, Response<OrderReleaseDel> response) {
                dismissDialog();
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    btChoose.setText("订单已取消");
                    btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                    btCancel.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShortToast(MyOrderActivity.this, "取消订单失败!");
                }
            }

            @Override
            public void onFailure(Call<OrderReleaseDel> call, Throwable t) {
                LogUtils.e("OrderReleaseDel", t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(MyOrderActivity.this);
            }
        });
    }

    /**
     * Without CALL_PHONE granted, this only asks for the permission with request code 1 and does
     * not dial. After a grant the user has to tap bt_phone again, because the result handler only
     * shows a toast.
     */
    private void call(String str) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + str));
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(MyOrderActivity.this, Manifest.permission.CALL_PHONE);
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MyOrderActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            startActivity(intent);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "拨号权限已开启", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "拨号权限未开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    /**
     * 租车接受报价接口
     */
    private void UserChoice(int applyId) {
        Map<String, String> map = new HashMap<>();//fuid、ApplyId、fsbm 、Sgin
        map.put("fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("ApplyId", applyId + "");
        map.put("fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.UserChoice(map).enqueue(new Callback<UserChoice>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<UserChoice> call, Response<UserChoice> response) {
                if (response != null && response.body() != null && response.body().isSuccess()) {
                    btChoose.setText("等待司机出发");
                    btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                    btCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<UserChoice> call, Throwable t) {
                LogUtils.e("UserChoice", t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(MyOrderActivity.this);
            }
        });
    }

    /**
     * Loads and renders otIds 1, 2 and 4, and is also reused after confirm, cancel and key
     * responses to refresh the screen. It fills the route, the profile badges, Fuid, MobilePhone
     * and Amount, and then picks the block and button labels from the otId and statusId pair.
     */
    public void getOrderApplyInfo() {//接口二
        Map<String, String> map = new HashMap<>();//Fuid、ApplyId、Fsbm、Sgin
        map.put("Fuid", SpUtils.get(this, "Fuid", 0) + "");
        map.put("ApplyId", applyId + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.orderApplyInfo(map).enqueue(new Callback<OrderApplyInfo>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<OrderApplyInfo> call, Response<OrderApplyInfo> response) {
                // dismissDialog at the end runs only inside this guard, so a null body leaves any
                // open dialog up. isSuccess false skips rendering but still dismisses.
                if (response != null && response.body() != null
                        && response.body().getResultData() != null) {
                    OrderApplyInfo.ResultDataBean data = response.body().getResultData();
                    if (response.body().isSuccess()) {
                        OtherId = data.getFuid();
                        //出发地址
                        tvStart.setText(data.getStartAddress());
                        tvEnd.setText(data.getEndAddress());

                        //头像
                        headUrl = data.getHeadUrl();
                        statusId = data.getStatusId();
                        // A load failure in Glide is swallowed here, so the rest of the render
                        // still runs.
                        try {
                            GlideLoadUtils.getInstance().glideLoad(MyOrderActivity.this, "http://img.example/" + headUrl, ivAvatar);
                        } catch (Exception e) {
                            System.out.println();
                        }
                        //姓名
                        NickName = data.getNickName();
                        tvName.setText(NickName);
                        Fuid = data.getFuid();

                        MobilePhone = data.getMobilePhone();//手机
                        //价格
                        Amount = data.getOfferPrice();
                        tvPrice.setText("" + String.valueOf(Amount));
                        // For rent orders the status picks the price text: 20, 1, 2, 28 and 5 show
                        // the plain amount with 元, while 17 to 27 except 20 use the system_price
                        // format. With otId 4, status 22 and Amount 35.0, the format receives
                        // "35.0". Every other case falls back to the plain amount with 元.
                        if (otId == 4 && (statusId == 20 || statusId == 1 || statusId == 2 || statusId == 28 || statusId == 5)) {
                            tv_rent_price.setText(String.valueOf(Amount) + "元");
                        } else if (otId == 4 && (statusId == 17 || statusId == 18 || statusId == 19 ||
                                statusId == 21 || statusId == 22 || statusId == 23 || statusId == 24 ||
                                statusId == 25 || statusId == 26 || statusId == 27)) {
                            tv_rent_price.setText(String.format(getResources().getString(R.string.system_price),
                                    String.valueOf(Amount)));
                        } else {
                            tv_rent_price.setText(String.valueOf(Amount) + "元");
                        }

                        tvStartPrice.setText("" + data.getStartPrice());//起步价

                        Sex = data.isSex();
                        IsTravel = data.isIsTravel();
                        IsDriving = data.isIsDriving();
                        Driving = data.getDriving();
                        IsCartTime = data.isIsCartNumber();
                        CartTime = data.getCartTime();
                        IsCartSeries = data.isIsCartSeries();
                        CartSeries = data.getCartSeries();
                        IsCartNumber = data.isIsCartNumber();
                        CartNumber = data.getCartNumber();
                        Age = data.getAge();
                        Color = data.getColor();
                        IsRname = data.isIsRname();
                        IsCard = data.isIsCard();

                        if (Sex) {
                            ivSex.setImageResource(R.drawable.icon_man);
                        } else {
                            ivSex.setImageResource(R.drawable.icon_woman);
                        }

                        if (IsCard) {
                            rb2.setChecked(true);
                        } else {
                            rb2.setChecked(false);
                        }

                        if (IsTravel) {
                            rb3.setChecked(true);
                        } else {
                            rb3.setChecked(false);
                        }

                        if (!Age.equals("")) {
                            int age = Integer.parseInt(Age);
                            Calendar calendar = Calendar.getInstance();
                            int year = calendar.get(Calendar.YEAR);
                            String ageString = year - age + "";
                            rb4.setText("年龄:" + ageString.substring(2, 3) + "0后");
                            if (Integer.parseInt(Age) > 0) {
                                rb4.setChecked(true);
                            } else {
                                rb4.setChecked(false);
                            }
                        } else {
                            rb4.setTextColor(ContextCompat
                                    .getColor(MyOrderActivity.this, R.color.gray_normal));
                        }

                        rb5.setText("驾龄:" + Driving);
                        if (!Driving.equals("")) {
                            if (Integer.parseInt(Driving) > 0) {
                                rb5.setChecked(true);
                            } else {
                                rb5.setChecked(false);
                            }
                        }

                        rb6.setText("车龄:" + CartTime);
                        if (!CartTime.equals("")) {
                            if (Integer.parseInt(CartTime) > 0) {
                                rb6.setChecked(true);
                            } else {
                                rb6.setChecked(false);
                            }
                        }

                        rb7.setText(CartSeries);
                        if (!CartSeries.equals("")) {
                            rb7.setChecked(true);
                        } else {
                            rb7.setChecked(false);
                        }

                        rb8.setText(Color);
                        if (!Color.equals("")) {
                            rb8.setChecked(true);
                        } else {
                            rb8.setChecked(false);
                        }

                        if (CartNumber != null && !TextUtils.isEmpty(CartNumber) && CartNumber
                                .length() > 4) {
                            StringBuffer str = new StringBuffer(CartNumber);
                            str.setCharAt(3, '*');
                            str.setCharAt(4, '*');
                            rb9.setText(str.toString());
                        }
                        if (!"".equals(CartNumber)) {
                            rb9.setChecked(true);
                        } else {
                            rb9.setChecked(false);
                        }

                        // Cases that only set text, such as 22, keep btChoose's background and
                        // btCancel's visibility from the layout or an earlier render. Only the
                        // rent status 20 branch makes a hidden btCancel visible again.
                        switch (otId) {
                            case 1://私家车
                                rl_cycle.setVisibility(View.VISIBLE);
                                ll_rent.setVisibility(View.GONE);
                                switch (statusId) {
                                    case 18://待接单
                                        btChoose.setText("预付款");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_choose);
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                    case 2:
                                        btChoose.setText("已付款");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                    case 5:
                                        btChoose.setText("订单已完成");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                    case 20://应付款
                                        btChoose.setText("确认收货");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_choose);
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                    case 21://已取消
                                        btChoose.setText("订单已取消");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                    case 22://已报价
                                        btChoose.setText("选择报价");
                                        btCancel.setText("拒绝报价");
                                        break;
                                    case 23:
                                        btChoose.setText("待托运人取货");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                        btCancel.setText("取消订单");
                                        break;
                                    case 28:
                                        btChoose.setText("马上评价");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_choose);
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                }
                                break;
                            case 2://代驾
                                rl_cycle.setVisibility(View.VISIBLE);
                                ll_rent.setVisibility(View.GONE);
                                // Every otId 2 render enables the button first, so the disable in
                                // status 23 lasts only until a render with another status.
                                btChoose.setEnabled(true);
                                switch (statusId) {
                                    case 2://行程中
                                        btChoose.setText("行程中");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                    case 5:
                                        if (IsComment) {
                                            btChoose.setText("订单已完成");
                                            btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                        } else {
                                            btChoose.setText("马上评价");
                                            btChoose.setBackgroundResource(R.drawable.shape_bt_choose);
                                        }
                                        btCancel.setVisibility(View.GONE);

                                        break;
                                    case 21://已取消
                                        btChoose.setText("订单已取消");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                    case 22://已报价
                                        btChoose.setText("选择报价");
                                        btCancel.setText("拒绝报价");
                                        break;
                                    case 23://接驾中
                                        btChoose.setText("接驾中");
                                        btCancel.setVisibility(View.GONE);
                                        // Disabled only while the driver is on the way; every
                                        // refresh enables it first.
                                        btChoose.setEnabled(false);
                                        break;
                                    case 24://行程中
                                        btChoose.setText("行程中");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                    case 20:
                                        btChoose.setText("马上评价");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_choose);
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                    case 25://已上车
                                        btChoose.setText("预付款");
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                }
                                break;
                            case 3:
                                rl_cycle.setVisibility(View.VISIBLE);
                                ll_rent.setVisibility(View.GONE);
                                switch (statusId) {
                                    case 18://已接单
                                        btChoose.setText("已接单");
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                    case 2://已付款
                                        btChoose.setText("已付款");
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                    case 20://应付款
                                        btChoose.setText("去支付");
                                        // Rendering otId 3 status 20 fetches the payment keys and
                                        // preview. isDriving is not raised here, so no pay screen
                                        // opens unless a click left the flag set.
                                        getTravelMonitor();
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                    case 22:
                                        btChoose.setText("待确认");
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                    case 25://已上车
                                        btChoose.setText("已上车");
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                }
                                break;
                            case 4://租车
                                ll_rent.setVisibility(View.VISIBLE);
                                rl_cycle.setVisibility(View.GONE);
                                switch (statusId) {
                                    // Statuses 2 and 28 render the same rent layout, with the
                                    // arrival text on btChoose and the comment action moved to
                                    // btCancel.
                                    case 2://进行中
                                        tv_rent_des.setText("车费");
                                        btChoose.setText("已到达目的地");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                        btCancel.setText("立即评价");
                                        btCancel.setBackgroundResource(R.drawable.shape_bt_choose);
                                        break;
                                    case 28:
                                        tv_rent_des.setText("车费");
                                        btChoose.setText("已到达目的地");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                        btCancel.setText("立即评价");
                                        btCancel.setBackgroundResource(R.drawable.shape_bt_choose);
                                        break;
                                    case 5://已完成
                                        tv_rent_des.setText("车费");
                                        if (IsComment) {
                                            btChoose.setText("已完成");
                                            btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                            btCancel.setVisibility(View.GONE);
                                        } else {
                                            btChoose.setText("已到达目的地");
                                            btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                            btCancel.setText("立即评价");
                                            btCancel.setBackgroundResource(R.drawable.shape_bt_choose);
                                        }
                                        break;
                                    case 21://已取消
                                        btChoose.setText("订单已取消");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                    case 22://已报价
                                        btChoose.setText("选择报价");
                                        btCancel.setText("拒绝报价");
                                        break;
                                    case 23://待接单
                                        btChoose.setText("等待司机出发");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                        btCancel.setText("取消行程");
                                        break;
                                    case 20://应付款
                                        tv_rent_des.setText("结算价");
                                        // As for otId 3, the payment keys and amount load with
                                        // this render, so one tap on 去支付 opens the payment.
                                        getTravelMonitor();
                                        btChoose.setText("已到达目的地");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                        // The button is made visible here because earlier renders
                                        // may have hidden it, and in this status it carries the
                                        // pay action.
                                        if (btCancel.getVisibility() == View.GONE) {
                                            btCancel.setVisibility(View.VISIBLE);
                                        }
                                        btCancel.setText("去支付");
                                        btCancel.setBackgroundResource(R.drawable.shape_bt_choose);
                                        break;
                                    case 24:
                                        btChoose.setText("出行中");
                                        btChoose.setBackgroundResource(R.drawable.shape_bt_unchoose);
                                        btCancel.setVisibility(View.GONE);
                                        break;
                                }
                                break;
                        }
                    }
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<OrderApplyInfo> call, Throwable t) {
                LogUtils.e("OrderApplyInfo", t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(MyOrderActivity.this);
                dismissDialog();
            }
        });
    }

    //获取支付所需的交易类型和外键，并刷新应付金额
    private void getTravelMonitor() {
        Map<String, String> map = new HashMap<>();
        map.put("fuid", SpUtils.get(this, "Fuid", 0) + "");
        map.put("fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        // The request carries only the user's fuid and fsbm and no order id, so the keys it
        // returns come from the user side of the server, not from applyId.
        MyApplication.httpUtils.TravelMonitor(map).enqueue(new Callback<TravelMonitor>() {
            @Override
            public void onResponse(Call<TravelMonitor> call, Response<TravelMonitor> response) {
                if (response != null && response.body() != null
                        && response.body().getResultData() != null) {
                    // These fields hold the payment keys until a new intent replaces them.
                    foreignKeyId = response.body().getResultData().getForeignKeyid();
                    tranTypeId = response.body().getResultData().getTranTypeId();
                    // previewOrder runs asynchronously. When isDriving is set, PayOrderActivity
                    // starts before this preview returns, so OrderPrice carries the mAmount
                    // already held, 0.0 if no preview has finished.
                    previewOrder(tranTypeId, foreignKeyId);
                    if (isDriving) {
                        // The flag is cleared before navigating, so a later key refresh does not
                        // open the pay screen a second time.
                        isDriving = false;
                        startActivity(new Intent(MyOrderActivity.this, PayOrderActivity.class)
                                .putExtra("TranTypeId", tranTypeId)
                                .putExtra("foreignKeyid", foreignKeyId)
                                .putExtra("OrderPrice", mAmount));
                    }
                }
            }

            @Override
            public void onFailure(Call<TravelMonitor> call, Throwable t) {
                LogUtils.e("TravelMonitor", t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(MyOrderActivity.this);
            }
        });
    }

    //确认行程
    public void getOrderTheDrivinAdd(int ApplyId) {
        Map<String, String> map = new HashMap<>();
        map.put("fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("ApplyId", ApplyId + "");
        map.put("fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.orderTheDrivinAdd(map)
                .enqueue(new Callback<OrderTheDrivinAdd>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(Call<OrderTheDrivinAdd> call
                            , Response<OrderTheDrivinAdd> response) {
                        if (response != null && response.body() != null
                                && response.body().getResultData() != null) {
                            // A false isSuccess shows the response message. A null body or null
                            // result data does nothing at all.
                            if (response.body().isSuccess()) {
                                tranTypeId = response.body().getResultData().getTranTypeId();
                                foreignKeyId = response.body().getResultData().getForeignKeyid();
                                if(foreignKeyId==0) {
                                    getOrderApplyInfo();
                                }else{
                                    startActivity(new Intent(MyOrderActivity.this, PayOrderActivity.class)
                                            .putExtra("TranTypeId", tranTypeId)
                                            .putExtra("foreignKeyid", foreignKeyId)
                                            .putExtra("OrderPrice", mAmount));
                                }
                            } else {
                                ToastUtils.showShortToast(MyOrderActivity.this
                                        , response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderTheDrivinAdd> call, Throwable t) {
                        LogUtils.e("OrderTheDrivinAdd", t.getMessage());
                        MarkLoginOutUtil.getInstance().loginOut(MyOrderActivity.this);
                    }
                });
    }


    //待接单阶段，去支付
    public void getUserOrderAdd(int ApplyId) {
        Map<String, String> map = new HashMap<>();//接口五
        map.put("fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("ApplyId", ApplyId + "");
        map.put("fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.userOrderAdd(map).enqueue(new Callback<UserOrderAdd>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<UserOrderAdd> call, Response<UserOrderAdd> response) {
                if (response != null && response.body() != null
                        && response.body().getResultData() != null) {
                    if (response.body().isSuccess()) {
                        int TranTypeId = response.body().getResultData().getTranTypeId();
                        int foreignKeyid = response.body().getResultData().getForeignKeyid();

                        //去支付
                        if(foreignKeyid==0) {
                            isDriving = true;
                            getTravelMonitor();
                        }else {
                            startActivity(new Intent(MyOrderActivity.this, PayOrderActivity.class)
                                    .putExtra("TranTypeId", TranTypeId)
                                    .putExtra("foreignKeyid", foreignKeyid)
                                    .putExtra("OrderPrice", mAmount));
                        }
                    } else {
                        ToastUtils.showShortToast(MyOrderActivity.this
                                , response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserOrderAdd> call, Throwable t) {
                LogUtils.e("UserOrderAdd", t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(MyOrderActivity.this);
            }
        });
    }

    /**
     * Cancels the trip for a release and the other party. If the response holds no foreign key,
     * otIds 1, 2 and 4 reload through getOrderApplyInfo and otId 3 gets no refresh here. Otherwise
     * a cancellation payment is needed, so the pay screen opens and this activity finishes.
     */
    public void cancelOrder(String ReleaseId, int OtherId) {
        Map<String, String> map = new HashMap<>();
        map.put("fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("ReleaseId", ReleaseId);
        map.put("OtherId", OtherId + "");
        map.put("fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.CANCELRECEIPT(map).enqueue(new Callback<CANCELRECEIPT>() {
            @Override
            public void onResponse(Call<CANCELRECEIPT> call, Response<CANCELRECEIPT> response) {
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    CANCELRECEIPT.ResultDataBean data = response.body().getResultData();
                    if (response.body().isSuccess()) {
                        if (data.getForeignKeyid() == 0) {
                            switch (otId) {
                                case 1:
                                case 2:
                                case 4:
                                    getOrderApplyInfo();
                                    break;
                            }
                        } else {

                            // This path also sets isCancel to true and passes OrderPrice as a
                            // string built from mAmount, where the other pay launches pass the
                            // double itself.
                            startActivity(new Intent(MyOrderActivity.this, PayOrderActivity.class)
                                    .putExtra("TranTypeId", data.getTranTypeId())
                                    .putExtra("foreignKeyid", data.getForeignKeyid())
                                    .putExtra("isCancel", true)
                                    .putExtra("OrderPrice", "" + mAmount));
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CANCELRECEIPT> call, Throwable t) {
                LogUtils.e("CANCELRECEIPT", t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(MyOrderActivity.this);
            }
        });
    }

    /**
     * The dialog's yes button starts cancelOrder before dismissing, and no only dismisses. Both
     * listeners capture the ids passed in, not the fields at the time of the click.
     */
    private void showCancelDialog(final String ReleaseId, final int OtherId) {
        cancelDialog = new RentDialog(this);
        cancelDialog.setTitle("消息提示");
        cancelDialog.setMessage("您确定要取消行程吗?");
        cancelDialog.setYesOnclickListener("确定", new RentDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                cancelOrder(ReleaseId, OtherId);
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
     * mAmount is the payable amount from the last successful preview. It starts at 0.0, which is
     * what PayOrderActivity receives if it is opened before any preview has answered.
     */
    private double mAmount = 0.00;

    /**
     * Fetches the payable amount for the given payment keys and shows it in tvPrice, replacing the
     * offer price shown by the loaders. A false isSuccess shows the message and keeps the old
     * mAmount.
     */
    public void previewOrder(int TranTypeId, int foreignKeyid) {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", SpUtils.get(this, "Fuid", 1) + "");
        map.put("TranTypeId", TranTypeId + "");
        map.put("foreignKeyid", foreignKeyid + "");
        map.put("Fsbm", SpUtils.get(this, "Fsbm", "") + "");
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.tranPayPreview(map).enqueue(new Callback<PayPreviewBean>() {
            @Override
            public void onResponse(Call<PayPreviewBean> call, Response<PayPreviewBean> response) {
                if (response != null && response.body() != null && response.body().getResultData() != null) {
                    if (response.body().isSuccess()) {
                        PayPreviewBean.ResultDataBean resultData = response.body().getResultData();
                        mAmount = resultData.getAmount();
                        tvPrice.setText("" + mAmount);
                    } else {
                        ToastUtils.showShortToast(MyOrderActivity.this, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<PayPreviewBean> call, Throwable t) {
                LogUtils.e("PayPreviewBean", t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(MyOrderActivity.this);
            }
        });
    }
}
