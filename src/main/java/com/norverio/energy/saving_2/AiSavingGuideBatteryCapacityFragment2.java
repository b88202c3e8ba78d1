/*
 * Battery-capacity step of the AI saving wizard, sharing AiSavingGuideViewModel2 with the hosting
 * activity. On the first data from the shared model it builds one capacity entry per serial in
 * getNoBatDeviceSnList, each carrying the model's min and max bounds, and hands the list to the
 * adapter. The activity's next button calls checkData, then nextAction, which saves the entered
 * capacities and passes the step-advance callback on.
 */
package com.norverio.energy.saving_2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.base.BaseFragment;
import com.norverio.common.net.response.BatteryCapacitySnBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.adapter.AiSavingBatteryCapacityAdapter;
import com.norverio.energy.databinding.EnergyLayoutSetBatteryCapacityBinding;

import java.util.ArrayList;

/**
 * AI储能引导设置电池容量页
 */
public class AiSavingGuideBatteryCapacityFragment2 extends BaseFragment implements IAiGuideCheckFun {

    private EnergyLayoutSetBatteryCapacityBinding mViewBinding;
    private AiSavingGuideViewModel2 mViewModel;

    private AiSavingBatteryCapacityAdapter mBatteryCapacityAdapter;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyLayoutSetBatteryCapacityBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        //与activity共用ViewModel，用于刷新流程步骤
        mViewModel = new ViewModelProvider(requireActivity()).get(AiSavingGuideViewModel2.class);

        mViewBinding.tvTipsTitle.setText(getString(R.string.common_tips) + ":");
        ClickUtils.applySingleDebouncing(mViewBinding.tvQuestion, v -> RouteUtil.forwardFeedback());
        // Moves the shared view model back one step.
        ClickUtils.applySingleDebouncing(mViewBinding.llLastStep, v -> mViewModel.last());

        mBatteryCapacityAdapter = new AiSavingBatteryCapacityAdapter(requireContext());
        mBatteryCapacityAdapter.setOnCapacityChangeListening(() -> {

        });
        // Turning nested scrolling off makes the list move with its scrolling parent rather than
        // on its own.
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setAdapter(mBatteryCapacityAdapter);

        mViewModel.aiSavingGuideModel2LiveData.observe(this, aiSavingGuideModel2 -> {
            if (aiSavingGuideModel2 != null) {
                //第一次进入时初始化，已有电池容量数据则不重新初始化
                if (aiSavingGuideModel2.batteryCapacityList == null
                        && aiSavingGuideModel2.aiSavingGuideInfoBean != null
                        && aiSavingGuideModel2.aiSavingGuideInfoBean.getNoBatDeviceSnList() != null) {
                    //初始化电池容量
                    aiSavingGuideModel2.batteryCapacityList = new ArrayList<>();
                    // True only when exactly one serial is listed; every entry gets the same flag.
                    boolean isSingleSn = aiSavingGuideModel2.aiSavingGuideInfoBean.getNoBatDeviceSnList().size() == 1;
                    for (String deviceSn : aiSavingGuideModel2.aiSavingGuideInfoBean.getNoBatDeviceSnList()) {
                        BatteryCapacitySnBean snBean = new BatteryCapacitySnBean();
                        snBean.deviceSn = deviceSn;
                        snBean.isSingleSn = isSingleSn;
                        // The bounds arrive as strings and are parsed once per serial; a null or
                        // non-numeric value makes parseInt throw inside the observer.
                        snBean.maxCapacity = Integer.parseInt(aiSavingGuideModel2.aiSavingGuideInfoBean.getMaxBatCapacity());
                        snBean.miniCapacity = Integer.parseInt(aiSavingGuideModel2.aiSavingGuideInfoBean.getMinBatCapacity());
                        aiSavingGuideModel2.batteryCapacityList.add(snBean);
                    }
                }

                // The list lives on the shared model, so returning to this step reuses the
                // existing entries instead of rebuilding them.
                if (mBatteryCapacityAdapter != null
                        && aiSavingGuideModel2.batteryCapacityList != null) {
                    //刷新adapter
                    mBatteryCapacityAdapter.setList(aiSavingGuideModel2.batteryCapacityList);

                }
            }
        });
    }

    @Override
    public boolean checkData() {
        // Missing input is checked before out-of-range values, so each tap shows at most one
        // toast, and only for the first failing check.
        if (!mBatteryCapacityAdapter.isAllCapacityInput()) {
            //检查是否全部数据都输入
            ToastUtils.showShort(getString(R.string.common_energy_enter_battery_capacity));
            return false;
        } else if (!mBatteryCapacityAdapter.isAllCapacityCorrect()) {
            //检查是否全部数据都输入，且不超过范围
            ToastUtils.showShort(getString(R.string.common_energy_battery_capacity_exceeds_limit));
            return false;
        }
        return true;
    }

    @Override
    public void nextAction(Runnable runnable) {
        //修改电池容量
        mViewModel.saveDeviceBatCapacity(mBatteryCapacityAdapter.getBatteryCapacityJsonStr(), runnable);
    }
}
