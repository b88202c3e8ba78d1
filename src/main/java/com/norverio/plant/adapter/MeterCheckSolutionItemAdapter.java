/*
 * Renders the solution steps of one meter diagnosis term. Each row shows the solution text, the
 * first picture if there is one, and up to two action buttons. Button codes come from the bean's
 * comma-separated button name, and DiagnosisHandleUtil.getBtnName turns each code into a label. A
 * tap on CALIBRATION_KEY_01 opens the calibration screen. Any other code goes to
 * DiagnosisHandleUtil.doHandle with the plant, device and diagnosis context fixed at construction.
 * Calibration takes the Bluetooth route or the cloud route depending on isBluetooth.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.SolutionListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;
import com.norverio.plant.diagnosis.service.DiagnosisHandleUtil;

import java.util.List;

public class MeterCheckSolutionItemAdapter extends BaseQuickAdapter<SolutionListBean, BaseViewHolder> {
    /**
     * When this equals 4, convert shows no action buttons at all; any other value allows them.
     */
    private int enterType;
    public String deviceTypeCode;
    public String deviceSn;
    public String plantUid;
    public String moduleSn;
    public int addr;
    private String diagnosisTermId;
    private String meterDeviceTypeCode;
    private String meterWiringMode;
    private boolean isBluetooth;
    private String diagnosisResult;
    private String diagnosisValue;

    /**
     * All context is fixed here for the adapter's lifetime. MeterCheckSubItemAdapter creates one
     * adapter per diagnosis term and passes that term's id, its unparsed diagnosis result and its
     * diagnosis value, so every button in the list acts on the same term.
     */
    public MeterCheckSolutionItemAdapter(int enterType, String plantUid, String deviceSn, String moduleSn,
                                         String deviceTypeCode, int addr, String diagnosisTermId,
                                         String diagnosisResult, String diagnosisValue, boolean isBluetooth,
                                         String meterDeviceTypeCode, String meterWiringMode) {
        super(R.layout.plant_item_check_meter_sub_result);

        this.enterType = enterType;
        this.plantUid = plantUid;
        this.deviceSn = deviceSn;
        this.moduleSn = moduleSn;
        this.deviceTypeCode = deviceTypeCode;
        this.addr = addr;
        this.diagnosisTermId = diagnosisTermId;
        this.diagnosisResult = diagnosisResult;
        this.diagnosisValue = diagnosisValue;
        this.isBluetooth = isBluetooth;
        this.meterDeviceTypeCode = meterDeviceTypeCode;
        this.meterWiringMode = meterWiringMode;

    }

    @Override
    protected void convert(BaseViewHolder helper, SolutionListBean item) {

        LinearLayout llButton = helper.findView(R.id.ll_btn);
        TextView tvLeft = helper.findView(R.id.tv_left);
        TextView tvRight = helper.findView(R.id.tv_right);
        // The button container and both buttons are hidden first, so a recycled row never keeps
        // buttons from a previous item. The code below only switches back on the ones this item
        // needs.
        llButton.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        ImageView ivSolution = helper.findView(R.id.iv_solution);
        helper.setText(R.id.tv_solution, item.getSolution());
        List<String> picUrl = item.getPicUrl();
        // Only the first picture URL is shown; a null or empty list hides the image view.
        if (picUrl != null && !picUrl.isEmpty()) {
            ivSolution.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(getContext(), picUrl.get(0), ivSolution);
        } else {
            ivSolution.setVisibility(View.GONE);
        }

        int isShowButton = item.getIsShowButton();
        String buttonName = item.getButtonName();

        // Buttons appear only when all three hold: the entry type is not 4, isShowButton equals 1,
        // and the button name is non-empty.
        if (enterType != 4 && isShowButton == 1 && !TextUtils.isEmpty(buttonName)) {
            llButton.setVisibility(View.VISIBLE);
            // For example, "A,B" gives a left button for A and a right button for B, and any codes
            // after the second are ignored. "A" or "A," yields a single element, because
            // String.split drops trailing empty strings, so only one button is shown.
            String[] split = buttonName.split(",");
            if (split.length > 1) {
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(DiagnosisHandleUtil.getBtnName(split[1]));
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener tests its own code, so either slot can hold the
                        // calibration key.
                        if ("CALIBRATION_KEY_01".equals(split[0])) {
                            gotoCheckAdjust(item, meterDeviceTypeCode, meterWiringMode);
                        } else {
                            // Every code other than the calibration key goes to doHandle with the
                            // same adapter-wide context. Only the code and the tapped row's remote
                            // bean differ between calls.
                            DiagnosisHandleUtil.doHandle(split[0], plantUid,
                                    deviceSn, moduleSn, deviceTypeCode, addr,
                                    diagnosisTermId, 1, null, diagnosisResult,
                                    diagnosisValue, isBluetooth,item.getRemoteBean());
                        }
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("CALIBRATION_KEY_01".equals(split[1])) {
                            gotoCheckAdjust(item, meterDeviceTypeCode, meterWiringMode);
                        } else {
                            DiagnosisHandleUtil.doHandle(split[1], plantUid,
                                    deviceSn, moduleSn, deviceTypeCode, addr,
                                    diagnosisTermId, 1, null, diagnosisResult,
                                    diagnosisValue, isBluetooth,item.getRemoteBean());
                        }
                    }
                });
            } else {
                // A single code occupies the right-hand slot, and the left button stays hidden.
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("CALIBRATION_KEY_01".equals(split[0])) {
                            gotoCheckAdjust(item, meterDeviceTypeCode, meterWiringMode);
                        } else {
                            DiagnosisHandleUtil.doHandle(split[0], plantUid, deviceSn,
                                    moduleSn, deviceTypeCode, addr,
                                    diagnosisTermId, 1, null, diagnosisResult,
                                    diagnosisValue, isBluetooth,item.getRemoteBean());
                        }
                    }
                });

            }
        }
    }

    /**
     * The first video URL of the solution, if any, is sent as the answer key; otherwise an empty
     * string is sent. A Bluetooth session passes the module serial, device type, address and meter
     * wiring context. The cloud route takes only the plant, device serial, term id and answer key.
     */
    private void gotoCheckAdjust(SolutionListBean item, String meterDeviceTypeCode, String meterWiringMode) {
        String answerKey = "";
        List<String> videoUrl = item.getVideoUrl();
        if (videoUrl != null && !videoUrl.isEmpty()) {
            answerKey = videoUrl.get(0);
        }
        if (isBluetooth) {
            RouteUtil.forwardCheckAdjust(plantUid, moduleSn, deviceSn,
                    deviceTypeCode, addr, diagnosisTermId, answerKey, meterDeviceTypeCode, meterWiringMode);
        } else {
            RouteUtil.forwardCloudCheckAdjust(plantUid, deviceSn,
                    diagnosisTermId, answerKey);
        }

    }
}
