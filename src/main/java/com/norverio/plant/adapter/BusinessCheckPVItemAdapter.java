/*
 * Renders one row per diagnosis term, showing its name, a status tag whose text, colour and
 * background depend on the status code, and a nested list of that term's solution entries. Each
 * bind builds a fresh BusinessCheckPVSubItemAdapter for the nested list. It passes down the device
 * context held in the fields, plus the term's id and diagnosis value, so nested rows can run
 * actions for that device and term. The nested list is shown only for status 2 and hidden for
 * statuses 1, 3 and 4.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.BaseDiagnosisTermSolutionBean;
import com.norverio.plant.R;

import java.util.List;

public class BusinessCheckPVItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {
    /**
     * Never read here; it is only handed to each nested adapter, where a value of 4 keeps the
     * action buttons hidden.
     */
    private int enterType;
    public String plantUid;
    public String deviceSn;
    public String moduleSn;
    public String deviceTypeCode;
    public int addr;
    public boolean isBluetooth;
    /**
     * Forwarded to the nested adapter, where true keeps the action buttons hidden.
     */
    public boolean isDeviceReport;

    /**
     * Stores the device context shared by every row; the layout id given to super is inflated once
     * per row.
     */
    public BusinessCheckPVItemAdapter(int enterType, String plantUid,
                                      String deviceSn, String moduleSn,
                                      String deviceTypeCode, int addr, boolean isBluetooth, boolean isDeviceReport) {
        super(R.layout.plant_item_business_device_detail_sub_pv_result);
        this.enterType = enterType;
        this.plantUid = plantUid;
        this.deviceSn = deviceSn;
        this.moduleSn = moduleSn;
        this.deviceTypeCode = deviceTypeCode;
        this.addr = addr;
        this.isBluetooth = isBluetooth;
        this.isDeviceReport = isDeviceReport;
    }

    /**
     * Called for each row. It styles the status tag, then rebuilds the nested solution list from
     * the item's BaseDiagnosisTermSolutionBean list.
     */
    @Override
    protected void convert(BaseViewHolder helper, BaseDiagnosisTermBeanListBeanX item) {
        RecyclerView rvContent = helper.findView(R.id.rv_content);
        TextView tvStatus = helper.findView(R.id.tv_status);
        helper.setText(R.id.tv_title, item.getName());
        if (item.getStatus() == 1) { //正常
            tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
            tvStatus.setText(getContext().getString(R.string.common_battery_normal));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
            rvContent.setVisibility(View.GONE);
        } else if (item.getStatus() == 4) {//未检测
            tvStatus.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            tvStatus.setText(getContext().getString(R.string.common_not_detected));
            rvContent.setVisibility(View.GONE);
        } else if (item.getStatus() == 3) {//诊断失败
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.common_diagnosis_failed));
            rvContent.setVisibility(View.GONE);
        } else if (item.getStatus() == 2) {//异常
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            // Term "10081" with a non-empty diagnosis value shows a count instead of a tag: no
            // background, dark text, and the value inserted into a plural or singular string.
            if ("10081".equals(item.getId()) && !TextUtils.isEmpty(item.getDiagnosisValue())) {
                tvStatus.setBackground(null);
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_181D27));
                // The value is parsed as an integer only to choose the string; the original text
                // is what gets inserted, so "3" uses common_n_PV_circuits2 with "3", and "1" uses
                // common_n_PV_circuits.
                if (Integer.parseInt(item.getDiagnosisValue()) > 1) {
                    tvStatus.setText(getContext().getString(R.string.common_n_PV_circuits2, item.getDiagnosisValue()));
                } else {
                    tvStatus.setText(getContext().getString(R.string.common_n_PV_circuits, item.getDiagnosisValue()));
                }
            } else {
                // Term "10082" counts its solution entries instead, choosing the plural string for
                // two or more entries and the singular one otherwise.
                if ("10082".equals(item.getId())) {
                    if (item.getBaseDiagnosisTermSolutionBeanList().size() > 1) {
                        tvStatus.setText(getContext().getString(R.string.common_n_faults2, String.valueOf(item.getBaseDiagnosisTermSolutionBeanList().size())));
                    } else {
                        tvStatus.setText(getContext().getString(R.string.common_n_faults, String.valueOf(item.getBaseDiagnosisTermSolutionBeanList().size())));
                    }

                } else {
                    tvStatus.setText(getContext().getString(R.string.local_diagnosis_fail));
                }
            }
            // Only abnormal terms expose the nested list, so the counts above and the entries
            // below appear together.
            rvContent.setVisibility(View.VISIBLE);
        }

        List<BaseDiagnosisTermSolutionBean> beanList = item.getBaseDiagnosisTermSolutionBeanList();

        // A new nested adapter is made on every bind, so a recycled row never keeps the previous
        // term's id or value.
        BusinessCheckPVSubItemAdapter subItemAdapter = new BusinessCheckPVSubItemAdapter(enterType,
                plantUid,
                deviceSn, moduleSn, deviceTypeCode,
                addr, item.getId(), item.getDiagnosisValue(), isBluetooth, isDeviceReport);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(subItemAdapter);
        // Turning off nested scrolling keeps the inner list from scrolling on its own inside the
        // outer list.
        rvContent.setNestedScrollingEnabled(false);
        subItemAdapter.setList(beanList);
    }
}
