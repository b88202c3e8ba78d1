/*
 * Binds tip rows for a device diagnosis dialog: each row shows the tip text and, when URLs are
 * present, an icon and a picture loaded through GlideUtil.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.DeviceDiagnosisTermTips;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;

public class CheckDeviceDialogAdapter extends BaseQuickAdapter<DeviceDiagnosisTermTips.ContentListBean, BaseViewHolder> {

    public CheckDeviceDialogAdapter() {
        super(R.layout.plant_item_check_device_dialog);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DeviceDiagnosisTermTips.ContentListBean bean) {
        // Rows are prefixed with their index and an ideographic comma only when the list has more
        // than one tip, e.g. index 2 with content X reads 2、X; a lone tip shows the content bare.
        if (getData().size() > 1) {
            holder.setText(R.id.tv_name, bean.getIndex() + "、" + bean.getContent());
        } else {
            holder.setText(R.id.tv_name, bean.getContent());
        }

        ImageView iv_icon = holder.findView(R.id.iv_icon);
        ImageView iv_img = holder.findView(R.id.iv_img);
        String icon = bean.getIcon();
        String picUrl = bean.getPicUrl();
        // Each image view is hidden when its URL is null or empty, so recycled rows never show a
        // stale picture.
        if (!TextUtils.isEmpty(icon)) {
            iv_icon.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(getContext(), icon, iv_icon);
        } else {
            iv_icon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(picUrl)) {
            iv_img.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(getContext(), picUrl, iv_img);
        } else {
            iv_img.setVisibility(View.GONE);
        }
    }
}
