/*
 * Binds each diagnosis category of a device into a collapsible section: a title, a colored status
 * tag, and a nested list built by a child adapter chosen from the category id. Tapping the title
 * flips the item's close flag and rebinds the row. The expanded state is therefore kept in the
 * data objects rather than in the views. The device context given to the constructor is passed on
 * to the PV and battery child adapters. The grid and fault child adapters are built without it.
 */
package com.norverio.plant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;

public class BusinessDeviceDetailItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    /**
     * Not used directly in this adapter. These values are only forwarded when building the PV and
     * battery child adapters.
     */
    private int enterType;
    public String plantUid;
    public String deviceSn;
    public String bindDeviceSn;
    public String moduleSn;
    public String deviceTypeCode;
    public int addr;
    public boolean isBluetooth;
    public boolean isDeviceReport;

    public BusinessDeviceDetailItemAdapter(int enterType, String plantUid, String deviceSn,String bindDeviceSn, String moduleSn, String deviceTypeCode, int addr, boolean isBluetooth, boolean isDeviceReport) {
        super(R.layout.plant_item_business_device_detail_result);
        this.enterType = enterType;
        this.plantUid = plantUid;
        this.deviceSn = deviceSn;
        this.bindDeviceSn = bindDeviceSn;
        this.moduleSn = moduleSn;
        this.deviceTypeCode = deviceTypeCode;
        this.addr = addr;
        this.isBluetooth = isBluetooth;
        this.isDeviceReport = isDeviceReport;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX) {

        int itemPosition = getItemPosition(baseDiagnosisTermBeanListBeanX);
        RecyclerView rvContent = holder.findView(R.id.rv_content);
        ImageView ivDown = holder.findView(R.id.iv_down);
        TextView tvStatus = holder.findView(R.id.tv_status);
        holder.setText(R.id.tv_title, baseDiagnosisTermBeanListBeanX.getName());

        // 1-正常 2-诊断失败 3-诊断失败 4-未检测
        int status = baseDiagnosisTermBeanListBeanX.getStatus();

        // The arrow and the nested list follow the item's close flag: a closed item shows the down
        // arrow and hides the list, an open one shows the up arrow and the list.
        if(baseDiagnosisTermBeanListBeanX.isClose()){
            ivDown.setImageResource(R.mipmap.common_ic_down);
            rvContent.setVisibility(View.GONE);
        }else{
            ivDown.setImageResource(R.mipmap.common_ic_up);
            rvContent.setVisibility(View.VISIBLE);
        }
        ivDown.setVisibility(View.VISIBLE);
        // Debounced so a quick double tap does not toggle twice. The handler uses the position
        // computed at bind time and rebinds just that row, which runs convert again with the
        // flipped flag.
        ClickUtils.applySingleDebouncing(holder.findView(R.id.cl_title),v->{
            baseDiagnosisTermBeanListBeanX.setClose(!baseDiagnosisTermBeanListBeanX.isClose());
            notifyItemChanged(itemPosition);
        });

        if(status == 1){
            tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
            tvStatus.setText(getContext().getString(R.string.common_battery_normal));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));

            if("1011".equals(baseDiagnosisTermBeanListBeanX.getId())){
                // For id "1011" in normal status the arrow is made invisible rather than gone, so
                // it still takes up its space in the title layout.
                ivDown.setVisibility(View.INVISIBLE);
            }
        }else if(status == 4){
            tvStatus.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            tvStatus.setText(getContext().getString(R.string.common_not_detected));
        }else if(status == 3){
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.common_diagnosis_failed));
        }else if(status == 2){
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.local_diagnosis_fail));
        }

        // A new child adapter and layout manager are created on every bind, so the nested list
        // always shows the current item's data. Each id group picks its child adapter. The fault
        // group reads the item's solution list, while the others read its term list.
        if ("1008".equals(baseDiagnosisTermBeanListBeanX.getId()) || "2007".equals(baseDiagnosisTermBeanListBeanX.getId())) {                  //光伏组件
            BusinessCheckPVItemAdapter businessCheckPVItemAdapter = new BusinessCheckPVItemAdapter(enterType,plantUid,deviceSn,moduleSn,deviceTypeCode,addr,isBluetooth,isDeviceReport);
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setAdapter(businessCheckPVItemAdapter);
            // Nested scrolling is turned off so the inner list moves with the outer one instead of
            // scrolling on its own.
            rvContent.setNestedScrollingEnabled(false);
            businessCheckPVItemAdapter.setList(baseDiagnosisTermBeanListBeanX.getBaseDiagnosisTermBeanList());
        } else if ("1009".equals(baseDiagnosisTermBeanListBeanX.getId())) {             //电池
            // Only the battery child adapter also receives bindDeviceSn.
            BusinessCheckBatteryItemAdapter businessCheckBatteryItemAdapter = new BusinessCheckBatteryItemAdapter(enterType,plantUid,deviceSn,bindDeviceSn,moduleSn,deviceTypeCode,addr,isBluetooth,isDeviceReport);
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setAdapter(businessCheckBatteryItemAdapter);
            rvContent.setNestedScrollingEnabled(false);
            businessCheckBatteryItemAdapter.setList(baseDiagnosisTermBeanListBeanX.getBaseDiagnosisTermBeanList());
        } else if ("1010".equals(baseDiagnosisTermBeanListBeanX.getId())) {              //电网
            BusinessCheckGridItemAdapter businessCheckGridItemAdapter = new BusinessCheckGridItemAdapter();
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setAdapter(businessCheckGridItemAdapter);
            rvContent.setNestedScrollingEnabled(false);
            businessCheckGridItemAdapter.setList(baseDiagnosisTermBeanListBeanX.getBaseDiagnosisTermBeanList());
        } else if ("1011".equals(baseDiagnosisTermBeanListBeanX.getId()) || "2009".equals(baseDiagnosisTermBeanListBeanX.getId())) {              //故障
            BusinessCheckErrorSubItemAdapter businessCheckErrorSubItemAdapter = new BusinessCheckErrorSubItemAdapter();
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setAdapter(businessCheckErrorSubItemAdapter);
            rvContent.setNestedScrollingEnabled(false);
            businessCheckErrorSubItemAdapter.setList(baseDiagnosisTermBeanListBeanX.getBaseDiagnosisTermSolutionBeanList());
        }
    }
}
