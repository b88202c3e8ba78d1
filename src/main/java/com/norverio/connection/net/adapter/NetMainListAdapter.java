/*
 * Lists the top-level remote setting categories for one cloud device and opens the matching screen
 * when a row is tapped. Each row shows the icon resource and name of a LocalListBean. A tap passes
 * the item ID to gotoDevice, which maps known IDs to NetDeviceSetActivity, NetBasicInfoActivity or
 * NetDeviceMaintainActivity, each launched with the serial and type given to the constructor. The
 * power adjustment entry first goes through a password dialog.
 */
package com.norverio.connection.net.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.bean.LocalListBean;
import com.norverio.connection.net.activity.NetBasicInfoActivity;
import com.norverio.connection.net.activity.NetDeviceMaintainActivity;
import com.norverio.connection.net.activity.NetDeviceSetActivity;
import com.norverio.connection.widget.InputEditDialog;
import com.norverio.connection.widget.toast.ToastUtils;

public class NetMainListAdapter extends ListBaseAdapter<LocalListBean> {
    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the last inflated row.
     */
    private View itemView;
    private String cloudDeviceSn;
    private String cloudDeviceType;
    /**
     * Created the first time it is needed and then reused, which is why showPasswordDialog sets
     * its title and buttons again on each call.
     */
    private InputEditDialog inputEditDialog;

    /**
     * The serial and type stored here are passed to every screen this adapter opens.
     */
    public NetMainListAdapter(RecyclerView recyclerView, String cloudDeviceSn, String cloudDeviceType) {
        super(recyclerView);
        this.cloudDeviceSn = cloudDeviceSn;
        this.cloudDeviceType = cloudDeviceType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_ble_device_item_lib, parent, false);
        return new NetMainListAdapter.BleItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NetMainListAdapter.BleItemViewHolder) {
            ((NetMainListAdapter.BleItemViewHolder) holder).bind(position);
        }
    }

    private class BleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        TextView name;

        BleItemViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView);
            name = view.findViewById(R.id.tv_name);
            view.setOnClickListener(this);
        }

        public void bind(int position) {
            setData(position);
        }

        private void setData(int position) {
            image.setImageResource(getItem(position).getIcon());
            name.setText(getItem(position).getName());
        }

        @Override
        public void onClick(View view) {
            try{
                // A null ID makes the String switch throw a NullPointerException, which is printed
                // here like any other failure.
                gotoDevice(getItem(getAdapterPosition()).getId());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转
     */
    private void gotoDevice(String id) {
        // Most cases pass their own ID as the screen key, and IDs not listed here do nothing.
        switch (id) {
            case "REMOTE_NLM_WORKING_MODES":
                NetDeviceSetActivity.launch(mContext, "REMOTE_NLM_WORKING_MODES", cloudDeviceSn, cloudDeviceType);
                break;

            case "REMOTE_NLM_FEATURE_PARAMETERS":
                NetDeviceSetActivity.launch(mContext, "REMOTE_NLM_FEATURE_PARAMETERS", cloudDeviceSn, cloudDeviceType);
                break;

            case "REMOTE_NLM_POWER_ADJUSTMENT":
                // Unlike the other settings, this one opens only after the password check in
                // showPasswordDialog.
                showPasswordDialog("REMOTE_NLM_POWER_ADJUSTMENT");
                break;

            case "REMOTE_NLM_DEVICE_INFO":
                NetBasicInfoActivity.launch(mContext, cloudDeviceSn, cloudDeviceType);
                break;

            case "11":
                // Matched and forwarded exactly as written.
                NetDeviceSetActivity.launch(mContext, "11", cloudDeviceSn, cloudDeviceType);
                break;

            case "REMOTE_NLM_BATTERY":
                NetDeviceSetActivity.launch(mContext, "REMOTE_NLM_BATTERY", cloudDeviceSn, cloudDeviceType);
                break;

            case "REMOTE_NLM_COMMUNICATION_SETTING":
                NetDeviceSetActivity.launch(mContext, "REMOTE_NLM_COMMUNICATION_SETTING", cloudDeviceSn, cloudDeviceType);
                break;

            case "REMOTE_NLM_DEVICE_MAINTENANCE":
                NetDeviceMaintainActivity.launch(mContext, cloudDeviceSn, cloudDeviceType);
                break;

            case "REMOTE_NLM_INITIAL_SETTING":
                NetDeviceSetActivity.launch(mContext, "REMOTE_NLM_INITIAL_SETTING", cloudDeviceSn, cloudDeviceType);
                break;

            case "REMOTE_NLM_V_WATT_V_VAR":
                NetDeviceSetActivity.launch(mContext, "REMOTE_NLM_V_WATT_V_VAR", cloudDeviceSn, cloudDeviceType);
                break;

            case "REMOTE_NLM_PROTECTION_PARAMETERS":
                NetDeviceSetActivity.launch(mContext, "REMOTE_NLM_PROTECTION_PARAMETERS", cloudDeviceSn, cloudDeviceType);
                break;

            case "REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING":
                NetDeviceSetActivity.launch(mContext, "REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING", cloudDeviceSn, cloudDeviceType);
                break;
        }
    }

    /**
     * deviceType receives the menu key chosen in gotoDevice and passes it on as the screen key.
     */
    private void showPasswordDialog(String deviceType) {
        if (inputEditDialog == null) {
            inputEditDialog = new InputEditDialog(mContext).builder();
        }
        inputEditDialog.setTitle(R.string.local_register_message_enter_password)
                .setEdit(true)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, view -> {
                    // Compares the typed text, ignoring case, with a fixed value: a match opens
                    // the settings screen, and anything else shows a password error toast.
                    if (inputEditDialog.getEditMsg().equalsIgnoreCase("201561")) {
                        NetDeviceSetActivity.launch(mContext, deviceType, cloudDeviceSn, cloudDeviceType);
                    } else {
                        ToastUtils.showShort(R.string.local_password_error);
                    }
                }).setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }
}
