/*
 * Binds each tool section to a row with its title and a nested four-column grid of its tools.
 * Every section shares the view model passed in, and a tap on any grid item hands that tool to its
 * goDetail.
 */
package com.norverio.main.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.main.R;
import com.norverio.main.viewmodel.TabToolsViewModel;

/**
 * Tool sections of the service tab: a title and a grid of its tools; a tap opens the tool.
 */
public class TabToolsAdapter extends BaseQuickAdapter<TabToolsViewModel.ToolsBean, BaseViewHolder> {

    private final TabToolsViewModel viewModel;

    public TabToolsAdapter(TabToolsViewModel viewModel) {
        super(R.layout.main_item_tab_tools_group);
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TabToolsViewModel.ToolsBean item) {
        holder.setText(R.id.tv_title, item.title);
        RecyclerView rvContent = holder.getView(R.id.rv_content);
        // A new sub adapter and grid manager are made on every bind, so a recycled row never keeps
        // the tools or click listener of an earlier section.
        TabToolsSubAdapter subAdapter = new TabToolsSubAdapter();
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setAdapter(subAdapter);
        subAdapter.setList(item.toolsItems);
        subAdapter.setOnItemClickListener((adapter, view, position) -> viewModel.goDetail(subAdapter.getItem(position)));
    }
}
