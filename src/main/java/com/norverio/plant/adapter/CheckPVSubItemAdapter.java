/*
 * Binds each diagnosis-solution entry of a PV sub-item list into a result card: a title, a result
 * text whose format template may be filled with values parsed from a JSON string list, and the
 * first solution's text with up to two action buttons. The device context given to the constructor
 * is kept in fields, and the button listeners read those fields when clicked, passing them with
 * the button key to DiagnosisHandleUtil.doHandle. An enterType of 4 keeps every button hidden.
 * Views are recycled, so each bind first hides the buttons and clears the solution text before
 * filling them again.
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

/**
 * 光伏子诊断项目适配器
 */
public class CheckPVSubItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermSolutionBean, BaseViewHolder> {
    /**
     * Set only in the constructor; convert compares it with 4 to decide whether action buttons may
     * appear.
     */
    private int enterType;
    /**
     * The fields below are public and are read by the click listeners at click time, not copied at
     * bind time, so a change made after binding reaches rows already on screen.
     */
    public boolean isBluetooth;

    public String plantUid;

    public String deviceSn;

    public String moduleSn;

    public String deviceTypeCode;

    public String diagnosisTermId;

    public int addr;

    /**
     * Passed unchanged to every doHandle call from this adapter, whatever row the button belongs
     * to.
     */
    public String diagnosisValue;

    public CheckPVSubItemAdapter(int enterType, String plantUid,
                                 String deviceSn, String moduleSn,
                                 String deviceTypeCode, int addr,
                                 String diagnosisTermId, String diagnosisValue,
                                 boolean isBluetooth) {
        super(R.layout.plant_item_check_pv_sub_result);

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
    protected void convert(BaseViewHolder holder, BaseDiagnosisTermSolutionBean item) {
        // The button row and both buttons start hidden on every bind, because a recycled view may
        // still show buttons from the item it held before.
        LinearLayout llBtn = holder.findView(R.id.ll_btn);
        TextView tvLeft = holder.findView(R.id.tv_left);
        TextView tvRight = holder.findView(R.id.tv_right);
        llBtn.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        List<BaseDiagnosisTermSolutionBean> data = getData();
        // Index of this item in the adapter's data, used only to number the title; the third entry
        // of several gets the error label followed by "3:".
        int itemPosition = getItemPosition(item);

        // A lone entry gets the plain result title; with several entries each is numbered so they
        // can be told apart.
        if (data.size() == 1) {
            holder.setText(R.id.tv_result_title, getContext().getString(R.string.local_diagnosis_result));
        } else {
            holder.setText(R.id.tv_result_title, getContext().getString(R.string.local_charge_status_error) + (itemPosition + 1) + ":");
        }

        String diagnosisResult = item.getDiagnosisResult();
        List<String> diagnoseResultsList = new ArrayList<>();
        // diagnosisResult is expected to be a JSON array of strings; if parsing throws, the empty
        // list stays, and the null test below covers a null outcome as well.
        try {
            diagnoseResultsList = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            // unparsable result: keep the empty list
        }

        // Substitution happens only when enableReplace is 1 and there are values; the template
        // gets as many arguments as there are values, capped at four. Example: template "Voltage
        // %s above %s" with ["410","400"] gives "Voltage 410 above 400"; extra values beyond the
        // fourth are ignored.
        if (item.getEnableReplace() == 1 && diagnoseResultsList != null && !diagnoseResultsList.isEmpty()) {
            if (diagnoseResultsList.size() >= 4) {
                holder.setText(R.id.tv_result, String.format(item.getResult(),
                        diagnoseResultsList.get(0), diagnoseResultsList.get(1),
                        diagnoseResultsList.get(2), diagnoseResultsList.get(3)));
            } else if (diagnoseResultsList.size() == 3) {
                holder.setText(R.id.tv_result, String.format(item.getResult(),
                        diagnoseResultsList.get(0), diagnoseResultsList.get(1),
                        diagnoseResultsList.get(2)));
            } else if (diagnoseResultsList.size() == 2) {
                holder.setText(R.id.tv_result, String.format(item.getResult(),
                        diagnoseResultsList.get(0), diagnoseResultsList.get(1)));
            } else if (diagnoseResultsList.size() == 1) {
                holder.setText(R.id.tv_result, String.format(item.getResult(), diagnoseResultsList.get(0)));
            } else {
                holder.setText(R.id.tv_result, item.getResult());
            }
        } else {
            // Without substitution the template text is shown as it is.
            holder.setText(R.id.tv_result, item.getResult());
        }


        List<SolutionListBean> solutionBeanList = item.getSolutionBeanList();
        // Cleared first so a recycled row without solutions does not show the previous item's
        // solution.
        holder.setText(R.id.tv_solution, "");
        if (solutionBeanList != null && !solutionBeanList.isEmpty()) {
            // Only the first solution of the list is shown and drives the buttons.
            SolutionListBean bean = solutionBeanList.get(0);
            String solution = bean.getSolution();
            int isShowButton = bean.getIsShowButton();
            String buttonName = bean.getButtonName();
            holder.setText(R.id.tv_solution, solution);
            // With enterType 4 the buttons stay hidden, as set at the top of the bind.
            if (enterType != 4) {
                if (isShowButton == 1 && !TextUtils.isEmpty(buttonName)) {
                    llBtn.setVisibility(View.VISIBLE);
                    // buttonName holds comma-separated action keys: "a,b" puts a on the left
                    // button and b on the right, while a single key "a" uses only the right
                    // button; keys after the second are ignored.
                    String[] split = buttonName.split(",");
                    if (split.length > 1) {
                        tvLeft.setVisibility(View.VISIBLE);
                        // getBtnName turns an action key into the label shown on the button.
                        tvLeft.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText(DiagnosisHandleUtil.getBtnName(split[1]));
                        tvLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each click sends its own action key, the adapter's context
                                // fields, a fixed 1 with two nulls, and the remote bean of the
                                // first solution.
                                DiagnosisHandleUtil.doHandle(split[0], plantUid,
                                        deviceSn, moduleSn,
                                        deviceTypeCode, addr, diagnosisTermId,
                                        1, null, null,
                                        diagnosisValue, isBluetooth, bean.getRemoteBean());
                            }
                        });
                        tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DiagnosisHandleUtil.doHandle(split[1], plantUid,
                                        deviceSn, moduleSn,
                                        deviceTypeCode, addr, diagnosisTermId,
                                        1, null, null,
                                        diagnosisValue, isBluetooth, bean.getRemoteBean());
                            }
                        });
                    } else {
                        // A single action is shown on the right button and the left one stays
                        // hidden.
                        tvLeft.setVisibility(View.GONE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                        tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DiagnosisHandleUtil.doHandle(split[0], plantUid,
                                        deviceSn, moduleSn,
                                        deviceTypeCode, addr, diagnosisTermId,
                                        1, null, null,
                                        diagnosisValue, isBluetooth, bean.getRemoteBean());
                            }
                        });
                    }
                }
            }
        }
    }

}
