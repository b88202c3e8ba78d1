/*
 * Lists the name/content pairs of a system message detail. Rows flagged as a plant name with
 * non-empty content get an arrow icon and clickable content. Tapping that content selects the
 * plant and jumps to the main page.
 */
package com.norverio.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.GoPlantHomeEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.SystemMessageDetailItem;
import com.norverio.common.route.RouteUtil;
import com.norverio.message.R;

public class SystemMessageDetailAdapter extends BaseQuickAdapter<SystemMessageDetailItem, BaseViewHolder> {

    public SystemMessageDetailAdapter() {
        super(R.layout.message_item_system_detail);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SystemMessageDetailItem item) {
        ImageView ivGo = holder.findView(R.id.iv_go);
        TextView tvContent = holder.findView(R.id.tv_content);
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getContent());
        // Rows are recycled, so the else branch must hide the arrow and clear the listener.
        // Without it, a row reused from a plant entry would keep its arrow and still navigate to
        // the old plant.
        if (item.isPlantName() && !TextUtils.isEmpty(item.getContent())) {
            ivGo.setVisibility(View.VISIBLE);
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plant UID is stored as the shared selection before routing, so the home
                    // page that GoPlantHomeEvent triggers can read it.
                    Injection.shareData().setSelectPlantUid(item.getPlantUid());
                    RouteUtil.forwardMainC();
                    //首页加载当前选择的电站
                    EventBusUtil.postEvent(new GoPlantHomeEvent());
                }
            });
        } else {
            ivGo.setVisibility(View.GONE);
            tvContent.setOnClickListener(null);
        }
    }
}
