/*
 * Shows a named menu row that, when tapped, opens NetFunDetailActivity for the local user's device
 * serial number, with the target menu id chosen by the bean's factory value.
 */
package com.norverio.connection.net.adapter.viewholer;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.databinding.ViewDeviceSetItem26LibBinding;
import com.norverio.connection.net.bean.NetDeviceDataBean;
import com.norverio.connection.net.us.NetFunDetailActivity;
import com.norverio.connection.utils.AppLog;

public class ItemViewHolder26 extends RecyclerView.ViewHolder {

    private final ViewDeviceSetItem26LibBinding mViewBinding;

    public ItemViewHolder26(Context context, ViewDeviceSetItem26LibBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }

    public void bind(NetDeviceDataBean data) {
        try {
            mViewBinding.tvName.setText(data.getName());

            // Factory value "1" opens the time-of-use export limit menu, "2" battery heat and "3"
            // PV independent load. Any other value, null included, makes the tap do nothing, and
            // all three cases pass the row name and false.
            mViewBinding.parentLinearLayout.setOnClickListener(v -> {
                if ("1".equals(data.getFactoryVal())) {
                    // The top activity from ActivityUtils is the launch context, because the
                    // holder does not keep the Context its constructor receives.
                    NetFunDetailActivity.launch(ActivityUtils.getTopActivity(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), "MENU_ID_TIME_OF_USE_EXPORT_LIMIT", data.getName(), false);
                } else if ("2".equals(data.getFactoryVal())) {
                    NetFunDetailActivity.launch(ActivityUtils.getTopActivity(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), "MENU_ID_BATTERY_HEAT", data.getName(), false);
                } else if ("3".equals(data.getFactoryVal())) {
                    NetFunDetailActivity.launch(ActivityUtils.getTopActivity(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), "PV_INDEPENDENT_LOAD", data.getName(), false);
                }
            });
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }
}
