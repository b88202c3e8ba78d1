/*
 * Runs a business diagnosis on a device, uploads the outcome as a report, and then shows the
 * result alongside live power data. The adapter's list of top-level items is the one shared status
 * tree, and each item holds second-, third- and fourth-level terms. initData seeds that tree,
 * doCheck turns it into task keys for EmsDiagnosisHelper, and each onResult callback writes
 * statuses back into it through changeStatusByItemType and changeStatusByItemId. On completion,
 * addDeviceDiagnosis flattens the tree into JSON for the ViewModel, and the addDiagnosisSuccess
 * and diagnosisDetailBean observers switch the screen to the result view. The isChecking and
 * isGettingRealData flags gate user input and the real-data stream across these steps; onPause
 * stops the stream and onDestroy releases the helper.
 */
package com.norverio.plant.business_diagnosis;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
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
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import com.norverio.common.net.response.EmsDeviceItemBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.diagnosis_new.EmsDiagnosisHelper;
import com.norverio.connection.diagnosis_new.base.EmsResultBean;
import com.norverio.connection.diagnosis_new.base.IEmsDiagnosisResult;
import com.norverio.connection.diagnosis_new.base.RealDataBean;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.task.TaskKey;
import com.norverio.connection.diagnosis_new.router.IDiagnosisUtilService;
import com.norverio.plant.R;
import com.norverio.plant.adapter.BusinessCheckDeviceItemAdapter;
import com.norverio.plant.adapter.BusinessDiagnosisViewPageAdapter;
import com.norverio.plant.databinding.PlantActivityBusinessDiagnosisBinding;
import com.norverio.plant.listener.MeterContinueListener;
import com.norverio.plant.listener.MeterDisconnectLoadListener;
import com.norverio.plant.utils.DiagnosisUtils;
import com.norverio.plant.widget.GenerateReportDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业务检测
 */
@EventBusBinding
public class BusinessDiagnosisActivity extends BaseActivity {

    private PlantActivityBusinessDiagnosisBinding mViewBinding;
    private BusinessDiagnosisViewModel mViewModel;
    /**
     * Its data list is the status tree that every counting and status-changing method below reads
     * or mutates in place, so any replacement through setList also replaces what later results are
     * written into.
     */
    private BusinessCheckDeviceItemAdapter checkDeviceItemAdapter;
    /**
     * Resolved through ARouter in the constructor; in this class it is consulted only by
     * isNormalNoBattery2 to decide whether a term's value means no battery.
     */
    private IDiagnosisUtilService diagnosisUtilService;
    /**
     * Created in onCompleted just before the report upload starts, and dismissed by either branch
     * of the addDiagnosisSuccess observer.
     */
    private GenerateReportDialog generateReportDialog;
    /**
     * Built once in initData for the device serial from the intent; reset by stopGetRealData and
     * destroyed in onDestroy.
     */
    private EmsDiagnosisHelper diagnosisHelper;
    /**
     * Number of ViewPager pages, with three devices per page; computed in setViewPagerData and
     * used as the upper bound for the right arrow.
     */
    private int groupNum;
    /**
     * Spinner animation on the checking view; started by showView(0) and cancelled by showView(1)
     * and onDestroy.
     */
    private ObjectAnimator mRotateAnimator;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * activity; it carries the delayed report-success task, which onDestroy removes.
     */
    private final Handler mReportHandler = new Handler();

    /**
     * Set true in doCheck and cleared only in the addDiagnosisSuccess observer; while it is set,
     * list clicks are ignored and both back paths ask for confirmation instead of finishing.
     */
    private boolean isChecking = false;
    /**
     * True means the real-data panel is collapsed. showView(1) sets it, the panel header tap flips
     * it, and onResume restarts data only while it is false.
     */
    private boolean isDataDown = false;//数据下拉关闭
    /**
     * When false, a normal result (status 1) for main key "15" marks that item 4 instead of 1 in
     * changeStatusByItemType.
     */
    private boolean isSupportMeterTest = true;//是否支持表计检测
    /**
     * Prevents getDeviceRealData from starting a second stream; only stopGetRealData clears it.
     */
    private boolean isGettingRealData = false;

    public BusinessDiagnosisActivity() {
        // The service is looked up by route path when the activity object is constructed, before
        // any lifecycle callback, so isNormalNoBattery2 can use it at any point later.
        diagnosisUtilService = (IDiagnosisUtilService) ARouter.getInstance().build("/diagnosisHandle/DiagnosisUtilService").navigation();
    }

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityBusinessDiagnosisBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    /**
     * Creates the ViewModel, the list and every listener and observer. initData uses mViewModel
     * and checkDeviceItemAdapter, both of which are created here, so this has to run before it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(BusinessDiagnosisViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        // The back arrow behaves the same as onBackPressed: during a check it opens the exit
        // confirmation, otherwise it closes the page.
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, view -> {
            if (isChecking) {
                confirmExit();
            } else {
                finish();
            }
        });

        // A span count of 1 together with a LinearLayoutManager gives a single-column list.
        int spanCount = 1;
        checkDeviceItemAdapter = new BusinessCheckDeviceItemAdapter(spanCount);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(checkDeviceItemAdapter);
        // Nested scrolling is turned off so the list moves with the outer scrollView, which
        // doCheck scrolls back to the top.
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                // Adds an 8dp gap below each card and none on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(8));
            }
        });

        checkDeviceItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Items cannot be opened while a diagnosis is running, because the statuses are
                // still being written.
                if (isChecking) return;

                BaseDiagnosisBeanListBean bean = checkDeviceItemAdapter.getData().get(position);
                if (bean.getStatus() == 4) return;//无需检测

                // After a successful upload, the item opens the single-check page with its id,
                // name, the fixed arguments 2 and 1, the plant and device identifiers and the
                // current detail bean. Before that, a tap re-submits the report with isScan set to
                // true instead.
                if (mViewModel.reportSuccess) {
                    DeviceDiagnosisBaseBean value = mViewModel.diagnosisDetailBean.getValue();
                    RouteUtil.forwardBusinessSingleCheck(bean.getId(), bean.getName(), 2, 1,
                            mViewModel.plantUid, mViewModel.moduleSn, mViewModel.deviceSn, value);
                } else {
                    addDeviceDiagnosis(true);
                }
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutData.clDataTop, view -> {
            // The old value is captured first so the branch acts on the state before the flip. For
            // example, after showView(1) isDataDown is true, so the first tap expands the panel
            // and calls getDeviceRealData; the next tap collapses it and stops the stream.
            boolean wasDataDown = isDataDown;
            isDataDown = !isDataDown;
            if (!wasDataDown) {
                mViewBinding.layoutData.ivDown.setImageResource(R.mipmap.common_ic_down);
                mViewBinding.layoutData.clDeviceData.setVisibility(View.GONE);
                stopGetRealData();
            } else {
                mViewBinding.layoutData.ivDown.setImageResource(R.mipmap.common_ic_up);
                mViewBinding.layoutData.clDeviceData.setVisibility(View.VISIBLE);
                getDeviceRealData();
            }
        });

        //重新检测
        ClickUtils.applySingleDebouncing(mViewBinding.tvRestart, view -> {
            // When break-load judgement is on, the meter dialog comes first. Both answers lead to
            // doRestart.
            if (DiagnosisUtils.enableJudgeBreakLoad()) {
                showMeterTipsDialog();
            } else {
                doRestart();
            }
        });

        // Both outcomes dismiss the report dialog and show the result view. Success does this
        // after a one-second delay, while also reloading details through getDeviceDiagnosisInfo2,
        // whose result reaches the diagnosisDetailBean observer and calls showView(1) again.
        // Failure does it at once and offers a retry that re-submits with isScan true.
        mViewModel.addDiagnosisSuccess.observe(this, addSuccess -> {
            if (addSuccess) {
                // The delayed task touches views and the dialog, so onDestroy removes it from
                // mReportHandler to keep it from running after the page is gone.
                mReportHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(getString(R.string.common_generate_report_successful));
                        if (null != generateReportDialog) {
                            generateReportDialog.dismiss();
                        }
                        //显示检测结果
                        showView(1);
                    }
                }, 1000L);
                mViewModel.getDeviceDiagnosisInfo2();
            } else {
                TipDialog tipDialog = new TipDialog(this);
                tipDialog.setContent(getString(R.string.common_generate_report_failed))
                        .setConfirmString(getString(R.string.common_retry_scan), v -> {
                            addDeviceDiagnosis(true);
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), null)
                        .show();

                if (null != generateReportDialog) {
                    generateReportDialog.dismiss();
                }
                //显示检测结果
                showView(1);
            }
            // Reached on both outcomes, so item clicks and a plain back press work again as soon
            // as the upload answers, whether it succeeded or failed.
            isChecking = false;
        });

        //设备诊断详情
        mViewModel.diagnosisDetailBean.observe(this, diagnosisDetailBean -> {
            //上传成功，界面显示list数据
            if (null != diagnosisDetailBean) {
                List<BaseDiagnosisBeanListBean> allList = diagnosisDetailBean.getBaseDiagnosisBeanList();

                for (BaseDiagnosisBeanListBean firstBean : allList) {
                    List<BaseDiagnosisTermBeanListBeanX> sencondList = firstBean.getBaseDiagnosisTermBeanList();
                    int itemOffLineSize = getTotalOffLineSize(firstBean);
                    int itemProblemSize = getItemProblemSize(firstBean, sencondList);
                    firstBean.setErrorNum(itemProblemSize + itemOffLineSize);
                }
                checkDeviceItemAdapter.setList(allList);
            }
            showView(1);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent extras are copied into the ViewModel, which uses them for the report upload
        // and the single-check route. device_addr falls back to 0 when it is absent.
        mViewModel.diagnosisBaseBean = (DeviceDiagnosisBaseBean) getIntent().getSerializableExtra("deviceDiagnosisBaseBean");
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.moduleSn = getIntent().getStringExtra("module_sn");
        mViewModel.addr = getIntent().getIntExtra("device_addr", 0);
        mViewModel.deviceTypeCode = getIntent().getStringExtra("device_type_code");

        // Seeds the list with the initial tree, before doCheck builds task keys from it; without a
        // base bean the list stays as the adapter started.
        if (null != mViewModel.diagnosisBaseBean) {
            List<BaseDiagnosisBeanListBean> allList = mViewModel.diagnosisBaseBean.getBaseDiagnosisBeanList();
            checkDeviceItemAdapter.setList(allList);
        }
        // The null check keeps a single helper per activity, and init() runs once before any
        // diagnosis or real-data call.
        if (null == diagnosisHelper) {
            diagnosisHelper = new EmsDiagnosisHelper(mViewModel.deviceSn);
            diagnosisHelper.init();
        }
        // The diagnosis starts as soon as the data is loaded, with no user action.
        doCheck();
    }

    /**
     * Starts the helper's real-data stream for the device serials taken from the current list and
     * renders each update through setEmsRealData. The flag is set even when no helper exists, so
     * later calls return early until stopGetRealData clears it.
     */
    private void getDeviceRealData() {
        if (isGettingRealData) return;

        if (null != diagnosisHelper) {
            List<String> diagnosisDeviceSn = BusinessDiagnosisViewModel.getDiagnosisDeviceSn(checkDeviceItemAdapter.getData());
            diagnosisHelper.getEmsRealData(diagnosisDeviceSn, realDataBean -> setEmsRealData(realDataBean));
        }
        isGettingRealData = true;
    }

    /**
     * Renders one real-data update. Each phase line is built as "R:" + volt + "V/" + current +
     * "A/" + power + "W/" + frequency + "Hz", and meter lines also append a power factor. For
     * example, genVolt1 230, genCurr1 5, genPower1 1150 and genFreq1 50 render as
     * "R:230V/5A/1150W/50Hz".
     */
    private void setEmsRealData(RealDataBean realDataBean) {
        if (realDataBean.showDiesel) {
            mViewBinding.layoutData.tvGeneratorPower.setText(realDataBean.totalGenPower + "W");
            mViewBinding.layoutData.groupGen.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.tvGenR.setText("R:" + realDataBean.genVolt1 + "V/" + realDataBean.genCurr1 + "A/" + realDataBean.genPower1 + "W/" + realDataBean.genFreq1 + "Hz");
            mViewBinding.layoutData.tvGenS.setText("S:" + realDataBean.genVolt2 + "V/" + realDataBean.genCurr2 + "A/" + realDataBean.genPower2 + "W/" + realDataBean.genFreq2 + "Hz");
            mViewBinding.layoutData.tvGenT.setText("T:" + realDataBean.genVolt3 + "V/" + realDataBean.genCurr3 + "A/" + realDataBean.genPower3 + "W/" + realDataBean.genFreq3 + "Hz");
        } else {
            mViewBinding.layoutData.groupGen.setVisibility(View.GONE);
        }

        mViewBinding.layoutData.tvPvPower.setText(realDataBean.totalPvPower + "W");
        if (realDataBean.showPvData) {
            mViewBinding.layoutData.llPvData.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.ivPvMeter.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.tvPvR.setText("R:" + realDataBean.pvMeterVolt1 + "V/" + realDataBean.pvMeterCurr1 + "A/" + realDataBean.pvMeterPower1 + "W/" + realDataBean.pvMeterFreq1 + "Hz/" + realDataBean.pvMeterPowerFactor1);
            mViewBinding.layoutData.tvPvS.setText("S:" + realDataBean.pvMeterVolt2 + "V/" + realDataBean.pvMeterCurr2 + "A/" + realDataBean.pvMeterPower2 + "W/" + realDataBean.pvMeterFreq2 + "Hz/" + realDataBean.pvMeterPowerFactor2);
            mViewBinding.layoutData.tvPvT.setText("T:" + realDataBean.pvMeterVolt3 + "V/" + realDataBean.pvMeterCurr3 + "A/" + realDataBean.pvMeterPower3 + "W/" + realDataBean.pvMeterFreq3 + "Hz/" + realDataBean.pvMeterPowerFactor3);
        } else {
            mViewBinding.layoutData.llPvData.setVisibility(View.GONE);
            mViewBinding.layoutData.ivPvMeter.setVisibility(View.GONE);
        }

        mViewBinding.layoutData.tvGridPower.setText(realDataBean.totalGridPower + "W");
        if (realDataBean.showGridData) {
            mViewBinding.layoutData.llGridMeter.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.ivGridMeter.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.tvGridR.setText("R:" + realDataBean.gridMeterVolt1 + "V/" + realDataBean.gridMeterCurr1 + "A/" + realDataBean.gridMeterPower1 + "W/" + realDataBean.gridMeterFreq1 + "Hz/" + realDataBean.gridMeterPowerFactor1);
            mViewBinding.layoutData.tvGridS.setText("S:" + realDataBean.gridMeterVolt2 + "V/" + realDataBean.gridMeterCurr2 + "A/" + realDataBean.gridMeterPower2 + "W/" + realDataBean.gridMeterFreq2 + "Hz/" + realDataBean.gridMeterPowerFactor2);
            mViewBinding.layoutData.tvGridT.setText("T:" + realDataBean.gridMeterVolt3 + "V/" + realDataBean.gridMeterCurr3 + "A/" + realDataBean.gridMeterPower3 + "W/" + realDataBean.gridMeterFreq3 + "Hz/" + realDataBean.gridMeterPowerFactor3);
        } else {
            mViewBinding.layoutData.llGridMeter.setVisibility(View.GONE);
            mViewBinding.layoutData.ivGridMeter.setVisibility(View.GONE);
        }

        mViewBinding.layoutData.tvTotalPower.setText(realDataBean.totalBatPower + "W");
        mViewBinding.layoutData.tvLoadPower.setText(realDataBean.totalLoadPower + "W");

        // This runs after the generator branch, so for these devices it hides the generator group
        // even when showDiesel made it visible, and it also hides the total battery power group.
        if (mViewModel.isSec_CDevice()) {
            mViewBinding.layoutData.groupGen.setVisibility(View.GONE);
            mViewBinding.layoutData.groupTotalPower.setVisibility(View.GONE);
        }

        List<RealDataBean.DeviceRealData> realDeviceList = realDataBean.deviceRealDataList;
        // Without per-device entries the device carousel is hidden and the ViewPager keeps
        // whatever adapter it had.
        if (null == realDeviceList || realDeviceList.isEmpty()) {
            mViewBinding.layoutData.clDeviceList.setVisibility(View.GONE);
            return;
        }

        // Each device entry is copied into an EmsDeviceItemBean with the Bluetooth flag set to
        // true, ready for the page adapter.
        List<EmsDeviceItemBean> allDeviceList = new ArrayList<>();
        for (RealDataBean.DeviceRealData deviceData : realDeviceList) {
            EmsDeviceItemBean bean = new EmsDeviceItemBean();
            bean.setBluetooth(true);
            bean.setShowBat(deviceData.showBatInfo);
            bean.setDeviceSn(deviceData.deviceSn);
            bean.setBatSoc(deviceData.batterySoc);
            bean.setPvPower(deviceData.totalPvPower);
            bean.setBatPower(deviceData.totalBatteryPower);
            bean.setDeviceStatus(deviceData.getDeviceStatus());
            bean.setBatteryStatus(deviceData.batteryStatus);
            bean.setC6(deviceData.isC6());
            bean.setCh2(deviceData.isCh2());
            allDeviceList.add(bean);
        }
        setViewPagerData(allDeviceList);
    }

    /**
     * Splits the devices into pages of three and wires the arrows and the pager. groupNum is the
     * ceiling of size/3: with 7 devices, 7/3 is 2 and 7%3 is 1, so there are 3 pages. The arrows
     * become visible only when there are more than 3 devices, which means more than one page;
     * otherwise they stay INVISIBLE and keep their layout space.
     */
    private void setViewPagerData(List<EmsDeviceItemBean> allDeviceList) {
        if (allDeviceList.size() > 3) {
            mViewBinding.layoutData.ivLeft.setVisibility(View.VISIBLE);
            mViewBinding.layoutData.ivRight.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutData.ivLeft.setVisibility(View.INVISIBLE);
            mViewBinding.layoutData.ivRight.setVisibility(View.INVISIBLE);
        }
        mViewBinding.layoutData.clDeviceList.setVisibility(View.VISIBLE);
        groupNum = allDeviceList.size() / 3;
        if (allDeviceList.size() % 3 > 0) {
            groupNum++;
        }
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < groupNum; i++) {
            // One empty page view is inflated per group with no parent;
            // BusinessDiagnosisViewPageAdapter receives all the pages together with the full
            // device list.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.plant_business_device_view, null);
            viewList.add(itemView);
        }
        BusinessDiagnosisViewPageAdapter pageAdapter = new BusinessDiagnosisViewPageAdapter(viewList, allDeviceList);
        mViewBinding.layoutData.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe stores the new page index in the ViewModel, and the arrow handlers read
                // that value back from selectedPos.
                mViewModel.setSelectedPosition(position);
                AppLog.d("jason", "onPageSelected==position==" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutData.ivLeft, v -> {
            // The index is clamped at 0, so on the first page a left tap re-sends position 0.
            if (mViewModel.selectedPos > 0) {
                mViewModel.selectedPos--;
            }
            AppLog.d("jason", "向左==" + mViewModel.selectedPos);
            mViewModel.setSelectedPosition(mViewModel.selectedPos);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutData.ivRight, v -> {
            // The index is clamped at groupNum - 1. With 3 pages and selectedPos 2, a right tap
            // leaves it at 2.
            if (mViewModel.selectedPos < groupNum - 1) {
                mViewModel.selectedPos++;
            }
            AppLog.d("jason", "向右==" + mViewModel.selectedPos);
            mViewModel.setSelectedPosition(mViewModel.selectedPos);
        });
        // The adapter is attached after the listeners, so the page count matches the groupNum that
        // the right arrow's bound is based on.
        mViewBinding.layoutData.viewPager.setAdapter(pageAdapter);
    }

    private void doRestart() {
        // Resets the status of every first-, second- and third-level node to 0, refreshes the list
        // and runs the whole diagnosis again. The status-0 values are what isNormalNoMeter and the
        // counters see until new results arrive.
        for (BaseDiagnosisBeanListBean firstBean : checkDeviceItemAdapter.getData()) {
            firstBean.setStatus(0);
            List<BaseDiagnosisTermBeanListBeanX> secondList = firstBean.getBaseDiagnosisTermBeanList();
            for (BaseDiagnosisTermBeanListBeanX secondBean : secondList) {
                secondBean.setStatus(0);

                List<BaseDiagnosisTermBeanListBeanX> thirdList = secondBean.getBaseDiagnosisTermBeanList();
                if (null == thirdList || thirdList.isEmpty()) continue;
                for (BaseDiagnosisTermBeanListBeanX thirdBean : thirdList) {
                    thirdBean.setStatus(0);
                }
            }
        }
        checkDeviceItemAdapter.notifyDataSetChanged();
        doCheck();
    }


    /**
     * Both answers lead to the same call. The dialog's own effect is outside this class, and
     * doCheck reads DiagnosisUtils.isDisconnectLoad() when it configures the helper.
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

    private void doCheck() {
        // The real-data stream is stopped first, so it is not running while the diagnosis uses the
        // helper.
        stopGetRealData();
        mViewBinding.scrollView.scrollTo(0, 0);
        //显示检测中界面
        showView(0);
        // Collects the task keys of every top-level item, in list order, into one list for the
        // helper.
        final List<TaskKey> totalTaskList = new ArrayList<>();
        List<BaseDiagnosisBeanListBean> data = checkDeviceItemAdapter.getData();
        if (null != data && !data.isEmpty()) {
            for (BaseDiagnosisBeanListBean bean : data) {
                List<TaskKey> taskKeyList = BusinessDiagnosisViewModel.createTaskKeyList(bean);
                totalTaskList.addAll(taskKeyList);
            }
        }

        final List<String> totalKeyList = new ArrayList<>();
        // Deduplicates main keys while keeping the order in which they first appear; this list
        // decides which item is marked next and the percentage base. For example, tasks with main
        // keys 11, 11 and 12 give [11, 12] and totalSize 2.
        for (TaskKey taskKey : totalTaskList) {
            if (!totalKeyList.contains(taskKey.getMainKey())) {
                totalKeyList.add(taskKey.getMainKey());
            }
        }
        final int totalSize = totalKeyList.size();

        // Status -1 is set on the first main key before the helper starts; each later key receives
        // -1 when the previous one reports.
        if (!totalTaskList.isEmpty()) {
            String mainKey = totalTaskList.get(0).getMainKey();
            changeStatusByItemType(mainKey, -1, 0);
        }
        final List<String> finishKeyList = new ArrayList<>();
        // Set before startDiagnosis, so clicks and back presses are guarded from the first
        // callback onward.
        isChecking = true;
        mViewBinding.tvPercent.setText("0");
        if (null != diagnosisHelper) {
            // Both break-load settings have to be on the helper before startDiagnosis, because the
            // helper takes the task list and the serials in that call.
            diagnosisHelper.setSupportDisconnectLoad(DiagnosisUtils.enableJudgeBreakLoad());
            diagnosisHelper.setDisconnectLoad(DiagnosisUtils.isDisconnectLoad());
            List<String> diagnosisDeviceSn = BusinessDiagnosisViewModel.getDiagnosisDeviceSn(checkDeviceItemAdapter.getData());
            diagnosisHelper.startDiagnosis(totalTaskList, diagnosisDeviceSn, new IEmsDiagnosisResult() {
                // Only a pause on main key "15" with reason -10 is acted on, by asking the user
                // whether to continue the meter check; every other pause is only logged.
                @Override
                public void onPause(String key, int reason) {
                    AppLog.d("jason", "startDiagnosis==onPause==key==" + key + "==code==" + reason);
                    if ("15".equals(key)) {
                        if (reason == -10) {
                            confirmMeterDiagnosis();
                        }
                    }
                }

                // An initialisation failure only shows the error dialog; the checking view and
                // isChecking stay as they are.
                @Override
                public void onInitError(int errorCode) {
                    AppLog.d("jason", "startDiagnosis==onInitError==errorCode==" + errorCode);
                    DiagnosisUtils.showInitErrorDialog(getContext());
                }

                // Handles one finished main key. The top-level item becomes 1 when no result is a
                // problem or has status 6; otherwise it becomes 2 with an error count equal to the
                // problem results plus the offline count. For example, if getResultErrorSize
                // returns 2 and getItemOffLineSize returns 1, errorNum is 3. Every result is then
                // written down into the tree, and the progress advances.
                @Override
                public void onResult(String key, List<EmsResultBean> emsResultBeans) {
                    AppLog.d("jason", "startDiagnosis==onResult==111==key==" + key);

                    if (isItemNormal(emsResultBeans)) {
                        changeStatusByItemType(key, 1, 0);
                    } else {
                        //设备或其他子项错误
                        int errorNum = getResultErrorSize(emsResultBeans);
                        int itemOffLineSize = getItemOffLineSize(key, emsResultBeans);
                        AppLog.d("jason", "startDiagnosis==resultErrorSize==key==" + key + "==resultErrorSize==" + errorNum);
                        AppLog.d("jason", "startDiagnosis==getItemOffLineSize==key==" + key + "==itemOffLineSize==" + itemOffLineSize);
                        changeStatusByItemType(key, 2, errorNum + itemOffLineSize);
                    }

                    for (EmsResultBean dataBean : emsResultBeans) {
                        if (null == dataBean) continue;
                        AppLog.d("jason", "startDiagnosis==onResult==222==" + dataBean.key);
                        List<ResultBean.ResultData> resultDataList = dataBean.resultBean.results;
                        String diagnosisSn = dataBean.resultBean.getDiagnosisSn();
                        if (resultDataList == null || resultDataList.isEmpty()) continue;
                        // Computed per result bean and passed along with each result, so
                        // changeStatusByItemId can mark the matching third-level parent as 1 or 2.
                        boolean isAllItemNormal = isKeyItemNormal(resultDataList);
                        for (ResultBean.ResultData result : resultDataList) {
                            if (null != result) {
                                AppLog.d("jason", "startDiagnosis==onResult==333==id==" + result.id + "==status==" + result.status);
                            }
                            changeStatusByItemId(key, dataBean.key, result.id, result.status, result.solutionId, result.paramList, result.getValueString(), diagnosisSn, isAllItemNormal);
                        }
                    }

                    // Recording the key here makes finishKeyList.size() the index of the next main
                    // key. This relies on the helper reporting keys in the order they first appear
                    // in totalTaskList; otherwise a different item would be shown as running.
                    finishKeyList.add(key);
                    if (finishKeyList.size() < totalSize) {
                        String nextMainKey = totalKeyList.get(finishKeyList.size());
                        changeStatusByItemType(nextMainKey, -1, 0);
                    }
                    // Progress is the finished count over the distinct main keys, truncated to an
                    // int. For example, 2 of 3 gives 66.666..., shown as 66.
                    int percent = (int) (finishKeyList.size() * 100f / totalSize);
                    mViewBinding.tvPercent.setText(String.valueOf(percent));
                }

                // The report dialog is shown before the upload starts, and isScan is false here,
                // which distinguishes this automatic upload from the retries triggered by the
                // user.
                @Override
                public void onCompleted() {
                    AppLog.d("jason", "startDiagnosis==onCompleted====");
                    generateReportDialog = new GenerateReportDialog(BusinessDiagnosisActivity.this);
                    generateReportDialog.show();
                    addDeviceDiagnosis(false);
                }
            });
        }
    }

    /**
     * Counts offline entries for one main key. For "12" and "22", each result bean holding any
     * status-6 result counts once. For "13" and "23", such beans count once per distinct diagnosis
     * serial. For example, beans with serials X, X and Y, all holding status 6, give 3 under "12"
     * but 2 under "13". Any other key gives 0.
     */
    public int getItemOffLineSize(String key, List<EmsResultBean> emsResultBeans) {
        List<String> sNList = new ArrayList<>();
        int itemOffLineSize = 0;
        if ("12".equals(key) || "22".equals(key)) {
            if (null != emsResultBeans && !emsResultBeans.isEmpty()) {
                for (EmsResultBean dataBean : emsResultBeans) {
                    AppLog.d("jason", "==getItemOffLineSize==版本检测==" + dataBean.key);
                    if (isHasItemOffLineSize(dataBean)) {
                        itemOffLineSize++;
                    }
                }
            }
        } else if ("13".equals(key) || "23".equals(key)) {
            if (null != emsResultBeans && !emsResultBeans.isEmpty()) {
                for (EmsResultBean dataBean : emsResultBeans) {
                    if (null == dataBean.resultBean) continue;
                    String diagnosisSn = dataBean.resultBean.getDiagnosisSn();
                    AppLog.d("jason", "==getItemOffLineSize==版本检测==key==" + dataBean.key + "==diagnosisSn==" + diagnosisSn);
                    if (isHasItemOffLineSize(dataBean)) {
                        if (!sNList.contains(diagnosisSn)) {
                            itemOffLineSize++;
                            sNList.add(diagnosisSn);
                        }
                    }
                }
            }
        }
        return itemOffLineSize;
    }

    /**
     * Returns true at the first result whose status is 6; a missing resultBean or an empty result
     * list gives false.
     */
    public boolean isHasItemOffLineSize(EmsResultBean dataBean) {
        if (null != dataBean.resultBean) {
            List<ResultBean.ResultData> resultDataList = dataBean.resultBean.results;
            if (null != resultDataList && !resultDataList.isEmpty()) {
                for (ResultBean.ResultData result : resultDataList) {
                    if (result.status == 6) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Continuing makes the helper retry the paused step. Ending tells the helper to skip and then
     * closes the page, so no report is generated for this run.
     */
    private void confirmMeterDiagnosis() {
        DiagnosisUtils.confirmMeterDiagnosis(this, new MeterContinueListener() {
            @Override
            public void onContinue() {
                if (null != diagnosisHelper) {
                    diagnosisHelper.retry();
                }
            }

            @Override
            public void onEndDiagnosis() {
                if (null != diagnosisHelper) {
                    diagnosisHelper.skip();
                }
                finish();
            }
        });
    }

    //生成报告
    private void addDeviceDiagnosis(boolean isScan) {
        // Builds the upload payload from the flattened tree. An entry without solution ids becomes
        // one row, and an entry with ids becomes one row per id. All rows of an entry share its
        // term id, parameter JSON, value, status and serial. For example, solution ids [a, b]
        // produce two rows that differ only in diagnosisSolutionId.
        List<BaseDiagnosisTermBeanListBeanX> allTempItemlList = getAllItemList();
        List<DiagnosisResultBean> dataList = new ArrayList<>();
        if (!allTempItemlList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX item : allTempItemlList) {
                List<String> solutionIds = item.getSolutionId();
                List<String> paramList = item.getParamList();
                if (null == solutionIds || solutionIds.isEmpty()) {
                    DiagnosisResultBean bean = new DiagnosisResultBean();
                    bean.setDiagnosisTermId(item.getId());
                    if (null != paramList && !paramList.isEmpty()) {
                        // The parameter list is serialised to JSON with Gson; when it is null or
                        // empty, diagnosisResult is simply left unset on the row.
                        String paramValue = GsonUtils.toJson(paramList);
                        bean.setDiagnosisResult(paramValue);
                    }
                    bean.setDiagnosisValue(item.getDiagnosisValue());
                    bean.setStatus(item.getStatus());
                    bean.setDiagnosisSn(item.getDiagnosisSn());
                    dataList.add(bean);
                } else {
                    for (String id : solutionIds) {
                        DiagnosisResultBean bean = new DiagnosisResultBean();
                        bean.setDiagnosisTermId(item.getId());
                        bean.setDiagnosisSolutionId(id);
                        if (null != paramList && !paramList.isEmpty()) {
                            String paramValue = GsonUtils.toJson(paramList);
                            bean.setDiagnosisResult(paramValue);
                        }
                        bean.setDiagnosisValue(item.getDiagnosisValue());
                        bean.setStatus(item.getStatus());
                        bean.setDiagnosisSn(item.getDiagnosisSn());
                        dataList.add(bean);
                    }
                }
            }
        }

        List<BaseDiagnosisBeanListBean> itemList = checkDeviceItemAdapter.getData();
        List<DiagnosisStatusBean> statusBeanList = new ArrayList<>();
        // Unlike getAllItemList, this status list includes every top-level item, also those with
        // status 4, so the server receives a status for each id in getDiagnosisIds.
        for (BaseDiagnosisBeanListBean itemBean : itemList) {
            statusBeanList.add(new DiagnosisStatusBean(itemBean.getId(), itemBean.getStatus()));
        }

        // The ids, the top-level statuses, the detailed rows and the total problem count all go to
        // the ViewModel in a single call; its answer comes back through addDiagnosisSuccess.
        mViewModel.addDeviceDiagnosis(getDiagnosisIds(), GsonUtils.toJson(statusBeanList), GsonUtils.toJson(dataList), getTotalProblemNum(), isScan);
    }

    /**
     * Joins the top-level item ids in list order with commas and no leading or trailing separator,
     * for example "11,12,15".
     */
    private String getDiagnosisIds() {
        List<BaseDiagnosisBeanListBean> itemList = checkDeviceItemAdapter.getData();
        StringBuilder builder = new StringBuilder();
        for (BaseDiagnosisBeanListBean itemBean : itemList) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(itemBean.getId());
        }
        return builder.toString();
    }

    /**
     * Total shown on the result badge and sent with the report: problem entries in the flattened
     * tree plus offline second-level entries under items 12, 13, 22 and 23.
     */
    private int getTotalProblemNum() {
        int totalSize = getRealProblemSize();
        totalSize += getTotalOffLineSize();
        return totalSize;
    }

    /**
     * Counts problem entries in the flattened list from getAllItemList. For the six listed ids, an
     * entry that has child terms is never counted, so only its children in the flat list can add
     * to the total. Any other entry counts whenever isItemProblem accepts its status.
     */
    private int getRealProblemSize() {
        List<BaseDiagnosisTermBeanListBeanX> problemList = new ArrayList<>();

        List<BaseDiagnosisTermBeanListBeanX> allTempItemlList = getAllItemList();
        if (null != allTempItemlList && !allTempItemlList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX item : allTempItemlList) {
                List<BaseDiagnosisTermBeanListBeanX> allThirdList = item.getBaseDiagnosisTermBeanList();
                if ("1008".equals(item.getId())
                        || "1009".equals(item.getId())
                        || "1010".equals(item.getId())
                        || "1011".equals(item.getId())
                        || "2007".equals(item.getId())
                        || "2009".equals(item.getId())) {
                    if ((allThirdList == null || allThirdList.isEmpty()) && mViewModel.isItemProblem(item.getStatus())) {
                        problemList.add(item);
                    }
                } else {
                    if (mViewModel.isItemProblem(item.getStatus())) {
                        problemList.add(item);
                    }
                }
            }
        }
        return problemList.size();
    }

    /**
     * 离线问题
     */
    private int getTotalOffLineSize() {
        // The same rule as the per-item overload below, summed over all top-level items; the
        // result is the sum of that overload over every item in the list.
        List<BaseDiagnosisBeanListBean> firstList = checkDeviceItemAdapter.getData();
        int itemOffLineSize = 0;
        if (firstList != null && !firstList.isEmpty()) {
            for (BaseDiagnosisBeanListBean bean : firstList) {
                if ("12".equals(bean.getId()) || "13".equals(bean.getId())
                        || "22".equals(bean.getId()) || "23".equals(bean.getId())) {
                    List<BaseDiagnosisTermBeanListBeanX> secondList = bean.getBaseDiagnosisTermBeanList();
                    if (null == secondList) continue;
                    for (BaseDiagnosisTermBeanListBeanX second : secondList) {
                        boolean isOffLine = mViewModel.isDeviceOffline(second);
                        if (isOffLine) {
                            itemOffLineSize++;
                        }
                    }
                }
            }
        }
        return itemOffLineSize;
    }


    /**
     * Offline count for one top-level item, used by the detail observer. Only items 12, 13, 22 and
     * 23 are examined, and each second-level entry that the ViewModel reports as offline adds one.
     */
    private int getTotalOffLineSize(BaseDiagnosisBeanListBean bean) {
        int itemOffLineSize = 0;
        if ("12".equals(bean.getId()) || "13".equals(bean.getId())
                || "22".equals(bean.getId()) || "23".equals(bean.getId())) {
            List<BaseDiagnosisTermBeanListBeanX> secondList = bean.getBaseDiagnosisTermBeanList();
            if (null == secondList) return itemOffLineSize;
            for (BaseDiagnosisTermBeanListBeanX second : secondList) {
                boolean isOffLine = mViewModel.isDeviceOffline(second);
                if (isOffLine) {
                    itemOffLineSize++;
                }
            }
        }
        return itemOffLineSize;
    }

    /**
     * Problem count for one top-level item, taken from its deepest terms. A second-level "1104"
     * with status 3 counts by its own status. A second-level entry with children counts each
     * third-level leaf, or, where a third-level entry has children, those fourth-level children in
     * its place. A childless second-level entry counts itself. For example, thirds T1 (a problem
     * leaf) and T2 (with two fourths, one a problem) give 2.
     */
    private int getItemProblemSize(BaseDiagnosisBeanListBean bean, List<BaseDiagnosisTermBeanListBeanX> sencondList) {
        int itemProblemSize = 0;
        if (null == sencondList || sencondList.isEmpty()) return itemProblemSize;

        for (BaseDiagnosisTermBeanListBeanX secondBean : sencondList) {
            if ("1104".equals(secondBean.getId()) && secondBean.getStatus() == 3) {
                if (mViewModel.isItemProblem(secondBean.getStatus())) {
                    itemProblemSize++;
                }
            } else {
                List<BaseDiagnosisTermBeanListBeanX> thirdList = secondBean.getBaseDiagnosisTermBeanList();
                if (null != thirdList && !thirdList.isEmpty()) {
                    for (BaseDiagnosisTermBeanListBeanX thirdBean : thirdList) {
                        List<BaseDiagnosisTermBeanListBeanX> fourList = thirdBean.getBaseDiagnosisTermBeanList();
                        if (null == fourList || fourList.isEmpty()) {
                            if (mViewModel.isItemProblem(thirdBean.getStatus())) {
                                itemProblemSize++;
                            }
                        } else {
                            for (BaseDiagnosisTermBeanListBeanX fourBean : fourList) {
                                if (mViewModel.isItemProblem(fourBean.getStatus())) {
                                    itemProblemSize++;
                                }
                            }
                        }
                    }
                } else {
                    if (mViewModel.isItemProblem(secondBean.getStatus())) {
                        itemProblemSize++;
                    }
                }
            }
        }
        return itemProblemSize;
    }

    /**
     * Flattens the tree into the entries that are reported and counted, skipping modules with
     * status 4. A childless second-level entry is added as is. Otherwise each third-level entry is
     * added, followed by its fourth-level children.
     */
    private List<BaseDiagnosisTermBeanListBeanX> getAllItemList() {
        List<BaseDiagnosisBeanListBean> firstList = checkDeviceItemAdapter.getData();
        List<BaseDiagnosisTermBeanListBeanX> totalItemList = new ArrayList<>();
        for (BaseDiagnosisBeanListBean firstBean : firstList) {
            if (firstBean.getStatus() == 4) continue;//无需检测的模块
            List<BaseDiagnosisTermBeanListBeanX> secondList = firstBean.getBaseDiagnosisTermBeanList();
            if (null == secondList || secondList.isEmpty()) continue;
            for (BaseDiagnosisTermBeanListBeanX secondBean : secondList) {
                if (null == secondBean) continue;
                // 无电池、无表计等情况只记录当前项，跳过模块内其余项
                if (isNormalNoBattery2(secondBean.getId(), secondBean.getDiagnosisValue())) {
                    totalItemList.add(secondBean);
                    break;
                }
                if ("1104".equals(secondBean.getId()) && secondBean.getStatus() == 3) {
                    totalItemList.add(secondBean);
                    break;
                }
                if (isNormalNoMeter(secondBean.getId(), secondBean.getStatus())) {
                    totalItemList.add(secondBean);
                    break;
                }
                List<BaseDiagnosisTermBeanListBeanX> thirdList = secondBean.getBaseDiagnosisTermBeanList();
                if (null == thirdList || thirdList.isEmpty()) {
                    totalItemList.add(secondBean);
                } else {
                    for (BaseDiagnosisTermBeanListBeanX thirdBean : thirdList) {
                        if (null == thirdBean) continue;

                        totalItemList.add(thirdBean);
                        List<BaseDiagnosisTermBeanListBeanX> fourList = thirdBean.getBaseDiagnosisTermBeanList();
                        if (null == fourList || fourList.isEmpty()) continue;
                        for (BaseDiagnosisTermBeanListBeanX fourthBean : fourList) {
                            AppLog.d("jason", "有四层=有===id==" + fourthBean.getId() + "==name==" + fourthBean.getName());
                            // The same three stop conditions apply among fourth-level siblings:
                            // the matching entry is added and the rest of that fourth list is
                            // skipped, while the remaining third-level entries are still
                            // processed.
                            if (isNormalNoBattery2(fourthBean.getId(), fourthBean.getDiagnosisValue())) {
                                totalItemList.add(fourthBean);
                                break;
                            } else if ("1104".equals(fourthBean.getId()) && fourthBean.getStatus() == 3) {
                                totalItemList.add(fourthBean);
                                break;
                            } else if (isNormalNoMeter(fourthBean.getId(), fourthBean.getStatus())) {
                                totalItemList.add(fourthBean);
                                break;
                            } else {
                                totalItemList.add(fourthBean);
                            }
                        }
                    }
                }
            }
        }
        return totalItemList;
    }


    /**
     * Applies only to ids 10091, 401 and 402 with a non-empty value. The value is split on commas
     * and its first two parts go to the service's isNoBattery; for example, "a,b,c" calls
     * isNoBattery("a", "b"). A value with fewer than two parts gives false.
     */
    public boolean isNormalNoBattery2(String key, String itemJson) {
        AppLog.d("jason", "isNormalNoBattery2==id==" + key + "==diagnosisValue==" + itemJson);
        if (("10091".equals(key) || "401".equals(key) || "402".equals(key)) && !TextUtils.isEmpty(itemJson)) {
            String[] split = itemJson.split(",");
            if (split.length > 1) {
                boolean noBattery = diagnosisUtilService.isNoBattery(split[0], split[1]);
                AppLog.d("jason", "==diagnosisValue==" + itemJson + "==noBattery==" + noBattery);
                return noBattery;
            }
        }
        return false;
    }

    /**
     * True for ids "1103" and "2010" whenever the status is anything but 1, which includes 0 right
     * after doRestart and -1.
     */
    public boolean isNormalNoMeter(String key, int status) {
        if ("1103".equals(key) || "2010".equals(key)) {
            if (status != 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects the top-level items whose own status is a problem; showView(1) uses only whether
     * this list is empty to pick the icon and text.
     */
    private List<BaseDiagnosisBeanListBean> getProblemList() {
        List<BaseDiagnosisBeanListBean> firstList = checkDeviceItemAdapter.getData();
        List<BaseDiagnosisBeanListBean> problemList = new ArrayList<>();
        for (BaseDiagnosisBeanListBean firstBean : firstList) {
            boolean isItemProblem = mViewModel.isItemProblem(firstBean.getStatus());
            if (isItemProblem && !problemList.contains(firstBean)) {
                problemList.add(firstBean);
            }
        }
        return problemList;
    }

    /**
     * A null or empty list counts as normal. Otherwise the first result that isItemProblem
     * accepts, or whose status is 6, makes the whole key abnormal; null beans and beans without
     * results are skipped.
     */
    public boolean isItemNormal(List<EmsResultBean> emsResultBeans) {
        if (null == emsResultBeans || emsResultBeans.isEmpty()) return true;
        for (EmsResultBean dataBean : emsResultBeans) {
            if (null == dataBean) continue;
            if (null == dataBean.resultBean) continue;
            List<ResultBean.ResultData> resultDataList = dataBean.resultBean.results;
            if (null == resultDataList || resultDataList.isEmpty()) continue;
            for (ResultBean.ResultData result : resultDataList) {
                if (mViewModel.isItemProblem(result.status)) {
                    return false;
                }
                if (result.status == 6) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Unlike isItemNormal, status 6 does not count here, so a bean whose only non-normal results
     * are status 6 still yields true and its third-level parent is set to 1.
     */
    public boolean isKeyItemNormal(List<ResultBean.ResultData> resultDataList) {
        if (null != resultDataList && !resultDataList.isEmpty()) {
            for (ResultBean.ResultData result : resultDataList) {
                if (mViewModel.isItemProblem(result.status)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Counts problem results across all beans. For a no-battery result, it is counted if it is a
     * problem and the rest of that bean's results are skipped. For example, results [401
     * no-battery problem, X problem] in one bean give 1.
     */
    public int getResultErrorSize(List<EmsResultBean> emsResultBeans) {
        int resultErrorSize = 0;
        if (null == emsResultBeans || emsResultBeans.isEmpty()) return resultErrorSize;
        for (EmsResultBean dataBean : emsResultBeans) {
            if (null == dataBean) continue;
            if (null == dataBean.resultBean) continue;
            List<ResultBean.ResultData> resultDataList = dataBean.resultBean.results;
            if (resultDataList == null || resultDataList.isEmpty()) continue;
            for (ResultBean.ResultData result : resultDataList) {
                AppLog.d("jason", "==result.id==" + result.id + "==status=" + result.status + "==getValueString==" + result.getValueString());
                boolean isNoBattery = isNormalNoBattery2(result.id, result.getValueString());
                if (isNoBattery) {
                    if (mViewModel.isItemProblem(result.status)) {
                        resultErrorSize++;
                    }
                    break;
                }

                // "1104" results count only when their status is 3 and isItemProblem accepts it;
                // any other "1104" status falls into the empty branch.
                if ("1104".equals(result.id) && result.status != 3) {
                } else if (mViewModel.isItemProblem(result.status)) {
                    resultErrorSize++;
                }
            }
        }
        return resultErrorSize;
    }

    /**
     * 一级分类
     *
     * @param itemType
     * @param status
     */
    private void changeStatusByItemType(String itemType, int status, int errorNum) {
        // Sets the status on the matching top-level item. errorNum is written only for problem
        // statuses, so -1 and 1 leave the previous count in place. itemType must be non-null,
        // because equals is called on it, and the list is refreshed after every call.
        List<BaseDiagnosisBeanListBean> firstList = checkDeviceItemAdapter.getData();
        for (BaseDiagnosisBeanListBean firstBean : firstList) {
            if (itemType.equals(firstBean.getId())) {
                if (!isSupportMeterTest && "15".equals(itemType) && status == 1) {
                    //不支持表计检测时标记为无需检测
                    firstBean.setStatus(4);
                } else {
                    firstBean.setStatus(status);
                    boolean isProblem = mViewModel.isItemProblem(status);
                    if (isProblem) {
                        firstBean.setErrorNum(errorNum);
                    }
                }
            }
        }
        checkDeviceItemAdapter.notifyDataSetChanged();
    }

    /**
     * Writes one status to every second-level leaf and to every third- and fourth-level node under
     * the matching item, and leaves refreshing the list to the caller.
     */
    private void changeStatusByItemType2(String itemType, int status) {
        List<BaseDiagnosisBeanListBean> firstList = checkDeviceItemAdapter.getData();
        for (BaseDiagnosisBeanListBean firstBean : firstList) {
            if (itemType.equals(firstBean.getId())) {
                List<BaseDiagnosisTermBeanListBeanX> secondList = firstBean.getBaseDiagnosisTermBeanList();
                for (BaseDiagnosisTermBeanListBeanX secondBean : secondList) {
                    List<BaseDiagnosisTermBeanListBeanX> thirdList = secondBean.getBaseDiagnosisTermBeanList();
                    if (null == thirdList || thirdList.isEmpty()) {
                        secondBean.setStatus(status);
                    } else {
                        for (BaseDiagnosisTermBeanListBeanX thirdBean : thirdList) {
                            List<BaseDiagnosisTermBeanListBeanX> fourList = thirdBean.getBaseDiagnosisTermBeanList();
                            if (null != fourList && !fourList.isEmpty()) {
                                for (BaseDiagnosisTermBeanListBeanX fourBean : fourList) {
                                    fourBean.setStatus(status);
                                }
                            }
                            thirdBean.setStatus(status);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes one result into the subtree of mainKey at each level whose id equals secondId. A
     * third-level entry that has children and whose id equals subItemId is set to 1 or 2 from
     * isKeyItemNormal. This method does not refresh the adapter; the refresh comes from later
     * changeStatusByItemType calls.
     */
    private void changeStatusByItemId(String mainKey, String subItemId, String secondId, int status,
                                      List<String> solutionIds, List<String> paramList, String diagnosisValue, String diagnosisSn, boolean isKeyItemNormal) {
        List<BaseDiagnosisBeanListBean> firstList = checkDeviceItemAdapter.getData();
        for (BaseDiagnosisBeanListBean firstBean : firstList) {
            if (mainKey.equals(firstBean.getId())) {
                List<BaseDiagnosisTermBeanListBeanX> secondList = firstBean.getBaseDiagnosisTermBeanList();
                for (BaseDiagnosisTermBeanListBeanX secondBean : secondList) {
                    // Read once per second-level entry and applied to its whole subtree. For
                    // virtual entries, matches below also require the entry's name to equal
                    // diagnosisSn. For example, seconds named "A" and "B" that both hold term 3001
                    // are told apart by the result's serial.
                    int virtualTerm = secondBean.getIfVirtualTerm();
                    if (secondId.equals(secondBean.getId())) {
                        secondBean.setStatus(status);
                        secondBean.setSolutionId(solutionIds);
                        secondBean.setParamList(paramList);
                        secondBean.setDiagnosisValue(diagnosisValue);
                        secondBean.setDiagnosisSn(diagnosisSn);
                    }

                    List<BaseDiagnosisTermBeanListBeanX> thirdList = secondBean.getBaseDiagnosisTermBeanList();
                    if (null == thirdList || thirdList.isEmpty()) continue;
                    for (BaseDiagnosisTermBeanListBeanX thirdBean : thirdList) {
                        if (null == thirdBean) continue;
                        if (virtualTerm == 1) {//虚拟模块，tem id相同时要校验name
                            if (secondBean.getName().equals(diagnosisSn) && secondId.equals(thirdBean.getId())) {
                                thirdBean.setStatus(status);
                                thirdBean.setSolutionId(solutionIds);
                                thirdBean.setParamList(paramList);
                                thirdBean.setDiagnosisValue(diagnosisValue);
                                thirdBean.setDiagnosisSn(diagnosisSn);
                            }
                        } else {
                            if (secondId.equals(thirdBean.getId())) {
                                thirdBean.setStatus(status);
                                thirdBean.setSolutionId(solutionIds);
                                thirdBean.setParamList(paramList);
                                thirdBean.setDiagnosisValue(diagnosisValue);
                                thirdBean.setDiagnosisSn(diagnosisSn);
                            }
                        }

                        List<BaseDiagnosisTermBeanListBeanX> fourList = thirdBean.getBaseDiagnosisTermBeanList();
                        if (null != fourList && !fourList.isEmpty()) {
                            //版本检测
                            if (virtualTerm == 1) {//虚拟模块，tem id相同时要校验name
                                if (secondBean.getName().equals(diagnosisSn) && subItemId.equals(thirdBean.getId())) {
                                    thirdBean.setStatus(isKeyItemNormal ? 1 : 2);
                                    thirdBean.setDiagnosisSn(diagnosisSn);
                                }
                            } else {
                                if (subItemId.equals(thirdBean.getId())) {
                                    thirdBean.setStatus(isKeyItemNormal ? 1 : 2);
                                    thirdBean.setDiagnosisSn(diagnosisSn);
                                }
                            }
                            for (BaseDiagnosisTermBeanListBeanX fourBean : fourList) {
                                if (virtualTerm == 1) {//虚拟模块，tem id相同时要校验name
                                    if (secondBean.getName().equals(diagnosisSn) && secondId.equals(fourBean.getId())) {
                                        fourBean.setStatus(status);
                                        fourBean.setSolutionId(solutionIds);
                                        fourBean.setParamList(paramList);
                                        fourBean.setDiagnosisValue(diagnosisValue);
                                        fourBean.setDiagnosisSn(diagnosisSn);
                                    }
                                } else {
                                    if (secondId.equals(fourBean.getId())) {
                                        fourBean.setStatus(status);
                                        fourBean.setSolutionId(solutionIds);
                                        fourBean.setParamList(paramList);
                                        fourBean.setDiagnosisValue(diagnosisValue);
                                        fourBean.setDiagnosisSn(diagnosisSn);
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
     * Index 0 shows the checking view, clears reportSuccess and starts the spinner. Index 1 shows
     * the result view, starts the real-data stream, stops the spinner and shows the data panel
     * collapsed. The icon is chosen from top-level statuses, while the number comes from
     * getTotalProblemNum.
     */
    private void showView(int index) {
        switch (index) {
            case 0: {
                mViewBinding.viewDiagnosis.setVisibility(View.VISIBLE);
                mViewBinding.viewDiagnosisResult.setVisibility(View.GONE);
                mViewModel.reportSuccess = false;

                mViewBinding.clChecking.setVisibility(View.VISIBLE);
                startRotateAnimator(mViewBinding.ivCheck);

                mViewBinding.clErrorInfo.setVisibility(View.GONE);
                mViewBinding.layoutData.getRoot().setVisibility(View.GONE);
            }
            break;
            case 1: {
                mViewBinding.viewDiagnosis.setVisibility(View.GONE);
                mViewBinding.viewDiagnosisResult.setVisibility(View.VISIBLE);
                // The stream is started here even though the panel below is set collapsed; the
                // header toggle's expand then finds isGettingRealData already set and returns
                // early.
                getDeviceRealData();

                mViewBinding.clChecking.setVisibility(View.GONE);
                closeRotateAnimator();

                mViewBinding.clErrorInfo.setVisibility(View.VISIBLE);
                mViewBinding.layoutData.getRoot().setVisibility(View.VISIBLE);

                mViewBinding.layoutData.ivDown.setImageResource(R.mipmap.common_ic_down);
                mViewBinding.layoutData.clDeviceData.setVisibility(View.GONE);
                // Forced to true so that the next header tap expands the panel, whatever state it
                // was in before the check.
                isDataDown = true;
                List<BaseDiagnosisBeanListBean> problemList = getProblemList();
                if (problemList.isEmpty()) {
                    mViewBinding.tvNormal.setVisibility(View.VISIBLE);
                    mViewBinding.clAbnormality.setVisibility(View.GONE);
                    mViewBinding.ivResult.setImageResource(R.mipmap.common_ic_diagnosis_business_ok);
                } else {
                    mViewBinding.tvNormal.setVisibility(View.GONE);
                    mViewBinding.clAbnormality.setVisibility(View.VISIBLE);
                    mViewBinding.tvAbnormalityNum.setText(String.valueOf(getTotalProblemNum()));
                    mViewBinding.ivResult.setImageResource(R.mipmap.common_ic_diagnosis_business_error);
                }
            }
            break;
        }
    }

    /**
     * Makes the view visible and spins it one full turn per 1000 ms at constant speed, repeating
     * until closeRotateAnimator cancels it.
     */
    public void startRotateAnimator(View view) {
        view.setVisibility(View.VISIBLE);
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.start();
    }

    /**
     * Clearing the field after cancel makes the repeated calls from showView(1) and onDestroy
     * harmless.
     */
    public void closeRotateAnimator() {
        if (null != mRotateAnimator) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    /**
     * Mirrors the back-arrow handler, so a running diagnosis cannot be left with a single press.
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
     * Only the confirm button finishes the page; cancel just closes the dialog and the diagnosis
     * keeps running.
     */
    private void confirmExit() {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setTitleText(getString(R.string.common_end_diagnosis))
                .setContent(getString(R.string.common_end_diagnosis_home_page))
                .setConfirmString(getString(R.string.common_confirm), v -> {
                    finish();
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), null)
                .show();
    }

    /**
     * Both item events only reload the details; the diagnosisDetailBean observer then recounts
     * errors, replaces the list and shows the result view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleItemCheckEvent(SingleItemCheckEvent event) {
        mViewModel.getDeviceDiagnosisInfo2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemIgnoreCheckEvent(ItemIgnoreCheckEvent event) {
        mViewModel.getDeviceDiagnosisInfo2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 closes this page; other modes are ignored here.
        if (event.getMode() == 2) {
            finish();
        }
    }

    /**
     * Restarts the stream only when the panel is expanded and a report exists, for example after
     * returning from the single-check page; onPause stopped it when the page was left.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isDataDown && mViewModel.reportSuccess) {
            getDeviceRealData();
        }
    }

    /**
     * Stops the real-data stream whenever the page leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopGetRealData();
    }

    /**
     * The helper is reset only when a stream is active, and the flag is cleared, so the next
     * getDeviceRealData can start a new one.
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
     * Stops the spinner, drops the pending report task and releases the helper together with the
     * page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeRotateAnimator();
        mReportHandler.removeCallbacksAndMessages(null);
        if (null != diagnosisHelper) {
            diagnosisHelper.destroy();
        }
    }
}
