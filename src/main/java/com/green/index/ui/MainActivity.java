package com.green.index.ui;

import com.green.base.BaseActivity;

/**
 * Placeholder so the newbie screens compile; the lead's MainActivity replaces it.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
    }
}
