/*
 * Runs a device diagnosis home screen: a two-column grid of diagnosis items, a collapsible
 * energy-flow panel with pages of device cards, and the entry into a full check or a single-item
 * check. Data arrives through LiveData on BusinessDiagnosisHomeViewModel: the base diagnosis info
 * fills the grid, and the power beans or live Bluetooth readings fill the panel. A check is a
 * chain of asynchronous steps. It sets isAllCheck, checks firmware versions and whether an upgrade
 * is needed, fetches the term tips, may show a meter-load dialog, and then routes to the diagnosis
 * page. The diagnosisBean and isAllCheck fields, set at the start of the chain, decide which
 * branch every later observer takes.
 */
package com.norverio.plant.business_diagnosis;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.event.AddPlantEvent;
import com.norverio.common.net.response.BaseDiagnosisBeanListBean;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.response.DevicePlantInfoBean;
import com.norverio.common.net.response.DiagnosisBmsVersion;
import com.norverio.common.net.response.DiagnosisChargerVersion;
import com.norverio.common.net.response.DiagnosisVersionBean;
import com.norverio.common.net.response.EmsDeviceDiagnosisBean;
import com.norverio.common.net.response.EmsDeviceItemBean;
import com.norverio.common.net.response.EmsDiagnosisGenBean;
import com.norverio.common.net.response.EmsDiagnosisGridBean;
import com.norverio.common.net.response.EmsDiagnosisPowerBean;
import com.norverio.common.net.response.EmsDiagnosisPvListBean;
import com.norverio.common.net.response.EmsUpgradeDataBean;
import com.norverio.common.net.response.SecDeviceDiagnosisBean;
import com.norverio.common.net.response.SecDiagnosisGridBean;
import com.norverio.common.net.response.SecEnergyPowerBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.HandlerUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.diagnosis_new.EmsDiagnosisHelper;
import com.norverio.connection.diagnosis_new.base.EmsResultBean;
import com.norverio.connection.diagnosis_new.base.IDiagnosisRealData;
import com.norverio.connection.diagnosis_new.base.IEmsDiagnosisResult;
import com.norverio.connection.diagnosis_new.base.RealDataBean;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.task.TaskKey;
import com.norverio.plant.R;
import com.norverio.plant.adapter.BusinessDiagnosisViewPageAdapter;
import com.norverio.plant.adapter.BusinessInstallDeviceAdapter;
import com.norverio.plant.databinding.PlantActivityBusinessDiagnosisHomeBinding;
import com.norverio.plant.listener.BindSepChooseListener;
import com.norverio.plant.listener.MeterDisconnectLoadListener;
import com.norverio.plant.utils.DiagnosisUtils;
import com.norverio.plant.widget.CheckDeviceItemDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Works in one of two modes, fixed by the isBluetooth intent extra read in initData. In Bluetooth
 * mode it reads live data and versions through EmsDiagnosisHelper. In cloud mode it uses
 * view-model requests and an interval refresh on mainHandler3. Most handlers below branch on that
 * flag.
 */
@EventBusBinding
public class BusinessDiagnosisHomeActivity extends BaseActivity {

    /**
     * Assigned in getViewBinding and read by every other method, so they all rely on that method
     * having run first.
     */
    private PlantActivityBusinessDiagnosisHomeBinding mViewBinding;
    /**
     * Holds the mode flags, serial numbers, plant fields and the LiveData observed in initView, so
     * this activity and its observers share all of this state through it.
     */
    private BusinessDiagnosisHomeViewModel mViewModel;
    /**
     * Its data list is the source of the device serials and task keys used by the Bluetooth
     * version check and the live-data read, so both give empty input until the base info has
     * filled the grid.
     */
    private BusinessInstallDeviceAdapter deviceItemAdapter;
    /**
     * Number of pages of device cards at three cards per page, computed in setViewPagerData; it
     * bounds the right arrow and tells the selectedPosition observer when to dim that arrow.
     */
    private int groupNum;
    //true是收起
    private boolean isDataDown = true;
    /**
     * The grid item the user tapped last; the single-check branches of later observers read its id
     * and name, so those branches assume a tap has already set it.
     */
    private BaseDiagnosisBeanListBean diagnosisBean;
    /**
     * Created only in initData and only in Bluetooth mode; doVersionCheck uses it without a null
     * check and is only reached when isBluetooth is true.
     */
    private EmsDiagnosisHelper diagnosisHelper;
    /**
     * Collects version entries from each onResult during one version check; cleared at the start
     * of doVersionCheck and turned into the upload list in onCompleted.
     */
    private final List<ResultBean.VersionBean> versionBeanList = new ArrayList<>();
    //版本检测任务列表
    private List<TaskKey> versionCheckList;
    //版本检测的设备序列号
    private List<String> versionDiagnosisDeviceSn;
    //是否正在获取实时数据
    private boolean isGettingRealData = false;

    @Override
    protected View getViewBinding() {
        // Inflating here rather than in initView makes the binding available before initView wires
        // the views.
        mViewBinding = PlantActivityBusinessDiagnosisHomeBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Passing the activity as owner gives this activity its own view model instance, which the
        // fragment-free observers below share.
        mViewModel = new ViewModelProvider(this).get(BusinessDiagnosisHomeViewModel.class);
        // Ties the activity's loading dialog to the view model's ldState, so view-model requests
        // can show and hide it.
        setLoadingDialogState(mViewModel.ldState);
        // Single debouncing ignores a rapid second tap, so one tap cannot finish the screen twice.
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, view -> finish());
        deviceItemAdapter = new BusinessInstallDeviceAdapter();
        // Two columns, so the items fill the grid row by row in pairs.
        mViewBinding.rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        mViewBinding.rvContent.setAdapter(deviceItemAdapter);
        // The grid does not handle nested scroll itself, which leaves scrolling to the enclosing
        // layout.
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                // Every cell gets 4dp on each side and 10dp below, so two neighbouring cells sit
                // 8dp apart and rows sit 10dp apart.
                outRect.set(SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4), SizeUtils.dp2px(10));
            }
        });
        //关于展示/收起图标
        ClickUtils.applySingleDebouncing(mViewBinding.layoutData.clDataTop, view -> {
            // The flag is read before it flips. It starts true, meaning collapsed, so the first
            // tap sees wasDataDown true, takes the else branch, expands the panel and, in
            // Bluetooth mode, starts live reading.
            boolean wasDataDown = isDataDown;
            isDataDown = !isDataDown;
            if (!wasDataDown) {
                mViewBinding.layoutData.ivDown.setImageResource(R.mipmap.common_ic_down);
                mViewBinding.layoutData.clDeviceData.setVisibility(View.GONE);
                // Live reading stops while the panel is collapsed; onResume restarts it only when
                // isDataDown is false.
                if (mViewModel.isBluetooth) {
                    stopGetRealData();
                }
            } else {
                mViewBinding.layoutData.ivDown.setImageResource(R.mipmap.common_ic_up);
                mViewBinding.layoutData.clDeviceData.setVisibility(View.VISIBLE);
                if (mViewModel.isBluetooth) {
                    // Repeated expands are harmless because getDeviceRealData does nothing while
                    // isGettingRealData is already true.
                    getDeviceRealData();
                }
            }
        });

        //关于一键诊断
        ClickUtils.applySingleDebouncing(mViewBinding.tvStart, view -> {
            doStart();
        });

        deviceItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap without loaded plant info only re-requests that info and is dropped, so
                // the user must tap again once it arrives.
                DevicePlantInfoBean plantInfoBean = mViewModel.devicePlantInfo.getValue();
                if (plantInfoBean == null) {
                    mViewModel.getDevicePlantInfo();
                    return;
                }
                // Stored before any asynchronous step so that the checkDeviceIfNeedError,
                // checkDeviceUpgradeBean and term-tips observers can later read this item.
                diagnosisBean = deviceItemAdapter.getData().get(position);
                // Marks a single-item check; every later step branches on this flag to pick the
                // single-check route over the full one.
                mViewModel.isAllCheck = false;

                if (mViewModel.isBluetooth) {
                    doVersionCheck();
                } else {
                    // Cleared before the cloud upgrade check. Both permission callbacks make the
                    // same call, so the user's choice does not change the flow here.
                    mViewModel.progressKeyUpgrade = null;
                    // The device serial is used, falling back to the module serial when the device
                    // serial is null or empty.
                    DiagnosisUtils.getDiagnosisPermission(
                        TextUtils.isEmpty(mViewModel.deviceSn) ? mViewModel.moduleSn : mViewModel.deviceSn,
                        new BindSepChooseListener() {
                            @Override
                            public void onNoUse() {
                                mViewModel.checkDeviceIfNeedUpgradeRemote2();
                            }

                            @Override
                            public void onUse() {
                                mViewModel.checkDeviceIfNeedUpgradeRemote2();
                            }
                        });
                }
            }
        });

        // Retry from the status layout re-requests plant info and base diagnosis, plus live data
        // in Bluetooth mode or the cloud power data otherwise.
        mViewBinding.layoutStatus.setClickListener((status, view) -> {
            mViewModel.getDevicePlantInfo();
            mViewModel.getBaseDeviceDiagnosis();
            if (mViewModel.isBluetooth) {
                getDeviceRealData();
            } else {
                mViewModel.getEmsDiagnosisPowerData();
            }
            return null;
        });

        // State 0 shows loading, 1 shows content and any other value shows the error view; changes
        // are ignored once isFirst is false, so only the first load drives this layout.
        mViewModel.lceState.state.observe(this, state -> {
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
        });
        //云端能量流
        mViewModel.emsDiagnosisPowerBean.observe(this, energyPowerBean -> {
            // Only status 2 is treated as a usable result; any other status is ignored and the
            // panel keeps its previous values.
            if (energyPowerBean != null && energyPowerBean.getStatus() == 2) {
                EmsDiagnosisPowerBean bean = energyPowerBean.getEmsDiagnosisEnergyPowerBean();
                setPowerData(bean);
            }
        });
        //SEC云端能量流
        mViewModel.secDiagnosisPowerBean.observe(this, energyPowerBean -> {
            if (energyPowerBean != null && energyPowerBean.getStatus() == 2) {
                SecEnergyPowerBean bean = energyPowerBean.getSecDiagnosisEnergyPowerBean();
                setSecPowerData(bean);
            }
        });

        //获取诊断设备的检测条款
        mViewModel.deviceDiagnosisTermTips.observe(this, deviceDiagnosisTermTips -> {
            // A null value is ignored. An enableTip of 1 first shows CheckDeviceItemDialog, whose
            // confirm callback continues the chain; any other value continues at once. Both paths
            // then choose the full or single route by isAllCheck.
            if (deviceDiagnosisTermTips != null) {
                if (deviceDiagnosisTermTips.getEnableTip() == 1) {
                    // The top activity is used as the dialog's context rather than this instance.
                    new CheckDeviceItemDialog(ActivityUtils.getTopActivity(), deviceDiagnosisTermTips, () -> {
                        if (mViewModel.isAllCheck) {
                            forwardAllDiagnostic();
                        } else {
                            forwardSingleCheck();
                        }
                    }).show();
                } else {
                    if (mViewModel.isAllCheck) {
                        forwardAllDiagnostic();
                    } else {
                        forwardSingleCheck();
                    }
                }
            }
        });

        //获取设备下的电站信息观察
        mViewModel.devicePlantInfo.observe(this, devicePlantInfoBean -> {
            if (devicePlantInfoBean != null) {
                // Copied into the view model because the routing calls in gotoAllDiagnosis and
                // gotoSingleCheckPage read plantUid and hasDiagnosis from there.
                mViewModel.plantUid = devicePlantInfoBean.getPlantUid();
                mViewModel.hasDiagnosis = devicePlantInfoBean.getHasDiagnosis();
            }
        });

        //获取设备诊断基础信息
        mViewModel.deviceDiagnosisBaseBean.observe(this, deviceDiagnosisBaseBean -> {
            if (deviceDiagnosisBaseBean != null) {
                // For an SEC-C device the generator, PV meter and battery-total rows are hidden as
                // soon as the base info arrives, before any power data is shown.
                if (mViewModel.isSec_CDevice()) {
                    setSecPowerView();
                }
                // The view model keeps the flag for forwardAllDiagnostic and forwardSingleCheck,
                // and it is also written to preferences. initData writes 0 there first, so a
                // failed request leaves 0.
                mViewModel.enableJudgeBreakLoad = deviceDiagnosisBaseBean.getEnableJudgeBreakLoad();
                SPUtil.putInt("enableJudgeBreakLoad", mViewModel.enableJudgeBreakLoad);
                //是否断开负载标识，默认为1
                SPUtil.putInt("ifBreakLoad", 1);
                mViewBinding.tvNum.setText(String.valueOf(deviceDiagnosisBaseBean.getDiagnosisNum()));
                mViewBinding.tvChildNum.setText(String.valueOf(deviceDiagnosisBaseBean.getDiagnosisChildNum()));
                List<BaseDiagnosisBeanListBean> baseDiagnosisBeanList = deviceDiagnosisBaseBean.getBaseDiagnosisBeanList();
                // setList replaces the whole grid, so a retry or refresh never appends duplicate
                // items.
                deviceItemAdapter.setList(baseDiagnosisBeanList);
                // Live reading starts here in Bluetooth mode because its serial list comes from
                // the grid data just set; it starts whether or not the panel is expanded.
                if (mViewModel.isBluetooth) {
                    getDeviceRealData();
                }
            }
        });

        // Moves the pager and dims an arrow to half alpha at either end. With groupNum 3, position
        // 0 dims the left arrow and position 2 dims the right; with groupNum 1 both are dimmed.
        mViewModel.selectedPosition.observe(this, integer -> {
            mViewBinding.layoutData.viewPager.setCurrentItem(integer);
            if (integer == 0) {
                mViewBinding.layoutData.ivLeft.setAlpha(0.5f);
            } else {
                mViewBinding.layoutData.ivLeft.setAlpha(1.0f);
            }

            if (integer == groupNum - 1) {
                mViewBinding.layoutData.ivRight.setAlpha(0.5f);
            } else {
                mViewBinding.layoutData.ivRight.setAlpha(1.0f);
            }
        });

        //判断设备是否需要错误上报配置
        mViewModel.checkDeviceIfNeedError.observe(this, result -> {
            // Only true continues the chain. The full check asks for the term tips with a null id,
            // and a single check passes the tapped item's id.
            if (result) {
                if (mViewModel.isAllCheck) {
                    mViewModel.getDeviceDiagnosisTermTips(null);
                } else {
                    mViewModel.getDeviceDiagnosisTermTips(diagnosisBean.getId());
                }
            }
        });

        //判断设备是否需要升级
        mViewModel.checkDeviceUpgradeBean.observe(this, deviceUpgradeBean -> {
            if (deviceUpgradeBean != null) {
                int status = deviceUpgradeBean.getStatus();
                // Status 2 is a finished result; an ifNeedUpgrade of 1 sends the user to the
                // auto-upgrade page instead of continuing to the term tips.
                if (status == 2) {
                    if (deviceUpgradeBean.getIfNeedUpgrade() == 1) {
                        if (mViewModel.isBluetooth) {
                            // The task list and serials come from the latest doVersionCheck, the
                            // only place that sets them.
                            EmsUpgradeDataBean bean = new EmsUpgradeDataBean(versionCheckList, versionDiagnosisDeviceSn);
                            // Only the Bluetooth branch passes moduleDeviceVersionInfo; the cloud
                            // branch passes null in that position and is otherwise the same.
                            RouteUtil.forwardDiagnosisAutoUpgrade(1, mViewModel.moduleSn, null, null, 0, mViewModel.isBluetooth, mViewModel.moduleDeviceVersionInfo, bean);
                        } else {
                            EmsUpgradeDataBean bean = new EmsUpgradeDataBean(versionCheckList, versionDiagnosisDeviceSn);
                            RouteUtil.forwardDiagnosisAutoUpgrade(1, mViewModel.moduleSn, null, null, 0, mViewModel.isBluetooth, null, bean);
                        }
                    } else {
                        // No upgrade is needed, so the chain continues to the term tips exactly as
                        // the checkDeviceIfNeedError observer does.
                        if (mViewModel.isAllCheck) {
                            mViewModel.getDeviceDiagnosisTermTips(null);
                        } else {
                            mViewModel.getDeviceDiagnosisTermTips(diagnosisBean.getId());
                        }
                    }
                } else if (status == 3 || status == 4) {
                    // Statuses 3 and 4 show the server's errorInfo; a tap outside cannot close the
                    // dialog, and the chain stops here.
                    new TipDialog(this)
                        .setContent(deviceUpgradeBean.getErrorInfo())
                        .setConfirmString(getString(R.string.common_i_known), v -> true).setCancelOutSide(false)
                        .show();
                }
            }
        });

    }

    /**
     * Fills the panel from cloud data. Each section is shown or hidden by its enable flag of 1.
     * Phase rows are written only when the list has at least three entries, taken in order as R, S
     * and T; otherwise the old text stays.
     */
    private void setPowerData(EmsDiagnosisPowerBean bean) {
        int ifShowGen = bean.getEnableShowDiesel();
        if (ifShowGen == 1) {
            mViewBinding.layoutData.tvGeneratorPower.setText(bean.getTotalGenPower() + "W");
            mViewBinding.layoutData.groupGen.setVisibility(View.VISIBLE);
            List<EmsDiagnosisGenBean> genList = bean.getGenList();
            if (genList != null && genList.size() >= 3) {
                // Example: volt 230, current 5, power 1150 and frequency 50 give
                // "R:230V/5A/1150W/50Hz". PV rows below drop the frequency and end with the power
                // factor, while grid rows keep Hz and add it.
                mViewBinding.layoutData.tvGenR.setText("R:" + genList.get(0).getGenVolt() + "V/" + genList.get(0).getGenCurr() + "A/" + genList.get(0).getGenPowerWatt() + "W/" + genList.get(0).getGenFreq() + "Hz");
                mViewBinding.layoutData.tvGenS.setText("S:" + genList.get(1).getGenVolt() + "V/" + genList.get(1).getGenCurr() + "A/" + genList.get(1).getGenPowerWatt() + "W/" + genList.get(1).getGenFreq() + "Hz");
                mViewBinding.layoutData.tvGenT.setText("T:" + genList.get(2).getGenVolt() + "V/" + genList.get(2).getGenCurr() + "A/" + genList.get(2).getGenPowerWatt() + "W/" + genList.get(2).getGenFreq() + "Hz");
            }
        } else {
            mViewBinding.layoutData.groupGen.setVisibility(View.GONE);
        }

        int ifShowPv = bean.getEnableShowPvMeter();
        // The PV total is always written; only the meter detail rows and icon follow
        // enableShowPvMeter.
        mViewBinding.layoutData.tvPvPower.setText(bean.getTotalPvPower() + "W");
        if (ifShowPv == 1) {
            mViewBinding.layoutData.llPvData.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.ivPvMeter.setVisibility(View.VISIBLE);
            List<EmsDiagnosisPvListBean> pvList = bean.getPvList();
            if (pvList != null && pvList.size() >= 3) {
                mViewBinding.layoutData.tvPvR.setText("R:" + pvList.get(0).getPvVolt() + "V/" + pvList.get(0).getPvCurr() + "A/" + pvList.get(0).getPvPower() + "W/" + pvList.get(0).getPowerFactor());
                mViewBinding.layoutData.tvPvS.setText("S:" + pvList.get(1).getPvVolt() + "V/" + pvList.get(1).getPvCurr() + "A/" + pvList.get(1).getPvPower() + "W/" + pvList.get(1).getPowerFactor());
                mViewBinding.layoutData.tvPvT.setText("T:" + pvList.get(2).getPvVolt() + "V/" + pvList.get(2).getPvCurr() + "A/" + pvList.get(2).getPvPower() + "W/" + pvList.get(2).getPowerFactor());
            }
        } else {
            mViewBinding.layoutData.llPvData.setVisibility(View.GONE);
            mViewBinding.layoutData.ivPvMeter.setVisibility(View.GONE);
        }

        int ifShowGrid = bean.getEnableShowAntiMeter();
        // As with PV, the grid total is always written and only the meter detail follows
        // enableShowAntiMeter.
        mViewBinding.layoutData.tvGridPower.setText(bean.getTotalGridPower() + "W");
        if (ifShowGrid == 1) {
            mViewBinding.layoutData.llGridMeter.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.ivGridMeter.setVisibility(View.VISIBLE);
            List<EmsDiagnosisGridBean> gridList = bean.getGridList();
            if (gridList != null && gridList.size() >= 3) {
                mViewBinding.layoutData.tvGridR.setText("R:" + gridList.get(0).getGridVolt() + "V/" + gridList.get(0).getGridCurr() + "A/" + gridList.get(0).getGridPowerWatt() + "W/" + gridList.get(0).getGridFreq() + "Hz/" + gridList.get(0).getPowerFactor());
                mViewBinding.layoutData.tvGridS.setText("S:" + gridList.get(1).getGridVolt() + "V/" + gridList.get(1).getGridCurr() + "A/" + gridList.get(1).getGridPowerWatt() + "W/" + gridList.get(1).getGridFreq() + "Hz/" + gridList.get(1).getPowerFactor());
                mViewBinding.layoutData.tvGridT.setText("T:" + gridList.get(2).getGridVolt() + "V/" + gridList.get(2).getGridCurr() + "A/" + gridList.get(2).getGridPowerWatt() + "W/" + gridList.get(2).getGridFreq() + "Hz/" + gridList.get(2).getPowerFactor());
            }
        } else {
            mViewBinding.layoutData.llGridMeter.setVisibility(View.GONE);
            mViewBinding.layoutData.ivGridMeter.setVisibility(View.GONE);
        }

        // tvTotalPower shows the battery power value, not a sum of the other totals.
        mViewBinding.layoutData.tvTotalPower.setText(bean.getBatPower() + "W");
        mViewBinding.layoutData.tvLoadPower.setText(bean.getTotalLoadPower() + "W");

        // Each backend device becomes a card; a type of 0 hides the battery part of that card.
        List<EmsDeviceDiagnosisBean> emsDeviceDiagnosisBeans = bean.getEmsDeviceDiagnosisBeans();
        if (emsDeviceDiagnosisBeans != null && !emsDeviceDiagnosisBeans.isEmpty()) {
            List<EmsDeviceItemBean> list = new ArrayList<>();
            for (EmsDeviceDiagnosisBean diagnosisBean : emsDeviceDiagnosisBeans) {
                EmsDeviceItemBean emsDeviceItemBean = new EmsDeviceItemBean();
                emsDeviceItemBean.setBluetooth(mViewModel.isBluetooth);
                emsDeviceItemBean.setShowBat(diagnosisBean.getType() != 0);
                emsDeviceItemBean.setDeviceSn(diagnosisBean.getDeviceSn());
                emsDeviceItemBean.setBatSoc(diagnosisBean.getBatSoc());
                emsDeviceItemBean.setPic(diagnosisBean.getPic());
                emsDeviceItemBean.setPvPower(diagnosisBean.getPvPower());
                emsDeviceItemBean.setBatPower(diagnosisBean.getBatPower());
                emsDeviceItemBean.setDeviceStatus(diagnosisBean.getDeviceStatus());
                emsDeviceItemBean.setBatteryStatus(diagnosisBean.getBatteryStatus());
                list.add(emsDeviceItemBean);
            }
            setViewPagerData(list);
        } else {
            // A null or empty device list hides the card area instead of leaving stale pages
            // visible.
            mViewBinding.layoutData.clDeviceList.setVisibility(View.GONE);
        }
    }

    /**
     * SEC variant of setPowerData: it applies the fixed SEC layout first, then fills only the PV
     * total, the grid total and phases, and the load, since the other rows are hidden.
     */
    private void setSecPowerData(SecEnergyPowerBean bean) {
        setSecPowerView();

        mViewBinding.layoutData.tvPvPower.setText(bean.getTotalPvPower() + "W");
        mViewBinding.layoutData.tvGridPower.setText(bean.getTotalGridPower() + "W");
        List<SecDiagnosisGridBean> gridList = bean.getGridList();
        if (gridList != null && gridList.size() >= 3) {
            mViewBinding.layoutData.tvGridR.setText("R:" + gridList.get(0).getGridVolt() + "V/" + gridList.get(0).getGridCurr() + "A/" + gridList.get(0).getGridPowerWatt() + "W/" + gridList.get(0).getGridFreq() + "Hz/" + gridList.get(0).getPowerFactor());
            mViewBinding.layoutData.tvGridS.setText("S:" + gridList.get(1).getGridVolt() + "V/" + gridList.get(1).getGridCurr() + "A/" + gridList.get(1).getGridPowerWatt() + "W/" + gridList.get(1).getGridFreq() + "Hz/" + gridList.get(1).getPowerFactor());
            mViewBinding.layoutData.tvGridT.setText("T:" + gridList.get(2).getGridVolt() + "V/" + gridList.get(2).getGridCurr() + "A/" + gridList.get(2).getGridPowerWatt() + "W/" + gridList.get(2).getGridFreq() + "Hz/" + gridList.get(2).getPowerFactor());
        }

        // No battery total is written because setSecPowerView hides that group.
        mViewBinding.layoutData.tvLoadPower.setText(bean.getTotalLoadPower() + "W");

        List<SecDeviceDiagnosisBean> secDeviceDiagnosisList = bean.getSecDeviceDiagnosisList();
        if (secDeviceDiagnosisList != null && !secDeviceDiagnosisList.isEmpty()) {
            List<EmsDeviceItemBean> list = new ArrayList<>();
            // The same card mapping as setPowerData, so both data sources give the pager the same
            // item type.
            for (SecDeviceDiagnosisBean diagnosisBean : secDeviceDiagnosisList) {
                EmsDeviceItemBean emsDeviceItemBean = new EmsDeviceItemBean();
                emsDeviceItemBean.setBluetooth(mViewModel.isBluetooth);
                emsDeviceItemBean.setShowBat(diagnosisBean.getType() != 0);
                emsDeviceItemBean.setDeviceSn(diagnosisBean.getDeviceSn());
                emsDeviceItemBean.setBatSoc(diagnosisBean.getBatSoc());
                emsDeviceItemBean.setPic(diagnosisBean.getPic());
                emsDeviceItemBean.setPvPower(diagnosisBean.getPvPower());
                emsDeviceItemBean.setBatPower(diagnosisBean.getBatPower());
                emsDeviceItemBean.setDeviceStatus(diagnosisBean.getDeviceStatus());
                emsDeviceItemBean.setBatteryStatus(diagnosisBean.getBatteryStatus());
                list.add(emsDeviceItemBean);
            }
            setViewPagerData(list);
        } else {
            mViewBinding.layoutData.clDeviceList.setVisibility(View.GONE);
        }
    }

    /**
     * Fixed layout for SEC-C devices: the generator, PV meter and battery-total rows are hidden,
     * and the grid meter is always shown. It is called from the base-info observer and from
     * setSecPowerData.
     */
    private void setSecPowerView() {
        mViewBinding.layoutData.groupGen.setVisibility(View.GONE);

        mViewBinding.layoutData.llPvData.setVisibility(View.GONE);
        mViewBinding.layoutData.ivPvMeter.setVisibility(View.GONE);

        mViewBinding.layoutData.groupTotalPower.setVisibility(View.GONE);

        mViewBinding.layoutData.llGridMeter.setVisibility(View.VISIBLE);
        mViewBinding.layoutData.ivGridMeter.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the device pages from scratch on every call, which happens on every cloud power
     * update and on every live-data callback.
     */
    private void setViewPagerData(List<EmsDeviceItemBean> list) {
        // Arrows appear only when there are more than three devices, that is, more than one page.
        // INVISIBLE keeps their space so the layout does not shift.
        if (list.size() > 3) {
            mViewBinding.layoutData.ivLeft.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.ivRight.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutData.ivLeft.setVisibility(View.INVISIBLE);
            mViewBinding.layoutData.ivRight.setVisibility(View.INVISIBLE);
        }
        mViewBinding.layoutData.clDeviceList.setVisibility(View.VISIBLE);
        // Ceiling division by three: 7 devices give 2 with a remainder of 1, so 3 pages; 3 devices
        // give exactly 1 page; 0 devices never reach here.
        groupNum = list.size() / 3;
        if (list.size() % 3 > 0) {
            groupNum++;
        }
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < groupNum; i++) {
            // Inflated without a parent; each page view gets its cards from the adapter, which
            // receives the full device list.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.plant_business_device_view, null);
            viewList.add(view);
        }
        BusinessDiagnosisViewPageAdapter businessDiagnosisViewPageAdapter = new BusinessDiagnosisViewPageAdapter(viewList, list);
        mViewBinding.layoutData.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping pushes the new page to the view model, and the selectedPosition observer
                // then syncs the pager and arrow alpha.
                mViewModel.setSelectedPosition(position);
                AppLog.d("jason", "onPageSelected==position==" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutData.ivLeft, view -> {
            // The left arrow never moves below 0, and the right arrow below never moves past
            // groupNum - 1. On page 0 a left tap re-posts 0 and only refreshes the arrows.
            if (mViewModel.selectedPos > 0) {
                mViewModel.selectedPos--;
            }
            AppLog.d("jason", "向左==" + mViewModel.selectedPos);
            mViewModel.setSelectedPosition(mViewModel.selectedPos);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutData.ivRight, view -> {
            if (mViewModel.selectedPos < groupNum - 1) {
                mViewModel.selectedPos++;
            }
            AppLog.d("jason", "向右==" + mViewModel.selectedPos);
            mViewModel.setSelectedPosition(mViewModel.selectedPos);
        });

        // The adapter is set after the listeners, so the pager starts from its new page set.
        mViewBinding.layoutData.viewPager.setAdapter(businessDiagnosisViewPageAdapter);
    }

    //蓝牙获取设备实时数据
    private void getDeviceRealData() {
        // The flag stops a second read loop from starting; stopGetRealData clears it so a later
        // call can start again.
        if (!isGettingRealData) {
            if (diagnosisHelper != null) {
                // The serials come from the grid data, so this read only has devices once the base
                // info has arrived.
                List<String> deviceSn = BusinessDiagnosisViewModel.getDiagnosisDeviceSn(deviceItemAdapter.getData());
                diagnosisHelper.getEmsRealData(deviceSn, new IDiagnosisRealData() {
                    @Override
                    public void onData(RealDataBean bean) {
                        // Each live callback rebuilds the whole panel and the pager through
                        // setEmsRealData.
                        setEmsRealData(bean);
                    }
                });
            }
            isGettingRealData = true;
        }
    }

    /**
     * Bluetooth version of setPowerData. Its show flags are booleans and its phase values are flat
     * fields numbered 1 to 3 for R, S and T, with no list-size check. Here PV rows include Hz as
     * well as the power factor.
     */
    private void setEmsRealData(RealDataBean bean) {
        if (bean.showDiesel) {
            mViewBinding.layoutData.tvGeneratorPower.setText(bean.totalGenPower + "W");
            mViewBinding.layoutData.groupGen.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.tvGenR.setText("R:" + bean.genVolt1 + "V/" + bean.genCurr1 + "A/" + bean.genPower1 + "W/" + bean.genFreq1 + "Hz");
            mViewBinding.layoutData.tvGenS.setText("S:" + bean.genVolt2 + "V/" + bean.genCurr2 + "A/" + bean.genPower2 + "W/" + bean.genFreq2 + "Hz");
            mViewBinding.layoutData.tvGenT.setText("T:" + bean.genVolt3 + "V/" + bean.genCurr3 + "A/" + bean.genPower3 + "W/" + bean.genFreq3 + "Hz");
        } else {
            mViewBinding.layoutData.groupGen.setVisibility(View.GONE);
        }

        mViewBinding.layoutData.tvPvPower.setText(bean.totalPvPower + "W");
        if (bean.showPvData) {
            mViewBinding.layoutData.llPvData.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.ivPvMeter.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.tvPvR.setText("R:" + bean.pvMeterVolt1 + "V/" + bean.pvMeterCurr1 + "A/" + bean.pvMeterPower1 + "W/" + bean.pvMeterFreq1 + "Hz/" + bean.pvMeterPowerFactor1);
            mViewBinding.layoutData.tvPvS.setText("S:" + bean.pvMeterVolt2 + "V/" + bean.pvMeterCurr2 + "A/" + bean.pvMeterPower2 + "W/" + bean.pvMeterFreq2 + "Hz/" + bean.pvMeterPowerFactor2);
            mViewBinding.layoutData.tvPvT.setText("T:" + bean.pvMeterVolt3 + "V/" + bean.pvMeterCurr3 + "A/" + bean.pvMeterPower3 + "W/" + bean.pvMeterFreq3 + "Hz/" + bean.pvMeterPowerFactor3);
        } else {
            mViewBinding.layoutData.llPvData.setVisibility(View.GONE);
            mViewBinding.layoutData.ivPvMeter.setVisibility(View.GONE);
        }

        mViewBinding.layoutData.tvGridPower.setText(bean.totalGridPower + "W");
        if (bean.showGridData) {
            mViewBinding.layoutData.llGridMeter.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.ivGridMeter.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.tvGridR.setText("R:" + bean.gridMeterVolt1 + "V/" + bean.gridMeterCurr1 + "A/" + bean.gridMeterPower1 + "W/" + bean.gridMeterFreq1 + "Hz/" + bean.gridMeterPowerFactor1);
            mViewBinding.layoutData.tvGridS.setText("S:" + bean.gridMeterVolt2 + "V/" + bean.gridMeterCurr2 + "A/" + bean.gridMeterPower2 + "W/" + bean.gridMeterFreq2 + "Hz/" + bean.gridMeterPowerFactor2);
            mViewBinding.layoutData.tvGridT.setText("T:" + bean.gridMeterVolt3 + "V/" + bean.gridMeterCurr3 + "A/" + bean.gridMeterPower3 + "W/" + bean.gridMeterFreq3 + "Hz/" + bean.gridMeterPowerFactor3);
        } else {
            mViewBinding.layoutData.llGridMeter.setVisibility(View.GONE);
            mViewBinding.layoutData.ivGridMeter.setVisibility(View.GONE);
        }

        mViewBinding.layoutData.tvTotalPower.setText(bean.totalBatPower + "W");
        mViewBinding.layoutData.tvLoadPower.setText(bean.totalLoadPower + "W");
        // For SEC-C devices the generator and battery-total rows are hidden after the show flags
        // run, so this overrides whatever showDiesel set above.
        if (mViewModel.isSec_CDevice()) {
            mViewBinding.layoutData.groupGen.setVisibility(View.GONE);
            mViewBinding.layoutData.groupTotalPower.setVisibility(View.GONE);
        }
        List<RealDataBean.DeviceRealData> deviceRealDataList = bean.deviceRealDataList;
        if (deviceRealDataList != null && !deviceRealDataList.isEmpty()) {
            List<EmsDeviceItemBean> list = new ArrayList<>();
            for (RealDataBean.DeviceRealData deviceRealData : deviceRealDataList) {
                EmsDeviceItemBean emsDeviceItemBean = new EmsDeviceItemBean();
                emsDeviceItemBean.setBluetooth(mViewModel.isBluetooth);
                // Unlike the cloud mappers, the battery visibility comes from the device's own
                // showBatInfo flag, and no picture is set.
                emsDeviceItemBean.setShowBat(deviceRealData.showBatInfo);
                emsDeviceItemBean.setDeviceSn(deviceRealData.deviceSn);
                emsDeviceItemBean.setBatSoc(deviceRealData.batterySoc);
                emsDeviceItemBean.setPvPower(deviceRealData.totalPvPower);
                emsDeviceItemBean.setBatPower(deviceRealData.totalBatteryPower);
                emsDeviceItemBean.setDeviceStatus(deviceRealData.getDeviceStatus());
                emsDeviceItemBean.setBatteryStatus(deviceRealData.batteryStatus);
                // Copies the per-model checks onto the card so the pager adapter can vary the card
                // by model.
                emsDeviceItemBean.setC6(deviceRealData.isC6());
                emsDeviceItemBean.setCh2(deviceRealData.isCh2());
                emsDeviceItemBean.setR5(deviceRealData.isR5());
                emsDeviceItemBean.setR6(deviceRealData.isR6Storage());
                emsDeviceItemBean.setH2(deviceRealData.isH2());
                emsDeviceItemBean.setHS2(deviceRealData.isHs2());
                emsDeviceItemBean.setHS3(deviceRealData.isHs3());
                emsDeviceItemBean.setAS2(deviceRealData.isAs2());
                list.add(emsDeviceItemBean);
            }
            setViewPagerData(list);
        } else {
            mViewBinding.layoutData.clDeviceList.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a full check. Live reading is stopped first because the version check runs on the
     * same diagnosisHelper, and nothing here restarts it; onResume does so later if the panel is
     * expanded.
     */
    private void doStart() {
        mViewModel.isAllCheck = true;
        if (mViewModel.isBluetooth) {
            stopGetRealData();
            doVersionCheck();
        } else {
            // The cloud path skips the version upload and asks the server directly; both
            // permission callbacks make the same call.
            mViewModel.progressKeyUpgrade = null;
            DiagnosisUtils.getDiagnosisPermission(
                TextUtils.isEmpty(mViewModel.deviceSn) ? mViewModel.moduleSn : mViewModel.deviceSn,
                new BindSepChooseListener() {
                    @Override
                    public void onNoUse() {
                        mViewModel.checkDeviceIfNeedUpgradeRemote2();
                    }

                    @Override
                    public void onUse() {
                        mViewModel.checkDeviceIfNeedUpgradeRemote2();
                    }
                });
        }
    }

    /**
     * Reads firmware versions over Bluetooth for every grid device, then uploads them to ask
     * whether an upgrade is needed. The answer arrives in the checkDeviceUpgradeBean observer. The
     * task keys are built from the grid data and the fixed codes passed in.
     */
    public void doVersionCheck() {
        versionBeanList.clear();
        versionCheckList = new ArrayList<>(BusinessDiagnosisViewModel.createReplaceTaskKeyList(deviceItemAdapter.getData(),
            new String[]{"12", "22"}, "upgrade_version"));

        // The loading dialog opened here is closed in onInitError; onCompleted does not close it.
        showLoadingDialog();
        // Stored in a field because the upgrade observer passes these serials, with
        // versionCheckList, to the auto-upgrade page.
        versionDiagnosisDeviceSn = BusinessDiagnosisViewModel.getDiagnosisDeviceSn(deviceItemAdapter.getData());
        diagnosisHelper.startDiagnosis(versionCheckList, versionDiagnosisDeviceSn, new IEmsDiagnosisResult() {
            @Override
            public void onInitError(int i) {
                AppLog.d("jason", "ems==doVersionCheck==onInitError====i=" + i);
                hideLoadingDialog();
                // An init failure ends the check here; onCompleted, and so the upgrade request, is
                // not reached through this path.
                DiagnosisUtils.showInitErrorDialog(getContext());
            }

            @Override
            public void onResult(String deviceSn, List<EmsResultBean> emsResultBeanList) {
                for (EmsResultBean item : emsResultBeanList) {
                    // Only entries with errorCode 0 and a non-null resultBean add versions; failed
                    // devices add nothing and do not stop the check.
                    if (item.errorCode == 0 && item.resultBean != null) {
                        versionBeanList.addAll(item.resultBean.versionBeanList);
                    }
                }
            }

            @Override
            public void onCompleted() {
                AppLog.d("jason", "doVersionCheck==onCompleted==");
                // Maps each collected version into the upload bean. A null or empty battery or
                // charger list becomes an empty list, so the JSON always carries both lists.
                List<DiagnosisVersionBean> diagnosisVersionList = new ArrayList<>();
                for (ResultBean.VersionBean versionBean : versionBeanList) {
                    DiagnosisVersionBean diagnosisVersionBean = new DiagnosisVersionBean();
                    diagnosisVersionBean.setSn(versionBean.sn);
                    diagnosisVersionBean.setAfciVersion(versionBean.afciVersion);
                    diagnosisVersionBean.setControlVersion(versionBean.controlVersion);
                    diagnosisVersionBean.setDcdcVersion(versionBean.dcdcVersion);
                    diagnosisVersionBean.setDisplayVersion(versionBean.displayVersion);
                    diagnosisVersionBean.setLcdVersion(versionBean.lcdVersion);
                    diagnosisVersionBean.setLoraVersion(versionBean.loraVersion);
                    diagnosisVersionBean.setMeterVersion(versionBean.meterVersion);
                    diagnosisVersionBean.setModuleFw(versionBean.moduleFw);
                    diagnosisVersionBean.setSbuVersion(versionBean.sbuVersion);

                    List<ResultBean.BmsVersionItem> bmsVersionItems = versionBean.batteryVersionList;
                    List<DiagnosisBmsVersion> diagnosisBmsVersions = new ArrayList<>();
                    if (bmsVersionItems != null && !bmsVersionItems.isEmpty()) {
                        for (ResultBean.BmsVersionItem bmsVersionItem : bmsVersionItems) {
                            DiagnosisBmsVersion diagnosisBmsVersion = new DiagnosisBmsVersion();
                            diagnosisBmsVersion.setBatteryVersion(bmsVersionItem.batteryVersion);
                            diagnosisBmsVersion.setBatteryInvType(bmsVersionItem.batteryInvType);
                            diagnosisBmsVersion.setBatSn(bmsVersionItem.batSn);
                            diagnosisBmsVersions.add(diagnosisBmsVersion);
                        }
                    }
                    diagnosisVersionBean.setBatteryVersionList(diagnosisBmsVersions);

                    List<ResultBean.ChargeVersionItem> chargerVersionItems = versionBean.chargerVersionList;
                    List<DiagnosisChargerVersion> diagnosisChargerVersions = new ArrayList<>();
                    if (chargerVersionItems != null && !chargerVersionItems.isEmpty()) {
                        for (ResultBean.ChargeVersionItem chargeVersionItem : chargerVersionItems) {
                            DiagnosisChargerVersion diagnosisChargerVersion = new DiagnosisChargerVersion();
                            diagnosisChargerVersion.setChargerSn(chargeVersionItem.chargerSn);
                            diagnosisChargerVersion.setVersionNo(chargeVersionItem.versionNo);
                            diagnosisChargerVersions.add(diagnosisChargerVersion);
                        }
                    }
                    diagnosisVersionBean.setChargerVersionList(diagnosisChargerVersions);
                    diagnosisVersionList.add(diagnosisVersionBean);
                }
                // Cleared before the upgrade request, as on the other paths into
                // checkDeviceIfNeedUpgrade2 and checkDeviceIfNeedUpgradeRemote2.
                mViewModel.progressKeyUpgrade = null;
                DiagnosisUtils.getDiagnosisPermission(
                    TextUtils.isEmpty(mViewModel.deviceSn) ? mViewModel.moduleSn : mViewModel.deviceSn,
                    new BindSepChooseListener() {
                        @Override
                        public void onNoUse() {
                            // The serialized version list is the whole request body; both
                            // permission callbacks send the same data.
                            mViewModel.checkDeviceIfNeedUpgrade2(GsonUtils.toJson(diagnosisVersionList));
                        }

                        @Override
                        public void onUse() {
                            mViewModel.checkDeviceIfNeedUpgrade2(GsonUtils.toJson(diagnosisVersionList));
                        }
                    });
            }
        });
    }

    /**
     * For a full check the meter-load dialog is shown first only when enableJudgeBreakLoad is 1;
     * any other value goes straight to the diagnosis page.
     */
    private void forwardAllDiagnostic() {
        if (mViewModel.enableJudgeBreakLoad == 1) {
            showMeterTipsDialog();
        } else {
            gotoAllDiagnosis();
        }
    }

    /**
     * Both answers lead to the same page, chosen by isAllCheck, so this dialog gates the flow but
     * does not branch it here.
     */
    private void showMeterTipsDialog() {
        DiagnosisUtils.showMeterLoadDialog(this, new MeterDisconnectLoadListener() {
            @Override
            public void onNoDisconnectLoad() {
                if (mViewModel.isAllCheck) {
                    gotoAllDiagnosis();
                } else {
                    gotoSingleCheckPage();
                }
            }

            @Override
            public void onDisconnectLoad() {
                if (mViewModel.isAllCheck) {
                    gotoAllDiagnosis();
                } else {
                    gotoSingleCheckPage();
                }
            }
        });
    }

    private void gotoAllDiagnosis() {
        // Without base info nothing happens, so a full check cannot start before the base
        // diagnosis request has succeeded.
        DeviceDiagnosisBaseBean deviceDiagnosisBaseBean = mViewModel.deviceDiagnosisBaseBean.getValue();
        if (deviceDiagnosisBaseBean != null) {
            if (mViewModel.isBluetooth) {
                // Bluetooth mode passes the base bean to the next page; cloud mode passes only
                // identifiers and a 0.
                RouteUtil.forwardBusinessDiagnosis(mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, deviceDiagnosisBaseBean);
            } else {
                RouteUtil.forwardBusinessCloudDiagnosis(mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, 0);
            }
        }
    }

    private void forwardSingleCheck() {
        // For a single check the meter dialog appears only when the tapped item is a meter item
        // and enableJudgeBreakLoad is 1.
        if (DiagnosisUtils.isBusinessDeviceMeter(diagnosisBean.getId())
            && mViewModel.enableJudgeBreakLoad == 1) {
            showMeterTipsDialog();
        } else {
            gotoSingleCheckPage();
        }
    }

    private void gotoSingleCheckPage() {
        // Unlike gotoAllDiagnosis there is no null check here, so a missing base bean is passed on
        // as null.
        DeviceDiagnosisBaseBean deviceDiagnosisBaseBean = mViewModel.deviceDiagnosisBaseBean.getValue();
        String diagnosisId = diagnosisBean.getId();
        if (mViewModel.isBluetooth) {
            RouteUtil.forwardBusinessSingleCheck(diagnosisId, diagnosisBean.getName(), 1, mViewModel.hasDiagnosis, mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, deviceDiagnosisBaseBean);
        } else {
            // The cloud route has no hasDiagnosis argument and ends with a false flag.
            RouteUtil.forwardBusinessSingleCheck2(diagnosisId, diagnosisBean.getName(), 1, mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, deviceDiagnosisBaseBean, false);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Identifiers come from intent extras and stay in the view model, where the requests and
        // routing calls read them.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.moduleSn = getIntent().getStringExtra("module_sn");
        // Cleared before filling so that running initData again does not duplicate serials; a
        // missing or empty extra leaves the list empty.
        mViewModel.diagnosisDeviceSnList.clear();
        ArrayList<String> deviceSnList = getIntent().getStringArrayListExtra("device_sn_list");
        if (deviceSnList != null && !deviceSnList.isEmpty()) {
            mViewModel.diagnosisDeviceSnList.addAll(deviceSnList);
        }
        mViewModel.isBluetooth = getIntent().getBooleanExtra("isBluetooth", false);
        // Resets the stored flag to 0 until the base-info observer writes the server's value.
        SPUtil.putInt("enableJudgeBreakLoad", 0);
        mViewModel.getDevicePlantInfo();
        mViewModel.getBaseDeviceDiagnosis();
        if (mViewModel.isBluetooth) {
            // The null check creates and initialises a single helper even if initData runs again.
            if (diagnosisHelper == null) {
                diagnosisHelper = new EmsDiagnosisHelper(mViewModel.deviceSn);
                diagnosisHelper.init();
            }
        } else {
            // Cloud mode loads the power data once here; onResume keeps it fresh through the
            // interval refresh.
            mViewModel.getEmsDiagnosisPowerData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pause flag is cleared before any restart.
        mViewModel.isPause = false;
        // Live reading resumes only if the panel is expanded; a collapsed panel stays idle after
        // returning.
        if (!isDataDown && mViewModel.isBluetooth) {
            getDeviceRealData();
        }
        if (mViewModel != null && !mViewModel.isBluetooth) {
            // Cloud mode restarts the periodic refresh on mainHandler3 each time the screen
            // resumes.
            HandlerUtils.startIntervalRefresh(mViewModel.mainHandler3, mViewModel.runnable3, mViewModel.refreshInterval3);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLog.d("jason", "onPause==");
        // The view model gets the pause flag before the readers stop.
        mViewModel.isPause = true;
        if (mViewModel.isBluetooth) {
            // Live reading stops while the screen is not visible, and onResume restarts it.
            stopGetRealData();
        }
        if (mViewModel != null) {
            // Both interval refreshes stop on pause, but onResume restarts only the one on
            // mainHandler3.
            HandlerUtils.stopIntervalRefresh(mViewModel.mainHandler2, mViewModel.runnable2);
            HandlerUtils.stopIntervalRefresh(mViewModel.mainHandler3, mViewModel.runnable3);
        }
    }

    /**
     * Resets the helper and clears the flag, so the next getDeviceRealData call starts a fresh
     * read; it does nothing when no read is running.
     */
    private void stopGetRealData() {
        if (isGettingRealData) {
            if (diagnosisHelper != null) {
                diagnosisHelper.reset();
            }
            isGettingRealData = false;
        }
    }

    /**
     * Runs on the main thread because it calls finish; only mode 2 closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPlantEvent(AddPlantEvent event) {
        // Reloads the plant info so plantUid and hasDiagnosis reflect the newly added plant.
        mViewModel.getDevicePlantInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token makes removeCallbacksAndMessages drop every pending runnable and message.
        // Nulling the handlers keeps their work from running after the screen is gone.
        if (mViewModel != null) {
            if (mViewModel.mainHandler != null) {
                mViewModel.mainHandler.removeCallbacksAndMessages(null);
                mViewModel.mainHandler = null;
            }

            if (mViewModel.mainHandler2 != null) {
                mViewModel.mainHandler2.removeCallbacksAndMessages(null);
                mViewModel.mainHandler2 = null;
            }
            if (mViewModel.mainHandler3 != null) {
                mViewModel.mainHandler3.removeCallbacksAndMessages(null);
                mViewModel.mainHandler3 = null;
            }
        }
    }
}
