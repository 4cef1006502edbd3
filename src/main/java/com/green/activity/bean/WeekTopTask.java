package com.green.activity.bean;

/**
 * A row of the weekly ranking or of the daily tasks: its title and the money it brings.
 */
public class WeekTopTask {
    private String title;
    private String reward_money;

    public String getTitle() {
        return title;
    }

    public String getReward_money() {
        return reward_money;
    }
}
