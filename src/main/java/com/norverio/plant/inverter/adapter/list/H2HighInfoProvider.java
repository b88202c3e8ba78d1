/*
 * Binds one TYPE_H2_HIGH device row, showing serial, run status, optional alias and picture from
 * fudaInfo, and handles the row's two action icons. The connection icon opens remote access only
 * when enableRemote is 1. The more icon opens a bottom sheet offering rename and delete. Both
 * actions end in a NetManager request whose observer shows a loading dialog on the top activity
 * while the request runs. On success it posts an EditEmsEvent, code 0 after renaming and 2 after
 * deleting.
 */
package com.norverio.plant.inverter.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.EditEmsEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.plant.R;
import com.norverio.plant.utils.LoadModuleUtils;
import com.norverio.plant.widget.DeleteModuleDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class H2HighInfoProvider extends BaseItemProvider<DeviceListItem> {

    @Override
    public int getItemViewType() {
        return DeviceListItem.TYPE_H2_HIGH;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_h2_high_info;
    }

    /**
     * Registering both icon ids is what makes the adapter route their taps to onChildClick. A tap
     * elsewhere on the row reaches onClick, which does nothing beyond the base class.
     */
    public H2HighInfoProvider() {
        addChildClickViewIds(R.id.iv_connection, R.id.iv_more);
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceListItem item) {
        helper.setText(R.id.tv_module_sn, item.fudaInfo.deviceSn)
                .setText(R.id.tv_status, LoadModuleUtils.getModuleStatusString(getContext(), item.fudaInfo.runStatus))
                .setImageDrawable(R.id.iv_module_status, LoadModuleUtils.getModuleStatusIcon(getContext(), item.fudaInfo.runStatus));

        ImageView moduleIcon = helper.getView(R.id.iv_module);
        // The alias line is hidden, not left blank, when deviceName is null or empty. Otherwise it
        // is made visible again, so a recycled row reused for a named device shows it.
        if (!TextUtils.isEmpty(item.fudaInfo.deviceName)) {
            helper.setText(R.id.tv_module_alias, item.fudaInfo.deviceName);
            helper.setGone(R.id.tv_module_alias, false);
        } else {
            helper.setGone(R.id.tv_module_alias, true);
        }

        GlideUtil.loadImage(getContext(), item.fudaInfo.devicePic, R.mipmap.common_icon_inverter_new, moduleIcon);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onClick(helper, view, data, position);
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onChildClick(helper, view, data, position);
        if (view.getId() == R.id.iv_connection) {
            // Remote access is gated on enableRemote being exactly 1; any other value only shows a
            // no-permission toast. The permission check uses ActivityUtils' current top activity
            // rather than the row's context.
            if (data.fudaInfo.enableRemote == 1) {
                RouteUtil.checkNetPermission(ActivityUtils.getTopActivity(), data.fudaInfo.deviceSn, data.plantUid);
            } else {
                ToastUtils.show(R.string.common_no_operation_permisson);
            }
        } else if (view.getId() == R.id.iv_more) {
            showMoreActionDialog(getContext(), data.fudaInfo);
        }
    }

    /**
     * Returns without showing a dialog when fudaInfo is null; the cancel button simply dismisses
     * the sheet.
     */
    private void showMoreActionDialog(Context context, DeviceListItem.FudaModuleInfo fudaInfo) {
        if (fudaInfo == null) return;
        BottomListDialog bottomListDialog = new BottomListDialog(context);
        bottomListDialog.setCancelString(context.getString(R.string.common_cancel), bottomListDialog::dismiss)
                .setNewData(getActionList(context, fudaInfo)).show();
    }

    private List<BottomListDialog.ItemList> getActionList(Context context, DeviceListItem.FudaModuleInfo fudaInfo) {
        if (fudaInfo == null) return new ArrayList<>();
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        // Rename action: opens an input dialog prefilled with the current alias. On save it sends
        // the entered text as the new name for this plant and serial, with null and "1" as the
        // fourth and fifth arguments. The confirm lambda returns true right after starting the
        // request, before any response arrives.
        list.add(new BottomListDialog.ItemList(context.getString(R.string.common_edit_info), selected -> {
            new InputDialog(context)
                    .setTitleString(context.getString(R.string.common_plant_device_alias))
                    .setHintString(context.getString(R.string.common_please_input))
                    .setContent(fudaInfo.deviceName)
                    .setCancelString(context.getString(R.string.common_cancel))
                    .setConfirmString(context.getString(R.string.common_save), content -> {
                        NetManager.getInstance().savePlantEmsInfo(fudaInfo.plantUid, fudaInfo.deviceSn, content, null, "1")
                                .startSub(new XYObserver<Object>() {
                                    @Override
                                    public void onStart(Disposable d) {
                                        super.onStart(d);
                                        // The cast fails when the top activity is not a
                                        // BaseActivity. The exception is swallowed, so the request
                                        // still runs, only without a loading dialog.
                                        try {
                                            ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                                        } catch (Exception ignore) {
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        try {
                                            ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                                        } catch (Exception ignore) {
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Object result) {
                                        // Code 0 tells EditEmsEvent listeners that a rename
                                        // completed.
                                        EventBusUtil.postEvent(new EditEmsEvent(0));
                                    }
                                });
                        return true;
                    })
                    .show();
            return true;
        }));
        // Delete action: a DeleteModuleDialog first asks which cascade option to use. Its callback
        // passes that int on to deleteModule, which then asks for the login password.
        list.add(new BottomListDialog.ItemList(context.getString(R.string.common_piles_delete_device), selected -> {
            DeleteModuleDialog dialog = new DeleteModuleDialog(getContext());
            dialog.setConfirmCallback(new DeleteModuleDialog.DeleteModuleCallback() {
                @Override
                public void onDeleteModule(int deleteCascadeDevices) {
                    deleteModule(getContext(), fudaInfo, deleteCascadeDevices);
                }
            });
            dialog.show();
            return true;
        }));
        return list;
    }

    /**
     * Second step of deletion: the password dialog sends the plant id, the serial, the typed
     * password and the cascade flag from the first dialog to deletePlantEms.
     */
    private void deleteModule(Context context, DeviceListItem.FudaModuleInfo fudaInfo, int deleteCascadeDevices) {
        new InputDialog(context).setPasswordStyle()
                .setTitleString(context.getString(R.string.common_plant_input_login_password))
                .setCancelString(context.getString(R.string.common_cancel))
                .setConfirmString(context.getString(R.string.common_confirm), content -> {
                    // An empty password, null or "", shows a toast and returns false without
                    // sending a request.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShort(context.getString(R.string.common_login_input_password));
                        return false;
                    }
                    NetManager.getInstance().deletePlantEms(fudaInfo.plantUid, fudaInfo.deviceSn, content, deleteCascadeDevices)
                            .startSub(new XYObserver<Object>() {
                                @Override
                                public void onStart(Disposable d) {
                                    super.onStart(d);
                                    try {
                                        ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                                    } catch (Exception ignore) {
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    try {
                                        ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                                    } catch (Exception ignore) {
                                    }
                                }

                                @Override
                                public void onSuccess(Object result) {
                                    // Code 2 marks a completed deletion, distinct from the
                                    // rename's 0.
                                    EventBusUtil.postEvent(new EditEmsEvent(2));
                                }
                            });
                    return true;
                }).show();
    }
}
