/*
 * Shows a storage device's basic information and per-BMS details over a Wi-Fi link. It sends a
 * fixed chain of instruction strings through WifiDataController and receives each reply as a
 * WifiNotifyDataEvent on EventBus. Each reply carries the data type string sent with its request.
 * onWifiNotifyDataEvent parses the reply into the one shared BleStoreDeviceInfoBean and only then
 * sends the next request, so the requests run one after another. A RecyclerView adapter binds from
 * that same bean: six fixed rows first, then one expandable row per BMS once the BMS count is
 * known, with the progress indicator shown while the chain runs.
 */
package com.norverio.connection.wifi.fragment.store;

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
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleStoreDeviceInfoLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.wifi.WiFiManager;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registration with EventBus in initView comes before the first send, since replies reach this
 * fragment only through its subscriber method.
 */
public class WifiStoreInfoFragment extends BaseFragment<FragmentBleStoreDeviceInfoLibBinding> {

    /**
     * Last value passed to setUserVisibleHint; getRealData only starts a read while this is true.
     */
    private boolean isVisibleToUser;
    private BasicInfoAdapter basicInfoAdapter;
    /**
     * Set to true in initView and cleared by the first visible hint after it, so that hint
     * triggers exactly one extra read. A hint arriving before initView sees false and does
     * nothing.
     */
    private boolean isFirstVisible;
    /**
     * Single bean that every reply in the chain writes into and every row binds from. It is
     * created lazily by getDeviceInfoBean and never reset, so on a refresh the previous run's
     * values stay on screen until new replies overwrite them.
     */
    private BleStoreDeviceInfoBean deviceInfoBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Any failure during setup is only printed, which can leave the list without an adapter or
        // the chain unstarted.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            basicInfoAdapter = new BasicInfoAdapter(mViewBinding.rvContent);
            mViewBinding.rvContent.setAdapter(basicInfoAdapter);
            // Set before readDeviceData so the next visible hint runs getRealData's read once
            // more.
            isFirstVisible=true;
            readDeviceData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily creates the bean, so reply handlers and view holders get a non-null object even
     * before the first reply has arrived.
     */
    private BleStoreDeviceInfoBean getDeviceInfoBean(){
        if(deviceInfoBean ==null){
            deviceInfoBean = new BleStoreDeviceInfoBean();
        }
        return deviceInfoBean;
    }

    /**
     * Visibility hint from the framework; it drives the lazy first load through getRealData and
     * may run before initView, when isFirstVisible is still false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
    }

    /**
     * Starts a read only when visible and not yet read since initView; clearing the flag first
     * keeps later hints from resending.
     */
    private void getRealData() {
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                AppLog.d("基本信息执行了...");
                readDeviceData();
            }
        }
    }

    /**
     * Starts the chain at its first step; the showProgress here is matched by hideProgress in the
     * last step, on timeout or on an exception in onWifiNotifyDataEvent.
     */
    private void readDeviceData() {
        showProgress();
        // The data type string comes back on the reply event and selects the case that handles it;
        // the instruction string is sent as-is.
        WifiDataController.getInstance().sendWifiInstructions("STORE_DEVICEINF01_BASE", "01038F00000D");
    }

    // Each response triggers the next read in the chain until the BMS info is loaded
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        // Data types not listed fall through the switch with no effect. Because each next request
        // is only sent from inside a step, an exception in any step hides progress and ends the
        // chain.
        try {
            switch (event.getDataType()) {
                case "STORE_DEVICEINF01_BASE":
                    // The boolean tells setBasicInfo2 which of the two basic-info replies it is
                    // parsing; this first one passes true and the next passes false.
                    getDeviceInfoBean().setBasicInfo2(event.getData(), true);
                    basicInfoAdapter.notifyDataSetChanged();
                    WifiDataController.getInstance().sendWifiInstructions("STORE_DEVICEINF02_BASE", "01038F0D0010");
                    break;
                case "STORE_DEVICEINF02_BASE":
                    getDeviceInfoBean().setBasicInfo2(event.getData(), false);
                    basicInfoAdapter.notifyDataSetChanged();
                    WifiDataController.getInstance().sendWifiInstructions("STORE_DEVICEINF03", "01038F280016");
                    break;
                case "STORE_DEVICEINF03":
                    getDeviceInfoBean().setBasicInfo3(event.getData());
                    basicInfoAdapter.notifyDataSetChanged();
                    // The capacity request depends on the device model, so the chain branches here
                    // instead of sending one fixed request.
                    getBatteryCapcity();
                    break;
                case "STORE_GET_BATTERY_TYPE_KEY_BASIC":
                    // Takes the four characters at indexes 6 to 9 of the reply and converts them
                    // with LocalUtils.unit16TO10_int; the resulting string picks which capacity
                    // request follows. A reply shorter than 10 characters throws here and is
                    // handled by the catch below.
                    String acidData = LocalUtils.unit16TO10_int(event.getData().substring(6, 10));
                    boolean isAcidBattery = ConstantsData.isAcidBattery(acidData);
                    if (isAcidBattery) {
                        // Both branches use the same data type, so one case parses the capacity
                        // reply whatever the battery kind.
                        WifiDataController.getInstance().sendWifiInstructions("STORE_BATTETRY_CAPACITY", "010336590001");
                    } else {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_BATTETRY_CAPACITY", "0103A0010001");
                    }
                    break;
                case "STORE_BATTETRY_CAPACITY":
                    // H2 models reach this step through the battery-type check above; other models
                    // come straight from getBatteryCapcity.
                    getDeviceInfoBean().setBatteryCapacity(event.getData());
                    basicInfoAdapter.notifyDataSetChanged();
                    // The BMS request differs by model, and so does the case that parses its
                    // reply.
                    if (DeviceTypeUtil.isStoreH2()) {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_H2_BMS_INFO1", "01038E000064");
                    } else {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_BMS_INFO1", "01038E000050");
                    }
                    break;
                case "STORE_STORE_BMS_INFO1":
                    getDeviceInfoBean().setBMSH1Info1(event.getData());
                    // Row count becomes six fixed rows plus one per BMS; for example a BMS_NUM of
                    // 4 gives 10 rows, with BMS rows at positions 6 to 9.
                    basicInfoAdapter.setDataChange(getDeviceInfoBean().getBMS_NUM() + 6);
                    // Only a count of exactly 4 needs the second BMS block; any other count ends
                    // the chain here.
                    if (getDeviceInfoBean().getBMS_NUM() == 4) {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_BMS_INFO2", "01038D000050");
                    } else {
                        hideProgress();
                    }
                    break;
                case "STORE_STORE_BMS_INFO2":
                    // Last step of the chain on the four-BMS path.
                    hideProgress();
                    getDeviceInfoBean().setBMSH1Info2(event.getData());
                    basicInfoAdapter.setDataChange(getDeviceInfoBean().getBMS_NUM() + 6);
                    break;
                case "STORE_H2_BMS_INFO1":
                    // Last step of the chain for H2 models, which use a single BMS request.
                    hideProgress();
                    getDeviceInfoBean().setBMSH2Info1(event.getData());
                    basicInfoAdapter.setDataChange(getDeviceInfoBean().getBMS_NUM() + 6);
                    break;
            }
            // Checked after the switch, so a timeout at any step ends the progress indicator;
            // nothing is retried.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Chooses the capacity path. H2 models first ask for the battery type, other models ask for
     * the capacity directly, and both paths end in the STORE_BATTETRY_CAPACITY case.
     */
    private void getBatteryCapcity() {
        if (DeviceTypeUtil.isStoreH2()) {
            WifiDataController.getInstance().sendWifiInstructions("STORE_GET_BATTERY_TYPE_KEY_BASIC", "0103363B0001");
        } else {
            WifiDataController.getInstance().sendWifiInstructions("STORE_BATTETRY_CAPACITY", "0103324B0001");
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Pull-to-refresh restarts the whole chain from its first step, the same request
        // readDeviceData sends.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once and the showProgress indicator stands in for it
            // until the chain ends.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            showProgress();
            WifiDataController.getInstance().sendWifiInstructions("STORE_DEVICEINF01_BASE", "01038F00000D");
        });
    }

    /**
     * Adapter over the shared bean. Positions 0 to 5 are basic rows, positions from 6 up are BMS
     * rows numbered from 1, and len sets how many rows exist.
     */
    private class BasicInfoAdapter extends ListBaseAdapter {
        private static final int TypeBasic = 1;
        private static final int TypeBms = 2;
        private int len;

        public BasicInfoAdapter(RecyclerView recyclerView) {
            super(recyclerView);
            // Must match the 6 fixed rows handled by getItemViewType and BasicViewHolder.
            len = 6;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only two view types exist, so any type other than TypeBasic gets a BMS row.
            if (viewType == TypeBasic) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
                return new BasicViewHolder(view);
            }
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_ble_ac_bms_info_lib, null);
            return new BmsViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return len;
        }

        /**
         * Called with BMS_NUM + 6 after each BMS reply. It replaces the count rather than adding
         * to it, so repeated replies do not grow the list.
         */
        void setDataChange(int len) {
            this.len = len;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatch follows the holder class, which matches the split made by getItemViewType.
            if (holder instanceof BasicViewHolder) {
                ((BasicViewHolder) holder).bind(position);
                return;
            } else if (holder instanceof BmsViewHolder) {
                ((BmsViewHolder) holder).bind(position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The TypeBasic range ends at 5 to match the initial len of 6. Changing the number of
            // fixed rows means changing both.
            return position <= 5 ? TypeBasic : TypeBms;
        }

        private class BasicViewHolder extends RecyclerView.ViewHolder {

            private final TextView tv_name;
            private final TextView tv_content;


            BasicViewHolder(View view) {
                super(view);
                tv_name = view.findViewById(R.id.tv_name);
                tv_content = view.findViewById(R.id.tv_content);
            }

            /**
             * Each fixed position shows one label and one bean value, with "N/A" when the value is
             * empty. Errors while binding are logged and leave the row as it was.
             */
            public void bind(int position) {
                try {
                    switch (position) {
                        case 0:
                            tv_name.setText(R.string.local_equipment_model);
                            // The model name comes from WiFiManager rather than the bean, so it
                            // can show before any reply.
                            tv_content.setText(WiFiManager.getConnectedDeveceTypeName());
                            break;
                        case 1:
                            tv_name.setText(R.string.local_module_of_sn_code);
                            tv_content.setText(getDeviceInfoBean() != null && !TextUtils.isEmpty(getDeviceInfoBean().getSN_MOD()) ? getDeviceInfoBean().getSN_MOD() : "N/A");
                            break;
                        case 2:
                            tv_name.setText(R.string.local_module_software_version);
                            tv_content.setText(getDeviceInfoBean() != null && !TextUtils.isEmpty(getDeviceInfoBean().getMOD_Version()) ? getDeviceInfoBean().getMOD_Version() : "N/A");
                            break;
                        case 3:
                            tv_name.setText(R.string.local_display_version);
                            tv_content.setText(getDeviceInfoBean() != null && !TextUtils.isEmpty(getDeviceInfoBean().getDV()) ? getDeviceInfoBean().getDV() : "N/A");
                            break;
                        case 4:
                            tv_name.setText(R.string.local_control_version);
                            tv_content.setText(getDeviceInfoBean() != null && !TextUtils.isEmpty(getDeviceInfoBean().getMCV()) ? getDeviceInfoBean().getMCV() : "N/A");
                            break;
                        case 5:
                            tv_name.setText(R.string.local_battery_capacity2);
                            tv_content.setText(getDeviceInfoBean() != null && !TextUtils.isEmpty(getDeviceInfoBean().getBatteryCapacity()) ? getDeviceInfoBean().getBatteryCapacity() : "N/A");
                            break;
                    }
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            }
        }

        /**
         * Expandable row for one BMS and its battery; a tap on the title row toggles the detail
         * block.
         */
        private class BmsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView tvBatteryName;
            RelativeLayout rlBmsTitle;
            TextView tvBmsTypeName;
            TextView tvBmsType;
            TextView tvBmsSnName;
            TextView tvBmsSn;
            TextView tvBmsSoftVersionName;
            TextView tvBmsSoftVersion;
            TextView tvBmsHardwareName;
            TextView tvBmsHardware;
            TextView tvBatteryTypeName;
            TextView tvBatteryType;
            TextView tvBatterySnName;
            TextView tvBatterySn;
            LinearLayout llBmsContent;
            ImageView ivJump;
            /**
             * Open state belongs to the holder, not to the position. bind does not reset it, so a
             * recycled holder keeps whatever state it had.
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
                // Labels use position - 5 as the BMS number, so position 6 shows as 1 and position
                // 9 as 4.
                tvBatteryName.setText(String.format("%s%s",mContext.getString(R.string.local_battery),String.valueOf(position-5)));
                tvBmsTypeName.setText(String.format("BMS%s%s",String.valueOf(position-5),mContext.getString(R.string.local_type)));
                tvBmsSnName.setText(String.format("BMS %s SN",String.valueOf(position-5)));
                tvBmsSoftVersionName.setText(String.format("%s%s",mContext.getString(R.string.local_bms_soft_version),String.valueOf(position-5)));
                tvBmsHardwareName.setText(String.format("%s%s",mContext.getString(R.string.local_bms_hardware_version),String.valueOf(position-5)));
                tvBatteryTypeName.setText(String.format("%s%s%s",mContext.getString(R.string.local_battery),String.valueOf(position-5),mContext.getString(R.string.local_type)));
                tvBatterySnName.setText(String.format("%s%sSN",mContext.getString(R.string.local_battery_sn),String.valueOf(position-5)));
                // Positions 6 to 13 map to BMS1 to BMS8 in the bean. A higher position only sets
                // labels, and its value fields keep what the holder last showed.
                switch (position) {
                    case 6:
                        setBmsData(getDeviceInfoBean().getBMS1_type(), getDeviceInfoBean().getBMS1_SN(), getDeviceInfoBean().getBMS1_software_Version(),
                                getDeviceInfoBean().getBMS1_hardware_Version(), getDeviceInfoBean().getBAT1_type(), getDeviceInfoBean().getBAT1_SN());
                        break;
                    case 7:
                        setBmsData(getDeviceInfoBean().getBMS2_type(), getDeviceInfoBean().getBMS2_SN(), getDeviceInfoBean().getBMS2_software_Version(),
                                getDeviceInfoBean().getBMS2_hardware_Version(), getDeviceInfoBean().getBAT2_type(), getDeviceInfoBean().getBAT2_SN());
                        break;
                    case 8:
                        setBmsData(getDeviceInfoBean().getBMS3_type(), getDeviceInfoBean().getBMS3_SN(), getDeviceInfoBean().getBMS3_software_Version(),
                                getDeviceInfoBean().getBMS3_hardware_Version(), getDeviceInfoBean().getBAT3_type(), getDeviceInfoBean().getBAT3_SN());
                        break;
                    case 9:
                        setBmsData(getDeviceInfoBean().getBMS4_type(), getDeviceInfoBean().getBMS4_SN(), getDeviceInfoBean().getBMS4_software_Version(),
                                getDeviceInfoBean().getBMS4_hardware_Version(), getDeviceInfoBean().getBAT4_type(), getDeviceInfoBean().getBAT4_SN());
                        break;
                    case 10:
                        setBmsData(getDeviceInfoBean().getBMS5_type(), getDeviceInfoBean().getBMS5_SN(), getDeviceInfoBean().getBMS5_software_Version(),
                                getDeviceInfoBean().getBMS5_hardware_Version(), getDeviceInfoBean().getBAT5_type(), getDeviceInfoBean().getBAT5_SN());
                        break;
                    case 11:
                        setBmsData(getDeviceInfoBean().getBMS6_type(), getDeviceInfoBean().getBMS6_SN(), getDeviceInfoBean().getBMS6_software_Version(),
                                getDeviceInfoBean().getBMS6_hardware_Version(), getDeviceInfoBean().getBAT6_type(), getDeviceInfoBean().getBAT6_SN());
                        break;
                    case 12:
                        setBmsData(getDeviceInfoBean().getBMS7_type(), getDeviceInfoBean().getBMS7_SN(), getDeviceInfoBean().getBMS7_software_Version(),
                                getDeviceInfoBean().getBMS7_hardware_Version(), getDeviceInfoBean().getBAT7_type(), getDeviceInfoBean().getBAT7_SN());
                        break;
                    case 13:
                        setBmsData(getDeviceInfoBean().getBMS8_type(), getDeviceInfoBean().getBMS8_SN(), getDeviceInfoBean().getBMS8_software_Version(),
                                getDeviceInfoBean().getBMS8_hardware_Version(), getDeviceInfoBean().getBAT8_type(), getDeviceInfoBean().getBAT8_SN());
                        break;
                }
            }

            /**
             * Each null or empty value shows "N/A". Versions get a "V " prefix, so a software
             * version of "1.2" shows as "V 1.2".
             */
            private void setBmsData(String bms_type, String s_bms_sn, String bms_software_version, String bms_hardware_version, String battery_type, String bat_sn) {
                if (bms_type != null && !TextUtils.isEmpty(bms_type)) tvBmsType.setText(bms_type);
                else tvBmsType.setText("N/A");
                if (s_bms_sn != null && !TextUtils.isEmpty(s_bms_sn)) tvBmsSn.setText(s_bms_sn);
                else tvBmsSn.setText("N/A");
                if (bms_software_version != null && !TextUtils.isEmpty(bms_software_version))
                    tvBmsSoftVersion.setText(String.format("V %s", bms_software_version));
                else tvBmsSoftVersion.setText("N/A");
                if (bms_hardware_version != null && !TextUtils.isEmpty(bms_hardware_version))
                    tvBmsHardware.setText(String.format("V %s", bms_hardware_version));
                else tvBmsHardware.setText("N/A");
                if (battery_type != null && !TextUtils.isEmpty(battery_type)) {
                    // The battery type is a code: "1", "2" and "3" map to 50AH, 80AH and 100AH,
                    // and any other code shows "N/A".
                    switch (battery_type) {
                        case "1":
                            tvBatteryType.setText("50AH");
                            break;
                        case "2":
                            tvBatteryType.setText("80AH");
                            break;
                        case "3":
                            tvBatteryType.setText("100AH");
                            break;
                        default:
                            tvBatteryType.setText("N/A");
                            break;
                    }
                } else tvBatteryType.setText("N/A");
                if (bat_sn != null && !TextUtils.isEmpty(bat_sn)) tvBatterySn.setText(bat_sn);
                else tvBatterySn.setText("N/A");
            }

            @Override
            public void onClick(View v) {
                // Collapsing hides the detail block and shows the down arrow; expanding shows the
                // block and the up arrow.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering further replies to this fragment after it
        // is destroyed; the matching register call is in initView.
        EventBus.getDefault().unregister(this);
    }
}
