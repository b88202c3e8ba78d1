/*
 * Loads a device's characteristic parameters through NetGridCharacteParamPresenter, shows each
 * current value with its allowed range, and lets the user edit the values and a per-function
 * on/off mask before saving them back. initView prepares the UI and calls readData, whose
 * presenter reports back through findCharacterTaskStart, findCharacterTaskSuccess and
 * findCharacterTaskFailed. Saving runs from the title button through saveData (range checks),
 * showAskDialog (confirmation) and savaData, and the presenter answers through the saveCharacter
 * callbacks. featureParam, funMask, funMaskMap and selectList1 are shared between the read
 * callback, the mask dialog and the save path, and saving needs a successful read first.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NetStoreCharacteParamFragment extends BaseFragment<FragmentGridCharacteParamNetLibBinding>
        implements NetGridCharacteParamView {
    /**
     * 弹窗数据
     */
    private List<String> funMaskList;
    /**
     * Gson's LinkedTreeMap iterates in insertion order, so walking this map follows funMaskList's
     * order and character i of funMask always lines up with funMaskList.get(i). Each value is that
     * function's checked state.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<String, Boolean>();
    /**
     * Mask string with one '0' or '1' per function, sent as "funMask" on save. After a successful
     * read it is never empty, because getFunMask replaces an empty value with all ones; an empty
     * dialog result sets it to "0".
     */
    private String funMask;
    /**
     * Last successful read result; it stays null until findCharacterTaskSuccess runs. saveData
     * refuses to save while it is null and takes every min/max bound from it.
     */
    private ExpertFeatureResponse.FeatureParam featureParam;
    private List<PVInputModeBean> pvmodeList;
    private ListReasonPopupWindow poupListReason;
    /**
     * Code of the mode last picked in the popup. It starts empty and is only added to the save
     * request once it is non-empty.
     */
    private String pvInputModeCode = "";
    /**
     * Created lazily by readData or savaData, whichever runs first, and reused after that.
     */
    private NetGridCharacteParamPresenter netGridCharacteParamPresenter;

    /**
     * Labels of the checked functions, rebuilt each time to fill the function key text.
     */
    private List<String> selectList1 = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_characteristic_parameters);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_register_btn_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);

        // Seeds the map with every function unchecked, in list order, so its order is fixed before
        // any mask is applied. getFunMask later overwrites these values from the device's mask.
        funMaskList = LocalUtils.getGridFunMaskList();
        for (int i = 0; i < funMaskList.size(); i++) {
            funMaskMap.put(funMaskList.get(i), false);
        }

        //限制输入框小数位数
        mViewBinding.layoutFeature.etMpptMax.setPointNum(mContext, 1);
        // Decimal places allowed per field: one for the voltage fields, two for DC component,
        // leakage current and calibration, and none for the two time fields.
        mViewBinding.layoutFeature.etMpptMin.setPointNum(mContext, 1);
        mViewBinding.layoutFeature.etDcComponent.setPointNum(mContext, 2);
        mViewBinding.layoutFeature.etLeakageMaxCurr.setPointNum(mContext, 2);
        mViewBinding.layoutFeature.etReconnect.setPointNum(mContext, 0);
        mViewBinding.layoutFeature.etClearWrong.setPointNum(mContext, 0);
        mViewBinding.layoutFeature.etStartVolt.setPointNum(mContext, 1);
        mViewBinding.layoutFeature.etCloseVolt.setPointNum(mContext, 1);
        mViewBinding.layoutFeature.etPowerCalibration.setPointNum(mContext, 2);

        //PV模式
        pvmodeList = LocalUtils.getPVInputMode(mContext);
        poupListReason = new ListReasonPopupWindow(mContext);
        // The popup reports a position into pvmodeList. The row shows that entry's name, while its
        // code is what gets stored and later sent as PVInputMode.
        poupListReason.setPositionSelectCallback((index) -> {
            mViewBinding.layoutFeature.tvPvInputMode.setText(pvmodeList.get(index).getName());
            pvInputModeCode = pvmodeList.get(index).getCode();
        });

        // Starts loading as soon as the views exist, so the form fills from the device without
        // user action.
        readData();
    }

    /**
     * Starts the query only; results arrive later through the findCharacterTask callbacks.
     */
    private void readData() {
        if (netGridCharacteParamPresenter == null) {
            netGridCharacteParamPresenter = new NetGridCharacteParamPresenter(this);
        }
        netGridCharacteParamPresenter.findCharacterTask();
    }

    /**
     * Hands the built request to the presenter; the outcome comes back through the saveCharacter
     * callbacks.
     */
    private void savaData(Map<String, String> map) {
        if (netGridCharacteParamPresenter == null) {
            netGridCharacteParamPresenter = new NetGridCharacteParamPresenter(this);
        }
        netGridCharacteParamPresenter.saveCharacter(map);
    }

    @Override
    public void setListener() {
        // The pull spinner is stopped at once because loading is shown by showProgress in
        // findCharacterTaskStart instead.
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });
        // Debounced clicks keep a fast double tap from opening two dialogs or starting the save
        // flow twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.tvFunctionKey, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.llFunctionKey, this::onBind4Click);
    }

    /**
     * Back closes the whole host activity, not just this fragment.
     */
    public void onBind1Click(View v) {
        mContext.finish();
    }

    public void onBind2Click(View v) {
        saveData();
    }
    /**
     * The function key text and its surrounding row both open the same mask dialog.
     */
    public void onBind3Click(View v) {
        showCheckBoxListDialog();
    }

    public void onBind4Click(View v) {
        showCheckBoxListDialog();
    }

    private void showCheckBoxListDialog() {
        // Cleared when the dialog opens so the callback rebuilds the checked labels from scratch.
        selectList1.clear();
        // The dialog receives parallel label and check arrays filled in the map's insertion order,
        // which is the funMaskList order.
        String[] data = new String[16];
        boolean[] checks = new boolean[16];
        int i = 0;
        Iterator<Map.Entry<String, Boolean>> iterator = funMaskMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Boolean> entry = iterator.next();
            data[i] = entry.getKey();
            checks[i] = entry.getValue();
            i++;
        }

        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_inverter_function_word);
        listDialog.setData(data, checks);
        // A limit of Integer.MAX_VALUE means the user can check any number of functions.
        listDialog.setMaxCheckedToast(mContext.getString(R.string.local_inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] checks) {
                // The dialog is dismissed before its result is applied.
                listDialog.dismiss();
                // A null or empty result sets the mask to "0" and returns early, leaving the map
                // and the shown text unchanged.
                if (checks == null || checks.length == 0) {
                    funMask = "0";
                    return;
                }
                // Each check is written back under the label at the same index in the dialog's
                // data. The map's keys do not change, so its order stays the same.
                for (int c = 0; c < checks.length; c++) {
                    funMaskMap.put(listDialog.getData()[c], checks[c]);
                }
                // Rebuilds the mask in map order. For example, with labels A, B, C and D and only
                // B and D checked, funMask becomes "0101" and selectList1 becomes [B, D].
                StringBuilder sb = new StringBuilder();
                List<Boolean> stringList = new ArrayList<>();
                Iterator<Map.Entry<String, Boolean>> iterator1 = funMaskMap.entrySet().iterator();
                while (iterator1.hasNext()) {
                    Map.Entry<String, Boolean> entry = iterator1.next();
                    if (entry.getValue()) {
                        selectList1.add(entry.getKey());
                        sb.append("1");
                    } else {
                        sb.append("0");
                    }
                    stringList.add(entry.getValue());
                }
                funMask = sb.toString();
                // List.toString gives "[B, D]"; removing the brackets leaves "B, D" for display.
                mViewBinding.layoutFeature.tvFunctionKey.setText(selectList1.toString().replaceAll("\\[", "")
                        .replaceAll("\\]", ""));

            }
        });
    }


    private void saveData() {
        // Bounds and a loaded mask exist only after a successful read, so saving is blocked until
        // then.
        if (featureParam == null) {
            ToastUtils.showShort(R.string.local_error_code12);
            return;
        }

        // Raw field text is read here and validated below; the same strings are what get sent.
        String mpptMax = mViewBinding.layoutFeature.etMpptMax.getText().toString();
        String mpptMin = mViewBinding.layoutFeature.etMpptMin.getText().toString();
        String dcComponent = mViewBinding.layoutFeature.etDcComponent.getText().toString();
        String leakageMaxCurr = mViewBinding.layoutFeature.etLeakageMaxCurr.getText().toString();
        String reconnect = mViewBinding.layoutFeature.etReconnect.getText().toString();
        String clearWrong = mViewBinding.layoutFeature.etClearWrong.getText().toString();
        String startVolt = mViewBinding.layoutFeature.etStartVolt.getText().toString();
        String closeVolt = mViewBinding.layoutFeature.etCloseVolt.getText().toString();
        String powerCalibration = mViewBinding.layoutFeature.etPowerCalibration.getText().toString();
        String pvModeShow = mViewBinding.layoutFeature.tvPvMode.getText().toString();


        // Each check returns true for an illegal value and stops the save. The checks run in
        // screen order, so only the first bad field is reported. The label text is passed
        // alongside the response's min and max.
        if (Utils.isIllegalParamWithRange(mContext, mpptMax, mViewBinding.layoutFeature.tvMpptMaximumVoltage.getText().toString(),
                featureParam.getMpptVoltHighMin(), featureParam.getMpptVoltHighMax())) {
            return;
        }

        if (Utils.isIllegalParamWithRange(mContext, mpptMin, mViewBinding.layoutFeature.tvMpptMinimumVoltage.getText().toString(),
                featureParam.getMpptVoltLowMin(), featureParam.getMpptVoltLowMax())) {
            return;
        }

        if (Utils.isIllegalParamWithRange(mContext, dcComponent, mViewBinding.layoutFeature.tvMaximumDcComponent.getText().toString(),
                featureParam.getDCIMaxMin(), featureParam.getDCIMaxMax())) {
            return;
        }

        if (Utils.isIllegalParamWithRange(mContext, leakageMaxCurr, mViewBinding.layoutFeature.tvMaximumLeakageCurrent.getText().toString(),
                featureParam.getGFCIMaxMin(), featureParam.getGFCIMaxMax())) {
            return;
        }

        if (Utils.isIllegalParamWithRange(mContext, reconnect, mViewBinding.layoutFeature.tvReconnectionTime.getText().toString(),
                featureParam.getReConnTimeMin(), featureParam.getReConnTimeMax())) {
            return;
        }

        if (Utils.isIllegalParamWithRange(mContext, clearWrong, mViewBinding.layoutFeature.tvClearTheWrongTime.getText().toString(),
                featureParam.getErrClrTimeMin(), featureParam.getErrClrTimeMax())) {
            return;
        }

        if (Utils.isIllegalParamWithRange(mContext, startVolt, mViewBinding.layoutFeature.tvStartTheVoltage.getText().toString(),
                featureParam.getStartVoltMin(), featureParam.getStartVoltMax())) {
            return;
        }

        if (Utils.isIllegalParamWithRange(mContext, closeVolt, mViewBinding.layoutFeature.tvShutOffTheVoltage.getText().toString(),
                featureParam.getShutDownVoltMin(), featureParam.getShutDownVoltMax())) {
            return;
        }

        // Calibration is validated only for device types other than "1", matching
        // findCharacterTaskSuccess, which makes that row unclickable for type "1".
        if (!LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            if (Utils.isIllegalParamWithRange(mContext, powerCalibration, mViewBinding.layoutFeature.tvCalibrationCoefficient.getText().toString(),
                    featureParam.getPowerAdjCoff4Min(), featureParam.getPowerAdjCoff4Max())) {
                return;
            }
        }


        // The PV mode is checked only while its row is visible; findCharacterTaskSuccess hides
        // that row for phase "1".
        if (mViewBinding.layoutFeature.pllPvInputMode.getVisibility() == View.VISIBLE) {
            if (Utils.isIllegalParam(mContext, pvModeShow, mViewBinding.layoutFeature.tvPvInputMode)) {
                return;
            }
        }

        // The keys here are the parameter names handed to the presenter. funMask cannot be null at
        // this point, because featureParam is non-null only after findCharacterTaskSuccess has run
        // getFunMask.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("funMask", funMask);
        requestMap.put("mpptVoltHigh", mpptMax);
        requestMap.put("mpptVoltLow", mpptMin);
        requestMap.put("DCIMax", dcComponent);
        requestMap.put("GFCIMax", leakageMaxCurr);
        requestMap.put("reConnTime", reconnect);
        requestMap.put("errClrTime", clearWrong);
        requestMap.put("startVolt", startVolt);
        requestMap.put("shutDownVolt", closeVolt);
        requestMap.put("isWifiOrBluetooth", "N");

        // For device type "1", neither key is present in the request. PVInputMode is sent only
        // once a mode has been picked.
        if (!LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            requestMap.put("powerAdjCoff4", powerCalibration);
            if (!TextUtils.isEmpty(pvInputModeCode)) {
                requestMap.put("PVInputMode", pvInputModeCode);
            }
        }

        // Nothing is sent until the user confirms.
        showAskDialog(requestMap);
    }

    /**
     * Only the confirm button has a listener. It saves the map captured here, so cancelling simply
     * drops the request.
     */
    private void showAskDialog(Map<String, String> requestMap) {
        String title = mContext.getResources().getString(R.string.local_commit_sure);
        String onclick = mContext.getResources().getString(R.string.local_confirm);
        String cancel = mContext.getResources().getString(R.string.local_cancel);
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                savaData(requestMap);
            }
        };
        ViewUtils.buildDialogConfirm(mContext, title, onclick, cancel, clickListener).show();
    }


    @Override
    public void findCharacterTaskStart() {
        // The progress shown here is hidden again in both the success and the failure callback.
        showProgress();
    }

    @Override
    public void findCharacterTaskSuccess(ExpertFeatureResponse.FeatureParam featureParam) {
        // Stored first so that later saves validate against these bounds.
        this.featureParam = featureParam;
        hideProgress();

        // When both MPPT actual values are empty, the initializing alert is shown, but the rest of
        // the form is still filled.
        if (featureParam.getMpptVoltHighActuralvalue().isEmpty()
                && featureParam.getMpptVoltLowActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }

        // The device mask replaces the local one, and getFunMask syncs the map, selectList1 and
        // the function key text with it.
        funMask = featureParam.getFunMaskActuralvalue();
        getFunMask(mViewBinding.layoutFeature.tvFunctionKey);
        String mpptMax1 = featureParam.getMpptVoltHighActuralvalue();
        String mpptMin1 = featureParam.getMpptVoltLowActuralvalue();
        String dcComponent1 = featureParam.getDCIMaxActuralvalue();
        String leakageMaxCurr1 = featureParam.getGFCIMaxActuralvalue();
        String reconnect1 = featureParam.getReConnTimeActuralvalue();
        String clearWrong1 = featureParam.getErrClrTimeActuralvalue();
        String startVolt1 = featureParam.getStartVoltActuralvalue();
        String closeVolt1 = featureParam.getShutDownVoltActuralvalue();
        String powerCalibration1 = featureParam.getPowerAdjCoff4Acturalvalue();
        // A null PV mode becomes an empty string so it can be displayed and compared safely.
        String pvMode1 = featureParam.getPVInputModeActuralvalue() != null ? featureParam.getPVInputModeActuralvalue() : "";

        Utils.setValue(mViewBinding.layoutFeature.etMpptMax, mpptMax1);
        Utils.setValue(mViewBinding.layoutFeature.etMpptMin, mpptMin1);
        Utils.setValue(mViewBinding.layoutFeature.etDcComponent, dcComponent1);
        Utils.setValue(mViewBinding.layoutFeature.etLeakageMaxCurr, leakageMaxCurr1);
        Utils.setValue(mViewBinding.layoutFeature.etReconnect, reconnect1);
        Utils.setValue(mViewBinding.layoutFeature.etClearWrong, clearWrong1);
        Utils.setValue(mViewBinding.layoutFeature.etStartVolt, startVolt1);
        Utils.setValue(mViewBinding.layoutFeature.etCloseVolt, closeVolt1);
        Utils.setValue(mViewBinding.layoutFeature.etPowerCalibration, powerCalibration1);
        // Phase "1" hides the PV input mode row. Nothing in this class makes it visible again, so
        // it stays hidden across refreshes.
        if (featureParam.getPhase().equals("1")) {
            mViewBinding.layoutFeature.pllPvInputMode.setVisibility(View.GONE);
        }
        mViewBinding.layoutFeature.tvPvMode.setText(Utils.getValue(pvMode1));

        // Each range label shows the same min/max pair that saveData validates against.
        Utils.setValueRange(mViewBinding.layoutFeature.tvMpptMaxRange, featureParam.getMpptVoltHighMin(), featureParam.getMpptVoltHighMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvMpptMinRange, featureParam.getMpptVoltLowMin(), featureParam.getMpptVoltLowMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvDcComponentRange, featureParam.getDCIMaxMin(), featureParam.getDCIMaxMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvLeakageMaxCurrRange, featureParam.getGFCIMaxMin(), featureParam.getGFCIMaxMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvReconnectRange, featureParam.getReConnTimeMin(), featureParam.getReConnTimeMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvClearWrongRange, featureParam.getErrClrTimeMin(), featureParam.getErrClrTimeMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvStartVoltRange, featureParam.getStartVoltMin(), featureParam.getStartVoltMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvCloseVoltRange, featureParam.getShutDownVoltMin(), featureParam.getShutDownVoltMax());
        Utils.setValueRange(mViewBinding.layoutFeature.tvPowerCalibration, featureParam.getPowerAdjCoff4Min(), featureParam.getPowerAdjCoff4Max());
        // Device type "1" makes the calibration and PV input rows unclickable; any other type
        // makes them clickable.
        if (LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("1")) {
            ViewUtils.setProtectParamClickable(mViewBinding.layoutFeature.pllCalibrationCoefficient, false);
            ViewUtils.setProtectParamClickable(mViewBinding.layoutFeature.pllPvInputMode, false);
        } else {
            ViewUtils.setProtectParamClickable(mViewBinding.layoutFeature.pllCalibrationCoefficient, true);
            ViewUtils.setProtectParamClickable(mViewBinding.layoutFeature.pllPvInputMode, true);
        }

        // Compares the response's creation time with the current time. When the first two elements
        // are not positive and the third is below 10, the whole form is locked, a toast is shown,
        // and the value comparisons below are skipped.
        long[] times = Utils.getDistanceTime(featureParam.getCreateTime(), Utils.getCurrentTime());
        if (times != null) {
            if (times[0] <= 0 && times[1] <= 0 && times[2] < 10) {
                ViewUtils.setLayoutAble(mViewBinding.layoutFeature.viewCharacteristicParameters, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
                return;
            }
            // Outside that window the form is unlocked, and each row compares its actual value
            // with the matching task value.
            ViewUtils.setLayoutAble(mViewBinding.layoutFeature.viewCharacteristicParameters, true);

            ViewUtils.getValuewithCompare(mContext, mpptMax1, mViewBinding.layoutFeature.llMpptMax, featureParam.getMpptVoltHighTask());
            ViewUtils.getValuewithCompare(mContext, mpptMin1, mViewBinding.layoutFeature.llMpptMin, featureParam.getMpptVoltLowTask());
            ViewUtils.getValuewithCompare(mContext, dcComponent1 , mViewBinding.layoutFeature.llDcComponent, featureParam.getDCIMaxTask());
            ViewUtils.getValuewithCompare(mContext, leakageMaxCurr1 , mViewBinding.layoutFeature.llLeakageMaxCurr, featureParam.getGFCIMaxTask());
            ViewUtils.getValuewithCompare(mContext, reconnect1, mViewBinding.layoutFeature.llReconnect, featureParam.getReConnTimeTask());
            ViewUtils.getValuewithCompare(mContext, clearWrong1, mViewBinding.layoutFeature.llClearWrong, featureParam.getErrClrTimeTask());
            ViewUtils.getValuewithCompare(mContext, startVolt1, mViewBinding.layoutFeature.llStartVolt, featureParam.getStartVoltTask());
            ViewUtils.getValuewithCompare(mContext, closeVolt1, mViewBinding.layoutFeature.llCloseVolt, featureParam.getShutDownVoltTask());
            // Calibration and PV mode are compared only for device type "0", so other non-"1"
            // types get clickable rows without these comparisons.
            if (LocalAuthManager.getInstance().getLocalUser().getDeviceType().equals("0")) {
                ViewUtils.getValuewithCompare(mContext, powerCalibration1, mViewBinding.layoutFeature.llPowerCalibration, featureParam.getPowerAdjCoff4Task());
                ViewUtils.getValuewithCompare(mContext, pvMode1, mViewBinding.layoutFeature.llPvMode, featureParam.getPVInputModeTask());
            }
        } else {
            // A null time difference unlocks the form but skips all comparisons.
            ViewUtils.setLayoutAble(mViewBinding.layoutFeature.viewCharacteristicParameters, true);
        }

    }

    //获取对话框数据
    private void getFunMask(TextView tvFunMask) {
        // An empty mask is treated as every function checked.
        if (TextUtils.isEmpty(funMask)) {
            funMask = "1111111111111111";//默认为全部勾选
        }
        AppLog.d("获取数据（含特殊处理）funMask=" + funMask);
        selectList1.clear();
        // Character i sets the entry for funMaskList.get(i). For example, "101" with labels A, B
        // and C checks A and C and shows "A, C". Entries past the mask's length keep their
        // previous state.
        char[] num = funMask.toCharArray();
        for (int i = 0; i < num.length; i++) {
            if ("1".equals(String.valueOf(num[i]))) {
                funMaskMap.put(funMaskList.get(i), true);
                selectList1.add(funMaskList.get(i));
            } else {
                funMaskMap.put(funMaskList.get(i), false);
            }
        }
        tvFunMask.setText(selectList1.toString().replaceAll("\\[", "")
                .replaceAll("\\]", ""));
    }

    @Override
    public void findCharacterTaskFailed(String error) {
        // The presenter's own message is shown when present; otherwise a generic data error is
        // shown.
        hideProgress();
        if (error != null && !error.isEmpty()) {
            ToastUtils.showShort(error);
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
        // After a successful save the form is locked until the next read unlocks it.
        ViewUtils.setLayoutAble(mViewBinding.layoutFeature.viewCharacteristicParameters, false);
    }

    @Override
    public void saveCharacterFailed(String error) {
        // The form stays editable after a failure so the user can retry; the fallback text is
        // shown when no message is given.
        hideProgress();
        if (error != null && !error.isEmpty()) {
            ToastUtils.showShort(error);
        } else {
            ToastUtils.showShort(R.string.local_failed);
        }
    }
}
