/*
 * Shows a popup with a list panel one third of the screen tall, holding a vertical RecyclerView of
 * alarm descriptions. The caller passes descriptions to setDescriptionData, which hands them to
 * the inner adapter; each row shows one description's text. Tapping a row sends that item's
 * description id and position to the registered DescriptionSelectCallback and then closes the
 * popup. A touch listener on the popup's root view also closes it when a touch is released above
 * the panel.
 */
package com.norverio.connection.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.databinding.ViewPopTakeAlarmLibBinding;
import com.norverio.connection.net.response.AlarmDescriptionResponse;
import com.norverio.connection.net.response.AlarmDetailResponse;
import com.norverio.connection.widget.wheelpiker.common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PoupAlarmTakeSelect extends BasePopupWindow<ViewPopTakeAlarmLibBinding> {

    Activity mContext;

    TakeAlarmAdapter adapter;

    List<AlarmDetailResponse.Description> descriptionList = new ArrayList<>();

    public PoupAlarmTakeSelect(Activity context) {
        super(context);
        mContext = context;

        // The panel height is a third of the screen height in pixels, e.g. 1920 / 3 = 640. The
        // cast assumes the panel's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewBinding.llPopTakeAlarm.getLayoutParams();
        layoutParams.height = ScreenUtils.heightPixels(mContext) / 3;
        mViewBinding.llPopTakeAlarm.setLayoutParams(layoutParams);

        adapter = new TakeAlarmAdapter(mViewBinding.recyclerView);
        mViewBinding.recyclerView.setAdapter(adapter);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list does not pass its scroll to an enclosing
        // scrolling parent.
        mViewBinding.recyclerView.setNestedScrollingEnabled(false);
        setBackgroud(0xb0000000);
        // Called last, after the binding, panel and list exist, because the touch listener reads
        // the panel's position.
        setListeners();

    }

    public void setHeigh(){

    }

    public void onClick(View v) {
        int id = v.getId();

    }

    public void setDescriptionSelectCallback(DescriptionSelectCallback descriptionSelectCallback) {
        this.descriptionSelectCallback = descriptionSelectCallback;
    }

    DescriptionSelectCallback descriptionSelectCallback;

    /**
     * The list goes straight to the adapter; this class keeps no reference of its own to the
     * descriptions it shows.
     */
    public void setDescriptionData(List<AlarmDescriptionResponse.Description> descriptions) {
        adapter.setData(descriptions);
    }

    /**
     * Builds the description rows. It reads an inherited data list that setDescriptionData fills.
     */
    class TakeAlarmAdapter extends ListBaseAdapter<AlarmDescriptionResponse.Description> {

        public TakeAlarmAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pop_take_alarm_item_lib, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).bind(position);
            }
        }


        /**
         * The whole row group is the click target, not just the text view, so a tap anywhere in
         * the row selects it.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView tv_pop_take_alarm_item;
            View view_line;
            LinearLayout ll_alarm_take_group;

            public ItemViewHolder(View itemView) {
                super(itemView);
                tv_pop_take_alarm_item = itemView.findViewById(R.id.tv_pop_take_alarm_item);
                view_line = itemView.findViewById(R.id.view_line);
                ll_alarm_take_group = itemView.findViewById(R.id.ll_alarm_take_group);
                ll_alarm_take_group.setOnClickListener(this);

            }

            /**
             * A row is a quarter of the default panel height: on a 1920-pixel screen, 1920 / 3 / 4
             * = 160. The text comes from the item at the holder's current adapter position, not
             * from the position argument.
             */
            void bind(int position) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_alarm_take_group.getLayoutParams();
                layoutParams.height = ScreenUtils.heightPixels(mContext) / 3 / 4;
                tv_pop_take_alarm_item.setLayoutParams(layoutParams);
                tv_pop_take_alarm_item.setText(data.get(getAdapterPosition()).getDescription());
            }

            @Override
            public void onClick(View v) {
                int adapterPosition = getAdapterPosition();
                // The callback is invoked without a null check, so it must be set before any row
                // can be tapped. It receives the description id, not the text.
                descriptionSelectCallback.descriptionCallback(data.get(getAdapterPosition()).getDescriptionId(), getAdapterPosition());
                // Dismissing right after the callback means each showing reports at most one
                // selection.
                dismiss();

            }
        }
    }

    public interface DescriptionSelectCallback {
        void descriptionCallback(String descriptionId, int position);
    }


    @Override
    protected void setListeners() {
        // Returning true consumes every touch on the root view, so no other handler on that view
        // receives them.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = mViewBinding.llPopTakeAlarm.getTop();//获取 window 的顶部边界 y 到自定义展示的 top 的距离
                int y = (int) event.getY();//当前触摸的点到屏幕上边的距离
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a release above the panel's top edge closes the popup. For example,
                    // with the panel's top at 1280, a release at y 900 dismisses and a release at
                    // y 1500 does not. Touch-down and move events are consumed without effect.
                    if (y < top) {
                        dismiss();//隐藏窗口
                    }
                }
                return true;
            }
        });
    }

}
