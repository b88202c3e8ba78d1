/*
 * Wraps the view_device_set_item_23_lib layout: a LinearLayout root holding a ConstraintLayout
 * Group, a TextView and six included sub-layouts. Each sub-layout is found as a plain View and
 * handed to the bind method of its own binding class. This gives two LayoutItemOneSelectBinding
 * fields, one LayoutItemOneSelectSaveBinding field and three LayoutItemOneEditBinding fields. The
 * inflate overloads create the tree and call bind. bind returns a complete instance or throws for
 * the first view it cannot find, and any exception from a nested bind call propagates out
 * unchanged.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_device_set_item_23_lib.
 */
public final class ViewDeviceSetItem23LibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group references other views and applies its visibility to them; it has no
   * children of its own.
   */
  @NonNull
  public final Group groupControlInfo;

  @NonNull
  public final LayoutItemOneSelectBinding layoutLoadControl;

  @NonNull
  public final LayoutItemOneSelectSaveBinding layoutLoadMode;

  /**
   * The three power fields share one binding type, but each is a separate instance bound from a
   * different included root.
   */
  @NonNull
  public final LayoutItemOneEditBinding layoutLoadPowerR;

  @NonNull
  public final LayoutItemOneEditBinding layoutLoadPowerS;

  @NonNull
  public final LayoutItemOneEditBinding layoutLoadPowerT;

  @NonNull
  public final LayoutItemOneSelectBinding layoutLoadPriority;

  @NonNull
  public final TextView tvDate;

  /**
   * Private; only bind constructs instances, after every lookup and nested bind has succeeded.
   */
  private ViewDeviceSetItem23LibBinding(@NonNull LinearLayout rootView,
      @NonNull Group groupControlInfo, @NonNull LayoutItemOneSelectBinding layoutLoadControl,
      @NonNull LayoutItemOneSelectSaveBinding layoutLoadMode,
      @NonNull LayoutItemOneEditBinding layoutLoadPowerR,
      @NonNull LayoutItemOneEditBinding layoutLoadPowerS,
      @NonNull LayoutItemOneEditBinding layoutLoadPowerT,
      @NonNull LayoutItemOneSelectBinding layoutLoadPriority, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.groupControlInfo = groupControlInfo;
    this.layoutLoadControl = layoutLoadControl;
    this.layoutLoadMode = layoutLoadMode;
    this.layoutLoadPowerR = layoutLoadPowerR;
    this.layoutLoadPowerS = layoutLoadPowerS;
    this.layoutLoadPowerT = layoutLoadPowerT;
    this.layoutLoadPriority = layoutLoadPriority;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceSetItem23LibBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached and without
    // LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceSetItem23LibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attachment happens only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_device_set_item_23_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceSetItem23LibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, from group_control_info to tv_date, and id is set before each
    // one, so a break leaves it on the first missing view.
    missingId: {
      id = R.id.group_control_info;
      Group groupControlInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupControlInfo == null) {
        break missingId;
      }

      id = R.id.layout_load_control;
      View layoutLoadControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadControl == null) {
        break missingId;
      }
      // The include is bound straight after its root is found, so a fault inside it is reported
      // before any later id in this method is looked up.
      LayoutItemOneSelectBinding binding_layoutLoadControl = LayoutItemOneSelectBinding.bind(layoutLoadControl);

      id = R.id.layout_load_mode;
      View layoutLoadMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadMode == null) {
        break missingId;
      }
      LayoutItemOneSelectSaveBinding binding_layoutLoadMode = LayoutItemOneSelectSaveBinding.bind(layoutLoadMode);

      id = R.id.layout_load_power_r;
      View layoutLoadPowerR = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadPowerR == null) {
        break missingId;
      }
      LayoutItemOneEditBinding binding_layoutLoadPowerR = LayoutItemOneEditBinding.bind(layoutLoadPowerR);

      id = R.id.layout_load_power_s;
      View layoutLoadPowerS = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadPowerS == null) {
        break missingId;
      }
      LayoutItemOneEditBinding binding_layoutLoadPowerS = LayoutItemOneEditBinding.bind(layoutLoadPowerS);

      id = R.id.layout_load_power_t;
      View layoutLoadPowerT = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadPowerT == null) {
        break missingId;
      }
      LayoutItemOneEditBinding binding_layoutLoadPowerT = LayoutItemOneEditBinding.bind(layoutLoadPowerT);

      id = R.id.layout_load_priority;
      View layoutLoadPriority = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadPriority == null) {
        break missingId;
      }
      LayoutItemOneSelectBinding binding_layoutLoadPriority = LayoutItemOneSelectBinding.bind(layoutLoadPriority);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ViewDeviceSetItem23LibBinding((LinearLayout) rootView, groupControlInfo,
          binding_layoutLoadControl, binding_layoutLoadMode, binding_layoutLoadPowerR,
          binding_layoutLoadPowerS, binding_layoutLoadPowerT, binding_layoutLoadPriority, tvDate);
    }
    // Example: if layout_load_power_s is missing, group_control_info through layout_load_power_r
    // have already been found and bound, id holds R.id.layout_load_power_s, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
