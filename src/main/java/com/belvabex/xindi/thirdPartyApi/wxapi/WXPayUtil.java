/*
 * Runs a WeChat payment in two steps. unifiedOrder posts the order to the server, using the coupon
 * endpoint when a winId is given. On a successful reply, sendPayReq copies the returned fields
 * into a PayReq and hands it to WeChat. Failures show as toasts on the activity.
 */
package com.belvabex.xindi.thirdPartyApi.wxapi;

import android.app.Activity;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.WXPayBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 微信支付: the server places the order for a PayNo (with a coupon when winId is given) and
 * answers the signed request that is handed to WeChat.
 */
public class WXPayUtil {
    private Activity mActivity;
    private IWXAPI api;

    public WXPayUtil(Activity activity, String payNo) {
        mActivity = activity;
        // No app id is set yet; registerApp in sendPayReq supplies the one returned by the server.
        api = WXAPIFactory.createWXAPI(activity, null);
    }

    public void unifiedOrder(int fuid, String payNo, String fsbm, String winId) {
        Map<String, String> map = new HashMap<>();
        map.put("Fuid", "" + fuid);
        map.put("PayNo", "" + payNo);
        map.put("Fsbm", fsbm);
        // A null or empty winId means no coupon and the plain wxPay endpoint.
        boolean useCoupon = winId != null && !"".equals(winId);
        if (useCoupon) {
            map.put("WinId", winId);
        }
        // Sgin is added last, so the value passed to EncryUrl is computed from the other entries
        // only.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        Call<WXPayBean> call = useCoupon ? MyApplication.httpUtils.wxPayCoupon(map) : MyApplication.httpUtils.wxPay(map);
        call.enqueue(new Callback<WXPayBean>() {
            @Override
            public void onResponse(Call<WXPayBean> call, Response<WXPayBean> response) {
                // Success with result data goes to WeChat. Any other reply with a body shows its
                // Msg, and a missing body is ignored.
                if (response != null && response.body() != null && response.body().isSuccess() && response.body().getResultData() != null) {
                    sendPayReq(response.body().getResultData());
                } else if (response != null && response.body() != null) {
                    ToastUtils.showShortToast(mActivity, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<WXPayBean> call, Throwable t) {
                LogUtils.e("wxPay", "onFailure:" + t.getMessage());
                ToastUtils.showShortToast(mActivity, mActivity.getResources().getString(R.string.net_error));
            }
        });
    }

    private void sendPayReq(WXPayBean.ResultDataBean data) {
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        api.registerApp(data.getAppid());
        // sendReq returns false when the request could not be passed to WeChat.
        if (!api.sendReq(req)) {
            ToastUtils.showShortToast(mActivity, "支付失败");
        }
    }
}
