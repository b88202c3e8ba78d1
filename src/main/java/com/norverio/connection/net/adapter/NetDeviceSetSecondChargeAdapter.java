/*
 * Shows and edits the time-slot rows of one charge or discharge schedule inside a RecyclerView.
 * setChargeData must be called first: it copies slots 1–7 (charge and peak-shaving charge) or
 * slots 8–14 (any other mode) of the caller's menu list into chargeList, and puts the visible
 * slots into the adapter's data. Each row's child list holds a start time (0), an end time (1), a
 * value (2), a weekday set (3) and up to three optional values (4–6); text watchers, the shared
 * time picker and the weekday dialog write straight into those children. addItemData and the
 * delete icon switch a slot's ifShow flag, and changeData then copies flags and child lists back
 * into the caller's list by matching the first child's commAddress.
 */
package com.norverio.connection.net.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.net.bean.MenuMetaListBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.PopNetWorkDaysMultiSelectDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NetDeviceSetSecondChargeAdapter extends ListBaseAdapter<MenuMetaListBean> {

    /**
     * When false, bind disables the inputs of every row; it is replaced on each setChargeData
     * call.
     */
    private boolean setStatus = true;//设置页面是否可以编辑
    /**
     * The caller's full menu list from setChargeData. Slots are read from it and written back to
     * it by index, so index 7 must exist for charge modes and index 14 for the others.
     */
    private List<MenuMetaListBean> menuMetaDetailList;
    /**
     * The slots taken for the current mode, whether shown or hidden; data holds only the shown
     * ones, so a slot's ifShow decides whether addItemData can reuse it.
     */
    private List<MenuMetaListBean> chargeList;
    /**
     * Passed to setTime to choose which child, 0 or 1, receives the picked time.
     */
    private final static int startTime = 1;//开始时间
    private final static int endTime = 2;//结束时间
    /**
     * Holder of the most recently bound row; it is overwritten on every bind.
     */
    private ItemViewHolder1 itemViewHolder1;
    /**
     * One picker shared by all rows, created on the first tap on a start or end time.
     */
    private TimePickerView pvTime;
    /**
     * Row view from the latest onCreateViewHolder call.
     */
    private View itemView;
    /**
     * Modes 0 and 2 use slots 1–7; modes 1, 3 and any other value use slots 8–14.
     */
    private final static int Charge = 0;//充电
    private final static int DisCharge = 1;//放电
    public final static int PEAK_SHAVING_CHARGE = 2;// 削峰充电
    public final static int PEAK_SHAVING_DISCHARGE = 3;// 削峰放电
    /**
     * Mode last passed to setChargeData; it also hides layout2 in every row when it equals
     * PEAK_SHAVING_CHARGE.
     */
    private int chargeType = 0;

    /**
     * Pattern handed to the time picker dialog.
     */
    private String format = "HH:mm";//时间显示格式

    public NetDeviceSetSecondChargeAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is inflated from the same layout, so viewType is ignored.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_device_set_item_work_mode_charge_lib, parent, false);
        return new ItemViewHolder1(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder1) {
            itemViewHolder1 = (ItemViewHolder1) holder;
            itemViewHolder1.bind(position);
        }
    }

    /**
     * Replaces mode, editability and source list, rebuilds chargeList from the mode's slot range,
     * then fills data with the slots whose ifShow is "1". For each shown slot the actualVal of
     * every child under child 3 is joined with commas into child 3's own actualVal; children
     * "1","0","1" give "1,0,1". Any exception, such as a source list shorter than the slot range,
     * is logged and swallowed, and the adapter may then be left partly filled and not refreshed.
     */
    public void setChargeData(int chargeMode,boolean status, List<MenuMetaListBean> menuMetaDetailList) {
        try {
            chargeType = chargeMode;
            setStatus = status;
            this.menuMetaDetailList = menuMetaDetailList;
            // The list is reused, so callers holding chargeList see it change in place.
            if (chargeList == null) {
                chargeList = new ArrayList<>();
            } else {
                chargeList.clear();
            }
            if (chargeMode == Charge || chargeMode == PEAK_SHAVING_CHARGE) {
                for (int i = 1; i < 8; i++) {
                    chargeList.add(menuMetaDetailList.get(i));
                }
            } else {//Discharge
                for (int i = 8; i < 15; i++) {
                    chargeList.add(menuMetaDetailList.get(i));
                }
            }
            // Only shown slots enter data, so adapter positions do not match slot indexes.
            data.clear();
            for (int i = 0; i < chargeList.size(); i++) {
                StringBuilder builder = new StringBuilder();
                if ("1".equals(chargeList.get(i).getIfShow())) {
                    List<MenuMetaListBean> menuMetaDetailList1 = chargeList.get(i).getMenuMetaDetailList().get(3).getMenuMetaDetailList();
                    for (int j = 0; j < menuMetaDetailList1.size(); j++) {
                        if (j == 0) {
                            builder.append(menuMetaDetailList1.get(j).getActualVal());
                        } else {
                            builder.append(",").append(menuMetaDetailList1.get(j).getActualVal());
                        }
                    }
                    AppLog.e(i + "初始进来赋值setActualVal：" + builder.toString());
                    // Overwrites child 3's value with the joined form that addItemData also
                    // writes, so rows built in both ways share one format.
                    chargeList.get(i).getMenuMetaDetailList().get(3).setActualVal(builder.toString());
                    data.add(chargeList.get(i));
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * For each slot in the current mode's range, finds the chargeList entry whose first child has
     * the same commAddress and copies its ifShow and child list into the caller's list. A null
     * commAddress on a source slot's first child throws; both callers catch and log that.
     */
    private void changeData() {//将UI上的数据同步到menuMetaDetailList中去
        for (int i = chargeType == Charge || chargeType == PEAK_SHAVING_CHARGE ? 1 : 8; i < (chargeType == Charge || chargeType == PEAK_SHAVING_CHARGE ? 8 : 15); i++) {
            for (int j = 0; j < chargeList.size(); j++) {
                if (menuMetaDetailList.get(i).getMenuMetaDetailList().get(0).getCommAddress().equals(chargeList.get(j).getMenuMetaDetailList().get(0).getCommAddress())) {
                    menuMetaDetailList.get(i).setIfShow(chargeList.get(j).getIfShow());
                    menuMetaDetailList.get(i).setMenuMetaDetailList(chargeList.get(j).getMenuMetaDetailList());
                }
            }
        }
    }

    /**
     * Reveals the first hidden slot in chargeList order, resets its children to blank defaults and
     * puts it at the top of the list. If every slot is already shown, nothing is added, but
     * changeData and the refresh still run. With no slots loaded, a toast is shown instead.
     */
    public void addItemData() {
        try {
            if (chargeList != null && chargeList.size() > 0) {
                for (int i = 0; i < chargeList.size(); i++) {
                    if ("0".equals(chargeList.get(i).getIfShow())) {
                        MenuMetaListBean bean = chargeList.get(i);
                        bean.setIfShow("1");
                        List<MenuMetaListBean> childList = bean.getMenuMetaDetailList();
                        // Start and end times begin at midnight, and the weekday value is seven
                        // zeros in the comma-joined form that setChargeData builds.
                        childList.get(0).setActualVal("00:00");
                        childList.get(1).setActualVal("00:00");
                        childList.get(2).setActualVal("0");
                        childList.get(3).setActualName("");
                        childList.get(3).setActualVal("0,0,0,0,0,0,0");

                        // Every weekday child is cleared as well, so the dialog opens with nothing
                        // selected.
                        List<MenuMetaListBean> childList2 = childList.get(3).getMenuMetaDetailList();
                        for (int j = 0; j < childList2.size(); j++) {
                            childList2.get(j).setActualVal("0");
                        }
                        // 允许修改的时候才重置
                        if (childList.size() > 4 && !childList.get(4).readOnly()) {
                            childList.get(4).setActualVal("0");
                        }
                        if (childList.size() > 5 && !childList.get(5).readOnly()) {
                            childList.get(5).setActualVal("0");
                        }
                        if (childList.size() > 6 && !childList.get(6).readOnly()) {
                            childList.get(6).setActualVal("0");
                        }
                        // Inserting at 0 makes the new slot the first row; with the data.size() -
                        // position numbering in bind, it gets the highest number.
                        data.add(0, bean);
                        break;
                    }
                }
                changeData();
                notifyDataSetChanged();
            } else {
                ToastUtils.showShort(R.string.local_my_home_total_power_error);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    //星期多选弹框
    private PopNetWorkDaysMultiSelectDialog popMultiSelectDialog;

    /**
     * Opens the weekday dialog for a row's child 3. Confirm dismisses it and refreshes all rows,
     * so tv_choose shows child 3's current actualName; cancel only dismisses it.
     */
    private void showMultiSelectDialog(MenuMetaListBean meta) {
        // One dialog is reused; its data and listener are set again on every call.
        if (popMultiSelectDialog == null) {
            popMultiSelectDialog = new PopNetWorkDaysMultiSelectDialog(mContext);
        }
        popMultiSelectDialog.setDataList(meta);
        popMultiSelectDialog.setOnItemClickListener(new PopNetWorkDaysMultiSelectDialog.OnChooseClickListener() {
            @Override
            public void onConfirm() {
                popMultiSelectDialog.dismiss();
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                popMultiSelectDialog.dismiss();
            }
        });

        // The dialog is shown at the bottom centre, anchored on the recyclerView_list view found
        // through mContext, and only if it is not already showing.
        if (!popMultiSelectDialog.isShowing()) {
            popMultiSelectDialog.showAtLocation((View) mContext.findViewById(R.id.recyclerView_list), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Holds one row's views. Its menuMetaDetailList shadows the adapter field and points to the
     * child list of the row this holder last bound, which the time picker and the weekday dialog
     * edit.
     */
    private class ItemViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView tv_start_time;
        private final TextView tv_end_time;
        private final EditText et_content;
        private final RelativeLayout rl_choose_item;
        private final ImageView iv_delete;
        private final TextView tv_choose;
        private final RelativeLayout rl_start_time;
        private final RelativeLayout rl_end_time;
        private final TextView tv_name1;
        private final TextView tv_name2;
        private final TextView tv_unit;
        private final TextView tv_name3;
        private final LinearLayout ll_root_view;
        private TextView tv_name4;
        private EditText et_content4;
        private TextView tv_unit4;
        private ViewGroup layout_4;
        private TextView tv_name5;
        private EditText et_content5;
        private TextView tv_unit5;
        private ViewGroup layout_5;
        private TextView tv_name6;
        private EditText et_content6;
        private TextView tv_unit6;
        private ViewGroup layout_6;
        private List<MenuMetaListBean> menuMetaDetailList;
        private final TextView tv_range;
        private TextView tv_range4;
        private TextView tv_range5;
        private TextView tv_range6;
        private ViewGroup layout2;


        /**
         * Lookups and listeners run once per holder; the row values are applied later in bind.
         */
        ItemViewHolder1(View itemView) {
            super(itemView);
            ll_root_view = itemView.findViewById(R.id.ll_root_view);
            tv_name1 = itemView.findViewById(R.id.tv_name1);
            tv_name2 = itemView.findViewById(R.id.tv_name2);
            tv_start_time = itemView.findViewById(R.id.tv_start_time);
            tv_end_time = itemView.findViewById(R.id.tv_end_time);
            et_content = itemView.findViewById(R.id.et_content);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            tv_range = itemView.findViewById(R.id.tv_range);
            tv_name3 = itemView.findViewById(R.id.tv_name3);
            rl_choose_item = itemView.findViewById(R.id.rl_choose_item);
            tv_choose = itemView.findViewById(R.id.tv_choose);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            rl_start_time = itemView.findViewById(R.id.rl_start_time);
            rl_end_time = itemView.findViewById(R.id.rl_end_time);
            layout2 = itemView.findViewById(R.id.layout_2);

            layout_4 = itemView.findViewById(R.id.layout_4);
            tv_name4 = itemView.findViewById(R.id.tv_name4);
            et_content4 = itemView.findViewById(R.id.et_content4);
            tv_unit4 = itemView.findViewById(R.id.tv_unit4);
            tv_range4 = itemView.findViewById(R.id.tv_range4);

            layout_5 = itemView.findViewById(R.id.layout_5);
            tv_name5 = itemView.findViewById(R.id.tv_name5);
            et_content5 = itemView.findViewById(R.id.et_content5);
            tv_unit5 = itemView.findViewById(R.id.tv_unit5);
            tv_range5 = itemView.findViewById(R.id.tv_range5);

            layout_6 = itemView.findViewById(R.id.layout_6);
            tv_name6 = itemView.findViewById(R.id.tv_name6);
            et_content6 = itemView.findViewById(R.id.et_content6);
            tv_unit6 = itemView.findViewById(R.id.tv_unit6);
            tv_range6 = itemView.findViewById(R.id.tv_range6);
            iv_delete.setOnClickListener(this);
            rl_start_time.setOnClickListener(this);
            rl_end_time.setOnClickListener(this);
            rl_choose_item.setOnClickListener(this);

            // Each watcher writes the trimmed text into the matching child of the row at the
            // holder's current adapter position: child 2 here, children 4–6 below. The setText
            // calls in bind also fire them and write the shown value back trimmed. Any error is
            // logged and ignored.
            et_content.addTextChangedListener(new MyTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable editable) {
                    try {
                        int position = getAdapterPosition();
                        MenuMetaListBean bean = getItem(position);
                        bean.getMenuMetaDetailList().get(2).setActualVal(editable.toString().trim());
                    } catch (Exception e) {
                        AppLog.e("afterTextChanged:" + e.toString());
                    }
                }
            });

            // Writes into child 4, which exists only when layout_4 is shown.
            et_content4.addTextChangedListener(new MyTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable editable) {
                    try {
                        int position = getAdapterPosition();
                        MenuMetaListBean bean = getItem(position);
                        bean.getMenuMetaDetailList().get(4).setActualVal(editable.toString().trim());
                    } catch (Exception e) {
                        AppLog.e("afterTextChanged:" + e.toString());
                    }
                }
            });
            // Writes into child 5, which exists only when layout_5 is shown.
            et_content5.addTextChangedListener(new MyTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable editable) {
                    try {
                        int position = getAdapterPosition();
                        MenuMetaListBean bean = getItem(position);
                        bean.getMenuMetaDetailList().get(5).setActualVal(editable.toString().trim());
                    } catch (Exception e) {
                        AppLog.e("afterTextChanged:" + e.toString());
                    }
                }
            });
            // Writes into child 6, which exists only when layout_6 is shown.
            et_content6.addTextChangedListener(new MyTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable editable) {
                    try {
                        int position = getAdapterPosition();
                        MenuMetaListBean bean = getItem(position);
                        bean.getMenuMetaDetailList().get(6).setActualVal(editable.toString().trim());
                    } catch (Exception e) {
                        AppLog.e("afterTextChanged:" + e.toString());
                    }
                }
            });
        }

        /**
         * Fills a recycled holder from the row at position, first applying setStatus to every
         * input. Errors, such as a row with fewer than four children, are logged and leave the
         * holder partly filled.
         */
        public void bind(int position) {
            try {
                et_content4.setEnabled(setStatus);
                et_content5.setEnabled(setStatus);
                et_content6.setEnabled(setStatus);
                et_content.setEnabled(setStatus);
                tv_start_time.setEnabled(setStatus);
                tv_end_time.setEnabled(setStatus);
                rl_choose_item.setEnabled(setStatus);
                rl_start_time.setEnabled(setStatus);
                rl_end_time.setEnabled(setStatus);
                iv_delete.setEnabled(setStatus);
                MenuMetaListBean childBean = getItem(position);
                menuMetaDetailList = childBean.getMenuMetaDetailList();
                // Hides the row when child 0's ifShow is "0"; this reads the first child's flag,
                // not the slot's own ifShow that setChargeData filters on.
                if ("0".equals(menuMetaDetailList.get(0).getIfShow())) {
                    ll_root_view.setVisibility(View.GONE);
                } else {
                    ll_root_view.setVisibility(View.VISIBLE);
                }

                // Labels end in data.size() - position, so with 3 rows the row at position 0 reads
                // …3 and the row at position 2 reads …1.
                tv_name1.setText(String.format("%s%s", menuMetaDetailList.get(0).getActualName(), String.valueOf((data.size() - position))));
                // An empty stored time is shown as 00:00, but the child is not updated until a
                // time is picked.
                tv_start_time.setText(TextUtils.isEmpty(menuMetaDetailList.get(0).getActualVal()) ? "00:00" : menuMetaDetailList.get(0).getActualVal());
                tv_end_time.setText(TextUtils.isEmpty(menuMetaDetailList.get(1).getActualVal()) ? "00:00" : menuMetaDetailList.get(1).getActualVal());
                tv_name2.setText(String.format("%s%s", menuMetaDetailList.get(2).getActualName(), String.valueOf((data.size() - position))));
                et_content.setHint(TextUtils.isEmpty(menuMetaDetailList.get(2).getDefaultPrompt()) ? "" : menuMetaDetailList.get(2).getDefaultPrompt());
                et_content.setText(menuMetaDetailList.get(2).getActualVal());
                tv_unit.setText(menuMetaDetailList.get(2).getUnit());
                if (TextUtils.isEmpty(menuMetaDetailList.get(2).getRangeDes())) {
                    tv_range.setVisibility(View.GONE);
                } else {
                    tv_range.setVisibility(View.VISIBLE);
                }
                tv_range.setText(menuMetaDetailList.get(2).getRangeDes());

                // The value section is hidden only in peak-shaving charge mode; its child 2 is
                // still bound and still written by its watcher.
                layout2.setVisibility(chargeType==PEAK_SHAVING_CHARGE?View.GONE:View.VISIBLE);

                tv_name3.setText(String.format("%s%s", menuMetaDetailList.get(3).getTitle(), String.valueOf((data.size() - position))));
                tv_choose.setText(menuMetaDetailList.get(3).getActualName());
                tv_choose.setHint(TextUtils.isEmpty(menuMetaDetailList.get(3).getDefaultPrompt()) ? "" : menuMetaDetailList.get(3).getDefaultPrompt());

                // Reset to GONE first because holders are reused across rows with different child
                // counts; it is shown only when child 4 exists.
                layout_4.setVisibility(View.GONE);
                if (menuMetaDetailList.size() > 4) {
                    layout_4.setVisibility(View.VISIBLE);
                    tv_name4.setText(String.format("%s%s", menuMetaDetailList.get(4).getActualName(), String.valueOf((data.size() - position))));
                    et_content4.setHint(TextUtils.isEmpty(menuMetaDetailList.get(4).getDefaultPrompt()) ? "" : menuMetaDetailList.get(4).getDefaultPrompt());
                    et_content4.setText(menuMetaDetailList.get(4).getActualVal());
                    tv_unit4.setText(menuMetaDetailList.get(4).getUnit());
                    if (TextUtils.isEmpty(menuMetaDetailList.get(4).getRangeDes())) {
                        tv_range4.setVisibility(View.GONE);
                    } else {
                        tv_range4.setVisibility(View.VISIBLE);
                    }
                    tv_range4.setText(menuMetaDetailList.get(4).getRangeDes());

                    // The enabled state is set again from readOnly, so for this field it replaces
                    // the setStatus value applied above; read-only fields are also dimmed to 40%
                    // opacity.
                    et_content4.setEnabled(!menuMetaDetailList.get(4).readOnly());
                    if (menuMetaDetailList.get(4).readOnly()){
                        layout_4.setAlpha(0.4f);
                    }else {
                        layout_4.setAlpha(1f);
                    }
                }

                // Same handling as layout_4, for child 5.
                layout_5.setVisibility(View.GONE);
                if (menuMetaDetailList.size() > 5) {
                    layout_5.setVisibility(View.VISIBLE);
                    tv_name5.setText(String.format("%s%s", menuMetaDetailList.get(5).getActualName(), String.valueOf((data.size() - position))));
                    et_content5.setHint(TextUtils.isEmpty(menuMetaDetailList.get(5).getDefaultPrompt()) ? "" : menuMetaDetailList.get(5).getDefaultPrompt());
                    et_content5.setText(menuMetaDetailList.get(5).getActualVal());
                    tv_unit5.setText(menuMetaDetailList.get(5).getUnit());
                    if (TextUtils.isEmpty(menuMetaDetailList.get(5).getRangeDes())) {
                        tv_range5.setVisibility(View.GONE);
                    } else {
                        tv_range5.setVisibility(View.VISIBLE);
                    }
                    tv_range5.setText(menuMetaDetailList.get(5).getRangeDes());

                    et_content5.setEnabled(!menuMetaDetailList.get(5).readOnly());
                    if (menuMetaDetailList.get(5).readOnly()){
                        layout_5.setAlpha(0.4f);
                    }else {
                        layout_5.setAlpha(1f);
                    }
                }

                // Same handling as layout_4, for child 6.
                layout_6.setVisibility(View.GONE);
                if (menuMetaDetailList.size() > 6) {
                    layout_6.setVisibility(View.VISIBLE);
                    tv_name6.setText(String.format("%s%s", menuMetaDetailList.get(6).getActualName(), String.valueOf((data.size() - position))));
                    et_content6.setHint(TextUtils.isEmpty(menuMetaDetailList.get(6).getDefaultPrompt()) ? "" : menuMetaDetailList.get(6).getDefaultPrompt());
                    et_content6.setText(menuMetaDetailList.get(6).getActualVal());
                    tv_unit6.setText(menuMetaDetailList.get(6).getUnit());
                    if (TextUtils.isEmpty(menuMetaDetailList.get(6).getRangeDes())) {
                        tv_range6.setVisibility(View.GONE);
                    } else {
                        tv_range6.setVisibility(View.VISIBLE);
                    }
                    tv_range6.setText(menuMetaDetailList.get(6).getRangeDes());

                    et_content6.setEnabled(!menuMetaDetailList.get(6).readOnly());
                    if (menuMetaDetailList.get(6).readOnly()){
                        layout_6.setAlpha(0.4f);
                    }else {
                        layout_6.setAlpha(1f);
                    }

                }

            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        /**
         * Dispatches on the clicked view's id; every branch is wrapped so errors are only logged.
         */
        @Override
        public void onClick(View v) {
            try {
                if (v.getId() == R.id.iv_delete) {
                    // Hides the slot whose first child's commAddress matches this row, removes the
                    // row from data, then copies flags back. The row is read through
                    // getAdapterPosition, so the match must run before data.remove.
                    if (data.size() > 0) {
                        for (int i = 0; i < chargeList.size(); i++) {
                            if (chargeList.get(i).getMenuMetaDetailList().get(0).getCommAddress().equals(data.get(getAdapterPosition()).getMenuMetaDetailList().get(0).getCommAddress())) {
                                chargeList.get(i).setIfShow("0");
                            }
                        }
                        data.remove(getAdapterPosition());
                        changeData();
                        notifyDataSetChanged();
                    }
                } else if (v.getId() == R.id.rl_start_time) {
                    // The shared picker is created on first use by either time field.
                    if (pvTime == null) {
                        pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
                    }
                    setTime(startTime, pvTime, tv_start_time);
                } else if (v.getId() == R.id.rl_end_time) {
                    if (pvTime == null) {
                        pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
                    }
                    setTime(endTime, pvTime, tv_end_time);
                } else if (v.getId() == R.id.rl_choose_item) {
                    // Passes this holder's child 3 to the dialog.
                    showMultiSelectDialog(menuMetaDetailList.get(3));
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }

        /**
         * Opens the HH:mm picker for textView. On a non-empty result it shows the time through
         * ViewUtils.setTime, then stores the displayed text into child 0 for startTime or child 1
         * for endTime of this holder's last bound child list. A null or empty result leaves both
         * unchanged.
         */
        private void setTime(int startOrEndTime, TimePickerView pvTime, TextView textView) {
            ViewUtils.alertTimerPicker(mContext, pvTime, format, null, textView, date -> {
                if (date == null ||date.length()<1){
                    return;
                }
                ViewUtils.setTime(textView, date);
                if (startOrEndTime == startTime) {
                    // Reads the value back from the view, so the stored string matches what
                    // ViewUtils.setTime displayed.
                    String dawnTime = textView.getText().toString();
                    AppLog.d("开始时间：" + dawnTime);
                    if (menuMetaDetailList != null && menuMetaDetailList.get(0) != null) {
                        menuMetaDetailList.get(0).setActualVal(dawnTime);
                    }
                } else if (startOrEndTime == endTime) {
                    // Same as above, for the end time in child 1.
                    String dawnTime = textView.getText().toString();
                    AppLog.d("结束时间：" + dawnTime);
                    if (menuMetaDetailList != null && menuMetaDetailList.get(1) != null) {
                        menuMetaDetailList.get(1).setActualVal(dawnTime);
                    }
                }
            });
        }
    }
}
