/*
 * Shows and edits an inverter's feature parameters through SendManager: a 16-bit function mask, a
 * safety-curve selection word, and three numeric values with their ranges. Loading is a chain of
 * three reads. Each read is started from receive when the previous reply arrives, and the chain
 * ends in refreshData, which puts the shared BleAcCharacteParamBean singleton's values into the
 * views and the two option maps. The maps hold one checkbox per bit, and the dialogs edit them and
 * rebuild the bit strings kept in setFunMask and setSafetyModeCtrl. Saving validates the fields,
 * stores everything as hex text in fields, and after confirmation runs a chain of four writes,
 * again driven from receive.
 */
package com.norverio.connection.ble.fragment.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcCharacteParamBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.listener.OnCheckedChangedListener;
import com.norverio.connection.databinding.FragmentBleAcCharacteParamLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CheckboxListDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 特征参数（包含逆变器功能字&逆变器安规曲线选择）
 */

@ReceiveBinding
public class BleAcCharacterParamFragment extends BaseFragment<FragmentBleAcCharacteParamLibBinding> implements IReceiveCallback {

    /**
     * Set only by refreshData after the last read of the chain succeeds; while it is null,
     * commitSetParam refuses to save.
     */
    private BleAcCharacteParamBean bleAcCharacteParamBean;

    /**
     * Result of the most recent isIllegalParamWithRange call; a value that fails to parse leaves
     * it as the previous call set it.
     */
    private boolean isIllegalParam;

    /**
     * Hex payloads built by commitSetParam before the write chain starts; receive appends dcParam,
     * reconnectClearParam and safetyParam to later write frames, so they must be set first.
     */
    private String funMaskParam, dcParam, reconnectClearParam, safetyParam;

    /**
     * Option labels from LocalUtils; list index i stands for bit i of the function mask word.
     */
    private List<String> funMaskList;
    /**
     * Index i here stands for the i-th of the eight safety bits kept by refreshData: bit 1, then
     * bits 6 to 12.
     */
    private List<String> safetyModeCtrlList;
    /**
     * Maps each option label to its checked state. Gson's LinkedTreeMap iterates in insertion
     * order, so the map keeps list order and therefore bit order; a duplicate label would merge
     * two entries and shift every later bit.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();
    private Map<String, Boolean> safetyModeCtrlMap = new LinkedTreeMap<>();
    private List<String> funMaskSelectList = new ArrayList<>();
    /**
     * 选中的安规曲线
     */
    private List<String> safeSelectList = new ArrayList<>();
    /**
     * funMask is the LSB-first bit string used for display (index 0 is bit 0); setFunMask is the
     * MSB-first bit string that commitSetParam writes, and it equals the value read until the
     * dialog changes it.
     */
    private String funMask = "", setFunMask = "";
    /**
     * Same pairing for the safety word, except that safetyModeCtrl holds only the 8 bits shown in
     * the dialog while setSafetyModeCtrl holds all 16.
     */
    private String safetyModeCtrl = "", setSafetyModeCtrl = "";


    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_characteristic_parameters);

        // Both maps are filled in list order here so that later iteration lines up with bit
        // positions.
        funMaskList = LocalUtils.getGridFunMaskList();
        safetyModeCtrlList = LocalUtils.getSafetyModeCtrlList();
        for (int i = 0; i < funMaskList.size(); i++) {
            AppLog.d(funMaskList.get(i));
            //默认全不选
            funMaskMap.put(funMaskList.get(i), false);
        }

        for (int i = 0; i < safetyModeCtrlList.size(); i++) {
            AppLog.d(safetyModeCtrlList.get(i));
            safetyModeCtrlMap.put(safetyModeCtrlList.get(i), false);
        }

        // The 0 passed here matches the 0 passed to tenTo16Add0AddRatio when these three fields
        // are encoded for writing.
        mViewBinding.layoutFeature.etDcComponent.setPointNum(mContext, 0);
        mViewBinding.layoutFeature.etReconnect.setPointNum(mContext, 0);
        mViewBinding.layoutFeature.etClearWrong.setPointNum(mContext, 0);

        // Loading starts at once; the fields are filled only after the whole read chain completes.
        readData();
    }

    private void readData() {
        showProgress();
        // First of three chained reads; receive hides the progress when the chain ends, errors or
        // times out.
        SendManager.getInstance().read(this, "UDP_AC_FEATUREPARAM", "010333090001");
    }


    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once, and showProgress in readData serves as the
                // loading indicator instead.
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);

        // The row, the value text and the arrow icon all open the same dialog, so a tap anywhere
        // on the row works.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.llFunctionKey, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.tvFunctionKey, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.ivFunmask, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.llSafetyCurveOfInverter, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.tvSafetyCurveOfInverterValue, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeature.ivSafetyCurveOfInverter, this::onBind4Click);
    }

    public void onBind1Click(View v) {
        // Closes the hosting activity; nothing is sent, so unsaved edits are dropped.
        mContext.finish();
    }

    public void onBind2Click(View v) {
        commitSetParam();
    }

    public void onBind3Click(View v) {
        showFunMaskListDialog(mViewBinding.layoutFeature.tvFunctionKey);
    }

    public void onBind4Click(View v) {
        showSafetyModeListDialog(mViewBinding.layoutFeature.tvSafetyCurveOfInverterValue);
    }


    private void showFunMaskListDialog(TextView textView) {
        // Cleared here and refilled only when onChanged runs.
        funMaskSelectList.clear();
        // Sized for 16 options, one per bit of the register word; entries come from funMaskMap in
        // bit order.
        boolean[] arrayChecked = new boolean[16];
        String data[] = new String[16];
        int index = 0;
        for (Map.Entry<String, Boolean> entity : funMaskMap.entrySet()) {
            data[index] = entity.getKey();
            arrayChecked[index] = entity.getValue();
            index++;
        }

        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_inverter_function_word);
        listDialog.setData(data, arrayChecked);
        listDialog.setMaxCheckedToast("", Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] checkedArray) {
                listDialog.dismiss();
                // An empty or null result sets only funMask to "0"; setFunMask, which is the value
                // written, keeps its previous value.
                if (checkedArray == null || checkedArray.length == 0) {
                    funMask = "0";
                    return;
                }
                // Writes the new states back by label, using the dialog's own data array so each
                // checkbox lands on the option it showed.
                for (int i = 0; i < checkedArray.length; i++) {
                    funMaskMap.put(listDialog.getData()[i], checkedArray[i]);
                }
                List<Boolean> selectList = new ArrayList<>();
                //得到选中的
                String result = "";
                // Walks in list order, so result has bit 0 first; for example, options 0 and 2
                // checked out of 16 gives "1010000000000000".
                for (Map.Entry<String, Boolean> entity : funMaskMap.entrySet()) {
                    if (entity.getValue()) {
                        funMaskSelectList.add(entity.getKey());
                        result = result + "1";
                    } else {
                        result = result + "0";
                    }
                    selectList.add(entity.getValue());
                }
                //反转后再传
                StringBuffer stringBuffer = new StringBuffer(result);
                // Reversed to MSB-first, giving "0000000000000101" for that example, which is the
                // form commitSetParam converts to hex.
                setFunMask = stringBuffer.reverse().toString();
                // Shows the labels as "A, B" by stripping the brackets from List.toString.
                textView.setText(funMaskSelectList.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
            }
        });

    }

    private void showSafetyModeListDialog(TextView textView) {
        safeSelectList.clear();
        // Eight safety options, matching the eight bits that refreshData extracts from the 16-bit
        // word.
        boolean[] arrayChecked = new boolean[8];
        String data[] = new String[8];
        int index = 0;
        for (Map.Entry<String, Boolean> entity : safetyModeCtrlMap.entrySet()) {
            data[index] = entity.getKey();
            arrayChecked[index] = entity.getValue();
            index++;
        }

        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_safety_curve_of_inverter);
        listDialog.setData(data, arrayChecked);
        listDialog.setMaxCheckedToast(mContext.getString(R.string.local_inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] checkedArray) {
                listDialog.dismiss();
                // As with the function mask, an empty result resets only the display string, and
                // setSafetyModeCtrl keeps its earlier value.
                if (checkedArray == null || checkedArray.length == 0) {
                    safetyModeCtrl = "0";
                    return;
                }
                for (int i = 0; i < checkedArray.length; i++) {
                    safetyModeCtrlMap.put(listDialog.getData()[i], checkedArray[i]);
                }
                List<Boolean> selectList = new ArrayList<>();
                //得到选中的
                String result = "";
                // result has 8 characters in list order, the first being option 0.
                for (Map.Entry<String, Boolean> entity : safetyModeCtrlMap.entrySet()) {
                    if (entity.getValue()) {
                        safeSelectList.add(entity.getKey());
                        result = result + "1";
                    } else {
                        result = result + "0";
                    }
                    selectList.add(entity.getValue());
                }
                AppLog.d(result);
                //8位选择扩展为16位：第1位放在位1，其余7位放在位6~12，再反转后传
                StringBuffer stringBuffer = new StringBuffer();
                // Worked example: with only the first option checked, result is "10000000", so the
                // buffer is "0"+"1"+"0000"+"0000000"+"000" = "0100000000000000", which reverses to
                // "0000000000000010".
                stringBuffer.append("0").append(result.substring(0, 1)).append("0000").append(result.substring(1)).append("000");
                AppLog.d("stringBuffer:" + stringBuffer);

                // Keeps the 16-bit MSB-first form for commitSetParam; safetyModeCtrl is not
                // touched here, and the updated map carries the new states into the next dialog.
                setSafetyModeCtrl = stringBuffer.reverse().toString();
                AppLog.d("safetyModeCtrl:" + safetyModeCtrl);

                textView.setText(safeSelectList.toString().replaceAll("\\[", "").replaceAll("\\]", ""));
            }
        });

    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // A device error reply stops whichever chain is running, with no message.
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            // A timeout also ends the chain, but shows a toast.
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            // Replies are told apart by the key passed with each request; every case except the
            // last in a chain sends the next request, so a failed step stops all later ones.
            switch (receiveDataBean.getFunKey()) {
                case "UDP_AC_FEATUREPARAM":
                    // Keeps the four hex characters at indices 6 to 9 of the reply as the function
                    // mask word.
                    BleAcCharacteParamBean.getInstance().setFunMask(receiveDataBean.getData().substring(6, 10));
                    SendManager.getInstance().read(this, "UDP_AC_FEATURE_POWER", "01033311000E");
                    break;
                case "UDP_AC_FEATURE_POWER":
                    // The whole reply goes to the bean; refreshData later reads the numeric values
                    // and their ranges through its getters.
                    BleAcCharacteParamBean.getInstance().setAcCharacterParam(receiveDataBean.getData());
                    SendManager.getInstance().read(this, "AC_SafetyModeCtrl", "010333760001");
                    break;
                case "AC_SafetyModeCtrl":
                    hideProgress();
                    // Last read: progress is hidden and the singleton, now holding all three
                    // replies, is shown.
                    BleAcCharacteParamBean.getInstance().setSafetyModeCtrl(receiveDataBean.getData().substring(6, 10));
                    refreshData(BleAcCharacteParamBean.getInstance());
                    break;
                case "UDP_AC_WRITE_FEATURE1":

                    // Write chain: each acknowledged write sends the next one, appending the hex
                    // stored by commitSetParam to its fixed frame prefix.
                    SendManager.getInstance().write(this, "UDP_AC_WRITE_FEATURE2", "01103311000102" + dcParam);
                    break;
                case "UDP_AC_WRITE_FEATURE2":

                    // Both times travel in one frame, which is why commitSetParam concatenates
                    // them.
                    SendManager.getInstance().write(this, "UDP_AC_WRITE_FEATURE3", "0110331A000204" + reconnectClearParam);
                    break;
                case "UDP_AC_WRITE_FEATURE3":

                    SendManager.getInstance().write(this, "AC_WHITE_SafetyModeCtrl", "01103376000102" + safetyParam);
                    break;
                case "AC_WHITE_SafetyModeCtrl":
                    // Success is reported only after the fourth write is acknowledged.
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    break;
            }
        } catch (Exception e) {
            // Any exception, such as a reply too short for substring, ends the chain with progress
            // hidden.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void refreshData(BleAcCharacteParamBean bleAcCharacteParamBean) {
        if (bleAcCharacteParamBean == null) return;

        this.bleAcCharacteParamBean = bleAcCharacteParamBean;
        // getChangeData gives MSB-first bits, so "0005" becomes "0000000000000101"; setFunMask
        // keeps that form so an untouched mask is written back unchanged, while funMask is
        // reversed below so that index 0 is bit 0.
        setFunMask = funMask = getChangeData(bleAcCharacteParamBean.getFunMask());
        //反转funMask function_key
        AppLog.d("转换funMask=" + funMask);
        StringBuffer sbFunMask = new StringBuffer(funMask);
        // After reversing, "1010000000000000" marks bits 0 and 2, which are list entries 0 and 2.
        funMask = sbFunMask.reverse().toString();
        // Must run after the reversal, because getFunMask reads funMask by index.
        getFunMask(mViewBinding.layoutFeature.tvFunctionKey);
        setSafetyModeCtrl = safetyModeCtrl = getChangeData(bleAcCharacteParamBean.getSafetyModeCtrl());
        AppLog.d("转换safetyModeCtrl=" + safetyModeCtrl);
        StringBuffer sbSafetyModeCtrl = new StringBuffer(safetyModeCtrl);
        // StringBuffer.reverse works in place, so sbSafetyModeCtrl itself now holds the LSB-first
        // bits used below.
        safetyModeCtrl = sbSafetyModeCtrl.reverse().toString();
        AppLog.d("反转处理sbSafetyModeCtrl:" + sbSafetyModeCtrl);
        //16位中取位1和位6~12，得到8个选项
        String safetyModeCtrl16To8 = sbSafetyModeCtrl.substring(1, 2) + sbSafetyModeCtrl.substring(6, 13);
        AppLog.d("处理16转8，safetyModeCtrl:" + safetyModeCtrl16To8);
        safetyModeCtrl = safetyModeCtrl16To8;

        // Reads safetyModeCtrl, so it must come after the 16-to-8 reduction.
        getSafetyModeCtrl(mViewBinding.layoutFeature.tvSafetyCurveOfInverterValue);

        //反转后
        AppLog.d("反转funMask=" + funMask);
        AppLog.d("反转safetyModeCtrl=" + safetyModeCtrl);

        String dciMax = bleAcCharacteParamBean.getDCIMax();
        String reConnTime = bleAcCharacteParamBean.getReConnTime();
        String errClrTime = bleAcCharacteParamBean.getErrClrTime();
        setValue(mViewBinding.layoutFeature.etDcComponent, dciMax);
        setValue(mViewBinding.layoutFeature.etReconnect, reConnTime);
        setValue(mViewBinding.layoutFeature.etClearWrong, errClrTime);
        // These ranges come from the same bean as the ranges commitSetParam validates against.
        setValueRange(mViewBinding.layoutFeature.tvDcComponentRange, bleAcCharacteParamBean.getDCIMaxMin(), bleAcCharacteParamBean.getDCIMaxMax());
        setValueRange(mViewBinding.layoutFeature.tvReconnectRange, bleAcCharacteParamBean.getReConnTimeMin(), bleAcCharacteParamBean.getReConnTimeMax());
        setValueRange(mViewBinding.layoutFeature.tvClearWrongRange, bleAcCharacteParamBean.getErrClrTimeMin(), bleAcCharacteParamBean.getErrClrTimeMax());
    }

    private void commitSetParam() {
        try {
            // With no successful read there are no ranges to check against, so saving is refused.
            if (bleAcCharacteParamBean == null) {
                ToastUtils.showShort(R.string.local_error_code12);
                return;
            }
            String dcComponent = mViewBinding.layoutFeature.etDcComponent.getText().toString().trim();
            String reconnect = mViewBinding.layoutFeature.etReconnect.getText().toString().trim();
            String clearWrong = mViewBinding.layoutFeature.etClearWrong.getText().toString().trim();

            // Each check shows its own toast, using the field's label text, and saving stops at
            // the first bad field.
            if (isIllegalParamWithRange(dcComponent, mViewBinding.layoutFeature.tvMaximumDcComponent.getText().toString(), bleAcCharacteParamBean.getDCIMaxMin(), bleAcCharacteParamBean.getDCIMaxMax())) {
                return;
            }
            if (isIllegalParamWithRange(reconnect, mViewBinding.layoutFeature.tvReconnectionTime.getText().toString(), bleAcCharacteParamBean.getReConnTimeMin(), bleAcCharacteParamBean.getReConnTimeMax())) {
                return;
            }
            if (isIllegalParamWithRange(clearWrong, mViewBinding.layoutFeature.tvClearTheWrongTime.getText().toString(), bleAcCharacteParamBean.getErrClrTimeMin(), bleAcCharacteParamBean.getErrClrTimeMax())) {
                return;
            }

            AppLog.d("setFunMask=" + setFunMask);

            // setFunMask is the MSB-first bit string; it goes through LocalUtils.twoToTen and
            // tenTo16 to become the hex appended to the first write frame.
            String function_keyH = LocalUtils.tenTo16(LocalUtils.twoToTen(setFunMask));
            AppLog.d("function_keyH=" + function_keyH);
            String function_safetyModeCtrl = LocalUtils.tenTo16(LocalUtils.twoToTen(setSafetyModeCtrl));
            AppLog.d("function_safetyModeCtrl=" + function_safetyModeCtrl);

            // The second argument 0 matches the zero passed to setPointNum for these fields in
            // initView.
            String dcH = LocalUtils.tenTo16Add0AddRatio(dcComponent, 0);
            String reconnectH = LocalUtils.tenTo16Add0AddRatio(reconnect, 0);
            String clearWrongH = LocalUtils.tenTo16Add0AddRatio(clearWrong, 0);

            // Stored in fields because the later writes are sent from receive, after this method
            // has returned.
            funMaskParam = function_keyH;
            dcParam = dcH;
            reconnectClearParam = reconnectH + clearWrongH;
            safetyParam = function_safetyModeCtrl;

            // Nothing is sent until the user confirms.
            showAskDialogForAC(funMaskParam, dcParam, reconnectClearParam);
        } catch (Exception e) {
            // Any conversion failure aborts the save with a general data error toast.
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    private void showAskDialogForAC(final String funMask, final String dc, final String reconnectClear) {
        // Cancel sends nothing; confirm shows progress and starts the four-step write chain with
        // the function mask, and receive sends the other three steps using the stored fields.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {

                })
                .setPositiveButton(R.string.local_confirm, v -> {
                    showProgress();
                    SendManager.getInstance().write(this, "UDP_AC_WRITE_FEATURE1", "01103309000102" + funMask);
                }).show();
    }

    /**
     * Returns true and shows a toast when input is empty, "N/A" or outside [min, max]; when either
     * bound is empty, no range check is made. For example, "5" with min "0" and max "10" passes,
     * while "12" fails with the out-of-range message.
     */
    public boolean isIllegalParamWithRange(String input, String tips, String min, String max) {
        String msg = mContext.getString(R.string.local_expert_param_tips) + tips;
        String msg2 = tips + mContext.getString(R.string.local_out_of_range);
        if (TextUtils.isEmpty(input) || input.equals("N/A")) {
            ToastUtils.showShort(msg);
            isIllegalParam = true;
        } else if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            isIllegalParam = false;
        } else {
            try {
                float value = Float.valueOf(input);
                float minF = Float.valueOf(min);
                float maxF = Float.valueOf(max);
                if (value < minF || value > maxF) {
                    ToastUtils.showShort(msg2);
                    isIllegalParam = true;
                } else {
                    isIllegalParam = false;
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }
        return isIllegalParam;
    }

    public void setValue(EditText editText, String value) {
        // An empty or null value clears the field rather than leaving older text in it.
        if (TextUtils.isEmpty(value)) {
            editText.setText("");
        } else {
            editText.setText(value);
        }
    }

    public void setValueRange(TextView textView, String min, String max) {
        // Both bounds empty shows "N/A"; otherwise the range appears as "[min~max]", for example
        // "[0~600]".
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            textView.setText("N/A");
        } else {
            textView.setText("[" + min + "~" + max + "]");
        }
    }


    private void getFunMask(TextView textView) {
        AppLog.d("getFunMask=" + funMask);
        // With no bits read, the text is left empty and funMask becomes "0".
        if (TextUtils.isEmpty(funMask) || funMaskList == null) {
            funMask = "0";
            textView.setText("");
            return;
        }

        funMaskSelectList.clear();
        char[] chars = funMask.toCharArray();
        // chars[i] maps to funMaskList entry i, so the list needs at least as many entries as
        // funMask has characters; the map is updated so the dialog opens with these states.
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

    private void getSafetyModeCtrl(TextView textView) {
        AppLog.d("getSafetyModeCtrl=" + safetyModeCtrl);
        // Same empty handling as for the function mask.
        if (TextUtils.isEmpty(safetyModeCtrl) || safetyModeCtrl == null) {
            safetyModeCtrl = "0";
            textView.setText("");
            return;
        }

        safeSelectList.clear();
        char[] chars = safetyModeCtrl.toCharArray();
        AppLog.d("chars.length=" + chars.length);
        // safetyModeCtrl is the 8-character form here, so index i selects safety option i.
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


    /**
     * 十六进制字符串转二进制字符串，每个字符补足4位，如 A->1010
     */
    private String getChangeData(String str) {
        String returnStr = "";
        try {
            if (!TextUtils.isEmpty(str)) {
                char[] chars = str.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    // A '0' digit is handled on its own; other digits are parsed as hex and
                    // left-padded to 4 bits, so "3" gives "11" and then "0011".
                    if (String.valueOf(chars[i]).equals("0")) {
                        returnStr = returnStr + "0000";
                    } else {
                        // A non-hex character throws, and the catch returns the bits built so far.
                        String binaryString = Integer.toBinaryString(Integer.parseInt(String.valueOf(chars[i]), 16));
                        switch (binaryString.length()) {
                            case 3:
                                binaryString = "0" + binaryString;
                                break;
                            case 2:
                                binaryString = "00" + binaryString;
                                break;
                            case 1:
                                binaryString = "000" + binaryString;
                                break;
                        }
                        returnStr = returnStr + binaryString;
                    }
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
        // Empty or null input returns an empty string.
        return returnStr;
    }

}
