/*
 * Reads a device's battery settings over Wi-Fi, shows them in editable fields, checks the user's
 * edits and writes them back as a chain of commands. Reading starts in readData, and each reply
 * arrives in onWifiNotifyDataEvent, which parses it into one shared bean and sends the next
 * request: type 1, then type 2, then the protocol key. Saving works the same way: saveData checks
 * the inputs and encodes them into fields, and after the user confirms, each write's reply
 * triggers the next write from those stored fields. The EventBus subscription is registered in
 * initView and removed in onDestroyView.
 */
package com.norverio.connection.wifi.fragment.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcBatteryDataBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentAcBatterySetLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcBatterySetFragment extends BaseFragment<FragmentAcBatterySetLibBinding> {

    private BleAcBatteryDataBean bleAcBatteryDataBean;
    private ListItemPopView listItemPopView;
    private List<DataCommonBean> batteryProtocolList;
    /**
     * The encoded values are set by saveData before the write chain starts, because later steps of
     * the chain run in the event handler and read them from here.
     */
    private String chargeCurrData;
    private String dischargeCurrData;
    private String dischargeDepthData;
    private String batchgCapacityHData;
    private String batchgCapacityLData;
    /**
     * Holds the protocol code to write back. It is set from the device's reply ("3" for the one
     * known protocol) or to "0003" when the user picks it in the popup.
     */
    private String Battery_protocol = "N/A";
    /**
     * Index of the selected row in the protocol popup; -1 means nothing is selected.
     */
    private int position = -1;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registering before readData sends its first request makes sure the reply's event has a
        // subscriber.
        EventBus.getDefault().register(this);
        //标题栏
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_cloud_expert_battery_set);
        mViewBinding.layoutBattery.llAcParamGroup.setParentLayoutAble(mViewBinding.layoutBattery.llAcParamGroup,false);
        initData();
        // Starts the read chain; the bean and fields fill only after all three replies arrive.
        readData();
    }

    private void initData() {
        // The digit counts here match the ratio passed for the same inputs in saveData: 1 for the
        // currents and 0 for depth and the two charge-capacity limits.
        mViewBinding.layoutBattery.etFloatVoltage.setPointNum(mContext, 1);
        mViewBinding.layoutBattery.etChargeCurr.setPointNum(mContext, 1);
        mViewBinding.layoutBattery.etDischargeCurr.setPointNum(mContext, 1);
        mViewBinding.layoutBattery.etBatteryVoltageLowError.setPointNum(mContext, 1);
        mViewBinding.layoutBattery.etDischargeMinimumVoltage.setPointNum(mContext, 1);
        mViewBinding.layoutBattery.etBatchgCapacityH.setPointNum(mContext, 0);
        mViewBinding.layoutBattery.etBatchgCapacityL.setPointNum(mContext, 0);
        mViewBinding.layoutBattery.etDischargeDepth.setPointNum(mContext, 0);
        // Builds the protocol list now so that setBatteryProtocolData can index
        // batteryProtocolList directly when the reply arrives.
        getStringList();
    }


    /**
     * Built once and reused. Its single entry carries code "3", the same code that
     * setBatteryProtocolData maps to position 0.
     */
    private List<DataCommonBean> getStringList() {
        if (batteryProtocolList == null) {
            batteryProtocolList = new ArrayList<>();
            batteryProtocolList.add(new DataCommonBean(getString(R.string.local_saj_can), "3"));
        }
        return batteryProtocolList;
    }

    /**
     * One bean is created lazily and shared across all parse steps, so data from the type 1, type
     * 2 and protocol replies builds up in the same object.
     */
    private BleAcBatteryDataBean getDadaBean() {
        if (bleAcBatteryDataBean == null) {
            bleAcBatteryDataBean = new BleAcBatteryDataBean();
        }
        return bleAcBatteryDataBean;
    }


    @Override
    public void setListener() {
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            // The pull-to-refresh spinner stops at once, and the progress dialog from readData
            // shows the pending read instead.
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });
        //返回
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        //电池协议
        ClickUtils.applySingleDebouncing(mViewBinding.llBatteryProtocolContent, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind3Click);
    }

    private void readData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("AC_BATTERY_TYPE1_EXPERT", "0103334A000B");
    }

    public void onBind1Click(View v) {
        mContext.finish();
    }

    public void onBind2Click(View v) {
        if (listItemPopView == null) {
            listItemPopView = new ListItemPopView(mContext, getStringList());
        }
        // Restores the current selection, so a protocol read from the device shows as checked.
        listItemPopView.setSelectPosition(position);
        listItemPopView.show(mContext.findViewById(R.id.ll_battery_protocol_content));
        // The lambda's position parameter shadows the field, so the field must be set through
        // this.position. The list has one entry, so only position 0 can be chosen from it here.
        listItemPopView.setOnItemClickListener((position, listDataBean) -> {
            this.position = position;
            if (position == 0) {
                Battery_protocol = "0003";
            } else {
                ToastUtils.showShort(R.string.local_please_choose);
            }
            mViewBinding.tvBatteryProtocol.setText(listDataBean.getName());
        });
    }

    public void onBind3Click(View v) {
        saveData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Replies drive a state machine. Each read case parses its data and requests the next
            // block, and each write case sends the next write. Progress hides only after the last
            // step of each chain.
            switch (event.getDataType()) {
                case "AC_BATTERY_TYPE1_EXPERT":
                    getDadaBean().parseBatteryData1(event.getData());
                    WifiDataController.getInstance().sendWifiInstructions("AC_BATTERY_TYPE2",
                            "010333710004"
                    );
                    break;
                case "AC_BATTERY_TYPE2":
                    getDadaBean().parseBatteryData2(event.getData());
                    // The fields are filled once both register blocks are parsed, before the
                    // protocol request goes out.
                    refreshData(getDadaBean());
                    WifiDataController.getInstance().sendWifiInstructions("AC_GET_Battery_protocol_KEY",
                            "0103363B0001"
                    );
                    break;
                case "AC_GET_Battery_protocol_KEY":
                    hideProgress();
                    getDadaBean().parseBatteryProtocol(event.getData());
                    setBatteryProtocolData(getDadaBean());
                    break;
                case "AC_SET_BAT_CHARGE_DIS_CUEELIMIT":
                    // The reply to the current-limit write sends discharge depth next, using the
                    // value that saveData encoded and stored.
                    setData("AC_SET_BAT_DISDEPTH","01103350000102",dischargeDepthData);
                    break;
                case "AC_SET_BAT_DISDEPTH":
                    // High and low charge-capacity limits go in one write, as two concatenated
                    // encoded values.
                    setData("AC_SET_ACC_BatSetSOC_H_L","01103373000204",batchgCapacityHData+batchgCapacityLData);
                    break;
                case "AC_SET_ACC_BatSetSOC_H_L":
                    // Writes the Battery_protocol field, which holds either the device's last
                    // reported code or "0003" if the user picked from the popup afterwards.
                    setData("AC_SET_Battery_protocol_KEY","0110363B000102", LocalUtils.tenTo16AddFourSize(Battery_protocol));
                    break;
                case "AC_SET_Battery_protocol_KEY":
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    break;
                default:
                    break;
            }
            // A timeout falls through the switch to default and is handled here, so the progress
            // dialog does not stay open.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void refreshData(BleAcBatteryDataBean dataBean) {
        if (dataBean != null) {
            mViewBinding.layoutBattery.etBattery.setText(dataBean.getBatCapcity());
            mViewBinding.layoutBattery.etFloatVoltage.setText(dataBean.getBatFloatVolt());
            mViewBinding.layoutBattery.etBatteryVoltageLowError.setText(dataBean.getBatProtLow());
            mViewBinding.layoutBattery.etDischargeMinimumVoltage.setText(dataBean.getBatLowVolt());
            mViewBinding.layoutBattery.etChargeCurr.setText(dataBean.getBatChgCurrLimit());
            mViewBinding.layoutBattery.etDischargeCurr.setText(dataBean.getBatDisCurrLimit());
            mViewBinding.layoutBattery.etDischargeDepth.setText(dataBean.getBatDisDepth());
            mViewBinding.layoutBattery.etBatchgCapacityH.setText(dataBean.getACC_BatSetSOC_H());
            mViewBinding.layoutBattery.etBatchgCapacityL.setText(dataBean.getACC_BatSetSOC_L());
        }
    }

    private void setBatteryProtocolData(BleAcBatteryDataBean dataBean) {
        String battery_protocol = dataBean.getBattery_protocol();
        // The device's value is kept so that a later save writes it back unchanged unless the user
        // picks another protocol.
        Battery_protocol = battery_protocol;
        switch (battery_protocol) {
            case "3":
                position = 0;
                mViewBinding.tvBatteryProtocol.setText(batteryProtocolList.get(position).getName());
                break;
            default:
                position = -1;
                mViewBinding.tvBatteryProtocol.setText("N/A");
                break;
        }
    }

    /**
     * 保存数据
     */
    private void saveData() {
        try {
            // Only five inputs are read and written. Float voltage, the low-voltage values and
            // battery capacity are shown but not sent.
            String chargeCurr = mViewBinding.layoutBattery.etChargeCurr.getText().toString().trim();//充电电流
            String dischargeCurr = mViewBinding.layoutBattery.etDischargeCurr.getText().toString().trim();//放电电流
            String dischargeDepth = mViewBinding.layoutBattery.etDischargeDepth.getText().toString().trim();//放电深度
            String batchgCapacityH = mViewBinding.layoutBattery.etBatchgCapacityH.getText().toString().trim();//充电电量较大
            String batchgCapacityL = mViewBinding.layoutBattery.etBatchgCapacityL.getText().toString().trim();//充电电量较小
            // This local name shadows the field. The check uses the protocol parsed into the bean
            // from the device's last reply.
            String Battery_protocol = getDadaBean().getBattery_protocol();//电池协议
            if (Battery_protocol == null || TextUtils.isEmpty(Battery_protocol) || Battery_protocol.equals("N/A")) {
                ToastUtils.showShort(mContext.getString(R.string.local_please_choose) + " " +
                        getString(R.string.local_battery_protocol));
                return;
            }
            if (Utils.isIllegalParam(mContext, chargeCurr, mViewBinding.layoutBattery.tvExpertCharge)) {
                return;
            }
            if (Utils.isIllegalParam(mContext, dischargeCurr, mViewBinding.layoutBattery.tvExpertDischarge)) {
                return;
            }
            if (Utils.isIllegalParam(mContext, dischargeDepth, mViewBinding.layoutBattery.tvDischargeDepth)) {
                return;
            }
            if (Utils.isIllegalParam(mContext, batchgCapacityH, mViewBinding.layoutBattery.tvBatchgCapacityH)) {
                return;
            }
            if (Utils.isIllegalParam(mContext, batchgCapacityL, mViewBinding.layoutBattery.tvBatchgCapacityL)) {
                return;
            }

            // The bounds are inclusive. For example, 5 and 60 pass, while 4.9 or 60.5 shows the
            // out-of-range toast and stops the save.
            if (Double.parseDouble(chargeCurr) > 60 || Double.parseDouble(chargeCurr) < 5) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvExpertCharge.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(dischargeCurr) > 60 || Double.parseDouble(dischargeCurr) < 5) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvExpertDischarge.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(dischargeDepth) > 95 || Double.parseDouble(dischargeDepth) < 20) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvDischargeDepth.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(batchgCapacityH) > 100 || Double.parseDouble(batchgCapacityH) < 50) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityH.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(batchgCapacityL) > 70 || Double.parseDouble(batchgCapacityL) < 20) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityL.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            // High must exceed low by more than 10. For example, 80 and 70 differ by 10 and are
            // rejected, while 81 and 70 pass.
            if ((Double.parseDouble(batchgCapacityH) - Double.parseDouble(batchgCapacityL)) <= 10) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityH.getText().toString() + getString(R.string.local_shall_be_more_than)
                        + mViewBinding.layoutBattery.tvBatchgCapacityL.getText().toString() + 10 + "%");
                return;
            }
            // The encoded strings are kept in fields because the write chain reads them later,
            // inside the event handler.
            chargeCurrData = LocalUtils.tenTo16Add0AddRatio(chargeCurr, 1);
            dischargeCurrData = LocalUtils.tenTo16Add0AddRatio(dischargeCurr, 1);
            dischargeDepthData = LocalUtils.tenTo16Add0AddRatio(dischargeDepth, 0);
            batchgCapacityHData = LocalUtils.tenTo16Add0AddRatio(batchgCapacityH, 0);
            batchgCapacityLData = LocalUtils.tenTo16Add0AddRatio(batchgCapacityL, 0);

            new GoodAlertDialog(mContext).builder()
                    .setTitle(R.string.local_warm_prompt)
                    .setMsg(R.string.local_commit_sure)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, v -> {
                    })
                    .setPositiveButton(R.string.local_confirm, v -> setData("AC_SET_BAT_CHARGE_DIS_CUEELIMIT", "01103353000204", chargeCurrData + dischargeCurrData)).
                    show();
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * Sends the command prefix and the encoded payload as one concatenated string. Progress shows
     * on every step and is hidden only by the final reply, a timeout or an exception.
     */
    public void setData(String type, String splice, String content) {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions(type, splice + content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initView so that replies are not delivered to a destroyed
        // view.
        EventBus.getDefault().unregister(this);
    }
}
