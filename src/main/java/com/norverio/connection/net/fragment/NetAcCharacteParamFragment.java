/*
 * Shows and edits a device's characteristic parameters. initView prepares the inputs and the
 * function-mask names, then readData asks NetGridCharacteParamPresenter for the current values,
 * which come back through the NetGridCharacteParamView callbacks. findCharacterTaskSuccess stores
 * the FeatureParam, fills each field with its actual value and allowed range, and decodes the mask
 * string into funMaskMap. The user edits fields and toggles mask entries in a checkbox dialog,
 * which re-encodes funMask. Save checks each field against the stored ranges, builds a request
 * map, asks for confirmation and hands the map to the presenter.
 */
package com.norverio.connection.net.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.PVInputModeBean;
import com.norverio.connection.common.listener.OnCheckedChangedListener;
import com.norverio.connection.databinding.FragmentGridCharacteParamNetLibBinding;
import com.norverio.connection.net.presenter.NetGridCharacteParamPresenter;
import com.norverio.connection.net.response.ExpertFeatureResponse;
import com.norverio.connection.net.view.NetGridCharacteParamView;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CheckboxListDialog;
import com.norverio.connection.widget.ListReasonPopupWindow;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 特性参数设置
 */
public class NetAcCharacteParamFragment extends BaseFragment<FragmentGridCharacteParamNetLibBinding> implements NetGridCharacteParamView {

    /**
     * Maps each function-mask name to its checked state. Gson's LinkedTreeMap iterates in
     * insertion order, so entries follow funMaskList and map position i matches character i of the
     * funMask string. Both the encode loop and the decode loop rely on that order.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();
    /**
     * Holds the last loaded parameters and is null until findCharacterTaskSuccess runs. saveData
     * refuses to save while it is null, because every validation range comes from it.
     */
    private ExpertFeatureResponse.FeatureParam featureParam;
    private List<PVInputModeBean> pvmodeList;
    private ListReasonPopupWindow poupListReason;

    /**
     * Holds the code picked from poupListReason. It stays empty until a pick is made, and saveData
     * sends it only when it is non-empty.
     */
    private String pvInputModeCode = "";//PV输入模式

    /**
     * Created lazily by readData or savaData, whichever runs first, and shared after that.
     */
    private NetGridCharacteParamPresenter netGridCharacteParamPresenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_characteristic_parameters);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_register_btn_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);

        // Every mask name starts unchecked, and getFunMask overwrites these states once data
        // arrives. funMaskList must be assigned before readData, because the decode indexes into
        // it.
        funMaskList = LocalUtils.getGridFunMaskList();
        for (int i = 0; i < funMaskList.size(); i++) {
            funMaskMap.put(funMaskList.get(i), false);
        }
        // Sets how many decimal places each input accepts: one for the voltage fields, two for the
        // component, leakage and calibration fields, and none for the two time fields.
        mViewBinding.layoutFeature.etMpptMax.setPointNum(mContext, 1);
        mViewBinding.layoutFeature.etMpptMin.setPointNum(mContext, 1);
        mViewBinding.layoutFeature.etDcComponent.setPointNum(mContext, 2);
        mViewBinding.layoutFeature.etLeakageMaxCurr.setPointNum(mContext, 2);
        mViewBinding.layoutFeature.etReconnect.setPointNum(mContext, 0);
        mViewBinding.layoutFeature.etClearWrong.setPointNum(mContext, 0);
        mViewBinding.layoutFeature.etStartVolt.setPointNum(mContext, 1);
        mViewBinding.layoutFeature.etCloseVolt.setPointNum(mContext, 1);
        mViewBinding.layoutFeature.etPowerCalibration.setPointNum(mContext, 2);

        pvmodeList = LocalUtils.getPVInputMode(mContext);
        poupListReason = new ListReasonPopupWindow(mContext);
        // The popup reports a position in pvmodeList. The entry's name is shown on screen, and its
        // code is kept for the request.
        poupListReason.setPositionSelectCallback(position -> {
            mViewBinding.layoutFeature.tvPvInputMode.setText(pvmodeList.get(position).getName());
            pvInputModeCode = pvmodeList.get(position).getCode();
        });

        readData();

    }

    private void readData() {
        if (netGridCharacteParamPresenter == null) {
            netGridCharacteParamPresenter = new NetGridCharacteParamPresenter(this);
        }
        netGridCharacteParamPresenter.findCharacterTask();
    }

    private void savaData(Map<String, String> data) {
        if (netGridCharacteParamPresenter == null) {
            netGridCharacteParamPresenter = new NetGridCharacteParamPresenter(this);
        }
        netGridCharacteParamPresenter.saveCharacter(data);
    }


    @Override
    public void setListener() {

        // The spinner is stopped at once. Progress during the reload is shown by
        // findCharacterTaskStart instead.
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            mViewBinding.exportRefresh.setRefreshing(false);
            //刷新列表
            readData();
        });

        // Debounced so that quick repeat taps are ignored, for example a second save that would
        // open another confirm dialog.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);

        // Tapping the label or its row opens the same mask dialog.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.tvFunctionKey,this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.llFunctionKey,this::onBind4Click);

    }

    public void onBind1Click(View v) {
        mContext.finish();
    }

    public void onBind2Click(View v) {
        saveData();
    }

    public void onBind3Click(View v) {
        showCheckBoxListDialog();
    }
    public void onBind4Click(View v) {
        showCheckBoxListDialog();
    }

    //funMask
    private String funMask;
    /**
     * Holds the mask names in bit order, as LocalUtils.getGridFunMaskList returns them; index i
     * names character i of funMask.
     */
    private List<String> funMaskList;
    /**
     * Holds the names currently checked. It is rebuilt by getFunMask and by the dialog callback,
     * and shown comma-joined in tvFunctionKey.
     */
    private List<String> selectList1 = new ArrayList<>();

    /**
     * Copies funMaskMap in map order into parallel name and checked arrays sized for 16 entries.
     * It then opens a multi-select dialog whose maximum is Integer.MAX_VALUE, so no limit is
     * reached in practice.
     */
    private void showCheckBoxListDialog() {
        // Cleared here but refilled only inside onChanged, so a dialog that never reports a change
        // leaves the label text as it was.
        selectList1.clear();
        String[] itemsFun = new String[16];
        boolean[] select = new boolean[16];
        int i = 0;
        for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
            itemsFun[i] = entry.getKey();
            select[i] = entry.getValue();
            i++;
        }
        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_inverter_function_word);
        listDialog.setData(itemsFun, select);
        listDialog.setMaxCheckedToast(mContext.getString(R.string.local_inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] checkedValues) {
                listDialog.dismiss();
                // If no values are checked, funMask becomes the single character "0", and the map
                // and label keep their previous state.
                if (checkedValues == null || checkedValues.length == 0) {
                    funMask = "0";
                    return;
                }

                // Writes the results back by index. This relies on getData returning the names in
                // the order passed to setData, so each flag lands on its own name.
                for (int i = 0; i < checkedValues.length; i++) {
                    funMaskMap.put(listDialog.getData()[i], checkedValues[i]);
                }

                List<Boolean> booleanList = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                // Re-encodes one character per entry in map order. For example, entries A checked,
                // B unchecked and C checked give "101" and the label "A, C".
                for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
                    if (entry.getValue()) {
                        selectList1.add(entry.getKey());
                        builder.append("1");
                    } else {
                        builder.append("0");
                    }

                    booleanList.add(entry.getValue());
                }

                funMask = builder.toString();

                // List.toString gives "[A, C]"; stripping both brackets leaves "A, C".
                mViewBinding.layoutFeature.tvFunctionKey.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));

            }
        });
    }

    /**
     * Reads every field as text and checks the fields in screen order against the ranges in
     * featureParam. It stops at the first failing check. Otherwise it builds the request map and
     * asks for confirmation before anything is sent.
     */
    private void saveData() {

        if (featureParam == null) {
            ToastUtils.showShort(R.string.local_error_code12);
            return;
        }

        String mpptMax = mViewBinding.layoutFeature.etMpptMax.getText().toString();
        String mpptMin = mViewBinding.layoutFeature.etMpptMin.getText().toString();
        String dcComponent = mViewBinding.layoutFeature.etDcComponent.getText().toString();
        String leakMax = mViewBinding.layoutFeature.etLeakageMaxCurr.getText().toString();
        String reconnect = mViewBinding.layoutFeature.etReconnect.getText().toString();
        String clearWrong = mViewBinding.layoutFeature.etClearWrong.getText().toString();
        String startVolt = mViewBinding.layoutFeature.etStartVolt.getText().toString();
        String closeVolt = mViewBinding.layoutFeature.etCloseVolt.getText().toString();
        String calibration = mViewBinding.layoutFeature.etPowerCalibration.getText().toString();
        // The PV mode value checked below is read from the tvPvMode label, which is filled from
        // the loaded value.
        String pvInputMode = mViewBinding.layoutFeature.tvPvMode.getText().toString();

        if (Utils.isIllegalParamWithRange(mContext, mpptMax, mViewBinding.layoutFeature.tvMpptMaximumVoltage.getText().toString(), featureParam.getMpptVoltHighMin(), featureParam.getMpptVoltHighMax())) {
            return;
        }
        if (Utils.isIllegalParamWithRange(mContext, mpptMin, mViewBinding.layoutFeature.tvMpptMinimumVoltage.getText().toString(), featureParam.getMpptVoltLowMin(), featureParam.getMpptVoltLowMax())) {
            return;
        }
        if (Utils.isIllegalParamWithRange(mContext, dcComponent, mViewBinding.layoutFeature.tvMaximumDcComponent.getText().toString(), featureParam.getDCIMaxMin(), featureParam.getDCIMaxMax())) {
            return;
        }
        if (Utils.isIllegalParamWithRange(mContext, leakMax, mViewBinding.layoutFeature.tvMaximumLeakageCurrent.getText().toString(), featureParam.getGFCIMaxMin(), featureParam.getGFCIMaxMax())) {
            return;
        }
        if (Utils.isIllegalParamWithRange(mContext, reconnect, mViewBinding.layoutFeature.tvReconnectionTime.getText().toString(), featureParam.getReConnTimeMin(), featureParam.getReConnTimeMax())) {
            return;
        }
        if (Utils.isIllegalParamWithRange(mContext, clearWrong, mViewBinding.layoutFeature.tvClearTheWrongTime.getText().toString(), featureParam.getErrClrTimeMin(), featureParam.getErrClrTimeMax())) {
            return;
        }
        if (Utils.isIllegalParamWithRange(mContext, startVolt, mViewBinding.layoutFeature.tvStartTheVoltage.getText().toString(), featureParam.getStartVoltMin(), featureParam.getStartVoltMax())) {
            return;
        }
        if (Utils.isIllegalParamWithRange(mContext, closeVolt, mViewBinding.layoutFeature.tvShutOffTheVoltage.getText().toString(), featureParam.getShutDownVoltMin(), featureParam.getShutDownVoltMax())) {
            return;
        }
        // Device type "1" skips the calibration check, matching the request below, which leaves
        // that field out for this type.
        if (!LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            if (Utils.isIllegalParamWithRange(mContext, calibration, mViewBinding.layoutFeature.tvCalibrationCoefficient.getText().toString(), featureParam.getPowerAdjCoff4Min(), featureParam.getPowerAdjCoff4Max())) {
                return;
            }
        }
        // The PV mode check runs only while its row is visible, and findCharacterTaskSuccess hides
        // that row for phase "1".
        if (mViewBinding.layoutFeature.pllPvInputMode.getVisibility() == View.VISIBLE) {
            if (Utils.isIllegalParam(mContext, pvInputMode, mViewBinding.layoutFeature.tvPvInputMode)) {
                return;
            }
        }

        //整理数据
        Map<String, String> requestMap = new HashMap<>();
        // funMask is sent as the string of 0/1 characters built by getFunMask or by the dialog
        // callback.
        requestMap.put("funMask", funMask);
        requestMap.put("mpptVoltHigh", mpptMax);
        requestMap.put("mpptVoltLow", mpptMin);
        requestMap.put("DCIMax", dcComponent);
        requestMap.put("GFCIMax", leakMax);
        requestMap.put("reConnTime", reconnect);
        requestMap.put("errClrTime", clearWrong);
        requestMap.put("startVolt", startVolt);
        requestMap.put("shutDownVolt", closeVolt);
        // A constant flag sent with every save.
        requestMap.put("isWifiOrBluetooth", "N");
        // Device type "1" sends neither powerAdjCoff4 nor PVInputMode. PVInputMode is sent only
        // once a mode has been picked.
        if (!LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            requestMap.put("powerAdjCoff4", calibration);
            if (!TextUtils.isEmpty(pvInputModeCode)) {
                requestMap.put("PVInputMode", pvInputModeCode);
            }
        }

        // Nothing is sent at this point; savaData runs only after the user confirms.
        showAskDialog(requestMap);

    }

    /**
     * Builds the confirm dialog from the commit prompt and the confirm/cancel labels. Only a
     * confirm handler is passed in, and it forwards the same map unchanged to savaData.
     */
    private void showAskDialog(Map<String, String> requestMap) {
        String commit = mContext.getResources().getString(R.string.local_commit_sure);
        String complete = mContext.getResources().getString(R.string.local_confirm);
        String cancel = mContext.getResources().getString(R.string.local_cancel);
        ViewUtils.buildDialogConfirm(mContext, commit, complete, cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                savaData(requestMap);
            }
        }).show();
    }

    /**
     * 获取特性参数任务开始
     */
    @Override
    public void findCharacterTaskStart() {
        showProgress();
    }

    /**
     * 获取特性参数任务成功
     *
     * @param response
     */
    @Override
    public void findCharacterTaskSuccess(ExpertFeatureResponse.FeatureParam response) {
        // Stored first, so that saveData can validate edits against these ranges.
        this.featureParam = response;
        hideProgress();
        // When both MPPT actual values are empty, the data-initializing alert is shown; the fields
        // below are still filled.
        if (featureParam.getMpptVoltHighActuralvalue().isEmpty() && featureParam.getMpptVoltLowActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }

        // Decodes the device's mask string into funMaskMap and the label. An empty string becomes
        // all entries checked.
        funMask = featureParam.getFunMaskActuralvalue();
        getFunMask(mViewBinding.layoutFeature.tvFunctionKey);

        //实际值
        String mpptVoltHighActuralvalue = featureParam.getMpptVoltHighActuralvalue();
        String mpptVoltLowActuralvalue = featureParam.getMpptVoltLowActuralvalue();
        String DCIMaxActuralvalue = featureParam.getDCIMaxActuralvalue();
        String GFCIMaxActuralvalue = featureParam.getGFCIMaxActuralvalue();
        String reConnTimeActuralvalue = featureParam.getReConnTimeActuralvalue();
        String errClrTimeActuralvalue = featureParam.getErrClrTimeActuralvalue();
        String startVoltActuralvalue = featureParam.getStartVoltActuralvalue();
        String shutDownVoltActuralvalue = featureParam.getShutDownVoltActuralvalue();
        String powerAdjCoff4Acturalvalue = featureParam.getPowerAdjCoff4Acturalvalue();
        String pvInputMode = featureParam.getPVInputModeActuralvalue();
        // A null mode becomes "", so it can be passed to getValue and to the task comparison
        // below.
        pvInputMode = pvInputMode == null ? "" : pvInputMode;

        //设置实际值
        Utils.setValue(mViewBinding.layoutFeature.etMpptMax, mpptVoltHighActuralvalue);
        Utils.setValue(mViewBinding.layoutFeature.etMpptMin, mpptVoltLowActuralvalue);
        Utils.setValue(mViewBinding.layoutFeature.etDcComponent, DCIMaxActuralvalue);
        Utils.setValue(mViewBinding.layoutFeature.etLeakageMaxCurr, GFCIMaxActuralvalue);
        Utils.setValue(mViewBinding.layoutFeature.etReconnect, reConnTimeActuralvalue);
        Utils.setValue(mViewBinding.layoutFeature.etClearWrong, errClrTimeActuralvalue);
        Utils.setValue(mViewBinding.layoutFeature.etStartVolt, startVoltActuralvalue);
        Utils.setValue(mViewBinding.layoutFeature.etCloseVolt, shutDownVoltActuralvalue);
        Utils.setValue(mViewBinding.layoutFeature.etPowerCalibration, powerAdjCoff4Acturalvalue);

        // Phase "1" hides the PV input mode row, which also turns off its check in saveData.
        boolean isSinglePhase = featureParam.getPhase().equals("1");
        if (isSinglePhase) {
            mViewBinding.layoutFeature.pllPvInputMode.setVisibility(View.GONE);
        }

        mViewBinding.layoutFeature.tvPvMode.setText(Utils.getValue(pvInputMode));

        //范围
        Utils.setValueRange(mViewBinding.layoutFeature.tvMpptMaxRange, featureParam.getMpptVoltHighMin(), featureParam.getMpptVoltHighMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvMpptMinRange, featureParam.getMpptVoltLowMin(), featureParam.getMpptVoltLowMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvDcComponentRange, featureParam.getDCIMaxMin(), featureParam.getDCIMaxMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvLeakageMaxCurrRange, featureParam.getGFCIMaxMin(), featureParam.getGFCIMaxMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvReconnectRange, featureParam.getReConnTimeMin(), featureParam.getReConnTimeMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvClearWrongRange, featureParam.getErrClrTimeMin(), featureParam.getErrClrTimeMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvStartVoltRange, featureParam.getStartVoltMin(), featureParam.getStartVoltMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvCloseVoltRange, featureParam.getShutDownVoltMin(), featureParam.getShutDownVoltMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvPowerCalibration, featureParam.getPowerAdjCoff4Min(), featureParam.getPowerAdjCoff4Max());

        //设备类型为 1 时保护参数不可点击
        if (LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            ViewUtils.setProtectParamClickable(mViewBinding.layoutFeature.pllCalibrationCoefficient, false);
            ViewUtils.setProtectParamClickable(mViewBinding.layoutFeature.pllPvInputMode, false);
        } else {
            ViewUtils.setProtectParamClickable(mViewBinding.layoutFeature.pllCalibrationCoefficient, true);
            ViewUtils.setProtectParamClickable(mViewBinding.layoutFeature.pllPvInputMode, true);
        }

        //设置任务值
        long[] time = Utils.getDistanceTime(featureParam.getCreateTime(), Utils.getCurrentTime());
        if (time != null) {
            // Counts as recent when the first two elements are not positive and the third is under
            // 10. For example, {0, 0, 5} locks the layout, while {0, 0, 10} and {0, 1, 0} do not.
            if (!(time[0] <= 0 && time[1] <= 0 && time[2] < 10)) {
                ViewUtils.setLayoutAble(mViewBinding.layoutFeature.viewCharacteristicParameters, true);
                ViewUtils.getValuewithCompare(mContext, mpptVoltHighActuralvalue, mViewBinding.layoutFeature.llMpptMax, featureParam.getMpptVoltHighTask());
                ViewUtils.getValuewithCompare(mContext, mpptVoltLowActuralvalue, mViewBinding.layoutFeature.llMpptMin, featureParam.getMpptVoltLowTask());
                ViewUtils.getValuewithCompare(mContext, DCIMaxActuralvalue, mViewBinding.layoutFeature.llDcComponent, featureParam.getDCIMaxTask());
                ViewUtils.getValuewithCompare(mContext, GFCIMaxActuralvalue, mViewBinding.layoutFeature.llLeakageMaxCurr, featureParam.getGFCIMaxTask());
                ViewUtils.getValuewithCompare(mContext, reConnTimeActuralvalue, mViewBinding.layoutFeature.llReconnect, featureParam.getReConnTimeTask());
                ViewUtils.getValuewithCompare(mContext, errClrTimeActuralvalue, mViewBinding.layoutFeature.llClearWrong, featureParam.getErrClrTimeTask());
                ViewUtils.getValuewithCompare(mContext, startVoltActuralvalue, mViewBinding.layoutFeature.llStartVolt, featureParam.getStartVoltTask());
                ViewUtils.getValuewithCompare(mContext, shutDownVoltActuralvalue, mViewBinding.layoutFeature.llCloseVolt, featureParam.getShutDownVoltTask());

                // Calibration and PV mode are compared only for device type "0"; every other type
                // skips these two comparisons.
                if (LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("0")) {
                    ViewUtils.getValuewithCompare(mContext, powerAdjCoff4Acturalvalue, mViewBinding.layoutFeature.llPowerCalibration, featureParam.getPowerAdjCoff4Task());
                    ViewUtils.getValuewithCompare(mContext, pvInputMode, mViewBinding.layoutFeature.llPvMode, featureParam.getPVInputModeTask());
                }
            } else {
                ViewUtils.setLayoutAble(mViewBinding.layoutFeature.viewCharacteristicParameters, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            }
        } else {
            ViewUtils.setLayoutAble(mViewBinding.layoutFeature.viewCharacteristicParameters, true);
        }

    }

    /**
     * 获取功能Mask
     *
     * @param textView
     */
    private void getFunMask(TextView textView) {
        // A missing mask defaults to 16 "1" characters, so every entry starts checked.
        if (TextUtils.isEmpty(funMask)) {
            funMask = "1111111111111111";
        }

        AppLog.d("获取数据（含特殊处理）funMask=" + funMask);
        // Cleared first, so a reload does not append names to the previous selection.
        selectList1.clear();

        char[] charArray = funMask.toCharArray();
        // Character i maps to funMaskList entry i. A '1' checks the entry and adds its name to the
        // label, and any other character unchecks it; for example, "110" checks the first two
        // names. The string must not be longer than funMaskList, or the index runs past the list.
        for (int i = 0; i < charArray.length; i++) {

            String string = String.valueOf(charArray[i]);

            if ("1".equals(string)) {
                funMaskMap.put(funMaskList.get(i), true);
                selectList1.add(funMaskList.get(i));
            } else {
                funMaskMap.put(funMaskList.get(i), false);
            }
        }

        // Strips the brackets from List.toString so the label reads as a plain comma-separated
        // list.
        textView.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));

    }

    /**
     * 获取特性参数任务失败
     *
     * @param result
     */
    @Override
    public void findCharacterTaskFailed(String result) {
        hideProgress();
        // Shows the presenter's message when one is given, and the generic data-error text
        // otherwise.
        if (result != null && !result.isEmpty()) {
            ToastUtils.showShort(result);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * 保存数据任务开始
     */
    @Override
    public void saveCharacterStart() {
        showProgress();
    }

    /**
     * 保存特性参数数据成功
     */
    @Override
    public void saveCharacterSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_success);
        // After a successful save the parameter layout is disabled. Only a later load whose task
        // is not recent, or whose time gap is null, enables it again.
        ViewUtils.setLayoutAble(mViewBinding.layoutFeature.viewCharacteristicParameters, false);
    }

    /**
     * 保存特性参数数据失败
     *
     * @param result
     */
    @Override
    public void saveCharacterFailed(String result) {
        hideProgress();
        // Shows the presenter's message when one is given, and the generic failure text otherwise.
        if (result != null && !result.isEmpty()) {
            ToastUtils.showShort(result);
        } else {
            ToastUtils.showShort(R.string.local_failed);
        }
    }

}
