/*
 * Binds version-check group rows, each holding a nested list of child checks drawn by
 * BusinessVersionSubItemAdapter. convert first asks isDeviceOffline whether any child reports
 * status 6. If one does, the row shows a red offline badge and hides the nested list. Otherwise
 * the badge is hidden and the list is shown.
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
import com.norverio.plant.R;

import java.util.List;

public class BusinessVersionItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    private int enterType;
    public String plantUid;
    public String deviceSn;
    public String moduleSn;
    public String deviceTypeCode;
    public int addr;
    public boolean isBluetooth;
    public BusinessVersionItemAdapter(int enterType, String plantUid, String deviceSn, String moduleSn, String deviceTypeCode, int addr, boolean isBluetooth) {
        super(R.layout.plant_item_business_version_result);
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
        RecyclerView rvContent = holder.findView(R.id.rv_content);
        TextView tvStatus = holder.findView(R.id.tv_status);
        holder.setText(R.id.tv_title, item.getName());

        if (isDeviceOffline(item)) {
            // 展示离线异常
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.common_offline_exception));
            rvContent.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.GONE);
            rvContent.setVisibility(View.VISIBLE);
        }

        List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList = item.getBaseDiagnosisTermBeanList();
        // A new child adapter is created on every bind, so a recycled row never shows another
        // group's children. The list is filled even when it is hidden as offline.
        BusinessVersionSubItemAdapter contentAdapter = new BusinessVersionSubItemAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(contentAdapter);
        // Turned off so that scroll gestures are handled by the outer list rather than by this
        // inner one.
        rvContent.setNestedScrollingEnabled(false);
        contentAdapter.setList(baseDiagnosisTermBeanList);
    }

    /**
     * Returns true as soon as any non-null child has status 6, so statuses [1, 6, 3] stop at the
     * second child. A null or empty child list, or children with only other statuses, give false.
     */
    public boolean isDeviceOffline(BaseDiagnosisTermBeanListBeanX item) {
        List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList = item.getBaseDiagnosisTermBeanList();
        if (baseDiagnosisTermBeanList != null && !baseDiagnosisTermBeanList.isEmpty()) {
            for (BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBean : baseDiagnosisTermBeanList) {
                if (baseDiagnosisTermBean != null) {
                    if (baseDiagnosisTermBean.getStatus() == 6) {
                        // 只要出现一个离线，全部展示离线异常
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
