// Stand-in for the module engine (com.uzmap.pkg.uzcore), which is not in this repo: the page that
// a module is created on. It holds the Activity and a view container that is that Activity's
// content.
package com.uzmap.pkg.uzcore;

import android.app.Activity;
import android.widget.RelativeLayout;

public class UZWebView {
    private final Activity mActivity;
    private final RelativeLayout mContainer;

    public UZWebView(Activity activity) {
        mActivity = activity;
        mContainer = new RelativeLayout(activity);
        activity.setContentView(mContainer);
        UZResourcesIDFinder.sContext = activity.getApplicationContext();
    }

    public Activity getActivity() {
        return mActivity;
    }

    public RelativeLayout getContainer() {
        return mContainer;
    }
}
