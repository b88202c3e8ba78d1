/*
 * Binds the energy_activity_select_template layout: a status container, an included message-style
 * title bar, a pull-to-refresh layout, a content list and a question text. inflate builds the view
 * tree and always routes it through bind. bind looks up the five children in order, wraps the
 * title include in CommonMessageTitleBarBinding, and constructs the instance. If any child is
 * absent, it throws with that child's resource name instead.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonMessageTitleBarBinding;
import com.norverio.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EnergyActivitySelectTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearStateLayout layoutStatus;

    /**
     * Binding for the included message title bar, created in bind from the include's root view. It
     * uses a different binding type from the plain CommonTitleBarBinding.
     */
    @NonNull
    public final CommonMessageTitleBarBinding layoutTitle;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final AppCompatTextView tvQuestion;

    /**
     * Private; bind calls it only after confirming that every argument exists in the tree.
     */
    private EnergyActivitySelectTemplateBinding(@NonNull LinearLayout rootView,
            @NonNull LinearStateLayout layoutStatus,
            @NonNull CommonMessageTitleBarBinding layoutTitle, @NonNull RecyclerView rvContent,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull AppCompatTextView tvQuestion) {
        this.rootView = rootView;
        this.layoutStatus = layoutStatus;
        this.layoutTitle = layoutTitle;
        this.rvContent = rvContent;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnergyActivitySelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so attaching happens only through the explicit
     * addView. With attachToParent true, parent must be non-null.
     */
    @NonNull
    public static EnergyActivitySelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.energy_activity_select_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnergyActivitySelectTemplateBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the ID that could not be found.
        int id;
        // Any failed null check breaks out of this block to the error path. Falling through to the
        // return means all five views were found.
        missingId: {
            id = R.id.layout_status;
            LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Runs only after layoutTitle has passed its null check.
            CommonMessageTitleBarBinding binding_layoutTitle = CommonMessageTitleBarBinding.bind(layoutTitle);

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

            id = R.id.tv_question;
            AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; otherwise the cast throws ClassCastException even
            // though every lookup succeeded.
            return new EnergyActivitySelectTemplateBinding((LinearLayout) rootView, layoutStatus,
                    binding_layoutTitle, rvContent, smartRefreshLayout, tvQuestion);
        }
        // Converts the failing ID to its resource name so the NullPointerException message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
