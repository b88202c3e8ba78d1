/*
 * Runs a cloud-side diagnosis of one plant device and shows its progress, its grouped results and
 * a live power panel. Launch extras are copied into a view model and a run is started. Observers
 * on the view model's live data then drive the screen: progress updates move a bar, and status 2
 * triggers a detail fetch whose groups fill a list and switch the screen to the result view.
 * Problem totals are recomputed from the adapter's current data by walking up to three levels of
 * nested terms. A shared checking flag blocks back navigation and item taps during a run, and
 * lifecycle callbacks start and stop the view model's refresh handlers.
 */
package com.norverio.plant.diagnosis_cloud;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.norverio.common.net.response.EmsDeviceDiagnosisBean;
import com.norverio.common.net.response.EmsDeviceItemBean;
import com.norverio.common.net.response.EmsDiagnosisGenBean;
import com.norverio.common.net.response.EmsDiagnosisGridBean;
import com.norverio.common.net.response.EmsDiagnosisPowerBean;
import com.norverio.common.net.response.EmsDiagnosisPvListBean;
import com.norverio.common.net.response.MeterCheckResultBean;
import com.norverio.common.net.response.SecDeviceDiagnosisBean;
import com.norverio.common.net.response.SecDiagnosisGridBean;
import com.norverio.common.net.response.SecEnergyPowerBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.HandlerUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.diagnosis_new.router.IDiagnosisUtilService;
import com.norverio.plant.R;
import com.norverio.plant.adapter.BusinessCloudDeviceItemAdapter;
import com.norverio.plant.adapter.BusinessDiagnosisViewPageAdapter;
import com.norverio.plant.databinding.PlantActivityBusinessCloudHomeBinding;
import com.norverio.plant.listener.MeterContinueListener;
import com.norverio.plant.listener.MeterDisconnectLoadListener;
import com.norverio.plant.utils.DiagnosisUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The two subscriber methods at the end receive item check and ignore events on the main thread,
 * and each one refetches the diagnosis detail so the list and totals are rebuilt.
 */
@EventBusBinding
public class BusinessCloudDiagnosisActivity extends BaseActivity {

    private BusinessCloudDiagnosisViewModel mViewModel;
    private BusinessCloudDeviceItemAdapter checkDeviceItemAdapter;
    /**
     * True from showView(0) until showView(1) or showView(2). While it is true, the back arrow and
     * the system back key ask for confirmation instead of closing, and list item taps are ignored.
     */
    private boolean isChecking = false;
    /**
     * True means the device data panel is collapsed. showView(1) forces it to true and collapses
     * the panel, so the header toggle stays in step with what is shown.
     */
    private boolean isDataDown = false;
    private PlantActivityBusinessCloudHomeBinding mViewBinding;
    /**
     * Number of three-device pages in the device pager, set by setViewPagerData. The right arrow
     * uses it as the upper bound for the selected page.
     */
    private int groupNum;
    /**
     * Holds only the most recent spinner animation so closeRotateAnimator can cancel it. It is
     * null when no spinner is running.
     */
    private ObjectAnimator mRotateAnimator;
    /**
     * Looked up once through the router by path when the activity is created, and used only by
     * isNormalNoBattery2 to judge a max/min value pair.
     */
    private IDiagnosisUtilService diagnosisUtilService = (IDiagnosisUtilService) ARouter.getInstance().build("/diagnosisHandle/DiagnosisUtilService").navigation();

    @Override
    protected View getViewBinding() {
        // The binding is kept in a field because every other method reads its views through it.
        mViewBinding = PlantActivityBusinessCloudHomeBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model is scoped to this activity. Run parameters, the progress key, the
        // handlers and the selected page position all live there and are shared with the code
        // below.
        mViewModel = new ViewModelProvider(this).get(BusinessCloudDiagnosisViewModel.class);
        // Ties the loading dialog to the view model's loading state, so requests started there
        // show and hide it without code here.
        setLoadingDialogState(mViewModel.ldState);

        // Debounced so a double tap cannot finish the activity twice or stack confirm dialogs.
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, v -> {
            if (isChecking) {
                confirmExit();
                return;
            }
            finish();
        });
        checkDeviceItemAdapter = new BusinessCloudDeviceItemAdapter(1);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(checkDeviceItemAdapter);
        // Nested scrolling is turned off so the list scrolls with its enclosing layout instead of
        // on its own.
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        //添加items分割线
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                // Sets an 8dp gap below every list item and no offset on the other three sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(8));
            }
        });
        checkDeviceItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps are ignored during a run because the adapter data is still the previous
                // result.
                if (isChecking) {
                    return;
                }
                BaseDiagnosisBeanListBean item = checkDeviceItemAdapter.getData().get(position);
                // Groups with status 4 cannot be opened.
                if (item.getStatus() == 4) {
                    return;
                }
                // Navigation needs reportSuccess, which showView(0) clears at the start of each
                // run. The current detail bean is passed along with the group's id and name and
                // the run's plant, module and device values.
                if (mViewModel.reportSuccess) {
                    DeviceDiagnosisBaseBean deviceDiagnosisBaseBean = mViewModel.diagnosisDetailBean.getValue();
                    RouteUtil.forwardBusinessSingleCheck2(item.getId(), item.getName(), 2, mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, deviceDiagnosisBaseBean,false);
                }
            }
        });

        // The arrow icon and the data panel visibility switch together on each tap. When the flag
        // becomes true the panel is hidden.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutData.clDataTop, v -> {
            isDataDown = !isDataDown;
            if (isDataDown) {//往上缩
                mViewBinding.layoutData.ivDown.setImageResource(R.mipmap.common_ic_down);
                mViewBinding.layoutData.clDeviceData.setVisibility(View.GONE);
            } else {
                mViewBinding.layoutData.ivDown.setImageResource(R.mipmap.common_ic_up);
                mViewBinding.layoutData.clDeviceData.setVisibility(View.VISIBLE);
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvRestart, v -> {
            // When break-load judging is enabled, a dialog is shown first. Either of its answers
            // restarts the run through doCheck, so the dialog only delays the restart.
            if (DiagnosisUtils.enableJudgeBreakLoad()) {
                showMeterTipsDialog();
                return;
            }
            doCheck();
        });


        // Only a bean with status 2 is rendered; any other status leaves the power panel as it
        // was.
        mViewModel.emsDiagnosisPowerBean.observe(this, emsDiagnosisPowerBean -> {
            if (emsDiagnosisPowerBean != null && emsDiagnosisPowerBean.getStatus() == 2) {
                setPowerData(emsDiagnosisPowerBean.getEmsDiagnosisEnergyPowerBean());
            }
        });
        mViewModel.secDiagnosisPowerBean.observe(this, secDiagnosisPowerBean -> {
            if (null != secDiagnosisPowerBean && secDiagnosisPowerBean.getStatus() == 2) {
                setSecPowerData(secDiagnosisPowerBean.getSecDiagnosisEnergyPowerBean());
            }
        });

        // A start failure leaves the checking view and shows the error layout with the current
        // problem total.
        mViewModel.startDiagnosisError.observe(this, hasError -> {
            if (hasError) {
                showView(2);
            }
        });
        // Called on every progress emission. The bar and percentage are updated first, and then
        // the status decides whether to fetch the detail, stop with an error dialog or check the
        // meter result.
        mViewModel.startDeviceDiagnosis.observe(this, startDeviceDiagnosisBean -> {
            if (startDeviceDiagnosisBean != null) {
                int status = startDeviceDiagnosisBean.getStatus();
                int percent = startDeviceDiagnosisBean.getProgress();
                mViewBinding.progressBar.setProgress(percent);
                mViewBinding.tvPercent.setText(percent + "%");
                // Stored on every update. doCheck clears it before starting a new run.
                mViewModel.progressKey = startDeviceDiagnosisBean.getProgressKey();
                // Status 2 fetches the detail, whose observer below builds the list and switches
                // to the result view.
                if (status == 2) {
                    mViewModel.getDeviceDiagnosisInfo2();
                } else if (status == 3 || status == 4) {
                    TipDialog tipDialog = new TipDialog(this);
                    tipDialog.setContent(startDeviceDiagnosisBean.getErrorInfo()).setConfirmString(getString(R.string.common_i_known), v -> {
                        finish();
                        return true;
                    }).setCancelOutSide(false).show();
                } else {
                    // For any other status, a meter check result with status 3 asks the user
                    // whether to continue. Continuing starts the run again.
                    MeterCheckResultBean meterCheckResultBean = startDeviceDiagnosisBean.getMeterCheckResultBean();
                    if (meterCheckResultBean != null && meterCheckResultBean.getStatus() == 3) {
                        confirmMeterDiagnosis();
                    }
                }
            }
        });
        // Sets each group's error count before handing the list to the adapter, so the adapter can
        // show the counts. showView(1) runs even for a null bean, and then counts whatever the
        // adapter already holds.
        mViewModel.diagnosisDetailBean.observe(this, baseDiagnosisDetailsBeanDeviceDiagnosisBaseBean -> {
            if (baseDiagnosisDetailsBeanDeviceDiagnosisBaseBean != null) {
                List<BaseDiagnosisBeanListBean> baseDiagnosisBeanList = baseDiagnosisDetailsBeanDeviceDiagnosisBaseBean.getBaseDiagnosisBeanList();
                for (BaseDiagnosisBeanListBean diagnosisBeanListBean : baseDiagnosisBeanList) {
                    List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList = diagnosisBeanListBean.getBaseDiagnosisTermBeanList();
                    //真的异常数量
                    int itemProblemSize = getItemProblemSize(baseDiagnosisTermBeanList) + getTotalOffLineSize(diagnosisBeanListBean);
                    diagnosisBeanListBean.setErrorNum(itemProblemSize);//给每个分组设置异常数
                }
                // showView(1) must run after setList, because its problem count and result icon
                // read the adapter data.
                checkDeviceItemAdapter.setList(baseDiagnosisBeanList);
            }
            showView(1);
        });
    }

    /**
     * Shown when a run reports a meter check result with status 3. Continue starts a new run with
     * the same parameters. End stops the meter diagnosis on the view model, passing 2, and closes
     * the screen.
     */
    private void confirmMeterDiagnosis() {
        DiagnosisUtils.confirmMeterDiagnosis(this, new MeterContinueListener() {
            @Override
            public void onContinue() {
                mViewModel.startDeviceDiagnosis();
            }

            @Override
            public void onEndDiagnosis() {
                mViewModel.stopEmsMeterDiagnosis(2);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The three identifiers are stored on the view model before any request is made, since
        // doCheck and the power request read run state from there.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.moduleSn = getIntent().getStringExtra("module_sn");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        // For this device kind, the panel is switched to its grid-only layout before any power
        // data arrives.
        if (mViewModel.isSec_CDevice()) {
            setSecPowerView();
        }
        // The flag defaults to 0 when the extra is absent.
        mViewModel.ifMustCheckMeterAndCT = getIntent().getIntExtra("ifMustCheckMeterAndCT", 0);
        // The diagnosis and the first power data request are both started here. Their results come
        // back through the observers set up in initView, which is why initView must run first.
        doCheck();
        mViewModel.getEmsDiagnosisPowerData();
    }

    private void showMeterTipsDialog() {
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
     * Starts a fresh run. The progress bar and label are reset, the checking view is shown, and
     * the previous progress key is dropped so the new run does not read the old one.
     */
    private void doCheck() {
        mViewBinding.progressBar.setProgress(0);
        mViewBinding.tvPercent.setText("0%");
        showView(0);
        mViewModel.progressKey = null;
        mViewModel.startDeviceDiagnosis();
    }


    /**
     * Type 0 is the checking view, 1 the result view and 2 the error view. Types 1 and 2 both
     * clear isChecking and stop the spinner; only type 1 resets the data panel and picks the icon
     * from the group statuses.
     */
    private void showView(int type) {
        switch (type) {
            // Clears reportSuccess so taps on stale items cannot open single checks during the
            // run. It also overwrites the label that doCheck set, showing "0" until the first
            // progress update.
            case 0:
                mViewBinding.viewDiagnosis.setVisibility(View.VISIBLE);
                mViewBinding.viewDiagnosisResult.setVisibility(View.GONE);
                isChecking = true;
                mViewModel.reportSuccess=false;
                mViewBinding.tvPercent.setText("0");
                mViewBinding.clChecking.setVisibility(View.VISIBLE);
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

                // The data panel is shown collapsed each time results arrive, and isDataDown is
                // set to match so the next header tap expands it.
                mViewBinding.layoutData.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutData.ivDown.setImageResource(R.mipmap.common_ic_down);
                mViewBinding.layoutData.clDeviceData.setVisibility(View.GONE);
                isDataDown=true;

                // The icon and the normal or abnormal layout depend only on group-level statuses.
                // The number shown comes from the term-level count in getTotalProblemNum.
                if (getProblemList().isEmpty()) {
                    mViewBinding.tvNormal.setVisibility(View.VISIBLE);
                    mViewBinding.clAbnormality.setVisibility(View.GONE);
                    mViewBinding.ivResult.setImageResource(R.mipmap.common_ic_diagnosis_business_ok);
                } else {
                    mViewBinding.tvNormal.setVisibility(View.GONE);
                    mViewBinding.clAbnormality.setVisibility(View.VISIBLE);
                    mViewBinding.tvAbnormalityNum.setText(getTotalProblemNum() + "");
                    mViewBinding.ivResult.setImageResource(R.mipmap.common_ic_diagnosis_business_error);
                }
                break;
            // The data panel is left as it was and the error summary is not touched. The abnormal
            // count is still computed from whatever the adapter holds.
            case 2://诊断出错
                mViewBinding.viewDiagnosis.setVisibility(View.GONE);
                mViewBinding.viewDiagnosisResult.setVisibility(View.VISIBLE);
                isChecking = false;
                mViewBinding.clChecking.setVisibility(View.GONE);
                closeRotateAnimator();
                mViewBinding.llResultData.setVisibility(View.VISIBLE);
                mViewBinding.tvNormal.setVisibility(View.GONE);
                mViewBinding.clAbnormality.setVisibility(View.VISIBLE);
                mViewBinding.tvAbnormalityNum.setText(getTotalProblemNum() + "");
                mViewBinding.ivResult.setImageResource(R.mipmap.common_ic_diagnosis_business_error);
                break;
        }
    }

    /**
     * Sum of problem terms across all groups plus offline device terms in groups with ids "12",
     * "13", "22" and "23".
     */
    private int getTotalProblemNum() {
        return getRealProblemSize() + getTotalOffLineSize();
    }

    /**
     * Counts problem statuses in the flattened list from getAllItemList, using the view model's
     * isItemProblem rule.
     */
    private int getRealProblemSize() {
        List<BaseDiagnosisTermBeanListBeanX> problemList = new ArrayList<>();
        List<BaseDiagnosisTermBeanListBeanX> allItemList = getAllItemList();
        if (allItemList != null && !allItemList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX listBeanX : allItemList) {
                List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList = listBeanX.getBaseDiagnosisTermBeanList();
                // For these six ids, the term counts only when it has no children. Example: if a
                // term with id "1009" and its two children are both in the list, the term itself
                // is skipped and each child is judged on its own status.
                if ("1008".equals(listBeanX.getId()) || "1009".equals(listBeanX.getId()) || "1010".equals(listBeanX.getId()) || "1011".equals(listBeanX.getId()) || "2007".equals(listBeanX.getId()) || "2009".equals(listBeanX.getId())) {
                    if (baseDiagnosisTermBeanList == null || baseDiagnosisTermBeanList.isEmpty()) {//没有下拉项，则统计异常项
                        if (mViewModel.isItemProblem(listBeanX.getStatus())) {
                            problemList.add(listBeanX);
                        }
                    }
                } else {
                    // Every other id is counted on its own status, whether or not it has children.
                    if (mViewModel.isItemProblem(listBeanX.getStatus())) {
                        problemList.add(listBeanX);
                    }
                }
            }
        }
        return problemList.size();
    }

    /**
     * Flattens every group in the adapter into one list of terms for getRealProblemSize, which
     * filters by status afterwards, so the list holds all terms, not only problems. Within a
     * group, terms are scanned in order, and the first term that is a no-battery reading, id
     * 1104 with status 3, or a meter term with status other than 1 is added on its own and ends
     * the scan of that group.
     */
    private List<BaseDiagnosisTermBeanListBeanX> getAllItemList() {
        // The result is rebuilt from the adapter's current data on every call; nothing is cached
        // between calls.
        List<BaseDiagnosisTermBeanListBeanX> allItemList = new ArrayList<>();
        List<BaseDiagnosisBeanListBean> adapterData = checkDeviceItemAdapter.getData();
        for (BaseDiagnosisBeanListBean beanListBean : adapterData) {
            List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList = beanListBean.getBaseDiagnosisTermBeanList();
            if (baseDiagnosisTermBeanList != null && !baseDiagnosisTermBeanList.isEmpty()) {
                // Terms that come before the first match in a group are still added through the
                // else branch. The break only stops the terms after the match.
                for (BaseDiagnosisTermBeanListBeanX termBeanListBeanX : baseDiagnosisTermBeanList) {
                    if (isNormalNoBattery2(termBeanListBeanX.getId(), termBeanListBeanX.getDiagnosisValue())) {
                        allItemList.add(termBeanListBeanX);
                        break;
                    } else if ("1104".equals(termBeanListBeanX.getId()) && termBeanListBeanX.getStatus() == 3) {
                        allItemList.add(termBeanListBeanX);
                        break;
                    } else if (isNormalNoMeter(termBeanListBeanX.getId(), termBeanListBeanX.getStatus())) {
                        allItemList.add(termBeanListBeanX);
                        break;
                    } else {
                        // A term that matches none of the three rules is not added itself when it
                        // has children; its children are added instead. It is added on its own
                        // only when it has no children.
                        List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList2 = termBeanListBeanX.getBaseDiagnosisTermBeanList();
                        if (baseDiagnosisTermBeanList2 != null && !baseDiagnosisTermBeanList2.isEmpty()) {
                            for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX2 : baseDiagnosisTermBeanList2) {
                                allItemList.add(baseDiagnosisTermBeanListBeanX2);
                                List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList3 = baseDiagnosisTermBeanListBeanX2.getBaseDiagnosisTermBeanList();
                                if (baseDiagnosisTermBeanList3 != null && !baseDiagnosisTermBeanList3.isEmpty()) {
                                    // Grandchildren go through the same three rules. Here a match
                                    // ends only the scan of that child's grandchildren, and the
                                    // child itself has already been added above.
                                    for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX3 : baseDiagnosisTermBeanList3) {
                                        AppLog.d("jason", "有四层=有===id==" + baseDiagnosisTermBeanListBeanX3.getId() + "==name==" + baseDiagnosisTermBeanListBeanX3.getName());
                                        if (isNormalNoBattery2(baseDiagnosisTermBeanListBeanX3.getId(), baseDiagnosisTermBeanListBeanX3.getDiagnosisValue())) {
                                            allItemList.add(baseDiagnosisTermBeanListBeanX3);
                                            break;
                                        } else if ("1104".equals(baseDiagnosisTermBeanListBeanX3.getId()) && baseDiagnosisTermBeanListBeanX3.getStatus() == 3) {
                                            allItemList.add(baseDiagnosisTermBeanListBeanX3);
                                            break;
                                        } else if (isNormalNoMeter(baseDiagnosisTermBeanListBeanX3.getId(), baseDiagnosisTermBeanListBeanX3.getStatus())) {
                                            allItemList.add(baseDiagnosisTermBeanListBeanX3);
                                            break;
                                        } else {
                                            // Grandchildren that match no rule are added too, so
                                            // the list can hold both a child and all of its
                                            // grandchildren.
                                            allItemList.add(baseDiagnosisTermBeanListBeanX3);
                                        }
                                    }
                                }
                            }
                        } else {
                            allItemList.add(termBeanListBeanX);
                        }
                    }
                }
            }
        }
        return allItemList;
    }

    /**
     * Only ids "10091", "401" and "402" can return true. For any other id, an empty value or a
     * value without a comma, the result is false.
     */
    public boolean isNormalNoBattery2(String id, String diagnosisValue) {
        AppLog.d("jason", "isNormalNoBattery2==id==" + id + "==diagnosisValue==" + diagnosisValue);
        if ("10091".equals(id) || "401".equals(id) || "402".equals(id)) {
            if (!TextUtils.isEmpty(diagnosisValue)) {
                // The value is a comma-separated pair. Example: for "a,b", "a" is passed as the
                // max and "b" as the min, and any parts after the second are ignored.
                String[] split = diagnosisValue.split(",");
                if (split.length > 1) {
                    String max = split[0];
                    String min = split[1];
                    boolean noBattery = diagnosisUtilService.isNoBattery(max, min);
                    AppLog.d("jason", "==diagnosisValue==" + diagnosisValue + "==noBattery==" + noBattery);
                    return noBattery;
                }
            }
        }
        return false;
    }

    /**
     * Only ids "1103" and "2010" can return true. Example: id "2010" with status 0 is true, with
     * status 1 it is false, and any other id is always false.
     */
    public boolean isNormalNoMeter(String id, int status) {
        if ("1103".equals(id) || "2010".equals(id)) {
            // 电表检测项状态不为1时计入
            if (status != 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only isEmpty() is used on the result, in showView(1). The contains check keeps a group out
     * of the list a second time when the adapter holds an equal entry.
     */
    private List<BaseDiagnosisBeanListBean> getProblemList() {
        List<BaseDiagnosisBeanListBean> problemList = new ArrayList<>();
        List<BaseDiagnosisBeanListBean> adapterData = checkDeviceItemAdapter.getData();
        for (BaseDiagnosisBeanListBean beanListBean : adapterData) {
            if (mViewModel.isItemProblem(beanListBean.getStatus()) && !problemList.contains(beanListBean)) {
                problemList.add(beanListBean);
            }
        }
        return problemList;
    }

    /**
     * Looks only at the first-level terms of groups with ids "12", "13", "22" and "23"; deeper
     * terms are not counted as offline. An empty or absent adapter list gives 0.
     */
    private int getTotalOffLineSize() {
        int offline = 0;
        List<BaseDiagnosisBeanListBean> adapterData = checkDeviceItemAdapter.getData();
        if (adapterData != null && !adapterData.isEmpty()) {
            for (BaseDiagnosisBeanListBean beanListBean : adapterData) {
                if ("12".equals(beanListBean.getId()) || "13".equals(beanListBean.getId()) || "22".equals(beanListBean.getId()) || "23".equals(beanListBean.getId())) {
                    List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList = beanListBean.getBaseDiagnosisTermBeanList();
                    if (baseDiagnosisTermBeanList != null) {
                        for (BaseDiagnosisTermBeanListBeanX termBeanListBeanX : baseDiagnosisTermBeanList) {
                            if (mViewModel.isDeviceOffline(termBeanListBeanX)) {
                                offline++;
                            }
                        }
                    }
                }
            }
        }
        return offline;
    }

    /**
     * The same rule as the whole-list version, applied to one group. The detail observer uses it
     * to fill each group's error count.
     */
    private int getTotalOffLineSize(BaseDiagnosisBeanListBean beanListBean) {
        int offline = 0;
        if ("12".equals(beanListBean.getId()) || "13".equals(beanListBean.getId()) || "22".equals(beanListBean.getId()) || "23".equals(beanListBean.getId())) {
            List<BaseDiagnosisTermBeanListBeanX> termBeanListBeanXList = beanListBean.getBaseDiagnosisTermBeanList();
            if (termBeanListBeanXList != null) {
                for (BaseDiagnosisTermBeanListBeanX termBeanListBeanX : termBeanListBeanXList) {
                    if (mViewModel.isDeviceOffline(termBeanListBeanX)) {
                        offline++;
                    }
                }
            }
        }
        return offline;
    }

    /**
     * Counts problem leaves up to three levels below a group. Example: one term with two children,
     * where the first child has three grandchildren of which two are problems and the second child
     * is a leaf with problem status, gives 2 + 1 = 3. The parent's own status is not counted.
     */
    private int getItemProblemSize(List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList) {
        int size = 0;
        if (baseDiagnosisTermBeanList == null || baseDiagnosisTermBeanList.isEmpty()) {
            return size;
        }
        for (BaseDiagnosisTermBeanListBeanX item : baseDiagnosisTermBeanList) {
            // A term with id "1104" and status 3 is judged on its own status, and its children are
            // not walked.
            if (!"1104".equals(item.getId()) || item.getStatus() != 3) {
                List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList2 = item.getBaseDiagnosisTermBeanList();
                if (baseDiagnosisTermBeanList2 != null && !baseDiagnosisTermBeanList2.isEmpty()) {
                    for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX2 : baseDiagnosisTermBeanList2) {
                        List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList3 = baseDiagnosisTermBeanListBeanX2.getBaseDiagnosisTermBeanList();
                        // When a child has grandchildren, only they are counted. The child's own
                        // status counts only when it has no grandchildren.
                        if (baseDiagnosisTermBeanList3 != null && !baseDiagnosisTermBeanList3.isEmpty()) {
                            for (BaseDiagnosisTermBeanListBeanX last : baseDiagnosisTermBeanList3) {
                                if (mViewModel.isItemProblem(last.getStatus())) {
                                    size++;
                                }
                            }
                        } else if (mViewModel.isItemProblem(baseDiagnosisTermBeanListBeanX2.getStatus())) {
                            size++;
                        }
                    }
                } else if (mViewModel.isItemProblem(item.getStatus())) {
                    size++;
                }
            } else if (mViewModel.isItemProblem(item.getStatus())) {
                size++;
            }
        }
        return size;
    }

    /**
     * Fills the power panel from one EMS power bean. Phase rows are written only when their list
     * has at least three entries; otherwise the previous row text stays. Entries 0, 1 and 2 are
     * shown as phases R, S and T.
     */
    private void setPowerData(EmsDiagnosisPowerBean emsDiagnosisPowerBean) {
        int showDiesel = emsDiagnosisPowerBean.getEnableShowDiesel();
        // The generator group is shown only when the flag equals 1. Any other value hides it.
        if (showDiesel == 1) {
            //柴油机功率
            mViewBinding.layoutData.tvGeneratorPower.setText(emsDiagnosisPowerBean.getTotalGenPower() + "W");
            mViewBinding.layoutData.groupGen.setVisibility(View.VISIBLE);
            List<EmsDiagnosisGenBean> genList = emsDiagnosisPowerBean.getGenList();
            if (genList != null && genList.size() >= 3) {
                mViewBinding.layoutData.tvGenR.setText("R:" + genList.get(0).getGenVolt() + "V/" + genList.get(0).getGenCurr() + "A/" + genList.get(0).getGenPowerWatt() + "W/" + genList.get(0).getGenFreq() + "Hz");
                mViewBinding.layoutData.tvGenS.setText("S:" + genList.get(1).getGenVolt() + "V/" + genList.get(1).getGenCurr() + "A/" + genList.get(1).getGenPowerWatt() + "W/" + genList.get(1).getGenFreq() + "Hz");
                mViewBinding.layoutData.tvGenT.setText("T:" + genList.get(2).getGenVolt() + "V/" + genList.get(2).getGenCurr() + "A/" + genList.get(2).getGenPowerWatt() + "W/" + genList.get(2).getGenFreq() + "Hz");
            }
        } else {
            mViewBinding.layoutData.groupGen.setVisibility(View.GONE);
        }
        int showPvMeter = emsDiagnosisPowerBean.getEnableShowPvMeter();
        // The PV and grid totals are always written. The per-phase rows and meter icons are shown
        // only when their flag equals 1.
        mViewBinding.layoutData.tvPvPower.setText(emsDiagnosisPowerBean.getTotalPvPower() + "W");
        if (showPvMeter == 1) {
            mViewBinding.layoutData.llPvData.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.ivPvMeter.setVisibility(View.VISIBLE);
            List<EmsDiagnosisPvListBean> pvList = emsDiagnosisPowerBean.getPvList();
            if (pvList != null && pvList.size() >= 3) {
                mViewBinding.layoutData.tvPvR.setText("R:" + pvList.get(0).getPvVolt() + "V/" + pvList.get(0).getPvCurr() + "A/" + pvList.get(0).getPvPower() + "W/" + pvList.get(0).getPowerFactor());
                mViewBinding.layoutData.tvPvS.setText("S:" + pvList.get(1).getPvVolt() + "V/" + pvList.get(1).getPvCurr() + "A/" + pvList.get(1).getPvPower() + "W/" + pvList.get(1).getPowerFactor());
                mViewBinding.layoutData.tvPvT.setText("T:" + pvList.get(2).getPvVolt() + "V/" + pvList.get(2).getPvCurr() + "A/" + pvList.get(2).getPvPower() + "W/" + pvList.get(2).getPowerFactor());
            }
        } else {
            mViewBinding.layoutData.llPvData.setVisibility(View.GONE);
            mViewBinding.layoutData.ivPvMeter.setVisibility(View.GONE);
        }
        int showAntimeter = emsDiagnosisPowerBean.getEnableShowAntiMeter();
        mViewBinding.layoutData.tvGridPower.setText(emsDiagnosisPowerBean.getTotalGridPower() + "W");
        if (showAntimeter == 1) {
            mViewBinding.layoutData.llGridMeter.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.ivGridMeter.setVisibility(View.VISIBLE);
            List<EmsDiagnosisGridBean> gridList = emsDiagnosisPowerBean.getGridList();
            if (gridList != null && gridList.size() >= 3) {
                mViewBinding.layoutData.tvGridR.setText("R:" + gridList.get(0).getGridVolt() + "V/" + gridList.get(0).getGridCurr() + "A/" + gridList.get(0).getGridPowerWatt() + "W/" + gridList.get(0).getGridFreq() + "Hz/" + gridList.get(0).getPowerFactor());
                mViewBinding.layoutData.tvGridS.setText("S:" + gridList.get(1).getGridVolt() + "V/" + gridList.get(1).getGridCurr() + "A/" + gridList.get(1).getGridPowerWatt() + "W/" + gridList.get(1).getGridFreq() + "Hz/" + gridList.get(1).getPowerFactor());
                mViewBinding.layoutData.tvGridT.setText("T:" + gridList.get(2).getGridVolt() + "V/" + gridList.get(2).getGridCurr() + "A/" + gridList.get(2).getGridPowerWatt() + "W/" + gridList.get(2).getGridFreq() + "Hz/" + gridList.get(2).getPowerFactor());
            }
        } else {
            mViewBinding.layoutData.llGridMeter.setVisibility(View.GONE);
            mViewBinding.layoutData.ivGridMeter.setVisibility(View.GONE);
        }

        // This view shows the battery power value, and the view model's load total goes below it.
        mViewBinding.layoutData.tvTotalPower.setText(emsDiagnosisPowerBean.getBatPower() + "W");
        mViewBinding.layoutData.tvLoadPower.setText(emsDiagnosisPowerBean.getTotalLoadPower() + "W");
        // Each device becomes a pager item marked as not Bluetooth, with the battery section shown
        // when its type is not 0. An empty or absent list hides the whole device area instead of
        // building the pager.
        List<EmsDeviceDiagnosisBean> emsDeviceList = emsDiagnosisPowerBean.getEmsDeviceDiagnosisBeans();
        if (emsDeviceList != null && !emsDeviceList.isEmpty()) {
            List<EmsDeviceItemBean> deviceList = new ArrayList<>();
            for (EmsDeviceDiagnosisBean diagnosisBean : emsDeviceList) {
                EmsDeviceItemBean itemBean = new EmsDeviceItemBean();
                itemBean.setBluetooth(false);
                itemBean.setShowBat(diagnosisBean.getType() != 0);
                itemBean.setDeviceSn(diagnosisBean.getDeviceSn());
                itemBean.setBatSoc(diagnosisBean.getBatSoc());
                itemBean.setPic(diagnosisBean.getPic());
                itemBean.setPvPower(diagnosisBean.getPvPower());
                itemBean.setBatPower(diagnosisBean.getBatPower());
                itemBean.setDeviceStatus(diagnosisBean.getDeviceStatus());
                itemBean.setBatteryStatus(diagnosisBean.getBatteryStatus());
                deviceList.add(itemBean);
            }
            setViewPagerData(deviceList);
        } else {
            mViewBinding.layoutData.clDeviceList.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the panel for the other device kind, which has no generator, PV meter or total power
     * values: PV total, grid total with phase rows, load total and the device pager.
     */
    private void setSecPowerData(SecEnergyPowerBean secEnergyPowerBean) {
        // Applied again on every update, so the hidden and shown sections cannot drift even when
        // initData did not set them.
        setSecPowerView();
        mViewBinding.layoutData.tvPvPower.setText(secEnergyPowerBean.getTotalPvPower() + "W");
        mViewBinding.layoutData.tvGridPower.setText(secEnergyPowerBean.getTotalGridPower() + "W");
        List<SecDiagnosisGridBean> gridList = secEnergyPowerBean.getGridList();
        // Phase rows need at least three grid entries, taken in order as R, S and T. With fewer
        // entries the earlier text is kept.
        if (gridList != null && gridList.size() >= 3) {
            mViewBinding.layoutData.tvGridR.setText("R:" + gridList.get(0).getGridVolt() + "V/" + gridList.get(0).getGridCurr() + "A/" + gridList.get(0).getGridPowerWatt() + "W/" + gridList.get(0).getGridFreq() + "Hz/" + gridList.get(0).getPowerFactor());
            mViewBinding.layoutData.tvGridS.setText("S:" + gridList.get(1).getGridVolt() + "V/" + gridList.get(1).getGridCurr() + "A/" + gridList.get(1).getGridPowerWatt() + "W/" + gridList.get(1).getGridFreq() + "Hz/" + gridList.get(1).getPowerFactor());
            mViewBinding.layoutData.tvGridT.setText("T:" + gridList.get(2).getGridVolt() + "V/" + gridList.get(2).getGridCurr() + "A/" + gridList.get(2).getGridPowerWatt() + "W/" + gridList.get(2).getGridFreq() + "Hz/" + gridList.get(2).getPowerFactor());
        }
        mViewBinding.layoutData.tvLoadPower.setText(secEnergyPowerBean.getTotalLoadPower() + "W");

        // Mapped the same way as in setPowerData, so the pager adapter gets one item type for both
        // device kinds.
        List<SecDeviceDiagnosisBean> emsDeviceList = secEnergyPowerBean.getSecDeviceDiagnosisList();
        if (emsDeviceList != null && !emsDeviceList.isEmpty()) {
            List<EmsDeviceItemBean> deviceList = new ArrayList<>();
            for (SecDeviceDiagnosisBean diagnosisBean : emsDeviceList) {
                EmsDeviceItemBean itemBean = new EmsDeviceItemBean();
                itemBean.setBluetooth(false);
                itemBean.setShowBat(diagnosisBean.getType() != 0);
                itemBean.setDeviceSn(diagnosisBean.getDeviceSn());
                itemBean.setBatSoc(diagnosisBean.getBatSoc());
                itemBean.setPic(diagnosisBean.getPic());
                itemBean.setPvPower(diagnosisBean.getPvPower());
                itemBean.setBatPower(diagnosisBean.getBatPower());
                itemBean.setDeviceStatus(diagnosisBean.getDeviceStatus());
                itemBean.setBatteryStatus(diagnosisBean.getBatteryStatus());
                deviceList.add(itemBean);
            }
            setViewPagerData(deviceList);
        } else {
            mViewBinding.layoutData.clDeviceList.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the generator, PV meter and total power sections and shows the grid meter. It is used
     * from initData before any data arrives and from setSecPowerData on every update.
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
     * Builds the device pager with three devices per page. The arrows and the page-selected
     * listener both write the selected page into the view model.
     */
    private void setViewPagerData(List<EmsDeviceItemBean> deviceList) {
        // The arrows appear only when there is more than one page. INVISIBLE rather than GONE
        // keeps their space in the layout.
        if (deviceList.size() > 3) {
            mViewBinding.layoutData.ivLeft.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.ivRight.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutData.ivLeft.setVisibility(View.INVISIBLE);
            mViewBinding.layoutData.ivRight.setVisibility(View.INVISIBLE);
        }
        mViewBinding.layoutData.clDeviceList.setVisibility(View.VISIBLE);
        // Rounds up. Example: seven devices give 7 / 3 = 2 with remainder 1, so 3 pages, and the
        // last page holds one device.
        groupNum = deviceList.size() / 3;
        if (deviceList.size() % 3 > 0) {
            groupNum++;
        }
        List<View> viewList = new ArrayList<>();
        // One empty page view is inflated per group without a parent. The adapter gets both the
        // views and the full device list.
        for (int i = 0; i < groupNum; i++) {
            View viewPagerView = LayoutInflater.from(getContext()).inflate(R.layout.plant_business_device_view, null);
            viewList.add(viewPagerView);
        }

        BusinessDiagnosisViewPageAdapter viewPageAdapter = new BusinessDiagnosisViewPageAdapter(viewList, deviceList);
        // A swipe stores the new page in the view model, so the arrow buttons move from the page
        // the user actually sees.
        mViewBinding.layoutData.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mViewModel.setSelectedPosition(position);
                AppLog.d("jason", "onPageSelected==position==" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The left arrow stops at page 0 and the right arrow at groupNum - 1. At either end, a tap
        // sends the same position again.
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(mViewBinding.layoutData.ivLeft, v -> {
            if (mViewModel.selectedPos > 0) {
                mViewModel.selectedPos--;
            }
            AppLog.d("jason", "向左==" + mViewModel.selectedPos);
            mViewModel.setSelectedPosition(mViewModel.selectedPos);
        });
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(mViewBinding.layoutData.ivRight, v -> {
            if (mViewModel.selectedPos < groupNum - 1) {
                mViewModel.selectedPos++;
            }
            AppLog.d("jason", "向右==" + mViewModel.selectedPos);
            mViewModel.setSelectedPosition(mViewModel.selectedPos);
        });

        // The adapter is set after the listeners, and a new adapter replaces the old one on every
        // power update.
        mViewBinding.layoutData.viewPager.setAdapter(viewPageAdapter);
    }

    /**
     * Confirming closes the activity; cancel has no action and only closes the dialog.
     */
    private void confirmExit() {
        new TipDialog(this)
                .setTitleText(getString(R.string.common_end_diagnosis))
                .setContent(getString(R.string.common_end_diagnosis_home_page))
                .setConfirmString(getString(R.string.common_confirm), v -> {
                    finish();
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), null).show();
    }


    /**
     * Shows the view and spins it one full turn per second, with no end and at constant speed,
     * until closeRotateAnimator cancels it.
     */
    public void startRotateAnimator(View view) {
        view.setVisibility(View.VISIBLE);
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.start();
    }


    /**
     * Cancels the spinner and drops the reference, so a second call does nothing. onDestroy relies
     * on this.
     */
    public void closeRotateAnimator() {
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    /**
     * Same rule as the back arrow in initView: during a run the key asks for confirmation instead
     * of leaving.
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
     * A finished single-item check refetches the detail. The detail observer then recounts the
     * errors and redraws the result view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleItemCheckEvent(SingleItemCheckEvent event) {
        mViewModel.getDeviceDiagnosisInfo2();
    }

    /**
     * Ignoring an item also refetches the detail, so its effect shows up in the recomputed counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemIgnoreCheckEvent(ItemIgnoreCheckEvent event) {
        mViewModel.getDeviceDiagnosisInfo2();
    }


    /**
     * The pause flag is cleared before the periodic refresh is restarted on the view model's third
     * handler.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.isPause = false;
        if (mViewModel != null) {
            HandlerUtils.startIntervalRefresh(mViewModel.mainHandler3, mViewModel.runnable3, mViewModel.refreshInterval3);
        }
    }

    /**
     * Both the second and third handler refreshes are stopped while the screen is not visible.
     * Only the third is restarted in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mViewModel.isPause = true;
        if (mViewModel != null) {
            HandlerUtils.stopIntervalRefresh(mViewModel.mainHandler2, mViewModel.runnable2);
            HandlerUtils.stopIntervalRefresh(mViewModel.mainHandler3, mViewModel.runnable3);
        }
    }

    /**
     * All pending work on the three view model handlers is removed and the handlers are set to
     * null, and the spinner is cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeRotateAnimator();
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
