/*
 * Renders a home-screen card that can show a tappable title row above a nested list of InfoItems
 * drawn by a new InfoAdapter. Any row type registered in that adapter can appear inside the card.
 * The title row appears only when item.actionCallback is set. Its divider appears only when there
 * are inner items below it.
 */
package com.norverio.connection.ble.adapter.item;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemHomeInnerListBinding;

/**
 * 包含的Item列表
 */
public class InnerListHomeItemProvider extends BaseInfoItemProvider {

    /**
     * One decoration instance per provider adds 5dp above and below each inner row; reusing the
     * same instance lets convert remove it and add it back by identity.
     */
    private final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_home_inner_list;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemHomeInnerListBinding binding = LocalLayoutItemHomeInnerListBinding.bind(helper.itemView);
        if (item.actionCallback != null) {
            binding.layoutTitle.setVisibility(View.VISIBLE);
            binding.tvTitleTip.setText(item.tip);
            binding.tvTitleContent.setText(item.content);
            ClickUtils.applySingleDebouncing(binding.layoutTitle, view -> item.actionCallback.action(null));

            if ((item.innerItemList != null) && (!item.innerItemList.isEmpty())) {
                binding.vTitleDivider.setVisibility(View.VISIBLE);
            } else {
                binding.vTitleDivider.setVisibility(View.GONE);
            }
        } else {
            binding.layoutTitle.setVisibility(View.GONE);
            binding.vTitleDivider.setVisibility(View.GONE);
        }


        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        binding.rvContent.setNestedScrollingEnabled(false);
        if (item.innerItemList != null) {
            InfoAdapter itemAdapter = new InfoAdapter();
            binding.rvContent.setAdapter(itemAdapter);
            binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            itemAdapter.setList(item.innerItemList);
            // Removing this instance before the count check keeps exactly one copy on a reused
            // view. If the view already holds some other decoration, the count stays above zero
            // and the 5dp spacing is not added.
            binding.rvContent.removeItemDecoration(itemDecoration);
            if (binding.rvContent.getItemDecorationCount() <= 0) {
                binding.rvContent.addItemDecoration(itemDecoration);
            }
        }

    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ITEM_INNER_LIST_HOME;
    }
}
