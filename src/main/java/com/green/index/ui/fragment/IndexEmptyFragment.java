/*
 * Shows a fixed empty-state layout and sets up no views of its own.
 */
package com.green.index.ui.fragment;

import com.bytedance.sdk.openadsdk.R;
import com.green.base.BaseFragment;

public class IndexEmptyFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.sdk_fragment_index_empty;
    }

    @Override
    public void initViews() {

    }
}
