/*
 * Reads two over-voltage settings from the inverter over Wi-Fi and writes them back after checking
 * their range and spacing. Requests go through the WifiDataController singleton, and replies
 * return as WifiNotifyDataEvent on the main thread. Each reply handler stores its data in the
 * WifiGridBean singleton and sends the next request. After the second read, three-phase and R5
 * devices also read a PV mode, while other devices stop there. A confirmed write ends with a
 * success toast and a restart dialog.
 */
package com.norverio.connection.wifi.fragment.grid;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBlePowerParamLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.bean.WifiGridBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridPowerParamFragment extends BaseFragment<FragmentBlePowerParamLibBinding> {
    /**
     * Filled by dataCheck() and encoded by saveChangeData() right after; they keep the text of the
     * last save attempt.
     */
    private String overVoltageDropStart, overVoltageRecoveryPoint;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered before readData() sends its first request, so the reply has a subscriber.
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_grid_parameter);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_register_btn_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        readData();
    }

    @Override
    public void setListener() {
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            // Stops the swipe spinner at once; readData() shows its own progress until the chain
            // ends or times out.
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });
        editColorListners();
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, (this::onBind1Click));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, (this::onBind2Click));
    }


    private void editColorListners() {
        // Both fields turn red on any change, including setText from setData(), so setDataGray()
        // follows each setData() to reset them.
        setEditChangeData(mViewBinding.layoutParam.et11);
        setEditChangeData(mViewBinding.layoutParam.et12);
    }

    /**
     * 编辑框修改之后
     */
    private void setEditChangeData(final EditText view) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }


    /**
     * 主页面
     */
    public void onBind1Click(View view) {
        // Closes the hosting activity, not just this fragment.
        mContext.finish();
    }

    /**
     * 保存
     */
    public void onBind2Click(View view) {
        saveChangeData();
    }

    //保存
    private void saveChangeData() {
        if (!dataCheck()) return;
        showProgress();
        // Each value is encoded with ratio 1, and the two results are joined with the drop start
        // first and the recovery point second.
        String hexData1 = LocalUtils.tenTo16Add0AddRatio(overVoltageDropStart, 1) +
                LocalUtils.tenTo16Add0AddRatio(overVoltageRecoveryPoint, 1);
        // The reply comes back as UDP_WRITE_EXPERT_GRID_PARAM, which hides the progress and opens
        // the restart dialog.
        WifiDataController.getInstance().sendWifiInstructions("UDP_WRITE_EXPERT_GRID_PARAM", "01101035000204", hexData1);
    }

    //数据正确性校验
    private boolean dataCheck() {
        try {
            overVoltageDropStart = mViewBinding.layoutParam.et11.getText().toString().trim();
            overVoltageRecoveryPoint = mViewBinding.layoutParam.et12.getText().toString().trim();

            // Both values must lie in 200 to 280 inclusive. Empty or non-numeric text throws
            // NumberFormatException, caught below as an input error.
            if (!(Double.parseDouble(overVoltageDropStart) >= 200 && Double.parseDouble(overVoltageDropStart) <= 280)) {
                ToastUtils.showShort(getString(R.string.local_overpressure_drop_starts) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            if (!(Double.parseDouble(overVoltageRecoveryPoint) >= 200 && Double.parseDouble(overVoltageRecoveryPoint) <= 280)) {
                ToastUtils.showShort(getString(R.string.local_overpressure_drop_load_recovery_point) + " " + getString(R.string.local_out_of_range));
                return false;
            }

            // The drop start must exceed the recovery point by at least 0.5: 253 and 252.5 pass,
            // while 253 and 252.6 fail, as does any recovery point above the start.
            if ((Double.parseDouble(overVoltageDropStart) - Double.parseDouble(overVoltageRecoveryPoint)) < 0.5) {
                ToastUtils.showShort(getString(R.string.local_overpressure_drop_starts) + getString(R.string.local_need_more_than) + getString(R.string.local_overpressure_drop_load_recovery_point) + getString(R.string.local_above));
                return false;
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            ToastUtils.showShort(R.string.local_input_data_error);
            return false;
        }
        return true;
    }

    private void readData() {
        // Progress stays shown until part 2 ends a read for other devices, the PV mode reply
        // arrives, or a timeout.
        showProgress();
        String hexData = "010310080021";
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM1", hexData);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Replies of other types are ignored. Any exception is only logged and skips the rest
            // of that branch.
            if (event.getDataType().equals("UDP_GRID_SETINGPARAM1")) {
                WifiGridBean.getInstance().setWifiGridParam_Part1(event.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM2", "01031029001D");
            } else if (event.getDataType().equals("UDP_GRID_SETINGPARAM2")) {
                WifiGridBean.getInstance().setWifiGridParam_Part2(event.getData());
                setData(WifiGridBean.getInstance());
                setDataGray();
                // The PV mode is read only for three-phase devices, judged from the device info's
                // type, or for the R5 device type.
                if (DeviceTypeUtil.checkDevicePhase(WifiDataController.getInstance().getDeviceInfoBean().getDeviceType()) == LocalConstants.THREE_PHASE_DEVICE ||
                        DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_PVMODE", "010310460001");
                } else {
                    hideProgress();
                    return;
                }
            } else if (event.getDataType().equals("UDP_GRID_PVMODE")) {
                hideProgress();
                WifiGridBean.getInstance().setWifiGridPVmode(event.getData());
                // Fields are filled again once the PV mode is stored, then grayed again because
                // setText turns them red.
                setData(WifiGridBean.getInstance());
                setDataGray();
            } else if (event.getDataType().equals("UDP_WRITE_EXPERT_GRID_PARAM")) {
                hideProgress();
                ToastUtils.showShort(R.string.local_set_success);
                setDataGray();
                setComplete();
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only hides the progress; the fields keep the last values that were
                // read.
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }

    }

    private void setComplete() {
        // R5 devices get a countdown dialog that cannot be cancelled; other devices can restart
        // now, which sends the restart request, or later, which does nothing.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE) {
            new com.norverio.connection.widget.CountdownAlertDialog(mContext)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        } else {
            new GoodAlertDialog(mContext).builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                        }
                    })
                    .setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show();
        }
    }

    private void setDataGray() {
        reStartGray(mViewBinding.layoutParam.et11,
                mViewBinding.layoutParam.et12
        );
    }

    /**
     * Sets each given field to the normal colour; with no arguments it does nothing.
     */
    private void reStartGray(EditText... editTexts) {
        for (EditText editText : editTexts
        ) {
            editText.setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    private void setData(WifiGridBean bean) {
        // Shows the two coefficients exactly as the bean returns them; no scaling is applied here.
        mViewBinding.layoutParam.et11.setText(bean.getPowerAdjCoff1());
        mViewBinding.layoutParam.et12.setText(bean.getPowerAdjCoff2());
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden and the subscriber unregistered before the base class tears down,
        // so later replies do not reach this fragment.
        ViewUtils.hiddenKeyBoard(getActivity());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
