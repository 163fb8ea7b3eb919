// Stand-in for the vivo push SDK and the phone's push service, which are not to be had here: one
// client per app, keeping the register id, the alias and the topics from the calls. Turning push on
// sends the register id to the app's push receiver, as the phone's push service does.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushClient {
    /** The state of a call that needs push on while it is off. */
    public static final int STATE_PUSH_OFF = 101;
    /** The state of removing an alias or topic that is not set. */
    public static final int STATE_NOT_SET = 102;
    private static PushClient sInstance;
    private final Context mApp;
    private boolean mPushOn;
    private String mRegId;
    private String mAlias;
    private final List<String> mTopics = new ArrayList<String>();

    private PushClient(Context app) {
        mApp = app;
    }

    public static synchronized PushClient getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mApp != app) {
            sInstance = new PushClient(app);
        }
        return sInstance;
    }

    /** The stand-in has nothing to set up. */
    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        mPushOn = true;
        if (mRegId == null) {
            mRegId = UUID.randomUUID().toString();
        }
        mApp.sendBroadcast(new Intent(OpenClientPushMessageReceiver.ACTION_RECEIVE)
                .setPackage(mApp.getPackageName())
                .putExtra(OpenClientPushMessageReceiver.EXTRA_REG_ID, mRegId));
        listener.onStateChanged(0);
    }

    public void turnOffPush(IPushActionListener listener) {
        mPushOn = false;
        listener.onStateChanged(0);
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        if (mPushOn) {
            mAlias = alias;
        }
        listener.onStateChanged(mPushOn ? 0 : STATE_PUSH_OFF);
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        int state = !mPushOn ? STATE_PUSH_OFF : alias.equals(mAlias) ? 0 : STATE_NOT_SET;
        if (state == 0) {
            mAlias = null;
        }
        listener.onStateChanged(state);
    }

    public void setTopic(String topic, IPushActionListener listener) {
        if (mPushOn && !mTopics.contains(topic)) {
            mTopics.add(topic);
        }
        listener.onStateChanged(mPushOn ? 0 : STATE_PUSH_OFF);
    }

    public void delTopic(String topic, IPushActionListener listener) {
        listener.onStateChanged(!mPushOn ? STATE_PUSH_OFF : mTopics.remove(topic) ? 0 : STATE_NOT_SET);
    }

    public List<String> getTopics() {
        return new ArrayList<String>(mTopics);
    }

    public String getAlias() {
        return mAlias;
    }

    public String getRegId() {
        return mRegId;
    }
}
