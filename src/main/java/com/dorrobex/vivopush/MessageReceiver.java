/*
 * Turns the vivo push SDK's register-id and notification-click callbacks into maps and answers
 * them on the two static listener contexts. A listener that was never set is null, and MouleUtil
 * drops the answer.
 */
package com.dorrobex.vivopush;

import android.content.Context;

import com.dorrobex.vivopush.Utils.MouleUtil;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.HashMap;

/**
 * Hands what the phone's push service sends to the listeners that VivoPushModule set; both are
 * kept for later answers.
 */
public class MessageReceiver extends OpenClientPushMessageReceiver {
	public static UZModuleContext regIdListener;
	public static UZModuleContext messageClicked;

	@Override
	public void onReceiveRegId(Context context, String regId) {
		HashMap<String, Object> ret = new HashMap<String, Object>();
		ret.put("regId", regId);
		MouleUtil.succes(regIdListener, ret, false);
	}

	@Override
	public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
		HashMap<String, Object> ret = new HashMap<String, Object>();
		ret.put("title", message.getTitle());
		ret.put("content", message.getContent());
		// The message's params map is put as it is, and JSONObject turns it into a nested object,
		// as the click test reads params.page.
		ret.put("params", message.getParams());
		MouleUtil.succes(messageClicked, ret, false);
	}
}
