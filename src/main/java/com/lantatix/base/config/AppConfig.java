package com.lantatix.base.config;

/**
 * Build-time switches of the web-shell app.
 */
public class AppConfig {
    /** The whole app runs as the game (GameActivity) instead of the web home page. */
    public static final boolean IS_GAME_MODE = false;
    /** MainActivity serves the app's web assets on a local port for the home page. */
    public static final boolean ENABLE_LOCAL_SERVER = true;
}
