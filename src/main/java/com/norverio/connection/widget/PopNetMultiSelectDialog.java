/*
 * Shows a full-screen multi-select popup over NetMultiSelectAdapter, seeding each DataList row's
 * selection from device menu metadata. Both setDataList overloads pair metadata entry i with list
 * row i and mark the row selected when that entry's actual value is the string "1". They then work
 * out whether every row is selected and insert an empty DataList at index 0 of the caller's list
 * as the select-all row. The flag and the metadata bean reach the adapter through setBaseData
 * before the rows are set. The confirm and cancel callbacks carry no data and neither closes the
 * popup; the chosen state lives in the beans the adapter holds.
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
import com.norverio.connection.net.adapter.NetMultiSelectAdapter;
import com.norverio.connection.net.bean.DataList;
import com.norverio.connection.net.bean.MenuMetaListBean;
import com.norverio.connection.net.bean.NetDeviceDataBean;
import com.norverio.connection.utils.AppLog;

import java.util.List;

public class PopNetMultiSelectDialog extends PopupWindow implements View.OnClickListener {

    private OnChooseClickListener onChooseClickListener;
    Activity activity;
    RecyclerView recyclerView;
    TextView tv_confirm;
    TextView tv_cancel;
    private View view;
    private NetMultiSelectAdapter multiSelectAdapter;
    /**
     * True when every row was selected on the last setDataList; it also stays true when the
     * metadata or the list is missing or empty.
     */
    private boolean selectAll;

    public PopNetMultiSelectDialog(Activity mContext) {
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

        // dismiss when tapping above the bottom panel
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release above the bottom panel's top edge dismisses, and every touch is
                // consumed by returning true.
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
        multiSelectAdapter = new NetMultiSelectAdapter(recyclerView);
        recyclerView.setAdapter(multiSelectAdapter);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    public void setDataList(NetDeviceDataBean baseData, List<DataList> list) {
        try {
            selectAll = true;
            // Without both metadata and rows, no selection is copied and no placeholder is
            // inserted; the adapter then receives selectAll as true with the list unchanged.
            if (baseData.getMenuMetaList() != null && !baseData.getMenuMetaList().isEmpty() && list != null && !list.isEmpty()) {
                // Indexes the list by the metadata's position, so rows are matched to metadata
                // purely by order.
                for (int i = 0; i < baseData.getMenuMetaList().size(); i++) {
                    list.get(i).setSelect("1".equals(baseData.getMenuMetaList().get(i).getActualVal()));
                    AppLog.e(list.get(i) + "，是否选中：" + "1".equals(baseData.getMenuMetaList().get(i).getActualVal()));
                }
                // Example: actual values "1", "0", "1" give rows selected, unselected, selected;
                // the second row sets selectAll to false, and the list then becomes a blank row
                // followed by the three items.
                for (int i = 0; i < list.size(); i++) {
                    AppLog.e("选中情况：" + i + "," + list.get(i).isSelect());
                    if (!list.get(i).isSelect()) {
                        selectAll = false;
                    }
                }
                // placeholder row for "select all"
                list.add(0, new DataList());
            }
            // setBaseData runs before setData, so the adapter already has the select-all state and
            // the metadata when the rows arrive.
            multiSelectAdapter.setBaseData(selectAll, baseData);
            multiSelectAdapter.setData(list);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Same steps as the device overload, but the selections come from the menu bean's detail list.
     */
    public void setDataList(MenuMetaListBean baseData, List<DataList> list) {
        try {
            selectAll = true;
            if (baseData.getMenuMetaDetailList() != null && !baseData.getMenuMetaDetailList().isEmpty() && list != null && !list.isEmpty()) {
                for (int i = 0; i < baseData.getMenuMetaDetailList().size(); i++) {
                    list.get(i).setSelect("1".equals(baseData.getMenuMetaDetailList().get(i).getActualVal()));
                    AppLog.e(list.get(i) + "，是否选中：" + "1".equals(baseData.getMenuMetaDetailList().get(i).getActualVal()));
                }
                for (int i = 0; i < list.size(); i++) {
                    AppLog.e("选中情况：" + i + "," + list.get(i).isSelect());
                    if (!list.get(i).isSelect()) {
                        selectAll = false;
                    }
                }
                // Inserted into the caller's own list, so the caller's list holds the blank first
                // row too.
                list.add(0, new DataList());
            }
            multiSelectAdapter.setBaseData(selectAll, baseData);
            multiSelectAdapter.setData(list);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        // Only notifies; the registered listener has to read the selections and dismiss the popup
        // itself.
        if (v.getId() == R.id.tv_confirm) {
            if (onChooseClickListener != null) {
                onChooseClickListener.onConfirm();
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

        void onConfirm();
    }
}
