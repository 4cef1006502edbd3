package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the short-video SDK, not the real one: the draw widget is a plain fragment with one
 * text; a back refresh counts in that text and reports onDPRefreshFinish. It serves no ads.
 */
public class DPSdk {

    private static final Factory FACTORY = new Factory();

    public static Factory factory() {
        return FACTORY;
    }

    public static class Factory {
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new DrawWidget(params.listener);
        }
    }

    /**
     * This widget only shows a text with its refresh count, unlike the real SDK, which plays a
     * short-video feed; backRefresh here reports onDPRefreshFinish at once.
     */
    static class DrawWidget implements IDPWidget {
        private final DrawFragment fragment = new DrawFragment();
        private IDPDrawListener listener;

        DrawWidget(IDPDrawListener listener) {
            this.listener = listener;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public boolean canBackPress() {
            return true;
        }

        @Override
        public void backRefresh() {
            fragment.refresh();
            if (listener != null) {
                listener.onDPRefreshFinish();
            }
        }

        @Override
        public void destroy() {
            listener = null;
        }
    }

    public static class DrawFragment extends Fragment {
        private TextView text;
        private int refreshes;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.WHITE);
            show();
            return text;
        }

        void refresh() {
            refreshes++;
            show();
        }

        private void show() {
            if (text != null) {
                text.setText(refreshes == 0 ? "短视频" : "短视频（已刷新" + refreshes + "次）");
            }
        }
    }
}
