/*
 * Builds a generic list popup whose panel defaults to a third of the screen height, with rows that
 * a caller-supplied PositionSelectCallback both fills in and reacts to. setListData loads any list
 * into the inner adapter and refreshes it. setPoupHeigh can replace the default height with a
 * pixel value. Each bound row asks the callback to write its text, and a tap reports the adapter
 * position and closes the popup. The popup also closes on a touch released above the panel or on
 * the back key while it is showing.
 */
package com.norverio.connection.widget;

import android.app.Activity;
import android.view.KeyEvent;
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
import com.norverio.connection.databinding.ViewPopListCustomLibBinding;
import com.norverio.connection.widget.wheelpiker.common.ScreenUtils;

import java.util.List;

/**
 * Generic list popup. It never reads item values itself; the caller's PositionSelectCallback writes
 * each row's text and receives the tapped position.
 */
public class PoupListBean extends BasePopupWindow<ViewPopListCustomLibBinding> {

    Activity mContext;

    ItemAdapter adapter;

    public void setPositionSelectCallback(PositionSelectCallback positionSelectCallback) {
        this.positionSelectCallback = positionSelectCallback;
    }

    /**
     * Used without a null check in both bind and onClick, so it has to be set before setListData
     * causes any row to be shown.
     */
    PositionSelectCallback positionSelectCallback;

    public PoupListBean(Activity context) {
        super(context);
        mContext = context;
        // The default panel height is a third of the screen height in pixels, e.g. 1920 / 3 = 640.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewBinding.llPopGroup.getLayoutParams();
        layoutParams.height = ScreenUtils.heightPixels(mContext) / 3;
        mViewBinding.llPopGroup.setLayoutParams(layoutParams);

        adapter = new ItemAdapter(mViewBinding.recyclerView);
        mViewBinding.recyclerView.setAdapter(adapter);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mViewBinding.recyclerView.setNestedScrollingEnabled(false);
        setBackgroud(0xb0000000);
        setListeners();
    }

    /**
     * Takes any element type because rows never read item values themselves. notifyDataSetChanged
     * makes the RecyclerView rebind every row after the new list is in place.
     */
    public void setListData(List list) {
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The value is in pixels and replaces the constructor's one-third height. Row heights in bind
     * are still derived from the screen height, not from this value.
     */
    public void setPoupHeigh(int heigh) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewBinding.llPopGroup.getLayoutParams();
        layoutParams.height = heigh;
        mViewBinding.llPopGroup.setLayoutParams(layoutParams);

    }


    @Override
    protected void setListeners() {
        // Consumes every touch on the root view. Only a release above the panel's top closes the
        // popup: with the panel's top at 1280, a release at y 900 dismisses and one at y 1500 does
        // not.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = mViewBinding.llPopGroup.getTop();//获取 window 的顶部边界 y 到自定义展示的 top 的距离
                int y = (int) event.getY();//当前触摸的点到屏幕上边的距离
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();//隐藏窗口
                    }
                }
                return true;
            }
        });

        // The popup must be focusable for the panel to receive key events. Focusable-in-touch-mode
        // lets the panel keep focus after touch input, so the back-key listener below can still
        // fire.
        setFocusable(true);
        mViewBinding.llPopGroup.setFocusable(true);
        mViewBinding.llPopGroup.setFocusableInTouchMode(true);
        mViewBinding.llPopGroup.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes the popup only while it is showing, and returning true consumes the
                // key. Every other key returns false and falls through to other handlers.
                if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Typed to Object so that setListData can accept a list of any element type.
     */
    class ItemAdapter extends ListBaseAdapter<Object> {

        public ItemAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pop_list_bean_lib, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).bind(position);
            }
        }


        class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView tv_pop_list_item;
            View view_line;
            LinearLayout ll_pop_list_item;

            public ItemViewHolder(View itemView) {
                super(itemView);
                tv_pop_list_item = itemView.findViewById(R.id.tv_pop_list_item);
                view_line = itemView.findViewById(R.id.view_line);
                ll_pop_list_item = itemView.findViewById(R.id.ll_pop_list_item);

            }

            void bind(int position) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_pop_list_item.getLayoutParams();
                // A row is a sixth of the default panel height: on a 1920-pixel screen, 1920 / 3 /
                // 6 = 106 after integer division, so about six rows fill the panel. The value is
                // written into the row's own layout params object.
                layoutParams.height = ScreenUtils.heightPixels(mContext) / 3 / 6;
                positionSelectCallback.setItemName(position, tv_pop_list_item);
                // The listener is set again on every bind, so a recycled holder always routes taps
                // to its own onClick.
                ll_pop_list_item.setOnClickListener(this::onClick);
            }

            public void onClick(View v) {
                int id = v.getId();
                // The id check limits selection to taps on the row container that the listener is
                // attached to.
                if (id == R.id.ll_pop_list_item) {
                    int adapterPosition = getAdapterPosition();
                    positionSelectCallback.itemSelectCallback(getAdapterPosition());
                    // Dismissing after the callback means each showing reports at most one
                    // selection.
                    dismiss();
                }
            }
        }
    }

    public interface PositionSelectCallback {
        void itemSelectCallback(int position);

        void setItemName(int position, View view);
    }


}
