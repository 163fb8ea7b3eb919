// Stand-in for the HMS push SDK, which no registry serves: a message from the push server.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String mData;

    public RemoteMessage(String data) {
        mData = data;
    }

    public String getData() {
        return mData;
    }
}
