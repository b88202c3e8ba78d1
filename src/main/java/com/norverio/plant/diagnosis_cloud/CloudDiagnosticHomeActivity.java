/*
 * Runs a cloud diagnosis of one device and shows its progress, its result and, for some device
 * types, live energy data. initData copies the device identifiers from the intent into the view
 * model and starts the check; LiveData observers then react to progress, to the fetched detail
 * report and to energy data. showView switches between three states (checking, result, start
 * failure), and the isChecking flag it sets decides how back navigation and item clicks behave.
 * Problem counts are computed from the adapter's items and terms, with battery and meter terms
 * handled through a routed service. Lifecycle callbacks start and stop the view model's periodic
 * refreshes, and two EventBus subscriptions re-fetch the report after a single item is checked or
 * ignored.
 */
package com.norverio.plant.diagnosis_cloud;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.ItemIgnoreCheckEvent;
import com.norverio.common.data.event.SingleItemCheckEvent;
import com.norverio.common.net.response.BaseDiagnosisBeanListBean;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.response.DeviceDiagnosisEnergyPowerData;
import com.norverio.common.net.response.DiagnosisBatteryBeanBean;
import com.norverio.common.net.response.DiagnosisGridListBean;
import com.norverio.common.net.response.DiagnosisLoadListBean;
import com.norverio.common.net.response.DiagnosisPvListBean;
import com.norverio.common.net.response.MeterCheckResultBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.diagnosis_new.router.IDiagnosisUtilService;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.plant.R;
import com.norverio.plant.adapter.CloudCheckDeviceItemAdapter;
import com.norverio.plant.adapter.DiagnosisDeviceRSTItemAdapter;
import com.norverio.plant.databinding.PlantActivityCloudDiagnosticHomeBinding;
import com.norverio.plant.listener.MeterContinueListener;
import com.norverio.plant.listener.MeterDisconnectLoadListener;
import com.norverio.plant.utils.BatteryUtils;
import com.norverio.plant.utils.DiagnosisUtils;
import com.norverio.plant.widget.PvNameListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class CloudDiagnosticHomeActivity extends BaseActivity {

    /**
     * Set in getViewBinding; every later method reaches its views through this binding.
     */
    private PlantActivityCloudDiagnosticHomeBinding mViewBinding;
    /**
     * Holds the request state, the device identifiers and the refresh handlers that this activity
     * reads and writes directly.
     */
    private CloudDiagnosticHomeViewModel mViewModel;
    /**
     * Its data list is the single source for getProblemList, getAllItemList and item clicks, so
     * problem counts always reflect whatever list was last set on it.
     */
    private CloudCheckDeviceItemAdapter checkDeviceItemAdapter;
    /**
     * At most one animator is kept: closeRotateAnimator cancels it and sets the field back to
     * null.
     */
    private ObjectAnimator mRotateAnimator;
    /**
     * Resolved through ARouter when the activity is constructed. The battery and meter checks
     * below pass it the first two comma-separated parts of a term's diagnosisValue.
     */
    private IDiagnosisUtilService diagnosisUtilService = (IDiagnosisUtilService) ARouter.getInstance()
            .build("/diagnosisHandle/DiagnosisUtilService").navigation();
    /**
     * True only between showView(0) and showView(1) or showView(2). While it is true, back
     * navigation asks for confirmation and item clicks are ignored.
     */
    private boolean isChecking = false;
    /**
     * Toggled by the device data header and set to true by showView(1). Its value before each
     * click decides whether the data panel collapses or expands.
     */
    private boolean isDataDown = false;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityCloudDiagnosticHomeBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle bundle) {
        // Scoping the provider to this activity means the same view model instance outlives
        // configuration changes, so the identifiers copied in initData are kept.
        mViewModel = new ViewModelProvider(this).get(CloudDiagnosticHomeViewModel.class);
        // Connects the base class loading dialog to the view model's loading state.
        setLoadingDialogState(mViewModel.ldState);
        // The back icon behaves the same as onBackPressed. During a check it opens confirmExit;
        // otherwise it simply finishes.
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, v -> {
            if (isChecking) {
                confirmExit();
            } else {
                finish();
            }
        });
        checkDeviceItemAdapter = new CloudCheckDeviceItemAdapter(1);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(checkDeviceItemAdapter);
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        // Adds 8 dp below every item to separate the check item cards.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
                super.getItemOffsets(outRect, position, parent);
                outRect.set(0, 0, 0, SizeUtils.dp2px(8.0F));
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDeviceData.clDataTop, v -> {
            // The previous value selects the branch. Example: after showView(1) sets it to true,
            // the first click takes the else branch, which shows the panel with the up icon and
            // leaves the flag false. The next click collapses the panel again.
            boolean wasDataDown = isDataDown;
            isDataDown = !wasDataDown;
            if (!wasDataDown) {
                mViewBinding.layoutDeviceData.ivDown.setImageResource(R.mipmap.common_ic_down);
                mViewBinding.layoutDeviceData.clData.setVisibility(View.GONE);
            } else {
                mViewBinding.layoutDeviceData.ivDown.setImageResource(R.mipmap.common_ic_up);
                mViewBinding.layoutDeviceData.clData.setVisibility(View.VISIBLE);
            }
        });
        checkDeviceItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Items stay inert while a check runs, so no result screen opens from a
                // half-finished report.
                if (isChecking) {
                    return;
                }
                BaseDiagnosisBeanListBean item = checkDeviceItemAdapter.getData().get(position);
                // reportSuccess is cleared by showView(0) and is not set in this class. Until the
                // view model marks a report as successful, clicks open nothing. The detail bean
                // currently held is passed along with the device identifiers.
                if (mViewModel.reportSuccess) {
                    DeviceDiagnosisBaseBean diagnosisBase = mViewModel.diagnosisDetailBean.getValue();
                    RouteUtil.forwardSingleCheckResult2(item.getId(), item.getName(), 2,
                            mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, diagnosisBase,
                            mViewModel.deviceTypeCode, false);
                }
            }
        });
        // When DiagnosisUtils.enableJudgeBreakLoad allows it, the load question dialog comes
        // first; either answer then restarts the check.
        ClickUtils.applySingleDebouncing(mViewBinding.tvRestart, v -> {
            if (DiagnosisUtils.enableJudgeBreakLoad()) {
                showMeterTipsDialog();
            } else {
                doCheck();
            }
        });
        // A failed start stops the view model's first refresh loop and shows the failure view. The
        // counts that view displays come from whatever list the adapter already holds.
        mViewModel.startDiagnosisError.observe(this, startDiagnosisError -> {
            if (startDiagnosisError) {
                mViewModel.stopIntervalRefresh();
                showView(2);
            }
        });
        // Each progress update writes the percentage to the bar and the label, and keeps
        // progressKey in the view model. Status 2 fetches the detail report, whose observer then
        // switches to the result view. Statuses 3 and 4 show the error text in a dialog that
        // cannot be dismissed by tapping outside and that closes the activity on confirm. For any
        // other status, a meter check result with status 3 asks the user whether to continue.
        mViewModel.startDeviceDiagnosis.observe(this, diagnosisBean -> {
            if (diagnosisBean != null) {
                int status = diagnosisBean.getStatus();
                int progress = diagnosisBean.getProgress();
                mViewBinding.progressBar.setProgress(progress);
                mViewBinding.tvPercent.setText(progress + "%");
                mViewModel.progressKey = diagnosisBean.getProgressKey();
                if (status == 2) {
                    mViewModel.getDeviceDiagnosisInfo2();
                } else if (status == 3 || status == 4) {
                    new TipDialog(this).setContent(diagnosisBean.getErrorInfo())
                            .setConfirmString(getString(R.string.common_i_known), v -> {
                                finish();
                                return true;
                            }).setCancelOutSide(false).show();
                } else {
                    MeterCheckResultBean meterCheckResultBean = diagnosisBean.getMeterCheckResultBean();
                    if (meterCheckResultBean != null) {
                        if (meterCheckResultBean.getStatus() == 3) {
                            confirmMeterDiagnosis();
                        }
                    }
                }
            }
        });
        // Each item's errorNum is computed from its terms before the list is handed to the
        // adapter, so the counts are already in place when the cards render. showView(1) runs even
        // for a null bean; the result view is then built from the previous adapter list.
        mViewModel.diagnosisDetailBean.observe(this, bean -> {
            if (bean != null) {
                List<BaseDiagnosisBeanListBean> baseDiagnosisBeanList = bean.getBaseDiagnosisBeanList();
                for (BaseDiagnosisBeanListBean item : baseDiagnosisBeanList) {
                    List<BaseDiagnosisTermBeanListBeanX> termBeanList = item.getBaseDiagnosisTermBeanList();
                    item.setErrorNum(getItemProblemSize(item.getId(), termBeanList));
                }
                checkDeviceItemAdapter.setList(baseDiagnosisBeanList);
            }
            showView(1);
        });
        // Energy data is only requested for ch2 devices (see initData), so this observer only
        // fires for them.
        mViewModel.deviceEnergyPower.observe(this, bean -> {
            if (bean != null) {
                setEnergyPowerData(bean);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // The identifiers are copied into the view model, where the diagnosis calls and the
        // single-check route read them. ifMustCheckMeterAndCT defaults to 0 when the extra is
        // missing.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.moduleSn = getIntent().getStringExtra("module_sn");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.deviceTypeCode = getIntent().getStringExtra("device_type_code");
        mViewModel.ifMustCheckMeterAndCT = getIntent().getIntExtra("ifMustCheckMeterAndCT", 0);
        // Only ch2 devices fetch energy data and show the device data panel; for other devices the
        // panel is hidden and no energy request is made.
        mViewModel.isCh2Device = DeviceTypeUtil.isCh2Device(mViewModel.deviceTypeCode);
        if (mViewModel.isCh2Device) {
            mViewModel.getDeviceDiagnosisEnergyPowerData();
            mViewBinding.layoutDeviceData.getRoot().setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutDeviceData.getRoot().setVisibility(View.GONE);
        }
        // The check starts as soon as the screen opens, with no user action.
        doCheck();
    }

    private void showMeterTipsDialog() {
        // Both answers lead to the same doCheck call; this screen does not use the user's choice.
        DiagnosisUtils.showMeterLoadDialog(this, new MeterDisconnectLoadListener() {
            @Override
            public void onNoDisconnectLoad() {
                doCheck();
            }

            @Override
            public void onDisconnectLoad() {
                doCheck();
            }
        });
    }

    /**
     * Resets the visible progress and switches to the checking view. progressKey is cleared before
     * the new start so that the new run does not reuse the previous run's key.
     */
    private void doCheck() {
        mViewBinding.progressBar.setProgress(0);
        mViewBinding.tvPercent.setText("0%");
        showView(0);
        mViewModel.progressKey = null;
        mViewModel.startDeviceDiagnosis();
    }

    /**
     * 0: checking, 1: result, 2: diagnosis start failed
     */
    private void showView(int type) {
        switch (type) {
            case 0:
                mViewBinding.viewDiagnosis.setVisibility(View.VISIBLE);
                mViewBinding.viewDiagnosisResult.setVisibility(View.GONE);
                // Also disables item clicks: reportSuccess is cleared, so nothing opens until a
                // new report succeeds.
                isChecking = true;
                mViewModel.reportSuccess = false;
                mViewBinding.tvPercent.setText("0");
                mViewBinding.clChecking.setVisibility(View.VISIBLE);
                // Starts the spinner; cases 1 and 2 stop it again through closeRotateAnimator.
                startRotateAnimator(mViewBinding.clCheckLoad);
                mViewBinding.llResultData.setVisibility(View.GONE);
                break;
            case 1:
                mViewBinding.viewDiagnosis.setVisibility(View.GONE);
                mViewBinding.viewDiagnosisResult.setVisibility(View.VISIBLE);
                isChecking = false;
                mViewBinding.clChecking.setVisibility(View.GONE);
                closeRotateAnimator();
                mViewBinding.llResultData.setVisibility(View.VISIBLE);
                mViewBinding.clErrorInfo.setVisibility(View.VISIBLE);
                // Marks the data panel as expanded, which decides which branch the next header
                // click takes.
                isDataDown = true;
                // Item-level statuses decide between the normal and the abnormal look. The number
                // shown, however, is the term-level count from getRealProblemSize. Example: one
                // problem item holding three child terms with a problem status shows 3, not 1.
                List<BaseDiagnosisBeanListBean> problemList = getProblemList();
                if (problemList.isEmpty()) {
                    mViewBinding.tvNormal.setVisibility(View.VISIBLE);
                    mViewBinding.clAbnormality.setVisibility(View.GONE);
                    mViewBinding.ivResult.setImageResource(R.mipmap.common_ic_diagnosis_business_ok);
                } else {
                    mViewBinding.tvNormal.setVisibility(View.GONE);
                    mViewBinding.clAbnormality.setVisibility(View.VISIBLE);
                    mViewBinding.tvAbnormalityNum.setText(String.valueOf(getRealProblemSize()));
                    mViewBinding.ivResult.setImageResource(R.mipmap.common_ic_diagnosis_business_error);
                }
                break;
            case 2:
                // Always shows the abnormal look. On a first run the adapter is still empty, so
                // getRealProblemSize returns 0 and that is the number displayed.
                mViewBinding.viewDiagnosis.setVisibility(View.GONE);
                mViewBinding.viewDiagnosisResult.setVisibility(View.VISIBLE);
                isChecking = false;
                mViewBinding.clChecking.setVisibility(View.GONE);
                closeRotateAnimator();
                mViewBinding.llResultData.setVisibility(View.VISIBLE);
                mViewBinding.tvNormal.setVisibility(View.GONE);
                mViewBinding.clAbnormality.setVisibility(View.VISIBLE);
                mViewBinding.tvAbnormalityNum.setText(String.valueOf(getRealProblemSize()));
                mViewBinding.ivResult.setImageResource(R.mipmap.common_ic_diagnosis_business_error);
                break;
        }
    }

    private void confirmMeterDiagnosis() {
        // Continue restarts the diagnosis without resetting the progress views, unlike doCheck.
        // End stops the meter diagnosis with argument 2 and closes the screen.
        DiagnosisUtils.confirmMeterDiagnosis(this, new MeterContinueListener() {
            @Override
            public void onContinue() {
                mViewModel.startDeviceDiagnosis();
            }

            @Override
            public void onEndDiagnosis() {
                mViewModel.stopDeviceMeterDiagnosis(2);
                finish();
            }
        });
    }

    /**
     * Counts the terms with a problem status among all check terms.
     */
    private int getRealProblemSize() {
        List<BaseDiagnosisTermBeanListBeanX> problemList = new ArrayList<>();
        // The flattened list from getAllItemList decides which terms are counted. A term holding
        // children is replaced by its children, so the children's statuses are counted instead of
        // its own.
        List<BaseDiagnosisTermBeanListBeanX> allItemList = getAllItemList();
        if (allItemList != null && !allItemList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX item : allItemList) {
                if (mViewModel.isItemProblem(item.getStatus())) {
                    problemList.add(item);
                }
            }
        }
        return problemList.size();
    }

    /**
     * Collects the check terms of all items; a term without battery or meter, or term 54 with
     * status 3, is taken alone and ends the item's term list.
     */
    private List<BaseDiagnosisTermBeanListBeanX> getAllItemList() {
        List<BaseDiagnosisTermBeanListBeanX> allItemList = new ArrayList<>();
        List<BaseDiagnosisBeanListBean> data = checkDeviceItemAdapter.getData();
        // Terms are walked in order within each item. A no-battery term, a no-meter term, or term
        // 54 with status 3 is added and ends that item's walk; terms added before it stay in the
        // list. Example: terms [A with children a1 and a2, 46 reporting no battery, B] yield a1,
        // a2 and 46, and B is skipped.
        for (BaseDiagnosisBeanListBean itemBean : data) {
            List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList = itemBean.getBaseDiagnosisTermBeanList();
            if (baseDiagnosisTermBeanList != null && !baseDiagnosisTermBeanList.isEmpty()) {
                for (BaseDiagnosisTermBeanListBeanX termItem : baseDiagnosisTermBeanList) {
                    List<BaseDiagnosisTermBeanListBeanX> termItemChildList = termItem.getBaseDiagnosisTermBeanList();
                    if (isNormalNoBattery2(termItem.getId(), termItem.getDiagnosisValue())) {
                        allItemList.add(termItem);
                        break;
                    } else if (isNormalNoMeter2(termItem.getId(), termItem.getDiagnosisValue())) {
                        allItemList.add(termItem);
                        break;
                    } else if ("54".equals(termItem.getId()) && termItem.getStatus() == 3) {
                        allItemList.add(termItem);
                        break;
                    } else {
                        if (termItemChildList != null && !termItemChildList.isEmpty()) {
                            allItemList.addAll(termItemChildList);
                        } else {
                            allItemList.add(termItem);
                        }
                    }
                }
            }

        }
        return allItemList;
    }

    public boolean isNormalNoMeter2(String id, String diagnosisValue) {
        // Only term 51 is checked. The value must split into at least two comma-separated parts,
        // and the first two are handed to the service. Example: "x,y,z" passes x and y. An empty
        // value or one without a comma returns false.
        if ("51".equals(id)) {
            if (!TextUtils.isEmpty(diagnosisValue)) {
                String[] split = diagnosisValue.split(",");
                if (split.length > 1) {
                    return diagnosisUtilService.isNoMeterWiringMode(split[0], split[1]);
                }
            }
        }
        return false;
    }

    private List<BaseDiagnosisBeanListBean> getProblemList() {
        List<BaseDiagnosisBeanListBean> problemList = new ArrayList<>();
        List<BaseDiagnosisBeanListBean> data = checkDeviceItemAdapter.getData();
        // Compares item-level statuses only; an item already in the list is skipped according to
        // its equals. showView(1) only tests whether the result is empty.
        for (BaseDiagnosisBeanListBean item : data) {
            boolean itemProblem = mViewModel.isItemProblem(item.getStatus());
            if (itemProblem) {
                if (!problemList.contains(item)) {
                    problemList.add(item);
                }
            }
        }
        return problemList;
    }

    /**
     * Counts the problems of one check item; without battery or meter only the battery or meter
     * terms count.
     */
    private int getItemProblemSize(String itemId, List<BaseDiagnosisTermBeanListBeanX> termBeanList) {
        int size = 0;
        if (termBeanList != null && !termBeanList.isEmpty()) {
            // Each term falls into exactly one branch. isNoBattery and isNoMeter look at the whole
            // term list, so every iteration gets the same answer for the same item.
            for (BaseDiagnosisTermBeanListBeanX item : termBeanList) {
                List<BaseDiagnosisTermBeanListBeanX> termItemChildList = item.getBaseDiagnosisTermBeanList();
                // In item 4 with no battery, only terms 46, 401 and 402 with a problem status
                // count, and every other term is ignored. Example: terms [46 with a problem
                // status, 47 with a problem status] give 1.
                if ("4".equals(itemId) && isNoBattery(termBeanList)) {
                    if (("46".equals(item.getId())|| "401".equals(item.getId())|| "402".equals(item.getId()))
                            && mViewModel.isItemProblem(item.getStatus())) {
                        size = size + 1;
                    }
                } else if ("5".equals(itemId) && isNoMeter(termBeanList)) {
                    if ("51".equals(item.getId()) && mViewModel.isItemProblem(item.getStatus())) {
                        size = size + 1;
                    }
                } else if ("54".equals(item.getId()) && item.getStatus() == 3) {
                    if (!mViewModel.isItemProblem(item.getStatus())) {
                        continue;
                    }
                    size = size + 1;
                } else {
                    // A term with children adds one per child with a problem status, which matches
                    // the flattening done in getAllItemList.
                    if (termItemChildList != null && !termItemChildList.isEmpty()) {
                        for (BaseDiagnosisTermBeanListBeanX child : termItemChildList) {
                            if (mViewModel.isItemProblem(child.getStatus())) {
                                size = size + 1;
                            }
                        }
                    } else {
                        if (!mViewModel.isItemProblem(item.getStatus())) {
                            continue;
                        }
                        size = size + 1;
                    }

                }
            }
        }
        return size;
    }

    public boolean isNoMeter(List<BaseDiagnosisTermBeanListBeanX> termBeanList) {
        // The first term 51 whose value has two parts decides the result. A term 51 with an empty
        // or one-part value is passed over and the search continues.
        for (BaseDiagnosisTermBeanListBeanX item : termBeanList) {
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
     * @return true if term 46 reports no battery, or both terms 401 and 402 do
     */
    public boolean isNoBattery(List<BaseDiagnosisTermBeanListBeanX> termBeanList) {
        // A no-battery result from term 46 is enough on its own; without it, both 401 and 402 must
        // report no battery. Example: 46 absent, 401 reporting no battery, 402 not → false.
        if (isNormalNoBattery(termBeanList)) return true;
        else {
            if (isBrand1NoBattery(termBeanList)) {
                if (isBrand2NoBattery(termBeanList)) return true;
                else return false;
            } else {
                return false;
            }
        }
    }

    public boolean isNormalNoBattery(List<BaseDiagnosisTermBeanListBeanX> termBeanList) {
        // Null entries are skipped. The first term 46 with a two-part value decides the result; if
        // no such term exists, the answer is false.
        for (BaseDiagnosisTermBeanListBeanX item : termBeanList) {
            if (item == null) continue;
            if ("46".equals(item.getId())) {
                String diagnosisValue = item.getDiagnosisValue();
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
    public boolean isNormalNoBattery2(String itemId, String diagnosisValue) {
        // The single-term form used by getAllItemList. Any one of 46, 401 or 402 is enough here,
        // whereas isNoBattery needs both 401 and 402.
        if ("46".equals(itemId) || "401".equals(itemId) || "402".equals(itemId)) {
            if (!TextUtils.isEmpty(diagnosisValue)) {
                String[] split = diagnosisValue.split(",");
                if (split.length > 1) {
                    return diagnosisUtilService.isNoBattery(split[0], split[1]);
                }
            }
        }
        return false;
    }

    public boolean isBrand1NoBattery(List<BaseDiagnosisTermBeanListBeanX> termBeanList) {
        // Same search as isNormalNoBattery, but for term 401; isNoBattery checks it first.
        for (BaseDiagnosisTermBeanListBeanX item : termBeanList) {
            if (item == null) continue;
            if ("401".equals(item.getId())) {
                String diagnosisValue = item.getDiagnosisValue();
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

    public boolean isBrand2NoBattery(List<BaseDiagnosisTermBeanListBeanX> termBeanList) {
        // Same search for term 402; isNoBattery only consults it after term 401 has reported no
        // battery.
        for (BaseDiagnosisTermBeanListBeanX item : termBeanList) {
            if (item == null) continue;
            if ("402".equals(item.getId())) {
                String diagnosisValue = item.getDiagnosisValue();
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

    private void setEnergyPowerData(DeviceDiagnosisEnergyPowerData bean) {
        GlideUtil.loadImage(this, bean.getDevicePic(), mViewBinding.layoutDeviceData.ivIcon);
        int batteryState = bean.getEnableShowBattery();
        // Each section (battery, PV, grid, load) is shown only when its flag equals 1 and is
        // hidden for any other value. Inside the battery section, a null battery bean leaves the
        // previous texts in place.
        if (batteryState == 1) {
            mViewBinding.layoutDeviceData.clBatteryData.setVisibility(View.VISIBLE);
            DiagnosisBatteryBeanBean batteryBean = bean.getBatteryBean();
            if (batteryBean != null) {
                mViewBinding.layoutDeviceData.tvTotalBatteryPower.setText(batteryBean.getBatPower() + "W");
                mViewBinding.layoutDeviceData.tvBatteryStatus.setText(BatteryUtils.getBatteryDetailStatusString(this,batteryBean.getRunningState()));
                // Running states 1, 2 and 3 have their own colours; any other value uses the
                // not-monitored colour.
                switch (batteryBean.getRunningState()){
                    case 1:
                        mViewBinding.layoutDeviceData.tvBatteryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_charging));
                        break;
                    case 2:
                        mViewBinding.layoutDeviceData.tvBatteryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_discharge));
                        break;
                    case 3:
                        mViewBinding.layoutDeviceData.tvBatteryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_standby));
                        break;
                    default:
                        mViewBinding.layoutDeviceData.tvBatteryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_not_monitor));
                        break;
                }
                mViewBinding.layoutDeviceData.tvBatteryPower.setText("PV: " + batteryBean.getBatPower() + "W");
                mViewBinding.layoutDeviceData.tvBatterySoc.setText("SOC: " + batteryBean.getBatEnergyPercent() + "%");
            }
        } else {
            mViewBinding.layoutDeviceData.clBatteryData.setVisibility(View.GONE);
        }
        int pvState = bean.getEnableShowPvData();
        if (pvState == 1) {
            mViewBinding.layoutDeviceData.clPvData.setVisibility(View.VISIBLE);
            mViewBinding.layoutDeviceData.tvTotalPvPower.setText(bean.getTotalPVPower() + "W");
            List<DiagnosisPvListBean> pvList = bean.getPvList();
            // Every call creates a fresh adapter, which replaces the list from the previous energy
            // update.
            DiagnosisDeviceRSTItemAdapter pvAdapter = new DiagnosisDeviceRSTItemAdapter();
            mViewBinding.layoutDeviceData.rvPv.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.layoutDeviceData.rvPv.setAdapter(pvAdapter);
            // Hidden first, so a later update with three or fewer strings also hides the "all"
            // link left by an earlier, longer update.
            mViewBinding.layoutDeviceData.tvAllPv.setVisibility(View.GONE);
            List<String> strings = new ArrayList<>();
            if (pvList != null && !pvList.isEmpty()) {
                mViewBinding.layoutDeviceData.rvPv.setVisibility(View.VISIBLE);
                int size = 0;
                // Example: with 5 strings, PV1 to PV3 are listed here and the dialog shows PV1 to
                // PV5. Numbering starts at 1 in both places.
                if (pvList.size() > 3) {
                    // only the first three strings are listed, the rest opens in a dialog
                    size = 3;
                    mViewBinding.layoutDeviceData.tvAllPv.setVisibility(View.VISIBLE);
                    mViewBinding.layoutDeviceData.tvAllPv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> strings = new ArrayList<>();
                            for (int i = 0; i < pvList.size(); i++) {
                                DiagnosisPvListBean item = pvList.get(i);
                                int j = i + 1;
                                strings.add("PV" + j + ": " + item.getPvVolt() + "V/" + item.getPvCurr() + "A/" + item.getPvPower() + "W");
                            }
                            new PvNameListDialog(getContext(), strings).show();
                        }
                    });
                } else {
                    size = pvList.size();
                }
                for (int i = 0; i < size; i++) {
                    DiagnosisPvListBean item = pvList.get(i);
                    int j = i + 1;
                    strings.add("PV" + j + ": " + item.getPvVolt() + "V/" + item.getPvCurr() + "A/" + item.getPvPower() + "W");
                }
                pvAdapter.setList(strings);
            } else {
                mViewBinding.layoutDeviceData.rvPv.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.layoutDeviceData.clPvData.setVisibility(View.GONE);
        }
        int gridState = bean.getEnableShowGridData();
        if (gridState == 1) {
            mViewBinding.layoutDeviceData.clGrid.setVisibility(View.VISIBLE);
            mViewBinding.layoutDeviceData.tvTotalGridPower.setText(bean.getTotalGridPowerWatt() + "W");
            List<DiagnosisGridListBean> gridList = bean.getGridList();
            DiagnosisDeviceRSTItemAdapter gridAdapter = new DiagnosisDeviceRSTItemAdapter();
            mViewBinding.layoutDeviceData.rvGrid.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.layoutDeviceData.rvGrid.setAdapter(gridAdapter);
            List<String> gridItemList = new ArrayList<>();
            // Rows are labelled by position: the first three get R, S and T, and any further row
            // gets an empty label before the colon.
            if (gridList != null && !gridList.isEmpty()) {
                mViewBinding.layoutDeviceData.rvGrid.setVisibility(View.VISIBLE);
                for (int i = 0; i < gridList.size(); i++) {
                    DiagnosisGridListBean item = gridList.get(i);
                    String index = "";
                    if (i == 0) {
                        index = "R";
                    } else if (i == 1) {
                        index = "S";
                    } else if (i == 2) {
                        index = "T";
                    }
                    gridItemList.add(index + ": " + item.getGridVolt() + "V/" + item.getGridCurr() + "A/" + item.getGridPowerWatt() + "W/" + item.getGridFreq() + "Hz");
                }
                gridAdapter.setList(gridItemList);
            } else {
                mViewBinding.layoutDeviceData.rvGrid.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.layoutDeviceData.clGrid.setVisibility(View.GONE);
        }
        int loadState = bean.getEnableShowLoadData();
        if (loadState == 1) {
            mViewBinding.layoutDeviceData.clLoadData.setVisibility(View.VISIBLE);
            mViewBinding.layoutDeviceData.tvTotalLoadPower.setText(bean.getSysTotalLoadWatt() + "W");
            List<DiagnosisLoadListBean> loadList = bean.getLoadList();
            DiagnosisDeviceRSTItemAdapter loadAdapter = new DiagnosisDeviceRSTItemAdapter();
            mViewBinding.layoutDeviceData.rvLoad.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.layoutDeviceData.rvLoad.setAdapter(loadAdapter);
            List<String> loadItemList = new ArrayList<>();
            // Load rows use the same positional R, S, T labels as the grid rows, with output
            // voltage, current, power and frequency.
            if (loadList != null && !loadList.isEmpty()) {
                mViewBinding.layoutDeviceData.rvLoad.setVisibility(View.VISIBLE);
                for (int i = 0; i < loadList.size(); i++) {
                    DiagnosisLoadListBean item = loadList.get(i);
                    String index = "";
                    if (i == 0) {
                        index = "R";
                    } else if (i == 1) {
                        index = "S";
                    } else if (i == 2) {
                        index = "T";
                    }
                    loadItemList.add(index + ": " + item.getOutVolt() + "V/" + item.getOutCurr() + "A/" + item.getOutPowerWatt() + "W/" + item.getOutFreq() + "Hz");
                }
                loadAdapter.setList(loadItemList);
            } else {
                mViewBinding.layoutDeviceData.rvLoad.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.layoutDeviceData.clLoadData.setVisibility(View.GONE);
        }
    }

    private void confirmExit() {
        // Confirm closes the activity; the cancel button has no listener attached.
        new TipDialog(this)
                .setTitleText(getString(R.string.common_end_diagnosis))
                .setContent(getString(R.string.common_end_diagnosis_home_page))
                .setConfirmString(getString(R.string.common_confirm), v -> {
                    finish();
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), null).show();
    }

    public void startRotateAnimator(View view) {
        // Each call makes the view visible and stores a new animator that turns it once per
        // second, linearly, repeating without end.
        view.setVisibility(View.VISIBLE);
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0F, 360.0F});
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mRotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.start();
    }

    public void closeRotateAnimator() {
        // The null check lets showView and onDestroy call this any number of times.
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pause flag and the second refresh loop follow visibility: they are started here and
        // stopped in onPause.
        mViewModel.isPause = false;
        if (mViewModel != null) {
            mViewModel.startIntervalRefresh2();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewModel.isPause = true;
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh2();
        }
    }

    @Override
    public void onBackPressed() {
        // Matches the back icon handler set up in initView.
        if (isChecking) {
            confirmExit();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleItemCheckEvent(SingleItemCheckEvent event) {
        // Re-fetching the report runs the details observer again, which recounts each item's
        // problems and shows the result view.
        mViewModel.getDeviceDiagnosisInfo2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemIgnoreCheckEvent(ItemIgnoreCheckEvent event) {
        // Same refresh as after a single item check, so an ignored item is reflected in the
        // counts.
        mViewModel.getDeviceDiagnosisInfo2();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both refresh loops are stopped here. The second handler has its queued callbacks removed
        // before the field is cleared, so none of them run after the screen is gone.
        closeRotateAnimator();
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();
            mViewModel.mainHandler = null;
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
