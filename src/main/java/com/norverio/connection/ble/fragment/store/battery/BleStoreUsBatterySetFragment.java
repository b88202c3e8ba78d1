/*
 * Reads, shows and writes battery settings for a storage device over BLE. It handles lead-acid and
 * lithium batteries and, when the model allows it, a battery brand choice. On start it reads the
 * battery type and a function-flag word. The type reply stores the brand in
 * BleStoreUsBatterySetViewModel and triggers a second batch of reads chosen by battery kind. Every
 * read reply is parsed into one shared BleStoreBatteryDataBean, and the view-model's LiveData
 * observer shows the matching layout and copies that bean into the edit fields. Saving checks each
 * field against the min/max fields, converts the text to hex strings and, after a confirm dialog,
 * writes them through SendHelper, whose replies come back to receive().
 */
package com.norverio.connection.ble.fragment.store.battery;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreBatteryDataBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentBleStoreUsBatterySetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Replies to every read and write sent through sendHelper arrive in receive(). The fragment also
 * serves as a wizard step when a host passes an IBaseInitActivity through showData.
 */
@ReceiveBinding
public class BleStoreUsBatterySetFragment extends BaseViewBindingFragment<FragmentBleStoreUsBatterySetLibBinding> implements IBaseInitFragment, IReceiveCallback {
    /**
     * Argument key for the edit flag: getInstance stores it and initView copies it into
     * mViewModel.isEdit, where it picks the title text.
     */
    private static final String IS_EDIT = "is_edit";

    /**
     * Null until initView creates it with this fragment as the callback. readData, readData2 and
     * both save paths send through it.
     */
    private SendHelper sendHelper;

    private BleStoreUsBatterySetViewModel mViewModel;
    /**
     * One instance shared by all read replies. Every parse call in receive() writes into it, and
     * the observer's refreshData call reads from it. It is only ever assigned in getDadaBean, so
     * rereads parse into the same object.
     */
    private BleStoreBatteryDataBean bleStoreBatteryDataBean;

    /**
     * Passing the flag in the arguments Bundle, rather than a field, lets the framework restore it
     * when the fragment is re-created. If no arguments are present, isEdit keeps the view-model's
     * default.
     */
    public static BleStoreUsBatterySetFragment getInstance(boolean isEdit) {
        BleStoreUsBatterySetFragment fragment = new BleStoreUsBatterySetFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_EDIT, isEdit);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set only by showData. When non-null, back and a successful write move through the host's
     * steps, the title-bar save is hidden and layoutInit is shown. initView checks it once, so
     * showData must be called before initView for that layout switch to happen.
     */
    private IBaseInitActivity initActivity;

    /**
     * Limits for the edit fields. Each pair is printed as a "[min-max]" label in initUsDataView
     * and checked on save, so changing a value changes both the label and the check. The explicit
     * checks reject only values above max or below min, so both ends are accepted. The voltage,
     * current-limit and capacity limits are replaced for low-voltage devices in initUsDataView.
     */
    private int BatForcedPowerMin = 0;
    private int BatForcedPowerMax = 100;
    private int BatOnGridDisDepthMin = 5;
    private int BatOnGridDisDepthMax = 100;
    private int BatOffGridDisDepthMin = 5;
    private int BatOffGridDisDepthMax = 100;
    private int BatcharDepthMin = 20;
    private int BatcharDepthMax = 100;
    private int BatDisCurrLimitMin = 0;
    private int BatDisCurrLimitMax = 50;
    private int BatChaCurrLimitMin = 0;
    private int BatChaCurrLimitMax = 50;
    private int BatProtLowMin = 85;
    private int BatProtLowMax = 450;
    private int BatProtHighMin = 85;
    private int BatProtHighMax = 450;
    private int BatChargevoltageMin = 85;
    private int BatChargevoltageMax = 450;
    private int BatcharvolMin = 85;
    private int BatcharvolMax = 450;
    private int BatavercharMin = 85;
    private int BatavercharMax = 450;
    private int BatOffGridDisCutOffVoltMin = 85;
    private int BatOffGridDisCutOffVoltMax = 450;
    private int BatOnGridDisCutOffVoltMin = 85;
    private int BatOnGridDisCutOffVoltMax = 450;
    private int BatCapacityMin = 0;
    private int BatCapacityMax = 1000;

    /**
     * Encoded payloads held between building them in a save method and the confirm button's
     * lambda, which reads them when tapped. The acid save fills usValue1, usValue4 and usValue5.
     * The lithium save fills usValue1 and usValue2, so usValue1 holds different content on each
     * path.
     */
    private String usValue1 = "";
    private String usValue2 = "";
    private String usValue3 = "";
    private String usValue4 = "";
    private String usValue5 = "";

    public BleStoreUsBatterySetFragment() {
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Scoped to this fragment, so the view-model outlives configuration changes along with the
        // brand and flags stored in it.
        mViewModel = new ViewModelProvider(this).get(BleStoreUsBatterySetViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);

        // The back arrow and previous-step button both call back(); the title-bar save and
        // next-step button both call next(). The title bar and the wizard buttons therefore behave
        // the same, and debouncing drops rapid repeated taps.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> back());
        ClickUtils.applySingleDebouncing(mViewBinding.tvPreviousStep, view -> back());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> next());
        ClickUtils.applySingleDebouncing(mViewBinding.tvNextStep, view -> next());


        Bundle arguments = getArguments();
        if (arguments != null) {
            mViewModel.isEdit = arguments.getBoolean(IS_EDIT);
        }
        // The edit flag chooses between the parameter-settings title and the expert-settings
        // title.
        if (mViewModel.isEdit) {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_battery_params_set);
        } else {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_cloud_expert_battery_set);
        }
        // In wizard mode the step buttons inside layoutInit replace the title-bar save action.
        if (initActivity != null) {
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.GONE);
            mViewBinding.layoutInit.setVisibility(View.VISIBLE);
        }

        // Must exist before readData runs at the end of this method.
        sendHelper = new SendHelper(this);
        // Runs before the observer is attached and before readData, so decimal settings and range
        // labels are in place when the first data arrives.
        initUsDataView();

        // The popup preselects the current brand and only writes the picked value into the
        // view-model. The brand label text is set in the observer below from
        // batteryModel.batteryBrand.
        ClickUtils.applySingleDebouncing(mViewBinding.tvBatteryBrand, view -> {
            ListItemPopView listItemPopView = new ListItemPopView(ActivityUtils.getTopActivity(), ConstantsData.getStoreBatteryBrandList(requireContext()));
            listItemPopView.setSelectValue(mViewModel.getBatteryBrand());
            listItemPopView.setOnItemClickListener((position, item) -> mViewModel.setBatteryBrand(item.getValue()));
            listItemPopView.show(ActivityUtils.getTopActivity().getWindow().getDecorView());
        });
        // Rebuilds the screen on each model change. With brand setting, the brand row and its
        // divider are shown; otherwise they are hidden. In both cases exactly one of the acid and
        // lithium layouts ends up visible, chosen by isAcidBattery. The observer then refills the
        // fields from the shared bean, and this is the only place parsed read data reaches the
        // edit fields.
        mViewModel.bleStoreUsBatteryModelLiveData.observe(getViewLifecycleOwner(), batteryModel -> {
            if (batteryModel != null) {
                if (mViewModel.withBatteryBrandSetting()) {
                    mViewBinding.rlBatteryBrand.setVisibility(View.VISIBLE);
                    mViewBinding.vLineBrand.setVisibility(View.VISIBLE);
                    // getSelectValue finds the brand-list entry for the stored brand value so its
                    // display name is shown.
                    mViewBinding.tvBatteryBrand.setText(DataCommonBean.getSelectValue(ConstantsData.getStoreBatteryBrandList(requireContext()), batteryModel.batteryBrand).getName());
                    mViewBinding.layoutAcid.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutLithium.getRoot().setVisibility(View.GONE);
                    if (batteryModel.isAcidBattery()) {
                        mViewBinding.layoutAcid.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.layoutLithium.getRoot().setVisibility(View.VISIBLE);
                    }
                } else {
                    mViewBinding.rlBatteryBrand.setVisibility(View.GONE);
                    mViewBinding.vLineBrand.setVisibility(View.GONE);
                    mViewBinding.layoutAcid.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutLithium.getRoot().setVisibility(View.GONE);
                    if (batteryModel.isAcidBattery()) {
                        mViewBinding.layoutAcid.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.layoutLithium.getRoot().setVisibility(View.VISIBLE);
                    }
                }
                // The wake-up help icon and the wake-up entry row are shown or hidden together,
                // based on the model's wake-up support.
                mViewBinding.ivQuestionWakeUp.setVisibility(batteryModel.isShowBatteryWakeup() ? View.VISIBLE : View.GONE);
                mViewBinding.layoutBatteryWakeup.setVisibility(batteryModel.isShowBatteryWakeup() ? View.VISIBLE : View.GONE);
                refreshData(getDadaBean());
            }
        });

        // Opens the device-settings screen with the wake-up type key instead of editing wake-up
        // here.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBatteryWakeup, view -> {
            BleStoreDeviceSetActivity.launch(requireActivity(), "TYPE_BATTERY_WAKE_UP_US");
        });


        // Information dialog only: its single button closes it and changes nothing.
        ClickUtils.applySingleDebouncing(mViewBinding.ivQuestionWakeUp, view -> {
            new GoodAlertDialog(mContext).builder()
                    .setTitle(R.string.local_hint)
                    .setMsg(getString(R.string.local_battery_wake_up_tip_us))
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton(R.string.local_i_known, view1 -> {
                    })
                    .show();
        });
        // Starts the read chain; the follow-up reads are issued from receive() once the battery
        // type arrives.
        readData();
    }

    /**
     * Sets how many decimal places each edit field accepts and writes the range labels. Each
     * field's decimal count matches the second argument it later gets in tenTo16Add0AddRatio: for
     * example 1 for forced power, 3 for the maintenance currents and 0 for capacity. A change to
     * one must be made to the other.
     */
    private void initUsDataView() {
        // Toggling compensation shows or hides the coefficient row. refreshData also sets that
        // row's visibility directly.
        mViewBinding.layoutAcid.swVoltageTemperatureCompensationUs.setOnCheckedChangeListener((buttonView, isChecked) -> mViewBinding.layoutAcid.layoutVoltageTemperatureCompensationCoefficientUs.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        mViewBinding.layoutAcid.etForcedAverageChargingPower.setPointNum(mContext, 1);
        mViewBinding.layoutAcid.etBatCapacityUs.setPointNum(mContext, 0);
        mViewBinding.layoutAcid.etLowVoltageAlarmPointUs.setPointNum(mContext, 1);
        mViewBinding.layoutAcid.etOverVoltageProtectionPointUs.setPointNum(mContext, 1);
        mViewBinding.layoutAcid.etChargeVoltageCutoffUs.setPointNum(mContext, 1);
        mViewBinding.layoutAcid.etFloatVoltageUs.setPointNum(mContext, 1);
        mViewBinding.layoutAcid.etFloatVoltageUs.setPointNum(mContext, 1);
        mViewBinding.layoutAcid.etEqualizingImpulseVoltageUs.setPointNum(mContext, 1);
        mViewBinding.layoutAcid.etDischargeCurrentLimitUs.setPointNum(mContext, 1);
        mViewBinding.layoutAcid.etOffGridDischargeCutoffVoltageUs.setPointNum(mContext, 1);
        mViewBinding.layoutAcid.etGridConnectedDischargeCutoffVoltageUs.setPointNum(mContext, 1);
        mViewBinding.layoutAcid.etVoltageTemperatureCompensationCoefficientUs.setPointNum(mContext, 0);
        mViewBinding.layoutAcid.etMaintenanceChargingCurrentUs.setPointNum(mContext, 3);
        mViewBinding.layoutAcid.etMaintenanceDischargeCurrentUs.setPointNum(mContext, 3);
        mViewBinding.layoutAcid.etMaintenanceCycleUs.setPointNum(mContext, 0);

        mViewBinding.layoutAcid.etChargingCurrentLimitUs.setPointNum(mContext, 1);

        // The forced-power range is formatted before the low-voltage override, which does not
        // change forced-power limits.
        mViewBinding.layoutAcid.tvRangeForcedAverageChargingPower.setText(String.format(Locale.US, "[%d-%d]", BatForcedPowerMin, BatForcedPowerMax));
        mViewBinding.layoutLithium.etForcedAverageChargingPower.setPointNum(mContext, 1);
        mViewBinding.layoutLithium.etLowerLimitOfBatteryGridConnectedDischarge.setPointNum(mContext, 0);
        mViewBinding.layoutLithium.etBatchgCapacityL.setPointNum(mContext, 0);
        mViewBinding.layoutLithium.etBatchgCapacityH.setPointNum(mContext, 0);
        mViewBinding.layoutLithium.etDischargeCurrentLimitUs.setPointNum(mContext, 1);
        mViewBinding.layoutLithium.etChargingCurrentLimitUs.setPointNum(mContext, 1);
        // For low-voltage devices, every voltage limit narrows to 30-70, both current limits rise
        // to 240 and the capacity maximum to 2000. This must run before the labels below are
        // formatted, and the save checks compare against the same values. Example: a low-voltage
        // device shows "[30-70]" for float voltage, where other devices show "[85-450]".
        if (mViewModel.isUsLowVoltDevice) {
            // 低压设备
            BatDisCurrLimitMax = 240;
            BatChaCurrLimitMax = 240;
            BatProtHighMin = 30;
            BatProtHighMax = 70;
            BatProtLowMin = 30;
            BatProtLowMax = 70;
            BatChargevoltageMin = 30;
            BatChargevoltageMax = 70;
            BatcharvolMin = 30;
            BatcharvolMax = 70;
            BatavercharMin = 30;
            BatavercharMax = 70;
            BatOffGridDisCutOffVoltMin = 30;
            BatOffGridDisCutOffVoltMax = 70;
            BatOnGridDisCutOffVoltMin = 30;
            BatOnGridDisCutOffVoltMax = 70;
            BatCapacityMin = 0;
            BatCapacityMax = 2000;
        }

        // Locale.US keeps the printed digits ASCII whatever language the device uses.
        mViewBinding.layoutAcid.tvRangeBatCapacityUs.setText(String.format(Locale.US, "[%d-%d]", BatCapacityMin, BatCapacityMax));
        mViewBinding.layoutAcid.tvRangeLowVoltageAlarmPointUs.setText(String.format(Locale.US, "[%d-%d]", BatProtLowMin, BatProtLowMax));
        mViewBinding.layoutAcid.tvRangeOverVoltageProtectionPointUs.setText(String.format(Locale.US, "[%d-%d]", BatProtHighMin, BatProtHighMax));
        mViewBinding.layoutAcid.tvRangeChargingCurrentLimitUs.setText(String.format(Locale.US, "[%d-%d]", BatChaCurrLimitMin, BatChaCurrLimitMax));
        mViewBinding.layoutAcid.tvRangeChargeVoltageCutoffUs.setText(String.format(Locale.US, "[%d-%d]", BatChargevoltageMin, BatChargevoltageMax));
        mViewBinding.layoutAcid.tvRangeFloatVoltageUs.setText(String.format(Locale.US, "[%d-%d]", BatcharvolMin, BatcharvolMax));
        mViewBinding.layoutAcid.tvRangeEqualizingImpulseVoltageUs.setText(String.format(Locale.US, "[%d-%d]", BatavercharMin, BatavercharMax));
        mViewBinding.layoutAcid.tvRangeDischargeCurrentLimitUs.setText(String.format(Locale.US, "[%d-%d]", BatDisCurrLimitMin, BatDisCurrLimitMax));
        mViewBinding.layoutAcid.tvRangeOffGridDischargeCutoffVoltageUs.setText(String.format(Locale.US, "[%d-%d]", BatOffGridDisCutOffVoltMin, BatOffGridDisCutOffVoltMax));
        mViewBinding.layoutAcid.tvRangeGridConnectedDischargeCutoffVoltageUs.setText(String.format(Locale.US, "[%d-%d]", BatOnGridDisCutOffVoltMin, BatOnGridDisCutOffVoltMax));

        // The three lithium depth labels keep their defaults on every device, because the
        // low-voltage branch above does not touch their limits.
        mViewBinding.layoutLithium.tvRangeForcedAverageChargingPower.setText(String.format(Locale.US, "[%d-%d]", BatForcedPowerMin, BatForcedPowerMax));
        mViewBinding.layoutLithium.tvRangeDischargeCurrentLimitUs.setText(String.format(Locale.US, "[%d-%d]", BatDisCurrLimitMin, BatDisCurrLimitMax));
        mViewBinding.layoutLithium.tvRangeChargingCurrentLimitUs.setText(String.format(Locale.US, "[%d-%d]", BatChaCurrLimitMin, BatChaCurrLimitMax));
        mViewBinding.layoutLithium.tvRangeDischarge.setText(String.format(Locale.US, "[%d-%d]", BatOnGridDisDepthMin, BatOnGridDisDepthMax));
        mViewBinding.layoutLithium.tvRangeBatchgCapacityL.setText(String.format(Locale.US, "[%d-%d]", BatOffGridDisDepthMin, BatOffGridDisDepthMax));
        mViewBinding.layoutLithium.tvRangeBatchgCapacityH.setText(String.format(Locale.US, "[%d-%d]", BatcharDepthMin, BatcharDepthMax));
    }

    /**
     * Lazy creation means parse calls and refreshData get a non-null bean even before any reply
     * has arrived.
     */
    private BleStoreBatteryDataBean getDadaBean() {
        if (bleStoreBatteryDataBean == null) {
            bleStoreBatteryDataBean = new BleStoreBatteryDataBean();
        }
        return bleStoreBatteryDataBean;
    }

    @Override
    public void setListener() {
        // The swipe spinner is stopped at once; readData shows its own progress dialog for the
        // reread.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    /**
     * First read step: battery type plus the function-flag word. The type reply leads to
     * readData2, and the flag reply sets wake-up support. Progress shown here is hidden in
     * receive() on an error code, timeout, null data list or exception.
     */
    private void readData() {
        showProgress();
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", "0103371D0001"));
        list.add(new SendDataBean("STORE_GET_FUN_FLAG_MAIN_MENU", BleStoreParam.getFunFlagMainMenu()));
        sendHelper.readData(list);
    }

    /**
     * Picks the follow-up reads from the brand setting and the battery kind. With brand setting,
     * both groups are queued. Without it, an acid battery gets info1, info2 and lithium-1, and a
     * lithium battery gets lithium-1 and lithium-2. It must run only after the type reply has been
     * stored, which receive() ensures.
     */
    private void readData2() {
        List<SendDataBean> list = new ArrayList<>();
        if (mViewModel.isAcidBattery() || mViewModel.withBatteryBrandSetting()) {
            list.add(new SendDataBean("STORE_US_GET_BATTERY_INFO1_KEY", "010337340015"));
            list.add(new SendDataBean("STORE_US_GET_BATTERY_INFO2_KEY", "0103372D0002"));
            list.add(new SendDataBean(BleStoreParam.STORE_US_GET_BATTERY_LITHIUM_1, BleStoreParam.STORE_US_GET_BATTERY_LITHIUM_1));
        }
        if (!mViewModel.isAcidBattery() || mViewModel.withBatteryBrandSetting()) {
            list.add(new SendDataBean(BleStoreParam.STORE_US_GET_BATTERY_LITHIUM_1, BleStoreParam.STORE_US_GET_BATTERY_LITHIUM_1));
            list.add(new SendDataBean(BleStoreParam.STORE_US_GET_BATTERY_LITHIUM_2, BleStoreParam.STORE_US_GET_BATTERY_LITHIUM_2));
        }
        sendHelper.exReadData(list);
    }


    /**
     * In wizard mode this returns to the previous step; otherwise it closes the hosting activity.
     */
    public void back() {
        if (initActivity != null) {
            initActivity.last();
        } else {
            mContext.finish();
        }
    }

    /**
     * When the brand can be set, an invalid brand label stops the save before any field is
     * checked. Otherwise the battery kind decides which layout is checked and written.
     */
    public void next() {
        if (mViewModel.withBatteryBrandSetting() && Utils.isIllegalParam(requireContext(), mViewBinding.tvBatteryBrand.getText().toString(), mViewBinding.tvBatteryBrandTip.getText().toString())) {
            return;
        }
        if (mViewModel.isAcidBattery()) {
            saveLeadAcidUsData();
        } else {
            saveLithiumUsData();
        }
    }

    /**
     * Returns an empty list when the brand cannot be set, so callers can addAll it ahead of their
     * own writes without a check. Otherwise it holds one write carrying the brand value converted
     * to hex.
     */
    private List<SendDataBean> getSetBatteryBrandCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        if (mViewModel.withBatteryBrandSetting()) {
            list.add(setData("0110371D000102", "0110371D000102", LocalUtils.tenTo16(mViewModel.getBatteryBrand())));
        }
        return list;
    }

    /**
     * Single entry point for every reply. An error code ends handling with progress hidden, and a
     * timeout does the same after a toast. Read replies are dispatched by function key; write
     * replies go to receiveWrite. Any exception while parsing is logged and hides progress instead
     * of propagating.
     */
    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, dataList -> {
                    // A null data list ends this reply without parsing anything.
                    if (dataList == null) {
                        hideProgress();
                        return;
                    }
                    // 电池品牌
                    if ("STORE_GET_BATTERY_TYPE_KEY".equals(receiveDataBean.getFunKey())) {
                        // Order matters here: parse, then store the brand, then call readData2.
                        // readData2's choice reads view-model state that this step has just
                        // updated.
                        getDadaBean().parseBatteryTypeData(receiveDataBean.getData());
                        mViewModel.setBatteryBrand(getDadaBean().getBatType());
                        readData2();
                        return;
                    }
                    // 电池信息1
                    if ("STORE_US_GET_BATTERY_INFO1_KEY".equals(receiveDataBean.getFunKey())) {
                        // Parses into the shared bean and then refreshes the view-model; the edit
                        // fields change only once the observer runs refreshData(getDadaBean()).
                        getDadaBean().parseUsBatteryData1(receiveDataBean.getData());
                        mViewModel.refreshData();
                        return;
                    }
                    // 电池信息2
                    if ("STORE_US_GET_BATTERY_INFO2_KEY".equals(receiveDataBean.getFunKey())) {
                        getDadaBean().parseUsBatteryData2(receiveDataBean.getData());
                        mViewModel.refreshData();
                        return;
                    }
                    // 锂电池-电池信息1
                    if (BleStoreParam.STORE_US_GET_BATTERY_LITHIUM_1.equals(receiveDataBean.getFunKey())) {
                        getDadaBean().parseUsLithiumData1(receiveDataBean.getData());
                        mViewModel.refreshData();
                        return;
                    }
                    // 锂电池-电池信息2
                    if (BleStoreParam.STORE_US_GET_BATTERY_LITHIUM_2.equals(receiveDataBean.getFunKey())) {
                        getDadaBean().parseUsLithiumData2(receiveDataBean.getData());
                        mViewModel.refreshData();
                        return;
                    }
                    // 功能标志位
                    if ("STORE_GET_FUN_FLAG_MAIN_MENU".equals(receiveDataBean.getFunKey())) {
                        // Takes characters 10 through 13 of the reply (the substring end is
                        // exclusive) and parses them as base 16; for example "00A1" gives 161. The
                        // resulting int goes to StoreFunFlagUtils to decide wake-up support. A
                        // reply shorter than 14 characters makes substring throw, which the catch
                        // below handles.
                        mViewModel.setSupportBatteryWakeup(StoreFunFlagUtils.isSupportBatteryAutoWakeup(Integer.parseInt(receiveDataBean.getData().substring(10, 14), 16)));
                    }
                });
            } else {
                // After the write completes, the wizard moves to its next step, or a success toast
                // is shown when the fragment is not in a wizard.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    if (initActivity != null) {
                        initActivity.next();
                    } else {
                        ToastUtils.showShort(R.string.local_set_success);
                    }
                });
            }
        } catch (Exception e) {
            // Also catches parse failures from Integer.parseInt and substring, so the progress
            // dialog does not stay open.
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    /**
     * Fills only the layout matching the current battery kind, using text from the bean getters. A
     * null bean leaves the fields unchanged.
     */
    private void refreshData(BleStoreBatteryDataBean dataBean) {
        if (dataBean != null) {
            if (mViewModel.isAcidBattery()) {

                mViewBinding.layoutAcid.etForcedAverageChargingPower.setText(dataBean.getBatForcedPower());
                mViewBinding.layoutAcid.etBatCapacityUs.setText(dataBean.getBatCapcity());
                mViewBinding.layoutAcid.etLowVoltageAlarmPointUs.setText(dataBean.getBatProtLow());
                mViewBinding.layoutAcid.etOverVoltageProtectionPointUs.setText(dataBean.getBatProtHigh());
                mViewBinding.layoutAcid.etChargingCurrentLimitUs.setText(dataBean.getBatChgCurrLimit());

                mViewBinding.layoutAcid.etFloatVoltageUs.setText(dataBean.getBatcharvol());
                mViewBinding.layoutAcid.etEqualizingImpulseVoltageUs.setText(dataBean.getBataverchar());
                mViewBinding.layoutAcid.etDischargeCurrentLimitUs.setText(dataBean.getBatDisCurrLimit());
                mViewBinding.layoutAcid.etOffGridDischargeCutoffVoltageUs.setText(dataBean.getBatOffGridDisCutOffVolt());
                mViewBinding.layoutAcid.etGridConnectedDischargeCutoffVoltageUs.setText(dataBean.getBatOnGridDisCutOffVolt());

                mViewBinding.layoutAcid.etChargeVoltageCutoffUs.setText(dataBean.getBatChargevoltage());
                mViewBinding.layoutAcid.etMaintenanceCycleUs.setText(dataBean.getBatMaintainPeriod());
                mViewBinding.layoutAcid.etMaintenanceChargingCurrentUs.setText(dataBean.getBatMaintainChargeCurr());
                mViewBinding.layoutAcid.etMaintenanceDischargeCurrentUs.setText(dataBean.getBatMaintainDischargeCurr());
                mViewBinding.layoutAcid.swVoltageTemperatureCompensationUs.setChecked(dataBean.isBatTempCompCoeffEnable());
                // The row's visibility is set directly rather than left to the switch listener
                // added in initUsDataView.
                mViewBinding.layoutAcid.layoutVoltageTemperatureCompensationCoefficientUs.setVisibility(dataBean.isBatTempCompCoeffEnable() ? View.VISIBLE : View.GONE);

                mViewBinding.layoutAcid.etVoltageTemperatureCompensationCoefficientUs.setText(dataBean.getBatVoltTempCompCoeffEnable());
                mViewBinding.layoutAcid.swBatteryMaintenanceUs.setChecked(dataBean.isBatMaintainEnable());
                mViewBinding.layoutAcid.swAutoManualUs.setChecked(dataBean.isBatMaintainHandSwitch());
            } else {
                mViewBinding.layoutLithium.etForcedAverageChargingPower.setText(dataBean.getBatForcedPower());
                mViewBinding.layoutLithium.etDischargeCurrentLimitUs.setText(dataBean.getBatDisCurrLimit());
                mViewBinding.layoutLithium.etChargingCurrentLimitUs.setText(dataBean.getBatChgCurrLimit());

                mViewBinding.layoutLithium.etLowerLimitOfBatteryGridConnectedDischarge.setText(dataBean.getBatOnGridDisDepth());
                mViewBinding.layoutLithium.etBatchgCapacityL.setText(dataBean.getBatOffGridDisDepth());
                mViewBinding.layoutLithium.etBatchgCapacityH.setText(dataBean.getBatcharDepth());
            }
        }
    }

    /**
     * Reads every lead-acid field, checks them one by one in screen order, and returns on the
     * first failure so only one toast appears. It then runs the ordering checks, converts each
     * value to hex, and builds the payloads before showing the confirm dialog.
     */
    private void saveLeadAcidUsData() {
        String forcedPower = mViewBinding.layoutAcid.etForcedAverageChargingPower.getText().toString().trim();
        String batCapacity = mViewBinding.layoutAcid.etBatCapacityUs.getText().toString().trim();
        String lowVoltageAlarm = mViewBinding.layoutAcid.etLowVoltageAlarmPointUs.getText().toString().trim();
        String overVoltageProtection = mViewBinding.layoutAcid.etOverVoltageProtectionPointUs.getText().toString().trim();
        String chargeCurrentLimit = mViewBinding.layoutAcid.etChargingCurrentLimitUs.getText().toString().trim();

        String floatVoltage = mViewBinding.layoutAcid.etFloatVoltageUs.getText().toString().trim();
        String equalizingVoltage = mViewBinding.layoutAcid.etEqualizingImpulseVoltageUs.getText().toString().trim();
        String dischargeCurrentLimit = mViewBinding.layoutAcid.etDischargeCurrentLimitUs.getText().toString().trim();
        String offGridCutoffVoltage = mViewBinding.layoutAcid.etOffGridDischargeCutoffVoltageUs.getText().toString().trim();
        String gridCutoffVoltage = mViewBinding.layoutAcid.etGridConnectedDischargeCutoffVoltageUs.getText().toString().trim();
        String maintChargeCurrent = mViewBinding.layoutAcid.etMaintenanceChargingCurrentUs.getText().toString().trim();
        String maintDischargeCurrent = mViewBinding.layoutAcid.etMaintenanceDischargeCurrentUs.getText().toString().trim();
        String chargeVoltageCutoff = mViewBinding.layoutAcid.etChargeVoltageCutoffUs.getText().toString().trim();
        String maintCycle = mViewBinding.layoutAcid.etMaintenanceCycleUs.getText().toString().trim();
        // The compensation switch decides whether the coefficient is checked, converted and sent.
        boolean voltTemp = mViewBinding.layoutAcid.swVoltageTemperatureCompensationUs.isChecked();
        String voltTempCoeff = mViewBinding.layoutAcid.etVoltageTemperatureCompensationCoefficientUs.getText().toString().trim();
        boolean isOpenMaintain = mViewBinding.layoutAcid.swBatteryMaintenanceUs.isChecked();
        boolean isAutoMaintainType = mViewBinding.layoutAcid.swAutoManualUs.isChecked();

        // For forced power the range is handed to the helper itself instead of a separate
        // comparison like the ones below.
        if (Utils.isIllegalParam(mContext, forcedPower, mViewBinding.layoutAcid.tvForcedAverageChargingPower, BatForcedPowerMin, BatForcedPowerMax)) {
            return;
        }
        if (Utils.isIllegalParam(mContext, batCapacity, mViewBinding.layoutAcid.tvBatCapacityUs)) {
            return;
        }
        // Example: a capacity of 1200 exceeds the default maximum of 1000, so the label text plus
        // the out-of-range message is shown. On a low-voltage device, with a maximum of 2000, the
        // same value passes.
        if (Double.parseDouble(batCapacity) > BatCapacityMax || Double.parseDouble(batCapacity) < BatCapacityMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvBatCapacityUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, lowVoltageAlarm, mViewBinding.layoutAcid.tvLowVoltageAlarmPointUs)) {
            return;
        }
        if (Double.parseDouble(lowVoltageAlarm) > BatProtLowMax || Double.parseDouble(lowVoltageAlarm) < BatProtLowMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvLowVoltageAlarmPointUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, overVoltageProtection, mViewBinding.layoutAcid.tvOverVoltageProtectionPointUs)) {
            return;
        }
        if (Double.parseDouble(overVoltageProtection) > BatProtHighMax || Double.parseDouble(overVoltageProtection) < BatProtHighMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvOverVoltageProtectionPointUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, chargeCurrentLimit, mViewBinding.layoutAcid.tvChargingCurrentLimitUs)) {
            return;
        }
        if (Double.parseDouble(chargeCurrentLimit) > BatChaCurrLimitMax || Double.parseDouble(chargeCurrentLimit) < BatChaCurrLimitMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvChargingCurrentLimitUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }

        if (Utils.isIllegalParam(mContext, chargeVoltageCutoff, mViewBinding.layoutAcid.tvChargeVoltageCutoffUs)) {
            return;
        }
        if (Double.parseDouble(chargeVoltageCutoff) > BatChargevoltageMax || Double.parseDouble(chargeVoltageCutoff) < BatChargevoltageMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvChargeVoltageCutoffUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }

        if (Utils.isIllegalParam(mContext, floatVoltage, mViewBinding.layoutAcid.tvFloatVoltageUs)) {
            return;
        }
        if (Double.parseDouble(floatVoltage) > BatcharvolMax || Double.parseDouble(floatVoltage) < BatcharvolMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvFloatVoltageUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, equalizingVoltage, mViewBinding.layoutAcid.tvEqualizingImpulseVoltageUs)) {
            return;
        }
        if (Double.parseDouble(equalizingVoltage) > BatavercharMax || Double.parseDouble(equalizingVoltage) < BatavercharMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvEqualizingImpulseVoltageUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, dischargeCurrentLimit, mViewBinding.layoutAcid.tvDischargeCurrentLimitUs)) {
            return;
        }
        if (Double.parseDouble(dischargeCurrentLimit) > BatDisCurrLimitMax || Double.parseDouble(dischargeCurrentLimit) < BatDisCurrLimitMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvDischargeCurrentLimitUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, offGridCutoffVoltage, mViewBinding.layoutAcid.tvOffGridDischargeCutoffVoltageUs)) {
            return;
        }
        if (Double.parseDouble(offGridCutoffVoltage) > BatOffGridDisCutOffVoltMax || Double.parseDouble(offGridCutoffVoltage) < BatOffGridDisCutOffVoltMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvOffGridDischargeCutoffVoltageUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, gridCutoffVoltage, mViewBinding.layoutAcid.tvGridConnectedDischargeCutoffVoltageUs)) {
            return;
        }
        if (Double.parseDouble(gridCutoffVoltage) > BatOnGridDisCutOffVoltMax || Double.parseDouble(gridCutoffVoltage) < BatOnGridDisCutOffVoltMin) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvGridConnectedDischargeCutoffVoltageUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }

        if (Utils.isIllegalParam(mContext, maintCycle, mViewBinding.layoutAcid.tvMaintenanceCycleUs)) {
            return;
        }
        // These ranges are literals rather than fields: cycle 1-365, maintenance currents 0-1,
        // coefficient 0-65535. The low-voltage override does not change them.
        if (Double.parseDouble(maintCycle) > 365 || Double.parseDouble(maintCycle) < 1) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvMaintenanceCycleUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, maintChargeCurrent, mViewBinding.layoutAcid.tvMaintenanceChargingCurrentUs)) {
            return;
        }
        if (Double.parseDouble(maintChargeCurrent) > 1 || Double.parseDouble(maintChargeCurrent) < 0) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvMaintenanceChargingCurrentUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        if (Utils.isIllegalParam(mContext, maintDischargeCurrent, mViewBinding.layoutAcid.tvMaintenanceDischargeCurrentUs)) {
            return;
        }
        if (Double.parseDouble(maintDischargeCurrent) > 1 || Double.parseDouble(maintDischargeCurrent) < 0) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvMaintenanceDischargeCurrentUs.getText().toString() + getString(R.string.local_out_of_range));
            return;
        }
        // The coefficient is checked only when compensation is on, so leftover text in the hidden
        // row does not block saving.
        if (voltTemp) {
            if (Utils.isIllegalParam(mContext, voltTempCoeff, mViewBinding.layoutAcid.tvVoltageTemperatureCompensationCoefficientUs)) {
                return;
            }
            if (Double.parseDouble(voltTempCoeff) > 65535 || Double.parseDouble(voltTempCoeff) < 0) {
                ToastUtils.showShort(mViewBinding.layoutAcid.tvVoltageTemperatureCompensationCoefficientUs.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
        }

        // Low-voltage devices also require charge cutoff ≥ equalizing voltage ≥ float voltage ≥
        // grid-connected cutoff. Example: 58.0/56.4/54.0/48.0 passes. A float of 57.0 with
        // equalizing at 56.4 fails the second check, and the toast names both fields.
        if (mViewModel.isUsLowVoltDevice) {
            double v = Double.parseDouble(chargeVoltageCutoff) - Double.parseDouble(equalizingVoltage);
            if (v < 0) {
                ToastUtils.showShort(mViewBinding.layoutAcid.tvChargeVoltageCutoffUs.getText().toString() + " " + getString(R.string.local_shall_be_greater_than_or_equal_to) + " " + mViewBinding.layoutAcid.tvEqualizingImpulseVoltageUs.getText().toString());
                return;
            }

            v = Double.parseDouble(equalizingVoltage) - Double.parseDouble(floatVoltage);
            if (v < 0) {
                ToastUtils.showShort(mViewBinding.layoutAcid.tvEqualizingImpulseVoltageUs.getText().toString() + " " + getString(R.string.local_shall_be_greater_than_or_equal_to) + " " + mViewBinding.layoutAcid.tvFloatVoltageUs.getText().toString());
                return;
            }

            v = Double.parseDouble(floatVoltage) - Double.parseDouble(gridCutoffVoltage);
            if (v < 0) {
                ToastUtils.showShort(mViewBinding.layoutAcid.tvFloatVoltageUs.getText().toString() + " " + getString(R.string.local_shall_be_greater_than_or_equal_to) + " " + mViewBinding.layoutAcid.tvGridConnectedDischargeCutoffVoltageUs.getText().toString());
                return;
            }
        }


        // For every device, the grid-connected cutoff must be at least the off-grid cutoff. Equal
        // values pass because only a negative difference is rejected: 46.0 against 46.0 passes,
        // 45.0 against 46.0 fails.
        double v = Double.parseDouble(gridCutoffVoltage) - Double.parseDouble(offGridCutoffVoltage);
        if (v < 0) {
            ToastUtils.showShort(mViewBinding.layoutAcid.tvGridConnectedDischargeCutoffVoltageUs.getText().toString() + " " + getString(R.string.local_shall_be_greater_than_or_equal_to) + " " + mViewBinding.layoutAcid.tvOffGridDischargeCutoffVoltageUs.getText().toString());
            return;
        }


        // Conversion happens only after every check has passed. Each second argument matches the
        // decimal places set for that field in initUsDataView.
        forcedPower = LocalUtils.tenTo16Add0AddRatio(forcedPower, 1);
        batCapacity = LocalUtils.tenTo16Add0AddRatio(batCapacity, 0);
        lowVoltageAlarm = LocalUtils.tenTo16Add0AddRatio(lowVoltageAlarm, 1);

        overVoltageProtection = LocalUtils.tenTo16Add0AddRatio(overVoltageProtection, 1);
        chargeCurrentLimit = LocalUtils.tenTo16Add0AddRatio(chargeCurrentLimit, 1);
        floatVoltage = LocalUtils.tenTo16Add0AddRatio(floatVoltage, 1);
        equalizingVoltage = LocalUtils.tenTo16Add0AddRatio(equalizingVoltage, 1);
        dischargeCurrentLimit = LocalUtils.tenTo16Add0AddRatio(dischargeCurrentLimit, 1);
        offGridCutoffVoltage = LocalUtils.tenTo16Add0AddRatio(offGridCutoffVoltage, 1);
        gridCutoffVoltage = LocalUtils.tenTo16Add0AddRatio(gridCutoffVoltage, 1);
        maintChargeCurrent = LocalUtils.tenTo16Add0AddRatio(maintChargeCurrent, 3);
        maintDischargeCurrent = LocalUtils.tenTo16Add0AddRatio(maintDischargeCurrent, 3);
        chargeVoltageCutoff = LocalUtils.tenTo16Add0AddRatio(chargeVoltageCutoff, 1);

        maintCycle = LocalUtils.tenTo16Add0AddRatio(maintCycle, 0);
        // The coefficient is converted only when enabled; otherwise the "0000" literal appended
        // below takes its place.
        if (voltTemp) {
            voltTempCoeff = LocalUtils.tenTo16Add0AddRatio(voltTempCoeff, 0);
        }
        

        // The order of appends fixes each value's position in usValue1, so reordering them moves
        // values into other slots of the written data.
        StringBuilder value1 = new StringBuilder();
        value1.append(batCapacity);
        value1.append(gridCutoffVoltage);
        value1.append(offGridCutoffVoltage);
        value1.append(chargeVoltageCutoff);
        value1.append(overVoltageProtection);
        value1.append(lowVoltageAlarm);
        value1.append(equalizingVoltage);
        value1.append(floatVoltage);
        // The enable and maintenance switches are sent as four-character "0001" or "0000" values,
        // the same width as the converted numbers.
        value1.append(voltTemp ? "0001" : "0000");
        value1.append(voltTemp ? voltTempCoeff : "0000");
        value1.append(isOpenMaintain ? "0001" : "0000");
        value1.append(isAutoMaintainType ? "0001" : "0000");
        value1.append(maintCycle);
        value1.append(maintChargeCurrent);
        value1.append(maintDischargeCurrent);

        usValue1 = value1.toString();

        // The builder is reused: usValue1 already holds its string, so clearing the buffer does
        // not affect it.
        value1.setLength(0);
        value1.append(dischargeCurrentLimit);
        value1.append(chargeCurrentLimit);
        usValue4 = value1.toString();

        // Forced power is sent alone; on the acid path it is written with the lithium-1 command.
        usValue5 = forcedPower;

        // Nothing is sent until the user confirms; cancel only closes the dialog and leaves the
        // fields as typed.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {
                })
                .setPositiveButton(R.string.local_confirm, view -> {
                    showProgress();
                    List<SendDataBean> list = new ArrayList<>();
                    // Write order is the brand (only when settable), then info1, then the two
                    // current limits, then forced power.
                    list.addAll(getSetBatteryBrandCmdList());
                    list.add(setData("STORE_US_SET_BATTERY_INFO1_KEY", BleStoreParam.STORE_US_SET_BATTERY_INFO1, usValue1));
                    list.add(setData("STORE_US_SET_BATTERY_INFO4_KEY", "0110372D000204", usValue4));
                    list.add(setData(BleStoreParam.STORE_US_SET_BATTERY_LITHIUM_1, BleStoreParam.STORE_US_SET_BATTERY_LITHIUM_1, usValue5));
                    sendHelper.writeData(list);
                })
                .show();
    }

    /**
     * Each of the six lithium fields is checked against its min/max pair through the helper's
     * range overload. One ordering check follows, then every value is converted and packed into
     * two payloads before the confirm dialog.
     */
    private void saveLithiumUsData() {
        String forcedPower = mViewBinding.layoutLithium.etForcedAverageChargingPower.getText().toString().trim();
        String gridDischargeLimit = mViewBinding.layoutLithium.etLowerLimitOfBatteryGridConnectedDischarge.getText().toString().trim();
        String batchgCapacityL = mViewBinding.layoutLithium.etBatchgCapacityL.getText().toString().trim();
        String batchgCapacityH = mViewBinding.layoutLithium.etBatchgCapacityH.getText().toString().trim();
        String dischargeCurrentLimit = mViewBinding.layoutLithium.etDischargeCurrentLimitUs.getText().toString().trim();
        String chargeCurrentLimit = mViewBinding.layoutLithium.etChargingCurrentLimitUs.getText().toString().trim();

        if (Utils.isIllegalParam(mContext, forcedPower, mViewBinding.layoutLithium.tvForcedAverageChargingPower, BatForcedPowerMin, BatForcedPowerMax)) {
            return;
        }
        if (Utils.isIllegalParam(mContext, gridDischargeLimit, mViewBinding.layoutLithium.tvBatchgCapacityGrid, BatOnGridDisDepthMin, BatOnGridDisDepthMax)) {
            return;
        }
        if (Utils.isIllegalParam(mContext, batchgCapacityL, mViewBinding.layoutLithium.tvBatchgCapacityL, BatOffGridDisDepthMin, BatOffGridDisDepthMax)) {
            return;
        }
        if (Utils.isIllegalParam(mContext, batchgCapacityH, mViewBinding.layoutLithium.tvBatchgCapacityH, BatcharDepthMin, BatcharDepthMax)) {
            return;
        }
        if (Utils.isIllegalParam(mContext, dischargeCurrentLimit, mViewBinding.layoutLithium.tvDischargeCurrentLimitUs, BatDisCurrLimitMin, BatDisCurrLimitMax)) {
            return;
        }
        if (Utils.isIllegalParam(mContext, chargeCurrentLimit, mViewBinding.layoutLithium.tvChargingCurrentLimitUs, BatChaCurrLimitMin, BatChaCurrLimitMax)) {
            return;
        }

        // The grid-connected discharge lower limit must be at least the off-grid one. For example,
        // 20 against 30 is rejected, while 30 against 30 passes.
        double v = Double.parseDouble(gridDischargeLimit) - Double.parseDouble(batchgCapacityL);
        if (v < 0){
            ToastUtils.showShort(mViewBinding.layoutLithium.tvBatchgCapacityGrid.getText().toString() + " " + getString(R.string.local_shall_be_greater_than_or_equal_to) + " " +mViewBinding.layoutLithium.tvBatchgCapacityL.getText().toString());
            return;
        }

        forcedPower = LocalUtils.tenTo16Add0AddRatio(forcedPower, 1);
        gridDischargeLimit = LocalUtils.tenTo16Add0AddRatio(gridDischargeLimit, 0);
        batchgCapacityL = LocalUtils.tenTo16Add0AddRatio(batchgCapacityL, 0);
        batchgCapacityH = LocalUtils.tenTo16Add0AddRatio(batchgCapacityH, 0);
        dischargeCurrentLimit = LocalUtils.tenTo16Add0AddRatio(dischargeCurrentLimit, 1);
        chargeCurrentLimit = LocalUtils.tenTo16Add0AddRatio(chargeCurrentLimit, 1);

        usValue1 = forcedPower;
        // The concatenation order fixes each value's slot in the lithium-2 write: grid-connected
        // limit, off-grid limit, charge depth, discharge current, charge current.
        usValue2 = gridDischargeLimit + batchgCapacityL + batchgCapacityH + dischargeCurrentLimit + chargeCurrentLimit;

        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {
                })
                .setPositiveButton(R.string.local_confirm, view -> {
                    showProgress();
                    List<SendDataBean> list = new ArrayList<>();
                    // Write order is the brand when settable, then forced power with lithium-1,
                    // then the five packed values with lithium-2.
                    list.addAll(getSetBatteryBrandCmdList());
                    list.add(setData(BleStoreParam.STORE_US_SET_BATTERY_LITHIUM_1, BleStoreParam.STORE_US_SET_BATTERY_LITHIUM_1, usValue1));
                    list.add(setData(BleStoreParam.STORE_US_SET_BATTERY_LITHIUM_2, BleStoreParam.STORE_US_SET_BATTERY_LITHIUM_2, usValue2));
                    sendHelper.writeData(list);
                })
                .show();
    }


    /**
     * Builds a write by appending the encoded parameter to the command head; for example, head
     * "AB" with parameter "12" gives "AB12". funCode is passed as the first SendDataBean argument,
     * the same kind of key receive() matches with getFunKey(). For the lithium commands the key
     * and the head are the same constant.
     */
    public SendDataBean setData(String funCode, String head, String parameter) {
        return new SendDataBean(funCode, head + parameter);
    }

    /**
     * Stores the wizard host. It must be called before initView, which checks the host once to
     * choose the wizard layout.
     */
    @Override
    public void showData(IBaseInitActivity initActivity) {
        this.initActivity = initActivity;
    }
}
