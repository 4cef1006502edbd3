package com.bytedance.sdk.dp;

/**
 * Stand-in for the short-video SDK, not the real one (see DPSdk): the state of a widget's page.
 */
public enum DPPageState {
    IDLE, PLAYING, PAUSED
}
