/*
 * Renders each diagnosis term of an ecology device, with one special row for the item whose id is
 * "81". That row shows a generator port mode text, resolved through a routed DiagnosisUtilService.
 * Tapping it opens a generator screen over Bluetooth or a remote-control screen over the network.
 * All other items show a coloured status tag. The failed status (2) lists its solution entries in
 * a nested list built with BusinessCheckErrorSubItemAdapter. The constructor's device context is
 * used only by the "81" path, for the mode lookup and tap navigation.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.connection.diagnosis_new.router.DiagnosisUtilService;
import com.norverio.connection.diagnosis_new.router.ExceptionHandleService;
import com.norverio.plant.R;
import com.norverio.plant.diagnosis.service.DiagnosisHandleUtil;

public class EcologyDeviceItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    /**
     * Entry mode; when it is 4 the id "81" row shows no arrow and gets no tap handler.
     */
    private int enterType;
    public String plantUid;
    public String deviceSn;
    public String moduleSn;
    public String deviceTypeCode;
    public int addr;
    public boolean isBluetooth;

    public EcologyDeviceItemAdapter(int enterType, String plantUid, String deviceSn, String moduleSn, String deviceTypeCode, int addr, boolean isBluetooth) {
        super(R.layout.plant_item_ecology_device_result);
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
        View clRoot = holder.findView(R.id.cl_title);

        TextView tvGenMode = holder.findView(R.id.tv_gen_mode);
        ImageView ivNext = holder.findView(R.id.iv_next);

        holder.setText(R.id.tv_title, item.getName());
        int status = item.getStatus();

        // Id "81" is handled before the status branch and returns early, so its status tag and
        // nested list stay hidden.
        if ("81".equals(item.getId())) {
            tvStatus.setVisibility(View.GONE);
            tvGenMode.setVisibility(View.VISIBLE);
            rvContent.setVisibility(View.GONE);
            String diagnosisValue = item.getDiagnosisValue();
            if (!TextUtils.isEmpty(diagnosisValue)) {
                // The service is looked up by route path on each bind of this row. The mode text
                // is set only when a value is present, so an empty value leaves the text
                // unchanged.
                DiagnosisUtilService diagnosisUtilService = (DiagnosisUtilService) ARouter.getInstance().build("/diagnosisHandle/DiagnosisUtilService").navigation();
                String genPortValueString = diagnosisUtilService.getGenPortValueString(deviceTypeCode, diagnosisValue);
                tvGenMode.setText(genPortValueString);
            }

            if (enterType != 4) {
                ivNext.setVisibility(View.VISIBLE);
                clRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A Bluetooth connection opens the generator screen for the device serial
                        // and address through the routed ExceptionHandleService. A network
                        // connection goes to remote control with the item's remote bean.
                        if (isBluetooth) {
                            ExceptionHandleService exceptionHandleService = (ExceptionHandleService) ARouter.getInstance().build("/diagnosisHandle/ExceptionHandleService").navigation();
                            exceptionHandleService.goDieselGenerator(deviceSn, addr);
                        } else {
                            DiagnosisHandleUtil.goNetRemoteControl(deviceSn, item.getRemoteBean());
                        }
                    }
                });
            } else {
                ivNext.setVisibility(View.GONE);
            }
            return;
        }

        // Undo what the id "81" path may have set on this reused holder: show the tag, hide the
        // mode text and arrow, and drop the title tap handler.
        tvStatus.setVisibility(View.VISIBLE);
        tvGenMode.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        clRoot.setOnClickListener(null);

        // Statuses 1, 4 and 3 hide the nested list; a status outside 1 to 4 changes neither the
        // tag nor the list.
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
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.local_diagnosis_fail));

            rvContent.setVisibility(View.VISIBLE);
            // A new sub-adapter and layout manager are created on each bind of a failed row;
            // nested scrolling is turned off so the inner list scrolls with the outer one.
            BusinessCheckErrorSubItemAdapter businessCheckResultSubItemAdapter = new BusinessCheckErrorSubItemAdapter();
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setAdapter(businessCheckResultSubItemAdapter);
            rvContent.setNestedScrollingEnabled(false);

            // The item's whole solution list goes to the sub-adapter, one row per entry.
            businessCheckResultSubItemAdapter.setList(item.getBaseDiagnosisTermSolutionBeanList());
        }
    }
}
