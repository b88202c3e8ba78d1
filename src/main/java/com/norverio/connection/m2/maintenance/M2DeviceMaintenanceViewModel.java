/*
 * Prepares the maintenance menu, reads the inverter on/off state and handles replies to the
 * separate maintenance writes. Clear-data and factory-reset replies can trigger a remote cache
 * clear. That happens directly for a single device, or through the fragment's event handler when
 * multi-send is enabled. Restart, clear and reset replies each show one shared countdown dialog.
 */
package com.norverio.connection.m2.maintenance;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.CountdownAlertDialog;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class M2DeviceMaintenanceViewModel extends BaseSendViewModel<M2DeviceMaintenanceModel> {
    /**
     * Created lazily. Set back to null on dismiss, so a later reply builds a new dialog.
     */
    private CountdownAlertDialog countdownAlertDialog;

    /**
     * Candidates are added in this order: on/off, clear data, restart, factory reset. The two
     * destructive-data entries are added only when the goto type is 1 or 2. For example, with goto
     * type 0 only on/off and restart are offered to filterMenu. The list is cleared before the
     * add, so calling this again does not duplicate entries.
     */
    public void initData() {
        List<String> funConfig = new ArrayList<>();
        funConfig.add("REMOTE_LM_INVERTER_STOP");
        if (2 == BleDataManager.getInstance().getGotoType() || 1 == BleDataManager.getInstance().getGotoType()) {
            funConfig.add("REMOTE_LM_CLEAR_DEVICE_PV_GENERATION_DATA");
        }
        funConfig.add("REMOTE_LM_RESTART_INVERTER");
        if (2 == BleDataManager.getInstance().getGotoType() || 1 == BleDataManager.getInstance().getGotoType()) {
            funConfig.add("REMOTE_LM_RESTORE_FACTORY_SETTING");
        }
        dataModel.menuList.clear();
        dataModel.menuList.addAll(BleDataManager.getInstance().getBleDeviceInfo().filterMenu(funConfig));
        refreshData();
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> bleBeanList = new ArrayList<>();
        bleBeanList.add(new SendDataBean(M2Param.M2_GET_INVERTER_STOP));
        return bleBeanList;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(M2DeviceMaintenanceModel dataModel) {
        // Returns null because each maintenance action sends its own command from the fragment.
        return null;//使用单独的写
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if (M2Param.M2_GET_INVERTER_STOP.equals(bean.getFunKey())) {
            // Drops the first six characters of the reply and parses the rest into controlValue.
            // The switch's state comes from this value.
            parasStringData(bean.getData().substring(6), dataModel.controlValue);
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean bean) {
        if(M2Param.M2_SET_CLEAR_POWER_INFO.equals(bean.getFunKey())||M2Param.M2_SET_RESET_FACTORY.equals(bean.getFunKey())){
            // With multi-send off, only the current device's serial number is cleared here. With
            // it on, the fragment's event handler clears the successful serial numbers instead.
            if(!BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend()){
                List<String> snList = new ArrayList<>();
                snList.add(BleDataManager.getInstance().getBleDeviceInfo().getSn());
                clearCache(snList);
            }
            if(countdownAlertDialog==null){
                countdownAlertDialog=new CountdownAlertDialog(ActivityUtils.getTopActivity()).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false);
            }
            this.countdownAlertDialog.getDialog().setOnDismissListener(dialogInterface -> countdownAlertDialog=null);
            this.countdownAlertDialog.show();
            return true;
        } else if(M2Param.M2_SET_RESTART.equals(bean.getFunKey())){
            if(countdownAlertDialog==null){
                countdownAlertDialog=new CountdownAlertDialog(ActivityUtils.getTopActivity()).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false);
            }
            this.countdownAlertDialog.getDialog().setOnDismissListener(dialogInterface -> countdownAlertDialog=null);
            this.countdownAlertDialog.show();
            return true;
        }
        return super.parseWriteData(bean);
    }

    /**
     * Does nothing for an empty or null list, or unless the goto type is exactly 1. Empty serial
     * numbers are skipped and the rest are joined with commas. For example, ["A", "", "B"] gives
     * "A,B". The request runs on the io scheduler with empty result handlers, and any exception
     * thrown while starting it is caught and dropped.
     */
    public void clearCache(List<String> successList){
        try {
            if(successList==null||successList.isEmpty()){
                return;
            }
            if(1 != BleDataManager.getInstance().getGotoType()){
                return;
            }
            StringBuilder builder=new StringBuilder();
            for (String sn:successList){
                if(TextUtils.isEmpty(sn)){
                    continue;
                }
                if(builder.length()>0){
                    builder.append(",");
                }
                builder.append(sn);
            }
            RemoteUtils.clearCache(builder.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                    }, throwable -> {
                    });
        } catch (Exception e) {

        }
    }
}
