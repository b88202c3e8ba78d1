/*
 * Shows the service tools screen as a pull-to-refresh list of tool sections, loaded by
 * TabToolsViewModel.getToolsList. The flat ToolsItem list from toolsListLiveData is grouped by
 * toolGroup into ToolsBean sections for TabToolsAdapter. The view model's lceState drives the
 * display: while isFirst is set, the status layout shows loading, content or error; otherwise a
 * finished load only ends the refresh animation. getToolsList runs at startup, on pull-to-refresh
 * and on a tap on the status layout.
 */
package com.norverio.main.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseFragment;
import com.norverio.main.R;
import com.norverio.main.adapter.TabToolsAdapter;
import com.norverio.main.databinding.MainFragmentTabToolsBinding;
import com.norverio.main.viewmodel.TabToolsViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TabToolsFragment extends BaseFragment {

    private MainFragmentTabToolsBinding mViewBinding;
    private TabToolsViewModel mViewModel;
    private BaseQuickAdapter<TabToolsViewModel.ToolsBean, BaseViewHolder> mAdapter;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = MainFragmentTabToolsBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Scoped to this fragment, so the loaded list and isFirst live as long as this fragment
        // does.
        mViewModel = new ViewModelProvider(this).get(TabToolsViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_service);
        mViewBinding.layoutTitle.ivBack.setVisibility(View.GONE);

        mAdapter = new TabToolsAdapter(mViewModel);
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        // Blocks interaction with the list while a refresh is running.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getToolsList();
            }
        });

        mViewModel.toolsListLiveData.observe(getViewLifecycleOwner(), new Observer<List<TabToolsViewModel.ToolsItem>>() {
            @Override
            public void onChanged(List<TabToolsViewModel.ToolsItem> toolsItems) {
                // A null emission is ignored and the list on screen stays as it was.
                if (toolsItems != null) {
                    List<TabToolsViewModel.ToolsBean> data = new ArrayList<>();
                    // LinkedHashMap keeps sections in the order in which each group first appears.
                    // For example, items with groups 2, 1, 2, 0 give a section for group 2 with
                    // two items, then a section for group 1 with one item.
                    Map<Integer, List<TabToolsViewModel.ToolsItem>> groupMap = new LinkedHashMap<>();
                    for (TabToolsViewModel.ToolsItem item : toolsItems) {
                        // Items with toolGroup 0 belong to no section and are left out.
                        if (item.toolGroup != 0) {
                            List<TabToolsViewModel.ToolsItem> itemList = groupMap.get(item.toolGroup);
                            if (itemList == null) {
                                itemList = new ArrayList<>();
                                itemList.add(item);
                                groupMap.put(item.toolGroup, itemList);
                            } else {
                                itemList.add(item);
                                groupMap.put(item.toolGroup, itemList);
                            }
                        }
                    }
                    Set<Integer> integers = groupMap.keySet();
                    for (Integer integer : integers) {
                        List<TabToolsViewModel.ToolsItem> mToolsItems = groupMap.get(integer);
                        TabToolsViewModel.ToolsBean bean = new TabToolsViewModel.ToolsBean();
                        bean.toolsItems = mToolsItems;
                        if (mToolsItems != null && !mToolsItems.isEmpty()) {
                            // A section takes its title from the toolGroupName of its first item.
                            bean.title = mToolsItems.get(0).toolGroupName;
                        }
                        data.add(bean);
                    }
                    mAdapter.setList(data);
                }
            }
        });
        mViewModel.lceState.state.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // State 0 means loading, 1 means content, and any other value shows the error
                // view, but only while the view model's isFirst flag is set.
                if (mViewModel.isFirst) {
                    if (integer == 0) {
                        mViewBinding.layoutStatus.showLoading();
                    } else if (1 == integer) {
                        mViewBinding.layoutStatus.showContent();
                    } else {
                        mViewBinding.layoutStatus.showError();
                    }
                } else {
                    // After the first load a state of 0 is ignored, so the refresh spinner keeps
                    // running until a result state arrives.
                    if (integer != 0) {
                        mViewBinding.smartRefreshLayout.finishRefresh();
                    }
                }
            }
        });
        // A tap on the status layout (for example on the error view) retries the load.
        mViewBinding.layoutStatus.setClickListener((status, view) -> {
            mViewModel.getToolsList();
            return null;
        });
        mViewModel.getToolsList();
    }

}
