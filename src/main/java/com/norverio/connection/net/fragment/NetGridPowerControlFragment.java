/*
 * Shows and edits two grid power settings, a power limit and a power factor, and sends them back
 * through NetGridPowerControlPresenter. The flow is initView, then initData, which builds the
 * power factor choices, then readData, which asks the presenter to load the current values. The
 * presenter reports back through the NetGridPowerControlView callbacks:
 * findPowerRegulationTaskSuccess fills the form and keeps the loaded RegulationParam. saveData
 * validates against that stored record and asks for confirmation before savaData sends the map.
 * The stored record is null until the first load succeeds, so saving before then only shows an
 * error.
 */
package com.norverio.connection.net.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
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

public class NetGridPowerControlFragment extends BaseFragment<FragmentGridPowerControlParamLibBinding> implements NetGridPowerControlView {

    /**
     * Created lazily by readData or savaData, whichever runs first, and then shared by both.
     */
    private NetGridPowerControlPresenter netGridPowerControlPresenter;
    /**
     * Inflated once in initData and handed to every wheel popup, so the popup reuses one view.
     */
    private View view;
    private PopupWindow popupWindow;
    /**
     * Choice labels for the wheel: 21 positive entries followed by 20 negative ones, 41 in total.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Wheel index used as the initial selection; it is updated on each pick so the wheel reopens
     * where the user left it.
     */
    private int addressItem = 0;
    /**
     * Holds the allowed ranges that saveData checks, so it must be set by a successful load first.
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
        mViewBinding.layoutExpertPower.etPowerLimit.setPointNum(mContext, 1);

        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        // Power factor options: 0.80 to 1.00, then -0.80 to -0.99
        double addr = 0.80;
        // Builds labels by repeated addition of 0.01, so the text of the double is trimmed
        // afterwards rather than formatted.
        for (int i = 1; i <= 21; i++) {
            String itemAddr = addr + "";
            // A short form such as "0.8" is padded to "0.80". Long floating-point text such as
            // "0.8200000000000001" is cut to "0.820" and then loses the trailing zero, giving
            // "0.82".
            if (itemAddr.length() < 4) {
                itemAddr += "0";
            } else if (itemAddr.length() > 5) {
                itemAddr = itemAddr.substring(0, 5);
                if (itemAddr.substring(itemAddr.length() - 1).equals("0")) {
                    itemAddr = itemAddr.substring(0, itemAddr.length() - 1);
                }
            }
            addressList.add(itemAddr);
            addr += 0.01;
        }

        addr = -0.80;
        for (int i = 1; i <= 20; i++) {
            String itemAddr = addr + "";
            // Same trimming for negatives, with one more character for the sign: "-0.8" becomes
            // "-0.80". No trailing zero is stripped on this branch.
            if (itemAddr.length() < 5) {
                itemAddr += "0";
            } else if (itemAddr.length() > 5) {
                itemAddr = itemAddr.substring(0, 5);
            }
            addressList.add(itemAddr);
            addr -= 0.01;
        }
        // Preselects the eleventh entry, which lies in the positive half of the list.
        addressItem = 10;
        mViewBinding.layoutExpertPower.tvFactorRange.setVisibility(View.VISIBLE);
        readData();
    }

    private void readData() {
        if (netGridPowerControlPresenter == null) {
            netGridPowerControlPresenter = new NetGridPowerControlPresenter(this);
        }
        // The result arrives asynchronously through findPowerRegulationTaskStart, then either
        // findPowerRegulationTaskSuccess or findPowerRegulationTaskfailed.
        netGridPowerControlPresenter.findPowerRegulationTask();
    }

    private void savaData(Map<String, String> stringMap) {
        if (netGridPowerControlPresenter == null) {
            netGridPowerControlPresenter = new NetGridPowerControlPresenter(this);
        }
        // Reports back through savePowerRegulationStart, then either savePowerRegulationSuccess or
        // savePowerRegulationFailed.
        netGridPowerControlPresenter.savePowerRegulation(stringMap);
    }

    @Override
    public void setListener() {
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            // The swipe indicator is cleared at once, because the load shows its own progress
            // through findPowerRegulationTaskStart.
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });

        // Debouncing keeps a double tap from finishing twice or starting two saves.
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
        // Passing addressItem reopens the wheel on the last choice. The callback updates both the
        // index and the displayed text, and the displayed text is what saveData reads.
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, this.view, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int checkposition) {
                addressItem = checkposition;
                String address = addressList.get(checkposition);
                mViewBinding.layoutExpertPower.tvFactor.setText(address);
            }
        });
    }

    private void saveData() {
        // Without a loaded record there are no min/max bounds to check against, so the save stops
        // here.
        if (regulationParam == null) {
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
            return;
        }
        String powerLimited = mViewBinding.layoutExpertPower.etPowerLimit.getText().toString();
        String PFVALUE = mViewBinding.layoutExpertPower.tvFactor.getText().toString();
        // The range check reports its own error using the field's label, so the code only returns
        // here.
        if (Utils.isIllegalParamWithRange(mContext, powerLimited, mViewBinding.layoutExpertPower.tvPowerLimit.getText().toString(), regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax())) {
            return;
        }
        // "N/A" is treated as no value, in the same way as empty text.
        if (TextUtils.isEmpty(PFVALUE) || PFVALUE.equals("N/A")) {
            ToastUtils.showShort(mViewBinding.layoutExpertPower.tvPowerFactorPf.getText().toString() + " " + getString(R.string.local_my_home_total_power_error));
            return;
        }
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("powerLimited", powerLimited);
        stringMap.put("PFVALUE", PFVALUE);
        // Always "N" here, so the presenter gets a fixed value for this key on this screen.
        stringMap.put("isWifiOrBluetooth", "N");
        showAskDialog(stringMap);
    }

    private void showAskDialog(Map<String, String> stringMap) {
        new GoodAlertDialog(mContext).builder().setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure).setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {

                })
                .setPositiveButton(R.string.local_confirm, v -> {
                    // The request is sent only on confirm; cancel does nothing and leaves the form
                    // as it is.
                    savaData(stringMap);
                })
                .show();
    }

    @Override
    public void findPowerRegulationTaskStart() {
        showProgress();
    }

    @Override
    public void findPowerRegulationTaskSuccess(ExpertRegulationResponse.RegulationParam regulationParam) {
        hideProgress();
        this.regulationParam = regulationParam;
        // When both actual values are empty, a data-initializing dialog is shown, but the form is
        // still filled below.
        if (regulationParam.getPowerLimitedActuralvalue().isEmpty() && regulationParam.getPFVALUEActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        Log.i("woaini", "======getPFVALUEActuralvalue=======" + GsonUtils.toJson(regulationParam));
        Utils.setValue(mViewBinding.layoutExpertPower.etPowerLimit, regulationParam.getPowerLimitedActuralvalue());
        String pfvalue = Utils.getValue(regulationParam.getPFVALUEActuralvalue());

        String reactiveModel = regulationParam.getReactiveMode();
        Log.i("woaini", "======getPFVALUEActuralvalue=======" + regulationParam.getPFVALUEActuralvalue());
        Log.i("woaini", pfvalue + "======findPowerRegulationTaskSuccess=======" + reactiveModel);
        // Reactive mode "2" means the power factor is shown with a minus sign, matching the
        // negative entries in the wheel; any other or empty mode shows it unsigned.
        if (!TextUtils.isEmpty(reactiveModel) && "2".equals(reactiveModel)) {
            mViewBinding.layoutExpertPower.tvFactor.setText("-" + pfvalue);
        } else {
            mViewBinding.layoutExpertPower.tvFactor.setText(pfvalue);
        }


        Utils.setValueRange(mViewBinding.layoutExpertPower.tvPowerLimitRange, regulationParam.getPowerLimitedMin(), regulationParam.getPowerLimitedMax());
        Utils.setValueRange(mViewBinding.layoutExpertPower.tvFactorRange, regulationParam.getPFVALUEMin(), regulationParam.getPFVALUEMax());
        // Compares the record's creation time with the current time; a null result skips the
        // recency check and enables the form.
        long[] distance = Utils.getDistanceTime(regulationParam.getCreateTime(), Utils.getCurrentTime());
        if (distance != null) {
            // When the first two elements of the difference are not positive and the third is
            // below 10, the record counts as recent. The form is locked and a toast explains it.
            if (distance[0] <= 0 && distance[1] <= 0 && distance[2] < 10) {
                ViewUtils.setLayoutAble(mViewBinding.layoutExpertPower.viewPowerControl, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            } else {
                ViewUtils.setLayoutAble(mViewBinding.layoutExpertPower.viewPowerControl, true);
                // The actual value is compared with the task value for each field, and the result
                // is shown on its row.
                ViewUtils.getValuewithCompare(mContext, regulationParam.getPowerLimitedActuralvalue(), mViewBinding.layoutExpertPower.llPowerLimit, regulationParam.getPowerLimitedTask());
                ViewUtils.getValuewithCompare(mContext, regulationParam.getPFVALUEActuralvalue(), mViewBinding.layoutExpertPower.llFactor, regulationParam.getPFVALUETask());
            }
        } else {
            ViewUtils.setLayoutAble(mViewBinding.layoutExpertPower.viewPowerControl, true);
        }

    }

    @Override
    public void findPowerRegulationTaskfailed(String msg) {
        hideProgress();
        // A null or empty message falls back to a generic data-error string.
        if (msg == null || msg.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            ToastUtils.showShort(msg);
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
        // The form is locked after a save; a later refresh runs the creation-time check again to
        // decide whether it is enabled.
        ViewUtils.setLayoutAble(mViewBinding.layoutExpertPower.viewPowerControl, false);
    }

    @Override
    public void savePowerRegulationFailed(String msg) {
        hideProgress();
        // A null or empty message falls back to a generic failure string.
        if (msg == null || msg.isEmpty()) {
            ToastUtils.showShort(R.string.local_failed);
        } else {
            ToastUtils.showShort(msg);
        }

    }
}
