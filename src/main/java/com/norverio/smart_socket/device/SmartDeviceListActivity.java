/*
 * Lists the device categories a plant can use for a smart-scene condition or action, shown as a
 * two-column grid with pull-to-refresh. The view model is created in initView, then initData
 * copies the intent extras into it and makes the first fetch. The category list the view model
 * publishes is observed and pushed into the adapter. Tapping a card routes to the condition detail
 * screen, and a posted save event for a condition or action closes this screen.
 */
package com.norverio.smart_socket.device;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.norverio.common.net.response.DeviceCategoryListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.SizeUtils;
import com.norverio.smart_socket.adapter.SmartDeviceListAdapter;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivitySmartDeviceListBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class SmartDeviceListActivity extends BaseActivity {
    private StorageActivitySmartDeviceListBinding mViewBinding;
    private SmartDeviceListViewModel mViewModel;
    private SmartDeviceListAdapter smartDeviceListAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivitySmartDeviceListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading dialog is driven by the view model's ldState, so it shows and hides with
        // each category request.
        mViewModel = new ViewModelProvider(this).get(SmartDeviceListViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_select_device));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        smartDeviceListAdapter = new SmartDeviceListAdapter();
        mViewBinding.rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mViewBinding.rvContent.setAdapter(smartDeviceListAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each card gets 6dp on both sides and 12dp below, so two cards in a row sit 12dp
                // apart and rows are separated by 12dp.
                outRect.set(SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6), SizeUtils.dp2px(12));
            }
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        //禁用内容刷新
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getDeviceCategoryList();
            // The refresh header is closed on a fixed 500 ms timer rather than when the request
            // returns; the loading dialog is what tracks the request itself.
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
                DeviceCategoryListBean deviceCategoryListBean = smartDeviceListAdapter.getData().get(position);
                // Opens the detail route with the plant and entry type stored in initData plus the
                // tapped category's key flag, name and image URL; the remaining arguments are
                // fixed false, null and 0 values.
                RouteUtil.forwardSmartConditionDetail(mViewModel.plantUid, mViewModel.enterType,
                        deviceCategoryListBean.getKeyFlag(), deviceCategoryListBean.getName(), false,
                        null, null, 0, null, deviceCategoryListBean.getImgUrl());
            }
        });
        mViewModel.deviceCategoryList.observe(this, deviceCategoryListBeans -> {
            smartDeviceListAdapter.setList(deviceCategoryListBeans);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Needs mViewModel from initView. A missing enterType falls back to 1, which the view
        // model maps to the condition scope; plant_uid and parentKeyFlag stay null when absent and
        // are sent as they are.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.enterType = getIntent().getIntExtra("enterType", 1);
        mViewModel.parentKeyFlag = getIntent().getStringExtra("parentKeyFlag");
        mViewModel.getDeviceCategoryList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveConditionEvent(SaveConditionEvent event) {
        // Any saved condition, such as the one the price-setting screen posts before finishing,
        // also closes this picker.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveActionEvent(SaveActionEvent event) {
        finish();
    }
}
