/*
 * Handles a forced logout when the server reports the session in use elsewhere. checkErrNum
 * inspects a response's ErrNum and, on 10002, ConfirmLoginOut wipes stored preferences and
 * broadcasts a logged-out event.
 */
package com.belvabex.xindi.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.belvabex.xindi.event.MessageEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class MarkLoginOutUtil {
	private static MarkLoginOutUtil instance;

	private MarkLoginOutUtil() {
	}

	public static MarkLoginOutUtil getInstance() {
		if (instance == null) {
			synchronized (MarkLoginOutUtil.class) {
				instance = new MarkLoginOutUtil();
			}
		}
		return instance;
	}

	public void loginOut(Context activity){
	}

	public void ConfirmLoginOut(Activity activity){
		Toast.makeText(activity, "账号在其他地方登陆", Toast.LENGTH_SHORT).show();
		// Saved before clear so the phone number survives the wipe and is written back; isLogin is
		// then set false.
		String MobilePhone = "" + SpUtils.get(activity, "MobilePhone", "");
		SpUtils.clear(activity);
		SpUtils.put(activity, "MobilePhone", MobilePhone);
		SpUtils.put(activity, "isLogin", false);

		MessageEvent messageEvent = new MessageEvent();
		messageEvent.setMsg(0);//用户未登录
		// Subscribers on the default EventBus receive msg 0 and can react to the logout.
		EventBus.getDefault().post(messageEvent);
	}

	public void checkErrNum(Response<String> response, Activity activity) {
		try {
			if (response != null && response.body() != null) {
				// A non-JSON body or a body without ErrNum throws JSONException, which is printed
				// and otherwise ignored.
				String erroNum = new JSONObject(response.body()).getInt("ErrNum") + "";
				if (10002 == Integer.parseInt(erroNum)) {
					ConfirmLoginOut(activity);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
