/*
 * Shows and edits a grid inverter's characteristic parameters over the Wi-Fi link. initView
 * registers this fragment on EventBus and sends the first read request. Replies arrive in
 * onWifiNotifyDataEvent, which matches them by data type, chains the next request, fills the form
 * through setData and greys the fields. Save validates the edit boxes in dataCheck and keeps their
 * text in the s33 to s311 fields; it then sends the function mask, and each write reply triggers
 * the next write until setComplete. The function mask is held as '0'/'1' characters in funMask,
 * expanded into funMaskMap for the checkbox dialog, and rebuilt from that map after a choice.
 */
package com.norverio.connection.wifi.fragment.grid;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.norverio.connection.R;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.PVInputModeBean;
import com.norverio.connection.common.listener.OnCheckedChangedListener;
import com.norverio.connection.databinding.FragmentBleCharacteParamLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CheckboxListDialog;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.SinglePicker;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.bean.WifiGridBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mViewBinding, mContext and the progress helpers used here are not declared in this class, so
 * they come from BaseFragment; the binding supplies the layoutTitle and layoutParam views.
 */
public class WifiGridCharacteParamFragment extends BaseFragment<FragmentBleCharacteParamLibBinding> {

    /**
     * Maps each function name to on or off, in funMask character order. Gson's LinkedTreeMap
     * iterates in insertion order, so showCheckBoxListDialog can turn the map back into a bit
     * string in the same order that getFunMask built it.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();

    /**
     * Names of the enabled functions, shown in tv32 through the list's toString, such as "[A, B]".
     */
    private List<String> selectList1 = new ArrayList<>();
    /**
     * Function mask as '0'/'1' characters, where character i stands for entry i of
     * LocalUtils.getGridFunMaskList(). It is held reversed relative to the string from
     * toBinary16String and reversed back before sending. It stays null until setData succeeds.
     */
    private String funMask;
    /**
     * Set once in initData; it picks the range labels there and the range checks in dataCheck.
     */
    private int devicePhase;
    /**
     * Trimmed texts of the nine edit boxes, stored by dataCheck and read later by the write chain
     * in onWifiNotifyDataEvent. A Save therefore sends the values as they were when validated, not
     * as the boxes read when each reply arrives.
     */
    private String s33;
    private String s34;
    private String s35;
    private String s36;
    private String s37;
    private String s38;
    private String s39;
    private String s310;
    private String s311;
    /**
     * PV input mode code from the last setData; showPVMode uses it to preselect the picker row.
     */
    private String pvInputModeCode;

    private List<PVInputModeBean> pvInputModeList = new ArrayList<>();
    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration must come before readData so that the reply to the first request reaches
        // onWifiNotifyDataEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_characteristic_parameters);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        initData();
        readData();
    }

    private void initData() {
        try {
            // Any failure here, such as missing device info, is caught, which leaves devicePhase
            // at its previous value (0 on first run) and the default labels in place.
            devicePhase = DeviceTypeUtil.checkDevicePhase(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType());
            mViewBinding.layoutParam.tv39.setText("[40-550]");
            mViewBinding.layoutParam.tv310.setText("[40-550]");
            if (devicePhase == LocalConstants.SINGLE_PHASE_DEVICE) {
                // 单相机
                mViewBinding.layoutParam.tv33.setText(R.string.local_single_phase_range_mppt);
                mViewBinding.layoutParam.tv34.setText(R.string.local_single_phase_range_mppt);
                mViewBinding.layoutParam.tv35.setText(R.string.local_single_phase_range_max_dc);
            } else if (devicePhase == LocalConstants.THREE_PHASE_DEVICE) { // 三相机
                mViewBinding.layoutParam.tv33.setText(R.string.local_three_phase_range_mppt);// (160V-1000V)
                mViewBinding.layoutParam.tv34.setText(R.string.local_three_phase_range_mppt);
                mViewBinding.layoutParam.tv35.setText(R.string.local_three_phase_range_max_dc);// [1000W-3000]
            }
            // Only single-phase units of this machine type get the narrower leakage-current label;
            // dataCheck uses the same condition to choose the 0-300 range.
            if (WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_SECOND_MACHINE && this.devicePhase == LocalConstants.SINGLE_PHASE_DEVICE) {
                mViewBinding.layoutParam.tv36.setText(R.string.local_single_phase_range_maximum_leakage_current);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readData() {
        // The progress dialog stays up across the whole read chain. onWifiNotifyDataEvent
        // dismisses it at the last read step, on a timeout or on an exception.
        showProgress();
        // Starts the read chain; onWifiNotifyDataEvent matches the reply by this data type string.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM1", "010310080021");
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once because readData shows its own progress dialog.
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });
        editColorListners();
        // Debouncing keeps a quick double tap from, for example, starting the save chain twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        // Tapping the function list text and tapping its icon open the same checkbox dialog.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutParam.tv32, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutParam.tv312, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutParam.ivFunmask, this::onBind5Click);

    }

    private void editColorListners() {
        setEditChangeData(mViewBinding.layoutParam.et33, 3);
        setEditChangeData(mViewBinding.layoutParam.et34, 3);
        setEditChangeData(mViewBinding.layoutParam.et35, 3);
        setEditChangeData(mViewBinding.layoutParam.et36, 3);
        setEditChangeData(mViewBinding.layoutParam.et37, 3);
        setEditChangeData(mViewBinding.layoutParam.et38, 3);
        setEditChangeData(mViewBinding.layoutParam.et39, 3);
        setEditChangeData(mViewBinding.layoutParam.et310, 3);
        setEditChangeData(mViewBinding.layoutParam.et311, 3);
    }

    /**
     * Any text change turns the box red, including the setText calls in setData. For that reason,
     * every fill from the device is followed by setDataGray, so only the user's edits stay red.
     */
    private void setEditChangeData(EditText view, int digits) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 内容变化后标红
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }

    public void onBind1Click(View view) {
        // Finishes the hosting activity, not just this fragment.
        mContext.finish();
    }

    public void onBind2Click(View view) {
        // Validation and the first write happen in saveChangeData; the remaining writes follow
        // from reply events.
        saveChangeData();
    }

    public void onBind3Click(View view) {
        try {
            showCheckBoxListDialog();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.d(e.toString());
        }
    }

    public void onBind4Click(View view) {
        try {
            // showPVMode calls equals on pvInputModeCode, so a null code with a non-empty mode
            // list ends up in this catch and its toast.
            showPVMode();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.d(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    public void onBind5Click(View view) {
        try {
            showCheckBoxListDialog();
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.d(e.toString());
        }
    }

    /**
     * Finds the picker's start row by code. If several entries match, the last one wins; if none
     * matches, the picker opens at row 0. Picking an item sends nothing until showNoticeDialog is
     * confirmed.
     */
    private void showPVMode() throws Exception {
        pvInputModeList.clear();
        int pos = 0;
        List<PVInputModeBean> pvInputMode = LocalUtils.getPVInputMode(mContext);
        for (int i = 0; i < pvInputMode.size(); i++) {
            if (pvInputModeCode.equals(pvInputMode.get(i).getCode())) {
                pos = i;
            }
        }
        ViewUtils.showPvInputModePicker(getActivity(), pvInputMode, pos, new SinglePicker.OnItemPickListener<PVInputModeBean>() {
            @Override
            public void onItemPicked(int index, PVInputModeBean item) {
                showNoticeDialog(item);
            }
        }).show();

    }

    /**
     * Confirming writes the PV input mode at once, apart from the Save button, and the
     * UDP_FEARTURE_PVMODE reply goes straight to setComplete. Cancel changes nothing, and tv312
     * keeps its old text.
     */
    private void showNoticeDialog(PVInputModeBean bean) {
        new GoodAlertDialog(mContext).builder()
                .setCancelable(false)
                .setTitle(R.string.local_set_pv_mode_notice)
                .setPositiveButton(R.string.local_continues, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The label changes before the device answers. pvInputModeCode keeps the
                        // value that was read, so the picker preselects the old code until the
                        // next read.
                        mViewBinding.layoutParam.tv312.setText(bean.toString());
                        showProgress();
                        WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_PVMODE", "01101046000102", LocalUtils.tenTo16Add0AddRatio(bean.getCode(), 0));
                    }
                })
                .setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }


    /**
     * 多选弹出
     */
    private void showCheckBoxListDialog() throws Exception {
        // Both collections are rebuilt from funMask each time the dialog opens. When funMask is
        // null or empty they stay empty, and all 16 label slots passed to the dialog stay null.
        selectList1.clear();
        funMaskMap.clear();
        if (null != funMask && !funMask.isEmpty()) {
            getFunMask();
        }
        // The arrays have 16 slots, one per mask character. A map with more than 16 entries makes
        // the copy loop throw ArrayIndexOutOfBoundsException, which the click handlers catch.
        String[] checkBoxList = new String[16];
        boolean[] selectList = new boolean[16];

        int m = 0;
        for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
            checkBoxList[m] = entry.getKey();
            selectList[m] = entry.getValue();
            m++;
        }
        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_inverter_function_word);
        listDialog.setData(checkBoxList, selectList);
        // Integer.MAX_VALUE means no upper limit on checked items is ever reached.
        listDialog.setMaxCheckedToast(getString(R.string.local_inverter_can_check_more_than), Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] selectList) {
                // A null array, or one that Utils.isArraysContainsItem rejects, keeps the dialog
                // open and shows the local_inverter_function_word_one_less toast instead.
                if (selectList != null && Utils.isArraysContainsItem(selectList)) {
                    listDialog.dismiss();
                    if (selectList.length == 0) {
                        return;
                    }
                    for (int i = 0; i < selectList.length; i++) {
                        // Null slots, left when the mask had fewer than 16 characters, are skipped
                        // so they never become map keys.
                        if (listDialog.getData()[i] == null) {
                            continue;
                        }
                        funMaskMap.put(listDialog.getData()[i], selectList[i]);
                    }
                    String toBinaryString = "";
                    List<Boolean> checkcode = new ArrayList<>();
                    // Walks the map in insertion order, so character i of the new string belongs
                    // to the same function as in getFunMask. For example, entries A=true, B=false,
                    // C=true give "101".
                    for (Iterator it = funMaskMap.entrySet().iterator(); it.hasNext(); ) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if ((Boolean) entry.getValue()) {
                            selectList1.add((String) entry.getKey());
                            toBinaryString += "1";
                        } else {
                            toBinaryString += "0";
                        }
                        checkcode.add((Boolean) entry.getValue());
                    }
                    // Only the local mask changes here, and nothing is sent until Save. getFunMask
                    // then rebuilds the map and selectList1 from the new string and refreshes
                    // tv32.
                    funMask = toBinaryString;
                    try {
                        getFunMask();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d("toBinaryString", "selectList1=" + selectList1);
                } else {
                    ToastUtils.showShort(R.string.local_inverter_function_word_one_less);
                }
            }
        });

    }

    /**
     * Only the function mask is sent here. Each later parameter group is sent from
     * onWifiNotifyDataEvent once the previous write is answered.
     */
    private void saveChangeData() {
        if (!dataCheck()) {
            return;
        }
        showProgress();
        try {
            // Undoes the reversal made in setData, so the first displayed character becomes the
            // last character of the string given to twoToTen. A null funMask, left when no read
            // has succeeded, makes the StringBuilder constructor throw and ends in the catch
            // below.
            String paramsFunMask2 = new StringBuilder(funMask).reverse().toString();
            AppLog.d("提交的保存funMask=" + paramsFunMask2);
            WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_FUNMASK", "01101009000102", LocalUtils.tenTo16(LocalUtils.twoToTen(paramsFunMask2)));
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * Empty or non-numeric input makes parseDouble throw, which lands in the input error toast.
     * When devicePhase is neither SINGLE_PHASE_DEVICE nor THREE_PHASE_DEVICE, the s33 to s35 range
     * checks are skipped entirely.
     */
    private boolean dataCheck() {
        try {
            // Besides checking ranges, this stores the trimmed texts that the write chain sends
            // later. A failed check returns false before any request goes out.
            s33 = mViewBinding.layoutParam.et33.getText().toString().trim();
            s34 = mViewBinding.layoutParam.et34.getText().toString().trim();
            s35 = mViewBinding.layoutParam.et35.getText().toString().trim();
            s36 = mViewBinding.layoutParam.et36.getText().toString().trim();
            s37 = mViewBinding.layoutParam.et37.getText().toString().trim();
            s38 = mViewBinding.layoutParam.et38.getText().toString().trim();
            s39 = mViewBinding.layoutParam.et39.getText().toString().trim();
            s310 = mViewBinding.layoutParam.et310.getText().toString().trim();
            s311 = mViewBinding.layoutParam.et311.getText().toString().trim();
            // Single-phase units allow 50-550 for both MPPT voltages and 100-1000 for the DC
            // component; three-phase units allow 160-1000 and 1000-3000. For example, "600" on a
            // single-phase unit fails this first check and stops at its toast.
            if (devicePhase == LocalConstants.SINGLE_PHASE_DEVICE) {
                if (!(Double.parseDouble(s33) >= 50 && Double.parseDouble(s33) <= 550)) {
                    ToastUtils.showShort(getString(R.string.local_mppt_maximum_voltage) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            } else if (devicePhase == LocalConstants.THREE_PHASE_DEVICE) {
                if (!(Double.parseDouble(s33) >= 160 && Double.parseDouble(s33) <= 1000)) {
                    ToastUtils.showShort(getString(R.string.local_mppt_maximum_voltage) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            }
            if (devicePhase == LocalConstants.SINGLE_PHASE_DEVICE) {
                if (!(Double.parseDouble(s34) >= 50 && Double.parseDouble(s34) <= 550)) {
                    ToastUtils.showShort(getString(R.string.local_mppt_minimum_voltage) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            } else if (devicePhase == LocalConstants.THREE_PHASE_DEVICE) {
                if (!(Double.parseDouble(s34) >= 160 && Double.parseDouble(s34) <= 1000)) {
                    ToastUtils.showShort(getString(R.string.local_mppt_minimum_voltage) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            }
            if (devicePhase == LocalConstants.SINGLE_PHASE_DEVICE) {
                if (!(Double.parseDouble(s35) >= 100 && Double.parseDouble(s35) <= 1000)) {
                    ToastUtils.showShort(getString(R.string.local_maximum_dc_component) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            } else if (devicePhase == LocalConstants.THREE_PHASE_DEVICE) {
                if (!(Double.parseDouble(s35) >= 1000 && Double.parseDouble(s35) <= 3000)) {
                    ToastUtils.showShort(getString(R.string.local_maximum_dc_component) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            }
            // The limit is 0-300 only for single-phase units of GRID_SECOND_MACHINE and 50-1000
            // otherwise; initData uses the same condition to pick the label.
            if (WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_SECOND_MACHINE && this.devicePhase == LocalConstants.SINGLE_PHASE_DEVICE) {
                if (!(Double.parseDouble(s36) >= 0 && Double.parseDouble(s36) <= 300)) {
                    ToastUtils.showShort(getString(R.string.local_maximum_leakage_current) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            } else {
                if (!(Double.parseDouble(s36) >= 50 && Double.parseDouble(s36) <= 1000)) {
                    ToastUtils.showShort(getString(R.string.local_maximum_leakage_current) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            }
            // The remaining five ranges apply to every device type. Bounds are inclusive, so 0.9
            // and 1.1 both pass for the coefficient.
            if (!(Double.parseDouble(s37) >= 30 && Double.parseDouble(s37) <= 900)) {
                ToastUtils.showShort(getString(R.string.local_connect_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s38) >= 5 && Double.parseDouble(s38) <= 100)) {
                ToastUtils.showShort(getString(R.string.local_clear_the_wrong_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            // The 40-550 range matches the text that initData sets on tv39 and tv310.
            if (!(Double.parseDouble(s39) >= 40 && Double.parseDouble(s39) <= 550)) {
                ToastUtils.showShort(getString(R.string.local_start_the_voltage) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s310) >= 40 && Double.parseDouble(s310) <= 550)) {
                ToastUtils.showShort(getString(R.string.local_shut_off_the_voltage) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s311) >= 0.9 && Double.parseDouble(s311) <= 1.1)) {
                ToastUtils.showShort(getString(R.string.local_inverter_power_calibration_coefficient) + " " + getString(R.string.local_out_of_range));
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_input_data_error);
            return false;
        }
        return true;
    }

    private void setData(WifiGridBean bean) {
        // Fills every edit box and the PV mode row from the bean and rebuilds funMask. An
        // exception is only logged, so a partly filled form can stay on screen.
        try {
            String string = LocalUtils.toBinary16String(bean.getFunMask());
            StringBuilder builder = new StringBuilder(string);
            AppLog.d("反转前的funMask=" + builder);
            // For example, if toBinary16String returns "0000000000000101", funMask becomes
            // "1010000000000000".
            funMask = builder.reverse().toString();
            AppLog.d("反转后的funMask=" + funMask);
            mViewBinding.layoutParam.et33.setText(bean.getMpptVoltHigh());
            mViewBinding.layoutParam.et34.setText(bean.getMpptVoltLow());
            mViewBinding.layoutParam.et35.setText(bean.getDCIMax());
            mViewBinding.layoutParam.et36.setText(bean.getGFCIMax());
            mViewBinding.layoutParam.et37.setText(bean.getReConnTime());
            mViewBinding.layoutParam.et38.setText(bean.getErrClrTime());
            mViewBinding.layoutParam.et39.setText(bean.getStartVolt());
            mViewBinding.layoutParam.et310.setText(bean.getShutDownVolt());
            mViewBinding.layoutParam.et311.setText(bean.getPowerAdjCoff4());
            pvInputModeCode = bean.getPVInputMode();
            AppLog.d("pvInputModeCode=" + pvInputModeCode);
            // A null or empty code hides the PV mode row; otherwise tv312 shows whatever
            // matchPVInputMode returns for the code.
            if (pvInputModeCode == null || pvInputModeCode.isEmpty()) {
                mViewBinding.layoutParam.llPvMode.setVisibility(View.GONE);
            }else {
                mViewBinding.layoutParam.tv312.setText(LocalUtils.matchPVInputMode(mContext, pvInputModeCode));
                mViewBinding.layoutParam.llPvMode.setVisibility(View.VISIBLE);
            }
            // Runs last so that tv32 reflects the mask just read.
            getFunMask();
        } catch (Exception e) {
            AppLog.e(e.toString());
        }

    }

    /**
     * 处理功能选择显示
     */
    private void getFunMask() throws Exception {
        /* 解析funMask  字段 */
        funMaskMap.clear();
        selectList1.clear();
        // Character i maps to entry i of getGridFunMaskList(). A mask longer than that list throws
        // IndexOutOfBoundsException, which the callers catch. Any character other than '1' counts
        // as off.
        char[] chars = funMask.toCharArray();

        AppLog.d("选择显示的funMask=" + funMask);
        for (int i = 0; i < chars.length; i++) {
            if ("1".equals(String.valueOf(chars[i]))) {
                funMaskMap.put(LocalUtils.getGridFunMaskList().get(i), true);
                selectList1.add(LocalUtils.getGridFunMaskList().get(i));
            } else {
                funMaskMap.put(LocalUtils.getGridFunMaskList().get(i), false);
            }
        }
        // An empty selection shows as "[]".
        mViewBinding.layoutParam.tv32.setText(selectList1.toString());
    }

    /**
     * 恢复输入框和文本的灰色字体
     */
    private void setDataGray() {
        // Called after each fill from the device and after a completed save, to undo the red that
        // the text watchers set during setText.
        reStartGray(mViewBinding.layoutParam.et33, mViewBinding.layoutParam.et34, mViewBinding.layoutParam.et35, mViewBinding.layoutParam.et36,
                mViewBinding.layoutParam.et37, mViewBinding.layoutParam.et38, mViewBinding.layoutParam.et39, mViewBinding.layoutParam.et310,
                mViewBinding.layoutParam.et311);
        reStartTextGray(mViewBinding.layoutParam.tv32, mViewBinding.layoutParam.tv312);
    }

    /**
     * 恢复TextView的灰色字体
     */
    private void reStartTextGray(TextView... view) {
        for (int i = 0; i < view.length; i++) {
            // The same gray is used for edit boxes and text views, so the whole form returns to
            // one color.
            view[i].setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    /**
     * 恢复编辑框的灰色字体
     */
    private void reStartGray(EditText... view) {
        for (int i = 0; i < view.length; i++) {
            view[i].setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    /**
     * wifi下发数据回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so views are updated directly. Each
        // branch returns once its data type is handled, and unknown types fall through without
        // effect.
        try {
            // The read runs in order: PARAM1, then PARAM2, then PVMODE only for three-phase models
            // or when DeviceTypeUtil.getDeviceType() is GRID_R5_MACHINE. The progress dialog stays up
            // until the last step of that chain answers.
            if (event.getDataType().equals("UDP_GRID_SETINGPARAM1")) {
                WifiGridBean.getInstance().setWifiGridParam_Part1(event.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM2", "01031029001D");
                return;
            }
            if (event.getDataType().equals("UDP_GRID_SETINGPARAM2")) {
                WifiGridBean.getInstance().setWifiGridParam_Part2(event.getData());
                setData(WifiGridBean.getInstance());
                // setData's setText calls fire the red text watchers, so the fields are greyed
                // right after.
                setDataGray();
                // This check reads the device type from DeviceTypeUtil.getDeviceType(), while
                // initData and dataCheck ask WifiDataController.
                if (DeviceTypeUtil.checkDevicePhase(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType()) == LocalConstants.THREE_PHASE_DEVICE
                        || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_PVMODE", "010310460001");
                } else {
                    hideProgress();
                }
                return;
            }
            if (event.getDataType().equals("UDP_GRID_PVMODE")) {
                hideProgress();
                WifiGridBean.getInstance().setWifiGridPVmode(event.getData());
                // setData runs again so that the PV mode row reflects the bean after
                // setWifiGridPVmode.
                setData(WifiGridBean.getInstance());
                setDataGray();
                return;
            }
            // Reply to the PV mode write from showNoticeDialog.
            if (event.getDataType().equals("UDP_FEARTURE_PVMODE")) {
                setComplete();
                return;
            }
            // Save chain: FUNMASK, then MPPT (s33, s34), DCI (s35, s36), VOLT (s39, s310), TIME
            // (s37, s38) and POWERADJ (s311). Each write is sent only when the previous one
            // answers, and the progress dialog from saveChangeData stays up until POWERADJ or a
            // timeout. The second argument of tenTo16Add0AddRatio is 1 for the voltages, 0 for the
            // DC, leakage and time values, and 3 for the coefficient.
            if (event.getDataType().equals("UDP_FEARTURE_FUNMASK")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_MPPT", "0110100E000204", LocalUtils.tenTo16Add0AddRatio(s33, 1) + LocalUtils.tenTo16Add0AddRatio(s34, 1));
                return;
            }
            if (event.getDataType().equals("UDP_FEARTURE_MPPT")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_DCI", "01101011000204", LocalUtils.tenTo16Add0AddRatio(s35, 0) + LocalUtils.tenTo16Add0AddRatio(s36, 0));
                return;
            }
            if (event.getDataType().equals("UDP_FEARTURE_DCI")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_VOLT", "01101017000204", LocalUtils.tenTo16Add0AddRatio(s39, 1) + LocalUtils.tenTo16Add0AddRatio(s310, 1));
                return;
            }
            if (event.getDataType().equals("UDP_FEARTURE_VOLT")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_TIME", "0110101A000204", LocalUtils.tenTo16Add0AddRatio(s37, 0) + LocalUtils.tenTo16Add0AddRatio(s38, 0));
                return;
            }
            if (event.getDataType().equals("UDP_FEARTURE_TIME")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_POWERADJ", "01101038000102", LocalUtils.tenTo16Add0AddRatio(s311, 3));
                return;
            }
            if (event.getDataType().equals("UDP_FEARTURE_POWERADJ")) {
                // Fields are greyed only after the whole chain answers, so a chain that stops
                // partway leaves the edited boxes red.
                setDataGray();
                setComplete();
                return;
            }
            // A timeout only closes the progress dialog; no further write is sent from this
            // branch, so the chain stops here.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // A failure in any step also ends the chain by closing the progress dialog.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void setComplete() {
        // Closes the progress dialog. R5 machines then get a CountdownAlertDialog on the current
        // activity, while the others get a dialog that offers an immediate restart.
        hideProgress();
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE) {
            new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false).show();
        } else {
            new GoodAlertDialog(mContext).builder().setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The restart request is sent without a progress dialog, and no branch
                            // in onWifiNotifyDataEvent handles its reply; only the toast confirms
                            // the tap.
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                        }
                    })
                    .setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
