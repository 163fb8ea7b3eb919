/*
 * Builds JSON result objects and hands them to an APICloud module callback: one for a push token
 * with its app id, one for a received message. Nothing is delivered when the callback is null, or
 * when building the JSON throws.
 */
package com.dorrobex.huaweipush

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext

import org.json.JSONException
import org.json.JSONObject

class CallbackUtil {

    companion object {
        fun getTokenCallback(callback: UZModuleContext?, token: String?, appid: String?) {
            val json = JSONObject()
            try {
                // status is always true here; this method has no failure path that reports to the
                // callback.
                json.put("status", true)
                json.put("token", token)
                json.put("belongId", appid)
                // JSON is built even for a null callback and then simply dropped.
                if (callback != null) callback.success(json, false)
            } catch (e: JSONException) {
                // A JSON failure is only printed, so the callback never fires.
                e.printStackTrace()
            }
        }

        fun receiveMessageCallback(callback: UZModuleContext?, msg: String?) {
            val json = JSONObject()
            try {
                json.put("msg", msg)
                if (callback != null) callback.success(json, false)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
