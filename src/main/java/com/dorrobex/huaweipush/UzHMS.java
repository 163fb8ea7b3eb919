/*
 * Exposes HMS push features to script callers as jsmethod_ entry points: loading the
 * configuration, fetching and deleting the token, registering a push listener, setting the
 * launcher badge and returning a sample intent URI. jsmethod_init overlays the AGConnect
 * configuration with a JSON file from a script-supplied path and keeps its callback context. The
 * token methods then read client/app_id from that configuration and call HmsInstanceId on a new
 * thread. Callback contexts for tokens and pushes are stored in UzPushReceiver's static fields,
 * where other classes can reach them. Calling init first lets the token methods read the app id
 * from the supplied file.
 */
package com.dorrobex.huaweipush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.dorrobex.huaweipush.Utils.MouleUtil;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.config.LazyInputStream;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class UzHMS extends UZModule {
    private static final int REQUEST_HMS_RESOLVE_ERROR = 1001;
    public static final String EXTRA_RESULT = "intent.extra.RESULT";
    /**
     * Callback context of the latest init call; initCallBack reports through it, so it must be
     * assigned before initCallBack runs.
     */
    private UZModuleContext mInitCallBack;

    public UzHMS(UZWebView webView) {
        super(webView);
    }


    public void jsmethod_getIntent(UZModuleContext moduleContext) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://push.example/hwpush_detail?message=what"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String uri = intent.toUri(Intent.URI_INTENT_SCHEME);
        Log.e("huaweipush", "action是:" + uri);
        JSONObject ret = new JSONObject();
        try {
            ret.put("result", uri);
        }catch (Exception e){

        }
        moduleContext.success(ret, false);
    }


    /**
     * jsmethod_init 华为sdk初始化
     * agconnectPath ：agconnect-services.json 文件所在fs路径
     */
    public void jsmethod_init(UZModuleContext moduleContext) {
        mInitCallBack = moduleContext;
        String agconnectPath = moduleContext.optString("agconnectPath");
        AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(context());
        // The stream is requested through LazyInputStream.get, and a failed read sends the
        // IOException message as an error on the same callback context and leaves the overlay
        // stream null.
        config.overlayWith(new LazyInputStream(context()) {
            @Override
            public InputStream get(Context context) {
                try {
                    return UZUtility.guessInputStream(makeRealPath(agconnectPath));
                } catch (IOException e) {
                    MouleUtil.error(moduleContext, e.getMessage());
                    return null;
                }
            }
        });
        // Success with status true is sent right after the overlay is registered, without waiting
        // for the file to be read.
        initCallBack(true, 0);
    }


    /**
     * jsmethod_getToken 获取token
     */
    public void jsmethod_getToken(UZModuleContext moduleContext) {
        // Stored in a static field so other classes can use the token callback; the fetch runs on
        // a new thread because getToken is a blocking call.
        UzPushReceiver.mGetTokenCallBack = moduleContext;
        new Thread() {
            @Override
            public void run() {
                try {
                    //1.获取app id
                    String appId = AGConnectServicesConfig.fromContext(context()).getString("client/app_id");
                    Log.i("asher", "appId - " + appId);
                    //2.获取token
                    String token = HmsInstanceId.getInstance(context()).getToken(appId, "HCM");
                    Log.i("asher", "get token:" + token);
                    // Both the token and the app id are passed on with the caller's context.
                    CallbackUtil.Companion.getTokenCallback(moduleContext, token, appId);
                } catch (ApiException e) {
                    //3.获取token异常处理
                    Log.e("asher", "get token failed, " + e);
                    // Only ApiException is caught here; its message is returned as an error
                    // result.
                    MouleUtil.error(moduleContext, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * jsmethod_deleteToken 删除token
     */
    public void jsmethod_deleteToken(UZModuleContext moduleContext) {
        moduleContext.optString("token");
        new Thread() {
            @Override
            public void run() {
                try {
                    //1.获取app id
                    String appId = AGConnectServicesConfig.fromContext(context()).getString("client/app_id");
                    //2.创建对象并且删除 Token
                    HmsInstanceId hmsInstanceId = HmsInstanceId.getInstance(context());
                    // Uses the same app id and HCM scope as getToken, so it deletes the token that
                    // method fetched.
                    hmsInstanceId.deleteToken(appId, "HCM");
                    MouleUtil.succes(moduleContext);
                    //3.若方法执行失败，会抛出异常
                } catch (ApiException e) {
                    e.printStackTrace();
                    MouleUtil.error(moduleContext, e.getMessage());
                }
            }
        }.start();
    }

    /**
     * jsmethod_pushListener 推送数据的监听
     */
    public void jsmethod_pushListener(UZModuleContext moduleContext) {
        // Each call replaces the earlier listener, so only the latest context receives pushes.
        UzPushReceiver.mPushCallBack = moduleContext;
    }

    /**
     * Sends {"status": status} to the stored init callback; when status is false it also sends an
     * error object, so initCallBack(false, 3) yields {"status":false} with {"code":3}.
     */
    private void initCallBack(boolean status, int code) {
        JSONObject ret = new JSONObject();
        JSONObject err = new JSONObject();
        try {
            ret.put("status", status);
            if (!status) {
                err.put("code", code);
                mInitCallBack.error(ret, err, true);
            } else {
                mInitCallBack.success(ret, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends {"status": status} as a success result on the given context.
     */
    private void statusCallBack(UZModuleContext moduleContext, boolean status) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", status);
            moduleContext.success(ret, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the launcher badge count by calling change_badge on the Huawei launcher's settings
     * provider with the package name, activity class and number; num defaults to 0 and activity to
     * com.uzmap.pkg.LauncherUI.
     */
    public void jsmethod_setBadge(UZModuleContext moduleContext) {
        int num = moduleContext.optInt("num", 0);
        String activity = moduleContext.optString("activity", "com.uzmap.pkg.LauncherUI");
        Bundle extra = new Bundle();
        extra.putString("package", context().getPackageName());
        extra.putString("class", activity);
        extra.putInt("badgenumber", num);
        context().getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
    }


}
