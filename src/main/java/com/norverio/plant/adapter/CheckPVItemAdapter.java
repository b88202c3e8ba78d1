/*
 * Binds PV diagnosis terms to a title and a status tag chosen by status code. For status 2 the tag
 * shows a PV circuit count from diagnosisValue when the term is "61", a fault count when it is
 * "62", and a general failure text otherwise. On every bind a CheckPVSubItemAdapter is built from
 * the adapter's device context plus the term's id and diagnosisValue, and it is filled with the
 * term's solution entries. The nested list is made visible only in the status 2 branch.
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

public class CheckPVItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    /**
     * These constructor values are not used by this adapter directly; they are passed unchanged to
     * each nested CheckPVSubItemAdapter.
     */
    private int enterType;
    public String plantUid;
    public String deviceSn;
    public String moduleSn;
    public String deviceTypeCode;
    public int addr;
    public boolean isBluetooth;

    public CheckPVItemAdapter(int enterType, String plantUid, String deviceSn, String moduleSn, String deviceTypeCode, int addr, boolean isBluetooth) {
        super(R.layout.plant_item_check_pv_result);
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
        TextView tvStatus = holder.findView(R.id.tv_status);
        holder.setText(R.id.tv_title, item.getName());
        //1：正常，2：异常，3：检测失败，4：未检测
        if (item.getStatus() == 1) {
            tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
            tvStatus.setText(getContext().getString(R.string.common_battery_normal));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
            // The nested list is hidden, but it is still filled below on every bind.
            rvContent.setVisibility(View.GONE);
        } else if (item.getStatus() == 4) {
            //未检测
            tvStatus.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            tvStatus.setText(getContext().getString(R.string.common_not_detected));
            rvContent.setVisibility(View.GONE);
        } else if (item.getStatus() == 3) {
            //检测失败
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.common_diagnosis_failed));
            rvContent.setVisibility(View.GONE);
        } else if (item.getStatus() == 2) {
            //异常
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            // diagnosisValue must be a decimal integer here, since Integer.parseInt throws
            // otherwise. For example, "3" gives common_n_PV_circuits2 with "3", and "1" gives
            // common_n_PV_circuits.
            if ("61".equals(item.getId()) && !TextUtils.isEmpty(item.getDiagnosisValue())) {
                // Removes the red tab set just above, so the circuit count shows as plain dark
                // text.
                tvStatus.setBackground(null);
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_181D27));
                if (Integer.parseInt(item.getDiagnosisValue()) > 1) {
                    tvStatus.setText(getContext().getString(R.string.common_n_PV_circuits2, item.getDiagnosisValue()));
                } else {
                    tvStatus.setText(getContext().getString(R.string.common_n_PV_circuits, item.getDiagnosisValue()));
                }
            } else if ("62".equals(item.getId())) {
                // The solution list must not be null here. For example, 2 entries gives
                // common_n_faults2 with "2".
                if (item.getBaseDiagnosisTermSolutionBeanList().size() > 1) {
                    tvStatus.setText(getContext().getString(R.string.common_n_faults2, String.valueOf(item.getBaseDiagnosisTermSolutionBeanList().size())));
                } else {
                    tvStatus.setText(getContext().getString(R.string.common_n_faults, String.valueOf(item.getBaseDiagnosisTermSolutionBeanList().size())));
                }
            } else {
                tvStatus.setText(getContext().getString(R.string.local_diagnosis_fail));
            }
            rvContent.setVisibility(View.VISIBLE);
        }
        // Runs for every status, including codes outside 1 to 4. For those codes the tag and list
        // visibility stay as a reused holder had them, but the list data is new.
        List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList = item.getBaseDiagnosisTermSolutionBeanList();
        // The sub-adapter receives the term id and diagnosisValue so its entries can act for this
        // term.
        CheckPVSubItemAdapter subItemAdapter = new CheckPVSubItemAdapter(
                enterType,
                plantUid,
                deviceSn,
                moduleSn,
                deviceTypeCode,
                addr,
                item.getId(),
                item.getDiagnosisValue(),
                isBluetooth);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(subItemAdapter);
        // Scrolling is left to the outer list, so the nested list lays out at full height.
        rvContent.setNestedScrollingEnabled(false);
        subItemAdapter.setList(baseDiagnosisTermSolutionBeanList);
    }
}
