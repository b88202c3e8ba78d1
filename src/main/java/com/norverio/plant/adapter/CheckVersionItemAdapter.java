/*
 * Renders each diagnosis term as a row with a title and a coloured status tag. Only the failed
 * status (2) also shows a result text, a solution and up to two action buttons. The constructor
 * stores the device context: plant, serial numbers, type code, address and Bluetooth flag. The
 * button click handlers later pass that context to DiagnosisHandleUtil.doHandle, together with the
 * item's id and value. Every bind first hides the button area and both buttons, then reveals only
 * what the item needs, so a reused row does not keep buttons from an earlier item.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.BaseDiagnosisTermSolutionBean;
import com.norverio.common.net.response.SolutionListBean;
import com.norverio.plant.R;
import com.norverio.plant.diagnosis.service.DiagnosisHandleUtil;
import com.norverio.plant.utils.DiagnosisUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckVersionItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    /**
     * Entry mode; when it is 4 the action buttons stay hidden even if the solution asks for them.
     */
    private int enterType;
    /**
     * The click listeners read these device context fields when the click happens, not when the
     * row is bound, so changing one of these public fields changes what a later click sends.
     */
    public String plantUid;
    public String deviceSn;
    public String moduleSn;
    public String deviceTypeCode;
    public int addr;
    public boolean isBluetooth;

    public CheckVersionItemAdapter(int enterType, String plantUid, String deviceSn, String moduleSn, String deviceTypeCode, int addr, boolean isBluetooth) {
        super(R.layout.plant_item_check_version_result);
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
        TextView tvStatus = holder.findView(R.id.tv_status);
        String diagnosisValue = item.getDiagnosisValue();

        LinearLayout llBtn = holder.findView(R.id.ll_btn);
        TextView tvLeft = holder.findView(R.id.tv_left);
        TextView tvRight = holder.findView(R.id.tv_right);
        // Reset the button area before the status branch, because view holders are reused and only
        // the status 2 path makes these views visible again.
        llBtn.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        // The title is the name, a space and the diagnosis value, e.g. name "Firmware" with value
        // "V1.2" gives "Firmware V1.2"; a null or empty value leaves only the name and a trailing
        // space.
        holder.setText(R.id.tv_title, item.getName() + " " + (TextUtils.isEmpty(diagnosisValue) ? "" : diagnosisValue));
        int status = item.getStatus();
        // Statuses 1, 4 and 3 only restyle the tag and hide the error block; a status outside 1 to
        // 4 matches no branch, so the tag and error block are left untouched.
        if (status == 1) {
            tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
            tvStatus.setText(getContext().getString(R.string.common_battery_normal));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
            holder.setGone(R.id.cl_error, true);
        } else if (status == 4) {
            tvStatus.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            tvStatus.setText(getContext().getString(R.string.common_not_detected));
            holder.setGone(R.id.cl_error, true);
        } else if (status == 3) {
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.common_diagnosis_failed));
            holder.setGone(R.id.cl_error, true);
        } else if (status == 2) {
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.local_diagnosis_fail));
            // Status 2 is the only case that shows the error block; both texts are cleared first
            // so an item without solution entries shows blank text and not text from a previously
            // bound row.
            holder.setVisible(R.id.cl_error, true);
            holder.setText(R.id.tv_result, "");
            holder.setText(R.id.tv_solution, "");

            List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList = item.getBaseDiagnosisTermSolutionBeanList();
            if (baseDiagnosisTermSolutionBeanList != null && !baseDiagnosisTermSolutionBeanList.isEmpty()) {
                // Only the first solution entry is rendered; any further entries are ignored.
                BaseDiagnosisTermSolutionBean baseDiagnosisTermSolutionBean = baseDiagnosisTermSolutionBeanList.get(0);
                String diagnosisResult = baseDiagnosisTermSolutionBean.getDiagnosisResult();

                // diagnosisResult is parsed as a JSON array of strings, which are the values
                // substituted into the result template.
                List<String> param = new ArrayList<>();
                // If parsing throws, param keeps the empty list; the null check below also covers
                // a null parse result.
                try {
                    param = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {
                    }.getType());
                } catch (Exception e) {
                    // keep the empty parameter list when the result cannot be parsed
                }
                if (baseDiagnosisTermSolutionBean.getEnableReplace() == 1 && param != null && !param.isEmpty()) {
                    // Substitution needs replacement enabled and a matching count of "%s" markers.
                    // For example, the template "Found %s, expected %s" with ["1.0","2.0"] has
                    // count 2 and size 2, so both values are filled in.
                    int count = DiagnosisUtils.countOccurrences(baseDiagnosisTermSolutionBean.getResult(), "%s");

                    // Four markers accept four or more parameters and use the first four; the
                    // other counts must match exactly. Any mismatch, such as three parameters for
                    // two markers, falls through to the raw template.
                    if (param.size() >= 4 && count == 4) {
                        holder.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(), param.get(0), param.get(1), param.get(2), param.get(3)));
                    } else if (param.size() == 3 && count == 3) {
                        holder.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(), param.get(0), param.get(1), param.get(2)));
                    } else if (param.size() == 2 && count == 2) {
                        holder.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(), param.get(0), param.get(1)));
                    } else if (param.size() == 1 && count == 1) {
                        holder.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(), param.get(0)));
                    } else {
                        // No marker count matched the parameters, so the template is shown as
                        // written, including its "%s" markers.
                        holder.setText(R.id.tv_result, baseDiagnosisTermSolutionBean.getResult());
                    }
                } else {
                    holder.setText(R.id.tv_result, baseDiagnosisTermSolutionBean.getResult());
                }

                // Only the first solution of the first entry is shown; its button name string
                // decides which buttons appear.
                List<SolutionListBean> solutionBeanList = baseDiagnosisTermSolutionBean.getSolutionBeanList();
                if (solutionBeanList != null && !solutionBeanList.isEmpty()) {
                    SolutionListBean solutionBean = solutionBeanList.get(0);
                    String solution = solutionBean.getSolution();
                    int isShowButton = solutionBean.getIsShowButton();
                    String buttonName = solutionBean.getButtonName();
                    holder.setText(R.id.tv_solution, solution);

                    // Buttons appear only when the entry mode is not 4, isShowButton is 1 and a
                    // button name is present; otherwise the area stays hidden from the reset
                    // above.
                    if (enterType != 4 && isShowButton == 1 && !TextUtils.isEmpty(buttonName)) {
                        llBtn.setVisibility(View.VISIBLE);

                        // buttonName holds comma-separated action codes; getBtnName maps a code to
                        // its label and doHandle runs it. With two or more codes, the first two go
                        // to the left and right buttons and the rest are ignored.
                        String[] split = buttonName.split(",");
                        if (split.length > 1) {
                            tvLeft.setVisibility(View.VISIBLE);
                            tvLeft.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText(DiagnosisHandleUtil.getBtnName(split[1]));

                            tvLeft.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The handler passes the action code with the adapter's device
                                    // context, the item id, the fixed value 1, two nulls, the
                                    // item's diagnosis value, the Bluetooth flag and the
                                    // solution's remote bean.
                                    DiagnosisHandleUtil.doHandle(split[0], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, item.getId(), 1, null, null, item.getDiagnosisValue(), isBluetooth, solutionBean.getRemoteBean());
                                }
                            });
                            tvRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DiagnosisHandleUtil.doHandle(split[1], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, item.getId(), 1, null, null, item.getDiagnosisValue(), isBluetooth, solutionBean.getRemoteBean());
                                }
                            });
                        } else {
                            // A single code is placed on the right button, with the left one
                            // hidden.
                            tvLeft.setVisibility(View.GONE);
                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                            tvRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DiagnosisHandleUtil.doHandle(split[0], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, item.getId(), 1, null, null, item.getDiagnosisValue(), isBluetooth, solutionBean.getRemoteBean());
                                }
                            });
                        }
                    }
                }
            }
        }
    }
}
