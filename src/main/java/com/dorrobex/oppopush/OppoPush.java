/*
 * Exposes the HeytapPushManager SDK to JavaScript as a UZModule: each jsmethod_ method reads its
 * arguments from the UZModuleContext, calls the SDK, and at most sends back a JSON object through
 * success(result, false). The constructor initialises the SDK before any method can run. Replies
 * that the SDK delivers later are not returned by the method that asked for them. They come
 * through the ICallBackResultService passed to register, so register must be called before
 * unRegister, getPushState or getNotificationStatus results can reach JavaScript, and one register
 * context then receives many events, told apart by the eventType key.
 */
package com.dorrobex.oppopush;

import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OppoPush extends UZModule {

    public OppoPush(UZWebView webView) {
        super(webView);
        // Initialising in the constructor means every jsmethod_ call on this instance runs after
        // init.
        HeytapPushManager.init(context(), true);
    }


    /**
     * 判断手机是否支持oppo推送
     *
     * @param uzModuleContext
     **/
    public void jsmethod_isSupportPush(final UZModuleContext uzModuleContext) {
        // Answers at once with a single key, for example {"isSupport": true}.
        boolean isSupport = HeytapPushManager.isSupportPush();
        JSONObject result = new JSONObject();
        try {
            result.put("isSupport", isSupport);
            uzModuleContext.success(result, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册方案,通过调用注册方案,就可以在推送中心发送消息,客户端收到推送消息了
     *
     * @param uzContext
     **/
    public void jsmethod_register(final UZModuleContext uzContext) {
        String appKey = uzContext.optString("appKey");
        String appSecret = uzContext.optString("appSecret");
        // The listener keeps this call's uzContext, so events caused by later calls are delivered
        // to the JavaScript callback given to register, not to the context of the method that
        // triggered them.
        HeytapPushManager.register(context().getApplicationContext(), appKey, appSecret, new ICallBackResultService() {
            @Override
            public void onRegister(int responseCode, String regId) {
                callback(uzContext, "onRegister", responseCode, regId);
            }

            @Override
            public void onUnRegister(int responseCode) {
                // Passing null as regId makes the helper leave the regId key out.
                callback(uzContext, "onUnRegister", responseCode, null);
            }

            @Override
            public void onSetPushTime(int responseCode, String pushTime) {

            }

            @Override
            public void onGetPushStatus(int responseCode, int pushStatus) {
                // Any pushStatus other than 0, 1 or 2 leaves the state as an empty string; for
                // example 1 is sent as "pause" and 5 as "".
                String status = "";
                switch (pushStatus) {
                    case 0:// 开始推送
                        status = "start";
                        break;
                    case 1:// 暂停推送
                        status = "pause";
                        break;
                    case 2:// 停止推送
                        status = "stop";
                        break;
                }
                // The response code is not passed on; only the mapped state reaches JS.
                callbackForPushState(uzContext, status);
            }

            @Override
            public void onGetNotificationStatus(int responseCode, int notificationStatus) {
                // Unlike push status, notificationStatus goes out as the raw integer, not mapped
                // to a word, and responseCode is dropped.
                JSONObject result = new JSONObject();
                try {
                    result.put("eventType", "onNotificationStatus");
                    result.put("status", notificationStatus);
                    uzContext.success(result, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 注销方案,通过解注册方案,就可以在推送中心发送消息,客户端收不到推送消息了
     *
     * @param uzModuleContext
     **/
    public void jsmethod_unRegister(final UZModuleContext uzModuleContext) {
        // Nothing is sent back here; the outcome arrives as an onUnRegister event on register's
        // callback.
        HeytapPushManager.unRegister();
    }

    /**
     * 当注册或解注册调用回调
     *
     * @param uzModuleContext
     * @param eventType       事件类型
     * @param responseCode    注册成功或失败返回码
     * @param regId           注册id
     **/
    public void callback(UZModuleContext uzModuleContext, String eventType, int responseCode, String regId) {
        // Builds {eventType, responseCode} plus regId only when it is non-empty; for example an
        // onUnRegister with code 0 yields {"eventType":"onUnRegister","responseCode":0}.
        JSONObject result = new JSONObject();
        try {
            result.put("eventType", eventType);
            result.put("responseCode", responseCode);
            if (!TextUtils.isEmpty(regId)) {
                result.put("regId", regId);
            }
            uzModuleContext.success(result, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 回调
     *
     * @param uzModuleContext
     * @param pushState       当前Push服务的状态
     **/
    public void callbackForPushState(UZModuleContext uzModuleContext, String pushState) {
        // In this module only onGetPushStatus calls this, so pushState is "start", "pause", "stop"
        // or "".
        JSONObject result = new JSONObject();
        try {
            result.put("eventType", "onPushState");
            result.put("pushState", pushState);
            uzModuleContext.success(result, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取regId
     *
     * @param uzModuleContext
     **/
    public void jsmethod_getRegisterID(final UZModuleContext uzModuleContext) {
        String regId = HeytapPushManager.getRegisterID();
        JSONObject result = new JSONObject();
        try {
            // When no ID is available the reply is an empty object rather than a null field, so
            // JavaScript has to test for the regId key.
            if (!TextUtils.isEmpty(regId)) {
                result.put("regId", regId);
            }
            uzModuleContext.success(result, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停推送
     *
     * @param uzModuleContext
     **/
    public void jsmethod_pausePush(final UZModuleContext uzModuleContext) {
        // Sends no reply to JavaScript.
        HeytapPushManager.pausePush();
    }

    /**
     * 恢复推送
     *
     * @param uzModuleContext
     **/
    public void jsmethod_resumePush(final UZModuleContext uzModuleContext) {
        HeytapPushManager.resumePush();
    }

    /**
     * 查询推送状态,结果通过注册时的 onGetPushStatus 回调返回
     *
     * @param uzModuleContext
     **/
    public void jsmethod_getPushState(final UZModuleContext uzModuleContext) {
        HeytapPushManager.getPushStatus();
    }

    /**
     * 获取当前服务SDK版本号
     *
     * @param uzModuleContext
     **/
    public void jsmethod_getSDKVersion(final UZModuleContext uzModuleContext) {
        String version = HeytapPushManager.getSDKVersion();
        JSONObject result = new JSONObject();
        try {
            result.put("version", version);
            uzModuleContext.success(result, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置当前推送允许的时间段
     *
     * @param uzModuleContext
     **/
    public void jsmethod_setPushTime(final UZModuleContext uzModuleContext) {
        // weekDays is turned into integers by toIntArray, which also covers a missing array.
        JSONArray weekDayJSAry = uzModuleContext.optJSONArray("weekDays");
        int startHour = uzModuleContext.optInt("startHour");
        int endHour = uzModuleContext.optInt("endHour");
        int startMin = uzModuleContext.optInt("startMin");
        int endMin = uzModuleContext.optInt("endMin");
        ArrayList<Integer> weekDays = toIntArray(weekDayJSAry);
        // The SDK takes start hour, start minute, end hour, end minute, which is a different order
        // from the one the values are read in.
        HeytapPushManager.setPushTime(weekDays, startHour, startMin, endHour, endMin);
    }

    /**
     * Any entry that is not numeric becomes 0. For example, [1,"x",3] gives [1,0,3]. A missing
     * array gives an empty list.
     */
    public ArrayList<Integer> toIntArray(JSONArray js) {
        ArrayList<Integer> list = new ArrayList<>();
        // Checking js for null in the loop condition ends the loop before length() is called on a
        // missing array.
        for (int i = 0; js != null && i < js.length(); i++) {
            int weekday = js.optInt(i);
            list.add(weekday);
        }
        return list;
    }

    /**
     * 设置AppKey和AppSecret
     *
     * @param uzModuleContext
     **/
    public void jsmethod_setAppKeySecret(final UZModuleContext uzModuleContext) {
        String appKey = uzModuleContext.optString("appKey");
        // The secret is read from the key "secret", while register reads "appSecret", so callers
        // must use a different name here.
        String secret = uzModuleContext.optString("secret");
        HeytapPushManager.setAppKeySecret(appKey, secret);
    }

    /**
     * 申请权限.该 API 可以触发弹出申请通知权限的对话框。
     *
     * @param uzModuleContext
     **/
    public void jsmethod_requestNotificationPermission(final UZModuleContext uzModuleContext) {
        HeytapPushManager.requestNotificationPermission();
    }

    /**
     * 打开通知设置页面该API可以打开应用的通知设置页面;
     *
     * @param uzModuleContext
     **/
    public void jsmethod_openNotificationSetting(final UZModuleContext uzModuleContext) {
        HeytapPushManager.openNotificationSettings();
    }

    /**
     * 查看通知权限状态
     *
     * @param uzModuleContext
     **/
    public void jsmethod_getNotificationStatus(final UZModuleContext uzModuleContext) {
        // No reply is sent here; the result arrives as an onNotificationStatus event on register's
        // callback.
        HeytapPushManager.getNotificationStatus();
    }

    /**
     * 清空通知栏
     *
     * @param uzModuleContext
     **/
    public void jsmethod_clearNotifications(final UZModuleContext uzModuleContext) {
        // Sends no reply to JavaScript.
        HeytapPushManager.clearNotifications();
    }
}
