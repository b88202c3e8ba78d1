/*
 * Runs the installation-diagnosis home screen for one device, in either Bluetooth or remote mode,
 * chosen by the isBluetooth intent extra. initData copies the intent extras into the view model
 * and starts loading plant info and the list of diagnosis items, which then fill a two-column
 * grid. Tapping Start or a grid item first checks whether the device needs an upgrade, then
 * fetches term tips, may show a meter-load dialog, and finally routes to the full or single-item
 * diagnosis page. The isAllCheck flag and the remembered diagnosisBean decide which branch each of
 * these asynchronous results takes. A collapsible device-data panel shows battery, PV, grid and
 * load figures, either from server energy data or from a Bluetooth real-data stream that the panel
 * toggle and the lifecycle start and stop.
 */
package com.norverio.plant.diagnosis;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.norverio.common.net.response.DeviceDiagnosisEnergyPowerData;
import com.norverio.common.net.response.DevicePlantInfoBean;
import com.norverio.common.net.response.DiagnosisBatteryBeanBean;
import com.norverio.common.net.response.DiagnosisBmsVersion;
import com.norverio.common.net.response.DiagnosisChargerVersion;
import com.norverio.common.net.response.DiagnosisGridListBean;
import com.norverio.common.net.response.DiagnosisLoadListBean;
import com.norverio.common.net.response.DiagnosisPvListBean;
import com.norverio.common.net.response.DiagnosisVersionBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.HandlerUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.ble.fragment.store.basic_info.PvModel;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.diagnosis_new.DiagnosisHelper;
import com.norverio.connection.diagnosis_new.base.IDiagnosisResult;
import com.norverio.connection.diagnosis_new.base.RealDataBean;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.plant.R;
import com.norverio.plant.adapter.DiagnosisDeviceRSTItemAdapter;
import com.norverio.plant.adapter.InstallDeviceItemAdapter;
import com.norverio.plant.databinding.PlantActivityInstallationDiagnosticHomeBinding;
import com.norverio.plant.listener.BindSepChooseListener;
import com.norverio.plant.listener.MeterDisconnectLoadListener;
import com.norverio.plant.utils.BatteryUtils;
import com.norverio.plant.utils.DiagnosisUtils;
import com.norverio.plant.widget.CheckDeviceItemDialog;
import com.norverio.plant.widget.PvNameListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class InstallationDiagnosticHomeActivity extends BaseActivity {


    /**
     * Set in getViewBinding and then used by every view update in this class, including the panel
     * sections filled from both data sources.
     */
    private PlantActivityInstallationDiagnosticHomeBinding mViewBinding;
    /**
     * Holds the device identifiers, the mode flags (isBluetooth, isAllCheck, isCh2Device, isFirst,
     * isPause) and every LiveData result this screen observes, so callbacks read their context
     * from here rather than from parameters.
     */
    private InstallationDiagnosticHomeViewModel mViewModel;

    /**
     * Backs the two-column grid; its list is replaced whenever a base-diagnosis result arrives.
     */
    private InstallDeviceItemAdapter deviceItemAdapter;
    /**
     * The grid item last tapped. It is set only in the item click handler, and the single-item
     * branches (term tips by id, forwardSingleCheck, gotoSingleCheckPage) read it after their
     * asynchronous results arrive.
     */
    private BaseDiagnosisBeanListBean diagnosisBean;
    /**
     * True while the data area of the device panel is collapsed, which is the starting state. The
     * header tap flips it, and onResume restarts the Bluetooth stream only when it is false.
     */
    private boolean isDataDown = true;
    /**
     * Created only in initData, and only in Bluetooth mode, so it stays null in remote mode; the
     * real-data start and stop methods check for null for that reason.
     */
    private DiagnosisHelper diagnosisHelper;
    //是否正在获取实时数据
    private boolean isGettingRealData = false;

    @Override
    protected View getViewBinding() {
        // The inflated binding is kept for all later view access; its root becomes the content
        // view.
        mViewBinding = PlantActivityInstallationDiagnosticHomeBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Obtained through ViewModelProvider, so the instance is scoped to this activity and
        // outlives configuration changes. Its ldState is handed to the base class to drive the
        // loading dialog.
        mViewModel = new ViewModelProvider(this).get(InstallationDiagnosticHomeViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, view -> finish());

        deviceItemAdapter = new InstallDeviceItemAdapter();

        // Two columns. The decoration below gives each cell 4dp on the left and right and 10dp
        // below, so neighbouring columns end up 8dp apart.
        mViewBinding.rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        mViewBinding.rvContent.setAdapter(deviceItemAdapter);
        //解决scrollview嵌套recycleview导致的不流程的问题
        mViewBinding.rvContent.setNestedScrollingEnabled(false);

        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                outRect.set(SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4), SizeUtils.dp2px(10));
            }
        });

        // Start takes the whole-device path; the item click below takes the single-item path.
        ClickUtils.applySingleDebouncing(mViewBinding.tvStart, view -> doStart());
        deviceItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // If plant info has not loaded yet, the tap only refetches it and returns, so the
                // user must tap again once it arrives.
                DevicePlantInfoBean plantInfoBean = mViewModel.devicePlantInfo.getValue();
                if (null == plantInfoBean) {
                    mViewModel.getDevicePlantInfo();
                    return;
                }

                // Remembering the item and clearing isAllCheck here is what makes the later
                // upgrade, tips and meter callbacks take their single-item branches.
                diagnosisBean = deviceItemAdapter.getData().get(position);
                mViewModel.isAllCheck = false;

                // In Bluetooth mode the versions are read from the device first and then sent for
                // the upgrade check. In remote mode the server is asked directly.
                if (mViewModel.isBluetooth) {
                    doVersionCheck();
                } else {
                    // Reset before every new remote upgrade check, as doStart and doVersionCheck
                    // also do.
                    mViewModel.progressKeyUpgrade = null;
                    // The permission lookup uses deviceSn, falling back to moduleSn when deviceSn
                    // is null or empty. Both callbacks continue the same way, so the user's choice
                    // does not change the next step here.
                    DiagnosisUtils.getDiagnosisPermission((TextUtils.isEmpty(mViewModel.deviceSn) ? mViewModel.moduleSn : mViewModel.deviceSn), new BindSepChooseListener() {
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

        // Collapsing the panel stops the Bluetooth real-data stream and expanding it starts the
        // stream again. In remote mode only the icon and the visibility change, because remote
        // data comes from energy-power requests instead.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDeviceData.clDataTop, view -> {
            isDataDown = !isDataDown;
            if (isDataDown) {
                mViewBinding.layoutDeviceData.ivDown.setImageResource(R.mipmap.common_ic_down);
                mViewBinding.layoutDeviceData.clData.setVisibility(View.GONE);
                if (mViewModel.isBluetooth) {
                    stopGetRealData();
                }
            } else {
                mViewBinding.layoutDeviceData.ivDown.setImageResource(R.mipmap.common_ic_up);
                mViewBinding.layoutDeviceData.clData.setVisibility(View.VISIBLE);
                //  ch2设备 拉到底 显示实时数据
                if (mViewModel.isBluetooth) {
                    getDeviceRealData();
                }
            }
        });

        // Retry from the status layout reloads plant info, the base diagnosis and the panel data
        // for the current mode. The listener type needs a return value, so null is returned.
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getDevicePlantInfo();
            mViewModel.getBaseDeviceDiagnosis();
            if (mViewModel.isBluetooth) {
                getDeviceRealData();
            } else {
                mViewModel.getDeviceDiagnosisEnergyPowerData();
            }


            return null;
        });
        // The status layout follows this state only while isFirst is set: 0 shows loading, 1 shows
        // content, and any other value shows the error view. Later state changes leave the layout
        // untouched.
        mViewModel.lceState.state.observe(this, integer -> {
            if (mViewModel.isFirst) {
                if (0 == integer) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == integer) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
        });
        // A null result is ignored. When enableTip is 1, the tip dialog is shown and its confirm
        // callback continues; otherwise the flow continues immediately. In both cases isAllCheck
        // picks the full or single-item forward.
        mViewModel.deviceDiagnosisTermTips.observe(this, beanListBean -> {
            if (beanListBean != null) {

                if (beanListBean.getEnableTip() == 1) {
                    CheckDeviceItemDialog tipDialog = new CheckDeviceItemDialog(ActivityUtils.getTopActivity(), beanListBean, () -> {
                        if (mViewModel.isAllCheck) {
                            forwardAllDiagnostic();
                        } else {
                            forwardSingleCheck();
                        }

                    });
                    tipDialog.show();

                } else {
                    if (mViewModel.isAllCheck) {
                        forwardAllDiagnostic();
                    } else {
                        forwardSingleCheck();
                    }
                }

            }
        });
        // Overwrites the plantUid taken from the intent and caches hasDiagnosis, which is later
        // passed to the Bluetooth single-check page.
        mViewModel.devicePlantInfo.observe(this, devicePlantInfoBean -> {
            if (devicePlantInfoBean != null) {
                mViewModel.plantUid = devicePlantInfoBean.getPlantUid();
                mViewModel.hasDiagnosis = devicePlantInfoBean.getHasDiagnosis();
            }
        });
        // In remote mode the device type is rebuilt from the server's invType through
        // LocalUtils.tenTo16, and that type decides whether the panel is shown and whether energy
        // data is requested. In Bluetooth mode the type from the intent is kept, and initData has
        // already made that decision.
        mViewModel.deviceDiagnosisBaseBean.observe(this, deviceDiagnosisBaseBean -> {
            if (deviceDiagnosisBaseBean != null) {

                     if(!mViewModel.isBluetooth){
                         mViewModel.deviceTypeCode = LocalUtils.tenTo16(deviceDiagnosisBaseBean.getInvType());
                         mViewModel.isCh2Device = DeviceTypeUtil.isCh2Device(mViewModel.deviceTypeCode);


                         AppLog.d("jason", "mViewModel.deviceTypeCode==" + mViewModel.deviceTypeCode + "==mViewModel.isCh2Device==" + mViewModel.isCh2Device);

                         if (mViewModel.isCh2Device) {
                             mViewModel.getDeviceDiagnosisEnergyPowerData();
                             mViewBinding.layoutDeviceData.getRoot().setVisibility(View.VISIBLE);

                         } else {
                             mViewBinding.layoutDeviceData.getRoot().setVisibility(View.GONE);

                         }
                    }

                // Kept in the view model, where it decides whether the meter-load dialog appears,
                // and also persisted. initData first writes 0 under the same key, so the stored
                // value is 0 until this result arrives. ifBreakLoad is reset to 1 on every result.
                mViewModel.enableJudgeBreakLoad = deviceDiagnosisBaseBean.getEnableJudgeBreakLoad();
                SPUtil.putInt("enableJudgeBreakLoad", mViewModel.enableJudgeBreakLoad);
                SPUtil.putInt("ifBreakLoad", 1);


                mViewBinding.tvNum.setText(String.valueOf(deviceDiagnosisBaseBean.getDiagnosisNum()));
                mViewBinding.tvChildNum.setText(String.valueOf(deviceDiagnosisBaseBean.getDiagnosisChildNum()));


                List<BaseDiagnosisBeanListBean> baseDiagnosisBeanList = deviceDiagnosisBaseBean.getBaseDiagnosisBeanList();
                // Replaces the whole grid list with the server's items.
                deviceItemAdapter.setList(baseDiagnosisBeanList);
            }
        });


        // Only true continues, with the next step being the term tips request: a null id for the
        // whole-device check, or the tapped item's id for a single check. False or null values do
        // nothing.
        mViewModel.checkDeviceIfNeedError.observe(this, aBoolean -> {
            if (aBoolean) {
                if (mViewModel.isAllCheck) {
                    mViewModel.getDeviceDiagnosisTermTips(null);

                } else {
                    mViewModel.getDeviceDiagnosisTermTips(diagnosisBean.getId());
                }

            }
        });


        // Status 2 with ifNeedUpgrade 1 routes to the auto-upgrade page, and only Bluetooth mode
        // passes the module version info. Status 2 without an upgrade moves on to the term tips.
        // Status 3 or 4 shows the error text in a dialog that cannot be dismissed by tapping
        // outside. Any other status, and a null result, do nothing.
        mViewModel.checkDeviceUpgradeBean.observe(this, checkDeviceUpgradeBean -> {
            if (null != checkDeviceUpgradeBean) {
                int status = checkDeviceUpgradeBean.getStatus();
                if (status == 2) {
                    //是否需要升级
                    if (checkDeviceUpgradeBean.getIfNeedUpgrade() == 1) {
                        if (mViewModel.isBluetooth) {
                            RouteUtil.forwardDiagnosisAutoUpgrade(0, mViewModel.moduleSn, mViewModel.deviceSn, mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth, mViewModel.moduleDeviceVersionInfo, null);

                        } else {
                            RouteUtil.forwardDiagnosisAutoUpgrade(0, mViewModel.moduleSn, mViewModel.deviceSn, mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth, null, null);
                        }


                    } else {

                        if (mViewModel.isAllCheck) {
                            mViewModel.getDeviceDiagnosisTermTips(null);

                        } else {
                            mViewModel.getDeviceDiagnosisTermTips(diagnosisBean.getId());
                        }

                    }
                } else if (status == 3 || status == 4) {
                    //有错误 显示错误信息
                    new TipDialog(InstallationDiagnosticHomeActivity.this).setContent(checkDeviceUpgradeBean.getErrorInfo()).setConfirmString(getString(R.string.common_i_known), v -> true).setCancelOutSide(false).show();
                }


            }

        });
        // Remote-mode panel data; a null result leaves the panel as it was.
        mViewModel.deviceEnergyPower.observe(this, deviceDiagnosisEnergyPowerData -> {
            if (deviceDiagnosisEnergyPowerData != null) {
                setEnergyPowerData(deviceDiagnosisEnergyPowerData);

            }
        });


    }

    /**
     * isAllCheck is set before any request, so every asynchronous callback that follows takes its
     * whole-device branch. In Bluetooth mode the real-data stream is stopped before the helper is
     * used to read versions.
     */
    private void doStart() {
        mViewModel.isAllCheck = true;
        if (mViewModel.isBluetooth) {
            stopGetRealData();
            doVersionCheck();
        } else {

            mViewModel.progressKeyUpgrade = null;
            DiagnosisUtils.getDiagnosisPermission((TextUtils.isEmpty(mViewModel.deviceSn) ? mViewModel.moduleSn : mViewModel.deviceSn), new BindSepChooseListener() {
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
     * Asks the helper for the single "upgrade_version" item and shows the loading dialog. A usable
     * result is copied field by field into server beans, including battery and charger sub-lists,
     * and then sent as Gson JSON to the remote upgrade check. If versionBeanList is null or empty,
     * the JSON sent is an empty array, []. onCompleted only logs.
     */
    public void doVersionCheck() {
        List<String> list = new ArrayList<>();
        list.add("upgrade_version");
        showLoadingDialog();

        diagnosisHelper.startDiagnosis(list, new IDiagnosisResult() {
            @Override
            public void onResult(String sn, int index, ResultBean resultBean) {
                AppLog.d("jason", "doVersionCheck==onResult==");

                // Only a non-null result at index 0 is converted; results at other indices are
                // ignored.
                if (index == 0 && resultBean != null) {
                    List<DiagnosisVersionBean> diagnosisVersionList = new ArrayList<>();

                    List<ResultBean.VersionBean> versionBeanList = resultBean.versionBeanList;

                    if (versionBeanList != null && !versionBeanList.isEmpty()) {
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


                            List<ResultBean.BmsVersionItem> batteryVersionList = versionBean.batteryVersionList;

                            List<DiagnosisBmsVersion> batteryVersions = new ArrayList<>();

                            if (batteryVersionList != null && !batteryVersionList.isEmpty()) {
                                for (ResultBean.BmsVersionItem item : batteryVersionList) {
                                    DiagnosisBmsVersion batteryVersion = new DiagnosisBmsVersion();
                                    batteryVersion.setBatteryVersion(item.batteryVersion);
                                    batteryVersion.setBatteryInvType(item.batteryInvType);
                                    batteryVersion.setBatSn(item.batSn);
                                    batteryVersions.add(batteryVersion);
                                }
                            }
                            // An empty list is set even when the device reports no batteries, so
                            // this field is serialized as [] rather than left out. The charger
                            // list below follows the same rule.
                            diagnosisVersionBean.setBatteryVersionList(batteryVersions);


                            List<ResultBean.ChargeVersionItem> chargerVersionList = versionBean.chargerVersionList;
                            List<DiagnosisChargerVersion> chargerVersions = new ArrayList<>();
                            if (null != chargerVersionList && !chargerVersionList.isEmpty()) {
                                for (ResultBean.ChargeVersionItem item : chargerVersionList) {
                                    DiagnosisChargerVersion chargerVersion = new DiagnosisChargerVersion();
                                    chargerVersion.setChargerSn(item.chargerSn);
                                    chargerVersion.setVersionNo(item.versionNo);
                                    chargerVersions.add(chargerVersion);
                                }
                            }
                            diagnosisVersionBean.setChargerVersionList(chargerVersions);

                            diagnosisVersionList.add(diagnosisVersionBean);
                        }
                    }

                    // Same permission step as the remote path, but the upgrade check receives the
                    // versions read from the device.
                    mViewModel.progressKeyUpgrade = null;
                    DiagnosisUtils.getDiagnosisPermission((TextUtils.isEmpty(mViewModel.deviceSn) ? mViewModel.moduleSn : mViewModel.deviceSn), new BindSepChooseListener() {
                        @Override
                        public void onNoUse() {
                            mViewModel.checkDeviceIfNeedUpgrade2(GsonUtils.toJson(diagnosisVersionList));
                        }

                        @Override
                        public void onUse() {
                            mViewModel.checkDeviceIfNeedUpgrade2(GsonUtils.toJson(diagnosisVersionList));
                        }
                    });
                }
            }

            @Override
            public void onCompleted() {
                AppLog.d("jason", "doVersionCheck==onCompleted==");

            }
        });
    }


    /**
     * When enableJudgeBreakLoad is 1, the meter-load dialog comes first; otherwise the full
     * diagnosis opens directly.
     */
    private void forwardAllDiagnostic() {
        if (mViewModel.enableJudgeBreakLoad == 1) {
            showMeterTipsDialog();
        } else {
            gotoAllDiagnosis();
        }
    }

    /**
     * Both dialog answers run the same code here: isAllCheck alone chooses between the full
     * diagnosis and the single-check page.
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

    /**
     * Does nothing if the base diagnosis has not loaded. Bluetooth mode opens the installation
     * diagnostic with the base bean, and remote mode opens the cloud diagnostic home with a final
     * argument of 0.
     */
    private void gotoAllDiagnosis() {
        DeviceDiagnosisBaseBean deviceDiagnosisBaseBean = mViewModel.deviceDiagnosisBaseBean.getValue();

        if (null != deviceDiagnosisBaseBean) {
            if (mViewModel.isBluetooth) {
                RouteUtil.forwardInstallationDiagnostic(mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, mViewModel.deviceTypeCode, mViewModel.addr, deviceDiagnosisBaseBean);
            } else {
                RouteUtil.forwardCloudDiagnosticHome(mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, mViewModel.deviceTypeCode, 0);
            }
        }


    }

    /**
     * The meter-load dialog is shown only when the tapped item is a meter item
     * (isSingleDeviceMeter) and enableJudgeBreakLoad is 1; every other item goes straight to the
     * single-check page.
     */
    private void forwardSingleCheck() {
        if (DiagnosisUtils.isSingleDeviceMeter(diagnosisBean.getId())) {
            if (mViewModel.enableJudgeBreakLoad == 1) {
                showMeterTipsDialog();
            } else {
                gotoSingleCheckPage();
            }

        } else {
            gotoSingleCheckPage();
        }
    }

    /**
     * Routes with the tapped item's id and name. The Bluetooth route also passes hasDiagnosis and
     * addr, while the remote route passes false as its last argument.
     */
    private void gotoSingleCheckPage() {
        DeviceDiagnosisBaseBean deviceDiagnosisBaseBean = mViewModel.deviceDiagnosisBaseBean.getValue();

        String id = diagnosisBean.getId();
        if (mViewModel.isBluetooth) {
            RouteUtil.forwardSingleCheckResult(id, diagnosisBean.getName(), 1, mViewModel.hasDiagnosis, mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, mViewModel.deviceTypeCode, mViewModel.addr, deviceDiagnosisBaseBean);

        } else {
            RouteUtil.forwardSingleCheckResult2(id, diagnosisBean.getName(), 1, mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, deviceDiagnosisBaseBean, mViewModel.deviceTypeCode, false);

        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Missing extras become null strings, address 0 and remote mode (isBluetooth false).
        mViewModel.plantUid = this.getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = this.getIntent().getStringExtra("device_sn");
        mViewModel.moduleSn = this.getIntent().getStringExtra("module_sn");
        mViewModel.deviceTypeCode = this.getIntent().getStringExtra("device_type_code");
        mViewModel.addr = this.getIntent().getIntExtra("device_addr", 0);
        mViewModel.isBluetooth = this.getIntent().getBooleanExtra("isBluetooth", false);
        // Cleared before the base-diagnosis result stores the server's value, as the observer
        // above does.
        SPUtil.putInt("enableJudgeBreakLoad", 0);

        mViewModel.getDevicePlantInfo();
        mViewModel.getBaseDeviceDiagnosis();
        if(mViewModel.isBluetooth){
            // In Bluetooth mode the device type comes from the intent, so the panel decision is
            // made here instead of in the base-diagnosis observer.
            mViewModel.isCh2Device = DeviceTypeUtil.isCh2Device(mViewModel.deviceTypeCode);

            // The null check means the helper is created and initialized only once, bound to the
            // intent's type, serial number and address.
            if(null == diagnosisHelper){
                //初始化
                diagnosisHelper = new DiagnosisHelper(mViewModel.deviceTypeCode, mViewModel.deviceSn, mViewModel.addr);
                diagnosisHelper.init();
            }
            // For such devices the real-data stream starts at once and the panel is shown; other
            // Bluetooth devices hide the panel.
            if(mViewModel.isCh2Device){
                getDeviceRealData();

                mViewBinding.layoutDeviceData.getRoot().setVisibility(View.VISIBLE);

            }else{
                mViewBinding.layoutDeviceData.getRoot().setVisibility(View.GONE);
            }
        }


    }

    /**
     * Each of the four sections is shown only when its enable flag equals 1, and is hidden
     * otherwise. Every call builds a fresh adapter and layout manager for each visible list, so a
     * refresh replaces the earlier rows instead of adding to them.
     */
    private void setEnergyPowerData(DeviceDiagnosisEnergyPowerData deviceDiagnosisEnergyPowerData) {


        GlideUtil.loadImage(this, deviceDiagnosisEnergyPowerData.getDevicePic(), mViewBinding.layoutDeviceData.ivIcon);
        if (deviceDiagnosisEnergyPowerData.getEnableShowBattery() == 1) {
            mViewBinding.layoutDeviceData.clBatteryData.setVisibility(View.VISIBLE);
            DiagnosisBatteryBeanBean batteryBeanBean = deviceDiagnosisEnergyPowerData.getBatteryBean();
            if (null != batteryBeanBean) {
                mViewBinding.layoutDeviceData.tvTotalBatteryPower.setText(batteryBeanBean.getBatPower() + "W");
                mViewBinding.layoutDeviceData.tvBatteryStatus.setText(BatteryUtils.getBatteryDetailStatusString(this, batteryBeanBean.getRunningState()));

                // Running state 1, 2 and 3 each get their own status colour; any other value uses
                // the not-monitored colour.
                if (batteryBeanBean.getRunningState() == 1) {
                    mViewBinding.layoutDeviceData.tvBatteryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_charging));
                } else if (batteryBeanBean.getRunningState() == 2) {
                    mViewBinding.layoutDeviceData.tvBatteryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_discharge));
                } else if (batteryBeanBean.getRunningState() == 3) {
                    mViewBinding.layoutDeviceData.tvBatteryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_standby));
                } else {
                    mViewBinding.layoutDeviceData.tvBatteryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_not_monitor));
                }

                mViewBinding.layoutDeviceData.tvBatteryPower.setText("PV: " + batteryBeanBean.getBatPower() + "W");
                mViewBinding.layoutDeviceData.tvBatterySoc.setText("SOC: " + batteryBeanBean.getBatEnergyPercent() + "%");
            }
        } else {
            mViewBinding.layoutDeviceData.clBatteryData.setVisibility(View.GONE);

        }
        if (deviceDiagnosisEnergyPowerData.getEnableShowPvData() == 1) {
            mViewBinding.layoutDeviceData.clPvData.setVisibility(View.VISIBLE);
            mViewBinding.layoutDeviceData.tvTotalPvPower.setText(deviceDiagnosisEnergyPowerData.getTotalPVPower() + "W");
            List<DiagnosisPvListBean> pvList = deviceDiagnosisEnergyPowerData.getPvList();
            DiagnosisDeviceRSTItemAdapter itemAdapter = new DiagnosisDeviceRSTItemAdapter();
            mViewBinding.layoutDeviceData.rvPv.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.layoutDeviceData.rvPv.setAdapter(itemAdapter);
            // Three is the row limit used when there are more than three PV entries; otherwise the
            // value is replaced by the real size. For example, 5 entries give rows PV1 to PV3 plus
            // the "all" link, while 2 entries give PV1 and PV2 only.
            int listSize = 3;
            // Hidden first so that the link does not stay visible after a refresh in which the
            // list shrinks to three or fewer entries.
            mViewBinding.layoutDeviceData.tvAllPv.setVisibility(View.GONE);

            List<String> dataList = new ArrayList<>();
            if (null != pvList && !pvList.isEmpty()) {
                mViewBinding.layoutDeviceData.rvPv.setVisibility(View.VISIBLE);
                if (pvList.size() > 3) {
                    mViewBinding.layoutDeviceData.tvAllPv.setVisibility(View.VISIBLE);


                    // The listener captures this call's pvList and lists every entry, numbered
                    // from 1, in a dialog. For example, volt 230, current 1.5 and power 345 give
                    // the line "PV1: 230V/1.5A/345W".
                    mViewBinding.layoutDeviceData.tvAllPv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> dialogList = new ArrayList<>();
                            for (int i = 0; i < pvList.size(); i++) {
                                DiagnosisPvListBean item = pvList.get(i);
                                int index = i + 1;
                                dialogList.add("PV" + index + ": " + item.getPvVolt() + "V/" + item.getPvCurr() + "A/" + item.getPvPower() + "W");
                            }

                            PvNameListDialog dialog = new PvNameListDialog(getContext(), dialogList);
                            dialog.show();
                        }
                    });
                } else {
                    listSize = pvList.size();
                }

                for (int i = 0; i < listSize; i++) {
                    DiagnosisPvListBean diagnosisPvListBean = pvList.get(i);
                    int index = i + 1;
                    dataList.add("PV" + index + ": " + diagnosisPvListBean.getPvVolt() + "V/" + diagnosisPvListBean.getPvCurr() + "A/" + diagnosisPvListBean.getPvPower() + "W");
                }
                itemAdapter.setList(dataList);
            } else {
                mViewBinding.layoutDeviceData.rvPv.setVisibility(View.GONE);
            }


        } else {
            mViewBinding.layoutDeviceData.clPvData.setVisibility(View.GONE);

        }
        if (deviceDiagnosisEnergyPowerData.getEnableShowGridData() == 1) {
            mViewBinding.layoutDeviceData.clGrid.setVisibility(View.VISIBLE);
            mViewBinding.layoutDeviceData.tvTotalGridPower.setText(deviceDiagnosisEnergyPowerData.getTotalGridPowerWatt() + "W");
            List<DiagnosisGridListBean> gridList = deviceDiagnosisEnergyPowerData.getGridList();

            DiagnosisDeviceRSTItemAdapter itemAdapter = new DiagnosisDeviceRSTItemAdapter();
            mViewBinding.layoutDeviceData.rvGrid.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.layoutDeviceData.rvGrid.setAdapter(itemAdapter);

            List<String> dataList = new ArrayList<>();
            if (null != gridList && !gridList.isEmpty()) {
                mViewBinding.layoutDeviceData.rvGrid.setVisibility(View.VISIBLE);
                for (int i = 0; i < gridList.size(); i++) {
                    DiagnosisGridListBean diagnosisGridListBean = gridList.get(i);
                    // Rows are labelled by position as R, S and T. A fourth or later entry gets an
                    // empty label, so its line starts with ": ".
                    String rst = "";
                    if (i == 0) {
                        rst = "R";
                    } else if (i == 1) {
                        rst = "S";
                    } else if (i == 2) {
                        rst = "T";
                    }
                    dataList.add(rst + ": " + diagnosisGridListBean.getGridVolt() + "V/" + diagnosisGridListBean.getGridCurr() + "A/" + diagnosisGridListBean.getGridPowerWatt() + "W/" + diagnosisGridListBean.getGridFreq() + "Hz");
                }
                itemAdapter.setList(dataList);
            } else {
                mViewBinding.layoutDeviceData.rvGrid.setVisibility(View.GONE);
            }

        } else {
            mViewBinding.layoutDeviceData.clGrid.setVisibility(View.GONE);

        }
        if (deviceDiagnosisEnergyPowerData.getEnableShowLoadData() == 1) {
            mViewBinding.layoutDeviceData.clLoadData.setVisibility(View.VISIBLE);
            // Rows here use the output voltage, current, power and frequency, and are labelled R,
            // S and T by position in the same way as the grid rows.
            mViewBinding.layoutDeviceData.tvTotalLoadPower.setText(deviceDiagnosisEnergyPowerData.getSysTotalLoadWatt() + "W");
            List<DiagnosisLoadListBean> loadList = deviceDiagnosisEnergyPowerData.getLoadList();
            DiagnosisDeviceRSTItemAdapter itemAdapter = new DiagnosisDeviceRSTItemAdapter();
            mViewBinding.layoutDeviceData.rvLoad.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.layoutDeviceData.rvLoad.setAdapter(itemAdapter);
            List<String> dataList = new ArrayList<>();
            if (null != loadList && !loadList.isEmpty()) {
                mViewBinding.layoutDeviceData.rvLoad.setVisibility(View.VISIBLE);
                for (int i = 0; i < loadList.size(); i++) {
                    DiagnosisLoadListBean diagnosisLoadListBean = loadList.get(i);
                    String rst = "";
                    if (i == 0) {
                        rst = "R";
                    } else if (i == 1) {
                        rst = "S";
                    } else if (i == 2) {
                        rst = "T";
                    }
                    dataList.add(rst + ": " + diagnosisLoadListBean.getOutVolt() + "V/" + diagnosisLoadListBean.getOutCurr() + "A/" + diagnosisLoadListBean.getOutPowerWatt() + "W/" + diagnosisLoadListBean.getOutFreq() + "Hz");
                    itemAdapter.setList(dataList);
                }
            } else {
                mViewBinding.layoutDeviceData.rvLoad.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.layoutDeviceData.clLoadData.setVisibility(View.GONE);
        }
    }



    /**
     * The flag is set even when the helper is null, so repeated calls do nothing until
     * stopGetRealData clears it. Each real-data callback is passed straight to setDeviceRealData.
     */
    private void getDeviceRealData() {
        if (!isGettingRealData) {
            //   设备实时数据
            if (null != diagnosisHelper) {
                diagnosisHelper.getRealData(realData -> {
                    setDeviceRealData(realData);
                });

            }
            isGettingRealData = true;
        }

    }

    /**
     * Calls reset on the helper only if a stream was started, then clears the flag so that the
     * next getDeviceRealData starts a new stream.
     */
    private void stopGetRealData() {
        if (isGettingRealData) {
            if (null != diagnosisHelper) {
                diagnosisHelper.reset();
            }
            isGettingRealData = false;
        }
    }

    /**
     * The Bluetooth counterpart of setEnergyPowerData. The icon comes from a local resource chosen
     * by isCh2, rather than from an image URL, and each of the four sections then decides its own
     * visibility.
     */
    private void setDeviceRealData(RealDataBean realData) {
        AppLog.d("jason", "==realData.isCh2()==" + realData.isCh2());


        if (realData.isCh2()) {
            mViewBinding.layoutDeviceData.ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_device_ch2);
        } else {
            mViewBinding.layoutDeviceData.ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_default);

        }


        setBatteryData(realData);
        setPvData(realData);
        setGridData(realData);
        setLoadData(realData);


    }


    /**
     * The status text is batDirection as delivered by the helper. Unlike the remote path, no
     * status colour is applied here, so the text keeps whatever colour it already had.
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

    /**
     * Follows the same three-row limit and "all" dialog rules as the remote PV section, but reads
     * the volt, curr and power fields of each PvModel.
     */
    private void setPvData(RealDataBean realData) {
        if (realData.showDevicePvInfo) {

            mViewBinding.layoutDeviceData.clPvData.setVisibility(View.VISIBLE);
            mViewBinding.layoutDeviceData.tvTotalPvPower.setText(realData.totalPvPower + "W");
            List<PvModel> pvList = realData.pvList;

            DiagnosisDeviceRSTItemAdapter itemAdapter = new DiagnosisDeviceRSTItemAdapter();
            mViewBinding.layoutDeviceData.rvPv.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.layoutDeviceData.rvPv.setAdapter(itemAdapter);
            int listSize = 3;
            mViewBinding.layoutDeviceData.tvAllPv.setVisibility(View.GONE);

            List<String> dataList = new ArrayList<>();
            if (null != pvList && !pvList.isEmpty()) {
                mViewBinding.layoutDeviceData.rvPv.setVisibility(View.VISIBLE);
                if (pvList.size() > 3) {
                    mViewBinding.layoutDeviceData.tvAllPv.setVisibility(View.VISIBLE);

                    mViewBinding.layoutDeviceData.tvAllPv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> dialogList = new ArrayList<>();
                            for (int i = 0; i < pvList.size(); i++) {
                                PvModel item = pvList.get(i);
                                int index = i + 1;

                                dialogList.add("PV" + index + ": " + item.volt + "V/" + item.curr + "A/" + item.power + "W");
                            }

                            PvNameListDialog dialog = new PvNameListDialog(getContext(), dialogList);
                            dialog.show();
                        }
                    });
                } else {
                    listSize = pvList.size();
                }

                for (int i = 0; i < listSize; i++) {
                    PvModel pvModel = pvList.get(i);
                    int index = i + 1;
                    dataList.add("PV" + index + ": " + pvModel.volt + "V/" + pvModel.curr + "A/" + pvModel.power + "W");
                }
                itemAdapter.setList(dataList);
            } else {
                mViewBinding.layoutDeviceData.rvPv.setVisibility(View.GONE);
            }


        } else {
            mViewBinding.layoutDeviceData.clPvData.setVisibility(View.GONE);

        }

    }

    /**
     * Always builds exactly three rows from the fixed R, S and T fields, whatever values those
     * fields hold.
     */
    private void setGridData(RealDataBean realData) {
        if (realData.showDeviceGridInfo) {
            mViewBinding.layoutDeviceData.clGrid.setVisibility(View.VISIBLE);

            mViewBinding.layoutDeviceData.tvTotalGridPower.setText(realData.totalGridPower + "W");
            List<String> dataList = new ArrayList<>();

            DiagnosisDeviceRSTItemAdapter itemAdapter = new DiagnosisDeviceRSTItemAdapter();
            mViewBinding.layoutDeviceData.rvGrid.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.layoutDeviceData.rvGrid.setAdapter(itemAdapter);


            dataList.add("R: " + realData.rGridVolt + "V/" + realData.rGridCurr + "A/" + realData.rGridPower + "W/" + realData.rGridFreq + "Hz");
            dataList.add("S: " + realData.sGridVolt + "V/" + realData.sGridCurr + "A/" + realData.sGridPower + "W/" + realData.sGridFreq + "Hz");
            dataList.add("T: " + realData.tGridVolt + "V/" + realData.tGridCurr + "A/" + realData.tGridPower + "W/" + realData.tGridFreq + "Hz");


            mViewBinding.layoutDeviceData.rvGrid.setVisibility(View.VISIBLE);
            itemAdapter.setList(dataList);

        } else {
            mViewBinding.layoutDeviceData.clGrid.setVisibility(View.GONE);

        }

    }

    /**
     * The load rows are built only when rOutVolt is non-empty. When it is null or empty, the rows
     * are hidden but the total load power is still shown.
     */
    private void setLoadData(RealDataBean realData) {
        if (realData.showDeviceLoadInfo) {
            mViewBinding.layoutDeviceData.clLoadData.setVisibility(View.VISIBLE);
            mViewBinding.layoutDeviceData.tvTotalLoadPower.setText(realData.totalLoadPower + "W");

            if (!TextUtils.isEmpty(realData.rOutVolt)) {
                mViewBinding.layoutDeviceData.rvLoad.setVisibility(View.VISIBLE);

                DiagnosisDeviceRSTItemAdapter itemAdapter = new DiagnosisDeviceRSTItemAdapter();
                mViewBinding.layoutDeviceData.rvLoad.setLayoutManager(new LinearLayoutManager(this));
                mViewBinding.layoutDeviceData.rvLoad.setAdapter(itemAdapter);
                List<String> dataList = new ArrayList<>();

                dataList.add("R: " + realData.rOutVolt + "V/" + realData.rOutCurr + "A/" + realData.rOutPower + "W/" + realData.rOutFreq + "Hz");
                dataList.add("S: " + realData.sOutVolt + "V/" + realData.sOutCurr + "A/" + realData.sOutPower + "W/" + realData.sOutFreq + "Hz");
                dataList.add("T: " + realData.tOutVolt + "V/" + realData.tOutCurr + "A/" + realData.tOutPower + "W/" + realData.tOutFreq + "Hz");
                mViewBinding.layoutDeviceData.rvLoad.setVisibility(View.VISIBLE);

                itemAdapter.setList(dataList);
            } else {
                mViewBinding.layoutDeviceData.rvLoad.setVisibility(View.GONE);
            }


        } else {
            mViewBinding.layoutDeviceData.clLoadData.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared here and set again in onPause, so the view model can tell whether the screen is
        // in the foreground.
        mViewModel.isPause = false;
        // The Bluetooth stream resumes only when the panel is expanded, which mirrors the header
        // toggle. Remote mode instead restarts the view model's interval refresh, which onPause
        // stops.
        if (!isDataDown) {
            if (mViewModel.isBluetooth) {
                getDeviceRealData();
            }
        }
        if (mViewModel != null && !mViewModel.isBluetooth) {
            HandlerUtils.startIntervalRefresh(mViewModel.mainHandler2, mViewModel.runnable2, mViewModel.refreshInterval2);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // In Bluetooth mode the stream is stopped while the screen is paused. The interval refresh
        // is stopped in both modes, which pairs with its start in onResume.
        mViewModel.isPause = true;

        if (mViewModel.isBluetooth) {

            stopGetRealData();
        }

        if (mViewModel != null) {
            HandlerUtils.stopIntervalRefresh(mViewModel.mainHandler2, mViewModel.runnable2);
        }

    }

    /**
     * Refetching plant info lets the devicePlantInfo observer refresh plantUid and hasDiagnosis
     * after a plant is added elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPlantEvent(AddPlantEvent event) {
        mViewModel.getDevicePlantInfo();
    }

    /**
     * Only mode 2 closes this screen; any other mode is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            finish();
        }
    }

    /**
     * Passing null to removeCallbacksAndMessages drops every pending callback and message on each
     * handler. Nulling the fields afterwards stops any further posting to them once the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mViewModel.mainHandler) {
            mViewModel.mainHandler.removeCallbacksAndMessages(null);
            mViewModel.mainHandler = null;
        }
        if (null != mViewModel.mainHandler2) {
            mViewModel.mainHandler2.removeCallbacksAndMessages(null);
            mViewModel.mainHandler2 = null;
        }

    }


}
