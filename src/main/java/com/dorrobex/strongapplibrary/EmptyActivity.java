/*
 * Shows the activity_empty layout, then calls finish in onCreate, so the activity closes as soon
 * as it is created.
 */
package com.dorrobex.strongapplibrary;

import android.app.Activity;
import android.os.Bundle;

public class EmptyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        finish();
    }
}
