package app.activity.week.adapter;

import com.green.R;
import com.green.activity.bean.NewbiesTaskBean;
import com.green.base.adapter.BaseQuickAdapter;

import java.util.List;

import app.core.base.adapter.BaseViewHolder;

/**
 * 新手任务列表: a row shows the task's title and whether it is done; the row is tagged with its task.
 */
public class NewbieTaskAdapter<T extends NewbiesTaskBean.ListBean> extends BaseQuickAdapter<T, BaseViewHolder> {

    public NewbieTaskAdapter(List<T> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_task_name, item.getTitle());
        helper.setText(R.id.tv_task_state, "1".equals(item.getIs_complete()) ? "已完成" : "去完成");
        helper.itemView.setTag(item);
    }
}
