/*
 * Hosts EveryRushFragment as the whole content of the window.
 */
package com.mireza.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.mireza.shoppingguide.ui.fragment.every.EveryRushFragment;

/**
 * Shows the every-day rush page.
 */
public class EveryRushActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new EveryRushFragment()).commit();
        }
    }
}
