/*
 * Binds each diagnosis result row into one card: a title, a status tag, an optional nested list of
 * child results, an error block with solution text and buttons, and, for meter checks, a
 * three-phase wiring diagram. convert first resets every conditional view to hidden and then takes
 * one of three paths: the item with id "51" (meter mode text plus title navigation), status 3
 * (failed tag plus error block), or any other status (child list plus a diagram for the first
 * child with status 2). The helpers draw through the shared viewBinding field, which convert
 * reassigns on every bind, so they are only valid inside that same convert call.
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
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.BaseDiagnosisTermSolutionBean;
import com.norverio.common.net.response.SolutionListBean;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ScreenShotUtils;
import com.norverio.connection.diagnosis_new.data.MeterCacheData;
import com.norverio.connection.diagnosis_new.router.ExceptionHandleService;
import com.norverio.connection.diagnosis_new.router.IDiagnosisUtilService;
import com.norverio.connection.ems.data.ems.EmsPhaseCheckInfoBean;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantItemSingleMeterCheckResultBinding;
import com.norverio.plant.diagnosis.service.DiagnosisHandleUtil;
import com.norverio.plant.utils.DiagnosisUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with one item layout and one view type; the device identity given to the constructor is
 * shared by every row and forwarded to the navigation and action calls.
 */
public class SingleMeterItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {
    /**
     * Binding of the row being bound; convert overwrites it on every call, so after binding it
     * points at whichever row was bound last. Anything that runs later, such as a click listener,
     * has to capture its own copy instead of reading this field.
     */
    private PlantItemSingleMeterCheckResultBinding viewBinding;


    /**
     * Chooses the route taken by the meter title click and is passed to every button action.
     * Listeners read it when the tap happens, not when the row is bound, so changing it affects
     * listeners already attached.
     */
    public boolean isBluetooth;
    /**
     * Selects which MeterCacheData table decodes the CT code in setMeterLineView.
     */
    public boolean isCh2Device;
    /**
     * Used as the navigation target, as an action argument and as the serial of the fixed entry in
     * the wiring lists.
     */
    public String deviceSn;
    public String moduleSn;
    public String plantUid;
    public String deviceTypeCode;
    /**
     * Passed to the wiring screen and to every button action together with deviceSn.
     */
    public int addr;
    /**
     * The value 4 suppresses the title arrow, the title click and the solution buttons; any other
     * value allows them.
     */
    private int enterType;

    /**
     * Written by setStatusText from the first part of the diagnosis value. All rows share one
     * adapter, so it holds the value from the last id "51" row that was bound.
     */
    private String meterDeviceTypeCode;
    /**
     * Second part of the same diagnosis value, overwritten in the same way on each id "51" bind.
     */
    private String meterWiringMode;

    /**
     * Serial prefixes are compared case-sensitively. getMeterBean matches the two MT01 forms, and
     * getNormalDeviceList excludes the two MT forms, which also cover every serial starting with
     * MT01 or Mt01.
     */
    public static final String METER_SN_01_MIXED_CASE = "Mt01";
    public static final String METER_SN_MIXED_CASE = "Mt";
    public static final String METER_SN_01 = "MT01";
    public static final String METER_SN = "MT";


    /**
     * Only stores the values; nothing is validated, and a null serial simply travels on to the
     * navigation and action calls.
     */
    public SingleMeterItemAdapter(int enterType, String plantUid, String deviceSn, String moduleSn, String deviceTypeCode, int addr, boolean isBluetooth, boolean isCh2Device) {
        super(R.layout.plant_item_single_meter_check_result);
        this.enterType = enterType;
        this.plantUid = plantUid;
        this.deviceSn = deviceSn;
        this.moduleSn = moduleSn;
        this.deviceTypeCode = deviceTypeCode;
        this.addr = addr;
        this.isBluetooth = isBluetooth;
        this.isCh2Device = isCh2Device;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseDiagnosisTermBeanListBeanX item) {
        // Binds the existing item view rather than inflating a new one. The result goes into the
        // shared field so the helper methods can reach the included wiring layouts of this row.
        viewBinding = PlantItemSingleMeterCheckResultBinding.bind(holder.itemView);

        // Holder lookups and binding properties refer to the same item view; plain views go
        // through the holder, the included wiring layouts through the binding.
        RecyclerView rvContent = holder.findView(R.id.rv_content);
        View clTitle = holder.findView(R.id.cl_title);
        TextView tvStatus = holder.findView(R.id.tv_status);
        TextView tvMeterMode = holder.findView(R.id.tv_meter_mode);
        ImageView ivNext = holder.findView(R.id.iv_next);

        holder.setText(R.id.tv_title, item.getName());
        // Rows are recycled, and only the id "51" branch turns the arrow and title click back on.
        // Without this reset a reused row would keep the previous item's navigation listener.
        ivNext.setVisibility(View.GONE);
        clTitle.setOnClickListener(null);

        LinearLayout llBtn = holder.findView(R.id.ll_btn);
        TextView tvLeft = holder.findView(R.id.tv_left);
        TextView tvRight = holder.findView(R.id.tv_right);

        holder.setText(R.id.tv_title, item.getName());

        // The button bar and both buttons start hidden on every bind; setErrorView is the only
        // place that reveals them.
        llBtn.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        // Visible by default; the id "51" branch and the child-list branch hide it again.
        tvStatus.setVisibility(View.VISIBLE);
        tvMeterMode.setVisibility(View.GONE);

        String itemId = item.getId();
        int status = item.getStatus();


        // Both error blocks start hidden. setErrorView shows cl_error and setMeterLineView shows
        // clError2, each only when the item has at least one solution entry.
        holder.setGone(R.id.cl_error, true);
        viewBinding.clError2.setVisibility(View.GONE);
        // Debounced so quick repeated taps open the legend only once.
        ClickUtils.applySingleDebouncing(holder.findView(R.id.iv_result_tip), view -> DiagnosisUtils.showLegendTips(getContext()));
        // Copied into a local so the screenshot listener keeps this row's binding; reading the
        // field at tap time would capture whatever row was bound last.
        PlantItemSingleMeterCheckResultBinding rowBinding = viewBinding;
        // Captures the second wiring layout of this row as an image. The cast requires the
        // adapter's context to be an Activity.
        ClickUtils.applySingleDebouncing(holder.findView(R.id.tv_down), v -> ScreenShotUtils.getInstance().shoot(((Activity) getContext()), rowBinding.layoutLine2.getRoot()));

        // Id "51" rows show only the meter mode text and, unless enterType is 4, a tappable title.
        // They get no child list and no status tag.
        if ("51".equals(itemId)) {
            rvContent.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
            String diagnosisValue = item.getDiagnosisValue();
            // With enterType 4 the title stays without an arrow and without a click listener.
            if (enterType != 4) {
                ivNext.setVisibility(View.VISIBLE);
                clTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In a Bluetooth session the routed service opens the wiring screen for
                        // this device and address. Otherwise the remote control screen opens with
                        // the item's remote data.
                        if (isBluetooth) {
                            // The service is looked up by route path on every tap; the cast
                            // assumes that path resolves to an ExceptionHandleService.
                            ExceptionHandleService exceptionHandleService = (ExceptionHandleService) ARouter.getInstance().build("/diagnosisHandle/ExceptionHandleService").navigation();
                            exceptionHandleService.goElectricMeterWiring(deviceSn, addr);
                        } else {
                            DiagnosisHandleUtil.goNetRemoteControl(deviceSn, item.getRemoteBean());
                        }
                    }
                });
            } else {
                ivNext.setVisibility(View.GONE);
            }
            // The text is filled only when the value has at least two comma parts. For example,
            // "X,Y" passes X and Y to the wiring mode name lookup.
            tvMeterMode.setVisibility(View.VISIBLE);
            setStatusText(diagnosisValue, tvMeterMode);
            // Status 1 or 4 keeps the error block hidden and status 2 fills it. Any other status
            // leaves the block as reset above.
            if (status == 1 || status == 4) {
                holder.setGone(R.id.cl_error, true);
            } else if (status == 2) {
                //异常
                setErrorView(holder, item, llBtn, tvLeft, tvRight);
            }
            // Returning here skips the status and child-list handling below, so the nested list
            // stays hidden for this item.
            return;
        }
        // Status 3 shows the failed tag in the error colours and fills the error block, with no
        // child list and no diagram.
        if (status == 3) {
            rvContent.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.common_diagnosis_failed));
            setErrorView(holder, item, llBtn, tvLeft, tvRight);
        } else {
            tvStatus.setVisibility(View.GONE);
            rvContent.setVisibility(View.VISIBLE);
            //展示内容
            List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList = item.getBaseDiagnosisTermBeanList();
            // A new child adapter is created on every bind, so the nested list shows only this
            // item's children and never a recycled row's.
            BusinessMeterSubItemAdapter businessMeterSubItemAdapter = new BusinessMeterSubItemAdapter();
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setAdapter(businessMeterSubItemAdapter);
            // Turning off nested scrolling keeps the inner list from scrolling on its own inside
            // the outer list.
            rvContent.setNestedScrollingEnabled(false);
            businessMeterSubItemAdapter.setList(baseDiagnosisTermBeanList);

            // Only the first child with status 2 feeds the wiring diagram. For example, children
            // with statuses 1, 2, 2 select the second child.
            BaseDiagnosisTermBeanListBeanX errorItem = getErrorItem(baseDiagnosisTermBeanList);
            if (errorItem != null) {
                setMeterLineView(holder, errorItem);
            } else {
                viewBinding.clError2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Draws the wiring diagram for one child with status 2. Its first solution entry carries
     * diagnosisResult, a JSON array of strings whose first two entries are integer codes: a phase
     * code and a CT code. A MeterCacheData table turns each code into one value per phase. With
     * phase values {1,1,1} and CT values {1,-2,3}, L1 becomes [1,1], L2 [1,-2] and L3 [1,3], which
     * setMeterView draws. Without a solution entry, clError2 stays hidden.
     */
    private void setMeterLineView(BaseViewHolder holder, BaseDiagnosisTermBeanListBeanX errorItem) {
        List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList = errorItem.getBaseDiagnosisTermSolutionBeanList();
        if (baseDiagnosisTermSolutionBeanList == null || baseDiagnosisTermSolutionBeanList.isEmpty()) {
            return;
        }

        // Shown before parsing, so the block stays visible even when the JSON or the numbers below
        // fail to parse.
        viewBinding.clError2.setVisibility(View.VISIBLE);
        BaseDiagnosisTermSolutionBean baseDiagnosisTermSolutionBean = baseDiagnosisTermSolutionBeanList.get(0);
        String diagnosisResult = baseDiagnosisTermSolutionBean.getDiagnosisResult();
        AppLog.d("MeterCheck", "diagnosisResult==" + diagnosisResult);
        try {
            // JSON that is not an array of strings throws here; the catch below only logs it, and
            // the solution text is still set afterwards.
            List<String> resultList = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {
            }.getType());
            // A result with fewer than two entries, such as ["3"], skips both the diagram and the
            // lists without any error. Entries after the second are ignored.
            if (resultList != null && resultList.size() > 1) {
                String meterPhaseResultStr = resultList.get(0);
                String meterCtPhaseResultStr = resultList.get(1);
                // Integer.parseInt throws on text that is not a whole number or that overflows
                // int, and the exception lands in the catch below.
                int[] meterPhaseResult = MeterCacheData.getMeterPhaseResult(Integer.parseInt(meterPhaseResultStr));
                int[] meterCtPhaseResult;
                if (isCh2Device) {
                    //CH2设备使用的不同的枚举表
                    meterCtPhaseResult = MeterCacheData.getMeterCtPhaseChartResult(Integer.parseInt(meterCtPhaseResultStr));
                } else {
                    meterCtPhaseResult = MeterCacheData.getMeterCtPhaseResult(Integer.parseInt(meterCtPhaseResultStr));
                }

                // Built only when both decoded arrays have at least three values, taking index 0,
                // 1 and 2 for L1, L2 and L3.
                EmsPhaseCheckInfoBean.ResultBean meterCheckBean = new EmsPhaseCheckInfoBean.ResultBean();
                // Shorter arrays skip the drawing and leave the diagram views as they were, but
                // the two lists below are still filled.
                if (meterPhaseResult.length >= 3 && meterCtPhaseResult.length >= 3) {
                    List<Integer> l1List = new ArrayList<>();
                    l1List.add(meterPhaseResult[0]);
                    l1List.add(meterCtPhaseResult[0]);
                    meterCheckBean.setL1(l1List);
                    List<Integer> l2List = new ArrayList<>();
                    l2List.add(meterPhaseResult[1]);
                    l2List.add(meterCtPhaseResult[1]);
                    meterCheckBean.setL2(l2List);
                    List<Integer> l3List = new ArrayList<>();
                    l3List.add(meterPhaseResult[2]);
                    l3List.add(meterCtPhaseResult[2]);
                    meterCheckBean.setL3(l3List);
                    setMeterView(holder, meterCheckBean);
                }

                // This list always holds one entry with the fixed phase values 1, 2 and 3. It does
                // not depend on the parsed codes, so it is the same for every row.
                List<EmsPhaseCheckInfoBean.ResultBean> meterList = new ArrayList<>();
                EmsPhaseCheckInfoBean.ResultBean meterBean = new EmsPhaseCheckInfoBean.ResultBean();
                //L1
                List<Integer> l1 = new ArrayList<>();
                l1.add(1);
                meterBean.setL1(l1);
                //L2
                List<Integer> l2 = new ArrayList<>();
                l2.add(2);
                meterBean.setL2(l2);
                //L3
                List<Integer> l3 = new ArrayList<>();
                l3.add(3);
                meterBean.setL3(l3);
                // Uses this adapter's deviceSn, so every row shows the same serial.
                meterBean.setSn(deviceSn);
                meterList.add(meterBean);
                if (!meterList.isEmpty()) {
                    //设置元表数据
                    MeterSnListAdapter snListAdapter = new MeterSnListAdapter(1, 2, 3, false, deviceTypeCode);
                    viewBinding.layoutLine1.rvContent.setAdapter(snListAdapter);
                    viewBinding.layoutLine1.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
                    viewBinding.layoutLine1.rvContent.setNestedScrollingEnabled(false);
                    snListAdapter.setList(meterList);

                    MeterSnListAdapter snListAdapter2 = new MeterSnListAdapter(1, 2, 3, true, deviceTypeCode);
                    viewBinding.layoutLine2.rvContent.setAdapter(snListAdapter2);
                    viewBinding.layoutLine2.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
                    viewBinding.layoutLine2.rvContent.setNestedScrollingEnabled(false);
                    snListAdapter2.setList(meterList);
                }
            }
        } catch (Exception e) {
            // Swallowing the error keeps a malformed result from breaking the bind. The diagram
            // then keeps whatever state its views already had.
            AppLog.d("MeterCheck", "解析exception==" + e.getMessage());
        }
        // Only the first solution's text is shown in this block; no buttons are attached here.
        List<SolutionListBean> solutionBeanList = baseDiagnosisTermSolutionBean.getSolutionBeanList();
        // Cleared first so a recycled row never shows the previous item's solution when this one
        // has none.
        holder.setText(R.id.tv_solution2, "");
        if (solutionBeanList != null && !solutionBeanList.isEmpty()) {
            SolutionListBean solutionListBean = solutionBeanList.get(0);
            String solution = solutionListBean.getSolution();
            int isShowButton = solutionListBean.getIsShowButton();
            String buttonName = solutionListBean.getButtonName();
            holder.setText(R.id.tv_solution2, solution);
        }
    }


    /**
     * Returns the first child whose status is 2, or null for a null, empty or status-2-free list.
     * Later children with status 2 are ignored.
     */
    private BaseDiagnosisTermBeanListBeanX getErrorItem(List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList) {
        if (baseDiagnosisTermBeanList == null || baseDiagnosisTermBeanList.isEmpty()) {
            return null;
        }
        BaseDiagnosisTermBeanListBeanX errorBean = null;
        //判断是否有异常子项，有的话则优先展示异常项
        for (int i = 0; i < baseDiagnosisTermBeanList.size(); i++) {
            if (baseDiagnosisTermBeanList.get(i).getStatus() == 2) {
                errorBean = baseDiagnosisTermBeanList.get(i);
                break;
            }
        }
        return errorBean;
    }


    /**
     * Scans in order and returns the first entry whose serial starts with MT01 or Mt01, or null
     * when none matches. Lower-case forms such as mt01 do not match.
     */
    private EmsPhaseCheckInfoBean.ResultBean getMeterBean(List<EmsPhaseCheckInfoBean.ResultBean> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        EmsPhaseCheckInfoBean.ResultBean meterBean = null;
        for (int i = 0; i < data.size(); i++) {
            EmsPhaseCheckInfoBean.ResultBean resultBean = data.get(i);
            // TextUtils.isEmpty also rejects null, so startsWith is never called on a null serial.
            if (!TextUtils.isEmpty(resultBean.getSn())) {
                if (resultBean.getSn().startsWith(METER_SN_01) || resultBean.getSn().startsWith(METER_SN_01_MIXED_CASE)) {
                    meterBean = resultBean;
                    break;
                }
            }
        }
        return meterBean;
    }


    /**
     * Returns the first entry whose basesn is non-empty and equals its own sn, that is, an entry
     * that names itself as its base. Returns null for null or empty input, or when no entry
     * qualifies.
     */
    private EmsPhaseCheckInfoBean.ResultBean getStandardBean(List<EmsPhaseCheckInfoBean.ResultBean> phaseList) {
        if (phaseList == null || phaseList.isEmpty()) {
            return null;
        }
        EmsPhaseCheckInfoBean.ResultBean gateWayBean = null;
        for (int i = 0; i < phaseList.size(); i++) {
            String basesn = phaseList.get(i).getBasesn();
            if (!TextUtils.isEmpty(basesn)) {
                // equals is called on the non-empty basesn, so a null sn simply fails the
                // comparison.
                if (basesn.equals(phaseList.get(i).getSn())) {
                    gateWayBean = phaseList.get(i);
                    break;
                }
            }
        }
        return gateWayBean;
    }


    /**
     * Keeps, in input order, entries whose serial is non-empty, does not start with MT or Mt, and
     * differs from their basesn. For example, serials MT02, INV1 with basesn INV1, and INV2 with
     * basesn INV1 keep only INV2.
     */
    private List<EmsPhaseCheckInfoBean.ResultBean> getNormalDeviceList(List<EmsPhaseCheckInfoBean.ResultBean> data) {
        List<EmsPhaseCheckInfoBean.ResultBean> pvList = new ArrayList<>();
        if (data == null || data.isEmpty()) {
            // Returns an empty new list rather than null, so callers can iterate without a check.
            return pvList;
        }
        for (int i = 0; i < data.size(); i++) {
            EmsPhaseCheckInfoBean.ResultBean resultBean = data.get(i);
            // Skip meters and the base device
            if (!TextUtils.isEmpty(resultBean.getSn()) && !resultBean.getSn().startsWith(METER_SN)
                    && !resultBean.getSn().startsWith(METER_SN_MIXED_CASE)) {
                // A null basesn never equals a non-empty sn, so such entries are kept.
                if (!resultBean.getSn().equals(resultBean.getBasesn())) {
                    pvList.add(resultBean);
                }
            }
        }
        return pvList;
    }

    // Each phase list holds [line state, CT state]; draws the wiring diagram accordingly
    private void setMeterView(BaseViewHolder holder, EmsPhaseCheckInfoBean.ResultBean meterBean) {
        // The lists are read without a null check; setMeterLineView always sets all three, each
        // with two values.
        List<Integer> L1List = meterBean.getL1();
        List<Integer> L2List = meterBean.getL2();
        List<Integer> L3List = meterBean.getL3();

        // A phase is drawn only when its list also has a CT value; a shorter list leaves that
        // phase's views untouched.
        if (L1List.size() > 1) {
            int meterL1Value = L1List.get(0);
            int meterCT1Value = L1List.get(1);
            AppLog.d("MeterCheck", "==meterL1Value==" + meterL1Value + "==meterCT1Value==" + meterCT1Value);
            // Made visible before branching because values 0 and 4 hide this connector and no
            // other branch shows it again. Without this, a recycled row would keep it hidden.
            viewBinding.layoutLine1.viewMeterL12.setVisibility(View.VISIBLE);
            // Line value mapping, the same for all three phases: 0 and 4 replace the segments with
            // the short view, coloured FFA009 for 0 and F53F3F for 4. The value 1 shows both
            // segments, 2 only the second, 3 neither. Any other value matches no branch and keeps
            // the earlier look.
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
                viewBinding.layoutLine1.viewMeterL121.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterL122.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterL12.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                viewBinding.layoutLine1.viewMeterL11.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_616774));
            } else if (meterL1Value == 2) {
                viewBinding.layoutLine1.viewMeterL121.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL122.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterL1Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL121.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL122.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL12.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL11.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            } else if (meterL1Value == 3) {
                viewBinding.layoutLine1.viewMeterL121.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL122.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL1Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL121.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL122.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL12.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterL11.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            } else if (meterL1Value == 4) {
                viewBinding.layoutLine1.viewMeterL121.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL122.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL12.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterL1Short.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterL1Short.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            }

            // Reset to visible for the same recycling reason as the line connector above.
            viewBinding.layoutLine1.viewMeterCT12.setVisibility(View.VISIBLE);
            // CT value mapping: 0 shows the short view and colours the first segment FFA009, and 4
            // does the same in F53F3F; both hide all three round markers. A magnitude of 1, 2 or 3
            // shows marker ivRound1, ivRound2 or ivRound3 and sets the segments as the line values
            // do.
            if (meterCT1Value == 0) {
                viewBinding.layoutLine1.viewMeterCT121.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT122.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT12.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT1Short.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound1.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound2.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound3.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT1Short.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_FFA009));
                viewBinding.layoutLine1.viewMeterCT11.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_FFA009));
            } else if (meterCT1Value == 1 || meterCT1Value == -1) {
                viewBinding.layoutLine1.viewMeterCT121.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterCT122.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.viewMeterCT1Short.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound1.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound1.setBackground(getContext().getDrawable(R.drawable.common_bg_round_gray));
                if (meterCT1Value == 1) {
                    viewBinding.layoutLine1.tvCT1.setText("CT1");
                    viewBinding.layoutLine1.tvCT1.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                } else {
                    viewBinding.layoutLine1.tvCT1.setText("-CT1");
                    viewBinding.layoutLine1.tvCT1.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                }
                viewBinding.layoutLine1.ivRound2.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound3.setVisibility(View.INVISIBLE);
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
                viewBinding.layoutLine1.viewMeterCT1Short.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                viewBinding.layoutLine1.viewMeterCT11.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            }
        }
        // Phase 2 repeats the phase 1 logic on the L2 views; here only the value 2 is drawn in
        // 616774.
        if (L2List.size() > 1) {
            int meterL2Value = L2List.get(0);
            int meterCT2Value = L2List.get(1);
            AppLog.d("MeterCheck", "==meterL2Value==" + meterL2Value + "==meterCT2Value==" + meterCT2Value);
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

            // CT2 markers: magnitude 1 shows ivRound4, 2 shows ivRound5 and 3 shows ivRound6; only
            // magnitude 2 uses the gray drawable and 616774 segments. For example, -3 shows
            // ivRound6 red with the label -CT2 in F53F3F.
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
                viewBinding.layoutLine1.viewMeterCT21.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_FFA009));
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
                viewBinding.layoutLine1.viewMeterCT21.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            }
        }

        // Phase 3 mirrors the others on the L3 views and markers ivRound7 to ivRound9; here the
        // value 3 is the one drawn in 616774 with the gray drawable.
        if (L3List.size() > 1) {
            int meterL3Value = L3List.get(0);
            int meterCT3Value = L3List.get(1);
            AppLog.d("MeterCheck", "==meterL3Value==" + meterL3Value + "==meterCT3Value==" + meterCT3Value);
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
            // For example, a CT3 value of 1 shows ivRound7 red, both segments visible in F53F3F,
            // and the label CT3 in 616774, because the label colour follows the sign alone.
            if (meterCT3Value == 0) {
                viewBinding.layoutLine1.viewMeterCT321.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT322.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT32.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT3Short.setVisibility(View.VISIBLE);
                viewBinding.layoutLine1.ivRound7.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound8.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.ivRound9.setVisibility(View.INVISIBLE);
                viewBinding.layoutLine1.viewMeterCT3Short.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_FFA009));
                viewBinding.layoutLine1.viewMeterCT31.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_FFA009));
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
                viewBinding.layoutLine1.viewMeterCT31.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            }
        }
    }


    /**
     * Fills cl_error from the item's first solution entry: a result line, a solution line and up
     * to two action buttons. An item with no solution entries returns early and leaves the block
     * hidden as reset in convert.
     */
    private void setErrorView(BaseViewHolder holder, BaseDiagnosisTermBeanListBeanX item, LinearLayout llBtn, TextView tvLeft, TextView tvRight) {
        //异常底部布局
        List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList = item.getBaseDiagnosisTermSolutionBeanList();
        if (baseDiagnosisTermSolutionBeanList == null || baseDiagnosisTermSolutionBeanList.isEmpty()) {
            return;
        }
        holder.setVisible(R.id.cl_error, true);
        BaseDiagnosisTermSolutionBean baseDiagnosisTermSolutionBean = baseDiagnosisTermSolutionBeanList.get(0);
        String diagnosisResult = baseDiagnosisTermSolutionBean.getDiagnosisResult();
        // Starts as an empty list so that a parse failure, caught and ignored below, falls back to
        // the plain result text; the null check below also covers a parse that yields null.
        List<String> diagnosisResultList = new ArrayList<>();
        try {
            diagnosisResultList = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
        }
        // Substitution happens only when enableReplace is 1. The result string is then a format
        // template filled with at most the first four parsed entries; for example, "%s to %s" with
        // ["L1","L2"] gives "L1 to L2". Otherwise the template is shown unchanged.
        if (baseDiagnosisTermSolutionBean.getEnableReplace() == 1 && diagnosisResultList != null && !diagnosisResultList.isEmpty()) {
            if (diagnosisResultList.size() >= 4) {
                holder.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1), diagnosisResultList.get(2), diagnosisResultList.get(3)));
            } else if (diagnosisResultList.size() == 3) {
                holder.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1), diagnosisResultList.get(2)));
            } else if (diagnosisResultList.size() == 2) {
                holder.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1)));
            } else if (diagnosisResultList.size() == 1) {
                holder.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(), diagnosisResultList.get(0)));
            } else {
                holder.setText(R.id.tv_result, baseDiagnosisTermSolutionBean.getResult());
            }
        } else {
            holder.setText(R.id.tv_result, baseDiagnosisTermSolutionBean.getResult());
        }

        List<SolutionListBean> solutionBeanList = baseDiagnosisTermSolutionBean.getSolutionBeanList();
        // Cleared before filling for the same recycling reason as tv_solution2.
        holder.setText(R.id.tv_solution, "");
        if (solutionBeanList != null && !solutionBeanList.isEmpty()) {
            SolutionListBean solutionListBean = solutionBeanList.get(0);
            String solution = solutionListBean.getSolution();
            int isShowButton = solutionListBean.getIsShowButton();
            String buttonName = solutionListBean.getButtonName();
            holder.setText(R.id.tv_solution, solution);

            //按钮是否显示：0：不显示，1：显示
            if (enterType != 4 && isShowButton == 1 && !TextUtils.isEmpty(buttonName)) {
                // All three conditions are needed: enterType not 4, isShowButton equal to 1 and a
                // non-empty name. Otherwise the buttons stay hidden from the reset in convert.
                llBtn.setVisibility(View.VISIBLE);
                // buttonName is a comma-separated list of action codes. String.split drops
                // trailing empty parts, so "A," gives one button and "A,B,C" gives two, with C
                // ignored.
                String[] split = buttonName.split(",");
                if (split.length > 1) {
                    //展示2个按钮
                    tvLeft.setVisibility(View.VISIBLE);
                    // getBtnName turns each code into its label; the same raw code is later passed
                    // to doHandle.
                    tvLeft.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText(DiagnosisHandleUtil.getBtnName(split[1]));
                    // Each action gets its code, the device identity read from the adapter fields
                    // at tap time, this item's id and diagnosis value, and the first solution's
                    // remote data.
                    tvLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DiagnosisHandleUtil.doHandle(split[0], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, item.getId(), 1, null, null, item.getDiagnosisValue(), isBluetooth, solutionListBean.getRemoteBean());
                        }
                    });
                    tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DiagnosisHandleUtil.doHandle(split[1], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, item.getId(), 1, null, null, item.getDiagnosisValue(), isBluetooth, solutionListBean.getRemoteBean());
                        }
                    });
                } else {
                    //展示1个按钮
                    tvLeft.setVisibility(View.GONE);
                    // With a single code, the right-hand button carries it and the left one stays
                    // hidden.
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                    tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DiagnosisHandleUtil.doHandle(split[0], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, item.getId(), 1, null, null, item.getDiagnosisValue(), isBluetooth, solutionListBean.getRemoteBean());
                        }
                    });
                }
            }
        }
    }


    /**
     * Expects diagnosisValue as two comma parts. For example, "A,B" stores A and B in the fields
     * and shows the name the routed service returns for A and B. An empty value, or one without a
     * comma, leaves the text view unwritten.
     */
    private void setStatusText(String diagnosisValue, TextView tvMeterMode) {
        //设备类型,接线类型
        if (!TextUtils.isEmpty(diagnosisValue)) {
            String[] split = diagnosisValue.split(",");
            if (split.length > 1) {
                meterDeviceTypeCode = split[0];
                meterWiringMode = split[1];
                // The service is looked up on each call; the cast assumes the route resolves to an
                // IDiagnosisUtilService.
                IDiagnosisUtilService iDiagnosisUtilService = (IDiagnosisUtilService) ARouter.getInstance().build("/diagnosisHandle/DiagnosisUtilService").navigation();
                String electricMeterModeName = iDiagnosisUtilService.getWiringModeName(split[0], split[1]);
                tvMeterMode.setText(electricMeterModeName);
            }
        }
    }

}
