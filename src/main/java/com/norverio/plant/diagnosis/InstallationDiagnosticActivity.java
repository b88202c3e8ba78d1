/*
 * Runs a step-by-step diagnosis of one device, shows progress and results per check category, and
 * uploads the outcome as a report. initData copies intent extras into the view model, fills the
 * adapter with categories, creates the DiagnosisHelper and starts doCheck. Each helper result
 * updates category and term statuses in the adapter's own data list, and onCompleted flattens
 * those terms in addDeviceDiagnosis for upload. The addDiagnosisSuccess observer then switches to
 * the result view and reloads details, which recounts errors per category. The adapter's data list
 * is the one store of statuses that every method reads and changes in place, while isChecking
 * gates back navigation, item taps and onStop.
 */
package com.norverio.plant.diagnosis;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.ItemIgnoreCheckEvent;
import com.norverio.common.data.event.SingleItemCheckEvent;
import com.norverio.common.net.response.BaseDiagnosisBeanListBean;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.response.DiagnosisResultBean;
import com.norverio.common.net.response.DiagnosisStatusBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.ble.fragment.store.basic_info.PvModel;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.diagnosis_new.DiagnosisHelper;
import com.norverio.connection.diagnosis_new.base.IDiagnosisResult;
import com.norverio.connection.diagnosis_new.base.RealDataBean;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.router.IDiagnosisUtilService;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.plant.R;
import com.norverio.plant.adapter.CheckDeviceItemAdapter;
import com.norverio.plant.adapter.DiagnosisDeviceRSTItemAdapter;
import com.norverio.plant.databinding.PlantActivityInstallationDiagnosticBinding;
import com.norverio.plant.databinding.PlantLayoutCheckDeviceNewBinding;
import com.norverio.plant.listener.MeterContinueListener;
import com.norverio.plant.listener.MeterDisconnectLoadListener;
import com.norverio.plant.utils.DiagnosisUtils;
import com.norverio.plant.widget.GenerateReportDialog;
import com.norverio.plant.widget.PvNameListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class InstallationDiagnosticActivity extends BaseActivity {

    /**
     * Holds the intent parameters, the reportSuccess flag, the isItemProblem status rule and the
     * LiveData that the observers in initView react to.
     */
    private InstallationDiagnosticViewModel mViewModel;
    private PlantActivityInstallationDiagnosticBinding mViewBinding;
    /**
     * Its data list is the working copy of every category, term and sub-term; the change methods
     * edit those beans directly and then call notifyDataSetChanged to redraw.
     */
    private CheckDeviceItemAdapter checkDeviceItemAdapter;
    /**
     * A new dialog is created in each onCompleted. The addDiagnosisSuccess observer dismisses it
     * once the upload has either succeeded or failed.
     */
    private GenerateReportDialog generateReportDialog;
    /**
     * Holds at most one spinner animation; startRotateAnimator replaces the reference and
     * closeRotateAnimator cancels it and sets it back to null.
     */
    private ObjectAnimator mRotateAnimator;
    private DiagnosisHelper diagnosisHelper;
    /**
     * A no-argument Handler binds to the looper of the thread that builds it, which here is the
     * thread creating the activity. It delays the success toast, and onDestroy clears it so that
     * queued runnable never runs after the screen is gone.
     */
    private final Handler mReportHandler = new Handler();
    /**
     * Looked up through the ARouter path when the activity is constructed. It answers whether
     * meter self-test is supported and whether a term value means no battery or a no-meter wiring
     * mode.
     */
    private final IDiagnosisUtilService diagnosisUtilService = (IDiagnosisUtilService) ARouter.getInstance().build("/diagnosisHandle/DiagnosisUtilService").navigation();
    /**
     * Set to true in doCheck and back to false only in the addDiagnosisSuccess observer, so it
     * stays true through the whole run and the upload that follows.
     */
    private boolean isChecking = false;//正在诊断
    /**
     * Shared by the headers of both real-data panels. showView(1) resets it to false, so the first
     * tap after results appear collapses whichever panel is shown.
     */
    private boolean isDataDown = false;//数据是否收起
    /**
     * Stays true until the async support callback reports otherwise. When it is false, a normal
     * result for category "5" is stored as status 4 instead of 1.
     */
    private boolean isSupportMeterTest = true;//是否支持电表自检

    @Override
    protected View getViewBinding() {
        // Every other method reaches views through mViewBinding, so the binding is kept in a field
        // as well as returned.
        mViewBinding = PlantActivityInstallationDiagnosticBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Scoped to this activity, so the same view model instance outlives configuration changes.
        mViewModel = new ViewModelProvider(this).get(InstallationDiagnosticViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // Behaves the same as onBackPressed: while a check runs, the user must confirm before
        // leaving.
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, v -> {
            if (isChecking) {
                confirmExit();
            } else {
                finish();
            }
        });

        checkDeviceItemAdapter = new CheckDeviceItemAdapter(1);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(checkDeviceItemAdapter);
        // The list sits inside mViewBinding.scrollView, so turning off nested scrolling lets the
        // outer scroll view own all scrolling.
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                // Puts an 8dp gap below every item and none on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(8));
            }
        });
        checkDeviceItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Taps are ignored during a run because the statuses they would act on are still
                // changing.
                if (isChecking) {
                    return;
                }

                BaseDiagnosisBeanListBean baseDiagnosisBeanListBean = checkDeviceItemAdapter.getData().get(position);
                // Status 4 categories are not reported, so they do not respond to taps. If the
                // report already uploaded, the tap opens the single-category result page with this
                // category's id and the device parameters. Otherwise it retries the upload with
                // needReport set to true.
                if (baseDiagnosisBeanListBean.getStatus() != 4) {
                    if (mViewModel.reportSuccess) {
                        DeviceDiagnosisBaseBean deviceDiagnosisBaseBean = mViewModel.diagnosisDetailBean.getValue();
                        RouteUtil.forwardSingleCheckResult(baseDiagnosisBeanListBean.getId(), baseDiagnosisBeanListBean.getName(), 2, 1, mViewModel.plantUid,
                                mViewModel.moduleSn, mViewModel.deviceSn, mViewModel.deviceTypeCode, mViewModel.addr, deviceDiagnosisBaseBean);
                    } else {
                        addDeviceDiagnosis(true);
                    }
                }

            }
        });


        // wasDataDown false means the panel is open: it collapses and real-data fetching stops.
        // True means it is closed: it expands and fetching restarts. The device-data header and
        // the check-device header below run the same toggle on the same flag.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDeviceData.clDataTop, v -> {
            boolean wasDataDown = isDataDown;
            isDataDown = !isDataDown;
            if (!wasDataDown) {
                mViewBinding.layoutDeviceData.ivDown.setImageResource(R.mipmap.common_ic_down);
                mViewBinding.layoutDeviceData.clData.setVisibility(View.GONE);

                stopGetRealData();
            } else {
                mViewBinding.layoutDeviceData.ivDown.setImageResource(R.mipmap.common_ic_up);
                mViewBinding.layoutDeviceData.clData.setVisibility(View.VISIBLE);

                getRealData();
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutCheckDevice.clDataTop, v -> {
            boolean wasDataDown = isDataDown;
            isDataDown = !isDataDown;
            if (!wasDataDown) {
                mViewBinding.layoutCheckDevice.ivDown.setImageResource(R.mipmap.common_ic_down);
                mViewBinding.layoutCheckDevice.clData.setVisibility(View.GONE);

                stopGetRealData();
            } else {
                mViewBinding.layoutCheckDevice.ivDown.setImageResource(R.mipmap.common_ic_up);
                mViewBinding.layoutCheckDevice.clData.setVisibility(View.VISIBLE);

                getRealData();
            }
        });

        // Both answers in the load dialog lead to doRestart. The dialog is only shown when
        // DiagnosisUtils says the disconnected-load judgement applies.
        ClickUtils.applySingleDebouncing(mViewBinding.tvRestart, v -> {
            //需要判断是否断开负载时先弹窗提示
            if (DiagnosisUtils.enableJudgeBreakLoad()) {
                showMeterTipsDialog();
            } else {
                doRestart();
            }
        });

        // On success, the toast, the dialog dismissal and the switch to results are delayed by
        // 1000 ms, while the detail reload starts at once. On failure, a retry dialog is shown and
        // the results view appears immediately; retry uploads again with needReport true. In both
        // branches the run counts as finished, so isChecking becomes false.
        mViewModel.addDiagnosisSuccess.observe(this, success -> {
            if (success) {
                mReportHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(getString(R.string.common_generate_report_successful));

                        if (generateReportDialog != null) {
                            generateReportDialog.dismiss();
                        }
                        showView(1);
                    }
                }, 1000);

                // The diagnosisDetailBean observer fires with the reloaded details, recounts
                // errors and calls showView(1) as well.
                mViewModel.getDeviceDiagnosisInfo2();
            } else {
                TipDialog dialog = new TipDialog(this).setContent(getString(R.string.common_generate_report_failed)).setConfirmString(getString(R.string.common_retry_scan), v -> {
                    addDeviceDiagnosis(true);
                    return true;
                }).setCancelString(getString(R.string.common_cancel), null);
                dialog.show();


                if (generateReportDialog != null) {
                    generateReportDialog.dismiss();
                }

                showView(1);
            }
            isChecking = false;
        });
        // Each category's error count is recomputed from its terms with getItemProblemSize. The
        // adapter list is then replaced by the fetched beans, so later status edits act on these
        // new objects. showView(1) runs even when the fetched bean is null.
        mViewModel.diagnosisDetailBean.observe(this, deviceDiagnosisBaseBean -> {
            if (deviceDiagnosisBaseBean != null) {
                List<BaseDiagnosisBeanListBean> baseDiagnosisBeanListBeans = deviceDiagnosisBaseBean.getBaseDiagnosisBeanList();
                for (BaseDiagnosisBeanListBean diagnosisBeanListBean : baseDiagnosisBeanListBeans) {
                    List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanListBeans = diagnosisBeanListBean.getBaseDiagnosisTermBeanList();
                    diagnosisBeanListBean.setErrorNum(getItemProblemSize(diagnosisBeanListBean.getId(), baseDiagnosisTermBeanListBeans));
                }
                checkDeviceItemAdapter.setList(baseDiagnosisBeanListBeans);
            }

            showView(1);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the device parameters from the intent extras; a missing address falls back to 0.
        mViewModel.diagnosisBaseBean = (DeviceDiagnosisBaseBean) getIntent().getSerializableExtra("deviceDiagnosisBaseBean");
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.moduleSn = getIntent().getStringExtra("module_sn");
        mViewModel.addr = getIntent().getIntExtra("device_addr", 0);
        mViewModel.deviceTypeCode = getIntent().getStringExtra("device_type_code");
        // Decides in showView(1) whether the device-data panel or the check-device panel is shown.
        mViewModel.isCh2Device = DeviceTypeUtil.isCh2Device(mViewModel.deviceTypeCode);

        // Seeds the adapter with the categories passed in. doCheck builds its id list from this
        // data, so it has to be filled before doCheck runs.
        if (mViewModel.diagnosisBaseBean != null) {
            List<BaseDiagnosisBeanListBean> list = mViewModel.diagnosisBaseBean.getBaseDiagnosisBeanList();
            checkDeviceItemAdapter.setList(list);
        }

        // The helper is created and initialised only once, before any diagnosis or real-data call
        // uses it.
        if (diagnosisHelper == null) {
            diagnosisHelper = new DiagnosisHelper(mViewModel.deviceTypeCode, mViewModel.deviceSn, mViewModel.addr);
            diagnosisHelper.init();
        }

        // The answer arrives through a callback. Until it runs, isSupportMeterTest keeps its
        // default of true.
        diagnosisUtilService.isSupportMeterSelfTest(mViewModel.deviceTypeCode, mViewModel.addr, new ICallback<Boolean>() {
            @Override
            public void action(Boolean data) {
                isSupportMeterTest = data;
            }
        });

        // The diagnosis starts as soon as the screen has its data; there is no separate start
        // button.
        doCheck();

    }

    /**
     * Resets status to 0 at all three levels (category, term, sub-term) so that leftover results
     * from the last run cannot affect the counts of the new run.
     */
    private void doRestart() {
        List<BaseDiagnosisBeanListBean> baseDiagnosisBeanList = checkDeviceItemAdapter.getData();
        for (BaseDiagnosisBeanListBean baseDiagnosisBeanListBean : baseDiagnosisBeanList) {
            baseDiagnosisBeanListBean.setStatus(0);
            List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanListBeanXES = baseDiagnosisBeanListBean.getBaseDiagnosisTermBeanList();
            for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX : baseDiagnosisTermBeanListBeanXES) {
                baseDiagnosisTermBeanListBeanX.setStatus(0);

                List<BaseDiagnosisTermBeanListBeanX> subterms = baseDiagnosisTermBeanListBeanX.getBaseDiagnosisTermBeanList();
                if (subterms != null && !subterms.isEmpty()) {
                    for (BaseDiagnosisTermBeanListBeanX subterm : subterms) {
                        subterm.setStatus(0);
                    }
                }
            }
        }
        // The reset statuses are redrawn before doCheck marks the first category as in progress
        // with -1.
        checkDeviceItemAdapter.notifyDataSetChanged();

        doCheck();
    }

    /**
     * Both answers restart in the same way. doCheck then passes DiagnosisUtils.isDisconnectLoad()
     * to the helper, so the choice reaches the diagnosis through DiagnosisUtils and not through
     * these callbacks.
     */
    private void showMeterTipsDialog() {
        DiagnosisUtils.showMeterLoadDialog(this, new MeterDisconnectLoadListener() {
            @Override
            public void onNoDisconnectLoad() {
                doRestart();
            }

            @Override
            public void onDisconnectLoad() {
                doRestart();
            }
        });
    }

    /**
     * Switches to the progress view and sends every category id to the helper in adapter order.
     * Results update the list one category at a time, and completion triggers the upload.
     */
    private void doCheck() {
        // Scrolls back to the top so the progress area is visible when a restart begins from
        // further down the page.
        mViewBinding.scrollView.scrollTo(0, 0);
        // showView(0) also clears reportSuccess, so taps after a restart upload again instead of
        // opening the old report.
        showView(0);
        List<String> checkList = new ArrayList<>();
        List<BaseDiagnosisBeanListBean> baseDiagnosisBeanListBeans = checkDeviceItemAdapter.getData();
        if (baseDiagnosisBeanListBeans != null && !baseDiagnosisBeanListBeans.isEmpty()) {
            for (BaseDiagnosisBeanListBean baseDiagnosisBeanListBean : baseDiagnosisBeanListBeans) {
                checkList.add(String.valueOf(baseDiagnosisBeanListBean.getId()));
            }
        }
        // The total is fixed at the start and used for the percentage. For example, with 5
        // categories, 2 finished results give 2 * 100 / 5 = 40.
        final int totalSize = checkList.size();
        // checkList.get(0) needs at least one category in the adapter. The first category is
        // marked -1 (in progress) before the helper reports anything.
        String firstKey = checkList.get(0);
        changeStatusByItemType(firstKey, -1, 0);
        final List<String> resultList = new ArrayList<>();
        isChecking = true;
        mViewBinding.tvPercent.setText("0");

        if (diagnosisHelper != null) {
            // Both load-disconnect settings must reach the helper before startDiagnosis, because
            // the run reads them.
            diagnosisHelper.setSupportDisconnectLoad(DiagnosisUtils.enableJudgeBreakLoad());
            diagnosisHelper.setDisconnectLoad(DiagnosisUtils.isDisconnectLoad());
            diagnosisHelper.startDiagnosis(checkList, new IDiagnosisResult() {
                @Override
                public void onPause(String key, int errorCode) {
                    IDiagnosisResult.super.onPause(key, errorCode);
                    AppLog.d("rowan", "doCheck==onPause==key==" + key + "==code==" + errorCode);
                    if ("5".equals(key) && errorCode == -10) {
                        confirmMeterDiagnosis();
                    }
                }

                @Override
                public void onResult(String key, int errorCode, ResultBean resultBean) {
                    AppLog.d("rowan", "startDiagnosis==111==key==" + key + "==errorCode==" + errorCode);
                    if (errorCode == 0 && resultBean != null) {
                        List<ResultBean.ResultData> results = resultBean.results;
                        boolean isNormal = isItemNormal(resultBean.results);
                        AppLog.d("rowan", "startDiagnosis==222=key==" + key + "==isNormal==" + isNormal);
                        if (isNormal) {
                            changeStatusByItemType(key, 1, 0);
                        } else {
                            int errorNum = getResultErrorSize(resultBean.results);
                            changeStatusByItemType(key, 2, errorNum);
                        }
                        if (results != null && !results.isEmpty()) {
                            for (ResultBean.ResultData result : results) {
                                AppLog.d("rowan", "startDiagnosis==result==key==" + key + "==id==" + result.id + "==status==" + result.status);
                                changeStatusByItemId(key, result.id, result.status, result.solutionId, result.paramList, result.getValueString());
                            }
                        }
                    } else {
                        changeStatusByItemType(key, 3, 0);
                        changeStatusByItemType2(key, 3);
                    }
                    // The number of finished keys also indexes the next category in checkList.
                    // This assumes results arrive in the order the ids were sent: after 2 results,
                    // checkList.get(2) is marked -1.
                    resultList.add(key);

                    if (resultList.size() < totalSize) {
                        String next = checkList.get(resultList.size());
                        changeStatusByItemType(next, -1, 0);
                    }
                    // Float division followed by truncation: 2 of 3 finished gives 66.66…, which
                    // is shown as 66.
                    int percent = (int) (resultList.size() * 100f / totalSize);
                    mViewBinding.tvPercent.setText(String.valueOf(percent));
                }

                @Override
                public void onCompleted() {
                    generateReportDialog = new GenerateReportDialog(InstallationDiagnosticActivity.this);
                    generateReportDialog.show();

                    addDeviceDiagnosis(false);
                }
            });
        }
    }

    /**
     * Continue calls retry on the paused meter step. End calls skip on the helper and then closes
     * the screen.
     */
    private void confirmMeterDiagnosis() {
        DiagnosisUtils.confirmMeterDiagnosis(this, new MeterContinueListener() {
            @Override
            public void onContinue() {
                if (diagnosisHelper != null) {
                    diagnosisHelper.retry();
                }
            }

            @Override
            public void onEndDiagnosis() {
                if (diagnosisHelper != null) {
                    diagnosisHelper.skip();
                }
                InstallationDiagnosticActivity.this.finish();
            }
        });
    }

    //增加诊断结果
    private void addDeviceDiagnosis(boolean needReport) {
        // Each flattened term becomes one DiagnosisResultBean per solution id, or one bean if it
        // has none. A term with solutions [a, b] therefore yields two beans that share its id,
        // value, status and param JSON. A bean gets the param list as a Gson JSON array only when
        // that list is non-empty.
        List<BaseDiagnosisTermBeanListBeanX> allList = getAllItemList();
        List<DiagnosisResultBean> results = new ArrayList<>();
        if (!allList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeans : allList) {
                List<String> solutionId = baseDiagnosisTermBeanListBeans.getSolutionId();
                List<String> paramLists = baseDiagnosisTermBeanListBeans.getParamList();
                if (solutionId != null && !solutionId.isEmpty()) {
                    for (String solution : solutionId) {
                        DiagnosisResultBean diagnosisResultBean = new DiagnosisResultBean();
                        diagnosisResultBean.setDiagnosisTermId(baseDiagnosisTermBeanListBeans.getId());
                        diagnosisResultBean.setDiagnosisSolutionId(solution);
                        if (paramLists != null && !paramLists.isEmpty()) {
                            diagnosisResultBean.setDiagnosisResult(GsonUtils.toJson(paramLists));
                        }
                        diagnosisResultBean.setDiagnosisValue(baseDiagnosisTermBeanListBeans.getDiagnosisValue());
                        diagnosisResultBean.setStatus(baseDiagnosisTermBeanListBeans.getStatus());
                        results.add(diagnosisResultBean);
                    }
                } else {
                    DiagnosisResultBean diagnosisResultBean = new DiagnosisResultBean();
                    diagnosisResultBean.setDiagnosisTermId(baseDiagnosisTermBeanListBeans.getId());
                    if (paramLists != null && !paramLists.isEmpty()) {
                        diagnosisResultBean.setDiagnosisResult(GsonUtils.toJson(paramLists));
                    }
                    diagnosisResultBean.setDiagnosisValue(baseDiagnosisTermBeanListBeans.getDiagnosisValue());
                    diagnosisResultBean.setStatus(baseDiagnosisTermBeanListBeans.getStatus());
                    results.add(diagnosisResultBean);
                }

            }
        }

        // The status list covers every category, status 4 ones included, even though
        // getAllItemList leaves out the terms of those categories.
        List<BaseDiagnosisBeanListBean> baseDiagnosisBeanListBeans = checkDeviceItemAdapter.getData();
        List<DiagnosisStatusBean> statusBeans = new ArrayList<>();
        for (BaseDiagnosisBeanListBean baseDiagnosisBeanListBean : baseDiagnosisBeanListBeans) {
            statusBeans.add(new DiagnosisStatusBean(baseDiagnosisBeanListBean.getId(), baseDiagnosisBeanListBean.getStatus()));
        }
        // Sends the comma-joined category ids, the status JSON, the result JSON, the problem count
        // and needReport. The view model publishes the outcome through addDiagnosisSuccess.
        mViewModel.addDeviceDiagnosis(getDiagnosisIds(), GsonUtils.toJson(statusBeans), GsonUtils.toJson(results), getRealProblemSize(), needReport);
    }

    /**
     * Joins category ids in adapter order with commas and no trailing separator, for example
     * "1,2,5". An empty adapter gives an empty string.
     */
    private String getDiagnosisIds() {
        List<BaseDiagnosisBeanListBean> baseDiagnosisBeanListBeans = checkDeviceItemAdapter.getData();
        StringBuilder stringBuilder = new StringBuilder();
        for (BaseDiagnosisBeanListBean baseDiagnosisBeanListBean : baseDiagnosisBeanListBeans) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(baseDiagnosisBeanListBean.getId());
        }
        return stringBuilder.toString();
    }

    //真实异常数量
    private int getRealProblemSize() {
        // Counts the flattened terms from getAllItemList whose status isItemProblem accepts.
        // Skipped categories and the shortened battery, meter and clock lists are handled there,
        // so the number shown in the results view matches what is uploaded.
        List<BaseDiagnosisTermBeanListBeanX> allList = new ArrayList<>();
        List<BaseDiagnosisTermBeanListBeanX> allItemList = getAllItemList();
        if (allItemList != null && !allItemList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeans : allItemList) {
                if (mViewModel.isItemProblem(baseDiagnosisTermBeanListBeans.getStatus())) {
                    allList.add(baseDiagnosisTermBeanListBeans);
                }
            }
        }

        return allList.size();
    }

    /**
     * Counts problems inside one category after details are reloaded. In category "4" with no
     * battery, only terms 46, 401 and 402 count. In category "5" with no meter, only term 51
     * counts. Elsewhere, term 54 at status 3 counts as itself, and any other term counts each
     * problem sub-term, or itself when it has none.
     */
    private int getItemProblemSize(String itemId, List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanListBeans) {
        int size = 0;
        if (baseDiagnosisTermBeanListBeans != null && !baseDiagnosisTermBeanListBeans.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX : baseDiagnosisTermBeanListBeans) {
                List<BaseDiagnosisTermBeanListBeanX> subterms = baseDiagnosisTermBeanListBeanX.getBaseDiagnosisTermBeanList();
                //没电池时只计电池类型项
                if ("4".equals(itemId) && isNoBattery(baseDiagnosisTermBeanListBeans)) {
                    if ("46".equals(baseDiagnosisTermBeanListBeanX.getId())
                            || "401".equals(baseDiagnosisTermBeanListBeanX.getId())
                            || "402".equals(baseDiagnosisTermBeanListBeanX.getId())) {
                        //判断有效性
                        if (mViewModel.isItemProblem(baseDiagnosisTermBeanListBeanX.getStatus())) {
                            size += 1;
                        }
                    }
                } else if ("5".equals(itemId) && isNoMeter(baseDiagnosisTermBeanListBeans)) {//没有电表时只计接线方式项
                    if ("51".equals(baseDiagnosisTermBeanListBeanX.getId())) {
                        //判断有效性
                        if (mViewModel.isItemProblem(baseDiagnosisTermBeanListBeanX.getStatus())) {
                            size += 1;
                        }
                    }
                } else {
                    //逆变器时钟状态为提示时
                    if ("54".equals(baseDiagnosisTermBeanListBeanX.getId()) && baseDiagnosisTermBeanListBeanX.getStatus() == 3) {
                        if (mViewModel.isItemProblem(baseDiagnosisTermBeanListBeanX.getStatus())) {
                            size += 1;
                        }
                    } else {
                        if (subterms != null && !subterms.isEmpty()) {
                            for (BaseDiagnosisTermBeanListBeanX subterm : subterms) {
                                //判断有效性
                                if (mViewModel.isItemProblem(subterm.getStatus())) {
                                    size += 1;
                                }
                            }
                        } else {
                            if (mViewModel.isItemProblem(baseDiagnosisTermBeanListBeanX.getStatus())) {
                                size += 1;
                            }
                        }
                    }
                }

            }
        }
        return size;
    }


    /**
     * Returns the service's verdict from the first term 51 whose value splits into at least two
     * comma parts; only the first two parts are passed. A term 51 with an empty or single-part
     * value is passed over, and with no usable term the result is false.
     */
    public boolean isNoMeter(List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanListBeans) {
        for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX : baseDiagnosisTermBeanListBeans) {
            if ("51".equals(baseDiagnosisTermBeanListBeanX.getId())) {
                String diagnosisValue = baseDiagnosisTermBeanListBeanX.getDiagnosisValue();
                if (!TextUtils.isEmpty(diagnosisValue)) {
                    String[] values = diagnosisValue.split(",");
                    if (values.length > 1) {
                        return diagnosisUtilService.isNoMeterWiringMode(values[0], values[1]);
                    }
                }
            }
        }

        return false;
    }

    /**
     * No battery means either term 46 says so, or both 401 and 402 say so. A single one of 401 or
     * 402 is not enough.
     */
    public boolean isNoBattery(List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanListBeans) {
        if (isNormalNoBattery(baseDiagnosisTermBeanListBeans)) {
            return true;
        } else {
            if (isBrand1NoBattery(baseDiagnosisTermBeanListBeans) && isBrand2NoBattery(baseDiagnosisTermBeanListBeans)) {
                return true;
            }
        }
        return false;
    }

    //普通电池没电
    public boolean isNormalNoBattery(List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanListBeans) {

        // Null entries are skipped. The first term 46 with a value of at least two comma parts
        // decides the answer; the parts are passed to the service in order.
        for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX : baseDiagnosisTermBeanListBeans) {
            if (baseDiagnosisTermBeanListBeanX != null) {
                if ("46".equals(baseDiagnosisTermBeanListBeanX.getId())) {
                    String diagnosisValue = baseDiagnosisTermBeanListBeanX.getDiagnosisValue();
                    if (!TextUtils.isEmpty(diagnosisValue)) {
                        String[] values = diagnosisValue.split(",");
                        if (values.length > 1) {
                            return diagnosisUtilService.isNoBattery(values[0], values[1]);
                        }
                    }
                }
            }
        }

        return false;
    }


    /**
     * Works on one id and value instead of a list. It is used while flattening terms and while
     * counting live results, and it treats 46, 401 and 402 alike.
     */
    public boolean isNormalNoBattery2(String id, String diagnosisValue) {
        if ("46".equals(id) || "401".equals(id) || "402".equals(id)) {
            if (!TextUtils.isEmpty(diagnosisValue)) {
                String[] values = diagnosisValue.split(",");
                if (values.length > 1) {
                    return diagnosisUtilService.isNoBattery(values[0], values[1]);
                }
            }
        }

        return false;
    }

    /**
     * Same check as isNormalNoBattery, but for term 401.
     */
    public boolean isBrand1NoBattery(List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanListBeans) {
        for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX : baseDiagnosisTermBeanListBeans) {
            if (baseDiagnosisTermBeanListBeanX != null) {
                if ("401".equals(baseDiagnosisTermBeanListBeanX.getId())) {
                    String diagnosisValue = baseDiagnosisTermBeanListBeanX.getDiagnosisValue();
                    if (!TextUtils.isEmpty(diagnosisValue)) {
                        String[] values = diagnosisValue.split(",");
                        if (values.length > 1) {
                            return diagnosisUtilService.isNoBattery(values[0], values[1]);
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Same check as isNormalNoBattery, but for term 402.
     */
    public boolean isBrand2NoBattery(List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanListBeans) {
        for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX : baseDiagnosisTermBeanListBeans) {
            if (baseDiagnosisTermBeanListBeanX != null) {
                if ("402".equals(baseDiagnosisTermBeanListBeanX.getId())) {
                    String diagnosisValue = baseDiagnosisTermBeanListBeanX.getDiagnosisValue();
                    if (!TextUtils.isEmpty(diagnosisValue)) {
                        String[] values = diagnosisValue.split(",");
                        if (values.length > 1) {
                            return diagnosisUtilService.isNoBattery(values[0], values[1]);
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Flattens the terms of every category except status 4 ones. Sub-terms replace their parent,
     * and a term without sub-terms is added as is. For example, terms [45 with sub-terms a and b,
     * 46 reporting no battery, 47] give [a, b, 46].
     */
    private List<BaseDiagnosisTermBeanListBeanX> getAllItemList() {
        List<BaseDiagnosisTermBeanListBeanX> allList = new ArrayList<>();
        List<BaseDiagnosisBeanListBean> baseDiagnosisBeanListBeans = checkDeviceItemAdapter.getData();
        for (BaseDiagnosisBeanListBean baseDiagnosisBeanListBean : baseDiagnosisBeanListBeans) {
            if (baseDiagnosisBeanListBean.getStatus() == 4) {//跳过的项不上报
                continue;
            }
            List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanListBeans = baseDiagnosisBeanListBean.getBaseDiagnosisTermBeanList();
            if (baseDiagnosisTermBeanListBeans != null && !baseDiagnosisTermBeanListBeans.isEmpty()) {
                for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX : baseDiagnosisTermBeanListBeans) {
                    // A battery term that reports no battery, a no-meter term 51, or term 54 at
                    // status 3 is added by itself. The break then drops the rest of that
                    // category's terms, while terms added before it stay in the list.
                    if (isNormalNoBattery2(baseDiagnosisTermBeanListBeanX.getId(), baseDiagnosisTermBeanListBeanX.getDiagnosisValue())) {
                        allList.add(baseDiagnosisTermBeanListBeanX);
                        break;
                    }
                    if (isNormalNoMeter2(baseDiagnosisTermBeanListBeanX.getId(), baseDiagnosisTermBeanListBeanX.getDiagnosisValue())) {
                        allList.add(baseDiagnosisTermBeanListBeanX);
                        break;
                    }
                    if ("54".equals(baseDiagnosisTermBeanListBeanX.getId()) && baseDiagnosisTermBeanListBeanX.getStatus() == 3) {
                        allList.add(baseDiagnosisTermBeanListBeanX);
                        break;
                    }
                    List<BaseDiagnosisTermBeanListBeanX> subterms = baseDiagnosisTermBeanListBeanX.getBaseDiagnosisTermBeanList();
                    if (subterms != null && !subterms.isEmpty()) {
                        allList.addAll(subterms);
                    } else {
                        allList.add(baseDiagnosisTermBeanListBeanX);
                    }
                }
            }
        }

        return allList;
    }

    //电表接线方式为无电表
    public boolean isNormalNoMeter2(String id, String diagnosisValue) {
        // Only term 51 qualifies. Its value must split into at least two comma parts, and the
        // first two are passed to the service.
        if ("51".equals(id)) {
            if (!TextUtils.isEmpty(diagnosisValue)) {
                String[] values = diagnosisValue.split(",");
                if (values.length > 1) {
                    return diagnosisUtilService.isNoMeterWiringMode(values[0], values[1]);
                }
            }
        }

        return false;
    }

    /**
     * Collects the categories whose own status is a problem; showView uses only whether this list
     * is empty. The contains check relies on the bean's equals.
     */
    private List<BaseDiagnosisBeanListBean> getProblemList() {
        List<BaseDiagnosisBeanListBean> problemList = new ArrayList<>();
        List<BaseDiagnosisBeanListBean> baseDiagnosisBeanListBeans = checkDeviceItemAdapter.getData();
        for (BaseDiagnosisBeanListBean baseDiagnosisBeanListBean : baseDiagnosisBeanListBeans) {
            if (mViewModel.isItemProblem(baseDiagnosisBeanListBean.getStatus())) {
                if (!problemList.contains(baseDiagnosisBeanListBean)) {
                    problemList.add(baseDiagnosisBeanListBean);
                }
            }
        }
        return problemList;
    }

    /**
     * A null or empty result list counts as normal.
     */
    public boolean isItemNormal(List<ResultBean.ResultData> results) {
        if (results != null && !results.isEmpty()) {
            for (ResultBean.ResultData result : results) {
                if (mViewModel.isItemProblem(result.status)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Counts problems in one live result list. A battery or meter entry that reports absence
     * counts once if it is a problem, and the scan stops there. Entry 54 counts only at status 3.
     * For example, [41 problem, 46 no battery and problem, 47 problem] gives 2.
     */
    public int getResultErrorSize(List<ResultBean.ResultData> results) {
        int errorSize = 0;
        if (results != null && !results.isEmpty()) {
            for (ResultBean.ResultData result : results) {
                if (isNormalNoBattery2(result.id, result.getValueString())) {
                    if (mViewModel.isItemProblem(result.status)) {
                        errorSize += 1;
                    }
                    break;
                }
                if (isNormalNoMeter2(result.id, result.getValueString())) {
                    if (mViewModel.isItemProblem(result.status)) {
                        errorSize += 1;
                    }
                    break;
                }
                //逆变器时钟只在提示状态时计入
                if ("54".equals(result.id) && result.status != 3) {
                    continue;
                }
                if (mViewModel.isItemProblem(result.status)) {
                    errorSize += 1;
                }
            }
        }

        return errorSize;
    }

    /**
     * Sets the status of the category with this id. When meter self-test is unsupported, a normal
     * result (1) for category "5" becomes 4. The error count is only overwritten for problem
     * statuses, so marking a category -1 keeps its old count. The adapter is refreshed on every
     * call.
     */
    private void changeStatusByItemType(String itemId, int status, int errorNum) {
        List<BaseDiagnosisBeanListBean> baseDiagnosisBeanListBeans = checkDeviceItemAdapter.getData();
        for (BaseDiagnosisBeanListBean baseDiagnosisBeanListBean : baseDiagnosisBeanListBeans) {
            if (itemId.equals(baseDiagnosisBeanListBean.getId())) {
                if (!isSupportMeterTest && "5".equals(itemId) && status == 1) {
                    baseDiagnosisBeanListBean.setStatus(4);
                } else {
                    baseDiagnosisBeanListBean.setStatus(status);
                    if (mViewModel.isItemProblem(status)) {
                        baseDiagnosisBeanListBean.setErrorNum(errorNum);
                    }
                }
            }
        }

        checkDeviceItemAdapter.notifyDataSetChanged();
    }

    /**
     * Used when a category's check fails: it puts the status on each leaf, meaning every sub-term
     * or, where there are none, the term itself. It does not refresh the adapter on its own.
     */
    private void changeStatusByItemType2(String itemId, int status) {
        List<BaseDiagnosisBeanListBean> baseDiagnosisBeanListBeans = checkDeviceItemAdapter.getData();
        for (BaseDiagnosisBeanListBean baseDiagnosisBeanListBean : baseDiagnosisBeanListBeans) {
            if (itemId.equals(baseDiagnosisBeanListBean.getId())) {
                List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanListBeans = baseDiagnosisBeanListBean.getBaseDiagnosisTermBeanList();
                for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX : baseDiagnosisTermBeanListBeans) {
                    List<BaseDiagnosisTermBeanListBeanX> subterms = baseDiagnosisTermBeanListBeanX.getBaseDiagnosisTermBeanList();
                    if (subterms != null && !subterms.isEmpty()) {
                        for (BaseDiagnosisTermBeanListBeanX subterm : subterms) {
                            subterm.setStatus(status);
                        }
                    } else {
                        baseDiagnosisTermBeanListBeanX.setStatus(status);
                    }
                }
            }
        }
    }

    /**
     * Copies status, solution ids, params and value onto every term or sub-term in the category
     * whose id matches. isNormalNoBattery2, the no-meter checks and addDeviceDiagnosis read these
     * values later, so a term id that matches nothing here keeps its reset values.
     */
    private void changeStatusByItemId(String itemId, String id, int status, List<String> solutionId, List<String> paramList, String diagnosisValue) {
        List<BaseDiagnosisBeanListBean> baseDiagnosisBeanListBeans = checkDeviceItemAdapter.getData();
        for (BaseDiagnosisBeanListBean baseDiagnosisBeanListBean : baseDiagnosisBeanListBeans) {
            if (itemId.equals(baseDiagnosisBeanListBean.getId())) {
                List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanListBeanXES = baseDiagnosisBeanListBean.getBaseDiagnosisTermBeanList();
                for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX : baseDiagnosisTermBeanListBeanXES) {
                    if (id.equals(baseDiagnosisTermBeanListBeanX.getId())) {
                        baseDiagnosisTermBeanListBeanX.setStatus(status);
                        baseDiagnosisTermBeanListBeanX.setSolutionId(solutionId);
                        baseDiagnosisTermBeanListBeanX.setParamList(paramList);
                        baseDiagnosisTermBeanListBeanX.setDiagnosisValue(diagnosisValue);
                    }
                    List<BaseDiagnosisTermBeanListBeanX> subterms = baseDiagnosisTermBeanListBeanX.getBaseDiagnosisTermBeanList();
                    if (subterms != null && !subterms.isEmpty()) {
                        for (BaseDiagnosisTermBeanListBeanX subterm : subterms) {
                            if (id.equals(subterm.getId())) {
                                subterm.setStatus(status);
                                subterm.setSolutionId(solutionId);
                                subterm.setParamList(paramList);
                                subterm.setDiagnosisValue(diagnosisValue);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * @param type 0-诊断中 1-诊断结果
     */
    private void showView(int type) {
        // Type 0 shows the progress view: it clears reportSuccess, starts the spinner and hides
        // both data panels. Type 1 shows the result view: it starts real-data fetching, stops the
        // spinner, resets the panels to expanded, picks the panel by device type, and shows either
        // the normal state or the problem count.
        switch (type) {
            case 0:
                mViewBinding.viewDiagnosis.setVisibility(View.VISIBLE);
                mViewBinding.viewDiagnosisResult.setVisibility(View.GONE);
                mViewModel.reportSuccess = false;
                mViewBinding.clChecking.setVisibility(View.VISIBLE);

                startRotateAnimator(mViewBinding.ivCheck);

                mViewBinding.clErrorInfo.setVisibility(View.GONE);
                mViewBinding.layoutDeviceData.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutCheckDevice.getRoot().setVisibility(View.GONE);
                break;
            case 1:
                mViewBinding.viewDiagnosis.setVisibility(View.GONE);
                mViewBinding.viewDiagnosisResult.setVisibility(View.VISIBLE);
                // Uses diagnosisHelper without a null check, so it relies on initData having
                // created the helper.
                getRealData();

                mViewBinding.clChecking.setVisibility(View.GONE);
                closeRotateAnimator();

                mViewBinding.clErrorInfo.setVisibility(View.VISIBLE);
                mViewBinding.layoutDeviceData.ivDown.setImageResource(R.mipmap.common_ic_check_device_down);
                mViewBinding.layoutCheckDevice.ivDown.setImageResource(R.mipmap.common_ic_check_device_down);
                // Matches the arrows set just above: both panels start expanded, so the next
                // header tap collapses the shown one.
                isDataDown = false;
                if (mViewModel.isCh2Device) {
                    mViewBinding.layoutDeviceData.getRoot().setVisibility(View.VISIBLE);
                    mViewBinding.layoutCheckDevice.getRoot().setVisibility(View.GONE);
                } else {
                    mViewBinding.layoutDeviceData.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutCheckDevice.getRoot().setVisibility(View.VISIBLE);
                }

                //问题列表
                List<BaseDiagnosisBeanListBean> problemlist = getProblemList();
                if (problemlist.isEmpty()) {
                    mViewBinding.tvNormal.setVisibility(View.VISIBLE);
                    mViewBinding.clAbnormality.setVisibility(View.GONE);

                    mViewBinding.ivResult.setImageResource(R.mipmap.common_ic_diagnosis_business_ok);
                } else {
                    mViewBinding.tvNormal.setVisibility(View.GONE);
                    mViewBinding.clAbnormality.setVisibility(View.VISIBLE);
                    // The number shown comes from the flattened term count, not from the number of
                    // problem categories.
                    mViewBinding.tvAbnormalityNum.setText(String.valueOf(getRealProblemSize()));

                    mViewBinding.ivResult.setImageResource(R.mipmap.common_ic_diagnosis_business_error);
                }
                break;
            default:
                break;
        }


    }

    /**
     * Each real-data bean the helper delivers goes to the device-data panel for CH2 data,
     * otherwise to the check-device panel.
     */
    private void getRealData() {
        diagnosisHelper.getRealData(realDataBean -> {
            if (realDataBean.isCh2()) {
                setDeviceRealData(realDataBean);
            } else {
                setRealData(realDataBean, mViewBinding.layoutCheckDevice);
            }
        });
    }

    /**
     * Resetting the helper is how real-data fetching stops; onResume or a header tap starts it
     * again through getRealData.
     */
    private void stopGetRealData() {
        if (diagnosisHelper != null) {
            diagnosisHelper.reset();
        }
    }

    /**
     * Fills four sections in turn; each one hides itself when its show flag in the bean is false.
     */
    private void setDeviceRealData(RealDataBean realDataBean) {
        AppLog.d("rowan", "==realData.isCh2()==" + realDataBean.isCh2());
        if (realDataBean.isCh2()) {
            mViewBinding.layoutDeviceData.ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_device_ch2);
        } else {
            mViewBinding.layoutDeviceData.ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_default);
        }
        //电池组数据
        setBatteryData(realDataBean);
        // PV
        setPvData(realDataBean);
        // Grid
        setGridData(realDataBean);
        // Load
        setLoadData(realDataBean);
    }

    private void setBatteryData(RealDataBean realDataBean) {
        if (realDataBean.showDeviceBatteryInfo) {
            mViewBinding.layoutDeviceData.clBatteryData.setVisibility(View.VISIBLE);

            mViewBinding.layoutDeviceData.tvTotalBatteryPower.setText(realDataBean.batPower + "W");
            // The power field is written twice: once as the total with a "W" suffix, once with a
            // label in front.
            mViewBinding.layoutDeviceData.tvBatteryPower.setText("PV: " + realDataBean.batPower + "W");
            mViewBinding.layoutDeviceData.tvBatterySoc.setText("SOC: " + realDataBean.batSoc + "%");
            mViewBinding.layoutDeviceData.tvBatteryStatus.setText(realDataBean.batDirection);

        } else {
            mViewBinding.layoutDeviceData.clBatteryData.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh adapter on each update and lists at most three PV strings. If there are more,
     * the "all" link opens a dialog with every string. With five strings the list shows PV1 to PV3
     * and the dialog PV1 to PV5. Numbering starts at 1.
     */
    private void setPvData(RealDataBean realDataBean) {
        if (realDataBean.showDevicePvInfo) {
            mViewBinding.layoutDeviceData.clPvData.setVisibility(View.VISIBLE);

            mViewBinding.layoutDeviceData.tvTotalPvPower.setText(realDataBean.totalPvPower + "W");

            List<PvModel> pvList = realDataBean.pvList;
            DiagnosisDeviceRSTItemAdapter pvAdapter = new DiagnosisDeviceRSTItemAdapter();
            mViewBinding.layoutDeviceData.rvPv.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.layoutDeviceData.rvPv.setAdapter(pvAdapter);
            mViewBinding.layoutDeviceData.tvAllPv.setVisibility(View.GONE);
            List<String> pvTips = new ArrayList<>();
            if (pvList != null && !pvList.isEmpty()) {
                mViewBinding.layoutDeviceData.rvPv.setVisibility(View.VISIBLE);
                int maxNum = 3;
                if (pvList.size() > maxNum) {
                    mViewBinding.layoutDeviceData.tvAllPv.setVisibility(View.VISIBLE);
                    // The listener captures this update's pvList, so the dialog shows the strings
                    // as they were at the last update that had more than three.
                    mViewBinding.layoutDeviceData.tvAllPv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> tipInfos = new ArrayList<>();
                            for (int i = 0; i < pvList.size(); i++) {
                                PvModel pvModel = pvList.get(i);
                                tipInfos.add("PV" + (i + 1) + ": " + pvModel.volt + "V/" + pvModel.curr + "A/" + pvModel.power + "W");
                            }
                            new PvNameListDialog(getContext(), tipInfos).show();
                        }
                    });
                } else {
                    // With three or fewer strings the loop bound becomes the list size, so get(i)
                    // stays inside the list.
                    maxNum = pvList.size();
                }
                for (int i = 0; i < maxNum; i++) {
                    PvModel pvModel = pvList.get(i);
                    pvTips.add("PV" + (i + 1) + ": " + pvModel.volt + "V/" + pvModel.curr + "A/" + pvModel.power + "W");
                }
                pvAdapter.setList(pvTips);
            } else {
                mViewBinding.layoutDeviceData.rvPv.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.layoutDeviceData.clPvData.setVisibility(View.GONE);
        }
    }

    /**
     * Shows three grid phase rows, R, S and T, each formatted as volt/current/power/frequency with
     * units.
     */
    private void setGridData(RealDataBean realDataBean) {
        if (realDataBean.showDeviceGridInfo) {
            mViewBinding.layoutDeviceData.clGrid.setVisibility(View.VISIBLE);

            mViewBinding.layoutDeviceData.tvTotalGridPower.setText(realDataBean.totalGridPower + "W");
            DiagnosisDeviceRSTItemAdapter gridAdapter = new DiagnosisDeviceRSTItemAdapter();
            mViewBinding.layoutDeviceData.rvGrid.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.layoutDeviceData.rvGrid.setAdapter(gridAdapter);

            List<String> gridTips = new ArrayList<>();
            gridTips.add("R: " + realDataBean.rGridVolt + "V/" + realDataBean.rGridCurr + "A/" + realDataBean.rGridPower + "W/" + realDataBean.rGridFreq + "Hz");
            gridTips.add("S: " + realDataBean.sGridVolt + "V/" + realDataBean.sGridCurr + "A/" + realDataBean.sGridPower + "W/" + realDataBean.sGridFreq + "Hz");
            gridTips.add("T: " + realDataBean.tGridVolt + "V/" + realDataBean.tGridCurr + "A/" + realDataBean.tGridPower + "W/" + realDataBean.tGridFreq + "Hz");
            mViewBinding.layoutDeviceData.rvGrid.setVisibility(View.VISIBLE);
            gridAdapter.setList(gridTips);
        } else {
            mViewBinding.layoutDeviceData.clGrid.setVisibility(View.GONE);
        }
    }

    /**
     * The load rows appear only when rOutVolt is non-empty. TextUtils.isEmpty treats null as
     * empty, so a missing value hides the rows while the total power still shows.
     */
    private void setLoadData(RealDataBean realDataBean) {
        if (realDataBean.showDeviceLoadInfo) {
            mViewBinding.layoutDeviceData.clLoadData.setVisibility(View.VISIBLE);

            mViewBinding.layoutDeviceData.tvTotalLoadPower.setText(realDataBean.totalLoadPower + "W");

            if (!TextUtils.isEmpty(realDataBean.rOutVolt)) {
                mViewBinding.layoutDeviceData.rvLoad.setVisibility(View.VISIBLE);
                DiagnosisDeviceRSTItemAdapter adapter = new DiagnosisDeviceRSTItemAdapter();
                mViewBinding.layoutDeviceData.rvLoad.setLayoutManager(new LinearLayoutManager(this));
                mViewBinding.layoutDeviceData.rvLoad.setAdapter(adapter);

                List<String> tips = new ArrayList<>();
                tips.add("R: " + realDataBean.rOutVolt + "V/" + realDataBean.rOutCurr + "A/" + realDataBean.rOutPower + "W/" + realDataBean.rOutFreq + "Hz");
                tips.add("S: " + realDataBean.sOutVolt + "V/" + realDataBean.sOutCurr + "A/" + realDataBean.sOutPower + "W/" + realDataBean.sOutFreq + "Hz");
                tips.add("T: " + realDataBean.tOutVolt + "V/" + realDataBean.tOutCurr + "A/" + realDataBean.tOutPower + "W/" + realDataBean.tOutFreq + "Hz");

                mViewBinding.layoutDeviceData.rvLoad.setVisibility(View.VISIBLE);
                adapter.setList(tips);
            } else {
                mViewBinding.layoutDeviceData.rvLoad.setVisibility(View.GONE);
            }


        } else {
            mViewBinding.layoutDeviceData.clLoadData.setVisibility(View.GONE);
        }
    }

    /**
     * A null bean is ignored. Values are shown without units and separated by slashes, for example
     * "PV1: volt/curr/power", one PV per line. If the PV list is empty, the PV text keeps whatever
     * the last update wrote.
     */
    private void setRealData(RealDataBean realDataBean, PlantLayoutCheckDeviceNewBinding viewBinding) {
        if (realDataBean != null) {
            viewBinding.tvModuleQuality.setText(mViewModel.getModuleSignal(this, realDataBean.moduleSignal));
            boolean parallelStatus = realDataBean.isParallel;
            if (parallelStatus) {
                viewBinding.groupParallel.setVisibility(View.VISIBLE);
                viewBinding.tvMode.setText(getString(R.string.local_parallel_mode));
            } else {
                // INVISIBLE keeps the parallel group's space in the layout, so nothing around it
                // shifts when the mode changes.
                viewBinding.groupParallel.setVisibility(View.INVISIBLE);
                viewBinding.tvMode.setText(getString(R.string.common_standalone_mode));
            }

            List<PvModel> pvModels = realDataBean.pvList;
            if (pvModels != null && !pvModels.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < pvModels.size(); i++) {
                    PvModel pvModel = pvModels.get(i);
                    if (builder.length() > 0) {
                        builder.append("\n");
                    }
                    builder.append("PV" + (i + 1)).append(": ").append(pvModel.volt).append("/").append(pvModel.curr).append("/").append(pvModel.power);
                }
                viewBinding.tvSolarPv.setText(builder.toString());
            }

            // In multi-battery mode each field shows group 1 and group 2 values separated by a
            // slash. The V/A/P value uses a second line for group 2.
            if (realDataBean.isMultiBattery) {
                viewBinding.tvBatteryTitle.setText(getContext().getString(R.string.common_battery_group) + "1/2");
                viewBinding.tvBatterySoc.setText("Soc: " + realDataBean.batSoc + "/" + realDataBean.batSoc2);
                viewBinding.tvBatteryTemp.setText("Temp: " + realDataBean.batTemp + "/" + realDataBean.batTemp2);
                viewBinding.tvBatteryVap.setText("V/A/P: ");
                viewBinding.tvBatteryVapValue.setText(realDataBean.batVolt + "/" + realDataBean.batCurrent + "/" + realDataBean.batPower + "\n" + realDataBean.batVolt2 + "/" + realDataBean.batCurrent2 + "/" + realDataBean.batPower2);
            } else {
                viewBinding.tvBatteryTitle.setText(getContext().getString(R.string.common_main_battery));
                viewBinding.tvBatterySoc.setText("Soc: " + realDataBean.batSoc);
                viewBinding.tvBatteryTemp.setText("Temp: " + realDataBean.batTemp);
                viewBinding.tvBatteryVap.setText("V/A/P: ");
                viewBinding.tvBatteryVapValue.setText(realDataBean.batVolt + "/" + realDataBean.batCurrent + "/" + realDataBean.batPower);
            }

            // The load rows show the on-grid output phases, and the offline rows below show the
            // off-grid output phases. Both use the same R/S/T volt/current/power format as the
            // meter rows.
            viewBinding.tvLoadR.setText("R: " + realDataBean.rOnGridOutVolt + "/" + realDataBean.rOnGridOutCurr + "/" + realDataBean.rOnGridOutPower);
            viewBinding.tvLoadS.setText("S: " + realDataBean.sOnGridOutVolt + "/" + realDataBean.sOnGridOutCurr + "/" + realDataBean.sOnGridOutPower);
            viewBinding.tvLoadT.setText("T: " + realDataBean.tOnGridOutVolt + "/" + realDataBean.tOnGridOutCurr + "/" + realDataBean.tOnGridOutPower);

            viewBinding.tvOfflineLoadR.setText("R: " + realDataBean.rOutVolt + "/" + realDataBean.rOutCurr + "/" + realDataBean.rOutPower);
            viewBinding.tvOfflineLoadS.setText("S: " + realDataBean.sOutVolt + "/" + realDataBean.sOutCurr + "/" + realDataBean.sOutPower);
            viewBinding.tvOfflineLoadT.setText("T: " + realDataBean.tOutVolt + "/" + realDataBean.tOutCurr + "/" + realDataBean.tOutPower);

            viewBinding.tvGridMeterR.setText("R: " + realDataBean.gridMeterVolt1 + "/" + realDataBean.gridMeterCurr1 + "/" + realDataBean.gridMeterPower1);
            viewBinding.tvGridMeterS.setText("S: " + realDataBean.gridMeterVolt2 + "/" + realDataBean.gridMeterCurr2 + "/" + realDataBean.gridMeterPower2);
            viewBinding.tvGridMeterT.setText("T: " + realDataBean.gridMeterVolt3 + "/" + realDataBean.gridMeterCurr3 + "/" + realDataBean.gridMeterPower3);

            viewBinding.tvPvMeterR.setText("R: " + realDataBean.pvMeterVolt1 + "/" + realDataBean.pvMeterCurr1 + "/" + realDataBean.pvMeterPower1);
            viewBinding.tvPvMeterS.setText("S: " + realDataBean.pvMeterVolt2 + "/" + realDataBean.pvMeterCurr2 + "/" + realDataBean.pvMeterPower2);
            viewBinding.tvPvMeterT.setText("T: " + realDataBean.pvMeterVolt3 + "/" + realDataBean.pvMeterCurr3 + "/" + realDataBean.pvMeterPower3);
        }
    }

    /**
     * One full turn per second, repeated without end and restarted from 0°. The linear
     * interpolator keeps the speed constant, so the join between turns does not jerk.
     */
    public void startRotateAnimator(View iv) {
        iv.setVisibility(View.VISIBLE);
        mRotateAnimator = ObjectAnimator.ofFloat(iv, "rotation", 0f, 360f);
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.start();
    }

    /**
     * Cancelling and then setting the field to null makes a second call do nothing.
     */
    public void closeRotateAnimator() {
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }

    }

    /**
     * The system back action follows the same rule as the back arrow: during a check it asks
     * first, otherwise it leaves at once.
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
     * Confirming closes the screen even in the middle of a run; onDestroy then tears down the
     * helper.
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
     * A single category was checked on another screen, so details are reloaded; the observer
     * recounts errors and redraws the results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleItemCheckEvent(SingleItemCheckEvent event) {
        mViewModel.getDeviceDiagnosisInfo2();
    }

    /**
     * An item was ignored on another screen; reloading lets the recount leave it out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemIgnoreCheckEvent(ItemIgnoreCheckEvent event) {
        mViewModel.getDeviceDiagnosisInfo2();
    }

    /**
     * Only mode 2 closes this screen; other exit modes are ignored here.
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
        // Fetching resumes only when the panel is expanded and a report exists, which means the
        // result view is showing.
        if (!isDataDown && mViewModel.reportSuccess) {
            getRealData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //界面不可见时，停止获取数据
        // A running check shares the helper, and stopping it would drop the check for good.
        if (!isChecking) {
            stopGetRealData();
        }
    }

    @Override
    protected void onDestroy() {
        // The spinner is stopped, the pending report runnable is dropped so it cannot touch a
        // dismissed dialog or views, and the helper is destroyed last.
        super.onDestroy();
        closeRotateAnimator();
        mReportHandler.removeCallbacksAndMessages(null);

        if (diagnosisHelper != null) {
            diagnosisHelper.destroy();
        }
    }
}
