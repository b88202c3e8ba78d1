/*
 * Renders a titled grid of options taken from item.selectList, laid out in item.column columns.
 * The option whose value equals item.selectValue gets accent styling and the others a grey
 * outline. Tapping an option passes that ValueBean to selectCallback. The highlight changes only
 * after the owner updates selectValue and rebinds.
 */
package com.norverio.connection.ble.adapter.item;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.databinding.LayoutItemValueInnerSelectBinding;

public class ValueInnerSelectItemProvider extends BaseInfoItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_VALUE_INNER_SELECT;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_item_value_inner_select;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LayoutItemValueInnerSelectBinding binding = LayoutItemValueInnerSelectBinding.bind(helper.itemView);
        binding.tvName.setText(item.tip);
        // Built anew on each bind so the comparison below uses the item currently bound.
        BaseQuickAdapter<ValueBean, BaseViewHolder> adapter = new BaseQuickAdapter<ValueBean, BaseViewHolder>(R.layout.layout_item_value_select) {
            @Override
            protected void convert(BaseViewHolder helper, ValueBean item1) {
                helper.setText(R.id.tv_name, item1.getName());
                // A null selectValue matches no option, so nothing is highlighted.
                if (item1.getValue().equals(item.selectValue)) {
                    helper.setBackgroundResource(R.id.layout_bg, R.drawable.shape_bg_white_stroke_react_accent)
                            .setTextColorRes(R.id.tv_name, R.color.local_color_accent);
                } else {
                    helper.setBackgroundResource(R.id.layout_bg, R.drawable.bg_white_gray_stroke_4)
                            .setTextColorRes(R.id.tv_name, R.color.local_color_text);
                }
            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (item.selectCallback != null) {
                item.selectCallback.action(adapter.getItem(position));
            }
        });
        binding.rvSelect.setAdapter(adapter);
        // GridLayoutManager throws IllegalArgumentException for a span count below 1, so
        // item.column must be at least 1.
        binding.rvSelect.setLayoutManager(new GridLayoutManager(getContext(), item.column));
        adapter.setList(item.selectList);
        // Added only once per RecyclerView. Each cell gets 5dp on the left and right, which gives
        // 10dp between neighbouring columns.
        if (binding.rvSelect.getItemDecorationCount() < 1) {
            binding.rvSelect.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), 0);
                }
            });
        }
    }
}
