package com.tellatec.xntalk.support.widget.choosetenantperson;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * What the person picker's fragments ask of the picker screen.
 */
public interface CommonPersonSelectFragmentCallBack {
    void switchFragment(Fragment fragment, Bundle bundle);

    void back(Bundle arg);
}
