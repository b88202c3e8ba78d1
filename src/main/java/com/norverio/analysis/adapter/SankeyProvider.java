/*
 * Binds one Sankey energy-flow card in the analysis list. convert styles the card for night or
 * day, wires the date controls, builds a two-column grid of flow nodes, and then either asks the
 * shared TabAnalysisViewModel for data or draws the data already stored on the ChartListItem.
 * Every date or period change writes the new period into the item and calls getChartData. This
 * class never draws that response directly; it draws only when convert runs on an item whose
 * chartMultiDataModel is set. The fields nodeAdapter and selectNode belong to the provider
 * instance, and node rows read selectNode to pick their layout, so it must be set before the row
 * list is replaced.
 */
package com.norverio.analysis.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisItemSanKeyBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartTabBean;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.view.ViewUtils;
import com.norverio.common.widget.EnergyFlowView;
import com.norverio.common.widget.dialog.BottomListDialog;

import java.util.ArrayList;
import java.util.List;

public class SankeyProvider extends BaseChartItemProvider {

    /**
     * Shared view model that every period-type, picker and arrow action sends the item to, through
     * getSanKeyChart.
     */
    private final TabAnalysisViewModel mViewModel;

    public SankeyProvider(TabAnalysisViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    /**
     * Holds the adapter made by the latest convert call. The flow-view click listener and
     * refreshChartData read this field when they run, not the adapter that existed when the
     * listener was set.
     */
    private BaseQuickAdapter<EnergyFlowView.EnergyNode, BaseViewHolder> nodeAdapter;

    /**
     * Node the flow view reported as selected, or null. Each node row checks it to choose between
     * a percentage-plus-energy layout and an energy-only layout.
     */
    private EnergyFlowView.EnergyNode selectNode;


    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_SAN_KEY_DIAGRAM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_san_key;
    }

    @Override
    public void convert(BaseViewHolder helper, ChartListItem data) {
        AnalysisItemSanKeyBinding binding = AnalysisItemSanKeyBinding.bind(helper.itemView);
        // Any exception thrown while binding, including one from refreshChartData, is logged and
        // leaves the card in whatever partial state it had reached.
        try {
            setViewColor(binding, data.isNight);
            binding.tvChartName.setText(data.charName);
            binding.layoutDate.getRoot().setVisibility(View.GONE);
            initDateTypeView(binding, data);
            setTimeView(binding, data);
            ClickUtils.applySingleDebouncing(helper.getView(R.id.ll_date), v -> {
                // The picker receives the current stamp as a string formatted for the active date
                // type. The picked string is turned back into a stamp with the same date type
                // before the new data request.
                String curTime = ChartUtils.getDateTime(data.getCurTime(), data.dateType);
                DialogUtil.showTimePickDialog(getContext(), data.dateType, curTime, true, binding.getRoot(), time -> {
                    data.setCurTime(ChartUtils.dateToStamp(time, data.dateType));
                    getSanKeyChart(data);
                });
            });
            ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_left), v -> {
                // Steps back one period of the active date type, for example one month when
                // dateType is 1, then requests data for it.
                data.setCurTime(ChartUtils.subtractTime(data.getCurTime(), data.dateType));
                getSanKeyChart(data);
            });
            ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_right), v -> {
                // Forward stepping is refused when checkOverTime reports the current stamp as over
                // the limit. This check passes 0, the value the tab list gives the day tab, rather
                // than data.dateType.
                if (ChartUtils.checkOverTime(data.getCurTime(), 0)) {
                    return;
                }
                data.setCurTime(ChartUtils.plusTime(data.getCurTime(), data.dateType));
                getSanKeyChart(data);
            });

            // Tapping a node in the flow view stores the tapped node, refreshes the summary row
            // from the view's own selected node and direction, and replaces the grid rows with the
            // node list the view passes in.
            binding.energyFlowView.setClickListener((nodes, clickNode) -> {
                this.selectNode = clickNode;
                refreshSelectNode(binding, binding.energyFlowView.getSelectNode(), binding.energyFlowView.isSelectTo());
                if (nodeAdapter != null) {
                    nodeAdapter.setList(nodes);
                }
            });

            nodeAdapter = new BaseQuickAdapter<EnergyFlowView.EnergyNode, BaseViewHolder>(R.layout.analysis_item_san_key_node) {
                @Override
                protected void convert(BaseViewHolder holder, EnergyFlowView.EnergyNode item) {
                    // Each row shows a dot in the node's colour for the current theme and the node
                    // icon loaded from item.icon.
                    holder.setImageDrawable(R.id.iv_color, ViewUtils.createOval(item.getColor(data.isNight)));
                    GlideUtil.loadImage(getContext(), item.icon, holder.getView(R.id.iv_icon));

                    if (data.isNight) {
                        holder.setTextColorRes(R.id.tv_value, R.color.common_white)
                                .setTextColorRes(R.id.tv_name, R.color.common_82848B)
                                .setTextColorRes(R.id.tv_unit, R.color.common_82848B)
                                .setBackgroundResource(R.id.layout_bg, R.drawable.common_bg_chart_item_night)
                                .setTextColorRes(R.id.tv_value_2, R.color.common_82848B)
                                .setTextColorRes(R.id.tv_unit_2, R.color.common_82848B);
                    } else {
                        holder.setTextColorRes(R.id.tv_value, R.color.common_181D27)
                                .setTextColorRes(R.id.tv_name, R.color.common_616774)
                                .setTextColorRes(R.id.tv_unit, R.color.common_616774)
                                .setBackgroundResource(R.id.layout_bg, R.drawable.common_bg_chart_item)
                                .setTextColorRes(R.id.tv_value_2, R.color.common_616774)
                                .setTextColorRes(R.id.tv_unit_2, R.color.common_616774);
                    }

                    // With a node selected, the row shows the percentage with a % unit as its main
                    // value and the energy in the second group. With none selected, it hides the
                    // second group and shows the energy as the main value.
                    if (selectNode != null) {
                        holder.setGone(R.id.group_value_2, false);
                        holder.setText(R.id.tv_value, String.valueOf(item.percentage))
                                .setText(R.id.tv_unit, "%")
                                .setText(R.id.tv_name, item.energyDesc)
                                .setText(R.id.tv_value_2, item.getDisplayEnergy())
                                .setText(R.id.tv_unit_2, item.getDisplayEnergyUnit());
                    } else {
                        holder.setGone(R.id.group_value_2, true);
                        holder.setText(R.id.tv_name, item.energyDesc)
                                .setText(R.id.tv_value, item.getDisplayEnergy())
                                .setText(R.id.tv_unit, item.getDisplayEnergyUnit());
                    }
                }
            };
            // Node rows are laid out two per row.
            binding.rvFlow.setLayoutManager(new GridLayoutManager(getContext(), 2));
            binding.rvFlow.setAdapter(nodeAdapter);

            // All data views start hidden on every bind. refreshChartData shows the flow view and
            // grid only when the data passes its checks, so a missing response leaves just the tip
            // text.
            binding.energyFlowView.setVisibility(View.GONE);
            binding.rvFlow.setVisibility(View.GONE);
            binding.tvTip.setVisibility(View.GONE);
            binding.groupAll.setVisibility(View.GONE);

            // A null chartMultiDataModel means no response is stored for this item yet, so the
            // bind only sends a request; otherwise the stored response is drawn at once.
            if (data.chartMultiDataModel == null) {
                getSanKeyChart(data);
            } else {
                refreshChartData(binding, data);
            }

        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Wires the period-type picker and sets the label for the item's current dateType. When
     * dateType is -1 it fills in the first tab, which is day, value 0.
     */
    private void initDateTypeView(AnalysisItemSanKeyBinding binding, ChartListItem data) {
        ClickUtils.applySingleDebouncing(binding.layoutDateType, v -> {
            // The tab list is rebuilt on every tap. Each dialog entry writes its tab value into
            // the item, requests new data and returns true to the dialog.
            List<BottomListDialog.ItemList> itemLists = new ArrayList<>();
            List<ChartTabBean> tabBeans = getTabList();
            for (ChartTabBean tabBean : tabBeans) {
                itemLists.add(new BottomListDialog.ItemList(tabBean.getTabName(), which -> {
                    data.dateType = tabBean.getValue();
                    getSanKeyChart(data);
                    return true;
                }));
            }
            BottomListDialog bottomListDialog = new BottomListDialog(context);
            bottomListDialog.setTitle(context.getString(com.norverio.common.R.string.common_select_device))
                    .setCancelString(context.getString(com.norverio.common.R.string.common_cancel), bottomListDialog::dismiss)
                    .setNewData(itemLists)
                    .show();
        });
        List<ChartTabBean> tabBeans = getTabList();
        // -1 marks an item that has no period type yet. A dateType that matches no tab leaves both
        // the value and the label unchanged.
        if (data.dateType == -1) {
            data.dateType = tabBeans.get(0).getValue();
            binding.tvDateType.setText(tabBeans.get(0).getTabName());
        } else {
            for (int i = 0; i < tabBeans.size(); i++) {
                if (tabBeans.get(i).getValue() == data.dateType) {
                    data.dateType = tabBeans.get(i).getValue();
                    binding.tvDateType.setText(tabBeans.get(i).getTabName());
                    break;
                }
            }
        }
    }

    /**
     * Applies the night or light palette to the card background, title, summary row, period
     * picker, date bar and tip text.
     */
    private void setViewColor(AnalysisItemSanKeyBinding binding, boolean isNight) {
        if (isNight) {
            binding.layoutBg.setBackgroundResource(R.drawable.common_chart_item_bg_dark);
            binding.tvChartName.setTextColor(ContextCompat.getColor(getContext(), R.color.common_white));
            binding.tvAllValue.setTextColor(ContextCompat.getColor(getContext(), R.color.common_white));
            binding.tvAllUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.common_82848B));
            binding.tvAllName.setTextColor(ContextCompat.getColor(getContext(), R.color.common_82848B));
            binding.layoutAll.setBackgroundResource(R.drawable.common_bg_chart_item_night);
            binding.layoutDateType.setBackgroundResource(R.drawable.common_bg_chart_item_night);
            binding.layoutDate.llDateRoot.setBackgroundResource(R.drawable.common_bg_chart_item_night);
            binding.tvDateType.setTextColor(ContextCompat.getColor(getContext(), R.color.common_82848B));
            binding.layoutDate.tvDate.setTextColor(ContextCompat.getColor(getContext(), R.color.common_82848B));
            binding.tvTip.setTextColor(ContextCompat.getColor(getContext(), R.color.common_white));
        } else {
            binding.layoutBg.setBackgroundResource(R.drawable.common_home_item_bg_light);
            binding.tvChartName.setTextColor(ContextCompat.getColor(getContext(), R.color.common_181D27));
            binding.tvAllValue.setTextColor(ContextCompat.getColor(getContext(), R.color.common_181D27));
            binding.tvAllUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
            binding.tvAllName.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
            binding.layoutAll.setBackgroundResource(R.drawable.common_bg_chart_item);
            binding.layoutDateType.setBackgroundResource(R.drawable.common_bg_chart_item);
            binding.layoutDate.llDateRoot.setBackgroundResource(R.drawable.common_bg_chart_item);
            binding.tvDateType.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
            binding.layoutDate.tvDate.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
            binding.tvTip.setTextColor(ContextCompat.getColor(getContext(), R.color.common_181D27));
        }
    }


    /**
     * Updates the date bar: the formatted period text and both arrow images.
     */
    private void setTimeView(AnalysisItemSanKeyBinding binding, ChartListItem data) {
        // date type 5 is the "total" tab, which has no date to pick
        binding.layoutDate.llDateRoot.setVisibility(5 == data.dateType ? View.INVISIBLE : View.VISIBLE);
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(data.getCurTime(), data.dateType));
        // The left arrow image depends only on the theme.
        if (data.isNight) {
            binding.layoutDate.ivLeft.setImageResource(R.mipmap.common_icon_date_unable_left);
        } else {
            binding.layoutDate.ivLeft.setImageResource(R.mipmap.common_icon_date_left);
        }
        // The right arrow image depends on the theme and on whether checkOverTime or checkToTime
        // reports the period as at or past its limit.
        boolean overTime = ChartUtils.checkOverTime(data.getCurTime(), data.dateType);
        boolean toTime = ChartUtils.checkToTime(data.getCurTime(), data.dateType);
        if (overTime || toTime) {
            if (data.isNight) {
                binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_right);
            } else {
                binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_unable_right);
            }
        } else {
            if (data.isNight) {
                binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_unable_right);
            } else {
                binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_right);
            }
        }
    }

    /**
     * Builds the five period tabs in display order. Their values are not positions (day 0, week 4,
     * month 1, year 3, total 5), so callers look tabs up by value, except for the -1 default,
     * which takes index 0.
     */
    private List<ChartTabBean> getTabList() {
        List<ChartTabBean> list = new ArrayList<>();
        list.add(new ChartTabBean(getContext().getString(R.string.common_day), 0));
        list.add(new ChartTabBean(getContext().getString(R.string.common_week), 4));
        list.add(new ChartTabBean(getContext().getString(R.string.common_month), 1));
        list.add(new ChartTabBean(getContext().getString(R.string.common_year), 3));
        list.add(new ChartTabBean(getContext().getString(R.string.common_total), 5));
        return list;
    }

    /**
     * Sends the item, with its updated curTime and dateType, to the view model; nothing here
     * redraws the card.
     */
    private void getSanKeyChart(ChartListItem data) {
        mViewModel.getChartData(data);

    }

    /**
     * Draws a stored Sankey response. If the item, its model, the flow bean, or the bean's source
     * or target is null, it shows the no-data tip instead.
     */
    private void refreshChartData(AnalysisItemSanKeyBinding binding, ChartListItem data) {
        if (data == null || data.chartMultiDataModel == null || data.chartMultiDataModel.getSankeyFlowBean() == null
                || data.chartMultiDataModel.getSankeyFlowBean().getSource() == null
                || data.chartMultiDataModel.getSankeyFlowBean().getTarget() == null) {
            // The flow view, grid and summary row stay hidden from the bind; only the tip becomes
            // visible.
            binding.energyFlowView.stopAnimation(true);
            binding.tvTip.setVisibility(View.VISIBLE);
            binding.tvTip.setText(R.string.common_no_data);
            return;
        }

        // A non-empty tips string from the response is shown even when the chart is drawn; an
        // empty one leaves the tip hidden.
        if (!TextUtils.isEmpty(data.chartMultiDataModel.getSankeyFlowBean().getTips())) {
            binding.tvTip.setText(data.chartMultiDataModel.getSankeyFlowBean().getTips());
            binding.tvTip.setVisibility(View.VISIBLE);
        }
        binding.energyFlowView.setVisibility(View.VISIBLE);
        binding.rvFlow.setVisibility(View.VISIBLE);
        // The flow view gets a background colour matching the theme: common_333337 at night, white
        // by day.
        binding.energyFlowView.setData(data.chartMultiDataModel.getSankeyFlowBean(), data.isNight,
                ContextCompat.getColor(getContext(),data.isNight?R.color.common_333337:R.color.common_white));

        // selectNode is copied from the flow view before setList, so the rows bound by setList
        // already see whether a node is selected. Swapping these lines would bind rows with the
        // value left from an earlier bind or tap.
        this.selectNode = binding.energyFlowView.getSelectNode();
        refreshSelectNode(binding, binding.energyFlowView.getSelectNode(), binding.energyFlowView.isSelectTo());
        if (nodeAdapter != null) {
            nodeAdapter.setList(binding.energyFlowView.getDisplayNode());
        }

    }

    /**
     * Shows the summary row only when a node is given, and fills it with that node's name, energy
     * and unit. isSelectTo turns the ivDown arrow by 180 degrees; otherwise the arrow is reset to
     * 0. With a null node, the text is left as it was but the row is hidden.
     */
    private void refreshSelectNode(AnalysisItemSanKeyBinding binding, EnergyFlowView.EnergyNode node, boolean isSelectTo) {
        binding.groupAll.setVisibility(node != null ? View.VISIBLE : View.GONE);
        if (isSelectTo) {
            binding.ivDown.setRotation(180f);
        } else {
            binding.ivDown.setRotation(0f);
        }
        if (node != null) {
            binding.tvAllName.setText(node.energyDesc);
            binding.tvAllValue.setText(node.getDisplayEnergy());
            binding.tvAllUnit.setText(node.getDisplayEnergyUnit());
        }
    }

}
