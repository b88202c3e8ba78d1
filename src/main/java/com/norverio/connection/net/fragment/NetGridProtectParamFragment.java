/*
 * Loads a set of grid protection parameters through a presenter, shows each current value with its
 * allowed range, checks the user's edits and sends them back. initView sets up the title bar and
 * the input fields, then starts a load. The presenter reports back through the find callbacks, and
 * a successful load stores protectionParam and fills every field. Save reads every field, runs a
 * fixed chain of checks against the stored limits, and builds a map of key to text. After the user
 * confirms in a dialog, the map goes to the presenter's save call, which reports back through the
 * save callbacks. Both the load and the save use the same presenter, which is created on first
 * use.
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
 * Screen for the protection parameters; it is the view that NetGridProtectParamPresenter calls
 * back for both the load and the save.
 */
public class NetGridProtectParamFragment extends BaseFragment<FragmentGridProtectParamNetLibBinding> implements NetGridProtectParamView {
    /**
     * Created on first use by readData or savaData, whichever runs first; after that both methods
     * share this instance.
     */
    private NetGridProtectParamPresenter netGridProtectParamPresenter;
    /**
     * Last successful load result. It stays null until findProtectionTaskSuccess runs, and
     * saveChangeData refuses to save while it is null because every min/max limit in the checks
     * comes from it.
     */
    private ExpertProtectionResponse.ProtectionParam protectionParam;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title bar's end text becomes a Save action; it is made visible here and wired to
        // onBind2Click in setListener.
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_protect_parameters);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        // The second argument of setPointNum is 1 for the voltage fields, 2 for ISO and the
        // frequency fields, and 0 for the eight trip-time fields. The trip-time fields are the
        // ones later passed to Utils.is20Multiple.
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

        // Trip-time fields: each uses 0 here, unlike the voltage and frequency fields above.
        mViewBinding.layoutProtect.etGVHTripTime.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGVLTripTime.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGVHTripTime2.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGVLTripTime2.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFHTripTime.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFLTripTime.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFHTripTime2.setPointNum(mContext, 0);
        mViewBinding.layoutProtect.etGFLTripTime2.setPointNum(mContext, 0);

        // The load starts only after every field is configured, so the values written in
        // findProtectionTaskSuccess go into fields that are already set up.
        readData();
    }

    @Override
    public void setListener() {
        // Pull-to-refresh stops its own spinner at once and reloads; while the request runs, the
        // progress shown by findProtectionTaskStart covers the wait.
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });

        // Single debouncing drops repeated taps that arrive close together, so the back and save
        // actions do not fire twice from one quick double tap.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        // 保存
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }

    // 返回
    public void onBind1Click(View v){
        // Finishes the whole host activity rather than only leaving this fragment.
        mContext.finish();
    }
    // 保存
    public void onBind2Click(View v){
        // Save only triggers the checks; nothing reaches the presenter until the checks pass and
        // the user confirms the dialog.
        saveChangeData();
    }

    private void readData() {
        // The presenter is created here on first use, so readData can be called again on refresh
        // without creating a new presenter each time.
        if(netGridProtectParamPresenter == null) {
            netGridProtectParamPresenter = new NetGridProtectParamPresenter(this);
        }
        // Results arrive through findProtectionTaskStart, findProtectionTaskSuccess and
        // findProtectionTaskFailed, not through a return value.
        netGridProtectParamPresenter.findProtectionTask();
    }

    /**
     * The map reaches this method only from the confirm button in showAskDialog, after every check
     * in saveChangeData has passed.
     */
    private void savaData(Map<String, String> map) {
        if(netGridProtectParamPresenter == null) {
            netGridProtectParamPresenter = new NetGridProtectParamPresenter(this);
        }
        // Results arrive through saveProtectionStart, saveProtectionSuccess and
        // saveProtectionFailed.
        netGridProtectParamPresenter.saveProtection(map);
    }

    private void saveChangeData() {
        // Without a loaded protectionParam there are no limits to check against, so the method
        // shows an error toast and stops before reading any field.
        if(protectionParam == null) {
            ToastUtils.showShort(R.string.local_error_code12);
            return;
        }
        //获取设置参数
        String busVolt = mViewBinding.layoutProtect.etBusVolt.getText().toString();            //母线最高电压
        // Every field is read as raw text, and the same strings are used both for the checks and
        // as the values put in the map. No trimming or number conversion happens in this method.
        String ISOLimit = mViewBinding.layoutProtect.etISOLimit.getText().toString();           //ISO阻抗限制

        // The first block of checks starts with this value, which is tested before the other grid
        // values.
        String setGridVolt10m = mViewBinding.layoutProtect.etGridVolt10m.getText().toString(); //电网10min过压
        String setVoltHigh = mViewBinding.layoutProtect.etVoltHigh.getText().toString();     //电网过压保护
        String setVoltLow = mViewBinding.layoutProtect.etVoltLow.getText().toString();       //电网欠压保护
        String setFreqHigh = mViewBinding.layoutProtect.etFreqHigh.getText().toString();     //电网过频保护
        String setFreqLow = mViewBinding.layoutProtect.etFreqLow.getText().toString();       //电网欠频保护
        String setVoltHigh2 = mViewBinding.layoutProtect.etVoltHigh2.getText().toString();     //电网高压动态保护
        String setVoltLow2 = mViewBinding.layoutProtect.etVoltLow2.getText().toString();       //电网低压动态保护
        String setFreqHigh2 = mViewBinding.layoutProtect.etFreqHigh2.getText().toString();     //电网高频动态保护
        String setFreqLow2 = mViewBinding.layoutProtect.etFreqLow2.getText().toString();       //电网低频动态保护

        // The eight trip-time strings from here down get a range check and later an is20Multiple
        // check.
        String gridVoltHighTripTime = mViewBinding.layoutProtect.etGVHTripTime.getText().toString();  //电网过压脱网时间
        String gridVoltLowTripTime = mViewBinding.layoutProtect.etGVLTripTime.getText().toString();  //电网欠压脱网时间
        String gridVoltHighTripTime2 = mViewBinding.layoutProtect.etGVHTripTime2.getText().toString();  //电网高压动态脱网时间
        String gridVoltLowTripTime2 = mViewBinding.layoutProtect.etGVLTripTime2.getText().toString();  //电网低压动态脱网时间
        String gridFreqHighTripTime = mViewBinding.layoutProtect.etGFHTripTime.getText().toString();  //电网过频脱网时间
        String gridFreqLowTripTime = mViewBinding.layoutProtect.etGFLTripTime.getText().toString();  //电网欠频脱网时间
        String gridFreqHighTripTime2 = mViewBinding.layoutProtect.etGFHTripTime2.getText().toString();  //电网高频动态脱网时间
        // The chain below runs its checks in a fixed order and stops at the first one that flags.
        // Each flagged branch body is empty, so a bad value simply ends the method without saving.
        // The order is: range checks on the five main grid values; the two user-value high/low
        // checks; range checks on bus voltage, ISO, the four dynamic limits and the eight trip
        // times; the two four-value checks; then the eight is20Multiple checks. For example, if
        // the main high-voltage value fails its range, the later trip-time checks never run.
        String gridFreqLowTripTime2 = mViewBinding.layoutProtect.etGFLTripTime2.getText().toString();  //电网低频动态脱网时间
        //检查正确性
        if (Utils.isIllegalParamWithRange(mContext,
                setGridVolt10m,
                mViewBinding.layoutProtect.tvGridVolt10m.getText().toString(),
                protectionParam.getGridVolt10mHighMin(),
                protectionParam.getGridVolt10mHighMax())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                setVoltHigh,
                mViewBinding.layoutProtect.tvVoltHigh.getText().toString(),
                protectionParam.getVoltHighMin(),
                protectionParam.getVoltHighMax())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                setVoltLow,
                mViewBinding.layoutProtect.tvVoltLow.getText().toString(),
                protectionParam.getVoltLowMin(),
                protectionParam.getVoltLowMax())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                setFreqHigh,
                mViewBinding.layoutProtect.tvFreqHigh.getText().toString(),
                protectionParam.getFreqHighMin(),
                protectionParam.getFreqHighMax())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                setFreqLow,
                mViewBinding.layoutProtect.tvFreqLow.getText().toString(),
                protectionParam.getFreqLowMin(),
                protectionParam.getFreqLowMax())) {

        }else if (!Utils.isRightValueByUser(
                mViewBinding.layoutProtect.tvVoltHigh,
                mViewBinding.layoutProtect.tvVoltLow,
                setVoltHigh, setVoltLow)) {

        }else if (!Utils.isRightValueByUser(
                mViewBinding.layoutProtect.tvFreqHigh,
                mViewBinding.layoutProtect.tvFreqLow,
                setFreqHigh, setFreqLow)) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                busVolt,
                mViewBinding.layoutProtect.tvBusVolt.getText().toString(),
                protectionParam.getBusVoltHighMin(),
                protectionParam.getBusVoltHighMax())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                ISOLimit,
                mViewBinding.layoutProtect.tvISOLimit.getText().toString(),
                protectionParam.getISOLimitMin(),
                protectionParam.getISOLimitMax())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                setVoltHigh2,
                mViewBinding.layoutProtect.tvVoltHigh2.getText().toString(),
                protectionParam.getVoltHigh2Min(),
                protectionParam.getVoltHigh2Max())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                setVoltLow2,
                mViewBinding.layoutProtect.tvVoltLow2.getText().toString(),
                protectionParam.getVoltLow2Min(),
                protectionParam.getVoltLow2Max())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                setFreqHigh2,
                mViewBinding.layoutProtect.tvFreqHigh2.getText().toString(),
                protectionParam.getFreqHigh2Min(),
                protectionParam.getFreqHigh2Max())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                setFreqLow2,
                mViewBinding.layoutProtect.tvFreqLow2.getText().toString(),
                protectionParam.getFreqLow2Min(),
                protectionParam.getFreqLow2Max())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                gridVoltHighTripTime,
                mViewBinding.layoutProtect.tvGVHTripTime.getText().toString(),
                protectionParam.getGridVoltHighTripTimeMin(),
                protectionParam.getGridVoltHighTripTimeMax())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                gridVoltLowTripTime,
                mViewBinding.layoutProtect.tvGVLTripTime.getText().toString(),
                protectionParam.getGridVoltLowTripTimeMin(),
                protectionParam.getGridVoltLowTripTimeMax())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                gridVoltHighTripTime2,
                mViewBinding.layoutProtect.tvGVHTripTime2.getText().toString(),
                protectionParam.getGridVoltHighTripTime2Min(),
                protectionParam.getGridVoltHighTripTime2Max())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                gridVoltLowTripTime2,
                mViewBinding.layoutProtect.tvGVLTripTime2.getText().toString(),
                protectionParam.getGridVoltLowTripTime2Min(),
                protectionParam.getGridVoltLowTripTime2Max())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                gridFreqHighTripTime,
                mViewBinding.layoutProtect.tvGFHTripTime.getText().toString(),
                protectionParam.getGridFreqHighTripTimeMin(),
                protectionParam.getGridFreqHighTripTimeMax())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                gridFreqLowTripTime,
                mViewBinding.layoutProtect.tvGFLTripTime.getText().toString(),
                protectionParam.getGridFreqLowTripTimeMin(),
                protectionParam.getGridFreqLowTripTimeMax())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                gridFreqHighTripTime2,
                mViewBinding.layoutProtect.tvGFHTripTime2.getText().toString(),
                protectionParam.getGridFreqHighTripTime2Min(),
                protectionParam.getGridFreqHighTripTime2Max())) {

        }else if (Utils.isIllegalParamWithRange(mContext,
                gridFreqLowTripTime2,
                mViewBinding.layoutProtect.tvGFLTripTime2.getText().toString(),
                protectionParam.getGridFreqLowTripTime2Min(),
                protectionParam.getGridFreqLowTripTime2Max())) {

        }else if (!Utils.isRightValue(
                mViewBinding.layoutProtect.tvVoltHigh2,
                mViewBinding.layoutProtect.tvVoltHigh,
                mViewBinding.layoutProtect.tvVoltLow,
                mViewBinding.layoutProtect.tvVoltLow2,
                setVoltHigh2, setVoltHigh, setVoltLow, setVoltLow2)) {

        }else if (!Utils.isRightValue(
                mViewBinding.layoutProtect.tvFreqHigh2,
                mViewBinding.layoutProtect.tvFreqHigh,
                mViewBinding.layoutProtect.tvFreqLow,
                mViewBinding.layoutProtect.tvFreqLow2,
                setFreqHigh2, setFreqHigh, setFreqLow, setFreqLow2)) {

        }else if (!Utils.is20Multiple(mContext,
                gridVoltHighTripTime,
                mViewBinding.layoutProtect.tvGVHTripTime)) {

        }else if (!Utils.is20Multiple(mContext,
                gridVoltLowTripTime,
                mViewBinding.layoutProtect.tvGVLTripTime)) {

        }else if (!Utils.is20Multiple(mContext,
                gridVoltHighTripTime2,
                mViewBinding.layoutProtect.tvGVHTripTime2)) {

        }else if (!Utils.is20Multiple(mContext,
                gridVoltLowTripTime2,
                mViewBinding.layoutProtect.tvGVLTripTime2)) {

        }else if (!Utils.is20Multiple(mContext,
                gridFreqHighTripTime,
                mViewBinding.layoutProtect.tvGFHTripTime)) {

        }else if (!Utils.is20Multiple(mContext,
                gridFreqLowTripTime,
                mViewBinding.layoutProtect.tvGFLTripTime)) {

        }else if (!Utils.is20Multiple(mContext,
                gridFreqHighTripTime2,
                mViewBinding.layoutProtect.tvGFHTripTime2)) {

        }else if (!Utils.is20Multiple(mContext,
                gridFreqLowTripTime2,
                mViewBinding.layoutProtect.tvGFLTripTime2)) {

        }else {
            // The map is reached only when no check above flags. A HashMap keeps no order, so the
            // order of the put calls does not matter to the request.
            Map<String, String> map = new HashMap<>();
            // Each key pairs with the getter family used for that value's limits. Here
            // gridVolt10mHigh matches getGridVolt10mHighMin and getGridVolt10mHighMax.
            map.put("gridVolt10mHigh", setGridVolt10m);
            map.put("voltHigh", setVoltHigh);
            map.put("voltLow", setVoltLow);
            map.put("freqHigh", setFreqHigh);
            map.put("freqLow", setFreqLow);

            // The bus voltage is stored under busVoltHigh, the same base name as its limit getters
            // getBusVoltHighMin and getBusVoltHighMax.
            map.put("busVoltHigh", busVolt);
            map.put("ISOLimit", ISOLimit);
            map.put("voltHigh2", setVoltHigh2);
            map.put("voltLow2", setVoltLow2);
            map.put("freqHigh2", setFreqHigh2);
            map.put("freqLow2", setFreqLow2);

            // The eight trip-time keys reuse the getter base names, for example
            // gridVoltHighTripTime for getGridVoltHighTripTimeMin.
            map.put("gridVoltHighTripTime", gridVoltHighTripTime);
            map.put("gridVoltLowTripTime", gridVoltLowTripTime);
            map.put("gridVoltHighTripTime2", gridVoltHighTripTime2);
            map.put("gridVoltLowTripTime2", gridVoltLowTripTime2);
            map.put("gridFreqHighTripTime", gridFreqHighTripTime);
            map.put("gridFreqLowTripTime", gridFreqLowTripTime);
            map.put("gridFreqHighTripTime2", gridFreqHighTripTime2);
            map.put("gridFreqLowTripTime2", gridFreqLowTripTime2);
            // This fixed flag is added after the field values and is sent with every save from
            // this screen.
            map.put("isWifiOrBluetooth", "N");
            // The save waits for the user's choice in the dialog. Cancel leaves the map unused,
            // and nothing is sent.
            showAskDialog(map);
        }
    }

    private void showAskDialog(Map<String, String> map) {
        // Touching outside cannot dismiss this dialog, so the user has to choose a button. Cancel
        // does nothing, and Confirm passes the map captured when Save was pressed to savaData.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {})
                .setPositiveButton(R.string.local_confirm, v -> savaData(map))
                .show();
    }

    @Override
    public void onDestroyView() {
        // Only hands off to the base class; the keyboard is hidden later, in onDestroy.
        super.onDestroyView();
    }

    @Override
    public void findProtectionTaskStart() {
        // Paired with hideProgress in the success and failed callbacks, so the progress stays up
        // for the whole request.
        showProgress();
    }

    @Override
    public void findProtectionTaskSuccess(ExpertProtectionResponse.ProtectionParam protectionParam) {
        hideProgress();
        // Later saves validate against this object, so a refresh also replaces the limits used by
        // saveChangeData.
        this.protectionParam = protectionParam;
        // The dialog appears only when both the bus voltage and ISO actual values are empty
        // strings. The method does not return here, so all fields are still filled and the time
        // check below still runs.
        if (protectionParam.getBusVoltHighActuralvalue().isEmpty() && protectionParam.getISOLimitActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        // Each edit field gets the actual value from the load result, the same value that is later
        // paired with its task value in the compare section.
        Utils.setValue(mViewBinding.layoutProtect.etBusVolt, protectionParam.getBusVoltHighActuralvalue());            //母线最高电压
        Utils.setValue(mViewBinding.layoutProtect.etISOLimit, protectionParam.getISOLimitActuralvalue());              //ISO阻抗限制

        Utils.setValue(mViewBinding.layoutProtect.etGridVolt10m, protectionParam.getGridVolt10mHighActuralvalue()); //电网10min过压
        Utils.setValue(mViewBinding.layoutProtect.etVoltHigh, protectionParam.getVoltHighActuralvalue());         //电网过压保护
        Utils.setValue(mViewBinding.layoutProtect.etVoltLow, protectionParam.getVoltLowActuralvalue());          //电网欠压保护
        Utils.setValue(mViewBinding.layoutProtect.etFreqHigh, protectionParam.getFreqHighActuralvalue());         //电网过频保护
        Utils.setValue(mViewBinding.layoutProtect.etFreqLow, protectionParam.getFreqLowActuralvalue());          //电网欠频保护
        Utils.setValue(mViewBinding.layoutProtect.etVoltHigh2, protectionParam.getVoltHigh2Acturalvalue());         //电网高压动态保护
        Utils.setValue(mViewBinding.layoutProtect.etVoltLow2, protectionParam.getVoltLow2Acturalvalue());          //电网低压动态保护
        Utils.setValue(mViewBinding.layoutProtect.etFreqHigh2, protectionParam.getFreqHigh2Acturalvalue());         //电网高频动态保护
        Utils.setValue(mViewBinding.layoutProtect.etFreqLow2, protectionParam.getFreqLow2Acturalvalue());          //电网低频动态保护

        Utils.setValue(mViewBinding.layoutProtect.etGVHTripTime, protectionParam.getGridVoltHighTripTimeActuralvalue());  //电网过压脱网时间
        Utils.setValue(mViewBinding.layoutProtect.etGVLTripTime, protectionParam.getGridVoltLowTripTimeActuralvalue());  //电网欠压脱网时间
        Utils.setValue(mViewBinding.layoutProtect.etGVHTripTime2, protectionParam.getGridVoltHighTripTime2Acturalvalue());  //电网高压动态脱网时间
        Utils.setValue(mViewBinding.layoutProtect.etGVLTripTime2, protectionParam.getGridVoltLowTripTime2Acturalvalue());  //电网低压动态脱网时间
        Utils.setValue(mViewBinding.layoutProtect.etGFHTripTime, protectionParam.getGridFreqHighTripTimeActuralvalue());  //电网过频脱网时间
        Utils.setValue(mViewBinding.layoutProtect.etGFLTripTime, protectionParam.getGridFreqLowTripTimeActuralvalue());  //电网欠频脱网时间
        Utils.setValue(mViewBinding.layoutProtect.etGFHTripTime2, protectionParam.getGridFreqHighTripTime2Acturalvalue());  //电网高频动态脱网时间
        Utils.setValue(mViewBinding.layoutProtect.etGFLTripTime2, protectionParam.getGridFreqLowTripTime2Acturalvalue());  //电网低频动态脱网时间
        //------------------------范围-------------------------
        Utils.setValueRange(mViewBinding.layoutProtect.tvBusVoltRange, protectionParam.getBusVoltHighMin(), protectionParam.getBusVoltHighMax());
        // Each range label is filled from the same Min and Max getters that saveChangeData uses
        // for that value's range check, so the shown range and the enforced range come from one
        // source.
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
        //-----------------------------------------------------

        long times[] = Utils.getDistanceTime(protectionParam.getCreateTime(), Utils.getCurrentTime());
        // A null result skips the time check and all the compare highlighting; the else branch
        // only makes the parameter layout editable.
        if (times != null ) {
            // The layout is locked only when the first two entries are both zero or less and the
            // third is below 10. For example, {0, 0, 5} locks the layout and returns early, while
            // {0, 0, 10} or {0, 1, 0} goes on to enable it.
            if (times[0] <= 0 && times[1] <= 0 && times[2] < 10) {
                // When locked, the layout is disabled and the method returns, so none of the
                // compare calls below run during this window.
                ViewUtils.setLayoutAble(mViewBinding.layoutProtect.viewProtectParameters, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
                return;
            }
            // This enable and the one in the else branch are the only places the layout is made
            // editable again, for example after saveProtectionSuccess has disabled it.
            ViewUtils.setLayoutAble(mViewBinding.layoutProtect.viewProtectParameters, true);

            // These two locals hold the bus-voltage actual and task values from the load result.
            String gridVoltHighActuralvalue = protectionParam.getBusVoltHighActuralvalue();
            String gridVoltHighTask = protectionParam.getBusVoltHighTask();
            // Each call passes one row's actual value, the layout of that row, and the matching
            // task value from the same load result.
            ViewUtils.getValuewithCompare(mContext, gridVoltHighActuralvalue, mViewBinding.layoutProtect.llBusVolt, gridVoltHighTask);

            // These two locals hold the ISO limit actual and task values, passed the same way for
            // the ISO row.
            String gridFreqLowActuralvalue = protectionParam.getISOLimitActuralvalue();
            String gridFreqLowTask = protectionParam.getISOLimitTask();
            ViewUtils.getValuewithCompare(mContext, gridFreqLowActuralvalue, mViewBinding.layoutProtect.llISOLimit, gridFreqLowTask);
            // Same pattern as above for each remaining grid value: actual value, then row layout,
            // then task value.
            ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVolt10mHighActuralvalue(), mViewBinding.layoutProtect.llGridVolt10m, protectionParam.getGridVolt10mHighTask()); //电网10min过压
            ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltHighActuralvalue(), mViewBinding.layoutProtect.llVoltHigh, protectionParam.getVoltHighTask()); //电网过压保护
            ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltLowActuralvalue(), mViewBinding.layoutProtect.llVoltLow, protectionParam.getVoltLowTask()); //电网欠压保护
            ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqHighActuralvalue(), mViewBinding.layoutProtect.llFreqHigh, protectionParam.getFreqHighTask()); //电网过频保护
            ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqLowActuralvalue(), mViewBinding.layoutProtect.llFreqLow, protectionParam.getFreqLowTask()); //电网欠频保护
            ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltHigh2Acturalvalue(), mViewBinding.layoutProtect.llVoltHigh2, protectionParam.getVoltHigh2Task()); //电网高压动态保护
            ViewUtils.getValuewithCompare(mContext, protectionParam.getVoltLow2Acturalvalue(), mViewBinding.layoutProtect.llVoltLow2, protectionParam.getVoltLow2Task()); //电网低压动态保护
            ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqHigh2Acturalvalue(), mViewBinding.layoutProtect.llFreqHigh2, protectionParam.getFreqHigh2Task()); //电网高频动态保护
            ViewUtils.getValuewithCompare(mContext, protectionParam.getFreqLow2Acturalvalue(), mViewBinding.layoutProtect.llFreqLow2, protectionParam.getFreqLow2Task()); //电网低频动态保护

            //----------------时间----------------------------
            ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltHighTripTimeActuralvalue(), mViewBinding.layoutProtect.llGVHTripTime, protectionParam.getGridVoltHighTripTimeTask());  //电网过压脱网时间
            // Trip-time rows follow the same actual, row, task pattern, one call per trip-time
            // field.
            ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltLowTripTimeActuralvalue(), mViewBinding.layoutProtect.llGVLTripTime, protectionParam.getGridVoltLowTripTimeTask());  //电网欠压脱网时间
            ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltHighTripTime2Acturalvalue(), mViewBinding.layoutProtect.llGVHTripTime2, protectionParam.getGridVoltHighTripTime2Task());  //电网高压动态脱网时间
            ViewUtils.getValuewithCompare(mContext, protectionParam.getGridVoltLowTripTime2Acturalvalue(), mViewBinding.layoutProtect.llGVLTripTime2, protectionParam.getGridVoltLowTripTime2Task());  //电网低压动态脱网时间
            ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqHighTripTimeActuralvalue(), mViewBinding.layoutProtect.llGFHTripTime, protectionParam.getGridFreqHighTripTimeTask());  //电网过频脱网时间
            ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqLowTripTimeActuralvalue(), mViewBinding.layoutProtect.llGFLTripTime, protectionParam.getGridFreqLowTripTimeTask());  //电网欠频脱网时间
            ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqHighTripTime2Acturalvalue(), mViewBinding.layoutProtect.llGFHTripTime2, protectionParam.getGridFreqHighTripTime2Task());  //电网高频动态脱网时间
            ViewUtils.getValuewithCompare(mContext, protectionParam.getGridFreqLowTripTime2Acturalvalue(), mViewBinding.layoutProtect.llGFLTripTime2, protectionParam.getGridFreqLowTripTime2Task());  //电网低频动态脱网时间
         //---------------------------------------------------
        } else {
            // With no time result there is nothing to check, so the layout is enabled and no row
            // comparison takes place.
            ViewUtils.setLayoutAble(mViewBinding.layoutProtect.viewProtectParameters, true);
        }
    }

    @Override
    public void findProtectionTaskFailed(String message) {
        // Hides the progress shown by findProtectionTaskStart.
        hideProgress();
        // A non-empty message from the presenter is shown as is. Null or empty falls back to a
        // generic data-error string, and protectionParam keeps its previous value.
        if (message != null && !message.isEmpty()) {
            ToastUtils.showShort(message);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void saveProtectionStart() {
        // Paired with hideProgress in saveProtectionSuccess and saveProtectionFailed.
        showProgress();
    }

    @Override
    public void saveProtectionSuccess() {
        hideProgress();
        // After a save succeeds, the fields keep what the user typed; they are not reloaded here.
        ToastUtils.showShort(R.string.local_data_set_successfully);
        // Disables the parameter layout after a save. It stays disabled until a later load reaches
        // one of the enable calls in findProtectionTaskSuccess, for example through
        // pull-to-refresh.
        ViewUtils.setLayoutAble(mViewBinding.layoutProtect.viewProtectParameters, false);
    }

    @Override
    public void saveProtectionFailed(String message) {
        hideProgress();
        // Same fallback rule as the load failure, but with a save-failure string. The layout stays
        // editable, so the user can correct the values and try again.
        if (message != null && !message.isEmpty()) {
            ToastUtils.showShort(message);
        } else {
            ToastUtils.showShort(R.string.local_wifi_ac_set_faild);
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy so the keyboard is hidden using the host activity from
        // getActivity before the fragment is torn down.
        ViewUtils.hiddenKeyBoard(getActivity());
        super.onDestroy();
    }
}
