/*
 * Shows a popup, built on BasePopupWindow with a view binding, that lists PVInputModeBean names.
 * The list panel is sized to a third of the screen height and each row to a sixth of that panel.
 * Tapping a row passes its adapter position to the callback and then dismisses the popup. Touches
 * released above the panel also dismiss it. setHideItem filters rows out of the adapter's data by
 * code.
 */
package com.norverio.connection.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.bean.PVInputModeBean;
import com.norverio.connection.databinding.ViewPopListCustomLibBinding;
import com.norverio.connection.widget.wheelpiker.common.ScreenUtils;

import java.util.List;

public class ListReasonPopupWindow extends BasePopupWindow<ViewPopListCustomLibBinding> {

    Activity mContext;
    PositionSelectCallback positionSelectCallback;
    ItemAdapter adapter;

    public void setPositionSelectCallback(PositionSelectCallback positionSelectCallback) {
        this.positionSelectCallback = positionSelectCallback;
    }

    public ListReasonPopupWindow(Activity context) {
        super(context);
        mContext = context;

        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams)mViewBinding.llPopGroup.getLayoutParams();
        // The panel takes a third of the screen height; for example, 1920 px gives a 640 px panel.
        ll.height = ScreenUtils.heightPixels(mContext)/3;
        mViewBinding.llPopGroup.setLayoutParams(ll);

        adapter = new ItemAdapter(mViewBinding.recyclerView);
        mViewBinding.recyclerView.setAdapter(adapter);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mViewBinding.recyclerView.setNestedScrollingEnabled(false);
        setBackgroud(0xB0000000);

        // Touch handling is installed only after the binding and adapter are set up.
        setListeners();
    }

    /**
     * Takes a raw List whose elements must be PVInputModeBean, because bind reads getName and
     * setHideItem reads getCode from them.
     */
    public void setListData(List list) {
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    String[] hides;

    /**
     * Removes matching items from the adapter's current data in place, so it only filters rows
     * already loaded and should be called after setListData. A null array does nothing, and each
     * item's code must be non-null because equals is called on it.
     */
    public void setHideItem(String[] hideItem) {
        hides = hideItem;
        if (hides!=null&& adapter!=null) {
            for (int i = 0; i < hides.length; i++) {
                for (int j = 0; j < adapter.getData().size(); j++) {
                    if (adapter.getData().get(j).getCode().equals(hides[i])) {
                        adapter.getData().remove(j);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public List<PVInputModeBean> getListData(){
        return adapter.getData();
    }

    @Override
    protected void setListeners() {
        // A release above the top of the list panel, in the root view's coordinates, dismisses the
        // popup. All touch events are consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height =  mViewBinding.llPopGroup.getTop();
                int y= (int) event.getY();
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    class ItemAdapter extends ListBaseAdapter<PVInputModeBean> {

        public ItemAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            TextView tv_pop_list_item;
            LinearLayout ll_pop_list_item;
            public ItemViewHolder(View itemView) {
                super(itemView);
                tv_pop_list_item = itemView.findViewById(R.id.tv_pop_list_item);
                ll_pop_list_item = itemView.findViewById(R.id.ll_pop_list_item);
                ll_pop_list_item.setOnClickListener(this);
            }

            void bind(int position) {
                ViewGroup.LayoutParams layoutParams = ll_pop_list_item.getLayoutParams();
                // Each row is a sixth of the panel's height, using integer division; for example,
                // 1920 / 3 / 6 gives 106 px.
                layoutParams.height = ScreenUtils.heightPixels(mContext)/3/6;
                tv_pop_list_item.setText(data.get(position).getName());
            }

            @Override
            public void onClick(View v) {
                // The callback runs before dismiss and must be set before any row is tapped,
                // because it is called without a null check.
                int position = getAdapterPosition();
                positionSelectCallback.itemSelectCallback(position);
                dismiss();
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.view_pop_list_bean_lib, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof ItemViewHolder) {
                ((ItemViewHolder)viewHolder).bind(position);
            }
        }


    }

    public interface PositionSelectCallback{
        void itemSelectCallback(int position);
    }
}
