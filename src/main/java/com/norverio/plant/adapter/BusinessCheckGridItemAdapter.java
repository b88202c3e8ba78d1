/*
 * Binds one diagnosis term per row, showing its title and a status tag whose background, colour
 * and text are chosen from the status value. Status 2 also fills a nested vertical list with the
 * term's solution beans through BusinessCheckGridSubItemAdapter and labels the tag with the alarm
 * count. Statuses 1, 3 and 4 hide the nested list.
 */
package com.norverio.plant.adapter;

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

public class BusinessCheckGridItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    public BusinessCheckGridItemAdapter() {
        super(R.layout.plant_item_business_check_grid_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseDiagnosisTermBeanListBeanX item) {
        RecyclerView rvContent = holder.findView(R.id.rv_content);
        TextView tvStatus = holder.findView(R.id.tv_status);

        holder.setText(R.id.tv_title, item.getName());

        // Status 1 gives a green normal tag, 4 a not-detected tag, 3 a diagnosis-failed tag and 2
        // an alarm count. Any other value sets nothing, so a recycled row keeps the tag and list
        // visibility from its last bind.
        int status = item.getStatus();
        if (status == 1) {
            tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
            tvStatus.setText(getContext().getString(R.string.common_battery_normal));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
            rvContent.setVisibility(View.GONE);
        } else if (status == 4) {
            tvStatus.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            tvStatus.setText(getContext().getString(R.string.common_not_detected));
            rvContent.setVisibility(View.GONE);
        } else if (status == 3) {
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.common_diagnosis_failed));
            rvContent.setVisibility(View.GONE);
        } else if (status == 2) {
            List<BaseDiagnosisTermSolutionBean> solutionBeanList = item.getBaseDiagnosisTermSolutionBeanList();

            // A fresh sub-adapter is attached on each bind. Turning off nested scrolling lets the
            // inner list scroll with the outer one instead of on its own.
            BusinessCheckGridSubItemAdapter subItemAdapter = new BusinessCheckGridSubItemAdapter();
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setAdapter(subItemAdapter);
            rvContent.setNestedScrollingEnabled(false);
            subItemAdapter.setList(solutionBeanList);

            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            // The tag text is the size of the solution list. Three entries use common_n_alarms2
            // with "3"; one or zero entries use common_n_alarms.
            if (solutionBeanList.size() > 1) {
                tvStatus.setText(getContext().getString(R.string.common_n_alarms2, String.valueOf(solutionBeanList.size())));
            } else {
                tvStatus.setText(getContext().getString(R.string.common_n_alarms, String.valueOf(solutionBeanList.size())));
            }
            rvContent.setVisibility(View.VISIBLE);
        }
    }
}
