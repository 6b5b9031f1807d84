/*
 * Its onCreate only calls the superclass, so subclasses behave as a plain FragmentActivity.
 */
package com.tellatec.xntalk.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Root of the app's fragment-hosting screens.
 */
public class BaseNetworkFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
