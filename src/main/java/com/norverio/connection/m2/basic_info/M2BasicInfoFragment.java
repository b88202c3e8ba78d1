/*
 * Serves as the first tab page and lists the device's identity and version rows from
 * M2BasicInfoModel as InfoItems. A LoRa firmware row is added only when a BLE device is present
 * and LoraDataManager recognises its name. This matches the condition under which
 * M2BasicInfoViewModel requests the model name.
 */
package com.norverio.connection.m2.basic_info;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.FragmentBleStoreDeviceInfoLibBinding;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding()
public class M2BasicInfoFragment extends BaseSendFragment<FragmentBleStoreDeviceInfoLibBinding, M2BasicInfoModel, M2BasicInfoViewModel> {

    @Override
    protected boolean inViewPager() {
        return true;
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, M2BasicInfoModel model) {
        // The order of the adds is the display order. A LoRa device gets five rows with the LoRa
        // version fourth, and any other device gets four.
        itemList.add(model.deviceModel.toBasicInfo());
        itemList.add(model.moduleSn.toBasicInfo());
        itemList.add(model.moduleSoftware.toBasicInfo());
        // The null check skips the name lookup when no BLE device is held, and in that case the
        // LoRa row is left out.
        if (BleDataManager.getInstance().getBleDeviceInfo().getBleDevice() != null &&
                LoraDataManager.getInstance().isLoraDevice(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName())) {
            itemList.add(model.loraVersion.toBasicInfo());
        }
        itemList.add(model.masterControlVersion.toBasicInfo());
    }


}
