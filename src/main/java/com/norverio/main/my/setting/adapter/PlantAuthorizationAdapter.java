/*
 * Shows one row per plant with a check mark for its authed flag; a tap flips that flag on the bean
 * itself, redraws the row and then tells the listener. isAllItemSelect and getSelectedAuthList
 * scan the same data, so they reflect every tap made so far.
 */
package com.norverio.main.my.setting.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PlantAuthListBean;
import com.norverio.common.net.response.PlantSelectedAuthListBean;
import com.norverio.main.R;
import com.norverio.main.my.setting.listen.PlantAuthorizationListener;

import java.util.ArrayList;
import java.util.List;

public class PlantAuthorizationAdapter extends BaseQuickAdapter<PlantAuthListBean, BaseViewHolder> {

    private PlantAuthorizationListener mPlantAuthorizationListener;

    public PlantAuthorizationAdapter(PlantAuthorizationListener listener) {
        super(R.layout.main_item_plant_authorization);
        this.mPlantAuthorizationListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlantAuthListBean item) {
        holder.setText(R.id.tv_title, item.getPlantName());
        ImageView ivCheck = holder.findView(R.id.iv_select);
        ivCheck.setBackgroundResource(item.isAuthed() ? R.mipmap.main_selected_icon : R.mipmap.main_no_selected_icon);
        if (getItemPosition(item) == 0) {
            holder.setVisible(R.id.view_line, false);
        } else {
            holder.setVisible(R.id.view_line, true);
        }
    }

    @Override
    protected void setOnItemClick(View v, int position) {
        PlantAuthListBean item = getItem(position);
        // The flag lives in the data bean, so it survives row recycling and the later scans see
        // it. The listener runs after the change and so already sees the new value.
        item.setAuthed(!item.isAuthed());
        notifyItemChanged(position);
        if (mPlantAuthorizationListener != null) {
            mPlantAuthorizationListener.onSelectedChange();
        }
    }

    public boolean isAllItemSelect() {
        List<PlantAuthListBean> data = getData();
        // No plants counts as not all selected. Zero items give false, three all authed give true,
        // and three with one unauthed give false.
        if (data == null || data.isEmpty()) {
            return false;
        }
        for (PlantAuthListBean item : data) {
            if (!item.isAuthed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every plant is included, authed or not, as its flag plus its plant uid. Two plants with one
     * authed give a two-entry JSON array, and no data gives [].
     */
    public String getSelectedAuthList() {
        List<PlantSelectedAuthListBean> list = new ArrayList<>();
        List<PlantAuthListBean> data = getData();
        if (data != null && !data.isEmpty()) {
            for (PlantAuthListBean listBean : data) {
                PlantSelectedAuthListBean plantSelectedAuthListBean = new PlantSelectedAuthListBean();
                plantSelectedAuthListBean.setAuth(listBean.isAuthed());
                plantSelectedAuthListBean.setPlantUid(listBean.getPlantUid());
                list.add(plantSelectedAuthListBean);
            }
        }
        return GsonUtils.toJson(list);
    }
}
