package app.activity.week.adapter;

import com.green.R;
import com.green.activity.bean.NewbiesTask5Bean;
import com.green.base.adapter.BaseQuickAdapter;

import java.util.List;

import app.core.base.adapter.BaseViewHolder;

/**
 * 新手5个任务列表: a row shows the task's title and whether it is done; the row is tagged with its
 * task.
 */
public class NewbiesTaskAdapter extends BaseQuickAdapter<NewbiesTask5Bean.ListBean, BaseViewHolder> {

    public NewbiesTaskAdapter(List<NewbiesTask5Bean.ListBean> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewbiesTask5Bean.ListBean item) {
        helper.setText(R.id.tv_task_name, item.getTitle());
        helper.setText(R.id.tv_task_state, "1".equals(item.getIs_complete()) ? "已完成" : "去完成");
        helper.itemView.setTag(item);
    }
}
