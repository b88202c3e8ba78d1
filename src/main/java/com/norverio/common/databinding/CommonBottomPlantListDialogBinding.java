/*
 * Wraps one inflated plant-list bottom-sheet layout and exposes its five required child views as
 * final fields. Both inflate overloads end in bind, and bind can also be called directly on a view
 * the caller already inflated. bind resolves every child by resource id before it builds the
 * object. A returned binding therefore never holds a null view; a layout lacking any of the
 * children makes bind throw instead.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.norverio.common.R;

/**
 * Holds the views of common_bottom_plant_list_dialog: the plant list in its refresh layout and the
 * bottom add and manage actions.
 */
public final class CommonBottomPlantListDialogBinding implements ViewBinding {
  /**
   * The layout root handed to bind, cast to LinearLayout; getRoot returns this same instance,
   * which is what a caller adds to a container or a dialog.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvManager;

  private CommonBottomPlantListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvAdd,
      @NonNull AppCompatTextView tvManager) {
    this.rootView = rootView;
    this.rlBottom = rlBottom;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAdd = tvAdd;
    this.tvManager = tvManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomPlantListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomPlantListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout root rather than parent.
    // Passing parent still lets the inflater build the root's layout parameters from it. Attaching
    // is then done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_bottom_plant_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomPlantListDialogBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // Each step stores its id before looking it up, and the first null breaks out of the block
    // with id still naming that view, skipping the constructor. For example, if rv_content is
    // absent, the later lookups never run and the error names rv_content even when tv_manager is
    // missing too.
    missingId: {
      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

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

      id = R.id.tv_manager;
      AppCompatTextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs the layout's root to be a
      // LinearLayout, or it throws ClassCastException.
      return new CommonBottomPlantListDialogBinding((LinearLayout) rootView, rlBottom, rvContent,
          smartRefreshLayout, tvAdd, tvManager);
    }
    // getResourceName turns the numeric id into its full package:id/name string, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
