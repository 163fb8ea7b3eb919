// Stand-in for the module engine (com.uzmap.pkg.uzcore.uzmodule), which is not in this repo: the
// base of every module. A module lives on one page and puts its views into that page.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;

import java.io.File;

public class UZModule {
    protected Activity mContext;
    private final UZWebView mWebView;

    public UZModule(UZWebView webView) {
        mWebView = webView;
        mContext = webView.getActivity();
    }

    public Context context() {
        return mContext;
    }

    /** fixedOn names a frame of the page; the stand-in's page has one, so the view goes there. */
    public void insertViewToCurWindow(View view, RelativeLayout.LayoutParams params, String fixedOn, boolean fixed) {
        mWebView.getContainer().addView(view, params);
    }

    public void removeViewFromCurWindow(View view) {
        mWebView.getContainer().removeView(view);
    }

    /** fs://a/b is the file a/b in the app's files folder; any other path is returned as it is. */
    public String makeRealPath(String path) {
        if (path != null && path.startsWith("fs://")) {
            return new File(mContext.getFilesDir(), path.substring("fs://".length())).getPath();
        }
        return path;
    }

    /** Called by the engine when the page closes. */
    protected void onClean() {
    }
}
