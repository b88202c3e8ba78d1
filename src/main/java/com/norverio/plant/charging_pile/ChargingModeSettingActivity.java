/*
 * Lets the user choose and configure a charger's mode (standard, PV or time-based) and sends the
 * choice to the device. initView reads the plant, charger and power limits from the intent into
 * the view model, wires the clicks, and observes the view model's LiveData so every change is
 * redrawn from one model object. initData pre-fills the screen from the charger's current
 * strategies. doConfirm checks the input for the selected mode, builds a ChargerStrategiesBean and
 * hands it to the view model; the command it emits on saveModeEvent is written through SendHelper,
 * and replies come back through receive(), which closes the screen on success.
 */
package com.norverio.plant.charging_pile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.ChargerModeSettingEvent;
import com.norverio.common.net.response.ChargerManagerBean;
import com.norverio.common.net.response.ChargerPvModeBean;
import com.norverio.common.net.response.ChargerStandrdModeBean;
import com.norverio.common.net.response.ChargerStrategiesBean;
import com.norverio.common.net.response.ChargerTimeModeBean;
import com.norverio.common.net.response.ChgPowerBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.ChargePowerPlantAdapter;
import com.norverio.plant.databinding.PlantActivityChargeModeSettingBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IReceiveCallback so write and read replies reach receive(); onExitBleEvent is an
 * EventBus subscriber on the main thread.
 */
@EventBusBinding
public class ChargingModeSettingActivity extends BaseActivity  implements IReceiveCallback {
    private PlantActivityChargeModeSettingBinding mViewBinding;
    private ChargingModeSettingViewModel mViewModel;
    /**
     * Shows the editable time periods of time mode; its list is replaced on every model update and
     * in initData.
     */
    private ChargePowerPlantAdapter chargePowerPlantAdapter;
    /**
     * Created in initView and used both to write commands and to match write replies in receive().
     */
    private SendHelper sendHelper;

    /**
     * Keeps the inflated binding in a field, because initView, initData and doConfirm all read
     * views through mViewBinding.
     */
    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityChargeModeSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    /**
     * Sets up the view model from intent extras, the list, the click handlers and the two LiveData
     * observers; all screen state lives in the view model's chargingModeSettingModel.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(ChargingModeSettingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.chargerSn = getIntent().getStringExtra("CHARGER_SN");
        mViewModel.chargerFromType = getIntent().getIntExtra("CHARGE_FROM_TYPE", 0);
        mViewModel.chargerManager = (ChargerManagerBean) getIntent().getSerializableExtra("chargerManagerBean");
        mViewModel.chgPowerBean = (ChgPowerBean) getIntent().getSerializableExtra("chgPowerBean");
        // Registration happens only for the Bluetooth AIO3 source, and onDestroy unregisters under
        // the same test, so both checks must stay in step.
        if(mViewModel.isFromBluetoothAio3()){
            SendManager.getInstance().registerCallback(this);
        }

        // The second argument is true when the source is EMS over Bluetooth or over a remote
        // connection.
        chargePowerPlantAdapter = new ChargePowerPlantAdapter(mViewModel.chgPowerBean, mViewModel.isFromBluetoothEms() || mViewModel.isFromRemoteConnectionEms());
        chargePowerPlantAdapter.setiCallback(new ChargePowerPlantAdapter.ICallback() {
            @Override
            public void refreshView() {

            }

            @Override
            public void onDelete(int position) {
                // Deleting a row only asks the view model to remove the period; the view model
                // owns the list the adapter shows.
                mViewModel.removePeriod(position);
            }
        });
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(chargePowerPlantAdapter);
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        ((DefaultItemAnimator) mViewBinding.rvContent.getItemAnimator()).setSupportsChangeAnimations(false);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_select_charge_mode);
        mViewBinding.layoutPower1.tvTip.setText(R.string.common_charge_power);

        // 返回
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack,view -> {
            finish();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivTips1,view -> {
            new TipDialog(this)
                    .setContent(getString(R.string.common_charge_standard_mode)+": "
                            +getString(R.string.local_charge_work_mode_tip_1))
                    .setConfirmString(getString(R.string.common_i_known), null)
                    .show();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivTips2,view -> {
            new TipDialog(this)
                    .setContent(getString(R.string.common_charge_pv_mode)+"："+getString(R.string.common_only_use_the_surplus_solar))
                    .setConfirmString(getString(R.string.common_i_known), null)
                    .show();
        });
        // Picking a card selects that mode and expands only its section, collapsing the other two.
        ClickUtils.applySingleDebouncing(mViewBinding.layout1, view -> {
            mViewModel.setMode("standrdMode");
            mViewModel.showStandrdMode(true);
            mViewModel.showPvMode(false);
            mViewModel.showTimeMode(false);

        });
        ClickUtils.applySingleDebouncing(mViewBinding.layout2, view -> {
            mViewModel.setMode("pvMode");
            mViewModel.showStandrdMode(false);
            mViewModel.showPvMode(true);
            mViewModel.showTimeMode(false);

        });
        ClickUtils.applySingleDebouncing(mViewBinding.layout3, view -> {
            mViewModel.setMode("timeMode");
            mViewModel.showStandrdMode(false);
            mViewModel.showPvMode(false);
            mViewModel.showTimeMode(true);

        });
        // The arrows only expand or collapse a section; they do not change the selected mode.
        ClickUtils.applySingleDebouncing(mViewBinding.ivDown2, view -> {
            mViewModel.showPvMode(!mViewModel.chargingModeSettingModel.isShowPvMode);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivDown3, view -> {
            mViewModel.showTimeMode(!mViewModel.chargingModeSettingModel.isShowTimeMode);
        });
        // Turning the minimum-power switch off needs confirmation in a dialog, while turning it on
        // happens at once.
        ClickUtils.applySingleDebouncing(mViewBinding.ivSwitch, view -> {
            if(mViewModel.chargingModeSettingModel.ivMinPowerSwitch){
                new TipDialog(ChargingModeSettingActivity.this)
                        .setContent(getString(R.string.common_disabling_this_setting_may_failure_tips))
                        .setConfirmString(getString(R.string.common_confirm),(v) ->{
                            mViewModel.setMinPowerSwitch(!mViewModel.chargingModeSettingModel.ivMinPowerSwitch);
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel),(v) ->{
                            return true;
                        })
                        .show();
            }else{
                mViewModel.setMinPowerSwitch(!mViewModel.chargingModeSettingModel.ivMinPowerSwitch);
            }
        });
         //添加
        ClickUtils.applySingleDebouncing(mViewBinding.tvAdd, view -> {
            mViewModel.addPeriod();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            doConfirm();

        });

        // Redraws the whole screen from the model. selectMode drives the check marks, curMode adds
        // the "(using)" suffix to one title, and the isShow flags drive section visibility.
        mViewModel.chargingModeSettingModelMutableLiveData.observe(this, mode -> {
            if (mode != null) {
                mViewBinding.ivSelected1.setImageResource("standrdMode".equals(mode.selectMode) ? R.mipmap.common_icon_selected_new : R.mipmap.common_icon_no_selected_new);
                mViewBinding.ivSelected2.setImageResource("pvMode".equals(mode.selectMode) ? R.mipmap.common_icon_selected_new : R.mipmap.common_icon_no_selected_new);
                mViewBinding.ivSelected3.setImageResource("timeMode".equals(mode.selectMode) ? R.mipmap.common_icon_selected_new : R.mipmap.common_icon_no_selected_new);

                // Built once per update and appended to at most the title whose mode equals
                // curMode.
                String using = String.format("(%s)", getString(R.string.common_using));

                mViewBinding.tvModeTitle1.setText(String.format("%s%s", getString(R.string.common_charge_standard_mode), "standrdMode".equals(mode.curMode) ? using : ""));
                mViewBinding.tvModeTitle2.setText(String.format("%s%s", getString(R.string.common_charge_pv_mode), "pvMode".equals(mode.curMode) ? using : ""));
                mViewBinding.tvModeTitle3.setText(String.format("%s%s", getString(R.string.common_charge_time_mode), "timeMode".equals(mode.curMode) ? using : ""));

                mViewBinding.layoutPower1.getRoot().setVisibility(mode.isShowStandrdMode ? View.VISIBLE : View.GONE);

                mViewBinding.ivDown2.setImageResource(mode.isShowPvMode ? R.mipmap.common_ic_up : R.mipmap.common_ic_down);
                mViewBinding.layoutPvModeContent.setVisibility(mode.isShowPvMode ? View.VISIBLE : View.GONE);

                mViewBinding.ivDown3.setImageResource(mode.isShowTimeMode ? R.mipmap.common_ic_up : R.mipmap.common_ic_down);
                mViewBinding.rvContent.setVisibility(mode.isShowTimeMode ? View.VISIBLE : View.GONE);
                mViewBinding.viewLine.setVisibility(mode.isShowTimeMode ? View.VISIBLE : View.GONE);
                mViewBinding.tvAdd.setVisibility(mode.isShowTimeMode ? View.VISIBLE : View.GONE);

                mViewBinding.ivSwitch.setImageResource(mode.ivMinPowerSwitch ? R.mipmap.common_switch_open_blue : R.mipmap.common_switch_off_blue);

                if(chargePowerPlantAdapter != null){
                    chargePowerPlantAdapter.setList(mode.chargerTimeModeList);
                }
                // This must run after the tvAdd visibility line above or it would be overwritten.
                // With 7 periods and time mode expanded, the add button is shown and then hidden,
                // so no more than 7 periods can be added.
                if(mode.chargerTimeModeList.size() >= 7){
                    mViewBinding.tvAdd.setVisibility(View.GONE);
                }

            }
        });
        // Each command the view model emits is written to the device. The loading dialog shown
        // here is hidden in receive() on an error, a timeout, success or an exception.
        mViewModel.saveModeEvent.observe(this, cmd -> {
            if (cmd != null) {
                showLoadingDialog();
                sendHelper.writeData(cmd);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Mirrors the conditional registration in initView.
        if (mViewModel.isFromBluetoothAio3()) {
            SendManager.getInstance().unregisterCallback(this);
        }
        super.onDestroy();
    }

    /**
     * Validates the input for the selected mode and stops at the first failure with a toast. Only
     * a fully valid input reaches mViewModel.setChargerMode, which leads to the saveModeEvent
     * write.
     */
    private void doConfirm() {
        String selectMode = mViewModel.chargingModeSettingModel.selectMode;
        if (TextUtils.isEmpty(selectMode)) {
            ToastUtils.show(R.string.local_please_select_charge_mode);
            return;
        }
        if ("standrdMode".equals(selectMode)) {
            String etContent1 = mViewBinding.layoutPower1.etContent.getText().toString();
            if(TextUtils.isEmpty(etContent1)){
                ToastUtils.showShort(R.string.local_please_input_charge_power);
                return;
            }
            // The range check compares doubles against the min and max strings from chgPowerBean.
            // With a range of [6-32], an input of 40 shows the out-of-range toast.
            if(Double.parseDouble(etContent1) < Double.parseDouble(mViewModel.chgPowerBean.getMin())
                    || Double.parseDouble(etContent1) > Double.parseDouble(mViewModel.chgPowerBean.getMax())){
                ToastUtils.showShort(getString(R.string.local_charge_power)+" "
                        +getString(R.string.local_out_of_range));
                return;
            }

            ChargerStrategiesBean bean = new ChargerStrategiesBean();
            ChargerStandrdModeBean t = new ChargerStandrdModeBean();
            t.setChgPower(Integer.parseInt(etContent1));
            bean.setStandrdMode(t);

            mViewModel.setChargerMode(selectMode, bean);
        } else if ("pvMode".equals(selectMode)) {

            // For AIO3 sources, whether over Bluetooth or remote, the user confirms in a dialog
            // before saving PV mode. For other sources the same bean is saved directly.
            if (mViewModel.isFromBluetoothAio3() || mViewModel.isFromRemoteConnectionAio3()) {
                new TipDialog(this)
                        .setTitleText(getString(R.string.common_tips))
                        .setContent(getString(R.string.common_confirm_save_pv_mode))
                        .setConfirmString(getString(R.string.common_confirm), (v) -> {
                            ChargerStrategiesBean bean = new ChargerStrategiesBean();
                            ChargerPvModeBean x = new ChargerPvModeBean();
                            x.setMinPowerMode(mViewModel.chargingModeSettingModel.ivMinPowerSwitch);
                            bean.setPvMode(x);

                            mViewModel.setChargerMode(selectMode, bean);
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), null)
                        .show();
            } else {
                ChargerStrategiesBean bean = new ChargerStrategiesBean();
                ChargerPvModeBean x = new ChargerPvModeBean();
                x.setMinPowerMode(mViewModel.chargingModeSettingModel.ivMinPowerSwitch);
                bean.setPvMode(x);

                mViewModel.setChargerMode(selectMode, bean);
            }

        } else if ("timeMode".equals(selectMode)) {
            // Time mode needs at least one period.
            if(mViewModel.chargingModeSettingModel.chargerTimeModeList.isEmpty()){
                ToastUtils.show(getString(R.string.common_please_add_a_time_period));
                return;
            }

            List<ChargerTimeModeBean> beans = new ArrayList<>();
            // Each period needs both times, a sub-mode, a valid power when that sub-mode is
            // standard, and at least one weekday.
            for (ChargingModeSettingViewModel.ChargerTimeModel o : mViewModel.chargingModeSettingModel.chargerTimeModeList) {
                if(TextUtils.isEmpty(o.startTime) || TextUtils.isEmpty(o.endTime)){
                    ToastUtils.showShort(R.string.local_please_input_time);
                    return;
                }
                if(TextUtils.isEmpty(o.mode)){
                    ToastUtils.showShort(R.string.local_please_select_charge_mode);
                    return;
                }
                if("standrdMode".equals(o.mode)){
                    if(TextUtils.isEmpty(o.chgPower)){
                        ToastUtils.showShort(R.string.local_please_input_charge_power);
                        return;
                    }
                    if(Double.parseDouble(o.chgPower) < Double.parseDouble(mViewModel.chgPowerBean.getMin())
                            || Double.parseDouble(o.chgPower) > Double.parseDouble(mViewModel.chgPowerBean.getMax())){
                        ToastUtils.showShort(getString(R.string.local_charge_power)+" "
                                +getString(R.string.local_out_of_range));
                        return;
                    }
                }
                // date is a weekday bitmask in which bits 0 to 6 each mark a day, so 0 means no
                // day was picked.
                if(o.date == 0){
                    ToastUtils.showShort(R.string.local_please_select_week);
                    return;
                }
                // Checks every ordered pair of different periods. For the first weekday bit the
                // two share, it parses their HH:mm times with a zero offset and tests for overlap.
                // It then breaks, because a period has the same times on all its days. For
                // example, 08:00–10:00 and 09:00–11:00 both on bit 1 are rejected.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
                for (int i =0;i< mViewModel.chargingModeSettingModel.chargerTimeModeList.size();i++) {
                    for(int m =0;m< mViewModel.chargingModeSettingModel.chargerTimeModeList.size();m++){
                        if(i == m){
                            continue;
                        }
                        ChargingModeSettingViewModel.ChargerTimeModel o1 = mViewModel.chargingModeSettingModel.chargerTimeModeList.get(i);
                        ChargingModeSettingViewModel.ChargerTimeModel o2= mViewModel.chargingModeSettingModel.chargerTimeModeList.get(m);
                        for (int j = 0; j < 7; j++) {
                            if ((o1.date & (1 << j)) == (1 << j) && (o2.date & (1 << j)) == (1 << j)) {
                                if(isOverlapping(TimeUtils.getDate(o1.startTime, sdf, 0L, TimeConstants.MIN),
                                        TimeUtils.getDate(o1.endTime, sdf, 0L, TimeConstants.MIN),
                                        TimeUtils.getDate(o2.startTime, sdf, 0L, TimeConstants.MIN),
                                        TimeUtils.getDate(o2.endTime, sdf, 0L, TimeConstants.MIN))){
                                    ToastUtils.showShort(R.string.local_same_time);
                                    return;
                                }
                                break;
                            }
                        }
                    }
                }
                ChargerTimeModeBean bean = new ChargerTimeModeBean();
                bean.setStartTime(o.startTime);
                bean.setEndTime(o.endTime);
                // The value sent is the local mask shifted up one bit, and initData shifts it back
                // down. For example, local 0b0000001 is sent as 2.
                bean.setDate(o.date << 1);
                // A period whose mode is neither value gets no sub-mode bean, only its times and
                // days.
                if("standrdMode".equals(o.mode)){
                    ChargerStandrdModeBean stan = new ChargerStandrdModeBean();
                    stan.setChgPower(Integer.parseInt(o.chgPower));
                    bean.setStandrdMode(stan);
                }else if("pvMode".equals(o.mode)){
                    ChargerPvModeBean pv = new ChargerPvModeBean();
                    pv.setMinPowerMode(o.minPowerMode);
                    bean.setPvMode(pv);
                }
                beans.add(bean);
            }

            ChargerStrategiesBean bean = new ChargerStrategiesBean();
            bean.setTimeMode(beans);
            mViewModel.setChargerMode(selectMode, bean);
        }
    }
    /**
     * Pre-fills the power range and unit, the standard power, the PV switch and the time periods
     * from the charger's current strategies. It then marks the device's current mode and expands
     * its section.
     */
    @Override
    protected void initData() {
        super.initData();

        if (mViewModel.chgPowerBean != null) {
            mViewBinding.layoutPower1.tvRange.setText(String.format("[%s-%s]", mViewModel.chgPowerBean.getMin(), mViewModel.chgPowerBean.getMax()));
            mViewBinding.layoutPower1.tvUnit.setText(mViewModel.chgPowerBean.getUnit());
        }

        if (mViewModel.chargerManager != null) {
            String mode = mViewModel.chargerManager.getMode();
            ChargerStrategiesBean strategies = mViewModel.chargerManager.getStrategies();
            if (strategies != null) {
                ChargerStandrdModeBean chargerStandrdModeBean = strategies.getStandrdMode();
                if (chargerStandrdModeBean != null) {
                    int chgPower = chargerStandrdModeBean.getChgPower();
                    mViewBinding.layoutPower1.etContent.setText(String.valueOf(chgPower));
                }
                ChargerPvModeBean pvModeBean = strategies.getPvMode();
                if (pvModeBean != null) {
                    boolean minPowerMode = pvModeBean.isMinPowerMode();
                    mViewModel.setMinPowerSwitch(minPowerMode);
                }
                List<ChargerTimeModeBean> timeMode = strategies.getTimeMode();
                if (timeMode != null && !timeMode.isEmpty()) {
                    // Device periods replace any default list contents, but only when the device
                    // reports at least one.
                    mViewModel.chargingModeSettingModel.chargerTimeModeList.clear();
                    for (ChargerTimeModeBean o : timeMode) {
                        ChargingModeSettingViewModel.ChargerTimeModel model = new ChargingModeSettingViewModel.ChargerTimeModel();
                        model.startTime = o.getStartTime();
                        model.endTime = o.getEndTime();
                        // Reverses the one-bit shift used when saving. For example, device value 6
                        // becomes local 3, which is bits 0 and 1.
                        model.date = o.getDate() >> 1;
                        ChargerStandrdModeBean standrdMode = o.getStandrdMode();
                        if(standrdMode != null){
                            model.chgPower = String.valueOf(standrdMode.getChgPower());
                            model.mode = "standrdMode";
                        }
                        ChargerPvModeBean pvMode = o.getPvMode();
                        // If a period has both sub-modes, PV wins because it is assigned last.
                        if(pvMode != null){
                            model.minPowerMode = pvMode.isMinPowerMode();
                            model.mode = "pvMode";
                        }
                        mViewModel.chargingModeSettingModel.chargerTimeModeList.add(model);
                    }
                }
                // The list was changed in place rather than through a view model setter, so the
                // adapter is given it directly here.
                chargePowerPlantAdapter.setList(mViewModel.chargingModeSettingModel.chargerTimeModeList);
            }


            // setCurMode receives the device's mode string as-is; a mode outside the three known
            // values changes no section visibility below.
            mViewModel.setCurMode(mode);
            if ("standrdMode".equals(mode)) {
                mViewModel.showStandrdMode(true);
                mViewModel.showPvMode(false);
                mViewModel.showTimeMode(false);

            } else if ("pvMode".equals(mode)) {
                mViewModel.showStandrdMode(false);
                mViewModel.showPvMode(true);
                mViewModel.showTimeMode(false);

            } else if ("timeMode".equals(mode)) {
                mViewModel.showStandrdMode(false);
                mViewModel.showPvMode(false);
                mViewModel.showTimeMode(true);
            }

        }

    }
    /**
     * Start and end are treated as an open interval with strict comparisons, so periods that only
     * touch, like 08:00–10:00 and 10:00–12:00, are not overlapping.
     */
    public boolean isOverlapping(Date start1, Date end1, Date start2, Date end2) {
          return start1.before(end2) && start2.before(end1);
    }
    /**
     * Only an exit event with mode 2 closes this screen; other modes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            finish();
        }
    }

    /**
     * Replies are handled in this order: an error code just hides the loading dialog, a timeout
     * shows a toast and hides it, and read replies are ignored. Write replies go to
     * sendHelper.receiveWrite.
     */
    @Override
    public void receive(ReceiveDataBean item) {
        try {
            if (item.isErrorCode()) {   // 错误码
                hideLoadingDialog();
                return;
            }
            if (item.isTimeOut()) {     // 超时
                ToastUtils.showShort(com.norverio.connection.R.string.local_timeout);
                hideLoadingDialog();
                return;
            }
            if(item.isRead()){
                return;
            }
            // On a completed write the dialog is hidden, the top activity is finished, and
            // ChargerModeSettingEvent is posted so other screens can refresh.
            sendHelper.receiveWrite(item, () -> {
                hideLoadingDialog();
                ActivityUtils.getTopActivity().finish();
                EventBusUtil.postEvent(new ChargerModeSettingEvent());
            });
        }catch (Exception e){
            hideLoadingDialog();
            AppLog.e(e.toString());
        }
    }
}
