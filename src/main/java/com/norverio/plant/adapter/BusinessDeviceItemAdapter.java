/*
 * Binds one row per diagnosis term, where a term is either a group that has child terms or a
 * single leaf check. A group row shows one of three states: offline when a direct child has status
 * 6, otherwise a count of problem terms with a nested BusinessDeviceSubItemAdapter listing the
 * children, otherwise a normal badge. A leaf row shows a badge for its status. For status 2 it
 * also fills a result text and a solution text from the first solution entry, and can show up to
 * two action buttons. Each button forwards this adapter's device context fields to
 * DiagnosisHandleUtil.doHandle.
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

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.BaseDiagnosisTermSolutionBean;
import com.norverio.common.net.response.SolutionListBean;
import com.norverio.plant.R;
import com.norverio.plant.diagnosis.service.DiagnosisHandleUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessDeviceItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    /**
     * Device context given to the constructor, handed on unchanged to each nested sub-item adapter
     * and to every DiagnosisHandleUtil.doHandle call made from a button.
     */
    public String plantUid;
    public String deviceSn;
    public String moduleSn;
    public String deviceTypeCode;
    public int addr;
    public boolean isBluetooth;

    /**
     * Also passed to the nested adapter; a value of 4 stops action buttons from ever being shown
     * on a leaf row.
     */
    private int enterType;

    public BusinessDeviceItemAdapter(
            int enterType, String plantUid, String deviceSn,
            String moduleSn, String deviceTypeCode, int addr,
            boolean isBluetooth) {
        super(R.layout.plant_item_business_check_device_result);
        this.enterType = enterType;
        this.plantUid = plantUid;
        this.deviceSn = deviceSn;
        this.moduleSn = moduleSn;
        this.deviceTypeCode = deviceTypeCode;
        this.addr = addr;
        this.isBluetooth = isBluetooth;

        // Registers cl_title as a child-click view, so a tap on the title area goes to whatever
        // child-click listener the host sets on this adapter.
        addChildClickViewIds(R.id.cl_title);
    }

    /**
     * Every view is set on each pass because rows are recycled, so state left by a previously
     * bound item must be overwritten.
     */
    @Override
    protected void convert(BaseViewHolder helper, BaseDiagnosisTermBeanListBeanX item) {
        RecyclerView recyclerView = helper.findView(R.id.rv_content);
        ImageView ivNext = helper.findView(R.id.iv_next);
        TextView tvStatus = helper.findView(R.id.tv_status);
        TextView tvErrorNum = helper.findView(R.id.tv_error_num);
        helper.setText(R.id.tv_title, item.getName());

        LinearLayout llBtn = helper.findView(R.id.ll_btn);
        TextView tvLeft = helper.findView(R.id.tv_left);
        TextView tvRight = helper.findView(R.id.tv_right);
        // The button bar and both buttons start hidden on every bind, and only the status-2 path
        // with a usable button name shows them again; the early returns below depend on this reset
        // to leave no stale buttons.
        llBtn.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);

        //如果当前是虚拟项(有下一级)
        if (item.getIfVirtualTerm() == 1) {
            // Group rows never show the error panel and show the next arrow unless the offline
            // case hides it again.
            helper.setGone(R.id.cl_error, true);
            ivNext.setVisibility(View.VISIBLE);
            List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList = item.getBaseDiagnosisTermBeanList();
            // Counts problems across up to two levels of the children, not only the direct
            // children.
            int allProblemItemSize = getAllProblemItemSize(baseDiagnosisTermBeanList);

            // The offline check runs before the problem count, so one child with status 6 shows
            // the offline badge even when other children have problems.
            if (isDeviceOffline(item)) {
                ivNext.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvErrorNum.setVisibility(View.GONE);

                tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                tvStatus.setText(getContext().getString(R.string.common_offline_exception));
            } else if (allProblemItemSize > 0) {
                // A new nested adapter is built on each bind and given the same context fields, so
                // the child rows carry the same device identity.
                BusinessDeviceSubItemAdapter adapter = new BusinessDeviceSubItemAdapter(
                        enterType, plantUid, deviceSn, moduleSn,
                        deviceTypeCode, addr, isBluetooth);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(adapter);
                // Nested scrolling is turned off so the inner list does not scroll on its own
                // inside the outer list.
                recyclerView.setNestedScrollingEnabled(false);
                adapter.setList(baseDiagnosisTermBeanList);
                recyclerView.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                tvErrorNum.setVisibility(View.VISIBLE);
                // Example: children with statuses 2, 1 and 4 and no children of their own give a
                // count of 2.
                tvErrorNum.setText(String.valueOf(allProblemItemSize));
            } else {//正常
                // No child is offline and none has status 2, 3 or 4, so the group is shown as
                // normal.
                recyclerView.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvErrorNum.setVisibility(View.GONE);

                tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
                tvStatus.setText(getContext().getString(R.string.common_battery_normal));
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
            }
        } else {
            // Leaf rows have no nested list or arrow; only the status badge is shown.
            recyclerView.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvErrorNum.setVisibility(View.GONE);

            //状态;1正常、2异常、3诊断失败、4未检测
            int status = item.getStatus();
            // Statuses other than 1 to 4 match no branch, so the badge text, colour and error
            // panel are not set for them on this bind.
            if (status == 1) {
                tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
                tvStatus.setText(getContext().getString(R.string.common_battery_normal));
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
                helper.setGone(R.id.cl_error, true);
            } else if (status == 4) {
                tvStatus.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
                tvStatus.setText(getContext().getString(R.string.common_not_detected));
                helper.setGone(R.id.cl_error, true);
            } else if (status == 3) {
                tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                tvStatus.setText(getContext().getString(R.string.common_diagnosis_failed));
                helper.setGone(R.id.cl_error, true);
            } else if (status == 2) {
                tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
                tvStatus.setText(getContext().getString(R.string.local_diagnosis_fail));
                // Both texts are cleared before any early return, so a row with no solution data
                // shows an empty panel rather than text from a recycled row.
                helper.setVisible(R.id.cl_error, true);
                helper.setText(R.id.tv_result, "");
                helper.setText(R.id.tv_solution, "");

                List<BaseDiagnosisTermSolutionBean> baseDiagnosisTermSolutionBeanList = item.getBaseDiagnosisTermSolutionBeanList();
                if (baseDiagnosisTermSolutionBeanList == null || baseDiagnosisTermSolutionBeanList.isEmpty()) {
                    return;
                }

                // Only the first solution bean is read; any further entries are ignored.
                BaseDiagnosisTermSolutionBean solutionBean = baseDiagnosisTermSolutionBeanList.get(0);
                String diagnosisResult = solutionBean.getDiagnosisResult();
                List<String> diagnosisResultList = new ArrayList<>();
                // diagnosisResult is expected to be a JSON array of strings; if parsing throws,
                // the list stays empty and the result text is shown without substitution.
                try {
                    diagnosisResultList = GsonUtils.fromJson(diagnosisResult,
                            new TypeToken<List<String>>() {
                            }.getType());
                } catch (Exception e) {
                    //do nothing
                }

                // When replacement is enabled, getResult() is used as a format pattern. Example: a
                // pattern with two %s and the list ["12", "3"] takes the size-2 branch and fills
                // both slots.
                if (solutionBean.getEnableReplace() == 1 && diagnosisResultList != null && !diagnosisResultList.isEmpty()) {
                    // No more than four values are passed, so list entries after the fourth are
                    // never used.
                    if (diagnosisResultList.size() >= 4) {
                        helper.setText(R.id.tv_result, String.format(
                                solutionBean.getResult(),
                                diagnosisResultList.get(0),
                                diagnosisResultList.get(1),
                                diagnosisResultList.get(2),
                                diagnosisResultList.get(3)));
                    } else if (diagnosisResultList.size() == 3) {
                        helper.setText(R.id.tv_result, String.format(
                                solutionBean.getResult(),
                                diagnosisResultList.get(0),
                                diagnosisResultList.get(1),
                                diagnosisResultList.get(2)));
                    } else if (diagnosisResultList.size() == 2) {
                        helper.setText(R.id.tv_result, String.format(
                                solutionBean.getResult(),
                                diagnosisResultList.get(0),
                                diagnosisResultList.get(1)));
                    } else if (diagnosisResultList.size() == 1) {
                        helper.setText(R.id.tv_result, String.format(
                                solutionBean.getResult(),
                                diagnosisResultList.get(0)));
                    } else {
                        helper.setText(R.id.tv_result,
                                solutionBean.getResult());
                    }
                } else {
                    // Replacement is disabled or there is nothing to substitute, so the result
                    // text is shown as it is.
                    helper.setText(R.id.tv_result,
                            solutionBean.getResult());
                }

                List<SolutionListBean> solutionListBeans = solutionBean.getSolutionBeanList();
                if (solutionListBeans == null || solutionListBeans.isEmpty()) {
                    return;
                }
                // Only the first solution entry supplies the solution text and the button
                // settings.
                SolutionListBean solutionData = solutionListBeans.get(0);
                String solution = solutionData.getSolution();
                int isShowButton = solutionData.getIsShowButton();
                String buttonName = solutionData.getButtonName();


                helper.setText(R.id.tv_solution, solution);

                // Buttons need isShowButton equal to 1, a non-empty button name, and an enterType
                // other than 4.
                if (enterType != 4
                        && isShowButton == 1 && !TextUtils.isEmpty(buttonName)) {
                    llBtn.setVisibility(View.VISIBLE);

                    // The button name holds comma-separated action codes. With two or more codes,
                    // the first two go to the left and right buttons; with one code, only the
                    // right button is used. DiagnosisHandleUtil.getBtnName turns each code into
                    // the label shown.
                    String[] split = buttonName.split(",");
                    if (split.length > 1) {
                        tvLeft.setVisibility(View.VISIBLE);
                        tvLeft.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText(DiagnosisHandleUtil.getBtnName(split[1]));
                        // The listener captures the split codes, the item and solutionData from
                        // this bind, so a tap acts on the term that was bound most recently. The
                        // fixed 1 and the two nulls are passed to doHandle the same way by every
                        // button.
                        tvLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DiagnosisHandleUtil.doHandle(
                                        split[0], plantUid, deviceSn,
                                        moduleSn, deviceTypeCode, addr, item.getId(),
                                        1, null, null,
                                        item.getDiagnosisValue(), isBluetooth, solutionData.getRemoteBean());
                            }
                        });
                        tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DiagnosisHandleUtil.doHandle(
                                        split[1], plantUid, deviceSn,
                                        moduleSn, deviceTypeCode, addr, item.getId(),
                                        1, null, null,
                                        item.getDiagnosisValue(), isBluetooth, solutionData.getRemoteBean());
                            }
                        });
                    } else {
                        // A single code is put on the right-hand button and the left one stays
                        // hidden.
                        tvLeft.setVisibility(View.GONE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText(DiagnosisHandleUtil.getBtnName(split[0]));
                        tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DiagnosisHandleUtil.doHandle(
                                        split[0], plantUid, deviceSn,
                                        moduleSn, deviceTypeCode, addr, item.getId(),
                                        1, null, null,
                                        item.getDiagnosisValue(), isBluetooth, solutionData.getRemoteBean());
                            }
                        });
                    }
                }

            }
        }
    }

    /**
     * A direct child with no children is counted by its own status. A child that has children is
     * counted only through those children, and its own status is ignored. Example: child A with
     * status 2 and no children, plus child B whose children have statuses 1, 3 and 4, gives 1 + 2
     * = 3. A null or empty list gives 0.
     */
    private int getAllProblemItemSize(List<BaseDiagnosisTermBeanListBeanX> baseDiagnosisTermBeanList) {
        List<BaseDiagnosisTermBeanListBeanX> allProblemItemList = new ArrayList<>();
        if (baseDiagnosisTermBeanList == null || baseDiagnosisTermBeanList.isEmpty()) {
            return allProblemItemList.size();
        }

        for (BaseDiagnosisTermBeanListBeanX item : baseDiagnosisTermBeanList) {
            List<BaseDiagnosisTermBeanListBeanX> itemSubList = item.getBaseDiagnosisTermBeanList();
            if (itemSubList == null || itemSubList.isEmpty()) {
                if (isItemProblem(item.getStatus())) {
                    allProblemItemList.add(item);
                }
                continue;
            }

            for (BaseDiagnosisTermBeanListBeanX itemSub : itemSubList) {
                if (isItemProblem(itemSub.getStatus())) {
                    allProblemItemList.add(itemSub);
                }
            }
        }

        return allProblemItemList.size();
    }

    /**
     * 是否离线异常
     */
    public boolean isDeviceOffline(BaseDiagnosisTermBeanListBeanX item) {
        // Only direct children are checked; deeper levels are not searched.
        List<BaseDiagnosisTermBeanListBeanX> itemSubList = item.getBaseDiagnosisTermBeanList();
        if (itemSubList == null || itemSubList.isEmpty()) {
            return false;
        }

        for (BaseDiagnosisTermBeanListBeanX itemSub : itemSubList) {
            // Null entries are skipped here, so they never count as offline.
            if (itemSub == null) {
                continue;
            }

            int status = itemSub.getStatus();
            // The first child with status 6 ends the scan and makes the whole group show as
            // offline.
            if (status == 6) {
                return true;
            }
        }

        return false;
    }

    /**
     * Status 4 counts as a problem here even though its badge uses the not-detected style. Status
     * 1, 6 and any other value do not count.
     */
    public boolean isItemProblem(int status) {
        //状态;1正常、2异常、3诊断失败、4未检测
        return status == 2 || status == 3 || status == 4;
    }
}
