/*
 * Edits the device's reactive power mode. On open and on pull-to-refresh it reads the mode value,
 * maps it to an entry of LocalUtils.getVWattVVarLists and shows that name. The user picks another
 * entry in an option picker and saves it; this writes the value back and, on a successful reply,
 * offers an inverter restart. All device traffic goes through WifiDataController with string keys
 * and returns as WifiNotifyDataEvent on the main thread. dataType is the state shared by the
 * picker, the read reply, the save button and the detail panel, which replaces the main panel
 * until back or a WattEvent.
 */
package com.norverio.connection.wifi.fragment.grid;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.WattEvent;
import com.norverio.connection.databinding.FragmentVWattVVarLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.OptionPicker;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridWattVarFragment extends BaseFragment<FragmentVWattVVarLibBinding> {
    /**
     * Mode value as sent to the device: list index plus 20, or 0 when nothing valid is chosen. For
     * example, picking the entry at index 3 gives 23.
     */
    private int dataType;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_v_watt_v_var);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        EventBus.getDefault().register(this);
        readData();
    }

    private void readData() {
        // Progress is hidden when the reply under this key or a timeout arrives.
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GET_GRID_REACTIVE_MODE_TYPE", "0103101D0001");
    }

    private void setData(String values) {
        showProgress();
        // values is passed as a separate argument after the fixed write prefix; the success reply
        // is checked in onWifiNotifyDataEvent.
        WifiDataController.getInstance().sendWifiInstructions("UDP_SET_GRID_REACTIVE_MODE_TYPE", "0110101D000102", values);
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutMain.tvMajorDnspS, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutMain.bntSave, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutMain.bntSeeDetail, this::onBind4Click);
    }


    public void onBind1Click(View view) {
        goBack();
    }

    public void onBind2Click(View view) {
        showPicker();
    }

    public void onBind3Click(View view) {
        try {
            // A dataType of 0 means no valid mode has been read or picked, so nothing is written
            // and an error toast shows instead.
            if (dataType != 0)
                setData(LocalUtils.tenTo16(dataType));
            else
                ToastUtils.showShort(R.string.local_data_error);
        } catch (Exception e) {
            // A failure in converting or sending is only printed; no dialog or toast appears.
            e.printStackTrace();
        }
    }

    public void onBind4Click(View view) {
        // The panel is switched first, then filled from the current dataType.
        showDetail(true);
        setDetailData();
    }

    private void showPicker() {
        ViewUtils.showOptionPicker(mContext, LocalUtils.getVWattVVarLists(), new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The offset of 20 matches how the read reply is mapped back to a list entry.
                dataType = index + 20;
                // Picking only updates the screen; nothing is sent until save.
                mViewBinding.layoutMain.tvMajorDnspS.setText(item);
                showDetailBnt(true);
            }
        }).show();
    }

    private void showDetail(boolean show) {
        if (show) {
            // With dataType 0 the title falls back to the first list entry; otherwise, for
            // example, dataType 23 shows the entry at index 3.
            mViewBinding.layoutTitle.tvTitle.setText(LocalUtils.getVWattVVarLists().get(dataType != 0 ? dataType - 20 : 0));
            mViewBinding.layoutMain.viewVWattVWarMain.setVisibility(View.GONE);
            mViewBinding.layoutDetail.viewVWattVWarDetail.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_v_watt_v_var);
            mViewBinding.layoutMain.viewVWattVWarMain.setVisibility(View.VISIBLE);
            mViewBinding.layoutDetail.viewVWattVWarDetail.setVisibility(View.GONE);
        }
    }

    //----------------------------消息订阅--------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_GET_GRID_REACTIVE_MODE_TYPE")) {
                hideProgress();
                // Takes the four hex characters at offsets 6 to 9 of the reply and converts them
                // to decimal. A shorter reply throws and is only logged, after progress is already
                // hidden.
                dataType = Integer.parseInt(LocalUtils.unit16TO10_int(event.getData().substring(6, 10)));
                // Values of 20 or more index the picker list at dataType - 20. A value past the
                // end of the list is treated like a value below 20.
                if (dataType >= 20 && dataType - 20 < LocalUtils.getVWattVVarLists().size()) {
                    showDetailBnt(true);
                    mViewBinding.layoutMain.tvMajorDnspS.setText(LocalUtils.getVWattVVarLists().get(dataType - 20));
                } else {
                    // Reset to 0 so that save refuses to write an unrecognised value and the
                    // detail button stays hidden.
                    dataType = 0;
                    showDetailBnt(false);
                    mViewBinding.layoutMain.tvMajorDnspS.setText(R.string.local_please_choose);
                }
            } else if (event.getDataType().equals("UDP_SET_GRID_REACTIVE_MODE_TYPE")) {
                hideProgress();
                // Success is judged by the reply starting with the same four characters as the
                // write command sent in setData.
                if ("0110".equals(event.getData().substring(0, 4)))
                    setComplete();
                else
                    ToastUtils.showShort(R.string.local_set_failed);
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    private void setComplete() {
        // On this device type a countdown dialog that cannot be cancelled is shown; other types
        // get a choice to restart now or later.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE) {
            new CountdownAlertDialog(mContext).builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        } else
            new GoodAlertDialog(mContext).builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the restart instruction without waiting for a reply; the toast
                            // shows right after sending.
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                        }
                    }).setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
    }

    private void showDetailBnt(boolean show) {
        mViewBinding.layoutMain.bntSeeDetail.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Buffer created on first use and handed to SafeTypeUtil.getWattVarData on every call.
     */
    private ArrayList<String> list;

    //-------------------------设置界面数据--------------------------------------------
    public void setDetailData() {
        try {
            if (list == null)
                list = new ArrayList<>();
            // Entries 0 to 21 go to the detail fields in order. A shorter non-empty list throws at
            // the first missing index, and the catch leaves the earlier fields already set.
            List<String> data = SafeTypeUtil.getWattVarData(mContext, dataType, list);
            if (data != null && !data.isEmpty()) {
                mViewBinding.layoutDetail.tvVWattEnable.setText(data.get(0));
                mViewBinding.layoutDetail.tvVVarEnable.setText(data.get(1));
                mViewBinding.layoutDetail.tvV1.setText(data.get(2));
                mViewBinding.layoutDetail.tvV2.setText(data.get(3));
                mViewBinding.layoutDetail.tvV3.setText(data.get(4));
                mViewBinding.layoutDetail.tvV4.setText(data.get(5));
                mViewBinding.layoutDetail.tvP1.setText(data.get(6));
                mViewBinding.layoutDetail.tvP2.setText(data.get(7));
                mViewBinding.layoutDetail.tvP3.setText(data.get(8));
                mViewBinding.layoutDetail.tvP4.setText(data.get(9));
                mViewBinding.layoutDetail.tvV1Var.setText(data.get(10));
                mViewBinding.layoutDetail.tvV2Var.setText(data.get(11));
                mViewBinding.layoutDetail.tvV3Var.setText(data.get(12));
                mViewBinding.layoutDetail.tvV4Var.setText(data.get(13));
                mViewBinding.layoutDetail.tvVar1.setText(data.get(14));
                mViewBinding.layoutDetail.tvVar2.setText(data.get(15));
                mViewBinding.layoutDetail.tvVar3.setText(data.get(16));
                mViewBinding.layoutDetail.tvVar4.setText(data.get(17));
                mViewBinding.layoutDetail.tvPf1.setText(data.get(18));
                mViewBinding.layoutDetail.tvPf2.setText(data.get(19));
                mViewBinding.layoutDetail.tvPf3.setText(data.get(20));
                mViewBinding.layoutDetail.tvPf4.setText(data.get(21));
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }


    //----------------------------消息订阅--------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWattEvent(WattEvent event) {
        // Any WattEvent, from any sender, acts like the back button.
        goBack();
    }

    private void goBack() {
        // Back leaves the activity only from the main panel; from the detail panel it returns to
        // the main panel first.
        if (mViewBinding.layoutMain.viewVWattVWarMain.getVisibility() == View.VISIBLE)
            mContext.finish();
        else
            showDetail(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
