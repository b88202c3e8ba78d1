/*
 * Shows a full-screen multi-select popup whose first row is a synthetic select-all entry followed
 * by the caller's DataCommonBean items. setDataList builds the backing list dataList, and the
 * BaseQuickAdapter draws each row with a selected or unselected icon. Item taps toggle the beans
 * in place and keep the select-all row consistent with the others. The confirm button gathers the
 * selected real items into a new list for OnChooseClickListener, leaving out the select-all row.
 * Neither confirm nor cancel dismisses the popup, so the listener decides when to close it.
 */
package com.norverio.connection.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

public class PopMultiSelectDialog extends PopupWindow implements View.OnClickListener {

    private OnChooseClickListener onChooseClickListener;
    Activity activity;
    RecyclerView recyclerView;
    TextView tv_confirm;
    TextView tv_cancel;
    private View view;
    /**
     * Once setDataList has run, row 0 is the select-all entry and real items start at index 1,
     * where isSelectAll and the confirm loop begin.
     */
    private List<DataCommonBean> dataList = new ArrayList<>();
    private BaseQuickAdapter<DataCommonBean, BaseViewHolder> mAdapter;

    public PopMultiSelectDialog(Activity mContext) {
        super(mContext);
        activity = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_pop_multi_select_lib, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        setViews();
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.take_photo_anim);
        // Translucent black backdrop drawn behind the content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        // dismiss when tapping above the bottom panel
        view.setOnTouchListener((v, event) -> {
            // A release above the top edge of the bottom panel counts as a tap on the dimmed area
            // and closes the popup; every touch returns true, so the root view consumes it
            // whichever branch runs.
            int height = view.findViewById(R.id.ll_bottom_view).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }
            return true;
        });
    }

    private void setViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        (mAdapter = new BaseQuickAdapter<DataCommonBean, BaseViewHolder>(R.layout.view_multi_select_item_lib) {
            @Override
            protected void convert(BaseViewHolder holder, DataCommonBean item) {
                holder.setText(R.id.tv_content, item.getName());
                holder.setImageResource(R.id.iv_select, item.isSelect() ?
                        R.drawable.ic_selected : R.drawable.ic_unselect);
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            DataCommonBean item = mAdapter.getItem(position);
            // first row is the "select all" entry
            if (position == 0) {
                // Toggling select-all sets every row, itself included, to the opposite of its
                // current state, then redraws the whole list.
                setListSelect(!item.isSelect());
                mAdapter.notifyDataSetChanged();
            } else {
                item.setSelect(!item.isSelect());
                mAdapter.notifyItemChanged(position);
                // With at least one real item, select-all is recomputed after each toggle.
                // Example: rows [All, A selected, B unselected]; tapping B selects it, isSelectAll
                // returns true and row 0 turns selected.
                if (dataList.size() > 1) {
                    dataList.get(0).setSelect(isSelectAll());
                    mAdapter.notifyItemChanged(0);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    private void setListSelect(boolean isSelect) {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSelect(isSelect);
        }
    }

    /**
     * Checks rows from index 1 on, skipping the select-all row; with no real items the loop never
     * runs and the result is true.
     */
    private boolean isSelectAll() {
        for (int i = 1; i < dataList.size(); i++) {
            if (!dataList.get(i).isSelect()) {
                return false;
            }
        }
        return true;
    }

    public void setDataList(List<DataCommonBean> list) {
        try {
            dataList.clear();
            // The select-all entry is rebuilt on each call. The caller's beans are added by
            // reference, so later toggles change the caller's objects. Any exception here is only
            // logged.
            dataList.add(new DataCommonBean(activity.getString(R.string.local_select_all), ""));
            dataList.addAll(list);
            // With an empty input list, isSelectAll returns true and the select-all row starts
            // selected.
            dataList.get(0).setSelect(isSelectAll());
            mAdapter.setList(dataList);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            if (onChooseClickListener != null) {
                List<DataCommonBean> choose = new ArrayList<>();
                // The loop starts at 1 so the select-all row never reaches the listener; with no
                // real items an empty list is passed.
                if (dataList.size() > 1) {
                    for (int i = 1; i < dataList.size(); i++) {
                        if (dataList.get(i).isSelect()) {
                            choose.add(dataList.get(i));
                        }
                    }
                }
                onChooseClickListener.onConfirm(choose);
            }
        } else if (v.getId() == R.id.tv_cancel) {
            if (onChooseClickListener != null) {
                onChooseClickListener.onCancel();
            }
        }
    }

    public void setOnItemClickListener(OnChooseClickListener onChooseClickListener) {
        this.onChooseClickListener = onChooseClickListener;
    }

    public interface OnChooseClickListener {
        void onCancel();

        void onConfirm(List<DataCommonBean> dataList);
    }
}
