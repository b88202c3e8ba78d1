/*
 * Binds charging-pile rows in a multi-type list and handles taps on them. convert fills each row
 * from item.chargerInfo, a row tap opens a detail page only for charger types 2 and 3, and the
 * more icon opens a bottom sheet. That sheet always offers renaming, and offers deletion for types
 * 2 and 3 too. A rename updates the alias in memory and refreshes one row; a delete first checks
 * the typed password against the stored current password and then posts a PilesInfoChangeEvent,
 * without removing the row here.
 */
package com.norverio.plant.inverter.adapter.list;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.PilesInfoChangeEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.pile.ChargerUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 电站充电桩item
 */
public class ChargingPileProvider extends BaseItemProvider<DeviceListItem> {

    /**
     * The Activity is kept for building dialogs, while convert uses getContext() for resources.
     */
    private final Activity mContext;

    public ChargingPileProvider(Activity context) {
        mContext = context;
        // Registering iv_more is what routes its taps to onChildClick.
        addChildClickViewIds(R.id.iv_more);
    }

    @Override
    public int getItemViewType() {
        // Rows reach this provider only when their DeviceListItem carries this type.
        return DeviceListItem.TYPE_CHARGING_PILE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_charging_pile_info;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DeviceListItem item) {
        helper.setText(R.id.tv_inverter_sn, item.chargerInfo.chargerDeviceSn).setImageDrawable(R.id.iv_inverter_status, ChargerUtils.getChargerStatusIcon(getContext(), item.chargerInfo.chargeStatus));
        helper.setText(R.id.tv_value_1, item.chargerInfo.chargePower).
                setText(R.id.tv_tip_1, getContext().getString(R.string.common_plant_cur_power) + ":").
                setText(R.id.tv_value_2, item.chargerInfo.workModeName)
                .setText(R.id.tv_tip_2, getContext().getString(R.string.common_battery_work_mode) + ":")
                .setText(R.id.tv_value_3, item.chargerInfo.chargeEnergy)
                .setText(R.id.tv_tip_3, getContext().getString(R.string.common_current_charging_amount) + ":");

        // Each branch sets both views, so a recycled row never keeps the parent-device line from
        // an earlier item.
        if (!TextUtils.isEmpty(item.chargerInfo.parentSn)) {
            helper.setText(R.id.tv_tip_4, getContext().getString(R.string.common_associated_devices) + ":")
                    .setVisible(R.id.tv_tip_4, true);
            helper.setText(R.id.tv_value_4, item.chargerInfo.parentSn)
                    .setVisible(R.id.tv_value_4, true);
        } else {
            helper.setGone(R.id.tv_tip_4, true);
            helper.setGone(R.id.tv_value_4, true);
        }

        // The alias line is shown only when it is non-empty and differs from the serial number, so
        // the same text is not shown twice.
        if (!TextUtils.isEmpty(item.chargerInfo.carAlias) && !item.chargerInfo.carAlias.equals(item.chargerInfo.chargerDeviceSn)) {
            helper.setText(R.id.tv_inverter_alias, item.chargerInfo.carAlias)
                    .setGone(R.id.tv_inverter_alias, false);
        } else {
            helper.setText(R.id.tv_inverter_alias, "")
                    .setGone(R.id.tv_inverter_alias, true);
        }
        ImageView ivInverter = helper.getView(R.id.iv_inverter);
        // An empty picture URL falls back to the default pile image, which is also the image Glide
        // is given as its default.
        if (!TextUtils.isEmpty(item.chargerInfo.picUrl)){
            GlideUtil.loadImage(getContext(),item.chargerInfo.picUrl,R.mipmap.plant_ic_charger_pile,ivInverter);
        } else {
            ivInverter.setImageResource(R.mipmap.plant_ic_charger_pile);
        }

        helper.setText(R.id.tv_status, item.chargerInfo.chargeStatusName);
        // The AI badge is visible only when evChargerAiSwitch is exactly 1.
        helper.setVisible(R.id.iv_ai_flag, item.chargerInfo.evChargerAiSwitch == 1);
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onChildClick(helper, view, data, position);
        if (view.getId() == R.id.iv_more) {
            showMoreActionDialog(mContext, data.chargerInfo, position);
        }
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onClick(helper, view, data, position);
        //只有 chargerType 为 2 和 3 的充电桩可以点击
        if (data.chargerInfo.chargerType == 2) {
            // Type 2 picks route code 1002 or 1004 by useTheThirdGenUI, while type 3 always uses
            // 1002; any other type does nothing. getSelectPlantInfo().getValue() must be non-null
            // here.
            if (data.chargerInfo.useTheThirdGenUI == 1) {
                RouteUtil.forwardChargingPilePage(Injection.shareData().getSelectPlantInfo().getValue().getPlantUid(), data.chargerInfo.chargerDeviceSn, 1002);
            }else {
                RouteUtil.forwardChargingPilePage(Injection.shareData().getSelectPlantInfo().getValue().getPlantUid(), data.chargerInfo.chargerDeviceSn, 1004);
            }
        } else if (data.chargerInfo.chargerType == 3) {
            RouteUtil.forwardChargingPilePage(Injection.shareData().getSelectPlantInfo().getValue().getPlantUid(), data.chargerInfo.chargerDeviceSn, 1002);
        }
    }

    /**
     * A new dialog is built on each tap, so its items reflect the charger's current type.
     */
    private void showMoreActionDialog(Context context, DeviceListItem.ChargerInfo chargerInfo, int position) {
        BottomListDialog dialog = new BottomListDialog(context);
        dialog.setCancelString(context.getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(getActionList(context, chargerInfo, position))
                .show();
    }

    /**
     * position is captured when the sheet opens and is later used to refresh that row after a
     * rename.
     */
    private List<BottomListDialog.ItemList> getActionList(Context context, DeviceListItem.ChargerInfo chargerInfo, int position) {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        list.add(new BottomListDialog.ItemList(context.getString(R.string.common_edit_info), itemList -> {
            new InputDialog(mContext)
                    .setTitleString(mContext.getString(R.string.common_plant_device_alias))
                    .setHintString(mContext.getString(R.string.common_please_input))
                    .setCancelString(mContext.getString(R.string.common_cancel))
                    .setConfirmString(mContext.getString(R.string.common_save), content -> {
                        // Empty input sends no request, yet the callback still returns true,
                        // whereas the delete dialog returns false for invalid input.
                        if (!TextUtils.isEmpty(content)) {
                            NetManager.getInstance().editChargerAliases(chargerInfo.chargerDeviceSn, content).startSub(new XYObserver<Object>() {
                                @Override
                                public void onStart(Disposable d) {
                                    super.onStart(d);
                                    // The cast sits in a try because the top activity may not be a
                                    // BaseActivity; any exception is swallowed, and then no
                                    // loading dialog appears.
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
                                public void onSuccess(Object result) {
                                    // The alias is changed on the shared ChargerInfo object, then
                                    // only the captured row is rebound.
                                    chargerInfo.carAlias = content;
                                    getAdapter().notifyItemChanged(position);
                                }
                            });

                        }
                        return true;
                    }).show();
            return true;
        }));
        // Deletion is offered for the same two charger types that a row tap can open.
        if (chargerInfo.chargerType == 2 || chargerInfo.chargerType == 3) {
            list.add(new BottomListDialog.ItemList(context.getString(R.string.common_piles_delete_device), itemList -> {
                new InputDialog(mContext)
                        .setPasswordStyle()
                        .setTitleString(mContext.getString(R.string.common_plant_input_login_password))
                        .setCancelString(mContext.getString(R.string.common_cancel))
                        .setConfirmString(mContext.getString(R.string.common_confirm), input -> {
                            //判断输入的密码是否是登录密码
                            if (TextUtils.isEmpty(input)) {
                                ToastUtils.showShort(mContext.getString(R.string.common_login_input_password));
                                return false;
                            }
                            // The password is checked locally against the stored current password;
                            // on a mismatch it shows a toast, returns false and sends no request.
                            if (!UserRepository.getInstance().getCurrentPwd().equals(input)) {
                                ToastUtils.showShort(R.string.common_login_password_error_please_input_again);
                                return false;
                            }
                            // The plant uid comes from the shared selected-plant LiveData, which
                            // must hold a value at this point.
                            PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
                            NetManager.getInstance().deleteEVCharger(basicInfo.getPlantUid(), chargerInfo.chargerDeviceSn).startSub(new XYObserver<Object>() {
                                @Override
                                public void onStart(Disposable d) {
                                    super.onStart(d);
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
                                public void onSuccess(Object result) {
                                    // The list is not changed here; the posted event leaves the
                                    // refresh to its subscribers.
                                    EventBusUtil.postEvent(new PilesInfoChangeEvent());
                                }
                            });
                            return true;
                        }).show();
                return true;
            }));
        }
        return list;
    }
}
