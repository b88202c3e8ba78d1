/*
 * Binds the alarm rows nested under a grid term. Each row shows a title numbered from its
 * position, the result text exactly as returned, and the first solution's text. The button views
 * are always hidden and no solution image is loaded.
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

public class BusinessCheckGridSubItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermSolutionBean, BaseViewHolder> {

    public BusinessCheckGridSubItemAdapter() {
        super(R.layout.plant_item_business_check_grid_sub_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseDiagnosisTermSolutionBean item) {
        LinearLayout llBtn = holder.findView(R.id.ll_btn);
        TextView tvLeft = holder.findView(R.id.tv_left);
        TextView tvRight = holder.findView(R.id.tv_right);
        // Hidden on every bind because rows are recycled; nothing in this adapter shows them
        // again.
        llBtn.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        // Numbering is one-based within the nested list, so the second alarm under a term gets the
        // error label followed by "2:".
        int index = getItemPosition(item);
        holder.setText(R.id.tv_result_title, getContext().getString(R.string.local_charge_status_error) + (index + 1) + ":");

        String diagnosisResult = item.getDiagnosisResult();
        List<String> diagnosisResultList = new ArrayList<>();
        try {
            diagnosisResultList = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
        }

        // Shown without putting any values into placeholders.
        holder.setText(R.id.tv_result, item.getResult());

        List<SolutionListBean> solutionList = item.getSolutionBeanList();
        // Cleared first so that a recycled row loses the previous solution. When solutions exist,
        // only the first one's text is shown.
        holder.setText(R.id.tv_solution, "");
        if (solutionList != null && !solutionList.isEmpty()) {
            SolutionListBean solutionBean = solutionList.get(0);
            String solution = solutionBean.getSolution();
            int isShowButton = solutionBean.getIsShowButton();
            String buttonName = solutionBean.getButtonName();
            holder.setText(R.id.tv_solution, solution);
        }
    }
}
