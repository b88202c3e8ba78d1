/*
 * Shows two lists of meter CT settings, three items for the A side and three for the B side, and
 * writes each one only after the user confirms a wiring-check prompt. Each item has two callbacks.
 * Its save callback only refreshes the view model. Its note callback opens the prompt with the
 * write commands the view model builds for that item and its index. When the view model's
 * readDataEvent fires, a read is scheduled on mHandler one second later.
 */
package com.norverio.connection.ble.fragment.store.meter_wiring;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentMeterWiringCheckBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.GoodAlertDialog;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class MeterWiringCheckFragment extends BaseSendFragment<LocalFragmentMeterWiringCheckBinding,MeterWiringCheckModel, MeterWiringCheckViewModel> {
    protected InfoAdapter infoAdapter1;
    protected InfoAdapter infoAdapter2;

    @Override
    protected void initView() {
        super.initView();
        infoAdapter1 = new InfoAdapter();
        mViewBinding.rvContent1.setAdapter(infoAdapter1);
        mViewBinding.rvContent1.setLayoutManager(new LinearLayoutManager(requireContext()));
        infoAdapter2 = new InfoAdapter();
        mViewBinding.rvContent2.setAdapter(infoAdapter2);
        mViewBinding.rvContent2.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewModel.readDataEvent.observe(getViewLifecycleOwner(),v->{
            // The read is posted rather than called directly, so it runs 1000 ms after the event
            // on the fragment's handler; several events in a row each queue their own delayed
            // read.
            mHandler.postDelayed(this::readData,1000);
        });
        // The side letter fills the placeholder of each format string, so the grid text names A
        // and the PV text names B.
        mViewBinding.tvATip.setText(getString(R.string.local_grid_meter_wiring_check,"A"));
        mViewBinding.tvBTip.setText(getString(R.string.local_pv_meter_wiring_check,"B"));
    }

    @Override
    protected void setDataView(MeterWiringCheckModel dataModel) {
        //A侧
        {
            List<InfoItem> itemList1 = new ArrayList<>();
            // The first callback only refreshes the view model; the second builds the commands for
            // this exact model field and passes them to the confirmation dialog.
            itemList1.add(dataModel.aMeterCtSetR.toHomeItemSelectSaveItem(bean -> {
                mViewModel.refreshData();
            },item -> {
                // The index follows list order: 0 for the R item, 1 for S and 2 for T. The B side
                // below uses the same mapping with getMeterBCmdList.
                showNoteDialog(item, mViewModel.getMeterACmdList(dataModel.aMeterCtSetR,0));
            }));
            itemList1.add(dataModel.aMeterCtSetS.toHomeItemSelectSaveItem(bean -> {
                mViewModel.refreshData();
            },item -> {
                showNoteDialog(item, mViewModel.getMeterACmdList(dataModel.aMeterCtSetS,1));
            }));
            itemList1.add(dataModel.aMeterCtSetT.toHomeItemSelectSaveItem(bean -> {
                mViewModel.refreshData();
            },item -> {
                showNoteDialog(item,mViewModel.getMeterACmdList(dataModel.aMeterCtSetT,2));
            }));
            // setList replaces the adapter's contents with the freshly built items on every
            // setDataView call.
            infoAdapter1.setList(itemList1);
        }

        //B侧
        {
            List<InfoItem> itemList2 = new ArrayList<>();
            itemList2.add(dataModel.bMeterCtSetR.toHomeItemSelectSaveItem(bean -> {
                mViewModel.refreshData();
            },item -> {
                showNoteDialog(item,mViewModel.getMeterBCmdList(dataModel.bMeterCtSetR,0));
            }));
            itemList2.add(dataModel.bMeterCtSetS.toHomeItemSelectSaveItem(bean -> {
                mViewModel.refreshData();
            },item -> {
                showNoteDialog(item,mViewModel.getMeterBCmdList(dataModel.bMeterCtSetS,1));
            }));
            itemList2.add(dataModel.bMeterCtSetT.toHomeItemSelectSaveItem(bean -> {
                mViewModel.refreshData();
            },item -> {
                showNoteDialog(item,mViewModel.getMeterBCmdList(dataModel.bMeterCtSetT,2));
            }));
            infoAdapter2.setList(itemList2);
        }
    }


    @Override
    protected boolean withSave() {
        // Returns false from the withSave hook; these items write through their own confirmation
        // dialog instead.
        return false;
    }

    @Override
    protected int getTitle() {
        return R.string.local_meter_ct_calibrate;
    }

    /**
     * Cancel only closes the dialog, and touching outside cannot dismiss it, so a write happens
     * only through the confirm button.
     */
    private void showNoteDialog(InfoItem item, List<SendDataBean> itemList){
        new GoodAlertDialog(requireContext()).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_please_check_meter_wiring_tip)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {

                })
                .setPositiveButton(R.string.local_confirm, v -> {
                    // Nothing is sent and no progress is shown if the item fails its own check or
                    // the command list is null or empty; in that case the dialog just closes.
                    if(item.checkData() && itemList!=null && !itemList.isEmpty()){
                        showProgress(R.string.local_is_setting);
                        //发送指令
                        sendHelper.writeData(itemList);
                    }
                }).show();
    }

}
