/*
 * Reads and writes the device's export limit setting over the BLE link with AT commands, and shows
 * it on an editable form. Loading queues three reads through a SendHelper: device info, the
 * current export setting and a plant-limit probe. receive() routes each reply by its function key.
 * The info reply locks the type picker and may allow negative power, the export reply fills the
 * form, and the probe shows or hides the time-of-use entry. The pickers update the shared fields
 * powerMode, enable and value, and Save checks and scales the input before writing it, followed by
 * a save command.
 */
package com.norverio.connection.blufi.ui.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.blufi.model.MeterlistBean;
import com.norverio.connection.blufi.ui.activity.BluFiSetDetailActivity;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentBlufiExportLimitLibBinding;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ReceiveBinding
public class BluFiExportLimitFragment extends BaseFragment<FragmentBlufiExportLimitLibBinding> implements ListItemPopView.OnItemClickListener, IReceiveCallback {
    /**
     * Holds "1" when the limit is on and "0" when it is off; filled from the export reply or the
     * status picker, and sent as the third field of the write command.
     */
    private String enable;
    /**
     * isSplitMeter becomes true when the first meter in the device info has type 4; it disables
     * the type picker and forces total-power mode when the export reply is shown.
     */
    private boolean isSetting, isSplitMeter;
    /**
     * 功率上下限
     */
    private int powerMin = 0, powerMax = 110;

    private ListItemPopView listItemPopView;
    /**
     * popMode tells onItemClick which list is open (1 for status, 2 for type); modePosition is the
     * highlighted row of the type list and starts at 2, the total-power row.
     */
    private int popMode, modePosition = 2;
    /**
     * powerMode holds one of the three mode codes below; value holds the number in device units,
     * which is the typed input times 10 for power or times 100 for current.
     */
    private String powerMode = "2", value;
    /**
     * Both pickers share this list; it is cleared and refilled before each popup, so what a
     * clicked row means depends on popMode.
     */
    private List<DataCommonBean> stringList = new ArrayList<>();
    /**
     * Row 0 of the status list means enabled and row 1 means disabled; it starts at 1.
     */
    private int statusPosition = 1;

    /**
     * Mode codes as the first field of the MEXPORT command; the type list rows are in the same
     * order, so a row index equals its code.
     */
    private static final String phasePower = "0", currentMode = "1", totalPower = "2";

    private SendHelper sendHelper;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must exist before getExportData runs; replies for this fragment come back through
        // receive().
        sendHelper = new SendHelper(this);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_electric_meter);

        // Shows the default range [0 ~ 110] until a device info reply may lower the minimum.
        setPowerRangeView();
        getExportData();
    }

    private void setPowerRangeView() {
        mViewBinding.tvDataOverage.setText(String.format("[%s ~ %s]", powerMin, powerMax));
    }

    @Override
    public void setListener() {
        // The pull spinner stops at once; the loading progress from getExportData covers the wait.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            getExportData();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvStatus, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvType, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTimeOfUseExportLimit, this::onBindTimeOfExportLimit);
    }

    /**
     * Does nothing when BLE is not connected. Otherwise the device-info read is queued before the
     * export read, because the export reply handler uses isSplitMeter, which only the info reply
     * sets.
     */
    private void getExportData() {
        if (BleFunManager.getInstance().isConnected()) {
            isSetting = false;
            showProgress(R.string.local_is_loading);
            List<SendDataBean> list = new ArrayList<>();
            // The first argument is the function key that receive() matches to pick a handler.
            list.add(SendDataBean.at("0AT+SINFO?", "0AT+SINFO?"));
            list.add(SendDataBean.at("0AT+MEXPORT?", "0AT+MEXPORT?"));
            list.add(SendDataBean.atCmdBean("at_plant_limit", AtStringCmd.readDefault(BlufiConstants.AT_PLANT_LIMIT)));
            sendHelper.readData(list);
        }
    }

    /**
     * Builds the write command from its arguments; for example mode "2", value "500" and enable
     * "1" give "0AT+MEXPORT=2,500,1".
     */
    private SendDataBean setExportData(String powerMode, String value, String enable) {
        return SendDataBean.at("0AT+MEXPORT=", "0AT+MEXPORT=" + powerMode + "," + value + "," + enable);
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    /**
     * Row 0 carries "1" (open) and row 1 carries "0" (close), so onItemClick maps position 0 to
     * enable "1".
     */
    public void onBind2Click(View v) {
        if (stringList != null) {
            popMode = 1;
            stringList.clear();
            stringList.add(new DataCommonBean(getString(R.string.local_energy_open), "1"));
            stringList.add(new DataCommonBean(getString(R.string.local_energy_close), "0"));
            showModeListView(statusPosition);
        }
    }

    /**
     * Ignored when isSplitMeter is true, so that mode stays at total power.
     */
    public void onBind3Click(View v) {
        if (!isSplitMeter) {
            if (stringList != null) {
                popMode = 2;
                stringList.clear();
                stringList.add(new DataCommonBean(getString(R.string.local_phase_power), "0"));
                stringList.add(new DataCommonBean(getString(R.string.local_phase_current), "1"));
                stringList.add(new DataCommonBean(getString(R.string.local_total_power), "2"));
                showModeListView(modePosition);
            }
        }
    }

    /**
     * Sends nothing unless checkData passes, since checkData is what stores the scaled value. The
     * setting write and the save command go out as one list, in that order.
     */
    public void onBind5Click(View v) {
        if (checkData()) {
            isSetting = true;
            showProgress(R.string.local_is_setting);
            List<SendDataBean> list = new ArrayList<>();
            list.add(setExportData(powerMode, value, enable));
            list.add(SendDataBean.at("0AT+MSAVE", "0AT+MSAVE"));
            sendHelper.writeData(list);
        }
    }

    public void onBindTimeOfExportLimit(View view) {
        BluFiSetDetailActivity.launch(mContext, "10003");
    }

    // set值范围校验
    private boolean checkData() {
        try {
            if (powerMode == null || TextUtils.isEmpty(powerMode)) {
                ToastUtils.showShort(R.string.local_select_setting_type);
                return false;
            }

            String currentStr = mViewBinding.etCurrentNumber.getText().toString().trim();
            String powerStr = mViewBinding.etPowerNumber.getText().toString().trim();

            int temp;
            if ("1".equals(powerMode)) {
                if (TextUtils.isEmpty(currentStr)) {
                    ToastUtils.showShort(R.string.local_setting_param_isNull);
                    return false;
                }
                temp = Integer.parseInt(currentStr);
                if (temp < 0 || temp > 500) {
                    ToastUtils.showShort(R.string.local_setting_param_isover);
                    return false;
                }
                value = String.valueOf(temp * 100);
                return true;
            }
            // Phase and total power share the same power field and range.
            if (TextUtils.isEmpty(powerStr)) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return false;
            }
            temp = Integer.parseInt(powerStr);
            if (temp < powerMin || temp > powerMax) {
                ToastUtils.showShort(R.string.local_setting_param_isover);
                return false;
            }
            value = String.valueOf(temp * 10);
            return true;
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(e.toString());
            return false;
        }
    }

    /**
     * 打开选择模式对话框
     */
    private void showModeListView(int selectPosition) {
        // A new popup is built on every call, so it always shows the current stringList and
        // selection.
        if (stringList == null || stringList.isEmpty()) {
            return;
        }
        listItemPopView = new ListItemPopView(mContext, stringList);
        listItemPopView.setSelectPosition(selectPosition);
        listItemPopView.setOnItemClickListener(this);
        if (!listItemPopView.isShowing()) {
            // Anchored to the ll_root view of the hosting activity, at the bottom centre.
            listItemPopView.showAtLocation((View) mContext.findViewById(R.id.ll_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onItemClick(int position, DataCommonBean bean) {
        // A status choice updates enable and then redraws the form with the current powerMode.
        if (popMode == 1) {
            statusPosition = position;
            enable = position == 0 ? "1" : "0";
            mViewBinding.tvStatus.setText(bean.getName());
            setModeView(position == 0, powerMode);
        } else if (popMode == 2) {
            modePosition = position;
            // A position outside 0 to 2 leaves powerMode unchanged, but modePosition still takes
            // the new value.
            switch (position) {
                case 0:
                    powerMode = phasePower;
                    break;
                case 1:
                    powerMode = currentMode;
                    break;
                case 2:
                    powerMode = totalPower;
                    break;
            }
            mViewBinding.tvType.setText(bean.getName());
            // Redraws using the current status, so choosing a type while the limit is off keeps
            // the type row and both input rows hidden.
            setModeView(statusPosition == 0, powerMode);
        }
    }

    /**
     * When the limit is off, the type row and both input rows are hidden. When it is on, current
     * mode shows the current input, and phase power, total power or any other code shows the power
     * input. The type label is also reset from the code, so it matches the mode even after a
     * device reply.
     */
    private void setModeView(boolean isOpen, String currentType) {
        if (isOpen) {
            mViewBinding.llType.setVisibility(View.VISIBLE);
            if (phasePower.equals(currentType)) {
                mViewBinding.tvType.setText(R.string.local_phase_power);
                mViewBinding.llPowerContent.setVisibility(View.VISIBLE);
                mViewBinding.llCurrentContent.setVisibility(View.GONE);
            } else if (currentMode.equals(currentType)) {
                mViewBinding.tvType.setText(R.string.local_phase_current);
                mViewBinding.llPowerContent.setVisibility(View.GONE);
                mViewBinding.llCurrentContent.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.tvType.setText(R.string.local_total_power);
                mViewBinding.llPowerContent.setVisibility(View.VISIBLE);
                mViewBinding.llCurrentContent.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.llType.setVisibility(View.GONE);
            mViewBinding.llPowerContent.setVisibility(View.GONE);
            mViewBinding.llCurrentContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }

            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if (bean.isRead()) {
                sendHelper.receiveRead(bean, result -> {
                    if (result == null) {
                        hideProgress();
                        return;
                    }
                    // For the plant-limit probe, an ERROR reply hides the time-of-use entry
                    // instead of showing a failure toast.
                    if (bean.getData().toUpperCase().contains("ERROR")) {
                        hideProgress();
                        if ("at_plant_limit".equals(bean.getFunKey())) {
                            mViewBinding.layoutTimeOfUseExportLimit.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showShort(R.string.local_failed);
                        }
                        return;
                    }
                    if ("at_plant_limit".equals(bean.getFunKey())) {
                        mViewBinding.layoutTimeOfUseExportLimit.setVisibility(View.VISIBLE);
                    } else if ("0AT+SINFO?".equals(bean.getFunKey())) {
                        // Strips the "0JSON=" prefix and parses the rest as BluFiMainInfo with
                        // Gson.
                        String data = BluFiUtils.parseNormalJsonData("0JSON=", bean.getData());
                        AppLog.d("设备列表:" + data);
                        BluFiMainInfo bluFiMainInfo = new Gson().fromJson(data, new TypeToken<BluFiMainInfo>() {
                        }.getType());
                        if (bluFiMainInfo != null) {
                            if (bluFiMainInfo.getMeterlist() != null && !bluFiMainInfo.getMeterlist().isEmpty()) {
                                Iterator<MeterlistBean> iterator = bluFiMainInfo.getMeterlist().iterator();
                                // Only the first meter in the list is checked.
                                if (iterator.hasNext()) {
                                    isSplitMeter = 4 == iterator.next().getType();
                                }
                            }
                            if (bluFiMainInfo.getModuleinformation() != null) {
                                // Removes every lowercase "v" and compares the versions as
                                // strings, character by character. For example "1.060" against
                                // "1.057" gives >= 0, so the minimum drops to -110 and the field
                                // accepts a minus sign.
                                String fVer = bluFiMainInfo.getModuleinformation().getFirmwareversion().replaceAll("v", "");
                                if (fVer.compareTo("1.057") >= 0) {
                                    this.powerMin = -110;
                                    mViewBinding.etPowerNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                    setPowerRangeView();
                                }
                            }
                        }
                    } else if ("0AT+MEXPORT?".equals(bean.getFunKey())) {
                        // The reply body after the prefix is split on commas; for example
                        // "2,500,1" gives mode "2", value "500" and enable "1". A body with fewer
                        // than three fields throws and is only logged.
                        String data = BluFiUtils.parseNormalReceiveCustomData("0+MEXPORT=", bean.getData());
                        String[] dataArray = data.split(",");
                        powerMode = dataArray[0];
                        value = dataArray[1];
                        enable = dataArray[2];
                        mViewBinding.tvStatus.setText("1".equals(enable) ? R.string.local_energy_open : R.string.local_energy_close);
                        statusPosition = "1".equals(enable) ? 0 : 1;

                        // A split meter ignores the reported mode and shows total power; the
                        // stored value is divided by 10 for display, so 500 shows as 50.
                        if (isSplitMeter) {
                            powerMode = totalPower;
                            setModeView("1".equals(enable), totalPower);
                            modePosition = Integer.parseInt(totalPower);
                            if (totalPower.equals(powerMode)) {
                                mViewBinding.etPowerNumber.setText(String.valueOf(Integer.parseInt(value) / 10));
                            } else {
                                value = "0";
                                mViewBinding.etPowerNumber.setText("");
                            }
                        } else {
                            setModeView("1".equals(enable), powerMode);
                            // Current values are divided by 100 and power values by 10, both with
                            // integer division, so 1250 in current mode shows as 12.
                            if (currentMode.equals(powerMode)) {
                                modePosition = 1;
                                mViewBinding.etCurrentNumber.setText(String.valueOf(Integer.parseInt(value) / 100));
                            } else {
                                modePosition = phasePower.equals(powerMode) ? 0 : 2;
                                mViewBinding.etPowerNumber.setText(String.valueOf(Integer.parseInt(value) / 10));
                            }
                        }
                    }
                });
            } else {
                // Write replies close the progress and show success once receiveWrite accepts the
                // bean.
                sendHelper.receiveWrite(bean, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }
}
