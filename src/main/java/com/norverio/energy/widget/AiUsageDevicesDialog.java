/*
 * A bottom sheet lists electrical appliances in two two-column grids, high-power and low-power,
 * and returns the ones the user picks. setList marks each appliance as selected if its id is in
 * the given id list, splits the appliances by type, and hides any section that ends up empty. The
 * item click handlers toggle the tapped appliance, and selecting one in either grid clears every
 * selection in the other grid, so one group is chosen at a time. OK sends getSelectedList to the
 * listener, then dismisses. setList uses the adapters created in initView, so it must be called
 * after initView.
 */
package com.norverio.energy.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.net.response.ElectricalAppliancesBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.energy.R;
import com.norverio.energy.adapter.AiUsageDevicesAdapter;
import com.norverio.energy.databinding.EnergyDialogAiDevicesBinding;

import java.util.ArrayList;
import java.util.List;

public class AiUsageDevicesDialog extends BaseViewBindingDialog<EnergyDialogAiDevicesBinding> {
     private OnConfirmClickListener onConfirmClickListener;

     /**
      * Holds the full list last passed to setList, unsplit; it is public.
      */
     public List<ElectricalAppliancesBean> electricalAppliancesList;

     /**
      * This list and smallDevicesList hold the same bean objects that the adapters show, so
      * selection flags toggled in the grids can be read here by getSelectedList.
      */
     private List<ElectricalAppliancesBean> bigDevicesList;

     private List<ElectricalAppliancesBean> smallDevicesList;

    /**
     * Both adapters are null until initView runs.
     */
    private AiUsageDevicesAdapter bigDevicesAdapter;
    private AiUsageDevicesAdapter smallDevicesAdapter;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public AiUsageDevicesDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        // Gravity.BOTTOM anchors the dialog to the bottom of the screen.
        setGravity(Gravity.BOTTOM);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel,v->{
            dismiss();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvOk,v->{
            if (onConfirmClickListener!=null){
                // The listener gets a new list, which may be empty but is never null.
                onConfirmClickListener.onConfirmClick(getSelectedList());
            }
            dismiss();
        });
        // Thresholds are appended to the localized labels: this group is 1 kW and up, and the low
        // group, labelled further down, is below 1 kW.
        mViewBinding.tvPower.setText(getContext().getString(R.string.common_high_power)+"（≥1kW）");

        bigDevicesAdapter = new AiUsageDevicesAdapter();
        mViewBinding.rvContent.setLayoutManager(new GridLayoutManager(getContext(),2));
        mViewBinding.rvContent.setAdapter(bigDevicesAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 6 dp of padding on the left and right and 10 dp below; the
                // low-power grid uses 16 dp below.
                outRect.set(SizeUtils.dp2px(6),0,SizeUtils.dp2px(6),SizeUtils.dp2px(10));
            }
        });

        // Selecting a high-power device clears the low-power selection
        bigDevicesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped bean is the shared object, so flipping its flag also changes what
                // getSelectedList returns.
                ElectricalAppliancesBean devicesData = bigDevicesAdapter.getData().get(position);
                devicesData.setSelected(!devicesData.isSelected());
                bigDevicesAdapter.notifyItemChanged(position);
                // The other group is cleared only when this tap selects an item; a tap that
                // deselects leaves the other group as it is.
                if (devicesData.isSelected()){
                    List<ElectricalAppliancesBean> data = smallDevicesAdapter.getData();
                    if (data!=null &&!data.isEmpty()){
                        for (ElectricalAppliancesBean electricalAppliancesBean : data) {
                            electricalAppliancesBean.setSelected(false);
                        }
                    }
                    // The whole low-power grid is redrawn, since every one of its items may have
                    // changed.
                    smallDevicesAdapter.notifyDataSetChanged();
                }
            }
        });

        mViewBinding.tvSmallPower.setText(getContext().getString(R.string.common_low_power)+"（＜1kW）");
        smallDevicesAdapter = new AiUsageDevicesAdapter();
        mViewBinding.rvSmallContent.setLayoutManager(new GridLayoutManager(getContext(),2));
        mViewBinding.rvSmallContent.setAdapter(smallDevicesAdapter);
        mViewBinding.rvSmallContent.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(SizeUtils.dp2px(6),0,SizeUtils.dp2px(6),SizeUtils.dp2px(16));
            }
        });

        // Selecting a low-power device clears the high-power selection
        smallDevicesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ElectricalAppliancesBean devicesData = smallDevicesAdapter.getData().get(position);
                devicesData.setSelected(!devicesData.isSelected());
                smallDevicesAdapter.notifyItemChanged(position);
                // This mirrors the high-power handler: a tap that selects clears every high-power
                // item and redraws that grid.
                if (devicesData.isSelected()){
                    List<ElectricalAppliancesBean> data = bigDevicesAdapter.getData();
                    if (data!=null &&!data.isEmpty()){
                        for (ElectricalAppliancesBean electricalAppliancesBean : data) {
                            electricalAppliancesBean.setSelected(false);
                        }
                    }
                    bigDevicesAdapter.notifyDataSetChanged();
                }
            }
        });

    }


    /**
     * Returns the selected high-power items first, then the selected low-power ones, each group in
     * its setList order.
     */
    public List<ElectricalAppliancesBean> getSelectedList(){
        List<ElectricalAppliancesBean> dataList = new ArrayList<>();
        // Both split lists are null until setList has been called, and then nothing is collected.
        if (bigDevicesList!=null &&!bigDevicesList.isEmpty()){
            for (ElectricalAppliancesBean bigDevicesBean : bigDevicesList) {
                if (bigDevicesBean.isSelected()){
                    dataList.add(bigDevicesBean);
                }
            }
        }

        if (smallDevicesList!=null &&!smallDevicesList.isEmpty()){
            for (ElectricalAppliancesBean smallDevicesBean : smallDevicesList) {
                if (smallDevicesBean.isSelected()){
                    dataList.add(smallDevicesBean);
                }
            }
        }

        return dataList;
    }

    /**
     * Example: appliances A (type 0, id 1), B (type 2, id 2) and C (type 0, id 3) with selected
     * ids [3] give a low list [A off, C on], a high list [B off], and both sections shown.
     */
    public void setList(List<ElectricalAppliancesBean> electricalAppliancesList,List<Integer> selectedAppliancesIdList){
        this.electricalAppliancesList = electricalAppliancesList;
        // Both lists are rebuilt on every call, so a second call replaces the earlier split.
        bigDevicesList = new ArrayList<>();
        smallDevicesList = new ArrayList<>();
        if (electricalAppliancesList!=null && !electricalAppliancesList.isEmpty()){
            for (ElectricalAppliancesBean electricalAppliancesBean : electricalAppliancesList) {
                // A null or empty id list clears the selection on every appliance, which
                // overwrites any flags they already had.
                if (selectedAppliancesIdList!=null &&!selectedAppliancesIdList.isEmpty()){
                    if (selectedAppliancesIdList.contains(electricalAppliancesBean.getAppliancesId())){
                        electricalAppliancesBean.setSelected(true);
                    }else {
                        electricalAppliancesBean.setSelected(false);
                    }
                }else {
                    electricalAppliancesBean.setSelected(false);
                }
                // Type 0 is a low-power device
                if (electricalAppliancesBean.getType()==0){
                    smallDevicesList.add(electricalAppliancesBean);
                }else {
                    bigDevicesList.add(electricalAppliancesBean);
                }
            }
        }

        // An empty group hides its section, and its adapter is not given new data.
        if (!bigDevicesList.isEmpty()){
            mViewBinding.clBigPower.setVisibility(View.VISIBLE);
            bigDevicesAdapter.setList(bigDevicesList);
        }else {
            mViewBinding.clBigPower.setVisibility(View.GONE);
        }
        if (!smallDevicesList.isEmpty()){
            mViewBinding.clSmallPower.setVisibility(View.VISIBLE);
            smallDevicesAdapter.setList(smallDevicesList);
        }else {
            mViewBinding.clSmallPower.setVisibility(View.GONE);
        }
    }



    public interface OnConfirmClickListener {
        /**
         * Receives the list built by getSelectedList at the moment OK is tapped.
         */
        void onConfirmClick(List<ElectricalAppliancesBean> selectedList);
    }
}
