/*
 * Loads a set of protection parameters through a presenter, fills a form with each parameter's
 * current value and its allowed range, and sends edited values back after validation and a
 * confirmation dialog. initView sets up the editors and calls readData. The presenter answers
 * through the NetGridProtectParamView callbacks, and findProtectionTaskSuccess stores the result
 * in protectionParam, whose min and max bounds saveChangeData later checks against. Saving runs
 * from the title-bar button through saveChangeData, showAskDialog and savaData to the presenter's
 * saveProtection, whose callbacks toggle progress and lock the form. Whether the form can be
 * edited is decided by a time check on each load and by a successful save.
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
 * Acts as the presenter's view: each load and save callback either shows progress or hides it, and
 * then updates the form or shows a toast.
 */
public class NetAcProtectParamFragment extends BaseFragment<FragmentGridProtectParamNetLibBinding> implements NetGridProtectParamView {
    /**
     * Created lazily by whichever of readData or savaData runs first and reused afterward, so
     * loads and saves share one presenter bound to this fragment.
     */
    private NetGridProtectParamPresenter netGridProtectParamPresenter;
    /**
     * Last loaded parameter set. It stays null until findProtectionTaskSuccess has run, and
     * saveChangeData refuses to save while it is null because every range bound used in validation
     * comes from it. A later load replaces it, so validation uses the bounds from the most recent
     * successful load.
     */
    private ExpertProtectionResponse.ProtectionParam protectionParam;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The shared title layout is reused: a back icon, the title, and the end text made visible
        // as a save button that setListener wires to onBind2Click.
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_protect_parameters);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        // Each editor gets a point count: one for the bus, grid and threshold voltages, two for
        // the ISO limit and the four frequency thresholds, and zero for the eight trip times
        // below. Editors, range labels and row layouts pair by field name, for example etBusVolt
        // with tvBusVoltRange and llBusVolt.
        mViewBinding.layoutProtect.etBusVolt.setPointNum(mContext,1);
        mViewBinding.layoutProtect.etISOLimit.setPointNum(mContext,2);
        mViewBinding.layoutProtect.etGridVolt10m.setPointNum(mContext,1);
        mViewBinding.layoutProtect.etVoltHigh.setPointNum(mContext,1);
        mViewBinding.layoutProtect.etVoltLow.setPointNum(mContext,1);
        mViewBinding.layoutProtect.etFreqHigh.setPointNum(mContext,2);
        mViewBinding.layoutProtect.etFreqLow.setPointNum(mContext,2);
        mViewBinding.layoutProtect.etVoltHigh2.setPointNum(mContext,1);
        mViewBinding.layoutProtect.etVoltLow2.setPointNum(mContext,1);
        mViewBinding.layoutProtect.etFreqHigh2.setPointNum(mContext,2);
        mViewBinding.layoutProtect.etFreqLow2.setPointNum(mContext,2);
        mViewBinding.layoutProtect.etGVHTripTime.setPointNum(mContext,0);
        mViewBinding.layoutProtect.etGVLTripTime.setPointNum(mContext,0);
        mViewBinding.layoutProtect.etGVHTripTime2.setPointNum(mContext,0);
        mViewBinding.layoutProtect.etGVLTripTime2.setPointNum(mContext,0);
        mViewBinding.layoutProtect.etGFHTripTime.setPointNum(mContext,0);
        mViewBinding.layoutProtect.etGFLTripTime.setPointNum(mContext,0);
        mViewBinding.layoutProtect.etGFHTripTime2.setPointNum(mContext,0);
        mViewBinding.layoutProtect.etGFLTripTime2.setPointNum(mContext,0);
        // Starts the first load as soon as the view is built. Until its success callback runs,
        // protectionParam stays null and pressing save only shows the local_error_code12 toast.
        readData();
    }

    @Override
    public void setListener() {
        // Pull-to-refresh reloads everything. The swipe indicator is cleared at once, any loading
        // indicator comes from showProgress in findProtectionTaskStart, and a fresh success
        // overwrites field values, ranges and protectionParam.
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });
        // Both title-bar taps go through single debouncing, so a quick second tap within the
        // debounce interval is dropped instead of opening a second confirmation dialog or
        // finishing twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }
    /**
     * Finishes the whole host activity rather than removing only this fragment.
     */
    public void onBind1Click(View view) {
        mContext.finish();
    }
    /**
     * Save only starts validation; nothing is sent until the user confirms in showAskDialog.
     */
    public void onBind2Click(View view) {
        saveChangeData();
    }
    /**
     * Fetch path. This method returns nothing, so the result comes back through
     * findProtectionTaskStart, findProtectionTaskSuccess or findProtectionTaskFailed.
     */
    private void readData() {
        if (netGridProtectParamPresenter == null) {
            netGridProtectParamPresenter = new NetGridProtectParamPresenter(this);
        }
        netGridProtectParamPresenter.findProtectionTask();
    }

    /**
     * Send path, reached only from the confirm button of showAskDialog. The map goes to the
     * presenter as saveChangeData built it, and the outcome comes back through
     * saveProtectionStart, saveProtectionSuccess or saveProtectionFailed.
     */
    private void savaData(Map<String, String> equipStrategicMap) {
        if (netGridProtectParamPresenter == null) {
            netGridProtectParamPresenter = new NetGridProtectParamPresenter(this);
        }
        netGridProtectParamPresenter.saveProtection(equipStrategicMap);
    }

    /**
     * Reads every editor, validates the values against the bounds from the last load, builds the
     * request map and asks for confirmation.
     */
    private void saveChangeData() {
        // With no loaded parameter set there are no bounds to check against, so saving is refused
        // with a toast instead of sending unchecked values.
        if (protectionParam == null) {
            ToastUtils.showShort(R.string.local_error_code12);
            return;
        }
        // Values are read as raw editor text and later sent unchanged as strings. Nothing here
        // trims or parses them, so the checks below are the only gate between typed text and the
        // request map.
        String busVolt = mViewBinding.layoutProtect.etBusVolt.getText().toString();
        String isoLimit = mViewBinding.layoutProtect.etISOLimit.getText().toString();
        String gridVolt10m = mViewBinding.layoutProtect.etGridVolt10m.getText().toString();
        String voltHigh = mViewBinding.layoutProtect.etVoltHigh.getText().toString();
        String voltLow = mViewBinding.layoutProtect.etVoltLow.getText().toString();
        String freqHigh = mViewBinding.layoutProtect.etFreqHigh.getText().toString();
        String freqLow = mViewBinding.layoutProtect.etFreqLow.getText().toString();
        String voltHigh2 = mViewBinding.layoutProtect.etVoltHigh2.getText().toString();
        String voltLow2 = mViewBinding.layoutProtect.etVoltLow2.getText().toString();
        String freqHigh2 = mViewBinding.layoutProtect.etFreqHigh2.getText().toString();
        String freqLow2 = mViewBinding.layoutProtect.etFreqLow2.getText().toString();
        String gvhTripTime = mViewBinding.layoutProtect.etGVHTripTime.getText().toString();
        String gvlTripTime = mViewBinding.layoutProtect.etGVLTripTime.getText().toString();
        String gvhTripTime2 = mViewBinding.layoutProtect.etGVHTripTime2.getText().toString();
        String gvlTripTime2 = mViewBinding.layoutProtect.etGVLTripTime2.getText().toString();
        String gfhTripTime = mViewBinding.layoutProtect.etGFHTripTime.getText().toString();
        String gflTripTime = mViewBinding.layoutProtect.etGFLTripTime.getText().toString();
        String gfhTripTime2 = mViewBinding.layoutProtect.etGFHTripTime2.getText().toString();
        String gflTripTime2 = mViewBinding.layoutProtect.etGFLTripTime2.getText().toString();

        // The checks form one short-circuited || chain, so they stop at the first failing check
        // and later fields are not examined. The order is: range checks on gridVolt10m and the
        // first voltage and frequency thresholds, then isRightValueByUser on the high/low voltage
        // pair and the high/low frequency pair, then range checks on bus voltage, ISO limit, the
        // second thresholds and all eight trip times. After those comes isRightValue on voltages
        // and frequencies, passed as high2, high, low, low2, and last is20Multiple on each trip
        // time. Reordering the chain changes which field is examined first.
        if (Utils.isIllegalParamWithRange(mContext, gridVolt10m, mViewBinding.layoutProtect.tvGridVolt10m.getText().toString(), protectionParam.getGridVolt10mHighMin(), protectionParam.getGridVolt10mHighMax())
                || Utils.isIllegalParamWithRange(mContext, voltHigh, mViewBinding.layoutProtect.tvVoltHigh.getText().toString(), protectionParam.getVoltHighMin(), protectionParam.getVoltHighMax())
                || Utils.isIllegalParamWithRange(mContext, voltLow, mViewBinding.layoutProtect.tvVoltLow.getText().toString(), protectionParam.getVoltLowMin(), protectionParam.getVoltLowMax())
                || Utils.isIllegalParamWithRange(mContext, freqHigh, mViewBinding.layoutProtect.tvFreqHigh.getText().toString(), protectionParam.getFreqHighMin(), protectionParam.getFreqHighMax())
                || Utils.isIllegalParamWithRange(mContext, freqLow, mViewBinding.layoutProtect.tvFreqLow.getText().toString(), protectionParam.getFreqLowMin(), protectionParam.getFreqLowMax())
                || !Utils.isRightValueByUser(mViewBinding.layoutProtect.tvVoltHigh, mViewBinding.layoutProtect.tvVoltLow, voltHigh, voltLow)
                || !Utils.isRightValueByUser(mViewBinding.layoutProtect.tvFreqHigh, mViewBinding.layoutProtect.tvFreqLow, freqHigh, freqLow)

                || Utils.isIllegalParamWithRange(mContext, busVolt, mViewBinding.layoutProtect.tvBusVolt.getText().toString(), protectionParam.getBusVoltHighMin(), protectionParam.getBusVoltHighMax())
                || Utils.isIllegalParamWithRange(mContext, isoLimit, mViewBinding.layoutProtect.tvISOLimit.getText().toString(), protectionParam.getISOLimitMin(), protectionParam.getISOLimitMax())
                || Utils.isIllegalParamWithRange(mContext, voltHigh2, mViewBinding.layoutProtect.tvVoltHigh2.getText().toString(), protectionParam.getVoltHigh2Min(), protectionParam.getVoltHigh2Max())
                || Utils.isIllegalParamWithRange(mContext, voltLow2, mViewBinding.layoutProtect.tvVoltLow2.getText().toString(), protectionParam.getVoltLow2Min(), protectionParam.getVoltLow2Max())
                || Utils.isIllegalParamWithRange(mContext, freqHigh2, mViewBinding.layoutProtect.tvFreqHigh2.getText().toString(), protectionParam.getFreqHigh2Min(), protectionParam.getFreqHigh2Max())
                || Utils.isIllegalParamWithRange(mContext, freqLow2, mViewBinding.layoutProtect.tvFreqLow2.getText().toString(), protectionParam.getFreqLow2Min(), protectionParam.getFreqLow2Max())

                || Utils.isIllegalParamWithRange(mContext, gvhTripTime, mViewBinding.layoutProtect.tvGVHTripTime.getText().toString(), protectionParam.getGridVoltHighTripTimeMin(), protectionParam.getGridVoltHighTripTimeMax())
                || Utils.isIllegalParamWithRange(mContext, gvlTripTime, mViewBinding.layoutProtect.tvGVLTripTime.getText().toString(), protectionParam.getGridVoltLowTripTimeMin(), protectionParam.getGridVoltLowTripTimeMax())
                || Utils.isIllegalParamWithRange(mContext, gvhTripTime2, mViewBinding.layoutProtect.tvGVHTripTime2.getText().toString(), protectionParam.getGridVoltHighTripTime2Min(), protectionParam.getGridVoltHighTripTime2Max())
                || Utils.isIllegalParamWithRange(mContext, gvlTripTime2, mViewBinding.layoutProtect.tvGVLTripTime2.getText().toString(), protectionParam.getGridVoltLowTripTime2Min(), protectionParam.getGridVoltLowTripTime2Max())
                || Utils.isIllegalParamWithRange(mContext, gfhTripTime, mViewBinding.layoutProtect.tvGFHTripTime.getText().toString(), protectionParam.getGridFreqHighTripTimeMin(), protectionParam.getGridFreqHighTripTimeMax())
                || Utils.isIllegalParamWithRange(mContext, gflTripTime, mViewBinding.layoutProtect.tvGFLTripTime.getText().toString(), protectionParam.getGridFreqLowTripTimeMin(), protectionParam.getGridFreqLowTripTimeMax())
                || Utils.isIllegalParamWithRange(mContext, gfhTripTime2, mViewBinding.layoutProtect.tvGFHTripTime2.getText().toString(), protectionParam.getGridFreqHighTripTime2Min(), protectionParam.getGridFreqHighTripTime2Max())
                || Utils.isIllegalParamWithRange(mContext, gflTripTime2, mViewBinding.layoutProtect.tvGFLTripTime2.getText().toString(), protectionParam.getGridFreqLowTripTime2Min(), protectionParam.getGridFreqLowTripTime2Max())
                || !Utils.isRightValue(mViewBinding.layoutProtect.tvVoltHigh2, mViewBinding.layoutProtect.tvVoltHigh, mViewBinding.layoutProtect.tvVoltLow, mViewBinding.layoutProtect.tvVoltLow2, voltHigh2, voltHigh, voltLow, voltLow2)
                || !Utils.isRightValue(mViewBinding.layoutProtect.tvFreqHigh2, mViewBinding.layoutProtect.tvFreqHigh, mViewBinding.layoutProtect.tvFreqLow, mViewBinding.layoutProtect.tvFreqLow2, freqHigh2, freqHigh, freqLow, freqLow2)
                || !Utils.is20Multiple(mContext, gvhTripTime, mViewBinding.layoutProtect.tvGVHTripTime)
                || !Utils.is20Multiple(mContext, gvlTripTime, mViewBinding.layoutProtect.tvGVLTripTime)
                || !Utils.is20Multiple(mContext, gvhTripTime2, mViewBinding.layoutProtect.tvGVHTripTime2)
                || !Utils.is20Multiple(mContext, gvlTripTime2, mViewBinding.layoutProtect.tvGVLTripTime2)

                || !Utils.is20Multiple(mContext, gfhTripTime, mViewBinding.layoutProtect.tvGFHTripTime)
                || !Utils.is20Multiple(mContext, gflTripTime, mViewBinding.layoutProtect.tvGFLTripTime)
                || !Utils.is20Multiple(mContext, gfhTripTime2, mViewBinding.layoutProtect.tvGFHTripTime2)
                || !Utils.is20Multiple(mContext, gflTripTime2, mViewBinding.layoutProtect.tvGFLTripTime2)) {
            // Any failing check ends the save here: this method shows no toast of its own, opens
            // no dialog, and leaves the editors holding what the user typed.
            return;
        }

        // The keys are the names sent through saveProtection, and each maps to editor text
        // validated above. A new field therefore needs an editor read, a check in the chain and an
        // entry here.
        Map<String, String> map = new HashMap<>();
        map.put("gridVolt10mHigh", gridVolt10m);
        map.put("voltHigh", voltHigh);
        map.put("voltLow", voltLow);
        map.put("freqHigh", freqHigh);
        map.put("freqLow", freqLow);

        map.put("busVoltHigh", busVolt);
        map.put("ISOLimit", isoLimit);
        map.put("voltHigh2", voltHigh2);
        map.put("voltLow2", voltLow2);
        map.put("freqHigh2", freqHigh2);
        map.put("freqLow2", freqLow2);
        map.put("gridVoltHighTripTime", gvhTripTime);
        map.put("gridVoltLowTripTime", gvlTripTime);
        map.put("gridVoltHighTripTime2", gvhTripTime2);
        map.put("gridVoltLowTripTime2", gvlTripTime2);
        map.put("gridFreqHighTripTime", gfhTripTime);
        map.put("gridFreqLowTripTime", gflTripTime);
        map.put("gridFreqHighTripTime2", gfhTripTime2);
        map.put("gridFreqLowTripTime2", gflTripTime2);
        // A fixed "N" is added to every request from this screen; it is the only entry not taken
        // from an editor.
        map.put("isWifiOrBluetooth", "N");
        // The map is complete before the dialog opens, so confirming sends exactly the values that
        // passed validation.
        showAskDialog(map);
    }

    /**
     * Confirmation step between validation and sending. Touching outside does not dismiss the
     * dialog and the cancel handler does nothing, so only the confirm button reaches savaData,
     * which receives the map captured when the dialog was built.
     */
    private void showAskDialog(Map<String, String> equipStrateMap) {
        new GoodAlertDialog(mContext)
                .builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {
                })
                .setPositiveButton(R.string.local_confirm, view -> savaData(equipStrateMap))
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Shows progress for a load; findProtectionTaskSuccess and findProtectionTaskFailed each hide
     * it.
     */
    @Override
    public void findProtectionTaskStart() {
        showProgress();
    }

    /**
     * Fills the form from a loaded parameter set, then decides whether it may be edited.
     */
    @Override
    public void findProtectionTaskSuccess(ExpertProtectionResponse.ProtectionParam protectionParam) {
        // Progress is hidden first, so it also disappears when the method returns early in the
        // locked branch.
        hideProgress();
        // Stored before the form is filled, so saveChangeData validates against these same bounds.
        this.protectionParam = protectionParam;
        // When both the bus-voltage and ISO-limit values are empty, the data is treated as still
        // initializing and a dialog is shown. The method does not stop, so the editors and range
        // labels below are still filled.
        if (protectionParam.getBusVoltHighActuralvalue().isEmpty()&&protectionParam.getISOLimitActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        // Editors receive the actual values; the Task values are used only by the comparisons
        // further down.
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

        // Range labels get the same min and max pairs that saveChangeData passes to
        // isIllegalParamWithRange, so the displayed range and the checked range stay in step.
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

        // getDistanceTime takes the set's createTime and the current time and returns an array
        // whose first three elements are read below, or null; null skips the lock test and enables
        // the form.
        long[] distanceTime = Utils.getDistanceTime(protectionParam.getCreateTime(), Utils.getCurrentTime());
        if (distanceTime != null) {
            // Locks the form when the first two elements are zero or less and the third is below
            // 10. Example: {0, 0, 9} locks; {0, 0, 10} and {0, 1, 0} both take the else branch and
            // unlock.
            if (distanceTime[0] <= 0 && distanceTime[1] <= 0 && distanceTime[2] < 10) {
                // While locked, the user cannot edit and sees local_expert_param_setting; the
                // return below skips every actual-versus-task comparison.
                ViewUtils.setLayoutAble(mViewBinding.layoutProtect.viewProtectParameters, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
                return;
            } else {
                // Unlocked: each row layout goes to getValuewithCompare with its actual value and
                // its task value, in the same field order as the editors.
                ViewUtils.setLayoutAble(mViewBinding.layoutProtect.viewProtectParameters, true);
                String busVoltHighActuralvalue = protectionParam.getBusVoltHighActuralvalue();
                String busVoltHighTask = protectionParam.getBusVoltHighTask();
                ViewUtils.getValuewithCompare(mContext, busVoltHighActuralvalue, mViewBinding.layoutProtect.llBusVolt, busVoltHighTask);
                String isoLimitActuralvalue = protectionParam.getISOLimitActuralvalue();
                String isoLimitTask = protectionParam.getISOLimitTask();
                ViewUtils.getValuewithCompare(mContext, isoLimitActuralvalue, mViewBinding.layoutProtect.llISOLimit, isoLimitTask);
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
                ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqLowTripTime2Acturalvalue(), mViewBinding.layoutProtect.llGFLTripTime2, protectionParam.getGridFreqLowTripTime2Task());
            }
        } else {
            // No time difference is available, so the form is enabled without running the
            // actual-versus-task comparisons.
            ViewUtils.setLayoutAble(mViewBinding.layoutProtect.viewProtectParameters, true);
        }
    }

    @Override
    public void findProtectionTaskFailed(String errorMsg) {
        hideProgress();
        // Prefers the presenter's message and falls back to local_data_error when it is null or
        // empty.
        if (errorMsg == null || errorMsg.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            ToastUtils.showShort(errorMsg);
        }
    }

    /**
     * Shows progress while a save runs; saveProtectionSuccess and saveProtectionFailed both hide
     * it.
     */
    @Override
    public void saveProtectionStart() {
        showProgress();
    }

    @Override
    public void saveProtectionSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_data_set_successfully);
        // After a successful save the form is disabled. Only a later load that takes the unlocked
        // branch enables it again, for example one started by pull-to-refresh.
        ViewUtils.setLayoutAble(mViewBinding.layoutProtect.viewProtectParameters, false);
    }

    @Override
    public void saveProtectionFailed(String errorMsg) {
        hideProgress();
        // Same fallback as a failed load, with local_wifi_ac_set_faild as the default text.
        if (errorMsg == null || errorMsg.isEmpty()) {
            ToastUtils.showShort(R.string.local_wifi_ac_set_faild);
        } else {
            ToastUtils.showShort(errorMsg);
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while the fragment is still attached, so getActivity
        // returns its host.
        ViewUtils.hiddenKeyBoard(getActivity());
        super.onDestroy();
    }
}
