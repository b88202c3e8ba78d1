/*
 * Renders a grid row of StringValue cells in an inner RecyclerView with item.column columns, using
 * an anonymous adapter rebuilt on each bind. Each cell shows a name, a value and the unit from
 * getUint. A cell hides its right divider in the last column and its bottom divider in the last
 * row, so lines appear only between cells.
 */
package com.norverio.connection.ble.adapter.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemGridItemBinding;
import com.norverio.connection.m2.data.StringValue;

/**
 * @ClassName: GridItemStringValueProvider
 * @Description: 传输值是String的grid
 */
public class GridItemStringValueProvider extends BaseDeviceItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_grid_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DeviceItem item) {
        int maxRow;
        LocalLayoutItemGridItemBinding binding = LocalLayoutItemGridItemBinding.bind(baseViewHolder.itemView);
        // maxRow is the ceiling of size divided by column. For example, 4 cells in 2 columns
        // divide evenly into 2 rows, while 5 cells need 3. Column must be above zero, or the
        // modulo throws ArithmeticException.
        if (item.stringValueList.size() % item.column == 0) {
            maxRow = item.stringValueList.size() / item.column;
        } else {
            maxRow = (item.stringValueList.size() / item.column) + 1;
        }
        BaseQuickAdapter<StringValue, BaseViewHolder> adapter = new BaseQuickAdapter<StringValue, BaseViewHolder>(R.layout.local_layout_item_grid_content) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, StringValue idBean) {
                // With 2 columns and 3 rows, position 3 gives 3 % 2 = 1, the last column, so
                // v_line_end is gone. Position 4 gives 4 / 2 = 2, the last row, so v_line_bottom
                // is gone.
                baseViewHolder.setText(R.id.tv_title, idBean.name)
                        .setGone(R.id.v_line_end, baseViewHolder.getBindingAdapterPosition() % item.column == item.column - 1)
                        .setGone(R.id.v_line_bottom, baseViewHolder.getBindingAdapterPosition() / item.column == maxRow - 1);
                // An empty or null value shows "--" with a blank unit, clearing any unit left from
                // a recycled cell.
                if (!TextUtils.isEmpty(idBean.getValue())) {
                    baseViewHolder.setText(R.id.tv_value, idBean.getValue())
                            .setText(R.id.tv_unit, idBean.getUint());
                } else {
                    baseViewHolder.setText(R.id.tv_value, "--")
                            .setText(R.id.tv_unit, "");
                }
            }
        };
        // The layout manager and adapter are replaced on each bind so the grid follows the current
        // item's column count.
        binding.rvContent.setLayoutManager(new GridLayoutManager(getContext(), item.column));
        binding.rvContent.setAdapter(adapter);
        adapter.setList(item.stringValueList);
    }

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_GRID_ITEM_STRING_VALUE;
    }
}
