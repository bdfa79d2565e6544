package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

// Stand-in for the WeChat SDK's API handle (billing that isn't here): see WXAPIFactory.
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
