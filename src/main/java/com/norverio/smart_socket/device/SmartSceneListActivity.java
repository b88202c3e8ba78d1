/*
 * Shows one plant's smart scenes as a paged list that the view model loads. Pull-to-refresh asks
 * for page 1 and load-more asks for the next page. The adapter is refilled from the list LiveData,
 * while the lce state LiveData drives either the full-page status layout or the refresh layout's
 * spinners. The switch icon on a row sends the opposite status straight to the server and flips
 * the local row only on success. Row clicks, the add views and a saved-scene event either open the
 * add-scene route or reload page 1.
 */
package com.norverio.smart_socket.device;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.SaveSmartSceneEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.SmartSceneInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.smart_socket.adapter.SmartSceneItemListAdapter;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivitySmartSceneListBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class SmartSceneListActivity extends BaseActivity {

    private StorageActivitySmartSceneListBinding mViewBinding;

    private SmartSceneListViewModel mViewModel;

    private SmartSceneItemListAdapter smartSceneListAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivitySmartSceneListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(SmartSceneListViewModel.class);
        // The view model's loading-dialog state is bound here, so dialogs it raises appear over
        // this activity.
        setLoadingDialogState(mViewModel.ldState);

        //标题
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_smart_scene));
        //返回键
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack
                , view -> finish());
        //添加
        ClickUtils.applySingleDebouncing(mViewBinding.clAdd
                , view -> RouteUtil.forwardAddSmartScene(mViewModel.plantUid, 1, null));
        // Both add views open the same route with mode 1 and no scene id, whereas a row click
        // passes mode 2 and that scene's id.
        ClickUtils.applySingleDebouncing(mViewBinding.clAdd2
                , view -> RouteUtil.forwardAddSmartScene(mViewModel.plantUid, 1, null));
        //场景列表
        smartSceneListAdapter = new SmartSceneItemListAdapter();
        mViewBinding.rvContent.setAdapter(smartSceneListAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Rows never change the RecyclerView's own size, so adapter updates can skip a full
        // relayout.
        mViewBinding.rvContent.setHasFixedSize(true);
        //RecyclerView 添加分割
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets a 12dp gap below it and no offset on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        smartSceneListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The click position indexes the adapter's current data, which is the list last
                // published by the view model.
                SmartSceneInfoBean bean = smartSceneListAdapter.getData().get(position);
                RouteUtil.forwardAddSmartScene(mViewModel.plantUid, 2, bean.getId());
            }
        });
        smartSceneListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SmartSceneInfoBean smartSceneInfo = smartSceneListAdapter.getData().get(position);
                // Only the iv_switch child acts; clicks on any other registered child view are
                // ignored.
                if (view.getId() == R.id.iv_switch) {
                    // The requested status is the opposite of the current one: 1 sends 0, and any
                    // other value sends 1.
                    NetManager.getInstance().switchSceneStatus(mViewModel.plantUid,
                                    smartSceneInfo.getId(),
                                    smartSceneInfo.getStatus() == 1 ? 0 : 1)
                            .startSub(new XYObserver<Object>() {
                                @Override
                                public void onStart(Disposable disposable) {
                                    super.onStart(disposable);
                                    SmartSceneListActivity.this.showLoadingDialog();
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    SmartSceneListActivity.this.hideLoadingDialog();
                                }

                                @Override
                                public void onSuccess(Object o) {
                                    // The row flips by the same rule only after the server
                                    // accepts, so a failed request leaves the old status shown;
                                    // only this position is rebound.
                                    smartSceneInfo.setStatus(smartSceneInfo.getStatus() == 1 ? 0 : 1);
                                    smartSceneListAdapter.notifyItemChanged(position);
                                }
                            });
                }
            }
        });

        //下拉刷新
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Touching the list is blocked while either spinner runs, so positions cannot be clicked
        // while the data is being replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getSmartAutoSceneList(false);
        });
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more passes true, so the view model asks for pageNo + 1 and appends the rows.
            mViewModel.getSmartAutoSceneList(true);
        });

        //状态布局点击
        mViewBinding.layoutStatus.setClickListener((code, view) -> {
            // Tapping the status layout retries from page 1; the listener's return value is null.
            mViewModel.getSmartAutoSceneList(false);
            return null;
        });
        //页面加载状态：0 加载中，1 内容，4 没有更多
        mViewModel.lceState.state.observe(this, state -> {
            // isFirst stays true until a load succeeds, so states before that use the full-page
            // layout, and any state other than 0 or 1 shows the error view.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                // State 4 closes both spinners in no-more-data mode and returns, so the generic
                // finish below does not run.
                if (state == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // Any state but 0 ends the spinners; a pull-to-refresh replaced the list, so the
                // view jumps back to the first row.
                if (state != 0) {
                    if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                        mViewBinding.rvContent.scrollToPosition(0);
                    }
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });

        //列表数据
        mViewModel.smartSceneList.observe(this, list -> {
            // On a null or empty list the empty layout is shown and the adapter keeps its old
            // rows, hidden behind it.
            if (list == null || list.isEmpty()) {
                mViewBinding.clData.setVisibility(View.GONE);
                mViewBinding.clEmpty.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.clData.setVisibility(View.VISIBLE);
                mViewBinding.clEmpty.setVisibility(View.GONE);
                smartSceneListAdapter.setList(list);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // The request reads plantUid, so it is set before the first load; this also relies on
        // initView having already created mViewModel.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.getSmartAutoSceneList(false);
    }

    /**
     * A scene saved on another screen reloads page 1 here, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveSmartSceneEvent(SaveSmartSceneEvent event) {
        mViewModel.getSmartAutoSceneList(false);
    }
}
