/*
 * Each lifecycle override only calls the superclass, so subclasses behave as plain support-library
 * Fragments.
 */
package com.tellatec.xntalk.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Root of the app's fragments.
 */
public class BaseNetworkFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
