/*
 * Loads a block of grid settings, shows the power limit and power factor, and writes both back
 * after validation. initView sends one read, and its reply is parsed into
 * BleGridExpertModeInfoBean, copied into two fields and grayed. Editing the limit field, or
 * picking a power factor from a fixed list, turns the text red to mark it changed. Save validates
 * the limit, encodes both values through LocalUtils.getPowerRegulation into a three-register
 * write, and on reply grays the fields again and shows a countdown dialog.
 */
package com.norverio.connection.ble.fragment.grid;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleGridExpertModeInfoBean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBlePowerControlLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.OptionPicker;

@ReceiveBinding
public class BlePowerControlFragment extends BaseFragment<FragmentBlePowerControlLibBinding> implements IReceiveCallback {

    /**
     * Holds the most recently parsed read reply; it is only used within receive.
     */
    private BleGridExpertModeInfoBean expertModeInfoBean;
    /**
     * Filled by dataCheck just before saveChangeData encodes it, so it always reflects the text at
     * save time.
     */
    private String powerLimit;
    private String reactiveValue;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_power_regulation);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        readData();
    }

    @Override
    public void setListener() {

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(()->{
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        editColorListners();

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        // The power-factor field opens a picker on click rather than being typed into.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerControl.et42, this::onBind3Click);
    }

    public void onBind1Click(View v){
        mContext.finish();
    }

    public void onBind2Click(View v){
        saveChangeData();
    }

    public void onBind3Click(View v){
        showPfDataPicker();
    }

    private void editColorListners() {
        // Only the limit field gets a watcher; the power-factor field turns red inside the picker
        // callback instead.
        setEditChangeData(mViewBinding.layoutPowerControl.et41, 4);
    }

    private void setEditChangeData(EditText editText, int mode) {
        // Fires on every change, including setText from setData, which is why receive calls
        // setDataGray after setData.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                editText.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }

    private void showPfDataPicker() {
        ViewUtils.showOptionPicker(getActivity(), LocalUtils.pFData, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String item) {
                // An empty item is rejected before parsing, so parseDouble never sees an empty
                // string here.
                if (item.isEmpty()){
                    ToastUtils.showShort(R.string.local_power_factor_be_empty);
                    return;
                }
                double aDouble = Double.parseDouble(item);
                // Accepts magnitudes from 0.80 to 1.00 on either sign, except that -1.00 is
                // excluded. For example, -0.85 and 0.95 pass, while 0.5 and -1.0 are rejected.
                if ((aDouble>=-0.99 && aDouble<=-0.80) || (aDouble>=0.80 && aDouble<=1.00)){
                    mViewBinding.layoutPowerControl.et42.setText(item);
                    mViewBinding.layoutPowerControl.et42.setTextColor(getResources().getColor(R.color.color_red));
                } else {
                    ToastUtils.showShort(R.string.local_power_factor_value_exceeds_range);
                }
            }
        }).show();
    }

    private void readData() {
        showProgress();
        // One request reads the whole block that BleGridExpertModeInfoBean parses, together with
        // the device type.
        SendManager.getInstance().read(this, "readExpertMode", "010310000046");
    }

    private void saveChangeData() {
        if (!dataCheck()){
            return;
        }
        showProgress();
        // An empty encoding blocks the write. Otherwise the same call is repeated and its result
        // is appended to the write header.
        if (LocalUtils.getPowerRegulation(powerLimit, reactiveValue).isEmpty()) {
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
        } else {
            SendManager.getInstance().write(this, "writePowerLimitedTo3", "0110101C000306" + LocalUtils.getPowerRegulation(powerLimit, reactiveValue));
        }
    }

    private boolean dataCheck() {
        try {
            powerLimit = mViewBinding.layoutPowerControl.et41.getText().toString().trim();
            // The range 0 to 110 is inclusive. "120" gives the out-of-range toast, while "" or
            // "abc" makes parseDouble throw and gives the input-error toast.
            if (!(Double.parseDouble(powerLimit) >= 0 && Double.parseDouble(powerLimit) <= 110)) {
                ToastUtils.showShort(getString(R.string.local_power_limit) + " " + getString(R.string.local_out_of_range));
                return false;
            } else {
                // Not range-checked here, since the picker already limits which values can reach
                // this field.
                reactiveValue = mViewBinding.layoutPowerControl.et42.getText().toString().trim();

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_input_data_error);
            return false;
        }
    }

    private void setData(BleGridExpertModeInfoBean expertModeInfoBean) throws Exception {
        mViewBinding.layoutPowerControl.et41.setText(expertModeInfoBean.getPowerLimited());
        // Reactive mode "2" is shown as a negative power factor by prefixing a minus sign to the
        // stored value.
        if ("2".equals(expertModeInfoBean.getReactiveMode())) {
            mViewBinding.layoutPowerControl.et42.setText(String.format("-%s", expertModeInfoBean.getReactiveValue()));
        } else {
            mViewBinding.layoutPowerControl.et42.setText(expertModeInfoBean.getReactiveValue());
        }
    }

    private void setDataGray(){
        mViewBinding.layoutPowerControl.et41.setTextColor(getResources().getColor(R.color.color_share_text));
        mViewBinding.layoutPowerControl.et42.setTextColor(getResources().getColor(R.color.color_share_text));
    }

    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            if (dataBean.isErrorCode()){
                hideProgress();
                return;
            }
            if (dataBean.isTimeOut()){
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            String functionKey = dataBean.getFunKey();
            if (functionKey.equals("readExpertMode")) {
                // A block that fails to parse shows the data-error toast and leaves the fields
                // unchanged.
                try {
                    hideProgress();
                    expertModeInfoBean = new BleGridExpertModeInfoBean(DeviceTypeUtil.getDeviceType(), dataBean.getData());
                    setData(expertModeInfoBean);
                    // Must follow setData, because setText fires the limit watcher, which would
                    // otherwise leave the text red.
                    setDataGray();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.local_data_error);
                }
            }
            // This is a separate check rather than else-if, but since the two keys differ at most
            // one branch runs. Any other key leaves the progress dialog as it is.
            if (functionKey.equals("writePowerLimitedTo3")) {
                hideProgress();
                setDataGray();
                // The dialog is built on the activity reported by ActivityManager rather than on
                // mContext.
                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

}
