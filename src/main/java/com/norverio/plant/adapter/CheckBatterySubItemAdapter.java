/*
 * Binds one diagnosis result card per BaseDiagnosisTermSolutionBean: a title, a result text, and
 * the first solution with an optional picture and up to two action buttons. The result text is
 * either a template filled from the JSON string list in diagnosisResult, or the plain result,
 * which for diagnosis term 411 gains battery-group lines parsed from diagnosisValue. The device
 * context given to the constructor is shared by every row and forwarded to
 * DiagnosisHandleUtil.doHandle when a button is tapped.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

public class CheckBatterySubItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermSolutionBean, BaseViewHolder> {

    /**
     * The value 4 suppresses the action buttons in convert.
     */
    private int enterType = 0;
    public int addr;
    /**
     * Set once at construction and passed to every button's doHandle call; diagnosisTermId and
     * diagnosisValue also drive the battery-group text.
     */
    public  String plantUid, deviceSn, moduleSn, deviceTypeCode, diagnosisTermId,diagnosisValue;
    public boolean isBluetooth;


    public CheckBatterySubItemAdapter(int enterType, String plantUid, String deviceSn, String moduleSn, String deviceTypeCode, int addr, String diagnosisTermId, String diagnosisValue, boolean isBluetooth) {
        super(R.layout.plant_item_check_battery_sub_result);
        this.enterType = enterType;
        this.plantUid = plantUid;
        this.deviceSn = deviceSn;
        this.moduleSn = moduleSn;
        this.deviceTypeCode = deviceTypeCode;
        this.addr = addr;
        this.diagnosisTermId = diagnosisTermId;
        this.diagnosisValue = diagnosisValue;
        this.isBluetooth = isBluetooth;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BaseDiagnosisTermSolutionBean bean) {
        LinearLayout ll_btn = holder.findView(R.id.ll_btn);
        TextView tv_left = holder.findView(R.id.tv_left);
        TextView tv_right = holder.findView(R.id.tv_right);
        ImageView iv_solution = holder.findView(R.id.iv_solution);
        // Rows are recycled, so the button row and both buttons start hidden on each bind.
        ll_btn.setVisibility(View.GONE);
        tv_left.setVisibility(View.GONE);
        tv_right.setVisibility(View.GONE);
        List<BaseDiagnosisTermSolutionBean> data = getData();
        int itemPosition = getItemPosition(bean);
        // A lone item gets the generic result title; with several, each gets the error title plus
        // its one-based position, so index 0 reads ...1:.
        if (data.size() == 1) {
            holder.setText(R.id.tv_result_title, getContext().getString(R.string.local_diagnosis_result));
        } else {
            holder.setText(R.id.tv_result_title, getContext().getString(R.string.local_charge_status_error) + (itemPosition + 1) + ":");
        }
        String diagnosisResult = bean.getDiagnosisResult();

        // Parse failures are swallowed, leaving this empty list, which sends the bind to the
        // plain-result branch.
        List<String> ls = new ArrayList<>();
        try {
            ls = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
        }

        // Template replacement needs the flag set to 1 and at least one parsed value; otherwise
        // the else branch below runs.
        if (bean.getEnableReplace() == 1 && ls != null && !ls.isEmpty()) {
            //动态设置，用诊断结果填充提示中的占位符
            if (ls.size() >= 4) {
                // Values beyond the fourth are not passed to the template.
                holder.setText(R.id.tv_result, String.format(bean.getResult(), ls.get(0), ls.get(1), ls.get(2), ls.get(3)));
            } else if (ls.size() == 3) {
                holder.setText(R.id.tv_result, String.format(bean.getResult(), ls.get(0), ls.get(1), ls.get(2)));
            } else if (ls.size() == 2) {
                holder.setText(R.id.tv_result, String.format(bean.getResult(), ls.get(0), ls.get(1)));
            } else if (ls.size() == 1) {
                holder.setText(R.id.tv_result, String.format(bean.getResult(), ls.get(0)));
            } else {
                holder.setText(R.id.tv_result, bean.getResult());
            }
        } else {
            holder.setText(R.id.tv_result, bean.getResult());
            //接收到电池堆信息 则重新设置结果
            if ("411".equals(diagnosisTermId)
                    && !TextUtils.isEmpty(diagnosisValue)) {
                // diagnosisValue is read as a comma-separated pair of group counts; e.g. "3,0"
                // gives group 1 the multi-pack wording for 3 and group 2 the not-connected
                // wording, each after its battery-group label.
                String[] split = diagnosisValue.split(",");
                if (split.length >= 2) {
                    StringBuilder sb = new StringBuilder();
                    int number1 = Integer.parseInt(split[0]);
                    int number2 = Integer.parseInt(split[1]);
                    String str1 = getContext().getString(R.string.common_battery_group) + "1: ";
                    String str2 = getContext().getString(R.string.common_battery_group) + "2: ";
                    // Above 1 uses the plural pack string, exactly 1 the singular, 0 the
                    // not-connected string; a negative count adds no line for that group.
                    if (number1 > 1) {
                        sb.append(str1 + getContext().getString(R.string.common_n_battery_packs2, String.valueOf(number1)));
                    } else if (number1 == 1) {
                        sb.append(str1 + getContext().getString(R.string.common_n_battery_packs, String.valueOf(number1)));
                    } else if (number1 == 0) {
                        sb.append(str1 + getContext().getString(R.string.common_not_connected_battery));
                    }
                    // The newline follows only a group-1 line, so a skipped group 1 leaves no
                    // blank first line.
                    if (sb.length() > 0) {
                        sb.append("\n");
                    }
                    if (number2 > 1) {
                        sb.append(str2 + getContext().getString(R.string.common_n_battery_packs2, String.valueOf(number2)));
                    } else if (number2 == 1) {
                        sb.append(str2 + getContext().getString(R.string.common_n_battery_packs, String.valueOf(number2)));
                    } else if (number2 == 0) {
                        sb.append(str2 + getContext().getString(R.string.common_not_connected_battery));
                    }
                    // When both counts are negative nothing is built, and the plain result set
                    // above stays.
                    if (!TextUtils.isEmpty(sb.toString())) {
                        holder.setText(R.id.tv_result, sb.toString() + "\n" + bean.getResult());
                    }
                }
            }
        }


        List<SolutionListBean> solutionBeanList = bean.getSolutionBeanList();
        // Cleared first so a recycled row without solutions shows no leftover text.
        holder.setText(R.id.tv_solution, "");
        if (solutionBeanList != null && !solutionBeanList.isEmpty()) {
            // Only the first solution is displayed and wired to the buttons, and only its first
            // picture URL is loaded.
            SolutionListBean solutionBean = solutionBeanList.get(0);
            String solution = solutionBean.getSolution();
            int isShowButton = solutionBean.getIsShowButton();
            String buttonName = solutionBean.getButtonName();
            holder.setText(R.id.tv_solution, solution);

            List<String> picUrl = solutionBean.getPicUrl();
            // 显示solution图片
            if (picUrl != null && !picUrl.isEmpty()) {
                iv_solution.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(getContext(), picUrl.get(0), iv_solution);
            } else {
                iv_solution.setVisibility(View.GONE);
            }

            //显示操作按钮，enterType为4时不显示按钮
            if (enterType != 4 && isShowButton == 1 && !TextUtils.isEmpty(buttonName)) {
                ll_btn.setVisibility(View.VISIBLE);
                // buttonName holds comma-separated action keys: with two or more, the first goes
                // to the left button and the second to the right, later keys ignored; with one,
                // only the right button shows. getBtnName turns each key into a label.
                String[] split = buttonName.split(",");
                if (split.length > 1) {
                    tv_left.setVisibility(View.VISIBLE);
                    tv_left.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText(DiagnosisHandleUtil.getBtnName(split[1]));
                    tv_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Handlers capture this bind's split array and solutionBean, so a tap
                            // runs the action for the data last bound to the row.
                            DiagnosisHandleUtil.doHandle(split[0], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, diagnosisTermId, 1, null, null, diagnosisValue,isBluetooth, solutionBean.getRemoteBean());
                        }
                    });
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DiagnosisHandleUtil.doHandle(split[1], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, diagnosisTermId, 1, null, null, diagnosisValue, isBluetooth, solutionBean.getRemoteBean());
                        }
                    });
                } else {
                    tv_left.setVisibility(View.GONE);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DiagnosisHandleUtil.doHandle(split[0], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, diagnosisTermId, 1, null, null, diagnosisValue, isBluetooth, solutionBean.getRemoteBean());
                        }
                    });
                }
            }
        }
    }

}
