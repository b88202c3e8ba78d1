/*
 * Shows each action of the current scene as a name, a device line and an icon. The iv_more view is
 * registered for child clicks so the host can offer per-action options.
 */
package com.norverio.smart_socket.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.SmartActionListBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.storage.R;

/**
 * 当前场景动作
 */
public class SmartAutoActionAdapter extends BaseQuickAdapter<SmartActionListBean, BaseViewHolder> {

    public SmartAutoActionAdapter() {
        super(R.layout.storage_item_smart_condition_action);
        // Taps on iv_more reach the adapter's child-click listener rather than the row click.
        addChildClickViewIds(R.id.iv_more);
    }

    @Override
    protected void convert(BaseViewHolder holder, SmartActionListBean sceneListBean) {

        holder.setText(R.id.tv_name, sceneListBean.actionName)
                .setText(R.id.tv_content, TextUtils.isEmpty(sceneListBean.deviceCategoryName)?sceneListBean.deviceName:sceneListBean.deviceCategoryName +" " +  sceneListBean.deviceName);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
        GlideUtil.loadImage(getContext(), sceneListBean.getImgUrl(), R.mipmap.common_ic_smart_socket, imageView);
    }
}
