/*
 * Huawei push service that forwards incoming data messages and newly issued tokens to the
 * callbacks held on UzPushReceiver, each as a string map passed to MouleUtil.succes with true.
 * Both onNewToken overloads do the same work: read the app id from the AppGallery Connect config,
 * then report the token with that id. Sent-message and token-error events only go to the
 * superclass, so no callback hears about them.
 */
package com.dorrobex.huaweipush.service

import android.os.Bundle
import android.util.Log

import com.dorrobex.huaweipush.Utils.MouleUtil
import com.dorrobex.huaweipush.UzPushReceiver
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class MHMMessage : HmsMessageService() {
    //接受华为推送来的消息
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        if (remoteMessage != null) {
            val result: MutableMap<String, String> = HashMap()
            // Only the data payload is forwarded; other fields of the RemoteMessage are not
            // included.
            result["msg"] = remoteMessage.data
            MouleUtil.succes(UzPushReceiver.mPushCallBack, result, true)
        }
    }

    // AppGallery Connect push服务返回的Token
    override fun onNewToken(token: String?) {
        Log.i("pushlog","new Token - " + token)
        // The app id comes from the client/app_id entry of the AppGallery Connect config; it is
        // sent back as belongId.
        val appId = AGConnectServicesConfig.fromContext(this).getString("client/app_id")
        // A null token produces no callback at all.
        if (token != null) {
            val result: MutableMap<String, String> = java.util.HashMap()
            result["token"] = token
            // Without an app id, the map carries only the token and has no belongId key.
            if (appId != null) {
                result["belongId"] = appId
            }
            MouleUtil.succes(UzPushReceiver.mGetTokenCallBack, result, true)
        }
    }

    /**
     * Mirrors the single-argument overload; the bundle is not used.
     */
    override fun onNewToken(token: String?, bundle: Bundle?) {
        Log.i("pushlog","new Token 2 - " + token)
        val appId =  AGConnectServicesConfig.fromContext(this).getString("client/app_id")
        if (token != null) {
            val result: MutableMap<String, String> = HashMap()
            result["token"] = token
            if (appId != null) {
                result["belongId"] = appId
            }
            MouleUtil.succes(UzPushReceiver.mGetTokenCallBack, result, true)
        }
    }

    override fun onMessageSent(msgId: String?) {
        super.onMessageSent(msgId)
    }

    /**
     * The error is not passed to mGetTokenCallBack, so the script side receives nothing when token
     * retrieval fails.
     */
    override fun onTokenError(e: Exception) {
        super.onTokenError(e)
    }
}
