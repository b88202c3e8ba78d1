/*
 * Builds the remote-control menu for the device signed in through LocalAuthManager. The header
 * shows the device SN, and a debounced copy button puts it on the clipboard. A vertical list holds
 * NetItem entries, and each entry's Runnable runs when its row is tapped. The upload-setting entry
 * appears only when the device type passes LocalInfo.isAIO3Module, while the communication-config
 * entry is always added. Both entries read the SN again from LocalAuthManager at the moment they
 * are tapped.
 */
package com.norverio.connection.net.aio3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.blufi.ui.adapter.BluFiSettingAdapter;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.databinding.ActivityNetMainLibBinding;
import com.norverio.connection.net.us.NetFunDetailActivity;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NetMainMenuAio3Activity extends BaseViewBindingActivity<ActivityNetMainLibBinding> {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, NetMainMenuAio3Activity.class));
    }

    private BaseQuickAdapter<NetItem, BaseViewHolder> mAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Debouncing stops a fast double tap from calling finish twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mViewBinding.layoutBasicInfo.tvConnectType.setText(R.string.local_romote_control_net_connect);
        // The SN is read once here, so the label does not follow later changes. A null SN would
        // show as "SN:null" through String.format.
        mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s", LocalAuthManager.getInstance().getLocalUser().getDeviceSn()));
        mViewBinding.layoutBasicInfo.ivCopy.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBasicInfo.ivCopy, v -> {
            ClipboardUtils.copyText(LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
            ToastUtils.showShort(R.string.local_copy_success);
        });

        mViewBinding.recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.recyclerViewList.addItemDecoration(
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The BLE device row layout is reused here: only its tv_name text and imageView drawable
        // are bound from the NetItem.
        mAdapter = new BaseQuickAdapter<NetItem, BaseViewHolder>(R.layout.view_ble_device_item_lib) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, NetItem item) {
                holder.setText(R.id.tv_name, item.name)
                        .setImageResource(R.id.imageView, item.image);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An item with a null action is display-only, and a tap on it is ignored. The action
            // is looked up from the tapped item, so clicks still work when the optional first
            // entry is missing and positions shift.
            if (mAdapter.getData().get(position).action != null) {
                mAdapter.getData().get(position).action.run();
            }
        });
        mViewBinding.recyclerViewList.setAdapter(mAdapter);
        // Pull-to-refresh is disabled because the list is built once in initViews and nothing
        // reloads it.
        mViewBinding.swipeRefreshLayout.setEnabled(false);

        List<NetItem> items = new ArrayList<>();
        // Item order matters. On an AIO3 module the list is upload setting, then communication
        // config. On any other device type it holds only communication config.
        if (LocalInfo.isAIO3Module(LocalAuthManager.getInstance().getLocalUser().getDeviceType())) {
            items.add(new NetItem(getString(R.string.local_upload_setting), R.drawable.remotely_equipment_icon, () -> {
                // The SN is fetched when the lambda runs, not when the item is built. The host
                // gets the SN, the key string, the title and false.
                NetFunDetailActivity.launch(this, LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                        "KEY_AIO3_UPLOAD_SETTING", getString(R.string.local_upload_setting), false);
            }));
        }
        items.add(new NetItem(getString(R.string.local_remote_control_communication_config), R.drawable.remotely_communication_icon, () -> {
            // mContext comes from the base activity. The empty string is passed as the last
            // argument.
            BluFiSettingAdapter.goSystemCommunicationNew(mContext, true, LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), true, "");
        }));
        // setList replaces any earlier data in the adapter with these items.
        mAdapter.setList(items);
    }

    /**
     * A mutable holder for one menu row: a display name, a drawable resource id, and an optional
     * click action.
     */
    public static final class NetItem {

        public String name;
        public int image;
        public Runnable action;

        public NetItem(String name, int image, Runnable action) {
            this.name = name;
            this.image = image;
            this.action = action;
        }
    }
}
