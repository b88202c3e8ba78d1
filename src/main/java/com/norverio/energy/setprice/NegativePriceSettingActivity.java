/*
 * Screen with the selected plant's negative-price strategy switch and PV reduction switch, plus
 * links to the records and to smart scenes. initData reads the shared selected plant info, seeds
 * both switch states in NegativePriceSettingViewModel, and shows or hides the inverter and PV
 * sections from the plant's flags. A tap on a switch sends the opposite of its current state to
 * the view model. The icon is not changed here: the LiveData observers redraw it only when the
 * view model sets a new value, which happens after seeding or after a successful save.
 */
package com.norverio.energy.setprice;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityNegativePriceSettingBinding;

public class NegativePriceSettingActivity extends BaseActivity {

    private EnergyActivityNegativePriceSettingBinding mViewBinding;
    private NegativePriceSettingViewModel mViewModel;
    /**
     * Set in initData. The two switch handlers do nothing while it is null.
     */
    private PlantBasicInfo plantBasicInfo;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityNegativePriceSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(NegativePriceSettingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_Negative_Price_Strategy));

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvRecord, v -> {
            // The two record buttons differ only in the type they pass: 1 here and 2 for
            // tvPvRecord.
            RouteUtil.forwardNegativePriceRecords(1);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvPvRecord, v -> {
            RouteUtil.forwardNegativePriceRecords(2);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivPriceSave, view -> {
            // A LiveData that has not been seeded yet (null) counts as off.
            boolean oldStatus = Boolean.TRUE.equals(mViewModel.isNegativePriceOn.getValue());
            int isEnable = oldStatus ? 1 : 0;
            if (plantBasicInfo != null) {
                // XOR with 1 flips the flag. A switch that is on (1) sends 0, and one that is off
                // (0) sends 1.
                mViewModel.editPlantNegativePriceStrategy(plantBasicInfo.getPlantUid(), isEnable ^ 1);
            }
        });

        //光伏限电开关
        ClickUtils.applySingleDebouncing(mViewBinding.ivShutDownPv, view -> {
            boolean oldStatus = Boolean.TRUE.equals(mViewModel.isSeducePvOn.getValue());
            int isEnable = oldStatus ? 1 : 0;
            if (plantBasicInfo != null) {
                mViewModel.editPlantReducePv(plantBasicInfo.getPlantUid(), isEnable ^ 1);
            }
        });
        //添加智能场景
        ClickUtils.applySingleDebouncing(mViewBinding.llAddScene, view -> {
            // Reads the shared plant info at tap time instead of the field captured in initData.
            PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
            //跳转电站场景列表
            if (plantBasicInfo != null) {
                RouteUtil.forwardSmartSceneList(plantBasicInfo.getPlantUid());
            }

        });

        // Both icons follow the view model, so they show the last seeded or saved state, not the
        // last tap.
        mViewModel.isNegativePriceOn.observe(this, aBoolean -> {
            if (aBoolean) {
                mViewBinding.ivPriceSave.setImageResource(R.mipmap.common_switch_open_blue);
            } else {
                mViewBinding.ivPriceSave.setImageResource(R.mipmap.common_switch_off_blue);
            }
        });
        mViewModel.isSeducePvOn.observe(this, aBoolean -> {
            if (aBoolean) {
                mViewBinding.ivShutDownPv.setImageResource(R.mipmap.common_switch_open_blue);
            } else {
                mViewBinding.ivShutDownPv.setImageResource(R.mipmap.common_switch_off_blue);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Setting the view-model values below makes the observers registered in initView redraw
        // the switches.
        plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (plantBasicInfo != null) {
            int negativePriceStrategy = plantBasicInfo.getNegativePriceStrategy();
            // Only 1 counts as enabled. Any other value shows the switch as off.
            mViewModel.setNegativePriceOn(negativePriceStrategy == 1);
            // Each section is visible only when its plant flag equals 1. Any other value hides it.
            if (plantBasicInfo.getEnableShowNegativePriceStrategySmartAutoScene() == 1) {
                mViewBinding.clTurnOffInverter.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.clTurnOffInverter.setVisibility(View.GONE);
            }
            if (plantBasicInfo.getShowReducePv() == 1) {
                mViewBinding.clShutDownPv.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.clShutDownPv.setVisibility(View.GONE);
            }
            int reducePv = plantBasicInfo.getReducePv();
            mViewModel.setSeducePvOn(reducePv == 1);
        }
    }

}
