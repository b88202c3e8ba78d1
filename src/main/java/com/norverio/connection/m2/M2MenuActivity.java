/*
 * Builds the main settings menu for a Bluetooth-connected M2 device and sends each tapped entry to
 * its screen. initViews fills the title bar and a header with the device's SN and connection type,
 * then loads the RecyclerView from getM2MenuList. A tap on an entry flagged withPassword first
 * goes through a password dialog. goContent then either runs the entry's own Runnable or opens
 * BleM2SetActivity with the entry's menuId. Leaving by the back arrow, or on an ExitBleEvent, may
 * first raise a dialog through showConfirmDialog, depending on BleFunManager's isNormalBle and the
 * event mode.
 */
package com.norverio.connection.m2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.LocalActivityM2MenuBinding;
import com.norverio.connection.m2.basic_info.M2BasicInfoActivity;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.InputEditDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class M2MenuActivity extends BaseViewBindingActivity<LocalActivityM2MenuBinding> {

    /**
     * Starts the menu with a plain Intent and no extras; the screen reads everything it shows from
     * the BleDataManager singleton.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, M2MenuActivity.class));
    }

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    private InputEditDialog inputEditDialog;
    /**
     * Holds the menu rows; built in initViews and read by the click listener to look up the tapped
     * ListItem by position.
     */
    private BaseQuickAdapter<ListItem, BaseViewHolder> mAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_local_connection);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // With a normal BLE link the back arrow asks before leaving (dialog type 1); otherwise the
        // screen closes at once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            if (BleFunManager.getInstance().isNormalBle()) {
                showConfirmDialog(1);
            } else {
                mContext.finish();
            }
        });

        // Header text comes from the shared device info, so that info must be in place before this
        // screen opens; e.g. an SN of ABC123 shows as SN:ABC123.
        mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s", BleDataManager.getInstance().getBleDeviceInfo().getSn()));
        mViewBinding.layoutBasicInfo.tvConnectType.setText(String.format("%s:%s", getString(R.string.local_bluetooth_connection), BleDataManager.getInstance().getBleDeviceInfo().getConnectType()));
        mViewBinding.layoutBasicInfo.ivCopy.setVisibility(View.VISIBLE);
        // Copies the bare SN, without the SN: prefix shown in the header, and confirms with a
        // toast.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBasicInfo.ivCopy, v -> {
            ClipboardUtils.copyText(BleDataManager.getInstance().getBleDeviceInfo().getSn());
            ToastUtils.showShort(R.string.local_copy_success);
        });

        mAdapter = new BaseQuickAdapter<ListItem, BaseViewHolder>(R.layout.view_blufi_setting_item_lib) {
            @Override
            protected void convert(BaseViewHolder holder, ListItem item) {
                // Rows show only the name; the image view is hidden, so iconRes does not reach the
                // screen in this list.
                holder.setText(R.id.tv_name, item.name).setGone(R.id.imageView, true);
            }
        };
        // In the list built below, only the device maintenance entry sets withPassword, so only it
        // must pass the password dialog before goContent.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ListItem item = mAdapter.getItem(position);
            if (item.withPassword) {
                showPasswordDialog(item);
                return;
            }
            goContent(item);
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.local_shape_divider_line));
        mViewBinding.rvContent.addItemDecoration(divider);
        // Passing true applies the England safety-type check, so the CLS row appears only for
        // those devices.
        mAdapter.setList(getM2MenuList(this, true));
    }

    /**
     * Builds the entries in a fixed order: device information carries a Runnable that opens
     * M2BasicInfoActivity, and the rest carry only a menuId string for BleM2SetActivity. It is
     * public and static so other screens can build the same menu; pass filterEnglish false to
     * always include the CLS entry.
     */
    public static List<ListItem> getM2MenuList(Activity activity, boolean filterEnglish) {
        List<ListItem> list = new ArrayList<>();
        list.add(new ListItem(activity.getString(R.string.local_romote_control_equipment_information), R.drawable.device_information, "REMOTE_NLM_DEVICE_INFO", () -> M2BasicInfoActivity.launch(activity)));
        list.add(new ListItem(activity.getString(R.string.local_basic_setting), R.drawable.device_information, "REMOTE_LM_BASIC_CONFIGURATION"));
        list.add(new ListItem(activity.getString(R.string.local_safty_setting), R.drawable.device_information, "REMOTE_LM_INITIAL_CONFIGURATION"));

        list.add(new ListItem(activity.getString(R.string.local_remote_control_equipment_maintenance), R.drawable.device_information, "REMOTE_NLM_DEVICE_MAINTENANCE", true));
        list.add(new ListItem(activity.getString(R.string.local_protect_parameters), R.drawable.device_information, "REMOTE_NLM_PROTECTION_PARAMETERS"));
        list.add(new ListItem(activity.getString(R.string.local_rated_param), R.drawable.device_information, "REMOTE_LM_RATING"));
        list.add(new ListItem(activity.getString(R.string.local_characteristic_parameters), R.drawable.device_information, "REMOTE_NLM_FEATURE_PARAMETERS"));
        list.add(new ListItem(activity.getString(R.string.local_active_power), R.drawable.device_information, "REMOTE_LM_ACTIVE_POWER_REGULATION"));
        list.add(new ListItem(activity.getString(R.string.local_reactive_power), R.drawable.device_information, "REMOTE_LM_REACTIVE_POWER_REGULATION"));

        list.add(new ListItem(activity.getString(R.string.local_grid_fun_mask8), R.drawable.device_information, "REMOTE_LM_OVER_FREQUENCY_AND_LOAD_REDUCTION"));
        list.add(new ListItem(activity.getString(R.string.local_grid_fun_mask14), R.drawable.device_information, "REMOTE_NLM_OVERVOLTAGE_LOAD_REDUCTION"));
        list.add(new ListItem(activity.getString(R.string.local_error_reconnect), R.drawable.device_information, "REMOTE_LM_FAULT_RECONNECTION"));
        list.add(new ListItem(activity.getString(R.string.local_pressure_crossing), R.drawable.device_information, "REMOTE_LM_HIGH_AND_LOW_PRESSURE_CROSSING"));
        // When filtering, the CLS setting is only offered for England safety types
        if (!filterEnglish
                || SafeTypeUtil.isEnglandSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())) {
            // The CLS entry uses its own icon and the menuId "12", unlike the named ids above.
            list.add(new ListItem(activity.getString(R.string.local_cls_setting), R.drawable.local_cls, "12"));
        }
        // The built list is not returned directly: the device info's filterM2Menu receives it, and
        // its result is what the caller shows.
        return BleDataManager.getInstance().getBleDeviceInfo().filterM2Menu(list);
    }

    /**
     * Type 1 asks whether to leave the connection and can be dismissed. Any other value reports a
     * lost Bluetooth link in a dialog that cannot be cancelled. Its confirm posts ExitBleEvent
     * mode 2, stops BleManager's task and closes the screen; e.g. onExitBleEvent passes 0 and gets
     * this second dialog.
     */
    private void showConfirmDialog(int type) {
        GoodAlertDialog dialog = new GoodAlertDialog(this);
        if (type == 1) {
            dialog.builder().setMsg(R.string.local_device_info_exit_the_connection).setCanceledOnTouchOutside(true)
                    .setPositiveButton(R.string.local_confirm, view -> {
                        dialog.dismiss();
                        mContext.finish();
                    })
                    .setNegativeButton(R.string.local_cancel, view -> {
                        dialog.dismiss();
                    }).show();
        } else {
            dialog.builder().setMsg(R.string.local_bluetooth_disconnected).setMsgColor(R.color.color_red_num).setCanceledOnTouchOutside(false).setCancelable(false)
                    .setPositiveButton(R.string.local_confirm, view -> {
                        dialog.dismiss();
                        EventBus.getDefault().post(new ExitBleEvent(2));
                        BleManager.getInstance().stopTask();
                        mContext.finish();
                    }).show();
        }
    }

    /**
     * Plain holder for one menu entry. Each constructor sets name, icon and menuId plus at most
     * one of runnable or withPassword, so the unset one stays null or false.
     */
    public static final class ListItem {
        public Runnable runnable;
        public String name;
        public int iconRes;
        public String menuId;
        public boolean withPassword;

        public ListItem(String name, int iconRes, String menuId) {
            this.name = name;
            this.iconRes = iconRes;
            this.menuId = menuId;
        }

        public ListItem(String name, int iconRes, String menuId, boolean withPassword) {
            this.name = name;
            this.iconRes = iconRes;
            this.menuId = menuId;
            this.withPassword = withPassword;
        }

        public ListItem(String name, int iconRes, String menuId, Runnable runnable) {
            this.name = name;
            this.iconRes = iconRes;
            this.menuId = menuId;
            this.runnable = runnable;
        }

    }

    /**
     * goContent is passed as the dialog's callback; nothing opens unless that callback runs.
     */
    private void showPasswordDialog(ListItem item) {
        ViewUtils.showExportLimitPDialog(mContext, () -> {
            goContent(item);
        });
    }

    /**
     * A Runnable takes precedence over menuId; entries without one open the generic settings
     * screen keyed by their menuId.
     */
    public void goContent(ListItem item) {
        if (item.runnable != null) {
            item.runnable.run();
        } else {
            BleM2SetActivity.launch(this, item.menuId);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Mode 2 with a normal BLE link shows the disconnect dialog (type 0) and waits for the
        // user; any other event closes this screen straight away. Runs on the main thread because
        // it touches dialogs and the activity.
        if (event.getMode() == 2 && BleFunManager.getInstance().isNormalBle()) {
            showConfirmDialog(0);
        } else {
            mContext.finish();
        }
    }
}
