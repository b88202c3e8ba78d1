/*
 * Shows the detail screen for an energy meter. initData copies the plant, device and EMS module
 * identifiers from the launching intent into the view model and requests the meter detail, and the
 * meterDetail observer fills one or two meter sections from the result. Each section has an info
 * list, an energy list and an optional three-column grid table, each backed by its own adapter. A
 * meter type of 7 fills both sections from the same bean, with section two reading the SecondWay
 * fields. The load state drives a full-screen status view on the first load and afterwards only
 * ends the pull-to-refresh; the type and flag values stored while filling each section are later
 * passed to the curve analysis route.
 */
package com.norverio.plant.load;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.adapter.detail.DetailInfoAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.DeviceDetailInfoBean;
import com.norverio.common.net.response.MeterDetailBean;
import com.norverio.common.net.response.SecMeterListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.DeviceDetailInfoAdapter;
import com.norverio.plant.databinding.PlantActivityEnergyMeterDetailBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class EnergyMeterDetailActivity extends BaseActivity {
    private PlantActivityEnergyMeterDetailBinding mViewBinding;
    private EnergyMeterDetailViewModel mViewModel;

    /**
     * Adapters for section one are the info rows, the grid table and the energy rows; the fields
     * ending in 2 mirror them for section two. The two grid adapters are replaced by
     * initMeterGridInfoView and initMeterGridInfoView2 each time their grid block is shown.
     */
    private DeviceDetailInfoAdapter mInfoAdapter1;
    private DetailInfoAdapter mMeterGridInfoAdapter;
    private DeviceDetailInfoAdapter mPowerDataAdapter1;
    private DeviceDetailInfoAdapter mInfoAdapter2;
    private DeviceDetailInfoAdapter mPowerDataAdapter2;
    private DetailInfoAdapter mMeterGridInfoAdapter2;

    /**
     * Reset to false on every non-null detail update and set to true only for type 7 responses.
     */
    private boolean hasSecondMeter;
    /**
     * These flags track whether each collapsible meter body is expanded. They start true to match
     * the initially visible bodies, and each header tap swaps visibility and arrow icon before
     * flipping the flag.
     */
    private boolean isItem1Open = true;
    private boolean isItem2Open = true;
    /**
     * These values are captured while filling each section and read by the curve-analysis taps. As
     * int fields they stay 0 until the first detail arrives, so a tap before then forwards zeros.
     */
    private int isPvMeter;
    private int isPvMeter2;
    private int newMeterFlag;
    private int newMeterFlag2;
    private int meterTypeValue;
    private int meterTypeValue2;


    @Override
    protected View getViewBinding() {
        // Inflates the binding that every later view access goes through and returns its root to
        // the base class.
        mViewBinding = PlantActivityEnergyMeterDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model is scoped to this activity through ViewModelProvider, so the same
        // instance survives configuration changes. Its ldState drives the base class loading
        // dialog.
        mViewModel = new ViewModelProvider(this).get(EnergyMeterDetailViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_meter_details);
        // Every list is a vertical list inside the page's scroll. Nested scrolling is off so the
        // outer container does the scrolling, and fixed size is set because item changes don't
        // resize the list.
        mInfoAdapter1 = new DeviceDetailInfoAdapter();
        mViewBinding.rvInfo1.setAdapter(mInfoAdapter1);
        mViewBinding.rvInfo1.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInfo1.setHasFixedSize(true);
        mViewBinding.rvInfo1.setNestedScrollingEnabled(false);
        mPowerDataAdapter1 = new DeviceDetailInfoAdapter();
        mViewBinding.layoutPowerData1.rvContent.setAdapter(mPowerDataAdapter1);
        mViewBinding.layoutPowerData1.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutPowerData1.rvContent.setHasFixedSize(true);
        mViewBinding.layoutPowerData1.rvContent.setNestedScrollingEnabled(false);

        mInfoAdapter2 = new DeviceDetailInfoAdapter();
        mViewBinding.rvInfo2.setAdapter(mInfoAdapter2);
        mViewBinding.rvInfo2.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvInfo2.setHasFixedSize(true);
        mViewBinding.rvInfo2.setNestedScrollingEnabled(false);
        mPowerDataAdapter2 = new DeviceDetailInfoAdapter();
        mViewBinding.layoutPowerData2.rvContent.setAdapter(mPowerDataAdapter2);
        mViewBinding.layoutPowerData2.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutPowerData2.rvContent.setHasFixedSize(true);
        mViewBinding.layoutPowerData2.rvContent.setNestedScrollingEnabled(false);

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Content is disabled while refreshing. Both the pull gesture and the status layout retry
        // call getMeterDetail, which feeds the same observers below.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getMeterDetail());
        mViewBinding.layoutStatus.setClickListener((state, tag) -> {
            mViewModel.getMeterDetail();
            // Returns null to satisfy the listener's return type.
            return null;
        });
        mViewModel.lceState.state.observe(this, lceState ->
        {
            // On the first load the status layout shows loading for 0, content for 1 and the error
            // view for any other value. After that, only non-zero states end the pull refresh, so
            // a 0 leaves the refresh header running.
            if (mViewModel.isFirst) {
                if (lceState == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == lceState) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (lceState != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
        // Listeners and the detail observer are registered only after the view model and all fixed
        // adapters exist, since the observer's setters write into those adapters.
        initListening();
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.clItem1, v -> {
            // Collapsing hides the meter body and shows the up arrow; expanding restores it with
            // the down arrow.
            if (isItem1Open) {
                mViewBinding.llMeter1.setVisibility(View.GONE);
                mViewBinding.ivItem1.setImageResource(R.mipmap.common_ic_up);
            } else {
                mViewBinding.llMeter1.setVisibility(View.VISIBLE);
                mViewBinding.ivItem1.setImageResource(R.mipmap.common_ic_down);
            }
            isItem1Open = !isItem1Open;
        });
        ClickUtils.applySingleDebouncing(mViewBinding.clItem2, v -> {
            if (isItem2Open) {
                mViewBinding.llMeter2.setVisibility(View.GONE);
                mViewBinding.ivItem2.setImageResource(R.mipmap.common_ic_up);
            } else {
                mViewBinding.llMeter2.setVisibility(View.VISIBLE);
                mViewBinding.ivItem2.setImageResource(R.mipmap.common_ic_down);
            }
            isItem2Open = !isItem2Open;
        });
        // Each non-null update first hides both headers and the second body and clears
        // hasSecondMeter. This way a response that changes from type 7 to a single meter doesn't
        // leave section two showing. A null value leaves the screen as it is.
        mViewModel.meterDetail.observe(this, meterDetail -> {
            if (meterDetail != null) {
                hasSecondMeter = false;
                mViewBinding.clItem1.setVisibility(View.GONE);
                mViewBinding.clItem2.setVisibility(View.GONE);
                mViewBinding.llMeter2.setVisibility(View.GONE);
                // Stored in the view model so showMoreActionDialog can read the current meter
                // name.
                mViewModel.mMeterDetail = meterDetail;
                // For type 7, both collapsible headers and section two are shown, and one bean
                // fills both sections. For any other type the headers stay hidden and only section
                // one is filled.
                if (meterDetail.getMeterTypeValue() == 7) {
                    //双能表
                    mViewBinding.clItem1.setVisibility(View.VISIBLE);
                    mViewBinding.clItem2.setVisibility(View.VISIBLE);
                    mViewBinding.llMeter2.setVisibility(View.VISIBLE);
                    hasSecondMeter = true;
                    setMeterDetail1(meterDetail);
                    setMeterDetail2(meterDetail);
                } else {
                    setMeterDetail1(meterDetail);
                }
            }
        });
        //曲线分析
        ClickUtils.applySingleDebouncing(mViewBinding.layoutMeterGridInfo.llCurveAnalysis, v -> RouteUtil.forwardMeterCurvesAnalysis(mViewModel.plantUid,
                mViewModel.deviceSn, mViewModel.emsModuleSn, meterTypeValue, newMeterFlag, isPvMeter));
        // Both curve-analysis buttons read the section fields when tapped, not when registered, so
        // they forward whatever the last detail update stored. The second button forwards
        // meterTypeValue2, newMeterFlag2 and isPvMeter2.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutMeterGridInfo2.llCurveAnalysis, v -> RouteUtil.forwardMeterCurvesAnalysis(mViewModel.plantUid,
                mViewModel.deviceSn, mViewModel.emsModuleSn, meterTypeValue2, newMeterFlag2, isPvMeter2));

    }

    /**
     * Fills section one in this order: info rows, energy rows chosen by meter type, the values the
     * curve route needs, then the grid table if at least three phase entries exist. The three CT
     * rows are added only when showCTInfo is 1.
     */
    private void setMeterDetail1(MeterDetailBean meterDetail) {
        List<DeviceDetailInfoBean> infos = new ArrayList<>();
        infos.add(new DeviceDetailInfoBean(getString(R.string.common_meter_sn), meterDetail.getSn()));
        infos.add(new DeviceDetailInfoBean(getString(R.string.common_meter_name), meterDetail.getMeterName()));
        infos.add(new DeviceDetailInfoBean(getString(R.string.common_battery_model), UnitUtils.getDefaultString(meterDetail.getMeterType())));
        //CT信息
        if (meterDetail.getShowCTInfo() == 1) {
            infos.add(new DeviceDetailInfoBean(getString(R.string.common_meter_connection_type), meterDetail.getWiringModeName()));
            infos.add(new DeviceDetailInfoBean(getString(R.string.local_ct_channel), meterDetail.getCtChannelName()));
            infos.add(new DeviceDetailInfoBean(getString(R.string.local_ct_ratio), meterDetail.getCtRatio()));
        }
        mInfoAdapter1.setList(infos);

        // Energy rows depend on meter type. Type 3 gives today and total PV energy from the import
        // counters. Type 2 gives four storage rows, with import shown as discharge and export as
        // charge. Types 0, 1, 7 and 8 give buy and sell rows from import and export. Any other
        // type passes an empty list to the adapter.
        mViewBinding.layoutPowerData1.tvTitle.setText(getString(R.string.common_generation_data));
        List<DeviceDetailInfoBean> beanList = new ArrayList<>();
        if (meterDetail.getMeterTypeValue() == 3) {
            // Each value is the converted number text followed directly by its unit text, both
            // computed from the same raw value.
            beanList.add(new DeviceDetailInfoBean(getString(R.string.local_today_pv_energy), UnitUtils.changeEnergyData(meterDetail.getTodayImpEp()) + UnitUtils.getEnergyDataUnit(meterDetail.getTodayImpEp())));
            beanList.add(new DeviceDetailInfoBean(getString(R.string.local_total_pv_energy), UnitUtils.changeEnergyData(meterDetail.getImpEp()) + UnitUtils.getEnergyDataUnit(meterDetail.getImpEp())));
        } else if (meterDetail.getMeterTypeValue() == 2) {
            beanList.add(new DeviceDetailInfoBean(getString(R.string.local_today_store_dischage_energy), UnitUtils.changeEnergyData(meterDetail.getTodayImpEp()) + UnitUtils.getEnergyDataUnit(meterDetail.getTodayImpEp())));
            beanList.add(new DeviceDetailInfoBean(getString(R.string.local_today_store_charge_energy), UnitUtils.changeEnergyData(meterDetail.getTodayExpEp()) + UnitUtils.getEnergyDataUnit(meterDetail.getTodayExpEp())));
            beanList.add(new DeviceDetailInfoBean(getString(R.string.local_total_store_dischage_energy), UnitUtils.changeEnergyData(meterDetail.getImpEp()) + UnitUtils.getEnergyDataUnit(meterDetail.getImpEp())));
            beanList.add(new DeviceDetailInfoBean(getString(R.string.local_total_store_charge_energy), UnitUtils.changeEnergyData(meterDetail.getExpEp()) + UnitUtils.getEnergyDataUnit(meterDetail.getExpEp())));
        } else if ((meterDetail.getMeterTypeValue() == 0) || (meterDetail.getMeterTypeValue() == 1) || meterDetail.getMeterTypeValue() == 7) {
            beanList.add(new DeviceDetailInfoBean(getString(R.string.local_today_buy_energy), UnitUtils.changeEnergyData(meterDetail.getTodayImpEp()) + UnitUtils.getEnergyDataUnit(meterDetail.getTodayImpEp())));
            beanList.add(new DeviceDetailInfoBean(getString(R.string.local_today_sale_energy), UnitUtils.changeEnergyData(meterDetail.getTodayExpEp()) + UnitUtils.getEnergyDataUnit(meterDetail.getTodayExpEp())));
            beanList.add(new DeviceDetailInfoBean(getString(R.string.common_storage_total_buy), UnitUtils.changeEnergyData(meterDetail.getImpEp()) + UnitUtils.getEnergyDataUnit(meterDetail.getImpEp())));
            beanList.add(new DeviceDetailInfoBean(getString(R.string.common_total_sell_energy), UnitUtils.changeEnergyData(meterDetail.getExpEp()) + UnitUtils.getEnergyDataUnit(meterDetail.getExpEp())));
        } else if (meterDetail.getMeterTypeValue() == 8) {
            beanList.add(new DeviceDetailInfoBean(getString(R.string.local_today_buy_energy), UnitUtils.changeEnergyData(meterDetail.getTodayImpEp()) + UnitUtils.getEnergyDataUnit(meterDetail.getTodayImpEp())));
            beanList.add(new DeviceDetailInfoBean(getString(R.string.local_today_sale_energy), UnitUtils.changeEnergyData(meterDetail.getTodayExpEp()) + UnitUtils.getEnergyDataUnit(meterDetail.getTodayExpEp())));
            beanList.add(new DeviceDetailInfoBean(getString(R.string.common_storage_total_buy), UnitUtils.changeEnergyData(meterDetail.getImpEp()) + UnitUtils.getEnergyDataUnit(meterDetail.getImpEp())));
            beanList.add(new DeviceDetailInfoBean(getString(R.string.common_total_sell_energy), UnitUtils.changeEnergyData(meterDetail.getExpEp()) + UnitUtils.getEnergyDataUnit(meterDetail.getExpEp())));
        }
        mPowerDataAdapter1.setList(beanList);

        // Only type 3 marks section one as PV for the curve route. For example, type 3 gives
        // isPvMeter 1 and type 7 gives 0 here, while setMeterDetail2 treats 7 as PV as well.
        meterTypeValue = meterDetail.getMeterTypeValue();
        newMeterFlag = meterDetail.getNewMeterFlag();
        if (meterTypeValue == 3) {
            isPvMeter = 1;
        } else {
            isPvMeter = 0;
        }
        //电网信息
        List<SecMeterListBean> meterList = meterDetail.getSecMeterList();
        // The table reads entries 0, 1 and 2 as its three columns. A null list or one with fewer
        // than three entries hides the grid block and returns before the adapter is created.
        // Entries past the third are ignored.
        if (meterList == null || meterList.size() < 3) {
            mViewBinding.layoutMeterGridInfo.getRoot().setVisibility(View.GONE);
            return;
        }
        mViewBinding.layoutMeterGridInfo.getRoot().setVisibility(View.VISIBLE);
        // A new adapter is attached on each pass, so the setList call below always targets the
        // adapter currently bound to the list.
        initMeterGridInfoView();
        List<DetailItem> list1 = new ArrayList<>();
        // Wiring type 5 relabels the columns Uab, Ubc and Uac, and any other value uses L1, L2 and
        // L3. The row values come from the same per-entry fields either way.
        if (meterDetail.getGridWiringType() == 5) {
            mViewBinding.layoutMeterGridInfo.layoutInfo.tvL1.setText("Uab");
            mViewBinding.layoutMeterGridInfo.layoutInfo.tvL2.setText("Ubc");
            mViewBinding.layoutMeterGridInfo.layoutInfo.tvL3.setText("Uac");
        } else {
            mViewBinding.layoutMeterGridInfo.layoutInfo.tvL1.setText("L1");
            mViewBinding.layoutMeterGridInfo.layoutInfo.tvL2.setText("L2");
            mViewBinding.layoutMeterGridInfo.layoutInfo.tvL3.setText("L3");
        }
        // Builds five rows, one per quantity, each holding the three entries' values in column
        // order.
        list1.add(DetailItem.threeContent(getString(R.string.common_voltage_v), meterList.get(0).getVolt(), meterList.get(1).getVolt(), meterList.get(2).getVolt()));
        list1.add(DetailItem.threeContent(getString(R.string.common_current_a), meterList.get(0).getCurr(), meterList.get(1).getCurr(), meterList.get(2).getCurr()));
        list1.add(DetailItem.threeContent(getString(R.string.common_power_w), meterList.get(0).getPower(), meterList.get(1).getPower(), meterList.get(2).getPower()));
        list1.add(DetailItem.threeContent(getString(R.string.common_frequency_hz), meterList.get(0).getFreq(), meterList.get(1).getFreq(), meterList.get(2).getFreq()));
        list1.add(DetailItem.threeContent(getString(R.string.local_power_factor_value), meterList.get(0).getPowerFactor(), meterList.get(1).getPowerFactor(), meterList.get(2).getPowerFactor()));
        mMeterGridInfoAdapter.setList(list1);
        // The total power factor and total power row is shown only for types 0 and 8, with both
        // values taken from the bean's sec totals. Every other type hides it, so a refresh that
        // changes type also updates its visibility.
        if (meterDetail.getMeterTypeValue() == 8 || meterDetail.getMeterTypeValue() == 0) {
            mViewBinding.layoutMeterGridInfo.llTotalPowerData.setVisibility(View.VISIBLE);
            mViewBinding.layoutMeterGridInfo.tvTipFactor.setText(getString(R.string.common_total_power_factor));
            mViewBinding.layoutMeterGridInfo.tvTotalPowerFactor.setText(meterDetail.getSecTotalGridPowerfactor());

            mViewBinding.layoutMeterGridInfo.tvTip.setText(getString(R.string.common_plant_battery_total_power) + "(W)");
            mViewBinding.layoutMeterGridInfo.tvTotalPower.setText(meterDetail.getSecTotalGridPower());
        } else {
            mViewBinding.layoutMeterGridInfo.llTotalPowerData.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the grid block title and binds a fresh DetailInfoAdapter, constructed with true, to its
     * list. setMeterDetail1 calls it only after the three-entry check passes.
     */
    private void initMeterGridInfoView() {
        mViewBinding.layoutMeterGridInfo.tvTitle.setText(getString(R.string.common_storage_real_time_tittle));
        mMeterGridInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.layoutMeterGridInfo.layoutInfo.rvContent.setAdapter(mMeterGridInfoAdapter);
        mViewBinding.layoutMeterGridInfo.layoutInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutMeterGridInfo.layoutInfo.rvContent.setHasFixedSize(true);
        mViewBinding.layoutMeterGridInfo.layoutInfo.rvContent.setNestedScrollingEnabled(false);
    }


    /**
     * Same setup for section two's grid block, called only from setMeterDetail2 after its own
     * three-entry check.
     */
    private void initMeterGridInfoView2() {
        mViewBinding.layoutMeterGridInfo2.tvTitle.setText(getString(R.string.common_storage_real_time_tittle));
        mMeterGridInfoAdapter2 = new DetailInfoAdapter(true);
        mViewBinding.layoutMeterGridInfo2.layoutInfo.rvContent.setAdapter(mMeterGridInfoAdapter2);
        mViewBinding.layoutMeterGridInfo2.layoutInfo.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutMeterGridInfo2.layoutInfo.rvContent.setHasFixedSize(true);
        mViewBinding.layoutMeterGridInfo2.layoutInfo.rvContent.setNestedScrollingEnabled(false);
    }

    /**
     * Fills section two from the same bean. The info rows are the same as section one, but the two
     * PV energy rows always come from the SecondWay counters whatever the type, and the grid table
     * comes from getMeterListSecondWay.
     */
    private void setMeterDetail2(MeterDetailBean meterDetail) {
        List<DeviceDetailInfoBean> infos = new ArrayList<>();
        infos.add(new DeviceDetailInfoBean(getString(R.string.common_meter_sn), meterDetail.getSn()));
        infos.add(new DeviceDetailInfoBean(getString(R.string.common_meter_name), meterDetail.getMeterName()));
        infos.add(new DeviceDetailInfoBean(getString(R.string.common_battery_model), UnitUtils.getDefaultString(meterDetail.getMeterType())));
        //CT信息
        if (meterDetail.getShowCTInfo() == 1) {
            infos.add(new DeviceDetailInfoBean(getString(R.string.common_meter_connection_type), meterDetail.getWiringModeName()));
            infos.add(new DeviceDetailInfoBean(getString(R.string.local_ct_channel), meterDetail.getCtChannelName()));
            infos.add(new DeviceDetailInfoBean(getString(R.string.local_ct_ratio), meterDetail.getCtRatio()));
        }
        mInfoAdapter2.setList(infos);

        mViewBinding.layoutPowerData2.tvTitle.setText(getString(R.string.common_generation_data));
        List<DeviceDetailInfoBean> beanList = new ArrayList<>();
        beanList.add(new DeviceDetailInfoBean(getString(R.string.local_today_pv_energy), UnitUtils.changeEnergyData(meterDetail.getTodayImpEpSecondWay()) + UnitUtils.getEnergyDataUnit(meterDetail.getTodayImpEpSecondWay())));
        beanList.add(new DeviceDetailInfoBean(getString(R.string.local_total_pv_energy), UnitUtils.changeEnergyData(meterDetail.getImpEpSecondWay()) + UnitUtils.getEnergyDataUnit(meterDetail.getImpEpSecondWay())));
        mPowerDataAdapter2.setList(beanList);

        meterTypeValue2 = meterDetail.getMeterTypeValue();
        newMeterFlag2 = meterDetail.getNewMeterFlag();
        // Unlike section one, type 7 also counts as PV here. This method is only called for type
        // 7, so isPvMeter2 is 1 whenever section two is shown.
        if (meterTypeValue2 == 3 || meterTypeValue2 == 7) {
            isPvMeter2 = 1;
        } else {
            isPvMeter2 = 0;
        }
        //电网信息
        List<SecMeterListBean> meterList = meterDetail.getMeterListSecondWay();
        // Same three-entry rule as section one, applied to the second-way list; a shorter or null
        // list hides only section two's grid block.
        if (meterList == null || meterList.size() < 3) {
            mViewBinding.layoutMeterGridInfo2.getRoot().setVisibility(View.GONE);
            return;
        }
        mViewBinding.layoutMeterGridInfo2.getRoot().setVisibility(View.VISIBLE);
        initMeterGridInfoView2();
        List<DetailItem> list1 = new ArrayList<>();
        // Column labels follow the same wiring-type rule, using the bean's single
        // getGridWiringType value.
        if (meterDetail.getGridWiringType() == 5) {
            mViewBinding.layoutMeterGridInfo2.layoutInfo.tvL1.setText("Uab");
            mViewBinding.layoutMeterGridInfo2.layoutInfo.tvL2.setText("Ubc");
            mViewBinding.layoutMeterGridInfo2.layoutInfo.tvL3.setText("Uac");
        } else {
            mViewBinding.layoutMeterGridInfo2.layoutInfo.tvL1.setText("L1");
            mViewBinding.layoutMeterGridInfo2.layoutInfo.tvL2.setText("L2");
            mViewBinding.layoutMeterGridInfo2.layoutInfo.tvL3.setText("L3");
        }
        list1.add(DetailItem.threeContent(getString(R.string.common_voltage_v), meterList.get(0).getVolt(), meterList.get(1).getVolt(), meterList.get(2).getVolt()));
        list1.add(DetailItem.threeContent(getString(R.string.common_current_a), meterList.get(0).getCurr(), meterList.get(1).getCurr(), meterList.get(2).getCurr()));
        list1.add(DetailItem.threeContent(getString(R.string.common_power_w), meterList.get(0).getPower(), meterList.get(1).getPower(), meterList.get(2).getPower()));
        list1.add(DetailItem.threeContent(getString(R.string.common_frequency_hz), meterList.get(0).getFreq(), meterList.get(1).getFreq(), meterList.get(2).getFreq()));
        list1.add(DetailItem.threeContent(getString(R.string.local_power_factor_value), meterList.get(0).getPowerFactor(), meterList.get(1).getPowerFactor(), meterList.get(2).getPowerFactor()));
        mMeterGridInfoAdapter2.setList(list1);
        // Uses the same type check as section one. Since this method runs only for type 7, the
        // total row here is always hidden.
        if (meterDetail.getMeterTypeValue() == 8 || meterDetail.getMeterTypeValue() == 0) {
            mViewBinding.layoutMeterGridInfo2.llTotalPowerData.setVisibility(View.VISIBLE);
            mViewBinding.layoutMeterGridInfo2.tvTipFactor.setText(getString(R.string.common_total_power_factor));
            mViewBinding.layoutMeterGridInfo2.tvTotalPowerFactor.setText(meterDetail.getSecTotalGridPowerfactor());

            mViewBinding.layoutMeterGridInfo2.tvTip.setText(getString(R.string.common_plant_battery_total_power) + "(W)");
            mViewBinding.layoutMeterGridInfo2.tvTotalPower.setText(meterDetail.getSecTotalGridPower());
        } else {
            mViewBinding.layoutMeterGridInfo2.llTotalPowerData.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {
        // Runs the base setup, then copies the three intent extras into the view model before the
        // first request, because later code reads them from there. A missing extra leaves its
        // field null.
        super.initData();
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.emsModuleSn = getIntent().getStringExtra("emsModuleSn");
        mViewModel.getMeterDetail();
    }

    /**
     * Offers an edit-info entry that opens an input dialog prefilled with the current meter name;
     * saving passes the typed text to editEmsMeter. Nothing opens until a detail has arrived,
     * because the dialog reads mMeterDetail.
     */
    private void showMoreActionDialog() {
        if (mViewModel.mMeterDetail == null) {
            return;
        }
        List<BottomListDialog.ItemList> items = new ArrayList<>();
        items.add(new BottomListDialog.ItemList(getString(R.string.common_edit_info), item -> {
            new InputDialog(mContext)
                    .setTitleString(getString(R.string.common_modify_meter_name))
                    .setHintString(getString(R.string.common_please_input))
                    .setContent(mViewModel.mMeterDetail.getMeterName())
                    .setCancelString(getString(R.string.common_cancel))
                    .setConfirmString(getString(R.string.common_save), tag -> {
                        mViewModel.editEmsMeter(tag);
                        return true;
                    }).show();
            return true;
        }));
        // The bottom sheet's cancel button dismisses it through a method reference to the dialog's
        // own dismiss.
        BottomListDialog dialog = new BottomListDialog(this);
        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(items)
                .show();
    }
}
