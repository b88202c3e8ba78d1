/*
 * Binds each diagnosis-result entry into a card with three parts: a title numbered by position,
 * the result text with optional placeholder values taken from a JSON string array, and the first
 * solution's text with up to two action buttons. The device and diagnosis context comes in once
 * through the constructor and is kept in fields. Each button click passes that context, plus the
 * chosen comma-separated button key and the solution's remote bean, to
 * DiagnosisHandleUtil.doHandle. convert first hides every button view and then shows only those
 * the current item needs.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.norverio.common.net.response.BaseDiagnosisTermSolutionBean;
import com.norverio.common.net.response.SolutionListBean;
import com.norverio.plant.R;
import com.norverio.plant.diagnosis.service.DiagnosisHandleUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessCheckThirdItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermSolutionBean, BaseViewHolder> {

    /**
     * Set only in the constructor and read only while binding, to decide whether solution buttons
     * may appear at all.
     */
    private int enterType;
    /**
     * These public fields are read inside the click listeners when a button is pressed, not when
     * the row is bound. A value changed after binding therefore still reaches doHandle.
     */
    public String plantUid;
    public String deviceSn;
    public String moduleSn;
    public String deviceTypeCode;
    public int addr;
    public String diagnosisTermId;
    public String diagnosisValue;
    public boolean isBluetooth;

    /**
     * Every value is stored as given. The item layout resource is fixed, so all rows share the
     * same layout.
     */
    public BusinessCheckThirdItemAdapter(int enterType , String plantUid, String deviceSn,String moduleSn,String deviceTypeCode,int addr,String diagnosisTermId,String diagnosisValue,boolean isBluetooth) {
        super(R.layout.plant_item_business_check_third_result);
        this.enterType = enterType;
        this.plantUid = plantUid;
        this.deviceSn = deviceSn;
        this.moduleSn = moduleSn;
        this.deviceTypeCode = deviceTypeCode;
        this.addr = addr;
        this.diagnosisTermId = diagnosisTermId;
        this.diagnosisValue = diagnosisValue;
        this.isBluetooth = isBluetooth;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseDiagnosisTermSolutionBean diagnosisTermBean) {

        LinearLayout llBtn = holder.findView(R.id.ll_btn);
        TextView tvLeft = holder.findView(R.id.tv_left);
        TextView tvRight = holder.findView(R.id.tv_right);
        // Hidden up front because a recycled holder may still show buttons from an earlier item.
        // The branches below make visible only what this item needs.
        llBtn.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeans = getData();
        int itemPosition = getItemPosition(diagnosisTermBean);
        // With a single entry the title is the generic result label. Otherwise it is numbered from
        // one: the entry at position 2 gets the error label followed by "3:".
        if (baseDiagnosisTermSolutionBeans.size() == 1) {
            holder.setText(R.id.tv_result_title, getContext().getString(R.string.local_diagnosis_result));
        } else {
            holder.setText(R.id.tv_result_title, getContext().getString(R.string.local_charge_status_error) + (itemPosition + 1) + ":");
        }

        // The result is parsed as a JSON array of strings. If parsing throws, the list stays empty
        // and the raw result text is shown below unchanged.
        String diagnosisResult = diagnosisTermBean.getDiagnosisResult();
        List<String> diagnosisResultList = new ArrayList<>();
        try{
            diagnosisResultList = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {
            }.getType());
        }catch (Exception e){
            // 解析失败时不做参数替换
        }

        // Substitution happens only when enableReplace is 1 and at least one value was parsed. At
        // most the first four values are passed to String.format. For example, a template "%s of
        // %s" with values ["2","5"] becomes "2 of 5".
        if(diagnosisTermBean.getEnableReplace() == 1 && diagnosisResultList != null && !diagnosisResultList.isEmpty()){
            if(diagnosisResultList.size() >= 4){
                holder.setText(R.id.tv_result, String.format(diagnosisTermBean.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1),diagnosisResultList.get(2),diagnosisResultList.get(3)));
            }else if(diagnosisResultList.size() == 3){
                holder.setText(R.id.tv_result, String.format(diagnosisTermBean.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1),diagnosisResultList.get(2)));
            }else if(diagnosisResultList.size() == 2){
                holder.setText(R.id.tv_result, String.format(diagnosisTermBean.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1)));
            }else if(diagnosisResultList.size() == 1){
                holder.setText(R.id.tv_result, String.format(diagnosisTermBean.getResult(), diagnosisResultList.get(0)));
            }else{
                holder.setText(R.id.tv_result, diagnosisTermBean.getResult());
            }
        }else{
            holder.setText(R.id.tv_result, diagnosisTermBean.getResult());
        }

        List<SolutionListBean> solutionListBeans = diagnosisTermBean.getSolutionBeanList();
        // Cleared first so that a recycled row whose new item has no solutions shows no stale
        // solution text.
        holder.setText(R.id.tv_solution, "");
        if (solutionListBeans != null && !solutionListBeans.isEmpty()) {
            // Only the first solution is used. Its isShowButton flag must be 1 and its buttonName
            // non-empty for any button to appear.
            SolutionListBean solution = solutionListBeans.get(0);
            String solutionStr = solution.getSolution();
            int btnVisibleType = solution.getIsShowButton();
            String buttonNameStr = solution.getButtonName();
            holder.setText(R.id.tv_solution, solutionStr);

            // enterType 为 4 时不显示解决方案的按钮
            if(enterType != 4){
                if (btnVisibleType == 1 && !TextUtils.isEmpty(buttonNameStr)) {
                    llBtn.setVisibility(View.VISIBLE);
                    // buttonName holds comma-separated keys. getBtnName turns a key into a label,
                    // and doHandle runs the action for that key. With "a,b" the left view gets a
                    // and the right view gets b. With one key only the right view is used, and
                    // keys past the second are never shown.
                    String[] split = buttonNameStr.split(",");

                    if (split.length > 1) {
                        tvLeft.setVisibility(View.VISIBLE);
                        tvLeft.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText(DiagnosisHandleUtil.getBtnName(split[1]));

                        tvLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The left button always acts on the first key. The 1 and the two
                                // nulls are the same in both listeners.
                                DiagnosisHandleUtil.doHandle(split[0],
                                        plantUid,
                                        deviceSn,
                                        moduleSn,
                                        deviceTypeCode,
                                        addr,
                                        diagnosisTermId,
                                        1,
                                        null,
                                        null,
                                        diagnosisValue,
                                        isBluetooth,
                                        solution.getRemoteBean());
                            }
                        });
                    } else {
                        tvLeft.setVisibility(View.GONE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                    }

                    tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Acts on the second key when there are two or more, otherwise on the
                            // only key, which matches the label set on the right view above.
                            DiagnosisHandleUtil.doHandle(split[split.length > 1 ? 1 : 0],
                                    plantUid,
                                    deviceSn,
                                    moduleSn,
                                    deviceTypeCode,
                                    addr,
                                    diagnosisTermId,
                                    1,
                                    null,
                                    null,
                                    diagnosisValue,
                                    isBluetooth,
                                    solution.getRemoteBean());
                        }
                    });
                }
            }
        }
    }
}
