/*
 * Binds a result group card with the group's name and icon and a nested list of all its diagnosis
 * terms, shown unfiltered through CheckDeviceResultItemAdapter.
 */
package com.norverio.plant.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.DiagnosisBeanListBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;

public class CheckDeviceResultAdapter extends BaseQuickAdapter<DiagnosisBeanListBean, BaseViewHolder> {

    public CheckDeviceResultAdapter() {
        super(R.layout.plant_item_check_device_result);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DiagnosisBeanListBean bean) {
        ImageView iv_icon = holder.findView(R.id.iv_icon);
        RecyclerView rv_content = holder.findView(R.id.rv_content);
        holder.setText(R.id.tv_name, bean.getName());
        GlideUtil.loadImage(getContext(), bean.getIcon(), R.mipmap.common_ic_result_pv, iv_icon);

        // A fresh child adapter and vertical layout manager are set on every bind, so the nested
        // list always reflects the group just bound; the term list is passed as is, without the
        // status filter used for error cards.
        CheckDeviceResultItemAdapter adapter = new CheckDeviceResultItemAdapter();
        rv_content.setAdapter(adapter);
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_content.setHasFixedSize(true);
        adapter.setList(bean.getBaseDiagnosisTermBeanList());
    }
}
