/*
 * Screen for the device's RS485 settings: it reads the baud-rate index and slave address, shows
 * the baud label by index from LocalUtils.RS485_DATA_ATE and lets the user pick both from option
 * pickers. readData sends a fixed read command, and receive passes the parsed reply to set485,
 * which fills the fields and the cached index. saveData maps the baud label back to its index and
 * writes address and index together. Replies to both commands come back through receive, keyed by
 * function name.
 */
package com.norverio.connection.ble.fragment.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcConfigRS485Bean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.ActivityR485SetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.OptionPicker;

@ReceiveBinding
public class BleAcR485SetFragment extends BaseFragment<ActivityR485SetLibBinding> implements IReceiveCallback {
    /**
     * Address choices "1" to "127" for the address picker.
     */
    private String[] chars;
    /**
     * Index into RS485_DATA_ATE, held as a decimal string, not the baud label itself; saveData
     * sends it.
     */
    private String baudRate;
    /**
     * Last address read or picked; saveData takes the address from the text field instead.
     */
    private String slaveNumber;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_rs485_set);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layout485.llRS485.setVisibility(View.VISIBLE);
        mViewBinding.layout485.tvRange.setText("[1 ~ 127]");
        chars = new String[127];
        // i runs 0 to 126, so chars[0] is "1" and chars[126] is "127", matching the range shown
        // above.
        for (int i = 0; i < 127; i++) {
            chars[i] = String.valueOf(i + 1);
        }
        readData();
    }

    private void readData() {
        showProgress();
        // The reply returns to receive under "AC_RS485".
        SendManager.getInstance().read(this, "AC_RS485", "010336330002");
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        // The end title button (labelled save) starts saveData.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> saveData());
        ClickUtils.applySingleDebouncing(mViewBinding.layout485.etBaud, view -> showBaudPiker());
        ClickUtils.applySingleDebouncing(mViewBinding.layout485.etPostalAddress, view -> showAddressPiker());
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (bean.getFunKey().equals("AC_RS485")) {
                hideProgress();
                // The reply is parsed in the bean's constructor; if parsing throws, the catch
                // below hides progress and leaves the fields unchanged.
                set485(new BleAcConfigRS485Bean(bean.getData()));
            } else if (bean.getFunKey().equals("AC_SET_485PORT")) {
                hideProgress();
                ToastUtils.showShort(R.string.local_set_success);
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void set485(BleAcConfigRS485Bean bleAcConfigRS485Bean) {
        try {
            // A reported "N/A" is shown as is, and baudRate keeps its previous value.
            if ("N/A".equals(bleAcConfigRS485Bean.getBrund())) {
                mViewBinding.layout485.etBaud.setText("N/A");
            } else {
                // baudRate is set before the label lookup, so it holds the reported index even if
                // the lookup below fails and "N/A" is shown.
                baudRate = bleAcConfigRS485Bean.getBrund();
                // The reported value is used as an array index; e.g. "2" shows RS485_DATA_ATE[2].
                // A non-numeric or out-of-range value throws and shows "N/A".
                mViewBinding.layout485.etBaud.setText(LocalUtils.RS485_DATA_ATE[Integer.parseInt(bleAcConfigRS485Bean.getBrund())]);
            }
        } catch (Exception e) {
            mViewBinding.layout485.etBaud.setText("N/A");
        }
        try {
            slaveNumber = bleAcConfigRS485Bean.getAdress();
            mViewBinding.layout485.etPostalAddress.setText(bleAcConfigRS485Bean.getAdress());
        } catch (Exception e) {
            mViewBinding.layout485.etPostalAddress.setText("N/A");
        }
    }

    private void saveData() {
        try {
            String baud = mViewBinding.layout485.etBaud.getText().toString().trim();
            String address = mViewBinding.layout485.etPostalAddress.getText().toString().trim();
            if (TextUtils.isEmpty(baud) || TextUtils.isEmpty(address)) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }
            String[] baudRateValue = LocalUtils.RS485_DATA_ATE;
            // Maps the shown label back to its index; if no label matches (e.g. "N/A"), baudRate
            // keeps whatever it held before.
            for (int i = 0; i < baudRateValue.length; i++) {
                if (baud.equals(baudRateValue[i])) {
                    baudRate = String.valueOf(i);
                }
            }
            showProgress();
            // The address comes from the field text, so a value typed or picked there is what gets
            // sent.
            String data1 = LocalUtils.tenTo16(address);
            String data2 = LocalUtils.tenTo16(baudRate);
            // Address hex is placed before baud hex in the frame; the reply comes back under
            // "AC_SET_485PORT".
            String data = "01103633000204" + data1 + data2;
            SendManager.getInstance().write(this, "AC_SET_485PORT", data);
        } catch (Exception e) {
            e.printStackTrace();
            // Hides the progress shown above, in case the conversion failed after it appeared.
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * 波特率选择器
     */
    private void showBaudPiker() {
        ViewUtils.showOptionPicker(mContext, LocalUtils.RS485_DATA_ATE, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                mViewBinding.layout485.etBaud.setText(LocalUtils.RS485_DATA_ATE[position]);
                // The picker shows the same array, so position is the index to send.
                baudRate = String.valueOf(position);
            }
        }).show();
    }

    private void showAddressPiker() {
        ViewUtils.showOptionPicker(mContext, chars, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                slaveNumber = option;
                mViewBinding.layout485.etPostalAddress.setText(slaveNumber);
            }
        }).show();
    }
}
