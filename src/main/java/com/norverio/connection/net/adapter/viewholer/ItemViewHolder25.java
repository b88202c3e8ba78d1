/*
 * Shows the first menu entry's title and its value, passed through SaltEnCodeHelper.getDeString,
 * with an eye icon that toggles masking. The show flag lives on the NetDeviceDataBean, so a rebind
 * redraws the state the user left.
 */
package com.norverio.connection.net.adapter.viewholer;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewDeviceSetItem25LibBinding;
import com.norverio.connection.net.bean.NetDeviceDataBean;
import com.norverio.connection.upgrade.SaltEnCodeHelper;
import com.norverio.connection.utils.AppLog;

public class ItemViewHolder25 extends RecyclerView.ViewHolder {

    private final ViewDeviceSetItem25LibBinding mViewBinding;

    public ItemViewHolder25(Context context, ViewDeviceSetItem25LibBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
    }

    public void bind(NetDeviceDataBean data) {
        try {
            mViewBinding.tvName.setText(data.getMenuMetaList().get(0).getTitle());
            mViewBinding.tvValue.setText(SaltEnCodeHelper.getDeString(data.getMenuMetaList().get(0).getActualVal()));
            // setOnClickListener replaces any listener from an earlier bind, so a recycled holder
            // toggles only the bean it now shows.
            mViewBinding.ivEye.setOnClickListener(v -> {
                data.setShowPassword(!data.isShowPassword());
                setPasswordView(data.isShowPassword());
            });
            // This runs at the end of bind so the mask matches the bean even before any tap.
            setPasswordView(data.isShowPassword());
        } catch (Exception e) {
            // An empty menu list or a throwing getDeString call is only logged, and views set
            // before it keep their values.
            AppLog.e(e.toString());
        }
    }

    private void setPasswordView(boolean isShowPassword) {
        if (!isShowPassword) {
            mViewBinding.ivEye.setImageResource(R.drawable.ic_psd_hide);
            mViewBinding.tvValue.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            mViewBinding.ivEye.setImageResource(R.drawable.psd_show);
            mViewBinding.tvValue.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }
}
