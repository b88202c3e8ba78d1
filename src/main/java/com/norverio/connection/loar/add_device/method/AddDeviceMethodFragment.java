/*
 * Shows the add-device menu with three actions: type in a node SN, scan a code, or search over
 * LoRa. Each action goes through iBaseInitActivity when it is set, and otherwise opens
 * BleLoraSetActivity with a menu key; a scanned value is forwarded as the device SN. The fragment
 * stays registered on EventBus from initView to onDestroyView and finishes its activity on
 * LoraDeviceChangeEvent, which the scan screen posts after a standalone bind succeeds.
 */
package com.norverio.connection.loar.add_device.method;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.loar.BleLoraSetActivity;
import com.norverio.connection.loar.event.LoraDeviceChangeEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDeviceMethodFragment extends BaseEmsFragment<LocalActivityEmsMenuListBinding, AddDeviceMethodModel, AddDeviceMethodViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_add_device;
    }

    @Override
    protected void initView() {
        super.initView();
        // EventBus throws when one subscriber registers twice, so the check keeps a repeated
        // initView from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts 13 dp of space under every menu row and none on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(13f));
            }
        });
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, AddDeviceMethodModel viewModelOption) {
        super.getItemList(itemList, viewModelOption);
        itemList.add(InfoItem.emsAction2Item(getString(R.string.local_input_node), v -> {
            if (iBaseInitActivity != null) {
                // Passes an empty SN here, while getScanResult passes the scanned text through the
                // same call.
                iBaseInitActivity.goAddLoraDevice("");
            } else {
                BleLoraSetActivity.launch(requireActivity(), "MENU_INPUT_DEVICE");
            }
        }));
        itemList.add(InfoItem.emsAction2Item(getString(R.string.local_lora_add_by_scan), v -> scanCustom()));
        itemList.add(InfoItem.emsAction2Item(getString(R.string.local_lora_search), v -> {
            if (iBaseInitActivity != null) {
                iBaseInitActivity.goScanLoraDevice();
            } else {
                BleLoraSetActivity.launch(requireActivity(), "MENU_SCAN_DEVICE");
            }
        }));
    }

    @Override
    public void getScanResult(String message) {
        super.getScanResult(message);
        // The scanned text is used as the device SN: given to goAddLoraDevice, or put in the
        // SCAN_DEVICE_SN extra of the input-device screen.
        if (iBaseInitActivity != null) {
            iBaseInitActivity.goAddLoraDevice(message);
        } else {
            Intent intent = BleLoraSetActivity.createIntent(requireActivity(), "MENU_INPUT_DEVICE");
            intent.putExtra("SCAN_DEVICE_SN", message);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoraDeviceChangeEvent(LoraDeviceChangeEvent event) {
        // Finishes the hosting activity, not only this fragment, so the whole menu closes once
        // devices change.
        mContext.finish();
    }
}
