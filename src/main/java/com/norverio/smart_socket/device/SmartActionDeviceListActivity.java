/*
 * Shows a two-column grid of one plant's smart devices and opens the action detail screen for the
 * device that is tapped. initData copies plant_uid, enterType (default 1) and parentKeyFlag from
 * the intent into the view model and starts the load. The grid follows the view model's
 * smartDeviceList LiveData. Pull-to-refresh reloads the list and hides its header after a fixed
 * 500 ms. The screen closes itself whenever a SaveConditionEvent or SaveActionEvent reaches it on
 * the main thread, such as the event SmartConditionDetailActivity posts on save.
 */
package com.norverio.smart_socket.device;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.SaveActionEvent;
import com.norverio.common.data.event.SaveConditionEvent;
import com.norverio.common.data.plant.SmartDeviceBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.SizeUtils;
import com.norverio.smart_socket.adapter.SmartActionDeviceListAdapter;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivitySmartActionDeviceListBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class SmartActionDeviceListActivity extends BaseActivity {

    private StorageActivitySmartActionDeviceListBinding mViewBinding;
    private SmartActionDeviceListViewModel mViewModel;


    private SmartActionDeviceListAdapter smartDeviceListAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivitySmartActionDeviceListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(SmartActionDeviceListViewModel.class);
        // Hands the view model's ldState to the base activity; the view model toggles it around
        // each list request.
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_select_device));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        smartDeviceListAdapter = new SmartActionDeviceListAdapter();
        mViewBinding.rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mViewBinding.rvContent.setAdapter(smartDeviceListAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 6 dp on the left and right and 12 dp below, so two neighbouring
                // cells end up 12 dp apart horizontally.
                outRect.set(SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6), SizeUtils.dp2px(12));
            }
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Content ignores touches while the header is refreshing, so stale cells cannot be tapped
        // until finishRefresh runs.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getSmartDeviceList();
            // The header is dismissed 500 ms after the refresh starts, whether or not the request
            // has returned; the loading dialog driven by the view model stays up until onFinish.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }, 500);
        });
        smartDeviceListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list last delivered by
                // smartDeviceList.
                SmartDeviceBean smartDeviceBean=smartDeviceListAdapter.getData().get(position);
                // plantUid and enterType come from the view model, and the picture, type name,
                // serial number and type come from the tapped bean. The remaining arguments are
                // the same constants for every tap.
                RouteUtil.forwardSmartActionDetail(mViewModel.plantUid,mViewModel.enterType,
                        smartDeviceBean.getDevicePic(),
                        smartDeviceBean.getSmartAutoSceneDeviceTypeName(),"",
                        smartDeviceBean.getDeviceSn(),
                        smartDeviceBean.getSmartAutoSceneDeviceType(),
                        false,0,null);
            }
        });

        // Each emission replaces the whole grid with the new list.
        mViewModel.smartDeviceList.observe(this, list -> smartDeviceListAdapter.setList(list));
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        // When the extra is absent this falls back to 1. The value is only forwarded to the detail
        // screen; the list request below does not use it.
        mViewModel.enterType= getIntent().getIntExtra("enterType",1);
        mViewModel.parentKeyFlag= getIntent().getStringExtra("parentKeyFlag");
        // Must come after plantUid is set, because the request reads it.
        mViewModel.getSmartDeviceList();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveConditionEvent(SaveConditionEvent event) {
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveActionEvent(SaveActionEvent event) {
        finish();
    }
}
