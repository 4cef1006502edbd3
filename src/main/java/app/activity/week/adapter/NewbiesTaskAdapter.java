package app.activity.week.adapter;

import com.green.activity.bean.NewbiesTask5Bean;

import java.util.List;

/**
 * 新手5个任务列表, with the rows of the newbie task list.
 */
public class NewbiesTaskAdapter extends NewbieTaskAdapter<NewbiesTask5Bean.ListBean> {

    public NewbiesTaskAdapter(List<NewbiesTask5Bean.ListBean> data, int layoutResId) {
        super(data, layoutResId);
    }
}
