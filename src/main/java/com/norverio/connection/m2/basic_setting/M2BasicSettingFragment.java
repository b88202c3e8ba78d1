/*
 * Builds the two rows of the device basic-setting screen and handles their actions. The time row
 * turns the time string held in the view model's data model into one hex command and writes it
 * through sendHelper. The second row opens BleM2SetActivity with the RS485 menu key.
 */
package com.norverio.connection.m2.basic_setting;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.BleM2SetActivity;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.m2.data.M2Constants;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class M2BasicSettingFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, M2BasicSettingModel, M2BasicSettingViewModel> {

    @Override
    protected void getItemList(List<InfoItem> itemList, M2BasicSettingModel dataModel) {
        // The callback runs only when the time row is acted on, not when the list is built, so it
        // sends the value current at that moment.
        itemList.add(dataModel.time.toTimeItem((item) -> {
            List<SendDataBean> sendDataBeans = new ArrayList<>();
            showProgress(R.string.local_is_setting);
            // "yyyy-MM-dd HH:mm:ss" split into its six fields
            String value = mViewModel.getDataModel().time.getValue().replaceAll("-", ":").replaceAll(" ", ":");
            String[] split = value.split(":");
            // Any other count, such as an empty value before the first read reply, adds no
            // command, and writeData below then receives an empty list.
            if (split.length == 6) {
                // The payload starts with the command key itself, then the year through tenTo16,
                // the five other fields through tenTo16Two, and a trailing "0" field. The reply
                // parsed in M2BasicSettingViewModel keeps the year in four characters and each
                // other field in two.
                sendDataBeans.add(new SendDataBean(M2Param.M2_SET_TIME, M2Param.M2_SET_TIME
                        + LocalUtils.tenTo16(split[0])
                        + LocalUtils.tenTo16Two(split[1])
                        + LocalUtils.tenTo16Two(split[2])
                        + LocalUtils.tenTo16Two(split[3])
                        + LocalUtils.tenTo16Two(split[4])
                        + LocalUtils.tenTo16Two(split[5])
                        + LocalUtils.tenTo16Two("0")));
            }
            sendHelper.writeData(sendDataBeans);
        }));
        itemList.add(InfoItem.actionItem(getString(R.string.local_rs485_set), (item) -> BleM2SetActivity.launch(requireActivity(), M2Constants.MENU_RS_485_SETTING)));
    }

    @Override
    protected int getTitle() {
        return R.string.local_basic_setting;
    }

    @Override
    protected boolean withSave() {
        return false;
    }
}
