/*
 * Shows a list of LocalListBean entries as icon-and-name rows and turns a tap on a row into
 * navigation to an info or settings screen. A tap first reads the current device type from the
 * WifiDataController singleton. That type picks one of three routing methods: grid, AC or store.
 * Each routing method maps the item's string id either to an activity launch or to
 * showPasswordDialog. Items routed through the dialog launch their activity only from the callback
 * handed to ViewUtils.showExportLimitPDialog, and that callback reads the device type again when
 * it runs. Device types or ids that match no branch do nothing.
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
import com.norverio.connection.widget.InputEditDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiAcDeviceSetActivity;
import com.norverio.connection.wifi.activity.WifiBasicInfoActivity;
import com.norverio.connection.wifi.activity.WifiDeviceSetActivity;
import com.norverio.connection.wifi.activity.WifiStoreDeviceSetActivity;
import com.norverio.connection.utils.LocalConstants;

/**
 * Item data, mContext and getItem come from ListBaseAdapter; this subclass adds the row layout and
 * the click routing.
 */
public class WifiMainListAdapter extends ListBaseAdapter<LocalListBean> {

    private InputEditDialog inputEditDialog;
    private View itemView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets this same layout and holder; attachToRoot is
        // false because RecyclerView attaches the row itself, and the field keeps only the most
        // recently inflated row.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_ble_device_item_lib, parent, false);
        return new WifiItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own holder type is bound; any other holder is left untouched.
        if (holder instanceof WifiItemViewHolder) {
            ((WifiItemViewHolder) holder).bind(position);
        }

    }

    public WifiMainListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * Holds one row's icon and name views and is the row's click listener, so routing uses the
     * holder's position at tap time rather than the position given to bind.
     */
    private class WifiItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        TextView tv_name;


        public WifiItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            tv_name = itemView.findViewById(R.id.tv_name);
            // The listener is set once per holder; because holders are recycled, onClick resolves
            // the item from getBindingAdapterPosition when tapped instead of caching it here.
            itemView.setOnClickListener(this);
        }

        public void bind(int position) {
            setData(position);
        }

        private void setData(int position) {
            // getIcon is used as a drawable resource id and getName as the text; both are reread
            // on every bind, so a recycled row is fully overwritten.
            imageView.setImageResource(getItem(position).getIcon());
            tv_name.setText(getItem(position).getName());
        }

        @Override
        public void onClick(View view) {
            try {
                AppLog.d("进入的设备类型：" + WifiDataController.getInstance().getDeviceType());
                // The type is read from the singleton at click time; the four grid constants share
                // one route, and a type matching none of the three branches makes the tap a no-op.
                if (WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_SECOND_MACHINE ||
                        WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_R5_MACHINE ||
                        WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_R6_MACHINE ||
                        WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                    // If the holder is no longer bound, getBindingAdapterPosition returns
                    // RecyclerView.NO_POSITION (-1); any exception while resolving or routing the
                    // item is caught below and only printed.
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
            // Grid routing: five ids (maintenance, feature parameters, power adjustment, DRM,
            // export limitation) go through showPasswordDialog, device info opens
            // WifiBasicInfoActivity, and the rest pass their id straight to WifiDeviceSetActivity;
            // an unknown id falls through with no action.
            switch (id) {
                case "REMOTE_NLM_DEVICE_INFO":
                    WifiBasicInfoActivity.launch(mContext);
                    break;
                case "REMOTE_NLM_DEVICE_MAINTENANCE":
                    showPasswordDialog("REMOTE_NLM_DEVICE_MAINTENANCE");
                    break;
                case "REMOTE_NLM_FEATURE_PARAMETERS":
                    showPasswordDialog("REMOTE_NLM_FEATURE_PARAMETERS");
                    break;
                case "REMOTE_NLM_COMMUNICATION_SETTING":
                    WifiDeviceSetActivity.launch(mContext, "REMOTE_NLM_COMMUNICATION_SETTING");
                    break;
                case "REMOTE_NLM_INITIAL_SETTING":
                    WifiDeviceSetActivity.launch(mContext, "REMOTE_NLM_INITIAL_SETTING");
                    break;
                case "REMOTE_NLM_PROTECTION_PARAMETERS":
                    WifiDeviceSetActivity.launch(mContext, "REMOTE_NLM_PROTECTION_PARAMETERS");
                    break;
                case "REMOTE_NLM_POWER_ADJUSTMENT":
                    showPasswordDialog("REMOTE_NLM_POWER_ADJUSTMENT");
                    break;
                case "REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING":
                    WifiDeviceSetActivity.launch(mContext, "REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING");
                    break;
                case "REMOTE_NLM_V_WATT_V_VAR":
                    WifiDeviceSetActivity.launch(mContext, "REMOTE_NLM_V_WATT_V_VAR");
                    break;
                case "REMOTE_NLM_DRM_SETTING":
                    showPasswordDialog("REMOTE_NLM_DRM_SETTING");
                    break;
                case "REMOTE_LM_EXPORT_LIMITATION_SETTING":
                    showPasswordDialog("REMOTE_LM_EXPORT_LIMITATION_SETTING");
                    break;
                case "REMOTE_NLM_TEST":
                    WifiDeviceSetActivity.launch(mContext, "REMOTE_NLM_TEST");
                    break;
            }
        }

        /**
         * 设备类型-是4，AC
         */
        private void gotoAcDevice(String id) {
            // Unlike grid, only power adjustment goes through the dialog here, the other ids open
            // WifiAcDeviceSetActivity directly, and grid-only ids such as DRM or export limitation
            // have no case and do nothing.
            switch (id) {
                case "REMOTE_NLM_DEVICE_INFO":
                    WifiBasicInfoActivity.launch(mContext);
                    break;
                case "REMOTE_NLM_DEVICE_MAINTENANCE":
                    WifiAcDeviceSetActivity.launch(mContext, "REMOTE_NLM_DEVICE_MAINTENANCE");
                    break;
                case "REMOTE_NLM_FEATURE_PARAMETERS":
                    WifiAcDeviceSetActivity.launch(mContext, "REMOTE_NLM_FEATURE_PARAMETERS");
                    break;
                case "REMOTE_NLM_BATTERY":
                    WifiAcDeviceSetActivity.launch(mContext, "REMOTE_NLM_BATTERY");
                    break;
                case "REMOTE_NLM_WORKING_MODES":
                    WifiAcDeviceSetActivity.launch(mContext, "REMOTE_NLM_WORKING_MODES");
                    break;
                case "REMOTE_NLM_PROTECTION_PARAMETERS":
                    WifiAcDeviceSetActivity.launch(mContext, "REMOTE_NLM_PROTECTION_PARAMETERS");
                    break;
                case "REMOTE_NLM_POWER_ADJUSTMENT":
                    showPasswordDialog("REMOTE_NLM_POWER_ADJUSTMENT");
                    break;
                case "REMOTE_NLM_COMMUNICATION_SETTING":
                    WifiAcDeviceSetActivity.launch(mContext, "REMOTE_NLM_COMMUNICATION_SETTING");
                    break;
                case "REMOTE_NLM_INITIAL_SETTING":
                    WifiAcDeviceSetActivity.launch(mContext, "REMOTE_NLM_INITIAL_SETTING");
                    break;
            }
        }

        /**
         * Store routing mirrors the AC switch, with the same ids and only power adjustment behind
         * the dialog, but it launches WifiStoreDeviceSetActivity.
         */
        private void gotoStoreDevice(String id) {
            switch (id) {
                case "REMOTE_NLM_DEVICE_INFO":
                    WifiBasicInfoActivity.launch(mContext);
                    break;
                case "REMOTE_NLM_DEVICE_MAINTENANCE":
                    WifiStoreDeviceSetActivity.launch(mContext, "REMOTE_NLM_DEVICE_MAINTENANCE");
                    break;
                case "REMOTE_NLM_FEATURE_PARAMETERS":
                    WifiStoreDeviceSetActivity.launch(mContext, "REMOTE_NLM_FEATURE_PARAMETERS");
                    break;
                case "REMOTE_NLM_BATTERY":
                    WifiStoreDeviceSetActivity.launch(mContext, "REMOTE_NLM_BATTERY");
                    break;
                case "REMOTE_NLM_WORKING_MODES":
                    WifiStoreDeviceSetActivity.launch(mContext, "REMOTE_NLM_WORKING_MODES");
                    break;
                case "REMOTE_NLM_PROTECTION_PARAMETERS":
                    WifiStoreDeviceSetActivity.launch(mContext, "REMOTE_NLM_PROTECTION_PARAMETERS");
                    break;
                case "REMOTE_NLM_POWER_ADJUSTMENT":
                    showPasswordDialog("REMOTE_NLM_POWER_ADJUSTMENT");
                    break;
                case "REMOTE_NLM_COMMUNICATION_SETTING":
                    WifiStoreDeviceSetActivity.launch(mContext, "REMOTE_NLM_COMMUNICATION_SETTING");
                    break;
                case "REMOTE_NLM_INITIAL_SETTING":
                    WifiStoreDeviceSetActivity.launch(mContext, "REMOTE_NLM_INITIAL_SETTING");
                    break;
            }
        }
    }

    /**
     * Shows the dialog from ViewUtils and passes the tag on unchanged as the screen key for
     * whichever set activity the callback launches.
     */
    private void showPasswordDialog(String tag) {
        ViewUtils.showExportLimitPDialog(mContext, () -> {
            // Evaluated when the dialog invokes the callback, not when the row was tapped, so the
            // activity follows the device type current at that moment; for example, a grid type
            // opens WifiDeviceSetActivity with tag "REMOTE_NLM_DRM_SETTING", and a type outside
            // the six checked constants launches nothing.
            if (WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_SECOND_MACHINE
                    || WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_R5_MACHINE
                    || WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_R6_MACHINE
                    || WifiDataController.getInstance().getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                WifiDeviceSetActivity.launch(mContext, tag);
            } else if (WifiDataController.getInstance().getDeviceType() == LocalConstants.AC_COUPING_MACHINE) {
                WifiAcDeviceSetActivity.launch(mContext, tag);
            } else if (WifiDataController.getInstance().getDeviceType() == LocalConstants.STORE_ENERGY_MACHINE) {
                WifiStoreDeviceSetActivity.launch(mContext, tag);
            }
        });
    }
}
