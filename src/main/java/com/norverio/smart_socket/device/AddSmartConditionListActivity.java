/*
 * Lets the user pick a category of condition or action to add for a plant. It loads the categories
 * through AddSmartConditionListViewModel, shows them in a pull-to-refresh list and, on a tap,
 * opens the setup screen that fits the category's key flag. The intent supplies the plant uid and
 * enterType (1 trigger, 2 status, 3 action), which set the title and the category scope. The
 * screen closes itself when a save-condition or save-action event arrives on the main thread.
 */
package com.norverio.smart_socket.device;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.SaveActionEvent;
import com.norverio.common.data.event.SaveConditionEvent;
import com.norverio.common.net.response.DeviceCategoryListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.smart_socket.adapter.AddSmartConditionListAdapter;
import com.norverio.smart_socket.data.SmartConditionKeyFlag;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityAddSmartConditionListBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class AddSmartConditionListActivity extends BaseActivity {
    private StorageActivityAddSmartConditionListBinding mViewBinding;
    private AddSmartConditionListViewModel mViewModel;
    private AddSmartConditionListAdapter addSmartListAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityAddSmartConditionListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The view model is scoped to this activity, and its ldState drives the loading dialog
        // during category requests.
        mViewModel = new ViewModelProvider(this).get(AddSmartConditionListViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        // Debounced so that rapid taps on back do not call finish more than once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });

        addSmartListAdapter = new AddSmartConditionListAdapter();
        mViewBinding.rvContent.setAdapter(addSmartListAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        // Adds 10dp below every row, the last one included, and no other spacing.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // The list ignores touches while the refresh header is showing.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh header closes after a fixed 500 ms, not when the request ends; the view
            // model's loading dialog covers a longer request.
            mViewModel.getDeviceCategoryList();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }, 500);
        });
        addSmartListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the tapped row from the adapter's current data, so position indexes the
                // list most recently set by the observer.
                DeviceCategoryListBean deviceCategoryListBean = addSmartListAdapter.getData().get(position);
                // The key flag chooses the destination. Fixed time and electricity price open
                // their setting screens, passing false, nulls and 0 for the remaining arguments.
                // Smart device opens the action device list. Inverter device goes straight to
                // action detail with the category's device type and empty strings for the two text
                // arguments. Any other flag opens the generic device list. Every route passes
                // plantUid and enterType, so the next screen knows the plant and the kind of item
                // being added.
                if (SmartConditionKeyFlag.FIXED_TIME.equals(deviceCategoryListBean.getKeyFlag())) {
                    RouteUtil.forwardSmartTimingSetting(
                            mViewModel.plantUid,
                            mViewModel.enterType,
                            deviceCategoryListBean.getKeyFlag(),
                            deviceCategoryListBean.getName(),
                            false,
                            null,
                            null,
                            0,
                            null,
                            deviceCategoryListBean.getImgUrl());
                } else if (SmartConditionKeyFlag.ELECTRICITY_PRICE.equals(deviceCategoryListBean.getKeyFlag())) {
                    RouteUtil.forwardSmartPriceSetting(
                            mViewModel.plantUid,
                            mViewModel.enterType,
                            deviceCategoryListBean.getKeyFlag(),
                            deviceCategoryListBean.getName(),
                            false,
                            null,
                            null,
                            0,
                            null,
                            deviceCategoryListBean.getImgUrl());
                } else if (SmartConditionKeyFlag.SMART_DEVICE.equals(deviceCategoryListBean.getKeyFlag())) {
                    RouteUtil.forwardSmartActionDeviceList(
                            mViewModel.plantUid,
                            mViewModel.enterType,
                            deviceCategoryListBean.getKeyFlag());
                } else if (SmartConditionKeyFlag.INVERTER_DEVICE.equals(deviceCategoryListBean.getKeyFlag())) {
                    RouteUtil.forwardSmartActionDetail(
                            mViewModel.plantUid,
                            mViewModel.enterType,
                            deviceCategoryListBean.getImgUrl(),
                            "",
                            deviceCategoryListBean.getName(),
                            "",
                            deviceCategoryListBean.getDeviceType(),
                            false,
                            0,
                            null);
                } else {
                    RouteUtil.forwardSmartDeviceList(
                            mViewModel.plantUid,
                            mViewModel.enterType,
                            deviceCategoryListBean.getKeyFlag());
                }
            }
        });

        // Each list the view model publishes replaces all of the adapter's data.
        mViewModel.deviceCategoryList.observe(this, new Observer<List<DeviceCategoryListBean>>() {
            @Override
            public void onChanged(List<DeviceCategoryListBean> deviceCategoryListBeans) {
                addSmartListAdapter.setList(deviceCategoryListBeans);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses mViewModel, so this depends on initView having created it first.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        // A missing enterType defaults to 1, a trigger condition. Values outside 1 to 3 leave the
        // title and tip unchanged but still load the condition scope.
        mViewModel.enterType = getIntent().getIntExtra("enterType", 1);
        if (mViewModel.enterType == 1) {
            mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_add_trigger_conditions));
            mViewBinding.tvTips.setVisibility(View.VISIBLE);
        } else if (mViewModel.enterType == 2) {
            mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_add_status_conditions));
            mViewBinding.tvTips.setVisibility(View.VISIBLE);
        } else if (mViewModel.enterType == 3) {
            // Only the action picker hides the tip text.
            mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_add_execution_actions));
            mViewBinding.tvTips.setVisibility(View.GONE);
        }
        // The load runs only after plantUid and enterType are set, because the request's plant and
        // scope come from them.
        mViewModel.getDeviceCategoryList();
    }

    /**
     * A saved condition closes this picker as well, so after saving the user does not land back on
     * the category list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveConditionEvent(SaveConditionEvent event) {
        finish();
    }

    /**
     * A saved action closes the picker in the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveActionEvent(SaveActionEvent event) {
        finish();
    }
}
