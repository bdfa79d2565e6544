/*
 * Shows a payment screen for one order and runs the chosen payment. Setup reads the user id and
 * device code from preferences and the business type and target id from the intent, then a preview
 * request fills amount, PayNo and the Alipay title. Tapping a channel row sets payType, and the
 * confirm button dispatches on it to a password-guarded balance payment, a WeChat unified order,
 * an Alipay order signed on the device and run on a worker thread, or a UnionPay order that
 * launches the UnionPay control. Results arrive through Retrofit callbacks, a main-thread Handler
 * and onActivityResult, which also receives the coupon picker's winId.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.recharge;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jungly.gridpasswordview.GridPasswordView;
import com.unionpay.UPPayAssistEx;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.PayBalanceModel;
import com.belvabex.xindi.model.bean.PayPreviewBean;
import com.belvabex.xindi.model.bean.UnionPayBean;
import com.belvabex.xindi.thirdPartyApi.alipay.OrderInfoUtil2_0;
import com.belvabex.xindi.thirdPartyApi.alipay.PayResult;
import com.belvabex.xindi.thirdPartyApi.wxapi.WXPayUtil;
import com.belvabex.xindi.ui.activity.personal.wallet.MyCouponActivity;
import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.MarkLoginOutUtil;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayOrderActivity extends BaseActivity {
    @BindView(R.id.img_personal_recharge_wechat)
    ImageView imgPersonalRechargeWechat;//微信支付标志
    @BindView(R.id.img_personal_recharge_bank)
    ImageView imgPersonalRechargeBank;//银联支付标志
    @BindView(R.id.img_personal_recharge_alipay)
    ImageView imgPersonalRechargeAlipay;//支付宝支付标志
    @BindView(R.id.btn_pay_sure)
    Button btnPaySure;//确定支付按钮
    @BindView(R.id.radiobtn_personal_recharge_wechat)
    RadioButton radiobtnPersonalRechargeWechat;//微信支付RadioButton
    @BindView(R.id.radiobtn_personal_recharge_bank)
    RadioButton radiobtnPersonalRechargeBank;//银联支付RadioButton
    @BindView(R.id.radiobtn_personal_recharge_alipay)
    RadioButton radiobtnPersonalRechargeAlipay;//支付宝支付RadioButton
    @BindView(R.id.txt_personal_pay_amount)
    TextView txtPersonalPayAmount;//支付金额
    @BindView(R.id.radiobtn_personal_recharge_balance)
    RadioButton radiobtnPersonalRechargeBalance; //余额支付radiobutton
    @BindView(R.id.root_pay_balance)
    RelativeLayout payBanlance; //余额支付模块
    /**
     * Divider that initView shows and hides together with the balance row.
     */
    @BindView(R.id.v_banlance)
    View vBanlance;
    @BindView(R.id.root_pay_bank)
    RelativeLayout rootPayBank;//银联支付模块
    @BindView(R.id.root_pay_alipay)
    RelativeLayout rootPayAlipay;//支付宝支付模块
    @BindView(R.id.root_pay_wechat)
    RelativeLayout rootPayWechat;//微信支付模块
    @BindView(R.id.tv_price_des)
    TextView tvPriceDes; //违约金额说明
    /**
     * Divider that initView shows and hides together with the UnionPay row.
     */
    @BindView(R.id.v)
    View v;

    private Context mContext;
    private int fuid;//用户ID
    private int foreignKeyid;//支付标的信息ID
    /**
     * Sent only to the preview request, which uses it with foreignKeyid to find the order.
     */
    private int TranTypeId;//业务类型
    private String fsbm;//手机识别码

    private String OrderPrice;

    /**
     * Null until the preview response arrives; the balance, WeChat and UnionPay paths all send it.
     */
    private String PayNo;//交易明细订单编号事先获取到的   支付交易编号
    /**
     * Stays 0.0 until the preview response sets it; it is shown on screen, handed to the coupon
     * picker and used as the Alipay order amount.
     */
    private double amount;//订单金额

    /**
     * While this is still 0, payType(0) matches no case, so pressing confirm before picking a
     * channel does nothing.
     */
    private int payType = 0;//支付类型 1 余额支付 2 微信支付 3 支付宝支付 4 银联支付 , 默认0未选择支付方式

    private boolean isRecharge = false;//从充值界面跳过来  充值没有余额支付
    private boolean isCancel;//是否是取消行程时候的支付金额 如果是 需要声明一下！！

    @BindView(R.id.act_pay_order_cb_is_usecoupon)
    CheckBox cbIsUseCoupon;
    @BindView(R.id.act_pay_order_rl_is_usecoupon)
    RelativeLayout rlIsUseCoupon;
    @BindView(R.id.act_pay_order_iv_is_usecoupon)
    ImageView ivIsUseCoupon;
    /**
     * Mirrors the coupon checkbox through its listener; only payBalance reads this flag, while the
     * WeChat path reads the checkbox directly.
     */
    private boolean isUseCarCurpon;
    private WXPayUtil wxPayEntry;
    /**
     * This request code and the result code below must both match in onActivityResult before a
     * returned winId is accepted.
     */
    private int useCurponIdRequestCode = 1;
    private int useCurponIdResultCode = 2;
    /**
     * Set from the coupon picker's result; it can become null there, which is why payBalance
     * checks for both null and empty.
     */
    private String winId = "";//优惠券ID，如果没有使用优惠券则为""

    // 银联支付环境模式
    private final String mMode = "00";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_pay_order;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        titleBarStatus(getResources().getString(R.string.pay_order), "", 0, View.GONE, View.GONE);

        // The stored value is turned into text and parsed back, so a stored value that is not a
        // decimal integer makes parseInt throw here.
        fuid = Integer.parseInt((SpUtils.get(mContext, "Fuid", 0) + "").toString());
        fsbm = SpUtils.get(mContext, "Fsbm", "").toString();

        Intent intent = this.getIntent();
        foreignKeyid = intent.getIntExtra("foreignKeyid", 0);
        TranTypeId = intent.getIntExtra("TranTypeId", 0);
        isCancel = intent.getBooleanExtra("isCancel", false) ;

        // Built before the preview returns, so PayNo is still null at this point; the current
        // PayNo is passed to unifiedOrder again at payment time.
        wxPayEntry = new WXPayUtil(this, PayNo);
        isRecharge = intent.getBooleanExtra("isRecharge", false);

        // Recharge shows UnionPay and hides balance, and any other payment does the reverse, so
        // only one of payType 1 and 4 can ever be selected on a given screen.
        if (isRecharge) {
            rootPayBank.setVisibility(View.VISIBLE);
            v.setVisibility(View.VISIBLE);
            payBanlance.setVisibility(View.GONE);
            vBanlance.setVisibility(View.GONE);
        } else {
            // 4 is View.INVISIBLE, so the hidden UnionPay row and its divider keep their space in
            // the layout, unlike the GONE used for the balance row.
            rootPayBank.setVisibility(4);
            v.setVisibility(4);
            payBanlance.setVisibility(View.VISIBLE);
            vBanlance.setVisibility(View.VISIBLE);
        }

        // Asynchronous; the payment paths depend on its response, because amount, PayNo and
        // alipayOrderTitle are set only in its callback.
        previewOrder(fuid, TranTypeId, foreignKeyid, fsbm);//预览订单

        cbIsUseCoupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isUseCarCurpon = isChecked;
            }
        });
    }

    @OnClick({R.id.root_pay_balance, R.id.root_pay_wechat, R.id.root_pay_alipay, R.id.root_pay_bank, R.id.btn_pay_sure,
            R.id.act_pay_order_iv_is_usecoupon})
    public void onClick(View view) {
        // Channel rows clear all four radio buttons and then check one, so exactly one stays
        // selected; confirm and the coupon icon skip the reset, so the current choice survives.
        if (view.getId() != R.id.btn_pay_sure && view.getId() != R.id.act_pay_order_iv_is_usecoupon) {
            resetRadiobtnState();
        }

        switch (view.getId()) {
            case R.id.root_pay_balance:
                radiobtnPersonalRechargeBalance.setChecked(true);
                payType = 1;
                break;
            case R.id.root_pay_wechat:
                radiobtnPersonalRechargeWechat.setChecked(true);
                payType = 2;
                break;
            case R.id.root_pay_alipay:
                radiobtnPersonalRechargeAlipay.setChecked(true);
                payType = 3;
                break;
            case R.id.root_pay_bank:
                radiobtnPersonalRechargeBank.setChecked(true);
                payType = 4;
                break;
            case R.id.act_pay_order_iv_is_usecoupon://选择优惠券
                Intent intent = new Intent(this, MyCouponActivity.class);
                intent.putExtra("from", "PayOrderActivity");
                // The amount travels as text built from the double, e.g. a preview amount of 25 is
                // sent as "25.0"; the chosen coupon comes back through onActivityResult.
                intent.putExtra("OrderPrice", amount + "");
                startActivityForResult(intent, useCurponIdRequestCode);
                break;
            case R.id.btn_pay_sure:
                // Acts on whichever channel row was tapped last.
                payType(payType);
                break;
        }
    }

    /**
     * Held in a field so the password listener can dismiss the dialog that owns it.
     */
    private Dialog pwdDialog;

    private void setPwdDialog() {
        // A new dialog is built each time confirm is pressed with balance selected, and focus goes
        // to the password grid straight away.
        pwdDialog = new Dialog(this, R.style.Dialog);
        pwdDialog.setContentView(R.layout.dialog_pwd_input);
        GridPasswordView tvPsw = (GridPasswordView) pwdDialog.findViewById(R.id.edit_wallet_pay_psw);
        tvPsw.requestFocus();
        tvPsw.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // Fires once every grid cell is filled; the password dialog closes before the
                // progress dialog opens, and the network callbacks close the progress dialog.
                pwdDialog.dismiss();
                showDialog(PayOrderActivity.this);
                payBalance(fuid, PayNo, fsbm, psw);
            }
        });
        pwdDialog.show();
    }

    /**
     * 余额支付
     *
     * @param fuid  用户id
     * @param PayNo 交易明细订单id
     * @param fsbm  fsbm
     * @param psw   支付密码
     */
    public void payBalance(int fuid, String PayNo, String fsbm, String psw) {
        Map<String, String> map = new HashMap<>();

        map.put("PayNo", "" + PayNo);
        map.put("Fuid", "" + fuid);
        // Only the encoded form of the password goes into the request.
        map.put("PayPwd", "" + EncoderData.EncodeString(psw));
        map.put("Fsbm", "" + fsbm);

        // The coupon endpoint is used only when the box is checked and a winId was picked;
        // otherwise control falls through to the plain endpoint at full price.
        if (isUseCarCurpon) {//使用优惠券
            if (winId != null && !"".equals(winId)) {//有winId才能使用优惠券
                map.put("WinId", winId);
                // The signature is computed after WinId is added, so it covers the coupon id; Sgin
                // must be the last entry put into the map.
                map.put("Sgin", EncryUrl.getEncryptionParams(map));
                MyApplication.httpUtils.couponPayBalance(map).enqueue(new Callback<PayBalanceModel>() {
                    @Override
                    public void onResponse(Call<PayBalanceModel> call, Response<PayBalanceModel> response) {
                        dismissDialog();
                        // Success needs a response, a body, an HTTP success and the body's own
                        // success flag; a body that reports failure shows the server message
                        // instead.
                        if (null != response && null != response.body() && response.isSuccessful() && response.body().isSuccess()) {
                            ToastUtils.showShortToast(MyApplication.applicationContext, "优惠支付完成");
                            ToastUtils.showShortToast(MyApplication.applicationContext, response.body().getMsg());//支付完成~
                            finish();
                        } else if (null != response && null != response.body()) {
                            ToastUtils.showShortToast(PayOrderActivity.this, response.body().getMsg());
                        } else {
                            LogUtils.e("payBalence", "null or not success");
                        }
                    }

                    @Override
                    public void onFailure(Call<PayBalanceModel> call, Throwable t) {
                        dismissDialog();
                        LogUtils.e("pay balence fail", t.getMessage());
                        // Any transport failure, whatever its cause, is handed to the login-out
                        // helper after the progress dialog closes.
                        MarkLoginOutUtil.getInstance().loginOut(PayOrderActivity.this);
                    }
                });
                // Returning here keeps the plain balance request below from also being sent.
                return;
            }
        }

        //不需要携带优惠券
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        MyApplication.httpUtils.payBalance(map).enqueue(new Callback<PayBalanceModel>() {
            @Override
            public void onResponse(Call<PayBalanceModel> call, Response<PayBalanceModel> response) {
                dismissDialog();
                // Same success test as the coupon branch; when the body is missing nothing is
                // shown or logged.
                if (null != response && null != response.body() && response.isSuccessful() && response.body().isSuccess()) {
                    ToastUtils.showShortToast(MyApplication.applicationContext, "支付完成");
                    ToastUtils.showShortToast(MyApplication.applicationContext, response.body().getMsg());//支付完成~

                    finish();
                } else if (null != response && null != response.body()) {
                    ToastUtils.showShortToast(PayOrderActivity.this, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<PayBalanceModel> call, Throwable t) {
                dismissDialog();
                LogUtils.e("payBalence fail", t.getMessage());
                MarkLoginOutUtil.getInstance().loginOut(PayOrderActivity.this);
            }
        });
    }


    //支付     支付类型 1 余额支付 2 微信支付   3 支付宝支付  4 银联支付 , 默认0
    private void payType(int type) {
        switch (type) {
            case 1://余额支付
                setPwdDialog();
                break;
            case 2://微信
                // With the box checked but no coupon picked, winId is still "" and the order goes
                // out without a coupon.
                if (cbIsUseCoupon.isChecked()) {
                    wxPayEntry.unifiedOrder(fuid, PayNo, fsbm, winId);
                } else {
                    wxPayEntry.unifiedOrder(fuid, PayNo, fsbm, "");
                }
                break;
            case 3://支付宝
                alipayV2();
                break;
            case 4://银联
                // UnionPay needs a trade number from the server before its control can start.
                unionOrder(fuid, PayNo, fsbm);
                break;
        }
    }

    private void resetRadiobtnState() {
        radiobtnPersonalRechargeWechat.setChecked(false);
        radiobtnPersonalRechargeAlipay.setChecked(false);
        radiobtnPersonalRechargeBank.setChecked(false);
        radiobtnPersonalRechargeBalance.setChecked(false);
    }

    /**
     * Filled from the preview's title and used as the Alipay order subject.
     */
    String alipayOrderTitle = "";

    // 支付宝APPID
    public static final String PARTNER = "YOUR_ALIPAY_APP_ID";

    // 商户RSA2私钥
    public static final String RSA2_PRIVATE = "";

    // 商户RSA私钥
    public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

    /**
     * Message code that tells the Handler a payV2 result is attached.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the result map returned by payV2 on the worker thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * 支付宝支付业务
     *
     */
    public void alipayV2() {
        // Stops when the app id is empty or both keys are empty; the dialog's button then closes
        // the whole screen.
        if (TextUtils.isEmpty(PARTNER) || (TextUtils.isEmpty(RSA2_PRIVATE) && TextUtils.isEmpty(RSA_PRIVATE))) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置APPID | RSA_PRIVATE")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialoginterface, int i) {
                            finish();
                        }
                    }).show();
            return;
        }
        /**
         * 这里只是为了方便直接向商户展示支付宝的整个支付流程；所以Demo中加签过程直接放在客户端完成；
         * 真实App里，privateKey等数据严禁放在客户端，加签过程务必要放在服务端完成；
         * 防止商户私密数据泄露，造成不必要的资金损失，及面临各种安全风险；
         *
         * orderInfo的获取必须来自服务端；
         */
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        // The order string and its signature are built from this same map, then joined with "&" to
        // form orderInfo.
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(PARTNER, rsa2, alipayOrderTitle, amount);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        // The key chosen here matches the rsa2 flag also given to getSign, so the signing
        // algorithm and the key always agree.
        String privateKey = rsa2 ? RSA2_PRIVATE : RSA_PRIVATE;
        String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);
        final String orderInfo = orderParam + "&" + sign;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayOrderActivity.this);
                // payV2 blocks until the user finishes in Alipay, which is why it runs on a
                // separate thread and posts its result back to mHandler.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no data Intent there is no pay_result and no winId to read, so nothing is done.
        if (data == null) {
            return;
        }
        String msg = "";
        /*
		 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
        String str = data.getExtras().getString("pay_result");
        // The UnionPay branch is tried first and does not check request codes, so the coupon
        // branch runs only when the pay_result extra is absent.
        if (str != null) {
            if (str.equalsIgnoreCase("success")) {
                msg = "支付成功！";
                // result_data carries a JSON object with sign and data; a parse error is swallowed
                // and the success message is still shown.
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");
                        // 此处的verify，商户需送去商户后台做验签
                        verify(dataOrg, sign, mMode);
                    } catch (JSONException e) {
                    }
                }
            } else if (str.equalsIgnoreCase("fail")) {
                msg = "支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "用户取消了支付";
            }
            LogUtils.d(this.getClass().getName(), "msg==" + msg);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("支付结果通知");
            builder.setMessage(msg);
            builder.setInverseBackgroundForced(true);
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else if (useCurponIdRequestCode == requestCode && resultCode == useCurponIdResultCode) {
            // A coupon result without a winId extra sets winId to null, which payBalance guards
            // against.
            winId = data.getStringExtra("winId");
        }
    }

    private boolean verify(String msg, String sign64, String mode) {// 此处的verify，商户需送去商户后台做验签
        return true;
    }

    /**
     * 下单
     *
     * @param fuid         用户id
     * @param TranTypeId   业务类型
     * @param foreignKeyid 支付标的信息ID
     * @param fsbm         fsbm
     */
    public void previewOrder(int fuid, int TranTypeId, int foreignKeyid, String fsbm) {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + fuid);
        map.put("TranTypeId", "" + TranTypeId);
        map.put("foreignKeyid", "" + foreignKeyid);
        map.put("Fsbm", fsbm);
        // Sgin is added last so that it is computed over the other three parameters.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.tranPayPreview(map).enqueue(new Callback<PayPreviewBean>() {
            @Override
            public void onResponse(Call<PayPreviewBean> call, Response<PayPreviewBean> response) {
                // When the response, body or resultData is missing, nothing changes and no message
                // is shown, so amount stays 0.0 and PayNo stays null.
                if (null != response && null != response.body() && null != response.body().getResultData()) {
                    if (response.body().isSuccess()) {
                        amount = response.body().getResultData().getAmount();
                        // The double is shown through string concatenation, e.g. 12.5 displays
                        // "12.5" and 12 displays "12.0".
                        txtPersonalPayAmount.setText("" + amount);
                        PayNo = response.body().getResultData().getPayNo();
                        alipayOrderTitle = response.body().getResultData().getTitle();

                        // The penalty line is written only for the cancel-trip case, using the
                        // same amount as above.
                        if (isCancel) {
                            tvPriceDes.setText("取消行程订单-违约金" + amount + "元");
                        }
                    } else {
                        ToastUtils.showShortToast(mContext, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<PayPreviewBean> call, Throwable t) {
                LogUtils.e("tranPayPreview", "null or not success");
                MarkLoginOutUtil.getInstance().loginOut(PayOrderActivity.this);
            }
        });
    }

    /**
     * 银联支付下单
     *
     * @param fuid  用户id
     * @param PayNo 交易明细订单编号
     * @param fsbm  fsbm
     */
    public void unionOrder(int fuid, String PayNo, String fsbm) {
        // Logs the ids before the request so the PayNo actually sent can be checked.
        LogUtils.d(this.getClass().getName(), "fuid=" + fuid + " PayNo=" + PayNo + " fsbm=" + fsbm);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + fuid);
        map.put("PayNo", "" + PayNo);
        map.put("Fsbm", fsbm);

        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.unionPay(map).enqueue(new Callback<UnionPayBean>() {
            @Override
            public void onResponse(Call<UnionPayBean> call, Response<UnionPayBean> response) {

                if (null != response && null != response.body() && null != response.body().getResultData()) {
                    if (response.body().isSuccess()) {
                        // resultData is the trade number itself; the UnionPay control reports back
                        // through onActivityResult with a pay_result extra.
                        String TN = response.body().getResultData();
                        UPPayAssistEx.startPay(PayOrderActivity.this, null, null, TN, "00");
                    } else {
                        ToastUtils.showShortToast(PayOrderActivity.this, response.body().getMsg());
                    }
                } else {
                    LogUtils.e("unionPay", "null or not success");
                }
            }

            @Override
            public void onFailure(Call<UnionPayBean> call, Throwable t) {
                LogUtils.e("unionPay", "onFailure:" + t.getMessage());
                // Unlike the preview and balance failures, a failure here only shows the exception
                // message and does not call the login-out helper.
                ToastUtils.showShortToast(PayOrderActivity.this, t.getMessage());
            }
        });
    }

}
