/*
 * Shows a bottom-anchored list of plants and marks the row whose uid equals the selected uid with
 * the primary text color and a check icon. setPlantList copies each plant's uid and name into a
 * local list that feeds the adapter. Tapping a row, the add button or the manage button first
 * dismisses the dialog and then notifies the matching listener. Pull-to-refresh and load-more
 * start disabled and are turned on only by enableRefreshLoadMore once a listener is set; the
 * caller ends each load with stopRefresh or stopRefreshWithLoadMoreData.
 */
package com.norverio.common.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.R;
import com.norverio.common.data.plant.PlantBean;
import com.norverio.common.databinding.CommonBottomPlantListDialogBinding;
import com.norverio.common.utils.ClickUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BottomPlantListDialog extends BaseViewBindingDialog<CommonBottomPlantListDialogBinding> {
    /**
     * Assigned in initView, which the base constructor calls before this class's field
     * initializers run; adding an initializer here would overwrite the adapter after it is
     * created.
     */
    private BaseQuickAdapter<ItemList, BaseViewHolder> mAdapter;
    /**
     * Compared with each row's uid in convert; a null value matches no row.
     */
    private String selectPlantUid = "";
    private OnItemClickListener onItemClickListener;
    private onBottomItemClickListener onBottomItemClickListener;
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener;
    /**
     * Initialized only after initView has run, so initView must not use it.
     */
    private final List<ItemList> itemList = new ArrayList<>();

    /**
     * Immutable row model holding just the uid used for selection and the name that is shown.
     */
    public static final class ItemList {
        private final String plantUid;
        private final String itemName;

        public ItemList(String plantUid, String itemName) {
            this.plantUid = plantUid;
            this.itemName = itemName;
        }

        public String getPlantUid() {
            return plantUid;
        }

        public String getItemName() {
            return itemName;
        }
    }


    public BottomPlantListDialog(Context context) {
        super(context);
        // Runs after initView; gravity is read in onStart, where BOTTOM also selects the bottom
        // animation unless another style was already set.
        setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void initView() {
        super.initView();
        (mAdapter = new BaseQuickAdapter<ItemList, BaseViewHolder>(R.layout.common_item_plant_dlalog_list) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, ItemList itemList) {
                // The divider is hidden only on the last row, e.g. with 3 items at position 2
                // because 2 == 3 - 1. selectPlantUid is read at bind time, so a change only shows
                // on rows bound after it.
                holder
                        .setText(R.id.tv_item, itemList.getItemName())
                        .setTextColor(R.id.tv_item, ContextCompat.getColor(getContext(),
                                itemList.plantUid.equals(selectPlantUid) ? R.color.common_text_color_primary_100 : R.color.common_text_color_primary_50))
                        .setGone(R.id.v_line, holder.getBindingAdapterPosition() == mAdapter.getItemCount() - 1)
                        .setVisible(R.id.iv_select, itemList.plantUid.equals(selectPlantUid));

            }
        }).setOnItemClickListener((adapter, view, i) -> {
            // The dialog is dismissed before the callback, and the row index i is used to look up
            // the item in the adapter's data.
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(i, mAdapter.getData().get(i));
            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that changes to the adapter's data do not change the view's own size.
        mViewBinding.rvContent.setHasFixedSize(true);

        ClickUtils.applySingleDebouncing(mViewBinding.tvAdd, view -> {
            dismiss();
            if (onBottomItemClickListener != null) {
                onBottomItemClickListener.onAddClick();
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvManager, view -> {
            dismiss();
            if (onBottomItemClickListener != null) {
                onBottomItemClickListener.onManagerClick();
            }
        });
        // Both stay off by default; enableRefreshLoadMore is the only place that turns them on.
        mViewBinding.smartRefreshLayout.setEnableRefresh(false);
        mViewBinding.smartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Ends a refresh and a load-more, whichever is running.
     */
    public void stopRefresh() {
        mViewBinding.smartRefreshLayout.finishRefresh();
        mViewBinding.smartRefreshLayout.finishLoadMore();
    }

    /**
     * Also marks that no more data exists, so the footer stops offering load-more.
     */
    public void stopRefreshWithLoadMoreData() {
        mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
        mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 设置电站列表
     */
    public BottomPlantListDialog setPlantList(List<PlantBean> list) {
        // The list is cleared first, so a null input leaves the dialog empty.
        itemList.clear();
        if (list != null) {
            for (PlantBean plantBean : list) {
                itemList.add(new ItemList(plantBean.getPlantUid(), plantBean.getPlantName()));
            }
        }
        mAdapter.setList(itemList);
        return this;
    }

    /**
     * 设置当前已经选中的电站
     */
    public BottomPlantListDialog setSelectPlantUid(String selectPlantUid) {
        this.selectPlantUid = selectPlantUid;
        return this;
    }

    /**
     * 是否支持管理和添加
     */
    public void enableManageAndAdd(boolean enable) {
        // setOnBottomItemClickListener can override this, because it sets the same visibility from
        // whether its listener is null.
        mViewBinding.rlBottom.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置下拉刷新监听
     */
    public BottomPlantListDialog setOnRefreshListener(OnRefreshLoadMoreListener onRefreshLoadMoreListener) {
        this.onRefreshLoadMoreListener = onRefreshLoadMoreListener;
        return this;
    }

    /**
     * 设置是否支持下拉刷新和加载更多
     */
    public void enableRefreshLoadMore(boolean enable) {
        // Enabling with no listener set falls to the else branch and keeps both features disabled,
        // so setOnRefreshListener must be called first.
        if (enable && onRefreshLoadMoreListener != null) {
            mViewBinding.smartRefreshLayout.setEnableRefresh(true);
            mViewBinding.smartRefreshLayout.setEnableLoadMore(true);
            mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
            mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
            // Touches on the list are blocked while a refresh or load-more is running.
            mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
            mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
            mViewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        } else {
            mViewBinding.smartRefreshLayout.setEnableRefresh(false);
            mViewBinding.smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 设置item点击事件
     */
    public BottomPlantListDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * 设置管理和添加点击事件
     */
    public BottomPlantListDialog setOnBottomItemClickListener(onBottomItemClickListener onBottomItemClickListener) {
        this.onBottomItemClickListener = onBottomItemClickListener;
        // Passing null hides the add and manage bar, and a non-null listener shows it.
        mViewBinding.rlBottom.setVisibility(this.onBottomItemClickListener != null ? View.VISIBLE : View.GONE);
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ItemList item);
    }

    public interface onBottomItemClickListener {
        void onAddClick();

        void onManagerClick();
    }
}
