/*
 * A bottom-aligned dialog for picking a set of integer repeat types. setData turns a
 * comma-separated string into nine selectable items: -1, then 1 through 7, then 0. The item click
 * handler keeps -1 and 0 exclusive with every other item. The confirm button joins the selected
 * types back into a comma string in list order and passes it to ConditionWeekCallBack. mRepeat is
 * shared between setData and confirm, so cancelling leaves it untouched, and initView must run
 * before setData because setData fills the adapter that initView creates.
 */
package com.norverio.smart_socket.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.net.response.ConditionWeekBean;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.smart_socket.adapter.SmartConditionWeekAdapter;
import com.norverio.smart_socket.util.SmarkSocketUtils;
import com.norverio.storage.databinding.StorageDialogSmartSceneWeekBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件-周期
 */
public class SmartConditionWeekDialog extends BaseViewBindingDialog<StorageDialogSmartSceneWeekBinding> {

    private SmartConditionWeekAdapter mWeekAdapter;
    /**
     * Column count of the grid, and also the span given to the last item so that it fills a whole
     * row.
     */
    private int spanCount = 4;
    /**
     * Holds the string passed to setData until confirm rebuilds it from the current selection.
     */
    private String mRepeat;
    private ConditionWeekCallBack conditionWeekCallBack;

    public void setConditionWeekCallBack(ConditionWeekCallBack conditionWeekCallBack) {
        this.conditionWeekCallBack = conditionWeekCallBack;
    }

    public SmartConditionWeekDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setGravity(Gravity.BOTTOM);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, view -> dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            List<ConditionWeekBean> mDatas = mWeekAdapter.getData();
            // With an empty list, mRepeat keeps the setData value. Otherwise it is rebuilt:
            // selecting 1, 3 and 5 gives "1,3,5", and selecting nothing gives "".
            if (mDatas != null && !mDatas.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for (ConditionWeekBean bean : mDatas) {
                    if (bean.isSelecte()) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(bean.getType());
                    }
                }
                mRepeat = stringBuilder.toString();
            }
            AppLog.d("jason", "==mRepeat==" + mRepeat);
            if (conditionWeekCallBack != null) {
                conditionWeekCallBack.weekCallBack(mRepeat);
            }
            dismiss();
        });
        mWeekAdapter = new SmartConditionWeekAdapter();
        mViewBinding.rvContent.setAdapter(mWeekAdapter);
        GridLayoutManager weekLayoutManager = new GridLayoutManager(getContext(), spanCount);
        weekLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With nine items, positions 0 to 7 fill two rows of four, and position 8 (type 0)
                // sits alone on a third row.
                if (position == mWeekAdapter.getData().size() - 1) {
                    return spanCount;
                }
                return 1;
            }
        });
        mViewBinding.rvContent.setLayoutManager(weekLayoutManager);
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        mWeekAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<ConditionWeekBean> mDatas = mWeekAdapter.getData();
                ConditionWeekBean bean = mWeekAdapter.getData().get(position);
                // The toggle happens first, and the exclusivity rules below only apply when the
                // toggle selected the item; deselecting changes nothing else.
                bean.setSelecte(!bean.isSelecte());
                // Selecting -1 or 0 clears every other item, including the other one of this pair.
                if (bean.getType() == -1 || bean.getType() == 0) {
                    if (bean.isSelecte()) {
                        for (int i = 0; i < mDatas.size(); i++) {
                            ConditionWeekBean item = mDatas.get(i);
                            if (i == position) {
                                continue;
                            }
                            item.setSelecte(false);
                        }
                    }
                } else {
                    // Selecting a type from 1 to 7 clears only -1 and 0 and keeps other numbered
                    // selections. For example, with 0 selected, tapping 3 leaves just 3 selected.
                    if (bean.isSelecte()) {
                        for (int i = 0; i < mDatas.size(); i++) {
                            ConditionWeekBean item = mDatas.get(i);
                            if (item.getType() == -1 || item.getType() == 0) {
                                item.setSelecte(false);
                            }
                        }
                    }
                }
                // A full refresh is needed because one tap can change several items.
                mWeekAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setData(String repeat) {
        this.mRepeat = repeat;
        List<Integer> repeatDatas = new ArrayList<>();
        // A null or empty string selects nothing. Any piece that is not a plain integer, including
        // one with a space such as " 2" in "1, 2", makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(repeat)) {
            String[] strArr = repeat.split(",");
            for (int i = 0; i < strArr.length; i++) {
                repeatDatas.add(Integer.parseInt(strArr[i]));
            }
        }
        List<ConditionWeekBean> mDatas = new ArrayList<>();
        // The item order is fixed and is also the order confirm writes in. An input of "3,1" comes
        // back as "1,3", and values outside these nine are dropped.
        mDatas.add(new ConditionWeekBean(-1, SmarkSocketUtils.getWeekByType(-1), repeatDatas.contains(-1)));
        mDatas.add(new ConditionWeekBean(1, SmarkSocketUtils.getWeekByType(1), repeatDatas.contains(1)));
        mDatas.add(new ConditionWeekBean(2, SmarkSocketUtils.getWeekByType(2), repeatDatas.contains(2)));
        mDatas.add(new ConditionWeekBean(3, SmarkSocketUtils.getWeekByType(3), repeatDatas.contains(3)));
        mDatas.add(new ConditionWeekBean(4, SmarkSocketUtils.getWeekByType(4), repeatDatas.contains(4)));
        mDatas.add(new ConditionWeekBean(5, SmarkSocketUtils.getWeekByType(5), repeatDatas.contains(5)));
        mDatas.add(new ConditionWeekBean(6, SmarkSocketUtils.getWeekByType(6), repeatDatas.contains(6)));
        mDatas.add(new ConditionWeekBean(7, SmarkSocketUtils.getWeekByType(7), repeatDatas.contains(7)));
        mDatas.add(new ConditionWeekBean(0, SmarkSocketUtils.getWeekByType(0), repeatDatas.contains(0)));
        mWeekAdapter.setList(mDatas);
    }

    /**
     * Receives the comma-joined selected types, or "" when none is selected.
     */
    public interface ConditionWeekCallBack {
        void weekCallBack(String weekStrs);
    }

}
