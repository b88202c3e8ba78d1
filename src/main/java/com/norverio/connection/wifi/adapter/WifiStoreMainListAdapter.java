/*
 * Shows the same icon-and-name row list as WifiMainListAdapter and routes taps the same way. The
 * device type from the WifiDataController singleton picks a grid, AC or store handler, and that
 * handler maps the item's string id to an activity. Here fewer grid ids sit behind
 * showPasswordDialog, while maintenance, feature parameters and DRM are gated for AC and store
 * devices. The dialog callback checks AC and store types through WifiDataController but grid types
 * through DeviceTypeUtil.getDeviceType(). A grid tap therefore launches only if DeviceTypeUtil
 * also reports a grid type.
 */
package com.norverio.connection.wifi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.bean.LocalListBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.widget.InputEditDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiAcDeviceSetActivity;
import com.norverio.connection.wifi.activity.WifiBasicInfoActivity;
import com.norverio.connection.wifi.activity.WifiDeviceSetActivity;
import com.norverio.connection.wifi.activity.WifiStoreDeviceSetActivity;

/**
 * viewType is ignored, so each row uses view_ble_device_item_lib and one holder class; items and
 * mContext come from ListBaseAdapter.
 */
public class WifiStoreMainListAdapter extends ListBaseAdapter<LocalListBean> {

    private InputEditDialog inputEditDialog;
    private View itemView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_ble_device_item_lib, parent, false);
        return new WifiItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WifiItemViewHolder) {
            ((WifiItemViewHolder) holder).bind(position);
        }

    }

    public WifiStoreMainListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * The row's views and its click listener both live on the holder, so each tap resolves its
     * item from getBindingAdapterPosition at that moment.
     */
    private class WifiItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        TextView tv_name;


        public WifiItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            tv_name = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        public void bind(int position) {
            setData(position);
        }

        private void setData(int position) {
            // Rows are rebound whenever recycled, so icon and name are overwritten from the item
            // at the given position each time.
            imageView.setImageResource(getItem(position).getIcon());
            tv_name.setText(getItem(position).getName());
        }

        @Override
        public void onClick(View view) {
            try {
                AppLog.d("进入的设备类型：" + WifiDataController.getInstance().getDeviceType());
                // Device type is read from WifiDataController at tap time; the four grid constants
                // share a handler, and any other unmatched type ignores the tap. Exceptions while
                // routing are caught and only printed.
                if (WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_SECOND_MACHINE ||
                        WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_R5_MACHINE ||
                        WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_R6_MACHINE ||
                        WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                    gotoGridDevice(getItem(getBindingAdapterPosition()).getId());
                } else if (WifiDataController.getInstance().getDeviceType() == LocalConstants.AC_COUPING_MACHINE) {
                    gotoAcDevice(getItem(getBindingAdapterPosition()).getId());
                } else if (WifiDataController.getInstance().getDeviceType() == LocalConstants.STORE_ENERGY_MACHINE) {
                    gotoStoreDevice(getItem(getBindingAdapterPosition()).getId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 设备类型-是2、3、6或7  Grid
         *
         * @param id 列表项的id
         */
        private void gotoGridDevice(String id) {
            // Fall-through cases share one action: nine ids go straight to WifiDeviceSetActivity
            // with the id as its key, while only DRM and export limitation are gated by the
            // dialog.
            switch (id) {
                case "REMOTE_NLM_DEVICE_INFO":
                    WifiBasicInfoActivity.launch(mContext);
                    break;
                case "REMOTE_NLM_DEVICE_MAINTENANCE":
                case "REMOTE_NLM_FEATURE_PARAMETERS":
                case "REMOTE_NLM_COMMUNICATION_SETTING":
                case "REMOTE_NLM_INITIAL_SETTING":
                case "REMOTE_NLM_PROTECTION_PARAMETERS":
                case "REMOTE_NLM_POWER_ADJUSTMENT":
                case "REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING":
                case "REMOTE_NLM_V_WATT_V_VAR":
                case "REMOTE_NLM_TEST":
                    WifiDeviceSetActivity.launch(mContext, id);
                    break;
                case "REMOTE_NLM_DRM_SETTING":
                case "REMOTE_LM_EXPORT_LIMITATION_SETTING":
                    // For a grid tap the callback checks DeviceTypeUtil rather than
                    // WifiDataController, and launches nothing if that reports none of the four
                    // grid types.
                    showPasswordDialog(id);
                    break;
            }
        }

        //设备类型-是4，AC
        private void gotoAcDevice(String id) {
            // For AC devices the gated set is maintenance, feature parameters and DRM; export
            // limitation has no case here, so tapping it does nothing.
            switch (id) {
                case "REMOTE_NLM_DEVICE_INFO":
                    WifiBasicInfoActivity.launch(mContext);
                    break;
                case "REMOTE_NLM_DEVICE_MAINTENANCE":
                case "REMOTE_NLM_FEATURE_PARAMETERS":
                case "REMOTE_NLM_DRM_SETTING":
                    showPasswordDialog(id);
                    break;
                case "REMOTE_NLM_MEASUREING_DEVICE":
                case "REMOTE_NLM_BATTERY":
                case "REMOTE_NLM_WORKING_MODES":
                case "REMOTE_NLM_PROTECTION_PARAMETERS":
                case "REMOTE_NLM_COMMUNICATION_SETTING":
                case "REMOTE_NLM_INITIAL_SETTING":
                case "REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING":
                case "REMOTE_NLM_V_WATT_V_VAR":
                case "REMOTE_NLM_TEST":
                // The literal id "88" is routed like the named ids and passed through unchanged as
                // the activity key.
                case "88":
                case "REMOTE_NLM_POWER_ADJUSTMENT":
                    WifiAcDeviceSetActivity.launch(mContext, id);
                    break;
            }
        }

        //设备类型-是5，Store
        private void gotoStoreDevice(String id) {
            // Logs the raw id before the switch, so ids that match no case still show up in the
            // log.
            AppLog.e("gotoStoreDevice,id:"+id);
            switch (id) {
                case "REMOTE_NLM_DEVICE_INFO":
                    WifiBasicInfoActivity.launch(mContext);
                    break;
                case "REMOTE_NLM_DEVICE_MAINTENANCE":
                case "REMOTE_NLM_FEATURE_PARAMETERS":
                case "REMOTE_NLM_DRM_SETTING":
                    showPasswordDialog(id);
                    break;
                case "REMOTE_NLM_MEASUREING_DEVICE":
                case "REMOTE_NLM_BATTERY":
                case "REMOTE_NLM_WORKING_MODES":
                case "REMOTE_NLM_PROTECTION_PARAMETERS":
                case "REMOTE_NLM_COMMUNICATION_SETTING":
                case "REMOTE_NLM_POWER_ADJUSTMENT":
                case "88":
                case "REMOTE_NLM_INITIAL_SETTING":
                case "REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING":
                case "REMOTE_NLM_V_WATT_V_VAR":
                case "REMOTE_NLM_TEST":
                // Unlike the AC handler, export limitation opens directly for store devices
                // without the dialog.
                case "REMOTE_LM_EXPORT_LIMITATION_SETTING":
                    WifiStoreDeviceSetActivity.launch(mContext, id);
                    break;
            }
        }
    }

    /**
     * The tag is the item id, forwarded unchanged to the activity that the callback launches.
     */
    private void showPasswordDialog(String tag) {
        ViewUtils.showExportLimitPDialog(mContext, () -> {
            // Checked in this order when the callback runs: AC and store against
            // WifiDataController, then grid against DeviceTypeUtil; for example, an AC type with
            // tag "REMOTE_NLM_DRM_SETTING" opens WifiAcDeviceSetActivity with that tag.
            if (WifiDataController.getInstance().getDeviceType() == LocalConstants.AC_COUPING_MACHINE) {
                WifiAcDeviceSetActivity.launch(mContext, tag);
            } else if (WifiDataController.getInstance().getDeviceType() == LocalConstants.STORE_ENERGY_MACHINE) {
                WifiStoreDeviceSetActivity.launch(mContext, tag);
            } else if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_SECOND_MACHINE ||
                    DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE ||
                    DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE ||
                    DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                WifiDeviceSetActivity.launch(mContext, tag);
            }
        });
    }
}
