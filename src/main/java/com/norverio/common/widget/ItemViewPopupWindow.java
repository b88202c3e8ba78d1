/*
 * Shows a list of WindowItem rows in a popup placed below or above its anchor. Builder collects
 * the rows, the row layout, the binding code and the background. create makes the window, sets the
 * background and wires up the RecyclerView through initRv, so setNewList only works after that.
 * Clicking a row runs its ItemAction and closes the window when act returns true.
 */
package com.norverio.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示列表的PopupWindow
 */
public class ItemViewPopupWindow extends PopupWindow {
    private Context mContext;
    private final View contentView;
    RecyclerView mRvContent;
    private BaseQuickAdapter<WindowItem, BaseViewHolder> mAdapter;

    /**
     * Private so that windows come only from Builder.create. Clipping is off so the window may
     * extend past the screen edge, and it is focusable so it takes key input such as back.
     */
    private ItemViewPopupWindow(Context context) {
        super(context);
        mContext = context;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.common_window_item_list, null);
        setContentView(contentView);
        mRvContent = contentView.findViewById(R.id.rv_content);
        this.setClippingEnabled(false);
        setFocusable(true);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initRv(List<WindowItem> itemList, int itemLayout, IConvert converter) {
        // Each row is bound by the supplied IConvert, which also gets the adapter so it can read
        // the whole data list.
        mAdapter = new BaseQuickAdapter<WindowItem, BaseViewHolder>(itemLayout, itemList) {
            @Override
            protected void convert(BaseViewHolder holder, WindowItem item) {
                converter.convert(mAdapter, holder, item);
            }
        };
        // act decides the outcome: true closes the window, and false keeps it open after the
        // action.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getItem(position).action.act()) {
                dismiss();
            }
        });
        mRvContent.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvContent.setLayoutManager(layoutManager);
    }

    /**
     * Replaces the rows shown; does nothing if initRv has not run.
     */
    public void setNewList(List<WindowItem> list) {
        if (mAdapter != null) {
            mAdapter.setNewInstance(list);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The caller's yoff is replaced with the computed one, and xoff is passed on unchanged.
        int[] windowPos = calculatePopWindowPos(anchor, contentView);
        yoff = windowPos[1];
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * 计算出来的位置，y方向就在anchorView的上面和下面对齐显示，x方向就是与屏幕右边对齐显示
     * 如果anchorView的位置有变化，就可以适当自己额外加入偏移来修正
     *
     * @param anchorView  呼出window的view
     * @param contentView window的内容布局
     * @return window显示的左上角的xOff, yOff坐标
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ItemViewPopupWindow.getScreenHeight(anchorView.getContext());
        final int screenWidth = ItemViewPopupWindow.getScreenWidth(anchorView.getContext());
        // 计算contentView的高宽
        contentView.measure(0, 0);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < popupHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - popupWidth;
            windowPos[1] = -popupHeight - anchorHeight;
        } else {
            windowPos[0] = screenWidth - popupWidth;
            windowPos[1] = 0;
        }
        return windowPos;
    }

    /**
     * 获取屏幕高度
     *
     * @return 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度
     *
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public interface IConvert {
        void convert(BaseQuickAdapter adapter, BaseViewHolder holder, WindowItem item);
    }

    public static final class WindowItem {
        private String operationName;
        private boolean showRed = false;
        private ItemAction action;

        public WindowItem(String operationName, ItemAction action) {
            this.operationName = operationName;
            this.action = action;
        }

        public WindowItem(String operationName, boolean showRed, ItemAction action) {
            this.operationName = operationName;
            this.showRed = showRed;
            this.action = action;
        }

        /**
         * act returns whether the window should close after the click.
         */
        public interface ItemAction {
            boolean act();
        }

        public String getOperationName() {
            return operationName;
        }

        public boolean getShowRed() {
            return showRed;
        }

        public ItemAction getAction() {
            return action;
        }
    }

    public static final class Builder {
        private Context context;
        private List<WindowItem> itemList = new ArrayList<>();
        private Drawable bgDrawable;
        private int itemLayout = R.layout.common_item_pop_view;
        /**
         * Default binding for common_item_pop_view: sets the name, hides the divider on the last
         * row and shows the red marker when showRed is set.
         */
        private IConvert converter = (adapter, holder, item) -> {
            holder.setText(R.id.tv_name, item.getOperationName());
            holder.setGone(R.id.v_divider_line, holder.getAdapterPosition() == adapter.getData().size() - 1);
            holder.setVisible(R.id.iv_red, item.showRed);
        };

        public Builder(Context context) {
            this.context = context;
            bgDrawable = ContextCompat.getDrawable(context, R.drawable.common_bg_window_drawable);
        }

        /**
         * A custom layout needs its own converter, since the default one looks up ids from the
         * default layout.
         */
        public Builder itemLayout(int itemLayout, IConvert converter) {
            this.itemLayout = itemLayout;
            this.converter = converter;
            return this;
        }

        /**
         * Copies the entries into the builder's own list, and that list object is the one create
         * hands to the adapter.
         */
        public Builder itemList(List<WindowItem> itemList) {
            this.itemList.clear();
            this.itemList.addAll(itemList);
            return this;
        }

        public Builder bgDrawable(Drawable bgDrawable) {
            this.bgDrawable = bgDrawable;
            return this;
        }

        public ItemViewPopupWindow create() {
            ItemViewPopupWindow itemListWindow = new ItemViewPopupWindow(context);
            itemListWindow.setBackgroundDrawable(bgDrawable);
            itemListWindow.initRv(itemList, itemLayout, converter);
            return itemListWindow;
        }

    }
}
