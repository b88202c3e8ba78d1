/*
 * Renders each solution entry of one diagnosis term. A row shows a numbered heading, a result text
 * that may be filled from a JSON array of values, the first solution's text, and up to two action
 * buttons. Button keys come from a comma-separated string, and each key is turned into a label and
 * a click action through DiagnosisHandleUtil. Clicks pass the device context and the term id and
 * value given at construction. Buttons stay hidden when enterType is 4 or isDeviceReport is true.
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

public class BusinessCheckPVSubItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermSolutionBean, BaseViewHolder> {

    /**
     * Only compared with 4, which hides the buttons.
     */
    private int enterType;
    public String plantUid;
    public String deviceSn;
    public String moduleSn;
    public String deviceTypeCode;
    public int addr;
    /**
     * Id of the parent term, sent with every button action in place of the solution entry's own
     * id.
     */
    public String diagnosisTermId;
    /**
     * The parent term's diagnosis value, forwarded unchanged to button actions.
     */
    public String diagnosisValue;
    public boolean isBluetooth;
    public boolean isDeviceReport;

    public BusinessCheckPVSubItemAdapter(int enterType, String plantUid, String deviceSn,
                                         String moduleSn, String deviceTypeCode, int addr,
                                         String diagnosisTermId, String diagnosisValue, boolean isBluetooth, boolean isDeviceReport) {
        super(R.layout.plant_item_business_check_pv_sub_result);
        this.enterType = enterType;
        this.plantUid = plantUid;
        this.deviceSn = deviceSn;
        this.moduleSn = moduleSn;
        this.deviceTypeCode = deviceTypeCode;
        this.addr = addr;
        this.diagnosisTermId = diagnosisTermId;
        this.diagnosisValue = diagnosisValue;
        this.isBluetooth = isBluetooth;
        this.isDeviceReport = isDeviceReport;
    }

    /**
     * Binds one solution entry, resetting the button views first and then filling heading, result,
     * solution and buttons in that order.
     */
    @Override
    protected void convert(BaseViewHolder helper, BaseDiagnosisTermSolutionBean item) {
        LinearLayout llBtn = helper.findView(R.id.ll_btn);
        TextView tvLeft = helper.findView(R.id.tv_left);
        TextView tvRight = helper.findView(R.id.tv_right);

        // Rows are recycled, so the buttons start hidden and become visible only when the
        // conditions below allow it.
        llBtn.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        List<BaseDiagnosisTermSolutionBean> data = getData();
        // The entry's index in the adapter data, used only for numbering the heading.
        int itemPosition = getItemPosition(item);

        // A lone entry gets a plain result title. With several entries, the error label is
        // followed by a 1-based number, so the second entry reads as the label plus "2:".
        if (data.size() == 1) {
            helper.setText(R.id.tv_result_title, getContext().getString(R.string.local_diagnosis_result));
        } else {
            helper.setText(R.id.tv_result_title, getContext().getString(R.string.local_charge_status_error) + (itemPosition + 1) + ":");
        }
        String diagnosisResult = item.getDiagnosisResult();
        List<String> diagnosisResultList = new ArrayList<>();
        // diagnosisResult is expected to be a JSON array of strings. A parse exception is
        // swallowed and leaves the empty list, and a null result is caught by the check below.
        try {
            diagnosisResultList = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception ignored) {
        }
        // When replacement is enabled, the entry's result is used as a format string and filled
        // with the parsed values. For example, ["5","2"] gives String.format(result, "5", "2"),
        // and only the first four values are ever used.
        if (item.getEnableReplace() == 1 && diagnosisResultList != null && !diagnosisResultList.isEmpty()) {
            if (diagnosisResultList.size() >= 4) {
                helper.setText(R.id.tv_result, String.format(item.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1), diagnosisResultList.get(2), diagnosisResultList.get(3)));
            } else if (diagnosisResultList.size() == 3) {
                helper.setText(R.id.tv_result, String.format(item.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1), diagnosisResultList.get(2)));
            } else if (diagnosisResultList.size() == 2) {
                helper.setText(R.id.tv_result, String.format(item.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1)));
            } else if (diagnosisResultList.size() == 1) {
                helper.setText(R.id.tv_result, String.format(item.getResult(), diagnosisResultList.get(0)));
            } else {
                helper.setText(R.id.tv_result, item.getResult());
            }
        } else {
            helper.setText(R.id.tv_result, item.getResult());
        }

        List<SolutionListBean> solutionBeanList = item.getSolutionBeanList();
        // Cleared before the early return so a recycled row does not keep an older solution text
        // when this entry has none.
        helper.setText(R.id.tv_solution, "");
        if (solutionBeanList == null || solutionBeanList.isEmpty()) {
            return;
        }
        // Only the first solution of the list is shown and used for buttons.
        SolutionListBean data1 = solutionBeanList.get(0);
        String solution = data1.getSolution();
        int isShowButton = data1.getIsShowButton();
        String buttonName = data1.getButtonName();
        helper.setText(R.id.tv_solution, solution);
        // Buttons need a non-4 enterType, a non-device-report screen, isShowButton equal to 1 and
        // a non-empty button string.
        if (enterType != 4 && !isDeviceReport && isShowButton == 1 && !TextUtils.isEmpty(buttonName)) {
            llBtn.setVisibility(View.VISIBLE);
            // "a,b" gives a left button for "a" and a right button for "b"; any further keys are
            // ignored.
            String[] split = buttonName.split(",");
            if (split.length > 1) {
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(DiagnosisHandleUtil.getBtnName(split[1]));
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action key, device context and parent term id are sent with a fixed
                        // 1, two null arguments, the term's value, the transport flag and the
                        // first solution's remote bean.
                        DiagnosisHandleUtil.doHandle(split[0], plantUid,
                                deviceSn, moduleSn, deviceTypeCode,
                                addr, diagnosisTermId, 1,
                                null, null, diagnosisValue, isBluetooth, data1.getRemoteBean());
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DiagnosisHandleUtil.doHandle(split[1], plantUid,
                                deviceSn, moduleSn, deviceTypeCode,
                                addr, diagnosisTermId, 1,
                                null, null, diagnosisValue, isBluetooth, data1.getRemoteBean());
                    }
                });
            } else {
                // A single key always goes on the right button, with the left one hidden.
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DiagnosisHandleUtil.doHandle(split[0], plantUid,
                                deviceSn, moduleSn, deviceTypeCode,
                                addr, diagnosisTermId, 1,
                                null, null, diagnosisValue, isBluetooth, data1.getRemoteBean());
                    }
                });
            }
        }


    }
}
