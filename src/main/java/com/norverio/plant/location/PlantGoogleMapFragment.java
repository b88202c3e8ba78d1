package com.norverio.plant.location;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseFragment;
import com.norverio.common.data.location.LocationBean;
import com.norverio.plant.databinding.PlantFragmentGoogleMapBinding;

/**
 * Map area of the plant map. The map engine is not part of this build: the area shows the
 * position of the plant that the activity's view model has selected, and gives the view model the
 * phone's last known position, where navigation starts.
 */
public class PlantGoogleMapFragment extends BaseFragment {

    private PlantFragmentGoogleMapBinding mViewBinding;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = PlantFragmentGoogleMapBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        PlantMapViewModel viewModel = new ViewModelProvider(requireActivity()).get(PlantMapViewModel.class);
        Location location = new GoogleLocationHelper().googleSystemApi(requireContext());
        if (location != null) {
            viewModel.myLocation = new LocationBean();
            viewModel.myLocation.setLatitude(location.getLatitude());
            viewModel.myLocation.setLongitude(location.getLongitude());
        }
        viewModel.plantMapModelLiveData.observe(getViewLifecycleOwner(), model -> {
            if (model != null) {
                mViewBinding.tvPosition.setText(model.plantName + " (" + model.latitude + ", " + model.longitude + ")");
            }
        });
    }
}
