/*
 * Binds each EManagerDetailBean to one row of a name/value list. Flags on the bean decide which of
 * the copy icon, reveal icon, tag background, divider line and bottom spacer are shown. Rows
 * flagged as passwords mask their content until the reveal icon is tapped. The tap flips the
 * bean's own showPassword flag and asks the adapter to rebind that row, so the masked state lives
 * in the data rather than in the view.
 */
package com.norverio.plant.adapter;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.EManagerDetailBean;
import com.norverio.common.utils.CommonUtils;
import com.norverio.plant.R;

public class EmsModuleDetailAdapter extends BaseQuickAdapter<EManagerDetailBean, BaseViewHolder> {

    public EmsModuleDetailAdapter() {
        super(R.layout.plant_item_ems_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, EManagerDetailBean item) {
        // The position is captured at bind time, and the reveal listener below uses it to rebind
        // only this row.
        final int position = getItemPosition(item);

        ImageView ivCopy = holder.findView(R.id.iv_copy);
        ImageView ivHide = holder.findView(R.id.iv_hide);
        TextView tvContent = holder.findView(R.id.tv_content);
        View viewBg = holder.findView(R.id.view_bg);
        View viewLine = holder.findView(R.id.view_line);
        View viewBottom = holder.findView(R.id.view_bottom);

        ivCopy.setVisibility(item.isCanCopy() ? View.VISIBLE : View.GONE);
        ivHide.setVisibility(item.isPassword() ? View.VISIBLE : View.GONE);
        viewBg.setVisibility(item.isShowTag() ? View.VISIBLE : View.GONE);

        //是否显示横线
        viewLine.setVisibility(item.isShowLine() ? View.VISIBLE : View.GONE);
        //是否显示底部
        viewBottom.setVisibility(item.isShowLine() ? View.GONE : View.VISIBLE);

        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getContent());
        // Every branch sets a transformation method, including null for plain rows, because a
        // recycled TextView keeps the one set for a previous item. Without the else, a reused
        // password row would keep masking an ordinary value.
        if (item.isPassword()) {
            if (item.isShowPassword()) {
                ivHide.setImageResource(R.drawable.common_icon_password_show);
                tvContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                ivHide.setImageResource(R.drawable.common_icon_password_hidden);
                tvContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else {
            tvContent.setTransformationMethod(null);
        }

        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy uses the raw content, so a masked password is copied unmasked.
                CommonUtils.copyText(item.getContent());
            }
        });
        ivHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag and calling notifyItemChanged makes convert run again, which
                // then picks the matching icon and transformation.
                item.setShowPassword(!item.isShowPassword());
                notifyItemChanged(position);
            }
        });
    }
}
