/*
 * Carries the newbie red-packet page's server data as string and list fields with getters only.
 * Three nested holders group it: TaskNoteBean for the task list and its button text, TasksBean for
 * each task, and RewardVideoAdTaskBean for the video task's code and countdown. Counts, amounts
 * and flags are all strings, so a caller needing a number must parse it and handle null or
 * non-numeric text.
 */
package com.green.activity.bean;

import java.util.List;

/**
 * The newbie red-packet page: the amounts, the tasks that open the red packets, the rule and the
 * four-step task offered after a video.
 */
public class NewbiesActIndex {

    /**
     * Like every field here, this stays null unless something fills it, since the class has no
     * constructor or setters.
     */
    private String receive_num;
    private String withdraw_but;
    private String total_money_txt;
    private String exchange_coupon;
    /**
     * Plain text lines; may be null or empty, so check before iterating.
     */
    private List<String> user_withdraw;
    private TaskNoteBean task_note;
    private String withdraw_tips_txt;
    private String activity_rule_txt;
    private RewardVideoAdTaskBean reward_video_ad_task;

    public String getReceive_num() {
        return receive_num;
    }

    public String getWithdraw_but() {
        return withdraw_but;
    }

    public String getTotal_money_txt() {
        return total_money_txt;
    }

    public String getExchange_coupon() {
        return exchange_coupon;
    }

    public List<String> getUser_withdraw() {
        return user_withdraw;
    }

    public TaskNoteBean getTask_note() {
        return task_note;
    }

    public String getWithdraw_tips_txt() {
        return withdraw_tips_txt;
    }

    public String getActivity_rule_txt() {
        return activity_rule_txt;
    }

    public RewardVideoAdTaskBean getReward_video_ad_task() {
        return reward_video_ad_task;
    }

    /**
     * Groups the tasks with the text of the red-packet button shown with them.
     */
    public static class TaskNoteBean {
        private List<TasksBean> tasks;
        private String red_envelopes_but;

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public String getRed_envelopes_but() {
            return red_envelopes_but;
        }
    }

    public static class TasksBean {
        private String title;
        private String type;
        /**
         * A string flag, not a boolean; compare it as text. complete_num beside it is also text.
         */
        private String is_complete;
        private String complete_num;
        private String reward_code;
        private String jump_url;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getIs_complete() {
            return is_complete;
        }

        public String getComplete_num() {
            return complete_num;
        }

        public String getReward_code() {
            return reward_code;
        }

        public String getJump_url() {
            return jump_url;
        }
    }

    /**
     * Both values are strings; count_down must be parsed before it can be used as a number.
     */
    public static class RewardVideoAdTaskBean {
        private String receive_code;
        private String count_down;

        public String getReceive_code() {
            return receive_code;
        }

        public String getCount_down() {
            return count_down;
        }
    }
}
