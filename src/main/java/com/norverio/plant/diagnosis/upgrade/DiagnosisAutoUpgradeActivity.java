/*
 * Screen that checks which firmware upgrades a device needs, lists them grouped by serial number,
 * and starts them either all at once or one item at a time. The check runs from initData, from
 * pull-to-refresh and after each AutoUpgradeProgressEvent; the isBluetooth flag picks
 * checkDeviceIfNeedUpgrade2 with a JSON version string, otherwise checkDeviceIfNeedUpgradeRemote3.
 * Three LiveData observers carry the flow: a check result fills the adapter and may query
 * progress, a start result queries progress, and a progress list opens DiagnosisUpgradeDialog.
 * Over Bluetooth, a diagnosis pass (EMS-based when enterType is 1) first checks that the device
 * link is up or reads fresh versions. Shared state lives in the view model, whose
 * progressKeyUpgrade is cleared before every check.
 */
package com.norverio.plant.diagnosis.upgrade;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.AutoUpgradeProgressEvent;
import com.norverio.common.net.response.CheckDeviceUpgradeBean;
import com.norverio.common.net.response.DiagnosisBmsVersion;
import com.norverio.common.net.response.DiagnosisChargerVersion;
import com.norverio.common.net.response.DiagnosisVersionBean;
import com.norverio.common.net.response.EmsUpgradeDataBean;
import com.norverio.common.net.response.GetAutoUpgradeProgressBean;
import com.norverio.common.net.response.NeedUpgradeBaseListBean;
import com.norverio.common.net.response.NeedUpgradeInfoListBean;
import com.norverio.common.net.response.StartCommonAutoUpgradeBean;
import com.norverio.common.net.response.UpgradeBeanListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.diagnosis_new.DiagnosisHelper;
import com.norverio.connection.diagnosis_new.EmsDiagnosisHelper;
import com.norverio.connection.diagnosis_new.base.EmsResultBean;
import com.norverio.connection.diagnosis_new.base.IDiagnosisResult;
import com.norverio.connection.diagnosis_new.base.IEmsDiagnosisResult;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.router.ExceptionHandleService;
import com.norverio.connection.upgrade.UpgradeInfoConstants;
import com.norverio.plant.R;
import com.norverio.plant.adapter.UpgradeVersionItemAdapter;
import com.norverio.plant.databinding.PlantActivityDiagnosisAutoUpdateBinding;
import com.norverio.plant.widget.AutoUpgradeAgreeTipDialog;
import com.norverio.plant.widget.DiagnosisUpgradeDialog;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onAutoUpgradeProgressEvent below is an EventBus subscriber, so it only fires while this activity
 * is registered with the default bus.
 */
@EventBusBinding
public class DiagnosisAutoUpgradeActivity extends BaseActivity {

    /**
     * initView dereferences this binding, so it relies on getViewBinding having already run.
     */
    private PlantActivityDiagnosisAutoUpdateBinding mViewBinding;
    private UpgradeVersionItemAdapter upgradeVersionItemAdapter;
    private DiagnosisAutoUpgradeViewModel mViewModel;
    /**
     * Created lazily on the first non-EMS version check and reused by both doVersionCheck and
     * doUpgradeVersionCheck.
     */
    private DiagnosisHelper diagnosisHelper;
    /**
     * Created lazily with the module SN on the first EMS version check and reused by both check
     * methods.
     */
    private EmsDiagnosisHelper emsDiagnosisHelper;
    /**
     * Last ResultBean delivered by the non-EMS check in doVersionCheck; a null value there lets
     * the upgrade go ahead as if the link were up.
     */
    private ResultBean resultBean;

    /**
     * Set only when a check result has status 2; the observers join its SNs into the comma list
     * sent with progress queries, and both skip that work while it is still null.
     */
    private List<UpgradeBeanListBean> upgradeBeanList;
    /**
     * Rebuilt from scratch on every status 2 result; it feeds the adapter and the checkHasModule
     * test that blocks a type 1 upgrade.
     */
    private List<NeedUpgradeBaseListBean> needUpgradeBaseListBean;

    /**
     * Comes from the intent; both EMS checks return early without showing anything while it is
     * null.
     */
    public EmsUpgradeDataBean emsUpgradeDataBean;
    /**
     * Accumulates versions across the EMS onResult callbacks of one doUpgradeVersionCheck pass and
     * is cleared when the next pass starts.
     */
    private List<ResultBean.VersionBean> versionBeanList = new ArrayList<>();
    /**
     * JSON version string passed to checkDeviceIfNeedUpgrade2; it starts as the intent extra and
     * is replaced after every progress-driven re-read.
     */
    private String moduleDeviceVersionInfo;
    /**
     * Starts true and is overwritten by every EMS onResult in doVersionCheck, so the last result
     * batch decides whether onCompleted shows the link dialog.
     */
    private boolean isDeviceLinkUp = true;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityDiagnosisAutoUpdateBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity, so the view model outlives configuration changes while initData
        // copies the intent extras into it.
        mViewModel = new ViewModelProvider(this).get(DiagnosisAutoUpgradeViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_system_upgrade));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });

        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_ic_upgrade_record);
        mViewBinding.layoutTitle.ivEdit.setVisibility(View.VISIBLE);
        // The title's edit icon is reused as the upgrade record button.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> {
            gotoRecordList();
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // Pull-to-refresh reruns the same check as initData, clearing progressKeyUpgrade first in
        // both branches.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mViewModel.isBluetooth) {
                    mViewModel.progressKeyUpgrade = null;
                    mViewModel.checkDeviceIfNeedUpgrade2(moduleDeviceVersionInfo);
                } else {
                    mViewModel.progressKeyUpgrade = null;
                    mViewModel.checkDeviceIfNeedUpgradeRemote3();
                }
                // The spinner is stopped on a fixed 500 ms timer, not when the check answers.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewBinding.smartRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        upgradeVersionItemAdapter = new UpgradeVersionItemAdapter();
        upgradeVersionItemAdapter.setOnUpgradeClickListener(new UpgradeVersionItemAdapter.OnUpgradeClickListener() {
            @Override
            public void onUpgrade(NeedUpgradeInfoListBean upgradeInfoListBean) {
                // A deviceType 1 item is refused while checkHasModule still reports pending items
                // in the grouped list.
                if (upgradeInfoListBean.getDeviceType() == 1 && mViewModel.checkHasModule(needUpgradeBaseListBean)) {
                    // 逆变器升级 且下面还有固件需要升级
                    ToastUtils.show(R.string.common_upgrade_module_before_inverter);
                    return;
                }

                // The adapter is filled only from the checkDeviceUpgradeBean observer, so that
                // LiveData already holds a value when an item can be clicked.
                new AutoUpgradeAgreeTipDialog(getContext(), mViewModel.checkDeviceUpgradeBean.getValue().getUpgradeTips())
                        .setOnConfirmClickListener(new AutoUpgradeAgreeTipDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick() {
                                // The Bluetooth path first verifies the link through
                                // doVersionCheck and only then upgrades this one item; the remote
                                // path starts it right away.
                                if (mViewModel.isBluetooth) {
                                    doVersionCheck(false, upgradeInfoListBean);

                                } else {
                                    singleVersionUpgrade(upgradeInfoListBean);

                                }
                            }
                        })
                        .show();

            }
        });
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setAdapter(upgradeVersionItemAdapter);
        mViewBinding.rvContent.setNestedScrollingEnabled(false);

        // Adds a 10 dp gap below every row.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10f));
            }
        });

        // Upgrades every entry of the latest check result; the tap does nothing until a check
        // result exists.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            CheckDeviceUpgradeBean checkDeviceUpgradeBean = mViewModel.checkDeviceUpgradeBean.getValue();
            if (checkDeviceUpgradeBean != null) {
                new AutoUpgradeAgreeTipDialog(DiagnosisAutoUpgradeActivity.this, checkDeviceUpgradeBean.getUpgradeTips())
                        .setOnConfirmClickListener(new AutoUpgradeAgreeTipDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick() {
                                if (mViewModel.isBluetooth) {
                                    doVersionCheck(true, null);
                                } else {
                                    doAutoUpgrade();

                                }
                            }
                        })
                        .show();
            }
        });

        // Reacts to the answer of startCommonAutoUpgrade, whether it came from one item or from
        // the whole list.
        mViewModel.startCommonAutoBean.observe(this, new Observer<StartCommonAutoUpgradeBean>() {
            @Override
            public void onChanged(StartCommonAutoUpgradeBean startCommonAutoUpgradeBean) {
                if (startCommonAutoUpgradeBean != null) {
                    // On status 0 the SNs of the field upgradeBeanList are joined, for example
                    // ["A1","B2"] gives "A1,B2", so even a single-item start queries progress for
                    // every SN of the last check.
                    if (startCommonAutoUpgradeBean.getStatus() == 0) {
                        // 可以升级
                        if (upgradeBeanList != null) {
                            StringBuilder strSnCode = new StringBuilder();
                            for (UpgradeBeanListBean upgradeBeanListBean : upgradeBeanList) {
                                if (strSnCode.length() > 0) {
                                    strSnCode.append(",");
                                }
                                strSnCode.append(upgradeBeanListBean.getSn());
                            }
                            mViewModel.getCommonAutoUpgradeProgress(startCommonAutoUpgradeBean.getAutoUpgradeNo(), strSnCode.toString());
                        }

                    } else {
                        // 不可以升级
                        hideLoadingDialog();
                        // Any other status ends the wait and shows the server tip instead of
                        // querying progress.
                        ToastUtils.show(startCommonAutoUpgradeBean.getTips());
                    }
                }
            }
        });

        mViewModel.getAutoUpgradeList.observe(this, new Observer<List<GetAutoUpgradeProgressBean>>() {
            @Override
            public void onChanged(List<GetAutoUpgradeProgressBean> getAutoUpgradeProgressBeans) {
                // Keeps only beans whose upgradeStatus is 0, 1, 2 or 4; when none remain, or no
                // check result has set upgradeBeanList, no dialog opens.
                List<GetAutoUpgradeProgressBean> list = getAllProgressFile(getAutoUpgradeProgressBeans);
                if (list == null || list.isEmpty() || upgradeBeanList == null) return;
                StartCommonAutoUpgradeBean startCommonAutoUpgradeBean = mViewModel.startCommonAutoBean.getValue();
                StringBuilder strSnCode = new StringBuilder();
                for (UpgradeBeanListBean upgradeBeanListBean : upgradeBeanList) {
                    if (strSnCode.length() > 0) {
                        strSnCode.append(",");
                    }
                    strSnCode.append(upgradeBeanListBean.getSn());
                }
                // The upgrade number is null when no start result exists yet, as after the query
                // the check observer sends.
                String autoUpgradeNo = startCommonAutoUpgradeBean != null ? startCommonAutoUpgradeBean.getAutoUpgradeNo() : null;
                // The dialog receives the joined SNs, the module SN and the number of filtered
                // progress entries.
                new DiagnosisUpgradeDialog(DiagnosisAutoUpgradeActivity.this, autoUpgradeNo, strSnCode.toString(), mViewModel.moduleSn, list.size()).show();
                // The flag set here is reset to false in onDestroy; ExitBleEvent(2) is posted on
                // the default bus.
                if (mViewModel.isBluetooth) {
                    // 蓝牙升级，则断开蓝牙
                    UpgradeInfoConstants.isFinishUpgrade = true;
                    EventBus.getDefault().post(new ExitBleEvent(2));
                }

            }
        });

        // 检测是否需要升级
        mViewModel.checkDeviceUpgradeBean.observe(this, checkDeviceUpgradeBean -> {
            // Only statuses 2, 3 and 4 are handled; any other status leaves the screen as it was.
            if (checkDeviceUpgradeBean != null) {
                int status = checkDeviceUpgradeBean.getStatus();
                if (status == 2) {
                    // The raw upgrade list is kept for the SN strings, while the info list is
                    // regrouped for display.
                    upgradeBeanList = checkDeviceUpgradeBean.getUpgradeBeanList();
                    List<NeedUpgradeInfoListBean> needUpgradeInfoList = checkDeviceUpgradeBean.getNeedUpgradeInfoList();

                    // Groups info entries by SN, for example (S1,a), (S2,b), (S1,c) becomes S1
                    // with [a, c] and S2 with [b]; HashMap key order is not insertion order, so
                    // groups may appear in a different order than received.
                    HashMap<String, List<NeedUpgradeInfoListBean>> hashMap = new HashMap<>();
                    // A fresh list each time; with a null or empty info list it stays empty and
                    // clears the adapter.
                    needUpgradeBaseListBean = new ArrayList<>();
                    if (needUpgradeInfoList != null && !needUpgradeInfoList.isEmpty()) {
                        for (NeedUpgradeInfoListBean bean : needUpgradeInfoList) {
                            List<NeedUpgradeInfoListBean> beanList = hashMap.get(bean.getSn());
                            if (beanList != null) {
                                beanList.add(bean);
                            } else {
                                beanList = new ArrayList<>();
                                beanList.add(bean);
                                hashMap.put(bean.getSn(), beanList);
                            }
                        }

                        Set<String> beanSet = hashMap.keySet();
                        for (String sn : beanSet) {
                            NeedUpgradeBaseListBean needUpgradeBaseListBean1 = new NeedUpgradeBaseListBean();
                            needUpgradeBaseListBean1.setSn(sn);
                            needUpgradeBaseListBean1.setNeedUpgradeInfoListBean(hashMap.get(sn));
                            needUpgradeBaseListBean.add(needUpgradeBaseListBean1);
                        }

                    }

                    // When an upgrade is needed, progress is queried with a null upgrade number so
                    // upgrades already running are found and shown in the dialog.
                    if (checkDeviceUpgradeBean.getIfNeedUpgrade() == 1) {
                        // 需要升级
                        if (upgradeBeanList != null) {
                            StringBuilder strSnCode = new StringBuilder();
                            for (UpgradeBeanListBean upgradeBeanListBean : upgradeBeanList) {
                                if (strSnCode.length() > 0) {
                                    strSnCode.append(",");
                                }
                                strSnCode.append(upgradeBeanListBean.getSn());
                            }
                            mViewModel.getCommonAutoUpgradeProgress(null, strSnCode.toString());
                        }
                    } else {
                        // 无需升级
                        mViewBinding.clData.setVisibility(View.GONE);
                        mViewBinding.llSuccess.setVisibility(View.VISIBLE);
                    }
                    // Runs for both branches, so the list is refreshed even when the success panel
                    // is shown.
                    upgradeVersionItemAdapter.setList(needUpgradeBaseListBean);

                } else if (status == 3 || status == 4) {
                    // 通知用户不要升级
                    new TipDialog(this)
                            .setContent(checkDeviceUpgradeBean.getErrorInfo())
                            .setConfirmString(getString(R.string.common_i_known), v -> {
                                // 退出界面
                                finish();
                                return true;
                            }).setCancelOutSide(false).show();


                }
            }

        });


    }

    /**
     * Builds the comma list of checked SNs, for example ["S1","S2"] gives "S1,S2"; without a check
     * result or with an empty list it falls back to deviceSn, or to moduleSn when deviceSn is
     * empty.
     */
    private void gotoRecordList() {
        CheckDeviceUpgradeBean checkDeviceUpgradeBean = mViewModel.checkDeviceUpgradeBean.getValue();
        List<String> sns = checkDeviceUpgradeBean != null ? checkDeviceUpgradeBean.getCheckUpgradeSnList() : null;
        StringBuilder strSnCode = new StringBuilder();
        if (sns != null && !sns.isEmpty()) {
            for (String sn : sns) {
                if (strSnCode.length() > 0) {
                    strSnCode.append(",");
                }
                strSnCode.append(sn);
            }
        } else {
            strSnCode.append(TextUtils.isEmpty(mViewModel.deviceSn) ? mViewModel.moduleSn : mViewModel.deviceSn);
        }

        RouteUtil.forwardUpgradeRecordList(strSnCode.toString());
    }


    /**
     * 单个版本升级
     */
    private void singleVersionUpgrade(NeedUpgradeInfoListBean upgradeInfoListBean) {
        // This local list shadows the field, so a single upgrade never changes the list the
        // observers use for SN strings.
        List<UpgradeBeanListBean> upgradeBeanList = new ArrayList<>();
        UpgradeBeanListBean bean = new UpgradeBeanListBean();
        // A non-empty battery SN is preferred over the device SN as the target.
        if (!TextUtils.isEmpty(upgradeInfoListBean.getBatSn())) {
            bean.setSn(upgradeInfoListBean.getBatSn());
        } else {
            bean.setSn(upgradeInfoListBean.getSn());
        }
        // The firmware type goes in as a one-entry string list, for example type 3 becomes ["3"],
        // and the whole request is a one-element JSON array.
        List<String> firmwareList = new ArrayList<>();
        firmwareList.add(String.valueOf(upgradeInfoListBean.getFirmwareType()));
        bean.setUpgradeFirmwareTypeList(firmwareList);
        upgradeBeanList.add(bean);
        AppLog.d("jason", "startCommonAutoUpgrade===" + GsonUtils.toJson(upgradeBeanList));
        mViewModel.startCommonAutoUpgrade(GsonUtils.toJson(upgradeBeanList));

    }


    /**
     * Returns a new list, never null; a null or empty input gives an empty list, which makes the
     * progress observer return without a dialog.
     */
    public List<GetAutoUpgradeProgressBean> getAllProgressFile(List<GetAutoUpgradeProgressBean> getAutoUpgradeProgressBeans) {
        List<GetAutoUpgradeProgressBean> list = new ArrayList<>();
        if (getAutoUpgradeProgressBeans != null && !getAutoUpgradeProgressBeans.isEmpty()) {
            for (GetAutoUpgradeProgressBean bean : getAutoUpgradeProgressBeans) {
                if (bean.getUpgradeStatus() == 0 || bean.getUpgradeStatus() == 1 || bean.getUpgradeStatus() == 2 || bean.getUpgradeStatus() == 4) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * True as soon as any result bean reports its link up; a null or empty list, or beans without
     * a resultBean, give false and lead to the link dialog.
     */
    public boolean isDeviceLinkUp(List<EmsResultBean> emsResultBeanList) {
        if (emsResultBeanList != null && !emsResultBeanList.isEmpty()) {
            for (EmsResultBean emsResultBean : emsResultBeanList) {
                if (emsResultBean.resultBean != null && emsResultBean.resultBean.isLinkUp()) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 升级前蓝牙版本检查
     */
    private void doVersionCheck(boolean allUpgrade, NeedUpgradeInfoListBean upgradeInfoListBean) {
        // enterType 1 checks through the EMS helper keyed by the module SN; every other value uses
        // DiagnosisHelper with the type code, device SN and address.
        if (mViewModel.enterType == 1) {
            if (emsDiagnosisHelper == null) {
                emsDiagnosisHelper = new EmsDiagnosisHelper(mViewModel.moduleSn);
                emsDiagnosisHelper.init();
            }

            // Returns before the loading dialog appears, so confirming does nothing when no EMS
            // data came with the intent.
            if (emsUpgradeDataBean == null) return;

            showLoadingDialog();
            emsDiagnosisHelper.setEnableSec_cMode(mViewModel.isSecMode);
            emsDiagnosisHelper.startDiagnosis(emsUpgradeDataBean.getVersionCheckList(),
                    emsUpgradeDataBean.getVersionDiagnosisDeviceSn(), new IEmsDiagnosisResult() {
                        @Override
                        public void onInitError(int i) {
                            AppLog.d("jason", "ems==doVersionCheck==onInitError====i=" + i);
                            hideLoadingDialog();
                        }

                        @Override
                        public void onResult(String s, List<EmsResultBean> emsResultBeanList) {
                            isDeviceLinkUp = isDeviceLinkUp(emsResultBeanList);
                            AppLog.d("jason", "ems==doVersionCheck==onResult==isDeviceLinkUp==" + isDeviceLinkUp);
                        }

                        @Override
                        public void onCompleted() {
                            AppLog.d("jason", "doVersionCheck==onCompleted==");
                            hideLoadingDialog();
                            if (!isDeviceLinkUp) {
                                showLinkUpDialog();
                                return;
                            }
                            if (allUpgrade) {
                                doAutoUpgrade();
                            } else {
                                singleVersionUpgrade(upgradeInfoListBean);
                            }
                        }
                    });


        } else {
            if (diagnosisHelper == null) {
                diagnosisHelper = new DiagnosisHelper(mViewModel.deviceTypeCode, mViewModel.deviceSn, mViewModel.addr);
                diagnosisHelper.init();
            }

            // Only the upgrade_version item is diagnosed, which is enough to get a ResultBean with
            // its link state.
            List<String> itemList = new ArrayList<>();
            itemList.add("upgrade_version");
            showLoadingDialog();
            diagnosisHelper.startDiagnosis(itemList, new IDiagnosisResult() {
                @Override
                public void onResult(String s, int i, ResultBean resultBean) {
                    AppLog.d("jason", "onResult==");
                    DiagnosisAutoUpgradeActivity.this.resultBean = resultBean;
                }

                @Override
                public void onCompleted() {
                    AppLog.d("jason", "onCompleted==");

                    // When the link is up, or no result arrived, the loading dialog stays shown
                    // while the upgrade request goes out.
                    if (DiagnosisAutoUpgradeActivity.this.resultBean != null) {
                        if (!DiagnosisAutoUpgradeActivity.this.resultBean.isLinkUp()) {
                            hideLoadingDialog();
                            DiagnosisAutoUpgradeActivity.this.showLinkUpDialog();
                            return;
                        }
                    }

                    if (allUpgrade) {
                        doAutoUpgrade();
                    } else {
                        singleVersionUpgrade(upgradeInfoListBean);
                    }
                }
            });
        }


    }

    /**
     * The confirm button opens module settings through the service found at the ARouter path.
     */
    private void showLinkUpDialog() {
        new TipDialog(getContext())
                .setContent(getString(R.string.common_device_not_connected_tips))
                .setConfirmString(getString(R.string.common_go_connect_network_set), v -> {
                    ExceptionHandleService exceptionHandleService = (ExceptionHandleService) ARouter.getInstance().build("/diagnosisHandle/ExceptionHandleService")
                            .navigation();
                    exceptionHandleService.goModuleSetting();

                    return true;
                })
                .show();
    }

    /**
     * Sends the full upgrade list of the latest check result as JSON; without a result nothing is
     * sent.
     */
    private void doAutoUpgrade() {
        CheckDeviceUpgradeBean checkDeviceUpgradeBean = mViewModel.checkDeviceUpgradeBean.getValue();
        if (checkDeviceUpgradeBean != null) {
            List<UpgradeBeanListBean> upgradeBeanList = checkDeviceUpgradeBean.getUpgradeBeanList();
            mViewModel.startCommonAutoUpgrade(GsonUtils.toJson(upgradeBeanList));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults to 0 when absent; only enterType 2 sets plantSavingCheckSource to 1.
        mViewModel.enterType = getIntent().getIntExtra("enterType", 0);
        if (mViewModel.enterType == 2) {
            mViewModel.plantSavingCheckSource = 1;
        }
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.moduleSn = getIntent().getStringExtra("module_sn");
        mViewModel.deviceTypeCode = getIntent().getStringExtra("device_type_code");
        // The address defaults to 0 and the Bluetooth and sec_mode flags default to false when the
        // extras are missing.
        mViewModel.addr = getIntent().getIntExtra("device_addr", 0);
        mViewModel.isBluetooth = getIntent().getBooleanExtra("isBluetooth", false);
        mViewModel.isSecMode = getIntent().getBooleanExtra("sec_mode", false);
        // Null when the extra is absent, which disables both EMS checks.
        emsUpgradeDataBean = (EmsUpgradeDataBean) getIntent().getSerializableExtra("emsUpgradeDataBean");
        moduleDeviceVersionInfo = getIntent().getStringExtra("moduleDeviceVersionInfo");
        // The initial check uses the same branch as pull-to-refresh.
        if (mViewModel.isBluetooth) {
            mViewModel.checkDeviceIfNeedUpgrade2(moduleDeviceVersionInfo);
        } else {
            mViewModel.checkDeviceIfNeedUpgradeRemote3();
        }
    }

    /**
     * Bluetooth needs fresh versions read from the device before checkDeviceIfNeedUpgrade2 can be
     * called again, so it goes through doUpgradeVersionCheck; the remote path only rechecks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoUpgradeProgressEvent(AutoUpgradeProgressEvent event) {
        if (mViewModel.isBluetooth) {
            doUpgradeVersionCheck();
        } else {
            mViewModel.progressKeyUpgrade = null;
            mViewModel.checkDeviceIfNeedUpgradeRemote3();
        }
    }


    /**
     * 升级中检测版本
     */
    public void doUpgradeVersionCheck() {
        // Reads current versions from the device, converts them to DiagnosisVersionBean JSON and
        // reruns the Bluetooth upgrade check with it.
        if (mViewModel.enterType == 1) {
            // Cleared before the early return, so a previous pass never leaks into this one.
            versionBeanList.clear();
            if (emsDiagnosisHelper == null) {
                emsDiagnosisHelper = new EmsDiagnosisHelper(mViewModel.moduleSn);
                emsDiagnosisHelper.init();
            }

            if (emsUpgradeDataBean == null) return;

            showLoadingDialog();

            emsDiagnosisHelper.setEnableSec_cMode(mViewModel.isSecMode);
            emsDiagnosisHelper.startDiagnosis(emsUpgradeDataBean.getVersionCheckList(),
                    emsUpgradeDataBean.getVersionDiagnosisDeviceSn(), new IEmsDiagnosisResult() {
                        @Override
                        public void onInitError(int i) {
                            AppLog.d("jason", "ems==doVersionCheck==onInitError====i=" + i);
                            hideLoadingDialog();
                        }

                        @Override
                        public void onResult(String s, List<EmsResultBean> emsResultBeanList) {
                            // Results with a non-zero error code or without a resultBean are
                            // skipped; the rest add all their versions.
                            for (EmsResultBean emsResultBean : emsResultBeanList) {
                                if (emsResultBean.errorCode != 0 || emsResultBean.resultBean == null)
                                    continue;

                                versionBeanList.addAll(emsResultBean.resultBean.versionBeanList);

                            }
                        }

                        @Override
                        public void onCompleted() {
                            AppLog.d("jason", "doVersionCheck==onCompleted==");
                            hideLoadingDialog();

                            // Maps each accumulated version into a DiagnosisVersionBean; null or
                            // empty battery and charger lists become empty lists, never null.
                            List<DiagnosisVersionBean> versionList1 = new ArrayList<>();
                            for (ResultBean.VersionBean versionBean : versionBeanList) {
                                DiagnosisVersionBean versionBeanTemp = new DiagnosisVersionBean();
                                versionBeanTemp.setSn(versionBean.sn);
                                versionBeanTemp.setAfciVersion(versionBean.afciVersion);
                                versionBeanTemp.setControlVersion(versionBean.controlVersion);
                                versionBeanTemp.setDcdcVersion(versionBean.dcdcVersion);
                                versionBeanTemp.setDisplayVersion(versionBean.displayVersion);
                                versionBeanTemp.setLcdVersion(versionBean.lcdVersion);
                                versionBeanTemp.setLoraVersion(versionBean.loraVersion);
                                versionBeanTemp.setMeterVersion(versionBean.meterVersion);
                                versionBeanTemp.setModuleFw(versionBean.moduleFw);
                                versionBeanTemp.setSbuVersion(versionBean.sbuVersion);

                                List<ResultBean.BmsVersionItem> bmsVersionItems = versionBean.batteryVersionList;
                                List<DiagnosisBmsVersion> diagnosisBmsVersionList = new ArrayList<>();
                                if (bmsVersionItems != null && !bmsVersionItems.isEmpty()) {
                                    for (ResultBean.BmsVersionItem bmsVersionItem : bmsVersionItems) {
                                        DiagnosisBmsVersion diagnosisBmsVersion = new DiagnosisBmsVersion();
                                        diagnosisBmsVersion.setBatteryVersion(bmsVersionItem.batteryVersion);
                                        diagnosisBmsVersion.setBatteryInvType(bmsVersionItem.batteryInvType);
                                        diagnosisBmsVersion.setBatSn(bmsVersionItem.batSn);
                                        diagnosisBmsVersionList.add(diagnosisBmsVersion);
                                    }
                                }
                                versionBeanTemp.setBatteryVersionList(diagnosisBmsVersionList);

                                List<ResultBean.ChargeVersionItem> chargeVersionItems = versionBean.chargerVersionList;
                                List<DiagnosisChargerVersion> diagnosisChargerVersionList = new ArrayList<>();
                                if (chargeVersionItems != null && !chargeVersionItems.isEmpty()) {
                                    for (ResultBean.ChargeVersionItem chargeVersionItem : chargeVersionItems) {
                                        DiagnosisChargerVersion diagnosisChargerVersion = new DiagnosisChargerVersion();
                                        diagnosisChargerVersion.setChargerSn(chargeVersionItem.chargerSn);
                                        diagnosisChargerVersion.setVersionNo(chargeVersionItem.versionNo);
                                        diagnosisChargerVersionList.add(diagnosisChargerVersion);
                                    }
                                }
                                versionBeanTemp.setChargerVersionList(diagnosisChargerVersionList);

                                versionList1.add(versionBeanTemp);
                            }
                            // The new JSON replaces the stored version info, so a later
                            // pull-to-refresh reuses it.
                            moduleDeviceVersionInfo = GsonUtils.toJson(versionList1);
                            mViewModel.progressKeyUpgrade = null;
                            mViewModel.checkDeviceIfNeedUpgrade2(moduleDeviceVersionInfo);

                        }
                    });

        } else {
            if (diagnosisHelper == null) {
                diagnosisHelper = new DiagnosisHelper(mViewModel.deviceTypeCode, mViewModel.deviceSn, mViewModel.addr);
                diagnosisHelper.init();
            }

            List<String> itemList = new ArrayList<>();
            itemList.add("upgrade_version");
            showLoadingDialog();
            // In this branch all work happens in onResult; onCompleted only logs.
            diagnosisHelper.startDiagnosis(itemList, new IDiagnosisResult() {
                @Override
                public void onResult(String s, int i, ResultBean resultBean) {
                    AppLog.d("jason", "doUpgradeVersionCheck==onResult==111");
                    // The loading dialog is hidden on the first result whatever its code; the
                    // recheck runs only when the code is 0 and a result exists.
                    hideLoadingDialog();
                    if (i == 0) {
                        if (resultBean != null) {
                            List<DiagnosisVersionBean> versionList = new ArrayList<>();
                            // This local list shadows the field used by the EMS branch and is read
                            // straight from this one result.
                            List<ResultBean.VersionBean> versionBeanList = resultBean.versionBeanList;
                            if (versionBeanList != null && !versionBeanList.isEmpty()) {
                                for (ResultBean.VersionBean versionBean : versionBeanList) {
                                    DiagnosisVersionBean versionBeanTemp = new DiagnosisVersionBean();
                                    versionBeanTemp.setSn(versionBean.sn);
                                    versionBeanTemp.setAfciVersion(versionBean.afciVersion);
                                    versionBeanTemp.setControlVersion(versionBean.controlVersion);
                                    versionBeanTemp.setDcdcVersion(versionBean.dcdcVersion);
                                    versionBeanTemp.setDisplayVersion(versionBean.displayVersion);
                                    versionBeanTemp.setLcdVersion(versionBean.lcdVersion);
                                    versionBeanTemp.setLoraVersion(versionBean.loraVersion);
                                    versionBeanTemp.setMeterVersion(versionBean.meterVersion);
                                    versionBeanTemp.setModuleFw(versionBean.moduleFw);
                                    versionBeanTemp.setSbuVersion(versionBean.sbuVersion);

                                    List<ResultBean.BmsVersionItem> bmsVersionItems = versionBean.batteryVersionList;
                                    List<DiagnosisBmsVersion> diagnosisBmsVersionList = new ArrayList<>();
                                    if (bmsVersionItems != null && !bmsVersionItems.isEmpty()) {
                                        for (ResultBean.BmsVersionItem bmsVersionItem : bmsVersionItems) {
                                            DiagnosisBmsVersion diagnosisBmsVersion = new DiagnosisBmsVersion();
                                            diagnosisBmsVersion.setBatteryVersion(bmsVersionItem.batteryVersion);
                                            diagnosisBmsVersion.setBatteryInvType(bmsVersionItem.batteryInvType);
                                            diagnosisBmsVersion.setBatSn(bmsVersionItem.batSn);
                                            diagnosisBmsVersionList.add(diagnosisBmsVersion);
                                        }
                                    }
                                    versionBeanTemp.setBatteryVersionList(diagnosisBmsVersionList);

                                    List<ResultBean.ChargeVersionItem> chargeVersionItems = versionBean.chargerVersionList;
                                    List<DiagnosisChargerVersion> diagnosisChargerVersionList = new ArrayList<>();
                                    if (chargeVersionItems != null && !chargeVersionItems.isEmpty()) {
                                        for (ResultBean.ChargeVersionItem chargeVersionItem : chargeVersionItems) {
                                            DiagnosisChargerVersion diagnosisChargerVersion = new DiagnosisChargerVersion();
                                            diagnosisChargerVersion.setChargerSn(chargeVersionItem.chargerSn);
                                            diagnosisChargerVersion.setVersionNo(chargeVersionItem.versionNo);
                                            diagnosisChargerVersionList.add(diagnosisChargerVersion);
                                        }
                                    }
                                    versionBeanTemp.setChargerVersionList(diagnosisChargerVersionList);

                                    versionList.add(versionBeanTemp);
                                }
                            }


                            // An empty version list still serialises and triggers the recheck.
                            moduleDeviceVersionInfo = GsonUtils.toJson(versionList);
                            mViewModel.progressKeyUpgrade = null;
                            mViewModel.checkDeviceIfNeedUpgrade2(moduleDeviceVersionInfo);
                        }
                    }
                }

                @Override
                public void onCompleted() {
                    AppLog.d("jason", "doUpgradeVersionCheck==onCompleted==111");

                }
            });
        }
    }

    /**
     * True for an empty list and false at the first bean whose upgradeStatus is not 5; a null list
     * throws NullPointerException.
     */
    public boolean isAllSuccess(List<GetAutoUpgradeProgressBean> getAutoUpgradeProgressBeans) {
        boolean isAllSuccess = true;
        for (GetAutoUpgradeProgressBean bean : getAutoUpgradeProgressBeans) {
            if (bean.getUpgradeStatus() != 5) {
                return false;
            }
        }
        return isAllSuccess;
    }

    /**
     * Collects device SNs of beans with upgradeStatus 5 without duplicates, in first-seen order;
     * for example S1(5), S2(3), S1(5) gives ["S1"].
     */
    public List<String> getAllSuccessSn(List<GetAutoUpgradeProgressBean> getAutoUpgradeProgressBeans) {
        List<String> sns = new ArrayList<>();
        for (GetAutoUpgradeProgressBean bean : getAutoUpgradeProgressBeans) {
            if (bean.getUpgradeStatus() == 5 && !sns.contains(bean.getDeviceSn())) {
                sns.add(bean.getDeviceSn());
            }
        }
        return sns;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the flag set when a Bluetooth upgrade dialog opened.
        UpgradeInfoConstants.isFinishUpgrade = false;
        // Removes every pending callback and message so none runs after the screen is gone, then
        // drops the handler.
        if (mViewModel.mainHandler != null) {
            mViewModel.mainHandler.removeCallbacksAndMessages(null);
            mViewModel.mainHandler = null;
        }
    }
}
