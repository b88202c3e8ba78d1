/*
 * Shows the result of one diagnosis item for a device. The check runs either locally over
 * Bluetooth through EmsDiagnosisHelper or remotely through the view model's HTTP calls, and the
 * item's terms are listed in an adapter chosen from the item id and enterType. Intent extras fill
 * the view model, and initData then either starts a check or draws stored results from the shared
 * DeviceDiagnosisBaseBean tree. Local results are written into that tree by changeStatusByItemId,
 * flattened by getAllItemList and uploaded by addDeviceDiagnosis, while LiveData observers react
 * to uploads and remote progress. showView switches between the checking, result and error
 * layouts, and its counts are derived from the same tree; isChecking gates leaving the screen, and
 * isGettingRealData pairs getDeviceRealData with stopGetRealData.
 */
package com.norverio.plant.business_diagnosis;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.AddPlantEvent;
import com.norverio.common.data.event.ItemBatteryCheckEvent;
import com.norverio.common.data.event.ItemGridCheckEvent;
import com.norverio.common.data.event.ItemIgnoreCheckEvent;
import com.norverio.common.data.event.ItemRestartCheckEvent;
import com.norverio.common.data.event.SingleItemCheckEvent;
import com.norverio.common.net.response.BaseDiagnosisBeanListBean;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.response.DeviceDiagnosisEnergyPowerData;
import com.norverio.common.net.response.DiagnosisBatteryBeanBean;
import com.norverio.common.net.response.DiagnosisGridListBean;
import com.norverio.common.net.response.DiagnosisLoadListBean;
import com.norverio.common.net.response.DiagnosisPvListBean;
import com.norverio.common.net.response.DiagnosisResultBean;
import com.norverio.common.net.response.DiagnosisStatusBean;
import com.norverio.common.net.response.MeterCheckResultBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.ble.fragment.store.basic_info.PvModel;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.diagnosis_new.EmsDiagnosisHelper;
import com.norverio.connection.diagnosis_new.base.EmsResultBean;
import com.norverio.connection.diagnosis_new.base.IDiagnosisRealData;
import com.norverio.connection.diagnosis_new.base.IEmsDiagnosisResult;
import com.norverio.connection.diagnosis_new.base.RealDataBean;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.task.TaskKey;
import com.norverio.connection.diagnosis_new.router.IDiagnosisUtilService;
import com.norverio.plant.R;
import com.norverio.plant.adapter.BusinessCheckSettingItemAdapter;
import com.norverio.plant.adapter.BusinessDeviceDetailItemAdapter;
import com.norverio.plant.adapter.BusinessDeviceItemAdapter;
import com.norverio.plant.adapter.BusinessEMSItemAdapter;
import com.norverio.plant.adapter.BusinessEcologyItemAdapter;
import com.norverio.plant.adapter.BusinessMeterItemAdapter;
import com.norverio.plant.adapter.BusinessSECMeterItemAdapter;
import com.norverio.plant.adapter.BusinessVersionItemAdapter;
import com.norverio.plant.adapter.DiagnosisDeviceRSTItemAdapter;
import com.norverio.plant.databinding.PlantActivityBusinessSingleCheckResultBinding;
import com.norverio.plant.diagnosis.BusinessSingleCheckViewModel;
import com.norverio.plant.listener.MeterContinueListener;
import com.norverio.plant.listener.MeterDisconnectLoadListener;
import com.norverio.plant.utils.BatteryUtils;
import com.norverio.plant.utils.DiagnosisUtils;
import com.norverio.plant.widget.GenerateReportDialog;
import com.norverio.plant.widget.PvNameListDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class BusinessSingleCheckResultActivity extends BaseActivity {

    private PlantActivityBusinessSingleCheckResultBinding mViewBinding;
    /**
     * Holds the intent-derived state (itemId, itemName, enterType, serials, isBluetooth) as well
     * as the network calls and LiveData that this screen observes.
     */
    private BusinessSingleCheckViewModel mViewModel;

    /**
     * Left as a raw type because initData assigns one of several adapter classes. Every path fills
     * it through setList with BaseDiagnosisTermBeanListBeanX items.
     */
    private BaseQuickAdapter checkItemAdapter;
    /**
     * The spinning loader animation. showView(0) creates it and closeRotateAnimator cancels it and
     * sets it to null, so a null value means no animation is held.
     */
    private ObjectAnimator mRotateAnimator;

    /**
     * Created only in initData when isBluetooth is true, so it stays null in remote mode and every
     * use checks for null first; onDestroy destroys it.
     */
    private EmsDiagnosisHelper diagnosisHelper;//快筛本地诊断
    private GenerateReportDialog generateReportDialog;//生成报告dialog
    /**
     * The whole diagnosis tree. It starts from the intent extra and is replaced by each
     * diagnosisDetailBean emission. Local results mutate it in place, and the item lookup, problem
     * counts and upload all read from it.
     */
    private DeviceDiagnosisBaseBean diagnosisBaseBean;

    /**
     * Resolved once through the ARouter path when the activity is constructed and used by
     * isNormalNoBattery2; the three list-scanning battery checks resolve the same path again on
     * each call.
     */
    private IDiagnosisUtilService diagnosisUtilService = (IDiagnosisUtilService) ARouter.getInstance().build("/diagnosisHandle/DiagnosisUtilService").navigation();
    private boolean isChecking = false;//是否正在诊断
    /**
     * Reset to false at each local start and set to true as soon as any onResult arrives;
     * onCompleted uploads only when it is true.
     */
    private boolean isCheckSuccess = false;//是否有诊断结果
    /**
     * Read from the intent with a default of 0. A successful upload sets it to 1, so the next
     * upload after a restart goes through updateDeviceDiagnosis instead of addDeviceDiagnosis.
     */
    private int hasDiagnosis; //1-已有诊断，更新诊断

    private boolean isSupportMeterTest = true;

    /**
     * Expanded state of the device data panel. It starts true, and onResume resumes live data only
     * while the panel is expanded.
     */
    private boolean isDataDown = true;
    /**
     * Guards against subscribing to live data twice. Only getDeviceRealData sets it and only
     * stopGetRealData clears it.
     */
    private boolean isGettingRealData = false;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityBusinessSingleCheckResultBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model is scoped to this activity, and its loading state drives the base class's
        // loading dialog.
        mViewModel = new ViewModelProvider(this).get(BusinessSingleCheckViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // While a check runs, the back icon asks for confirmation through the same dialog that
        // onBackPressed uses; otherwise it finishes at once.
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, v -> {
            if (isChecking) {
                confirmExit();
            } else {
                finish();
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvRestart, v -> doRestart());

        ClickUtils.applySingleDebouncing(mViewBinding.layoutDeviceData.clDataTop, v -> {
            // Flips the panel. Live-data reading starts or stops only for a Bluetooth unit view
            // (enterType 6) that is not a device report, which is the same condition showView(1)
            // and onResume use.
            isDataDown = !isDataDown;
            if (isDataDown) {
                mViewBinding.layoutDeviceData.ivDown.setImageResource(R.mipmap.common_ic_up);
                mViewBinding.layoutDeviceData.clData.setVisibility(View.VISIBLE);
                if (mViewModel.isBluetooth && mViewModel.enterType == 6 && !mViewModel.isDeviceReport) {
                    getDeviceRealData();
                }
            } else {
                mViewBinding.layoutDeviceData.ivDown.setImageResource(R.mipmap.common_ic_down);
                mViewBinding.layoutDeviceData.clData.setVisibility(View.GONE);
                if (mViewModel.isBluetooth && mViewModel.enterType == 6 && !mViewModel.isDeviceReport) {
                    stopGetRealData();
                }
            }
        });

        //http
        mViewModel.devicePlantInfo.observe(this, bean -> {
            // Refreshes plantUid after getDevicePlantInfo, which onAddPlantEvent triggers. Only
            // BusinessCheckSettingItemAdapter is given the new uid; every other adapter is only
            // redrawn.
            if (bean != null) {
                mViewModel.plantUid = bean.getPlantUid();
                if (checkItemAdapter instanceof BusinessCheckSettingItemAdapter) {
                    ((BusinessCheckSettingItemAdapter) checkItemAdapter).setPlantUid(mViewModel.plantUid);
                }
                checkItemAdapter.notifyDataSetChanged();
            }
        });

        //http开始诊断到诊断结束,或者报错
        mViewModel.startDeviceDiagnosis.observe(this, bean -> {
            // Each remote progress emission updates the bar, the percent text and progressKey
            // before its status is looked at.
            if (bean != null) {
                int status = bean.getStatus();
                int progress = bean.getProgress();
                mViewBinding.progressBar.setProgress(progress);
                mViewBinding.tvPercent.setText(progress + "%");
                mViewModel.progressKey = bean.getProgressKey();
                // Status 2 ends the remote run: isChecking is cleared, a SingleItemCheckEvent is
                // posted and the detail is fetched again, and the detail observer then redraws the
                // result through showView(1).
                if (status == 2) {
                    isChecking = false;
                    EventBusUtil.postEvent(new SingleItemCheckEvent());
                    mViewModel.getDeviceDiagnosisInfo2();
                } else if (status == 3 || status == 4) {
                    // Status 3 or 4 shows the server's error text in a dialog that cannot be
                    // dismissed by tapping outside; confirming it finishes the activity.
                    new TipDialog(this).setContent(bean.getErrorInfo())
                            .setConfirmString(getString(R.string.common_i_known), v -> {
                                finish();
                                return true;
                            })
                            .setCancelOutSide(false)
                            .show();
                } else {
                    // Any other status means the run is still going. A meter result with status 3
                    // pauses it for the user's meter confirmation.
                    MeterCheckResultBean meterCheckResultBean = bean.getMeterCheckResultBean();
                    if (meterCheckResultBean != null) {
                        if (meterCheckResultBean.getStatus() == 3) {
                            confirmMeterDiagnosis();
                        }
                    }
                }
            }
        });

        //接口访问失败
        mViewModel.startDiagnosisError.observe(this, showError -> {
            // When the remote call fails, polling stops, the error layout is shown and isChecking
            // is cleared, so leaving the screen no longer asks for confirmation.
            if (showError) {
                mViewModel.stopIntervalRefresh();
                showView(2);
                isChecking = false;
            }
        });

        //上报成功后的诊断数据
        mViewModel.addDiagnosisSuccess.observe(this, success -> {
            // After a successful upload, the result layout appears one second later. hasDiagnosis
            // becomes 1 so that later uploads update, and the detail is fetched again to redraw
            // the list.
            if (success) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showView(1);
                    }
                }, 1000);
                hasDiagnosis = 1;
                EventBusUtil.postEvent(new SingleItemCheckEvent());
                mViewModel.getDeviceDiagnosisInfo2();
            } else {
                // If the upload fails, the retry button runs addDeviceDiagnosis(true) again with
                // the results still held in memory, and the result layout is shown at once in the
                // meantime.
                new TipDialog(this).setContent(getString(R.string.common_generate_report_failed))
                        .setConfirmString(getString(R.string.common_retry_scan), v -> {
                            addDeviceDiagnosis(true);
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), null).show();
                showView(1);
            }
            isChecking = false;
        });

        //详情返回
        mViewModel.diagnosisDetailBean.observe(this, bean -> {
            // The tree is replaced first, so showView(1) counts problems from the new data before
            // the list is refilled.
            this.diagnosisBaseBean = bean;
            BaseDiagnosisBeanListBean itemBean = getCurrentItemBean();
            showView(1);
            if (itemBean != null) {
                // In the unit view, the list shows the children of the first-level term whose name
                // equals itemName.
                if (mViewModel.enterType == 6) {
                    BaseDiagnosisTermBeanListBeanX snItemBean = getCurrentSNItemBean(itemBean.getBaseDiagnosisTermBeanList());
                    if (snItemBean != null) {
                        List<BaseDiagnosisTermBeanListBeanX> termList = snItemBean.getBaseDiagnosisTermBeanList();
                        checkItemAdapter.setList(termList);
                    }
                } else {
                    List<BaseDiagnosisTermBeanListBeanX> termList = itemBean.getBaseDiagnosisTermBeanList();
                    // Narrows the list when a part is absent. For example, if item "4" reports no
                    // battery (see isNoBattery), only the 10091/401/402 terms are shown. For items
                    // "15" or "24" with the meter off (see isNoMeter), only the 1103/2010 terms
                    // are shown.
                    if ("4".equals(mViewModel.itemId) && isNoBattery(termList)) {
                        List<BaseDiagnosisTermBeanListBeanX> batteryList = getBatteryBrandItem(termList);
                        checkItemAdapter.setList(batteryList);
                    } else if ("15".equals(mViewModel.itemId) && isNoMeter(termList)) {
                        List<BaseDiagnosisTermBeanListBeanX> batteryList = getMeterTypeItem(termList);
                        checkItemAdapter.setList(batteryList);
                    } else if ("24".equals(mViewModel.itemId) && isNoMeter(termList)) {
                        List<BaseDiagnosisTermBeanListBeanX> batteryList = getMeterTypeItem(termList);
                        checkItemAdapter.setList(batteryList);
                    } else {
                        checkItemAdapter.setList(termList);
                    }
                }
            }
        });

        //http 设备能量块
        mViewModel.deviceEnergyPower.observe(this, bean -> {
            // This is fed only in remote mode, because initData requests energy data only when the
            // unit view is neither Bluetooth nor a device report.
            if (bean != null) {
                setEnergyPowerData(bean);
            }
        });
    }

    /**
     * Draws one live sample from the Bluetooth helper. The first model flag that matches, in the
     * order below, picks the icon, and a default icon is used when none match. Each of the four
     * sections is then shown or hidden by its own show flag.
     */
    private void setDeviceRealData(RealDataBean realData) {
        AppLog.d("jason", "==realData.isCh2()==" + realData.isCh2() + "==realData.isC6()==" + realData.isC6());
        if (realData.isCh2()) {
            mViewBinding.layoutDeviceData.ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_device_ch2);
        } else if (realData.isC6()) {
            mViewBinding.layoutDeviceData.ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_device_c6);
        } else if (realData.isR5()) {
            mViewBinding.layoutDeviceData.ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_device_r5);
        } else if (realData.isR6Storage()) {
            mViewBinding.layoutDeviceData.ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_device_r6);
        } else if (realData.isH2()) {
            mViewBinding.layoutDeviceData.ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_device_h2);
        } else if (realData.isHs2()) {
            mViewBinding.layoutDeviceData.ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_device_hs2);
        } else if (realData.isHs3()) {
            mViewBinding.layoutDeviceData.ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_device_hs3);
        } else if (realData.isAs2()) {
            mViewBinding.layoutDeviceData.ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_device_as2);
        } else {
            mViewBinding.layoutDeviceData.ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_default);
        }

        setBatteryData(realData);

        setPvData(realData);

        setGridData(realData);

        setLoadData(realData);
    }

    /**
     * Rebuilds the load section on every sample and installs a new adapter each time. The R/S/T
     * rows appear only when rOutVolt is not empty.
     */
    private void setLoadData(RealDataBean realData) {
        if (realData.showDeviceLoadInfo) {
            mViewBinding.layoutDeviceData.clLoadData.setVisibility(View.VISIBLE);
            mViewBinding.layoutDeviceData.tvTotalLoadPower.setText(realData.totalLoadPower + "W");
            if (!TextUtils.isEmpty(realData.rOutVolt)) {
                mViewBinding.layoutDeviceData.rvLoad.setVisibility(View.VISIBLE);
                DiagnosisDeviceRSTItemAdapter pvAdapter = new DiagnosisDeviceRSTItemAdapter();
                mViewBinding.layoutDeviceData.rvLoad.setLayoutManager(new LinearLayoutManager(this));
                mViewBinding.layoutDeviceData.rvLoad.setAdapter(pvAdapter);
                List<String> values = new ArrayList<>();
                // Each phase row joins four readings with units; for example, volt 230, curr 5,
                // power 1150 and freq 50 give "R: 230V/5A/1150W/50Hz".
                values.add("R: " + realData.rOutVolt + "V/" + realData.rOutCurr + "A/" + realData.rOutPower + "W/" + realData.rOutFreq + "Hz");
                values.add("S: " + realData.sOutVolt + "V/" + realData.sOutCurr + "A/" + realData.sOutPower + "W/" + realData.sOutFreq + "Hz");
                values.add("T: " + realData.tOutVolt + "V/" + realData.tOutCurr + "A/" + realData.tOutPower + "W/" + realData.tOutFreq + "Hz");
                mViewBinding.layoutDeviceData.rvLoad.setVisibility(View.VISIBLE);
                pvAdapter.setList(values);
            } else {
                mViewBinding.layoutDeviceData.rvLoad.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.layoutDeviceData.clLoadData.setVisibility(View.GONE);
        }
    }

    /**
     * The grid section always lists all three R/S/T rows while its flag is set. Unlike the load
     * section, no reading is checked for emptiness.
     */
    private void setGridData(RealDataBean realData) {
        if (realData.showDeviceGridInfo) {
            mViewBinding.layoutDeviceData.clGrid.setVisibility(View.VISIBLE);
            mViewBinding.layoutDeviceData.tvTotalGridPower.setText(realData.totalGridPower + "W");
            DiagnosisDeviceRSTItemAdapter gridAdapter = new DiagnosisDeviceRSTItemAdapter();
            mViewBinding.layoutDeviceData.rvGrid.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.layoutDeviceData.rvGrid.setAdapter(gridAdapter);
            List<String> values = new ArrayList<>();
            values.add("R: " + realData.rGridVolt + "V/" + realData.rGridCurr + "A/" + realData.rGridPower + "W/" + realData.rGridFreq + "Hz");
            values.add("S: " + realData.sGridVolt + "V/" + realData.sGridCurr + "A/" + realData.sGridPower + "W/" + realData.sGridFreq + "Hz");
            values.add("T: " + realData.tGridVolt + "V/" + realData.tGridCurr + "A/" + realData.tGridPower + "W/" + realData.tGridFreq + "Hz");
            mViewBinding.layoutDeviceData.rvGrid.setVisibility(View.VISIBLE);
            gridAdapter.setList(values);
        } else {
            mViewBinding.layoutDeviceData.clGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Live PV section. Up to three strings are shown inline; with more, the "all" link opens a
     * dialog listing every string.
     */
    private void setPvData(RealDataBean realData) {
        if (realData.showDevicePvInfo) {
            mViewBinding.layoutDeviceData.clPvData.setVisibility(View.VISIBLE);
            mViewBinding.layoutDeviceData.tvTotalPvPower.setText(realData.totalPvPower + "W");
            List<PvModel> pvList = realData.pvList;
            DiagnosisDeviceRSTItemAdapter pvAdapter = new DiagnosisDeviceRSTItemAdapter();
            mViewBinding.layoutDeviceData.rvPv.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.layoutDeviceData.rvPv.setAdapter(pvAdapter);
            mViewBinding.layoutDeviceData.tvAllPv.setVisibility(View.GONE);
            List<String> values = new ArrayList<>();
            if (pvList != null && !pvList.isEmpty()) {
                mViewBinding.layoutDeviceData.rvPv.setVisibility(View.VISIBLE);
                int showPvNum = 3;
                // For example, five strings show PV1 to PV3 in the list, and the link's dialog
                // shows PV1 to PV5. Row numbers are the list index plus one.
                if (pvList.size() > 3) {
                    mViewBinding.layoutDeviceData.tvAllPv.setVisibility(View.VISIBLE);
                    mViewBinding.layoutDeviceData.tvAllPv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> allValues = new ArrayList<>();
                            for (int i = 0; i < pvList.size(); i++) {
                                PvModel pvBean = pvList.get(i);
                                allValues.add("PV" + (i + 1) + ": " + pvBean.volt + "V/" + pvBean.curr + "A/" + pvBean.power + "W");
                            }
                            new PvNameListDialog(getContext(), allValues).show();
                        }
                    });
                } else {
                    showPvNum = pvList.size();
                }
                for (int i = 0; i < showPvNum; i++) {
                    PvModel pvBean = pvList.get(i);
                    values.add("PV" + (i + 1) + ": " + pvBean.volt + "V/" + pvBean.curr + "A/" + pvBean.power + "W");
                }
                pvAdapter.setList(values);
            } else {
                mViewBinding.layoutDeviceData.rvPv.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.layoutDeviceData.clPvData.setVisibility(View.GONE);
        }
    }

    /**
     * The battery status text comes straight from batDirection. The HTTP path instead maps a
     * running state to text and a colour.
     */
    private void setBatteryData(RealDataBean realData) {
        if (realData.showDeviceBatteryInfo) {
            mViewBinding.layoutDeviceData.clBatteryData.setVisibility(View.VISIBLE);
            mViewBinding.layoutDeviceData.tvTotalBatteryPower.setText(realData.batPower + "W");
            mViewBinding.layoutDeviceData.tvBatteryPower.setText("PV: " + realData.batPower + "W");
            mViewBinding.layoutDeviceData.tvBatterySoc.setText("SOC: " + realData.batSoc + "%");
            mViewBinding.layoutDeviceData.tvBatteryStatus.setText(realData.batDirection);
        } else {
            mViewBinding.layoutDeviceData.clBatteryData.setVisibility(View.GONE);
        }
    }

    //获取设备能量块，如果是http用这个
    private void setEnergyPowerData(DeviceDiagnosisEnergyPowerData data) {
        // Fills the same device panel from server data. Each section is shown only when its enable
        // flag equals 1, and the device picture is loaded from the returned address.
        GlideUtil.loadImage(this, data.getDevicePic(), mViewBinding.layoutDeviceData.ivIcon);
        //电池数据测量
        if (data.getEnableShowBattery() == 1) {//是否显示电池测量字段
            mViewBinding.layoutDeviceData.clBatteryData.setVisibility(View.VISIBLE);
            DiagnosisBatteryBeanBean bean = data.getBatteryBean();
            if (bean != null) {
                mViewBinding.layoutDeviceData.tvTotalBatteryPower.setText(bean.getBatPower() + "W");
                mViewBinding.layoutDeviceData.tvBatteryStatus.setText(BatteryUtils.getBatteryDetailStatusString(this, bean.getRunningState()));
                // Running states 1, 2 and 3 get the charging, discharge and standby colours; any
                // other value gets the not-monitored colour.
                int runningState = bean.getRunningState();
                if (runningState == 1) {
                    mViewBinding.layoutDeviceData.tvBatteryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_charging));
                } else if (runningState == 2) {
                    mViewBinding.layoutDeviceData.tvBatteryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_discharge));
                } else if (runningState == 3) {
                    mViewBinding.layoutDeviceData.tvBatteryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_standby));
                } else {
                    mViewBinding.layoutDeviceData.tvBatteryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_not_monitor));
                }
                mViewBinding.layoutDeviceData.tvBatteryPower.setText("PV: " + bean.getBatPower() + "W");
                mViewBinding.layoutDeviceData.tvBatterySoc.setText("SOC: " + bean.getBatEnergyPercent() + "%");
            }
        } else {
            mViewBinding.layoutDeviceData.clBatteryData.setVisibility(View.GONE);
        }

        // The PV section follows the same three-row limit and "all" dialog as setPvData, but reads
        // the server's getter names.
        if (data.getEnableShowPvData() == 1) {//光伏数据测量
            mViewBinding.layoutDeviceData.clPvData.setVisibility(View.VISIBLE);
            mViewBinding.layoutDeviceData.tvTotalPvPower.setText(data.getTotalPVPower() + "W");
            List<DiagnosisPvListBean> pvList = data.getPvList();
            DiagnosisDeviceRSTItemAdapter pvAdapter = new DiagnosisDeviceRSTItemAdapter();
            mViewBinding.layoutDeviceData.rvPv.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.layoutDeviceData.rvPv.setAdapter(pvAdapter);
            mViewBinding.layoutDeviceData.tvAllPv.setVisibility(View.GONE);
            List<String> values = new ArrayList<>();
            if (pvList != null && !pvList.isEmpty()) {
                mViewBinding.layoutDeviceData.rvPv.setVisibility(View.VISIBLE);
                int showPvNum = 3;
                if (pvList.size() > 3) {
                    mViewBinding.layoutDeviceData.tvAllPv.setVisibility(View.VISIBLE);
                    mViewBinding.layoutDeviceData.tvAllPv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> allValues = new ArrayList<>();
                            for (int i = 0; i < pvList.size(); i++) {
                                DiagnosisPvListBean pvBean = pvList.get(i);
                                allValues.add("PV" + (i + 1) + ": " + pvBean.getPvVolt() + "V/" + pvBean.getPvCurr() + "A/" + pvBean.getPvPower() + "W");
                            }
                            new PvNameListDialog(getContext(), allValues).show();
                        }
                    });
                } else {
                    showPvNum = pvList.size();
                }
                for (int i = 0; i < showPvNum; i++) {
                    DiagnosisPvListBean pvBean = pvList.get(i);
                    values.add("PV" + (i + 1) + ": " + pvBean.getPvVolt() + "V/" + pvBean.getPvCurr() + "A/" + pvBean.getPvPower() + "W");
                }
                pvAdapter.setList(values);
            } else {
                mViewBinding.layoutDeviceData.rvPv.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.layoutDeviceData.clPvData.setVisibility(View.GONE);
        }

        if (data.getEnableShowGridData() == 1) {//Grid数据测量
            mViewBinding.layoutDeviceData.clGrid.setVisibility(View.VISIBLE);
            mViewBinding.layoutDeviceData.tvTotalGridPower.setText(data.getTotalGridPowerWatt() + "W");

            List<DiagnosisGridListBean> list = data.getGridList();
            DiagnosisDeviceRSTItemAdapter gridAdapter = new DiagnosisDeviceRSTItemAdapter();
            mViewBinding.layoutDeviceData.rvGrid.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.layoutDeviceData.rvGrid.setAdapter(gridAdapter);
            List<String> values = new ArrayList<>();
            if (list != null && !list.isEmpty()) {
                mViewBinding.layoutDeviceData.rvGrid.setVisibility(View.VISIBLE);
                // The phase prefix comes from the row index: 0 is R, 1 is S and 2 is T. A fourth
                // or later row gets an empty prefix, so it reads like ": 230V/5A/1150W/50Hz".
                for (int i = 0; i < list.size(); i++) {
                    DiagnosisGridListBean gridBean = list.get(i);
                    String prefix = "";
                    if (i == 0) {
                        prefix = "R";
                    } else if (i == 1) {
                        prefix = "S";
                    } else if (i == 2) {
                        prefix = "T";
                    }
                    values.add(prefix + ": " + gridBean.getGridVolt() + "V/" + gridBean.getGridCurr() + "A/" + gridBean.getGridPowerWatt() + "W/" + gridBean.getGridFreq() + "Hz");
                }
                gridAdapter.setList(values);
            } else {
                mViewBinding.layoutDeviceData.rvGrid.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.layoutDeviceData.clGrid.setVisibility(View.GONE);
        }

        if (data.getEnableShowLoadData() == 1) {//Load数据测量
            mViewBinding.layoutDeviceData.clLoadData.setVisibility(View.VISIBLE);
            mViewBinding.layoutDeviceData.tvTotalLoadPower.setText(data.getSysTotalLoadWatt() + "W");

            List<DiagnosisLoadListBean> list = data.getLoadList();
            DiagnosisDeviceRSTItemAdapter loadAdapter = new DiagnosisDeviceRSTItemAdapter();
            mViewBinding.layoutDeviceData.rvLoad.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.layoutDeviceData.rvLoad.setAdapter(loadAdapter);
            List<String> values = new ArrayList<>();
            if (list != null && !list.isEmpty()) {
                mViewBinding.layoutDeviceData.rvLoad.setVisibility(View.VISIBLE);
                // The load rows use the same index-to-prefix rule as the grid rows.
                for (int i = 0; i < list.size(); i++) {
                    DiagnosisLoadListBean loadBean = list.get(i);
                    String prefix = "";
                    if (i == 0) {
                        prefix = "R";
                    } else if (i == 1) {
                        prefix = "S";
                    } else if (i == 2) {
                        prefix = "T";
                    }
                    values.add(prefix + ": " + loadBean.getOutVolt() + "V/" + loadBean.getOutCurr() + "A/" + loadBean.getOutPowerWatt() + "W/" + loadBean.getOutFreq() + "Hz");
                    // setList runs once per row with the growing list, so after the last call the
                    // adapter holds every row.
                    loadAdapter.setList(values);
                }
            } else {
                mViewBinding.layoutDeviceData.rvLoad.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.layoutDeviceData.clLoadData.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps, in their original order, only the battery brand terms with ids 10091, 401 and 402. A
     * null list gives an empty list.
     */
    public List<BaseDiagnosisTermBeanListBeanX> getBatteryBrandItem(List<BaseDiagnosisTermBeanListBeanX> termBeanList) {
        List<BaseDiagnosisTermBeanListBeanX> itemList = new ArrayList<>();
        if (termBeanList != null) {
            for (BaseDiagnosisTermBeanListBeanX termBean : termBeanList) {
                if (termBean != null) {
                    if ("10091".equals(termBean.getId()) || "401".equals(termBean.getId()) || "402".equals(termBean.getId())) {
                        itemList.add(termBean);
                    }
                }
            }
        }
        return itemList;
    }

    /**
     * Keeps, in order, only the meter type terms with ids 1103 and 2010. A null list gives an
     * empty list.
     */
    public List<BaseDiagnosisTermBeanListBeanX> getMeterTypeItem(List<BaseDiagnosisTermBeanListBeanX> termBeanList) {
        List<BaseDiagnosisTermBeanListBeanX> itemList = new ArrayList<>();
        if (termBeanList != null) {
            for (BaseDiagnosisTermBeanListBeanX termBean : termBeanList) {
                if (termBean != null) {
                    if ("1103".equals(termBean.getId()) || "2010".equals(termBean.getId())) {
                        itemList.add(termBean);
                    }
                }
            }
        }
        return itemList;
    }

    //电池没有连接
    public boolean isNoBattery(List<BaseDiagnosisTermBeanListBeanX> termBeanList) {
        // True when the 10091 term reports no battery, or when both 401 and 402 report none. For
        // example, if 10091 shows a battery but 401 and 402 show none, the result is true; if only
        // 401 shows none, it is false.
        if (isNormalNoBattery(termBeanList)) {
            return true;
        }
        if (isBrand1NoBattery(termBeanList)) {
            if (isBrand2NoBattery(termBeanList)) {
                return true;
            }
        }

        return false;
    }

    //正常电池无电池
    public boolean isNormalNoBattery(List<BaseDiagnosisTermBeanListBeanX> termBeanList) {
        // The first 10091 term whose value splits on commas into at least two parts decides the
        // result, and its first two parts go to the service. Terms with an empty value or only one
        // part are skipped, and the search continues.
        for (BaseDiagnosisTermBeanListBeanX termBean : termBeanList) {
            if (termBean != null) {
                if ("10091".equals(termBean.getId())) {
                    String diagnosisValue = termBean.getDiagnosisValue();
                    if (!TextUtils.isEmpty(diagnosisValue)) {
                        String[] split = diagnosisValue.split(",");
                        if (split.length > 1) {
                            return ((IDiagnosisUtilService) ARouter.getInstance().build("/diagnosisHandle/DiagnosisUtilService").navigation()).isNoBattery(split[0], split[1]);
                        }
                    }
                }
            }
        }
        return false;
    }

    //品牌1无电池
    public boolean isBrand1NoBattery(List<BaseDiagnosisTermBeanListBeanX> termBeanList) {
        // Same lookup as isNormalNoBattery, applied to the first usable term with id 401.
        for (BaseDiagnosisTermBeanListBeanX termBean : termBeanList) {
            if (termBean != null) {
                if ("401".equals(termBean.getId())) {
                    String diagnosisValue = termBean.getDiagnosisValue();
                    if (!TextUtils.isEmpty(diagnosisValue)) {
                        String[] split = diagnosisValue.split(",");
                        if (split.length > 1) {
                            return ((IDiagnosisUtilService) ARouter.getInstance().build("/diagnosisHandle/DiagnosisUtilService").navigation()).isNoBattery(split[0], split[1]);
                        }
                    }
                }
            }
        }
        return false;
    }

    //品牌2无电池
    public boolean isBrand2NoBattery(List<BaseDiagnosisTermBeanListBeanX> termBeanList) {
        // Same lookup as isNormalNoBattery, applied to the first usable term with id 402.
        for (BaseDiagnosisTermBeanListBeanX termBean : termBeanList) {
            if (termBean != null) {
                if ("402".equals(termBean.getId())) {
                    String diagnosisValue = termBean.getDiagnosisValue();
                    if (!TextUtils.isEmpty(diagnosisValue)) {
                        String[] split = diagnosisValue.split(",");
                        if (split.length > 1) {
                            return ((IDiagnosisUtilService) ARouter.getInstance().build("/diagnosisHandle/DiagnosisUtilService").navigation()).isNoBattery(split[0], split[1]);
                        }
                    }
                }
            }
        }
        return false;
    }

    //没有电表
    public boolean isNoMeter(List<BaseDiagnosisTermBeanListBeanX> termBeanList) {
        // Returns true at the first 1103 or 2010 term whose status is anything other than 1; a
        // list without such terms gives false.
        for (BaseDiagnosisTermBeanListBeanX termBean : termBeanList) {
            if ("1103".equals(termBean.getId()) || "2010".equals(termBean.getId())) {
                if (termBean.getStatus() != 1) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void initData() {
        // Copies the intent extras into the view model. The defaults are enterType 1, isBluetooth
        // true, hasDiagnosis 0 and addr 0.
        super.initData();
        mViewModel.itemId = getIntent().getStringExtra("check_item_id");
        mViewModel.itemName = getIntent().getStringExtra("check_item_name");
        mViewModel.enterType = getIntent().getIntExtra("enterType", 1);
        hasDiagnosis = getIntent().getIntExtra("hasDiagnosis", 0);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.moduleSn = getIntent().getStringExtra("module_sn");
        mViewModel.bindDeviceSn = getIntent().getStringExtra("bindDeviceSn");
        mViewModel.addr = getIntent().getIntExtra("device_addr", 0);
        mViewModel.deviceTypeCode = getIntent().getStringExtra("device_type_code");
        mViewModel.isBluetooth = getIntent().getBooleanExtra("isBluetooth", true);
        mViewModel.isDeviceReport = getIntent().getBooleanExtra("is_device_report", false);
        diagnosisBaseBean = (DeviceDiagnosisBaseBean) getIntent().getSerializableExtra("deviceDiagnosisBaseBean");

        mViewBinding.tvTitle.setText(mViewModel.itemName);

        //快筛组件列表
        if (mViewModel.enterType == 6) {
            checkItemAdapter = new BusinessDeviceDetailItemAdapter(mViewModel.enterType, mViewModel.plantUid, mViewModel.deviceSn,
                    mViewModel.bindDeviceSn, mViewModel.moduleSn, mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth, mViewModel.isDeviceReport);
        } else if ("11".equals(mViewModel.itemId) || "21".equals(mViewModel.itemId)) {
            checkItemAdapter = new BusinessEMSItemAdapter(mViewModel.enterType, mViewModel.plantUid, mViewModel.deviceSn, mViewModel.moduleSn
                    , mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth);
        } else if ("12".equals(mViewModel.itemId) || "22".equals(mViewModel.itemId)) {
            checkItemAdapter = new BusinessVersionItemAdapter(mViewModel.enterType, mViewModel.plantUid, mViewModel.deviceSn, mViewModel.moduleSn
                    , mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth);
        } else if ("13".equals(mViewModel.itemId) || "23".equals(mViewModel.itemId)) {//设备列表
            checkItemAdapter = new BusinessDeviceItemAdapter(mViewModel.enterType, mViewModel.plantUid, mViewModel.deviceSn, mViewModel.moduleSn
                    , mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth);
            // Child clicks on the device list act only on the cl_title view, and only for virtual
            // terms that are not offline. They open another single-check screen through RouteUtil
            // for the unit named by the term.
            checkItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    BaseDiagnosisTermBeanListBeanX item = (BaseDiagnosisTermBeanListBeanX) checkItemAdapter.getData().get(position);
                    boolean offLine = mViewModel.isDeviceOffline(item);
                    if (item.getIfVirtualTerm() != 0 && !offLine) {
                        if (view.getId() == R.id.cl_title) {
                            RouteUtil.forwardBusinessSingleCheck3(mViewModel.itemId, item.getName(), 6, 1, mViewModel.plantUid,
                                    mViewModel.moduleSn, mViewModel.deviceSn, item.getName(), diagnosisBaseBean, mViewModel.isBluetooth,
                                    mViewModel.enterType == 4);
                        }
                    }
                }
            });
        } else if ("15".equals(mViewModel.itemId)) {//电表
            checkItemAdapter = new BusinessMeterItemAdapter(mViewModel.enterType, mViewModel.plantUid, mViewModel.deviceSn,
                    mViewModel.moduleSn, mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth);
        } else if ("24".equals(mViewModel.itemId)) {//电能计量
            checkItemAdapter = new BusinessSECMeterItemAdapter(mViewModel.enterType, mViewModel.plantUid, mViewModel.deviceSn,
                    mViewModel.moduleSn, mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth);
        } else if ("14".equals(mViewModel.itemId)) {//生态环境
            checkItemAdapter = new BusinessEcologyItemAdapter(mViewModel.enterType, mViewModel.plantUid, mViewModel.deviceSn
                    , mViewModel.moduleSn, mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth);
        } else if ("16".equals(mViewModel.itemId) || "25".equals(mViewModel.itemId)) {
            checkItemAdapter = new BusinessCheckSettingItemAdapter(mViewModel.enterType, mViewModel.plantUid, mViewModel.deviceSn
                    , mViewModel.moduleSn, mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth);
        } else {
            checkItemAdapter = new BusinessCheckSettingItemAdapter(mViewModel.enterType, mViewModel.plantUid, mViewModel.deviceSn
                    , mViewModel.moduleSn, mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth);
        }

        // Each row gets 12 dp of bottom spacing. Nested scrolling is off, so the outer scrollView
        // handles scrolling.
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(checkItemAdapter);
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        // The percent bar is fed only by remote progress, so Bluetooth hides it. The helper is
        // created and initialised once, with deviceSn.
        if (mViewModel.isBluetooth) {
            mViewBinding.clPercentBar.setVisibility(View.GONE);
            if (diagnosisHelper == null) {
                diagnosisHelper = new EmsDiagnosisHelper(mViewModel.deviceSn);
                diagnosisHelper.init();
            }
        }

        // enterType 1 starts a check at once; 2 and 4 draw stored results from the passed tree; 6
        // draws one unit; 3 and 5 show the error layout.
        if (mViewModel.enterType == 1) {
            startCheck();
        } else if (mViewModel.enterType == 2 || mViewModel.enterType == 4) {
            showView(1);
            BaseDiagnosisBeanListBean itemBean = getCurrentItemBean();
            if (itemBean != null) {
                List<BaseDiagnosisTermBeanListBeanX> termList = itemBean.getBaseDiagnosisTermBeanList();
                if ("4".equals(mViewModel.itemId) && isNoBattery(termList)) {
                    List<BaseDiagnosisTermBeanListBeanX> batteryList = getBatteryBrandItem(termList);
                    checkItemAdapter.setList(batteryList);
                } else if ("15".equals(mViewModel.itemId) && isNoMeter(termList)) {
                    List<BaseDiagnosisTermBeanListBeanX> batteryList = getMeterTypeItem(termList);
                    checkItemAdapter.setList(batteryList);
                } else {
                    checkItemAdapter.setList(termList);
                }
            }
        } else if (mViewModel.enterType == 6) {
            // Remote unit views fetch energy data once here. Bluetooth unit views get live data
            // instead, when showView(1) calls getDeviceRealData.
            if (!mViewModel.isBluetooth && !mViewModel.isDeviceReport) {
                mViewModel.getDeviceDiagnosisEnergyPowerData();
            }
            if (mViewModel.isDeviceReport) {
                mViewBinding.tvRestart.setVisibility(View.GONE);
            }
            showView(1);
            // In a device report, the live data panel is hidden and the restart button is removed.
            mViewBinding.layoutDeviceData.getRoot().setVisibility(mViewModel.isDeviceReport ? View.GONE : View.VISIBLE);
            BaseDiagnosisBeanListBean itemBean = getCurrentItemBean();
            if (itemBean != null) {
                BaseDiagnosisTermBeanListBeanX snItemBean = getCurrentSNItemBean(itemBean.getBaseDiagnosisTermBeanList());
                if (snItemBean != null) {
                    List<BaseDiagnosisTermBeanListBeanX> termList = snItemBean.getBaseDiagnosisTermBeanList();
                    checkItemAdapter.setList(termList);
                }
            }
        } else if (mViewModel.enterType == 3 || mViewModel.enterType == 5) {
            showView(2);
        }
        // enterType 4 and 5 only display results, so restart is hidden for them as well.
        if (mViewModel.enterType == 4 || mViewModel.enterType == 5) {
            mViewBinding.tvRestart.setVisibility(View.GONE);
        }
    }

    /**
     * Subscribes to live samples at most once, and every sample redraws the panel through
     * setDeviceRealData.
     */
    private void getDeviceRealData() {
        if (!isGettingRealData) {
            if (diagnosisHelper != null) {
                diagnosisHelper.getDeviceRealData(mViewModel.bindDeviceSn, new IDiagnosisRealData() {
                    @Override
                    public void onData(RealDataBean realData) {
                        setDeviceRealData(realData);
                    }
                });
            }
            // The flag is set even when the helper is null, so later calls do nothing until
            // stopGetRealData clears it.
            isGettingRealData = true;
        }
    }

    /**
     * Returns the first top-level entry of the tree whose id equals itemId, or null when the tree
     * is absent or nothing matches. itemId must not be null here.
     */
    private BaseDiagnosisBeanListBean getCurrentItemBean() {
        BaseDiagnosisBeanListBean itemBean = null;
        if (diagnosisBaseBean != null) {
            List<BaseDiagnosisBeanListBean> beanList = diagnosisBaseBean.getBaseDiagnosisBeanList();
            for (BaseDiagnosisBeanListBean bean : beanList) {
                String id = bean.getId();
                if (mViewModel.itemId.equals(id)) {
                    itemBean = bean;
                    return itemBean;
                }
            }
        }
        return itemBean;
    }

    /**
     * Returns the first term whose name equals itemName, or null for a null or empty list.
     */
    private BaseDiagnosisTermBeanListBeanX getCurrentSNItemBean(List<BaseDiagnosisTermBeanListBeanX> beanList) {
        BaseDiagnosisTermBeanListBeanX itemBean = null;
        if (beanList != null && !beanList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX bean : beanList) {
                String name = bean.getName();
                if (name.equals(mViewModel.itemName)) {
                    itemBean = bean;
                    return itemBean;
                }
            }
        }
        return itemBean;
    }

    /**
     * Resets the status of the current item's first- and second-level terms to 0 so the old
     * results are not carried into the new run.
     */
    private void doRestart() {
        BaseDiagnosisBeanListBean itemBean = getCurrentItemBean();
        if (itemBean != null) {
            List<BaseDiagnosisTermBeanListBeanX> termList = itemBean.getBaseDiagnosisTermBeanList();
            for (BaseDiagnosisTermBeanListBeanX termBean : termList) {
                termBean.setStatus(0);
                List<BaseDiagnosisTermBeanListBeanX> beanListX = termBean.getBaseDiagnosisTermBeanList();
                if (beanListX != null && !beanListX.isEmpty()) {
                    for (BaseDiagnosisTermBeanListBeanX beanListBeanX : beanListX) {
                        beanListBeanX.setStatus(0);
                    }
                }
            }
        }
        // Meter items with break-load judgement enabled first ask about the load. Both answers
        // lead to startCheck, and doCheck then reads DiagnosisUtils.isDisconnectLoad().
        if (DiagnosisUtils.isBusinessDeviceMeter(mViewModel.itemId) && DiagnosisUtils.enableJudgeBreakLoad()) {
            showMeterTipsDialog();
        } else {
            startCheck();
        }
    }

    private void startCheck() {
        if (mViewModel.isBluetooth) {
            doCheck();
        } else {
            doCloudCheck();
        }
    }

    private void showMeterTipsDialog() {
        DiagnosisUtils.showMeterLoadDialog(this, new MeterDisconnectLoadListener() {
            @Override
            public void onNoDisconnectLoad() {
                startCheck();
            }

            @Override
            public void onDisconnectLoad() {
                startCheck();
            }
        });
    }

    /**
     * Clears progressKey so the new run takes a fresh key from its first startDeviceDiagnosis
     * emission, and resets the bar to 0 before showing the checking layout.
     */
    private void doCloudCheck() {
        mViewBinding.scrollView.scrollTo(0, 0);
        mViewModel.progressKey = null;
        mViewModel.startChildDeviceDiagnosis();
        mViewBinding.progressBar.setProgress(0);
        mViewBinding.tvPercent.setText("0%");
        showView(0);
        isChecking = true;
    }

    /**
     * Live-data reading is stopped before the local run starts; showView(1) starts it again once
     * results are shown.
     */
    private void doCheck() {
        stopGetRealData();
        mViewBinding.scrollView.scrollTo(0, 0);
        showView(0);
        // Task keys come from the current item through
        // BusinessDiagnosisViewModel.createTaskKeyList. With no item, the list stays empty.
        List<TaskKey> taskKeysList = new ArrayList<>();
        BaseDiagnosisBeanListBean itemBean = getCurrentItemBean();
        if (itemBean != null) {
            taskKeysList.addAll(BusinessDiagnosisViewModel.createTaskKeyList(itemBean));
        }
        //获取具体哪个单元
        if (mViewModel.enterType == 6) {
            // In a unit view, only keys whose device sn equals itemName are kept. For example,
            // itemName "A" with keys for "A" and "B" runs only "A"; an empty itemName keeps every
            // key.
            Iterator<TaskKey> iterator = taskKeysList.iterator();
            while (iterator.hasNext()) {
                TaskKey taskKey = iterator.next();
                if (!TextUtils.isEmpty(mViewModel.itemName) && !mViewModel.itemName.equals(taskKey.getDeviceSn())) {
                    iterator.remove();
                }
            }
        }
        isChecking = true;
        isCheckSuccess = false;
        if (diagnosisHelper != null) {
            // Both load flags are set on the helper before startDiagnosis, so the run uses the
            // user's current answer.
            diagnosisHelper.setSupportDisconnectLoad(DiagnosisUtils.enableJudgeBreakLoad());
            diagnosisHelper.setDisconnectLoad(DiagnosisUtils.isDisconnectLoad());
            // The second argument lists the device serials of the whole tree, or an empty list
            // when no tree is loaded.
            diagnosisHelper.startDiagnosis(taskKeysList, diagnosisBaseBean == null ? new ArrayList<>() :
                            BusinessDiagnosisViewModel.getDiagnosisDeviceSn(diagnosisBaseBean.getBaseDiagnosisBeanList())
                    , new IEmsDiagnosisResult() {
                        @Override
                        public void onPause(String key, int errorCode) {
                            //电表需要确认
                            AppLog.d("jason", "startDiagnosis==onPause==key==" + key + "==code==" + errorCode);
                            // Only a pause on meter item "15" with code -10 asks the user; every
                            // other pause is only logged.
                            if ("15".equals(key)) {
                                if (errorCode == -10) {
                                    confirmMeterDiagnosis();
                                }
                            }
                        }

                        @Override
                        public void onInitError(int errorCode) {
                            AppLog.d("jason", "startDiagnosis==onInitError==errorCode==" + errorCode);
                            // An init failure shows DiagnosisUtils' init error dialog; the run is
                            // not retried from here.
                            DiagnosisUtils.showInitErrorDialog(getContext());
                        }

                        @Override
                        public void onResult(String key, List<EmsResultBean> resultBeanList) {
                            AppLog.d("jason", "startDiagnosis==onResult==key==" + key);
                            //执行完某个项目后的回调
                            if (isItemNormal(resultBeanList)) {//正常
                                itemBean.setStatus(1);
                            } else {//异常
                                itemBean.setStatus(2);
                            }
                            // Each result is copied into the tree by changeStatusByItemId.
                            // isItemNormal is worked out once per result bean and decides the
                            // summary status of second-level terms.
                            for (EmsResultBean resultBean : resultBeanList) {
                                getCurrentItemBean();
                                isCheckSuccess = true;
                                if (resultBean != null) {
                                    List<ResultBean.ResultData> resultList = resultBean.resultBean.results;
                                    String diagnosisSn = resultBean.resultBean.getDiagnosisSn();
                                    if (resultList != null && !resultList.isEmpty()) {
                                        boolean isItemNormal = isKeyItemNormal(resultList);
                                        for (ResultBean.ResultData result : resultList) {
                                            AppLog.d("jason", "==result==diagnosisSn==" + diagnosisSn + "==id==" + result.id + "==status==" + result.status);
                                            changeStatusByItemId(resultBean.key, result.id, result.status, result.solutionId, result.paramList, result.getValueString(), diagnosisSn, isItemNormal);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCompleted() {
                            AppLog.d("jason", "startDiagnosis==onCompleted====");
                            // After the last task, isChecking is cleared. One second later, the
                            // results are uploaded, but only if at least one onResult arrived.
                            isChecking = false;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isCheckSuccess) {
                                        addDeviceDiagnosis(false);
                                    }
                                }
                            }, 1000);
                        }
                    }
            );
        }
    }

    //判断小项是否异常，一级小项
    public boolean isItemNormal(List<EmsResultBean> resultBeanList) {
        // Returns false at the first result that isItemProblem reports or that has status 6; a
        // null or empty input counts as normal. For example, statuses [1, 6] give false.
        if (resultBeanList != null && !resultBeanList.isEmpty()) {
            for (EmsResultBean resultBean : resultBeanList) {
                if (resultBean != null && resultBean.resultBean != null) {
                    List<ResultBean.ResultData> resultList = resultBean.resultBean.results;
                    if (resultList != null && !resultList.isEmpty()) {
                        for (ResultBean.ResultData result : resultList) {
                            if (mViewModel.isItemProblem(result.status)) {
                                return false;
                            }
                            if (result.status == 6) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    //判断大项下的小的一级或者二级小项异常不
    public boolean isKeyItemNormal(List<ResultBean.ResultData> resultList) {
        // Like isItemNormal, but without the extra status-6 rule; only isItemProblem decides here.
        if (resultList != null && !resultList.isEmpty()) {
            for (ResultBean.ResultData result : resultList) {
                if (mViewModel.isItemProblem(result.status)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds the upload from the flattened terms. A term with solution ids [s1, s2] gives two rows
     * that share its id, value, status and sn, and a term without any gives one row. paramList is
     * sent as JSON.
     */
    private void addDeviceDiagnosis(boolean isRetry) {
        //这里应该添加所有的小项，不仅是异常
        List<BaseDiagnosisTermBeanListBeanX> itemList = getAllItemList();
        List<DiagnosisResultBean> beanList = new ArrayList<>();
        if (!itemList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX termBean : itemList) {
                AppLog.d("jason", "addDeviceDiagnosis==getDiagnosisSn==" + (termBean.getDiagnosisSn()));
                List<String> solutionIds = termBean.getSolutionId();
                List<String> displays = termBean.getParamList();
                if (solutionIds != null && !solutionIds.isEmpty()) {
                    for (String solutionId : solutionIds) {
                        DiagnosisResultBean resultBean = new DiagnosisResultBean();
                        resultBean.setDiagnosisTermId(termBean.getId());
                        resultBean.setDiagnosisSolutionId(solutionId);
                        if (displays != null && !displays.isEmpty()) {
                            resultBean.setDiagnosisResult(GsonUtils.toJson(displays));
                        }
                        resultBean.setDiagnosisValue(termBean.getDiagnosisValue());
                        resultBean.setStatus(termBean.getStatus());
                        resultBean.setDiagnosisSn(termBean.getDiagnosisSn());
                        beanList.add(resultBean);
                    }
                } else {
                    DiagnosisResultBean resultBean = new DiagnosisResultBean();
                    resultBean.setDiagnosisTermId(termBean.getId());
                    if (displays != null && !displays.isEmpty()) {
                        resultBean.setDiagnosisResult(GsonUtils.toJson(displays));
                    }
                    resultBean.setDiagnosisValue(termBean.getDiagnosisValue());
                    resultBean.setStatus(termBean.getStatus());
                    resultBean.setDiagnosisSn(termBean.getDiagnosisSn());
                    beanList.add(resultBean);
                }
            }
        }
        // The status list holds only the current item, and that item must exist at this point.
        List<DiagnosisStatusBean> statusList = new ArrayList<>();
        statusList.add(new DiagnosisStatusBean(getCurrentItemBean().getId(), getCurrentItemBean().getStatus()));
        AppLog.d("jason", "===getTotalProblemNum==" + getTotalProblemNum());
        // Once hasDiagnosis is 1, the item status is updated directly; otherwise a new record is
        // added with the status list. Both send the same rows and problem count.
        if (hasDiagnosis == 1) {
            mViewModel.updateDeviceDiagnosis(mViewModel.itemId, getCurrentItemBean().getStatus(),
                    GsonUtils.toJson(beanList), getTotalProblemNum(), isRetry);
        } else {
            mViewModel.addDeviceDiagnosis(mViewModel.itemId, GsonUtils.toJson(statusList),
                    GsonUtils.toJson(beanList), getTotalProblemNum(), isRetry);
        }
    }

    /**
     * Per-term form of the battery check, used while flattening. Only ids 10091, 401 and 402 are
     * tested. For example, id "401" with value "x,y" passes "x" and "y" to the service.
     */
    public boolean isNormalNoBattery2(String id, String diagnosisValue) {
        AppLog.d("jason", "isNormalNoBattery2==id==" + id + "==diagnosisValue==" + diagnosisValue);
        //电池品牌都没有连接
        if ("10091".equals(id) || "401".equals(id) || "402".equals(id)) {
            if (!TextUtils.isEmpty(diagnosisValue)) {
                String[] split = diagnosisValue.split(",");
                if (split.length > 1) {
                    boolean isNoBattery = diagnosisUtilService.isNoBattery(split[0], split[1]);
                    AppLog.d("jason", "==diagnosisValue==" + diagnosisValue + "==noBattery==" + isNoBattery);
                    if (isNoBattery) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * True for a 1103 or 2010 term whose status is not 1; any other id gives false.
     */
    public boolean isNormalNoMeter(String id, int status) {
        AppLog.d("jason", "==isNormalNoMeter==id==" + id + "==status==" + status);
        //电表与电能计量功能关闭
        if ("1103".equals(id) || "2010".equals(id)) {
            if (status != 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flattens the current item's tree for upload and counting. A first-level term without
     * children is added itself. A term with children is not added; each child is added, followed
     * by its grandchildren.
     */
    private List<BaseDiagnosisTermBeanListBeanX> getAllItemList() {
        List<BaseDiagnosisTermBeanListBeanX> itemList = new ArrayList<>();
        BaseDiagnosisBeanListBean itemBean = getCurrentItemBean();
        if (itemBean != null) {
            List<BaseDiagnosisTermBeanListBeanX> termList = itemBean.getBaseDiagnosisTermBeanList();
            if (termList != null) {
                for (BaseDiagnosisTermBeanListBeanX termBean : termList) {
                    AppLog.d("jason", "全部的小项==getAllItemList==id==" + termBean.getId() + "==getName==" + termBean.getName() + "==getStatus==" + termBean.getStatus());
                    // In a unit view, only the first-level term named bindDeviceSn is walked, and
                    // all others are skipped.
                    if (mViewModel.enterType == 6) {
                        if (!termBean.getName().equals(mViewModel.bindDeviceSn)) {
                            continue;
                        }
                    }
                    if (termBean != null) {
                        // A first-level term that shows no battery, is 1104 with status 3, or has
                        // the meter off is added and ends the walk. For example, with [A, B (no
                        // battery), C], the result is [A, B] and C is never visited.
                        if (isNormalNoBattery2(termBean.getId(), termBean.getDiagnosisValue())) {
                            itemList.add(termBean);
                            break;
                        }
                        if ("1104".equals(termBean.getId()) && termBean.getStatus() == 3) {
                            itemList.add(termBean);
                            break;
                        }
                        if (isNormalNoMeter(termBean.getId(), termBean.getStatus())) {
                            itemList.add(termBean);
                            break;
                        }
                        List<BaseDiagnosisTermBeanListBeanX> termListX = termBean.getBaseDiagnosisTermBeanList();
                        if (termListX != null && !termListX.isEmpty()) {
                            for (BaseDiagnosisTermBeanListBeanX beanListX : termListX) {
                                AppLog.d("jason", "==有三层==id==" + (beanListX.getId()) + "==getName==" + (beanListX.getName()));
                                if (beanListX != null) {
                                    itemList.add(beanListX);
                                    List<BaseDiagnosisTermBeanListBeanX> beanListXX = beanListX.getBaseDiagnosisTermBeanList();
                                    if (beanListXX != null && !beanListXX.isEmpty()) {
                                        for (BaseDiagnosisTermBeanListBeanX beanListBeanXX : beanListXX) {
                                            AppLog.d("jason", "有四层=有===id==" + (beanListBeanXX.getId()) + "==name==" + (beanListBeanXX.getName()));
                                            // At the grandchild level, the same three cases add
                                            // the term and end only that grandchild loop; the walk
                                            // then goes on with the next child.
                                            if (isNormalNoBattery2(beanListBeanXX.getId(), beanListBeanXX.getDiagnosisValue())) {//电池品牌都没有连接
                                                itemList.add(beanListBeanXX);
                                                break;
                                            }
                                            if ("1104".equals(beanListBeanXX.getId()) && beanListBeanXX.getStatus() == 3) {
                                                itemList.add(beanListBeanXX);
                                                break;
                                            }
                                            if (isNormalNoMeter(beanListBeanXX.getId(), beanListBeanXX.getStatus())) {//电表与电能计量功能关闭
                                                itemList.add(beanListBeanXX);
                                                break;
                                            }
                                            itemList.add(beanListBeanXX);
                                        }
                                    }
                                }
                            }
                        } else {
                            // The childless term is added as it is, with no battery or meter test
                            // at this point beyond the earlier ones.
                            itemList.add(termBean);
                        }
                    }
                }
            }
        }

        return itemList;
    }

    /**
     * Total problems are the flattened entries that isItemProblem reports plus the offline
     * devices. A result of 0 shows the normal layout.
     */
    private int getTotalProblemNum() {
        List<BaseDiagnosisTermBeanListBeanX> itemList = getAllProblemItemList();
        int deviceOffLineNum = getTotalOffLineSize();
        return itemList.size() + deviceOffLineNum;
    }

    /**
     * Abnormal count: flattened entries with status 2, plus offline devices. For example, statuses
     * [1, 2, 2, 3] with one offline device in item "13" give 3.
     */
    private int getTotalExceptionNum() {
        List<BaseDiagnosisTermBeanListBeanX> itemList = getProblemItemList();
        int deviceOffLineNum = getTotalOffLineSize();
        return itemList.size() + deviceOffLineNum;
    }

    /**
     * Offline devices are counted only for items 12, 13, 22 and 23, and never in a unit view. Each
     * first-level term that the view model reports as offline counts once.
     */
    private int getTotalOffLineSize() {
        int offlineSize = 0;
        if (mViewModel.enterType == 6) {
            return 0;
        }
        if ("12".equals(mViewModel.itemId) || "13".equals(mViewModel.itemId) || "22".equals(mViewModel.itemId) || "23".equals(mViewModel.itemId)) {
            BaseDiagnosisBeanListBean itemBean = getCurrentItemBean();
            if (itemBean != null) {
                List<BaseDiagnosisTermBeanListBeanX> itemList = itemBean.getBaseDiagnosisTermBeanList();
                if (itemList != null) {
                    for (BaseDiagnosisTermBeanListBeanX termBean : itemList) {
                        if (mViewModel.isDeviceOffline(termBean)) {
                            offlineSize++;
                        }
                    }
                }
            }
        }
        return offlineSize;
    }

    /**
     * For items 13 and 23, entries that have children are only logged and not counted. Childless
     * entries, and every entry of other items, count when isItemProblem reports them.
     */
    private List<BaseDiagnosisTermBeanListBeanX> getAllProblemItemList() {
        List<BaseDiagnosisTermBeanListBeanX> itemList = new ArrayList<>();
        List<BaseDiagnosisTermBeanListBeanX> allItemList = getAllItemList();
        if (allItemList != null && !allItemList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX termBean : allItemList) {
                AppLog.d("jason", "全部小项==termBean==getName==" + (termBean.getName()) + "==getStatus==" + (termBean.getStatus()));
                List<BaseDiagnosisTermBeanListBeanX> termBeanList = termBean.getBaseDiagnosisTermBeanList();
                // Using the same example, a device entry with children leaves the judgement to its
                // children, which getAllItemList has already added.
                if ("13".equals(mViewModel.itemId) || "23".equals(mViewModel.itemId)) {//2个层级，有的没有二级小项
                    if (termBeanList != null && !termBeanList.isEmpty()) {//一级小项
                        AppLog.d("jason", "有异常或者诊断失败的小项==termBean==getName==" + (termBean.getName()) + "==getStatus==" + (termBean.getStatus()));
                    } else {//没有二级项的情况，一级小项有状态
                        if (mViewModel.isItemProblem(termBean.getStatus())) {
                            itemList.add(termBean);
                        }
                    }
                } else {
                    if (mViewModel.isItemProblem(termBean.getStatus())) {
                        itemList.add(termBean);
                    }
                }
            }
        }

        return itemList;
    }

    /**
     * Counts only status 2 entries, with the same rule for items 13 and 23 about entries with
     * children.
     */
    private List<BaseDiagnosisTermBeanListBeanX> getProblemItemList() {
        List<BaseDiagnosisTermBeanListBeanX> itemList = new ArrayList<>();
        List<BaseDiagnosisTermBeanListBeanX> allItemList = getAllItemList();
        if (allItemList != null && !allItemList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX termBean : allItemList) {
                AppLog.d("jason", "==有异常的小项==getName==" + (termBean.getName()) + "==id==" + (termBean.getId()) +
                        "==getStatus==" + (termBean.getStatus()));
                List<BaseDiagnosisTermBeanListBeanX> termBeanList = termBean.getBaseDiagnosisTermBeanList();
                if ("13".equals(mViewModel.itemId) || "23".equals(mViewModel.itemId)) {//2个层级，有的没有二级小项
                    if (termBeanList != null && !termBeanList.isEmpty()) {//一级小项不计入

                    } else {//没有二级项的情况，一级小项有状态
                        if (termBean.getStatus() == 2) {
                            itemList.add(termBean);
                        }
                    }
                } else {
                    if (termBean.getStatus() == 2) {
                        itemList.add(termBean);
                    }
                }
            }
        }

        return itemList;
    }

    /**
     * Counts status 3 or 4 entries, with the same rule for entries with children; the result is
     * shown as the error count.
     */
    private List<BaseDiagnosisTermBeanListBeanX> getExceptionItemList() {
        List<BaseDiagnosisTermBeanListBeanX> itemList = new ArrayList<>();
        List<BaseDiagnosisTermBeanListBeanX> allItemList = getAllItemList();
        if (allItemList != null && !allItemList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX termBean : allItemList) {
                List<BaseDiagnosisTermBeanListBeanX> termBeanList = termBean.getBaseDiagnosisTermBeanList();
                if ("13".equals(mViewModel.itemId) || "23".equals(mViewModel.itemId)) {//2个层级，有的没有二级小项
                    if (termBeanList != null && !termBeanList.isEmpty()) {//一级小项不计入

                    } else {//没有二级项的情况，一级小项有状态
                        if ((termBean.getStatus() == 3 || termBean.getStatus() == 4)) {
                            itemList.add(termBean);
                        }
                    }
                } else {
                    if ((termBean.getStatus() == 3 || termBean.getStatus() == 4)) {
                        itemList.add(termBean);
                    }
                }
            }
        }

        return itemList;
    }

    /**
     * Copies one local result onto the matching terms of the current item, at the second and third
     * levels of the tree. For a virtual term (ifVirtualTerm == 1), its children change only when
     * the term's name equals the diagnosisSn passed in; that is how results from one
     * unit are kept off the other units. Non-virtual terms match on id alone.
     */
    private void changeStatusByItemId(String key, String id, int status, List<String> solutionId, List<String> paramList, String diagnosisValue, String diagnosisSn, boolean isItemNormal) {
        // Looks the item up again on every call, so the writes go into whatever tree is loaded at
        // that moment.
        BaseDiagnosisBeanListBean itemBean = getCurrentItemBean();
        if (itemBean != null) {
            List<BaseDiagnosisTermBeanListBeanX> termList = itemBean.getBaseDiagnosisTermBeanList();
            for (BaseDiagnosisTermBeanListBeanX termBean : termList) {
                int ifVirtualTerm = termBean.getIfVirtualTerm();
                // First-level terms match on id alone, with no unit check even when the term is
                // virtual.
                if (id.equals(termBean.getId())) {
                    termBean.setStatus(status);
                    termBean.setSolutionId(solutionId);
                    termBean.setParamList(paramList);
                    termBean.setDiagnosisValue(diagnosisValue);
                    termBean.setDiagnosisSn(diagnosisSn);
                }
                List<BaseDiagnosisTermBeanListBeanX> beanListX = termBean.getBaseDiagnosisTermBeanList();
                if (beanListX != null && !beanListX.isEmpty()) {
                    for (BaseDiagnosisTermBeanListBeanX beanListBeanX : beanListX) {
                        if (beanListBeanX == null) {
                            continue;
                        }
                        if (ifVirtualTerm == 1) {
                            if (termBean.getName().equals(diagnosisSn)) {//分清是哪个单元
                                if (id.equals(beanListBeanX.getId())) {
                                    beanListBeanX.setStatus(status);
                                    beanListBeanX.setSolutionId(solutionId);
                                    beanListBeanX.setParamList(paramList);
                                    beanListBeanX.setDiagnosisValue(diagnosisValue);
                                    beanListBeanX.setDiagnosisSn(diagnosisSn);
                                }
                            }
                        } else {
                            if (id.equals(beanListBeanX.getId())) {
                                beanListBeanX.setStatus(status);
                                beanListBeanX.setSolutionId(solutionId);
                                beanListBeanX.setParamList(paramList);
                                beanListBeanX.setDiagnosisValue(diagnosisValue);
                                beanListBeanX.setDiagnosisSn(diagnosisSn);
                            }
                        }
                        List<BaseDiagnosisTermBeanListBeanX> beanListXX = beanListBeanX.getBaseDiagnosisTermBeanList();
                        if (beanListXX != null && !beanListXX.isEmpty()) {
                            // A second-level term that has children and whose id equals the result
                            // key gets a summary status: 1 if isKeyItemNormal passed for the batch
                            // and 2 otherwise. For a virtual parent, this happens only for the
                            // unit named diagnosisSn.
                            if (ifVirtualTerm == 1) {
                                if (termBean.getName().equals(diagnosisSn)) {
                                    if (key.equals(beanListBeanX.getId())) {
                                        if (isItemNormal) {
                                            beanListBeanX.setStatus(1);
                                        } else {
                                            beanListBeanX.setStatus(2);
                                        }
                                        beanListBeanX.setDiagnosisSn(diagnosisSn);
                                    }
                                }
                            } else {
                                if (key.equals(beanListBeanX.getId())) {
                                    if (isItemNormal) {
                                        beanListBeanX.setStatus(1);
                                    } else {
                                        beanListBeanX.setStatus(2);
                                    }
                                    beanListBeanX.setDiagnosisSn(diagnosisSn);
                                }
                            }
                            for (BaseDiagnosisTermBeanListBeanX beanListBeanXX : beanListXX) {
                                if (ifVirtualTerm == 1) {
                                    if (termBean.getName().equals(diagnosisSn)) {
                                        if (id.equals(beanListBeanXX.getId())) {
                                            beanListBeanXX.setStatus(status);
                                            beanListBeanXX.setSolutionId(solutionId);
                                            beanListBeanXX.setParamList(paramList);
                                            beanListBeanXX.setDiagnosisValue(diagnosisValue);
                                            beanListBeanXX.setDiagnosisSn(diagnosisSn);
                                        }
                                    }
                                } else {
                                    if (id.equals(beanListBeanXX.getId())) {
                                        beanListBeanXX.setStatus(status);
                                        beanListBeanXX.setSolutionId(solutionId);
                                        beanListBeanXX.setParamList(paramList);
                                        beanListBeanXX.setDiagnosisValue(diagnosisValue);
                                        beanListBeanXX.setDiagnosisSn(diagnosisSn);
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * viewState
     * 0：诊断中
     * 1：诊断结果
     * 2：诊断结果 连接错误
     */
    private void showView(int viewState) {
        // Each state sets the visibility of the checking and result layouts together, so the two
        // are never shown at once.
        switch (viewState) {
            case 0:
                mViewBinding.viewDiagnosis.setVisibility(View.VISIBLE);
                mViewBinding.viewDiagnosisResult.setVisibility(View.GONE);

                mViewBinding.clChecking.setVisibility(View.VISIBLE);
                startRotateAnimator(mViewBinding.clCheckLoad);

                mViewBinding.llData.setVisibility(View.GONE);
                break;
            case 1:
                mViewBinding.viewDiagnosis.setVisibility(View.GONE);
                mViewBinding.viewDiagnosisResult.setVisibility(View.VISIBLE);
                // Entering the result layout also starts live data for a Bluetooth unit view that
                // is not a device report.
                if (mViewModel.isBluetooth && mViewModel.enterType == 6 && !mViewModel.isDeviceReport) {
                    getDeviceRealData();
                }
                mViewBinding.clChecking.setVisibility(View.GONE);
                closeRotateAnimator();

                mViewBinding.llData.setVisibility(View.VISIBLE);
                mViewBinding.rvContent.setVisibility(View.VISIBLE);
                // With no problems, the normal text and OK icon appear. Otherwise, if any entry
                // has status 3 or 4, the error panel shows both counts; if not, the abnormal panel
                // shows only the status-2 count.
                if (getTotalProblemNum() == 0) {//无异常和错误
                    mViewBinding.tvNormal.setVisibility(View.VISIBLE);
                    mViewBinding.clAbnormality.setVisibility(View.GONE);
                    mViewBinding.clAbnormalityError.setVisibility(View.GONE);
                    mViewBinding.ivResult.setImageResource(R.mipmap.common_ic_diagnosis_business_ok);
                } else {
                    mViewBinding.tvNormal.setVisibility(View.GONE);
                    if (getExceptionItemList().size() > 0) {//有错误
                        mViewBinding.clAbnormality.setVisibility(View.GONE);
                        mViewBinding.clAbnormalityError.setVisibility(View.VISIBLE);
                        mViewBinding.tvAbnormalityNum2.setText(String.valueOf(getTotalExceptionNum()));
                        mViewBinding.tvErrorNum.setText(String.valueOf(getExceptionItemList().size()));
                    } else {//只有异常
                        mViewBinding.clAbnormality.setVisibility(View.VISIBLE);
                        mViewBinding.clAbnormalityError.setVisibility(View.GONE);
                        mViewBinding.tvAbnormalityNum1.setText(String.valueOf(getTotalExceptionNum()));
                    }
                    mViewBinding.ivResult.setImageResource(R.mipmap.common_ic_diagnosis_business_error);
                }
                break;
            case 2:
                mViewBinding.viewDiagnosis.setVisibility(View.GONE);
                mViewBinding.viewDiagnosisResult.setVisibility(View.VISIBLE);

                mViewBinding.clChecking.setVisibility(View.GONE);
                closeRotateAnimator();

                mViewBinding.llData.setVisibility(View.VISIBLE);
                // The error state always shows the error panel, and its counts come from whatever
                // tree is currently loaded.
                mViewBinding.tvNormal.setVisibility(View.GONE);
                mViewBinding.clAbnormality.setVisibility(View.GONE);
                mViewBinding.clAbnormalityError.setVisibility(View.VISIBLE);
                mViewBinding.tvAbnormalityNum2.setText(String.valueOf(getTotalExceptionNum()));
                mViewBinding.tvErrorNum.setText(String.valueOf(getExceptionItemList().size()));
                mViewBinding.ivResult.setImageResource(R.mipmap.common_ic_diagnosis_business_error);
                break;
        }
    }

    /**
     * Turns the view once every 1000 ms at a constant rate and repeats until closeRotateAnimator
     * cancels it.
     */
    public void startRotateAnimator(View view) {
        view.setVisibility(View.VISIBLE);
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360f);
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatCount(Animation.INFINITE);//无限循环
        mRotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.start();
    }

    /**
     * Setting the field to null makes repeated calls, for example from onDestroy, do nothing.
     */
    public void closeRotateAnimator() {
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    /**
     * The system back action follows the same rule as the back icon: confirm while a check runs,
     * otherwise leave.
     */
    @Override
    public void onBackPressed() {
        if (isChecking) {
            confirmExit();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Confirming only finishes the activity; onDestroy then destroys the helper and stops polling.
     */
    private void confirmExit() {
        new TipDialog(this).setTitleText(getString(R.string.common_end_diagnosis))
                .setContent(getString(R.string.common_end_diagnosis_home_page))
                .setConfirmString(getString(R.string.common_confirm), v -> {
                    finish();
                    return true;
                }).setCancelString(getString(R.string.common_cancel), null).show();
    }

    /**
     * 电表需要确认
     */
    private void confirmMeterDiagnosis() {
        DiagnosisUtils.confirmMeterDiagnosis(this, new MeterContinueListener() {
            @Override
            public void onContinue() {
                // Continue retries the paused task on the helper in Bluetooth mode, or starts the
                // remote child diagnosis again.
                if (mViewModel.isBluetooth) {
                    if (diagnosisHelper != null) {
                        diagnosisHelper.retry();
                    }
                } else {
                    mViewModel.startChildDeviceDiagnosis();
                }
            }

            @Override
            public void onEndDiagnosis() {
                // Ending skips the meter task locally, or stops the remote meter diagnosis with
                // argument 2, and in both cases the screen closes.
                if (mViewModel.isBluetooth) {
                    if (diagnosisHelper != null) {
                        diagnosisHelper.skip();
                    }
                } else {
                    mViewModel.stopEmsMeterDiagnosis(2);
                }
                finish();
            }
        });
    }

    /**
     * An ignored item changes the stored results, so the detail is fetched again and the detail
     * observer redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemIgnoreCheckEvent(ItemIgnoreCheckEvent event) {
        mViewModel.getDeviceDiagnosisInfo2();
    }

    /**
     * A restart request from an item row runs the same path as the restart button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemRestartCheckEvent(ItemRestartCheckEvent event) {
        doRestart();
    }

    /**
     * Opens the grid item "3" screen. Bluetooth passes the device address, and remote mode uses
     * the second route.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemGridCheckEvent(ItemGridCheckEvent event) {
        if (mViewModel.isBluetooth) {
            RouteUtil.forwardSingleCheckResult("3", getString(R.string.common_power_grid_diagnosis), 1, 1,
                    mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, mViewModel.deviceTypeCode, mViewModel.addr, diagnosisBaseBean);
        } else {
            RouteUtil.forwardSingleCheckResult2("3", getString(R.string.common_power_grid_diagnosis), 1, mViewModel.plantUid,
                    mViewModel.moduleSn, mViewModel.deviceSn, diagnosisBaseBean, mViewModel.deviceTypeCode, false);
        }
    }

    /**
     * Opens the battery item "4" screen, choosing the route by connection type the same way as the
     * grid event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemBatteryCheckEvent(ItemBatteryCheckEvent event) {
        if (mViewModel.isBluetooth) {
            RouteUtil.forwardSingleCheckResult("4", getString(R.string.common_Battery_diagnosis), 1, 1,
                    mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, mViewModel.deviceTypeCode, mViewModel.addr, diagnosisBaseBean);
        } else {
            RouteUtil.forwardSingleCheckResult2("4", getString(R.string.common_Battery_diagnosis), 1, mViewModel.plantUid,
                    mViewModel.moduleSn, mViewModel.deviceSn, diagnosisBaseBean, mViewModel.deviceTypeCode, false);
        }
    }

    /**
     * Only exit mode 2 closes this screen; any other mode leaves it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Live data resumes only when the panel is expanded and no check is running, for a
        // Bluetooth unit view that is not a report.
        if (isDataDown && !isChecking) {
            if ((mViewModel.isBluetooth && mViewModel.enterType == 6 && !mViewModel.isDeviceReport)) {
                getDeviceRealData();
            }
        }
        // The remote interval refresh is started again on every resume and stopped in onPause, so
        // it runs only while the screen is visible.
        mViewModel.isPause = false;
        if (mViewModel != null && !mViewModel.isBluetooth) {//如果是蓝牙连接是在本地诊断
            mViewModel.startIntervalRefresh2();
        }
    }

    /**
     * Leaving the foreground stops live data and the second interval refresh and marks the view
     * model as paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopGetRealData();
        mViewModel.isPause = true;
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh2();
        }
    }

    /**
     * Resets the helper only when a subscription exists, then clears the flag so getDeviceRealData
     * can subscribe again.
     */
    private void stopGetRealData() {
        if (isGettingRealData) {
            if (diagnosisHelper != null) {
                diagnosisHelper.reset();
            }
            isGettingRealData = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPlantEvent(AddPlantEvent event) {
        mViewModel.getDevicePlantInfo();
    }

    /**
     * Tears down the animator, both refresh loops and the helper. Pending callbacks on
     * mainHandler2 are removed before both handler references are set to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeRotateAnimator();
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();
            mViewModel.mainHandler = null;
        }
        if (diagnosisHelper != null) {
            diagnosisHelper.destroy();
        }
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh2();
            if (mViewModel.mainHandler2 != null) {
                mViewModel.mainHandler2.removeCallbacksAndMessages(null);
                mViewModel.mainHandler2 = null;
            }
        }
    }
}
