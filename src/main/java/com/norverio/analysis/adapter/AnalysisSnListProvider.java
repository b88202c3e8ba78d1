/*
 * Renders the serial-number row of the analysis chart list and lets the user pick another serial
 * from a bottom-sheet list. convert shows the view model's current selection in tv_name and wires
 * a debounced tap on layout_sn to showSnListDialog. showSnListDialog builds one dialog entry per
 * serial on the item and preselects the current one. Tapping an entry writes the chosen name back
 * through setSelectDeviceSn on the shared view model.
 */
package com.norverio.analysis.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.analysis.R;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;

import java.util.ArrayList;
import java.util.List;

public class AnalysisSnListProvider extends BaseChartItemProvider {

    private final TabAnalysisViewModel mViewModel;

    public AnalysisSnListProvider(TabAnalysisViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_view_item;
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_PLANT_SN;
    }

    @Override
    public void convert(BaseViewHolder holder, ChartListItem item) {
        // A null selection is shown as empty text rather than being passed to setText.
        if (mViewModel.selectDeviceSnLiveData.getValue() == null){
            holder.setText(R.id.tv_name, "");
        }else{
            holder.setText(R.id.tv_name, mViewModel.selectDeviceSnLiveData.getValue());
        }
        ClickUtils.applySingleDebouncing(holder.getView(R.id.layout_sn), v->{
            // The selection is read again when the row is tapped, not when it is bound, so the
            // dialog highlights whatever is selected at the moment it opens.
            showSnListDialog(item,mViewModel.selectDeviceSnLiveData.getValue());
        });
    }

    private void showSnListDialog(ChartListItem item,String sn) {
        // All entries share this one listener, which forwards the tapped entry's name to the view
        // model.
        ClickListener snClickListener = (ClickListener<BottomListDialog.ItemList>) itemList -> {
            mViewModel.setSelectDeviceSn(itemList.getItemName());
            return true;
        };
        List<String> snList = item.getSnList();
        // No dialog opens when the item has no serial list or an empty one.
        if (snList == null || snList.isEmpty()) {
            return;
        }
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        for (int i = 0; i < item.getSnList().size(); i++) {
            list.add(new BottomListDialog.ItemList(snList.get(i), snClickListener));
        }
        // Stays -1 when sn is null or not in the list and is passed on as is; for example, list
        // [A, B, C] with sn "B" gives 1.
        int type = -1;
        if (sn != null) {
            for (int i = 0; i < list.size(); i++) {
                if (sn.equals(list.get(i).getItemName())) {
                    type = i;
                    break;
                }
            }
        }
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCanceledOnTouchOutside(true);
        // Tapping cancel only dismisses the dialog and leaves the selection unchanged.
        dialog.setCancelString(getContext().getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(list)
                .setSelectPosition(type)
                .show();
    }

}
