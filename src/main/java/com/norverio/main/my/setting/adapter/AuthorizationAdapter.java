/*
 * Binds one authorization protocol per row: a label, plus the protocol name in 《》 marks, which
 * opens the protocol URL in a web view. A row click routes to an authorization screen. Items with
 * userNewApiFlag 1 hide the name link and go to the single-authorization screen with the protocol
 * sort; all other items go to the general authorization screen.
 */
package com.norverio.main.my.setting.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.response.AuthorizationListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.main.R;

public class AuthorizationAdapter extends BaseQuickAdapter<AuthorizationListBean, BaseViewHolder> {

    public AuthorizationAdapter() {
        super(R.layout.main_item_authorization);
    }

    @Override
    protected void convert(BaseViewHolder holder, AuthorizationListBean item) {
        holder.setText(R.id.tv_tip, item.getProtocolLabel())
                .setText(R.id.tv_content, "《" + item.getProtocolName() + "》");

        holder.setGone(R.id.tv_content, item.getUserNewApiFlag() == 1);

        holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The protocol name is passed as the web page title.
                WebViewManager.launch(getContext(),item.getUrl(),item.getProtocolName());
            }
        });

        holder.findView(R.id.layout_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getUserNewApiFlag() == 1) {
                    RouteUtil.forwardPlantSingleAuth(item.getProtocolName(), item.getProtocolEnum(), item.getProtocolSort());
                } else {
                    RouteUtil.forwardPlantAuthorization(item.getProtocolName(),item.getProtocolEnum());
                }
            }
        });
    }
}
