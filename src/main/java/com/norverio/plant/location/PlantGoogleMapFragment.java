package com.norverio.plant.location;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseFragment;
import com.norverio.plant.databinding.PlantFragmentGoogleMapBinding;

/**
 * Map area of the plant map. The map engine is not part of this build: the area shows the
 * position of the plant that the activity's view model has selected.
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
        viewModel.plantMapModelLiveData.observe(getViewLifecycleOwner(), model -> {
            if (model != null) {
                mViewBinding.tvPosition.setText(model.plantName + " (" + model.latitude + ", " + model.longitude + ")");
            }
        });
    }
}
