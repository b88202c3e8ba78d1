/*
 * Reads and edits AC characteristic parameters over Wi-Fi: two bit masks, each chosen in a
 * checkbox dialog, and three numeric fields. initView registers with EventBus and sends the first
 * read. Each WifiNotifyDataEvent reply sends the next request, and the last read fills the shared
 * BleAcCharacteParamBean singleton, which refreshData then renders. Hex words are expanded to bit
 * strings and reversed, so character i matches list label i. Each mask is kept twice: once as a
 * display string and once as a "set" string that commitSetParam turns back into hex. Saving checks
 * the fields against the bean's ranges, stores the payloads in fields and, after confirmation,
 * runs a chain of four writes.
 */
package com.norverio.connection.wifi.fragment.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcCharacteParamBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.listener.OnCheckedChangedListener;
import com.norverio.connection.databinding.FragmentBleAcCharacteParamLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CheckboxListDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 交流特征参数
 */
public class WifiAcCharacterParamFragment extends BaseFragment<FragmentBleAcCharacteParamLibBinding> {
    /**
     * Set only by refreshData once the read chain finishes; commitSetParam refuses to save while
     * it is still null.
     */
    private BleAcCharacteParamBean bleAcCharacteParamBean;
    // 检查框dialog数据存储
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();
    /**
     * Gson's LinkedTreeMap keeps insertion order, so iterating these maps follows the order of the
     * label lists, which is also the bit order.
     */
    private Map<String, Boolean> safetyModeCtrlMap = new LinkedTreeMap<>();
    // 检查框勾选列表存储
    private List<String> funMaskSelectList = new ArrayList<>();
    private List<String> safeSelectList = new ArrayList<>();

    /**
     * Label lists from LocalUtils; index i of a list is the label for character i of the matching
     * display string.
     */
    private List<String> funMaskList;
    private List<String> safetyModeCtrlList;

    /**
     * Shared result of the latest range check, written by isIllegalParamWithRange and read by
     * commitSetParam.
     */
    private boolean isIllegalParam;

    /**
     * After a read, funMask holds the bits least significant first for display, and setFunMask
     * holds them most significant first for conversion back to hex.
     */
    private String funMask = "", setFunMask = "";
    /**
     * After a read, safetyModeCtrl is an 8-character selection string and setSafetyModeCtrl is the
     * full 16-bit string, most significant bit first.
     */
    private String safetyModeCtrl = "", setSafetyModeCtrl = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_characteristic_parameters);
        // Registered before readData so the first reply is delivered here; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Both maps start with every label unchecked, so the dialogs show empty selections until a
        // read fills them.
        funMaskList = LocalUtils.getGridFunMaskList();
        safetyModeCtrlList = LocalUtils.getSafetyModeCtrlList();
        for (int i = 0; i < funMaskList.size(); i++) {
            AppLog.d(funMaskList.get(i));
            funMaskMap.put(funMaskList.get(i), false);
        }
        for (int i = 0; i < safetyModeCtrlList.size(); i++) {
            AppLog.d(safetyModeCtrlList.get(i));
            safetyModeCtrlMap.put(safetyModeCtrlList.get(i), false);
        }

        mViewBinding.layoutFeature.etDcComponent.setPointNum(mContext, 0);
        mViewBinding.layoutFeature.etReconnect.setPointNum(mContext, 0);
        mViewBinding.layoutFeature.etClearWrong.setPointNum(mContext, 0);
        readData();
    }

    private void readData() {
        showProgress();
        // First of three chained reads; the reply arrives with this same data type in
        // onWifiNotifyDataEvent.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_FEATUREPARAM", "010333090001");
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once and the progress indicator from readData takes
                // over.
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        // The row, its text and its icon all open the same dialog, with repeated taps debounced.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.llFunctionKey, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.tvFunctionKey, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.ivFunmask, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.llSafetyCurveOfInverter, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.tvSafetyCurveOfInverterValue, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.ivSafetyCurveOfInverter, this::onBind4Click);
    }

    public void onBind1Click(View view) {
        // Closes the hosting activity, not only this fragment.
        mContext.finish();
    }

    public void onBind2Click(View view) {
        commitSetParam();
    }

    public void onBind3Click(View view) {
        showFunMaskListDialog(mViewBinding.layoutFeature.tvFunctionKey);
    }

    public void onBind4Click(View view) {
        showSafetyModeListDialog(mViewBinding.layoutFeature.tvSafetyCurveOfInverterValue);
    }

    private void showFunMaskListDialog(TextView textView) {
        // Cleared here so that, after confirmation, the label list is rebuilt only from the map.
        funMaskSelectList.clear();
        // Sixteen slots, one per bit of the mask word, filled in map order.
        String[] data = new String[16];
        boolean[] select = new boolean[16];
        // 获取数据和选中信息
        int index = 0;
        for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
            data[index] = entry.getKey();
            select[index] = entry.getValue();
            index++;
        }
        final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_inverter_function_word);
        listDialog.setData(data, select);
        // Integer.MAX_VALUE as the limit puts no cap on how many entries can be checked.
        listDialog.setMaxCheckedToast("", Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] value) {
                listDialog.dismiss();
                // An empty or null result sets only funMask; setFunMask and the map keep their
                // earlier values.
                if (value == null || value.length == 0) {
                    funMask = "0";
                    return;
                }
                for (int i = 0; i < value.length; i++) {
                    // The dialog's data array is in map order, so each choice is written back
                    // under its own label.
                    funMaskMap.put(listDialog.getData()[i], value[i]);
                }
                List<Boolean> booleans = new ArrayList<>();
                String boolStr = "";
                // Example: labels A, B, C with B and C checked give boolStr "011", and the
                // reversal makes setFunMask "110", so the first label becomes the least
                // significant bit.
                for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
                    if (entry.getValue()) {
                        funMaskSelectList.add(entry.getKey());
                        boolStr += "1";
                    } else {
                        boolStr += "0";
                    }
                    booleans.add(entry.getValue());
                }
                StringBuffer sb = new StringBuffer(boolStr);
                setFunMask = sb.reverse().toString();
                // Strips the brackets from List.toString, so [B, C] is shown as "B, C".
                textView.setText(funMaskSelectList.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
            }
        });
    }

    private void showSafetyModeListDialog(TextView textView) {
        safeSelectList.clear();
        // Eight slots, one for each selectable bit of the safety word.
        String[] data = new String[8];
        boolean[] select = new boolean[8];
        // 获取数据和选中信息
        int index = 0;
        for (Map.Entry<String, Boolean> entry : safetyModeCtrlMap.entrySet()) {
            data[index] = entry.getKey();
            select[index] = entry.getValue();
            index++;
        }
        final CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_safety_curve_of_inverter);
        listDialog.setData(data, select);
        listDialog.setMaxCheckedToast(mContext.getString(R.string.local_inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] value) {
                listDialog.dismiss();
                // As with the function mask, an empty result changes only the display string.
                if (value == null || value.length == 0) {
                    safetyModeCtrl = "0";
                    return;
                }
                for (int i = 0; i < value.length; i++) {
                    safetyModeCtrlMap.put(listDialog.getData()[i], value[i]);
                }
                List<Boolean> booleans = new ArrayList<>();
                String boolStr = "";
                for (Map.Entry<String, Boolean> entry : safetyModeCtrlMap.entrySet()) {
                    if (entry.getValue()) {
                        safeSelectList.add(entry.getKey());
                        boolStr += "1";
                    } else {
                        boolStr += "0";
                    }
                    booleans.add(entry.getValue());
                }
                AppLog.d(boolStr);
                // 反转处理
                StringBuffer sb = new StringBuffer();
                // Spreads eight choices over 16 bits. For boolStr "abcdefgh", the string becomes
                // "0a0000bcdefgh000"; reversing it puts label 0 at bit 1, labels 1 to 7 at bits 6
                // to 12, and zeros everywhere else. This mirrors the extraction in refreshData.
                sb.append("0")
                        .append(boolStr.substring(0, 1))
                        .append("0000")
                        .append(boolStr.substring(1))
                        .append("000");
                AppLog.d("stringBuffer:" + sb);
                // From here on, setSafetyModeCtrl holds zeros in every bit outside 1 and 6 to 12,
                // whatever the device reported.
                setSafetyModeCtrl = sb.reverse().toString();
                AppLog.d("safetyModeCtrl:" + safetyModeCtrl);
                textView.setText(safeSelectList.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
            }
        });
    }

    /**
     * Delivered on the main thread, so the handler can update views and show toasts directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Reads and writes are chained: each reply sends the next request, so the steps run
            // strictly in order. Progress is hidden only by the last step, a rejected write, a
            // timeout or an exception.
            switch (event.getDataType()) {
                case "UDP_AC_FEATUREPARAM":
                    // Characters 6 to 9 of the reply are the four hex digits of the mask word.
                    BleAcCharacteParamBean.getInstance().setFunMask(event.getData().substring(6, 10));
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_FEATURE_POWER", "01033311000E");
                    break;

                case "UDP_AC_FEATURE_POWER":
                    // The full reply goes to the bean, which parses the numeric values and their
                    // ranges.
                    BleAcCharacteParamBean.getInstance().setAcCharacterParam(event.getData());
                    WifiDataController.getInstance().sendWifiInstructions("AC_SafetyModeCtrl", "010333760001");
                    break;

                case "AC_SafetyModeCtrl":
                    // Last read step, which hides progress and renders the bean.
                    hideProgress();
                    BleAcCharacteParamBean.getInstance().setSafetyModeCtrl(event.getData().substring(6, 10));
                    refreshData(BleAcCharacteParamBean.getInstance());
                    break;

                case "UDP_AC_WRITE_FEATURE1":
                    // A reply that does not start with "0110" stops the chain with a failure
                    // toast, and the remaining writes are never sent.
                    if (!event.getData().startsWith("0110")) {
                        hideProgress();
                        ToastUtils.showShort(R.string.local_set_failed);
                        break;
                    }
                    // param2 and the later payloads were captured in fields when save was pressed,
                    // so the values sent are the ones validated then.
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_WRITE_FEATURE2", "01103311000102" + param2);
                    break;

                case "UDP_AC_WRITE_FEATURE2":
                    if (!event.getData().startsWith("0110")) {
                        hideProgress();
                        ToastUtils.showShort(R.string.local_set_failed);
                        break;
                    }
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_WRITE_FEATURE3", "0110331A000204" + param3);
                    break;

                case "UDP_AC_WRITE_FEATURE3":
                    if (!event.getData().startsWith("0110")) {
                        hideProgress();
                        ToastUtils.showShort(R.string.local_set_failed);
                        break;
                    }
                    WifiDataController.getInstance().sendWifiInstructions("AC_WHITE_SafetyModeCtrl", "01103376000102" + param4);
                    break;

                case "AC_WHITE_SafetyModeCtrl":
                    // Final write step, which hides progress whatever the result.
                    hideProgress();
                    if (event.getData().startsWith("0110")) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        ToastUtils.showShort(R.string.local_set_failed);
                    }
                    break;
            }
            // Checked after the switch so that a timeout at any step clears the progress
            // indicator; the chain is not resumed.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // A reply too short for substring throws StringIndexOutOfBoundsException and ends up
            // here, as does any failure in refreshData.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Only reached from the last read step, after the bean has been filled.
     */
    private void refreshData(BleAcCharacteParamBean bleAcCharacteParamBean) {
        if (bleAcCharacteParamBean == null) {
            return;
        }
        this.bleAcCharacteParamBean = bleAcCharacteParamBean;
        // Example: mask "0005" becomes "0000000000000101" in setFunMask, and funMask is its
        // reverse, "1010000000000000", which checks labels 0 and 2.
        funMask = setFunMask = getChangeData(bleAcCharacteParamBean.getFunMask());
        AppLog.d("转换funMask=" + funMask);
        StringBuffer sb = new StringBuffer();
        sb.append(funMask);
        funMask = sb.reverse().toString();
        getFunMask(mViewBinding.layoutFeature.tvFunctionKey);

        // 安规曲线切换
        safetyModeCtrl = setSafetyModeCtrl = getChangeData(bleAcCharacteParamBean.getSafetyModeCtrl());
        AppLog.d("转换safetyModeCtrl=" + safetyModeCtrl);
        StringBuffer sbSafetyModeCtrl = new StringBuffer(safetyModeCtrl);
        safetyModeCtrl = sbSafetyModeCtrl.reverse().toString();
        AppLog.d("反转处理sbSafetyModeCtrl:" + sbSafetyModeCtrl);
        // 先保存反转处理数据的1、6到12
        sbSafetyModeCtrl = new StringBuffer();
        // Keeps character 1 and characters 6 to 12 of the reversed string. In the example these
        // are "1" and "1000001", giving "11000001", which checks labels 0, 1 and 7. Fewer than 13
        // bits throws, and the event handler catches it.
        sbSafetyModeCtrl.append(safetyModeCtrl.substring(1, 2)).append(safetyModeCtrl.substring(6, 13));
        safetyModeCtrl = sbSafetyModeCtrl.toString();
        AppLog.d("处理16转8，safetyModeCtrl:" + safetyModeCtrl);
        getSafetyModeCtrl(mViewBinding.layoutFeature.tvSafetyCurveOfInverterValue);

        AppLog.d("反转funMask=" + funMask);
        AppLog.d("反转safetyModeCtrl=" + safetyModeCtrl);

        String maximumDcComponent = bleAcCharacteParamBean.getDCIMax();
        String reconnectionTime = bleAcCharacteParamBean.getReConnTime();
        String clearTheWrongTime = bleAcCharacteParamBean.getErrClrTime();
        // The fields get the bean's current values, and the range labels show its min and max.
        LocalUtils.setValue(mViewBinding.layoutFeature.etDcComponent, maximumDcComponent);
        LocalUtils.setValue(mViewBinding.layoutFeature.etReconnect, reconnectionTime);
        LocalUtils.setValue(mViewBinding.layoutFeature.etClearWrong, clearTheWrongTime);
        LocalUtils.setValueRange(mViewBinding.layoutFeature.tvDcComponentRange, bleAcCharacteParamBean.getDCIMaxMin(), bleAcCharacteParamBean.getDCIMaxMax());
        LocalUtils.setValueRange(mViewBinding.layoutFeature.tvReconnectRange, bleAcCharacteParamBean.getReConnTimeMin(), bleAcCharacteParamBean.getReConnTimeMax());
        LocalUtils.setValueRange(mViewBinding.layoutFeature.tvClearWrongRange, bleAcCharacteParamBean.getErrClrTimeMin(), bleAcCharacteParamBean.getErrClrTimeMax());
    }

    /**
     * Hex payloads built by commitSetParam: param1 goes to the confirm dialog, and param2 to
     * param4 are read by the write chain as each earlier write is accepted.
     */
    private String param1;
    private String param2;
    private String param3;
    private String param4;

    private void commitSetParam() {
        try {
            // No read has completed, so there are no ranges to check against.
            if (bleAcCharacteParamBean == null) {
                ToastUtils.showShort(R.string.local_error_code12);
                return;
            }
            String maximumDcComponent = mViewBinding.layoutFeature.etDcComponent.getText().toString().trim();
            String reconnectionTime = mViewBinding.layoutFeature.etReconnect.getText().toString().trim();
            String clearTheWrongTime = mViewBinding.layoutFeature.etClearWrong.getText().toString().trim();

            // The checks short-circuit, so only the first invalid field shows a toast. Each toast
            // names its field using that field's on-screen label.
            isIllegalParam = isIllegalParamWithRange(maximumDcComponent, mViewBinding.layoutFeature.tvMaximumDcComponent.getText().toString(), bleAcCharacteParamBean.getDCIMaxMin(), bleAcCharacteParamBean.getDCIMaxMax())
                    || isIllegalParamWithRange(reconnectionTime, mViewBinding.layoutFeature.tvReconnectionTime.getText().toString(), bleAcCharacteParamBean.getReConnTimeMin(), bleAcCharacteParamBean.getReConnTimeMax())
                    || isIllegalParamWithRange(clearTheWrongTime, mViewBinding.layoutFeature.tvClearTheWrongTime.getText().toString(), bleAcCharacteParamBean.getErrClrTimeMin(), bleAcCharacteParamBean.getErrClrTimeMax());
            if (isIllegalParam) {
                return;
            }
            AppLog.d("setFunMask=" + setFunMask);
            // Converts the binary string to decimal and then to hex through LocalUtils.
            String function_key = LocalUtils.tenTo16(LocalUtils.twoToTen(setFunMask));
            AppLog.d("function_keyH=" + function_key);
            String function_safetyModeCtrl = LocalUtils.tenTo16(LocalUtils.twoToTen(setSafetyModeCtrl));
            AppLog.d("function_safetyModeCtrl=" + function_safetyModeCtrl);
            String dciMax = LocalUtils.tenTo16Add0AddRatio(maximumDcComponent, 0);
            String reconnectTime = LocalUtils.tenTo16Add0AddRatio(reconnectionTime, 0);
            String cleanError = LocalUtils.tenTo16Add0AddRatio(clearTheWrongTime, 0);
            param1 = function_key;
            param2 = dciMax;
            // The third write carries both values in one payload.
            param3 = reconnectTime + cleanError;
            param4 = function_safetyModeCtrl;
            // Nothing is sent until the user confirms.
            showAskDialogForAC(param1, param2, param3);
        } catch (Exception e) {
            // Any failure while reading, checking or converting the inputs ends here with a
            // generic data-error toast.
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    private void showAskDialogForAC(String param1, String param2, String param3) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {

                })
                .setPositiveButton(R.string.local_confirm, view -> {
                    // Progress stays visible until the final reply, a rejected step, a timeout or
                    // an exception.
                    showProgress();
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_WRITE_FEATURE1", "01103309000102" + param1);
                })
                .show();
    }


    /**
     * Returns true and shows a toast when the value is empty or "N/A", or when it lies outside
     * [min, max]. Example: with min "0" and max "20", "20" passes and "21" fails. If either bound
     * is empty, the value is accepted without a range check. The result is also stored in
     * isIllegalParam.
     */
    public boolean isIllegalParamWithRange(String maximumDcComponent, String paramsName, String minParamName, String manParamName) {
        String toast1 = mContext.getString(R.string.local_expert_param_tips) + paramsName;
        String toast2 = paramsName + mContext.getString(R.string.local_out_of_range);
        if (TextUtils.isEmpty(maximumDcComponent) || maximumDcComponent.equals("N/A")) {
            ToastUtils.showShort(toast1);
            isIllegalParam = true;
        } else {
            if (TextUtils.isEmpty(minParamName) || TextUtils.isEmpty(manParamName)) {
                isIllegalParam = false;
            } else {
                try {
                    float maximumDcComponentHZ = Float.parseFloat(maximumDcComponent);
                    float minParamNameHZ = Float.parseFloat(minParamName);
                    float manParamNameHZ = Float.parseFloat(manParamName);
                    if (maximumDcComponentHZ < minParamNameHZ || maximumDcComponentHZ > manParamNameHZ) {
                        ToastUtils.showShort(toast2);
                        isIllegalParam = true;
                    } else {
                        isIllegalParam = false;
                    }
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            }
        }
        return isIllegalParam;
    }

    /**
     * Character i of funMask checks or unchecks funMaskList label i, and the checked labels are
     * collected for display.
     */
    private void getFunMask(TextView textView) {
        AppLog.d("getFunMask=" + funMask);
        // With nothing to show, the text is cleared and funMask falls back to "0".
        if (TextUtils.isEmpty(funMask) || funMaskList == null) {
            funMask = "0";
            textView.setText("");
            return;
        }
        funMaskSelectList.clear();
        char[] chars = funMask.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if ("1".equals(String.valueOf(chars[i]))) {
                funMaskMap.put(funMaskList.get(i), true);
                funMaskSelectList.add(funMaskList.get(i));
            } else {
                funMaskMap.put(funMaskList.get(i), false);
            }
        }
        textView.setText(funMaskSelectList.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
    }

    /**
     * Same mapping as getFunMask, using the 8-character string that refreshData built.
     */
    private void getSafetyModeCtrl(TextView textView) {
        AppLog.d("getSafetyModeCtrl=" + safetyModeCtrl);
        if (TextUtils.isEmpty(safetyModeCtrl) || safetyModeCtrl == null) {
            safetyModeCtrl = "0";
            textView.setText("");
            return;
        }
        safeSelectList.clear();
        char[] chars = safetyModeCtrl.toCharArray();
        AppLog.d("chars.length=" + chars.length);
        for (int i = 0; i < chars.length; i++) {
            if ("1".equals(String.valueOf(chars[i]))) {
                safetyModeCtrlMap.put(safetyModeCtrlList.get(i), true);
                safeSelectList.add(safetyModeCtrlList.get(i));
            } else {
                safetyModeCtrlMap.put(safetyModeCtrlList.get(i), false);
            }
        }
        textView.setText(safeSelectList.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
    }


    // 16转2
    private String getChangeData(String param) {
        String change = "";
        try {
            if (!TextUtils.isEmpty(param)) {
                char[] chars = param.toCharArray();
                for (int j = 0; j < chars.length; j++) {
                    // A "0" digit appends four zeros directly.
                    if (String.valueOf(chars[j]).equals("0")) {
                        change = change + "0000";
                    } else {
                        // 整型转换为2进制的字符串
                        String hz = Integer.toBinaryString(Integer.parseInt(String.valueOf(chars[j]), 16));
                        // Integer.toBinaryString drops leading zeros, so shorter results are
                        // padded to four bits; "1" becomes "0001".
                        switch (hz.length()) {
                            case 1:
                                hz = "000" + hz;
                                break;
                            case 2:
                                hz = "00" + hz;
                                break;
                            case 3:
                                hz = "0" + hz;
                                break;
                            default:
                                break;
                        }

                        change = change + hz;
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }

        return change;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
