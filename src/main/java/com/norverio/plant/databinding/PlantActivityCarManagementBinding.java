/*
 * Gives typed access to the plant_activity_car_management layout: a title bar bound through
 * CommonTitleBarBinding, a RecyclerView, a SmartRefreshLayout and an add text view. inflate
 * inflates the layout and passes the root to bind. bind finds the four children in order and
 * builds the instance only when all are present; otherwise it throws with the missing ID.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlantActivityCarManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding from the common package's bindings; its views are reached through layoutTitle
   * rather than directly on this class.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAdd;

  private PlantActivityCarManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvAdd) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityCarManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityCarManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and is done by the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.plant_activity_car_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityCarManagementBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // CommonTitleBarBinding.bind runs its own lookups inside the title subtree and may throw,
      // naming an ID there, before rv_content is even checked.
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

      // The root cast requires the layout root to be a ConstraintLayout; every child is non-null
      // at this point.
      return new PlantActivityCarManagementBinding((ConstraintLayout) rootView, binding_layoutTitle,
          rvContent, smartRefreshLayout, tvAdd);
    }
    // The name reads like com.norverio.plant:id/tv_add, identifying the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no partly bound instance reaches inflate or its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
