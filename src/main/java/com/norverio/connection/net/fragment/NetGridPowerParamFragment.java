/*
 * Loads two power adjustment coefficients through a presenter, shows their current values and
 * allowed ranges, and lets the user edit them and save after confirming. initView sets up the
 * title bar and calls readData, and the presenter answers through the NetGridPowerParamView
 * callbacks. The record it loads is stored in powerBattery, and every save is checked against that
 * record's min and max, so nothing can be saved until a load has succeeded. The presenter is
 * created on the first read or save and then reused. The edit group is disabled after a successful
 * save, and also while the record's creation time is too recent.
 */
package com.norverio.connection.net.fragment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentPowerParamNetLibBinding;
import com.norverio.connection.net.presenter.NetGridPowerParamPresenter;
import com.norverio.connection.net.response.ExpertBatteryResponse;
import com.norverio.connection.net.view.NetGridPowerParamView;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class NetGridPowerParamFragment extends BaseFragment<FragmentPowerParamNetLibBinding> implements NetGridPowerParamView {
    /**
     * Record from the last successful load. It is null until findPowerBatteryTaskSuccess runs, and
     * while it is null saveChangeData refuses to save because it has no range to check against.
     */
    private ExpertBatteryResponse.PowerBattery powerBattery;

    private NetGridPowerParamPresenter netGridPowerParamPresenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_grid_parameter);

        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_register_btn_save);

        mViewBinding.layoutTitle.tvTitle.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutParam.etPowerAdjcoff1.setPointNum(mContext, 1);
        mViewBinding.layoutParam.etPowerAdjcoff2.setPointNum(mContext, 1);

        // The first load happens as soon as the view is set up, and pull-to-refresh repeats the
        // same call.
        readData();
    }

    private void readData() {
        if (netGridPowerParamPresenter == null) {
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        netGridPowerParamPresenter.findPowerBatteryTask();
    }

    /**
     * Creates the presenter if needed, like readData, so either entry point works whichever is
     * called first.
     */
    private void savaData(Map<String, String> param) {
        if (netGridPowerParamPresenter == null) {
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        netGridPowerParamPresenter.savePowerBattery(param);
    }

    @Override
    public void setListener() {
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            // The refresh spinner is stopped at once, because findPowerBatteryTaskStart shows its
            // own progress indicator for the request.
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });
        // Debouncing keeps a quick double tap on save from opening two confirmation dialogs.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> onBind1Click(v));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> onBind2Click(v));
    }

    public void onBind1Click(View v) {
        //返回
        mContext.finish();
    }

    public void onBind2Click(View v) {
        saveChangeData();
    }

    private void saveChangeData() {
        try {
            if (powerBattery == null) {
                ToastUtils.showShort(R.string.local_error_code12);
                return;
            }

            Map<String, String> param = new HashMap<>();
            String PowerAdjCoff1 = mViewBinding.layoutParam.etPowerAdjcoff1.getText().toString();
            String PowerAdjCoff2 = mViewBinding.layoutParam.etPowerAdjcoff2.getText().toString();
            // The field text is passed twice along with the loaded bounds. If the check reports
            // the value as illegal, the save stops here before anything is put in param.
            if (Utils.isIllegalParamWithRange(mContext, PowerAdjCoff1, mViewBinding.layoutParam.etPowerAdjcoff1.getText().toString(), powerBattery.getPowerAdjCoff1Min(), powerBattery.getPowerAdjCoff1Max())) {
                return;
            }

            if (Utils.isIllegalParamWithRange(mContext, PowerAdjCoff2, mViewBinding.layoutParam.etPowerAdjcoff2.getText().toString(), powerBattery.getPowerAdjCoff2Min(), powerBattery.getPowerAdjCoff2Max())) {
                return;
            }
            param.put("powerAdjCoff1", PowerAdjCoff1);
            param.put("powerAdjCoff2", PowerAdjCoff2);
            // Every save from this screen sends the constant flag "N" with the two coefficients.
            param.put("isWifiOrBluetooth", "N");

            // Nothing is sent yet: the request goes out only when the user confirms the dialog.
            showAskDialog(param);
        } catch (Exception e) {
            ToastUtils.showShort("GridParam error!");
        }
    }

    private void showAskDialog(Map<String, String> param) {
        // Touching outside the dialog does not close it, so the user has to choose. Cancel only
        // closes the dialog, and confirm passes the already-checked param to savaData.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt).setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .setPositiveButton(R.string.local_confirm, v -> {
                    savaData(param);
                }).show();
    }


    @Override
    public void findPowerBatteryTaskStart() {
        showProgress();
    }

    @Override
    public void findPowerBatteryTaskSuccess(ExpertBatteryResponse.PowerBattery data) {
        hideProgress();
        powerBattery = data;
        // When both actual values are empty, an initializing dialog appears, but the fields and
        // ranges are still filled in below.
        if (data.getPowerAdjCoff1Acturalvalue().isEmpty() && data.getPowerAdjCoff2Acturalvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        mViewBinding.layoutParam.etPowerAdjcoff1.setText(Utils.getValue(data.getPowerAdjCoff1Acturalvalue()));
        mViewBinding.layoutParam.etPowerAdjcoff2.setText(Utils.getValue(data.getPowerAdjCoff2Acturalvalue()));

        mViewBinding.layoutParam.tvPowerAdjcoff1Range.setText(Utils.getValueRange(data.getPowerAdjCoff1Min(), data.getPowerAdjCoff1Max()));
        mViewBinding.layoutParam.tvPowerAdjcoff2Range.setText(Utils.getValueRange(data.getPowerAdjCoff2Min(), data.getPowerAdjCoff2Max()));

        //当前时间
        String currentTime = Utils.getCurrentTime();
        // A null result means no time distance was available. In that case the group is left
        // enabled and the value comparison is skipped.
        long[] setTime = Utils.getDistanceTime(data.getCreateTime(), currentTime);

        if (setTime != null) {
            // The group is locked only when the first two parts are not positive and the third is
            // below 10. For example, [0,0,5] disables the group, shows a toast and returns before
            // the comparison, while [0,1,0] enables it.
            if (setTime[0] <= 0 && setTime[1] <= 0 && setTime[2] < 10) {
                ViewUtils.setLayoutAble(mViewBinding.layoutParam.llGridParamGroup, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
                return;
            } else {
                ViewUtils.setLayoutAble(mViewBinding.layoutParam.llGridParamGroup, true);
            }
            //数值对比
            ViewUtils.getValuewithCompare(mContext,
                    data.getPowerAdjCoff1Acturalvalue(),
                    mViewBinding.layoutParam.llPowerAdjcoff1,
                    data.getPowerAdjCoff1Task());
            // The second coefficient is compared the same way as the first, each against its own
            // row.
            ViewUtils.getValuewithCompare(mContext,
                    data.getPowerAdjCoff2Acturalvalue(),
                    mViewBinding.layoutParam.llPowerAdjcoff2,
                    data.getPowerAdjCoff2Task());
        } else {
            ViewUtils.setLayoutAble(mViewBinding.layoutParam.llGridParamGroup, true);
        }
    }

    @Override
    public void findPowerBatteryTaskFailed(String failedMsg) {
        hideProgress();
        // The server message is shown when there is one, otherwise a generic data error.
        if (failedMsg != null && !failedMsg.isEmpty()) {
            ToastUtils.showShort(failedMsg);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void savePowerBatteryStart() {
        showProgress();
    }

    @Override
    public void savePowerBatterySuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_data_set_successfully);
        // After a save the fields stay locked until a reload runs the time check again in
        // findPowerBatteryTaskSuccess.
        ViewUtils.setLayoutAble(mViewBinding.layoutParam.llGridParamGroup, false);
    }

    @Override
    public void savePowerBatteryFailed(String failedMsg) {
        hideProgress();
        if (failedMsg != null && !failedMsg.isEmpty()) {
            ToastUtils.showShort(failedMsg);
        } else {
            ToastUtils.showShort(R.string.local_failed);
        }
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before the base class tears the fragment down.
        ViewUtils.hiddenKeyBoard(getActivity());
        super.onDestroy();
    }
}
