/*
 * Offers the ways to add a device to the currently selected plant and sends each tap to its own
 * flow. Two of the three options are shown only when their feature flag is on. The screen then
 * waits: any of four events, delivered on the main thread, closes it.
 */
package com.norverio.plant.device;

import android.os.Bundle;
import android.view.View;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.customer.FunConfig;
import com.norverio.common.data.event.AddPilesSuccessEvent;
import com.norverio.common.data.event.AddPlantEvent;
import com.norverio.common.data.event.ChangeInverterEvent;
import com.norverio.common.data.event.MobileStorageChangeEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityAddDeviceBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Picks the kind of device to add to the selected plant (inverter, charging pile, mobile storage);
 * once a device of any kind was added the screen closes, back to the device page.
 */
@EventBusBinding
public class AddDeviceActivity extends BaseActivity {

    /**
     * Set in getViewBinding and used by initView, so initView depends on getViewBinding having run
     * first.
     */
    private PlantActivityAddDeviceBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityAddDeviceBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_add_device);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvInverter, v -> RouteUtil.forwardAddInverter());
        // The debounced listener is attached even when the view is hidden; a GONE view takes no
        // taps, so it only fires when the flag is on.
        mViewBinding.tvChargingPile.setVisibility(FunConfig.enableEvChargeFun() ? View.VISIBLE : View.GONE);
        ClickUtils.applySingleDebouncing(mViewBinding.tvChargingPile,
                v -> RouteUtil.forwardAddPiles(Injection.shareData().getSelectedPlantUid().getValue()));
        mViewBinding.tvMobileStorage.setVisibility(FunConfig.enableMobileStorage() ? View.VISIBLE : View.GONE);
        ClickUtils.applySingleDebouncing(mViewBinding.tvMobileStorage,
                v -> RouteUtil.forwardResetStorageDevice(Injection.shareData().getSelectedPlantUid().getValue()));
    }

    /**
     * The four handlers share a name and differ only in event type, which is what EventBus
     * dispatches on; each one just finishes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoBatteryPageEvent(AddPlantEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoBatteryPageEvent(AddPilesSuccessEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoBatteryPageEvent(ChangeInverterEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoBatteryPageEvent(MobileStorageChangeEvent event) {
        finish();
    }
}
