/*
 * Binds rows of battery summary items (name, value, unit) and colours them grey when the battery
 * is offline, or tip and black colours when it is online. The setters only store state that
 * convert reads later, so they must be called before the rows are bound or refreshed; they do not
 * refresh the list themselves. Items of type "7" and "3" may get an arrow and a row click: "7"
 * opens the battery health page and "3" opens a capacity dialog. Confirming that dialog calls
 * modifyBatteryCapacity, which sends deviceSn and the new capacity to the server and, on success,
 * shows a toast, posts ChangeBatteryCapacityEvent and closes the dialog.
 */
package com.norverio.battery.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.BatteryHomeViewModel;
import com.norverio.battery.R;
import com.norverio.battery.event.ChangeBatteryCapacityEvent;
import com.norverio.battery.widget.ModifyBatteryCapacityDialog;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.BatteryGroupHealthBean;
import com.norverio.common.net.response.BatteryHealthDetailBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BatteryInfoTopListAdapter extends BaseQuickAdapter<BatteryHomeViewModel.BatteryInfoItem, BaseViewHolder> {
    /**
     * Chooses between the grey colour set and the tip and black colour set for every row at bind
     * time.
     */
    public boolean isBatteryOffline;
    /**
     * Group health records handed to the health page. The health row only becomes clickable when
     * this list holds more than one entry, so an empty, single-entry or null list leaves it
     * static.
     */
    public List<BatteryGroupHealthBean> batteryHealthList = new ArrayList<>();
    /**
     * Acts as a flag: only the value 1 makes the capacity row clickable, and any other value keeps
     * it static.
     */
    public int canModifyBatCapacity;

    /**
     * Device serial sent with the capacity change request; it must be set before the dialog is
     * confirmed.
     */
    public String deviceSn;

    public BatteryInfoTopListAdapter() {
        super(R.layout.battery_item_battery_info);
    }

    public void setBatteryOffline(boolean offline) {
        this.isBatteryOffline = offline;
    }

    public void setBatteryHealthList(List<BatteryGroupHealthBean> batteryHealthList) {
        this.batteryHealthList = batteryHealthList;
    }

    public void setCanModifyBatCapacity(int canModifyBatCapacity) {
        this.canModifyBatCapacity = canModifyBatCapacity;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    @Override
    protected void convert(BaseViewHolder holder, BatteryHomeViewModel.BatteryInfoItem item) {
        holder.setText(R.id.tv_name, item.itemName)
                .setText(R.id.tv_value, item.value)
                .setText(R.id.tv_unit, item.unit);
        if (isBatteryOffline) {
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.common_text_battery_home_icon))
                    .setTextColor(R.id.tv_value, ContextCompat.getColor(getContext(), R.color.common_text_battery_home_icon))
                    .setTextColor(R.id.tv_unit, ContextCompat.getColor(getContext(), R.color.common_text_battery_home_icon));
        } else {
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.common_text_battery_home_tip))
                    .setTextColor(R.id.tv_value, ContextCompat.getColor(getContext(), R.color.common_black))
                    .setTextColor(R.id.tv_unit, ContextCompat.getColor(getContext(), R.color.common_black));
        }
        // Rows are recycled, so the arrow and row click are reset here first; without this, a row
        // reused from a clickable type-"7" or type-"3" item would keep its arrow and listener.
        holder.setGone(R.id.iv_go, true);
        holder.findView(R.id.layout_bg).setOnClickListener(null);
        if ("7".equals(item.type)) {
            // For example, a list of 2 groups shows the arrow, while 1 group or a null list keeps
            // the reset state.
            if (batteryHealthList != null && batteryHealthList.size() > 1) {
                holder.setGone(R.id.iv_go, false);
                holder.findView(R.id.layout_bg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Wraps the whole current list in a new bean at click time, so the page
                        // receives whatever list is set when the user taps, not when the row was
                        // bound.
                        BatteryHealthDetailBean bean = new BatteryHealthDetailBean();
                        bean.setBatteryGroupHealthList(batteryHealthList);
                        RouteUtil.forwardBatteryHealth(bean);
                    }
                });
            }
        }

        if ("3".equals(item.type)) {
            // 是否可以修改电池容量
            if (canModifyBatCapacity == 1) {
                holder.setGone(R.id.iv_go, false);
                holder.findView(R.id.layout_bg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModifyBatteryCapacityDialog dialog = new ModifyBatteryCapacityDialog(getContext());
                        // The dialog starts from the row's displayed value and unit, and the
                        // confirmed capacity string is passed on unchanged together with this
                        // dialog so it can be closed on success.
                        dialog.setCapacityValue(item.value)
                                .setUnit(item.unit)
                                .setOnChargerCapacityCallback(new ModifyBatteryCapacityDialog.ChargerCapacityCallback() {
                                    @Override
                                    public void onChargerCapacity(String capacity) {
                                        modifyBatteryCapacity(capacity, dialog);
                                    }
                                }).show();
                    }
                });
            }
        }

        // The tip icon is tappable only when the item carries tip text; debouncing stops repeated
        // taps from stacking several tip dialogs.
        if (!TextUtils.isEmpty(item.tips)) {
            holder.setVisible(R.id.iv_tip, true);
            ClickUtils.applySingleDebouncing(holder.findView(R.id.iv_tip), v -> new TipDialog(getContext())
                    .setContent(item.tips)
                    .setConfirmString(getContext().getString(R.string.common_i_known), null)
                    .show());
        } else {
            // Only hides the icon; its old click handler may remain, but a gone view cannot be
            // tapped.
            holder.setGone(R.id.iv_tip, true);
        }
    }


    /**
     * The request runs through XYObserver; the loading dialog is shown on start and hidden on
     * finish, and this class handles only the success case.
     */
    public void modifyBatteryCapacity(String capacity, ModifyBatteryCapacityDialog dialog) {
        NetManager.getInstance().modifyBatteryCapacity(deviceSn, capacity).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // The loading dialog is shown on whatever activity is on top; if that is not a
                // BaseActivity, or the lookup fails, the exception is ignored and the request goes
                // on without a loading indicator.
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess(Object o) {
                ToastUtils.show(R.string.common_save_success);
                // Other screens listening for ChangeBatteryCapacityEvent are expected to reload
                // the data; this adapter does not update item.value itself.
                EventBusUtil.postEvent(new ChangeBatteryCapacityEvent());
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
