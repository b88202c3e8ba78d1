/*
 * Reads grid settings from the inverter over Wi-Fi, shows a power limit and a power factor for
 * editing, and writes them back. Requests go out through the WifiDataController singleton, and
 * each reply returns as a WifiNotifyDataEvent on the main thread. The reads form a chain: each
 * reply handler stores its part in the WifiGridBean singleton and sends the next request. The
 * power limit field stays locked until the last read decides from the device type and a flag bit.
 * Saving validates both fields, sends one write, and on its reply shows a restart dialog.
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
import com.norverio.connection.databinding.FragmentBlePowerControlLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.OptionPicker;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.bean.WifiGridBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridPowerControlFragment extends BaseFragment<FragmentBlePowerControlLibBinding> {

    /**
     * Decides only whether a click on the power limit field shows the notice dialog; the field's
     * focusability is switched separately by canEdit() and notEdit().
     */
    private boolean canEdit = true;
    /**
     * Both are filled by dataCheck() and read by saveChangeData() right after, so they hold the
     * text of the last save attempt, even one that failed the check.
     */
    private String powerLimit;
    private String reactivePower;

    @Override
    public void initView(Bundle savedInstanceState) {

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_power_regulation);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // Lock the power limit field first; for the second-machine device type it stays locked
        // until the UDP_GET_FunMaskB reply unlocks it.
        notEdit();
        // Registered before readData() sends its first request, so the reply has a subscriber.
        EventBus.getDefault().register(this);
        if (DeviceTypeUtil.getDeviceType() != LocalConstants.GRID_SECOND_MACHINE) {     //非机载立即可编辑
            canEdit = true;
            canEdit();
        }
        readData();

    }

    private void canEdit() {
        mViewBinding.layoutPowerControl.et41.setFocusable(true);
        mViewBinding.layoutPowerControl.et41.setCursorVisible(true);
        mViewBinding.layoutPowerControl.et41.setFocusableInTouchMode(true);
        mViewBinding.layoutPowerControl.et41.requestFocus();
    }

    private void notEdit() {


        mViewBinding.layoutPowerControl.et41.setCursorVisible(false);
        mViewBinding.layoutPowerControl.et41.setFocusable(false);
        mViewBinding.layoutPowerControl.et41.setFocusableInTouchMode(false);

    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Stops the swipe spinner at once; readData() shows its own progress until the read
            // chain ends or times out.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        editColorListners();
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, (this::onBind1Click));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, (this::onBind2Click));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerControl.et42, (this::onBind3Click));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerControl.et41, (this::onBind4Click));
    }

    private void editColorListners() {
        // Only et41 gets a watcher; et42 is set from the picker, which colours it itself.
        setEditChangeData(mViewBinding.layoutPowerControl.et41, 4);
    }

    /**
     * 编辑框修改之后
     */
    private void setEditChangeData(final EditText view, final int height) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change, including setText from setData(), turns the text red to mark it
                // unsaved, which is why each setData() call is followed by setDataGray().
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }


    /**
     * 主界面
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


    /**
     * 功率因素
     */
    public void onBind3Click(View view) {
        showPfDataPicker();
    }

    /**
     * 功率限制
     */
    public void onBind4Click(View view) {
        // Clicks on an editable field do nothing more here; only a locked field shows the notice.
        if (!canEdit) {
            //当前模式不可操作！
            showNoticeView();
        }
    }

    /**
     * 关闭PDC
     */
    private void showNoticeView() {
        new GoodAlertDialog(mContext).builder()
                .setMsg(R.string.local_please_turn_off_the_pdc_before_operation)
                .setAutoDissmiss(true)
                .setPositiveButton(R.string.local_confirm, v -> {
                })
                .show();
    }

    private void showPfDataPicker() {
        ViewUtils.showOptionPicker(getActivity(), LocalUtils.pFData, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                if (item.isEmpty()) {
                    ToastUtils.showShort(R.string.local_power_factor_be_empty);
                    return;
                }
                double pfParam = Double.parseDouble(item);
                // Accepts -0.99 to -0.8 and 0.8 to 1, ends inclusive: 0.85 and -0.8 pass, while
                // 0.5 and -1 show the out-of-range toast and leave et42 unchanged.
                if ((-0.99 <= pfParam && pfParam <= -0.8) || ((pfParam >= 0.8) && pfParam <= 1)) {
                    mViewBinding.layoutPowerControl.et42.setText(item);
                    mViewBinding.layoutPowerControl.et42.setTextColor(getResources().getColor(R.color.color_red));
                } else {
                    ToastUtils.showShort(R.string.local_power_factor_value_exceeds_range);
                }
            }
        }).show();
    }


    private void readData() {
        // The intermediate replies keep this progress shown; only the UDP_GET_FunMaskB reply, the
        // PV mode reply or a timeout hides it.
        showProgress();
        //写入指令
        String hexData1 = "010310080021";
        // First request of the read chain; onWifiNotifyDataEvent sends the rest.
        WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM1", hexData1);
    }


    //保存
    private void saveChangeData() {
        if (!dataCheck()) return;
        showProgress();
        String hexData1 = LocalUtils.getPowerRegulation(powerLimit, reactivePower);
        // An empty result from the encoder means nothing is sent; the progress is hidden and an
        // error toast shown instead.
        if (!hexData1.isEmpty()) {
            // The reply arrives as UDP_POWER_FACTORY_PARAM, which hides the progress and opens the
            // restart dialog.
            WifiDataController.getInstance().sendWifiInstructions("UDP_POWER_FACTORY_PARAM", "0110101C000306", LocalUtils.getPowerRegulation(powerLimit, reactivePower));
        } else {
            hideProgress();
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
        }
    }


    /**
     * 数据正确性校验
     */
    private boolean dataCheck() {
        try {
            powerLimit = mViewBinding.layoutPowerControl.et41.getText().toString().trim();
            // Range is 0 to 110 inclusive: 110 passes, 110.5 fails. Empty or non-numeric text
            // throws NumberFormatException, caught below as an input error.
            if (!(Double.parseDouble(powerLimit) >= 0 && Double.parseDouble(powerLimit) <= 110)) {
                ToastUtils.showShort(getString(R.string.local_power_limit) + " " + getString(R.string.local_out_of_range));
                return false;
            }
            // The power factor is not range-checked here; it reaches et42 only from the picker,
            // after its own range check, or from the device read.
            reactivePower = mViewBinding.layoutPowerControl.et42.getText().toString().trim();
        } catch (Exception exception) {
            exception.printStackTrace();
            ToastUtils.showShort(R.string.local_input_data_error);
            return false;
        }
        return true;
    }

    private void setData(WifiGridBean bean) throws Exception {
        mViewBinding.layoutPowerControl.et41.setText(bean.getPowerLimited());
        // Reactive mode "2" is shown as a negative factor, so a value of 0.9 becomes -0.9; any
        // other mode shows the value unchanged.
        if ("2".equals(bean.getReactiveMode())) {
            mViewBinding.layoutPowerControl.et42.setText("-" + bean.getReactiveValue());
        } else {
            mViewBinding.layoutPowerControl.et42.setText(bean.getReactiveValue());
        }
    }

    /**
     * Undoes the red set by the watcher or picker, so unedited values show in the normal colour.
     */
    private void setDataGray() {
        mViewBinding.layoutPowerControl.et41.setTextColor(getResources().getColor(R.color.color_share_text));
        mViewBinding.layoutPowerControl.et42.setTextColor(getResources().getColor(R.color.color_share_text));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        // Events of other data types match no branch and are ignored. An exception in a branch is
        // only logged, and the steps after it in that branch are skipped.
        try {
            if (event.getDataType().equals("UDP_GRID_SETINGPARAM1")) {
                // Part 1 is stored before part 2 is requested, and setData() reads the bean only
                // after part 2 has arrived.
                WifiGridBean.getInstance().setWifiGridParam_Part1(event.getData());
                WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_SETINGPARAM2", "01031029001D");
            } else if (event.getDataType().equals("UDP_GRID_SETINGPARAM2")) {
                WifiGridBean.getInstance().setWifiGridParam_Part2(event.getData());
                setData(WifiGridBean.getInstance());
                setDataGray();
                // Last read of the chain: fetches the flag word that decides whether the power
                // limit may be edited.
                WifiDataController.getInstance().sendWifiInstructions("UDP_GET_FunMaskB", "010310160002");
            } else if (event.getDataType().equals("UDP_GRID_PVMODE")) {
                hideProgress();
                // Stored and shown when such a reply arrives; the read chain in this fragment does
                // not request it.
                WifiGridBean.getInstance().setWifiGridPVmode(event.getData());
                setData(WifiGridBean.getInstance());
                setDataGray();
            } else if (event.getDataType().equals("UDP_POWER_FACTORY_PARAM")) {
                hideProgress();
                ToastUtils.showShort(R.string.local_set_success);
                setDataGray();
                setComplete();
            } else if (event.getDataType().equals("UDP_GET_FunMaskB")) {
                hideProgress();
                if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_SECOND_MACHINE) {
                    // Characters 6 to 9 of the reply are turned into a 16-character binary string,
                    // and its last character is the lock flag; "1" keeps the field locked.
                    String data160 = String.valueOf(LocalUtils.toBinary16String(event.getData().substring(6, 10)).toCharArray()[15]);
                    if ("1".equals(data160)) {
                        // The field stays unfocusable from notEdit() in initView, so clicks on it
                        // reach onBind4Click and show the notice.
                        canEdit = false; //不能编辑
                    } else {
                        canEdit = true;
                        canEdit();
                    }
                } else {//非机载立即可编辑
                    canEdit = true;
                    canEdit();
                }
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only hides the progress; the fields keep whatever the last successful
                // reply set.
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    private void setComplete() {
        // R5 devices get a countdown dialog that cannot be cancelled; other devices get a choice
        // to restart now or later.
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
                            // Sent without waiting for a reply; the toast shows at once.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops replies that arrive after destruction from reaching this fragment's
        // views.
        EventBus.getDefault().unregister(this);
    }
}
