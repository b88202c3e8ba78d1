/*
 * Shows the page that activates periodic upgrades for the plant named by the "plant_uid" intent
 * extra. Its open button routes to the upgrade time screen with 0 as the first argument. It
 * finishes itself when an OpenPeriodicUpdateEvent arrives on the main thread.
 */
package com.norverio.plant.home.upgrade;

import android.os.Bundle;
import android.view.View;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.OpenPeriodicUpdateEvent;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityUpgradeServicePageBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class PeriodicUpgradeServiceActivity extends BaseActivity {

    private PlantActivityUpgradeServicePageBinding mViewBinding;
    private String plantUid;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityUpgradeServicePageBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(getString(com.norverio.plant.R.string.common_activate_service));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvOpen, view ->{
            // The 0 selects the time screen's first-time setup path, which saves a single new
            // upgrade window.
            RouteUtil.forwardPeriodicUpgradeTime(0,plantUid);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The open-button lambda reads plantUid when it is tapped, not when it is registered, so
        // it sees the value set here.
        plantUid = getIntent().getStringExtra("plant_uid");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenPeriodicUpdateEvent(OpenPeriodicUpdateEvent event) {
        // Closing on this event takes the activation page out of the back stack once periodic
        // updates are opened.
        finish();
    }
}
