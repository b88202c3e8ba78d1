/*
 * Shows the plant's location on a map and lets the user pick a new one, as one step of a guide
 * whose data lives in an AiSavingGuideViewModel2 scoped to the host activity and shared with the
 * other steps. initView registers an observer on plantBasicInfo, then asks the location service
 * for permission and builds the map, then either loads plant info by plantUid or re-emits the
 * cached copy. Each emission writes the address text and posts a location-change event that moves
 * the map. A picked location goes to updateWeatherAddress. checkData validates the step, and
 * nextAction saves the coordinates and address before the continuation runs.
 */
package com.norverio.energy.saving_2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.GaodeLocationChangeEvent;
import com.norverio.common.data.event.GoogleLocationChangeEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ILocationService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyLayoutSetPlantLocationBinding;

public class AiSavingGuideLocationFragment2 extends BaseFragment implements IAiGuideCheckFun {
    private EnergyLayoutSetPlantLocationBinding mViewBinding;
    private AiSavingGuideViewModel2 mViewModel;
    private BaseFragment mapFragment;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyLayoutSetPlantLocationBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // The requireActivity scope makes this the same instance the other guide steps read, so
        // cached plant info and mapType carry over between steps.
        mViewModel = new ViewModelProvider(requireActivity()).get(AiSavingGuideViewModel2.class);

        mViewBinding.tvAddressTitle.setText(getString(R.string.common_main_location) + ": ");
        ClickUtils.applySingleDebouncing(mViewBinding.tvLocationTitle, v -> showLocationTip());
        ClickUtils.applySingleDebouncing(mViewBinding.fragmentTopView, v -> selectLocation());
        ClickUtils.applySingleDebouncing(mViewBinding.tvChangeLocation, v -> selectLocation());

        // Registered before the load below, so the first value reaches the address view and the
        // map whether it is fetched or re-emitted. It prefers weatherAddress and falls back to
        // fullAddress: an empty weather address with full address "12 Main St" shows "12 Main St".
        mViewModel.plantBasicInfo.observe(this, plantBasicInfo -> {
            if (plantBasicInfo != null) {
                mViewBinding.tvAddress.setText(TextUtils.isEmpty(plantBasicInfo.getWeatherAddress())
                        ? plantBasicInfo.getFullAddress() : plantBasicInfo.getWeatherAddress());
                moveLocation(plantBasicInfo);
            }
        });
        showMapView();
        // With no cached info, the plant is fetched by plantUid. Otherwise setValue re-emits the
        // cached object so the observer fills the view when the step is shown again.
        if (mViewModel.getmPlantBasicInfo() == null) {
            mViewModel.getPlantInfo(mViewModel.plantUid);
        } else {
            mViewModel.plantBasicInfo.setValue(mViewModel.getmPlantBasicInfo());
        }
    }

    private void showMapView() {
        // The service takes two callbacks. Both create the map, and only the first also centres it
        // on the cached plant info.
        ILocationService locationService = ((ILocationService) ARouter.getInstance().build("/plant/LocationService").navigation());
        locationService.requestLocationPermission(requireContext(),
                () -> {
                    createMapFragment();
                    moveLocation(mViewModel.getmPlantBasicInfo());
                },
                () -> createMapFragment());
    }

    private void selectLocation() {
        ((ILocationService) ARouter.getInstance().build("/plant/LocationService").navigation()).selectLocation(locationBean -> {
            if (locationBean != null) {
                // A null result leaves the stored address unchanged.
                mViewModel.updateWeatherAddress(locationBean);
            }
        });
    }

    private void moveLocation(PlantBasicInfo bean) {
        // Returns early when either coordinate string is empty. The coordinates are strings, so a
        // non-numeric value makes parseDouble throw NumberFormatException.
        if (bean == null || TextUtils.isEmpty(bean.getLatitude()) || TextUtils.isEmpty(bean.getLongitude())) {
            return;
        }
        // Nothing is posted until createMapFragment has built the map. The event type follows
        // mapType: 1 sends the Gaode event and 2 the Google one.
        if (mapFragment != null) {
            if (mViewModel.mapType == 1) {
                EventBusUtil.postEvent(new GaodeLocationChangeEvent(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude())));
            } else if (mViewModel.mapType == 2) {
                EventBusUtil.postEvent(new GoogleLocationChangeEvent(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude())));
            }
        }
    }

    private void createMapFragment() {
        // Sets mapType to 2 before the map exists, so moveLocation then posts
        // GoogleLocationChangeEvent.
        mViewModel.mapType = 2;
        mapFragment = RouteUtil.getAiSavingGoogleMapFragment();

        FragmentUtils.replace(getChildFragmentManager(), mapFragment, R.id.fragment_container_view);
    }

    private void showLocationTip() {
        new TipDialog(requireContext())
                .setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_energy_set_up_plant_tip))
                .setConfirmString(getString(R.string.common_ok), null)
                .show();
    }

    @Override
    public boolean checkData() {
        // Coordinates are checked only when plant info is cached; the empty-address check below
        // applies either way.
        if (mViewModel.getmPlantBasicInfo() != null) {
            if (!mViewModel.isLocationValid(mViewModel.getmPlantBasicInfo().getLongitude(), mViewModel.getmPlantBasicInfo().getLatitude())) {
                ToastUtils.showShort(getString(R.string.common_energy_set_up_location_plant));
                return false;
            }
        }
        if (TextUtils.isEmpty(mViewBinding.tvAddress.getText())) {
            ToastUtils.showShort(getString(R.string.common_energy_set_up_location_plant));
            return false;
        }
        return true;
    }

    @Override
    public void nextAction(Runnable action) {
        // Reads the coordinates from cached plant info, so that info must be loaded before this
        // runs. The address sent is the displayed text, and action is handed to the ViewModel
        // rather than run here.
        mViewModel.updateWeatherSwitchAndAddress(true, mViewModel.getmPlantBasicInfo().getLongitude(), mViewModel.getmPlantBasicInfo().getLatitude(), mViewBinding.tvAddress.getText().toString(),action);
    }
}
