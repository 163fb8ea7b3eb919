// Stand-in for the vivo push SDK, which no registry serves: a notification that the user clicked.
package com.vivo.push.model;

import java.io.Serializable;
import java.util.HashMap;

public class UPSNotificationMessage implements Serializable {
    private final String mTitle;
    private final String mContent;
    private final HashMap<String, String> mParams;

    public UPSNotificationMessage(String title, String content, HashMap<String, String> params) {
        mTitle = title;
        mContent = content;
        mParams = params;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    /** The custom params that the push carries. */
    public HashMap<String, String> getParams() {
        return mParams;
    }
}
