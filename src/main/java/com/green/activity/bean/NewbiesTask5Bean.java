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
     * A task, as on the newbie task page.
     */
    public static class ListBean extends NewbiesTaskBean.ListBean {
    }
}
