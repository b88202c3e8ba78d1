/*
 * Shows the detail page of one charger: status, charge statistics, per-phase voltage and current,
 * device info and alarm counts. The activity copies its serial, plant and type from the intent
 * into ChargingPileDetailViewModel. getData asks that ViewModel for the detail and the alarm
 * counts on every onResume, pull-to-refresh and retry tap. Results arrive through LiveData
 * observers set up in initListening: both the full detail and the lighter run data feed
 * setDetailRunData, while only the detail fills the device info list. lceState drives the
 * full-page status view on the first load and afterwards only ends the refresh spinner.
 */
package com.norverio.plant.charging_pile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.adapter.detail.DetailInfoAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.GoPlantHomeEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.ChargePileDetailBean;
import com.norverio.common.net.response.ChargerPhaseListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.utils.pile.ChargerUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityChargingPile3DetailBinding;
import com.norverio.plant.piles.ChargingPileDetailViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class ChargingPile3DetailActivity extends BaseActivity {

    /**
     * Two adapters of the same type: one for the device info rows and one for the single-phase
     * voltage and current rows.
     */
    private DetailInfoAdapter infoAdapter;
    private DetailInfoAdapter phaseInfoAdapter;
    private ChargingPileDetailViewModel mViewModel;
    private PlantActivityChargingPile3DetailBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        // The binding is kept in a field because every other method reaches its views through it,
        // so it must be inflated before initView runs.
        mViewBinding = PlantActivityChargingPile3DetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A ViewModelProvider scoped to this activity returns the same ViewModel after a
        // configuration change, so the fields set on it survive recreation.
        mViewModel = new ViewModelProvider(this).get(ChargingPileDetailViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_charger_details));
        initInfoView();
        initPhaseInfoView();
        initListening();
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Blocks touches on the content while a refresh is running.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> getData());

        // A tap on the status layout triggers a reload; the lambda returns null as the listener's
        // result.
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            getData();
            return null;
        });

        // 0: loading, 1: completed, other: error
        mViewModel.lceState.state.observe(this, integer -> {
            // isFirst is read from the ViewModel on every state change. While it is true, the
            // whole page switches between loading, content and error; once it is false, loading
            // (0) is ignored and any other state just stops the pull-to-refresh animation.
            if (mViewModel.isFirst) {
                if (integer == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else {
                    if (1 == integer) {
                        mViewBinding.layoutStatus.showContent();
                    } else {
                        mViewBinding.layoutStatus.showError();
                    }
                }
            } else {
                if (integer != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Writes to mViewModel, so it relies on initView having created it. A missing CHARGER_SN
        // or plant_uid leaves null, and a missing charger_type falls back to 3.
        mViewModel.chargerSn = getIntent().getStringExtra("CHARGER_SN");
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.chargerType = getIntent().getIntExtra("charger_type", 3);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading happens here rather than in initData, so the page also reloads each time the
        // user returns to it, for example from the charge record screen.
        getData();
    }

    private void getData() {
        // Two separate requests; each result is handled by its own observer in initListening.
        mViewModel.getChargerDetailInfo(mViewModel.chargerType);
        mViewModel.getAlarmLevelCountInState();
    }


    private void initInfoView() {
        infoAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvInfo.setAdapter(infoAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its size, so it can
        // skip a layout pass on updates.
        mViewBinding.rvInfo.setHasFixedSize(true);
    }

    private void initPhaseInfoView() {
        phaseInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvPhaseInfo.setAdapter(phaseInfoAdapter);
        mViewBinding.rvPhaseInfo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvPhaseInfo.setHasFixedSize(true);
    }

    private void initListening() {
        // Debounced, so a double tap starts only one action.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        // The record screen receives 1, the charger type, the plant uid and the serial. plantUid
        // here may already have been replaced by the value from the loaded detail.
        ClickUtils.applySingleDebouncing(mViewBinding.clChargeRecord, view -> RouteUtil.forwardPilesRecord(
                1, mViewModel.chargerType, mViewModel.plantUid, mViewModel.chargerSn));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutAlarms.getRoot(), view -> RouteUtil.forwardInstallerAlarmMessageList(
                4, null, mViewModel.chargerSn));

        // The detail overwrites the deviceSn and plantUid taken from the intent, so later taps use
        // the loaded values; a null detail is ignored and leaves the page unchanged.
        mViewModel.chargePileDetail.observe(this, detailBean -> {
            if (null != detailBean) {
                mViewModel.deviceSn = detailBean.getDeviceSn();
                mViewModel.plantUid = detailBean.getPlantUid();
                setDetailRunData(detailBean);
                setDeviceInfo(detailBean);
            }
        });

        mViewModel.chargePileRunData.observe(this, runDataBean -> {
            if (null != runDataBean) {
                // Run data is copied into a fresh ChargePileDetailBean so the same
                // setDetailRunData can render it. setDetailRunData reads only the status, status
                // name, update time, power, the two energy values and the phase list, so the
                // device info list stays as it was.
                ChargePileDetailBean detailBean = new ChargePileDetailBean();
                detailBean.setChargeStatus(runDataBean.getChargeStatus());
                detailBean.setChargeStatusName(runDataBean.getChargeStatusName());
                detailBean.setUpdateDate(runDataBean.getUpdateDate());

                detailBean.setEnableEditChargerWorkMode(runDataBean.getEnableEditChargerWorkMode());
                detailBean.setChargerWorkMode(runDataBean.getChargerWorkMode());
                detailBean.setChargerWorkModeName(runDataBean.getChargerWorkModeName());
                detailBean.setChargerPlanData(runDataBean.getChargerPlanData());
                detailBean.setMaxChargePower(runDataBean.getMaxChargePower());
                detailBean.setEnableShowPlan(runDataBean.getEnableShowPlan());
                detailBean.setChargerPlanCount(runDataBean.getChargerPlanCount());


                detailBean.setPowerNow(runDataBean.getPowerNow());
                detailBean.setChargeEnergy(runDataBean.getChargeEnergy());
                detailBean.setTotalChargeEnergy(runDataBean.getTotalChargeEnergy());
                detailBean.setChargerPhaseList(runDataBean.getChargerPhaseList());
                setDetailRunData(detailBean);
            }
        });

        mViewModel.chargerAlarmCount.observe(this, alarmCountBean -> {
            if (null != alarmCountBean) {
                // Appending "" makes a String; if the getter returns an int, passing it straight
                // to setText would be read as a string resource id.
                mViewBinding.layoutAlarms.tvContent1.setText(alarmCountBean.getUrgentAlarmNum() + "");
                mViewBinding.layoutAlarms.tvContent2.setText(alarmCountBean.getImportantAlarmNum() + "");
                mViewBinding.layoutAlarms.tvContent3.setText(alarmCountBean.getGeneralAlarmNum() + "");
            }
        });


    }

    private void setDetailRunData(ChargePileDetailBean chargePileDetailBean) {
        mViewBinding.layoutStatusItem.ivStatus.setImageDrawable(ChargerUtils.getChargerStatusIcon(this, chargePileDetailBean.getChargeStatus()));
        mViewBinding.layoutStatusItem.tvStatus.setText(chargePileDetailBean.getChargeStatusName());
        // An empty update date keeps whatever time text was shown before instead of clearing it.
        if (!TextUtils.isEmpty(chargePileDetailBean.getUpdateDate())) {
            mViewBinding.tvUpdateTime.setText(String.format("%s: %s", getString(R.string.common_battery_update_time), chargePileDetailBean.getUpdateDate()));
        }
        setChargeStatistics(chargePileDetailBean);
        setRST(chargePileDetailBean);
    }


    /**
     * Picks the layout by phase count: three or more entries show the R/S/T grid, exactly one
     * shows a two-row list, and two entries change nothing. A null or empty list also returns
     * early, so the last shown values remain.
     */
    private void setRST(ChargePileDetailBean chargePileDetailBean) {
        List<ChargerPhaseListBean> chargerPhaseListBeans = chargePileDetailBean.getChargerPhaseList();
        if (chargerPhaseListBeans == null || chargerPhaseListBeans.isEmpty()) {
            return;
        }

        if (chargerPhaseListBeans.size() >= 3) {
            mViewBinding.rvPhaseInfo.setVisibility(View.GONE);
            mViewBinding.clRSTInfo.setVisibility(View.VISIBLE);
            for (ChargerPhaseListBean chargerPhaseListBean : chargerPhaseListBeans) {
                // Only index values 1, 2 and 3 are used, matched to R, S and T. Other entries are
                // skipped, and an index that never appears leaves that row's old text.
                if (chargerPhaseListBean.getIndex() == 1) {
                    //R线
                    mViewBinding.tvRV.setText(chargerPhaseListBean.getVolt());
                    mViewBinding.tvRA.setText(chargerPhaseListBean.getCurr());
                } else if (chargerPhaseListBean.getIndex() == 2) {
                    //S线
                    mViewBinding.tvSV.setText(chargerPhaseListBean.getVolt());
                    mViewBinding.tvSA.setText(chargerPhaseListBean.getCurr());
                } else if (chargerPhaseListBean.getIndex() == 3) {
                    //T线
                    mViewBinding.tvTV.setText(chargerPhaseListBean.getVolt());
                    mViewBinding.tvTA.setText(chargerPhaseListBean.getCurr());
                }
            }
        } else if (chargerPhaseListBeans.size() == 1) {
            mViewBinding.rvPhaseInfo.setVisibility(View.VISIBLE);
            mViewBinding.clRSTInfo.setVisibility(View.GONE);
            List<DetailItem> itemList = new ArrayList<>();
            // The single-phase case reads only the first entry and does not check its index.
            itemList.add(DetailItem.textDisplay(getString(R.string.common_voltage), chargerPhaseListBeans.get(0).getVolt()));
            itemList.add(DetailItem.textDisplay(getString(R.string.common_electricity), chargerPhaseListBeans.get(0).getCurr()));
            phaseInfoAdapter.setList(itemList);
        }
    }


    private void setChargeStatistics(ChargePileDetailBean chargePileDetailBean) {
        // Labels and units are set on every call; values are shown as the received strings, with
        // power in W and both energies in kWh.
        mViewBinding.layoutChargeStatistics.tvTitle.setText(getString(R.string.common_charging_statistics));
        mViewBinding.layoutChargeStatistics.tvTip1.setText(getString(R.string.common_plant_cur_power));
        mViewBinding.layoutChargeStatistics.tvTip2.setText(getString(R.string.common_current_charging_amount));
        mViewBinding.layoutChargeStatistics.tvTip3.setText(getString(R.string.common_total_charging_amount));
        mViewBinding.layoutChargeStatistics.tvContent1.setText(chargePileDetailBean.getPowerNow());
        mViewBinding.layoutChargeStatistics.tvContent2.setText(chargePileDetailBean.getChargeEnergy());
        mViewBinding.layoutChargeStatistics.tvContent3.setText(chargePileDetailBean.getTotalChargeEnergy());
        mViewBinding.layoutChargeStatistics.tvUnit1.setText("W");
        mViewBinding.layoutChargeStatistics.tvUnit2.setText("kWh");
        mViewBinding.layoutChargeStatistics.tvUnit3.setText("kWh");
    }

    private void setDeviceInfo(ChargePileDetailBean chargePileDetailBean) {
        // Builds a fresh list each time and replaces the adapter's content, so rows never pile up
        // across reloads.
        if (null != infoAdapter) {
            List<DetailItem> itemList = new ArrayList<>();
            itemList.add(DetailItem.textDisplay(getString(R.string.common_battery_model), chargePileDetailBean.getChargerModel()));
            itemList.add(DetailItem.textDisplay(getString(R.string.common_plant_rated_power), UnitUtils.concatUnitW(chargePileDetailBean.getChargerPower())));
            itemList.add(DetailItem.textDisplay(getString(R.string.common_firmware_version), UnitUtils.getDefaultString(chargePileDetailBean.getSoftVersion())));
            itemList.add(DetailItem.textDisplay(getString(R.string.common_plant_alias), chargePileDetailBean.getAliases()));
            // The owning plant row is clickable only when the detail has a plant uid. Tapping it
            // stores that uid as the selected plant, opens the main screen, posts GoPlantHomeEvent
            // and closes this page.
            itemList.add(DetailItem.actionText(
                    getString(R.string.common_battery_belong_plant),
                    chargePileDetailBean.getPlantName(),
                    !TextUtils.isEmpty(chargePileDetailBean.getPlantUid()),
                    () -> {
                        Injection.shareData().setSelectPlantUid(chargePileDetailBean.getPlantUid());
                        RouteUtil.forwardMainC();
                        EventBusUtil.postEvent(new GoPlantHomeEvent());
                        finish();
                    }
            ));
            // The module serial row appears only when a serial is present, and unlike the other
            // rows it is copyable.
            if (!TextUtils.isEmpty(chargePileDetailBean.getModuleSn())) {
                itemList.add(DetailItem.textCopy(getString(R.string.common_plant_module_sn), chargePileDetailBean.getModuleSn()));
            }
            infoAdapter.setList(itemList);
        }
    }


}
