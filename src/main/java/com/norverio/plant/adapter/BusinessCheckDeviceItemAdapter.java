/*
 * Binds one device row in a diagnosis check: its icon, its name, and a status indicator chosen
 * from the status code. Status -1 shows a loading image that spins without end. Each spin animator
 * is kept in a map keyed by its view, so rebinding a recycled row cancels that view's old spin
 * before a new state is applied. closeRotateAnimator cancels every tracked animator and empties
 * the map.
 */
package com.norverio.plant.adapter;

import java.util.HashMap;
import java.util.Map;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.BaseDiagnosisBeanListBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;

public class BusinessCheckDeviceItemAdapter extends BaseQuickAdapter<BaseDiagnosisBeanListBean, BaseViewHolder> {

    /**
     * Holds the most recently started animator. That animator is also in the map, so
     * closeRotateAnimator can cancel it twice, and cancelling an animator that has already stopped
     * has no effect.
     */
    private ObjectAnimator mRotateAnimator;
    /**
     * Keyed by view, so a recycled loading image never has more than one animator running.
     */
    private final Map<View, ObjectAnimator> mRotateAnimators = new HashMap<>();
    /**
     * Read only for status 0: a value of 2 shows the status icon there, and any other value shows
     * nothing.
     */
    private int type;

    public BusinessCheckDeviceItemAdapter(int type) {
        super(R.layout.plant_item_business_check_device);

        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseDiagnosisBeanListBean item) {
        ImageView ivIcon = holder.findView(R.id.iv_icon);
        ImageView ivStatus = holder.findView(R.id.iv_status);
        ImageView ivLoading = holder.findView(R.id.iv_loading);
        TextView tvErrorNum = holder.findView(R.id.tv_error_num);
        TextView tvStatus = holder.findView(R.id.tv_status);

        GlideUtil.loadImage(getContext(), item.getIcon(), ivIcon);
        holder.setText(R.id.tv_name, item.getName());

        // Every indicator is reset and any spin on this view is cancelled first, so a row rebound
        // from loading to another status stops spinning.
        ivStatus.setVisibility(View.GONE);
        ivLoading.setVisibility(View.GONE);
        cancelRotateAnimator(ivLoading);
        tvErrorNum.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);

        // -1 spins the loading image, 1 shows the status icon, and 4 shows the not-detected text.
        // For 2 and 3 the error count is shown when it is above 0 and the icon otherwise; 5 puts
        // the network-error string in the error-count view. Other codes leave everything hidden.
        if (item.getStatus() == -1) {
            ivStatus.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
            startRotateAnimator(ivLoading);
        } else if (item.getStatus() == 0) {
            if (type == 2) {
                ivStatus.setVisibility(View.VISIBLE);
                ivLoading.setVisibility(View.GONE);
            } else {
                ivStatus.setVisibility(View.GONE);
                ivLoading.setVisibility(View.GONE);
            }
        } else if (item.getStatus() == 1) {
            ivStatus.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
        } else if (item.getStatus() == 2 || item.getStatus() == 3) {
            if (item.getErrorNum() > 0) {
                ivStatus.setVisibility(View.GONE);
                ivLoading.setVisibility(View.GONE);
                tvErrorNum.setVisibility(View.VISIBLE);
                tvErrorNum.setText(String.valueOf(item.getErrorNum()));
            } else {
                ivStatus.setVisibility(View.VISIBLE);
                ivLoading.setVisibility(View.GONE);
            }
        } else if (item.getStatus() == 4) {
            ivStatus.setVisibility(View.GONE);
            ivLoading.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(getContext().getString(R.string.common_not_detected));
        } else if (item.getStatus() == 5) {
            ivStatus.setVisibility(View.GONE);
            ivLoading.setVisibility(View.GONE);
            tvErrorNum.setVisibility(View.VISIBLE);
            tvErrorNum.setText(getContext().getString(R.string.common_network_error_exception));
        }
    }

    /**
     * Spins the view one full turn every 1000 ms and keeps repeating until closeRotateAnimator is
     * called. Any animator already running on the view is cancelled first, and closeRotateAnimator
     * stops every animator started here.
     */
    public void startRotateAnimator(View v) {
        v.setVisibility(View.VISIBLE);
        cancelRotateAnimator(v);
        mRotateAnimator = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f);
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimators.put(v, mRotateAnimator);
        mRotateAnimator.start();
    }

    /**
     * The animator is removed from the map before it is cancelled, so the map never keeps an
     * animator that was cancelled here.
     */
    private void cancelRotateAnimator(View v) {
        ObjectAnimator previous = mRotateAnimators.remove(v);
        if (previous != null) {
            previous.cancel();
        }
    }

    /**
     * Cancels every animator in the map and empties it, then clears the most recent one.
     */
    public void closeRotateAnimator() {
        for (ObjectAnimator animator : mRotateAnimators.values()) {
            animator.cancel();
        }
        mRotateAnimators.clear();
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }
}
