/*
 * Shows and edits a device's characteristic parameters: MPPT voltage limits, DC component and
 * leakage limits, reconnect and clear or scan times, start and shutdown voltages, a power
 * coefficient, a function bit mask and the PV input mode. On start one read request goes out
 * through SendManager, and receive() turns the reply into a BleGridExpertModeInfoBean, fills the
 * inputs and then asks for the PV input mode. Saving runs dataCheck, which stores the trimmed
 * inputs in the s33…s311 fields, and then sends the writes one at a time: each write's reply in
 * receive() sends the next, and the last shows a countdown dialog. Text watchers turn edited
 * inputs red, and setDataGray resets them after a load and after the last write.
 */
package com.norverio.connection.ble.fragment.grid;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.GridDataBean.BleGridExpertModeInfoBean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.PVInputModeBean;
import com.norverio.connection.databinding.FragmentBleCharacteParamLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CheckboxListDialog;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@ReceiveBinding
public class BleCharacteParamFragment extends BaseFragment<FragmentBleCharacteParamLibBinding> implements IReceiveCallback {

    /**
     * Function mask as a string of '1' and '0' characters, kept reversed from the device order so
     * that character i belongs to entry i of the function list. saveChangeData reverses it back
     * before writing.
     */
    private String funMask;
    private int devicePhase; //设备类型，一相还是三相
    /**
     * Trimmed input texts captured by dataCheck and read later by receive() to build each write
     * frame, so they hold the values validated at the last save, not the live input contents.
     */
    private String s33, s34, s35, s36, s37, s38, s39, s310, s311;
    /**
     * Code of the PV input mode last read from the device; showPVMode uses it to preselect the
     * picker row.
     */
    private String pvInputModeCode = ""; //光伏输入模式
    /**
     * Parsed reply of the first read; the PV input mode reply is parsed into this same object, so
     * it must exist before that reply arrives.
     */
    private BleGridExpertModeInfoBean expertModeInfoBean;
    /**
     * Gson's LinkedTreeMap iterates in insertion order, so the '1'/'0' string rebuilt from this
     * map follows the order of the function list.
     */
    private Map<String, Boolean> funMaskMap = new LinkedTreeMap<>();
    /**
     * Names of the checked functions, shown as the text of tv32.
     */
    private List<String> selectList1 = new ArrayList<>();
    /**
     * Three-phase MPPT ranges, adjusted per machine in initData and enforced in dataCheck; the
     * "max" pair bounds et33 (high limit) and the "min" pair bounds et34 (low limit).
     */
    private int minMmptMin3 = 160, minMmptMax3 = 950; //默认mppt最低电压三相范围
    private int maxMmptMin3 = 160, maxMmptMax3 = 950; //默认mppt最高电压三相范围

    /**
     * Sets the title bar, shows the error-connect-time row only for a Romania safe type, then
     * calls initData before readData so the phase and ranges exist before any reply is handled.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_characteristic_parameters);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // 仅在罗马尼亚电网安规才显示 错误连接时间设置
        if (SafeTypeUtil.isRomaniaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())) {
            mViewBinding.layoutParam.llErrorConnectTime.setVisibility(View.VISIBLE);
            mViewBinding.layoutParam.vErrorConnectTime.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutParam.llErrorConnectTime.setVisibility(View.GONE);
            mViewBinding.layoutParam.vErrorConnectTime.setVisibility(View.GONE);
        }
        // initData must run first: dataCheck and the labels rely on devicePhase and the
        // three-phase ranges it sets.
        initData();
        readData();
    }

    /**
     * Adapts the labels and the three-phase limits to the machine type; any exception is only
     * printed, leaving the defaults in place.
     */
    private void initData() {
        try {
            // On R6 and C6 machines the eighth field is the MPPT global scan time in minutes (1 to
            // 400); on others it is the clear-error time in seconds (5 to 100). dataCheck applies
            // the same split.
            if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                mViewBinding.layoutParam.tv38Name.setText(R.string.local_mppt_global_scan_time);
                mViewBinding.layoutParam.tv38.setText("[1~400]");
                mViewBinding.layoutParam.tv38Unit.setText("min");
            } else {
                mViewBinding.layoutParam.tv38Name.setText(R.string.local_clear_the_wrong_time);
                mViewBinding.layoutParam.tv38.setText("[5~100]");
                mViewBinding.layoutParam.tv38Unit.setText("s");
            }
            // devicePhase selects the single-phase or three-phase MPPT ranges both here and in
            // dataCheck.
            devicePhase = DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getGridDeviceBean().getDeviceType());
            mViewBinding.layoutParam.tv39.setText("[40-550]");
            mViewBinding.layoutParam.tv310.setText("[40-550]");
            if (devicePhase == LocalConstants.SINGLE_PHASE_DEVICE) {
                mViewBinding.layoutParam.tv33.setText(R.string.local_single_phase_range_mppt);
                mViewBinding.layoutParam.tv34.setText(R.string.local_single_phase_range_mppt);
            } else if (devicePhase == LocalConstants.THREE_PHASE_DEVICE) {
                // Keeps only the text before the first '[' of the resource, and the computed range
                // is appended to it. Example: on a C6 machine both labels end in "[180~1000]"; on
                // R6 tv33 ends in "[160~1000]" and tv34 keeps "[160~950]".
                String[] mmppt3 = getString(R.string.local_three_phase_range_mppt).split("\\[");
                if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                    maxMmptMin3 = 180;
                    maxMmptMax3 = 1000;
                    minMmptMin3 = 180;
                    minMmptMax3 = 1000;
                } else if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE) {
                    maxMmptMax3 = 1000;
                }
                mViewBinding.layoutParam.tv33.setText(String.format("%s[%s~%s]", mmppt3[0], maxMmptMin3, maxMmptMax3));
                mViewBinding.layoutParam.tv34.setText(String.format("%s[%s~%s]", mmppt3[0], minMmptMin3, minMmptMax3));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readData() {
        // The progress indicator stays up until receive() hides it on the reply, an error or a
        // timeout.
        showProgress();
        // The funKey "readExpertMode" is how receive() routes the reply to the parsing branch.
        SendManager.getInstance().read(this, "readExpertMode", "010310000046");
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        saveChangeData();
    }

    public void onBind3Click(View view) {
        showCheckBoxListDialog();
    }

    public void onBind4Click(View view) {
        showPVMode();
    }

    @Override
    public void setListener() {
        // Clears the swipe spinner at once and reloads through readData, which shows its own
        // progress indicator.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            //刷新动作
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        // 编辑框改变颜色
        editColorListners();

        // Single debouncing ignores repeated taps in quick succession, so a double tap on save
        // does not start two write chains.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutParam.tv32, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutParam.tv312, this::onBind4Click);
    }

    private void editColorListners() {
        setEditChangeData(mViewBinding.layoutParam.et33);
        setEditChangeData(mViewBinding.layoutParam.et34);
        setEditChangeData(mViewBinding.layoutParam.et35);
        setEditChangeData(mViewBinding.layoutParam.et36);
        setEditChangeData(mViewBinding.layoutParam.et37);
        setEditChangeData(mViewBinding.layoutParam.et38);
        setEditChangeData(mViewBinding.layoutParam.et39);
        setEditChangeData(mViewBinding.layoutParam.et310);
        setEditChangeData(mViewBinding.layoutParam.et311);
    }

    /**
     * Any text change turns the input red, including the programmatic setText calls in setData;
     * that is why setDataGray has to follow setData when loading.
     */
    private void setEditChangeData(EditText view) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }

    /**
     * R6 and C6 machines use their own list of PV input modes. The row whose code equals
     * pvInputModeCode is preselected, the last match if several match, and row 0 if none does.
     */
    private void showPVMode() {
        List<PVInputModeBean> pvInputModeList;
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
            pvInputModeList = LocalUtils.getR6PvInputMode(mContext);
        } else {
            pvInputModeList = LocalUtils.getPVInputMode(mContext);
        }
        int currentIndex = 0;
        for (int i = 0; i < pvInputModeList.size(); i++) {
            if (pvInputModeCode != null && pvInputModeCode.equals(pvInputModeList.get(i).getCode())) {
                currentIndex = i;
            }
        }

        // Picking a row does not write yet; the confirmation dialog does.
        ViewUtils.showPvInputModePicker(mContext, pvInputModeList, currentIndex, (v, item) -> {
            showNoticeDialog(item);
        }).show();
    }

    /**
     * On "continue" the label changes at once and the mode is written by itself, apart from the
     * save chain; receive() answers the "whitePvMode" reply with a countdown dialog. Cancel does
     * nothing.
     */
    private void showNoticeDialog(final PVInputModeBean bean) {
        new GoodAlertDialog(mContext).builder().setCancelable(false)
                .setTitle(R.string.local_set_pv_mode_notice)
                .setPositiveButton(R.string.local_continues, view -> {
                    mViewBinding.layoutParam.tv312.setText(bean.toString());
                    showProgress();
                    SendManager.getInstance().write(this, "whitePvMode", "01101046000102" + LocalUtils.tenTo16Add0AddRatio(bean.getCode(), 0));
                }).setNegativeButton(R.string.local_cancel, view -> {

                }).show();
    }

    /**
     * Rebuilds the function map from funMask, if one was loaded, and opens a checkbox dialog with
     * every function and its current state.
     */
    private void showCheckBoxListDialog() {
        selectList1.clear();
        funMaskMap.clear();
        if (funMask != null && !funMask.isEmpty()) {
            getFunMask();
        }
        // The arrays always have 16 slots; slots past the number of map entries keep null and
        // false.
        String[] ss = new String[16];
        boolean[] items = new boolean[16];
        int sIndex = 0;
        // Fills the arrays in the map's insertion order, which is the order of the function list.
        for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
            ss[sIndex] = entry.getKey();
            items[sIndex] = entry.getValue();
            sIndex++;
        }
        CheckboxListDialog dialog = new CheckboxListDialog(mContext);
        dialog.show();
        dialog.setCancelShow(true);
        dialog.setNeedSelectAll(false);
        dialog.setTitle(R.string.local_inverter_function_word);
        dialog.setData(ss, items); //设置对话框列表数据, 并根据变量"items"设置默认选中状态
        dialog.setMaxCheckedToast(getString(R.string.local_inverter_can_check_more_than), Integer.MAX_VALUE);

        // When Utils.isArraysContainsItem returns false a toast is shown and the dialog stays
        // open; otherwise it closes and the choices are applied.
        dialog.setOnCheckedChangedListener(checkedArray -> {
            boolean isHave = Utils.isArraysContainsItem(checkedArray);
            if (!isHave) {
                ToastUtils.showShort(R.string.local_inverter_function_word_one_less);
                return;
            }
            dialog.dismiss();
            if (checkedArray != null && checkedArray.length == 0) return;
            // Copies each checkbox state onto the map by the label at the same index, so labels
            // and states stay paired.
            for (int i = 0; i < checkedArray.length; i++) {
                funMaskMap.put(dialog.getData()[i], checkedArray[i]);
            }
            List<Boolean> tmpCheckList = new ArrayList<>();
            String tmpFunMask = "";
            selectList1.clear();
            // Rebuilds funMask as one character per entry in map order. Example: entries A
            // checked, B unchecked, C checked give "101" and selectList1 [A, C].
            for (Map.Entry<String, Boolean> entry : funMaskMap.entrySet()) {
                if (entry.getValue()) {
                    selectList1.add(entry.getKey());
                    tmpFunMask = tmpFunMask + "1";
                } else {
                    tmpFunMask = tmpFunMask + "0";
                }
                tmpCheckList.add(entry.getValue());
            }
            // Only the local copy changes here; the device gets the new mask when saveChangeData
            // runs.
            funMask = tmpFunMask;
            mViewBinding.layoutParam.tv32.setText(selectList1.toString());
            AppLog.d("\u5f39\u6846\u9009\u62e9\u540e, funMask=" + funMask);
        });
    }

    /**
     * 保存前数据检查
     * 修改后的数据提交
     */
    private void saveChangeData() {
        // Nothing is sent unless every field passes; dataCheck has already shown a toast for the
        // first failure.
        if (!dataCheck()) return;
        showProgress();
        try {
            // Undoes the reversal made in setData. Example: a local mask "1010" is sent as "0101",
            // which passes through LocalUtils.twoToTen and then tenTo16 and is appended to the
            // write frame.
            String tmpFunMask = new StringBuilder(funMask).reverse().toString();
            AppLog.d("\u63d0\u4ea4\u7684\u4fdd\u5b58funMask=" + tmpFunMask);
            // Starts the write chain; the "writeFunMask" reply in receive() sends the MPPT limits
            // next.
            SendManager.getInstance().write(this, "writeFunMask", "01101009000102" + LocalUtils.tenTo16(LocalUtils.twoToTen(tmpFunMask)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 界面字段输入检验
     */
    private boolean dataCheck() {
        // Reads all nine inputs into the s fields, then checks each against its range and stops at
        // the first field outside it with a toast naming that field.
        try {
            s33 = mViewBinding.layoutParam.et33.getText().toString().trim();
            s34 = mViewBinding.layoutParam.et34.getText().toString().trim();
            s35 = mViewBinding.layoutParam.et35.getText().toString().trim();
            s36 = mViewBinding.layoutParam.et36.getText().toString().trim();
            s37 = mViewBinding.layoutParam.et37.getText().toString().trim();
            s38 = mViewBinding.layoutParam.et38.getText().toString().trim();
            s39 = mViewBinding.layoutParam.et39.getText().toString().trim();
            s310 = mViewBinding.layoutParam.et310.getText().toString().trim();
            s311 = mViewBinding.layoutParam.et311.getText().toString().trim();

            // Single-phase devices allow 40 to 550 for the MPPT high limit; three-phase devices
            // use maxMmptMin3 to maxMmptMax3. Example: 960 fails on the default 160~950 but passes
            // on R6 or C6, where the top is 1000.
            if (devicePhase == LocalConstants.SINGLE_PHASE_DEVICE) {
                if (!(Double.parseDouble(s33) >= 40 && Double.parseDouble(s33) <= 550)) {
                    ToastUtils.showShort(getString(R.string.local_mppt_maximum_voltage) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            } else if (devicePhase == LocalConstants.THREE_PHASE_DEVICE) {
                if (!(Double.parseDouble(s33) >= maxMmptMin3 && Double.parseDouble(s33) <= maxMmptMax3)) {
                    ToastUtils.showShort(getString(R.string.local_mppt_maximum_voltage) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            }
            if (devicePhase == LocalConstants.SINGLE_PHASE_DEVICE) {
                if (!(Double.parseDouble(s34) >= 40 && Double.parseDouble(s34) <= 550)) {
                    ToastUtils.showShort(getString(R.string.local_mppt_minimum_voltage) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            } else {
                // Any device that is not single phase is checked against the three-phase low-limit
                // range here.
                if (!(Double.parseDouble(s34) >= minMmptMin3 && Double.parseDouble(s34) <= minMmptMax3)) {
                    ToastUtils.showShort(getString(R.string.local_mppt_minimum_voltage) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            }
            if (!(Double.parseDouble(s35) >= 100 && Double.parseDouble(s35) <= 3000)) {
                ToastUtils.showShort(getString(R.string.local_maximum_dc_component) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s36) >= 50 && Double.parseDouble(s36) <= 1000)) {
                ToastUtils.showShort(getString(R.string.local_maximum_leakage_current) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s37) >= 30 && Double.parseDouble(s37) <= 900)) {
                ToastUtils.showShort(getString(R.string.local_connect_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            // Same machine split as the label chosen in initData.
            if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                if (!(Double.parseDouble(s38) >= 1 && Double.parseDouble(s38) <= 400)) {
                    ToastUtils.showShort(getString(R.string.local_mppt_global_scan_time) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            } else {
                if (!(Double.parseDouble(s38) >= 5 && Double.parseDouble(s38) <= 100)) {
                    ToastUtils.showShort(getString(R.string.local_clear_the_wrong_time) + " " + getString(R.string.local_out_of_range));
                    return false;
                }
            }
            if (!(Double.parseDouble(s39) >= 40 && Double.parseDouble(s39) <= 550)) {
                ToastUtils.showShort(getString(R.string.local_start_the_voltage) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(s310) >= 40 && Double.parseDouble(s310) <= 550)) {
                ToastUtils.showShort(getString(R.string.local_shut_off_the_voltage) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            // The power calibration coefficient must lie between 0.9 and 1.1 inclusive; for
            // example 1.05 passes and 1.2 fails.
            if (!(Double.parseDouble(s311) >= 0.9 && Double.parseDouble(s311) <= 1.1)) {
                ToastUtils.showShort(getString(R.string.local_inverter_power_calibration_coefficient) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when a field does not parse as a number, for example when it is empty, since
            // Double.parseDouble throws.
            ToastUtils.showShort(R.string.local_input_data_error);
        }
        return false;
    }

    private void setData(BleGridExpertModeInfoBean bean) throws Exception {
        // The mask comes from the device in reverse order and is flipped so index 0 lines up with
        // the first entry of the function list.
        StringBuilder tmp = new StringBuilder(bean.getFunMask());
        AppLog.d("\u53cd\u8f6c\u524d\u7684funMask=" + tmp);
        funMask = tmp.reverse().toString();
        AppLog.d("\u53cd\u8f6c\u540e\u7684funMask=" + funMask);

        // Each setText fires the red-color watcher; the caller resets the colors afterwards.
        mViewBinding.layoutParam.et33.setText(bean.getMpptVoltHigh());
        mViewBinding.layoutParam.et34.setText(bean.getMpptVoltLow());
        mViewBinding.layoutParam.et35.setText(bean.getDCIMax());
        mViewBinding.layoutParam.et36.setText(bean.getGFCIMax());
        mViewBinding.layoutParam.et37.setText(bean.getReConnTime());
        mViewBinding.layoutParam.et38.setText(bean.getErrClrTime());
        mViewBinding.layoutParam.et39.setText(bean.getStartVolt());
        mViewBinding.layoutParam.et310.setText(bean.getShutDownVolt());
        mViewBinding.layoutParam.et311.setText(bean.getPowerAdjCoff4());
        //光伏输入模式
        pvInputModeCode = bean.getPVInputMode();
        // R6 and C6 machines look up the PV mode label in their own table.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
            mViewBinding.layoutParam.tv312.setText(LocalUtils.matchR6PVInputMode(mContext, bean.getPVInputMode()));
        } else {
            mViewBinding.layoutParam.tv312.setText(LocalUtils.matchPVInputMode(mContext, bean.getPVInputMode()));
        }

        // Refills funMaskMap, selectList1 and the tv32 label from the reversed mask.
        getFunMask();
    }

    /**
     * Walks the mask characters and maps character i to the i-th name of the machine's function
     * list: '1' marks it checked and adds it to selectList1, any other character marks it
     * unchecked.
     */
    private void getFunMask() {
        funMaskMap.clear();
        selectList1.clear();
        char[] cs = funMask.toCharArray();
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
            List<String> funList = LocalUtils.getGridR6FunMaskList();
            // The loop runs over the mask length, so the list must have at least as many entries
            // as the mask has characters.
            for (int i = 0; i < cs.length; i++) {
                if ("1".equals(String.valueOf(cs[i]))) {
                    funMaskMap.put(funList.get(i), true);
                    selectList1.add(funList.get(i));
                } else {
                    funMaskMap.put(funList.get(i), false);
                }
            }
        } else {
            List<String> funList = LocalUtils.getGridFunMaskList();
            for (int i = 0; i < cs.length; i++) {
                if ("1".equals(String.valueOf(cs[i]))) {
                    funMaskMap.put(funList.get(i), true);
                    selectList1.add(funList.get(i));
                } else {
                    funMaskMap.put(funList.get(i), false);
                }
            }
        }
        // Shows the checked names in list form, for example "[A, C]".
        mViewBinding.layoutParam.tv32.setText(selectList1.toString());
    }

    /**
     * Restores the normal text color on all inputs and on the two picker labels, marking the shown
     * values as matching the device.
     */
    private void setDataGray() {
        reStartGray(mViewBinding.layoutParam.et33, mViewBinding.layoutParam.et34, mViewBinding.layoutParam.et35, mViewBinding.layoutParam.et36,
                mViewBinding.layoutParam.et37, mViewBinding.layoutParam.et38, mViewBinding.layoutParam.et39, mViewBinding.layoutParam.et310, mViewBinding.layoutParam.et311);
        reStartTextGray(mViewBinding.layoutParam.tv32, mViewBinding.layoutParam.tv312);
    }

    private void reStartTextGray(TextView... textViews) {
        for (TextView view : textViews) {
            view.setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    private void reStartGray(EditText... editTexts) {
        for (EditText view : editTexts) {
            view.setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    /**
     * Dispatches each SendManager reply by its funKey: the two reads fill the screen, and each
     * save-chain write sends the next one until the last closes the chain.
     */
    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // On an error code the progress indicator is hidden and nothing more is sent, so a
            // save chain stops at that step.
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }
            // A timeout stops the same way, with a toast.
            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if (bean.getFunKey().equals("readExpertMode")) {  //读取关键设置参数
                hideProgress();
                // Parses with the current device type, fills and grays the inputs, then asks for
                // the PV input mode, using the read frame itself as its funKey.
                expertModeInfoBean = new BleGridExpertModeInfoBean(DeviceTypeUtil.getDeviceType(), bean.getData());
                setData(expertModeInfoBean);
                setDataGray();
                // 获取光伏输入模式
                SendManager.getInstance().read(this, "010310460001", "010310460001");
            } else if (bean.getFunKey().equals("010310460001")) {
                hideProgress();
                // Adds the PV input mode to the bean from the first read and fills the screen
                // again, so pvInputModeCode and the tv312 label are updated.
                expertModeInfoBean.parsePvInputMode(bean.getData());
                setData(expertModeInfoBean);
            } else if (bean.getFunKey().equals("whitePvMode")) {  //设置光伏输入模式
                hideProgress();
                // The PV mode write ends with a countdown dialog on the current activity.
                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
            } else if ("writeFunMask".equals(bean.getFunKey())) {  //功能设置(写)
                // Step two of the save chain: the MPPT high and low limits from s33 and s34, each
                // converted with argument 1. The progress indicator stays up between steps.
                SendManager.getInstance().write(this, "writeMppt", "0110100E000204"
                        + LocalUtils.tenTo16Add0AddRatio(s33, 1) + LocalUtils.tenTo16Add0AddRatio(s34, 1));
            } else if ("writeMppt".equals(bean.getFunKey())) {  //mppt 电压高限 低限设置
                SendManager.getInstance().write(this, "writeDCIMaxGFCIMax", "01101011000204"
                        + LocalUtils.tenTo16Add0AddRatio(s35, 0) + LocalUtils.tenTo16Add0AddRatio(s36, 0));
            } else if ("writeDCIMaxGFCIMax".equals(bean.getFunKey())) {  //直流分量 漏电流设置
                SendManager.getInstance().write(this, "writeStartShutDownVolt", "01101017000204"
                        + LocalUtils.tenTo16Add0AddRatio(s39, 1) + LocalUtils.tenTo16Add0AddRatio(s310, 1));
            } else if ("writeStartShutDownVolt".equals(bean.getFunKey())) {  //起动电压 关断电压设置
                SendManager.getInstance().write(this, "writeReConnErrClrTime", "0110101A000204"
                        + LocalUtils.tenTo16Add0AddRatio(s37, 0) + LocalUtils.tenTo16Add0AddRatio(s38, 0));
            } else if ("writeReConnErrClrTime".equals(bean.getFunKey())) {  //连接时间 清除错误时间设置
                // Last write: the power coefficient from s311, converted with argument 3.
                SendManager.getInstance().write(this, "writePowerAdjCoff4", "01101038000102" + LocalUtils.tenTo16Add0AddRatio(s311, 3));
            } else if ("writePowerAdjCoff4".equals(bean.getFunKey())) {  //逆变系数4设置
                hideProgress();
                // Every write in the chain has been acknowledged, so the inputs go back to the
                // normal color before the countdown dialog.
                setDataGray();
                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity())
                        .builder().setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();
            }
        } catch (Exception e) {
            // Any exception while handling a reply hides the progress indicator and ends the chain
            // at that step.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

}
