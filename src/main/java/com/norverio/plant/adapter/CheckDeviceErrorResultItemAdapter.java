/*
 * Binds one diagnosis term row that marks failures: status 2 shows the diagnosis-failed message
 * and status 5 the network-error message, both with the name in red, and any other status shows a
 * check-ok icon. The adapter also offers an endless rotation animator for any view, kept in a
 * single field that closeRotateAnimator cancels; convert itself does not start it.
 */
package com.norverio.plant.adapter;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.DiagnosisTermListBean;
import com.norverio.plant.R;

public class CheckDeviceErrorResultItemAdapter extends BaseQuickAdapter<DiagnosisTermListBean, BaseViewHolder> {

    private ObjectAnimator mRotateAnimator;

    public CheckDeviceErrorResultItemAdapter() {
        super(R.layout.plant_item_check_device_error_result_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DiagnosisTermListBean bean) {
        TextView tv_error_msg = holder.findView(R.id.tv_error_msg);
        TextView tv_name = holder.findView(R.id.tv_name);
        ImageView iv_icon = holder.findView(R.id.iv_icon);
        holder.setText(R.id.tv_name, bean.getName());
        // Hidden icon, invisible message and default name colour are restored on every bind
        // because rows are recycled; INVISIBLE keeps the message's space in the layout while
        // hiding it.
        iv_icon.setVisibility(View.GONE);
        tv_error_msg.setVisibility(View.INVISIBLE);
        tv_name.setTextColor(ContextCompat.getColor(getContext(),R.color.common_616774));
        if (bean.getStatus()== 2){
            iv_icon.setVisibility(View.GONE);
            tv_error_msg.setVisibility(View.VISIBLE);
            tv_error_msg.setText(getContext().getString(R.string.local_diagnosis_fail));
            tv_name.setTextColor(ContextCompat.getColor(getContext(),R.color.common_F53F3F));
        }else if (bean.getStatus()== 5){
            iv_icon.setVisibility(View.GONE);
            tv_error_msg.setVisibility(View.VISIBLE);
            tv_error_msg.setText(getContext().getString(R.string.common_network_error_exception));
            tv_name.setTextColor(ContextCompat.getColor(getContext(),R.color.common_F53F3F));
        }else {
            iv_icon.setVisibility(View.VISIBLE);
            iv_icon.setImageResource(R.mipmap.common_ic_check_ok);
        }
    }

    public void startRotateAnimator(View view) {
        view.setVisibility(View.VISIBLE);
        // One full turn per second, restarting from 0 forever; only the latest animator is kept in
        // mRotateAnimator.
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mRotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.start();
    }

    public void closeRotateAnimator() {
        // Cancelling then nulling the field makes a second call do nothing.
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }
}
