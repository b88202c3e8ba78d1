/*
 * Shows an AC device's basic details and battery-management (BMS) details in a list, filled by a
 * chain of reads sent through SendManager. readDeviceData sends the first read. Each reply reaches
 * receive, which stores its data in the shared deviceInfoBean, refreshes the list and sends the
 * next read, so the requests run strictly one after another. The chain reads three blocks of basic
 * info, then battery capacity, then battery count, then one BMS block per battery up to four,
 * stopping early according to the count. The inner adapter shows six fixed rows built from the
 * bean and from BleDataManager's module info, then one expandable row per BMS block once the chain
 * ends.
 */
package com.norverio.connection.ble.fragment.ac;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.BleAcDeviceInfoBean;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleStoreDeviceInfoLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

@ReceiveBinding
public class BleAcDeviceInfoFragment extends BaseFragment<FragmentBleStoreDeviceInfoLibBinding> implements IReceiveCallback {

    /**
     * Owns the list rows; its row count grows from 6 to a value between 7 and 10 when the BMS
     * reads end.
     */
    private BasicInfoAdapter basicInfoAdapter;
    /**
     * Battery count parsed from the UDP_AC_BAT_NUM reply; it decides how many AC_BMS_INFO reads
     * run and keeps its last value until the next count reply.
     */
    private int batNum;

    /**
     * Arms the one-time automatic read; initView sets it and getRealData clears it, so only the
     * first visible hint after the view is built starts a read.
     */
    private boolean isFirstVisible;
    private boolean isVisibleToUser;

    /**
     * A single bean filled in place by every reply and read by both view holder types; a refresh
     * overwrites its fields rather than replacing the bean.
     */
    private BleAcDeviceInfoBean deviceInfoBean;


    @Override
    public void initView(Bundle savedInstanceState) {
        try {

            // Created here, before any read is sent, because receive writes into it without a null
            // check.
            deviceInfoBean = new BleAcDeviceInfoBean();

            mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            basicInfoAdapter = new BasicInfoAdapter(mViewBinding.rvContent);
            mViewBinding.rvContent.setAdapter(basicInfoAdapter);

            // Set last, so a failure earlier in this block, which the catch below swallows, leaves
            // the automatic read unarmed.
            isFirstVisible = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is stored before getRealData so that its check sees the new value; the read starts
     * before the superclass call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getRealData() {
        // Both conditions are needed: a hidden fragment does not read, and once isFirstVisible is
        // cleared later visible hints do nothing, so swipe refresh is then the only way to read
        // again.
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            AppLog.d("基本信息执行了...");
            readDeviceData();
        }
    }

    /**
     * Entry point of the read chain, used by the first visible hint and by swipe refresh; the
     * progress shown here is hidden only in receive, on an error, a timeout, an exception or the
     * final BMS step.
     */
    private void readDeviceData() {
        showProgress();
        //读取设备基本信息
        SendManager.getInstance().read(this, "AC_DEVICEINF01_BASE", "01038F00000D");
    }

    /**
     * Drives the chain: the funKey of each reply names the request it answers, its data goes into
     * the bean, and the next read is sent from here rather than all reads being sent at once.
     */
    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // An error reply ends the chain without a toast, unlike a timeout; in both cases no
            // later read is sent, so the list keeps whatever the earlier steps filled.
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }

            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            switch (bean.getFunKey()) {
                case "AC_DEVICEINF01_BASE":
                    //读取第二段基本信息
                    deviceInfoBean.setACBasicInfo(bean.getData(), true);
                    // The list is refreshed after each basic block so rows fill in while the chain
                    // is still running; the same setter takes the first two blocks, told apart
                    // only by its boolean.
                    basicInfoAdapter.notifyDataSetChanged();
                    SendManager.getInstance().read(this, "AC_DEVICEINF02_BASE", "01038F0D0010");
                    break;
                case "AC_DEVICEINF02_BASE":
                    deviceInfoBean.setACBasicInfo(bean.getData(), false);
                    basicInfoAdapter.notifyDataSetChanged();
                    //读取第三段基本信息
                    SendManager.getInstance().read(this, "AC_DEVICEINF03_BASE", "01038F280016");
                    break;
                case "AC_DEVICEINF03_BASE":
                    deviceInfoBean.setACBasicInfo3(bean.getData());
                    basicInfoAdapter.notifyDataSetChanged();
                    //读取电池容量
                    SendManager.getInstance().read(this, "UDP_AC_BATTETRY_CAPACITY", "0103A0010001");
                    break;
                case "UDP_AC_BATTETRY_CAPACITY":
                    deviceInfoBean.setBatteryCapacity(bean.getData());
                    basicInfoAdapter.notifyDataSetChanged();
                    //读取电池数量
                    SendManager.getInstance().read(this, "UDP_AC_BAT_NUM", "0103A0000001");
                    break;
                case "UDP_AC_BAT_NUM":
                    deviceInfoBean.setBatNum(bean.getData());
                    // parseInt throws on an empty or non-numeric count; the catch below then hides
                    // the progress and the BMS reads never start.
                    batNum = Integer.parseInt(deviceInfoBean.getBatNum());
                    AppLog.e("batNum:" + batNum);
                    //读取 BMS信息1
                    SendManager.getInstance().read(this, "AC_BMS_INFO1", "01038E000014");
                    break;
                case "AC_BMS_INFO1":
                    deviceInfoBean.setBMSInfo1(bean.getData());
                    // Ends the chain after the first BMS block when the count is 0 or 1, showing
                    // the six basic rows plus one BMS row (len 7). Example: batNum 3 passes this
                    // check and the one at INFO2, then stops at INFO3 with len 9, so positions 6
                    // to 8 show batteries 1 to 3.
                    if (batNum <= 1) {
                        hideProgress();
                        // The BMS steps refresh the list only through setDataChange, which also
                        // sets the row count, so BMS rows appear only when the chain ends.
                        basicInfoAdapter.setDataChange(7);
                        return;
                    }
                    //读取 BMS信息2
                    SendManager.getInstance().read(this, "AC_BMS_INFO2", "01038E140014");
                    break;
                case "AC_BMS_INFO2":
                    deviceInfoBean.setBMSInfo2(bean.getData());
                    if (batNum <= 2) {
                        hideProgress();
                        basicInfoAdapter.setDataChange(8);
                        return;
                    }
                    //读取 BMS信息3
                    SendManager.getInstance().read(this, "AC_BMS_INFO3", "01038E280014");
                    break;
                case "AC_BMS_INFO3":
                    deviceInfoBean.setBMSInfo3(bean.getData());
                    if (batNum <= 3) {
                        hideProgress();
                        basicInfoAdapter.setDataChange(9);
                        return;
                    }
                    //读取 BMS信息4
                    SendManager.getInstance().read(this, "AC_BMS_INFO4", "01038E3C0014");
                    break;
                case "AC_BMS_INFO4":
                    deviceInfoBean.setBMSInfo4(bean.getData());
                    // Reached only when the count is 4 or more; a larger count still shows four
                    // BMS rows, since no further read follows.
                    hideProgress();
                    basicInfoAdapter.setDataChange(10);
                    break;
            }
        } catch (Exception e) {
            // Any exception, including a failed count parse, stops the chain here with the
            // progress hidden.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // The swipe spinner is cleared at once because readDeviceData shows its own progress; the
        // refresh reruns the whole chain from the first block, and the row count keeps its old
        // value until a BMS step sets it again.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readDeviceData();
        });
    }

    /**
     * Rows 0 to 5 are fixed basic fields and rows 6 to 9 are BMS entries for batteries 1 to 4; len
     * limits how many of these rows are shown.
     */
    private class BasicInfoAdapter extends ListBaseAdapter{

        /**
         * Starts at 6 so only the basic rows show before any BMS reply arrives.
         */
        private int len = 6;
        private final static int TypeBasic = 1;
        private final static int TypeBms = 2;

        public BasicInfoAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if(viewType == TypeBasic){
                // Inflated without a parent, so the inflater does not apply the layout parameters
                // of the XML root.
                @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
                return new BasicViewHolder(view);
            }else{
                @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.view_ble_ac_bms_info_lib, null);
                return new BmsViewHolder(view);
            }
        }

        @Override
        public int getItemCount() {
            return len;
        }

        /**
         * Sets the number of visible rows and redraws all of them; receive passes 7 to 10, which
         * is six basic rows plus one for each BMS block read.
         */
        void setDataChange(int len){
            this.len = len;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0 to 5 use the basic layout; 6 and above use the BMS layout.
            if(position > 5){
                return TypeBms;
            }else{
                return TypeBasic;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder's class, fixed by the view type chosen in getItemViewType, decides which
            // bind runs.
            if(holder instanceof BasicViewHolder) {
                ((BasicViewHolder) holder).bind(position);
            }else if(holder instanceof BmsViewHolder){
                ((BmsViewHolder) holder).bind(position);
            }
        }

        private class BasicViewHolder extends RecyclerView.ViewHolder {

            private final TextView tv_name;
            private final TextView tv_content;

            BasicViewHolder(View view) {
                super(view);
                tv_name = view.findViewById(R.id.tv_name);
                tv_content = view.findViewById(R.id.tv_content);
            }

            public void bind(int position) {
                switch (position) {
                    case 0:
                        // Row 0 falls back to the connect type from BleDataManager when the model
                        // is empty.
                        String equipmentModel = BleDataManager.getInstance().getBleDeviceInfo().getDeviceModel();
                        if (TextUtils.isEmpty(equipmentModel)) {
                            equipmentModel = BleDataManager.getInstance().getBleDeviceInfo().getConnectType();
                        }
                        tv_name.setText(R.string.local_equipment_model);
                        tv_content.setText(equipmentModel);
                        break;

                    case 1:
                        // Rows 1 and 2 first use BleDataManager's module info and show the bean's
                        // value only when that info is missing or empty; N/A appears only if the
                        // bean is null, which it is not once initView has run.
                        String ModSerial = BleDataManager.getInstance().getModuleInformation() == null ? "" : BleDataManager.getInstance().getModuleInformation().getSerialnumber();
                        ModSerial = TextUtils.isEmpty(ModSerial) ? (deviceInfoBean != null ? deviceInfoBean.getSN_MOD() : "N/A") : ModSerial;
                        tv_name.setText(R.string.local_module_of_sn_code);
                        tv_content.setText(ModSerial);
                        break;

                    case 2:
                        //通讯软件版本处理
                        String ModVersion = BleDataManager.getInstance().getModuleInformation() == null ? "" : BleDataManager.getInstance().getModuleInformation().getFirmwareversion();
                        ModVersion = TextUtils.isEmpty(ModVersion) ? (deviceInfoBean != null ? deviceInfoBean.getMOD_Version() : "N/A") : ModVersion;
                        tv_name.setText(R.string.local_module_software_version);
                        tv_content.setText(ModVersion);
                        break;

                    // Rows 3 to 5 come from the bean alone.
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

        private class BmsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView tvBatteryName;
            RelativeLayout rlBmsTitle;
            ImageView ivJump;
            LinearLayout llBmsContent;
            TextView tvBmsTypeName;
            TextView tvBmsType;
            TextView tvBmsSnName;
            TextView tvBmsSn;
            TextView tvBatteryTypeName;
            TextView tvBatteryType;
            TextView tvBatterySnName;
            TextView tvBatterySn;
            TextView tvBmsSoftVersionName;
            TextView tvBmsSoftVersion;
            TextView tvBmsHardwareName;
            TextView tvBmsHardware;
            /**
             * Expansion state of this holder; it starts false.
             */
            private boolean isOpen;

            BmsViewHolder(View view) {
                super(view);
                tvBatteryName = view.findViewById(R.id.tv_battery_name);
                rlBmsTitle = view.findViewById(R.id.rl_bms_title);
                tvBmsTypeName = view.findViewById(R.id.tv_bms_type_name);
                tvBmsType = view.findViewById(R.id.tv_bms_type);
                tvBmsSnName = view.findViewById(R.id.tv_bms_sn_name);
                tvBmsSn = view.findViewById(R.id.tv_bms_sn);
                tvBmsSoftVersionName = view.findViewById(R.id.tv_bms_soft_version_name);
                tvBmsSoftVersion = view.findViewById(R.id.tv_bms_soft_version);
                tvBmsHardwareName = view.findViewById(R.id.tv_bms_hardware_name);
                tvBmsHardware = view.findViewById(R.id.tv_bms_hardware);
                tvBatteryTypeName = view.findViewById(R.id.tv_battery_type_name);
                tvBatteryType = view.findViewById(R.id.tv_battery_type);
                tvBatterySnName = view.findViewById(R.id.tv_battery_sn_name);
                tvBatterySn = view.findViewById(R.id.tv_battery_sn);

                llBmsContent = view.findViewById(R.id.ll_bms_content);
                ivJump = view.findViewById(R.id.iv_jump);

                // Only the title row reacts to taps; onClick shows or hides the content section.
                rlBmsTitle.setOnClickListener(this);
            }
            public void bind(int position) {
                // Labels number the battery as position minus 5, so row 6 is battery 1 and row 9
                // is battery 4.
                tvBatteryName.setText(String.format("%s%s", BasicInfoAdapter.this.mContext.getString(R.string.local_battery), String.valueOf(position - 5)));
                //设置Title名称
                tvBmsTypeName.setText(String.format("BMS%s%s", String.valueOf(position - 5), BasicInfoAdapter.this.mContext.getString(R.string.local_type)));
                tvBmsSnName.setText(String.format("BMS %s SN", String.valueOf(position - 5)));
                tvBmsSoftVersionName.setText(String.format("%s%s", BasicInfoAdapter.this.mContext.getString(R.string.local_bms_soft_version), String.valueOf(position - 5)));
                tvBmsHardwareName.setText(String.format("%s%s", BasicInfoAdapter.this.mContext.getString(R.string.local_bms_hardware_version), String.valueOf(position - 5)));
                tvBatteryTypeName.setText(String.format("%s%s%s", BasicInfoAdapter.this.mContext.getString(R.string.local_battery), String.valueOf(position - 5), BasicInfoAdapter.this.mContext.getString(R.string.local_type)));
                tvBatterySnName.setText(String.format("%s%sSN", BasicInfoAdapter.this.mContext.getString(R.string.local_battery_sn), String.valueOf(position - 5)));

                // Each row takes its own group of six values from the bean; unlike the basic rows,
                // these calls do not check deviceInfoBean for null.
                switch (position){
                    case 6:
                        setBmsData(deviceInfoBean.getBMS1_type(),
                                deviceInfoBean.getBMS1_SN(),
                                deviceInfoBean.getBMS1_software_Version(),
                                deviceInfoBean.getBMS1_hardware_Version(),
                                deviceInfoBean.getBAT1_type(),
                                deviceInfoBean.getBAT1_SN());
                        break;
                    case 7:
                        setBmsData(deviceInfoBean.getBMS2_type(),
                                deviceInfoBean.getBMS2_SN(),
                                deviceInfoBean.getBMS2_software_Version(),
                                deviceInfoBean.getBMS2_hardware_Version(),
                                deviceInfoBean.getBAT2_type(),
                                deviceInfoBean.getBAT2_SN());
                        break;

                    case 8:
                        setBmsData(deviceInfoBean.getBMS3_type(),
                                deviceInfoBean.getBMS3_SN(),
                                deviceInfoBean.getBMS3_software_Version(),
                                deviceInfoBean.getBMS3_hardware_Version(),
                                deviceInfoBean.getBAT3_type(),
                                deviceInfoBean.getBAT3_SN());
                        break;

                    case 9:
                        setBmsData(deviceInfoBean.getBMS4_type(),
                                deviceInfoBean.getBMS4_SN(),
                                deviceInfoBean.getBMS4_software_Version(),
                                deviceInfoBean.getBMS4_hardware_Version(),
                                deviceInfoBean.getBAT4_type(),
                                deviceInfoBean.getBAT4_SN());
                        break;
                }
            }

            /**
             * Every field shows N/A when its value is null or empty; both version fields get a "V
             * " prefix, so "1.2" shows as "V 1.2".
             */
            private void setBmsData(String bmsType, String bmsSn, String bmsSoftVersion, String bmsHardware, String batType, String batSn) {

                //设置 BMS type
                if (bmsType != null && !TextUtils.isEmpty(bmsType)) {
                    tvBmsType.setText(bmsType);
                } else {
                    tvBmsType.setText("N/A");
                }

                //设置 BMS sn
                if (bmsSn != null && !TextUtils.isEmpty(bmsSn)) {
                    tvBmsSn.setText(bmsSn);
                    AppLog.d("bmsSn=" + bmsSn);
                }else {
                    tvBmsSn.setText("N/A");
                }

                //设置 BMS 软件版本
                if (bmsSoftVersion != null && !TextUtils.isEmpty(bmsSoftVersion)) {
                    tvBmsSoftVersion.setText(String.format("V %s", bmsSoftVersion));
                } else {
                    tvBmsSoftVersion.setText("N/A");
                }

                //设置 BMS 硬件版本
                if (bmsHardware != null && !TextUtils.isEmpty(bmsHardware)) {
                    tvBmsHardware.setText(String.format("V %s", bmsHardware));
                } else {
                    tvBmsHardware.setText("N/A");
                }

                //设置电池类型
                if (batType != null && !TextUtils.isEmpty(batType)) {
                    // The battery type code is mapped to a capacity label, and any unlisted code
                    // shows N/A.
                    switch (batType) {
                        case "1":
                            tvBatteryType.setText("50AH");
                            break;
                        case "2":
                            tvBatteryType.setText("80AH");
                            tvBatteryType.setText("100AH");
                            break;
                        case "3":
                            tvBatteryType.setText("100AH");
                            break;
                        default:
                            tvBatteryType.setText("N/A");
                            break;
                    }
                } else {
                    tvBatteryType.setText("N/A");
                }

                //设置电池Sn
                if (batSn != null && !TextUtils.isEmpty(batSn)) {
                    tvBatterySn.setText(batSn);
                    AppLog.d("BatterySn=" + batSn);
                } else {
                    tvBatterySn.setText("N/A");
                }
            }

            /**
             * Toggles the content section and the arrow icon on each title tap; isOpen belongs to
             * the holder rather than to a battery row, so the state and the visibility go with the
             * holder when RecyclerView rebinds it to another position.
             */
            @Override
            public void onClick(View v) {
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
