/*
 * Binds each diagnosis term of a meter check into a recycled row, choosing one of three layouts: a
 * connection label for the term with id "1103", a failure tag with an error panel for status 3, or
 * a nested list of child terms otherwise. When a child has status 2, setMeterLineView parses the
 * JSON in its first solution, setMeterView colors the meter's three line and CT phases, and two
 * MeterSnListAdapter lists show the standard meter and the other devices. The viewBinding field is
 * shared state: convert rebinds it for each row and the helpers draw through it, so they must run
 * inside that convert call.
 */
package com.norverio.plant.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.ApiConstants;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.BaseDiagnosisTermSolutionBean;
import com.norverio.common.net.response.SolutionListBean;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ScreenShotUtils;
import com.norverio.connection.diagnosis_new.router.EmsExceptionHandleService;
import com.norverio.connection.ems.data.EmsConstants;
import com.norverio.connection.ems.data.ems.EmsPhaseCheckInfoBean;
import com.norverio.connection.ems.data.ems.EmsPhaseCheckInfoBean.ResultBean;
import com.norverio.connection.sep.meter.business.EManagerBusinessMeterInfoModel;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantItemMeterCheckResultBinding;
import com.norverio.plant.diagnosis.service.DiagnosisHandleUtil;
import com.norverio.plant.utils.DiagnosisUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are built from plant_item_meter_check_result. Of the constructor values, enterType,
 * moduleSn and deviceTypeCode also steer how rows are drawn. The others are only forwarded to the
 * wiring screen and to DiagnosisHandleUtil.doHandle.
 */
public class BusinessMeterItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    /**
     * Two-letter prefixes that getNormalDeviceList uses to leave meters out of the device list.
     * startsWith is case-sensitive, so only these two spellings match, and an SN beginning "mt" or
     * "mT" is kept as an ordinary device.
     */
    public static final String METER_SN_MIXED_CASE = "Mt";
    public static final String METER_SN = "MT";
    /**
     * Prefixes that getMeterBean matches when EmsConstants.isEManagerR(moduleSn) is false. Because
     * "MT01" and "Mt01" also begin with "MT" and "Mt", a meter chosen this way is always left out
     * of getNormalDeviceList as well.
     */
    public static final String METER_SN_01_MIXED_CASE = "Mt01";
    public static final String METER_SN_01 = "MT01";
    private String meterWiringMode;
    private String meterDeviceTypeCode;
    /**
     * Binding of the row that convert is currently filling. Every convert call overwrites it, and
     * setMeterLineView and setMeterView write through it. Calling them outside convert would draw
     * into whichever row was bound last.
     */
    private PlantItemMeterCheckResultBinding viewBinding;

    /**
     * These public fields are read by the click listeners at the moment of a tap, not copied at
     * bind time. Assigning a new value therefore changes what taps on rows already on screen send.
     * moduleSn is also read during binding by getMeterBean.
     */
    public String deviceSn;
    public String moduleSn;
    public String deviceTypeCode;
    /**
     * Forwarded only to DiagnosisHandleUtil.doHandle.
     */
    public int addr;
    /**
     * The value 4 hides the title arrow and its navigation on the "1103" row, and suppresses every
     * action button in setErrorView. Any other value allows both.
     */
    private int enterType;
    /**
     * Forwarded only to DiagnosisHandleUtil.doHandle.
     */
    public String plantUid;
    /**
     * Passed both to goElectricMeterWiring and to DiagnosisHandleUtil.doHandle.
     */
    public boolean isBluetooth;

    /**
     * Only stores the context values. The row layout goes to BaseQuickAdapter, which inflates it
     * for each new holder.
     */
    public BusinessMeterItemAdapter(int enterType, String plantUid, String deviceSn, String moduleSn, String deviceTypeCode, int addr, boolean isBluetooth) {
        super(R.layout.plant_item_meter_check_result);
        this.enterType = enterType;
        this.plantUid = plantUid;
        this.deviceSn = deviceSn;
        this.moduleSn = moduleSn;
        this.deviceTypeCode = deviceTypeCode;
        this.addr = addr;
        this.isBluetooth = isBluetooth;
    }

    /**
     * Fills one row for item. Views are recycled, so the method first returns every optional view
     * to a default state. Then exactly one of three branches, checked in order, switches on what
     * it needs: id "1103", then status 3, then the nested child list. The id test comes first, so
     * a "1103" term with status 3 never shows the failure tag.
     */
    @Override
    protected void convert(BaseViewHolder holder, BaseDiagnosisTermBeanListBeanX item) {
        // A fresh binding over this holder's view, stored in the shared field that
        // setMeterLineView and setMeterView draw through.
        viewBinding = PlantItemMeterCheckResultBinding.bind(holder.itemView);
        RecyclerView rvContent = holder.findView(R.id.rv_content);
        View clTitle = holder.findView(R.id.cl_title);
        TextView tvStatus = holder.findView(R.id.tv_status);
        TextView tvMeterMode = holder.findView(R.id.tv_meter_mode);
        ImageView ivNext = holder.findView(R.id.iv_next);
        // Default state is no arrow, no title click, no buttons, status tag visible and mode text
        // hidden; each branch turns on only what it needs. Clearing the title listener matters
        // because only the "1103" branch sets one, and a recycled row could otherwise keep
        // navigating.
        ivNext.setVisibility(View.GONE);
        clTitle.setOnClickListener(null);
        LinearLayout llBtn = holder.findView(R.id.ll_btn);
        TextView tvLeft = holder.findView(R.id.tv_left);
        TextView tvRight = holder.findView(R.id.tv_right);
        holder.setText(R.id.tv_title, item.getName());
        llBtn.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        tvStatus.setVisibility(View.VISIBLE);
        tvMeterMode.setVisibility(View.GONE);

        String id = item.getId();
        int status = item.getStatus();
        // Both error panels start hidden. cl_error is shown only by setErrorView, and clError2
        // only by setMeterLineView.
        holder.setGone(R.id.cl_error, true);
        viewBinding.clError2.setVisibility(View.GONE);
        ClickUtils.applySingleDebouncing(holder.findView(R.id.iv_result_tip), view ->
                DiagnosisUtils.showLegendTips(getContext()));

        // keep the binding of this item, the field is rebound for every item
        PlantItemMeterCheckResultBinding itemBinding = viewBinding;
        // The download button captures layoutLine2, the copy of the device list built with the
        // true flag in setMeterLineView, not the one in layoutLine1. The cast requires the
        // adapter's context to be an Activity.
        ClickUtils.applySingleDebouncing(holder.findView(R.id.tv_down), view ->
                ScreenShotUtils.getInstance().shoot((Activity) getContext(), itemBinding.layoutLine2.getRoot()));

        // The term with id "1103" replaces the status tag and child list with a connected or
        // not-connected label. It then handles its status on its own and returns in every case, so
        // nothing below runs for it.
        if ("1103".equals(id)) {
            rvContent.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
            item.getDiagnosisValue();

            // Unless enterType is 4, the title becomes a link. Each tap looks up
            // EmsExceptionHandleService through ARouter at that moment and opens the meter wiring
            // flow for deviceSn over the top activity, passing the current authorization and base
            // URL.
            if (enterType != 4) {
                ivNext.setVisibility(View.VISIBLE);
                clTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((EmsExceptionHandleService) ARouter.getInstance().build("/diagnosisHandle/EmsExceptionHandleService").navigation()).goElectricMeterWiring(ActivityUtils.getTopActivity(),
                                deviceSn, "", UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(), "elekeeper", isBluetooth);
                    }
                });
            } else {
                ivNext.setVisibility(View.GONE);
            }

            tvMeterMode.setVisibility(View.VISIBLE);
            // Only status 1 reads as connected; 2, 3, 4 and any other value show the not-connected
            // text.
            if (status == 1) {
                tvMeterMode.setText(getContext().getString(R.string.common_connected));
            } else {
                tvMeterMode.setText(getContext().getString(R.string.common_not_connected));
            }
            // Statuses 1 and 4 end with no error panel, and 2 opens setErrorView. Any other value,
            // 3 included, leaves cl_error hidden and shows only the label.
            if (status == 1 || status == 4) {
                holder.setGone(R.id.cl_error, true);
                return;
            }
            if (status == 2) {
                setErrorView(holder, item, llBtn, tvLeft, tvRight);
            }
            return;
        }

        // On any other term, status 3 shows a failure tag in the error color and the error panel
        // instead of the child list. setErrorView may still leave the panel hidden when the term
        // has no solution.
        if (status == 3) {//失败
            rvContent.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.common_diagnosis_failed));
            setErrorView(holder, item, llBtn, tvLeft, tvRight);
            return;
        }

        // Every other status shows the child terms. A new BusinessMeterSubItemAdapter and layout
        // manager are set on each bind because the RecyclerView belongs to a recycled row that may
        // have shown another item.
        tvStatus.setVisibility(View.GONE);
        rvContent.setVisibility(View.VISIBLE);
        List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList = item.getBaseDiagnosisTermBeanList();
        BusinessMeterSubItemAdapter subItemAdapter = new BusinessMeterSubItemAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(subItemAdapter);
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // list.
        rvContent.setNestedScrollingEnabled(false);
        subItemAdapter.setList(baseDiagnosisTermBeanList);

        // Only the first child with status 2 drives the wiring panel; with none, clError2 stays
        // hidden.
        BaseDiagnosisTermBeanListBeanX itemError = getErrorItem(baseDiagnosisTermBeanList);
        if (itemError != null) {
            setMeterLineView(holder, itemError);
        } else {
            viewBinding.clError2.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the wiring panel from a child term's first solution. Its diagnosisResult must be a
     * JSON array of strings whose first element is itself the JSON of an EmsPhaseCheckInfoBean;
     * later elements are ignored. The meter entry colors layoutLine1 through setMeterView, and the
     * standard meter plus the other devices fill both device lists. The solution text is set
     * afterwards even if parsing failed.
     */
    private void setMeterLineView(BaseViewHolder holder, BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListX) {
        List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList = baseDiagnosisTermBeanListX.getBaseDiagnosisTermSolutionBeanList();
        // No solutions means no panel: the method returns before clError2 is shown, and
        // tv_solution2 is not touched.
        if (baseDiagnosisTermSolutionBeanList == null || baseDiagnosisTermSolutionBeanList.isEmpty()) {
            return;
        }
        viewBinding.clError2.setVisibility(View.VISIBLE);
        BaseDiagnosisTermSolutionBean diagnosisTermSolutionBean = baseDiagnosisTermSolutionBeanList.get(0);
        String diagnosisResult = diagnosisTermSolutionBean.getDiagnosisResult();
        // Any exception in parsing or in reading the lists is caught and logged, such as an empty
        // L1 list on the standard entry. The panel stays visible with whatever was drawn before
        // the failure, and the solution text below is still set.
        try {
            List<String> resultList = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {
            }.getType());
            if (resultList != null && !resultList.isEmpty()) {
                String temp = resultList.get(0);
                EmsPhaseCheckInfoBean emsPhaseCheckInfoBean = GsonUtils.fromJson(temp, EmsPhaseCheckInfoBean.class);
                if (emsPhaseCheckInfoBean != null) {
                    List<EmsPhaseCheckInfoBean.ResultBean> deviceList = emsPhaseCheckInfoBean.getResult();
                    // With no meter entry, setMeterView is skipped and the layoutLine1 meter views
                    // keep their current state.
                    ResultBean meterBean = getMeterBean(deviceList);
                    if (meterBean != null) {
                        setMeterView(holder, meterBean);
                    }
                    // default phase order when there is no standard meter
                    int l1 = 1;
                    int l2 = 2;
                    int l3 = 3;
                    // dataList holds the standard meter first, then the remaining devices in the
                    // order they arrived. No entry appears twice, since getNormalDeviceList drops
                    // both meters and the standard entry.
                    List<ResultBean> dataList = new ArrayList<>();
                    ResultBean reportBean = getStandardBean(deviceList);
                    if (reportBean != null) {
                        // Only the first value of each standard phase list is kept. With a
                        // standard of L1 [2], L2 [3], L3 [1], the lists get l1=2, l2=3, l3=1
                        // instead of the defaults 1, 2, 3.
                        l1 = reportBean.getL1().get(0);//L1
                        l2 = reportBean.getL2().get(0);//L2
                        l3 = reportBean.getL3().get(0);//L3

                        dataList.add(reportBean);//标准电表
                    }
                    List<ResultBean> deviceWithoutMeterList = getNormalDeviceList(deviceList);
                    if (deviceWithoutMeterList != null) {
                        dataList.addAll(deviceWithoutMeterList);
                    }
                    // Both lists get the same dataList and phase order and differ only in the
                    // boolean flag; layoutLine2's list is the one the download button captures.
                    // When no device qualifies, neither adapter is replaced and both lists keep
                    // their previous content.
                    if (!dataList.isEmpty()) {
                        MeterSnListAdapter adapter1 = new MeterSnListAdapter(l1, l2, l3, false, deviceTypeCode);
                        viewBinding.layoutLine1.rvContent.setAdapter(adapter1);
                        viewBinding.layoutLine1.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
                        viewBinding.layoutLine1.rvContent.setNestedScrollingEnabled(false);
                        adapter1.setList(dataList);

                        MeterSnListAdapter adapter2 = new MeterSnListAdapter(l1, l2, l3, true, deviceTypeCode);
                        viewBinding.layoutLine2.rvContent.setAdapter(adapter2);
                        viewBinding.layoutLine2.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
                        viewBinding.layoutLine2.rvContent.setNestedScrollingEnabled(false);
                        adapter2.setList(dataList);
                    }
                }
            }
        } catch (Exception e) {
            // Parse failures only go to the debug log; the user sees no message.
            AppLog.d("jason", "解析exception==" + e.getMessage());
        }

        // The text is cleared first so a row without solutions shows an empty tv_solution2. Only
        // the first solution's text is shown, and this panel never gets buttons.
        List<SolutionListBean> solutionBeanList = diagnosisTermSolutionBean.getSolutionBeanList();
        holder.setText(R.id.tv_solution2, "");
        if (solutionBeanList == null || solutionBeanList.isEmpty()) return;
        SolutionListBean solutionData = solutionBeanList.get(0);
        String solution = solutionData.getSolution();
        solutionData.getIsShowButton();
        solutionData.getButtonName();

        holder.setText(R.id.tv_solution2, solution);
    }

    /**
     * Returns the first child whose status is 2, or null for a null or empty list or no match. For
     * child statuses [1, 2, 2] it returns the second child.
     */
    private BaseDiagnosisTermBeanListBeanX getErrorItem(List<BaseDiagnosisTermBeanListBeanX> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (BaseDiagnosisTermBeanListBeanX bean : list) {
            if (bean.getStatus() == 2) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Picks the first result entry that is the meter. When EmsConstants.isEManagerR(moduleSn) is
     * true, the SN must pass EManagerBusinessMeterInfoModel.isContainPvMeter or
     * isContainGridMeter. Otherwise it must start with "MT01" or "Mt01", so "MT01A" matches and
     * "MT02" does not. Empty SNs never match, and null is returned when nothing matches.
     */
    private ResultBean getMeterBean(List<ResultBean> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (ResultBean bean : list) {
            if (EmsConstants.isEManagerR(moduleSn)) {
                if (!TextUtils.isEmpty(bean.getSn()) &&
                        (EManagerBusinessMeterInfoModel.isContainPvMeter(bean.getSn()) || EManagerBusinessMeterInfoModel.isContainGridMeter(bean.getSn()))) {
                    return bean;
                }
            } else {
                if (!TextUtils.isEmpty(bean.getSn()) && (bean.getSn().startsWith(METER_SN_01) || bean.getSn().startsWith(METER_SN_01_MIXED_CASE))) {
                    return bean;
                }
            }
        }
        return null;
    }

    //标准电表
    private ResultBean getStandardBean(List<ResultBean> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (ResultBean bean : list) {
            String baseSn = bean.getBasesn();
            if (TextUtils.isEmpty(baseSn)) continue;
            if (baseSn.equals(bean.getSn())) {
                return bean;
            }
        }
        return null;
    }

    //电表之外设备
    private List<ResultBean> getNormalDeviceList(List<ResultBean> list) {
        List<ResultBean> dataList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return dataList;
        }
        for (ResultBean bean : list) {
            if (TextUtils.isEmpty(bean.getSn())) continue;
            if (bean.getSn().startsWith(METER_SN) ||
                    bean.getSn().startsWith(METER_SN_MIXED_CASE)) {
                // meters are skipped
            } else if (!bean.getSn().equals(bean.getBasesn())) {
                dataList.add(bean);
            }
        }
        return dataList;
    }

    // each phase list holds the line state first and the CT state second
    private void setMeterView(BaseViewHolder holder, ResultBean meterBean) {
        List<Integer> meterL1List = meterBean.getL1();
        List<Integer> meterL2List = meterBean.getL2();
        List<Integer> meterL3List = meterBean.getL3();
        // A list such as [1, -1] passes, while a one-entry list leaves phase 1 exactly as it was.
        // A null list throws, and the try in setMeterLineView catches it.
        if (meterL1List.size() > 1) {
            int meterL1Value = meterL1List.get(0);
            int meterCT1Value = meterL1List.get(1);
            AppLog.d("jason", "==meterL1Value==" + meterL1Value + "==meterCT1Value==" + meterCT1Value);
            // The main line segment is forced visible before the branches because states 0 and 4
            // hide it, and the row may be recycled from such a state.
            viewBinding.layoutLine1.viewMeterL12.setVisibility(View.VISIBLE);
            // State 0 hides the segment pieces and shows the short marker in common_FFA009, the
            // only line state drawn in that color. State 4 below looks the same but uses the error
            // color.
            if (meterL1Value == 0) {
                viewBinding.layoutLine1.viewMeterL121.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL122.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL12.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL1Short.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterL1Short.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_FFA009));
            } else if (meterL1Value == 1) {
                viewBinding.layoutLine1.viewMeterL121.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterL122.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterL1Short.setVisibility(View.INVISIBLE);
                //正常
                viewBinding.layoutLine1.viewMeterL121.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterL122.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterL12.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterL11.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
            } else if (meterL1Value == 2) {
                viewBinding.layoutLine1.viewMeterL121.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL122.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterL1Short.setVisibility(View.INVISIBLE);
                //错误
                viewBinding.layoutLine1.viewMeterL121.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL122.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL12.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL11.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            } else if (meterL1Value == 3) {
                viewBinding.layoutLine1.viewMeterL121.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL122.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL1Short.setVisibility(View.INVISIBLE);
                //错误
                viewBinding.layoutLine1.viewMeterL121.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL122.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL12.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL11.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            } else if (meterL1Value == 4) {
                viewBinding.layoutLine1.viewMeterL121.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL122.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL12.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL1Short.setVisibility(View.VISIBLE);
                //错误
                viewBinding.layoutLine1.viewMeterL1Short.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            }

            // The CT connector is reset to visible for the same reason as the line segment above.
            viewBinding.layoutLine1.viewMeterCT12.setVisibility(View.VISIBLE);
            // CT state 0 mirrors line state 0: the short marker shows in common_FFA009, and all
            // three round markers for this phase are hidden.
            if (meterCT1Value == 0) {
                viewBinding.layoutLine1.viewMeterCT121.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT122.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT12.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT1Short.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound1.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound2.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound3.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT1Short.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_FFA009));
            } else if (meterCT1Value == 1 || meterCT1Value == -1) {
                viewBinding.layoutLine1.viewMeterCT121.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterCT122.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterCT1Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound1.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound1.setBackground(getContext().getDrawable(R.drawable.common_bg_round_gray));
                // The sign only changes the label: a positive value reads "CT1" in the normal
                // color, and a negative one reads "-CT1" in the error color. Line colors follow
                // the magnitude alone, so -1 gives normal lines, the gray round drawable and an
                // error-colored label.
                if (meterCT1Value == 1) {
                    viewBinding.layoutLine1.tvCT1.setText("CT1");
                    viewBinding.layoutLine1.tvCT1.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                } else {
                    viewBinding.layoutLine1.tvCT1.setText("-CT1");
                    viewBinding.layoutLine1.tvCT1.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                }
                viewBinding.layoutLine1.ivRound2.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound3.setVisibility(View.INVISIBLE);
                //正常
                viewBinding.layoutLine1.viewMeterCT121.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterCT122.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterCT12.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterCT11.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
            } else if (meterCT1Value == 2 || meterCT1Value == -2) {
                viewBinding.layoutLine1.viewMeterCT121.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT122.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterCT1Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound1.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound2.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound2.setBackground(getContext().getDrawable(R.drawable.common_bg_round_red));
                if (meterCT1Value == 2) {
                    viewBinding.layoutLine1.tvCT1.setText("CT1");
                    viewBinding.layoutLine1.tvCT1.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                } else {
                    viewBinding.layoutLine1.tvCT1.setText("-CT1");
                    viewBinding.layoutLine1.tvCT1.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                }
                viewBinding.layoutLine1.ivRound3.setVisibility(View.INVISIBLE);
                //错误
                viewBinding.layoutLine1.viewMeterCT121.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT122.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT12.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT11.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            } else if (meterCT1Value == 3 || meterCT1Value == -3) {
                viewBinding.layoutLine1.viewMeterCT121.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT122.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT1Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound1.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound2.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound3.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound3.setBackground(getContext().getDrawable(R.drawable.common_bg_round_red));
                if (meterCT1Value == 3) {
                    viewBinding.layoutLine1.tvCT1.setText("CT1");
                    viewBinding.layoutLine1.tvCT1.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                } else {
                    viewBinding.layoutLine1.tvCT1.setText("-CT1");
                    viewBinding.layoutLine1.tvCT1.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                }
                //错误
                viewBinding.layoutLine1.viewMeterCT121.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT122.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT12.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT11.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            } else if (meterCT1Value == 4) {
                viewBinding.layoutLine1.viewMeterCT121.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT122.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT12.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT1Short.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound1.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound2.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound3.setVisibility(View.INVISIBLE);
                //错误
                viewBinding.layoutLine1.viewMeterCT1Short.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            }
        }

        // Phase 2 follows the same layout with ivRound4 to ivRound6 and tvCT2, but its normal
        // value is 2 instead of 1.
        if (meterL2List.size() > 1) {
            int meterL2Value = meterL2List.get(0);
            int meterCT2Value = meterL2List.get(1);
            AppLog.d("jason", "==meterL2Value==" + meterL2Value + "==meterCT2Value==" + meterCT2Value);
            viewBinding.layoutLine1.viewMeterL22.setVisibility(View.VISIBLE);
            if (meterL2Value == 0) {
                viewBinding.layoutLine1.viewMeterL221.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL222.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL22.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL2Short.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterL2Short.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_FFA009));
            } else if (meterL2Value == 1) {
                viewBinding.layoutLine1.viewMeterL221.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterL222.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterL2Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL221.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL222.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL22.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL21.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            } else if (meterL2Value == 2) {
                viewBinding.layoutLine1.viewMeterL221.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL222.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterL2Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL221.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterL222.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterL22.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterL21.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
            } else if (meterL2Value == 3) {
                viewBinding.layoutLine1.viewMeterL221.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL222.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL2Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL221.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL222.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL22.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL21.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            } else if (meterL2Value == 4) {
                viewBinding.layoutLine1.viewMeterL221.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL222.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL22.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL2Short.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterL2Short.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            }
            viewBinding.layoutLine1.viewMeterCT22.setVisibility(View.VISIBLE);
            if (meterCT2Value == 0) {
                viewBinding.layoutLine1.viewMeterCT221.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT222.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT22.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT2Short.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound4.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound5.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound6.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT2Short.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_FFA009));
            } else if (meterCT2Value == 1 || meterCT2Value == -1) {
                viewBinding.layoutLine1.viewMeterCT221.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterCT222.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterCT2Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound4.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound4.setBackground(getContext().getDrawable(R.drawable.common_bg_round_red));
                if (meterCT2Value == 1) {
                    viewBinding.layoutLine1.tvCT2.setText("CT2");
                    viewBinding.layoutLine1.tvCT2.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                } else {
                    viewBinding.layoutLine1.tvCT2.setText("-CT2");
                    viewBinding.layoutLine1.tvCT2.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                }
                viewBinding.layoutLine1.ivRound5.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound6.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT221.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT222.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT22.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT21.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            } else if (meterCT2Value == 2 || meterCT2Value == -2) {
                viewBinding.layoutLine1.viewMeterCT221.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT222.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterCT2Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound4.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound5.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound5.setBackground(getContext().getDrawable(R.drawable.common_bg_round_gray));
                if (meterCT2Value == 2) {
                    viewBinding.layoutLine1.tvCT2.setText("CT2");
                    viewBinding.layoutLine1.tvCT2.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                } else {
                    viewBinding.layoutLine1.tvCT2.setText("-CT2");
                    viewBinding.layoutLine1.tvCT2.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                }
                viewBinding.layoutLine1.ivRound6.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT221.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterCT222.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterCT22.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterCT21.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
            } else if (meterCT2Value == 3 || meterCT2Value == -3) {
                viewBinding.layoutLine1.viewMeterCT221.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT222.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT2Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound4.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound5.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound6.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound6.setBackground(getContext().getDrawable(R.drawable.common_bg_round_red));
                if (meterCT2Value == 3) {
                    viewBinding.layoutLine1.tvCT2.setText("CT2");
                    viewBinding.layoutLine1.tvCT2.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                } else {
                    viewBinding.layoutLine1.tvCT2.setText("-CT2");
                    viewBinding.layoutLine1.tvCT2.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                }
                viewBinding.layoutLine1.viewMeterCT221.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT222.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT22.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT21.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            } else if (meterCT2Value == 4) {
                viewBinding.layoutLine1.viewMeterCT221.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT222.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT22.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT2Short.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound4.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound5.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound6.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT2Short.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            }
        }
        // Phase 3 repeats the pattern with ivRound7 to ivRound9 and tvCT3; its normal value is 3.
        if (meterL3List.size() > 1) {
            int meterL3Value = meterL3List.get(0);
            int meterCT3Value = meterL3List.get(1);
            AppLog.d("jason", "==meterL3Value==" + meterL3Value + "==meterCT3Value==" + meterCT3Value);
            viewBinding.layoutLine1.viewMeterL32.setVisibility(View.VISIBLE);
            if (meterL3Value == 0) {
                viewBinding.layoutLine1.viewMeterL321.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL322.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL32.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL3Short.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterL3Short.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_FFA009));
            } else if (meterL3Value == 1) {
                viewBinding.layoutLine1.viewMeterL321.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterL322.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterL3Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL321.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL322.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL32.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL31.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            } else if (meterL3Value == 2) {
                viewBinding.layoutLine1.viewMeterL321.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL322.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterL3Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL321.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL322.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL32.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL31.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            } else if (meterL3Value == 3) {
                viewBinding.layoutLine1.viewMeterL321.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL322.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL3Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL321.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterL322.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterL32.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterL31.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
            } else if (meterL3Value == 4) {
                viewBinding.layoutLine1.viewMeterL321.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL322.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL32.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL3Short.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterL3Short.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            }
            viewBinding.layoutLine1.viewMeterCT32.setVisibility(View.VISIBLE);
            if (meterCT3Value == 0) {
                viewBinding.layoutLine1.viewMeterCT321.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT322.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT32.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT3Short.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound7.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound8.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound9.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT3Short.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_FFA009));
            } else if (meterCT3Value == 1 || meterCT3Value == -1) {
                viewBinding.layoutLine1.viewMeterCT321.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterCT322.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterCT3Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound7.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound7.setBackground(getContext().getDrawable(R.drawable.common_bg_round_red));
                if (meterCT3Value == 1) {
                    viewBinding.layoutLine1.tvCT3.setText("CT3");
                    viewBinding.layoutLine1.tvCT3.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                } else {
                    viewBinding.layoutLine1.tvCT3.setText("-CT3");
                    viewBinding.layoutLine1.tvCT3.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                }
                viewBinding.layoutLine1.ivRound8.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound9.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT321.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT322.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT32.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT31.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            } else if (meterCT3Value == 2 || meterCT3Value == -2) {
                viewBinding.layoutLine1.viewMeterCT321.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT322.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterCT3Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound7.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound8.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound8.setBackground(getContext().getDrawable(R.drawable.common_bg_round_red));
                if (meterCT3Value == 2) {
                    viewBinding.layoutLine1.tvCT3.setText("CT3");
                    viewBinding.layoutLine1.tvCT3.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                } else {
                    viewBinding.layoutLine1.tvCT3.setText("-CT3");
                    viewBinding.layoutLine1.tvCT3.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                }
                viewBinding.layoutLine1.ivRound9.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT321.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT322.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT32.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT31.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            } else if (meterCT3Value == 3 || meterCT3Value == -3) {
                viewBinding.layoutLine1.viewMeterCT321.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT322.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT3Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound7.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound8.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound9.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound9.setBackground(getContext().getDrawable(R.drawable.common_bg_round_gray));
                if (meterCT3Value == 3) {
                    viewBinding.layoutLine1.tvCT3.setText("CT3");
                    viewBinding.layoutLine1.tvCT3.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                } else {
                    viewBinding.layoutLine1.tvCT3.setText("-CT3");
                    viewBinding.layoutLine1.tvCT3.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                }
                viewBinding.layoutLine1.viewMeterCT321.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterCT322.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterCT32.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterCT31.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
            } else if (meterCT3Value == 4) {
                viewBinding.layoutLine1.viewMeterCT321.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT322.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT32.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT3Short.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound7.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound8.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound9.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT3Short.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            }
        }
    }

    /**
     * Fills cl_error from the term's first solution: its result text, its solution text and up to
     * two action buttons. When enableReplace is 1, the result text is a format template, and up to
     * four strings from the JSON array in diagnosisResult are passed as arguments. A template "%s
     * of %s" with ["3","4"] becomes "3 of 4".
     */
    private void setErrorView(BaseViewHolder holder, BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX, LinearLayout llBtn, TextView tvLeft, TextView tvRight) {
        List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList = baseDiagnosisTermBeanListBeanX.getBaseDiagnosisTermSolutionBeanList();
        // With no solutions, the method returns before showing cl_error, which convert left
        // hidden, and before setting any text.
        if (baseDiagnosisTermSolutionBeanList == null || baseDiagnosisTermSolutionBeanList.isEmpty()) {
            return;
        }

        holder.setVisible(R.id.cl_error, true);
        BaseDiagnosisTermSolutionBean diagnosisTermSolutionBean = baseDiagnosisTermSolutionBeanList.get(0);
        String diagnosisResult = diagnosisTermSolutionBean.getDiagnosisResult();
        // Starts as an empty list so a failed parse falls through to showing the raw template. A
        // null parse result is handled the same way by the null check below.
        List<String> resultList = new ArrayList<>();
        try {
            resultList = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {

        }
        // The argument count follows the list size, capped at four, so with five strings the fifth
        // is dropped. Extra arguments that the template has no placeholder for are ignored by
        // String.format.
        if (diagnosisTermSolutionBean.getEnableReplace() == 1 && resultList != null && !resultList.isEmpty()) {
            if (resultList.size() >= 4) {
                holder.setText(R.id.tv_result, String.format(diagnosisTermSolutionBean.getResult(), resultList.get(0), resultList.get(1), resultList.get(2), resultList.get(3)));
            } else if (resultList.size() == 3) {
                holder.setText(R.id.tv_result, String.format(diagnosisTermSolutionBean.getResult(), resultList.get(0), resultList.get(1), resultList.get(2)));
            } else if (resultList.size() == 2) {
                holder.setText(R.id.tv_result, String.format(diagnosisTermSolutionBean.getResult(), resultList.get(0), resultList.get(1)));
            } else if (resultList.size() == 1) {
                holder.setText(R.id.tv_result, String.format(diagnosisTermSolutionBean.getResult(), resultList.get(0)));
            } else {
                holder.setText(R.id.tv_result, diagnosisTermSolutionBean.getResult());
            }
        } else {
            // An enableReplace other than 1 shows the template text unchanged, placeholders
            // included.
            holder.setText(R.id.tv_result, diagnosisTermSolutionBean.getResult());
        }

        List<SolutionListBean> solutionBeanList = diagnosisTermSolutionBean.getSolutionBeanList();
        // Cleared first so a term with no solution entries does not keep the previous item's text.
        holder.setText(R.id.tv_solution, "");
        if (solutionBeanList == null || solutionBeanList.isEmpty()) return;
        SolutionListBean solutionData = solutionBeanList.get(0);
        String solution = solutionData.getSolution();
        int isShowButton = solutionData.getIsShowButton();
        String buttonName = solutionData.getButtonName();

        holder.setText(R.id.tv_solution, solution);
        // Buttons stay hidden, as convert left them, when enterType is 4, when isShowButton is not
        // 1 or when buttonName is empty.
        if (enterType == 4 || isShowButton != 1 || TextUtils.isEmpty(buttonName)) {
            return;
        }
        llBtn.setVisibility(View.VISIBLE);
        // buttonName is a comma-separated list of action keys: "a,b" puts a on the left and b on
        // the right, "a" uses only the right button, and keys after the second are ignored. Each
        // label comes from DiagnosisHandleUtil.getBtnName, while a tap passes the raw key.
        String[] split = buttonName.split(",");
        if (split.length > 1) {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(DiagnosisHandleUtil.getBtnName(split[0]));
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(DiagnosisHandleUtil.getBtnName(split[1]));
            // A tap hands DiagnosisHandleUtil.doHandle the key, the adapter's context fields as
            // they are at that moment, this term's id and diagnosis value, and the first
            // solution's remote bean. The 1 and the two nulls are fixed for every button here.
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiagnosisHandleUtil.doHandle(split[0], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, baseDiagnosisTermBeanListBeanX.getId(), 1, null, null, baseDiagnosisTermBeanListBeanX.getDiagnosisValue(), isBluetooth, solutionData.getRemoteBean());
                }
            });
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiagnosisHandleUtil.doHandle(split[1], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, baseDiagnosisTermBeanListBeanX.getId(), 1, null, null, baseDiagnosisTermBeanListBeanX.getDiagnosisValue(), isBluetooth, solutionData.getRemoteBean());
                }
            });
        } else {
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(DiagnosisHandleUtil.getBtnName(split[0]));
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiagnosisHandleUtil.doHandle(split[0], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, baseDiagnosisTermBeanListBeanX.getId(), 1, null, null, baseDiagnosisTermBeanListBeanX.getDiagnosisValue(), isBluetooth, solutionData.getRemoteBean());
                }
            });
        }
    }

}
