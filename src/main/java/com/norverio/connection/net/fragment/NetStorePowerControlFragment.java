/*
 * Screen for reading and saving two power-regulation settings, a power limit and a power factor,
 * through NetGridPowerControlPresenter and its NetGridPowerControlView callbacks. Setup builds a
 * fixed list of power-factor strings for a bottom wheel picker, then reads the current regulation
 * task. The read result is kept in regulationParam, fills the fields and ranges, and may lock the
 * inputs for a while after the task was created. Saving needs that read to have succeeded, checks
 * both inputs, asks for confirmation and then sends a map of strings.
 */
package com.norverio.connection.net.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentGridPowerControlParamLibBinding;
import com.norverio.connection.net.presenter.NetGridPowerControlPresenter;
import com.norverio.connection.net.response.ExpertRegulationResponse;
import com.norverio.connection.net.view.NetGridPowerControlView;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NetStorePowerControlFragment extends BaseFragment<FragmentGridPowerControlParamLibBinding> implements NetGridPowerControlView {
    private NetGridPowerControlPresenter netGridPowerControlPresenter;
    /**
     * Power-factor strings shown by the wheel picker: 21 positive values, then 20 negative ones,
     * 41 in all.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Index of the wheel entry chosen last; starts at 10 and changes only on a wheel choice, not
     * when values are loaded from the device.
     */
    private int addressItem = 0;
    /**
     * The popup and its inflated layout are created once in initData and handed to the wheel
     * helper on every open.
     */
    private PopupWindow popupWindow;
    private View view;

    /**
     * Last loaded regulation task; null until a read succeeds, and saving refuses to run while it
     * is null.
     */
    private ExpertRegulationResponse.RegulationParam regulationParam;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_power_regulation);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_register_btn_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        initData();
    }

    private void initData() {
        popupWindow = new PopupWindow(mContext);
        mViewBinding.layoutExpertPower.etPowerLimit.setPointNum(mContext,1);
        view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_bottom_wheel_option_lib, null);
        // Power factor options: 0.80 .. 1.00 followed by -0.80 .. -0.99
        double m = 0.80;
        // Adds 0.01 to a double each step, so the text can carry rounding noise and is normalised
        // by length: "0.8" (length 3) becomes "0.80", "0.8200000000000001" is cut to "0.820" and
        // its trailing zero dropped to "0.82", and four- or five-character text is kept.
        for (int i = 1; i <= 21; i++) {
            String raw = m + "";
            String text = "";
            if (raw.length() < 4) {
                text = raw + "0";
            } else if (raw.length() > 5) {
                text = raw.substring(0, 5);
                String lastChar = text.substring(text.length() - 1);
                if (lastChar.equals("0")) {
                    text = text.substring(0, text.length() - 1);
                }
            } else {
                text = raw;
            }
            addressList.add(text);
            m = m + 0.01;
        }
        m = -0.80;
        // Negative text has one more character for the sign: "-0.8" is padded to "-0.80", longer
        // text is cut to five characters, e.g. "-0.8100000000000001" to "-0.81", and no trailing
        // zero is removed here.
        for (int i = 1; i <= 20; i++) {
            String raw = m + "";
            String text = "";
            if (raw.length() < 5) {
                text = raw + "0";
            } else if (raw.length() > 5) {
                text = raw.substring(0, 5);
            } else {
                text = raw;
            }
            addressList.add(text);
            m = m - 0.01;
        }
        // Index 10 is the eleventh positive entry, ten steps above 0.80, nominally 0.90.
        addressItem = 10;
        mViewBinding.layoutExpertPower.tvFactorRange.setVisibility(View.VISIBLE);
        readData();
    }

    private void readData() {
        // Read and save both create the presenter lazily, so either can run first.
        if (netGridPowerControlPresenter == null) {
            netGridPowerControlPresenter = new NetGridPowerControlPresenter(this);
        }
        netGridPowerControlPresenter.findPowerRegulationTask();
    }

    private void savaData(Map<String, String> map) {
        if (netGridPowerControlPresenter == null) {
            netGridPowerControlPresenter = new NetGridPowerControlPresenter(this);
        }
        netGridPowerControlPresenter.savePowerRegulation(map);
    }

    @Override
    public void setListener() {
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            // The swipe indicator is hidden at once because the read shows its own progress
            // dialog.
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            mContext.finish();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            saveData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutExpertPower.tvFactor, v -> {
            // The wheel opens at addressItem, and a choice writes the chosen string straight into
            // the factor text that saveData reads.
            ViewUtils.alertBottomWheelOption(mContext,popupWindow,view, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
                @Override
                public void onClick(View view, int pos) {
                    addressItem = pos;
                    String address = addressList.get(pos);
                    mViewBinding.layoutExpertPower.tvFactor.setText(address);
                }
            });
        });
    }

    private void saveData() {
        if (regulationParam == null) {
            ToastUtils.showShort(R.string.local_error_code12);
            return;
        }
        String powerlimitvalue = mViewBinding.layoutExpertPower.etPowerLimit.getText().toString();
        String powerfactorvalue = mViewBinding.layoutExpertPower.tvFactor.getText().toString();
        // Stops when the helper reports the limit text illegal for the loaded minimum and maximum;
        // the limit label text is passed in with them.
        if (Utils.isIllegalParamWithRange(mContext, powerlimitvalue, mViewBinding.layoutExpertPower.tvPowerLimit.getText().toString(), regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax())) {
            return;
        }
        // An empty or "N/A" factor blocks saving, and the toast shows the factor label text.
        if (TextUtils.isEmpty(powerfactorvalue) || powerfactorvalue.equals("N/A")) {
            ToastUtils.showShort(mViewBinding.layoutExpertPower.tvPowerFactorPf.getText().toString());
            return;
        }

        // All values are sent as strings: the limit as typed, the factor as displayed including
        // any minus sign, and a fixed "N" flag.
        Map<String, String> map = new HashMap<>();
        map.put("powerLimited", powerlimitvalue);
        map.put("PFVALUE", powerfactorvalue);
        map.put("isWifiOrBluetooth", "N");

        // Nothing is sent until the dialog's confirm button is pressed; cancel does nothing.
        showAskDialog(map);
    }

    private void showAskDialog(Map<String, String> map) {
        new GoodAlertDialog(mContext).builder().setTitle(R.string.local_warm_prompt).setMsg(R.string.local_commit_sure).setCanceledOnTouchOutside(false).setNegativeButton(R.string.local_cancel, v -> {}).setPositiveButton(R.string.local_confirm, v -> {
            savaData(map);
        }).show();
    }

    @Override
    public void findPowerRegulationTaskStart() {
        showProgress();
    }

    @Override
    public void findPowerRegulationTaskSuccess(ExpertRegulationResponse.RegulationParam responseString) {
        hideProgress();
        regulationParam = responseString;
        // The initializing dialog appears only when both current values are empty, and the fields
        // below are filled either way.
        if (responseString.getPowerLimitedActuralvalue().isEmpty() && responseString.getPFVALUEActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }

        Utils.setValue(mViewBinding.layoutExpertPower.etPowerLimit, regulationParam.getPowerLimitedActuralvalue());
        String powerFactor = Utils.getValue(responseString.getPFVALUEActuralvalue());
        String reactiveMode = responseString.getReactiveMode();
        // A reactive mode of "2" shows the factor with a leading minus, matching the negative
        // entries in the wheel list.
        if (!TextUtils.isEmpty(reactiveMode) && "2".equals(reactiveMode)) {
            mViewBinding.layoutExpertPower.tvFactor.setText("-" + powerFactor);
        } else {
            mViewBinding.layoutExpertPower.tvFactor.setText(powerFactor);
        }

        Utils.setValueRange(mViewBinding.layoutExpertPower.tvPowerLimitRange, responseString.getPowerLimitedMin(), responseString.getPowerLimitedMax());
        Utils.setValueRange(mViewBinding.layoutExpertPower.tvFactorRange, responseString.getPFVALUEMin(), responseString.getPFVALUEMax());
        // The array is used as days, hours and minutes between the task's creation time and now.
        // Zero days and hours with under 10 minutes locks the inputs and shows a toast; anything
        // longer unlocks them and lets ViewUtils compare each current value with its task value; a
        // null array just unlocks.
        long[] dayhourminute = Utils.getDistanceTime(responseString.getCreateTime(), Utils.getCurrentTime());
        if (dayhourminute != null) {
            if (dayhourminute[0] <= 0 && dayhourminute[1] <= 0 && dayhourminute[2] < 10) {
                ViewUtils.setLayoutAble(mViewBinding.layoutExpertPower.viewPowerControl, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            } else {
                ViewUtils.setLayoutAble(mViewBinding.layoutExpertPower.viewPowerControl, true);
                ViewUtils.getValuewithCompare(mContext, responseString.getPowerLimitedActuralvalue(), mViewBinding.layoutExpertPower.llPowerLimit, responseString.getPowerLimitedTask());
                ViewUtils.getValuewithCompare(mContext, responseString.getPFVALUEActuralvalue(), mViewBinding.layoutExpertPower.llFactor, responseString.getPFVALUETask());
            }
        } else {
            ViewUtils.setLayoutAble(mViewBinding.layoutExpertPower.viewPowerControl, true);
        }
    }

    @Override
    public void findPowerRegulationTaskfailed(String responseString) {
        hideProgress();
        if (responseString != null && !responseString.isEmpty()) {
            ToastUtils.showShort(responseString);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void savePowerRegulationStart() {
        showProgress();
    }

    @Override
    public void savePowerRegulationSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_success);
        // After a successful save the inputs stay locked until a later read finds the task older
        // than the lock window.
        ViewUtils.setLayoutAble(mViewBinding.layoutExpertPower.viewPowerControl, false);
    }

    @Override
    public void savePowerRegulationFailed(String responseString) {
        hideProgress();
        if (responseString!= null && !responseString.isEmpty()) {
            ToastUtils.showShort(responseString);
        } else {
            // Save failures without a message fall back to a generic failure string, not the
            // data-error string used for reads.
            ToastUtils.showShort(R.string.local_failed);
        }
    }
}
