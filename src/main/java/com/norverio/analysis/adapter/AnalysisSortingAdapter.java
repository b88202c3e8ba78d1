/*
 * Lists chart settings in a RecyclerView, with each row showing the chart name and an icon that
 * reflects the item's isShow flag. Both the row and the icon get debounced clicks routed to one
 * onClick. A row tap only logs its layout position. An icon tap hands that position and its item
 * to the registered OnItemMenuClickListener, which decides what to do with it.
 */
package com.norverio.analysis.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.analysis.R;
import com.norverio.common.adapter.ListBaseAdapter;
import com.norverio.common.net.response.ChartSettingsListResponse;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;

public class AnalysisSortingAdapter extends ListBaseAdapter<ChartSettingsListResponse> {
    /**
     * May stay null, in which case icon taps do nothing.
     */
    private OnItemMenuClickListener onItemMenuClickListener;
    private View itemView;

    public AnalysisSortingAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener onItemMenuClickListener) {
        this.onItemMenuClickListener = onItemMenuClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.analysis_item_analysis_sorting, parent, false);
        return new ItemViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ItemViewHolder rows are bound; any other holder type is left untouched.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(position);
        }
    }


    //region viewholder

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView tv_title;
        private final ImageView iv_delete;

        ItemViewHolder(View itemView) {
            super(itemView);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            tv_title = itemView.findViewById(R.id.tv_title);
            // The icon and the whole row share this holder as their click handler, and onClick
            // tells them apart by view id.
            ClickUtils.applySingleDebouncing(iv_delete, this);
            ClickUtils.applySingleDebouncing(itemView, this);
        }

        public void bind(int index) {
            ChartSettingsListResponse item = getItem(index);
            tv_title.setText(item.getChartName());
            // An isShow of exactly 1 gets the red delete icon; any other value gets the green add
            // icon.
            if (item.getIsShow() == 1) {
                iv_delete.setImageResource(R.mipmap.analysis_ic_delete_red);
            } else {
                iv_delete.setImageResource(R.mipmap.analysis_ic_add_green);
            }
        }

        @Override
        public void onClick(View v) {
            // Here itemView is the holder's own root view, so matching its id means the row itself
            // was tapped rather than the icon.
            if (v.getId() == itemView.getId()) {//item点击
                AppLog.e("条目：" + getLayoutPosition());
            } else {//删除按钮点击
                if (onItemMenuClickListener != null) {
                    // The layout position serves both as the reported index and as the index used
                    // to look up the item.
                    onItemMenuClickListener.onDeleteItem(getLayoutPosition(),getItem(getLayoutPosition()));
                }
            }
        }
    }

    //endregion

    public interface OnItemMenuClickListener {
        /**
         * Receives the tapped row's layout position together with the item found at that position.
         */
        void  onDeleteItem(int currentPosition,ChartSettingsListResponse item);
    }
}
