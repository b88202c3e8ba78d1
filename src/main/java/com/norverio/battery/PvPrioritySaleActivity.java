/*
 * Lets the user view and edit a device's PV export-priority plan: an on/off switch, an optional
 * anti-reflux mode entry and a list of time periods. initData stores the device serial from the
 * intent and requests the plan. The plan observer then sets visibilities, the switch icon, the
 * adapter's power range and the period list. Adding and deleting periods edits the adapter's own
 * data list in place and re-applies it through setPlantListData, which also hides the add button
 * at 24 periods. Save checks that the list is non-empty, fully filled and in range before sending
 * it to the view model as JSON.
 */
package com.norverio.battery;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norverio.battery.adapter.PvPrioritySaleTimeAdapter;
import com.norverio.battery.databinding.BatteryActivityPvPrioritySaleBinding;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.PvPrioritySellPlanBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.List;

public class PvPrioritySaleActivity extends BaseActivity {

    private BatteryActivityPvPrioritySaleBinding mViewBinding;
    private PvPrioritySaleViewModel mViewModel;
    private PvPrioritySaleTimeAdapter pvPrioritySaleTimeAdapter;


    @Override
    protected View getViewBinding() {
        mViewBinding = BatteryActivityPvPrioritySaleBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PvPrioritySaleViewModel.class);
        // The view model's ldState is handed to the base activity to drive the loading dialog for
        // its requests.
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_pv_export_priority));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });

        //刷新
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // This screen does not observe a load state, so the header is closed after a fixed 500 ms
        // whether or not the reload has finished.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getListPvPrioritySellPlan();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }, 500);
        });

        //防倒流模式设置
        ClickUtils.applySingleDebouncing(mViewBinding.llAntiReflux, v -> {
            // Opens the remote-control screen for this device, using the menu id from the last
            // loaded plan. Taps before any plan has loaded do nothing.
            PvPrioritySellPlanBean value = mViewModel.pvPrioritySellPlanBean.getValue();
            if (value != null) {
                RouteUtil.forwardRemoteControl(this, "", mViewModel.deviceSn, value.getAntiRefluxCurrentModeMenuId(), getString(R.string.local_remote_control_electric_meter));
            }
        });

        //光伏：关闭-开启
        ClickUtils.applySingleDebouncing(mViewBinding.ivBatterySet, v -> {
            // A current value of 1 sends 0, and any other value sends 1. This handler changes
            // neither the icon nor the field; the plan observer below sets both from the loaded
            // plan.
            mViewModel.editPrioritySellSwitch((mViewModel.pvPrioritySellSwitch == 1) ? 0 : 1);
        });

        //保存
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            List<PvPrioritySellPlanBean.PlanListBean> data = pvPrioritySaleTimeAdapter.getData();

            // The checks run in order: empty, unfilled, out of range. The first one that fails
            // shows its toast and stops the save.
            if (data == null || data.isEmpty()) {
                ToastUtils.show(R.string.local_device_maintenance_no_time);
                return;
            }

            if (mViewModel.isParameterEmpty(data)) {
                //有参数未填写
                ToastUtils.show(R.string.local_setting_param_isNull);
                return;
            }

            if (mViewModel.isParameterOutRange(data)) {
                ToastUtils.show(R.string.local_setting_param_isover);
                return;
            }

            // The adapter's period list is sent serialized with Gson.
            mViewModel.savePvPrioritySellPlan(GsonUtils.toJson(data));
        });

        //添加时段
        ClickUtils.applySingleDebouncing(mViewBinding.llAdd, v -> {
            List<PvPrioritySellPlanBean.PlanListBean> data = pvPrioritySaleTimeAdapter.getData();
            // Appends a blank period to the adapter's own list, then re-applies it so the add
            // button's visibility is recalculated.
            data.add(new PvPrioritySellPlanBean.PlanListBean());
            setPlantListData(data);
        });


        pvPrioritySaleTimeAdapter = new PvPrioritySaleTimeAdapter();
        pvPrioritySaleTimeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only taps on the delete icon are handled; the period at that adapter position is
                // removed.
                if (view.getId() == R.id.iv_delete) {
                    List<PvPrioritySellPlanBean.PlanListBean> data = pvPrioritySaleTimeAdapter.getData();
                    data.remove(position);
                    setPlantListData(data);
                }
            }
        });
        mViewBinding.rvTimeUse.setAdapter(pvPrioritySaleTimeAdapter);
        mViewBinding.rvTimeUse.setLayoutManager(new LinearLayoutManager(getContext()));


        mViewModel.pvPrioritySellPlanBean.observe(this, prioritySellPlanBean -> {
            if (prioritySellPlanBean != null) {
                int showAntiRefluxCurrentMode = prioritySellPlanBean.getShowAntiRefluxCurrentMode();
                // The anti-reflux row is shown only when the plan's flag is exactly 1.
                mViewBinding.llAntiReflux.setVisibility((showAntiRefluxCurrentMode == 1) ? View.VISIBLE : View.GONE);

                mViewBinding.llBatteryData.setVisibility(View.VISIBLE);
                mViewModel.pvPrioritySellSwitch = prioritySellPlanBean.getPvPrioritySellSwitch();
                // A switch value of 1 shows the open icon and the period list. Any other value
                // hides the periods, but they stay loaded in the adapter.
                if (mViewModel.pvPrioritySellSwitch == 1) {
                    mViewBinding.ivBatterySet.setImageResource(R.mipmap.common_switch_open_blue);
                    mViewBinding.llTimeData.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.ivBatterySet.setImageResource(R.mipmap.common_switch_off_blue);
                    mViewBinding.llTimeData.setVisibility(View.GONE);
                }

                List<PvPrioritySellPlanBean.PlanListBean> planList = prioritySellPlanBean.getPlanList();

                // The plan's minimum and maximum power are handed to the adapter before its rows
                // are replaced.
                pvPrioritySaleTimeAdapter.setPowerRange(prioritySellPlanBean.getMinPower(), prioritySellPlanBean.getMaxPower());
                setPlantListData(planList);
            }
        });

    }

    private void setPlantListData(List<PvPrioritySellPlanBean.PlanListBean> planList) {
        pvPrioritySaleTimeAdapter.setList(planList);
        // A null list or one with fewer than 24 periods keeps the add button visible. For example,
        // 23 periods show it and 24 hide it.
        if (planList == null || planList.size() < 24) {
            mViewBinding.llAdd.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The serial must be stored before the first request; refresh reuses it for later
        // requests.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.getListPvPrioritySellPlan();
    }
}
