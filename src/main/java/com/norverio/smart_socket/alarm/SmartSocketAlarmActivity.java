/*
 * Shows the smart socket's current alarms as a list with pull-to-refresh. The intent's connection
 * type and "device_sn" are handed to SmartSocketAlarmViewModel, whose getData fills
 * alarmListLiveData from Bluetooth or the server. The observer replaces the adapter's rows each
 * time a new list is published.
 */
package com.norverio.smart_socket.alarm;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.SmartDeviceDetailBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityParamSettingBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

public class SmartSocketAlarmActivity extends BaseActivity {

    private StorageActivityParamSettingBinding mViewBinding;
    private SmartSocketAlarmViewModel mViewModel;
    private BaseQuickAdapter<SmartDeviceDetailBean.AlarmBeanListBean, BaseViewHolder> mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityParamSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(SmartSocketAlarmViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // Done before the first getData call below so the base view model knows which data source
        // to use.
        mViewModel.setConnectType(getIntent());
        // Used by the server query to choose the device.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_current_alarms);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        // Each row shows the alarm name and its solution; the icon comes from a local resource
        // when the URL is empty, otherwise Glide loads it from the URL.
        mAdapter = new BaseQuickAdapter<SmartDeviceDetailBean.AlarmBeanListBean, BaseViewHolder>(R.layout.storage_layout_item_smart_socket_alarm) {
            @Override
            protected void convert(BaseViewHolder holder, SmartDeviceDetailBean.AlarmBeanListBean item) {
                holder.setText(R.id.tv_tip, item.getAlarmName())
                        .setText(R.id.tv_content, item.getSolution());
                if (TextUtils.isEmpty(item.getUrl())) {
                    holder.setImageResource(R.id.iv_icon, item.getIconRes());
                } else {
                    GlideUtil.loadImage(getContext(), item.getUrl(), (ImageView) holder.getView(R.id.iv_icon));
                }
            }
        };
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds an 8dp gap below every row, about 24px on a density-3 screen.
                outRect.set(0, 0, 0, SizeUtils.dp2px(8));
            }
        });

        mViewModel.alarmListLiveData.observe(this, list -> {
            if (mAdapter != null) {
                // The view model publishes the same list instance each time; setList swaps in its
                // current contents.
                mAdapter.setList(list);
            }
        });

        // Blocks touches on the list while refreshing.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getData();
            // The spinner is closed at once, before data arrives; the server path shows its own
            // loading dialog instead.
            mViewBinding.smartRefreshLayout.finishRefresh();
        });
        mViewModel.getData();
    }
}
