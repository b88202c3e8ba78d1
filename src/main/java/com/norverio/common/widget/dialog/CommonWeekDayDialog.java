/*
 * Shows a bottom sheet of eight toggle cells, an every-day cell of type -1 followed by types 1 to
 * 7, and turns the checked cells into a comma-joined repeat string. setData parses an incoming
 * string such as "1,3,5" into the starting checks and needs initView to have run first, because
 * that is where the adapter is created. Item clicks keep every-day apart from the single days.
 * Confirm joins the checked types in list order, hands the result to the registered callback and
 * then dismisses.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.R;
import com.norverio.common.adapter.CommonWeekDayAdapter;
import com.norverio.common.databinding.CommonDialogWeekDayBinding;
import com.norverio.common.net.response.CommonWeekDayBean;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonWeekDayDialog extends BaseViewBindingDialog<CommonDialogWeekDayBinding> {

    /**
     * Receives the joined repeat string on confirm; if it is never set, confirm only dismisses.
     */
    private ConditionWeekCallBack conditionWeekCallBack;
    /**
     * Holds the string given to setData until confirm rebuilds it, so if the adapter data were
     * empty on confirm the setData value is what gets reported.
     */
    private String mRepeat;
    private CommonWeekDayAdapter mWeekAdapter;

    public CommonWeekDayDialog(Context context) {
        super(context);
    }

    public interface ConditionWeekCallBack {

        void weekCallBack(String repeat);
    }

    public void setConditionWeekCallBack(ConditionWeekCallBack conditionWeekCallBack) {
        this.conditionWeekCallBack = conditionWeekCallBack;
    }

    @Override
    protected void initView() {
        super.initView();

        setGravity(Gravity.BOTTOM);

        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());

        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            List<CommonWeekDayBean> data = mWeekAdapter.getData();
            if (data != null && !data.isEmpty()) {
                // Appends checked types in list order with commas only between them: Monday,
                // Wednesday and Friday give "1,3,5", every-day alone gives "-1", and nothing
                // checked gives an empty string.
                StringBuilder sb = new StringBuilder();
                for (CommonWeekDayBean bean : data) {
                    if (bean.isSelecte()) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(bean.getType());
                    }
                }
                mRepeat = sb.toString();
            }
            AppLog.d("jason", "==mRepeat==" + mRepeat);

            if (conditionWeekCallBack != null) {
                conditionWeekCallBack.weekCallBack(mRepeat);
            }

            dismiss();
        });

        mWeekAdapter = new CommonWeekDayAdapter();
        mViewBinding.rvContent.setAdapter(mWeekAdapter);
        // Four columns put every-day and Monday to Wednesday on the first row, and Thursday to
        // Sunday on the second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mViewBinding.rvContent.setLayoutManager(gridLayoutManager);
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        mWeekAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<CommonWeekDayBean> data = mWeekAdapter.getData();
                CommonWeekDayBean commonWeekDayBean = mWeekAdapter.getData().get(position);
                // The clicked cell is toggled first, and the branches below act only when that
                // toggle turned it on; unchecking a cell leaves the others as they are.
                commonWeekDayBean.setSelecte(!commonWeekDayBean.isSelecte());
                if (commonWeekDayBean.getType() == -1) {//除了每日不可选，其他都取消
                    if (commonWeekDayBean.isSelecte()) {
                        for (int i = 0; i < data.size(); i++) {
                            CommonWeekDayBean dayBean = data.get(i);
                            if (i != position) dayBean.setSelecte(false);
                        }
                    }
                } else {
                    if (commonWeekDayBean.isSelecte()) {
                        for (int i = 0; i < data.size(); i++) {
                            CommonWeekDayBean dayBean = data.get(i);
                            if (dayBean.getType() == -1) {//如果点击的不是每日，那么每日一定要取消选中
                                dayBean.setSelecte(false);
                            }
                        }
                    }
                }
                // The whole list is refreshed because one click can change up to eight cells.
                mWeekAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Each comma-separated token goes through Integer.parseInt, so a token that is not an integer
     * throws NumberFormatException; null or empty input leaves every cell unchecked.
     */
    public void setData(String repeat) {
        mRepeat = repeat;
        List<Integer> list = new ArrayList<>();
        if (!TextUtils.isEmpty(mRepeat)) {
            String[] week = mRepeat.split(",");
            for (int i = 0; i < week.length; i++) {
                list.add(Integer.parseInt(week[i]));
            }
        }
        List<CommonWeekDayBean> dayBeanList = new ArrayList<>();
        // Every-day starts checked only when exactly seven tokens were parsed, and then all single
        // days start unchecked: "1,2,3,4,5,6,7" opens with only every-day checked, while "1,3"
        // checks Monday and Wednesday.
        dayBeanList.add(new CommonWeekDayBean(-1, getWeekByType(-1), list.size() == 7));//-1为每日
        dayBeanList.add(new CommonWeekDayBean(1, getWeekByType(1), list.size() == 7 ? false : list.contains(1)));
        dayBeanList.add(new CommonWeekDayBean(2, getWeekByType(2), list.size() == 7 ? false : list.contains(2)));
        dayBeanList.add(new CommonWeekDayBean(3, getWeekByType(3), list.size() == 7 ? false : list.contains(3)));
        dayBeanList.add(new CommonWeekDayBean(4, getWeekByType(4), list.size() == 7 ? false : list.contains(4)));
        dayBeanList.add(new CommonWeekDayBean(5, getWeekByType(5), list.size() == 7 ? false : list.contains(5)));
        dayBeanList.add(new CommonWeekDayBean(6, getWeekByType(6), list.size() == 7 ? false : list.contains(6)));
        dayBeanList.add(new CommonWeekDayBean(7, getWeekByType(7), list.size() == 7 ? false : list.contains(7)));
        mWeekAdapter.setList(dayBeanList);
    }

    /**
     * 根据type返回星期对应的字符
     */
    public static String getWeekByType(int type) {
        // Labels are read from the top activity's resources; types other than -1 and 1 to 7 give
        // an empty string.
        String s;
        switch (type) {
            case 1:
                s = ActivityUtils.getTopActivity().getString(R.string.local_monday);
                break;
            case 2:
                s = ActivityUtils.getTopActivity().getString(R.string.local_tuesday);
                break;
            case 3:
                s = ActivityUtils.getTopActivity().getString(R.string.local_wednesday);
                break;
            case 4:
                s = ActivityUtils.getTopActivity().getString(R.string.local_thursday);
                break;
            case 5:
                s = ActivityUtils.getTopActivity().getString(R.string.local_friday);
                break;
            case 6:
                s = ActivityUtils.getTopActivity().getString(R.string.local_saturday);
                break;
            case 7:
                s = ActivityUtils.getTopActivity().getString(R.string.local_sunday);
                break;
            case -1:
                s = ActivityUtils.getTopActivity().getString(R.string.common_every_day);
                break;
            default:
                s = "";
                break;
        }
        return s;
    }

}
