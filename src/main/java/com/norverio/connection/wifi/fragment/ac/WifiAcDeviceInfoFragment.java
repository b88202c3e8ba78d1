/*
 * Shows an AC device's basic information and one collapsible row per battery BMS, filled by a
 * chain of Wi-Fi requests that run strictly one after another. The first request goes out on the
 * first visible moment after initView, or on swipe refresh; each reply arrives as a
 * WifiNotifyDataEvent on the main thread, is parsed into the shared deviceInfoBean, and sends the
 * next request. The battery-count reply decides how many BMS requests follow and how many rows the
 * adapter shows. The adapter draws six fixed basic rows and then the BMS rows, reading
 * deviceInfoBean when each row is bound. EventBus registration starts in initView and ends in
 * onDestroy.
 */
package com.norverio.connection.wifi.fragment.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcDeviceInfoBean;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleStoreDeviceInfoLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.wifi.WiFiManager;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcDeviceInfoFragment extends BaseFragment<FragmentBleStoreDeviceInfoLibBinding> {
    /**
     * Defaults to false, initView sets it to true, and getRealData clears it after one read, so
     * the automatic load runs at most once per fragment instance; swipe refresh does not use it.
     */
    private boolean isFirstVisible;
    /**
     * Last hint passed to setUserVisibleHint; getRealData needs both this and isFirstVisible to be
     * true.
     */
    private boolean isVisibleToUser;
    /**
     * Single accumulator shared by the event handler, which writes into it, and the view holders,
     * which read from it at bind time; it is created in initView and kept across refreshes.
     */
    private BleAcDeviceInfoBean deviceInfoBean;
    private BasicInfoAdapter basicInfoAdapter;
    /**
     * Battery count parsed from the UDP_AC_BAT_NUM reply; the BMS stages compare against it to
     * decide where the chain stops.
     */
    private int batNum;

    @Override
    public void initView(Bundle savedInstanceState) {
        // An exception during setup is only printed, so the fragment stays up with whatever parts
        // were set.
        try {
            // EventBus throws if the same subscriber is registered twice, so the check keeps a
            // repeated initView from failing.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            deviceInfoBean = new BleAcDeviceInfoBean();
            mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            basicInfoAdapter = new BasicInfoAdapter(mViewBinding.rvContent);
            mViewBinding.rvContent.setAdapter(basicInfoAdapter);
            // Set last, so a visibility hint can trigger the read only after the bean and adapter
            // exist.
            isFirstVisible = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The field is stored before getRealData because getRealData reads it.
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getRealData() {
        // Example: a true hint that arrives before initView finds isFirstVisible false and does
        // nothing; the first true hint after initView sends the read and clears the flag, so later
        // hints do nothing.
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            AppLog.d("基本信息执行了...");
            readDeviceData();
        }
    }

    private void readDeviceData() {
        // The progress indicator stays up across the whole chain and is hidden at its last stage,
        // on a timeout event or on an exception.
        showProgress();
        // Only the first request is sent here; every later one is sent from onWifiNotifyDataEvent
        // when the previous reply arrives.
        WifiDataController.getInstance().sendWifiInstructions("AC_DEVICEINF01_BASE", "01038F00000D");
    }

    /**
     * MAIN thread mode lets the handler update the adapter and progress views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // Chain order: DEVICEINF01, DEVICEINF02, DEVICEINF03, battery capacity, battery count,
            // then BMS_INFO1 to BMS_INFO4 as far as batNum allows. Each next request is sent only
            // from the previous reply's case, so a reply that never arrives halts the chain there.
            switch (event.getDataType()) {
                case "AC_DEVICEINF01_BASE":
                    deviceInfoBean.setACBasicInfo(event.getData(), true);
                    basicInfoAdapter.notifyDataSetChanged();
                    WifiDataController.getInstance().sendWifiInstructions("AC_DEVICEINF02_BASE", "01038F0D0010");
                    break;
                case "AC_DEVICEINF02_BASE":
                    deviceInfoBean.setACBasicInfo(event.getData(), false);
                    basicInfoAdapter.notifyDataSetChanged();
                    WifiDataController.getInstance().sendWifiInstructions("AC_DEVICEINF03_BASE", "01038F280016");
                    break;
                case "AC_DEVICEINF03_BASE":
                    deviceInfoBean.setACBasicInfo3(event.getData());
                    basicInfoAdapter.notifyDataSetChanged();
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_BATTETRY_CAPACITY", "0103A0010001");
                    break;
                case "UDP_AC_BATTETRY_CAPACITY":
                    deviceInfoBean.setBatteryCapacity(event.getData());
                    basicInfoAdapter.notifyDataSetChanged();
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_BAT_NUM", "0103A0000001");
                    break;
                case "UDP_AC_BAT_NUM":
                    deviceInfoBean.setBatNum(event.getData());
                    // A reply that does not parse as an integer throws NumberFormatException,
                    // which the catch below turns into hidden progress with the chain stopped.
                    batNum = Integer.parseInt(deviceInfoBean.getBatNum());
                    // With no batteries no BMS request is sent; the early return also skips the
                    // timeout check, which does not apply to this event type.
                    if (batNum == 0) {
                        hideProgress();
                        basicInfoAdapter.setDataChange(7);
                        return;
                    }
                    WifiDataController.getInstance().sendWifiInstructions("AC_BMS_INFO1", "01038E000014");
                    break;
                case "AC_BMS_INFO1":
                    deviceInfoBean.setBMSInfo1(event.getData());
                    // Worked example with batNum 2: the BMS_INFO1 reply fails 2 <= 1 and sends
                    // BMS_INFO2; the BMS_INFO2 reply meets 2 <= 2, hides progress and sets 8 rows,
                    // so positions 6 and 7 show batteries 1 and 2.
                    if (batNum <= 1) {
                        hideProgress();
                        basicInfoAdapter.setDataChange(7);
                        break;
                    }
                    WifiDataController.getInstance().sendWifiInstructions("AC_BMS_INFO2", "01038E140014");
                    break;
                case "AC_BMS_INFO2":
                    deviceInfoBean.setBMSInfo2(event.getData());
                    if (batNum <= 2) {
                        hideProgress();
                        basicInfoAdapter.setDataChange(8);
                        break;
                    }
                    WifiDataController.getInstance().sendWifiInstructions("AC_BMS_INFO3", "01038E280014");
                    break;
                case "AC_BMS_INFO3":
                    deviceInfoBean.setBMSInfo3(event.getData());
                    if (batNum <= 3) {
                        hideProgress();
                        basicInfoAdapter.setDataChange(9);
                        break;
                    }
                    WifiDataController.getInstance().sendWifiInstructions("AC_BMS_INFO4", "01038E3C0014");
                    break;
                case "AC_BMS_INFO4":
                    // Last stage, reached only when batNum is above 3; it ends the chain with 10
                    // rows, positions 6 to 9.
                    deviceInfoBean.setBMSInfo4(event.getData());
                    hideProgress();
                    basicInfoAdapter.setDataChange(10);
                    break;
                default:
                    break;
            }
            // Checked after the switch so that a timeout event only hides progress; the chain is
            // not resumed and the data already stored stays shown.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any parse failure in a stage stops the chain at that stage, and the progress
            // indicator is hidden so it does not stay on screen.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Refresh restarts the whole chain from the first request without resetting deviceInfoBean
        // or the row count. The swipe spinner is cleared at once because the fragment's own
        // progress indicator covers the wait.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            showProgress();
            WifiDataController.getInstance().sendWifiInstructions("AC_DEVICEINF01_BASE", "01038F00000D");
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events for this fragment stop after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Row count comes from len rather than from a data list, and each row pulls its values from
     * deviceInfoBean when it is bound.
     */
    private class BasicInfoAdapter extends ListBaseAdapter {
        private static final int TypeBasic = 1;
        private static final int TypeBms = 2;
        /**
         * Starts at the six basic rows; setDataChange raises it once the battery count is known,
         * to 6 plus the number of BMS rows shown.
         */
        private int len = 6;

        public BasicInfoAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TypeBasic) {
                // Inflated with a null parent, so the item is not attached here; RecyclerView adds
                // it to the list itself.
                View view = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
                return new BasicViewHolder(view);
            } else {
                View view = LayoutInflater.from(mContext).inflate(R.layout.view_ble_ac_bms_info_lib, null);
                return new BmsViewHolder(view);
            }
        }

        @Override
        public int getItemCount() {
            return len;
        }

        /**
         * Replaces the row count and redraws every row, which also rebinds the basic rows with the
         * latest bean values.
         */
        void setDataChange(int len) {
            this.len = len;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on holder class; the view type returned by getItemViewType decides which
            // holder onCreateViewHolder built for the position.
            if (holder instanceof BasicViewHolder) {
                ((BasicViewHolder) holder).bind(position);
            } else if (holder instanceof BmsViewHolder) {
                ((BmsViewHolder) holder).bind(position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Must agree with len's base of 6 and with BasicViewHolder.bind, which handles only
            // positions 0 to 5.
            if (position <= 5) {
                return TypeBasic;
            } else {
                return TypeBms;
            }
        }

        /**
         * Label/value row for positions 0 to 5, with labels from string resources and values from
         * deviceInfoBean.
         */
        private class BasicViewHolder extends RecyclerView.ViewHolder {
            private final TextView tv_name;
            private final TextView tv_content;

            BasicViewHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_content = itemView.findViewById(R.id.tv_content);
            }

            public void bind(int position) {
                // Each position picks a fixed label and bean getter; for example, position 5 shows
                // the battery capacity stored by the UDP_AC_BATTETRY_CAPACITY stage.
                switch (position) {
                    case 0:
                        tv_name.setText(R.string.local_equipment_model);
                        // The model comes from WiFiManager rather than from the bean, so this row
                        // has a value before any reply arrives.
                        tv_content.setText(WiFiManager.getConnectedDeveceTypeName());
                        break;
                    case 1:
                        tv_name.setText(R.string.local_module_of_sn_code);
                        tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getSN_MOD() : "N/A");
                        break;
                    case 2:
                        tv_name.setText(R.string.local_module_software_version);
                        tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMOD_Version() : "N/A");
                        break;
                    case 3:
                        tv_name.setText(R.string.local_display_version);
                        tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getDV() : "N/A");
                        break;
                    case 4:
                        tv_name.setText(R.string.local_control_version);
                        tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getMCV() : "N/A");
                        break;
                    case 5:
                        tv_name.setText(R.string.local_battery_capacity2);
                        tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getBatteryCapacity() : "N/A");
                        break;
                }
            }
        }

        /**
         * Expandable row for one battery; tapping the title shows or hides its detail block.
         */
        private class BmsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView tvBatteryName, tvBmsTypeName, tvBmsType, tvBmsSnName, tvBmsSn,
                    tvBmsSoftVersionName, tvBmsSoftVersion, tvBmsHardwareName, tvBmsHardware, tvBatteryTypeName,
                    tvBatteryType, tvBatterySnName, tvBatterySn;
            RelativeLayout rlBmsTitle;
            LinearLayout llBmsContent;
            ImageView ivJump;
            /**
             * Starts false and belongs to the holder, not to a position, so when RecyclerView
             * reuses the holder for another battery the open or closed state stays with it.
             */
            private boolean isOpen;

            BmsViewHolder(View itemView) {
                super(itemView);
                tvBatteryName = itemView.findViewById(R.id.tv_battery_name);
                rlBmsTitle = itemView.findViewById(R.id.rl_bms_title);
                tvBmsTypeName = itemView.findViewById(R.id.tv_bms_type_name);
                tvBmsType = itemView.findViewById(R.id.tv_bms_type);
                tvBmsSnName = itemView.findViewById(R.id.tv_bms_sn_name);
                tvBmsSn = itemView.findViewById(R.id.tv_bms_sn);
                tvBmsSoftVersionName = itemView.findViewById(R.id.tv_bms_soft_version_name);
                tvBmsSoftVersion = itemView.findViewById(R.id.tv_bms_soft_version);
                tvBmsHardwareName = itemView.findViewById(R.id.tv_bms_hardware_name);
                tvBmsHardware = itemView.findViewById(R.id.tv_bms_hardware);
                tvBatteryTypeName = itemView.findViewById(R.id.tv_battery_type_name);
                tvBatteryType = itemView.findViewById(R.id.tv_battery_type);
                tvBatterySnName = itemView.findViewById(R.id.tv_battery_sn_name);
                tvBatterySn = itemView.findViewById(R.id.tv_battery_sn);
                llBmsContent = itemView.findViewById(R.id.ll_bms_content);
                ivJump = itemView.findViewById(R.id.iv_jump);

                rlBmsTitle.setOnClickListener(this);
            }

            public void bind(int position) {
                // The battery index is position minus 5, so position 6 is labelled battery 1 and
                // position 9 battery 4.
                tvBatteryName.setText(String.format("%s%s", mContext.getString(R.string.local_battery), String.valueOf(position - 5)));
                tvBmsTypeName.setText(String.format("BMS%s%s", String.valueOf(position - 5), mContext.getString(R.string.local_type)));
                tvBmsSnName.setText(String.format("BMS %s SN", String.valueOf(position - 5)));
                tvBmsSoftVersionName.setText(String.format("%s%s", mContext.getString(R.string.local_bms_soft_version), String.valueOf(position - 5)));
                tvBmsHardwareName.setText(String.format("%s%s", mContext.getString(R.string.local_bms_hardware_version), String.valueOf(position - 5)));
                tvBatteryTypeName.setText(String.format("%s%s%s", mContext.getString(R.string.local_battery), String.valueOf(position - 5), mContext.getString(R.string.local_type)));
                tvBatterySnName.setText(String.format("%s%sSN", mContext.getString(R.string.local_battery_sn), String.valueOf(position - 5)));
                // Positions 6 to 9 map to BMS1 to BMS4 in the bean; each calls setBmsData with
                // that battery's six fields.
                switch (position) {
                    case 6:
                        setBmsData(deviceInfoBean.getBMS1_type(), deviceInfoBean.getBMS1_SN(), deviceInfoBean.getBMS1_software_Version(),
                                deviceInfoBean.getBMS1_hardware_Version(), deviceInfoBean.getBAT1_type(), deviceInfoBean.getBAT1_SN());
                        break;
                    case 7:
                        setBmsData(deviceInfoBean.getBMS2_type(), deviceInfoBean.getBMS2_SN(), deviceInfoBean.getBMS2_software_Version(),
                                deviceInfoBean.getBMS2_hardware_Version(), deviceInfoBean.getBAT2_type(), deviceInfoBean.getBAT2_SN());
                        break;
                    case 8:
                        setBmsData(deviceInfoBean.getBMS3_type(), deviceInfoBean.getBMS3_SN(), deviceInfoBean.getBMS3_software_Version(),
                                deviceInfoBean.getBMS3_hardware_Version(), deviceInfoBean.getBAT3_type(), deviceInfoBean.getBAT3_SN());
                        break;
                    case 9:
                        setBmsData(deviceInfoBean.getBMS4_type(), deviceInfoBean.getBMS4_SN(), deviceInfoBean.getBMS4_software_Version(),
                                deviceInfoBean.getBMS4_hardware_Version(), deviceInfoBean.getBAT4_type(), deviceInfoBean.getBAT4_SN());
                        break;
                }
            }

            /**
             * Writes each of the six detail fields, showing "N/A" for any that is null or empty so
             * a reused holder never keeps text from another battery.
             */
            private void setBmsData(String dataBMS_type, String dataBMS_SN, String dataBMS_software_version, String dataBMS_hardware_version,
                                    String dataBat_type, String dataBat_SN) {
                if (dataBMS_type != null && !TextUtils.isEmpty(dataBMS_type)) {
                    tvBmsType.setText(dataBMS_type);
                } else {
                    tvBmsType.setText("N/A");
                }
                if (dataBMS_SN != null && !TextUtils.isEmpty(dataBMS_SN)) {
                    tvBmsSn.setText(dataBMS_SN);
                    AppLog.d("bmsSn=" + dataBMS_SN);
                } else {
                    tvBmsSn.setText("N/A");
                }
                if (dataBMS_software_version != null && !TextUtils.isEmpty(dataBMS_software_version)) {
                    // Both version fields get a "V " prefix, so a stored value of 1.2 shows as "V
                    // 1.2".
                    tvBmsSoftVersion.setText(String.format("V %s", dataBMS_software_version));
                } else {
                    tvBmsSoftVersion.setText("N/A");
                }
                if (dataBMS_hardware_version != null && !TextUtils.isEmpty(dataBMS_hardware_version)) {
                    tvBmsHardware.setText(String.format("V %s", dataBMS_hardware_version));
                } else {
                    tvBmsHardware.setText("N/A");
                }
                if (dataBat_type != null && !TextUtils.isEmpty(dataBat_type)) {
                    // Battery type codes "1", "2" and "3" map to 50AH, 80AH and 100AH; any other
                    // code also shows "N/A".
                    switch (dataBat_type) {
                        case "1": {
                            tvBatteryType.setText("50AH");
                            break;
                        }
                        case "2": {
                            tvBatteryType.setText("80AH");
                            break;
                        }
                        case "3": {
                            tvBatteryType.setText("100AH");
                            break;
                        }
                        default:
                            tvBatteryType.setText("N/A");
                            break;
                    }
                } else {
                    tvBatteryType.setText("N/A");
                }
                if (dataBat_SN != null && !TextUtils.isEmpty(dataBat_SN)) {
                    tvBatterySn.setText(dataBat_SN);
                    AppLog.d("BatterySn=" + dataBat_SN);
                } else {
                    tvBatterySn.setText("N/A");
                }
            }

            @Override
            public void onClick(View v) {
                // Each tap flips isOpen and sets both the arrow icon and the detail block's
                // visibility to match, so the first tap opens the row.
                if (isOpen) {
                    isOpen = false;
                    ivJump.setImageResource(R.drawable.ic_battry_info_down);
                    llBmsContent.setVisibility(View.GONE);
                } else {
                    isOpen = true;
                    ivJump.setImageResource(R.drawable.ic_battry_info_up);
                    llBmsContent.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
