/*
 * Binds one diagnosis category row per BaseDiagnosisBeanListBean, choosing among a spinning
 * loader, a status icon, an error count or a text status by the bean's status code. Spinners are
 * tracked per view in a map, so rebinding a recycled row cancels its old animator before another
 * starts, and closeRotateAnimator stops all of them at once.
 */
package com.norverio.plant.adapter;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.BaseDiagnosisBeanListBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;

public class CheckDeviceItemAdapter extends BaseQuickAdapter<BaseDiagnosisBeanListBean, BaseViewHolder> {

    /**
     * Chosen by the caller; only the value 2 changes binding, by making status 0 show the status
     * icon.
     */
    private int type;

    public CheckDeviceItemAdapter(int type) {
        super(R.layout.plant_item_check_device);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BaseDiagnosisBeanListBean bean) {
        GlideUtil.loadImage(getContext(), bean.getIcon(), (ImageView) holder.findView(R.id.iv_icon));
        ImageView iv_status = holder.findView(R.id.iv_status);
        ImageView iv_loading = holder.findView(R.id.iv_loading);
        TextView tv_error_num = holder.findView(R.id.tv_error_num);
        TextView tv_status = holder.findView(R.id.tv_status);
        holder.setText(R.id.tv_name, bean.getName());
        // All four indicators start hidden on every bind, and the row's earlier animator is
        // cancelled; each branch then shows at most one or two of them.
        iv_status.setVisibility(View.GONE);
        iv_loading.setVisibility(View.GONE);
        cancelRotateAnimator(iv_loading);
        tv_error_num.setVisibility(View.GONE);
        tv_status.setVisibility(View.GONE);
        if (bean.getStatus() == -1) {//loading中
            iv_status.setVisibility(View.GONE);
            iv_loading.setVisibility(View.VISIBLE);
            // A new animator is started on each bind of a loading row, replacing any earlier one
            // on the same view.
            startRotateAnimator(iv_loading);
        } else if (bean.getStatus() == 0) {
            // For status 0 the status icon appears only when type is 2; otherwise the row shows no
            // indicator at all.
            if (type == 2) {
                iv_status.setVisibility(View.VISIBLE);
                iv_loading.setVisibility(View.GONE);
            } else {
                iv_status.setVisibility(View.GONE);
                iv_loading.setVisibility(View.GONE);
            }
        } else if (bean.getStatus() == 1) {
            iv_status.setVisibility(View.VISIBLE);
            iv_loading.setVisibility(View.GONE);
        } else if (bean.getStatus() == 2 || bean.getStatus() == 3) {
            // Statuses 2 and 3 show the warning count when positive, e.g. errorNum 3 shows "3"; a
            // count of zero or less falls back to the status icon.
            if (bean.getErrorNum() > 0) {
                iv_status.setVisibility(View.GONE);
                iv_loading.setVisibility(View.GONE);
                tv_error_num.setVisibility(View.VISIBLE);
                tv_error_num.setText(String.valueOf(bean.getErrorNum()));//告警数量
            } else {
                iv_status.setVisibility(View.VISIBLE);
                iv_loading.setVisibility(View.GONE);
            }
        } else if (bean.getStatus() == 4) {
            iv_status.setVisibility(View.GONE);
            iv_loading.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText(getContext().getString(R.string.common_not_detected));//未检测
        } else if (bean.getStatus() == 5) {//请求&解析异常
            iv_status.setVisibility(View.GONE);
            iv_loading.setVisibility(View.GONE);
            // The error-count view also carries the network-error text.
            tv_error_num.setVisibility(View.VISIBLE);
            tv_error_num.setText(getContext().getString(R.string.common_network_error_exception));
        }
    }

    /**
     * Most recently created animator, kept beside the per-view map and cancelled again by
     * closeRotateAnimator; cancelling an already cancelled animator has no further effect.
     */
    private ObjectAnimator mRotateAnimator;

    /**
     * One running animator per loading view; starting on a view that already has one first cancels
     * and removes the old entry, so a recycled view never spins under two animators.
     */
    private final Map<View, ObjectAnimator> mRotateAnimators = new HashMap<>();

    /**
     * Full turn per second, linear and endless until closeRotateAnimator cancels the stored
     * animators.
     */
    public void startRotateAnimator(View view) {
        view.setVisibility(View.VISIBLE);
        cancelRotateAnimator(view);
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mRotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimators.put(view, mRotateAnimator);
        mRotateAnimator.start();
    }

    private void cancelRotateAnimator(View view) {
        // remove both detaches the entry and returns it, so a view with no animator is left
        // untouched.
        ObjectAnimator previous = mRotateAnimators.remove(view);
        if (previous != null) {
            previous.cancel();
        }
    }

    public void closeRotateAnimator() {
        for (ObjectAnimator animator : mRotateAnimators.values()) {
            animator.cancel();
        }
        // Cleared after cancelling so later binds start from an empty map.
        mRotateAnimators.clear();
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }
}
