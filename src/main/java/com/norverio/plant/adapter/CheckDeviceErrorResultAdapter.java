/*
 * Binds a result group card showing the group's name and icon and a nested list of its failed
 * diagnosis terms. Each bind filters the group's term list and hands the subset to a fresh
 * CheckDeviceErrorResultItemAdapter, which shows status 2 as a diagnosis failure and status 5 as a
 * network error.
 */
package com.norverio.plant.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.DiagnosisBeanListBean;
import com.norverio.common.net.response.DiagnosisTermListBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;

import java.util.ArrayList;
import java.util.List;

public class CheckDeviceErrorResultAdapter extends BaseQuickAdapter<DiagnosisBeanListBean, BaseViewHolder> {

    public CheckDeviceErrorResultAdapter() {
        super(R.layout.plant_item_check_device_result);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DiagnosisBeanListBean bean) {
        ImageView iv_icon = holder.findView(R.id.iv_icon);
        RecyclerView rv_content = holder.findView(R.id.rv_content);
        holder.setText(R.id.tv_name, bean.getName());
        GlideUtil.loadImage(getContext(), bean.getIcon(), R.mipmap.common_ic_result_pv, iv_icon);

        // A new child adapter and layout manager are created on every bind, so a recycled card
        // never keeps the previous group's rows.
        CheckDeviceErrorResultItemAdapter adapter = new CheckDeviceErrorResultItemAdapter();
        rv_content.setAdapter(adapter);
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_content.setHasFixedSize(true);
        List<DiagnosisTermListBean> baseDiagnosisTermBeanList = bean.getBaseDiagnosisTermBeanList();
        List<DiagnosisTermListBean> ls = new ArrayList<>();
        // A null or empty term list yields an empty list, clearing the nested view; e.g. terms
        // with statuses 1, 2 and 5 leave only the last two.
        if (baseDiagnosisTermBeanList != null && !baseDiagnosisTermBeanList.isEmpty()) {
            for (DiagnosisTermListBean diagnosisTermListBean : baseDiagnosisTermBeanList) {
                // 只保留状态为2或5的诊断项
                if (diagnosisTermListBean.getStatus() == 2
                        || diagnosisTermListBean.getStatus() == 5) {
                    ls.add(diagnosisTermListBean);
                }
            }
        }
        adapter.setList(ls);
    }
}
