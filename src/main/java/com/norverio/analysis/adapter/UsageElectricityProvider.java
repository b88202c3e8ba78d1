/*
 * Binds a ChartListItem carrying an ElectricUsageListBean: the remove icon shows or hides from the
 * bean's operation flag, and a debounced tap on the row routes to the usage setting screen. The
 * plant uid comes from the shared view model and the device and id from the bean.
 */
package com.norverio.analysis.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.analysis.R;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.net.response.ElectricUsageListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;

/**
 * 智能插座用电习惯: one habit row. The remove icon is a child click handled by the list screen;
 * the row opens the habit for editing.
 */
public class UsageElectricityProvider extends BaseChartItemProvider {
    private final TabAnalysisViewModel mViewModel;

    public UsageElectricityProvider(TabAnalysisViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_USAGE_ELECTRICITY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_usage_electricity;
    }

    @Override
    public void convert(BaseViewHolder holder, ChartListItem item) {
        ElectricUsageListBean bean = item.electricUsageListBean;
        // Items without a bean return before any view is touched.
        if (bean == null) {
            return;
        }
        // Only a flag of exactly 1 shows the remove icon; any other value hides it.
        holder.setVisible(R.id.iv_remove, bean.getEnableOper() == 1);
        // The plant uid is read from the view model when the tap happens, not when the row is
        // bound; the literals 1 and 0 are passed as they stand.
        ClickUtils.applySingleDebouncing(holder.itemView, v ->
                RouteUtil.forwardUsageElectricitySetting(mViewModel.plantUid, bean.getDeviceSn(), 1, bean.getId(), 0));
    }
}
