/*
 * Binds each grid diagnosis term to a title and a status tag whose background, colour and text
 * follow the status code. Statuses 1, 3 and 4 hide the nested list. Status 2 fills that list with
 * the term's solution entries through a fresh CheckGridSubItemAdapter and shows how many alarms
 * there are.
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

public class CheckGridItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    private int enterType;

    public CheckGridItemAdapter(int enterType) {
        super(R.layout.plant_item_check_grid_result);
        this.enterType = enterType;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseDiagnosisTermBeanListBeanX item) {
        RecyclerView rvContent = holder.findView(R.id.rv_content);
        TextView tvStatus = holder.findView(R.id.tv_status);
        // Codes other than 1 to 4 change only the title. The tag and nested list then keep
        // whatever a reused holder showed before.
        holder.setText(R.id.tv_title, item.getName());
        //1：正常，2：异常，3：检测失败，4：未检测
        if (item.getStatus() == 1) {
            tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
            tvStatus.setText(getContext().getString(R.string.common_battery_normal));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
            // Hiding the list matters because holders are reused. A row that once showed alarms
            // would otherwise keep showing them.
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
            List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList = item.getBaseDiagnosisTermSolutionBeanList();
            // A new sub-adapter is made on every bind, so no list data carries over from the
            // previous item.
            CheckGridSubItemAdapter subItemAdapter = new CheckGridSubItemAdapter();
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setAdapter(subItemAdapter);
            // Scrolling is left to the outer list, so the nested list lays out at full height
            // inside its row.
            rvContent.setNestedScrollingEnabled(false);
            subItemAdapter.setList(baseDiagnosisTermSolutionBeanList);

            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            // Picks one of two plural strings. For example, 3 entries gives common_n_alarms2 with
            // "3", while 1 or 0 entries gives common_n_alarms. The solution list must not be null
            // here, since size() is called on it.
            if (baseDiagnosisTermSolutionBeanList.size() > 1) {
                tvStatus.setText(getContext().getString(R.string.common_n_alarms2, String.valueOf(baseDiagnosisTermSolutionBeanList.size())));
            } else {
                tvStatus.setText(getContext().getString(R.string.common_n_alarms, String.valueOf(baseDiagnosisTermSolutionBeanList.size())));
            }
            rvContent.setVisibility(View.VISIBLE);
        }
    }
}
