/*
 * Shows and edits a set of characteristic grid parameters: it loads current values, their allowed
 * ranges and task values through NetGridCharacteParamPresenter, and sends edited values back
 * through the same presenter. The presenter reports back through the NetGridCharacteParamView
 * callbacks at the bottom of the class, which toggle progress, fill the fields and store the
 * returned FeatureParam. Saving is only possible after a successful read, because validation needs
 * the ranges held in featureParam. The function word is kept in two forms that are synced by hand:
 * a string of '0'/'1' characters in funMask and a name-to-checked map in funMaskMap, both ordered
 * like funMaskList. The PV input mode travels as a code in pvInputModeCode, separate from the
 * label shown to the user.
 */
package com.norverio.connection.net.fragment;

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
import com.norverio.connection.databinding.FragmentGridCharacteParamNetLibBinding;
import com.norverio.connection.net.presenter.NetGridCharacteParamPresenter;
import com.norverio.connection.net.response.ExpertFeatureResponse;
import com.norverio.connection.net.view.NetGridCharacteParamView;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CheckboxListDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 网络库 电网参数之特性参数
 */
public class NetGridCharacteParamFragment extends BaseFragment<FragmentGridCharacteParamNetLibBinding> implements NetGridCharacteParamView {


    /**
     * Created lazily by readData or savaData, so whichever runs first builds it and both then
     * share the same instance.
     */
    private NetGridCharacteParamPresenter netGridCharacteParamPresenter;
    /**
     * Gson's LinkedTreeMap iterates in insertion order, so entries stay in funMaskList order and
     * the nth entry matches the nth mask character.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();
    /**
     * Function names in the order used for mask positions; getFunMask indexes into it by character
     * position.
     */
    private List<String> funMaskList;
    /**
     * Function word as '0'/'1' characters; this exact string is sent as "funMask" on save, and it
     * stays null until a read succeeds or the dialog is confirmed.
     */
    private String funMask;
    /**
     * Starts empty so no picker row matches until a read or a pick sets it; the value saved as
     * PVInputMode comes from here, not from the label.
     */
    private String pvInputModeCode = "";


    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_characteristic_parameters);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_register_btn_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);

        // Seeds every function as unchecked, so the dialog has a full list even before any mask
        // has been read.
        funMaskList = LocalUtils.getGridFunMaskList();
        for (int i = 0; i < funMaskList.size(); i++) {
            funMaskMap.put(funMaskList.get(i), false);
        }
        // setPointNum values per field: one for the MPPT, start and shut-off voltages, two for DC
        // component, leakage current and calibration, zero for the two time fields.
        mViewBinding.layoutFeature.etMpptMax.setPointNum(mContext, 1);
        mViewBinding.layoutFeature.etMpptMin.setPointNum(mContext, 1);
        mViewBinding.layoutFeature.etDcComponent.setPointNum(mContext, 2);
        mViewBinding.layoutFeature.etLeakageMaxCurr.setPointNum(mContext, 2);
        mViewBinding.layoutFeature.etReconnect.setPointNum(mContext, 0);
        mViewBinding.layoutFeature.etClearWrong.setPointNum(mContext, 0);
        mViewBinding.layoutFeature.etStartVolt.setPointNum(mContext, 1);
        mViewBinding.layoutFeature.etCloseVolt.setPointNum(mContext, 1);
        mViewBinding.layoutFeature.etPowerCalibration.setPointNum(mContext, 2);
        // Starts loading at once; the fields stay empty and save is refused until
        // findCharacterTaskSuccess stores featureParam.
        readData();
    }

    /**
     * 读取数据
     */
    private void readData() {
        // Same lazy setup as in savaData, so a refresh or a save can come first without a null
        // presenter.
        if (netGridCharacteParamPresenter == null) {
            netGridCharacteParamPresenter = new NetGridCharacteParamPresenter(this);
        }
        netGridCharacteParamPresenter.findCharacterTask();
    }

    /**
     * 保存数据
     *
     * @param dataMap
     */
    private void savaData(Map<String, String> dataMap) {
        if (netGridCharacteParamPresenter == null) {
            netGridCharacteParamPresenter = new NetGridCharacteParamPresenter(this);
        }
        // Result comes back through saveCharacterStart, saveCharacterSuccess or
        // saveCharacterFailed.
        netGridCharacteParamPresenter.saveCharacter(dataMap);
    }


    @Override
    public void setListener() {
        // The swipe spinner is stopped at once; loading progress is shown by
        // findCharacterTaskStart instead.
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });

        // Single debouncing drops repeated taps, so a double tap on save cannot open two
        // confirmation dialogs.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        // The label and its row both open the same dialog, so the user can tap anywhere on the
        // row.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.tvFunctionKey, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.llFunctionKey, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.tvPvMode, this::onBind5Click);
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        saveData();
    }

    public void onBind3Click(View view) {
        showCheckBoxListDialog();
    }

    public void onBind4Click(View view) {
        showCheckBoxListDialog();
    }

    public void onBind5Click(View view) {
        // Picks the starting row by matching the current code; with no match it stays at 0, and
        // with several matches the last one wins because the loop does not break.
        List<PVInputModeBean> pvInputModeList = LocalUtils.getPVInputMode(mContext);
        int curSelectPos = 0;
        for (int i = 0; i < pvInputModeList.size(); i++) {
            if (pvInputModeCode.equals(pvInputModeList.get(i).getCode())) {
                curSelectPos = i;
            }
        }

        // On pick, the label shows the bean's text and pvInputModeCode takes its code; the two are
        // only kept together here and in findCharacterTaskSuccess.
        ViewUtils.showPvInputModePicker(mContext, pvInputModeList, curSelectPos, (position, bean) -> {
            mViewBinding.layoutFeature.tvPvMode.setText(bean.toString());
            pvInputModeCode = bean.getCode();
        }).show();
    }

    /**
     * Names of checked functions used to build the comma-joined label; cleared each time the
     * dialog opens or a mask is rendered.
     */
    private List<String> selectList1 = new ArrayList<>();

    /**
     * 弹出复选框列表
     */
    private void showCheckBoxListDialog() {
        // Clearing here keeps names from a previous dialog out of the label built in the callback.
        selectList1.clear();
        // Arrays are sized for sixteen functions and filled in map order, so index i in items
        // matches bit i of funMask.
        String[] items = new String[16];
        boolean[] initCheckedItems = new boolean[16];

        int i = 0;
        Iterator<Map.Entry<String, Boolean>> it = funMaskMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Boolean> entry = it.next();
            items[i] = entry.getKey();
            initCheckedItems[i] = entry.getValue();
            i += 1;
        }

        CheckboxListDialog mCheckBoxListDialog = new CheckboxListDialog(mContext);
        mCheckBoxListDialog.show();
        mCheckBoxListDialog.setCancelShow(true);
        //是否需要全选按钮
        mCheckBoxListDialog.setNeedSelectAll(false);
        mCheckBoxListDialog.setTitle(R.string.local_inverter_function_word);
        mCheckBoxListDialog.setData(items, initCheckedItems);

        // Integer.MAX_VALUE as the limit means no practical cap on how many items can be checked.
        mCheckBoxListDialog.setMaxCheckedToast(mContext.getString(R.string.local_inverter_can_check_more_than), Integer.MAX_VALUE);
        mCheckBoxListDialog.setOnCheckedChangedListener(checkedItems -> {
            mCheckBoxListDialog.dismiss();
            // With nothing checked the mask becomes the single character "0" and the method
            // returns early, so funMaskMap and the label keep their previous state.
            if (checkedItems != null && checkedItems.length == 0) {
                funMask = "0";
                return;
            }
            //按选中状态更新功能字
            for (int i1 = 0; i1 < checkedItems.length; i1++) {
                // Writes the new states back by name, using the dialog's own data array so each
                // state lands on the item it was shown for.
                funMaskMap.put(mCheckBoxListDialog.getData()[i1], checkedItems[i1]);
            }
            List<Boolean> real = new ArrayList<>();
            String mask = "";
            // Rebuilds the mask in map order, one character per entry. Example: entries A, B, C
            // with only B checked give "010" and a label of "B".
            Iterator<Map.Entry<String, Boolean>> it1 = funMaskMap.entrySet().iterator();
            while (it1.hasNext()) {
                Map.Entry<String, Boolean> entry = it1.next();
                if (entry.getValue()) {
                    selectList1.add(entry.getKey());
                    mask = mask + "1";
                } else {
                    mask = mask + "0";
                }
                // The real list is filled alongside the mask but not read afterwards.
                real.add(entry.getValue());
            }
            funMask = mask;
            AppLog.d("弹框选择后, funMask=" + funMask);
            // List.toString gives "[A, C]"; removing both brackets leaves "A, C" for the label.
            mViewBinding.layoutFeature.tvFunctionKey.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
        });
    }


    /**
     * 保存数据
     */
    private void saveData() {
        // featureParam is null until a read succeeds, and every range check below needs it, so
        // saving is refused before that.
        if (featureParam == null) {
            ToastUtils.showShort(R.string.local_error_code12);
            return;
        }
        String etMpptMax = mViewBinding.layoutFeature.etMpptMax.getText().toString();
        String etMpptMin = mViewBinding.layoutFeature.etMpptMin.getText().toString();
        String etDcComponent = mViewBinding.layoutFeature.etDcComponent.getText().toString();
        String etLeakageMaxCurr = mViewBinding.layoutFeature.etLeakageMaxCurr.getText().toString();
        String etReconnect = mViewBinding.layoutFeature.etReconnect.getText().toString();
        String etClearWrong = mViewBinding.layoutFeature.etClearWrong.getText().toString();
        String etStartVolt = mViewBinding.layoutFeature.etStartVolt.getText().toString();
        String etCloseVolt = mViewBinding.layoutFeature.etCloseVolt.getText().toString();
        String etPowerCalibration = mViewBinding.layoutFeature.etPowerCalibration.getText().toString();
        String tvPvMode = mViewBinding.layoutFeature.tvPvMode.getText().toString();
        // The checks run in order and stop at the first illegal field. Calibration is skipped for
        // device type "1", and the PV mode is checked only while its row is visible, since it is
        // hidden for phase "1".
        if (Utils.isIllegalParamWithRange(mContext, etMpptMax, mViewBinding.layoutFeature.tvMpptMaximumVoltage.getText().toString(), featureParam.getMpptVoltHighMin(), featureParam.getMpptVoltHighMax())
                || Utils.isIllegalParamWithRange(mContext, etMpptMin, mViewBinding.layoutFeature.tvMpptMinimumVoltage.getText().toString(), featureParam.getMpptVoltLowMin(), featureParam.getMpptVoltLowMax())
                || Utils.isIllegalParamWithRange(mContext, etDcComponent, mViewBinding.layoutFeature.tvMaximumDcComponent.getText().toString(), featureParam.getDCIMaxMin(), featureParam.getDCIMaxMax())
                || Utils.isIllegalParamWithRange(mContext, etLeakageMaxCurr, mViewBinding.layoutFeature.tvMaximumLeakageCurrent.getText().toString(), featureParam.getGFCIMaxMin(), featureParam.getGFCIMaxMax())
                || Utils.isIllegalParamWithRange(mContext, etReconnect, mViewBinding.layoutFeature.tvReconnectionTime.getText().toString(), featureParam.getReConnTimeMin(), featureParam.getReConnTimeMax())
                || Utils.isIllegalParamWithRange(mContext, etClearWrong, mViewBinding.layoutFeature.tvClearTheWrongTime.getText().toString(), featureParam.getErrClrTimeMin(), featureParam.getErrClrTimeMax())
                || Utils.isIllegalParamWithRange(mContext, etStartVolt, mViewBinding.layoutFeature.tvStartTheVoltage.getText().toString(), featureParam.getStartVoltMin(), featureParam.getStartVoltMax())
                || Utils.isIllegalParamWithRange(mContext, etCloseVolt, mViewBinding.layoutFeature.tvShutOffTheVoltage.getText().toString(), featureParam.getShutDownVoltMin(), featureParam.getShutDownVoltMax())
                || (!LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1") && Utils.isIllegalParamWithRange(mContext, etPowerCalibration, mViewBinding.layoutFeature.tvCalibrationCoefficient.getText().toString(), featureParam.getPowerAdjCoff4Min(), featureParam.getPowerAdjCoff4Max()))
                || (mViewBinding.layoutFeature.pllPvInputMode.getVisibility() == View.VISIBLE && Utils.isIllegalParam(mContext, tvPvMode, mViewBinding.layoutFeature.tvPvInputMode))
        ) {
            return;
        }
        // The entered text is sent as typed; no unit conversion happens here.
        String DCIMax = etDcComponent;
        String GFCIMax = etLeakageMaxCurr;
        String reConnTime = etReconnect;
        String errClrTime = etClearWrong;
        String mpptVoltHigh = etMpptMax;
        String mpptVoltLow = etMpptMin;
        String shutDownVolt = etCloseVolt;
        String startVolt = etStartVolt;
        String powerAdjCoff4 = etPowerCalibration;

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("funMask", funMask);
        dataMap.put("mpptVoltHigh", mpptVoltHigh);
        dataMap.put("mpptVoltLow", mpptVoltLow);
        dataMap.put("DCIMax", DCIMax);
        dataMap.put("GFCIMax", GFCIMax);
        dataMap.put("reConnTime", reConnTime);
        dataMap.put("errClrTime", errClrTime);
        dataMap.put("startVolt", startVolt);
        dataMap.put("shutDownVolt", shutDownVolt);
        // Device type "1" does not send calibration or PV input mode, which matches those rows
        // being made non-clickable for that type on load.
        if (!LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            dataMap.put("powerAdjCoff4", powerAdjCoff4);
            dataMap.put("PVInputMode", pvInputModeCode);
        }
        // Marks the request with "N"; only the confirm button of the next dialog actually sends
        // it.
        dataMap.put("isWifiOrBluetooth", "N");
        showAskDialog(dataMap);
    }


    /**
     * 弹出询问框
     */
    private void showAskDialog(Map<String, String> dataMap) {
        // Cancel does nothing, and touching outside is disabled, so the only path to savaData is
        // the confirm button.
        GoodAlertDialog goodAlertDialog = new GoodAlertDialog(mContext);
        goodAlertDialog.builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {
                })
                .setPositiveButton(R.string.local_confirm, view -> {
                    savaData(dataMap);
                })
                .show();
    }


    /**
     * Last read result; holds the ranges for validation and acts as the "data loaded" flag in
     * saveData.
     */
    private ExpertFeatureResponse.FeatureParam featureParam;

    @Override
    public void findCharacterTaskStart() {
        showProgress();
    }

    @Override
    public void findCharacterTaskSuccess(ExpertFeatureResponse.FeatureParam featureParam) {
        // Stored before anything else, so saving is allowed from here on even if the method
        // returns early below.
        this.featureParam = featureParam;
        hideProgress();
        // If both MPPT actual values are empty, the alert is shown but the fields are still filled
        // below.
        if (featureParam.getMpptVoltHighActuralvalue().isEmpty() && featureParam.getMpptVoltLowActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        // The received mask replaces any local choice; getFunMask then turns it into map states
        // and the label.
        funMask = featureParam.getFunMaskActuralvalue();
        getFunMask(mViewBinding.layoutFeature.tvFunctionKey);
        String MpptVoltHighActuralvalue = featureParam.getMpptVoltHighActuralvalue();
        String MpptVoltLowActuralvalue = featureParam.getMpptVoltLowActuralvalue();
        String DCIMaxActuralvalue = featureParam.getDCIMaxActuralvalue();
        String GFCIMaxActuralvalue = featureParam.getGFCIMaxActuralvalue();
        String ReConnTimeActuralvalue = featureParam.getReConnTimeActuralvalue();
        String ErrClrTimeActuralvalue = featureParam.getErrClrTimeActuralvalue();
        String StartVoltActuralvalue = featureParam.getStartVoltActuralvalue();
        String ShutDownVoltActuralvalue = featureParam.getShutDownVoltActuralvalue();
        String PowerAdjCoff4Acturalvalue = featureParam.getPowerAdjCoff4Acturalvalue();
        String PVInputModeActuralvalue = featureParam.getPVInputModeActuralvalue();
        String MpptVoltHighTask = featureParam.getMpptVoltHighTask();
        String MpptVoltLowTask = featureParam.getMpptVoltLowTask();
        String DCIMaxTask = featureParam.getDCIMaxTask();
        String GFCIMaxTask = featureParam.getGFCIMaxTask();
        String ReConnTimeTask = featureParam.getReConnTimeTask();
        String errClrTimeTask = featureParam.getErrClrTimeTask();
        String startVoltTask = featureParam.getStartVoltTask();
        String shutDownVoltTask = featureParam.getShutDownVoltTask();
        String powerAdjCoff4Task = featureParam.getPowerAdjCoff4Task();
        String pvInputModeTask = featureParam.getPVInputModeTask();
        // A null PV mode becomes "" so the equals in onBind5Click and the label lookup work on a
        // string.
        if (PVInputModeActuralvalue == null) {
            PVInputModeActuralvalue = "";
        }

        Utils.setValue(mViewBinding.layoutFeature.etMpptMax, MpptVoltHighActuralvalue);
        Utils.setValue(mViewBinding.layoutFeature.etMpptMin, MpptVoltLowActuralvalue);
        Utils.setValue(mViewBinding.layoutFeature.etDcComponent, DCIMaxActuralvalue);
        Utils.setValue(mViewBinding.layoutFeature.etLeakageMaxCurr, GFCIMaxActuralvalue);
        Utils.setValue(mViewBinding.layoutFeature.etReconnect, ReConnTimeActuralvalue);
        Utils.setValue(mViewBinding.layoutFeature.etClearWrong, ErrClrTimeActuralvalue);
        Utils.setValue(mViewBinding.layoutFeature.etStartVolt, StartVoltActuralvalue);
        Utils.setValue(mViewBinding.layoutFeature.etCloseVolt, ShutDownVoltActuralvalue);
        Utils.setValue(mViewBinding.layoutFeature.etPowerCalibration, PowerAdjCoff4Acturalvalue);

        // For phase "1" the PV input row is hidden, which also turns off its check in saveData.
        if (featureParam.getPhase().equals("1")) {
            mViewBinding.layoutFeature.pllPvInputMode.setVisibility(View.GONE);
        }
        // The code and its label are both set here from the same value so they start in agreement.
        pvInputModeCode = PVInputModeActuralvalue;
        mViewBinding.layoutFeature.tvPvMode.setText(LocalUtils.matchPVInputMode(mContext, PVInputModeActuralvalue));

        Utils.setValueRange(mViewBinding.layoutFeature.tvMpptMaxRange, featureParam.getMpptVoltHighMin(), featureParam.getMpptVoltHighMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvMpptMinRange, featureParam.getMpptVoltLowMin(), featureParam.getMpptVoltLowMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvDcComponentRange, featureParam.getDCIMaxMin(), featureParam.getDCIMaxMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvLeakageMaxCurrRange, featureParam.getGFCIMaxMin(), featureParam.getGFCIMaxMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvReconnectRange, featureParam.getReConnTimeMin(), featureParam.getReConnTimeMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvClearWrongRange, featureParam.getErrClrTimeMin(), featureParam.getErrClrTimeMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvStartVoltRange, featureParam.getStartVoltMin(), featureParam.getStartVoltMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvCloseVoltRange, featureParam.getShutDownVoltMin(), featureParam.getShutDownVoltMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvPowerCalibration, featureParam.getPowerAdjCoff4Min(), featureParam.getPowerAdjCoff4Max());
        // Device type "1" gets calibration and PV input rows that cannot be clicked; every other
        // type gets them clickable.
        if (LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            ViewUtils.setProtectParamClickable(mViewBinding.layoutFeature.pllCalibrationCoefficient, false);
            ViewUtils.setProtectParamClickable(mViewBinding.layoutFeature.pllPvInputMode, false);
        } else {
            ViewUtils.setProtectParamClickable(mViewBinding.layoutFeature.pllCalibrationCoefficient, true);
            ViewUtils.setProtectParamClickable(mViewBinding.layoutFeature.pllPvInputMode, true);
        }
        // Compares the parameter record's create time with now; a null result skips the lock check
        // and just enables the layout.
        long[] distanceTime = Utils.getDistanceTime(featureParam.getCreateTime(), Utils.getCurrentTime());
        if (distanceTime != null) {
            // When the first two parts are zero or less and the third is under 10, the layout is
            // locked with a toast and the method returns before any task comparison. For example
            // {0, 0, 5} locks, while {0, 0, 10} or {0, 1, 0} unlocks.
            if (distanceTime[0] <= 0 && distanceTime[1] <= 0 && distanceTime[2] < 10) {
                ViewUtils.setLayoutAble(mViewBinding.layoutFeature.viewCharacteristicParameters, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
                return;
            } else {
                ViewUtils.setLayoutAble(mViewBinding.layoutFeature.viewCharacteristicParameters, true);
            }
            // Each call is passed the actual value, its row and the matching task value for that
            // field.
            ViewUtils.getValuewithCompare(mContext, MpptVoltHighActuralvalue, mViewBinding.layoutFeature.llMpptMax, MpptVoltHighTask);
            ViewUtils.getValuewithCompare(mContext, MpptVoltLowActuralvalue, mViewBinding.layoutFeature.llMpptMin, MpptVoltLowTask);
            ViewUtils.getValuewithCompare(mContext, DCIMaxActuralvalue, mViewBinding.layoutFeature.llDcComponent, DCIMaxTask);
            ViewUtils.getValuewithCompare(mContext, GFCIMaxActuralvalue, mViewBinding.layoutFeature.llLeakageMaxCurr, GFCIMaxTask);
            ViewUtils.getValuewithCompare(mContext, ReConnTimeActuralvalue, mViewBinding.layoutFeature.llReconnect, ReConnTimeTask);
            ViewUtils.getValuewithCompare(mContext, ErrClrTimeActuralvalue, mViewBinding.layoutFeature.llClearWrong, errClrTimeTask);
            ViewUtils.getValuewithCompare(mContext, StartVoltActuralvalue, mViewBinding.layoutFeature.llStartVolt, startVoltTask);
            ViewUtils.getValuewithCompare(mContext, ShutDownVoltActuralvalue, mViewBinding.layoutFeature.llCloseVolt, shutDownVoltTask);
            // Only device type "0" compares calibration and PV mode; other non-"1" types leave
            // those two rows without a comparison, even though they are editable.
            if (LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("0")) {
                ViewUtils.getValuewithCompare(mContext, PowerAdjCoff4Acturalvalue, mViewBinding.layoutFeature.llPowerCalibration, powerAdjCoff4Task);
                ViewUtils.getValuewithCompare(mContext, PVInputModeActuralvalue, mViewBinding.layoutFeature.llPvMode, pvInputModeTask);
            }
        } else {
            ViewUtils.setLayoutAble(mViewBinding.layoutFeature.viewCharacteristicParameters, true);
        }
    }

    /**
     * 获取数据
     *
     * @param tvFunctionKey tvFunctionKey
     */
    private void getFunMask(TextView tvFunctionKey) {
        // An empty or null mask is treated as sixteen '1' characters, which marks every function
        // as selected.
        if (TextUtils.isEmpty(funMask)) {
            funMask = "1111111111111111";
        }
        AppLog.d("获取数据（含特殊处理）funMask=" + funMask);
        selectList1.clear();
        char[] arrayFunMask = funMask.toCharArray();
        AppLog.d(Arrays.toString(arrayFunMask));
        // Character j maps to funMaskList entry j. Example: "101" sets the first and third names
        // true and the second false, and the label reads "A, C".
        for (int j = 0; j < arrayFunMask.length; j++) {
            // Any character other than '1' counts as unchecked.
            if ("1".equals(String.valueOf(arrayFunMask[j]))) {
                funMaskMap.put(funMaskList.get(j), true);
                selectList1.add(funMaskList.get(j));
            } else {
                funMaskMap.put(funMaskList.get(j), false);
            }
        }
        tvFunctionKey.setText(selectList1.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
    }

    @Override
    public void findCharacterTaskFailed(String msg) {
        hideProgress();
        // A non-empty message from the presenter is shown as is; otherwise a generic data error
        // text is used.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void saveCharacterStart() {
        showProgress();
    }

    @Override
    public void saveCharacterSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_success);
        // After a successful save the parameter layout is locked, the same state used on load
        // while the record is still within the lock window.
        ViewUtils.setLayoutAble(mViewBinding.layoutFeature.viewCharacteristicParameters, false);
    }

    @Override
    public void saveCharacterFailed(String msg) {
        hideProgress();
        // Same fallback as the read failure, but with a generic failure text; the layout stays
        // editable so the user can try again.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_failed);
        }
    }
}
