/*
 * Binds a home PV optimizer row from item.collectorInfo and handles its tap and delete action.
 * pushType, held as a string, switches the row between two forms. For "4", the transceiver and
 * optimizer counts are hidden and a tap opens the optimizer screen with the brand name; otherwise
 * the counts are shown and a tap opens the home optimizer view. The more icon offers a delete
 * action. Once the delete dialog runs its Runnable, that action unbinds the device from the
 * currently selected plant, then posts RefreshDeviceEvent and MobileStorageChangeEvent on success.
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
import com.norverio.common.data.event.MobileStorageChangeEvent;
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
import com.norverio.plant.utils.ViewUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 家用优化器
 */
class PvHomeOptimizerProvider extends BaseItemProvider<DeviceListItem> {

    public PvHomeOptimizerProvider() {
        addChildClickViewIds(R.id.iv_more);
    }

    @Override
    public int getItemViewType() {
        return DeviceListItem.TYPE_PV_HOME_OPTIMIZER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_pv_home_optimizer;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceListItem item) {
        // Every count is written first; the pushType branch below then decides whether the counts
        // stay visible.
        helper.setText(R.id.tv_module_name, item.collectorInfo.deviceName)
                .setText(R.id.tv_value_1, String.valueOf(item.collectorInfo.deviceSn))
                .setText(R.id.tv_tip_1, "SN:")
                .setText(R.id.tv_value_2, String.valueOf(item.collectorInfo.transceiverCnt))
                .setText(R.id.tv_tip_2, getContext().getString(R.string.common_transceiver_quantity) + ":")
                .setText(R.id.tv_value_3, String.valueOf(item.collectorInfo.optimizerCnt))
                .setText(R.id.tv_tip_3, getContext().getString(R.string.common_optimizer_quantity) + ":");
        // Comparing with "4".equals keeps a null pushType on the else branch instead of throwing.
        if ("4".equals(item.collectorInfo.pushType)) {
            helper.setGone(R.id.tv_value_2, true);
            helper.setGone(R.id.tv_tip_2,true);
            helper.setGone(R.id.tv_value_3, true);
            helper.setGone(R.id.tv_tip_3,true);
        } else {
            // Visibility is set back explicitly because view holders are reused: a holder last
            // bound to a "4" row would otherwise keep its count views gone.
            helper.setVisible(R.id.tv_value_2, true);
            helper.setVisible(R.id.tv_tip_2,true);
            helper.setVisible(R.id.tv_value_3, true);
            helper.setVisible(R.id.tv_tip_3,true);
            helper.setText(R.id.tv_value_2, String.valueOf(item.collectorInfo.transceiverCnt))
                    .setText(R.id.tv_tip_2, getContext().getString(R.string.common_transceiver_quantity) + ":")
                    .setText(R.id.tv_value_3, String.valueOf(item.collectorInfo.optimizerCnt))
                    .setText(R.id.tv_tip_3, getContext().getString(R.string.common_optimizer_quantity) + ":");

        }
        // The optimizer mipmap is passed as the default image for devicePic.
        GlideUtil.loadImage(getContext(), item.collectorInfo.devicePic, R.mipmap.common_ic_home_pv_optimiter, (ImageView) helper.getView(R.id.iv_module));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onClick(helper, view, data, position);
        // Inside this branch pushType is "4", so Integer.valueOf always passes 4 to the route.
        if ("4".equals(data.collectorInfo.pushType)) {
            RouteUtil.forwardPvOptimizerGne(data.plantUid,Integer.valueOf(data.collectorInfo.pushType),data.collectorInfo.deviceSn,data.collectorInfo.brandName);
        } else {
            RouteUtil.forwardPvHomeOptimizerView(data.plantUid, data.collectorInfo.deviceSn);
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onChildClick(helper, view, data, position);
        if (view.getId()==R.id.iv_more) {
            showMoreActionDialog(getContext(), data.collectorInfo,position);
        }
    }

    private void showMoreActionDialog(Context context, DeviceListItem.CollectorInfo info, int position) {
        // Without collector info there is nothing to unbind, so no sheet is shown.
        if (info == null) {
            return;
        }
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        BottomListDialog.ItemList unbind = new BottomListDialog.ItemList(context.getString(R.string.common_piles_delete_device), s -> {
            // The unbind request is sent only when the Runnable handed to the delete dialog runs.
            ViewUtils.showDeleteDialog(getContext(), new Runnable() {
                @Override
                public void run() {
                    // The plant uid comes from the selection in shared data at the moment the
                    // Runnable runs, not from the row.
                    PlantBasicInfo info1 = Injection.shareData().getSelectPlantInfo().getValue();
                    // pushType goes to the server as an int: empty or null becomes 2 and "4"
                    // becomes 4. A non-numeric value would throw from Integer.valueOf before the
                    // request is built.
                    NetManager.getInstance().unbindPvOptimization(info1.getPlantUid(), info.deviceSn,
                            TextUtils.isEmpty(info.pushType)? 2 :Integer.valueOf(info.pushType))
                            .startSub(new XYObserver<Object>() {
                                @Override
                                public void onStart(Disposable d) {
                                    super.onStart(d);
                                    // An exception from the cast or the top-activity lookup is
                                    // swallowed, so the request still runs without a loading
                                    // dialog.
                                    try {
                                        ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    // Hidden in onFinish to pair with the dialog shown in onStart.
                                    try {
                                        ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.common_delete_success));
                                    EventBusUtil.postEvent(new RefreshDeviceEvent());
                                    // Unlike the meteorological instrument unbind, this also posts
                                    // MobileStorageChangeEvent besides the list refresh.
                                    EventBusUtil.postEvent(new MobileStorageChangeEvent());
                                }
                            });
                }
            });
            return true;
        });
        list.add(unbind);

        BottomListDialog dialog = new BottomListDialog(context);
        // The cancel button only dismisses the sheet.
        dialog.setCancelString(context.getString(R.string.common_cancel), dialog::dismiss).setNewData(list).show();
    }
}
