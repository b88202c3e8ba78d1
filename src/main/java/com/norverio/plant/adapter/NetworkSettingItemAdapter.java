/*
 * Renders one network diagnosis term per row: a title, a coloured status label, a nested list of
 * per-digit network data built from the term's diagnosis value, and, for abnormal terms, the first
 * result text and first suggested solution. The two constructor flags decide whether the row
 * offers actions. When enterType is 4 or the connection is not Bluetooth, neither the title arrow
 * nor the solution button appears. Title taps go through an ARouter service to open network
 * settings, and solution buttons are handed to DiagnosisHandleUtil by the first token of the
 * button name.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.BaseDiagnosisTermSolutionBean;
import com.norverio.common.net.response.NetworkDataBean;
import com.norverio.common.net.response.SolutionListBean;
import com.norverio.connection.diagnosis_new.router.ExceptionHandleService;
import com.norverio.plant.R;
import com.norverio.plant.diagnosis.service.DiagnosisHandleUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NetworkSettingItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    /**
     * Entry mode supplied by the host; the value 4 suppresses both the settings arrow and the
     * solution button.
     */
    private int enterType;
    /**
     * Gates the same actions as enterType and is forwarded to DiagnosisHandleUtil.doHandle when a
     * solution button is tapped.
     */
    private boolean isBluetooth;

    public NetworkSettingItemAdapter(int enterType, boolean isBluetooth) {
        super(R.layout.plant_item_network_setting_result);
        this.enterType = enterType;
        this.isBluetooth = isBluetooth;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseDiagnosisTermBeanListBeanX item) {
        RecyclerView rv_content = helper.findView(R.id.rv_content);
        View cl_title = helper.findView(R.id.cl_title);
        ImageView iv_next = helper.findView(R.id.iv_next);
        TextView tv_status = helper.findView(R.id.tv_status);
        TextView tv_right = helper.findView(R.id.tv_right);

        helper.setText(R.id.tv_title, item.getName());

        // Reset on every bind because rows are recycled; only the abnormal branch with a showable
        // button makes it visible again.
        tv_right.setVisibility(View.GONE);

        int status = item.getStatus();

        if (enterType == 4 || !isBluetooth) {
            iv_next.setVisibility(View.GONE);
        } else {
            iv_next.setVisibility(View.VISIBLE);
            cl_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // navigation() on this route returns the registered service object, which is
                    // cast and asked to open network settings rather than starting a screen
                    // directly.
                    Postcard postcard = ARouter.getInstance().build("/diagnosisHandle/ExceptionHandleService");
                    ExceptionHandleService handleService = (ExceptionHandleService) postcard.navigation();
                    handleService.goNetworkSetting();
                }
            });
        }


        // A fresh child adapter is created per bind so each row's nested list holds only this
        // item's beans.
        NetworkDataItemAdapter mNetworkDataItemAdapter = new NetworkDataItemAdapter();
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_content.setAdapter(mNetworkDataItemAdapter);
        rv_content.setNestedScrollingEnabled(false);

        // Read as a comma-separated string: a run of digits, then an optional first and second
        // integer.
        String deliveryParameters = item.getDiagnosisValue();

        if (!TextUtils.isEmpty(deliveryParameters)) {

            String[] params = deliveryParameters.split(",");

            String result = "";
            // Defaults apply when parts are missing. For example, "101,2,5" gives result "101",
            // param1 2 and param2 5, while "11" keeps param1 0 and param2 -1.
            int param1 = 0, param2 = -1;

            if (params.length > 2) {
                result = params[0];
                param1 = Integer.parseInt(params[1]);
                param2 = Integer.parseInt(params[2]);
            } else if (params.length > 1) {
                result = params[0];
                param1 = Integer.parseInt(params[1]);
            } else {
                result = params[0];
            }

            if (!TextUtils.isEmpty(result)) {

                List<Integer> digits = new ArrayList<>();
                List<NetworkDataBean> list = new ArrayList<>();

                // Each character becomes one number through Character.getNumericValue, so "101"
                // yields 1, 0, 1; a letter maps to its numeric value, such as 10 for 'a', and
                // other symbols map to -1.
                for (int i = 0; i < result.length(); i++) {
                    int digit = Character.getNumericValue(result.charAt(i));
                    digits.add(digit);
                }

                // One bean per digit, each carrying the same two parameters, so "101,2,5" makes
                // three beans: (1,2,5), (0,2,5) and (1,2,5).
                for (Integer value : digits) {
                    NetworkDataBean bean = new NetworkDataBean(value, param1, param2);
                    list.add(bean);
                }

                mNetworkDataItemAdapter.setList(list);
            }
        }


        // Statuses 1, 4 and 3 hide the error block; only status 2 shows it, together with the
        // result and solution texts.
        if (status == 1) { // 正常
            tv_status.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
            tv_status.setText(getContext().getString(R.string.common_battery_normal));
            tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));

            helper.setGone(R.id.cl_error, true);

        } else if (status == 4) { // 未检测
            tv_status.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
            tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            tv_status.setText(getContext().getString(R.string.common_not_detected));

            helper.setGone(R.id.cl_error, true);
        } else if (status == 3) { // 失败

            tv_status.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tv_status.setText(getContext().getString(R.string.common_diagnosis_failed));

            helper.setGone(R.id.cl_error, true);
        } else if (status == 2) { // 异常
            tv_status.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tv_status.setText(getContext().getString(R.string.local_diagnosis_fail));

            helper.setVisible(R.id.cl_error, true);
            // Both texts are cleared first so a recycled row does not keep the previous item's
            // result when this item has no solution data.
            helper.setText(R.id.tv_result, "");
            helper.setText(R.id.tv_solution, "");

            List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeans = item.getBaseDiagnosisTermSolutionBeanList();

            if (baseDiagnosisTermSolutionBeans != null && !baseDiagnosisTermSolutionBeans.isEmpty()) {

                BaseDiagnosisTermSolutionBean baseDiagnosisTermSolutionBean = baseDiagnosisTermSolutionBeans.get(0);

                String diagnosisResults = baseDiagnosisTermSolutionBean.getDiagnosisResult();

                List<String> diagnosisResultList = new ArrayList<>();

                // The diagnosis result is parsed as a JSON array of strings. If parsing throws,
                // the list stays the empty one created above and the unformatted result text is
                // shown.
                try {
                    Type declaredType = new TypeToken<List<String>>() {
                    }.getType();
                    diagnosisResultList = GsonUtils.fromJson(diagnosisResults, declaredType);
                } catch (Exception e) {
                }

                // With enableReplace 1, the result string acts as a format template filled by the
                // parsed values. For example, "%s at %s" with ["A","B"] shows "A at B". More than
                // four values use only the first four.
                if (baseDiagnosisTermSolutionBean.getEnableReplace() == 1 && diagnosisResultList != null && !diagnosisResultList.isEmpty()) {

                    if (diagnosisResultList.size() >= 4) {
                        helper.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1), diagnosisResultList.get(2), diagnosisResultList.get(3)));
                    } else if (diagnosisResultList.size() == 3) {
                        helper.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1), diagnosisResultList.get(2)));
                    } else if (diagnosisResultList.size() == 2) {
                        helper.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(), diagnosisResultList.get(0), diagnosisResultList.get(1)));
                    } else if (diagnosisResultList.size() == 1) {
                        helper.setText(R.id.tv_result, String.format(baseDiagnosisTermSolutionBean.getResult(), diagnosisResultList.get(0)));
                    } else {
                        helper.setText(R.id.tv_result, baseDiagnosisTermSolutionBean.getResult());
                    }

                } else {
                    helper.setText(R.id.tv_result, baseDiagnosisTermSolutionBean.getResult());
                }

                List<SolutionListBean> solutionListBeans = baseDiagnosisTermSolutionBean.getSolutionBeanList();

                if (solutionListBeans != null && !solutionListBeans.isEmpty()) {

                    // Only the first solution is shown, and its button fields decide whether the
                    // right-hand action appears.
                    SolutionListBean bean = solutionListBeans.get(0);
                    String solution = bean.getSolution();
                    int isShowButton = bean.getIsShowButton();
                    String buttonName = bean.getButtonName();

                    helper.setText(R.id.tv_solution, solution);

                    // When any of these conditions holds, tv_right stays hidden from the reset at
                    // the top of convert.
                    if (enterType == 4 || !isBluetooth || isShowButton != 1 || TextUtils.isEmpty(buttonName)) {
                        // 隐藏
                    } else {
                        // Only the first comma-separated token of the button name is used, both
                        // for the label lookup and for the handler run on tap.
                        String[] split = buttonName.split(",");
                        tv_right.setVisibility(View.VISIBLE);
                        tv_right.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                        tv_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DiagnosisHandleUtil.doHandle(split[0], isBluetooth);
                            }
                        });
                    }
                }
            }
        }
    }

}
