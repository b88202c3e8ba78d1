/*
 * Shows a settings menu for one plant, where each row pairs a label with an action that opens
 * another screen. initView builds the list once while enableShowTrade is still 0. initData then
 * reads plant_uid and device_sn from the intent and asks the view model whether trading should
 * show, and each non-null checkIfShowElecTradeBean emission rebuilds the whole list. Which rows
 * appear depends on the AI service 2 environment flag, the trade value and the logged-in user's
 * "inverter:checkUpgrade" permission.
 */
package com.norverio.energy.saving;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppPermissionUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.adapter.AiSavingSettingAdapter;
import com.norverio.energy.data.AiSettingBean;
import com.norverio.energy.databinding.EnergyAiSavingSettingBinding;

import java.util.ArrayList;
import java.util.List;

public class AiSavingSettingActivity extends BaseActivity {

    /**
     * Assigned in initData, after the first setItemList call, but the row lambdas read these
     * fields on click, so rows built earlier still route with the loaded values.
     */
    public String plantUid;
    public String deviceSn;

    /**
     * Starts at 0; only the value 1 adds the market trading row, and only outside the AI service 2
     * environment.
     */
    private int enableShowTrade;

    private EnergyAiSavingSettingBinding mViewBinding;
    private AiSavingSettingViewModel mViewModel;
    private AiSavingSettingAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyAiSavingSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AiSavingSettingViewModel.class);
        // Hands the view model's ldState to the base activity so the view model's requests can
        // drive the loading dialog.
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_preference_settings);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mAdapter = new AiSavingSettingAdapter();
        mViewBinding.rvInfo.setAdapter(mAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        setItemList();

        mViewModel.checkIfShowElecTradeBean.observe(this, bean -> {
            // A null bean is ignored and the current rows stay.
            if (bean != null){
                enableShowTrade = bean.getEnableShow();
                setItemList();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        plantUid = getIntent().getStringExtra("plant_uid");
        deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.getCheckIfShowJoinElecTrade(plantUid);
    }

    /**
     * Builds a new list on each call and passes it to setList in a fixed order. For example,
     * outside AI service 2, with trade 1 and the permission, it gives 7 rows: price, weather,
     * power cap, market trading, usage habits, re-enter guide and latest version. In AI service 2
     * with the permission it gives 6.
     */
    private void setItemList(){
        List<AiSettingBean> beans = new ArrayList<>();
        beans.add(new AiSettingBean(getString(R.string.common_set_power_price), () -> RouteUtil.forwardSetPowerPrice(plantUid)));
        beans.add(new AiSettingBean(getString(R.string.common_energy_weather_set), () -> RouteUtil.forwardHomeWeather(plantUid)));
        // In the AI service 2 environment, the trade preference row takes the place of both the
        // power cap and market trading rows, whatever enableShowTrade holds.
        if (EnvironmentUtils.isAiService2()) {
            beans.add(new AiSettingBean(getString(R.string.common_trade_preference_settings), () -> RouteUtil.forwardTradePreferenceSetting(plantUid)));
        } else {
            beans.add(new AiSettingBean(getString(R.string.common_power_cap_setting), () -> RouteUtil.forwardUpperPowerSetting(plantUid, deviceSn)));
            if (enableShowTrade == 1) { // enableShowTrade不等于1时 不显示
                beans.add(new AiSettingBean(getString(R.string.common_market_trading_settings), () -> RouteUtil.forwardMarketDealSetting(plantUid)));
            }
        }
        beans.add(new AiSettingBean(getString(R.string.common_electricity_usage_habits_settings), () -> RouteUtil.forwardUsageElectricityList(plantUid, deviceSn)));
        beans.add(new AiSettingBean(getString(R.string.common_reenter_boot), () -> RouteUtil.forwardAiSavingGuide(plantUid, 1)));

        LiveData<LoginInfoBean> data;
        data = Injection.loginInfoData().getLoginInfoData();
        // Each level is null-checked, so missing login info just omits the row. The value is read
        // once here and not observed, so a later change shows only after the next rebuild.
        if (data != null && data.getValue() != null && data.getValue().getPermissions() != null
                && AppPermissionUtil.hasPermission(data.getValue().getPermissions(), "inverter:checkUpgrade")) {
            beans.add(new AiSettingBean(getString(R.string.common_set_version_latest), () -> {
                mViewModel.getPlantAutoCheckUpgrade(plantUid);
            }));
        }
        mAdapter.setList(beans);
    }
}
