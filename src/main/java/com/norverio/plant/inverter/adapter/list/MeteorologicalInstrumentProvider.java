/*
 * Binds a meteorological-instrument row in the multi-type device list and handles its two click
 * targets. The adapter routes items whose view type matches this provider here. convert fills the
 * row from item.meteoroLogicalInstrumentInfo, a tap on the row opens the instrument screen, and
 * the more icon opens a bottom sheet with one delete action. Confirming that action unbinds the
 * instrument from the plant currently selected in the shared data. On success it posts
 * RefreshDeviceEvent so subscribers can reload the list.
 */
package com.norverio.plant.inverter.adapter.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.RefreshDeviceEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.plant.R;
import com.norverio.plant.utils.LoadModuleUtils;
import com.norverio.plant.utils.ViewUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class MeteorologicalInstrumentProvider extends BaseItemProvider<DeviceListItem> {

    public MeteorologicalInstrumentProvider() {
        // Registering iv_more as a child click target is what sends taps on it to onChildClick
        // instead of onClick.
        addChildClickViewIds(R.id.iv_more);
    }

    @Override
    public int getItemViewType() {
        // The adapter matches this value against each item's type to pick a provider, so it must
        // differ from every other provider's type.
        return DeviceListItem.TYPE_METEOROLOGICAL_INSTRUMENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_meteorological_instrument;
    }

    @Override
    public void convert(BaseViewHolder holder, DeviceListItem item) {
        DeviceListItem.MeteorologicalInstrumentInfo meteoroLogicalInstrumentInfo = item.meteoroLogicalInstrumentInfo;
        // Instrument rows show only the serial number, so the second and third value groups of the
        // shared row layout are hidden; the status text and the status icon are both derived from
        // runStatus.
        holder.setText(R.id.tv_module_name, meteoroLogicalInstrumentInfo.deviceName)
                .setText(R.id.tv_value_1, meteoroLogicalInstrumentInfo.deviceSn)
                .setText(R.id.tv_tip_1, getContext().getString(R.string.common_device_sn) + ":")
                .setText(R.id.tv_status, LoadModuleUtils.getMeteorologicalInstrumentStatusString(ActivityUtils.getTopActivity(), meteoroLogicalInstrumentInfo.runStatus))
                .setImageDrawable(R.id.iv_module_status, LoadModuleUtils.getMeteorologicalInstrumentStatusIcon(getContext(), meteoroLogicalInstrumentInfo.runStatus))
                .setVisible(R.id.group_value_2, false)
                .setVisible(R.id.group_value_3, false);
        GlideUtil.loadImage(getContext(), meteoroLogicalInstrumentInfo.pic, R.mipmap.common_ic_meteorological_instrument,
                (ImageView) holder.getView(R.id.iv_module));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onClick(helper, view, data, position);
        RouteUtil.forwardPvMeteorologicalInstrument(data.meteoroLogicalInstrumentInfo.deviceSn, data.meteoroLogicalInstrumentInfo.deviceName);
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onChildClick(helper, view, data, position);
        if (view.getId()==R.id.iv_more) {
            showMoreActionDialog(getContext(), data.meteoroLogicalInstrumentInfo,position);
        }
    }

    private void showMoreActionDialog(Context context, DeviceListItem.MeteorologicalInstrumentInfo info, int position) {
        // With no instrument info there is nothing to unbind, so no sheet is shown.
        if (info == null) {
            return;
        }
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        // 解绑气象仪
        BottomListDialog.ItemList unbind = new BottomListDialog.ItemList(context.getString(R.string.common_piles_delete_device), s -> {
            // The unbind request lives inside the Runnable given to the delete dialog, so it is
            // sent only when that Runnable runs, not when the sheet item is tapped.
            ViewUtils.showDeleteDialog(getContext(), new Runnable() {
                @Override
                public void run() {
                    // The plant uid is read when the request is made, from the selection held in
                    // shared data, not from the row being deleted.
                    PlantBasicInfo plantInfo = Injection.shareData().getSelectPlantInfo().getValue();
                    NetManager.getInstance().unbindPvMeteorological(plantInfo.getPlantUid(), info.deviceSn).startSub(new XYObserver<Object>() {
                        @Override
                        public void onStart(Disposable d) {
                            super.onStart(d);
                            // Any exception here, such as a top activity that is not a
                            // BaseActivity, is swallowed, so the request still proceeds without a
                            // loading dialog.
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
                        public void onSuccess(Object data) {
                            ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.common_delete_success));
                            // The row is not removed here; subscribers to RefreshDeviceEvent
                            // reload the list.
                            EventBusUtil.postEvent(new RefreshDeviceEvent());
                        }
                    });
                }
            });
            return true;
        });
        list.add(unbind);

        BottomListDialog dialog = new BottomListDialog(context);
        dialog.setCancelString(context.getString(R.string.common_cancel), dialog::dismiss).setNewData(list).show();
    }
}
