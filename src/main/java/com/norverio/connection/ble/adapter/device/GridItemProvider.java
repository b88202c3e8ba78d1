/*
 * Renders a grid row as an inner RecyclerView whose GridLayoutManager uses item.column columns. It
 * is fed item.itemList through an anonymous adapter rebuilt on each bind. Each cell shows a name,
 * a value and a unit. A cell hides its right divider in the last column and its bottom divider in
 * the last row, so lines appear only between cells.
 */
package com.norverio.connection.ble.adapter.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemGridItemBinding;
import com.norverio.connection.ems.data.setting.DataIdBean;

public class GridItemProvider extends BaseDeviceItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_grid_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DeviceItem item) {
        int maxRow;
        LocalLayoutItemGridItemBinding binding = LocalLayoutItemGridItemBinding.bind(baseViewHolder.itemView);
        // maxRow is the ceiling of size divided by column. For example, 7 cells in 3 columns give
        // 2 with remainder 1, so 3 rows. Column must be above zero, or the modulo throws
        // ArithmeticException.
        if (item.itemList.size() % item.column == 0) {
            maxRow = item.itemList.size() / item.column;
        } else {
            maxRow = (item.itemList.size() / item.column) + 1;
        }
        BaseQuickAdapter<DataIdBean.IdBean, BaseViewHolder> adapter = new BaseQuickAdapter<DataIdBean.IdBean, BaseViewHolder>(R.layout.local_layout_item_grid_content) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, DataIdBean.IdBean idBean) {
                // With 3 columns and 3 rows, position 5 gives 5 % 3 = 2, the last column, so
                // v_line_end is gone. Position 6 gives 6 / 3 = 2, the last row, so v_line_bottom
                // is gone.
                baseViewHolder.setText(R.id.tv_title, idBean.name)
                        .setGone(R.id.v_line_end, baseViewHolder.getBindingAdapterPosition() % item.column == item.column - 1)
                        .setGone(R.id.v_line_bottom, baseViewHolder.getBindingAdapterPosition() / item.column == maxRow - 1);
                // An empty or null value shows "--" with a blank unit, which also clears any unit
                // left from a recycled cell.
                if (!TextUtils.isEmpty(idBean.getValue())) {
                    baseViewHolder.setText(R.id.tv_value, idBean.getValue())
                            .setText(R.id.tv_unit, idBean.unit);
                } else {
                    baseViewHolder.setText(R.id.tv_value, "--")
                            .setText(R.id.tv_unit, "");
                }
            }
        };
        // A fresh layout manager and adapter on every bind keep the inner grid in step with the
        // current item's column count.
        binding.rvContent.setLayoutManager(new GridLayoutManager(getContext(), item.column));
        binding.rvContent.setAdapter(adapter);
        adapter.setList(item.itemList);
    }

    @Override
    public int getItemViewType() {
        return DeviceItem.TYPE_GRID_ITEM;
    }
}
