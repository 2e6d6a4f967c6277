/*
 * A base activity that swaps the system action bar title for a custom bar layout, and lets
 * subclasses set its centre text and show a back control with their own click handler.
 */
package com.mibelor;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        // The custom bar's views are only found once this runs, so showTitle and showBack must be
        // called after onCreate.
        actionBar.setCustomView(R.layout.actbar_main);
    }

    protected void showTitle(String title) {
        ((TextView) findViewById(R.id.tv_center_lable)).setText(title);
    }

    protected void showBack(View.OnClickListener listener) {
        View rl_back = findViewById(R.id.rl_back);
        rl_back.setVisibility(View.VISIBLE);
        rl_back.setOnClickListener(listener);
    }
}
