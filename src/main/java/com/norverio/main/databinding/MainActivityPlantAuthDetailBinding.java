/*
 * Holds typed references to the views of the main_activity_plant_auth_detail layout so callers can
 * reach them without repeated lookups. Either inflate overload inflates that layout and hands its
 * root to bind. bind looks up nine children by id in a fixed order and passes them to the private
 * constructor. The title bar child is kept as its own CommonTitleBarBinding rather than as a raw
 * view. An instance is built only after each lookup has returned a view; otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.norverio.main.databinding;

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
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;

public final class MainActivityPlantAuthDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view
     * it receives to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearStateLayout layoutStatus;

    /**
     * Nested binding made from the view found under layout_title, not that view itself.
     */
    @NonNull
    public final CommonTitleBarBinding layoutTitle;

    @NonNull
    public final LinearLayout llDeveloper;

    @NonNull
    public final LinearLayout llInstaller;

    @NonNull
    public final RecyclerView rvDeveloper;

    @NonNull
    public final RecyclerView rvInstaller;

    @NonNull
    public final AppCompatTextView tvAuthTip;

    @NonNull
    public final AppCompatTextView tvDeveloperTips;

    @NonNull
    public final AppCompatTextView tvInstallerTips;

    /**
     * Private, so bind is the only path to an instance, and it supplies each argument only after a
     * successful lookup.
     */
    private MainActivityPlantAuthDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
            @NonNull LinearLayout llDeveloper, @NonNull LinearLayout llInstaller,
            @NonNull RecyclerView rvDeveloper, @NonNull RecyclerView rvInstaller,
            @NonNull AppCompatTextView tvAuthTip, @NonNull AppCompatTextView tvDeveloperTips,
            @NonNull AppCompatTextView tvInstallerTips) {
        this.rootView = rootView;
        this.layoutStatus = layoutStatus;
        this.layoutTitle = layoutTitle;
        this.llDeveloper = llDeveloper;
        this.llInstaller = llInstaller;
        this.rvDeveloper = rvDeveloper;
        this.rvInstaller = rvInstaller;
        this.tvAuthTip = tvAuthTip;
        this.tvDeveloperTips = tvDeveloperTips;
        this.tvInstallerTips = tvInstallerTips;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout; this is the same object bind was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root element gets no layout params
     * from a parent.
     */
    @NonNull
    public static MainActivityPlantAuthDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityPlantAuthDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here so inflate returns the layout's own root. With true it would return
        // parent, and bind would then search and cast the wrong view. A non-null parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.main_activity_plant_auth_detail, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityPlantAuthDetailBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // id is updated before each lookup, so a break leaves it holding the first absent child.
        // For example, if layout_status and layout_title are found but ll_developer is not, id is
        // R.id.ll_developer when control jumps past the block.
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
            // Only reached once layout_title is found; the field gets this nested binding.
            CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

            id = R.id.ll_developer;
            LinearLayout llDeveloper = ViewBindings.findChildViewById(rootView, id);
            if (llDeveloper == null) {
                break missingId;
            }

            id = R.id.ll_installer;
            LinearLayout llInstaller = ViewBindings.findChildViewById(rootView, id);
            if (llInstaller == null) {
                break missingId;
            }

            id = R.id.rv_developer;
            RecyclerView rvDeveloper = ViewBindings.findChildViewById(rootView, id);
            if (rvDeveloper == null) {
                break missingId;
            }

            id = R.id.rv_installer;
            RecyclerView rvInstaller = ViewBindings.findChildViewById(rootView, id);
            if (rvInstaller == null) {
                break missingId;
            }

            id = R.id.tv_auth_tip;
            AppCompatTextView tvAuthTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthTip == null) {
                break missingId;
            }

            id = R.id.tv_developer_tips;
            AppCompatTextView tvDeveloperTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDeveloperTips == null) {
                break missingId;
            }

            id = R.id.tv_installer_tips;
            AppCompatTextView tvInstallerTips = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallerTips == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast throws ClassCastException if
            // the root passed in is not a LinearLayout.
            return new MainActivityPlantAuthDetailBinding((LinearLayout) rootView, layoutStatus,
                    binding_layoutTitle, llDeveloper, llInstaller, rvDeveloper, rvInstaller,
                    tvAuthTip, tvDeveloperTips, tvInstallerTips);
        }
        // getResourceName turns the recorded id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
