/*
 * Supplies the developer row type for a multi-type list, binding the same layout and texts as the
 * single-type developer adapter. A tap on the delete icon posts a DeleteDeveloperDataEven carrying
 * the item, so an event bus subscriber performs the removal.
 */
package com.norverio.plant.adapter;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.DeleteDeveloperDataEven;
import com.norverio.common.net.response.InstallerDeveloperBean;
import com.norverio.plant.R;

public class DeveloperListProvider extends BaseItemProvider<InstallerDeveloperBean> {

    @Override
    public int getItemViewType() {
        // Rows whose item type equals TYPE_DEVELOPER are bound by this provider.
        return InstallerDeveloperBean.TYPE_DEVELOPER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_developer_list_auth;
    }

    @Override
    public void convert(BaseViewHolder holder, InstallerDeveloperBean item) {

        holder.setText(R.id.tv_developer, item.getDeveloperName())
                .setText(R.id.tv_time, getContext().getString(R.string.common_Connection_Time) + ": " + item.getUpdateDate());


        // Single debouncing drops repeated quick taps, so a burst of taps posts one delete event.
        ClickUtils.applySingleDebouncing(holder.<View>findView(R.id.iv_delete), v -> {
            EventBusUtil.postEvent(new DeleteDeveloperDataEven(item));
        });

    }

}
