/*
 * Shows one device's diagnosis report: a header with plant and device details, a list of diagnosis
 * groups each tagged with a locally computed problem count, and a summary line of issues found.
 * Data comes from DiagnosticReportDetailViewModel: loadData asks it for the report and for
 * questionnaires, and the activity observes its LiveData, rendering the report in setDetailView
 * and a questionnaire link in the title bar. setDetailView also writes isModuleDiagnosis and
 * deviceTypeCode back into the view model, where the list's item click reads them to pick a route.
 * Per-group counts come from getItemProblemSize and getTotalOffLineSize, which use the view
 * model's status checks and the routed diagnosis service for battery and meter readings.
 */
package com.norverio.plant.diagnosis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.GoPlantHomeEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.response.BaseDiagnosisBeanListBean;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.response.QuestionnaireListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.connection.diagnosis_new.router.IDiagnosisUtilService;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.plant.R;
import com.norverio.plant.adapter.CheckDeviceItemAdapter;
import com.norverio.plant.databinding.PlantActivityDiagnosticReportDetailBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.List;

/**
 * 检测详情
 */
public class DiagnosticReportDetailActivity extends BaseActivity {
    private PlantActivityDiagnosticReportDetailBinding mViewBinding;
    private DiagnosticReportDetailViewModel mViewModel;
    private CheckDeviceItemAdapter mCheckResultAdapter;
    /**
     * Resolved once per activity through ARouter by its route path; the battery and meter checks
     * below hand their parsed values to its isNoBattery and isNoMeterWiringMode.
     */
    private IDiagnosisUtilService diagnosisUtilService = (IDiagnosisUtilService) ARouter.getInstance()
            .build("/diagnosisHandle/DiagnosisUtilService")
            .navigation();

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityDiagnosticReportDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(DiagnosticReportDetailViewModel.class);
        mViewBinding.tvInverterTitle.setText(getString(R.string.common_plant_inverter_sn) + ":");
        mViewBinding.tvModuleTitle.setText(getString(R.string.common_plant_module_sn) + ":");
        mViewBinding.tvInstallTitle.setText(getString(R.string.common_operator2) + ":");
        mViewBinding.tvCheckTimeTitle.setText(getString(R.string.local_diagnosis_time) + ":");
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, v -> finish());
        // The handle icon and its text open the same route for the current device serial number,
        // so the two stay in step if one is changed.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutResultView.ivHandle, v ->
                RouteUtil.forwardExceptionHandle(2, mViewModel.deviceSn, 0));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutResultView.tvHandle, v ->
                RouteUtil.forwardExceptionHandle(2, mViewModel.deviceSn, 0));
        // The icon and the text below share the same handler body; the plant id check repeats the
        // visibility rule in setDetailView, so a click does nothing while the report is missing or
        // names no plant.
        ClickUtils.applySingleDebouncing(mViewBinding.ivGoPlant, v -> {
            DeviceDiagnosisBaseBean bean = mViewModel.diagnosisDetailBean.getValue();
            // 返回当前选择的电站
            if (bean != null && !TextUtils.isEmpty(bean.getPlantUid())) {
                // The plant id is stored in shared data before forwarding to the main screen and
                // posting GoPlantHomeEvent, so whatever reacts to either one already sees the new
                // selection.
                Injection.shareData().setSelectPlantUid(bean.getPlantUid());
                RouteUtil.forwardMainC();
                EventBusUtil.postEvent(new GoPlantHomeEvent());
            }

        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvGoPlant, v -> {
            DeviceDiagnosisBaseBean bean = mViewModel.diagnosisDetailBean.getValue();
            // 返回当前选择的电站
            if (bean != null && !TextUtils.isEmpty(bean.getPlantUid())) {
                Injection.shareData().setSelectPlantUid(bean.getPlantUid());
                RouteUtil.forwardMainC();
                EventBusUtil.postEvent(new GoPlantHomeEvent());
            }

        });
        mCheckResultAdapter = new CheckDeviceItemAdapter(2);
        mViewBinding.layoutResultView.rvContent.setAdapter(mCheckResultAdapter);
        mViewBinding.layoutResultView.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.layoutResultView.rvContent.setHasFixedSize(true);
        mCheckResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
                // Reads from the adapter's current data, which setDetailView fills with setList,
                // so position indexes the same groups shown on screen.
                BaseDiagnosisBeanListBean diagnosisBeanListBean = mCheckResultAdapter.getData()
                        .get(position);
                DeviceDiagnosisBaseBean bean = mViewModel.diagnosisDetailBean.getValue();
                String id = diagnosisBeanListBean.getId();
                // 未连接的暂不支持点击
                if (diagnosisBeanListBean.getStatus() == 4) {
                    return;
                }


                // setDetailView stores isModuleDiagnosis and deviceTypeCode before it calls
                // setList, so any row that can be clicked already has both fields set from the
                // same report.
                if (mViewModel.isModuleDiagnosis == 1) {
                    RouteUtil.forwardBusinessSingleCheck(id, diagnosisBeanListBean.getName(),
                            4, 1, null, mViewModel.deviceSn, null, bean);
                } else {
                    RouteUtil.forwardSingleCheckResult(id, diagnosisBeanListBean.getName(), 4, 1, null,
                            null, mViewModel.deviceSn, mViewModel.deviceTypeCode, 0, bean);
                }

            }
        });
        // 材质
        MaterialHeader header = new MaterialHeader(this);
        mViewBinding.smartRefreshLayout.setRefreshHeader(header);
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true); // 刷新的时候禁止操作内容视图
        mViewBinding.smartRefreshLayout.setOnRefreshListener(r -> loadData());
        // The status layout's retry runs the same full reload as pull-to-refresh; the listener
        // must return a value, and null is returned.
        mViewBinding.layoutStatus.setClickListener((status, errorMsg) -> {
            loadData();
            return null;
        });
        // While isFirst is true, states drive the full-page status layout (0 loading, 1 content,
        // anything else error). After the first success, reloads come from pull-to-refresh or
        // retry, so any non-zero state, success or failure, only ends the refresh spinner and the
        // page keeps its last content.
        mViewModel.lceState.state.observe(this, state -> {
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }

        });
        mViewModel.diagnosisDetailBean.observe(this, this::setDetailView);

        // Only the first questionnaire is offered, and a null or empty list hides the entry. Each
        // new list rebinds the click handler, so the link always uses the latest first entry.
        mViewModel.questionnaireList.observe(this, questionnaireListBeanList -> {
            if (questionnaireListBeanList == null || questionnaireListBeanList.isEmpty()) {
                mViewBinding.tvRight.setVisibility(View.GONE);
                return;
            }
            QuestionnaireListBean listBean = questionnaireListBeanList.get(0);
            mViewBinding.tvRight.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.tvRight, v -> {
                // questionnaireId and sn are appended with "&" after whatever getParamUrl returns;
                // the serial is read at click time from the view model.
                WebViewManager.launch(getContext(), WebViewManager.getParamUrl(listBean.getH5url())
                                + "&questionnaireId=" + listBean.getId() + "&sn=" +
                                mViewModel.deviceSn,
                        true, false);
            });

        });
    }

    /**
     * Fires the report and questionnaire requests together, with neither waiting on the other; the
     * report request reads mViewModel.deviceSn, so it must be set first, as initData does.
     */
    private void loadData() {
        mViewModel.getDeviceDiagnosisInfo2();
        mViewModel.getNeedPopQuestionnaireList(2);
    }

    @Override
    protected void initData() {
        super.initData();
        // The serial must be on the view model before loadData, since the report request, the
        // handle route, the item routes and the questionnaire URL all read it from there; a
        // missing "device_sn" extra leaves it null.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        loadData();
    }

    private void setDetailView(DeviceDiagnosisBaseBean deviceDiagnosisCheckBean) {
        // A null report leaves whatever is on screen untouched.
        if (deviceDiagnosisCheckBean == null) {
            return;
        }

        mViewModel.isModuleDiagnosis = deviceDiagnosisCheckBean.getIsModuleDiagnosis();
        mViewModel.deviceTypeCode = LocalUtils.tenTo16(deviceDiagnosisCheckBean.getInvType());
        GlideUtil.loadImage(getContext(), deviceDiagnosisCheckBean.getPlantPic(),
                R.mipmap.common_icon_home_plant, mViewBinding.ivIcon, 4);
        // The two go-plant controls are shown only when the report names a plant, and their click
        // handlers check again.
        if (!TextUtils.isEmpty(deviceDiagnosisCheckBean.getPlantUid())) {
            mViewBinding.tvGoPlant.setVisibility(View.VISIBLE);
            mViewBinding.ivGoPlant.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvGoPlant.setVisibility(View.GONE);
            mViewBinding.ivGoPlant.setVisibility(View.GONE);
        }
        // An empty plant name falls back to the not-created placeholder string.
        mViewBinding.tvPlantName.setText(!TextUtils.isEmpty(deviceDiagnosisCheckBean.getPlantName()) ? deviceDiagnosisCheckBean.getPlantName() : getString(R.string.common_power_plant_not_created));
        mViewBinding.tvInverterSn.setText(deviceDiagnosisCheckBean.getDeviceSn());
        mViewBinding.tvModuleSn.setText(deviceDiagnosisCheckBean.getModuleSn());
        mViewBinding.tvInstallName.setText(deviceDiagnosisCheckBean.getCreateBy());
        mViewBinding.tvCheckTime.setText(deviceDiagnosisCheckBean.getDiagnosisDate());
        // Each group's errorNum becomes its problem items plus, for groups 12, 13, 22 and 23, its
        // offline items; groups with a null term list keep the errorNum they arrived with.
        // Example: group "12" with 2 problem items and 1 offline item gets 3.
        List<BaseDiagnosisBeanListBean> baseDiagnosisBeanList = deviceDiagnosisCheckBean.getBaseDiagnosisBeanList();
        if (baseDiagnosisBeanList != null) {
            for (BaseDiagnosisBeanListBean baseDiagnosisBeanListBean : baseDiagnosisBeanList) {
                if (baseDiagnosisBeanListBean == null) {
                    continue;
                }
                List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList =
                        baseDiagnosisBeanListBean.getBaseDiagnosisTermBeanList();
                if (baseDiagnosisTermBeanList != null) {
                    baseDiagnosisBeanListBean.setErrorNum(getItemProblemSize(baseDiagnosisBeanListBean.getId(),
                            baseDiagnosisTermBeanList) + getTotalOffLineSize(baseDiagnosisBeanListBean));
                }

            }

        }
        // setList must come before getItemSize below, which counts from the adapter's data rather
        // than from this local list.
        mCheckResultAdapter.setList(baseDiagnosisBeanList);
        // The summary uses the server's diagnosisProblemNum, which is independent of the per-group
        // errorNum values computed above.
        int num = deviceDiagnosisCheckBean.getDiagnosisProblemNum();
        if (num > 0) {
            mViewBinding.layoutResultView.llCheckSuccess.setVisibility(View.GONE);
            mViewBinding.layoutResultView.llError.setVisibility(View.VISIBLE);
            mViewBinding.layoutResultView.tvErrorNum.setText(String.valueOf(num));
        } else {
            mViewBinding.layoutResultView.llCheckSuccess.setVisibility(View.VISIBLE);
            // The success text shows the count of all second-level items across groups, e.g.
            // groups holding 3 and 5 items show "8".
            mViewBinding.layoutResultView.tvCheckTips.setText(
                    getString(R.string.common_no_issues_found_items, getItemSize() + ""));
            mViewBinding.layoutResultView.llError.setVisibility(View.GONE);
        }


    }

    /**
     * Only groups with ids 12, 13, 22 and 23 have offline items counted; any other id returns 0.
     * Each second-level item counts once if isDeviceOffline finds a status-6 child under it, e.g.
     * three items where only one has a status-6 child gives 1.
     */
    private int getTotalOffLineSize(BaseDiagnosisBeanListBean baseDiagnosisBeanListBean) {
        if ("12".equals(baseDiagnosisBeanListBean.getId()) ||
                "13".equals(baseDiagnosisBeanListBean.getId()) ||
                "22".equals(baseDiagnosisBeanListBean.getId()) ||
                "23".equals(baseDiagnosisBeanListBean.getId())) {
            List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanListBeanXES =
                    baseDiagnosisBeanListBean.getBaseDiagnosisTermBeanList();
            int offLineSize = 0;
            if (baseDiagnosisTermBeanListBeanXES != null) {
                for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX : baseDiagnosisTermBeanListBeanXES) {
                    if (mViewModel.isDeviceOffline(baseDiagnosisTermBeanListBeanX)) {
                        offLineSize++;
                    }
                }
            }
            return offLineSize;
        }
        return 0;
    }

    /**
     * Walks the group's second-level items and counts problem statuses (2, 3 or 4 per
     * isItemProblem), choosing per item which level to read statuses from; null items are skipped.
     */
    private int getItemProblemSize(String bigId, List<BaseDiagnosisTermBeanListBeanX> secondBiogList) {
        int secondProblemNum = 0;
        for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX : secondBiogList) {

            if (baseDiagnosisTermBeanListBeanX == null) {
                continue;
            }
            List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanListBeanXES =
                    baseDiagnosisTermBeanListBeanX.getBaseDiagnosisTermBeanList();

            // In group 4, when isNoBattery holds for the whole second-level list, only items 46,
            // 401 and 402 are counted by their own status and every other item adds nothing; group
            // 5 works the same way with item 51 when isNoMeter holds.
            if ("4".equals(bigId) &&
                    isNoBattery(secondBiogList)) {
                //无电池 只统计 46/401/402 项
                if ("46".equals(baseDiagnosisTermBeanListBeanX.getId()) ||
                        "401".equals(baseDiagnosisTermBeanListBeanX.getId()) ||
                        "402".equals(baseDiagnosisTermBeanListBeanX.getId())) {
                    if (mViewModel.isItemProblem(baseDiagnosisTermBeanListBeanX.getStatus())) {
                        secondProblemNum++;
                    }
                }
            } else if ("5".equals(bigId) && isNoMeter(secondBiogList)) {
                if ("51".equals(baseDiagnosisTermBeanListBeanX.getId())) {
                    if (mViewModel.isItemProblem(baseDiagnosisTermBeanListBeanX.getStatus())) {
                        secondProblemNum++;
                    }
                }
            } else if (("1104".equals(baseDiagnosisTermBeanListBeanX.getId()) &&
                    baseDiagnosisTermBeanListBeanX.getStatus() == 3)) {
                if (mViewModel.isItemProblem(baseDiagnosisTermBeanListBeanX.getStatus())) {
                    secondProblemNum++;
                }
            } else if ("54".equals(baseDiagnosisTermBeanListBeanX.getId()) &&
                    baseDiagnosisTermBeanListBeanX.getStatus() ==
                            3) {
                if (mViewModel.isItemProblem(baseDiagnosisTermBeanListBeanX.getStatus())) {
                    secondProblemNum++;
                }
            } else if (baseDiagnosisTermBeanListBeanXES != null && !baseDiagnosisTermBeanListBeanXES.isEmpty()) {
                for (BaseDiagnosisTermBeanListBeanX bean : baseDiagnosisTermBeanListBeanXES) {
                    List<BaseDiagnosisTermBeanListBeanX> diagnosisTermBeanListBeanX =
                            bean.getBaseDiagnosisTermBeanList();
                    if (diagnosisTermBeanListBeanX != null && !diagnosisTermBeanListBeanX.isEmpty()) {
                        for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanXB : diagnosisTermBeanListBeanX) {
                            if (mViewModel.isItemProblem(baseDiagnosisTermBeanListBeanXB.getStatus())) {
                                secondProblemNum++;
                            }
                        }
                    } else {
                        if (mViewModel.isItemProblem(bean.getStatus())) {
                            secondProblemNum++;
                        }
                    }

                }
            } else {
                if (mViewModel.isItemProblem(baseDiagnosisTermBeanListBeanX.getStatus())) {
                    secondProblemNum++;
                }

            }
        }
        return secondProblemNum;
    }

    /**
     * Reports no battery when item 46 says so; otherwise items 401 and 402 must both say so. Each
     * item's verdict comes from the diagnosis service, fed the first two comma-separated parts of
     * that item's value.
     */
    public boolean isNoBattery(List<BaseDiagnosisTermBeanListBeanX> secondBiogList) {
        if (isNormalNoBattery(secondBiogList)) {
            return true;
        } else {
            return isBrand1NoBattery(secondBiogList) && isBrand2NoBattery(secondBiogList);
        }
    }

    /**
     * Returns the service's verdict for the first item 46 whose value splits into at least two
     * parts; null items and empty or single-part values are passed over, and false is returned if
     * no item qualifies.
     */
    public boolean isNormalNoBattery(List<BaseDiagnosisTermBeanListBeanX> secondBiogList) {
        //正常电池
        for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX : secondBiogList) {
            if (baseDiagnosisTermBeanListBeanX == null) {
                continue;
            }
            if ("46".equals(baseDiagnosisTermBeanListBeanX.getId())) {
                String value = baseDiagnosisTermBeanListBeanX.getDiagnosisValue();
                if (!TextUtils.isEmpty(value)) {
                    String[] temp = value.split(",");
                    if (temp.length > 1) {
                        return diagnosisUtilService.isNoBattery(temp[0], temp[1]);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isNormalNoBattery, applied to item 402.
     */
    public boolean isBrand2NoBattery(List<BaseDiagnosisTermBeanListBeanX> secondBiogList){
        for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX : secondBiogList) {
            if (baseDiagnosisTermBeanListBeanX == null) {
                continue;
            }
            if ("402".equals(baseDiagnosisTermBeanListBeanX.getId())) {
                String value = baseDiagnosisTermBeanListBeanX.getDiagnosisValue();
                if (!TextUtils.isEmpty(value)) {
                    String[] temp = value.split(",");
                    if (temp.length > 1) {
                        return diagnosisUtilService.isNoBattery(temp[0], temp[1]);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isNormalNoBattery, applied to item 401.
     */
    public boolean isBrand1NoBattery(List<BaseDiagnosisTermBeanListBeanX> secondBiogList) {
        for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX : secondBiogList) {
            if (baseDiagnosisTermBeanListBeanX == null) {
                continue;
            }
            if ("401".equals(baseDiagnosisTermBeanListBeanX.getId())) {
                String value = baseDiagnosisTermBeanListBeanX.getDiagnosisValue();
                if (!TextUtils.isEmpty(value)) {
                    String[] temp = value.split(",");
                    if (temp.length > 1) {
                        return diagnosisUtilService.isNoBattery(temp[0], temp[1]);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same scan as the battery checks, applied to item 51 and decided by isNoMeterWiringMode.
     */
    public boolean isNoMeter(List<BaseDiagnosisTermBeanListBeanX> pid3BiogList) {
        for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX : pid3BiogList) {
            if ("51".equals(baseDiagnosisTermBeanListBeanX.getId())) {
                String value = baseDiagnosisTermBeanListBeanX.getDiagnosisValue();
                if (!TextUtils.isEmpty(value)) {
                    String[] temp = value.split(",");
                    if (temp.length > 1) {
                        return diagnosisUtilService.isNoMeterWiringMode(temp[0], temp[1]);
                    }
                }
            }
        }
        return false;

    }


    /**
     * Sums the sizes of every group's second-level list in the adapter's data; groups whose list
     * is null or empty add nothing, and null entries inside a list are still counted.
     */
    private int getItemSize() {
        int itemSizeSum = 0;
        for (BaseDiagnosisBeanListBean diagnosisBeanListBean : mCheckResultAdapter.getData()) {
            List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanListBeanXES =
                    diagnosisBeanListBean.getBaseDiagnosisTermBeanList();
            if (baseDiagnosisTermBeanListBeanXES == null ||
                    baseDiagnosisTermBeanListBeanXES.isEmpty()) {
                continue;
            }
            for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX : baseDiagnosisTermBeanListBeanXES) {
                itemSizeSum++;
            }
        }
        return itemSizeSum;
    }
}
