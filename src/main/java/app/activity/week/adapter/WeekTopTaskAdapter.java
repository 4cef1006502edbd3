/*
 * Binds weekly task rows, one per WeekTopTask, showing its title and reward money.
 * WeekActivityAdapter builds a new one of these each time it binds a daily-task row.
 */
package app.activity.week.adapter;

import android.support.annotation.Nullable;

import com.green.R;
import com.green.activity.bean.WeekTopTask;
import com.green.base.adapter.BaseQuickAdapter;

import java.util.List;

import app.core.base.adapter.BaseViewHolder;

/**
 * 描述：每周任务Item适配器
 */

public class WeekTopTaskAdapter extends BaseQuickAdapter<WeekTopTask, BaseViewHolder> {

    public WeekTopTaskAdapter(@Nullable List<WeekTopTask> data) {
        super(R.layout.item_week_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WeekTopTask item) {
        if (item != null) {
            helper.setText(R.id.tv_week_item_task_title, item.getTitle());
            helper.setText(R.id.tv_week_item_task_reward, item.getReward_money());
        }
    }
}
