/*
 * Renders one battery diagnosis result per row, with an optional solution, image and action
 * buttons. The title depends on how many rows there are. The result text is built in one of two
 * ways: values from a JSON string array are placed into the result's format placeholders, or, for
 * term "411", per-group battery counts read from diagnosisValue are put in front of it. The
 * constructor's device context is stored once in fields. Every button click passes that context,
 * with the first solution's remote bean, to DiagnosisHandleUtil.doHandle.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.norverio.common.net.response.BaseDiagnosisTermSolutionBean;
import com.norverio.common.net.response.SolutionListBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;
import com.norverio.plant.diagnosis.service.DiagnosisHandleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Click listeners read the public fields when the click happens, not when the row is bound. A
 * field changed after binding therefore reaches doHandle on the next click.
 */
public class BusinessCheckBatterySubItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermSolutionBean, BaseViewHolder> {

    /**
     * A value of 4 hides every action button, whatever the solution asks for.
     */
    private int enterType;
    public String plantUid;
    public String deviceSn;
    public String moduleSn;
    public String deviceTypeCode;
    public int addr;
    public String diagnosisTermId;
    public String diagnosisValue;

    public boolean isBluetooth;
    /**
     * When true, action buttons stay hidden even if the solution sets isShowButton to 1.
     */
    public boolean isDeviceReport;

    public BusinessCheckBatterySubItemAdapter(int enterType, String plantUid, String deviceSn, String moduleSn, String deviceTypeCode,
                                              int addr, String diagnosisTermId, String diagnosisValue, boolean isBluetooth, boolean isDeviceReport) {
        super(R.layout.plant_item_business_check_battery_sub_result);

        this.enterType = enterType;
        this.plantUid = plantUid;
        this.deviceSn = deviceSn;
        this.moduleSn = moduleSn;
        this.deviceTypeCode = deviceTypeCode;
        this.addr = addr;
        this.diagnosisTermId = diagnosisTermId;
        this.diagnosisValue = diagnosisValue;

        this.isBluetooth = isBluetooth;
        this.isDeviceReport = isDeviceReport;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseDiagnosisTermSolutionBean item) {
        LinearLayout llBtn = holder.findView(R.id.ll_btn);
        TextView tvLeft = holder.findView(R.id.tv_left);
        TextView tvRight = holder.findView(R.id.tv_right);
        ImageView ivSolution = holder.findView(R.id.iv_solution);

        // Rows are recycled, so the button views are hidden before each bind; without this a row
        // could keep buttons left by an earlier item.
        llBtn.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        List<BaseDiagnosisTermSolutionBean> dataList = getData();
        // getItemPosition finds the item in the data list, so the third item gets the error label
        // followed by "3:". A list with a single item uses the plain result title instead.
        int index = getItemPosition(item);
        if (dataList.size() == 1) {
            holder.setText(R.id.tv_result_title, getContext().getString(R.string.local_diagnosis_result));
        } else {
            holder.setText(R.id.tv_result_title, getContext().getString(R.string.local_charge_status_error) + (index + 1) + ":");
        }

        String diagnosisResult = item.getDiagnosisResult();
        List<String> diagnosisResultList = new ArrayList<>();
        // diagnosisResult should be a JSON array of strings such as ["52","3"]. A parse error is
        // swallowed and the list stays empty; the null check below also covers a parse that
        // returns null.
        try {
            diagnosisResultList = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
        }

        // Placeholders are filled only when enableReplace is 1. At most four values are passed.
        // With result "Voltage %s, current %s" and ["52","3"], the row shows "Voltage 52, current
        // 3"; a fifth or later element is ignored.
        if (item.getEnableReplace() == 1 && diagnosisResultList != null && !diagnosisResultList.isEmpty()) {
            if (diagnosisResultList.size() >= 4) {
                holder.setText(R.id.tv_result, String.format(item.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1), diagnosisResultList.get(2), diagnosisResultList.get(3)));
            } else if (diagnosisResultList.size() == 3) {
                holder.setText(R.id.tv_result, String.format(item.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1), diagnosisResultList.get(2)));
            } else if (diagnosisResultList.size() == 2) {
                holder.setText(R.id.tv_result, String.format(item.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1)));
            } else if (diagnosisResultList.size() == 1) {
                holder.setText(R.id.tv_result, String.format(item.getResult(), diagnosisResultList.get(0)));
            } else {
                holder.setText(R.id.tv_result, item.getResult());
            }
        } else {
            holder.setText(R.id.tv_result, item.getResult());

            // diagnosisValue is read as "group1,group2". "2,0" adds a line for group 1 built from
            // common_n_battery_packs2 with "2", a newline, a line for group 2 built from
            // common_not_connected_battery, another newline, and then the result. Fewer than two
            // parts leaves the plain result.
            if ("411".equals(diagnosisTermId)) {
                if (!TextUtils.isEmpty(diagnosisValue)) {
                    String[] valueArray = diagnosisValue.split(",");
                    if (valueArray.length >= 2) {
                        int group1 = Integer.parseInt(valueArray[0]);
                        int group2 = Integer.parseInt(valueArray[1]);

                        StringBuilder content = new StringBuilder();
                        String group1Tips = getContext().getString(R.string.common_battery_group) + "1" + ": ";
                        String group2Tips = getContext().getString(R.string.common_battery_group) + "2" + ": ";

                        // A count above 1 uses the common_n_battery_packs2 string and exactly 1
                        // uses common_n_battery_packs. A negative count adds nothing for that
                        // group.
                        if (group1 > 1) {
                            content.append(group1Tips + getContext().getString(R.string.common_n_battery_packs2, String.valueOf(group1)));
                        } else if (group1 == 1) {
                            content.append(group1Tips + getContext().getString(R.string.common_n_battery_packs, String.valueOf(group1)));
                        } else if (group1 == 0) {
                            content.append(group1Tips + getContext().getString(R.string.common_not_connected_battery));
                        }

                        // The separator is added only after a group 1 line, so text that starts
                        // with group 2 has no leading blank line.
                        if (content.length() > 0) {
                            content.append("\n");
                        }

                        if (group2 > 1) {
                            content.append(group2Tips + getContext().getString(R.string.common_n_battery_packs2, String.valueOf(group2)));
                        } else if (group2 == 1) {
                            content.append(group2Tips + getContext().getString(R.string.common_n_battery_packs, String.valueOf(group2)));
                        } else if (group2 == 0) {
                            content.append(group2Tips + getContext().getString(R.string.common_not_connected_battery));
                        }

                        // If both counts are negative, nothing was built and the plain result set
                        // above stays.
                        if (!TextUtils.isEmpty(content.toString())) {
                            holder.setText(R.id.tv_result, content.toString() + "\n" + item.getResult());
                        }
                    }
                }
            }
        }

        List<SolutionListBean> solutionList = item.getSolutionBeanList();
        // The solution text is cleared first so that a recycled row shows none when this item has
        // no solutions. Only the first solution is used.
        holder.setText(R.id.tv_solution, "");
        if (solutionList != null && !solutionList.isEmpty()) {
            SolutionListBean solutionBean = solutionList.get(0);
            String solution = solutionBean.getSolution();
            int isShowButton = solutionBean.getIsShowButton();
            String buttonName = solutionBean.getButtonName();
            holder.setText(R.id.tv_solution, solution);

            List<String> picUrlList = solutionBean.getPicUrl();
            if (picUrlList != null && !picUrlList.isEmpty()) {
                ivSolution.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(getContext(), picUrlList.get(0), ivSolution);
            } else {
                ivSolution.setVisibility(View.GONE);
            }

            // Buttons appear only when enterType is not 4, isDeviceReport is false, isShowButton
            // is 1 and buttonName is not empty.
            if (enterType != 4) {
                if (!isDeviceReport) {
                    if (isShowButton == 1 && !TextUtils.isEmpty(buttonName)) {
                        llBtn.setVisibility(View.VISIBLE);

                        // buttonName is a comma-separated list of action keys. "a,b" puts a on the
                        // left button and b on the right, and any third key is ignored. A single
                        // key goes on the right button and the left stays hidden.
                        String[] btnArray = buttonName.split(",");
                        if (btnArray.length > 1) {
                            tvLeft.setVisibility(View.VISIBLE);
                            tvLeft.setText(DiagnosisHandleUtil.getBtnName(btnArray[0]));

                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText(DiagnosisHandleUtil.getBtnName(btnArray[1]));
                            // Listeners are set again on every bind, so each one captures this
                            // row's keys and solution bean rather than those of a recycled row.
                            tvLeft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DiagnosisHandleUtil.doHandle(btnArray[0], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, diagnosisTermId, 1, null, null, diagnosisValue, isBluetooth, solutionBean.getRemoteBean());
                                }
                            });

                            tvRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DiagnosisHandleUtil.doHandle(btnArray[1], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, diagnosisTermId, 1, null, null, diagnosisValue, isBluetooth, solutionBean.getRemoteBean());
                                }
                            });
                        } else {
                            tvLeft.setVisibility(View.GONE);
                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText(DiagnosisHandleUtil.getBtnName(btnArray[0]));
                            tvRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DiagnosisHandleUtil.doHandle(btnArray[0], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, diagnosisTermId, 1, null, null, diagnosisValue, isBluetooth, solutionBean.getRemoteBean());
                                }
                            });
                        }
                    }
                }
            }
        }
    }
}
