/*
 * Lists the diagnosis terms of a meter check. Each term gets a coloured status tag and, for
 * statuses 2 to 4, an error panel. The panel's result text is a format string from the term's
 * first solution bean, filled with values parsed from that bean's JSON diagnosis result. A nested
 * RecyclerView shows the bean's solutions through a new MeterCheckSolutionItemAdapter, which
 * carries this adapter's device context plus the term's id and values.
 */
package com.norverio.plant.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.BaseDiagnosisTermSolutionBean;
import com.norverio.common.net.response.SolutionListBean;
import com.norverio.plant.R;

import java.util.ArrayList;
import java.util.List;

public class MeterCheckSubItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {
    /**
     * Passed to every nested solution adapter, where a value of 4 hides the action buttons.
     */
    private int enterType;
    public String deviceTypeCode;
    public String moduleSn;
    public String deviceSn;
    public String plantUid;
    public int addr;
    private String meterDeviceTypeCode;
    private String meterWiringMode;
    private boolean isBluetooth;

    /**
     * These values are stored only to be forwarded to the nested solution adapters built in
     * setErrorView.
     */
    public MeterCheckSubItemAdapter(int enterType, String plantUid, String deviceSn, String moduleSn,
                                    String deviceTypeCode, int addr, boolean isBluetooth,
                                    String meterDeviceTypeCode, String meterWiringMode) {
        super(R.layout.plant_item_check_meter_result);
        this.enterType = enterType;
        this.plantUid = plantUid;
        this.deviceSn = deviceSn;
        this.moduleSn = moduleSn;
        this.deviceTypeCode = deviceTypeCode;
        this.addr = addr;
        this.isBluetooth = isBluetooth;
        this.meterDeviceTypeCode = meterDeviceTypeCode;
        this.meterWiringMode = meterWiringMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseDiagnosisTermBeanListBeanX item) {
        RecyclerView rvSolution = helper.findView(R.id.rv_solution);
        TextView tvStatus = helper.findView(R.id.tv_status);

        helper.setText(R.id.tv_title, item.getName());
        int status = item.getStatus();
        // The error panel is hidden up front so a recycled row starts without it; only
        // setErrorView shows it again.
        helper.setGone(R.id.cl_error, true);
        // Status 1 means normal: a green tag and no error panel.
        if (status == 1) {
            tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
            tvStatus.setText(getContext().getString(R.string.common_battery_normal));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
            helper.setGone(R.id.cl_error, true);
        } else if (status == 4) {
            // Status 4 shows a blue not-detected tag; the error panel is still built if solutions
            // exist.
            tvStatus.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            tvStatus.setText(getContext().getString(R.string.common_not_detected));
            setErrorView(helper, item, rvSolution);
        } else if (status == 3) {
            // Status 3 shows the red diagnosis-failed tag.
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.common_diagnosis_failed));
            setErrorView(helper, item, rvSolution);

        } else if (status == 2) {
            // Status 2 uses the same red styling as status 3 but the local-diagnosis-fail text.
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.local_diagnosis_fail));

            setErrorView(helper, item, rvSolution);
        }
    }

    /**
     * Only the first solution bean of the term is read. With a null or empty list, the panel stays
     * hidden as convert left it, and the nested list is not touched.
     */
    private void setErrorView(BaseViewHolder helper, BaseDiagnosisTermBeanListBeanX item, RecyclerView rvSolution) {
        List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList = item.getBaseDiagnosisTermSolutionBeanList();
        if (baseDiagnosisTermSolutionBeanList != null && !baseDiagnosisTermSolutionBeanList.isEmpty()) {
            helper.setVisible(R.id.cl_error, true);
            BaseDiagnosisTermSolutionBean baseDiagnosisTermSolutionBean = baseDiagnosisTermSolutionBeanList.get(0);
            String diagnosisResult = baseDiagnosisTermSolutionBean.getDiagnosisResult();
            List<String> diagnosisResultStrList = new ArrayList<>();
            // If the diagnosis result is not a JSON array of strings, the exception is swallowed
            // and the empty list created just before stays in place, so the result text is shown
            // without substitution.
            try {
                diagnosisResultStrList = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception ignored) {
            }
            // Placeholders are filled only when enableReplace is 1 and at least one value was
            // parsed. For example, a result of "Voltage %s, current %s" with a diagnosis result of
            // ["230","5"] takes the two-value branch and shows "Voltage 230, current 5". With four
            // or more values, only the first four are passed to String.format.
            if (baseDiagnosisTermSolutionBean.getEnableReplace() == 1 &&
                    diagnosisResultStrList != null && !diagnosisResultStrList.isEmpty()) {
                if (diagnosisResultStrList.size() >= 4) {
                    helper.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(),
                            diagnosisResultStrList.get(0), diagnosisResultStrList.get(1),
                            diagnosisResultStrList.get(2), diagnosisResultStrList.get(3)));
                } else if (diagnosisResultStrList.size() == 3) {
                    helper.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(),
                            diagnosisResultStrList.get(0), diagnosisResultStrList.get(1),
                            diagnosisResultStrList.get(2)));
                } else if (diagnosisResultStrList.size() == 2) {
                    helper.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(),
                            diagnosisResultStrList.get(0), diagnosisResultStrList.get(1)));
                } else if (diagnosisResultStrList.size() == 1) {
                    helper.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(),
                            diagnosisResultStrList.get(0)));
                } else {
                    helper.setText(R.id.tv_result, baseDiagnosisTermSolutionBean.getResult());
                }
            } else {
                // Used when replacement is disabled or nothing was parsed; the result string is
                // shown as given.
                helper.setText(R.id.tv_result, baseDiagnosisTermSolutionBean.getResult());
            }

            // Each bind creates a new nested adapter and layout manager for this row. It receives
            // the term id, the unparsed diagnosis result string and the term's diagnosis value, so
            // the solution buttons act on this term.
            List<SolutionListBean> solutionBeanList = baseDiagnosisTermSolutionBean.getSolutionBeanList();
            if (solutionBeanList != null && !solutionBeanList.isEmpty()) {
                rvSolution.setVisibility(View.VISIBLE);
                MeterCheckSolutionItemAdapter subItemAdapter = new MeterCheckSolutionItemAdapter(enterType, plantUid,
                        deviceSn, moduleSn, deviceTypeCode, addr, item.getId(), diagnosisResult,
                        item.getDiagnosisValue(), isBluetooth, meterDeviceTypeCode, meterWiringMode);
                rvSolution.setLayoutManager(new LinearLayoutManager(getContext()));
                rvSolution.setAdapter(subItemAdapter);
                // Turning off nested scrolling stops the inner list from scrolling on its own
                // inside the outer list.
                rvSolution.setNestedScrollingEnabled(false);
                subItemAdapter.setList(solutionBeanList);
            } else {
                // A term without solutions still shows its result text, but the solution list is
                // hidden.
                rvSolution.setVisibility(View.GONE);
            }
        }
    }


}
