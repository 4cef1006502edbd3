package com.green.activity.bean;

/**
 * The stage a weekly top page shows, with the stages before and after it (an empty id: none).
 */
public class WeekStageInfo {
    private Stage current_activity;
    private Stage up_activity;
    private Stage down_activity;

    public Stage getCurrent_activity() {
        return current_activity;
    }

    public Stage getUp_activity() {
        return up_activity;
    }

    public Stage getDown_activity() {
        return down_activity;
    }

    public static class Stage {
        private String activity_id;
        private String activity_stage;

        public String getActivity_id() {
            return activity_id;
        }

        public String getActivity_stage() {
            return activity_stage;
        }
    }
}
