/*
 * Binds diagnosis result rows for meter checks. Each row shows a title and then one of two things:
 * a connected or not-connected text for the item with id "2010", or a coloured status badge for
 * every other item. For statuses 2, 3 and 4, an error panel is filled from the item's first
 * solution entry. The panel's result text can be formatted with error ids parsed from a JSON
 * string. Up to two action buttons pass the constructor's device identifiers to
 * DiagnosisHandleUtil.doHandle when tapped.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.List;

public class BusinessSECMeterItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    /**
     * When this is 4, the arrow and click handling for id "2010" are skipped, and setErrorView
     * never shows action buttons.
     */
    private int enterType;

    /**
     * The button click listeners read these public fields when tapped, not when the row is bound,
     * so assigning them after binding changes what later taps send to doHandle.
     */
    public String plantUid;
    public String deviceSn;
    public String moduleSn;
    public String deviceTypeCode;
    public int addr;
    public boolean isBluetooth;

    public BusinessSECMeterItemAdapter(int enterType, String plantUid, String deviceSn, String moduleSn, String deviceTypeCode, int addr, boolean isBluetooth) {
        // Every row inflates the same layout; the other constructor arguments are only stored.
        super(R.layout.plant_item_business_sec_meter_result);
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
        View clTitle = holder.findView(R.id.cl_title);
        TextView tvStatus = holder.findView(R.id.tv_status);
        TextView tvMeterMode = holder.findView(R.id.tv_meter_mode);
        ImageView ivNext = holder.findView(R.id.iv_next);
        LinearLayout llBtn = holder.findView(R.id.ll_btn);
        TextView tvLeft = holder.findView(R.id.tv_left);
        TextView tvRight = holder.findView(R.id.tv_right);
        holder.setText(R.id.tv_title, item.getName());
        // Rows are recycled, so the button bar, both buttons, the error panel, the arrow and the
        // mode text start hidden on each bind, and only the branches below show them again.
        llBtn.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        int status = item.getStatus();
        String id = item.getId();
        holder.setGone(R.id.cl_error, true);
        tvStatus.setVisibility(View.VISIBLE);
        ivNext.setVisibility(View.GONE);
        tvMeterMode.setVisibility(View.GONE);

        // Item "2010" replaces the status badge with a connection text. Status 1 gives connected
        // and any other value gives not connected. This branch never opens the error panel.
        if ("2010".equals(id)) {
            tvStatus.setVisibility(View.GONE);
            item.getDiagnosisValue();
            if (enterType == 4) {
                ivNext.setVisibility(View.GONE);
            } else {
                clTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            tvMeterMode.setVisibility(View.VISIBLE);
            tvMeterMode.setText(getContext().getString(status == 1?R.string.common_connected:R.string.common_not_connected));
        } else {
            holder.setGone(R.id.cl_error, true);
            // Each of statuses 1 to 4 picks its own badge background, colour and label. Statuses
            // 2, 3 and 4 also call setErrorView, which shows the panel only when the item has a
            // solution list.
            if (status == 1) {
                // 正常
                tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
                tvStatus.setText(getContext().getString(R.string.common_battery_normal));
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
                holder.setGone(R.id.cl_error, true);
            } else if (status == 4) {
                // 未检测
                tvStatus.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
                tvStatus.setText(getContext().getString(R.string.common_not_detected));
                setErrorView(holder, item, llBtn, tvLeft, tvRight);
            } else if (status == 3) {
                // 异常
                tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                tvStatus.setText(getContext().getString(R.string.common_diagnosis_failed));
                setErrorView(holder, item, llBtn, tvLeft, tvRight);
            } else if (status == 2) {
                // 异常
                tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                tvStatus.setText(getContext().getString(R.string.local_diagnosis_fail));
                setErrorView(holder, item, llBtn, tvLeft, tvRight);
            }
        }
    }

    /**
     * Fills the error panel from the first solution bean only; with a null or empty solution list
     * the panel stays hidden, as convert left it.
     */
    private void setErrorView(BaseViewHolder holder, BaseDiagnosisTermBeanListBeanX item, LinearLayout llBtn, TextView tvLeft, TextView tvRight) {
        List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList = item.getBaseDiagnosisTermSolutionBeanList();
        if (baseDiagnosisTermSolutionBeanList != null && !baseDiagnosisTermSolutionBeanList.isEmpty()) {
            holder.setVisible(R.id.cl_error, true);
            BaseDiagnosisTermSolutionBean baseDiagnosisTermSolutionBean = baseDiagnosisTermSolutionBeanList.get(0);
            // The diagnosis result is read as a JSON array of strings. If parsing throws,
            // error_id_array stays the empty list created above, and the unformatted result text
            // is shown.
            String private_error_ids = baseDiagnosisTermSolutionBean.getDiagnosisResult();
            List<String> error_id_array = new ArrayList<>();
            try {
                error_id_array = GsonUtils.fromJson(private_error_ids, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception unused) {
            }
            // The result is used as a format pattern only when getEnableReplace() is 1, filled
            // with as many leading ids as exist, up to four. For example, pattern "Code %s at %s"
            // with ids ["E1","E2"] gives "Code E1 at E2". Any ids after the fourth are ignored.
            if (baseDiagnosisTermSolutionBean.getEnableReplace() == 1 && error_id_array != null && !error_id_array.isEmpty()) {
                if (error_id_array.size() >= 4) {
                    holder.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(), error_id_array.get(0), error_id_array.get(1), error_id_array.get(2), error_id_array.get(3)));
                } else if (error_id_array.size() == 3) {
                    holder.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(), error_id_array.get(0), error_id_array.get(1), error_id_array.get(2)));
                } else if (error_id_array.size() == 2) {
                    holder.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(), error_id_array.get(0), error_id_array.get(1)));
                } else if (error_id_array.size() == 1) {
                    holder.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(), error_id_array.get(0)));
                } else {
                    holder.setText(R.id.tv_result, baseDiagnosisTermSolutionBean.getResult());
                }
            } else {
                holder.setText(R.id.tv_result, baseDiagnosisTermSolutionBean.getResult());
            }

            List<SolutionListBean> solutionBeanList = baseDiagnosisTermSolutionBean.getSolutionBeanList();
            // Cleared first so a recycled row does not keep an older solution text when this bean
            // has no solutions.
            holder.setText(R.id.tv_solution, "");
            if (solutionBeanList != null && !solutionBeanList.isEmpty()) {
                SolutionListBean bean = solutionBeanList.get(0);
                String solution = bean.getSolution();
                int isShowButton = bean.getIsShowButton();
                String buttonName = bean.getButtonName();
                holder.setText(R.id.tv_solution, solution);
                // Buttons appear only when enterType is not 4, the first solution's isShowButton
                // is 1, and it names at least one action.
                if (enterType != 4 && isShowButton == 1 && !TextUtils.isEmpty(buttonName)) {
                    llBtn.setVisibility(View.VISIBLE);
                    // buttonName holds comma-separated action keys. getBtnName turns each key into
                    // a button label, and the same key is passed unchanged to doHandle on tap.
                    String[] split = buttonName.split(",");
                    // Two or more keys put the first two on the left and right buttons; for
                    // example "a,b,c" uses a and b. A single key goes on the right button, and the
                    // left one stays hidden.
                    if (split.length > 1) {
                        // 两个按钮
                        tvLeft.setVisibility(View.VISIBLE);
                        tvLeft.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText(DiagnosisHandleUtil.getBtnName(split[1]));
                        tvLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap passes the action key, the stored device identifiers,
                                // this item's id and diagnosis value, and the solution's remote
                                // bean. The 1 and the two nulls are the same for every button
                                // here.
                                DiagnosisHandleUtil.doHandle(split[0], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, item.getId(), 1, null, null, item.getDiagnosisValue(), isBluetooth,bean.getRemoteBean());
                            }
                        });

                        tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DiagnosisHandleUtil.doHandle(split[1], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, item.getId(), 1, null, null, item.getDiagnosisValue(), isBluetooth,bean.getRemoteBean());
                            }
                        });
                    } else {
                        tvLeft.setVisibility(View.GONE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                        tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DiagnosisHandleUtil.doHandle(split[0], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, item.getId(), 1, null, null, item.getDiagnosisValue(), isBluetooth,bean.getRemoteBean());
                            }
                        });
                    }
                }
            }
        }
    }

}
