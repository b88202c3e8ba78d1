/*
 * Screen that loads a set of protection parameters through NetGridProtectParamPresenter, lets the
 * user edit them, and sends the edits back through the same presenter. The presenter reports
 * progress through the NetGridProtectParamView callbacks: the find callbacks fill each edit field,
 * its range label and its compare row, and keep the response in protectionParam. Saving reads
 * every field and runs one chain of range, ordering and multiple-of checks against the limits in
 * protectionParam. Only if all pass does it build a string map and ask for confirmation before
 * calling the presenter. The shared protectionParam field means saving only works after at least
 * one successful load.
 */
package com.norverio.connection.net.fragment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentGridProtectParamNetLibBinding;
import com.norverio.connection.net.presenter.NetGridProtectParamPresenter;
import com.norverio.connection.net.response.ExpertProtectionResponse;
import com.norverio.connection.net.view.NetGridProtectParamView;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment bound to FragmentGridProtectParamNetLibBinding. It acts as the view side of the
 * presenter, so the presenter's start, success and failure calls for both the find and save tasks
 * land in the overrides below.
 */
public class NetStoreProtectParamFragment extends BaseFragment<FragmentGridProtectParamNetLibBinding> implements NetGridProtectParamView {

    /**
     * Last successful load result, null until findProtectionTaskSuccess first runs. saveChangeData
     * reads every Min and Max limit from it, and findProtectionTaskSuccess reads the actual, task
     * and range values from it.
     */
    private ExpertProtectionResponse.ProtectionParam protectionParam;
    /**
     * Created lazily by readData or savaData, whichever runs first. After that the same instance
     * serves both the find and the save tasks for the life of the fragment.
     */
    private NetGridProtectParamPresenter netGridProtectParamPresenter;

    /**
     * Sets up the title bar with a back icon and a visible save text, then gives each edit field a
     * setPointNum value. The voltage fields and bus voltage get 1, the ISO limit and all four
     * frequency fields get 2, and every trip time field gets 0. It ends by starting the first
     * load, so the fields are filled without user action.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_protect_parameters);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);

        mViewBinding.layoutProtect.etBusVolt.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etISOLimit.setPointNum(mContext, 2);

        mViewBinding.layoutProtect.etGridVolt10m.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etVoltHigh.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etVoltLow.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etFreqHigh.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etFreqLow.setPointNum(mContext, 2);

        mViewBinding.layoutProtect.etVoltHigh2.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etVoltLow2.setPointNum(mContext, 1);
        mViewBinding.layoutProtect.etFreqHigh2.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etFreqLow2.setPointNum(mContext, 2);
        mViewBinding.layoutProtect.etGVHTripTime.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGVLTripTime.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGVHTripTime2.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGVLTripTime2.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFHTripTime.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFLTripTime.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFHTripTime2.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFLTripTime2.setPointNum(mContext, 0);
        // Starts the first load once all fields are configured, so the values written by
        // findProtectionTaskSuccess land in fields whose setPointNum has already been applied.
        readData();
    }

    /**
     * Wires pull-to-refresh to a reload, and the back icon and save text to their handlers. Both
     * clicks go through ClickUtils.applySingleDebouncing, so a quick double tap does not run
     * finish or open two confirm dialogs.
     */
    @Override
    public void setListener() {
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            // The pull spinner is stopped at once. Feedback while loading comes from showProgress
            // in findProtectionTaskStart, if the presenter calls it.
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }

    /**
     * Back handler: closes the hosting activity rather than popping this fragment.
     */
    public void onBind1Click(View view) {
        mContext.finish();
    }

    /**
     * Save handler. All validation and the confirm dialog happen inside saveChangeData, so nothing
     * is sent straight from this click.
     */
    public void onBind2Click(View view) {
        saveChangeData();
    }

    /**
     * Requests the current parameters. The result arrives later through findProtectionTaskSuccess
     * or findProtectionTaskFailed.
     */
    private void readData() {
        if (netGridProtectParamPresenter == null) {
            netGridProtectParamPresenter = new NetGridProtectParamPresenter(this);
        }
        netGridProtectParamPresenter.findProtectionTask();
    }

    /**
     * Sends the validated map to the presenter. It is reached only from the confirm button in
     * showAskDialog, and it reuses or creates the same presenter instance as readData.
     */
    private void savaData(Map<String, String> map) {
        if (netGridProtectParamPresenter == null) {
            netGridProtectParamPresenter = new NetGridProtectParamPresenter(this);
        }
        netGridProtectParamPresenter.saveProtection(map);
    }

    /**
     * 判断是否合理并提交数据
     */
    private void saveChangeData() {
        // Without a loaded protectionParam there are no Min or Max limits to check against, so the
        // save stops here with an error toast and nothing is sent.
        if (this.protectionParam == null) {
            ToastUtils.showShort(R.string.local_error_code12);
            return;
        }

        // Each field's text is read once into a local string. The same strings are then checked
        // and put in the map unchanged, so the values sent are exactly what was typed, with no
        // trimming or parsing here.
        String etBusVolt = mViewBinding.layoutProtect.etBusVolt.getText().toString();

        String etISOLimit = mViewBinding.layoutProtect.etISOLimit.getText().toString();

        String etGridVolt = mViewBinding.layoutProtect.etGridVolt10m.getText().toString();
        String etVoltHigh = mViewBinding.layoutProtect.etVoltHigh.getText().toString();
        String etVoltLow = mViewBinding.layoutProtect.etVoltLow.getText().toString();
        String etFreqHigh = mViewBinding.layoutProtect.etFreqHigh.getText().toString();
        String etFreqLow = mViewBinding.layoutProtect.etFreqLow.getText().toString();
        String etVoltHigh2 = mViewBinding.layoutProtect.etVoltHigh2.getText().toString();
        String etVoltLow2 = mViewBinding.layoutProtect.etVoltLow2.getText().toString();
        String etFreqHigh2 = mViewBinding.layoutProtect.etFreqHigh2.getText().toString();
        String etFreqLow2 = mViewBinding.layoutProtect.etFreqLow2.getText().toString();
        String etGVHTripTime = mViewBinding.layoutProtect.etGVHTripTime.getText().toString();
        String etGVLTripTime = mViewBinding.layoutProtect.etGVLTripTime.getText().toString();
        String etGVHTripTime2 = mViewBinding.layoutProtect.etGVHTripTime2.getText().toString();
        String etGVLTripTime2 = mViewBinding.layoutProtect.etGVLTripTime2.getText().toString();
        String etGFHTripTime = mViewBinding.layoutProtect.etGFHTripTime.getText().toString();
        String etGFLTripTime = mViewBinding.layoutProtect.etGFLTripTime.getText().toString();
        String etGFHTripTime2 = mViewBinding.layoutProtect.etGFHTripTime2.getText().toString();
        String etGFLTripTime2 = mViewBinding.layoutProtect.etGFLTripTime2.getText().toString();

        // One short-circuit && chain. It runs the range checks for the first-level grid voltage,
        // voltage and frequency fields, then two high/low pair checks, then range checks for bus
        // voltage, ISO limit, the second-level limits and all eight trip times. After that come
        // two four-value checks, which pass each level-2 high, level-1 high, level-1 low and
        // level-2 low together, and finally eight is20Multiple checks on the trip times.
        // Evaluation stops at the first check that fails, so later checks do not run, and the map
        // is built only when every call returns the passing value. Each call also receives the
        // matching label text.
        if (!Utils.isIllegalParamWithRange(mContext, etGridVolt,
                        mViewBinding.layoutProtect.tvGridVolt10m.getText().toString(),
                        protectionParam.getGridVolt10mHighMin(), protectionParam.getGridVolt10mHighMax())
                && !Utils.isIllegalParamWithRange(mContext, etVoltHigh,
                mViewBinding.layoutProtect.tvVoltHigh.getText().toString(), protectionParam.getVoltHighMin(), protectionParam.getVoltHighMax())
                && !Utils.isIllegalParamWithRange(mContext, etVoltLow,
                mViewBinding.layoutProtect.tvVoltLow.getText().toString(), protectionParam.getVoltLowMin(), protectionParam.getVoltLowMax())
                && !Utils.isIllegalParamWithRange(mContext, etFreqHigh,
                mViewBinding.layoutProtect.tvFreqHigh.getText().toString(), protectionParam.getFreqHighMin(), protectionParam.getFreqHighMax())
                && !Utils.isIllegalParamWithRange(mContext, etFreqLow,
                mViewBinding.layoutProtect.tvFreqLow.getText().toString(), protectionParam.getFreqLowMin(), protectionParam.getFreqLowMax())
                && Utils.isRightValueByUser(mViewBinding.layoutProtect.tvVoltHigh,
                mViewBinding.layoutProtect.tvVoltLow, etVoltHigh, etVoltLow)
                && Utils.isRightValueByUser(mViewBinding.layoutProtect.tvFreqHigh,
                mViewBinding.layoutProtect.tvFreqLow, etFreqHigh, etFreqLow)
                && !Utils.isIllegalParamWithRange(mContext, etBusVolt,
                mViewBinding.layoutProtect.tvBusVolt.getText().toString(), protectionParam.getBusVoltHighMin(), protectionParam.getBusVoltHighMax())
                && !Utils.isIllegalParamWithRange(mContext, etISOLimit,
                mViewBinding.layoutProtect.tvISOLimit.getText().toString(), protectionParam.getISOLimitMin(), protectionParam.getISOLimitMax())
                && !Utils.isIllegalParamWithRange(mContext, etVoltHigh2,
                mViewBinding.layoutProtect.tvVoltHigh2.getText().toString(), protectionParam.getVoltHigh2Min(), protectionParam.getVoltHigh2Max())
                && !Utils.isIllegalParamWithRange(mContext, etVoltLow2,
                mViewBinding.layoutProtect.tvVoltLow2.getText().toString(), protectionParam.getVoltLow2Min(), protectionParam.getVoltLow2Max())
                && !Utils.isIllegalParamWithRange(mContext, etFreqHigh2,
                mViewBinding.layoutProtect.tvFreqHigh2.getText().toString(), protectionParam.getFreqHigh2Min(), protectionParam.getFreqHigh2Max())
                && !Utils.isIllegalParamWithRange(mContext, etFreqLow2,
                mViewBinding.layoutProtect.tvFreqLow2.getText().toString(), protectionParam.getFreqLow2Min(), protectionParam.getFreqLow2Max())
                && !Utils.isIllegalParamWithRange(mContext, etGVHTripTime,
                mViewBinding.layoutProtect.tvGVHTripTime.getText().toString(), protectionParam.getGridVoltHighTripTimeMin(), protectionParam.getGridVoltHighTripTimeMax())
                && !Utils.isIllegalParamWithRange(mContext, etGVLTripTime,
                mViewBinding.layoutProtect.tvGVLTripTime.getText().toString(), protectionParam.getGridVoltLowTripTimeMin(), protectionParam.getGridVoltLowTripTimeMax())
                && !Utils.isIllegalParamWithRange(mContext, etGVHTripTime2,
                mViewBinding.layoutProtect.tvGVHTripTime2.getText().toString(), protectionParam.getGridVoltHighTripTime2Min(), protectionParam.getGridVoltHighTripTime2Max())
                && !Utils.isIllegalParamWithRange(mContext, etGVLTripTime2,
                mViewBinding.layoutProtect.tvGVLTripTime2.getText().toString(), protectionParam.getGridVoltLowTripTime2Min(), protectionParam.getGridVoltLowTripTime2Max())
                && !Utils.isIllegalParamWithRange(mContext, etGFHTripTime,
                mViewBinding.layoutProtect.tvGFHTripTime.getText().toString(), protectionParam.getGridFreqHighTripTimeMin(), protectionParam.getGridFreqHighTripTimeMax())
                && !Utils.isIllegalParamWithRange(mContext, etGFLTripTime,
                mViewBinding.layoutProtect.tvGFLTripTime.getText().toString(), protectionParam.getGridFreqLowTripTimeMin(), protectionParam.getGridFreqLowTripTimeMax())
                && !Utils.isIllegalParamWithRange(mContext, etGFHTripTime2,
                mViewBinding.layoutProtect.tvGFHTripTime2.getText().toString(), protectionParam.getGridFreqHighTripTime2Min(), protectionParam.getGridFreqHighTripTime2Max())
                && !Utils.isIllegalParamWithRange(mContext, etGFLTripTime2,
                mViewBinding.layoutProtect.tvGFLTripTime2.getText().toString(), protectionParam.getGridFreqLowTripTime2Min(), protectionParam.getGridFreqLowTripTime2Max())
                && Utils.isRightValue(mViewBinding.layoutProtect.tvVoltHigh2, mViewBinding.layoutProtect.tvVoltHigh, mViewBinding.layoutProtect.tvVoltLow, mViewBinding.layoutProtect.tvVoltLow2, etVoltHigh2, etVoltHigh, etVoltLow, etVoltLow2)
                && Utils.isRightValue(mViewBinding.layoutProtect.tvFreqHigh2, mViewBinding.layoutProtect.tvFreqHigh, mViewBinding.layoutProtect.tvFreqLow, mViewBinding.layoutProtect.tvFreqLow2, etFreqHigh2, etFreqHigh, etFreqLow, etFreqLow2)
                && Utils.is20Multiple(mContext, etGVHTripTime, mViewBinding.layoutProtect.tvGVHTripTime)
                && Utils.is20Multiple(mContext, etGVLTripTime, mViewBinding.layoutProtect.tvGVLTripTime)
                && Utils.is20Multiple(mContext, etGVHTripTime2, mViewBinding.layoutProtect.tvGVHTripTime2)
                && Utils.is20Multiple(mContext, etGVLTripTime2, mViewBinding.layoutProtect.tvGVLTripTime2)
                && Utils.is20Multiple(mContext, etGFHTripTime, mViewBinding.layoutProtect.tvGFHTripTime)
                && Utils.is20Multiple(mContext, etGFLTripTime, mViewBinding.layoutProtect.tvGFLTripTime)
                && Utils.is20Multiple(mContext, etGFHTripTime2, mViewBinding.layoutProtect.tvGFHTripTime2)
                && Utils.is20Multiple(mContext, etGFLTripTime2, mViewBinding.layoutProtect.tvGFLTripTime2)
        ) {
            // Keys are the parameter names the presenter's save call receives. Adding a field
            // means adding its check to the chain above, its put here, and its fill and compare
            // lines in findProtectionTaskSuccess.
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("gridVolt10mHigh", etGridVolt);
            paramsMap.put("voltHigh", etVoltHigh);
            paramsMap.put("voltLow", etVoltLow);
            paramsMap.put("freqHigh", etFreqHigh);
            paramsMap.put("freqLow", etFreqLow);
            paramsMap.put("busVoltHigh", etBusVolt);
            paramsMap.put("ISOLimit", etISOLimit);
            paramsMap.put("voltHigh2", etVoltHigh2);
            paramsMap.put("voltLow2", etVoltLow2);
            paramsMap.put("freqHigh2", etFreqHigh2);
            paramsMap.put("freqLow2", etFreqLow2);
            paramsMap.put("gridVoltHighTripTime", etGVHTripTime);
            paramsMap.put("gridVoltLowTripTime", etGVLTripTime);
            paramsMap.put("gridVoltHighTripTime2", etGVHTripTime2);
            paramsMap.put("gridVoltLowTripTime2", etGVLTripTime2);
            paramsMap.put("gridFreqHighTripTime", etGFHTripTime);
            paramsMap.put("gridFreqLowTripTime", etGFLTripTime);
            paramsMap.put("gridFreqHighTripTime2", etGFHTripTime2);
            paramsMap.put("gridFreqLowTripTime2", etGFLTripTime2);
            // Constant flag sent with every save from this screen, whatever was entered in the
            // fields.
            paramsMap.put("isWifiOrBluetooth", "N");
            // Sending waits for the user's confirmation. The map is captured now, so text edited
            // while the dialog is open is not sent.
            showAskDialog(paramsMap);
        }
    }

    /**
     * 提交数据询问弹出
     */
    private void showAskDialog(Map<String, String> paramsMap) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {

                })
                .setPositiveButton(R.string.local_confirm, v -> {
                    savaData(paramsMap);
                }).show();
    }

    /**
     * Only delegates to the base class; no binding or presenter cleanup is done here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Presenter callback when the find task begins; paired with hideProgress in both the success
     * and failure callbacks.
     */
    @Override
    public void findProtectionTaskStart() {
        showProgress();
    }

    /**
     * Keeps the loaded parameters, then fills the screen in a fixed order. First the actual values
     * go into the edit fields, then the Min and Max limits go into the range labels. Next comes
     * the creation-time check, which enables or disables the parameter layout and may return
     * early. Last, for each parameter, the actual value and the last task value are passed to its
     * row. Both save validation and the rows depend on this stored instance.
     */
    @Override
    public void findProtectionTaskSuccess(ExpertProtectionResponse.ProtectionParam param) {
        hideProgress();
        this.protectionParam = param;

        // The initializing dialog appears only when both the bus voltage and ISO limit actual
        // values are empty strings. If only one is empty, no dialog is shown. Filling continues
        // either way, so the dialog does not block the rest of this method.
        if (protectionParam.getBusVoltHighActuralvalue().isEmpty()
                && protectionParam.getISOLimitActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }

        // Each Utils.setValue call pairs one edit field with its actual value from the response,
        // in the same order as the fields in saveChangeData.
        Utils.setValue(mViewBinding.layoutProtect.etBusVolt, protectionParam.getBusVoltHighActuralvalue());
        Utils.setValue(mViewBinding.layoutProtect.etISOLimit, protectionParam.getISOLimitActuralvalue());

        Utils.setValue(mViewBinding.layoutProtect.etGridVolt10m, protectionParam.getGridVolt10mHighActuralvalue());
        Utils.setValue(mViewBinding.layoutProtect.etVoltHigh, protectionParam.getVoltHighActuralvalue());
        Utils.setValue(mViewBinding.layoutProtect.etVoltLow, protectionParam.getVoltLowActuralvalue());
        Utils.setValue(mViewBinding.layoutProtect.etFreqHigh, protectionParam.getFreqHighActuralvalue());
        Utils.setValue(mViewBinding.layoutProtect.etFreqLow, protectionParam.getFreqLowActuralvalue());
        Utils.setValue(mViewBinding.layoutProtect.etVoltHigh2, protectionParam.getVoltHigh2Acturalvalue());
        Utils.setValue(mViewBinding.layoutProtect.etVoltLow2, protectionParam.getVoltLow2Acturalvalue());
        Utils.setValue(mViewBinding.layoutProtect.etFreqHigh2, protectionParam.getFreqHigh2Acturalvalue());
        Utils.setValue(mViewBinding.layoutProtect.etFreqLow2, protectionParam.getFreqLow2Acturalvalue());
        Utils.setValue(mViewBinding.layoutProtect.etGVHTripTime, protectionParam.getGridVoltHighTripTimeActuralvalue());
        Utils.setValue(mViewBinding.layoutProtect.etGVLTripTime, protectionParam.getGridVoltLowTripTimeActuralvalue());
        Utils.setValue(mViewBinding.layoutProtect.etGVHTripTime2, protectionParam.getGridVoltHighTripTime2Acturalvalue());
        Utils.setValue(mViewBinding.layoutProtect.etGVLTripTime2, protectionParam.getGridVoltLowTripTime2Acturalvalue());
        Utils.setValue(mViewBinding.layoutProtect.etGFHTripTime, protectionParam.getGridFreqHighTripTimeActuralvalue());
        Utils.setValue(mViewBinding.layoutProtect.etGFLTripTime, protectionParam.getGridFreqLowTripTimeActuralvalue());
        Utils.setValue(mViewBinding.layoutProtect.etGFHTripTime2, protectionParam.getGridFreqHighTripTime2Acturalvalue());
        Utils.setValue(mViewBinding.layoutProtect.etGFLTripTime2, protectionParam.getGridFreqLowTripTime2Acturalvalue());


        // Range labels get the same Min and Max pairs that saveChangeData later passes to
        // isIllegalParamWithRange, so the limits shown match the limits checked.
        Utils.setValueRange(mViewBinding.layoutProtect.tvBusVoltRange, protectionParam.getBusVoltHighMin(), protectionParam.getBusVoltHighMax());
        Utils.setValueRange(mViewBinding.layoutProtect.tvISOLimitRange, protectionParam.getISOLimitMin(), protectionParam.getISOLimitMax());

        Utils.setValueRange(mViewBinding.layoutProtect.tvGridVolt10mRange, protectionParam.getGridVolt10mHighMin(), protectionParam.getGridVolt10mHighMax());
        Utils.setValueRange(mViewBinding.layoutProtect.tvVoltHighRange, protectionParam.getVoltHighMin(), protectionParam.getVoltHighMax());
        Utils.setValueRange(mViewBinding.layoutProtect.tvVoltLowRange, protectionParam.getVoltLowMin(), protectionParam.getVoltLowMax());
        Utils.setValueRange(mViewBinding.layoutProtect.tvFreqHighRange, protectionParam.getFreqHighMin(), protectionParam.getFreqHighMax());
        Utils.setValueRange(mViewBinding.layoutProtect.tvFreqLowRange, protectionParam.getFreqLowMin(), protectionParam.getFreqLowMax());
        Utils.setValueRange(mViewBinding.layoutProtect.tvVoltHigh2Range, protectionParam.getVoltHigh2Min(), protectionParam.getVoltHigh2Max());
        Utils.setValueRange(mViewBinding.layoutProtect.tvVoltLow2Range, protectionParam.getVoltLow2Min(), protectionParam.getVoltLow2Max());
        Utils.setValueRange(mViewBinding.layoutProtect.tvFreqHigh2Range, protectionParam.getFreqHigh2Min(), protectionParam.getFreqHigh2Max());
        Utils.setValueRange(mViewBinding.layoutProtect.tvFreqLow2Range, protectionParam.getFreqLow2Min(), protectionParam.getFreqLow2Max());
        Utils.setValueRange(mViewBinding.layoutProtect.tvGVHTripTimeRange, protectionParam.getGridVoltHighTripTimeMin(), protectionParam.getGridVoltHighTripTimeMax());
        Utils.setValueRange(mViewBinding.layoutProtect.tvGVLTripTimeRange, protectionParam.getGridVoltLowTripTimeMin(), protectionParam.getGridVoltLowTripTimeMax());
        Utils.setValueRange(mViewBinding.layoutProtect.tvGVHTripTime2Range, protectionParam.getGridVoltHighTripTime2Min(), protectionParam.getGridVoltHighTripTime2Max());
        Utils.setValueRange(mViewBinding.layoutProtect.tvGVLTripTime2Range, protectionParam.getGridVoltLowTripTime2Min(), protectionParam.getGridVoltLowTripTime2Max());
        Utils.setValueRange(mViewBinding.layoutProtect.tvGFHTripTimeRange, protectionParam.getGridFreqHighTripTimeMin(), protectionParam.getGridFreqHighTripTimeMax());
        Utils.setValueRange(mViewBinding.layoutProtect.tvGFLTripTimeRange, protectionParam.getGridFreqLowTripTimeMin(), protectionParam.getGridFreqLowTripTimeMax());
        Utils.setValueRange(mViewBinding.layoutProtect.tvGFHTripTime2Range, protectionParam.getGridFreqHighTripTime2Min(), protectionParam.getGridFreqHighTripTime2Max());
        Utils.setValueRange(mViewBinding.layoutProtect.tvGFLTripTime2Range, protectionParam.getGridFreqLowTripTime2Min(), protectionParam.getGridFreqLowTripTime2Max());

        //判断当前时间是否在设置参数的10秒内
        long[] differTimes = Utils.getDistanceTime(protectionParam.getCreateTime(), Utils.getCurrentTime());
        // A null result re-enables the layout and returns, so in that case the compare rows below
        // are not updated.
        if (differTimes != null) {
            // Elements 0 and 1 must both be zero or negative and element 2 below 10. For example,
            // {0, 0, 7} disables the layout, shows the setting toast and returns before the
            // compare rows. {0, 0, 10} or {0, 1, 3} fall to the else branch, which enables the
            // layout and goes on to the compare rows.
            if (differTimes[0] <= 0 && differTimes[1] <= 0 && differTimes[2] < 10) {
                ViewUtils.setLayoutAble(mViewBinding.layoutProtect.viewProtectParameters, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
                return;
            } else {
                // This is also the path that turns the layout back on after saveProtectionSuccess
                // disabled it, once a later load falls outside the window.
                ViewUtils.setLayoutAble(mViewBinding.layoutProtect.viewProtectParameters, true);
            }
        } else {
            ViewUtils.setLayoutAble(mViewBinding.layoutProtect.viewProtectParameters, true);
            return;
        }

        //当前已下发的数据
        String etBusVolt = protectionParam.getBusVoltHighActuralvalue();
        String etBusVoltLastTask = protectionParam.getBusVoltHighTask();
        // Each call gets the actual value, the row layout for that parameter and the value from
        // the last task, in that order. The bus voltage and ISO limit calls use locals, and the
        // rest pass the getters inline, but all use the same pattern.
        ViewUtils.getValuewithCompare(mContext, etBusVolt, mViewBinding.layoutProtect.llBusVolt, etBusVoltLastTask);

        String etISOLimit = protectionParam.getISOLimitActuralvalue();
        String etISOLimitLastTask = protectionParam.getISOLimitTask();
        ViewUtils.getValuewithCompare(mContext, etISOLimit, mViewBinding.layoutProtect.llISOLimit, etISOLimitLastTask);

        ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVolt10mHighActuralvalue(), mViewBinding.layoutProtect.llGridVolt10m, protectionParam.getGridVolt10mHighTask());
        ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltHighActuralvalue(), mViewBinding.layoutProtect.llVoltHigh, protectionParam.getVoltHighTask());
        ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltLowActuralvalue(), mViewBinding.layoutProtect.llVoltLow, protectionParam.getVoltLowTask());
        ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqHighActuralvalue(), mViewBinding.layoutProtect.llFreqHigh, protectionParam.getFreqHighTask());
        ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqLowActuralvalue(), mViewBinding.layoutProtect.llFreqLow, protectionParam.getFreqLowTask());
        ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltHigh2Acturalvalue(), mViewBinding.layoutProtect.llVoltHigh2, protectionParam.getVoltHigh2Task());
        ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltLow2Acturalvalue(), mViewBinding.layoutProtect.llVoltLow2, protectionParam.getVoltLow2Task());
        ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqHigh2Acturalvalue(), mViewBinding.layoutProtect.llFreqHigh2, protectionParam.getFreqHigh2Task());
        ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqLow2Acturalvalue(), mViewBinding.layoutProtect.llFreqLow2, protectionParam.getFreqLow2Task());
        ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltHighTripTimeActuralvalue(), mViewBinding.layoutProtect.llGVHTripTime, protectionParam.getGridVoltHighTripTimeTask());
        ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltLowTripTimeActuralvalue(), mViewBinding.layoutProtect.llGVLTripTime, protectionParam.getGridVoltLowTripTimeTask());
        ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltHighTripTime2Acturalvalue(), mViewBinding.layoutProtect.llGVHTripTime2, protectionParam.getGridVoltHighTripTime2Task());
        ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltLowTripTime2Acturalvalue(), mViewBinding.layoutProtect.llGVLTripTime2, protectionParam.getGridVoltLowTripTime2Task());
        ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqHighTripTimeActuralvalue(), mViewBinding.layoutProtect.llGFHTripTime, protectionParam.getGridFreqHighTripTimeTask());
        ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqLowTripTimeActuralvalue(), mViewBinding.layoutProtect.llGFLTripTime, protectionParam.getGridFreqLowTripTimeTask());
        ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqHighTripTime2Acturalvalue(), mViewBinding.layoutProtect.llGFHTripTime2, protectionParam.getGridFreqHighTripTime2Task());
        // Last of the compare calls. These rows are reached only when the creation-time check
        // found a result outside the 10 window.
        ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqLowTripTime2Acturalvalue(), mViewBinding.layoutProtect.llGFLTripTime2, protectionParam.getGridFreqLowTripTime2Task());

    }

    /**
     * Stops the progress indicator and shows the presenter's message if it is non-null and
     * non-empty, or else a generic data error string. protectionParam keeps any earlier value, so
     * a failed reload does not block saving with older limits.
     */
    @Override
    public void findProtectionTaskFailed(String msg) {
        hideProgress();
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * Presenter callback when the save task begins; paired with hideProgress in both save result
     * callbacks.
     */
    @Override
    public void saveProtectionStart() {
        showProgress();
    }

    /**
     * After a successful save the parameter layout is disabled. Nothing here reloads, so it stays
     * disabled until a later findProtectionTaskSuccess enables it again.
     */
    @Override
    public void saveProtectionSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_data_set_successfully);
        ViewUtils.setLayoutAble(mViewBinding.layoutProtect.viewProtectParameters, false);
    }

    /**
     * Same message rule as the find failure, with a save-specific fallback string. The layout is
     * left enabled, so the user can edit and try again.
     */
    @Override
    public void saveProtectionFailed(String msg) {
        hideProgress();
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_wifi_ac_set_faild);
        }
    }

    /**
     * Hides the soft keyboard using the hosting activity before the base class tears the fragment
     * down.
     */
    @Override
    public void onDestroy() {
        ViewUtils.hiddenKeyBoard(getActivity());
        super.onDestroy();
    }

}
