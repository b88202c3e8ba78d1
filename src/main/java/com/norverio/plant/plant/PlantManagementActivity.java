/*
 * Lists the user's plants and homes with pull-to-refresh, load-more and long-press drag to
 * reorder. PlantManagementViewModel loads pages into plantModelListLiveData, which feeds the
 * adapter, and reports progress through lceState. That state drives either the full-page status
 * layout on the first load or the refresh header and footer afterwards. Drags swap items in the
 * adapter and set haveSelectedChanged. On release, the new order is sent back as 1-based sort
 * numbers. Add, edit, delete and home-change events all trigger an automatic refresh.
 */
package com.norverio.plant.plant;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.AddHomeEvent;
import com.norverio.common.data.event.AddPlantEvent;
import com.norverio.common.data.event.ChangeHomeEvent;
import com.norverio.common.data.event.DeletePlantEvent;
import com.norverio.common.data.event.EditPlantEvent;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityPlantManagementBinding;
import com.norverio.plant.model.PlantSortBean;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class PlantManagementActivity extends BaseActivity {
    private PlantActivityPlantManagementBinding mViewBinding;
    private PlantManagementViewModel mViewModel;
    private BaseQuickAdapter<PlantManagementViewModel.PlantModel, BaseViewHolder> mContentAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityPlantManagementBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PlantManagementViewModel.class);

        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_add_round_new);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_manager);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });
        // The top-right button uses the add icon and opens the add-home flow.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> {
            RouteUtil.forwardAddHome();
        });
        initContentView();
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        // Refresh reloads from the start with false; load-more passes true to append.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getManagementPlantList(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getManagementPlantList(true));

        mViewModel.plantModelListLiveData.observe(this, plantModels -> {
            if (mContentAdapter != null) {
                mContentAdapter.setList(plantModels);
            }
        });
        mViewModel.lceState.state.observe(this, state -> {
            // While isFirst is set, the whole page shows loading for 0, content for 1 and error
            // for any other value. After that, the refresh header and footer report progress
            // instead.
            if(mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                // State 4 ends both refresh and load-more and marks that there is no more data,
                // which stops further load-more attempts.
                if (state == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (state != 0) {
                    // The refresh state is checked before finishRefresh, which would clear it.
                    // Only a refresh jumps back to the top; a load-more keeps the position.
                    if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                        mViewBinding.rvContent.scrollToPosition(0);
                    }
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });
        // Tapping the error or empty status view retries the first page. The listener must return
        // a value, so it returns null.
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getManagementPlantList(false);
            return null;
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getManagementPlantList(false);
    }

    private void initContentView() {
        mContentAdapter = new BaseQuickAdapter<PlantManagementViewModel.PlantModel, BaseViewHolder>(R.layout.plant_item_plant_management) {
            @Override
            protected void convert(BaseViewHolder holder, PlantManagementViewModel.PlantModel item) {
                holder.setText(R.id.tv_plant_name, item.plantName)
                        .setText(R.id.tv_inverter_num, String.valueOf(item.inverterNum))
                        .setText(R.id.tv_battery_num, String.valueOf(item.batteryNum))
                        .setText(R.id.tv_visitor_num, String.valueOf(item.visitorNum))
                        .setGone(R.id.tv_my_plant, !item.isOwner)
                        .setText(R.id.tv_device_num, String.valueOf(item.deviceNum));
                // Plants always show inverter, visitor and device counts, and show batteries
                // unless plantType is 0. Other entries hide battery and inverter counts. The "my
                // plant" tag shows only for owners.
                if (item.isPlant) {
                    holder.setGone(R.id.layout_battery_num, item.plantType == 0)
                            .setGone(R.id.layout_inverter_num, false)
                            .setGone(R.id.layout_visitor_num, false)
                            .setGone(R.id.layout_device_num, false);
                } else {
                    holder.setGone(R.id.layout_battery_num, true)
                            .setGone(R.id.layout_inverter_num, true)
                            .setGone(R.id.layout_visitor_num, false)
                            .setGone(R.id.layout_device_num, false);
                }
            }
        };
        mContentAdapter.setOnItemClickListener((adapter, view, position) -> {
            RouteUtil.forwardHomeManagerPlant(mContentAdapter.getItem(position).plantUid);
        });

        mViewBinding.rvContent.setAdapter(mContentAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets the RecyclerView skip re-measuring itself when item content changes.
        mViewBinding.rvContent.setHasFixedSize(true);
        // 设置拖拽监听
        mViewBinding.rvContent.setOnItemMoveListener(onItemMoveListener);
        // 拖拽开关的状态改变监听
        mViewBinding.rvContent.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // 手指松开控件时，才去提交排序
                if (actionState == 0) {
                    // Drags only set a flag. The order is sent once, on release, so a long drag
                    // makes one request. Example: after dragging C to the top of [A, B, C], the
                    // payload is C=1, A=2, B=3. The flag is then cleared, so a release without any
                    // move sends nothing.
                    if (mViewModel.haveSelectedChanged) {
                        List<PlantManagementViewModel.PlantModel> data = mContentAdapter.getData();
                        List<PlantSortBean> list = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            list.add(new PlantSortBean(data.get(i).plantUid, i + 1));
                        }
                        mViewModel.editEndUserPlantSort(GsonUtils.toJson(list));
                        mViewModel.haveSelectedChanged = false;
                    }
                }
            }
        });

        // 设置拖拽功能。
        mViewBinding.rvContent.setLongPressDragEnabled(true);
        // Swipe and swipe menus are off, so onItemDismiss is never needed.
        mViewBinding.rvContent.setItemViewSwipeEnabled(false);
        mViewBinding.rvContent.setSwipeItemMenuEnabled(false);

        // Shown by the adapter when the list is empty.
        CommonLayoutNoDataBinding binding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        binding.tvContent.setText(R.string.common_no_data);
        mContentAdapter.setEmptyView(binding.getRoot());
    }


    // 当拖拽的状态改变时的监听。
    private final OnItemStateChangedListener mOnItemStateChangedListener = (viewHolder, actionState) -> {
        // Logs the drag state; every branch sets the same touch background.
        if (actionState == 2) {
            AppLog.d("状态：拖拽");
            viewHolder.itemView.setBackground(ContextCompat.getDrawable(this, R.drawable.common_touch_bg));
        } else if (actionState == 0) {
            AppLog.d("状态：手指松开");
            ViewCompat.setBackground(viewHolder.itemView, ContextCompat.getDrawable(this, R.drawable.common_touch_bg));
        } else {
            AppLog.d("状态：其他");
            viewHolder.itemView.setBackground(ContextCompat.getDrawable(this, R.drawable.common_touch_bg));
        }
    };


    //  拖拽监听。
    private final OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // Items of different view types never swap, which keeps the empty view from entering
            // the data list.
            if (srcHolder.getItemViewType() != targetHolder.getItemViewType())
                return false;
            // 得到当拖拽的viewHolder的Position
            int fromPosition = srcHolder.getLayoutPosition();
            // 拿到当前拖拽到的目标位置
            int toPosition = targetHolder.getLayoutPosition();
            // The backing list and the adapter are updated together, so positions stay in sync
            // during the drag and the order read on release matches the screen.
            Collections.swap(mContentAdapter.getData(), fromPosition, toPosition);
            mContentAdapter.notifyItemMoved(fromPosition, toPosition);
            mViewModel.haveSelectedChanged = true;
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        }
    };

    /**
     * Delivered on the main thread, so the handler can touch views. autoRefresh fires the refresh
     * listener and reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPlantEvent(AddPlantEvent addPlantEvent) {
        // 添加电站，刷新页面
        mViewBinding.smartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditPlantEvent(EditPlantEvent editPlantEvent) {
        // 编辑电站，刷新页面
        mViewBinding.smartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeHomeEvent(ChangeHomeEvent changeHomeEvent) {
        // 切换家庭，刷新页面
        mViewBinding.smartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddHomeEvent(AddHomeEvent addHomeEvent) {
        // 添加家庭，刷新页面
        mViewBinding.smartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePlantEvent(DeletePlantEvent deletePlantEvent) {
        // 删除电站，刷新页面
        mViewBinding.smartRefreshLayout.autoRefresh();
    }
}
