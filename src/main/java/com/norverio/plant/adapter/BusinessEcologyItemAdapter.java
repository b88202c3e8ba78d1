/*
 * Binds ecology diagnosis terms to rows with a title and either a status badge or a mode text.
 * Terms 1101 and 1113 hide the badge and instead show a string that a routed service derives from
 * the diagnosis value. When enterType is not 4, tapping their title opens the diesel generator
 * screen or the charge pile settings. Term 1113 stops there. All other terms, and 1101, then style
 * the badge by status, and status 2 lists the solution beans in a nested error list.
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
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.ApiConstants;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.connection.diagnosis_new.router.EmsDiagnosisUtilService;
import com.norverio.connection.diagnosis_new.router.EmsExceptionHandleService;
import com.norverio.plant.R;

public class BusinessEcologyItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    public String plantUid;
    public String deviceSn;
    public String deviceTypeCode;
    public String moduleSn;
    public int addr;
    private int enterType;
    public boolean isBluetooth;

    /**
     * Stores the device context that the tap handlers read later; enterType 4 turns off title
     * navigation.
     */
    public BusinessEcologyItemAdapter(int enterType, String plantUid, String deviceSn,String moduleSn, String deviceTypeCode, int addr, boolean isBluetooth) {
        super(R.layout.plant_item_ecology_result);
        this.enterType = enterType;
        this.plantUid = plantUid;
        this.deviceSn = deviceSn;
        this.moduleSn = moduleSn;
        this.deviceTypeCode = deviceTypeCode;
        this.addr = addr;
        this.isBluetooth = isBluetooth;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaseDiagnosisTermBeanListBeanX item) {
        RecyclerView rvContent = baseViewHolder.findView(R.id.rv_content);
        TextView tvStatus = baseViewHolder.findView(R.id.tv_status);
        View clTitle = baseViewHolder.findView(R.id.cl_title);
        TextView tvMode = baseViewHolder.findView(R.id.tv_mode);
        ImageView ivNext = baseViewHolder.findView(R.id.iv_next);

        baseViewHolder.setText(R.id.tv_title, item.getName());
        // Rows are recycled, so the title's listener, the clickable flag, the badge, the mode text
        // and the arrow are reset before the item's id decides what to show.
        clTitle.setOnClickListener(null);
        clTitle.setClickable(false);
        tvStatus.setVisibility(View.VISIBLE);
        tvMode.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);

        int status = item.getStatus();

        if ("1101".equals(item.getId())) {
            tvStatus.setVisibility(View.GONE);
            tvMode.setVisibility(View.VISIBLE);
            String diagnosisValue = item.getDiagnosisValue();
            if (!TextUtils.isEmpty(diagnosisValue)) {
                // The service is looked up by route path on each bind and converts the raw value
                // into display text. The mode text is left unchanged when the value is empty.
                EmsDiagnosisUtilService emsDiagnosisUtilService = (EmsDiagnosisUtilService) ARouter.getInstance().build("/diagnosisHandle/EmsDiagnosisUtilService").navigation();
                tvMode.setText(emsDiagnosisUtilService.getGenPortValueString(diagnosisValue));
            }

            if (enterType != 4) {
                ivNext.setVisibility(View.VISIBLE);
                clTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EmsExceptionHandleService emsExceptionHandleService = (EmsExceptionHandleService) ARouter.getInstance().build("/diagnosisHandle/EmsExceptionHandleService").navigation();
                        // The topmost activity, deviceSn, the stored authorization and the base
                        // URL are read at tap time, not at bind time.
                        emsExceptionHandleService.goDieselGenerator(ActivityUtils.getTopActivity(), deviceSn, "", UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(), "elekeeper", isBluetooth);
                    }
                });
            } else {
                ivNext.setVisibility(View.GONE);
            }
        }

        if ("1113".equals(item.getId())) {
            tvStatus.setVisibility(View.GONE);
            tvMode.setVisibility(View.VISIBLE);
            String diagnosisValue = item.getDiagnosisValue();
            if (!TextUtils.isEmpty(diagnosisValue)) {
                EmsDiagnosisUtilService emsDiagnosisUtilService = (EmsDiagnosisUtilService) ARouter.getInstance().build("/diagnosisHandle/EmsDiagnosisUtilService").navigation();
                tvMode.setText(emsDiagnosisUtilService.getChargePileValueString(diagnosisValue));
            }

            if (enterType != 4) {
                ivNext.setVisibility(View.VISIBLE);
                clTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EmsExceptionHandleService emsExceptionHandleService = (EmsExceptionHandleService) ARouter.getInstance().build("/diagnosisHandle/EmsExceptionHandleService").navigation();
                        // Unlike 1101, this passes moduleSn rather than deviceSn, and no activity.
                        emsExceptionHandleService.goChargePileSetting(moduleSn, "", UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(), "elekeeper", isBluetooth);
                    }
                });
            } else {
                ivNext.setVisibility(View.GONE);
            }
            // Term 1113 never reaches the status styling below, so its badge stays hidden and the
            // nested list keeps whatever visibility it had.
            return;
        }

        // Term 1101 also falls through to here, which styles the badge even though the badge was
        // hidden above.
        if (status == 1) {// 正常
            tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
            tvStatus.setText(getContext().getString(R.string.common_battery_normal));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
            rvContent.setVisibility(View.GONE);
        } else if (status == 4) {//未检测
            tvStatus.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            tvStatus.setText(getContext().getString(R.string.common_not_detected));
            rvContent.setVisibility(View.GONE);
        } else if (status == 3) { // 异常
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.common_diagnosis_failed));

            rvContent.setVisibility(View.GONE);
        } else if (status == 2) { // 异常，展示错误明细
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.local_diagnosis_fail));

            // Only status 2 shows the nested list, which is rebuilt with a new adapter on each
            // bind. Other statuses hide it, and any status outside 1–4 leaves it untouched.
            rvContent.setVisibility(View.VISIBLE);
            BusinessCheckErrorSubItemAdapter businessCheckErrorSubItemAdapter = new BusinessCheckErrorSubItemAdapter();
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setAdapter(businessCheckErrorSubItemAdapter);
            rvContent.setNestedScrollingEnabled(false);
            businessCheckErrorSubItemAdapter.setList(item.getBaseDiagnosisTermSolutionBeanList());
        }
    }
}
