/*
 * Binds the energy_activity_set_power_price layout: a price review block made of a container, two
 * images and two texts, plus a status container, an included title bar, a pull-to-refresh layout,
 * a content list and two further texts. inflate builds the tree and passes it to bind. bind looks
 * up eleven IDs in a fixed order, wraps the title include in CommonTitleBarBinding, and hands all
 * of them to the private constructor. The first missing ID ends the process with a
 * NullPointerException naming it.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EnergyActivitySetPowerPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Container of the review block. Its images and texts are each looked up from rootView rather
     * than from inside this container, so finding them does not depend on how they are nested.
     */
    @NonNull
    public final ConstraintLayout clPriceReview;

    @NonNull
    public final AppCompatImageView ivPriceReview;

    @NonNull
    public final AppCompatImageView ivReviewRight;

    @NonNull
    public final LinearStateLayout layoutStatus;

    /**
     * Binding that wraps the included title bar view, not the view itself.
     */
    @NonNull
    public final CommonTitleBarBinding layoutTitle;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final AppCompatTextView tvPriceReviewDes;

    @NonNull
    public final AppCompatTextView tvPriceReviewTitle;

    @NonNull
    public final AppCompatTextView tvQuestion;

    @NonNull
    public final AppCompatTextView tvSetPriceTip;

    /**
     * Private, so instances come only from bind, after every view has been checked as non-null.
     */
    private EnergyActivitySetPowerPriceBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clPriceReview, @NonNull AppCompatImageView ivPriceReview,
            @NonNull AppCompatImageView ivReviewRight, @NonNull LinearStateLayout layoutStatus,
            @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvContent,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull AppCompatTextView tvPriceReviewDes,
            @NonNull AppCompatTextView tvPriceReviewTitle, @NonNull AppCompatTextView tvQuestion,
            @NonNull AppCompatTextView tvSetPriceTip) {
        this.rootView = rootView;
        this.clPriceReview = clPriceReview;
        this.ivPriceReview = ivPriceReview;
        this.ivReviewRight = ivReviewRight;
        this.layoutStatus = layoutStatus;
        this.layoutTitle = layoutTitle;
        this.rvContent = rvContent;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvPriceReviewDes = tvPriceReviewDes;
        this.tvPriceReviewTitle = tvPriceReviewTitle;
        this.tvQuestion = tvQuestion;
        this.tvSetPriceTip = tvSetPriceTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching. The root therefore gets no layout params built from a
     * container.
     */
    @NonNull
    public static EnergyActivitySetPowerPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params during inflation, and the root is attached only through the
     * addView below. If attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static EnergyActivitySetPowerPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.energy_activity_set_power_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a fully populated binding or throws. Because the checks run in order, when several
     * views are missing, the exception names the earliest one in this sequence.
     */
    @NonNull
    public static EnergyActivitySetPowerPriceBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup currently running, which is what the error path reports after
        // a break.
        int id;
        // Each null check breaks out of this labeled block. The return inside it is reached only
        // when all eleven lookups succeed.
        missingId: {
            id = R.id.cl_price_review;
            ConstraintLayout clPriceReview = ViewBindings.findChildViewById(rootView, id);
            if (clPriceReview == null) {
                break missingId;
            }

            id = R.id.iv_price_review;
            AppCompatImageView ivPriceReview = ViewBindings.findChildViewById(rootView, id);
            if (ivPriceReview == null) {
                break missingId;
            }

            id = R.id.iv_review_right;
            AppCompatImageView ivReviewRight = ViewBindings.findChildViewById(rootView, id);
            if (ivReviewRight == null) {
                break missingId;
            }

            id = R.id.layout_status;
            LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Kept as a plain View so that it can be wrapped by the nested binding after its null
            // check.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The title bar's inner views are reached through this nested binding rather than
            // through fields of their own.
            CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_price_review_des;
            AppCompatTextView tvPriceReviewDes = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceReviewDes == null) {
                break missingId;
            }

            id = R.id.tv_price_review_title;
            AppCompatTextView tvPriceReviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceReviewTitle == null) {
                break missingId;
            }

            id = R.id.tv_question;
            AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.tv_set_price_tip;
            AppCompatTextView tvSetPriceTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSetPriceTip == null) {
                break missingId;
            }

            // Assumes rootView is a LinearLayout; any other type fails here with
            // ClassCastException.
            return new EnergyActivitySetPowerPriceBinding((LinearLayout) rootView, clPriceReview,
                    ivPriceReview, ivReviewRight, layoutStatus, binding_layoutTitle, rvContent,
                    smartRefreshLayout, tvPriceReviewDes, tvPriceReviewTitle, tvQuestion,
                    tvSetPriceTip);
        }
        // Resolves the failing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
