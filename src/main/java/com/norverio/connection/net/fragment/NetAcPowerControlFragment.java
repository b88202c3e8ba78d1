/*
 * Reads and saves the active power limit and the power factor. initData builds the wheel choices
 * for the power factor, then readData fetches the current regulation values through the presenter.
 * The success callback fills the fields and range labels, and it enables or locks the panel
 * depending on how far createTime lies from now. Saving checks the limit against the range from
 * the last fetch and requires a factor. It then asks for confirmation before the map goes to the
 * presenter, and a successful save locks the panel.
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

public class NetAcPowerControlFragment extends BaseFragment<FragmentGridPowerControlParamLibBinding> implements NetGridPowerControlView {
    /**
     * The wheel layout is inflated once and reused by each opening of the popup.
     */
    private View view;
    private PopupWindow popupWindow;
    /**
     * Power-factor labels for the wheel. Indexes 0 to 20 run upward from 0.80, and indexes 21 to
     * 40 run downward from -0.80.
     */
    private final ArrayList<String> addressList = new ArrayList<>();
    /**
     * Current wheel index, which preselects the next opening of the wheel. It is set to 10 in
     * initData.
     */
    private int addressItem = 0x00;
    /**
     * The last fetched parameters. It is null until the first successful read, and saveData
     * refuses to save while it is null.
     */
    private ExpertRegulationResponse.RegulationParam regulationParam;
    private NetGridPowerControlPresenter netGridPowerControlPresenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(getResources().getString(R.string.local_power_regulation));
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(getResources().getString(R.string.local_register_btn_save));
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        initData();
    }

    private void initData() {
        popupWindow = new PopupWindow(this.mContext);
        mViewBinding.layoutExpertPower.etPowerLimit.setPointNum(mContext, 1);
        view = LayoutInflater.from(this.mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);

        // The value is accumulated in steps of 0.01 as a double, so the label is formatted from
        // its text. "0.8" is padded to "0.80", and a long form such as "0.8300000000000001" is cut
        // to "0.830" and then loses its trailing zero to give "0.83".
        double num = 0.80;
        for (int i = 1; i <= 21; i++) {//0.80-1.00
            String value = num + "";
            if (value.length() < 4) {
                value += "0";
            } else if (value.length() > 5) {
                value = value.substring(0, 5);
                if (value.substring(value.length() - 1).equals("0")) {
                    value = value.substring(0, value.length() - 1);
                }
            }
            addressList.add(value);
            num += 0.01;
        }
        // Negative labels are one character longer. "-0.8" is padded to "-0.80", and longer text
        // is cut to 5 characters, for example "-0.8300000000000001" becomes "-0.83".
        double num1 = -0.80;
        for (int i = 1; i <= 20; i++) {//-0.80 - -0.99
            String value = num1 + "";
            if (value.length() < 5) {
                value += "0";
            } else if (value.length() > 5) {
                value = value.substring(0, 5);
            }
            addressList.add(value);
            num1 -= 0.01;
        }
        // Preselects index 10, the eleventh entry of the positive run.
        addressItem = 10;
        mViewBinding.layoutExpertPower.tvFactorRange.setVisibility(View.VISIBLE);
        readData();
    }

    /**
     * The presenter is created lazily and shared with savaData, so reads and saves report to the
     * same callbacks.
     */
    private void readData() {
        //presenter 走后面的逻辑
        if (netGridPowerControlPresenter == null) {
            netGridPowerControlPresenter = new NetGridPowerControlPresenter(NetAcPowerControlFragment.this);
        }
        netGridPowerControlPresenter.findPowerRegulationTask();
    }

    private void savaData(Map<String, String> map) {
        if (netGridPowerControlPresenter == null) {
            netGridPowerControlPresenter = new NetGridPowerControlPresenter(NetAcPowerControlFragment.this);
        }
        netGridPowerControlPresenter.savePowerRegulation(map);

    }

    @Override
    public void setListener() {
        // The swipe spinner stops at once. The load shows progress through showProgress instead.
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutExpertPower.tvFactor, this::onBind3Click);

    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        saveData();
    }

    public void onBind3Click(View view) {
        // The shared popupWindow and view are reused. The callback stores the chosen index for the
        // next opening and shows the label it picks.
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, this.view, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int checkposition) {
                NetAcPowerControlFragment.this.addressItem = checkposition;
                String checkContent = addressList.get(checkposition);
                mViewBinding.layoutExpertPower.tvFactor.setText(checkContent);
            }
        });
    }


    private void saveData() {
        // Without a successful read there are no limits to check against, so the save stops here.
        if (regulationParam == null) {
            ToastUtils.showShort(R.string.local_error_code12);
            return;
        }
        String powerLimited = mViewBinding.layoutExpertPower.etPowerLimit.getText().toString(),
                factor = mViewBinding.layoutExpertPower.tvFactor.getText().toString();
        // The check uses the min and max of the last fetch and the tvPowerLimit label text. A true
        // result stops the save.
        if (Utils.isIllegalParamWithRange(mContext, powerLimited, mViewBinding.layoutExpertPower.tvPowerLimit.getText().toString(), regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax())) {
            return;
        }
        // An empty factor or "N/A" is rejected. The toast shows the power-factor label text.
        if (TextUtils.isEmpty(factor) || factor.equals("N/A")) {
            ToastUtils.showShort(mViewBinding.layoutExpertPower.tvPowerFactorPf.getText().toString());
            return;
        }
        // The factor is sent exactly as displayed, so a negative choice keeps its minus sign.
        Map<String, String> map = new HashMap<>();
        map.put("powerLimited", powerLimited);
        map.put("PFVALUE", factor);
        map.put("isWifiOrBluetooth", "N");
        showAskDialog(map);

    }

    private void showAskDialog(Map<String, String> map) {
        // Cancel does nothing, and only the confirm button calls savaData. Touching outside the
        // dialog does not close it.
        new GoodAlertDialog(mContext).builder().setTitle(R.string.local_warm_prompt).setMsg(R.string.local_commit_sure).setCanceledOnTouchOutside(false).setNegativeButton(R.string.local_cancel, view -> {

        }).setPositiveButton(R.string.local_confirm, view -> savaData(map)).show();
    }


    @Override
    public void findPowerRegulationTaskStart() {
        showProgress();
    }

    @Override
    public void findPowerRegulationTaskSuccess(ExpertRegulationResponse.RegulationParam param) {
        hideProgress();
        // The parameters are kept for the range check in saveData.
        regulationParam = param;
        // When both actual values are empty, the initializing dialog is shown, but the fields are
        // still filled.
        if (param.getPowerLimitedActuralvalue().isEmpty() && param.getPFVALUEActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        Utils.setValue(mViewBinding.layoutExpertPower.etPowerLimit, param.getPowerLimitedActuralvalue());
        String pf = Utils.getValue(param.getPFVALUEActuralvalue());
        String reactiveMode = param.getReactiveMode();
        // Only reactiveMode "2" prefixes a minus sign, so pf "0.95" is shown as "-0.95". An empty
        // or other mode shows pf unchanged.
        if (TextUtils.isEmpty(reactiveMode) || !"2".equals(reactiveMode)) {
            mViewBinding.layoutExpertPower.tvFactor.setText(pf);
        } else {
            mViewBinding.layoutExpertPower.tvFactor.setText("-" + pf);
        }
        Utils.setValueRange(mViewBinding.layoutExpertPower.tvPowerLimitRange, param.getPowerLimitedMin(), param.getPowerLimitedMax());
        Utils.setValueRange(mViewBinding.layoutExpertPower.tvFactorRange, param.getPFVALUEMin(), param.getPFVALUEMax());
        // The difference runs from createTime to now. A null result leaves the panel enabled
        // without any comparison.
        long[] dataValue = Utils.getDistanceTime(param.getCreateTime(), Utils.getCurrentTime());
        if (dataValue != null) {
            // The panel is locked with a toast only when the first two elements are at most 0 and
            // the third is below 10. In every other case it is enabled, and each field is compared
            // against its task value.
            if (!(dataValue[0] <= 0 && dataValue[1] <= 0 && dataValue[2] < 10)) {
                ViewUtils.setLayoutAble(mViewBinding.layoutExpertPower.viewPowerControl, true);
                ViewUtils.getValuewithCompare(mContext, param.getPowerLimitedActuralvalue(), mViewBinding.layoutExpertPower.llPowerLimit, param.getPowerLimitedTask());
                ViewUtils.getValuewithCompare(mContext, param.getPFVALUEActuralvalue(), mViewBinding.layoutExpertPower.llFactor, param.getPFVALUETask());
            } else {
                ViewUtils.setLayoutAble(mViewBinding.layoutExpertPower.viewPowerControl, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            }
        } else {
            ViewUtils.setLayoutAble(mViewBinding.layoutExpertPower.viewPowerControl, true);
        }
    }

    @Override
    public void findPowerRegulationTaskfailed(String msg) {
        hideProgress();
        // An empty or null message falls back to the data-error text.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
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
        // After a successful save the panel stays locked until a later read enables it again.
        ViewUtils.setLayoutAble(mViewBinding.layoutExpertPower.viewPowerControl, false);
    }

    @Override
    public void savePowerRegulationFailed(String msg) {
        hideProgress();
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            // The save fallback text is local_failed, whereas read failures use local_data_error.
            ToastUtils.showShort(R.string.local_failed);
        }
    }
}
