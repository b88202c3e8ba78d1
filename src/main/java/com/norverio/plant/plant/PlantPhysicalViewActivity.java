/*
 * Shows a PlantStationViewFragment full-screen inside this activity. The "enterType" intent extra
 * is passed on to the fragment as a fragment argument.
 */
package com.norverio.plant.plant;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norverio.common.base.BaseActivity;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityPhysicalViewBinding;

public class PlantPhysicalViewActivity extends BaseActivity {
    private PlantActivityPhysicalViewBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        // The binding is kept in a field so the layout's views can be reached after inflation.
        mViewBinding = PlantActivityPhysicalViewBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The value is 0 when the caller sent no "enterType" extra.
        int enterType = getIntent().getIntExtra("enterType", 0);
        PlantStationViewFragment fragment = new PlantStationViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("enterType", enterType);
        fragment.setArguments(bundle);

        showFragment(fragment);
    }

    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace swaps out any fragment already in the container. The transaction is not added to
        // the back stack, so pressing back leaves the activity.
        fragmentTransaction.replace(R.id.fragment_container_view, fragment);
        fragmentTransaction.commit();
    }
}
