/*
 * Binds one row per diagnosis term and resets the row before setting its name, state icon and
 * error text from the item's status code. Status -1 shows a loading icon that spins through an
 * ObjectAnimator. Animators are kept in a map keyed by icon view. Because of that map, a reused
 * view's old spin is cancelled before it is rebound, and closeRotateAnimator can stop every spin
 * at once.
 */
package com.norverio.plant.adapter;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.DiagnosisTermListBean;
import com.norverio.plant.R;

/**
 * Shows one row per diagnosis term with a state icon. Each loading icon keeps its own animator,
 * tracked per view.
 */
public class CheckDeviceResultItemAdapter extends BaseQuickAdapter<DiagnosisTermListBean, BaseViewHolder> {

    /**
     * Holds the animator started most recently. closeRotateAnimator cancels every tracked one.
     */
    private ObjectAnimator mRotateAnimator;

    /**
     * Each icon view maps to the animator spinning it, so a rebound view can find and stop its own
     * animation. Entries are removed when cancelled or cleared by closeRotateAnimator.
     */
    private final Map<View, ObjectAnimator> mRotateAnimators = new HashMap<>();

    public CheckDeviceResultItemAdapter() {
        super(R.layout.plant_item_check_device_result_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiagnosisTermListBean item) {
        TextView tvErrorMsg = holder.findView(R.id.tv_error_msg);
        TextView tvName = holder.findView(R.id.tv_name);
        ImageView ivIcon = holder.findView(R.id.iv_icon);

        holder.setText(R.id.tv_name, item.getName());
        // A reused holder may still be spinning from an earlier loading item. This cancel and the
        // resets after it mean each status branch only sets what differs. Status codes other than
        // -1, 0, 1, 2 and 5 keep this reset look: no icon, a hidden error line and the default
        // name colour.
        cancelRotateAnimator(ivIcon);
        ivIcon.setVisibility(View.GONE);
        tvErrorMsg.setVisibility(View.INVISIBLE);
        tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
        if (item.getStatus() == -1) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.mipmap.common_ic_check_loading);
            // Only this branch starts an animator. Every other status relies on the cancel above
            // to stop any earlier spin.
            startRotateAnimator(ivIcon);
        } else if (item.getStatus() == 0) {
            ivIcon.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.mipmap.common_ic_check_ok);
        } else if (item.getStatus() == 2) {
            ivIcon.setVisibility(View.GONE);
            tvErrorMsg.setVisibility(View.VISIBLE);
            // Statuses 2 and 5 share the red name colour and differ only in the error string
            // shown.
            tvErrorMsg.setText(getContext().getString(R.string.local_diagnosis_fail));
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
        } else if (item.getStatus() == 5) {
            ivIcon.setVisibility(View.GONE);
            tvErrorMsg.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(getContext().getString(R.string.common_network_error_exception));
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
        }
    }

    /**
     * 开始旋转
     *
     * @param view 旋转的view
     */
    public void startRotateAnimator(View view) {
        // Cancelling first keeps at most one animator per view in the map. Otherwise the old one
        // would keep spinning with no entry left to cancel it.
        cancelRotateAnimator(view);
        view.setVisibility(View.VISIBLE);
        // One full turn takes 1000 ms and repeats forever from 0 degrees at constant speed.
        mRotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 360.0f);
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);//设置动画重复次数
        mRotateAnimator.setRepeatMode(ObjectAnimator.RESTART);  //动画重复模式
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.start();
        mRotateAnimators.put(view, mRotateAnimator);
    }

    private void cancelRotateAnimator(View view) {
        // remove returns null for an untracked view, so an icon that never spun is left as it is.
        ObjectAnimator animator = mRotateAnimators.remove(view);
        if (animator != null) {
            animator.cancel();
            // Resets the angle so a reused icon does not stay tilted where the cancel stopped it.
            view.setRotation(0f);
        }
    }

    public void closeRotateAnimator() {
        // The map is only cancelled inside this null check. This still covers every case, because
        // each put also sets mRotateAnimator and only this method nulls it and clears the map.
        if (null != mRotateAnimator) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
            for (ObjectAnimator animator : mRotateAnimators.values()) {
                animator.cancel();
            }
            mRotateAnimators.clear();
        }
    }
}
