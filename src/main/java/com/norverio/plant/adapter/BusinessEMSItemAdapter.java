/*
 * Binds one diagnosis term per list row, showing its title, a colored status badge and, depending
 * on the term id and status, nested lists, result text and action buttons. Ids 1001 and 2001
 * expand the diagnosis value into one network row per character, while ids 1002/2002 and 1003/2003
 * list strings parsed from the first solution bean's result. On status 2 or 3 that same bean
 * supplies the result template, the solution text and up to two buttons, each of which calls
 * DiagnosisHandleUtil.doHandle. plantUid, deviceSn, moduleSn, deviceTypeCode and addr are read
 * only inside click handlers, so changing these public fields affects later taps on rows that are
 * already bound.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.BaseDiagnosisTermSolutionBean;
import com.norverio.common.net.response.NetworkDataBean;
import com.norverio.common.net.response.SolutionListBean;
import com.norverio.connection.diagnosis_new.router.EmsExceptionHandleService;
import com.norverio.connection.diagnosis_new.router.ExceptionHandleService;
import com.norverio.plant.R;
import com.norverio.plant.diagnosis.service.DiagnosisHandleUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessEMSItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    public String plantUid;
    public String deviceSn;
    public String deviceTypeCode;
    public String moduleSn;
    public int addr;
    /**
     * A value of 4 hides both the title navigation and the solution buttons on every row. Any
     * other value allows them, subject to the Bluetooth checks below.
     */
    private int enterType;
    /**
     * Controls whether rows 1001/2001 navigate on tap and whether row 1001 gets buttons. It is
     * also forwarded to every doHandle call.
     */
    public boolean isBluetooth;

    public BusinessEMSItemAdapter(int enterType, String plantUid, String deviceSn, String moduleSn, String deviceTypeCode, int addr, boolean isBluetooth) {
        // Each row inflates the same layout, so every optional view in it must be shown or hidden
        // explicitly in convert.
        super(R.layout.plant_item_business_ems_result);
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
        RecyclerView rvResultContent = baseViewHolder.findView(R.id.rv_result_content);
        View clTitle = baseViewHolder.findView(R.id.cl_title);
        ImageView ivNext = baseViewHolder.findView(R.id.iv_next);
        TextView tvStatus = baseViewHolder.findView(R.id.tv_status);

        // Only term 2002 puts its value in the title. For example, name "X" and value "3" give
        // "X(3" plus the unit string plus ")".
        if ("2002".equals(item.getId()) && !TextUtils.isEmpty(item.getDiagnosisValue())) {
            baseViewHolder.setText(R.id.tv_title,item.getName()
                    +"("+item.getDiagnosisValue()+getContext().getString(R.string.common_units_tai)+")");
        } else {
            baseViewHolder.setText(R.id.tv_title, item.getName());
        }

        LinearLayout llBtn = baseViewHolder.findView(R.id.ll_btn);
        TextView tvLeft = baseViewHolder.findView(R.id.tv_left);
        TextView tvRight = baseViewHolder.findView(R.id.tv_right);
        // Rows are recycled, so the buttons, the arrow, the result list and the title listener are
        // reset before this item decides what to show. Without this, a row could keep an earlier
        // item's buttons or tap target.
        llBtn.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
        rvResultContent.setVisibility(View.GONE);
        clTitle.setOnClickListener(null);

        int status = item.getStatus();

        if ("1001".equals(item.getId()) || "2001".equals(item.getId())) {
            // Tapping the title is only enabled when connected over Bluetooth and enterType is not
            // 4. On tap, 1001 routes through the EMS service with moduleSn, and 2001 routes
            // through the generic service with no arguments.
            if (enterType != 4 && isBluetooth) {
                ivNext.setVisibility(View.VISIBLE);
                clTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1001".equals(item.getId())) {
                            EmsExceptionHandleService emsExceptionHandleService = (EmsExceptionHandleService) ARouter.getInstance().build("/diagnosisHandle/EmsExceptionHandleService").navigation();
                            emsExceptionHandleService.goNetworkSetting(moduleSn);
                        } else if ("2001".equals(item.getId())) {
                            ExceptionHandleService exceptionHandleService = (ExceptionHandleService) ARouter.getInstance().build("/diagnosisHandle/ExceptionHandleService").navigation();
                            exceptionHandleService.goNetworkSetting();
                        }
                    }
                });
            } else {
                ivNext.setVisibility(View.GONE);
            }

            rvContent.setVisibility(View.VISIBLE);
            // A new inner adapter is built on every bind, so the nested list never carries rows
            // from a previously bound item.
            NetworkDataItemAdapter networkDataItemAdapter = new NetworkDataItemAdapter();
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setAdapter(networkDataItemAdapter);
            rvContent.setNestedScrollingEnabled(false);

            String diagnosisValue = item.getDiagnosisValue();
            if (!TextUtils.isEmpty(diagnosisValue)) {
                // 按逗号拆分诊断值，首段为逐位状态，后续为附加参数
                int ip1;
                int ip2;
                // Segments after the first must be integer text, because Integer.parseInt throws
                // NumberFormatException otherwise. Only the first three segments are read. For
                // example, "102,3,7" gives the digit string "102", ip1 = 3 and ip2 = 7.
                String[] parts = diagnosisValue.split(",");
                if (parts.length > 2) {
                    diagnosisValue = parts[0];
                    ip1 = Integer.parseInt(parts[1]);
                    ip2 = Integer.parseInt(parts[2]);
                } else if (parts.length > 1) {
                    diagnosisValue = parts[0];
                    ip1 = Integer.parseInt(parts[1]);
                    ip2 = -1;
                } else {
                    diagnosisValue = parts[0];
                    // With no comma, ip1 defaults to 0 and ip2 to -1. The two-segment case also
                    // leaves ip2 at -1.
                    ip1 = 0;
                    ip2 = -1;
                }

                // This second check is needed because String.split keeps a leading empty segment.
                // For example, ",5" leaves an empty digit string with ip1 = 5, and no rows are
                // added.
                if (!TextUtils.isEmpty(diagnosisValue)) {
                    List<Integer> integerList = new ArrayList<>();
                    List<NetworkDataBean> networkDataBeanList = new ArrayList<>();
                    // 将每位字符转换为整数
                    for (int i = 0; i < diagnosisValue.length(); i++) {
                        // getNumericValue maps '0'–'9' to 0–9, letters to 10 and up, and other
                        // characters to -1. For example, "102" with ip1 3 and ip2 -1 yields the
                        // beans (1,3,-1), (0,3,-1) and (2,3,-1), in order.
                        integerList.add(Character.getNumericValue(diagnosisValue.charAt(i)));
                    }

                    for (Integer intItem : integerList) {
                        networkDataBeanList.add(new NetworkDataBean(intItem,ip1,ip2));
                    }
                    networkDataItemAdapter.setList(networkDataBeanList);
                }
            }
        } else {
            rvContent.setVisibility(View.GONE);
        }


        // 1 is normal (green), 4 is not detected (blue), and 3 and 2 are failures (red) that also
        // open the error section. The error section is hidden only for 1 and 4.
        if (status == 1) {// 正常
            tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
            tvStatus.setText(getContext().getString(R.string.common_battery_normal));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
            baseViewHolder.setGone(R.id.cl_error, true);
        } else if (status == 4) {//未检测
            tvStatus.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            tvStatus.setText(getContext().getString(R.string.common_not_detected));
            baseViewHolder.setGone(R.id.cl_error, true);
        } else if(status == 3 || status == 2) {// 异常
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            if (status == 3) {
                tvStatus.setText(getContext().getString(R.string.common_diagnosis_failed));
            } else if(status == 2) {
                tvStatus.setText(getContext().getString(R.string.local_diagnosis_fail));
            }

            baseViewHolder.setVisible(R.id.cl_error, true);
            // Cleared first so that a failed row whose solution data is absent does not show text
            // left over from a recycled row.
            baseViewHolder.setText(R.id.tv_result, "");
            baseViewHolder.setText(R.id.tv_solution, "");
            List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList = item.getBaseDiagnosisTermSolutionBeanList();
            if (baseDiagnosisTermSolutionBeanList != null && !baseDiagnosisTermSolutionBeanList.isEmpty()) {
                // Only the first solution bean is used, for the result strings, the template and
                // the buttons.
                BaseDiagnosisTermSolutionBean baseItemDiagnosisData = baseDiagnosisTermSolutionBeanList.get(0);

                String diagnosisResult = baseItemDiagnosisData.getDiagnosisResult();

                List<String> diagnosisResultList = new ArrayList<>();
                try {
                    // The result is expected to be a JSON array of strings, such as ["a","b"]. Any
                    // parse exception is swallowed, leaving the empty list, and the null checks
                    // below cover a null return.
                    diagnosisResultList = GsonUtils.fromJson(diagnosisResult, new TypeToken<List<String>>() {}.getType());
                } catch (Exception ignore) { }

                // Status 2 shows each string as its own row and hides tv_result. Status 3 keeps
                // the list hidden, since it was reset to GONE above, and formats the strings into
                // tv_result instead.
                if ("1002".equals(item.getId()) || "2002".equals(item.getId())) {
                    if (diagnosisResultList != null && !diagnosisResultList.isEmpty()) {
                        BusinessEMSResultItemAdapter resultItemAdapter = new BusinessEMSResultItemAdapter();
                        rvResultContent.setLayoutManager(new LinearLayoutManager(getContext()));
                        rvResultContent.setAdapter(resultItemAdapter);
                        rvResultContent.setNestedScrollingEnabled(false);
                        resultItemAdapter.setList(diagnosisResultList);

                        if (status == 2) {
                            rvResultContent.setVisibility(View.VISIBLE);
                            baseViewHolder.setGone(R.id.tv_result, true);
                        } else {
                            setResultText(baseViewHolder,baseItemDiagnosisData,diagnosisResultList);
                        }
                    } else {
                        setResultText(baseViewHolder,baseItemDiagnosisData,diagnosisResultList);
                    }
                } else if ("1003".equals(item.getId()) || "2003".equals(item.getId())) {
                    if (diagnosisResultList != null && !diagnosisResultList.isEmpty()) {

                        List<String> resourceList = new ArrayList<>();
                        for (String s : diagnosisResultList) {
                            // Each meter type code is turned into a display name. For example,
                            // ["2","3"] becomes the grid meter name and the storage meter name,
                            // and unknown codes become empty rows. setResultText below still
                            // receives the raw codes, not these names.
                            resourceList.add(getMeterName(s));
                        }


                        BusinessEMSResultItemAdapter resultItemAdapter = new BusinessEMSResultItemAdapter();
                        rvResultContent.setLayoutManager(new LinearLayoutManager(getContext()));
                        rvResultContent.setAdapter(resultItemAdapter);
                        rvResultContent.setNestedScrollingEnabled(false);
                        resultItemAdapter.setList(resourceList);

                        if (status == 2) {
                            rvResultContent.setVisibility(View.VISIBLE);
                            baseViewHolder.setGone(R.id.tv_result, true);
                        } else {
                            setResultText(baseViewHolder,baseItemDiagnosisData,diagnosisResultList);
                        }
                    } else {
                        setResultText(baseViewHolder,baseItemDiagnosisData,diagnosisResultList);
                    }
                } else {
                    setResultText(baseViewHolder,baseItemDiagnosisData,diagnosisResultList);
                }

                List<SolutionListBean> solutionBeanList = baseItemDiagnosisData.getSolutionBeanList();
                // The solution text is shown whenever a solution exists. The buttons also depend
                // on enterType, Bluetooth and isShowButton.
                if (solutionBeanList != null && !solutionBeanList.isEmpty()) {
                    SolutionListBean solutionListBean         = solutionBeanList.get(0);
                    String                  solution             = solutionListBean.getSolution();
                    int                     isShowButton         = solutionListBean.getIsShowButton();
                    String                  buttonName           = solutionListBean.getButtonName();
                    baseViewHolder.setText(R.id.tv_solution, solution);

                    if (enterType != 4) {
                        // Term 1001 without Bluetooth never gets buttons, even when isShowButton
                        // is 1.
                        if("1001".equals(item.getId()) && !isBluetooth){
                            llBtn.setVisibility(View.GONE);
                        } else if (isShowButton == 1 && !TextUtils.isEmpty(buttonName)) {
                            llBtn.setVisibility(View.VISIBLE);
                            // A comma separates the button codes. "a,b" fills the left button with
                            // a and the right button with b, while "a" fills only the right
                            // button. Codes after the second are ignored. Each label comes from
                            // getBtnName, and a tap passes the same code to doHandle.
                            String[] split = buttonName.split(",");
                            if (split.length > 1) {
                                tvLeft.setVisibility(View.VISIBLE);
                                tvLeft.setText(DiagnosisHandleUtil.getBtnName(split[0]));

                                tvRight.setVisibility(View.VISIBLE);
                                tvRight.setText(DiagnosisHandleUtil.getBtnName(split[1]));

                                tvLeft.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The unsplit diagnosis value and the term id are passed
                                        // along with the adapter's device fields, and the remote
                                        // bean is read from the solution at tap time.
                                        DiagnosisHandleUtil.doHandle(split[0], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, item.getId(), 1, null, null, item.getDiagnosisValue(), isBluetooth, solutionListBean.getRemoteBean());
                                    }
                                });

                                tvRight.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DiagnosisHandleUtil.doHandle(split[1], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, item.getId(), 1, null, null, item.getDiagnosisValue(), isBluetooth, solutionListBean.getRemoteBean());
                                    }
                                });
                            } else {
                                tvLeft.setVisibility(View.GONE);

                                tvRight.setVisibility(View.VISIBLE);
                                tvRight.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                                tvRight.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DiagnosisHandleUtil.doHandle(split[0], plantUid, deviceSn, moduleSn, deviceTypeCode, addr, item.getId(), 1, null, null, item.getDiagnosisValue(), isBluetooth, solutionListBean.getRemoteBean());
                                    }
                                });

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes tv_result visible again, undoing the GONE set for status 2 on a recycled row. With
     * enableReplace 1, the template is filled with up to the first four strings; for example, "%s
     * and %s" with ["A","B"] gives "A and B". The template must not hold more placeholders than
     * the strings passed, or String.format throws. Otherwise the result is shown as-is.
     */
    private static void setResultText(BaseViewHolder baseViewHolder,BaseDiagnosisTermSolutionBean baseItemDiagnosisData,List<String> diagnosisResultList) {
        baseViewHolder.setVisible(R.id.tv_result, true);
        if (baseItemDiagnosisData.getEnableReplace() == 1 && diagnosisResultList != null && !diagnosisResultList.isEmpty()) {
            if (diagnosisResultList.size() >= 4) {
                baseViewHolder.setText(R.id.tv_result,
                        String.format(baseItemDiagnosisData.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1), diagnosisResultList.get(2), diagnosisResultList.get(3)));
            } else if (diagnosisResultList.size() == 3) {
                baseViewHolder.setText(R.id.tv_result,
                        String.format(baseItemDiagnosisData.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1), diagnosisResultList.get(2)));
            } else if (diagnosisResultList.size() == 2) {
                baseViewHolder.setText(R.id.tv_result,
                        String.format(baseItemDiagnosisData.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1)));
            } else if (diagnosisResultList.size() == 1) {
                baseViewHolder.setText(R.id.tv_result,
                        String.format(baseItemDiagnosisData.getResult(), diagnosisResultList.get(0)));
            } else {
                baseViewHolder.setText(R.id.tv_result, baseItemDiagnosisData.getResult());
            }

        } else {
            baseViewHolder.setText(R.id.tv_result, baseItemDiagnosisData.getResult());
        }
    }

    /**
     * Maps the codes "1", "2" and "3" to the photovoltaic, grid and energy storage meter names.
     * Any other code gives an empty string.
     */
    public String getMeterName(String meterType) {
        switch (meterType) {
            case "1":
                return getContext().getString(R.string.common_photovoltaic_meter);
            case "2":
                return getContext().getString(R.string.common_grid_meter);
            case "3":
                return getContext().getString(R.string.common_energy_storage_meter);
            default:
                return "";
        }
    }
}
