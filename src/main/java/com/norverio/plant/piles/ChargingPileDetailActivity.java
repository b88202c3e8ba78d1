/*
 * Renders one charger's detail screen. Each resume calls getData, which asks the view model for
 * the charger detail and the alarm counts; observers then fill in status, work mode, charging
 * statistics, per-phase readings and a device info list. When the detail arrives, the view model
 * chains a run-data request. That result is copied into a detail bean so one render method serves
 * both, but it leaves the device list alone. The charger serial comes from the intent and the
 * device serial from the detail response; both live on the view model and the navigation taps read
 * them.
 */
package com.norverio.plant.piles;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.adapter.detail.DetailInfoAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.GoPlantHomeEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.ChargePileDetailBean;
import com.norverio.common.net.response.ChargerPhaseListBean;
import com.norverio.common.net.response.ChargerPlanDataBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.utils.pile.ChargerUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityChargingPileDetailBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class ChargingPileDetailActivity extends BaseActivity {
    private ChargingPileDetailViewModel mViewModel;
    private PlantActivityChargingPileDetailBinding mViewBinding;
    /**
     * Device info rows; setDeviceInfo replaces its whole list on each detail response.
     */
    private DetailInfoAdapter infoAdapter;

    @Override
    protected View getViewBinding() {
        // The binding is inflated here and kept in mViewBinding, which every other method reads.
        mViewBinding = PlantActivityChargingPileDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity, so the same view model and its LiveData survive a configuration
        // change.
        mViewModel = new ViewModelProvider(this).get(ChargingPileDetailViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_charger_details));
        initInfoView();
        initListening();
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // Pull-to-refresh reruns both requests; the lceState observer ends the spinner.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
        // Tapping the status layout, for example after an error, retries the same two requests as
        // pull-to-refresh.
        mViewBinding.layoutStatus.setClickListener((status, v) -> {
            getData();
            return null;
        });
        // 0: loading, 1: content, other: error
        mViewModel.lceState.state.observe(this, integer -> {
            // Until the view model's first successful detail load, the state drives the
            // full-screen status layout. After that, only the refresh indicator reacts.
            if (mViewModel.isFirst) {
                if (integer == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == integer) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                // After the first load, loading (0) is ignored and content or error just ends the
                // pull-to-refresh. A failed refresh therefore stops the spinner but leaves the
                // last rendered data on screen.
                if (integer != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Every request in the view model is keyed by this serial; it stays null if the extra is
        // absent.
        mViewModel.chargerSn = getIntent().getStringExtra("CHARGER_SN");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means that returning from any screen opened here shows fresh
        // data.
        getData();
    }

    private void getData() {
        // The two requests run independently. A successful detail response also triggers the
        // run-data request inside the view model.
        mViewModel.getChargerDetailInfo(2);
        mViewModel.getAlarmLevelCountInState();
    }


    private void initInfoView() {
        infoAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvInfo.setAdapter(infoAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInfo.setHasFixedSize(true);
    }


    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.clChargeRecord, view -> {
            PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
            if (plantBasicInfo == null) {
                return;
            }
            // Nothing opens when no plant is selected in the shared data.
            RouteUtil.forwardPilesRecord(1, 2, plantBasicInfo.getPlantUid(), mViewModel.chargerSn);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvEdit, view -> {
            // deviceSn is filled only when a detail response arrives, so before that this passes
            // null.
            RouteUtil.forwardChargerWorkMode(this, Injection.shareData().getSelectedPlantUid().getValue(), mViewModel.deviceSn, mViewModel.chargerSn);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.clChargePlan, view -> {
            // Uses the same deviceSn as the edit action, so it too is null until the detail has
            // loaded.
            RouteUtil.forwardChargingPlanActivity(mViewModel.deviceSn, mViewModel.chargerSn);
        });
        // Opens the alarm list keyed by this charger's serial.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutAlarms.getRoot(), view -> RouteUtil.forwardInstallerAlarmMessageList(4, null, mViewModel.chargerSn));
        ClickUtils.applySingleDebouncing(mViewBinding.ivModelTip, view -> {
            String notEnabled = getString(R.string.common_not_enabled);
            String modeStandard = getString(R.string.common_standard_charging);
            String modeTimeOfUse = getString(R.string.common_time_of_use_charging);
            // Builds the tip text from the three mode names, then bolds each name where it
            // appears.
            String content = getString(R.string.common_charger_working_mode_tips, notEnabled, modeStandard, modeTimeOfUse);
            SpannableString spannableString = new SpannableString(content);
            // indexOf finds the first occurrence, so only that occurrence of each name is bolded.
            int indexNotEnabled = content.indexOf(notEnabled);
            int indexModeStandard = content.indexOf(modeStandard);
            int indexTimeOfUse = content.indexOf(modeTimeOfUse);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexNotEnabled, indexNotEnabled + notEnabled.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexModeStandard, indexModeStandard + modeStandard.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexTimeOfUse, indexTimeOfUse + modeTimeOfUse.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            new TipDialog(this)
                    .setTitleText(getString(R.string.common_tips))
                    .setContent(spannableString)
                    .setConfirmString(getString(R.string.common_i_known), dialog -> true)
                    .show();
        });
        // A null value is skipped and the previous render kept. Otherwise the device serial is
        // stored for the edit and plan actions, and both the run section and the device list are
        // rendered.
        mViewModel.chargePileDetail.observe(this, inverterInfoBean -> {
            if (inverterInfoBean == null) {
                return;
            }
            mViewModel.deviceSn = inverterInfoBean.getDeviceSn();
            setDetailRunData(inverterInfoBean);
            setDeviceInfo(inverterInfoBean);
        });
        // Run data carries only live fields. Each field that setDetailRunData and its helpers read
        // is copied into a fresh detail bean, so a new field read there must also be copied here.
        // The device list is not touched.
        mViewModel.chargePileRunData.observe(this, chargePileRunDataBean -> {
            if (chargePileRunDataBean == null) {
                return;
            }
            ChargePileDetailBean detailBean = new ChargePileDetailBean();
            detailBean.setChargeStatus(chargePileRunDataBean.getChargeStatus());
            detailBean.setChargeStatusName(chargePileRunDataBean.getChargeStatusName());
            detailBean.setUpdateDate(chargePileRunDataBean.getUpdateDate());
            detailBean.setEnableEditChargerWorkMode(chargePileRunDataBean.getEnableEditChargerWorkMode());
            detailBean.setChargerWorkMode(chargePileRunDataBean.getChargerWorkMode());
            detailBean.setChargerWorkModeName(chargePileRunDataBean.getChargerWorkModeName());
            detailBean.setChargerPlanData(chargePileRunDataBean.getChargerPlanData());
            detailBean.setMaxChargePower(chargePileRunDataBean.getMaxChargePower());
            detailBean.setEnableShowPlan(chargePileRunDataBean.getEnableShowPlan());
            detailBean.setChargerPlanCount(chargePileRunDataBean.getChargerPlanCount());
            detailBean.setPowerNow(chargePileRunDataBean.getPowerNow());
            detailBean.setChargeEnergy(chargePileRunDataBean.getChargeEnergy());
            detailBean.setTotalChargeEnergy(chargePileRunDataBean.getTotalChargeEnergy());
            detailBean.setChargerPhaseList(chargePileRunDataBean.getChargerPhaseList());
            setDetailRunData(detailBean);
        });
        mViewModel.chargerAlarmCount.observe(this, inverterAlarmCountBean -> {
            if (inverterAlarmCountBean == null) {
                return;
            }
            // Concatenating with an empty string turns each count into text, e.g. 3 becomes "3".
            mViewBinding.layoutAlarms.tvContent1.setText("" + inverterAlarmCountBean.getUrgentAlarmNum());
            mViewBinding.layoutAlarms.tvContent2.setText("" + inverterAlarmCountBean.getImportantAlarmNum());
            mViewBinding.layoutAlarms.tvContent3.setText("" + inverterAlarmCountBean.getGeneralAlarmNum());
        });
    }

    /**
     * Draws the status, update time, work mode, statistics and phase rows; fed by both the detail
     * and the run-data observers.
     */
    private void setDetailRunData(ChargePileDetailBean detailDataBean) {
        //充电状态
        mViewBinding.layoutStatusItem.ivStatus.setImageDrawable(ChargerUtils.getChargerStatusIcon(this, detailDataBean.getChargeStatus()));
        mViewBinding.layoutStatusItem.tvStatus.setText(detailDataBean.getChargeStatusName());
        // An empty update date leaves the earlier timestamp on screen rather than clearing it.
        if (!TextUtils.isEmpty(detailDataBean.getUpdateDate())) {
            mViewBinding.tvUpdateTime.setText(String.format("%s: %s", getString(R.string.common_battery_update_time), detailDataBean.getUpdateDate()));
        }
        //充电模式
        setWorkMode(detailDataBean);
        //充电记录统计
        setChargeStatistics(detailDataBean);
        //RST
        setRST(detailDataBean);
    }

    /**
     * Mode 1 shows only the max charge power. Mode 2 shows the plan count and, when enabled, the
     * current plan. Any other mode hides all three sections.
     */
    private void setWorkMode(ChargePileDetailBean detailDataBean) {
        // The edit action appears only when the flag is exactly 1.
        mViewBinding.tvEdit.setVisibility(detailDataBean.getEnableEditChargerWorkMode() == 1 ? View.VISIBLE : View.GONE);
        mViewBinding.tvCurrentMode.setText(detailDataBean.getChargerWorkModeName());
        ChargerPlanDataBean chargerPlanData = detailDataBean.getChargerPlanData();
        if (detailDataBean.getChargerWorkMode() == 1) {
            mViewBinding.tvMaxChargePower.setText(UnitUtils.concatUnitW(detailDataBean.getMaxChargePower()));
            mViewBinding.clMaxChargePower.setVisibility(View.VISIBLE);
            mViewBinding.clChargePlan.setVisibility(View.GONE);
            mViewBinding.clPlanTime.setVisibility(View.GONE);
        } else {
            if (detailDataBean.getChargerWorkMode() == 2) {
                mViewBinding.clMaxChargePower.setVisibility(View.GONE);
                mViewBinding.clChargePlan.setVisibility(View.VISIBLE);
                // The count is followed by an arrow, e.g. 3 becomes "3 >".
                mViewBinding.tvPlanNum.setText(detailDataBean.getChargerPlanCount() + " >");
                if (detailDataBean.getEnableShowPlan() == 1) {
                    mViewBinding.clPlanTime.setVisibility(View.VISIBLE);
                    // With no plan data the plan-time section stays visible, but its texts keep
                    // whatever was set before.
                    if (chargerPlanData != null) {
                        mViewBinding.tvChargeMode.setText(chargerPlanData.getChargeModeName());
                        mViewBinding.tvPlanTime.setText(chargerPlanData.getStartTime() + " - " + chargerPlanData.getEndTime());
                        mViewBinding.tvPlanPower.setText(UnitUtils.concatUnitW(chargerPlanData.getPower()));
                        // The executing tag shows only when the flag is 1.
                        mViewBinding.tvExecuting.setVisibility(chargerPlanData.getEnableExecuting() == 1 ? View.VISIBLE : View.GONE);
                        mViewBinding.tvSource.setText(chargerPlanData.getPowerSource());
                    }
                } else {
                    mViewBinding.clPlanTime.setVisibility(View.GONE);
                }
            } else {
                mViewBinding.clMaxChargePower.setVisibility(View.GONE);
                mViewBinding.clChargePlan.setVisibility(View.GONE);
                mViewBinding.clPlanTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the three phase rows: index 1, 2 and 3 go to the R, S and T voltage and current views,
     * and any other index is ignored.
     */
    private void setRST(ChargePileDetailBean detailDataBean) {
        List<ChargerPhaseListBean> chargerPhaseList = detailDataBean.getChargerPhaseList();
        // A null or empty list leaves the earlier phase values in place.
        if (chargerPhaseList == null || chargerPhaseList.isEmpty()) {
            return;
        }
        for (ChargerPhaseListBean chargerPhaseListBean : chargerPhaseList) {
            if (chargerPhaseListBean.getIndex() == 1) {
                mViewBinding.tvRV.setText(chargerPhaseListBean.getVolt());
                mViewBinding.tvRA.setText(chargerPhaseListBean.getCurr());
            } else if (chargerPhaseListBean.getIndex() == 2) {
                mViewBinding.tvSV.setText(chargerPhaseListBean.getVolt());
                mViewBinding.tvSA.setText(chargerPhaseListBean.getCurr());
            } else if (chargerPhaseListBean.getIndex() == 3) {
                mViewBinding.tvTV.setText(chargerPhaseListBean.getVolt());
                mViewBinding.tvTA.setText(chargerPhaseListBean.getCurr());
            }
        }
    }

    /**
     * Labels are reset on every call. The values are shown as received, with fixed units: W for
     * current power and kWh for both energy totals.
     */
    private void setChargeStatistics(ChargePileDetailBean detailDataBean) {
        mViewBinding.layoutChargeStatistics.tvTitle.setText(getString(R.string.common_charging_statistics));
        mViewBinding.layoutChargeStatistics.tvTip1.setText(getString(R.string.common_plant_cur_power));
        mViewBinding.layoutChargeStatistics.tvTip2.setText(getString(R.string.common_current_charging_amount));
        mViewBinding.layoutChargeStatistics.tvTip3.setText(getString(R.string.common_total_charging_amount));
        mViewBinding.layoutChargeStatistics.tvContent1.setText(detailDataBean.getPowerNow());
        mViewBinding.layoutChargeStatistics.tvContent2.setText(detailDataBean.getChargeEnergy());
        mViewBinding.layoutChargeStatistics.tvContent3.setText(detailDataBean.getTotalChargeEnergy());
        mViewBinding.layoutChargeStatistics.tvUnit1.setText("W");
        mViewBinding.layoutChargeStatistics.tvUnit2.setText("kWh");
        mViewBinding.layoutChargeStatistics.tvUnit3.setText("kWh");
    }

    /**
     * Rebuilds the info list from scratch, so a row dropped here disappears. Nothing happens if
     * the adapter is not yet created.
     */
    private void setDeviceInfo(ChargePileDetailBean bean) {
        if (infoAdapter != null) {
            List<DetailItem> itemList = new ArrayList<>();
            itemList.add(DetailItem.textDisplay(getString(R.string.common_battery_model), bean.getChargerModel()));
            itemList.add(DetailItem.textDisplay(getString(R.string.common_plant_rated_power), UnitUtils.concatUnitW(bean.getChargerPower())));
            itemList.add(DetailItem.textDisplay(getString(R.string.common_plant_alias), bean.getAliases()));
            // The plant row is actionable only when a plant uid exists. Tapping it selects that
            // plant, opens the main screen, posts the go-home event and closes this screen.
            itemList.add(DetailItem.actionText(getString(R.string.common_battery_belong_plant), bean.getPlantName(), !TextUtils.isEmpty(bean.getPlantUid()), () -> {
                Injection.shareData().setSelectPlantUid(bean.getPlantUid());
                RouteUtil.forwardMainC();
                EventBusUtil.postEvent(new GoPlantHomeEvent());
                finish();
            }));
            itemList.add(DetailItem.textCopy(getString(R.string.common_bind_inverter_SN), bean.getDeviceSn()));
            // The associated-device row is added only when a module serial is present, so the list
            // has five or six rows.
            if (!TextUtils.isEmpty(bean.getModuleSn())) {
                itemList.add(DetailItem.textCopy(getString(R.string.common_associated_devices), bean.getModuleSn()));
            }
            infoAdapter.setList(itemList);
        }
    }

}
