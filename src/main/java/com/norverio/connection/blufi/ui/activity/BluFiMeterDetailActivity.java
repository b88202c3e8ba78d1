/*
 * Shows the live readings of one energy meter, picked by its RS485 address, over the device
 * connection. On start and on pull-to-refresh, getMeterInfo queues AT reads through SendHelper:
 * the grid type first on SEC_C modules, then the meter list. Replies reach receive, which
 * dispatches on the function key. A grid-type reply relabels the voltage rows. A meter-list reply
 * is parsed from JSON into MeterInfo and handed to refreshData, which fills the views and picks
 * how many phase rows to show. EventBus subscriptions, registered in initViews and released in
 * onDestroy, hide the loading dialog on failure and close the screen on an exit event.
 */
package com.norverio.connection.blufi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.blufi.model.MeterInfo;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.connection.common.event.OnPostCustomDataResultEvent;
import com.norverio.connection.databinding.ActivityBlufiMeterDetailLibBinding;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IReceiveCallback so that receive below can handle the ReceiveDataBean replies, using
 * sendHelper to unpack read results.
 */
@ReceiveBinding
public class BluFiMeterDetailActivity extends BaseActivity<ActivityBlufiMeterDetailLibBinding> implements IReceiveCallback {

    /**
     * RS485 address of the meter to show; refreshData compares it with each list entry's
     * rs485addr, so a null or unmatched value leaves the screen unfilled.
     */
    private String meterAddress;
    /**
     * Created in initViews before the first getMeterInfo call, so it is non-null by the time any
     * request is sent.
     */
    private SendHelper sendHelper;

    /**
     * The string passed as meterType travels under the "METER_TYPE" extra and is read back into
     * meterAddress, so callers must pass the meter's RS485 address here.
     */
    public static void launch(final Activity location, String meterType) {
        Intent intent = new Intent(location, BluFiMeterDetailActivity.class);
        intent.putExtra("METER_TYPE", meterType);
        location.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must run before any request is sent so that error and result events for this screen are
        // delivered; it is balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);
        sendHelper = new SendHelper(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_electric_meter_information);
        // On a fresh start the address comes from the launch intent; after recreation it comes
        // from the bundle written in onSaveInstanceState, under the same key.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            meterAddress = intent.getStringExtra("METER_TYPE");
        } else {
            meterAddress = savedInstanceState.getString("METER_TYPE");
        }
        //刷新数据
        getMeterInfo();
    }

    @Override
    public void onSaveInstanceState(Bundle intent) {
        super.onSaveInstanceState(intent);
        // Stores the address so that a recreated activity can rebuild the same meter screen
        // without the original intent.
        intent.putString("METER_TYPE", meterAddress);
    }

    @Override
    public void setListeners() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because getMeterInfo shows its own loading
            // dialog, so the two indicators never show together.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            getMeterInfo();
        });
        // Single debouncing ignores rapid repeat taps, so finish is not triggered several times by
        // one burst of clicks.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
    }


    public void onBind1Click(View view) {
        finish();
    }

    public void getMeterInfo() {
        // The loading dialog stays up until an error, timeout or failure path below hides it.
        showLoadingProgress(R.string.local_is_loading);
        List<SendDataBean> dataBeanList = new ArrayList<>();
        //SEC_C模块先读取电网类型
        if (DeviceTypeUtil.isSec_CModule(BleDataManager.getInstance().getModuleSn())) {
            // This is queued first so the voltage labels are set before the meter values arrive.
            // Turning off the error toast and ignoring the timeout keep a module that does not
            // answer this read from interrupting the meter read.
            SendDataBean meterTypeDataBean = SendDataBean.atCmdBean("read_grid_type", AtStringCmd.readDefault(BlufiConstants.AT_GRID_TYPE));
            meterTypeDataBean.setShowErrorToast(false);
            meterTypeDataBean.setIgnoreTimeOut(true);
            dataBeanList.add(meterTypeDataBean);
        }
        // Every module type gets this read; its reply is matched in receive by the "meter_info"
        // key.
        dataBeanList.add(SendDataBean.at("meter_info", "0AT+MMETER?"));
        sendHelper.readData(dataBeanList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent event) {
        // Only a failed result is handled here; a successful result leaves the dialog to the reply
        // handling in receive.
        if (!event.isResult()) {
            hideLoadingProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        hideLoadingProgress();
    }

    private void refreshData(MeterInfo meterInfo) {
        if (meterInfo == null) {
            return;
        }
        try {
            // The first entry whose non-empty rs485addr equals meterAddress is chosen. If the list
            // is null, or no entry matches, the method returns and the earlier view contents are
            // left as they were.
            List<MeterInfo.MeterlistBean> meterlistArray = meterInfo.getMeterlist();
            MeterInfo.MeterlistBean meterlistBean = null;
            if (meterlistArray != null) {
                for (MeterInfo.MeterlistBean bean : meterlistArray) {
                    if (!TextUtils.isEmpty(bean.getRs485addr()) && bean.getRs485addr().equals(meterAddress)) {
                        meterlistBean = bean;
                        break;
                    }
                }
            }
            if (meterlistBean == null) {
                return;
            }

            // Each empty or null field is shown as "N/A" instead of blank text.
            mViewBinding.tvMeterName.setText(TextUtils.isEmpty(meterlistBean.getName()) ? "N/A" : meterlistBean.getName());
            mViewBinding.tvMeterModel.setText(TextUtils.isEmpty(meterlistBean.getModel()) ? "N/A" : meterlistBean.getModel());

            mViewBinding.layoutMeterDetail.tvRs485.setText(TextUtils.isEmpty(meterlistBean.getRs485addr()) ? "N/A" : meterlistBean.getRs485addr());

            mViewBinding.layoutMeterDetail.tvImportEnergy.setText(TextUtils.isEmpty(meterlistBean.getImportenergy()) ? "N/A" : meterlistBean.getImportenergy());
            mViewBinding.layoutMeterDetail.tvExportEnergy.setText(TextUtils.isEmpty(meterlistBean.getExportenergy()) ? "N/A" : meterlistBean.getExportenergy());
            mViewBinding.layoutMeterDetail.tvTotalPower.setText(TextUtils.isEmpty(meterlistBean.getTotalpower()) ? "N/A" : meterlistBean.getTotalpower());
            mViewBinding.layoutMeterDetail.tvMeterHz.setText(TextUtils.isEmpty(meterlistBean.getFrequency()) ? "N/A" : meterlistBean.getFrequency());

            mViewBinding.layoutMeterL.tvPower1.setText(TextUtils.isEmpty(meterlistBean.getL1power()) ? "N/A" : meterlistBean.getL1power());
            mViewBinding.layoutMeterL.tvVolt1.setText(TextUtils.isEmpty(meterlistBean.getL1voltage()) ? "N/A" : meterlistBean.getL1voltage());
            mViewBinding.layoutMeterL.tvCurrent1.setText(TextUtils.isEmpty(meterlistBean.getL1current()) ? "N/A" : meterlistBean.getL1current());

            mViewBinding.layoutMeterL.tvPower2.setText(TextUtils.isEmpty(meterlistBean.getL2power()) ? "N/A" : meterlistBean.getL2power());
            mViewBinding.layoutMeterL.tvVolt2.setText(TextUtils.isEmpty(meterlistBean.getL2voltage()) ? "N/A" : meterlistBean.getL2voltage());
            mViewBinding.layoutMeterL.tvCurrent2.setText(TextUtils.isEmpty(meterlistBean.getL2current()) ? "N/A" : meterlistBean.getL2current());

            mViewBinding.layoutMeterL.tvPower3.setText(TextUtils.isEmpty(meterlistBean.getL3power()) ? "N/A" : meterlistBean.getL3power());
            mViewBinding.layoutMeterL.tvVolt3.setText(TextUtils.isEmpty(meterlistBean.getL3voltage()) ? "N/A" : meterlistBean.getL3voltage());
            mViewBinding.layoutMeterL.tvCurrent3.setText(TextUtils.isEmpty(meterlistBean.getL3current()) ? "N/A" : meterlistBean.getL3current());

            mViewBinding.layoutMeterDetail.tvTodayImportEnergy.setText(TextUtils.isEmpty(meterlistBean.getTodayImportEnergy()) ? "N/A" : meterlistBean.getTodayImportEnergy());
            mViewBinding.layoutMeterDetail.tvTodayExportEnergy.setText(TextUtils.isEmpty(meterlistBean.getTodayExportEnergy()) ? "N/A" : meterlistBean.getTodayExportEnergy());
            mViewBinding.layoutMeterDetail.tvTotalPowerFactor.setText(TextUtils.isEmpty(meterlistBean.getTotalPowerFactor()) ? "N/A" : meterlistBean.getTotalPowerFactor());

            // The today-energy block is shown or hidden only by today's import value, so a meter
            // that reports only today's export still has that block hidden.
            mViewBinding.layoutMeterDetail.layoutToday.setVisibility(TextUtils.isEmpty(meterlistBean.getTodayImportEnergy()) ? View.GONE : View.VISIBLE);
            mViewBinding.layoutMeterDetail.layoutPowerFactor.setVisibility(TextUtils.isEmpty(meterlistBean.getTotalPowerFactor()) ? View.GONE : View.VISIBLE);

            // The per-phase frequency and power-factor values and their captions are hidden when
            // the meter omits them. Their text is still set, so a later reply that has the value
            // makes it visible again.
            mViewBinding.layoutMeterL.tvFrequency1.setVisibility(TextUtils.isEmpty(meterlistBean.getL1Frequency()) ? View.GONE : View.VISIBLE);
            mViewBinding.layoutMeterL.tvFrequencyTip1.setVisibility(TextUtils.isEmpty(meterlistBean.getL1Frequency()) ? View.GONE : View.VISIBLE);
            mViewBinding.layoutMeterL.tvFrequency1.setText(TextUtils.isEmpty(meterlistBean.getL1Frequency()) ? "N/A" : meterlistBean.getL1Frequency());
            mViewBinding.layoutMeterL.tvPowerFactor1.setVisibility(TextUtils.isEmpty(meterlistBean.getL1PowerFactor()) ? View.GONE : View.VISIBLE);
            mViewBinding.layoutMeterL.tvPowerFactorTip1.setVisibility(TextUtils.isEmpty(meterlistBean.getL1PowerFactor()) ? View.GONE : View.VISIBLE);
            mViewBinding.layoutMeterL.tvPowerFactor1.setText(TextUtils.isEmpty(meterlistBean.getL1PowerFactor()) ? "N/A" : meterlistBean.getL1PowerFactor());

            mViewBinding.layoutMeterL.tvFrequency2.setVisibility(TextUtils.isEmpty(meterlistBean.getL2Frequency()) ? View.GONE : View.VISIBLE);
            mViewBinding.layoutMeterL.tvFrequencyTip2.setVisibility(TextUtils.isEmpty(meterlistBean.getL2Frequency()) ? View.GONE : View.VISIBLE);
            mViewBinding.layoutMeterL.tvFrequency2.setText(TextUtils.isEmpty(meterlistBean.getL2Frequency()) ? "N/A" : meterlistBean.getL2Frequency());
            mViewBinding.layoutMeterL.tvPowerFactor2.setVisibility(TextUtils.isEmpty(meterlistBean.getL2PowerFactor()) ? View.GONE : View.VISIBLE);
            mViewBinding.layoutMeterL.tvPowerFactorTip2.setVisibility(TextUtils.isEmpty(meterlistBean.getL2PowerFactor()) ? View.GONE : View.VISIBLE);
            mViewBinding.layoutMeterL.tvPowerFactor2.setText(TextUtils.isEmpty(meterlistBean.getL2PowerFactor()) ? "N/A" : meterlistBean.getL2PowerFactor());

            mViewBinding.layoutMeterL.tvFrequency3.setVisibility(TextUtils.isEmpty(meterlistBean.getL3Frequency()) ? View.GONE : View.VISIBLE);
            mViewBinding.layoutMeterL.tvFrequencyTip3.setVisibility(TextUtils.isEmpty(meterlistBean.getL3Frequency()) ? View.GONE : View.VISIBLE);
            mViewBinding.layoutMeterL.tvFrequency3.setText(TextUtils.isEmpty(meterlistBean.getL3Frequency()) ? "N/A" : meterlistBean.getL3Frequency());
            mViewBinding.layoutMeterL.tvPowerFactor3.setVisibility(TextUtils.isEmpty(meterlistBean.getL3PowerFactor()) ? View.GONE : View.VISIBLE);
            mViewBinding.layoutMeterL.tvPowerFactorTip3.setVisibility(TextUtils.isEmpty(meterlistBean.getL3PowerFactor()) ? View.GONE : View.VISIBLE);
            mViewBinding.layoutMeterL.tvPowerFactor3.setText(TextUtils.isEmpty(meterlistBean.getL3PowerFactor()) ? "N/A" : meterlistBean.getL3PowerFactor());

            // The meter type decides how many phase rows are shown: "3" shows three, "4" shows
            // two, and any other value, including null, shows one.
            if ("3".equals(meterlistBean.getType())) {
                showView(3);
            } else if ("4".equals(meterlistBean.getType())) {
                showView(2);
            } else {
                showView(1);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /***
     *
     * @param left 为几线
     */
    private void showView(int left) {
        // All rows are hidden first and then shown cumulatively from the top. For example, left =
        // 2 shows L1 and L2 and leaves L3 hidden. Values above 3 behave like 3, and 0 or less
        // hides every row.
        mViewBinding.layoutMeterL.rlL1.setVisibility(View.GONE);
        mViewBinding.layoutMeterL.rlL2.setVisibility(View.GONE);
        mViewBinding.layoutMeterL.rlL3.setVisibility(View.GONE);
        if (left >= 3) {
            mViewBinding.layoutMeterL.rlL3.setVisibility(View.VISIBLE);
        }
        if (left >= 2) {
            mViewBinding.layoutMeterL.rlL2.setVisibility(View.VISIBLE);
        }
        if (left >= 1) {
            mViewBinding.layoutMeterL.rlL1.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only exit mode 2 closes this screen; other modes are ignored here.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy still stops event delivery before the object is
        // dropped, keeping the subscriber from outliving the screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 根据电网类型设置电压标签，类型为1时显示线电压
     */
    public void showMeterTipView(String meterType) {
        // The whole reply string is compared, so only an exact "1" switches the voltage captions
        // to the line-to-line labels; any other reply shows the generic voltage caption on all
        // three rows.
        if ("1".equals(meterType)) {
            mViewBinding.layoutMeterL.tvV1.setText("Uab");
            mViewBinding.layoutMeterL.tvV2.setText("Ubc");
            mViewBinding.layoutMeterL.tvV3.setText("Uca");
        } else {
            mViewBinding.layoutMeterL.tvV1.setText(getString(R.string.local_voltage));
            mViewBinding.layoutMeterL.tvV2.setText(getString(R.string.local_voltage));
            mViewBinding.layoutMeterL.tvV3.setText(getString(R.string.local_voltage));
        }
    }

    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            // Device error codes and timeouts both end the wait; only a timeout also shows a
            // toast.
            if (dataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (dataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (dataBean.isRead()) {
                // receiveRead hands back the unpacked result; a null result means nothing usable
                // arrived, so the dialog is hidden and nothing is parsed.
                sendHelper.receiveRead(dataBean, recData -> {
                    if (recData == null) {
                        hideProgress();
                        return;
                    }
                    if ("read_grid_type".equals(dataBean.getFunKey())) {
                        // The reply is uppercased only for the "ERROR" test, and the original text
                        // is passed on. An error reply leaves the voltage labels unchanged.
                        String data = dataBean.getData().toUpperCase();
                        if (!data.contains("ERROR")) {
                            showMeterTipView(dataBean.getData());
                        }
                    } else if ("meter_info".equals(dataBean.getFunKey())) {
                        // Only replies that carry this JSON prefix are parsed. BluFiUtils strips
                        // the prefix before Gson maps the rest onto MeterInfo, and other
                        // meter_info replies are skipped.
                        if (dataBean.getData().startsWith("0+MMETER=json")) {
                            String parseString = BluFiUtils.parseNormalJsonData("0+MMETER=json", dataBean.getData());
                            AppLog.d("转换后的info数据:" + parseString);
                            Gson gson = new Gson();
                            MeterInfo tempMeterInfo = gson.fromJson(parseString, new TypeToken<MeterInfo>() {
                            }.getType());
                            refreshData(tempMeterInfo);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Parse or dispatch failures, such as malformed JSON, are logged and dropped instead
            // of being rethrown into the receive path.
            AppLog.d(e.toString());
        }
    }
}
