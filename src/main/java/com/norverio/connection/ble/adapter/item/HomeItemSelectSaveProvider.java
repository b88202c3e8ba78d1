/*
 * Renders a home-screen row with a caption, a vertical list of options and a save button. The
 * option whose value equals item.selectValue gets an accent border, accent text and a tinted check
 * icon. Tapping an option hands its ValueBean to item.selectCallback, while the save button hands
 * the whole item to item.saveItemCallback. Updating selectValue and saving it are left to the
 * caller.
 */
package com.norverio.connection.ble.adapter.item;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.databinding.LocalLayoutItemSelectSaveHomeBinding;

public class HomeItemSelectSaveProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_select_save_home;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemSelectSaveHomeBinding binding = LocalLayoutItemSelectSaveHomeBinding.bind(helper.itemView);
        binding.tvTip.setText(item.tip);

        // The save button background is built in code on each bind: the accent color at 10%
        // opacity with 4dp rounded corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.local_color_accent), 0.1f));
        drawable.setCornerRadius(SizeUtils.dp2px(4));
        binding.tvSave.setBackgroundDrawable(drawable);

        BaseQuickAdapter<ValueBean, BaseViewHolder> adapter = new BaseQuickAdapter<ValueBean, BaseViewHolder>(R.layout.layout_item_ems_wiring_type, item.selectList) {
            @Override
            protected void convert(BaseViewHolder helper, ValueBean localItem) {
                helper.setText(R.id.tv_name, localItem.getName());
                // Both branches set background, text color and icon visibility together, so a
                // recycled row never keeps the selected styling of a previous option.
                if (localItem.getValue().equals(item.selectValue)) {
                    helper.setBackgroundResource(R.id.layout_bg, R.drawable.shape_bg_white_stroke_react_accent)
                            .setTextColorRes(R.id.tv_name, R.color.local_color_accent)
                            .setVisible(R.id.iv_select, true);
                    ((AppCompatImageView) helper.getView(R.id.iv_select)).getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.local_color_accent), PorterDuff.Mode.SRC_IN));
                } else {
                    helper.setBackgroundResource(R.id.layout_bg, R.drawable.shape_bg_white_stroke_react_4)
                            .setTextColorRes(R.id.tv_name, R.color.local_color_text)
                            .setVisible(R.id.iv_select, false);
                }
            }
        };

        // The tapped option is passed on as is; the highlight changes only after the caller
        // updates selectValue and the row is bound again.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (item.selectCallback != null) {
                item.selectCallback.action(adapter.getItem(position));
            }
        });

        // The decoration is added only if the list has none yet, because this runs on every rebind
        // of a reused view. Each extra copy would add another 8dp below every row.
        if (binding.rvContent.getItemDecorationCount() <= 0) {
            binding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(0, 0, 0, SizeUtils.dp2px(8));
                }
            });
        }
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));

        // Debouncing means a quick double tap fires the save callback once; with a null
        // saveItemCallback the button does nothing.
        ClickUtils.applySingleDebouncing(binding.tvSave, view -> {
            if (item.saveItemCallback != null) {
                item.saveItemCallback.action(item);
            }
        });
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ITEM_SELECT_SAVE_HOME;
    }
}
