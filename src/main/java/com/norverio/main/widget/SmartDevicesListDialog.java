/*
 * Bottom-anchored dialog that lists smart devices in a two-column grid. An add button opens the
 * add-device dialog, and tapping a device routes by its device type to a matching page, then
 * dismisses. The list passed to the constructor is loaded into the adapter on each show. The
 * currently selected plant from shared data supplies the plant UID for charger and heat-pump
 * routes.
 */
package com.norverio.main.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.plant.SmartDeviceBean;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.PlantAddUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.main.adapter.SmartDevicesAdapter;
import com.norverio.main.data.SmartDeviceType;
import com.norverio.main.databinding.MainDialogSmartDevicesBinding;

import java.util.List;

public class SmartDevicesListDialog extends BaseViewBindingDialog<MainDialogSmartDevicesBinding> {

    /**
     * Loaded into the adapter on show rather than in initView.
     */
    private List<SmartDeviceBean> smartDeviceStaticsBeanList;
    private Context context;
    private SmartDevicesAdapter smartDevicesAdapter;

    public SmartDevicesListDialog(Context context, List<SmartDeviceBean> smartDeviceStaticsBeanList) {
        super(context);
        this.context = context;
        this.smartDeviceStaticsBeanList = smartDeviceStaticsBeanList;
    }

    @Override
    protected void initView() {
        super.initView();
        setGravity(Gravity.BOTTOM);
        ClickUtils.applySingleDebouncing(mViewBinding.ivAdd, v -> {
            //新增
            PlantAddUtils.addDeviceDialog(context);
        });
        smartDevicesAdapter = new SmartDevicesAdapter();
        mViewBinding.rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mViewBinding.rvContent.setAdapter(smartDevicesAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 5dp on each side gives 10dp between the two columns, plus 12dp below each item.
                outRect.set(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), SizeUtils.dp2px(12));
            }
        });

        smartDevicesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SmartDeviceBean smartDeviceBean = smartDevicesAdapter.getData().get(position);
                // Read from shared data at click time; only the charger and heat-pump branches use
                // it.
                PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
                int deviceType = smartDeviceBean.getDeviceType();
                if (deviceType == SmartDeviceType.TYPE_MOBILE_STORAGE) {
                    // Mobile storage opens with the device's Bluetooth ID and a fixed argument of
                    // 2.
                    RouteUtil.forwardStorageDetail(smartDeviceBean.getDeviceSn(), smartDeviceBean.getBlueToothId(), 2);
                } else if (deviceType == SmartDeviceType.TYPE_CHARGER) {
                    int chargerType = smartDeviceBean.getChargerType();
                    // Charger type 1 opens the piles page, type 2 opens the charging pile page
                    // with 1002 when the third-gen UI flag is 1 and 1004 otherwise, and type 3
                    // always uses 1002. Any other type opens nothing.
                    if (chargerType == 1) {
                        RouteUtil.forwardPilesMain(plantBasicInfo.getPlantUid(), smartDeviceBean.getDeviceSn());
                    } else if (chargerType == 2) {
                        if (smartDeviceBean.getUseTheThirdGenUI() == 1) {
                            RouteUtil.forwardChargingPilePage(plantBasicInfo.getPlantUid(), smartDeviceBean.getDeviceSn(), 1002);
                        }else{
                            RouteUtil.forwardChargingPilePage(plantBasicInfo.getPlantUid(), smartDeviceBean.getDeviceSn(), 1004);
                        }
                    } else if (chargerType == 3) {
                        RouteUtil.forwardChargingPilePage(plantBasicInfo.getPlantUid(), smartDeviceBean.getDeviceSn(), 1002);
                    }
                } else if (deviceType == SmartDeviceType.TYPE_SMART_SOCKET) {
                    // Smart-device type 5 gets its own device page; any other type opens the smart
                    // socket page with the Bluetooth ID.
                    if(smartDeviceBean.getSmartDeviceType() == 5){
                        RouteUtil.forwardShellyDevicePage(smartDeviceBean.getDeviceSn());
                    }else {
                        RouteUtil.forwardSmartSocketPage(smartDeviceBean.getDeviceSn(), smartDeviceBean.getBlueToothId());
                    }
                } else if(deviceType == SmartDeviceType.TYPE_WATER_HEATER){
                    RouteUtil.forwardWaterHeaterPage(smartDeviceBean.getDeviceSn());
                } else if (deviceType == SmartDeviceType.TYPE_HEAT_PUMP){
                    // Heat pumps also pass the brand ID to the detail page.
                    RouteUtil.forwardHeatPumpDetail(plantBasicInfo.getPlantUid(), smartDeviceBean.getDeviceSn(), smartDeviceBean.getBrandId());
                }
                // Dismisses after every tap, including device types that matched no route.
                dismiss();
            }
        });

    }

    @Override
    public void show() {
        super.show();
        // The null check covers a show before initView has created the adapter.
        if (smartDevicesAdapter != null) {
            smartDevicesAdapter.setList(smartDeviceStaticsBeanList);
        }
    }
}
