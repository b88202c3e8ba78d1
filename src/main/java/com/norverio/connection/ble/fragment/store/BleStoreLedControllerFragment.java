/*
 * Shows and changes a storage device's light switch mode over BLE. initView sets the titles and
 * calls initData, which fills the option list and then calls readData to request the current mode.
 * The reply is handled in receive, which decodes it into statusValue and the status label. Tapping
 * the status opens a ListItemPopView over the options, and the chosen item only updates
 * statusValue. The save button then sends statusValue through writeData. statusValue is the state
 * shared by reading, picking and writing, and save is refused while it is empty.
 */
package com.norverio.connection.ble.fragment.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.databinding.FragmentStoreLedLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;

/**
 * @description 存储 - 控制开关
 */
@ReceiveBinding
public class BleStoreLedControllerFragment extends BaseFragment<FragmentStoreLedLibBinding> implements ListItemPopView.OnItemClickListener, IReceiveCallback {
    /**
     * Created in initView with this fragment as its owner; every read and write goes through it,
     * and the replies are handled in receive.
     */
    private SendHelper sendHelper;
    /**
     * Options shown in the popup, each a display name with a mode code "0" to "3"; rebuilt by
     * initData and used both for the popup and to look up a read reply.
     */
    private ArrayList<DataCommonBean> stringList = new ArrayList<>();
    /**
     * Null until a read or pick sets it. It is cleared to "" when a reply matches no option, and
     * onBind3Click refuses to save while it is empty.
     */
    private String statusValue;//0 所有灯不亮  1 户外灯亮、户内灯不亮 2 户内灯亮、户外灯不亮  3 所有灯亮

    @Override
    public void initView(Bundle savedInstanceState) {
        sendHelper = new SendHelper(this);
        // The same isEkdPorscheDevice check also decides in initData whether only two options are
        // offered.
        if (EkdConfig.isEkdPorscheDevice()) {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_control_light);
            mViewBinding.tvName.setText(R.string.local_control_light);
        } else {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_led_controller);
            mViewBinding.tvName.setText(R.string.local_led_controller);
        }

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        initData();
    }

    private void initData() {
        if (stringList == null) {
            stringList = new ArrayList<>();
        } else {
            // Clearing keeps the list from gaining duplicate options if initData runs more than
            // once.
            stringList.clear();
        }
        // These devices get only codes "0" and "3"; other devices also get the mixed codes "1" and
        // "2".
        if (EkdConfig.isEkdPorscheDevice()) {
            stringList.add(new DataCommonBean(getString(R.string.local_all_off), "0"));
            stringList.add(new DataCommonBean(getString(R.string.local_all_light), "3"));
        } else {
            stringList.add(new DataCommonBean(getString(R.string.local_all_off), "0"));
            stringList.add(new DataCommonBean(getString(R.string.local_light_out_off_in), "1"));
            stringList.add(new DataCommonBean(getString(R.string.local_light_int_off_out), "2"));
            stringList.add(new DataCommonBean(getString(R.string.local_all_light), "3"));
        }

        // Reading starts only after the list is filled, because receive looks the returned code up
        // in stringList.
        readData();
    }

    @Override
    public void setListener() {
        super.setListener();
        // Each click is debounced so a quick double tap cannot finish twice, open two popups or
        // send two writes.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvStatus, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind3Click);
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        showModeListView();
    }

    public void onBind3Click(View view) {
        // Stops the save when nothing has been read or picked, and after a reply that matched no
        // option.
        if (TextUtils.isEmpty(statusValue)) {
            ToastUtils.show(R.string.local_please_choose);
            return;
        }
        writeData();
    }

    private void readData() {
        try {
            showProgress();
            // The read command is chosen by device protocol. All three branches use the same key,
            // so receive handles them in one branch.
            if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                sendHelper.readData("STORE_H2_GET_Led_switch", BleStoreParam.STORE_US_GET_Led_switch);
            } else if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                sendHelper.readData("STORE_H2_GET_Led_switch", "010336750001");
            } else {
                sendHelper.readData("STORE_H2_GET_Led_switch", "010380170001");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void writeData() {
        showProgress();
        if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            // The mode code goes through tenTo16Add0AddRatio with ratio 0 and is appended to the
            // protocol's write prefix. All branches share one key, and the acknowledgement is
            // handled by receiveWrite.
            sendHelper.writeData("STORE_H2_SET_Led_switch_KEY", BleStoreParam.STORE_US_SET_Led_switch + LocalUtils.tenTo16Add0AddRatio(String.valueOf(statusValue), 0));
        } else if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            sendHelper.writeData("STORE_H2_SET_Led_switch_KEY", "01103675000102" + LocalUtils.tenTo16Add0AddRatio(String.valueOf(statusValue), 0));
        } else {
            sendHelper.writeData("STORE_H2_SET_Led_switch_KEY", "01108017000102" + LocalUtils.tenTo16Add0AddRatio(String.valueOf(statusValue), 0));
        }
    }

    private void showModeListView() {
        if (stringList == null || stringList.isEmpty()) {
            return;
        }
        // The index stays -1 when statusValue is null, "" or matches no option, and that -1 is
        // passed to setSelectPosition.
        int index = -1;
        for (int i = 0; i < stringList.size(); i++) {
            if (stringList.get(i).getValue().equals(statusValue)) {
                index = i;
                break;
            }
        }
        ListItemPopView listItemPopView = new ListItemPopView(mContext, stringList);
        listItemPopView.setSelectPosition(index);
        listItemPopView.setOnItemClickListener(this);
        // The popup is anchored to the tv_status view, looked up in the host activity.
        listItemPopView.show(mContext.findViewById(R.id.tv_status));
    }

    @Override
    public void onItemClick(int position, DataCommonBean dataCommonBeanEntity) {
        // Stores the choice only; nothing is sent to the device until save is pressed.
        statusValue = dataCommonBeanEntity.getValue();
        mViewBinding.tvStatus.setText(dataCommonBeanEntity.getName());
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // An error reply only hides progress, while a timeout also shows a toast.
            if (bean.isErrorCode()) {
                hideProgress();
            } else if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
            } else if (bean.isRead()) {
                sendHelper.receiveRead(bean, data -> {
                    // No decoded data ends the progress without touching statusValue or the label.
                    if (data == null) {
                        hideProgress();
                        return;
                    }
                    if (bean.getFunKey().equals("STORE_H2_GET_Led_switch")) {
                        hideProgress();
                        // The four hex characters at positions 6 to 9 of the raw reply are passed
                        // through unit16TO10_int and stored as the mode code.
                        statusValue = LocalUtils.unit16TO10_int(bean.getData().substring(6, 10));
                        AppLog.d("读LED控制灯:" + statusValue);
                        DataCommonBean cBean = DataCommonBean.getSelectValue(stringList, String.valueOf(statusValue));
                        // An empty value from the lookup clears statusValue and shows N/A, so save
                        // stays blocked until a listed option is picked.
                        if (!TextUtils.isEmpty(cBean.getValue())) {
                            mViewBinding.tvStatus.setText(cBean.getName());
                        } else {
                            statusValue = "";
                            mViewBinding.tvStatus.setText("N/A");
                        }
                    }
                });
            } else {
                sendHelper.receiveWrite(bean, () -> {
                    hideProgress();
                    ToastUtils.show(R.string.local_set_success);
                });
            }
        } catch (Exception ex) {
            // Any failure while handling a reply is logged, and progress is hidden so the screen
            // is not left waiting.
            AppLog.d(ex.toString());
            hideProgress();
        }
    }
}
