/*
 * Inflates or wraps the energy_activity_installer_price_list layout and holds typed references to
 * its LinearLayout root and five required descendants: a LinearStateLayout, the included title
 * bar, a RecyclerView, a SmartRefreshLayout and an AppCompatTextView. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor. Because of that, a binding
 * object exists only after every reference has been found. No state changes after construction,
 * since all fields are final.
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
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EnergyActivityInstallerPriceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAdd;

  /**
   * Private, so every instance comes from bind after each view has been checked for null; callers
   * can read the public fields without null checks.
   */
  private EnergyActivityInstallerPriceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearStateLayout layoutStatus,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvAdd) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyActivityInstallerPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityInstallerPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it, and false stops the inflater
    // from attaching; that way the inflater returns the layout's own root rather than the parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.energy_activity_installer_price_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; the one-argument overload passes null with false and so never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyActivityInstallerPriceListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labelled block leaves
    // id naming exactly the view that was not found; no later lookups run after the first miss.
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
      // The title bar is an included layout, so the found view is wrapped in its own binding, and
      // layoutTitle exposes that nested binding rather than a plain View.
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

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException instead of reaching the constructor.
      return new EnergyActivityInstallerPriceListBinding((LinearLayout) rootView, layoutStatus, binding_layoutTitle, rvContent, smartRefreshLayout, tvAdd);
    }
    // getResourceName turns the numeric ID into package:type/entry text. For example, if
    // rv_content is absent after the first two lookups succeed, the message ends in id/rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
