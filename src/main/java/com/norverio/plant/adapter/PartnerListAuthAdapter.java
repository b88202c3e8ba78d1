/*
 * Binds partner developer cards that show a logo, a name and a remark, plus a join button. The
 * button's look reflects the cooperation state and its text reflects the authorisation state. Taps
 * on the join button and on the detail area are registered as child clicks, so the host handles
 * them through the adapter's child-click listener. Card width depends on how many items the whole
 * list holds.
 */
package com.norverio.plant.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.InstallerDeveloperBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.pie3d.common.DensityUtil;
import com.norverio.plant.R;

import java.util.List;

public class PartnerListAuthAdapter extends BaseQuickAdapter<InstallerDeveloperBean, BaseViewHolder> {

    public PartnerListAuthAdapter() {
        super(R.layout.plant_item_partner_list_auth);
        // Registering these IDs makes BaseQuickAdapter route their clicks to the child-click
        // listener set by the host.
        addChildClickViewIds(R.id.tv_add, R.id.cl_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstallerDeveloperBean item) {

        List<InstallerDeveloperBean> data = getData();

        TextView tv_add = helper.findView(R.id.tv_add);

        GlideUtil.loadRoundImage(getContext(), item.getLogoUrl(), R.mipmap.common_ic_developer_auth_logo, (ImageView) helper.findView(R.id.iv_icon));
        helper.setText(R.id.tv_developer, item.getDeveloperName())
                .setText(R.id.tv_des, item.getRemark());
        // Styling and label are decided independently: hasCooperation 1 greys the button at half
        // opacity, while authFlag 1 switches the label to the joined text.
        if (item.getHasCooperation() == 1) {
            tv_add.setAlpha(0.5f);
            tv_add.setBackground(getContext().getDrawable(R.drawable.common_bg_white_stroke_gray_14));
            tv_add.setTextColor(ContextCompat.getColor(getContext(), R.color.common_9099A8));
        } else {
            tv_add.setAlpha(1.0f);
            tv_add.setBackground(getContext().getDrawable(R.drawable.common_bg_white_stroke_blue_14));
            tv_add.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
        }
        if (item.getAuthFlag() == 1) {
            tv_add.setText(getContext().getString(R.string.common_has_joined));
        } else {
            tv_add.setText(getContext().getString(R.string.common_join));
        }


        ConstraintLayout cl_bg = helper.findView(R.id.layout_bg);
        ViewGroup.LayoutParams params = cl_bg.getLayoutParams();
        // Screen width minus 32 dp; for example, a 1080-pixel screen at density 3 gives 1080 − 96
        // = 984 px.
        int minWidth = DensityUtil.getScreenWidth(getContext()) - SizeUtils.dp2px(32);

        // With three or more partners each card gets a fixed 230 dp width; with one or two it
        // takes the full width computed above, using the list size at bind time.
        if (data.size() > 2) {
            params.width = SizeUtils.dp2px(230);
        } else {
            params.width = minWidth;
        }

        cl_bg.setLayoutParams(params);

    }

}
