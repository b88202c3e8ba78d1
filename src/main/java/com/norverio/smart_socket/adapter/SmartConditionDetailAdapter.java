/*
 * Lists the conditions a scene can use, each with an on/off switch, an optional tip and a setting
 * area. Selection state decides the switch image and whether the setting area and its value are
 * shown. Taps on the switch and on the setting area are passed to the host as child clicks, which
 * lets it flip isSelected or open an editor and then rebind.
 */
package com.norverio.smart_socket.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.SmartAutoSceneListBean;
import com.norverio.smart_socket.util.SmarkSocketUtils;
import com.norverio.storage.R;

/**
 * 智能场景条件数据列表
 */
public class SmartConditionDetailAdapter extends BaseQuickAdapter<SmartAutoSceneListBean, BaseViewHolder> {

    public SmartConditionDetailAdapter() {
        super(R.layout.storage_item_smart_scene_detail);
        addChildClickViewIds(R.id.iv_switch, R.id.cl_setting);
    }

    @Override
    protected void convert(BaseViewHolder holder, SmartAutoSceneListBean sceneListBean) {
        ImageView ivSwitch = holder.findView(R.id.iv_switch);
        View clSetting = holder.findView(R.id.cl_setting);
        holder.setText(R.id.tv_title, sceneListBean.getName());
        String flag = sceneListBean.getKeyFlag();

        // Tips are shown when present and fully removed from layout when empty, so rows without
        // tips collapse.
        if (!TextUtils.isEmpty(sceneListBean.getTips())) {
            holder.setVisible(R.id.tv_tips, true);
            holder.setText(R.id.tv_tips, sceneListBean.getTips());
        } else {
            holder.setGone(R.id.tv_tips, true);
        }
        // Only selected rows show the setting area and fill tv_value. Unselected rows hide the
        // area and leave tv_value as it was.
        if (sceneListBean.isSelected()) {
            ivSwitch.setImageResource(R.mipmap.common_switch_open_blue);
clSetting.setVisibility(View.VISIBLE);
            // Grid status is shown as a named state. An empty value clears the text so a recycled
            // view shows nothing.
            if ("grid_status".equals(flag)) {
                if (!TextUtils.isEmpty(sceneListBean.getConditionVal())) {
                    holder.setText(R.id.tv_value,
                            SmarkSocketUtils.getGridName(sceneListBean.getConditionVal()));

                } else {
                    holder.setText(R.id.tv_value, "");

                }
            } else {

                if (!TextUtils.isEmpty(sceneListBean.getConditionVal())) {
                    // The parts are joined without spaces: for value "50" and unit "%" the text is
                    // the symbol name directly followed by "50%".
                    holder.setText(R.id.tv_value,
                            SmarkSocketUtils.getConditionSymbolName(sceneListBean.getConditionSymbol())
                                    + sceneListBean.getConditionVal()
                                    + sceneListBean.getUnit());
                } else {
                    holder.setText(R.id.tv_value, "");

                }
            }
        } else {
            ivSwitch.setImageResource(R.mipmap.common_switch_off_blue);
            clSetting.setVisibility(View.GONE);
        }
    }
}
