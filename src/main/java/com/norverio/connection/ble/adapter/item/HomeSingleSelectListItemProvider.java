/*
 * Renders a home-screen dropdown row with an optional caption, the name of the option matching
 * item.selectValue and an optional info icon. When the item is editable, tapping the row opens a
 * picker. item.showAsPopWindow chooses between a popup list and a bottom dialog. The ValueBean the
 * user picks is passed to item.selectCallback and is not stored here.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemSingleSelectListHomeBinding;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;

public class HomeSingleSelectListItemProvider extends BaseInfoItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_single_select_list_home;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemSingleSelectListHomeBinding binding = LocalLayoutItemSingleSelectListHomeBinding.bind(helper.itemView);
        if (!TextUtils.isEmpty(item.tip)) {
            binding.tvTip.setText(item.tip);
            binding.tvTip.setVisibility(View.VISIBLE);
        } else {
            binding.tvTip.setVisibility(View.GONE);
        }

        // With tip3 set, tvSelect holds tip3 as a fixed label and tvSelect2 gets the selected
        // name; without it, the name goes into tvSelect. Both text fields are reset first, so an
        // unmatched value leaves the name blank instead of showing text from an earlier bind.
        if (!TextUtils.isEmpty(item.tip3)) {
            binding.tvSelect.setText(item.tip3);
            binding.tvSelect2.setText("");
            binding.tvSelect2.setVisibility(View.VISIBLE);
        } else {
            binding.tvSelect.setText("");
            binding.tvSelect2.setVisibility(View.GONE);
        }

        // tipActionCallback takes precedence over tip2: with both set, the icon runs the callback
        // and the tip2 dialog is never shown.
        if (item.tipActionCallback != null) {
            binding.ivDes.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(binding.ivDes, view -> item.tipActionCallback.action(null));
        } else if (!TextUtils.isEmpty(item.tip2)) {
            binding.ivDes.setVisibility(View.VISIBLE);
            // The dialog shows tip2 with a confirm button whose listener does nothing.
            ClickUtils.applySingleDebouncing(binding.ivDes, view -> new EmsConfirmTipDialog(ActivityUtils.getTopActivity()).setContent(item.tip2)
                    .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.local_confirm), view1 -> {
                    }).show());
        } else {
            binding.ivDes.setVisibility(View.GONE);
        }

        // canEdit drives both the dropdown arrow and the border drawable, so a read-only row looks
        // disabled.
        binding.ivDown.setVisibility(item.canEdit() ? View.VISIBLE : View.GONE);
        binding.layoutSelect.setBackgroundResource(item.canEdit() ? R.drawable.shape_bg_stroke_react_home : R.drawable.shape_bg_stroke_react_disable_home);

        if ((item.selectList != null) && (!item.selectList.isEmpty())) {
            // The loop does not stop at a match, so with duplicate values the last matching
            // option's name is shown.
            for (int i = 0; i < item.selectList.size(); i++) {
                if (item.selectList.get(i).getValue().equals(item.selectValue)) {
                    if (!TextUtils.isEmpty(item.tip3)) {
                        binding.tvSelect2.setText(item.selectList.get(i).getName());
                    } else {
                        binding.tvSelect.setText(item.selectList.get(i).getName());
                    }
                }
            }

            // The click handler is attached only when the list is non-empty and the item is
            // editable.
            if (item.canEdit()) {
                ClickUtils.applySingleDebouncing(binding.layoutSelect, view -> {
                    if (item.showAsPopWindow) {
                        ViewUtils.showValueModeListView(ActivityUtils.getTopActivity(), item.selectList, item.selectValue, valueBean -> {
                            if (item.selectCallback != null) {
                                item.selectCallback.action(valueBean);
                            }
                        });
                    } else {
                        ViewUtils.showHomeBottomListDialog(ActivityUtils.getTopActivity(), item.selectList, item.selectValue, valueBean -> {
                            if (item.selectCallback != null) {
                                item.selectCallback.action(valueBean);
                            }
                        });
                    }

                });
            }
        }

    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_SINGLE_SELECT_HOME;
    }
}
