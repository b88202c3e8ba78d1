/*
 * Binds settings diagnosis terms into cards whose status chip is picked by the status code: 1
 * normal, 4 not detected, 3 failed, and 2 diagnosis fail. Only status 2 opens the error panel,
 * filled from the term's first solution bean: the result text, a time field for term id "85", a
 * trimmed time written into the template for id "1033", and the first solution with up to two
 * action buttons. The buttons read the time field's current text together with the adapter's
 * device fields and pass them to DiagnosisHandleUtil.doHandle. An enterType of 4 turns off both
 * the time picker and the buttons.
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

/**
 * 设置诊断项目适配器
 */
public class CheckSettingItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    /**
     * Set only in the constructor; the value 4 keeps the time picker and action buttons off.
     */
    private int enterType;
    public boolean isBluetooth;

    /**
     * May be replaced later through setPlantUid; click listeners read it when clicked.
     */
    public String plantUid;

    public String deviceSn;

    public String moduleSn;

    public String deviceTypeCode;

    public int addr;

    public CheckSettingItemAdapter(int enterType, String plantUid,
                                   String deviceSn, String moduleSn,
                                   String deviceTypeCode, int addr,
                                   boolean isBluetooth) {
        super(R.layout.plant_item_check_setting_result);

        this.enterType = enterType;
        this.plantUid = plantUid;
        this.deviceSn = deviceSn;
        this.moduleSn = moduleSn;
        this.deviceTypeCode = deviceTypeCode;
        this.addr = addr;
        this.isBluetooth = isBluetooth;
    }

    /**
     * Listeners read plantUid when clicked, so rows already bound use the new value on their next
     * button press.
     */
    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseDiagnosisTermBeanListBeanX item) {
        TextView tvStatus = holder.findView(R.id.tv_status);
        TextView tvTimeCheck = holder.findView(R.id.tv_time_check);
        LinearLayout llBtn = holder.findView(R.id.ll_btn);
        TextView tvLeft = holder.findView(R.id.tv_left);
        TextView tvRight = holder.findView(R.id.tv_right);
        holder.setText(R.id.tv_title, item.getName());
        // Recycled views keep their old visibility and time text, so the time field is emptied
        // and hidden, and the buttons are hidden, before each bind.
        tvTimeCheck.setVisibility(View.GONE);
        tvTimeCheck.setText("");
        llBtn.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        // Status values other than 1 to 4 match no branch, so the chip and error panel keep
        // whatever the recycled view last showed.
        int status = item.getStatus();
        if (status == 1) {
            tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
            tvStatus.setText(getContext().getString(R.string.common_battery_normal));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
            // setGone with true hides the error panel for statuses that need no result or
            // solution.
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
            // The panel is shown and its result and solution text emptied first, so text from a
            // recycled row does not remain when the term has no solution bean.
            holder.setVisible(R.id.cl_error, true);
            holder.setText(R.id.tv_result, "");
            holder.setText(R.id.tv_solution, "");

            List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList = item.getBaseDiagnosisTermSolutionBeanList();
            if (baseDiagnosisTermSolutionBeanList != null && !baseDiagnosisTermSolutionBeanList.isEmpty()) {
                BaseDiagnosisTermSolutionBean bean = baseDiagnosisTermSolutionBeanList.get(0);
                String diagnosisResult = bean.getDiagnosisResult();
                List<String> diagnoseResultsList = new ArrayList<>();
                try {
                    // diagnosisResult is expected to be a JSON array of strings; if parsing
                    // throws, the empty list stays, and null is tested before each use.
                    diagnoseResultsList = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {
                    }.getType());
                } catch (Exception e) {
                    // unparsable result: keep the empty list
                }
                String id = bean.getId();
                // For term id 85 the time field is shown and holds the first value cut to its
                // first two colon-separated parts: "08:30:00" becomes "08:30", while "08:30" stays
                // as it is.
                if ("85".equals(id)) {
                    tvTimeCheck.setVisibility(View.VISIBLE);
                    if (diagnoseResultsList != null && !diagnoseResultsList.isEmpty()) {
                        String s = diagnoseResultsList.get(0);
                        String[] split = s.split(":");
                        if (split.length > 2) {
                            s = split[0] + ":" + split[1];
                        }
                        tvTimeCheck.setText(s);
                    }
                    // With enterType 4 the field only displays the time; otherwise tapping it lets
                    // the user choose a new one.
                    if (enterType != 4) {
                        // Repeated fast taps are debounced so only one picker opens; the picker
                        // starts from the field's current text, and a confirmed choice is written
                        // back into the field, where the buttons later read it.
                        ClickUtils.applySingleDebouncing(tvTimeCheck, v -> {
                            DialogUtil.showTimePickDialog(getContext(), tvTimeCheck.getText().toString(),
                                    ActivityUtils.getTopActivity().getWindow().getDecorView(), new DialogUtil.TimePickerViewCallback() {
                                        @Override
                                        public void onConfirmClick(String scheduledTime) {
                                            tvTimeCheck.setText(scheduledTime);
                                        }
                                    });
                        });

                    }

                }
                // The raw template is the default result; term 1033 may overwrite it just below.
                holder.setText(R.id.tv_result, bean.getResult());

                // For term 1033 the first value is cut to two colon parts and put into the
                // template, e.g. "%s" with "12:05:33" gives "12:05"; with no values the raw
                // template set above stays.
                if ("1033".equals(id)) {
                    if (diagnoseResultsList != null && !diagnoseResultsList.isEmpty()) {
                        String s = diagnoseResultsList.get(0);
                        String[] split = s.split(":");
                        if (split.length > 2) {
                            String s1 = split[0] + ":" + split[1];
                            holder.setText(R.id.tv_result, String.format(bean.getResult(), s1));
                        } else {
                            holder.setText(R.id.tv_result, String.format(bean.getResult(), s));
                        }
                    }
                }


                // Only the first solution of the first solution bean is shown and drives the
                // buttons.
                List<SolutionListBean> solutionBeanList = bean.getSolutionBeanList();
                if (solutionBeanList != null && !solutionBeanList.isEmpty()) {
                    SolutionListBean solutionListBean = solutionBeanList.get(0);
                    String solution = solutionListBean.getSolution();
                    int isShowButton = solutionListBean.getIsShowButton();
                    String buttonName = solutionListBean.getButtonName();
                    holder.setText(R.id.tv_solution, solution);
                    if (enterType != 4) {
                        if (isShowButton == 1 && !TextUtils.isEmpty(buttonName)) {
                            llBtn.setVisibility(View.VISIBLE);
                            // buttonName holds comma-separated action keys: two keys fill the left
                            // and right buttons, a single key uses only the right one, and keys
                            // after the second are ignored.
                            String[] split = buttonName.split(",");
                            if (split.length > 1) {
                                tvLeft.setVisibility(View.VISIBLE);
                                tvLeft.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                                tvRight.setVisibility(View.VISIBLE);
                                tvRight.setText(DiagnosisHandleUtil.getBtnName(split[1]));
                                tvLeft.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The time field's text is read at click time, so a time
                                        // picked after binding is sent; for terms other than 85 it
                                        // is the empty string set at the start of the bind.
                                        DiagnosisHandleUtil.doHandle(split[0], plantUid,
                                                deviceSn, moduleSn,
                                                deviceTypeCode, addr, item.getId(),
                                                1, tvTimeCheck.getText().toString(), null,
                                                item.getDiagnosisValue(), isBluetooth, solutionListBean.getRemoteBean());
                                    }
                                });
                                tvRight.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DiagnosisHandleUtil.doHandle(split[1], plantUid,
                                                deviceSn, moduleSn,
                                                deviceTypeCode, addr, item.getId(),
                                                1, tvTimeCheck.getText().toString(), null,
                                                item.getDiagnosisValue(), isBluetooth, solutionListBean.getRemoteBean());
                                    }
                                });
                            } else {
                                // A single action is shown on the right button and the left one
                                // stays hidden.
                                tvLeft.setVisibility(View.GONE);
                                tvRight.setVisibility(View.VISIBLE);
                                tvRight.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                                tvRight.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DiagnosisHandleUtil.doHandle(split[0], plantUid,
                                                deviceSn, moduleSn,
                                                deviceTypeCode, addr, item.getId(),
                                                1, tvTimeCheck.getText().toString(), null,
                                                item.getDiagnosisValue(), isBluetooth, solutionListBean.getRemoteBean());
                                    }
                                });
                            }
                        }
                    }

                }
            }
        }
    }


}
