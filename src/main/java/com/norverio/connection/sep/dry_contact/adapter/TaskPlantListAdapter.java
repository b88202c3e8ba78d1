package com.norverio.connection.sep.dry_contact.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.response.DryContactScheduleBean;

import java.util.List;

/**
 * The dry contact tasks, each row by its item type: a task (TaskPlantListProvider) or the
 * trailing add row.
 */
public class TaskPlantListAdapter extends BaseProviderMultiAdapter<DryContactScheduleBean> {

    public TaskPlantListAdapter() {
        addItemProvider(new TaskPlantListProvider());
        addItemProvider(new AddTaskProvider());
    }

    @Override
    protected int getItemType(List<? extends DryContactScheduleBean> list, int position) {
        return list.get(position).getItemType();
    }

    /**
     * The add row; it shows only its fixed layout.
     */
    static class AddTaskProvider extends BaseItemProvider<DryContactScheduleBean> {
        @Override
        public int getItemViewType() {
            return DryContactScheduleBean.TYPE_ADD;
        }

        @Override
        public int getLayoutId() {
            return R.layout.local_layout_item_add_vpp;
        }

        @Override
        public void convert(BaseViewHolder helper, DryContactScheduleBean item) {
        }
    }
}
