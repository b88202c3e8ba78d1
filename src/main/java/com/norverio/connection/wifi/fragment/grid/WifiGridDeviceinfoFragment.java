/*
 * Lists the connected device's basic information: model, module SN, software versions and, in LoRa
 * mode, an electric meter SN. The bean comes from WifiDataController at start. Pull-to-refresh
 * chains two requests: the first reply fills part of the bean and sends the second, and the second
 * reply fills the rest and refreshes the list. When the module SN indicates LoRa mode, a further
 * request fetches the meter SN, which is cut from the reply and shown as a seventh row.
 */
package com.norverio.connection.wifi.fragment.grid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentWifiDeviceInfoLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.bean.WifiDeviceInfoBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridDeviceinfoFragment extends BaseFragment<FragmentWifiDeviceInfoLibBinding> {
    /**
     * The same object is handed to the adapter. setBasicInfo mutates it, and setData then makes
     * the adapter re-read it.
     */
    private WifiDeviceInfoBean deviceInfoBean;
    private BasicInfoAdapter basicInfoAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            EventBus.getDefault().register(this);
            deviceInfoBean = WifiDataController.getInstance().getDeviceInfoBean();
            // Seven rows include row 6, the meter SN, which is shown only in LoRa mode; otherwise
            // six rows are shown.
            if (LocalUtils.isLoraMode(deviceInfoBean.getSN_MOD())) {
                basicInfoAdapter = new BasicInfoAdapter(deviceInfoBean, 7);
            } else {
                basicInfoAdapter = new BasicInfoAdapter(deviceInfoBean, 6);
            }
            mViewBinding.lvBasicInfo.setAdapter(basicInfoAdapter);
            // In LoRa mode the meter SN is requested straight away, without waiting for a refresh.
            if (LocalUtils.isLoraMode(deviceInfoBean.getSN_MOD())) {
                showProgress();
                WifiDataController.getInstance().sendWifiInstructions("UDP_READ_LORA_ELECTRIC_SN", "010380D20004");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_BASE_GRID_DEVICEINFO1")) {
                // A missing bean is created here, so the first part of a refresh works even if
                // nothing was fetched at start.
                if (deviceInfoBean == null)
                    deviceInfoBean = new WifiDeviceInfoBean();
                deviceInfoBean.setBasicInfo(event.getData(), true);
                // Progress stays shown while the second request runs, and it is hidden only when
                // the second reply or a timeout arrives.
                WifiDataController.getInstance().sendWifiInstructions("UDP_BASE_GRID_DEVICEINFO2", "01038F1E0020");

            } else if (event.getDataType().equals("UDP_BASE_GRID_DEVICEINFO2")) {
                hideProgress();
                // The flag passed to setBasicInfo is false here and true for the first reply,
                // marking which part of the info the data holds.
                deviceInfoBean.setBasicInfo(event.getData(), false);
                basicInfoAdapter.setData(deviceInfoBean);
                // Re-checked against the freshly parsed module SN, so a device that has just
                // switched into LoRa mode also gets its meter SN read.
                if (LocalUtils.isLoraMode(deviceInfoBean.getSN_MOD())) {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_READ_LORA_ELECTRIC_SN", "010380D20004");
                }
            } else if (event.getDataType().equals("UDP_READ_LORA_ELECTRIC_SN")) {
                hideProgress();
                // Takes the 16 characters from index 6 to index 21. A reply shorter than 22
                // characters throws, and the catch below logs it and leaves the previous meter SN
                // in place.
                deviceInfoBean.setMeterSn(event.getData().substring(6, 22));
                basicInfoAdapter.setData(deviceInfoBean);
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
                showProgress();
                // Starts the two-step chain handled by the DEVICEINFO1 and DEVICEINFO2 branches
                // above.
                WifiDataController.getInstance().sendWifiInstructions("UDP_BASE_GRID_DEVICEINFO1", "01038F00001D");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fixed-row list: the position picks both the label resource and the bean getter, and len is
     * the number of rows shown.
     */
    private class BasicInfoAdapter extends BaseAdapter {
        private WifiDeviceInfoBean deviceInfoBean;

        private int len;

        public BasicInfoAdapter(WifiDeviceInfoBean deviceInfoBean, int len) {
            this.deviceInfoBean = deviceInfoBean;
            this.len = len;
        }


        @Override
        public int getCount() {
            return len;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position boxed as a Long, since getItemId returns the position.
            return getItemId(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates and caches the two text views only for new rows; recycled rows reuse the
            // holder stored in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            switch (position) {
                case 0:
                    holder.tv_name.setText(R.string.local_equipment_model);
                    holder.tv_content.setText(deviceInfoBean.getConnectType());
                    break;
                case 1:
                    holder.tv_name.setText(R.string.local_module_of_sn_code);
                    holder.tv_content.setText(deviceInfoBean.getSN_MOD());
                    break;
                case 2:
                    holder.tv_name.setText(R.string.local_module_software_version);
                    holder.tv_content.setText(deviceInfoBean.getMOD_Version());
                    break;
                case 3:
                    holder.tv_name.setText(R.string.local_bulletin_board_software_version);
                    holder.tv_content.setText(deviceInfoBean != null ? deviceInfoBean.getDV() : "N/A");
                    break;
                case 4:
                    holder.tv_name.setText(R.string.local_master_control_board_software_version);
                    holder.tv_content.setText(deviceInfoBean.getMCV());
                    break;
                case 5:
                    holder.tv_name.setText(R.string.local_from_control_software_version);
                    holder.tv_content.setText(deviceInfoBean.getSCV());
                    break;
                case 6:
                    holder.tv_name.setText(R.string.local_electric_meter_sn);
                    holder.tv_content.setText(deviceInfoBean.getMeterSn());
                    break;
            }
            return convertView;
        }

        /**
         * Recomputes the row count from the new bean's module SN, so a refresh can add or remove
         * the meter row before the list redraws.
         */
        public void setData(WifiDeviceInfoBean deviceInfoBean) {
            this.deviceInfoBean = deviceInfoBean;
            if (LocalUtils.isLoraMode(deviceInfoBean.getSN_MOD())) {
                len = 7;
            } else {
                len = 6;
            }
            notifyDataSetChanged();
        }


        class ViewHolder {
            TextView tv_name, tv_content;
        }
    }

}
