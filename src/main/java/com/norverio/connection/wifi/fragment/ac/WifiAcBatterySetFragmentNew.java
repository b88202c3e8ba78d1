/*
 * Lets the user view and edit an AC device's battery settings over Wi-Fi: the charge and discharge
 * current limits, the low-battery alarm depth, two SOC alarm points and the battery protocol.
 * Reading and writing are both chains of requests sent through WifiDataController. Each reply
 * arrives as a WifiNotifyDataEvent on the EventBus, and onWifiNotifyDataEvent sends the next
 * request according to that reply's data type. The read chain fills a lazily created
 * BleAcBatteryDataBean and then the input fields. The write chain starts in saveData after
 * validation and a confirmation dialog, and takes its converted values from fields that saveData
 * sets.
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

/**
 * Its fields are the only link between the read chain, the protocol picker and the write chain, so
 * later event-handler steps depend on values written earlier by saveData or the picker.
 */
public class WifiAcBatterySetFragmentNew extends BaseFragment<FragmentAcBatterySetLibBinding> {
    //电池协议--选项列表，用于回显选中位置
    private List<DataCommonBean> batteryProtocolList;
    //电池协议--选择框
    private ListItemPopView listItemPopView;
    //电池协议--发送值--初始化N/A
    private String Battery_protocol="N/A";
    //电池协议--选中position---用于选择后回显
    private int position = -1;
    /**
     * Created on first use by getDadaBean and reused for every read reply, so each parse updates
     * the same object that saveData later checks for a protocol value.
     */
    private BleAcBatteryDataBean bleAcBatteryDataBean;
    //充电电流数据
    private String chargeCurrData;
    //放电电流数据
    private String dischargeCurrData;
    //低电告警深度
    private String dischargeDepthData;
    //soc告警点
    private String batchgCapacityHData;
    //soc告警关闭点
    private String batchgCapacityLData;

    /**
     * Registers for events before readData sends the first request, so the first reply has a
     * receiver. initData runs first so the picker list exists before a protocol reply looks it up.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //注册eventbus
        EventBus.getDefault().register(this);
        //回退
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        //保存
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        //标题
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_cloud_expert_battery_set);
        //相关参数--背景
        mViewBinding.layoutBattery.llAcParamGroup.setParentLayoutAble(mViewBinding.layoutBattery.llAcParamGroup, false);

        //初始化数据
        initData();
        //读取数据
        readData();
    }
     /**
     * 初始化输入框
     */
    private void initData() {
        // Sets the allowed decimal places per field: one for voltages and currents, and none for
        // the SOC points and alarm depth below. saveData converts the currents with ratio 1 and
        // the others with 0, matching these settings.
        mViewBinding.layoutBattery.etFloatVoltage.setPointNum(mContext, 1);
        mViewBinding.layoutBattery.etChargeCurr.setPointNum(mContext, 1);
        mViewBinding.layoutBattery.etDischargeCurr.setPointNum(mContext, 1);
        mViewBinding.layoutBattery.etBatteryVoltageLowError.setPointNum(mContext, 1);
        mViewBinding.layoutBattery.etDischargeMinimumVoltage.setPointNum(mContext, 1);
        //SOC点、低电告警深度--整数
        mViewBinding.layoutBattery.etBatchgCapacityH.setPointNum(mContext, 0);
        mViewBinding.layoutBattery.etBatchgCapacityL.setPointNum(mContext, 0);
        mViewBinding.layoutBattery.etDischargeDepth.setPointNum(mContext, 0);
        //初始化字符串列表
        getStringList();
    }
    /**
     * Builds the picker list once with a single entry whose value "3" is the same value
     * setBatteryProtocolData maps to position 0. Later calls return the same list.
     */
    private List<DataCommonBean> getStringList() {
        if (batteryProtocolList == null) {
            batteryProtocolList = new ArrayList<>();
            batteryProtocolList.add(new DataCommonBean(getString(R.string.local_saj_can),
                    "3"));
        }
        return batteryProtocolList;
    }
    private BleAcBatteryDataBean getDadaBean() {
        if (bleAcBatteryDataBean == null) {
            bleAcBatteryDataBean = new BleAcBatteryDataBean();
        }
        return bleAcBatteryDataBean;
    }


    @Override
    public void setListener() {
        // Stops the swipe indicator at once and leaves the progress dialog from readData to show
        // the wait. A pull while a chain is running sends the first read request again.
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });
        //返回
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack,this::onBind1Click);
        //选择电池协议
        ClickUtils.applySingleDebouncing(mViewBinding.llBatteryProtocolContent, this::onBind2Click);
        //保存
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind3Click);
    }
    /**
     * Starts the read chain with its first request. Progress stays shown until the protocol reply,
     * a time-out event or an exception in the handler hides it.
     */
    private void readData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("AC_BATTERY_TYPE1_EXPERT",
                "0103334A000B");
    }
    //点击--返回
    public void onBind1Click(View view) {
        mContext.finish();
    }
    //点击--选择电池协议
    public void onBind2Click(View view) {
        // The pop-up is built once and reused, and the stored position is passed in before each
        // showing so the last choice is highlighted.
        if (listItemPopView == null) {
            listItemPopView = new ListItemPopView(mContext, getStringList());
        }
        listItemPopView.setSelectPosition(position);
        listItemPopView.show(mContext.findViewById(R.id.ll_battery_protocol_content));
        // The listener is set again on each opening. The lambda's position parameter hides the
        // field, so the field is written through this. Only index 0 sets a send value; any other
        // index shows a prompt but still updates the shown name and the stored position.
        listItemPopView.setOnItemClickListener((position, bean) -> {
            this.position = position;
            if (position == 0) {
                Battery_protocol = "0003";
            } else {
                ToastUtils.showShort(R.string.local_please_choose);
            }
            mViewBinding.tvBatteryProtocol.setText(bean.getName());
        });
    }

    public void onBind3Click(View view) {
        saveData();
    }
    /**
     * Runs on the main thread, so it updates views directly. Each read or write reply sends the
     * next request of its chain, so the order of requests is fixed by these cases and not by the
     * caller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            switch (event.getDataType()) {
                //电池容量、浮充电压、过放电压、最低放电电压
                case "AC_BATTERY_TYPE1_EXPERT":
                    // First read step: parse this block, then request the second one. The views
                    // are not filled until both blocks have arrived.
                    getDadaBean().parseBatteryData1(event.getData());
                    WifiDataController.getInstance().sendWifiInstructions("AC_BATTERY_TYPE2",
                            "010333710004");
                    break;
                //SOC点
                case "AC_BATTERY_TYPE2":
                    getDadaBean().parseBatteryData2(event.getData());
                    // Both parsed blocks are shown together before the protocol is requested.
                    refreshData(getDadaBean());
                    WifiDataController.getInstance().sendWifiInstructions("AC_GET_Battery_protocol_KEY",
                            "0103363B0001");
                    break;
                //电池协议
                case "AC_GET_Battery_protocol_KEY":
                    // Last read step, so progress is hidden here.
                    hideProgress();
                    getDadaBean().parseBatteryProtocol(event.getData());
                    setBatteryProtocolData(getDadaBean());
                    break;
                //充电电流和放电电流
                case "AC_SET_BAT_CHARGE_DIS_CUEELIMIT":
                    // Write chain: each set reply triggers the next set, using values that
                    // saveData stored in fields. If a reply never arrives, the later steps are
                    // never sent.
                    WifiDataController.getInstance().sendWifiInstructions("AC_SET_BAT_DISDEPTH",
                            "01103350000102"+dischargeDepthData);
                    break;
                //低电告警深度
                case "AC_SET_BAT_DISDEPTH":
                    // The two SOC values are joined high first, then low, into one write.
                    setData("AC_SET_ACC_BatSetSOC_H_L", "01103373000204",batchgCapacityHData +batchgCapacityLData);
                    break;
                //SOC告警
                case "AC_SET_ACC_BatSetSOC_H_L":
                    // Sends the value held in Battery_protocol, converted by
                    // LocalUtils.tenTo16AddFourSize. That value is either the one read from the
                    // device or "0003" after a picker selection.
                    setData("AC_SET_Battery_protocol_KEY", "0110363B000102", LocalUtils.tenTo16AddFourSize(Battery_protocol));
                    break;
                case "AC_SET_Battery_protocol_KEY":
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    break;
            }
            // A time-out event matches no case above but still needs the progress hidden.
            if(event.getDataType().equals(WifiDataController.TIME_OUT)){
                hideProgress();
            }
        } catch (Exception e) {
            // Any parse or send failure ends the chain here, and progress is hidden so the screen
            // does not stay blocked.
            AppLog.e(e.toString());
            hideProgress();
        }
    }

    //回显数据
    private void refreshData(BleAcBatteryDataBean bleAcBatteryDataBean) {
        // Fills every input field from the parsed bean, overwriting any edits made before a
        // refresh.
        if (bleAcBatteryDataBean != null) {
            //电池容量
            mViewBinding.layoutBattery.etBattery.setText(bleAcBatteryDataBean.getBatCapcity());
            //浮充电压
            mViewBinding.layoutBattery.etFloatVoltage.setText(bleAcBatteryDataBean.getBatFloatVolt());
            //过放电压
            mViewBinding.layoutBattery.etBatteryVoltageLowError.setText(bleAcBatteryDataBean.getBatProtLow());
            //最低放电电压
            mViewBinding.layoutBattery.etDischargeMinimumVoltage.setText(bleAcBatteryDataBean.getBatLowVolt());
            //充电电流
            mViewBinding.layoutBattery.etChargeCurr.setText(bleAcBatteryDataBean.getBatChgCurrLimit());
            //放电电流
            mViewBinding.layoutBattery.etDischargeCurr.setText(bleAcBatteryDataBean.getBatDisCurrLimit());
            //低电告警深度
            mViewBinding.layoutBattery.etDischargeDepth.setText(bleAcBatteryDataBean.getBatDisDepth());
            //SOC点
            mViewBinding.layoutBattery.etBatchgCapacityH.setText(bleAcBatteryDataBean.getACC_BatSetSOC_H());
            mViewBinding.layoutBattery.etBatchgCapacityL.setText(bleAcBatteryDataBean.getACC_BatSetSOC_L());
        }
    }

    private void setBatteryProtocolData(BleAcBatteryDataBean bleAcBatteryDataBean) {
        // Only the value "3" maps to a list entry. Any other value shows N/A and resets the picker
        // selection to -1. batteryProtocolList must already exist, which initData ensures.
        Battery_protocol = bleAcBatteryDataBean.getBattery_protocol();
    switch (Battery_protocol) {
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
     * 提交修改
     */
    private void saveData() {
        try {
            // Fixed prefix sent ahead of the joined charge and discharge values.
            final String staticTotalData = "01103353000204";
            // These locals shadow the fields of the same names. The fields receive only the
            // converted values, and only after every check passes, because the event handler reads
            // them in later write steps.
            String chargeCurrData = mViewBinding.layoutBattery.etChargeCurr.getText().toString().trim();
            String dischargeCurrData = mViewBinding.layoutBattery.etDischargeCurr.getText().toString().trim();
            String dischargeDepthData = mViewBinding.layoutBattery.etDischargeDepth.getText().toString().trim();
            String batchgCapacityHData = mViewBinding.layoutBattery.etBatchgCapacityH.getText().toString().trim();
            String batchgCapacityLData = mViewBinding.layoutBattery.etBatchgCapacityL.getText().toString().trim();
            // The protocol check reads the bean filled by the read chain. A null, empty or N/A
            // value stops the save with a prompt.
            String batteryProtocolData = getDadaBean().getBattery_protocol();
            if (batteryProtocolData == null||TextUtils.isEmpty(batteryProtocolData)||batteryProtocolData.equals("N/A")) {
                ToastUtils.showShort(mContext.getString(R.string.local_please_choose) + " " +
                        getString(R.string.local_battery_protocol));
                return;
            }
            // Utils.isIllegalParam is checked for each field in order, and the first failure stops
            // the save.
            if (Utils.isIllegalParam(mContext, chargeCurrData, mViewBinding.layoutBattery.tvExpertCharge)
                    || Utils.isIllegalParam(mContext, dischargeCurrData, mViewBinding.layoutBattery.tvExpertDischarge)
                    || Utils.isIllegalParam(mContext, dischargeDepthData, mViewBinding.layoutBattery.tvDischargeDepth)
                    || Utils.isIllegalParam(mContext, batchgCapacityHData, mViewBinding.layoutBattery.tvBatchgCapacityH)
                    || Utils.isIllegalParam(mContext, batchgCapacityLData, mViewBinding.layoutBattery.tvBatchgCapacityL)) {
                return;
            }
            // Range checks run in order, all inclusive: currents 5 to 60, alarm depth 20 to 95,
            // SOC high 50 to 100, SOC low 20 to 70. Text that is not a number throws and is caught
            // below with a data error prompt. For example, a charge current of 61 shows the
            // out-of-range prompt and nothing is sent.
            if (Double.parseDouble(chargeCurrData)>60.0||Double.parseDouble(chargeCurrData)<5.0) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvExpertCharge.getText().
                        toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(dischargeCurrData)>60.0||Double.parseDouble(dischargeCurrData)<5.0) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvExpertDischarge.getText().
                        toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(dischargeDepthData)>95.0||Double.parseDouble(dischargeDepthData)<20.0) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvDischargeDepth.getText().
                        toString()+ getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(batchgCapacityHData)>100.0||Double.parseDouble(batchgCapacityHData)<50.0) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityH.getText().
                        toString()+ getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(batchgCapacityLData)>70.0||Double.parseDouble(batchgCapacityLData)<20.0) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityL.getText().
                        toString()+ getString(R.string.local_out_of_range));
                return;
            }
            // The high point must exceed the low point by more than 10. For example, high 80 and
            // low 70 differ by 10 and are rejected, while high 81 and low 70 pass.
            if (Double.parseDouble(batchgCapacityHData)-Double.parseDouble(batchgCapacityLData)<=10.0) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityH.getText().
                        toString()+ getString(R.string.local_shall_be_more_than)+mViewBinding.layoutBattery.tvBatchgCapacityL.getText().
                        toString()+"10%");
                return;
            }

            //充电电流
            this.chargeCurrData = LocalUtils.tenTo16Add0AddRatio(chargeCurrData, 1);
            //放电电流
            this.dischargeCurrData = LocalUtils.tenTo16Add0AddRatio(dischargeCurrData, 1);
            //低电告警深度
            this.dischargeDepthData = LocalUtils.tenTo16Add0AddRatio(dischargeDepthData, 0);
            //SOC点
            this.batchgCapacityHData = LocalUtils.tenTo16Add0AddRatio(batchgCapacityHData, 0);
            this.batchgCapacityLData = LocalUtils.tenTo16Add0AddRatio(batchgCapacityLData, 0);
            // Nothing is sent until the user confirms, and confirming starts the write chain with
            // the charge and discharge currents. Cancelling leaves the converted fields set; the
            // next save overwrites them.
            GoodAlertDialog alertDialog = new GoodAlertDialog(mContext).builder()
                    .setTitle(R.string.local_warm_prompt).setMsg(R.string.local_commit_sure)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, view -> {

                    })
                    .setPositiveButton(R.string.local_confirm, view -> {
                        //充电电流和放电电流
                        setData("AC_SET_BAT_CHARGE_DIS_CUEELIMIT", staticTotalData, this.chargeCurrData + this.dischargeCurrData);
                    });
            alertDialog.show();
        } catch (Exception e) {
            // A NumberFormatException from the range checks, or any other failure, ends here.
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * Shows progress before each write step. It stays up until the final protocol reply, a
     * time-out or an exception in the handler.
     */
    public void setData(String dataType,String staticTotalData, String updateData) {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions(dataType,
                staticTotalData + updateData);
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in initView. Without it the bus would keep delivering replies
        // to a fragment whose views are gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
