/*
 * Shows each condition of the current scene as a readable sentence and an icon. The category flag
 * picks one of three paths (fixed time, electricity price, or any other device condition), and the
 * base condition flag picks the wording within each path. Text formatting is handed to
 * SmarkSocketUtils; the adapter only chooses which helper to call and how to join the parts.
 */
package com.norverio.smart_socket.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.ConditionDetailListBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.smart_socket.util.SmarkSocketUtils;
import com.norverio.storage.R;

/**
 * 当前场景条件
 */
public class SmartAutoConditionAdapter extends BaseQuickAdapter<ConditionDetailListBean, BaseViewHolder> {

    public SmartAutoConditionAdapter() {
        super(R.layout.storage_item_smart_condition);
        addChildClickViewIds(R.id.iv_more);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConditionDetailListBean sceneListBean) {
        //智能条件本身标识
        String keyFlag = sceneListBean.getCategoryKeyFlag();
        //智能任务跟进条件区分
        String keyTaskFlag = sceneListBean.getBaseConditionKeyFlag();
        // Time conditions use the timing icon as the placeholder.
        if ("fixed_time".equals(keyFlag)) {

            ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
            GlideUtil.loadImage(getContext(), sceneListBean.getImgUrl(), R.mipmap.common_ic_smart_timing, imageView);

            // A fixed time point is formatted from the stored value, while sunrise and sunset
            // combine symbol, flag and value. Any other flag leaves tv_name untouched.
            if ("specify_time_point".equals(keyTaskFlag)) {
                holder.setText(R.id.tv_name, SmarkSocketUtils.getFixedTimeStr(sceneListBean.getConditionVal()));
            } else if ("sunrise".equals(keyTaskFlag) || "sunset".equals(keyTaskFlag)) {
                holder.setText(R.id.tv_name, SmarkSocketUtils.getSunTimeName(getContext(), sceneListBean.getConditionSymbol(), keyTaskFlag, sceneListBean.getConditionVal()));

            }
            // Time rows show only the category name, with no base condition name before it.
            holder.setText(R.id.tv_content, sceneListBean.deviceCategoryName);
        } else if ("electricity_price".equals(keyFlag)) {

            ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
            GlideUtil.loadImage(getContext(), sceneListBean.getImgUrl(), R.mipmap.common_ic_smart_price, imageView);


            // The unit comes before the value here, for example a symbol name, a space, then
            // "€0.3". An empty unit adds nothing.
            holder.setText(R.id.tv_name,
                    SmarkSocketUtils.getPriceConditionSymbolName(sceneListBean.getConditionSymbol())
                            + " "
                            + (TextUtils.isEmpty(sceneListBean.getBaseConditionUnit()) ? "" : sceneListBean.getBaseConditionUnit())
                            + sceneListBean.getConditionVal());

            // import maps to the buy-price label and export to the sell-price label. Other flags
            // set no content text.
            if ("import".equals(keyTaskFlag)) {
                //购买电价
                holder.setText(R.id.tv_content, getContext().getString(R.string.common_buy_electricity_price));

            }else if ("export".equals(keyTaskFlag)) {
                //出售电价
                holder.setText(R.id.tv_content,  getContext().getString(R.string.common_sell_electricity_price));
            }

        } else {
            ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
            // Grid status shows a named state instead of symbol, value and unit.
            if ("grid_status".equals(keyTaskFlag)) {
                holder.setText(R.id.tv_name, SmarkSocketUtils.getGridName(sceneListBean.getConditionVal()));
            } else {
                // Unlike the price path, the unit follows the value, so a value of 100 with unit
                // "W" shows as the symbol name, a space, then "100W".
                holder.setText(R.id.tv_name,
                        SmarkSocketUtils.getConditionSymbolName(sceneListBean.getConditionSymbol())
                                + " "
                                + sceneListBean.getConditionVal()
                                + (TextUtils.isEmpty(sceneListBean.getBaseConditionUnit()) ? "" : sceneListBean.getBaseConditionUnit()));

            }
            // The content line is the base condition name followed by the category name, joined by
            // one space.
            holder.setText(R.id.tv_content, sceneListBean.baseConditionName + " " + sceneListBean.deviceCategoryName);
            GlideUtil.loadImage(getContext(), sceneListBean.getImgUrl(), R.mipmap.common_ic_smart_socket, imageView);

        }


    }
}
