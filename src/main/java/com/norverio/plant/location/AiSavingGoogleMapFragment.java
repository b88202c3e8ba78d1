package com.norverio.plant.location;

import android.view.LayoutInflater;
import android.view.View;

import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.GoogleLocationChangeEvent;
import com.norverio.plant.databinding.PlantFragmentGoogleMapBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Map area of the AI saving guides. The map engine is not part of this build: the area follows
 * the location that the guide posts and shows its coordinates.
 */
@EventBusBinding
public class AiSavingGoogleMapFragment extends BaseFragment {

    private PlantFragmentGoogleMapBinding mViewBinding;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = PlantFragmentGoogleMapBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChangeEvent(GoogleLocationChangeEvent event) {
        mViewBinding.tvPosition.setText(event.getLatitude() + ", " + event.getLongitude());
    }
}
