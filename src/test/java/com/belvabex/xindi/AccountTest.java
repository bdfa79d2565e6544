/*
 * Drives the account API through the app's Retrofit client against the in-process backend.
 * registerThenLogin checks that the number is free, sends a code and reads it from the server log,
 * then refuses a wrong code, registers, and signs in with a wrong and then the right password.
 * tamperedSignatureIsRefused signs a request and changes an entry afterwards. Every request is
 * built by signed.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.belvabex.xindi.model.UserLogin;
import com.belvabex.xindi.net.HttpUtils;
import com.belvabex.xindi.util.EncoderData;
import com.belvabex.xindi.util.EncryUrl;

/** Register, then sign in, through the app's own HttpUtils as MyApplication builds it. */
public class AccountTest extends AppTestBase {

    /**
     * Arguments alternate key and value: signed("a","1","b","2") maps a to 1 and b to 2 before
     * adding Sgin. An odd count makes kv[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> signed(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        return map;
    }

    private static UserLogin login(String phone, String pwd) throws Exception {
        // Login sends the password through EncodeString, while register sends its lowercase MD5
        // hash, so each call keeps its own encoding.
        return MyApplication.httpUtils.userLogin(signed("MobilePhone", phone, "LoginPwd", EncoderData.EncodeString(pwd)))
                .execute().body();
    }

    @Test
    public void registerThenLogin() throws Exception {
        String phone = "13800000001";
        HttpUtils api = MyApplication.httpUtils;
        // The check is false for a number not yet registered and true once it is, as the later
        // assertion shows.
        assertFalse(api.checkUserNameISExist(signed("MobilePhone", phone)).execute().body().isSuccess());
        assertTrue(api.sendPhoneCode(signed("MobilePhone", phone, "SendType", "1", "IsPhone", "1")).execute().body().isSuccess());
        String code = smsCode(phone);
        assertNotNull(code);
        String hash = EncoderData.EncoderByMd5("secret1").toLowerCase();
        // The wrong code is chosen to differ from the real one: if the server sent 000000, 111111
        // is used.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertFalse(api.register(signed("MobilePhone", phone, "LoginPwd", hash, "Code", wrong, "InvitCode", ""))
                .execute().body().isSuccess());
        assertTrue(api.register(signed("MobilePhone", phone, "LoginPwd", hash, "Code", code, "InvitCode", ""))
                .execute().body().isSuccess());
        assertTrue(api.checkUserNameISExist(signed("MobilePhone", phone)).execute().body().isSuccess());

        assertFalse(login(phone, "secret2").isSuccess());
        UserLogin ok = login(phone, "secret1");
        assertTrue(ok.getMsg(), ok.isSuccess());
        assertEquals(phone, ok.getResultData().getMobilePhone());
        assertTrue(ok.getResultData().getFuid() > 0);
    }

    @Test
    public void tamperedSignatureIsRefused() throws Exception {
        Map<String, String> map = signed("MobilePhone", "13800000002", "SendType", "1", "IsPhone", "1");
        assertTrue(MyApplication.httpUtils.sendPhoneCode(map).execute().body().isSuccess());
        // Changing the number after signing leaves Sgin computed for the old number, so the server
        // refuses the request.
        map.put("MobilePhone", "13800000003");
        assertFalse(MyApplication.httpUtils.sendPhoneCode(map).execute().body().isSuccess());
    }
}
