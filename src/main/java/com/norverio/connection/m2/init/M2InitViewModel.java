/*
 * Reads and writes the device safety type with one fixed command string. A read reply is stored on
 * the shared device info and shown only if the type is a listed one. A confirmed write shows a
 * countdown dialog and reports the new type remotely.
 */
package com.norverio.connection.m2.init;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化viewmodel
 */
public class M2InitViewModel extends BaseSendViewModel<M2InitModel> {
    /**
     * Created lazily on the first confirmed write. It is reset to null when the dialog is
     * dismissed, so the next write builds a new one.
     */
    private CountdownAlertDialog countdownAlertDialog;


    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> bleBeanList = new ArrayList<>();
        bleBeanList.add(new SendDataBean("010348040001"));
        return bleBeanList;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(M2InitModel dataModel) {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean("01104804000102",
                "01104804000102"+dataModel.safeTypeValue.getSendValue()));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if ("010348040001".equals(bean.getFunKey())) {
            // Takes characters 6 to 9, which is exactly four characters, as the safety-type value.
            // The value is stored on the device info before the listed check, so unlisted types
            // are stored too.
            String value = bean.getData().substring(6, 10);
            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(value);
            // For an unlisted type, only a toast is shown and safeTypeValue keeps its previous
            // value.
            if (SafeTypeUtil.isUnlistedSafeType(value)) {
                ToastUtils.showShort(R.string.local_wifi_device_set_safety);
            } else {
                parasStringData(value, dataModel.safeTypeValue);
                refreshData();
            }
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean bean) {

        // The fun key is the fixed prefix from getWriteCmd. The send value that was appended is
        // read again from dataModel for the remote update.
        if("01104804000102".equals(bean.getFunKey())){
            if(countdownAlertDialog==null){
                countdownAlertDialog=new CountdownAlertDialog(ActivityUtils.getTopActivity()).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false);
            }
            this.countdownAlertDialog.getDialog().setOnDismissListener(dialogInterface -> countdownAlertDialog=null);
            this.countdownAlertDialog.show();

            // 记录设备操作时间
            RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSn(), 3);
            // 更新设备安规
            RemoteUtils.updateSafety(BleDataManager.getInstance().getBleDeviceInfo().getSn(), dataModel.safeTypeValue.getSendValue());
            return true;
        }
        // Any other key falls back to the base handling. This case returns true, marking the reply
        // as handled here.
        return super.parseWriteData(bean);
    }
}
