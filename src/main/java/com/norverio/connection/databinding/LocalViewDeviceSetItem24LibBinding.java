/*
 * Wraps an inflated device-setting item whose root is a LinearLayout and exposes its eight
 * required children as final fields. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves each child by ID in a fixed order and wraps the six parameter rows and the
 * smart-load row in their own bindings. It returns an instance only when every lookup succeeds,
 * and otherwise throws a NullPointerException naming the missing ID, so a caller never receives a
 * partly filled binding.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.connection.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * The constructor is private, so every instance comes from bind, and each field is set once and
 * never changes.
 */
public final class LocalViewDeviceSetItem24LibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * layoutParam1 to layoutParam3 hold edit-row bindings and layoutParam4 to layoutParam6 hold
   * select-row bindings, so callers reach the rows' children through these nested objects rather
   * than through raw include views.
   */
  @NonNull
  public final LayoutItemOneEditBinding layoutParam1;
  @NonNull
  public final LayoutItemOneEditBinding layoutParam2;
  @NonNull
  public final LayoutItemOneEditBinding layoutParam3;
  @NonNull
  public final LayoutItemOneSelectBinding layoutParam4;
  @NonNull
  public final LayoutItemOneSelectBinding layoutParam5;
  @NonNull
  public final LayoutItemOneSelectBinding layoutParam6;
  /**
   * layoutSmartLoad uses a third row binding type, distinct from both kinds used for the numbered
   * parameters.
   */
  @NonNull
  public final LayoutItemOneSelectSaveBinding layoutSmartLoad;
  @NonNull
  public final TextView tvDate;
  private LocalViewDeviceSetItem24LibBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutItemOneEditBinding layoutParam1,
      @NonNull LayoutItemOneEditBinding layoutParam2,
      @NonNull LayoutItemOneEditBinding layoutParam3,
      @NonNull LayoutItemOneSelectBinding layoutParam4,
      @NonNull LayoutItemOneSelectBinding layoutParam5,
      @NonNull LayoutItemOneSelectBinding layoutParam6,
      @NonNull LayoutItemOneSelectSaveBinding layoutSmartLoad,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.layoutParam1 = layoutParam1;
    this.layoutParam2 = layoutParam2;
    this.layoutParam3 = layoutParam3;
    this.layoutParam4 = layoutParam4;
    this.layoutParam5 = layoutParam5;
    this.layoutParam6 = layoutParam6;
    this.layoutSmartLoad = layoutSmartLoad;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalViewDeviceSetItem24LibBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container
    // until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalViewDeviceSetItem24LibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout's own root is returned for bind; attaching
    // happens through addView next, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.local_view_device_set_item_24_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalViewDeviceSetItem24LibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup fails and breaks out of this block, id
    // still names the view that was not found; the first missing view in this order is the one
    // reported.
    missingId: {
      id = R.id.layout_param_1;
      View layoutParam1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutParam1 == null) {
        break missingId;
      }
      // Each nested bind runs right after its lookup, before the next ID is searched.
      LayoutItemOneEditBinding binding_layoutParam1 = LayoutItemOneEditBinding.bind(layoutParam1);

      id = R.id.layout_param_2;
      View layoutParam2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutParam2 == null) {
        break missingId;
      }
      LayoutItemOneEditBinding binding_layoutParam2 = LayoutItemOneEditBinding.bind(layoutParam2);

      id = R.id.layout_param_3;
      View layoutParam3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutParam3 == null) {
        break missingId;
      }
      LayoutItemOneEditBinding binding_layoutParam3 = LayoutItemOneEditBinding.bind(layoutParam3);

      id = R.id.layout_param_4;
      View layoutParam4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutParam4 == null) {
        break missingId;
      }
      LayoutItemOneSelectBinding binding_layoutParam4 = LayoutItemOneSelectBinding.bind(layoutParam4);

      id = R.id.layout_param_5;
      View layoutParam5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutParam5 == null) {
        break missingId;
      }
      LayoutItemOneSelectBinding binding_layoutParam5 = LayoutItemOneSelectBinding.bind(layoutParam5);

      id = R.id.layout_param_6;
      View layoutParam6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutParam6 == null) {
        break missingId;
      }
      LayoutItemOneSelectBinding binding_layoutParam6 = LayoutItemOneSelectBinding.bind(layoutParam6);

      id = R.id.layout_smart_load;
      View layoutSmartLoad = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartLoad == null) {
        break missingId;
      }
      LayoutItemOneSelectSaveBinding binding_layoutSmartLoad = LayoutItemOneSelectSaveBinding.bind(layoutSmartLoad);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a LinearLayout throws
      // ClassCastException here rather than earlier.
      return new LocalViewDeviceSetItem24LibBinding((LinearLayout) rootView, binding_layoutParam1, binding_layoutParam2, binding_layoutParam3, binding_layoutParam4, binding_layoutParam5, binding_layoutParam6, binding_layoutSmartLoad, tvDate);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
