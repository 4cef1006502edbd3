package com.green.activity.bean;

import java.util.List;

/**
 * The newbie task page: is_complete "1" once a task is done (withdrawal unlocked), and the demo
 * tasks with their two titles.
 */
public class NewbiesTaskBean {
    private String is_complete;
    private DemoTaskBean demo_task;

    public String getIs_complete() {
        return is_complete;
    }

    public DemoTaskBean getDemo_task() {
        return demo_task;
    }

    public static class DemoTaskBean {
        private String title_1;
        private String title_2;
        private List<ListBean> list;

        public String getTitle_1() {
            return title_1;
        }

        public String getTitle_2() {
            return title_2;
        }

        public List<ListBean> getList() {
            return list;
        }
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
