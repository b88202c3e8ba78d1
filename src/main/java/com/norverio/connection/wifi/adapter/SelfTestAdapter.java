/*
 * Drives a self-test list of nine fixed test rows, named from LocalUtils.getSelfTestList(), and
 * optionally one status row after them. Tapping a test row stores its position in selectPosition
 * and rebinds every row, so only that row shows the light icon. setStatusData stores the status
 * that the status row reads and switches the item count between 9 and 10. The status row therefore
 * exists only once a status other than -1 is set. Callers read the choice and the status back
 * through getSelectPosition and getStatus.
 */
package com.norverio.connection.wifi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.utils.LocalUtils;

public class SelfTestAdapter extends ListBaseAdapter {

    private static final int TYPE_TEST = 0;
    private static final int TYPE_STATUS = 1;

    /**
     * -1 means no test row is highlighted, since no bound position equals -1.
     */
    private int selectPosition = -1;
    /**
     * Starts at 9, so only the test rows show until setStatusData adds the tenth, status row.
     */
    private int count = 9;
    /**
     * -1 is the no-status state; ItemViewHolder2 reads this at bind time to pick its icon and
     * text.
     */
    private int status = -1;

    public void setStatusData(int status) {
        this.status = status;
        // Only -1 hides the status row; every other value gives 10 items, including values the
        // status row does not draw.
        if (status == -1) {
            count = 9;
        } else if (status == 0) {
            count = 10;
        } else if (status == 1) {
            count = 10;
        } else {
            count = 10;
        }
        // A full refresh is used because both the row count and the status row's content can
        // change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public SelfTestAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_TEST) {
            view = LayoutInflater.from(mContext).inflate(R.layout.view_item_self_test_lib, parent, false);
            return new ItemViewHolder1(view);
        } else if (viewType == TYPE_STATUS) {
            view = LayoutInflater.from(mContext).inflate(R.layout.view_item_self_test_status_lib, parent, false);
            return new ItemViewHolder2(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder1) {
            ((ItemViewHolder1) holder).bind(position);
        } else if (holder instanceof ItemViewHolder2) {
            ((ItemViewHolder2) holder).bind(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0–8 are test rows and 9 is the status row, matching counts of 9 and 10.
        if (position < 9) {
            return TYPE_TEST;
        } else {
            return TYPE_STATUS;
        }
    }

    private class ItemViewHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;
        ImageView iv_select;

        ItemViewHolder1(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_select = itemView.findViewById(R.id.iv_select);
            itemView.setOnClickListener(this);
        }

        public void bind(int position) {
            // Indexes the shared list directly by adapter position, so the list must hold at least
            // nine names.
            tv_name.setText(LocalUtils.getSelfTestList().get(position));
            iv_select.setImageResource(selectPosition == position ? R.drawable.ic_self_test_select_light : R.drawable.ic_self_test_select_gray);
        }

        @Override
        public void onClick(View v) {
            // If the holder is mid-update, getAdapterPosition returns RecyclerView.NO_POSITION
            // (-1), which clears the highlight.
            selectPosition = getAdapterPosition();
            // Rebinding all rows is what turns the previously selected row back to the gray icon.
            notifyDataSetChanged();
        }
    }

    private class ItemViewHolder2 extends RecyclerView.ViewHolder {
        ImageView iv_test;
        TextView tv_status;
        TextView tv_tips;

        ItemViewHolder2(View itemView) {
            super(itemView);
            iv_test = itemView.findViewById(R.id.iv_test);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_tips = itemView.findViewById(R.id.tv_tips);
        }

        /**
         * Status 0 shows the init state, 1 shows testing, and 2 or 3 show done; any other value
         * leaves the views as last bound or as inflated.
         */
        public void bind(int position) {
            if (status == 0) {
                iv_test.setImageResource(R.drawable.local_ic_self_test_init);
                tv_status.setText(R.string.local_init);
                tv_status.setTextColor(mContext.getResources().getColor(R.color.textColorPrimary));
                tv_tips.setText("");
            } else if (status == 1) {
                iv_test.setImageResource(R.drawable.ic_self_testing);
                tv_status.setText(R.string.local_testing);
                tv_status.setTextColor(mContext.getResources().getColor(R.color.textColorPrimary));
                tv_tips.setText(R.string.local_please_wait_self_test);
            } else if (status == 2 || status == 3) {
                iv_test.setImageResource(R.drawable.ic_self_test_done);
                tv_status.setTextColor(mContext.getResources().getColor(R.color.local_color_accent));
                tv_status.setText(R.string.local_test_done);
                tv_tips.setText(R.string.local_can_see_zhe_test_result);
            }
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public int getStatus() {
        return status;
    }
}
