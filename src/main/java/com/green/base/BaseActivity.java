/*
 * Gives the app's activities a fixed setup order and shared screen helpers. Overriding
 * setContentView with a layout id makes it run initData and then initViews, so subclasses build
 * their views there rather than in onCreate. It keeps at most one progress dialog open at a time.
 * It also keeps one lazily inflated error cover over the content, whose tap hides it and calls
 * onReload; by default onReload calls loadData, which does nothing.
 */
package com.green.base;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.green.R;

/**
 * The rewards app's screens: setContentView runs initData then initViews; the error view's tap
 * runs onReload, which loads the screen's data again.
 */
public abstract class BaseActivity extends FragmentActivity {

    private Dialog progressDialog;
    private View errorView;

    public abstract void initData();

    public abstract void initViews();

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated first so both hooks can find its views; initData runs before
        // initViews so the values it reads are ready.
        super.setContentView(layoutResID);
        initData();
        initViews();
    }

    public void loadData() {
    }

    public void onReload() {
        loadData();
    }

    public Context getContext() {
        return this;
    }

    public void showProgressDialog(String message) {
        showProgressDialog(message, false);
    }

    public void showProgressDialog(String message, boolean cancelable) {
        // No dialog is opened while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // Dismisses any earlier dialog first, so only one is open and the field never loses track
        // of a shown dialog.
        closeProgressDialog();
        progressDialog = createProgressDialog(this, message, cancelable);
        progressDialog.show();
    }

    public void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes repeat calls, such as the one in onDestroy, do nothing.
            progressDialog = null;
        }
    }

    /**
     * Covers the screen with the icon and message; a tap hides it and reloads.
     */
    public void showErrorView(int iconRes, String message) {
        ViewGroup content = findViewById(android.R.id.content);
        // Inflated once without attaching, then added to the content by hand; later calls only
        // update the icon and text and show it again.
        if (errorView == null) {
            errorView = LayoutInflater.from(this).inflate(R.layout.base_error_view, content, false);
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hidden before onReload, so a reload that fails again can show it once more.
                    hideErrorView();
                    onReload();
                }
            });
            content.addView(errorView);
        }
        ((ImageView) errorView.findViewById(R.id.iv_error_icon)).setImageResource(iconRes);
        ((TextView) errorView.findViewById(R.id.tv_error_message)).setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses an open dialog before the activity goes, so the dialog does not outlive it.
        closeProgressDialog();
        super.onDestroy();
    }

    static Dialog createProgressDialog(Context context, String message, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.base_progress_dialog);
        ((TextView) dialog.findViewById(R.id.tv_progress_message)).setText(message);
        dialog.setCancelable(cancelable);
        // Touching outside never cancels, even when cancelable lets the back key cancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
