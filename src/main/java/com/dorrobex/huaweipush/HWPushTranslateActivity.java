/*
 * Activity whose onCreate reads the launching intent's data URI and queries its action parameter,
 * catching any exception, such as a null URI, and printing it.
 */
package com.dorrobex.huaweipush;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class HWPushTranslateActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            Uri uri = intent.getData();
            uri.getQueryParameter("action");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
