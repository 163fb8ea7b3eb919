// Stand-in for the HMS SDK and the push server behind it, which are not to be had here: it hands
// out a token for an app id and scope, the same one until it is deleted.
package com.huawei.hms.aaid;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HmsInstanceId {
    private static final Map<String, String> sTokens = new HashMap<String, String>();

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        check(appId);
        synchronized (sTokens) {
            String key = appId + "/" + scope;
            if (!sTokens.containsKey(key)) {
                sTokens.put(key, UUID.randomUUID().toString().replace("-", ""));
            }
            return sTokens.get(key);
        }
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        check(appId);
        synchronized (sTokens) {
            sTokens.remove(appId + "/" + scope);
        }
    }

    private static void check(String appId) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException("app id is empty");
        }
    }
}
