/*
 * Binds a chart row that shows a period's peak points as a striped two-column table, with a
 * summary tip above it, a help dialog and a date bar for stepping or picking the period. Date
 * changes update the item's current time and ask the view model for new data. If the item has no
 * chartMultiDataModel, binding only sends that request; otherwise refreshChartData fills the
 * table. The binding and the table adapter are fields, so every row this provider binds shares
 * them.
 */
package com.norverio.analysis.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisItemPeakingAnalysisListBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.response.PlantMonthPeakPointListBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.TipDialog;

import java.util.ArrayList;

public class AiPeakingAnalysisListProvider extends BaseChartItemProvider {

    private final TabAnalysisViewModel mViewModel;
    /**
     * Reassigned on each convert; the date picker callback reads it when clicked, taking the root
     * view of the latest bound row.
     */
    private AnalysisItemPeakingAnalysisListBinding binding;
    /**
     * Built by the first refreshChartData call and attached to that call's rvInfo; later calls
     * only replace its data.
     */
    private BaseQuickAdapter<PlantMonthPeakPointListBean.PeakPointBean, BaseViewHolder> listAdapter;

    public AiPeakingAnalysisListProvider(TabAnalysisViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_AI_PEAKING_ANALYSIS_LIST;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_peaking_analysis_list;
    }

    @Override
    public void convert(BaseViewHolder holder, ChartListItem chartListItem) {
        binding = AnalysisItemPeakingAnalysisListBinding.bind(holder.itemView);
        binding.tvChartName.setText(chartListItem.charName);
        // The item's own dateType is used as stored; this row never overrides it.
        setTimeView(binding, chartListItem);
        ClickUtils.applySingleDebouncing(binding.ivQues, v -> {
            new TipDialog(getContext())
                    .setContent(getContext().getString(R.string.common_peaing_analysis_tip))
                    .setConfirmString(getContext().getString(R.string.common_i_known), view -> true)
                    .show();
        });

        ClickUtils.applySingleDebouncing(holder.getView(R.id.ll_date), v -> {
            DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType, ChartUtils.getDateTime(chartListItem.getCurTime(), chartListItem.dateType)
                    , true, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                        @Override
                        public void onConfirmClick(String timestamp) {
                            chartListItem.setCurTime(ChartUtils.dateToStamp(timestamp, chartListItem.dateType));
                            getChartData(chartListItem);
                        }
                    });
        });

        ClickUtils.applySingleDebouncing(holder.getView(R.id.iv_left), v -> {
            chartListItem.setCurTime(ChartUtils.subtractTime(chartListItem.getCurTime(), chartListItem.dateType));
            getChartData(chartListItem);
        });

        ClickUtils.applySingleDebouncing(holder.getView(R.id.iv_right), v -> {
            // A forward step is refused only when checkOverTime holds, even though setTimeView
            // also greys the arrow when checkToTime holds.
            if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType)) {
                return;
            }
            chartListItem.setCurTime(ChartUtils.plusTime(chartListItem.getCurTime(), chartListItem.dateType));
            getChartData(chartListItem);
        });


        // The table is filled only from convert, so with no model the row just requests data and
        // returns.
        if (chartListItem.chartMultiDataModel == null) {
            getChartData(chartListItem);
            return;
        }

        refreshChartData(binding, chartListItem);

    }

    private void setTimeView(AnalysisItemPeakingAnalysisListBinding binding, ChartListItem chartListItem) {
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(chartListItem.getCurTime(), chartListItem.dateType));
        if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType) || ChartUtils.checkToTime(chartListItem.getCurTime(), chartListItem.dateType)) {
            binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_unable_right);
        } else {
            binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_right);
        }
    }

    private void getChartData(ChartListItem chartListItem) {
        mViewModel.getChartData(chartListItem);
    }


    private void refreshChartData(AnalysisItemPeakingAnalysisListBinding binding, ChartListItem listItem) {
        if (listAdapter == null) {
            // Even positions get the F9FAFB background on both cells and odd positions get white,
            // which gives alternating stripes.
            listAdapter = new BaseQuickAdapter<PlantMonthPeakPointListBean.PeakPointBean, BaseViewHolder>(R.layout.analysis_item_peak_power_point) {
                @Override
                protected void convert(BaseViewHolder holder, PlantMonthPeakPointListBean.PeakPointBean peakPointBean) {
                    holder.setText(R.id.tv_name, peakPointBean.getPointTitle())
                            .setText(R.id.tv_value, peakPointBean.getPointValue())
                            .setBackgroundResource(R.id.tv_name, holder.getBindingAdapterPosition() % 2 == 0 ? R.color.common_F9FAFB : R.color.common_white)
                            .setBackgroundResource(R.id.tv_value, holder.getBindingAdapterPosition() % 2 == 0 ? R.color.common_F9FAFB : R.color.common_white);
                    View layoutContent = holder.getView(R.id.layout_content);

                    // Every row gets 1dp padding on the left, top and right, and only the last row
                    // also gets it on the bottom; with three rows, positions 0 and 1 have zero
                    // bottom padding and position 2 has 1dp.
                    if (holder.getBindingAdapterPosition() != listAdapter.getData().size() - 1) {
                        layoutContent.setPadding(SizeUtils.dp2px(1), SizeUtils.dp2px(1), SizeUtils.dp2px(1), 0);
                    } else {
                        layoutContent.setPadding(SizeUtils.dp2px(1), SizeUtils.dp2px(1), SizeUtils.dp2px(1), SizeUtils.dp2px(1));
                    }
                }
            };
            binding.rvInfo.setAdapter(listAdapter);
            binding.rvInfo.setLayoutManager(new LinearLayoutManager(getContext()));
            // The empty view shows only the no-data text, with its image hidden; BaseQuickAdapter
            // shows it whenever the list set below is empty.
            CommonLayoutNoDataBinding noDataBinding = CommonLayoutNoDataBinding.inflate(LayoutInflater.from(getContext()));
            noDataBinding.ivEmpty.setVisibility(View.GONE);
            noDataBinding.tvContent.setText(R.string.common_no_data);
            listAdapter.setEmptyView(noDataBinding.getRoot());
        }


        // If any level is missing (the item, its model or the peak-point bean), the tip is cleared
        // and the table is emptied.
        if (listItem == null || listItem.chartMultiDataModel == null || listItem.chartMultiDataModel.getPeakPointListBean() == null) {
            binding.tvTotalPower.setText("");
            listAdapter.setList(new ArrayList<>());
            return;
        }

        binding.tvTotalPower.setText(listItem.chartMultiDataModel.getPeakPointListBean().getTip());
        // A null point list still shows the tip but empties the table.
        if (listItem.chartMultiDataModel.getPeakPointListBean().getPeakPointList() != null) {
            listAdapter.setList(listItem.chartMultiDataModel.getPeakPointListBean().getPeakPointList());
        } else {
            listAdapter.setList(new ArrayList<>());
        }

    }

}
