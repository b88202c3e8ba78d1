/*
 * Supplies the row for already-added partners inside a multi-type adapter, keyed by
 * InstallerDeveloperBean.TYPE_PARTNER. Each row shows a logo, a name, a remark and the connection
 * time. The delete icon posts a DeleteDeveloperDataEven carrying the item over the event bus
 * rather than removing anything itself. The detail link opens a dialog showing the partner's
 * remark.
 */
package com.norverio.plant.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.DeleteDeveloperDataEven;
import com.norverio.common.net.response.InstallerDeveloperBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;

/**
 * 已添加服务商-列表
 */
public class PartnerListProvider extends BaseItemProvider<InstallerDeveloperBean> {
    @Override
    public int getItemViewType() {
        // Must match the view type the host adapter assigns to partner items, or this provider is
        // never chosen for a row.
        return InstallerDeveloperBean.TYPE_PARTNER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_added_partner_list;
    }

    @Override
    public void convert(BaseViewHolder helper, InstallerDeveloperBean item) {

        GlideUtil.loadRoundImage(getContext(), item.getLogoUrl(), R.mipmap.common_ic_developer_auth_logo, (ImageView) helper.findView(R.id.iv_icon));
        helper.setText(R.id.tv_developer, item.getDeveloperName())
                .setText(R.id.tv_des, item.getRemark())
                .setText(R.id.tv_time, getContext().getString(R.string.common_Connection_Time) + ": " + item.getUpdateDate());

        // Single debouncing drops rapid repeat taps, so one press posts one delete event;
        // subscribers decide how removal happens.
        ClickUtils.applySingleDebouncing(helper.findView(R.id.iv_delete), view -> {
            DeleteDeveloperDataEven dataEven = new DeleteDeveloperDataEven(item);
            EventBusUtil.postEvent(dataEven);
        });

        ClickUtils.applySingleDebouncing(helper.findView(R.id.tv_detail), view -> {
            TipDialog tipDialog = new TipDialog(getContext());
            tipDialog.setTitleText(item.getDeveloperName()).setContent(item.getRemark())
                    .setConfirmString(getContext().getString(R.string.common_i_known), null).show();
        });

    }
}
