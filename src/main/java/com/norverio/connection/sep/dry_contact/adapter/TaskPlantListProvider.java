/*
 * Renders a schedule task row inside a multi-type list, claiming items of the task view type and
 * filling the row from the schedule bean. The row shows the start and end time, the execute-time
 * label with the bean's date text, and either a delete icon in edit mode or an on/off toggle
 * otherwise. The enabled flag picks the plain or _30 drawables and colours. A tip line names the
 * grid-control feature flagged on the item.
 */
package com.norverio.connection.sep.dry_contact.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemTaskPlantBinding;
import com.norverio.connection.net.response.DryContactScheduleBean;

public class TaskPlantListProvider extends BaseItemProvider<DryContactScheduleBean> {


    @Override
    public int getItemViewType() {
        // The multi-type adapter routes only items whose type equals this value to this provider.
        return DryContactScheduleBean.TYPE_TASK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_task_plant;
    }

    @Override
    public void convert(BaseViewHolder helper, DryContactScheduleBean item) {
        // Binding is rebuilt from the recycled item view on each bind, which only looks up the
        // existing views and does not inflate new ones.
        LocalLayoutItemTaskPlantBinding binding = LocalLayoutItemTaskPlantBinding.bind(helper.itemView);
        // A start of "08:00" and an end of "10:00" give "08:00-10:00".
        binding.tvTime.setText(String.format("%s-%s", item.getStartTime(), item.getEndTime()));
        // When the date string is empty the label stands alone; otherwise it is appended after a
        // colon and space, so a date string D gives label + ": D".
        binding.tvRepeatTime.setText(String.format("%s%s", getContext().getText(R.string.local_execute_time), TextUtils.isEmpty(item.getDateString(getContext())) ? "" : ": " + item.getDateString(getContext())));
        // In edit mode only the delete icon is visible, so a row can deliver only one of the two
        // child-click ids the fragment handles.
        if (item.isEdit()) {
            binding.ivDelete.setVisibility(View.VISIBLE);
            binding.ivOpen.setVisibility(View.GONE);
        } else {
            binding.ivDelete.setVisibility(View.GONE);
            binding.ivOpen.setVisibility(View.VISIBLE);
        }
        // Every view touched here is set in both branches, so recycled rows never carry over the
        // enabled or disabled look of a previous item.
        if (item.isEnable()) {
            binding.ivOpen.setImageResource(R.drawable.local_ic_open);
            binding.ivNext.setImageResource(R.drawable.local_next_gray_100);
            binding.tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.local_181D27));
            binding.tvRepeatTime.setTextColor(ContextCompat.getColor(getContext(), R.color.local_9099A8));
        } else {
            binding.ivOpen.setImageResource(R.drawable.local_ic_off);
            binding.ivNext.setImageResource(R.drawable.local_next_gray_30);
            binding.tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.local_181D27_30));
            binding.tvRepeatTime.setTextColor(ContextCompat.getColor(getContext(), R.color.local_9099A8_30));
        }
        // The tip shows only for an enabled task whose grid-control object is present. The first
        // set flag wins in the order export limit, DRM, RCR, and with none set the tip stays
        // hidden.
        if (item.isEnable() && item.getGridControl() != null) {
            binding.tvTip.setVisibility(View.VISIBLE);
            if (item.isEnableAnti()) {
                binding.tvTip.setText(getContext().getString(R.string.local_task_open_tip, getContext().getString(R.string.local_export_limit)));
            } else if (item.isEnableDrm()) {
                binding.tvTip.setText(getContext().getString(R.string.local_task_open_tip, "DRM"));
            } else if (item.isEnableRcr()) {
                binding.tvTip.setText(getContext().getString(R.string.local_task_open_tip, "RCR"));
            } else {
                binding.tvTip.setVisibility(View.GONE);
            }
        } else {
            binding.tvTip.setVisibility(View.GONE);
        }



    }
}
