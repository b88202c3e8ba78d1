/*
 * Renders one row per diagnosis term for setting checks, with a title and a status tag styled by
 * status code. For status 2 it shows an error block filled from the term's first solution entry:
 * result text, solution text and up to two action buttons. For entries "1002" and "2024", a time
 * field appears, prefilled from the first parsed result value and editable through a time picker
 * unless enterType is 4. Button clicks read that field's current text and pass it to
 * DiagnosisHandleUtil.doHandle together with the device context.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.BaseDiagnosisTermSolutionBean;
import com.norverio.common.net.response.SolutionListBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.plant.R;
import com.norverio.plant.diagnosis.service.DiagnosisHandleUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessCheckSettingItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {
    /**
     * Only compared with 4, which disables both the time picker and the action buttons.
     */
    private int enterType;
    public String plantUid;
    public String deviceSn;
    public String moduleSn;
    public String deviceTypeCode;
    public int addr;
    public boolean isBluetooth;

    public BusinessCheckSettingItemAdapter(int enterType, String plantUid,
                                           String deviceSn, String moduleSn,
                                           String deviceTypeCode, int addr, boolean isBluetooth) {
        super(R.layout.plant_item_business_check_setting_result);
        this.enterType = enterType;
        this.plantUid = plantUid;
        this.deviceSn = deviceSn;
        this.moduleSn = moduleSn;
        this.deviceTypeCode = deviceTypeCode;
        this.addr = addr;
        this.isBluetooth = isBluetooth;
    }

    /**
     * Click handlers read this field when clicked, not when bound, so a new value also applies to
     * rows that are already on screen.
     */
    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    /**
     * Binds one term. Every row is reset first, then only the status-2 branch fills the error
     * block and buttons.
     */
    @Override
    protected void convert(BaseViewHolder helper, BaseDiagnosisTermBeanListBeanX item) {
        TextView tvStatus = helper.findView(R.id.tv_status);
        TextView tvTimeCheck = helper.findView(R.id.tv_time_check);
        LinearLayout llBtn = helper.findView(R.id.ll_btn);
        TextView tvLeft = helper.findView(R.id.tv_left);
        TextView tvRight = helper.findView(R.id.tv_right);

        helper.setText(R.id.tv_title, item.getName());
        // Recycled rows start with the time field empty and hidden, and the buttons hidden.
        tvTimeCheck.setVisibility(View.GONE);
        tvTimeCheck.setText("");
        llBtn.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        if (item.getStatus() == 1) {//正常
            tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
            tvStatus.setText(getContext().getString(R.string.common_battery_normal));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
            // Statuses 1, 3 and 4 hide the error block entirely.
            helper.setGone(R.id.cl_error, true);
        } else if (item.getStatus() == 4) {//未检测
            tvStatus.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            tvStatus.setText(getContext().getString(R.string.common_not_detected));
            helper.setGone(R.id.cl_error, true);
        } else if (item.getStatus() == 3) {//诊断失败
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.common_diagnosis_failed));
            helper.setGone(R.id.cl_error, true);
        } else if (item.getStatus() == 2) {//异常
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.local_diagnosis_fail));
            // The abnormal status shows the error block. Its texts are cleared first so that an
            // early return below leaves it empty rather than showing a recycled row's text.
            helper.setVisible(R.id.cl_error, true);
            helper.setText(R.id.tv_result, "");
            helper.setText(R.id.tv_solution, "");

            List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList = item.getBaseDiagnosisTermSolutionBeanList();
            // With no solution entries, the row shows an empty error block and no buttons.
            if (baseDiagnosisTermSolutionBeanList == null || baseDiagnosisTermSolutionBeanList.isEmpty()) {
                return;
            }
            // Only the first solution entry drives the block. Its diagnosisResult is parsed as a
            // JSON string array, and a parse exception leaves the list empty.
            BaseDiagnosisTermSolutionBean data = baseDiagnosisTermSolutionBeanList.get(0);
            String diagnosisResult = data.getDiagnosisResult();
            List<String> diagnosisResultList = new ArrayList<>();
            try {
                diagnosisResultList = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception ignored) {
            }

            String id = data.getId();
            // Entries "1002" and "2024" carry a time. The first parsed value is trimmed to its
            // first two colon-separated parts, so "08:30:00" becomes "08:30", while "08:30" is
            // kept as is.
            if ("1002".equals(id)
                    || "2024".equals(id)) {
                tvTimeCheck.setVisibility(View.VISIBLE);
                if (diagnosisResultList != null && !diagnosisResultList.isEmpty()) {
                    String timeCheck = diagnosisResultList.get(0);
                    String[] split = timeCheck.split(":");
                    if (split.length > 2) {
                        timeCheck = split[0] + ":" + split[1];
                    }
                    tvTimeCheck.setText(timeCheck);
                }
                // The picker opens with the field's current text, uses the top activity's decor
                // view, and writes the confirmed time back into the field. That text is what the
                // buttons send later.
                if (enterType != 4) {
                    ClickUtils.applySingleDebouncing(tvTimeCheck, view -> DialogUtil.showTimePickDialog(getContext(),
                            tvTimeCheck.getText().toString(),
                            ActivityUtils.getTopActivity().getWindow().getDecorView(),
                            new DialogUtil.TimePickerViewCallback() {
                                @Override
                                public void onConfirmClick(String time) {
                                    tvTimeCheck.setText(time);
                                }
                            }));
                }
            }

            // The raw result text is the default, replaced below only for entries "1032" and
            // "2028".
            helper.setText(R.id.tv_result, data.getResult());
            // For these entries, the first parsed value is trimmed the same way and inserted into
            // the result format string, so "12:00:00" fills it as "12:00".
            if (("1032".equals(id)
                    || "2028".equals(id))
                    && (diagnosisResultList != null && !diagnosisResultList.isEmpty())) {
                String s1 = diagnosisResultList.get(0);
                String[] split = s1.split(":");
                if (split.length > 2) {
                    String s = split[0] + ":" + split[1];
                    helper.setText(R.id.tv_result, String.format(data.getResult(), s));
                } else {
                    helper.setText(R.id.tv_result, String.format(data.getResult(), s1));
                }

            }

            // No solution list means the result stays shown while the solution text stays empty
            // and no buttons appear.
            List<SolutionListBean> solutionBeanList = data.getSolutionBeanList();
            if (solutionBeanList == null || solutionBeanList.isEmpty()) {
                return;
            }
            SolutionListBean data1 = solutionBeanList.get(0);
            String solution = data1.getSolution();
            int isShowButton = data1.getIsShowButton();
            String buttonName = data1.getButtonName();
            helper.setText(R.id.tv_solution, solution);
            // Unlike the PV list, there is no device-report check; only a non-4 enterType,
            // isShowButton equal to 1 and a non-empty button string are needed.
            if (enterType != 4 && isShowButton == 1 && !TextUtils.isEmpty(buttonName)) {
                llBtn.setVisibility(View.VISIBLE);
                // "a,b" maps to a left and a right button; any further keys are ignored.
                String[] split = buttonName.split(",");
                if (split.length > 1) {
                    tvLeft.setVisibility(View.VISIBLE);
                    tvLeft.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText(DiagnosisHandleUtil.getBtnName(split[1]));
                    tvLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the term's id and value, with the time field's text as the
                            // ninth argument, which is empty when no time field is shown.
                            DiagnosisHandleUtil.doHandle(split[0], plantUid,
                                    deviceSn, moduleSn, deviceTypeCode,
                                    addr, item.getId(), 1, tvTimeCheck.getText().toString(),
                                    null, item.getDiagnosisValue(), isBluetooth, data1.getRemoteBean());
                        }
                    });
                    tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DiagnosisHandleUtil.doHandle(split[1], plantUid,
                                    deviceSn, moduleSn, deviceTypeCode,
                                    addr, item.getId(), 1, tvTimeCheck.getText().toString(),
                                    null, item.getDiagnosisValue(), isBluetooth, data1.getRemoteBean());
                        }
                    });
                } else {
                    // With one key, only the right button is shown.
                    tvLeft.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                    tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DiagnosisHandleUtil.doHandle(split[0], plantUid,
                                    deviceSn, moduleSn, deviceTypeCode,
                                    addr, item.getId(), 1, tvTimeCheck.getText().toString(),
                                    null, item.getDiagnosisValue(), isBluetooth, data1.getRemoteBean());
                        }
                    });
                }
            }

        }
    }
}
