package com.green.splash.bean;

/**
 * The signed-in user's configuration: whether the newbie tasks are still open.
 */
public class UserConfigBean {
    private String newbie_task;

    public String getNewbie_task() {
        return newbie_task;
    }
}
