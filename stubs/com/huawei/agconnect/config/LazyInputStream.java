// Stand-in for the AppGallery Connect SDK, which no registry serves: a config stream that is opened
// only when the config is first read.
package com.huawei.agconnect.config;

import android.content.Context;

import java.io.InputStream;

public abstract class LazyInputStream {
    private final Context mContext;

    public LazyInputStream(Context context) {
        mContext = context;
    }

    public abstract InputStream get(Context context);

    InputStream open() {
        return get(mContext);
    }
}
