/*
 * Shows the result of one diagnosis check item for one device and can run that check again, either
 * over Bluetooth through DiagnosisHelper or in the cloud through ItemCheckResultViewModel.
 * initData reads the intent extras and picks a list adapter from the item id. It then uses
 * enterType to decide whether to start a check at once, show the stored results, or show the
 * failure view. Bluetooth results are written straight into the shared diagnosisBaseBean tree;
 * after completion they are flattened into DiagnosisResultBean JSON and uploaded through the view
 * model. The view model's LiveData observers then refetch the details and redraw through showView.
 * isChecking is shared by the back icon, onBackPressed and every check path, and decides whether
 * leaving needs a confirmation.
 */
package com.norverio.plant.diagnosis;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.norverio.common.net.response.DiagnosisResultBean;
import com.norverio.common.net.response.DiagnosisStatusBean;
import com.norverio.common.net.response.MeterCheckResultBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.diagnosis_new.DiagnosisHelper;
import com.norverio.connection.diagnosis_new.base.IDiagnosisResult;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.router.IDiagnosisUtilService;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.plant.R;
import com.norverio.plant.adapter.CheckBatteryItemAdapter;
import com.norverio.plant.adapter.CheckGridItemAdapter;
import com.norverio.plant.adapter.CheckMeterItemAdapter;
import com.norverio.plant.adapter.CheckPVItemAdapter;
import com.norverio.plant.adapter.CheckSettingItemAdapter;
import com.norverio.plant.adapter.CheckVersionItemAdapter;
import com.norverio.plant.adapter.EcologyDeviceItemAdapter;
import com.norverio.plant.adapter.NetworkSettingItemAdapter;
import com.norverio.plant.adapter.SingleMeterItemAdapter;
import com.norverio.plant.databinding.PlantActivitySingleCheckResultBinding;
import com.norverio.plant.listener.MeterContinueListener;
import com.norverio.plant.listener.MeterDisconnectLoadListener;
import com.norverio.plant.utils.DiagnosisUtils;
import com.norverio.plant.widget.GenerateReportDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class SingleCheckResultActivity extends BaseActivity {
    private PlantActivitySingleCheckResultBinding mViewBinding;
    /**
     * Holds the spinner animation created by startRotateAnimator; closeRotateAnimator cancels it
     * and sets it back to null.
     */
    private ObjectAnimator mRotateAnimator;
    private ItemCheckResultViewModel mViewModel;
    /**
     * Raw-typed adapter picked by item id in initData; the LiveData observers in initView call
     * setList and notifyDataSetChanged on it, so they depend on initData having assigned it before
     * they are called.
     */
    private BaseQuickAdapter checkItemAdapter;
    /**
     * Created only in Bluetooth mode, so every use of it checks for null first.
     */
    private DiagnosisHelper diagnosisHelper;
    /**
     * Read from the intent with default 1. Value 1 starts a check at once, 2 and 4 show the stored
     * results, and 3 and 5 show the failure view; 4 and 5 also hide the restart button.
     */
    private int enterType;
    /**
     * 0 or 1 as read from the intent; addDeviceDiagnosis updates when it is 1 and adds otherwise,
     * and a successful add sets it to 1 so later uploads become updates.
     */
    private int hasDiagnosis;
    /**
     * Tree of items, each holding terms, and terms that can hold child terms. It comes from the
     * intent and is replaced by each diagnosisDetailBean emission, while Bluetooth results and
     * doRestart change its statuses in place.
     */
    private DeviceDiagnosisBaseBean diagnosisBaseBean;
    /**
     * isChecking is true from the start of a check until it completes or fails; isCheckSuccess
     * lets onCompleted upload only after a successful onResult.
     */
    private boolean isChecking = false;
    private boolean isCheckSuccess = false;
    /**
     * Starts as true and is overwritten asynchronously by the service callback in initData; it
     * only affects the status given to key "5" in doCheck.
     */
    private boolean isSupportMeterTest = true;
    /**
     * Looked up through ARouter when the activity is constructed; every no-battery and no-meter
     * decision in this class goes through it.
     */
    private IDiagnosisUtilService diagnosisUtilService = (IDiagnosisUtilService) ARouter.getInstance().build("/diagnosisHandle/DiagnosisUtilService").navigation();
    private GenerateReportDialog generateReportDialog;

    @Override
    protected View getViewBinding() {
        // The binding is kept in a field because almost every method below reaches views through
        // it.
        mViewBinding = PlantActivitySingleCheckResultBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initData reads and writes mViewModel, so this assignment must happen before initData
        // runs.
        mViewModel = new ViewModelProvider(this).get(ItemCheckResultViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        // While a check runs the back icon asks for confirmation, matching onBackPressed.
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, v -> {
            if (isChecking) {
                confirmExit();
            } else {
                finish();
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvRestart, v -> doRestart());
        // Fires after onAddPlantEvent asks the view model for plant info. Only the settings
        // adapter keeps its own plantUid copy, so it alone is updated before the list is redrawn.
        mViewModel.devicePlantInfo.observe(this, bean -> {
            if (bean != null) {
                mViewModel.plantUid = bean.getPlantUid();
                if (checkItemAdapter instanceof CheckSettingItemAdapter) {
                    ((CheckSettingItemAdapter) checkItemAdapter).setPlantUid(mViewModel.plantUid);
                }
                checkItemAdapter.notifyDataSetChanged();
            }
        });
        // Result of uploading the check. On success the result view appears after a 1000 ms delay,
        // later uploads become updates, other screens are told through SingleItemCheckEvent, and
        // the details are refetched. On failure a retry dialog appears. In both cases isChecking
        // is cleared.
        mViewModel.addDiagnosisSuccess.observe(this, aBoolean -> {
            if (aBoolean) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showView(1);
                    }
                }, 1000);
                hasDiagnosis = 1;
                //诊断成功 发送UI更新
                EventBusUtil.postEvent(new SingleItemCheckEvent());
                //诊断成功获取结果，且更新状态
                mViewModel.getDeviceDiagnosisInfo2();
            } else {
                new TipDialog(SingleCheckResultActivity.this)
                        .setContent(getString(R.string.common_generate_report_failed))
                        .setConfirmString(getString(R.string.common_retry_scan), v -> {
                            // The retry uploads again with isFirst set to true; the flag is passed
                            // on unchanged to the view model.
                            addDeviceDiagnosis(true);
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), null)
                        .show();
                showView(1);
            }
            isChecking = false;
        });
        // Refreshed details replace the whole tree, so getCurrentItemBean must run after the
        // assignment to find the current item's new bean.
        mViewModel.diagnosisDetailBean.observe(this, bean -> {
            diagnosisBaseBean = bean;
            BaseDiagnosisBeanListBean itemBean = getCurrentItemBean();
            showView(1);
            if (itemBean != null) {
                List<BaseDiagnosisTermBeanListBeanX> itemList = itemBean.getBaseDiagnosisTermBeanList();
                // The list shown is filtered: item "4" with no battery shows only terms 46, 401
                // and 402, item "5" with no meter shows only term 51, and every other case shows
                // all terms. initData applies the same rule for enterType 2 and 4.
                if ("4".equals(mViewModel.itemId) && isNoBattery(itemList)) {
                    checkItemAdapter.setList(getBatteryBrandItem(itemList));

                } else if ("5".equals(mViewModel.itemId) && isNoMeter(itemList)) {
                    checkItemAdapter.setList(getMeterTypeItem(itemList));
                } else {
                    checkItemAdapter.setList(itemList);
                }
            }
        });
        // A cloud start error stops the view model's refresh polling and switches to the failure
        // view.
        mViewModel.startDiagnosisError.observe(this, needSetDiagnosisStart -> {
            if (needSetDiagnosisStart) {
                mViewModel.stopIntervalRefresh();
                showView(2);
                isChecking = false;
            }
        });
        // Cloud progress updates. The bar and percent text follow progress, and progressKey is
        // kept for the view model. isChecking is cleared on every emission, so after the first
        // update back leaves without a prompt.
        mViewModel.startDeviceDiagnosis.observe(this, diagnosisBean -> {
            if (diagnosisBean != null) {
                int status = diagnosisBean.getStatus();
                int progress = diagnosisBean.getProgress();
                mViewBinding.progressBar.setProgress(progress);
                mViewBinding.tvPercent.setText(progress + "%");
                mViewModel.progressKey = diagnosisBean.getProgressKey();
                isChecking = false;
                // Status 2 refetches the details, status 3 or 4 shows the error text and finishes
                // when acknowledged, and any other status asks for meter confirmation only when
                // the meter sub-result reports status 3.
                if (status == 2) {
                    //诊断成功 发送UI更新
                    EventBusUtil.postEvent(new SingleItemCheckEvent());
                    //诊断成功获取结果，且更新状态
                    mViewModel.getDeviceDiagnosisInfo2();

                } else if (status == 3 || status == 4) {
                    new TipDialog(this)
                            .setContent(diagnosisBean.getErrorInfo())
                            .setConfirmString(getString(R.string.common_i_known), v -> {
                                finish();
                                return true;
                            }).setCancelOutSide(false)
                            .show();
                } else {
                    MeterCheckResultBean meterCheckResultBean = diagnosisBean.getMeterCheckResultBean();
                    if (meterCheckResultBean != null && meterCheckResultBean.getStatus() == 3) {
                        confirmMeterDiagnosis();
                    }
                }
            }
        });

    }

    /**
     * Continuing either retries the Bluetooth helper or restarts the cloud child-device diagnosis.
     * Ending either skips in the helper or stops the cloud meter diagnosis with argument 2, then
     * closes the screen either way.
     */
    private void confirmMeterDiagnosis() {
        DiagnosisUtils.confirmMeterDiagnosis(this, new MeterContinueListener() {
            @Override
            public void onContinue() {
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
                if (mViewModel.isBluetooth) {
                    if (diagnosisHelper != null) {
                        diagnosisHelper.skip();
                    }
                } else {
                    mViewModel.stopDeviceMeterDiagnosis(2);
                }
                finish();
            }
        });
    }

    /**
     * 电池的品牌选择项
     */
    public List<BaseDiagnosisTermBeanListBeanX> getBatteryBrandItem(List<BaseDiagnosisTermBeanListBeanX> itemList) {
        List<BaseDiagnosisTermBeanListBeanX> list = new ArrayList<>();
        if (itemList != null) {
            for (BaseDiagnosisTermBeanListBeanX item : itemList) {
                if (item != null && ("46".equals(item.getId()) || "401".equals(item.getId()) || "402".equals(item.getId()))) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * 电表的类型选择项
     */
    public List<BaseDiagnosisTermBeanListBeanX> getMeterTypeItem(List<BaseDiagnosisTermBeanListBeanX> itemList) {
        List<BaseDiagnosisTermBeanListBeanX> list = new ArrayList<>();
        if (itemList != null) {
            for (BaseDiagnosisTermBeanListBeanX item : itemList) {
                if (item != null && "51".equals(item.getId())) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * 是否没有电池
     */
    public boolean isNoBattery(List<BaseDiagnosisTermBeanListBeanX> itemList) {
        if (isNormalNoBattery(itemList)) {
            return true;
        }
        if (isBrand1NoBattery(itemList) && isBrand2NoBattery(itemList)) {
            return true;
        }
        return false;
    }

    /**
     * 电池类型项（46）是否为没有电池
     */
    public boolean isNormalNoBattery(List<BaseDiagnosisTermBeanListBeanX> itemList) {
        BaseDiagnosisTermBeanListBeanX normal = null;
        for (BaseDiagnosisTermBeanListBeanX item : itemList) {
            if (item != null && "46".equals(item.getId())) {
                normal = item;
                String diagnosisValue = normal.getDiagnosisValue();
                if (!TextUtils.isEmpty(diagnosisValue)) {
                    String[] split = diagnosisValue.split(",");
                    if (split.length > 1) {
                        return diagnosisUtilService.isNoBattery(split[0], split[1]);
                    }
                }
            }
        }
        return false;
    }

    /**
     * 品牌1电池项（401）是否为没有电池
     */
    public boolean isBrand1NoBattery(List<BaseDiagnosisTermBeanListBeanX> itemList) {
        BaseDiagnosisTermBeanListBeanX brand1 = null;
        for (BaseDiagnosisTermBeanListBeanX item : itemList) {
            if (item != null && "401".equals(item.getId())) {
                brand1 = item;
                String diagnosisValue = brand1.getDiagnosisValue();
                if (!TextUtils.isEmpty(diagnosisValue)) {
                    String[] split = diagnosisValue.split(",");
                    if (split.length > 1) {
                        return diagnosisUtilService.isNoBattery(split[0], split[1]);
                    }
                }
            }
        }
        return false;
    }

    /**
     * 品牌2电池项（402）是否为没有电池
     */
    public boolean isBrand2NoBattery(List<BaseDiagnosisTermBeanListBeanX> itemList) {
        BaseDiagnosisTermBeanListBeanX brand2 = null;
        for (BaseDiagnosisTermBeanListBeanX item : itemList) {
            if (item != null && "402".equals(item.getId())) {
                brand2 = item;
                String diagnosisValue = brand2.getDiagnosisValue();
                if (!TextUtils.isEmpty(diagnosisValue)) {
                    String[] split = diagnosisValue.split(",");
                    if (split.length > 1) {
                        return diagnosisUtilService.isNoBattery(split[0], split[1]);
                    }
                }
            }
        }
        return false;
    }

    /**
     * 电表的接线模式是否为没有电表
     */
    public boolean isNoMeter(List<BaseDiagnosisTermBeanListBeanX> itemList) {
        for (BaseDiagnosisTermBeanListBeanX item : itemList) {
            if ("51".equals(item.getId())) {
                String diagnosisValue = item.getDiagnosisValue();
                if (!TextUtils.isEmpty(diagnosisValue)) {
                    String[] split = diagnosisValue.split(",");
                    if (split.length > 1) {
                        return diagnosisUtilService.isNoMeterWiringMode(split[0], split[1]);
                    }
                }
            }
        }
        return false;
    }

    /**
     * 电表的接线模式是否为没有电表
     */
    public boolean isNormalNoMeter2(String checkItemId, String diagnosisValue) {
        if ("51".equals(checkItemId) && !TextUtils.isEmpty(diagnosisValue)) {
            String[] split = diagnosisValue.split(",");
            if (split.length > 1) {
                return diagnosisUtilService.isNoMeterWiringMode(split[0], split[1]);
            }
        }
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        // Every extra is read here, so the adapters built below get these values at construction;
        // only the settings adapter has plantUid pushed again later.
        mViewModel.itemId = getIntent().getStringExtra("check_item_id");
        mViewModel.itemName = getIntent().getStringExtra("check_item_name");
        // Defaults to 1, so a launch without enterType starts a check at once.
        enterType = getIntent().getIntExtra("enterType", 1);
        //0 没有 1 有
        hasDiagnosis = getIntent().getIntExtra("hasDiagnosis", 0);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.moduleSn = getIntent().getStringExtra("module_sn");
        mViewModel.addr = getIntent().getIntExtra("device_addr", 0);
        mViewModel.deviceTypeCode = getIntent().getStringExtra("device_type_code");
        // Defaults to true, so a launch without the extra takes the Bluetooth path.
        mViewModel.isBluetooth = getIntent().getBooleanExtra("isBluetooth", true);
        diagnosisBaseBean = (DeviceDiagnosisBaseBean) getIntent().getSerializableExtra("deviceDiagnosisBaseBean");
        mViewModel.isCh2Device = DeviceTypeUtil.isCh2Device(mViewModel.deviceTypeCode);

        mViewBinding.tvTitle.setText(mViewModel.itemName);
        // Only the cloud progress observer updates the percent bar, so the Bluetooth path hides
        // it.
        if (mViewModel.isBluetooth) {
            mViewBinding.clPercentBar.setVisibility(View.GONE);
        }
        // Ids "1" to "8" each map to their own adapter; any other id falls back to the settings
        // adapter.
        if ("1".equals(mViewModel.itemId)) {
            //处理网枝状态信息
            checkItemAdapter = new NetworkSettingItemAdapter(enterType, mViewModel.isBluetooth);
        } else if ("2".equals(mViewModel.itemId)) {
            //处理版本信息
            checkItemAdapter = new CheckVersionItemAdapter(enterType, mViewModel.plantUid, mViewModel.deviceSn, mViewModel.moduleSn, mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth);
        } else if ("3".equals(mViewModel.itemId)) {
            //电网
            checkItemAdapter = new CheckGridItemAdapter(enterType);
        } else if ("4".equals(mViewModel.itemId)) {
            //电池
            checkItemAdapter = new CheckBatteryItemAdapter(enterType, mViewModel.plantUid, mViewModel.deviceSn, mViewModel.moduleSn, mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth);
        } else if (DiagnosisUtils.isSingleDeviceMeter(mViewModel.itemId)) {
            //电能表
            if (mViewModel.isCh2Device) {
                checkItemAdapter = new SingleMeterItemAdapter(enterType, mViewModel.plantUid, mViewModel.deviceSn, mViewModel.moduleSn, mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth, mViewModel.isCh2Device);

            } else {
                checkItemAdapter = new CheckMeterItemAdapter(enterType, mViewModel.plantUid, mViewModel.deviceSn, mViewModel.moduleSn, mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth);
            }
        } else if ("6".equals(mViewModel.itemId)) {
            //光伏
            checkItemAdapter = new CheckPVItemAdapter(enterType, mViewModel.plantUid, mViewModel.deviceSn, mViewModel.moduleSn, mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth);
        } else if ("7".equals(mViewModel.itemId)) {
            //设置
            checkItemAdapter = new CheckSettingItemAdapter(enterType, mViewModel.plantUid, mViewModel.deviceSn, mViewModel.moduleSn, mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth);
        } else if ("8".equals(mViewModel.itemId)) {
            //网枝下挂设备
            checkItemAdapter = new EcologyDeviceItemAdapter(enterType, mViewModel.plantUid, mViewModel.deviceSn, mViewModel.moduleSn, mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth);
        } else {
            checkItemAdapter = new CheckSettingItemAdapter(enterType, mViewModel.plantUid, mViewModel.deviceSn, mViewModel.moduleSn, mViewModel.deviceTypeCode, mViewModel.addr, mViewModel.isBluetooth);
        }

        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(checkItemAdapter);
        // Nested scrolling is off because the list sits inside scrollView, which doCheck and
        // doCloudCheck scroll back to the top.
        mViewBinding.rvContent.setNestedScrollingEnabled(false);    //设置不能滑动
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                // Each row gets a 12 dp bottom gap and no other offset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        if (mViewModel.isBluetooth) {
            // The helper is created and initialised once, so a second initData call reuses it.
            if (diagnosisHelper == null) {
                diagnosisHelper = new DiagnosisHelper(mViewModel.deviceTypeCode, mViewModel.deviceSn, mViewModel.addr);
                diagnosisHelper.init();
            }
            // The answer arrives asynchronously; a check that reports before it arrives still sees
            // the default true.
            diagnosisUtilService.isSupportMeterSelfTest(mViewModel.deviceTypeCode, mViewModel.addr, new ICallback<Boolean>() {
                @Override
                public void action(Boolean aBoolean) {
                    isSupportMeterTest = aBoolean;
                }
            });
        }

        // Values outside 1 to 5 start nothing and leave the views as laid out.
        if (enterType == 1) {
            startCheck();
        } else if (enterType == 2 || enterType == 4) {
            showView(1);
            BaseDiagnosisBeanListBean itemBean = getCurrentItemBean();
            if (itemBean != null) {
                List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList = itemBean.getBaseDiagnosisTermBeanList();
                if ("4".equals(mViewModel.itemId) && isNoBattery(baseDiagnosisTermBeanList)) {
                    checkItemAdapter.setList(getBatteryBrandItem(baseDiagnosisTermBeanList));
                } else if ("5".equals(mViewModel.itemId) && isNoMeter(baseDiagnosisTermBeanList)) {
                    checkItemAdapter.setList(getMeterTypeItem(baseDiagnosisTermBeanList));
                } else {
                    checkItemAdapter.setList(baseDiagnosisTermBeanList);
                }
            }
        } else if (enterType == 3 || enterType == 5) {
            //跳过的
            showView(2);
        }
        // The restart button is hidden for entries 4 and 5; this check runs after the enterType
        // dispatch above.
        if (enterType == 4 || enterType == 5) {
            mViewBinding.tvRestart.setVisibility(View.GONE);
        }

    }

    /**
     * Linear search of the tree for the bean whose id equals itemId. It returns null when there is
     * no tree or no match, and it needs itemId to be non-null.
     */
    private BaseDiagnosisBeanListBean getCurrentItemBean() {
        BaseDiagnosisBeanListBean itemBean = null;
        if (diagnosisBaseBean != null) {
            List<BaseDiagnosisBeanListBean> baseDiagnosisBeanList = diagnosisBaseBean.getBaseDiagnosisBeanList();
            for (BaseDiagnosisBeanListBean bean : baseDiagnosisBeanList) {
                if (mViewModel.itemId.equals(bean.getId())) {
                    itemBean = bean;
                    break;
                }
            }
        }
        return itemBean;
    }

    /**
     * Resets every term and child term to status 0 so the old results stop counting as problems or
     * failures. Meter items with break-load judging enabled ask about the load first; everything
     * else starts the check at once.
     */
    private void doRestart() {
        BaseDiagnosisBeanListBean itemBean = getCurrentItemBean();
        if (itemBean != null) {
            //重新跑status==0
            List<BaseDiagnosisTermBeanListBeanX> list = itemBean.getBaseDiagnosisTermBeanList();
            for (BaseDiagnosisTermBeanListBeanX item : list) {
                item.setStatus(0);
                List<BaseDiagnosisTermBeanListBeanX> childList = item.getBaseDiagnosisTermBeanList();
                if (childList != null && !childList.isEmpty()) {
                    for (BaseDiagnosisTermBeanListBeanX childItem : childList) {
                        childItem.setStatus(0);
                    }
                }
            }
        }

        if (DiagnosisUtils.isSingleDeviceMeter(mViewModel.itemId) && DiagnosisUtils.enableJudgeBreakLoad()) {
            showMeterTipsDialog();
        } else {
            startCheck();
        }
    }

    /**
     * Sends the check to the Bluetooth or the cloud path according to isBluetooth.
     */
    private void startCheck() {
        if (mViewModel.isBluetooth) {
            doCheck();
        } else {
            doCloudCheck();
        }
    }

    /**
     * Both dialog answers lead to startCheck, so the dialog only delays the start.
     */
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
     * Clears progressKey before starting so the view model begins a new run instead of resuming
     * the old key, then shows a 0% bar with the loading view.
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
     * Checks only the current item id. The helper gets the break-load flags before startDiagnosis;
     * if the helper is null, the loading view stays up with isChecking set.
     */
    private void doCheck() {
        mViewBinding.scrollView.scrollTo(0, 0);

        showView(0);

        List<String> idList = new ArrayList<>();
        idList.add(mViewModel.itemId);


        isChecking = true;
        isCheckSuccess = false;
        if (diagnosisHelper != null) {
            diagnosisHelper.setSupportDisconnectLoad(DiagnosisUtils.enableJudgeBreakLoad());
            diagnosisHelper.setDisconnectLoad(DiagnosisUtils.isDisconnectLoad());
            diagnosisHelper.startDiagnosis(idList, new IDiagnosisResult() {
                @Override
                public void onResult(String key, int errorCode, ResultBean resultBean) {
                    if (errorCode == 0 && resultBean != null) {
                        isCheckSuccess = true;
                        BaseDiagnosisBeanListBean itemBean = getCurrentItemBean();
                        if (isItemNormal(resultBean.results)) {
                            //正常和复检
                            if (!isSupportMeterTest && "5".equals(key))
                                itemBean.setStatus(4);
                            else
                                itemBean.setStatus(1);
                        } else {
                            //异常
                            itemBean.setStatus(2);
                        }
                        List<ResultBean.ResultData> results = resultBean.results;
                        if (results != null && !results.isEmpty()) {
                            for (ResultBean.ResultData item : results) {
                                changeStatusByItemId(key, item.id, item.status, item.solutionId, item.paramList, item.getValueString());
                            }
                        }
                    } else {
                        BaseDiagnosisBeanListBean itemBean = getCurrentItemBean();
                        itemBean.setStatus(3);
                        isCheckSuccess = false;
                        showView(2);
                    }
                }

                @Override
                public void onPause(String key, int errorCode) {
                    IDiagnosisResult.super.onPause(key, errorCode);
                    AppLog.d("jason", "doCheck==onPause==key==" + key + "==code==" + errorCode);
                    if ("5".equals(key) && errorCode == -10) {
                        //retry
                        confirmMeterDiagnosis();
                    }
                }

                @Override
                public void onCompleted() {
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
            });
        }
    }

    /**
     * True when no entry is flagged by the view model's isItemProblem; a null or empty list also
     * counts as normal.
     */
    public boolean isItemNormal(List<ResultBean.ResultData> list) {
        if (list != null && !list.isEmpty()) {
            for (ResultBean.ResultData data : list) {
                if (mViewModel.isItemProblem(data.status)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Flattens the current item into DiagnosisResultBean rows, one row per solution id or one row
     * when there are none. For example, a term with two solution ids gives two rows that share its
     * id, value and status. paramList is stored as JSON only when it is non-empty. The problem
     * count sent is the number of status 2 terms.
     */
    private void addDeviceDiagnosis(boolean isFirst) {
        List<BaseDiagnosisTermBeanListBeanX> allList = getAllItemList();
        List<DiagnosisResultBean> resultList = new ArrayList<>();
        if (!allList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX data : allList) {
                final List<String> solutionId = data.getSolutionId();
                final List<String> paramList = data.getParamList();
                if (solutionId != null && !solutionId.isEmpty()) {
                    for (String item : solutionId) {
                        DiagnosisResultBean bean = new DiagnosisResultBean();
                        bean.setDiagnosisTermId(data.getId());
                        bean.setDiagnosisSolutionId(item);
                        if (paramList != null && !paramList.isEmpty()) {
                            bean.setDiagnosisResult(GsonUtils.toJson(paramList));
                        }
                        bean.setDiagnosisValue(data.getDiagnosisValue());
                        bean.setStatus(data.getStatus());
                        resultList.add(bean);
                    }
                } else {
                    DiagnosisResultBean bean = new DiagnosisResultBean();
                    bean.setDiagnosisTermId(data.getId());
                    if (paramList != null && !paramList.isEmpty()) {
                        bean.setDiagnosisResult(GsonUtils.toJson(paramList));
                    }
                    bean.setDiagnosisValue(data.getDiagnosisValue());
                    bean.setStatus(data.getStatus());
                    resultList.add(bean);
                }
            }
        }
        List<DiagnosisStatusBean> statusList = new ArrayList<>();
        // The status list carries only the current item. This line and the update call below
        // expect getCurrentItemBean to return a bean.
        statusList.add(new DiagnosisStatusBean(getCurrentItemBean().getId(), getCurrentItemBean().getStatus()));
        // An update sends the item status directly, while an add sends it wrapped in the JSON
        // status list.
        if (hasDiagnosis == 1) {
            //统一更新一下
            mViewModel.updateDeviceDiagnosis(mViewModel.itemId, getCurrentItemBean().getStatus(), GsonUtils.toJson(resultList), getProblemItemList().size(), isFirst);
        } else {
            mViewModel.addDeviceDiagnosis(mViewModel.itemId, GsonUtils.toJson(statusList), GsonUtils.toJson(resultList), getProblemItemList().size(), isFirst);
        }
    }

    /**
     * 获取所有项一级+二级
     */
    private List<BaseDiagnosisTermBeanListBeanX> getAllItemList() {
        List<BaseDiagnosisTermBeanListBeanX> list = new ArrayList<>();
        BaseDiagnosisBeanListBean itemBean = getCurrentItemBean();
        if (itemBean != null) {
            List<BaseDiagnosisTermBeanListBeanX> dataList = itemBean.getBaseDiagnosisTermBeanList();
            if (dataList != null) {
                for (BaseDiagnosisTermBeanListBeanX data : dataList) {
                    if (data != null) {
                        boolean isNormalNoBattery = isNormalNoBattery2(data.getId(), data.getDiagnosisValue());
                        if (isNormalNoBattery) {
                            //Current battery type: there is none
                            list.add(data);
                            return list;
                        }
                        boolean isNormalNoMeter = isNormalNoMeter2(data.getId(), data.getDiagnosisValue());
                        if (isNormalNoMeter) {
                            //Current meter type: there is none
                            list.add(data);
                            return list;
                        }
                        if ("54".equals(data.getId()) && data.getStatus() == 3) {
                            list.add(data);
                            return list;
                        }

                        List<BaseDiagnosisTermBeanListBeanX> childList = data.getBaseDiagnosisTermBeanList();
                        if (childList != null && !childList.isEmpty()) {
                            list.addAll(childList);
                        } else {
                            list.add(data);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * 电池项（46/401/402）是否为没有电池
     */
    public boolean isNormalNoBattery2(String checkItemId, String diagnosisValue) {
        if (("46".equals(checkItemId) || "401".equals(checkItemId) || "402".equals(checkItemId)) && !TextUtils.isEmpty(diagnosisValue)) {
            String[] split = diagnosisValue.split(",");
            if (split.length > 1) {
                return diagnosisUtilService.isNoBattery(split[0], split[1]);
            }
        }
        return false;
    }

    /**
     * Writes status, solutions, params and value into every top-level or child term whose id
     * equals id, so duplicate ids are all updated. id must be non-null.
     */
    private void changeStatusByItemId(String itemId, String id, int status, List<String> solutionId, List<String> paramList, String diagnosisValue) {
        BaseDiagnosisBeanListBean itemBean = getCurrentItemBean();
        if (itemBean != null) {
            List<BaseDiagnosisTermBeanListBeanX> dataList = itemBean.getBaseDiagnosisTermBeanList();
            for (BaseDiagnosisTermBeanListBeanX data : dataList) {
                if (id.equals(data.getId())) {
                    data.setStatus(status);
                    data.setSolutionId(solutionId);
                    data.setParamList(paramList);
                    data.setDiagnosisValue(diagnosisValue);
                }

                List<BaseDiagnosisTermBeanListBeanX> childList = data.getBaseDiagnosisTermBeanList();
                if (childList != null && !childList.isEmpty()) {
                    for (BaseDiagnosisTermBeanListBeanX childItem : childList) {
                        if (id.equals(childItem.getId())) {
                            childItem.setStatus(status);
                            childItem.setSolutionId(solutionId);
                            childItem.setParamList(paramList);
                            childItem.setDiagnosisValue(diagnosisValue);
                        }
                    }
                }
            }
        }
    }

    /**
     * 0 shows the spinner, 1 shows results, and 2 shows the failure view. Every count below walks
     * the tree again through getAllItemList, so the panels reflect the tree as it is at this call.
     */
    private void showView(int type) {
        switch (type) {
            case 0://诊断loading中
                mViewBinding.viewDiagnosis.setVisibility(View.VISIBLE);
                mViewBinding.viewDiagnosisResult.setVisibility(View.GONE);
                mViewBinding.clChecking.setVisibility(View.VISIBLE);
                startRotateAnimator(mViewBinding.clCheckLoad);
                mViewBinding.llData.setVisibility(View.GONE);
                break;
            case 1://成功--有异常或者正常
                mViewBinding.viewDiagnosis.setVisibility(View.GONE);
                mViewBinding.viewDiagnosisResult.setVisibility(View.VISIBLE);
                mViewBinding.clChecking.setVisibility(View.GONE);
                closeRotateAnimator();
                mViewBinding.llData.setVisibility(View.VISIBLE);
                mViewBinding.rvContent.setVisibility(View.VISIBLE);
                // With no term flagged by isItemProblem the normal label shows. Otherwise any
                // status 3 or 4 term selects the error panel with both counts, and without one the
                // plain abnormal panel shows only the status 2 count. For example, statuses 2, 2
                // and 4 give 2 in tvAbnormalityNum2 and 1 in tvErrorNum, as long as isItemProblem
                // flags at least one term.
                if (getTotalProblemNum() == 0) {
                    //正常
                    mViewBinding.tvNormal.setVisibility(View.VISIBLE);
                    mViewBinding.clAbnormality.setVisibility(View.GONE);
                    mViewBinding.clAbnormalityError.setVisibility(View.GONE);
                    mViewBinding.ivResult.setImageResource(R.mipmap.common_ic_diagnosis_business_ok);
                } else {
                    mViewBinding.tvNormal.setVisibility(View.GONE);
                    if (getExceptionItemList().size() > 0) {
                        //有异常--有误
                        mViewBinding.clAbnormality.setVisibility(View.GONE);
                        mViewBinding.clAbnormalityError.setVisibility(View.VISIBLE);
                        mViewBinding.tvAbnormalityNum2.setText(String.valueOf(getTotalExceptionNum()));
                        mViewBinding.tvErrorNum.setText(String.valueOf(getExceptionItemList().size()));
                    } else {
                        //就是异常
                        mViewBinding.clAbnormality.setVisibility(View.VISIBLE);
                        mViewBinding.clAbnormalityError.setVisibility(View.GONE);
                        mViewBinding.tvAbnormalityNum1.setText(String.valueOf(getTotalExceptionNum()));
                    }
                    mViewBinding.ivResult.setImageResource(R.mipmap.common_ic_diagnosis_business_error);
                }
                break;
            case 2://失败
                // The failure view always uses the error panel and error icon, even when both
                // counts are zero, and unlike case 1 it does not touch rvContent's visibility.
                mViewBinding.viewDiagnosis.setVisibility(View.GONE);
                mViewBinding.viewDiagnosisResult.setVisibility(View.VISIBLE);
                mViewBinding.clChecking.setVisibility(View.GONE);
                closeRotateAnimator();
                mViewBinding.llData.setVisibility(View.VISIBLE);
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
     * 获取问题的数量
     */
    private int getTotalProblemNum() {
        // Counts the flattened terms that the view model's isItemProblem flags; this count decides
        // between the normal and abnormal display.
        List<BaseDiagnosisTermBeanListBeanX> allList = getAllProblemItemList();
        return allList.size();
    }

    /**
     * 获取异常的数量
     */
    private int getTotalExceptionNum() {
        // Counts the flattened terms with status 2; this is the number shown in both abnormal
        // panels and sent as the upload's problem count.
        List<BaseDiagnosisTermBeanListBeanX> allList = getProblemItemList();
        return allList.size();
    }

    /**
     * 获取所有问题集合
     */
    private List<BaseDiagnosisTermBeanListBeanX> getAllProblemItemList() {
        // A term is included when the view model's isItemProblem flags its status.
        List<BaseDiagnosisTermBeanListBeanX> list = new ArrayList<>();
        List<BaseDiagnosisTermBeanListBeanX> allList = getAllItemList();
        if (allList != null && !allList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX data : allList) {
                if (mViewModel.isItemProblem(data.getStatus())) {
                    list.add(data);
                }
            }
        }
        return list;
    }

    /**
     * 获取异常集合
     */
    private List<BaseDiagnosisTermBeanListBeanX> getProblemItemList() {
        // Includes only status 2 terms.
        List<BaseDiagnosisTermBeanListBeanX> list = new ArrayList<>();
        List<BaseDiagnosisTermBeanListBeanX> allList = getAllItemList();
        if (allList != null && !allList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX data : allList) {
                if (data.getStatus() == 2) {
                    list.add(data);
                }
            }
        }
        return list;
    }

    /**
     * 获取失败集合
     */
    private List<BaseDiagnosisTermBeanListBeanX> getExceptionItemList() {
        // Includes status 3 and 4 terms; any such term switches case 1 of showView to the error
        // panel.
        List<BaseDiagnosisTermBeanListBeanX> list = new ArrayList<>();
        List<BaseDiagnosisTermBeanListBeanX> allList = getAllItemList();
        if (allList != null && !allList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX data : allList) {
                if (data.getStatus() == 3 || data.getStatus() == 4) {
                    list.add(data);
                }
            }
        }
        return list;
    }

    /**
     * mRotateAnimator 背景旋转动画
     */
    public void startRotateAnimator(View v) {
        // The view is made visible first, and a new animator is built on every call rather than
        // reusing the field.
        v.setVisibility(View.VISIBLE);
        mRotateAnimator = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f);
        mRotateAnimator.setDuration(1000); // 旋转一周的时间（毫秒）
        mRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 一直重复
        mRotateAnimator.setRepeatMode(ObjectAnimator.RESTART); // 重复模式，RESTART表示每次从起始位置开始
        mRotateAnimator.setInterpolator(new LinearInterpolator()); // 匀速动画
        mRotateAnimator.start();
    }

    /**
     * Does nothing when no animator is held, so showView and onDestroy can call it at any time.
     */
    public void closeRotateAnimator() {
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back icon: only a running check needs confirmation.
        if (isChecking) {
            confirmExit();
        } else {
            super.onBackPressed();
        }
    }

    private void confirmExit() {
        // Confirming only finishes the activity; stopping polling and the helper is left to
        // onDestroy.
        new TipDialog(this)
                .setTitleText(getString(R.string.common_end_diagnosis))
                .setContent(getString(R.string.common_end_diagnosis_home_page))
                .setConfirmString(getString(R.string.common_confirm), v -> {
                    finish();
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), null)
                .show();
    }

    /**
     * An ignored term changes server-side state, so the details are refetched and shown through
     * the diagnosisDetailBean observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemIgnoreCheckEvent(ItemIgnoreCheckEvent event) {
        mViewModel.getDeviceDiagnosisInfo2();
    }

    /**
     * Restarts this screen's item using the same path as the restart button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemRestartCheckEvent(ItemRestartCheckEvent event) {
        doRestart();
    }

    /**
     * Forwards item "3" and the current diagnosisBaseBean through RouteUtil, using the Bluetooth
     * or the cloud variant of the route.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemGridCheckEvent(ItemGridCheckEvent event) {
        if (mViewModel.isBluetooth) {
            RouteUtil.forwardSingleCheckResult("3", getString(R.string.common_power_grid_diagnosis), 1,
                    1, mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, mViewModel.deviceTypeCode, mViewModel.addr, diagnosisBaseBean);
        } else {
            RouteUtil.forwardSingleCheckResult2("3", getString(R.string.common_power_grid_diagnosis), 1,
                    mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, diagnosisBaseBean, mViewModel.deviceTypeCode, false);
        }
    }

    /**
     * Same as the grid event but forwards item "4" with the battery title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemBatteryCheckEvent(ItemBatteryCheckEvent event) {
        if (mViewModel.isBluetooth) {
            RouteUtil.forwardSingleCheckResult("4", getString(R.string.common_Battery_diagnosis), 1, 1,
                    mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, mViewModel.deviceTypeCode, mViewModel.addr, diagnosisBaseBean);
        } else {
            RouteUtil.forwardSingleCheckResult2("4", getString(R.string.common_Battery_diagnosis), 1,
                    mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, diagnosisBaseBean, mViewModel.deviceTypeCode, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 of the exit event closes this screen.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPlantEvent(AddPlantEvent event) {
        // The refreshed plant info reaches the devicePlantInfo observer, which pushes the new
        // plantUid into the settings adapter.
        mViewModel.getDevicePlantInfo();
    }

    @Override
    protected void onDestroy() {
        // Cleanup stops the spinner, the view model's refresh polling and the Bluetooth helper,
        // and drops the view model's handler reference.
        super.onDestroy();
        closeRotateAnimator();
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();
            mViewModel.mainHandler = null;
        }
        if (diagnosisHelper != null) {
            diagnosisHelper.destroy();
        }
    }

}
