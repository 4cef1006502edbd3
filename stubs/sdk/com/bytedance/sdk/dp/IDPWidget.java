package com.bytedance.sdk.dp;

import android.support.v4.app.Fragment;

/**
 * Stand-in for the short-video SDK, not the real one (see DPSdk): a widget and its page.
 */
public interface IDPWidget {
    Fragment getFragment();

    boolean canBackPress();

    void backRefresh();

    void destroy();
}
