package com.green.activity.bean;

import java.util.List;

/**
 * The five newbie tasks: the title, how many are done of how many, and the tasks.
 */
public class NewbiesTask5Bean {
    private String title;
    private String complete_num;
    private String num;
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public String getComplete_num() {
        return complete_num;
    }

    public String getNum() {
        return num;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A task: its title, whether it is done ("1") and the link that opens it.
     */
    public static class ListBean {
        private String title;
        private String is_complete;
        private String jump_url;

        public String getTitle() {
            return title;
        }

        public String getIs_complete() {
            return is_complete;
        }

        public String getJump_url() {
            return jump_url;
        }
    }
}
