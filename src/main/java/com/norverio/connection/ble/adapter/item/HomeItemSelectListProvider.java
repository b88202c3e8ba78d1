/*
 * Renders a home-screen row with a caption above a vertical list of options. The option whose
 * value equals item.selectValue gets an accent-tinted check icon. Each bind builds a new inner
 * adapter over item.selectList and passes a tapped option to item.selectCallback. The check mark
 * moves only when the caller updates selectValue and the row is bound again.
 */
package com.norverio.connection.ble.adapter.item;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.databinding.LocalLayoutItemSelectListHomeBinding;

public class HomeItemSelectListProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_select_list_home;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemSelectListHomeBinding binding = LocalLayoutItemSelectListHomeBinding.bind(helper.itemView);
        binding.tvTip.setText(item.tip);

        // A new adapter is built on each bind so the inner rows follow the item now shown, since
        // the holder's views are reused for other items.
        BaseQuickAdapter<ValueBean, BaseViewHolder> adapter = new BaseQuickAdapter<ValueBean, BaseViewHolder>(R.layout.layout_item_ems_wiring_type, item.selectList) {
            @Override
            protected void convert(BaseViewHolder helper, ValueBean localItem) {
                helper.setText(R.id.tv_name, localItem.getName());
                helper.setBackgroundResource(R.id.layout_bg, R.drawable.shape_bg_stroke_display);
                // A null selectValue matches no option, so every row hides its icon. Visibility is
                // set in both branches so a recycled row drops an old check mark.
                if (localItem.getValue().equals(item.selectValue)) {
                    helper.setVisible(R.id.iv_select, true);
                    ((AppCompatImageView) helper.getView(R.id.iv_select)).getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.local_color_accent), PorterDuff.Mode.SRC_IN));
                } else {
                    helper.setVisible(R.id.iv_select, false);
                }
            }
        };

        // The tapped ValueBean is read by position from this bind's adapter and passed on
        // unchanged; nothing here writes selectValue.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (item.selectCallback != null) {
                item.selectCallback.action(adapter.getItem(position));
            }

        });

        // convert runs on every bind of a reused view, so the spacing is added only when the list
        // has no decoration yet. Adding it each time would stack offsets, e.g. 10dp below each row
        // after one bind and 30dp after three.
        if (binding.rvContent.getItemDecorationCount() <= 0) {
            binding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(0, 0, 0, SizeUtils.dp2px(10));
                }
            });
        }
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ITEM_SELECT_LIST_HOME;
    }
}
