/*
 * Shows and edits two grid on/off settings, the volt-watt flag and the volt-var ("War") mode, on a
 * device reached through WifiDataController, whose replies come back as WifiNotifyDataEvent posts
 * on EventBus. Reading is a chain: the mask read goes out first, its reply sends the reactive-mode
 * read, and only that second reply hides the progress. Saving is also a chain: the rebuilt mask is
 * written, its reply sends the reactive-mode write, and that reply opens a restart or countdown
 * dialog. Picks from the popup only change local fields and labels until save is pressed.
 */
package com.norverio.connection.wifi.fragment.grid;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.event.WattEvent;
import com.norverio.connection.databinding.FragmentWifiGridWattVarSetLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridWattVarSetFragment extends BaseFragment<FragmentWifiGridWattVarSetLibBinding> implements
        ListItemPopView.OnItemClickListener {
    /**
     * Shared by both popups; it is cleared and refilled with the same enable/disable pair before
     * each one opens, so list index 0 always means enable and 1 means disable.
     */
    private ArrayList<DataCommonBean> stringList = new ArrayList<>();
    /**
     * Which row the next popup pick belongs to: 1 for volt-watt, 2 for volt-var; it is 0 until a
     * row is tapped, and onItemClick ignores picks in that state.
     */
    private int mode;
    /**
     * Index into the enable/disable list, set by a read reply or a pick; -1 until then, which
     * blocks save.
     */
    private int voltWattPosition = -1;
    private int voltWarPosition = -1;
    /**
     * Bit string built from the last mask read; null until the first reply, and save refuses to
     * run while it is null or empty.
     */
    private String funMask;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_v_watt_v_var);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        // Registered here and released in onDestroy; replies posted outside that span do not reach
        // this fragment.
        EventBus.getDefault().register(this);
        readWattData();
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is hidden at once; showProgress inside readWattData covers the
            // two-step read that follows.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readWattData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onViewClicked);
        ClickUtils.applySingleDebouncing(mViewBinding.tvVoltWatt, this::onViewClicked);
        ClickUtils.applySingleDebouncing(mViewBinding.tvVoltWar, this::onViewClicked);
        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, this::onViewClicked);
    }

    /** 读取1009 数据 */
    private void readWattData() {
        // This progress stays up through both reads and is hidden only in the reactive-mode reply
        // or on timeout.
        showProgress();
        WifiDataController.getInstance()
                .sendWifiInstructions("UDP_GET_FEARTURE_FUNMASK_KEY", "010310090001");
    }

    /** 设置1009 数据 */
    private void setWattData(String data) {
        try {
            AppLog.d("写的funMask=" + data);
            showProgress();
            // The bit string goes through twoToTen and then tenTo16, and the result is sent after
            // the write header; if a conversion throws, the exception is printed and no
            // instruction is sent.
            WifiDataController.getInstance()
                    .sendWifiInstructions("UDP_FEARTURE_FUNMASK",
                            "01101009000102", LocalUtils.tenTo16(LocalUtils.twoToTen(data)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 读取101D 数据 */
    private void readWarData() {
        showProgress();
        WifiDataController.getInstance()
                .sendWifiInstructions("UDP_GET_GRID_REACTIVE_MODE_TYPE", "0103101D0001");
    }

    /** 设置101D数据 */
    private void setWarData(String data) {
        // data is sent as given, so callers pass the four-character value, as the 0006 or 0005
        // chosen in the mask-write reply.
        showProgress();
        WifiDataController.getInstance()
                .sendWifiInstructions("UDP_SET_GRID_REACTIVE_MODE_TYPE",
                        "0110101D000102", data);
    }

    public void onViewClicked(View v) {
        if (v.getId() == R.id.iv_back) {
            mContext.finish();
        } else if (v.getId() == R.id.tv_volt_watt) {
            if (stringList != null) {
                mode = 1;
                stringList.clear();
                stringList.add(new DataCommonBean("enable", "1"));
                stringList.add(new DataCommonBean("disable", "0"));
                showModeListView(voltWattPosition);
            }
        } else if (v.getId() == R.id.tv_volt_war) {
            if (stringList != null) {
                mode = 2;
                stringList.clear();
                stringList.add(new DataCommonBean("enable", "1"));
                stringList.add(new DataCommonBean("disable", "0"));
                showModeListView(voltWarPosition);
            }
        } else if (v.getId() == R.id.bnt_save) {
            // Both indexes must be set, by a finished read or a pick, and the mask must come from
            // a read; only the volt-watt bit is written here, and the volt-var value waits for the
            // mask-write reply.
            if (voltWattPosition >= 0 && voltWarPosition >= 0) {
                if (funMask == null || funMask.isEmpty()) {
                    ToastUtils.showShort(R.string.local_data_error);
                    return;
                }
                // Keeps every bit but index 1 from the read value. For example, "1010000000000000"
                // with enable picked becomes "1110000000000000". funMask needs at least two chars here.
                String firstChar = funMask.substring(0, 1);//第0位
                String lastChar = funMask.substring(2);//第2位以后的
                String data = firstChar + (voltWattPosition == 0 ? "1" : "0") + lastChar;
                setWattData(data);
            } else {
                ToastUtils.showShort(R.string.local_please_choose);
            }
        }
    }

    /** 模式选择 */
    private void showModeListView(int position) {
        if (stringList == null || stringList.isEmpty()) {
            return;
        }
        // A new popup is built on every tap and anchored to the ll_drm_root view of the host
        // activity; the stored index is passed so the popup starts from the current choice, -1
        // before any read.
        ListItemPopView listItemPopView = new ListItemPopView(mContext, stringList);
        listItemPopView.setSelectPosition(position);
        listItemPopView.setOnItemClickListener(this);
        listItemPopView.show(mContext.findViewById(R.id.ll_drm_root));
    }

    @Override
    public void onItemClick(int position, DataCommonBean dataCommonBean) {
        // The popup index is stored as is, because the list order matches the 0 = enable, 1 =
        // disable rule that the reads and save use.
        switch (mode) {
            case 1:
                voltWattPosition = position;
                mViewBinding.tvVoltWatt.setText(dataCommonBean.getName());
                break;
            case 2:
                voltWarPosition = position;
                mViewBinding.tvVoltWar.setText(dataCommonBean.getName());
                break;
        }
    }

    /**
     * MAIN thread mode lets the branches set labels directly; each branch keys on the type string
     * its send used, and any exception, such as a reply too short for substring(6, 10), is caught
     * and only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
        try {
            if (wifiNotifyDataEvent.getDataType().equals("UDP_GET_FEARTURE_FUNMASK_KEY")) {
                // The reactive-mode read is sent before this reply is parsed, so it goes out even
                // if parsing fails.
                readWarData();
                // Four characters from offset 6 of the reply become the bit string; index 1 is the
                // volt-watt flag, so "0100000000000000" gives enable and position 0.
                funMask = LocalUtils.toBinary16String(wifiNotifyDataEvent.getData().substring(6, 10));
                AppLog.d("反转前的funMask=" + funMask);
                if ("1".equals(String.valueOf(funMask.charAt(1)))) {
                    voltWattPosition = 0;
                    mViewBinding.tvVoltWatt.setText("enable");
                } else {
                    voltWattPosition = 1;
                    mViewBinding.tvVoltWatt.setText("disable");
                }
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_GET_GRID_REACTIVE_MODE_TYPE")) {
                hideProgress();
                // The same slice is converted to a decimal string and parsed; 6 shows enable, any
                // other number shows disable, and a non-numeric result throws into the catch
                // below.
                String value = LocalUtils.unit16TO10_int(wifiNotifyDataEvent.getData().substring(6, 10));
                int intValue = Integer.parseInt(value);
                if (intValue == 6) {
                    voltWarPosition = 0;
                    mViewBinding.tvVoltWar.setText("enable");
                } else {
                    //电压无功响应
                    voltWarPosition = 1;
                    mViewBinding.tvVoltWar.setText("disable");
                }

            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_FEARTURE_FUNMASK")) {
                // A reply whose first four characters are not 0110 shows a failure toast; the next
                // line sends the reactive-mode write with 0006 when position is 0 and 0005
                // otherwise, so the value written for enable reads back as 6.
                if (!"0110".equals(wifiNotifyDataEvent.getData().substring(0, 4)))
                    ToastUtils.showShort(R.string.local_set_failed);
                //开始设置电压无功
                setWarData(voltWarPosition == 0 ? "0006" : "0005");
            } else if (wifiNotifyDataEvent.getDataType().equals("UDP_SET_GRID_REACTIVE_MODE_TYPE")) {
                hideProgress();
                // Success is judged by the same 0110 prefix, and only then does setComplete run.
                if ("0110".equals(wifiNotifyDataEvent.getData().substring(0, 4))) {
                    setComplete();
                } else
                    ToastUtils.showShort(R.string.local_set_failed);
            } else if (wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only clears the progress; fields and labels keep their last values.
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    private void setComplete() {
        // GRID_R5_MACHINE devices get a non-cancellable countdown dialog; other device types get a
        // dialog offering an immediate restart.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE) {
            new CountdownAlertDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
        } else {
            new GoodAlertDialog(mContext).builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The toast shows right after sending; no reply type for this restart
                            // instruction is handled in onWifiNotifyDataEvent.
                            WifiDataController.getInstance()
                                    .sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWattEvent(WattEvent controlEvent) {
        // Any WattEvent posted while this fragment is registered closes the host activity,
        // whatever the event holds.
        mContext.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
