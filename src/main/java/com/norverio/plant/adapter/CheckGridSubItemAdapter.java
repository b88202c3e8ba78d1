/*
 * Binds each solution entry of an abnormal grid term to a numbered heading, its result text and
 * the text of its first solution. The button row and both buttons are hidden on every bind.
 */
package com.norverio.plant.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.norverio.common.net.response.BaseDiagnosisTermSolutionBean;
import com.norverio.common.net.response.SolutionListBean;
import com.norverio.plant.R;

import java.util.ArrayList;
import java.util.List;

public class CheckGridSubItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermSolutionBean, BaseViewHolder> {
    public CheckGridSubItemAdapter() {
        super(R.layout.plant_item_check_grid_sub_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseDiagnosisTermSolutionBean item) {
        LinearLayout llBtn = holder.findView(R.id.ll_btn);
        TextView tvLeft = holder.findView(R.id.tv_left);
        TextView tvRight = holder.findView(R.id.tv_right);

        // Buttons are never shown by this adapter, and these views are reset on every bind because
        // holders are reused.
        llBtn.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        // The number comes from looking the item up in the adapter's list, not from the holder.
        // The heading is 1-based, so the third entry reads as the error string followed by "3:".
        int position = getItemPosition(item);
        holder.setText(R.id.tv_result_title, getContext().getString(R.string.local_charge_status_error) + (position + 1) + ":");

        //解析diagnosisResult（结果未使用）
        String diagnosisResult = item.getDiagnosisResult();
        List<String> resultParams = new ArrayList<>();
        // A null or malformed string must not break binding, so parse errors are swallowed.
        try {
            resultParams = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {

        }

        // Result text is shown as is, with no parameter substitution.
        holder.setText(R.id.tv_result, item.getResult());

        List<SolutionListBean> solutionBeanList = item.getSolutionBeanList();
        // Only the first solution is shown. A null or empty list leaves tv_solution empty.
        holder.setText(R.id.tv_solution, "");
        if (solutionBeanList != null && !solutionBeanList.isEmpty()) {
            SolutionListBean solutionListBean = solutionBeanList.get(0);
            String solution = solutionListBean.getSolution();
            int isShowButton = solutionListBean.getIsShowButton();
            String buttonName = solutionListBean.getButtonName();

            holder.setText(R.id.tv_solution, solution);
        }
    }
}
