/*
 * Applies add and delete requests to the data model and calls refreshData after each change so the
 * screen can redraw.
 */
package com.norverio.connection.sep.device.add;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.widget.toast.ToastUtils;

public class EManagerAddDeviceViewModel extends BaseEmsViewModel<EManagerAddDeviceModel> {

    public EManagerAddDeviceViewModel() {

    }

    public void deleteDevice(int position) {
        dataModel.deviceList.remove(position);
        refreshData();
    }

    public void addDeviceList(String codes) {
        // Only one-line input counts as a single add, and only then does a duplicate show a toast;
        // in a multi-line batch, duplicates are skipped silently. Carriage returns are stripped
        // and blank lines are ignored.
        String[] splits = codes.split("\n");
        for (String text : splits) {
            text = text.replaceAll("\r", "").replaceAll("\n", "");
            if (!TextUtils.isEmpty(text.trim())) {
                text = text.trim();
                addDevice(text, splits.length == 1);
            }
        }
    }

    public boolean addDevice(String sn, boolean isSingleAdd) {
        //过滤之前存在的列表
        if (dataModel.isSnExist(sn)) {
            if (isSingleAdd) {
                //单独扫码添加的情况
                ToastUtils.showShort(R.string.local_device_added);
            }
            return false;
        } else {
            EmsDeviceBean bean = new EmsDeviceBean(null);
            bean.setSn(sn);
            // The address is taken before the bean joins deviceList, and each added bean then
            // holds its address, so devices in one batch get distinct addresses.
            bean.setSlave(getDataModel().getAddress());
            bean.setAdd(true);
            bean.setPort(dataModel.getPort());
            bean.setDevicetype(dataModel.getDeviceType(sn));
            dataModel.deviceList.add(bean);
            refreshData();
            return true;
        }
    }
}
