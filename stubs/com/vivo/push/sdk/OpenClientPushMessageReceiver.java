// Stand-in for the vivo push SDK, which no registry serves: the app's push receiver. The phone's
// push service broadcasts ACTION_RECEIVE to the app with a register id or a clicked notification.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_REG_ID = "regId";
    public static final String EXTRA_NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        String regId = intent.getStringExtra(EXTRA_REG_ID);
        if (regId != null) {
            onReceiveRegId(context, regId);
        }
        UPSNotificationMessage message = (UPSNotificationMessage) intent.getSerializableExtra(EXTRA_NOTIFICATION);
        if (message != null) {
            onNotificationMessageClicked(context, message);
        }
    }

    public abstract void onReceiveRegId(Context context, String regId);

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage message);
}
