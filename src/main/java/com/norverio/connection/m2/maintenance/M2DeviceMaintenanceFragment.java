/*
 * Shows device maintenance actions for an M2 inverter. These are factory reset, clearing
 * generation data, restart and an on/off switch, taken from the model's menuList, which the view
 * model fills in initData. Each action writes its own single command through sendHelper instead of
 * a batch save. Confirmed write replies are handled in M2DeviceMaintenanceViewModel. When
 * multi-device writes finish, EventBus delivers a result event here, and the successful serial
 * numbers are passed to clearCache.
 */
package com.norverio.connection.m2.maintenance;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.loar.event.MultiWriteSendResultEvent;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.GoodAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ReceiveBinding
public class M2DeviceMaintenanceFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, M2DeviceMaintenanceModel, M2DeviceMaintenanceViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_remote_control_equipment_maintenance;
    }

    @Override
    protected boolean withSave() {
        // Returns false, since this page sends each action on its own and builds no write batch,
        // which fits getWriteCmd returning null.
        return false;
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, M2DeviceMaintenanceModel m2DeviceMaintenanceModel) {
        // Items appear in menuList order. A string that matches no case adds nothing.
        for (String fun : m2DeviceMaintenanceModel.menuList) {
            switch (fun) {
                case "REMOTE_LM_RESTORE_FACTORY_SETTING":// 恢复出厂设置
                    // Each destructive action first asks for confirmation in a dialog that cannot
                    // be cancelled by touching outside or pressing back. Only the positive button
                    // sends.
                    infoItemList.add(InfoItem.actionItem(getString(R.string.local_factory_data_reset),view -> {
                        GoodAlertDialog goodAlertDialog = new GoodAlertDialog(requireContext());
                        goodAlertDialog.builder()
                                .setTitle(getString(R.string.local_device_maintenance_factory_set))
                                .setMsgColor(R.color.color_red_num)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setPositiveButton(R.string.local_confirm, v -> {
                                    goodAlertDialog.dismiss();
                                    showProgress(R.string.local_is_setting);
                                    List<SendDataBean> bleBeanList1 = new ArrayList<>();
                                    // The payload is the command key followed by
                                    // LocalUtils.tenTo16(1). The key alone is what the reply and
                                    // the multi-send event are matched on.
                                    bleBeanList1.add(new SendDataBean(M2Param.M2_SET_RESET_FACTORY,M2Param.M2_SET_RESET_FACTORY+ LocalUtils.tenTo16(1)));
                                    sendHelper.writeData(bleBeanList1);
                                })
                                .setNegativeButton(R.string.local_cancel, v -> goodAlertDialog.dismiss())
                                .show();
                    }));
                    break;
                case "REMOTE_LM_CLEAR_DEVICE_PV_GENERATION_DATA":// 清空发电量数据
                    infoItemList.add(InfoItem.actionItem(getString(R.string.local_clear_power_info), view -> {
                        GoodAlertDialog goodAlertDialog = new GoodAlertDialog(requireContext());
                        goodAlertDialog.builder()
                                .setTitle(getString(R.string.local_device_maintenance_celar_energy_info))
                                .setMsgColor(R.color.color_red_num)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setPositiveButton(R.string.local_confirm, v -> {
                                    goodAlertDialog.dismiss();
                                    showProgress(R.string.local_is_setting);

                                    List<SendDataBean> bleBeanList = new ArrayList<>();
                                    bleBeanList.add(new SendDataBean(M2Param.M2_SET_CLEAR_POWER_INFO,M2Param.M2_SET_CLEAR_POWER_INFO+LocalUtils.tenTo16(1)));
                                    sendHelper.writeData(bleBeanList);
                                })
                                .setNegativeButton(R.string.local_cancel, v -> goodAlertDialog.dismiss())
                                .show();
                    }));
                    break;
                case "REMOTE_LM_RESTART_INVERTER":// 逆变器重启
                    infoItemList.add(InfoItem.actionItem(getString(R.string.local_inverter_restart),view -> {
                        GoodAlertDialog goodAlertDialog = new GoodAlertDialog(requireContext());
                        goodAlertDialog.builder()
                                .setTitle(getString(R.string.local_device_maintenance_restart))
                                .setMsgColor(R.color.color_red_num)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setPositiveButton(R.string.local_confirm, v -> {
                                    goodAlertDialog.dismiss();
                                    showProgress(R.string.local_is_setting);
                                    List<SendDataBean> bleBeanList1 = new ArrayList<>();
                                    bleBeanList1.add(new SendDataBean(M2Param.M2_SET_RESTART,M2Param.M2_SET_RESTART+LocalUtils.tenTo16(1)));
                                    sendHelper.writeData(bleBeanList1);
                                })
                                .setNegativeButton(R.string.local_cancel, v -> goodAlertDialog.dismiss())
                                .show();
                    }));
                    break;

                case "REMOTE_LM_INVERTER_STOP":// 逆变器启停
                    // The payload uses controlValue's send value. The model's ISwitch keeps it in
                    // step with the switch, storing 0 for on and 1 for off.
                    infoItemList.add(m2DeviceMaintenanceModel.inverterStop.toSwitchItem(b->{
                        // 逆变器启停
                        showProgress(R.string.local_is_setting);
                        List<SendDataBean> beans = new ArrayList<>();
                        beans.add(new SendDataBean(M2Param.M2_SET_INVERTER_STOP,M2Param.M2_SET_INVERTER_STOP+m2DeviceMaintenanceModel.controlValue.getSendValue()));
                        sendHelper.writeData(beans);
                    }));
                    break;
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The isRegistered check stops a second register call when initView runs again for the
        // same instance.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Builds menuList after the base view is set up. The items then come from the refreshData
        // that initData triggers.
        mViewModel.initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here to balance initView, so no events reach a destroyed view.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onMultiSendResultEvent(MultiWriteSendResultEvent event){
        // Only clear-data and factory-reset results lead to a cache clear, since restart and
        // on/off writes leave stored data alone. Passing a null or empty list returns early inside
        // clearCache.
        if(M2Param.M2_SET_CLEAR_POWER_INFO.equals(event.getKey())||M2Param.M2_SET_RESET_FACTORY.equals(event.getKey())){
            if(mViewModel!=null){
                mViewModel.clearCache(event.getSuccessSnList());
            }

        }
    }
}
