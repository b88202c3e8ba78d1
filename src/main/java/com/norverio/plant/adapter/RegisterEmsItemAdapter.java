/*
 * Binds one device under a communication module during registration. It shows the SN, a warning
 * when the device is missing or already bound to a plant, and an optional rated-power field whose
 * text is written back into the bean as the user types. The field's watcher is kept in the
 * EditText's tag so that a recycled view can detach the previous item's watcher before showing the
 * new item.
 */
package com.norverio.plant.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.CheckFirstScanSnInfoResponse;
import com.norverio.plant.R;

public class RegisterEmsItemAdapter extends BaseQuickAdapter<CheckFirstScanSnInfoResponse.InverterInfoBean, BaseViewHolder> {

    public RegisterEmsItemAdapter() {
        super(R.layout.plant_register_item_add_ems_device);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CheckFirstScanSnInfoResponse.InverterInfoBean item) {
        TextView tvTips = holder.findView(R.id.tv_tips);
        TextView tvDevicePowerTip = holder.findView(R.id.tv_device_power_tip);
        tvDevicePowerTip.setText(getContext().getString(R.string.common_plant_device_power) + "(kWp)");
        View clDevicePower = holder.findView(R.id.cl_device_power);
        EditText etPower = holder.findView(R.id.et_power);
        // Drop the watcher of the item this recycled view was bound to before
        Object oldWatcher = etPower.getTag(R.id.et_power);
        // Removing the old watcher before setText stops the previous item's bean from receiving
        // this item's rated power.
        if (oldWatcher instanceof TextWatcher) {
            etPower.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        holder.setText(R.id.tv_device_sn, item.getDeviceSn());
        // A missing device takes precedence: when deviceExist is 0, the "already bound" tip is not
        // shown even if isBindPlant is 1.
        if (item.getDeviceExist() == 0) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(getContext().getString(R.string.common_device_does_not_exist));
        } else if (item.getIsBindPlant() == 1) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(getContext().getString(R.string.common_cannot_rebuilt_plant));
        } else {
            tvTips.setVisibility(View.GONE);
        }
        if (item.getIsShowRatedPower() == 1) {
            clDevicePower.setVisibility(View.VISIBLE);
            etPower.setText(item.getRatedPower());
        } else {
            clDevicePower.setVisibility(View.GONE);
        }

        // The watcher is added only after setText, so filling in the stored value does not trigger
        // a write back to the bean.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the edited value in the bean, so it survives scrolling and can be read
                // from the adapter's data.
                item.setRatedPower(s.toString());
            }
        };
        etPower.addTextChangedListener(watcher);
        // The tag key is the field's own id, and the next bind reads it back to remove this
        // watcher.
        etPower.setTag(R.id.et_power, watcher);
    }
}
