/*
 * Reads and sets the LED indicator mode of a store device over the Wi-Fi link. initView fills the
 * four mode choices and sends the read request, and the reply in onWifiNotifyDataEvent sets
 * statusPosition and the label. Picking a mode in the pop-up list only changes statusPosition
 * locally; the title-bar save then sends it as a write request.
 */
package com.norverio.connection.wifi.fragment.store;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentStoreLedLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreLedControllerFragment extends BaseFragment<FragmentStoreLedLibBinding> implements ListItemPopView.OnItemClickListener {

    /**
     * Each option's list index equals its value string, "0" to "3", which is the mode number
     * written to and read from the device.
     */
    private ArrayList<DataCommonBean> stringList = new ArrayList<>();
    /**
     * Selected mode, used both as the list index and as the value written; it is 0 until a reply
     * or a pick sets it.
     */
    private int statusPosition;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_led_controller);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);

        EventBus.getDefault().register(this);
        initData();
    }


    private void initData() {
        // Clearing the list prevents a repeated initView from adding the four options twice.
        if (stringList == null) {
            stringList = new ArrayList<>();
        } else {
            stringList.clear();
        }
        stringList.add(new DataCommonBean(getString(R.string.local_all_off), "0"));
        stringList.add(new DataCommonBean(getString(R.string.local_light_out_off_in), "1"));
        stringList.add(new DataCommonBean(getString(R.string.local_light_int_off_out), "2"));
        stringList.add(new DataCommonBean(getString(R.string.local_all_light), "3"));

        // The read is sent after the list is built, so the reply can look up a name.
        readData();
    }

    @Override
    public void setListener() {
        super.setListener();
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvStatus, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind3Click);
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        showModeListView(statusPosition);
    }

    public void onBind3Click(View view) {
        writeData();
    }

    private void readData(){
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("STORE_H2_GET_Led_switch", "010380170001");
    }

    private void writeData(){
        showProgress();
        // statusPosition is converted with tenTo16Add0AddRatio at ratio 0 and appended to the
        // write prefix; choosing index 2, for example, sends the converted form of "2".
        WifiDataController.getInstance().sendWifiInstructions("STORE_H2_SET_Led_switch_KEY", "01108017000102"+LocalUtils.tenTo16Add0AddRatio(String.valueOf(statusPosition),0));
    }

    private void showModeListView(int position) {
        // Does nothing when the position falls outside the list, so no pop-up opens for an invalid
        // selection.
        if (stringList == null || stringList.isEmpty() || stringList.size() <= position) {
            return;
        }
        ListItemPopView popView = new ListItemPopView(mContext, stringList);
        popView.setSelectPosition(position);
        popView.setOnItemClickListener(this);
        popView.show(mContext.findViewById(R.id.tv_status));

    }

    @Override
    public void onItemClick(int position, DataCommonBean dataCommonBean) {
        // Only local state changes here; the device is updated when save is tapped.
        statusPosition = position;
        mViewBinding.tvStatus.setText(dataCommonBean.getName());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
        try {
            switch (wifiNotifyDataEvent.getDataType()) {
                case "STORE_H2_GET_Led_switch":
                    hideLoadingProgress();
                    // The four hex characters at positions 6 to 10 are converted to decimal and
                    // parsed as the mode index.
                    statusPosition = Integer.parseInt(LocalUtils.unit16TO10_int(wifiNotifyDataEvent.getData().substring(6, 10)));
                    AppLog.d("读LED控制灯:"+statusPosition);
                    // Values beyond the four options show "N/A" and reset the position to 0, so a
                    // later save writes mode 0 unless the user picks another.
                    if (stringList.size() > statusPosition){
                        mViewBinding.tvStatus.setText(stringList.get(statusPosition).getName());
                    }else {
                        statusPosition = 0;
                        mViewBinding.tvStatus.setText("N/A");
                    }
                    break;
                case "STORE_H2_SET_Led_switch_KEY":
                    hideProgress();
                    ToastUtils.show(R.string.local_set_success);
                    break;
            }

            // A timeout event only hides the spinner.
            if (wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        }catch (Exception e){
            // Parse failures, such as a short or non-numeric reply, are logged and the spinner is
            // hidden.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters in onDestroy, matching the registration in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
