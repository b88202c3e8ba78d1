/*
 * Reads a module's info, its current working mode and its supported modes over BLE, lets the user
 * pick a mode and writes it back, then waits through a countdown before reconnecting. Three
 * queries are sent on start and on refresh. receive matches each reply by its command key and
 * fills the serial number and version, nowMode, and the option list. Picking a mode changes
 * nowMode. Saving through the confirm dialog sends MMODE, and sometimes IPMode as well. EventBus
 * events, subscribed between initView and onDestroy, close the progress dialog on failure.
 */
package com.norverio.connection.blufi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.connection.common.event.OnPostCustomDataResultEvent;
import com.norverio.connection.databinding.FragmentBlufiModuleModeSetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模式设置
 */
@ReceiveBinding
public class BluFiModuleModeSetFragment extends BaseFragment<FragmentBlufiModuleModeSetLibBinding> implements ListItemPopView.OnItemClickListener, IReceiveCallback {
    /**
     * Holds the options from the MMODEINFO reply. It stays empty until that reply arrives, and
     * while it is empty the picker will not open.
     */
    private ArrayList<DataCommonBean> stringList = new ArrayList<>();
    private ListItemPopView listItemPopView;
    /**
     * The index in stringList of the current mode. It is set when the MMODEINFO entries are
     * matched against the shown mode, or when the user picks a row.
     */
    private int currentPosition;

    /**
     * The mode name that save sends. It is set from the MMODE reply or from the picker, and while
     * it is empty save is refused.
     */
    private String nowMode = "";
    /**
     * Filled from the SINFO reply. Together with moduleSn, it decides whether save also sends
     * IPMode.
     */
    private String moduleVersion = "";
    private String moduleSn = "";

    private GoodAlertDialog goodAlertDialog;
    private SendHelper sendHelper;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // events only while the fragment lives.
        EventBus.getDefault().register(this);
        sendHelper = new SendHelper(this);
        mViewBinding.viewTop.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.viewTop.tvTitle.setText(R.string.local_module_mode_set);
        getModuleMode();
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            getModuleMode();
        });
        // The clicks are debounced so that rapid repeat taps do not open several dialogs or finish
        // twice.
        ClickUtils.applySingleDebouncing(mViewBinding.viewTop.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.rlDeviceMode, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvMode, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, this::onBind3Click);
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        showModeListView();
    }

    public void onBind3Click(View view) {
        showConfirmDialog(getString(R.string.local_hint), getString(R.string.local_confirm_save_zhe_work_mode));
    }

    /**
     * 获取模块模式
     */
    private void getModuleMode() {
        if (BleFunManager.getInstance().isConnected()) {
            showProgress(R.string.local_is_loading);
            List<SendDataBean> readDataList = new ArrayList<>();
            // currentPosition is found by comparing MMODEINFO entries with the tvMode text that
            // the MMODE reply sets, so MMODE is queried before MMODEINFO.
            readDataList.add(SendDataBean.atWithMatchKey("0AT+SINFO?", "0AT+SINFO?", "JSON="));
            readDataList.add(SendDataBean.atWithMatchKey("0AT+MMODE?", "0AT+MMODE?", "+MMODE="));
            readDataList.add(SendDataBean.atWithMatchKey("0AT+MMODEINFO?", "0AT+MMODEINFO?", "+MMODEINFO="));
            sendHelper.readData(readDataList);
        }
    }


    /**
     * 保存模式
     */
    private void saveMode() {
        // An empty mode shows a toast and returns before any progress is shown or anything is
        // sent.
        if (TextUtils.isEmpty(nowMode)) {
            ToastUtils.showShort(R.string.local_please_choose_mode);
            return;
        }
        showProgress(R.string.local_is_loading);
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        sendDataBeans.add(SendDataBean.at("0AT+MMODE=", "0AT+MMODE=" + nowMode));
        // The "auto" check is case-sensitive. For example, nowMode "auto" on a module that
        // DeviceTypeUtil accepts sends two commands: MMODE=auto, then IPMode=0 with its error
        // toast and data check turned off.
        if (nowMode.contains("auto") && DeviceTypeUtil.isSupportIpSetting(moduleSn, moduleVersion)) {
            SendDataBean sendDataBean = SendDataBean.at("0AT+IPMode=", "0AT+IPMode=0");
            sendDataBean.setShowErrorToast(false);
            sendDataBean.setCheckData(false);
            sendDataBeans.add(sendDataBean);
        }
        sendHelper.writeData(sendDataBeans);
    }

    /**
     * 选择模式
     */
    private void showModeListView() {
        if (stringList == null || stringList.isEmpty()) return;
        // The pop view is created once with stringList and reused on later taps.
        if (listItemPopView == null) {
            listItemPopView = new ListItemPopView(mContext, stringList);
        }
        listItemPopView.setSelectPosition(currentPosition);
        listItemPopView.setOnItemClickListener(this);
        if (!listItemPopView.isShowing()) {
            listItemPopView.showAtLocation((View) mContext.findViewById(R.id.rl_device_mode), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onItemClick(int position, DataCommonBean dataCommonBean) {
        currentPosition = position;
        // The row name itself is the mode value; the entries are built with an empty value string.
        nowMode = dataCommonBean.getName();
        mViewBinding.tvMode.setText(dataCommonBean.getName());
    }

    private void showTimeDialog() {
        // The BLE manager is told to reconnect. The dialog cannot be cancelled, and after its
        // 30000 ms (30 s) countdown the finish callback shows a success toast and reconnects.
        BleManager.getInstance().needReConnect(true);
        CountdownAlertDialog countdownAlertDialog = new CountdownAlertDialog(mContext).builder()
                .setCancelable(false)
                .setMsg(getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient))
                .setCanceledOnTouchOutside(false)
                .setCountTime(30000)
                .setCanceShowFinishNotice(false);
        countdownAlertDialog.setFinishedConfirmListener(() -> {
            ToastUtils.showShort(R.string.local_set_success);
            BleFunManager.getInstance().reConnect();
        });
        countdownAlertDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent event) {
        // Only failed results are handled here: progress is closed and an error toast is shown.
        if (!event.isResult()) {
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        // Any error event closes the progress dialog, with no message.
        hideProgress();
    }


    private void showConfirmDialog(String title, String msg) {
        // One dialog instance is kept, and builder() sets it up again on each save tap.
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(mContext);
        }
        goodAlertDialog.builder()
                .setTitle(title)
                .setMsg(msg)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    saveMode();
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void receive(ReceiveDataBean data) {
        try {

            if (data.isErrorCode()) {
                hideProgress();
                return;
            }
            if (data.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if (data.isRead()) {
                sendHelper.receiveRead(data, resultBean -> {
                    // A null result closes progress and ignores the reply.
                    if (resultBean == null) {
                        hideProgress();
                        return;
                    }
                    // A reply containing ERROR shows a failure toast and stops handling of this
                    // reply only.
                    if (data.getData().toUpperCase().contains("ERROR")) {
                        hideProgress();
                        ToastUtils.showShort(R.string.local_failed);
                        return;
                    }
                    // Each reply is routed by the key of the command that produced it.
                    if ("0AT+SINFO?".equals(data.getFunKey())) {
                        String jsonData = BluFiUtils.parseNormalJsonData("0JSON=", data.getData());
                        Gson gson = new Gson();
                        BluFiMainInfo bluFiMainInfo = gson.fromJson(jsonData, new TypeToken<BluFiMainInfo>() {
                        }.getType());
                        // When module info is missing, moduleVersion and moduleSn keep their
                        // previous values.
                        if (bluFiMainInfo != null && bluFiMainInfo.getModuleinformation() != null) {
                            moduleVersion = bluFiMainInfo.getModuleinformation().getFirmwareversion();
                            moduleSn = bluFiMainInfo.getModuleinformation().getSerialnumber();
                        }
                    } else if ("0AT+MMODE?".equals(data.getFunKey())) {
                        String modeData = BluFiUtils.parseNormalReceiveCustomData("0+MMODE=", data.getData());
                        AppLog.d("模式:" + modeData);
                        nowMode = modeData;
                        mViewBinding.tvMode.setText(modeData);
                    } else if ("0AT+MMODEINFO?".equals(data.getFunKey())) {
                        String modeList = BluFiUtils.parseNormalReceiveCustomData("0+MMODEINFO=", data.getData());
                        // The reply is a comma-separated list. For "auto,manual" two rows are
                        // built, and if tvMode shows "manual" then currentPosition becomes 1.
                        String[] modeLists = modeList.split(",");
                        AppLog.d("支持的模式:" + modeList);
                        if (modeLists.length > 0) {
                            // The list is cleared before it is refilled, so a refresh does not add
                            // duplicate rows.
                            stringList.clear();
                            for (int i = 0; i < modeLists.length; i++) {
                                if (mViewBinding.tvMode.getText().toString().trim().equals(modeLists[i])) {
                                    currentPosition = i;
                                }
                                stringList.add(new DataCommonBean(modeLists[i], ""));
                            }
                        }
                    }
                });
            } else {
                sendHelper.receiveWrite(data, () -> {
                    // A write reply closes progress and starts the reconnect countdown; the reply
                    // text is not checked here.
                    hideProgress();
                    showTimeDialog();
                });
            }
        } catch (Exception e) {
            // Any exception while handling a reply, such as bad JSON, is logged and closes
            // progress.
            AppLog.d(e.toString());
            hideProgress();
        }
    }
}
