/*
 * Binds an energy meter row whose value rows depend on meterInfo.meterType. convert first hides
 * rows two to four, then shows and labels only the rows that the meter type uses. Energy is
 * formatted through UnitUtils and power is shown as raw watts; unknown types keep only the serial,
 * model, alias and picture. A row tap opens the meter detail page. A bottom-sheet rename flow
 * sends a non-empty name to the server and rebinds the row when the save succeeds.
 */
package com.norverio.plant.inverter.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class EnergyMeterProvider extends BaseItemProvider<DeviceListItem> {
    public EnergyMeterProvider() {}

    @Override
    public int getItemViewType() {
        return DeviceListItem.TYPE_ENERGY_METER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_energy_meter;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceListItem data) {
        // Rows two to four are held as TextViews because the switch below sets their text and
        // visibility directly.
        TextView tvTip2 = helper.findView(R.id.tv_tip_2);
        TextView tvCon2 = helper.findView(R.id.tv_value_2);
        TextView tvTip3 = helper.findView(R.id.tv_tip_3);
        TextView tvCon3 = helper.findView(R.id.tv_value_3);
        TextView tvTip4 = helper.findView(R.id.tv_tip_4);
        TextView tvCon4 = helper.findView(R.id.tv_value_4);

        helper.setText(R.id.tv_module_sn, data.meterInfo.meterSn)
                .setText(R.id.tv_value_1, UnitUtils.getDefaultString(data.meterInfo.meterModel))
                .setText(R.id.tv_tip_1, context.getString(R.string.common_battery_model) + ":");

        // Every optional row starts hidden because view holders are reused, and each case turns on
        // only its own rows. For example, a type 3 meter bound into a holder last used for type 0
        // loses the sell row.
        tvTip2.setVisibility(View.GONE);
        tvCon2.setVisibility(View.GONE);

        tvTip3.setVisibility(View.GONE);
        tvCon3.setVisibility(View.GONE);

        tvTip4.setVisibility(View.GONE);
        tvCon4.setVisibility(View.GONE);

        // Types 0, 1 and 8 show buy, sell and current power. Type 2 shows the same two energy
        // fields labelled as discharge and charge. Type 3 shows one energy row plus power, type 7
        // shows two energy rows without power, and any other value shows no optional row.
        switch (data.meterInfo.meterType) {
            case 0:
            case 1:
                // 电表
                tvTip2.setText(context.getString(R.string.common_storage_total_buy) + ":");
                // The value text and unit text come from the same reading and are joined with no
                // space between them.
                tvCon2.setText(UnitUtils.changeEnergyData(data.meterInfo.totalFeedInEnergy)
                        + UnitUtils.getEnergyDataUnit(data.meterInfo.totalFeedInEnergy));

                tvTip3.setText(context.getString(R.string.common_total_sell_energy) + ":");
                tvCon3.setText(UnitUtils.changeEnergyData(data.meterInfo.totalSellEnergy)
                        + UnitUtils.getEnergyDataUnit(data.meterInfo.totalSellEnergy));

                tvTip2.setVisibility(View.VISIBLE);
                tvCon2.setVisibility(View.VISIBLE);

                tvTip3.setVisibility(View.VISIBLE);
                tvCon3.setVisibility(View.VISIBLE);

                tvTip4.setText(context.getString(R.string.common_plant_cur_power) + ":");
                // Power is not converted: totalGridPower is printed as it is with a W suffix, e.g.
                // 350 shows as "350W".
                tvCon4.setText(data.meterInfo.totalGridPower + "W");
                tvTip4.setVisibility(View.VISIBLE);
                tvCon4.setVisibility(View.VISIBLE);

                break;
            case 2:
                // storage
                tvTip2.setText(context.getString(R.string.local_total_store_dischage_energy) + ":");
                tvCon2.setText(UnitUtils.changeEnergyData(data.meterInfo.totalFeedInEnergy)
                        + UnitUtils.getEnergyDataUnit(data.meterInfo.totalFeedInEnergy));

                tvTip3.setText(context.getString(R.string.local_total_store_charge_energy) + ":");
                tvCon3.setText(UnitUtils.changeEnergyData(data.meterInfo.totalSellEnergy)
                        + UnitUtils.getEnergyDataUnit(data.meterInfo.totalSellEnergy));

                tvTip2.setVisibility(View.VISIBLE);
                tvCon2.setVisibility(View.VISIBLE);

                tvTip3.setVisibility(View.VISIBLE);
                tvCon3.setVisibility(View.VISIBLE);

                tvTip4.setText(context.getString(R.string.common_plant_cur_power) + ":");
                tvCon4.setText(data.meterInfo.totalGridPower + "W");
                tvTip4.setVisibility(View.VISIBLE);
                tvCon4.setVisibility(View.VISIBLE);
                break;
            case 3:
                // pv
                tvTip2.setText(context.getString(R.string.local_total_pv_energy) + ":");
                tvCon2.setText(UnitUtils.changeEnergyData(data.meterInfo.totalFeedInEnergy)
                        + UnitUtils.getEnergyDataUnit(data.meterInfo.totalFeedInEnergy));

                tvTip2.setVisibility(View.VISIBLE);
                tvCon2.setVisibility(View.VISIBLE);

                tvTip3.setVisibility(View.GONE);
                tvCon3.setVisibility(View.GONE);

                tvTip4.setText(context.getString(R.string.common_plant_cur_power) + ":");
                tvCon4.setText(data.meterInfo.totalGridPower + "W");
                tvTip4.setVisibility(View.VISIBLE);
                tvCon4.setVisibility(View.VISIBLE);

                break;
            case 7:
                // 双向计量
                tvTip2.setText(context.getString(R.string.common_Current_PV_Power) + ":");
                tvCon2.setText(UnitUtils.changeEnergyData(data.meterInfo.totalFeedInEnergySecondWay)
                        + UnitUtils.getEnergyDataUnit(data.meterInfo.totalFeedInEnergySecondWay));

                tvTip3.setText(context.getString(R.string.common_Current_Grid_Power) + ":");
                tvCon3.setText(UnitUtils.changeEnergyData(data.meterInfo.totalSellEnergy)
                        + UnitUtils.getEnergyDataUnit(data.meterInfo.totalSellEnergy));

                tvTip2.setVisibility(View.VISIBLE);
                tvCon2.setVisibility(View.VISIBLE);

                tvTip3.setVisibility(View.VISIBLE);
                tvCon3.setVisibility(View.VISIBLE);

                break;
            case 8:
                // Type 8 replaces the serial text set above with the associated-module label,
                // followed by ": " and the meter serial.
                helper.setText(R.id.tv_module_sn, context.getString(R.string.common_associated_module) + ": " + data.meterInfo.meterSn);
                tvTip2.setText(context.getString(R.string.common_storage_total_buy) + ":");
                tvCon2.setText(UnitUtils.changeEnergyData(data.meterInfo.totalFeedInEnergy)
                        + UnitUtils.getEnergyDataUnit(data.meterInfo.totalFeedInEnergy));

                tvTip3.setText(context.getString(R.string.common_total_sell_energy) + ":");
                tvCon3.setText(UnitUtils.changeEnergyData(data.meterInfo.totalSellEnergy)
                        + UnitUtils.getEnergyDataUnit(data.meterInfo.totalSellEnergy));

                tvTip2.setVisibility(View.VISIBLE);
                tvCon2.setVisibility(View.VISIBLE);

                tvTip3.setVisibility(View.VISIBLE);
                tvCon3.setVisibility(View.VISIBLE);

                tvTip4.setText(context.getString(R.string.common_plant_cur_power) + ":");
                tvCon4.setText(data.meterInfo.totalGridPower + "W");
                tvTip4.setVisibility(View.VISIBLE);
                tvCon4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Visibility is set in both branches so that a reused holder never keeps an earlier
        // meter's alias.
        if (!TextUtils.isEmpty(data.meterInfo.meterName)) {
            helper.setText(R.id.tv_module_alias, data.meterInfo.meterName)
                    .setGone(R.id.tv_module_alias, false);
        } else {
            helper.setGone(R.id.tv_module_alias, true);
        }

        ImageView imageView = helper.getView(R.id.iv_module);
        // The bundled electric meter icon is passed as the default image for devicePic.
        GlideUtil.loadImage(getContext(), data.meterInfo.devicePic, R.mipmap.common_icon_electric_meter, imageView);
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, DeviceListItem data, int position) {
        super.onClick(holder, view, data, position);
        // Besides the plant uid and meter serial, the detail page also receives the EMS module
        // serial stored on the meter.
        RouteUtil.forwardEnergyMeterDetail(data.plantUid, data.meterInfo.meterSn, data.meterInfo.emsModuleSn);
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        // The constructor registers no child ids, so this override only delegates to the base
        // class.
        super.onChildClick(helper, view, data, position);
    }

    /**
     * Builds a one-entry sheet for renaming the meter; position names the row to rebind after a
     * successful save.
     */
    private void showMoreActionDialog(Context context, DeviceListItem data, int position) {
        DeviceListItem.ElectricMeterInfo info = data.meterInfo;
        List<BottomListDialog.ItemList> listData = new ArrayList<>();
        listData.add(new BottomListDialog.ItemList(context.getString(R.string.common_edit_info), dialog -> {
            InputDialog inputDialog = new InputDialog(context);
            // Unlike the EMS rename, this input starts empty instead of holding the current name.
            inputDialog.setTitleString(context.getString(R.string.common_modify_meter_name))
                    .setHintString(context.getString(R.string.common_please_input))
                    .setCancelString(context.getString(R.string.common_cancel))
                    .setConfirmString(context.getString(R.string.common_save), content -> {
                        // An empty name sends no request, yet the confirm still returns true.
                        if (!TextUtils.isEmpty(content)) {
                            // The rename request is keyed by plant uid, meter serial and EMS
                            // module serial.
                            NetManager.getInstance().editEmsMeter(data.plantUid, info.meterSn, info.emsModuleSn, content)
                                    .startSub(new XYObserver<Object>() {
                                        @Override
                                        public void onStart(Disposable d) {
                                            super.onStart(d);
                                            try {
                                                // If the top activity is null or not a BaseActivity,
                                                // the exception is swallowed and the save goes ahead
                                                // without a loading dialog.
                                                BaseActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
                                                activity.showLoadingDialog();
                                            } catch (Exception ignored) {
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                            try {
                                                BaseActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
                                                activity.hideLoadingDialog();
                                            } catch (Exception ignored) {
                                            }
                                        }

                                        @Override
                                        public void onSuccess(Object result) {
                                            // Updates the local model and rebinds the row, so the
                                            // alias appears without reloading the list.
                                            info.meterName = content;
                                            getAdapter().notifyItemChanged(position);
                                        }
                                    });
                        }
                        return true;
                    })
                    .show();
            return true;
        }));
        BottomListDialog bottomDialog = new BottomListDialog(context);
        // The cancel action only dismisses the sheet.
        bottomDialog.setCancelString(context.getString(R.string.common_cancel), bottomDialog::dismiss).setNewData(listData).show();
    }
}
