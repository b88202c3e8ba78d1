/*
 * Renders each battery diagnosis term as a row with a title, a status badge or battery-mode text,
 * optional summary text, and a nested list of solution entries shown by a
 * BusinessCheckBatterySubItemAdapter. The constructor captures the context of the diagnosed
 * device, namely plant, serials, address, entry type and the Bluetooth and device-report flags,
 * and every sub-adapter receives it. Each bind first resets the views that later branches change,
 * then picks a layout by term id: ids 10091, 401 and 402 show a battery brand name and may offer
 * navigation, and all other ids show a badge driven by getStatus. Services are looked up through
 * ARouter paths when they are needed.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.BaseDiagnosisTermSolutionBean;
import com.norverio.connection.diagnosis_new.router.IDiagnosisUtilService;
import com.norverio.connection.diagnosis_new.router.IEmsExceptionHandleService;
import com.norverio.plant.R;
import com.norverio.plant.diagnosis.service.DiagnosisHandleUtil;

import java.util.List;

public class BusinessCheckBatteryItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    /**
     * Entry type 4 suppresses the navigation arrow in the battery-mode branch; the value is also
     * handed to each sub-adapter.
     */
    private int enterType;
    public String plantUid;
    public String deviceSn;
    /**
     * Used for the brand-name lookup and for navigation from the title, while deviceSn goes only
     * to the sub-adapter.
     */
    public String bindDeviceSn;
    public String moduleSn;
    public String deviceTypeCode;
    public int addr;
    public boolean isBluetooth;
    public boolean isDeviceReport;

    public BusinessCheckBatteryItemAdapter(int enterType, String plantUid, String deviceSn, String bindDeviceSn, String moduleSn, String deviceTypeCode, int addr, boolean isBluetooth, boolean isDeviceReport) {
        super(R.layout.plant_item_business_check_battery_result);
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
    protected void convert(BaseViewHolder holder, BaseDiagnosisTermBeanListBeanX item) {
        RecyclerView rv_content=holder.findView(R.id.rv_content);
        ConstraintLayout cl_result_data=holder.findView(R.id.cl_result_data);
        View cl_title=holder.findView(R.id.cl_title);
        TextView tv_result=holder.findView(R.id.tv_result);
        TextView tv_status=holder.findView(R.id.tv_status);
        TextView tv_battery_mode=holder.findView(R.id.tv_battery_mode);
        ImageView iv_next=holder.findView(R.id.iv_next);

        holder.setText(R.id.tv_title,item.getName());

        // The holder is reused, so these views are reset on every bind. Without the reset, a row
        // last bound to a battery-mode term would keep a hidden badge, a visible arrow and a stale
        // click listener.
        tv_status.setVisibility(View.VISIBLE);
        tv_battery_mode.setVisibility(View.GONE);
        iv_next.setVisibility(View.GONE);
        cl_result_data.setVisibility(View.GONE);
        cl_title.setOnClickListener(null);

        int status=item.getStatus();
        // Battery-mode branch: the status badge is replaced by brand text, which starts empty so a
        // reused row never shows the previous item's brand.
        if ("10091".equals(item.getId())||"401".equals(item.getId())||"402".equals(item.getId())){
            tv_status.setVisibility(View.GONE);
            tv_battery_mode.setVisibility(View.VISIBLE);
            tv_battery_mode.setText("");
            String diagnosisValue=item.getDiagnosisValue();
            if (!TextUtils.isEmpty(diagnosisValue)){
                // The value is split on commas, and at least two parts are needed. For example
                // "3,7" passes "3" and "7" with bindDeviceSn to getBatteryBrandName; a single part
                // leaves the text empty.
                String[] values=diagnosisValue.split(",");
                if (values.length>1) {
                    IDiagnosisUtilService iDiagnosisUtilService = (IDiagnosisUtilService) ARouter.getInstance().build("/diagnosisHandle/DiagnosisUtilService").navigation();
                    tv_battery_mode.setText(iDiagnosisUtilService.getBatteryBrandName(bindDeviceSn, values[0], values[1]));
                }
            }
            // For entry type 4 or a device report there is no arrow, and the title keeps the null
            // listener set during the reset, so it is not clickable.
            if (enterType==4||isDeviceReport){
                iv_next.setVisibility(View.GONE);
            }else {
                iv_next.setVisibility(View.VISIBLE);
                cl_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isBluetooth is read when the tap happens. Bluetooth checks open battery
                        // setup through the routed service, and the others go to remote control
                        // with the term's remote bean.
                        if (isBluetooth){
                            IEmsExceptionHandleService exceptionHandleService=(IEmsExceptionHandleService) ARouter.getInstance().build("/diagnosisHandle/EmsExceptionHandleService").navigation();
                            exceptionHandleService.goBatterySetup(bindDeviceSn);
                        }else {
                            DiagnosisHandleUtil.goNetRemoteControl(bindDeviceSn,item.getRemoteBean());
                        }
                    }
                });
            }
            // In this branch the solution list is shown only for status 2.
            if (status==2){
                rv_content.setVisibility(View.VISIBLE);
            }else {
                rv_content.setVisibility(View.GONE);
            }
        }else {
            // Status 1 gives a green "normal" badge and hides the solution list.
            if (status == 1) {
                tv_status.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
                tv_status.setText(getContext().getString(R.string.common_battery_normal));
                // For term 10094 the value must be an integer string, and it sets the title
                // suffix. For example, "3" appends the plural pack text with 3, "1" the singular
                // text, and 0 or less the not-connected text.
                if ("10094".equals(item.getId())&&!TextUtils.isEmpty(item.getDiagnosisValue())){
                    if (Integer.parseInt(item.getDiagnosisValue())>1){
                        holder.setText(R.id.tv_title,item.getName()+": "+getContext().getString(R.string.common_n_battery_packs2,item.getDiagnosisValue()));
                    }else if (Integer.parseInt(item.getDiagnosisValue())==1){
                        holder.setText(R.id.tv_title,item.getName()+": "+getContext().getString(R.string.common_n_battery_packs,item.getDiagnosisValue()));
                    }else {
                        holder.setText(R.id.tv_title,item.getName()+": "+getContext().getString(R.string.common_not_connected_battery));
                    }
                }
                tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
                // Term 411 carries two group counts, such as "2,0", which gives a line for group 1
                // with two packs and a line for group 2 marked not connected. A negative count
                // adds no line for that group. The newline is added only when group 1 produced
                // text.
                if ("411".equals(item.getId()) && !TextUtils.isEmpty(item.getDiagnosisValue())) {
                    String[] batteryGroup = item.getDiagnosisValue().split(",");
                    if (batteryGroup.length >= 2) {
                        StringBuilder stringBuilder = new StringBuilder();
                        int bat1 = Integer.parseInt(batteryGroup[0]);
                        int bat2 = Integer.parseInt(batteryGroup[1]);
                        String bat1Str = getContext().getString(R.string.common_battery_group) + "1: ";
                        String bat2Str = getContext().getString(R.string.common_battery_group) + "2: ";
                        if (bat1 > 1) {
                            stringBuilder.append(bat1Str + getContext().getString(R.string.common_n_battery_packs2, String.valueOf(bat1)));
                        } else if (bat1 == 1) {
                            stringBuilder.append(bat1Str + getContext().getString(R.string.common_n_battery_packs, String.valueOf(bat1)));
                        } else if (bat1 == 0) {
                            stringBuilder.append(bat1Str + getContext().getString(R.string.common_not_connected_battery));
                        }
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append("\n");
                        }
                        if (bat2 > 1) {
                            stringBuilder.append(bat2Str + getContext().getString(R.string.common_n_battery_packs2, String.valueOf(bat2)));
                        } else if (bat2 == 1) {
                            stringBuilder.append(bat2Str + getContext().getString(R.string.common_n_battery_packs, String.valueOf(bat2)));
                        } else if (bat2 == 0) {
                            stringBuilder.append(bat2Str + getContext().getString(R.string.common_not_connected_battery));
                        }
                        // The summary area appears only when at least one group line was built;
                        // otherwise it stays hidden from the reset.
                        if (!TextUtils.isEmpty(stringBuilder.toString())) {
                            cl_result_data.setVisibility(View.VISIBLE);
                            tv_result.setText(stringBuilder.toString());
                        }
                    }
                }
                rv_content.setVisibility(View.GONE);
            } else if (status == 4) {
                // Status 4 means not detected and status 3 means diagnosis failed; both hide the
                // solution list and differ only in badge colour and text.
                tv_status.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
                tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
                tv_status.setText(getContext().getString(R.string.common_not_detected));
                rv_content.setVisibility(View.GONE);
            } else if (status == 3) {
                tv_status.setBackgroundResource(R.drawable.common_bg_error_tab_4);
                tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                tv_status.setText(getContext().getString(R.string.common_diagnosis_failed));
                rv_content.setVisibility(View.GONE);
            } else if (status == 2) {
                // Status 2 repeats the 10094 title rule from status 1, but uses a red badge and
                // shows the solution list.
                if ("10094".equals(item.getId())&&!TextUtils.isEmpty(item.getDiagnosisValue())){
                    if (Integer.parseInt(item.getDiagnosisValue())>1){
                        holder.setText(R.id.tv_title,item.getName()+": "+getContext().getString(R.string.common_n_battery_packs2,item.getDiagnosisValue()));
                    }else if (Integer.parseInt(item.getDiagnosisValue())==1){
                        holder.setText(R.id.tv_title,item.getName()+": "+getContext().getString(R.string.common_n_battery_packs,item.getDiagnosisValue()));
                    }else {
                        holder.setText(R.id.tv_title,item.getName()+": "+getContext().getString(R.string.common_not_connected_battery));
                    }
                }
                tv_status.setBackgroundResource(R.drawable.common_bg_error_tab_4);
                tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                // For term 10096 the badge counts solution entries. For example, 3 entries give
                // the plural fault text with "3", 1 gives the singular text, and an empty list
                // falls back to the generic failure text.
                if ("10096".equals(item.getId())){
                    if (item.getBaseDiagnosisTermSolutionBeanList().size()>1){
                        tv_status.setText(getContext().getString(R.string.common_n_faults2,String.valueOf(item.getBaseDiagnosisTermSolutionBeanList().size())));
                    }else if (item.getBaseDiagnosisTermSolutionBeanList().size()==1){
                        tv_status.setText(getContext().getString(R.string.common_n_faults,String.valueOf(item.getBaseDiagnosisTermSolutionBeanList().size())));
                    }else {
                        tv_status.setText(getContext().getString(R.string.local_diagnosis_fail));
                    }
                }else {
                    tv_status.setText(getContext().getString(R.string.local_diagnosis_fail));
                }
                rv_content.setVisibility(View.VISIBLE);
            }
        }

        // A new sub-adapter is built on every bind, carrying the shared device context plus this
        // term's id and value. Its layout manager is replaced too, and nested scrolling is off so
        // the outer list scrolls.
        List<BaseDiagnosisTermSolutionBean> list=item.getBaseDiagnosisTermSolutionBeanList();
        BusinessCheckBatterySubItemAdapter adapter = new BusinessCheckBatterySubItemAdapter(enterType,plantUid,deviceSn,moduleSn,deviceTypeCode,addr,item.getId(),item.getDiagnosisValue(),isBluetooth,isDeviceReport);
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_content.setAdapter(adapter);
        rv_content.setNestedScrollingEnabled(false);
        adapter.setList(list);
    }
}
