/*
 * Shows a titled screen with a back button and a vertical list backed by an AddDeviceListAdapter.
 * getViewBinding must run before initView and initData, because both read mViewBinding. initData
 * also needs the adapter that initView creates.
 */
package com.norverio.plant.device;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.plant.adapter.AddDeviceListAdapter;
import com.norverio.plant.databinding.PlantActivityAddDeviceListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 添加设备列表页面
 */
public class AddDeviceListActivity extends BaseActivity {
    /**
     * Set in getViewBinding. Every later method assumes it is non-null.
     */
    private PlantActivityAddDeviceListBinding mViewBinding;

    private AddDeviceListAdapter addDeviceListAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityAddDeviceListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText("添加设备");
        // Debounced so that a quick double tap on back calls finish only once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> {
            finish();
        });

        addDeviceListAdapter = new AddDeviceListAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(addDeviceListAdapter);

        // Adds a 20 dp bottom gap under every row, including the last one. On a screen with
        // density 2 that is 40 px.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(20));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Fills the adapter with five plain Object items, so the list shows five rows whose
        // content depends only on how the adapter binds them.
        List<Object> l = new ArrayList<>();
        l.add(new Object());
        l.add(new Object());
        l.add(new Object());
        l.add(new Object());
        l.add(new Object());

        addDeviceListAdapter.setList(l);
    }
}
