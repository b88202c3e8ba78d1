/*
 * Shows a full-screen multi-select popup of working days over NetWorkDaysMultiSelectAdapter, fed
 * directly from a MenuMetaListBean's detail list. setDataList keeps a reference to that detail
 * list and works out whether every entry's actual value is the string "1". It then inserts a blank
 * bean at index 0 as the select-all row before handing the list to the adapter. Confirm, cancel
 * and any dismissal call removeFirstSelect to take that placeholder out again, so listeners and
 * the caller's bean see only the real entries.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.net.adapter.NetWorkDaysMultiSelectAdapter;
import com.norverio.connection.net.bean.MenuMetaListBean;
import com.norverio.connection.utils.AppLog;

import java.util.List;

public class PopNetWorkDaysMultiSelectDialog extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private OnChooseClickListener onChooseClickListener;
    Activity activity;
    RecyclerView recyclerView;
    TextView tv_confirm;
    TextView tv_cancel;
    private View view;
    private NetWorkDaysMultiSelectAdapter multiSelectAdapter;
    /**
     * The same list object as the bean's detail list, so inserting and removing the placeholder
     * changes the caller's data.
     */
    private List<MenuMetaListBean> menuMetaDetailList;
    /**
     * True when every detail entry has actual value "1"; it stays true if the detail list is null
     * or empty.
     */
    private boolean selectAll;

    public PopNetWorkDaysMultiSelectDialog(Activity mContext) {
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
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // Routing dismissal through onDismiss strips the placeholder even when the popup closes by
        // an outside tap.
        this.setOnDismissListener(this);
        // dismiss when tapping above the bottom panel
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.ll_bottom_view).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    private void setViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        multiSelectAdapter = new NetWorkDaysMultiSelectAdapter(recyclerView);
        recyclerView.setAdapter(multiSelectAdapter);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    public void setDataList(MenuMetaListBean baseData) {
        try {
            selectAll = true;
            // A null or empty detail list leaves menuMetaDetailList as it was, so the adapter
            // receives whatever the last call stored, which is null on the first call.
            if (baseData.getMenuMetaDetailList() != null && !baseData.getMenuMetaDetailList().isEmpty()) {
                menuMetaDetailList = baseData.getMenuMetaDetailList();
                for (int i = 0; i < baseData.getMenuMetaDetailList().size(); i++) {
                    if (!"1".equals(baseData.getMenuMetaDetailList().get(i).getActualVal())) {
                        selectAll = false;
                    }
                }
                // placeholder row for "select all"
                baseData.getMenuMetaDetailList().add(0, new MenuMetaListBean());
            }
            multiSelectAdapter.setBaseData(selectAll, baseData);
            multiSelectAdapter.setData(menuMetaDetailList);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // The placeholder is removed before the listener runs, so the listener never sees the
            // select-all row.
            removeFirstSelect();
            if (onChooseClickListener != null) {
                onChooseClickListener.onConfirm();
            }
        } else if (v.getId() == R.id.tv_cancel) {
            removeFirstSelect();
            if (onChooseClickListener != null) {
                onChooseClickListener.onCancel();
            }
        }
    }

    @Override
    public void onDismiss() {
        removeFirstSelect();
    }

    // removes the "select all" placeholder row while it is still present
    private void removeFirstSelect() {
        // Removal depends on size alone. Seven days plus the placeholder make eight rows, and the
        // first call drops that to seven. Later calls, such as confirm followed by onDismiss, then
        // do nothing.
        if (menuMetaDetailList != null && !menuMetaDetailList.isEmpty() && menuMetaDetailList.size() > 7) {
            menuMetaDetailList.remove(0);
        }
    }

    public void setOnItemClickListener(OnChooseClickListener onChooseClickListener) {
        this.onChooseClickListener = onChooseClickListener;
    }

    public interface OnChooseClickListener {
        void onCancel();

        void onConfirm();
    }
}
