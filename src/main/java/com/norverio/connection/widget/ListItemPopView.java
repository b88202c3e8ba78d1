/*
 * Shows a full-screen popup over a translucent background, listing DataCommonBean names with an
 * optional tip line and a check mark on the selected row. Tapping a row dismisses the popup and
 * then passes its position and bean to the registered listener. Touches released above the top of
 * the list also dismiss it. The constructor copies the beans into its own list, which
 * setSelectValue uses to turn a value into a row index; the adapter receives the caller's list.
 */
package com.norverio.connection.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.bean.DataCommonBean;

import java.util.ArrayList;
import java.util.List;

public class ListItemPopView extends PopupWindow {
    private OnItemClickListener onItemClickListener;

    private Activity activity;
    private View view;
    private RecyclerView recyclerView;
    private final ListItemAdapter listItemAdapter;
    /**
     * -1 means no row is checked.
     */
    private int selectPosition = -1;
    /**
     * When false, bind never changes iv_check, so it keeps whatever visibility the row layout
     * gives it.
     */
    private boolean canShowCheck = true;
    /**
     * Copied in the constructor, and used only to look up the index for setSelectValue.
     */
    private final List<DataCommonBean> list = new ArrayList<>();

    public ListItemPopView(Activity context, List<DataCommonBean> beanList) {
        super(context);
        activity = context;
        list.clear();
        list.addAll(beanList);

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_pop_list_item_lib, null);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        listItemAdapter = new ListItemAdapter(recyclerView);
        listItemAdapter.setData(beanList);
        recyclerView.setAdapter(listItemAdapter);

        setContentView(view);

        // The popup fills the screen, so the root view receives touches outside the list, and its
        // touch listener decides when to close.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);

        setOutsideTouchable(false);
        setAnimationStyle(R.style.take_photo_anim);

        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(activity,R.color.translucent_bg_aa));
        setBackgroundDrawable(dw);

        // y is measured in the root view's coordinates and compared with the list's top edge.
        // Example: with the list's top at 600 px, a release at y 300 dismisses the popup. Every
        // event is consumed because the listener returns true.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.recyclerView).getTop();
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

    public void setCanShowCheck(boolean canShowCheck){
        this.canShowCheck = canShowCheck;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        listItemAdapter.notifyDataSetChanged();
    }

    /**
     * The loop does not break, so when several beans share the value the last one is checked. A
     * null value or no match leaves the previous selection in place.
     */
    public void setSelectValue(String value){
        for (int i = 0; i < list.size(); i++) {
            if (value!=null && value.equals(list.get(i).getValue())){
                selectPosition = i;
            }
        }
        listItemAdapter.notifyDataSetChanged();
    }

    public void show(View parent) {
        // Skips showAtLocation while the popup is already open.
        if (!isShowing()) {
            // Anchored to the bottom center of the parent's window with no offset.
            showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class ListItemAdapter extends ListBaseAdapter<DataCommonBean> {
        ListItemAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_list_item_lib, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof ItemViewHolder) {
                ((ItemViewHolder) viewHolder).bind(position);
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView tv_name;
            private ImageView iv_check;
            private TextView tv_tip;

            ItemViewHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                iv_check = itemView.findViewById(R.id.iv_check);
                tv_tip = itemView.findViewById(R.id.tv_tip);
                itemView.setOnClickListener(this);
            }

            void bind(int position) {
                tv_name.setText(getItem(position).getName());
                // The check mark is shown only on the row whose position equals selectPosition,
                // and is set INVISIBLE rather than GONE so the row layout does not shift.
                if (canShowCheck) {
                    if (position == selectPosition) {
                        iv_check.setVisibility(View.VISIBLE);
                    } else {
                        iv_check.setVisibility(View.INVISIBLE);
                    }
                }
                // The tip view is hidden for a null or empty tip, so recycled rows do not keep an
                // earlier row's tip.
                if (!TextUtils.isEmpty(getItem(position).getTip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText(getItem(position).getTip());
                }else {
                    tv_tip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(View v) {
                // The popup closes before the listener runs; the listener is optional and is
                // skipped when null.
                dismiss();

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getAdapterPosition(),getItem(getAdapterPosition()));
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position,DataCommonBean bean);
    }
}
