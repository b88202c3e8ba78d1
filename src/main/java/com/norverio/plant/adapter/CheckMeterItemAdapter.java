/*
 * Binds meter diagnosis terms, and the term with id "51" becomes a single summary row. Its title
 * can open a wiring screen over Bluetooth or remote control, and its tag shows a wiring-mode name
 * taken from diagnosisValue. When that row's status is 2, an error panel shows the first
 * solution's formatted result and up to two action buttons handled by DiagnosisHandleUtil. Any
 * other term hides the tag and panel and fills the nested list with its child terms through
 * MeterCheckSubItemAdapter. setStatusText stores the meter type and wiring mode in fields that
 * later child adapters receive, so those adapters only get values once a "51" row has been bound
 * first.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.norverio.connection.diagnosis_new.router.ExceptionHandleService;
import com.norverio.connection.diagnosis_new.router.IDiagnosisUtilService;
import com.norverio.plant.R;
import com.norverio.plant.diagnosis.service.DiagnosisHandleUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckMeterItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    private int enterType;
    /**
     * The public device fields hold the context that click handlers and nested adapters pass on
     * when a diagnosis action runs.
     */
    public String plantUid;
    public String deviceSn;
    public String moduleSn;
    public String deviceTypeCode;
    public int addr;
    public boolean isBluetooth;
    /**
     * Set by setStatusText from the "51" row and read when a nested adapter is built. It stays
     * null until a "51" row with a two-part value has been bound.
     */
    private String meterDeviceTypeCode;
    private String meterWiringMode;

    public CheckMeterItemAdapter(int enterType, String plantUid, String deviceSn, String moduleSn, String deviceTypeCode, int addr, boolean isBluetooth) {
        super(R.layout.plant_item_meter_check_result);
        this.enterType = enterType;
        this.plantUid = plantUid;
        this.deviceSn = deviceSn;
        this.moduleSn = moduleSn;
        this.deviceTypeCode = deviceTypeCode;
        this.addr = addr;
        this.isBluetooth = isBluetooth;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseDiagnosisTermBeanListBeanX item) {
        RecyclerView rvContent = holder.findView(R.id.rv_content);
        View clTitle = holder.findView(R.id.cl_title);
        TextView tvStatus = holder.findView(R.id.tv_status);
        ImageView ivNext = holder.findView(R.id.iv_next);

        holder.setText(R.id.tv_title, item.getName());
        // These resets are needed because holders are reused. Only a "51" row outside enterType 4
        // gets the arrow and a title click back.
        ivNext.setVisibility(View.GONE);
        clTitle.setOnClickListener(null);

        // Term "51" is handled as a row of its own instead of a group of child terms.
        if ("51".equals(item.getId())) {
            rvContent.setVisibility(View.GONE);

            LinearLayout llBtn = holder.findView(R.id.ll_btn);
            TextView tvLeft = holder.findView(R.id.tv_left);
            TextView tvRight = holder.findView(R.id.tv_right);
            holder.setText(R.id.tv_title, item.getName());
            llBtn.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);

            int status = item.getStatus();
            String diagnosisValue = item.getDiagnosisValue();

            //电表信息
            if (enterType != 4) {
                // enterType 4 gets neither this navigation nor, further down, the action buttons.
                ivNext.setVisibility(View.VISIBLE);
                clTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A Bluetooth session goes through the ExceptionHandleService found by its
                        // ARouter path, with serial and address. Otherwise the term's remote bean
                        // is passed to remote control.
                        if (isBluetooth) {
                            ((ExceptionHandleService) ARouter.getInstance().build(
                                    "/diagnosisHandle/ExceptionHandleService").navigation()).goElectricMeterWiring(deviceSn, addr);
                        } else {
                            DiagnosisHandleUtil.goNetRemoteControl(deviceSn, item.getRemoteBean());
                        }
                    }
                });
            } else {
                ivNext.setVisibility(View.GONE);
            }

            // Shown again explicitly because group rows hide this view on the same reused holders.
            tvStatus.setVisibility(View.VISIBLE);
            // If diagnosisValue is empty or has no comma, the tag keeps whatever text it had from
            // an earlier bind.
            setStatusText(diagnosisValue, tvStatus);

            //error
            if (status == 1 || status == 4) {
                // Statuses other than 1, 2 and 4 leave the error panel as a reused holder had it.
                holder.setGone(R.id.cl_error, true);
            } else if (status == 2) {
                holder.setVisible(R.id.cl_error, true);
                // Cleared before the list check, so the early return below leaves the panel blank
                // instead of showing an earlier item's text.
                holder.setText(R.id.tv_result, "");
                holder.setText(R.id.tv_solution, "");
                List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList = item.getBaseDiagnosisTermSolutionBeanList();
                // An empty or null list returns early, leaving cl_error visible with empty texts.
                if (baseDiagnosisTermSolutionBeanList == null || baseDiagnosisTermSolutionBeanList.isEmpty()) {
                    //do nothing
                    return;
                }
                // Only the first solution entry is shown, even if the list holds more.
                BaseDiagnosisTermSolutionBean base = baseDiagnosisTermSolutionBeanList.get(0);
                //格式化diagnosisResult参数
                String diagnosisResult = base.getDiagnosisResult();
                List<String> resultParams = new ArrayList<>();
                try {
                    // A parse error leaves the empty list, and a null result is caught by the
                    // check below. In both cases the result text is shown unformatted.
                    resultParams = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {
                    }.getType());
                } catch (Exception e) {

                }
                if (base.getEnableReplace() == 1 && resultParams != null && !resultParams.isEmpty()) {
                    // At most four parameters are substituted, and any extra ones are ignored. For
                    // example, ["220","230"] with a template "%s to %s" reads "220 to 230".
                    if (resultParams.size() >= 4) {
                        holder.setText(R.id.tv_result, String.format(base.getResult(), resultParams.get(0), resultParams.get(1), resultParams.get(2), resultParams.get(3)));
                    } else if (resultParams.size() == 3) {
                        holder.setText(R.id.tv_result, String.format(base.getResult(), resultParams.get(0), resultParams.get(1), resultParams.get(2)));
                    } else if (resultParams.size() == 2) {
                        holder.setText(R.id.tv_result, String.format(base.getResult(), resultParams.get(0), resultParams.get(1)));
                    } else if (resultParams.size() == 1) {
                        holder.setText(R.id.tv_result, String.format(base.getResult(), resultParams.get(0)));
                    } else {
                        holder.setText(R.id.tv_result, base.getResult());
                    }
                } else {
                    holder.setText(R.id.tv_result, base.getResult());
                }

                List<SolutionListBean> solutionBeanList = base.getSolutionBeanList();
                if (solutionBeanList != null && !solutionBeanList.isEmpty()) {
                    SolutionListBean solutionListBean = solutionBeanList.get(0);
                    String solution = solutionListBean.getSolution();
                    int isShowButton = solutionListBean.getIsShowButton();
                    String buttonName = solutionListBean.getButtonName();
                    holder.setText(R.id.tv_solution, solution);
                    // Buttons appear only outside enterType 4, with isShowButton set to 1 and a
                    // non-empty buttonName. buttonName holds comma-separated action codes: "A,B"
                    // puts A on the left and B on the right, and any codes past the second are
                    // dropped.
                    if (enterType != 4 && isShowButton == 1 && !TextUtils.isEmpty(buttonName)) {
                        llBtn.setVisibility(View.VISIBLE);
                        String[] split = buttonName.split(",");
                        if (split.length > 1) {
                            tvLeft.setVisibility(View.VISIBLE);
                            tvLeft.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText(DiagnosisHandleUtil.getBtnName(split[1]));
                            tvLeft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The click sends the chosen code together with the adapter's
                                    // device context, the term id, its diagnosisValue and the
                                    // solution's remote bean. The 1 and the two nulls are passed
                                    // in the same form by every button.
                                    DiagnosisHandleUtil.doHandle(split[0], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, item.getId(), 1, null, null, item.getDiagnosisValue(), isBluetooth, solutionListBean.getRemoteBean());
                                }
                            });
                            tvRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DiagnosisHandleUtil.doHandle(split[1], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, item.getId(), 1, null, null, item.getDiagnosisValue(), isBluetooth, solutionListBean.getRemoteBean());
                                }
                            });
                        } else {
                            // A single code goes on the right button, and the left one stays
                            // hidden.
                            tvLeft.setVisibility(View.GONE);
                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                            tvRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DiagnosisHandleUtil.doHandle(split[0], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, item.getId(), 1, null, null, item.getDiagnosisValue(), isBluetooth, solutionListBean.getRemoteBean());
                                }
                            });
                        }
                    }
                }
            }

        } else {
            // Any id other than "51" is a group, so its child terms are shown in the nested list
            // instead of a tag or panel.
            holder.setGone(R.id.tv_status, true);
            holder.setGone(R.id.cl_error, true);
            rvContent.setVisibility(View.VISIBLE);
            List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList = item.getBaseDiagnosisTermBeanList();
            // Takes the meter fields as they are at this moment. They are null if no "51" row has
            // been bound yet.
            MeterCheckSubItemAdapter subItemAdapter = new MeterCheckSubItemAdapter(enterType, plantUid, deviceSn, moduleSn, deviceTypeCode, addr, isBluetooth, meterDeviceTypeCode, meterWiringMode);
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setAdapter(subItemAdapter);
            rvContent.setNestedScrollingEnabled(false);
            subItemAdapter.setList(baseDiagnosisTermBeanList);
        }
    }

    /**
     * Splits a value like "X,Y" into meterDeviceTypeCode "X" and meterWiringMode "Y". It then asks
     * DiagnosisUtilService for the name of that pair and shows it. A single-part value changes
     * neither the fields nor the text.
     */
    private void setStatusText(String diagnosisValue, TextView tvStatus) {
        if (!TextUtils.isEmpty(diagnosisValue)) {
            String[] split = diagnosisValue.split(",");
            if (split.length > 1) {
                meterDeviceTypeCode = split[0];
                meterWiringMode = split[1];
                String wiringModeName = ((IDiagnosisUtilService) ARouter.getInstance().build("/diagnosisHandle/DiagnosisUtilService").navigation()).getWiringModeName(split[0], split[1]);
                tvStatus.setText(wiringModeName);
            }
        }
    }
}
