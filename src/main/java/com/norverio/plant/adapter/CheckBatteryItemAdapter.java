/*
 * Renders one battery diagnosis term per row: a title, a status tag or battery brand, optional
 * summary text, and a nested list of the term's solutions. Visibility and the title click listener
 * are reset at the start of each bind so that a recycled row does not keep the previous term's
 * state. Terms "46", "401" and "402" take a brand path that resolves the brand through an ARouter
 * service and may open battery setup or remote control. All other terms are styled by status: 1
 * normal, 4 not detected, 3 failed, 2 error with solutions shown. The device identifiers held in
 * the fields are passed on to the nested CheckBatterySubItemAdapter and to navigation.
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
import com.norverio.connection.diagnosis_new.router.ExceptionHandleService;
import com.norverio.connection.diagnosis_new.router.IDiagnosisUtilService;
import com.norverio.plant.R;
import com.norverio.plant.diagnosis.service.DiagnosisHandleUtil;

import java.util.List;

public class CheckBatteryItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {
    public String deviceSn;
    public String plantUid;
    public String moduleSn;
    public String deviceTypeCode;
    public int addr;
    /**
     * When enterType is 4, the brand row gets no arrow and no click. Any other value enables both.
     */
    private int enterType;
    /**
     * Chooses the target of a brand-row click: the Bluetooth battery-setup page when true, network
     * remote control when false.
     */
    public boolean isBluetooth;

    public CheckBatteryItemAdapter(int enterType,String plantUid,String deviceSn,String moduleSn,String deviceTypeCode, int addr,boolean isBluetooth) {
        super(R.layout.plant_item_check_battery_result);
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
        RecyclerView rv_content = holder.findView(R.id.rv_content);
        ConstraintLayout clResultData = holder.findView(R.id.cl_result_data);
        View clTitle = holder.findView(R.id.cl_title);
        TextView tvResult = holder.findView(R.id.tv_result);
        TextView tv_status = holder.findView(R.id.tv_status);
        TextView tvBatteryMode = holder.findView(R.id.tv_battery_mode);
        ImageView ivNext = holder.findView(R.id.iv_next);
        holder.setText(R.id.tv_title, item.getName());

        // These defaults are restored before branching because rows are recycled and the branches
        // below change them.
        tv_status.setVisibility(View.VISIBLE);
        tvBatteryMode.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);

        clResultData.setVisibility(View.GONE);
        clTitle.setOnClickListener(null);

        int status = item.getStatus();
        // these terms show the battery brand instead of a status tag
        if ("46".equals(item.getId()) || "401".equals(item.getId())
                || "402".equals(item.getId())) {
            tv_status.setVisibility(View.GONE);
            tvBatteryMode.setVisibility(View.VISIBLE);
            tvBatteryMode.setText("");
            String diagnosisValue = item.getDiagnosisValue();
            // A brand is looked up only when the value has at least two comma-separated parts. For
            // example, "x,y" calls getBatteryBrandName(deviceSn, "x", "y"). Otherwise the brand
            // text stays empty.
            if (!TextUtils.isEmpty(diagnosisValue)) {
                String[] split = diagnosisValue.split(",");
                if (split.length > 1) {
                    IDiagnosisUtilService utilService = (IDiagnosisUtilService) ARouter.getInstance().
                            build("/diagnosisHandle/DiagnosisUtilService").navigation();
                    String batteryBrandName = utilService.getBatteryBrandName(deviceSn, split[0], split[1]);
                    tvBatteryMode.setText(batteryBrandName);
                }
            }

            if (enterType != 4) {
                ivNext.setVisibility(View.VISIBLE);
                clTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Bluetooth path passes deviceSn and addr to the setup service, while
                        // the network path passes the term's remote bean.
                        if (isBluetooth) {
                            ExceptionHandleService exceptionHandleService = (ExceptionHandleService)
                                    ARouter.getInstance().build("/diagnosisHandle/ExceptionHandleService").navigation();
                            exceptionHandleService.goBatterySetup(deviceSn, addr);
                        } else {
                            DiagnosisHandleUtil.goNetRemoteControl(deviceSn, item.getRemoteBean());
                        }
                    }
                });
            } else {
                ivNext.setVisibility(View.GONE);
            }
            // On the brand path, the solution list is visible only for status 2.
            if (status == 2) {
                rv_content.setVisibility(View.VISIBLE);
            } else {
                rv_content.setVisibility(View.GONE);
            }
        } else {
            if (status == 1) {
                tv_status.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
                tv_status.setText(getContext().getString(R.string.common_battery_normal));
                // For term "43", the title gets a pack count. For example, "3" uses the plural
                // string, "1" the singular, and "0" or below the not-connected text. An empty
                // value leaves the plain name.
                if ("43".equals(item.getId())) {
                    if (!TextUtils.isEmpty(item.getDiagnosisValue())) {
                        if (Integer.parseInt(item.getDiagnosisValue()) > 1) {
                            holder.setText(R.id.tv_title, item.getName() + ": " + getContext().getString(R.string.common_n_battery_packs2, item.getDiagnosisValue()));
                        } else if (Integer.parseInt(item.getDiagnosisValue()) == 1) {
                            holder.setText(R.id.tv_title, item.getName() + ": " + getContext().getString(R.string.common_n_battery_packs, item.getDiagnosisValue()));
                        } else {
                            holder.setText(R.id.tv_title, item.getName() + ": " + getContext().getString(R.string.common_not_connected_battery));
                        }
                    }
                }
                tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));

                // For term "411", the value "2,0" gives group 1 with the plural pack count, a line
                // break, and then group 2 as not connected. A negative count adds nothing for that
                // group. Fewer than two parts skip the block.
                if ("411".equals(item.getId())) {
                    if (!TextUtils.isEmpty(item.getDiagnosisValue())) {
                        String[] split = item.getDiagnosisValue().split(",");
                        if (split.length >= 2) {
                            StringBuilder sb = new StringBuilder();
                            int group1 = Integer.parseInt(split[0]);
                            int group2 = Integer.parseInt(split[1]);
                            String group1Desc = getContext().getString(R.string.common_battery_group) + "1: ";
                            String group2Desc = getContext().getString(R.string.common_battery_group) + "2: ";
                            if (group1 > 1) {
                                sb.append(group1Desc);
                                sb.append(getContext().getString(R.string.common_n_battery_packs2, String.valueOf(group1)));
                            } else if (group1 == 1) {
                                sb.append(group1Desc);
                                sb.append(getContext().getString(R.string.common_n_battery_packs, String.valueOf(group1)));
                            } else if (group1 == 0) {
                                sb.append(group1Desc);
                                sb.append(getContext().getString(R.string.common_not_connected_battery));
                            }

                            // The line break is added only when group 1 produced text, so a
                            // skipped group 1 does not leave a leading blank line.
                            if (sb.length() > 0) {
                                sb.append("\n");
                            }
                            if (group2 > 1) {
                                sb.append(group2Desc);
                                sb.append(getContext().getString(R.string.common_n_battery_packs2, String.valueOf(group2)));
                            } else if (group2 == 1) {
                                sb.append(group2Desc);
                                sb.append(getContext().getString(R.string.common_n_battery_packs, String.valueOf(group2)));
                            } else if (group2 == 0) {
                                sb.append(group2Desc);
                                sb.append(getContext().getString(R.string.common_not_connected_battery));
                            }
                            // The summary block appears only if at least one group produced text.
                            // Otherwise it stays hidden from the reset above.
                            if (!TextUtils.isEmpty(sb.toString())) {
                                clResultData.setVisibility(View.VISIBLE);
                                tvResult.setText(sb.toString());
                            }
                        }
                    }
                }
                rv_content.setVisibility(View.GONE);
            } else if (status == 4) {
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

                // The title for term "43" follows the same pack-count rule as in the status 1
                // branch.
                if ("43".equals(item.getId())) {
                    if (!TextUtils.isEmpty(item.getDiagnosisValue())) {
                        if (Integer.parseInt(item.getDiagnosisValue()) > 1) {
                            holder.setText(R.id.tv_title, item.getName() + ": " + getContext().getString(R.string.common_n_battery_packs2, item.getDiagnosisValue()));
                        } else if (Integer.parseInt(item.getDiagnosisValue()) == 1) {
                            holder.setText(R.id.tv_title, item.getName() + ": " + getContext().getString(R.string.common_n_battery_packs, item.getDiagnosisValue()));
                        } else {
                            holder.setText(R.id.tv_title, item.getName() + ": " + getContext().getString(R.string.common_not_connected_battery));
                        }
                    }
                }
                tv_status.setBackgroundResource(R.drawable.common_bg_error_tab_4);
                tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                // Term "45" shows the number of solutions as its fault count. For example, 3
                // solutions use the plural string with "3", while 0 or 1 use the singular string.
                if ("45".equals(item.getId())) {
                    if (item.getBaseDiagnosisTermSolutionBeanList().size() > 1) {
                        tv_status.setText(getContext().getString(R.string.common_n_faults2,
                                String.valueOf(item.getBaseDiagnosisTermSolutionBeanList().size())));
                    } else {
                        tv_status.setText(getContext().getString(R.string.common_n_faults,
                                String.valueOf(item.getBaseDiagnosisTermSolutionBeanList().size())));
                    }
                } else {
                    tv_status.setText(getContext().getString(R.string.local_diagnosis_fail));
                }
                rv_content.setVisibility(View.VISIBLE);
            }
        }
        // A new sub-adapter is built on every bind with this adapter's identifiers plus the term
        // id and diagnosis value. It is filled even when the list is hidden.
        List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList = item.getBaseDiagnosisTermSolutionBeanList();
        CheckBatterySubItemAdapter fadAdapter = new CheckBatterySubItemAdapter(enterType,plantUid, deviceSn, moduleSn,
                deviceTypeCode, addr, item.getId(), item.getDiagnosisValue(), isBluetooth);
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_content.setAdapter(fadAdapter);
        rv_content.setNestedScrollingEnabled(false);
        fadAdapter.setList(baseDiagnosisTermSolutionBeanList);
    }
}
