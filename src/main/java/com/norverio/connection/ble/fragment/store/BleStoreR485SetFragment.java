/*
 * Reads and edits a storage device's RS485 slave address and baud rate over BLE. initView picks
 * the baud table and decides whether editing is allowed, then calls readData. Its reply is handled
 * in receive and shown by set485. Option pickers fill the two fields, and save reads the field
 * texts back, turns the baud text into its table index and sends address and baud in one write.
 * Pull-to-refresh repeats the read.
 */
package com.norverio.connection.ble.fragment.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.BleAcConfigRS485Bean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.ActivityR485SetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.OptionPicker;

@ReceiveBinding
public class BleStoreR485SetFragment extends BaseFragment<ActivityR485SetLibBinding> implements IReceiveCallback {

    /**
     * Holds an index into baudArray as a decimal string, not the displayed rate; it is set from
     * the read reply, the picker, or the lookup in saveData.
     */
    private String baudRate;
    private String[] baudArray;
    /**
     * Addresses offered by the picker, "1" to "127", matching the "[1 ~ 127]" range label.
     */
    private String[] chars;
    private String slaveNumber;
    private SendHelper sendHelper;
    /**
     * True for R6 storage devices or when Customer.isGhStyle holds. It shows the save button and
     * gates save and both pickers.
     */
    private boolean canEdit;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sendHelper = new SendHelper(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_rs485_set);
        canEdit = DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || Customer.isGhStyle();
        if (canEdit) {
            mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        }
        mViewBinding.layout485.llRS485.setVisibility(View.VISIBLE);
        mViewBinding.layout485.tvRange.setText("[1 ~ 127]");
        chars = new String[127];
        // Fills the address table, for example i = 0 gives "1" and i = 126 gives "127".
        for (int i = 0; i < chars.length; i++) {
            chars[i] = String.valueOf(i + 1);
        }
        // R6 storage devices use a different baud table, so an index read from the device maps to
        // text from the matching table.
        if (DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            baudArray = LocalUtils.RS485_DATA_ATE_AC_STORE;
        } else {
            baudArray = LocalUtils.RS485_DATA_ATE;
        }
        readData();
    }

    private void readData() {
        showProgress();
        // The read command is chosen by protocol, and both branches use the key "STORE_RS485" that
        // receive checks.
        if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            sendHelper.readData("STORE_RS485", "010337120002");
        } else {
            sendHelper.readData("STORE_RS485", "010336330002");
        }
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; readData shows its own progress instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layout485.etBaud, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layout485.etPostalAddress, this::onBind4Click);
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        // The same canEdit guard is repeated in each edit handler, so the fields stay read-only on
        // other devices.
        if (!canEdit) {
            return;
        }
        saveData();
    }

    public void onBind3Click(View view) {
        if (!canEdit) {
            return;
        }
        showBaudPiker();
    }

    public void onBind4Click(View view) {
        if (!canEdit) {
            return;
        }
        showAddressPiker();
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            if (bean.isErrorCode()) {
                hideProgress();
            } else if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
            } else {
                AppLog.d("notifyComConfigDataEvent=" + bean.getData());
                // Reads are decoded through receiveRead and writes only confirmed through
                // receiveWrite.
                if (bean.isRead()) {
                    sendHelper.receiveRead(bean, data -> {
                        if (data == null) {
                            hideProgress();
                            return;
                        }
                        if ("STORE_RS485".equals(bean.getFunKey())) {
                            hideProgress();
                            // BleAcConfigRS485Bean parses the raw hex reply into address and baud
                            // fields.
                            BleAcConfigRS485Bean rs485Bean = new BleAcConfigRS485Bean(bean.getData());
                            set485(rs485Bean);
                        }
                    });
                } else {
                    sendHelper.receiveWrite(bean, () -> {
                        hideProgress();
                        ToastUtils.showShort(R.string.local_set_success);
                    });
                }
            }
        } catch (Exception ex) {
            AppLog.d(ex.toString());
        }
    }

    /**
     * 485 设置信息
     */
    private void set485(BleAcConfigRS485Bean rS485Bean) {
        try {
            // getBrund returns either "N/A" or an index into baudArray. A non-numeric or
            // out-of-range index throws and falls into the catch below, which also shows N/A.
            if ("N/A".equals(rS485Bean.getBrund())) {
                mViewBinding.layout485.etBaud.setText("N/A");
            } else {
                baudRate = rS485Bean.getBrund();
                // For example, a baud index of "2" shows baudArray[2] and keeps "2" in baudRate
                // for a later save.
                mViewBinding.layout485.etBaud.setText(baudArray[Integer.parseInt(rS485Bean.getBrund())]);
            }
        } catch (Exception ex) {
            mViewBinding.layout485.etBaud.setText("N/A");
        }
        try {
            // The address is kept and shown as given by the bean; a failure there only blanks the
            // address field to N/A.
            slaveNumber = rS485Bean.getAdress();
            mViewBinding.layout485.etPostalAddress.setText(rS485Bean.getAdress());
        } catch (Exception ex) {
            mViewBinding.layout485.etPostalAddress.setText("N/A");
        }
    }

    /**
     * 保存数据
     */
    private void saveData() {
        try {
            // Save works from the field texts, so a value from either a read or a picker is
            // accepted the same way.
            String rate = mViewBinding.layout485.etBaud.getText().toString().trim();
            String number = mViewBinding.layout485.etPostalAddress.getText().toString().trim();
            if (TextUtils.isEmpty(rate) || TextUtils.isEmpty(number)) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }

            // Maps the displayed rate back to its index. The loop does not stop at a match, so the
            // last match wins. If nothing matches, for example "N/A", baudRate keeps its earlier
            // value.
            for (int i = 0; i < baudArray.length; i++) {
                if (rate.equals(baudArray[i])) {
                    baudRate = String.valueOf(i);
                }
            }

            showProgress();
            if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                // The address and then the baud index are each converted with tenTo16 and appended
                // to the protocol's write prefix.
                sendHelper.writeData("STORE_SET_485PORT", "01103712000204" + LocalUtils.tenTo16(number) + LocalUtils.tenTo16(baudRate));
            } else {
                sendHelper.writeData("STORE_SET_485PORT", "01103633000204" + LocalUtils.tenTo16(number) + LocalUtils.tenTo16(baudRate));
            }

        } catch (Exception e) {
            // Any exception while building or sending the write shows a data error toast instead
            // of crashing.
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * 波特率
     */
    private void showBaudPiker() {
        ViewUtils.showOptionPicker(mContext, baudArray, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The picker shows baudArray itself, so the picked index is also the baud index
                // that is stored.
                mViewBinding.layout485.etBaud.setText(baudArray[index]);
                baudRate = String.valueOf(index);
            }
        }).show();
    }

    /**
     * 通讯地址
     */
    private void showAddressPiker() {
        ViewUtils.showOptionPicker(mContext, chars, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The picked item is the address text, for example "5", which saveData later reads
                // back from the field.
                slaveNumber = item;
                mViewBinding.layout485.etPostalAddress.setText(slaveNumber);
            }
        }).show();
    }


}
