/*
 * Lists device serial numbers, each shown with a check icon that reflects whether that entry is
 * chosen.
 */
package com.norverio.smart_socket.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.smart_socket.data.ChooseSnListBean;
import com.norverio.storage.R;

/**
 * 当前场景动作
 */
public class ChooseSnActionAdapter extends BaseQuickAdapter<ChooseSnListBean, BaseViewHolder> {

    public ChooseSnActionAdapter() {
        super(R.layout.storage_item_choose_sn_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseSnListBean sceneListBean) {
        ImageView ivChoose = (ImageView) holder.findView(R.id.iv_choose);
        holder.setText(R.id.tv_sn, sceneListBean.getSn());
        // Chosen rows use the selected-square drawable and unchosen rows the gray mipmap icon, so
        // toggling isChoose and rebinding flips the mark.
        ivChoose.setImageResource(sceneListBean.isChoose()?R.drawable.common_icon_square_selected:R.mipmap.common_icon_gray_selected);
    }
}
