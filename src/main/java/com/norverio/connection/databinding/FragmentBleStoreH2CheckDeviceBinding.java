/*
 * Connects the layout fragment_ble_store_h2_check_device to fourteen public fields. Eight are
 * plain views: a Button, a MyLimitEditText, a LinearLayout, two AppCompatTextViews, a
 * RecyclerView, a NestedScrollView and a SwipeRefreshLayout. Six are included sub-layouts exposed
 * as nested bindings: five of type LayoutItemOneSelectBinding and one ViewTitleBarLibBinding. bind
 * resolves them in the order their IDs sort, builds each nested binding as soon as its include
 * view is found, and returns a binding only when all are present. The inflate methods only create
 * the view tree and then call bind.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

/**
 * View binding for fragment_ble_store_h2_check_device.
 */
public final class FragmentBleStoreH2CheckDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntNext;

  /**
   * Typed as MyLimitEditText, so the view with ID et_ct_ratio must be that class or a subclass; a
   * view of another type fails with ClassCastException on assignment in bind.
   */
  @NonNull
  public final MyLimitEditText etCtRatio;

  /**
   * One of five fields sharing LayoutItemOneSelectBinding; each is built from a different include
   * view.
   */
  @NonNull
  public final LayoutItemOneSelectBinding layoutCtRatio;

  /**
   * A plain LinearLayout, not a nested binding, despite the layout prefix; only the container
   * itself is reachable from here.
   */
  @NonNull
  public final LinearLayout layoutEditCtRatio;

  @NonNull
  public final LayoutItemOneSelectBinding layoutGridType;

  @NonNull
  public final LayoutItemOneSelectBinding layoutGridTypeSingleMeter;

  @NonNull
  public final LayoutItemOneSelectBinding layoutSbu;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LayoutItemOneSelectBinding layoutWiringMode;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvRangeCtRatio;

  /**
   * Parameter order follows the lookup order in bind, and the call there must keep the two in
   * step: several parameters share a type, so a swap would still compile.
   */
  private FragmentBleStoreH2CheckDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntNext, @NonNull MyLimitEditText etCtRatio,
      @NonNull LayoutItemOneSelectBinding layoutCtRatio, @NonNull LinearLayout layoutEditCtRatio,
      @NonNull LayoutItemOneSelectBinding layoutGridType,
      @NonNull LayoutItemOneSelectBinding layoutGridTypeSingleMeter,
      @NonNull LayoutItemOneSelectBinding layoutSbu, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LayoutItemOneSelectBinding layoutWiringMode, @NonNull RecyclerView rvContent,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvRangeCtRatio) {
    this.rootView = rootView;
    this.bntNext = bntNext;
    this.etCtRatio = etCtRatio;
    this.layoutCtRatio = layoutCtRatio;
    this.layoutEditCtRatio = layoutEditCtRatio;
    this.layoutGridType = layoutGridType;
    this.layoutGridTypeSingleMeter = layoutGridTypeSingleMeter;
    this.layoutSbu = layoutSbu;
    this.layoutTitle = layoutTitle;
    this.layoutWiringMode = layoutWiringMode;
    this.rvContent = rvContent;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDes = tvDes;
    this.tvRangeCtRatio = tvRangeCtRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleStoreH2CheckDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleStoreH2CheckDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates this screen's layout; parent, when given, only supplies layout params at this
    // point.
    View root = inflater.inflate(R.layout.fragment_ble_store_h2_check_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleStoreH2CheckDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups run in sequence; the first one to return null ends the block, and every
    // later lookup is skipped.
    missingId: {
      id = R.id.bnt_next;
      Button bntNext = ViewBindings.findChildViewById(rootView, id);
      if (bntNext == null) {
        break missingId;
      }

      id = R.id.et_ct_ratio;
      MyLimitEditText etCtRatio = ViewBindings.findChildViewById(rootView, id);
      if (etCtRatio == null) {
        break missingId;
      }

      id = R.id.layout_ct_ratio;
      View layoutCtRatio = ViewBindings.findChildViewById(rootView, id);
      if (layoutCtRatio == null) {
        break missingId;
      }
      // Built right after its include is found, so the nested binding exists before the remaining
      // lookups run. An exception from it leaves bind directly instead of reaching the missing-ID
      // message.
      LayoutItemOneSelectBinding binding_layoutCtRatio = LayoutItemOneSelectBinding.bind(layoutCtRatio);

      id = R.id.layout_edit_ct_ratio;
      LinearLayout layoutEditCtRatio = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditCtRatio == null) {
        break missingId;
      }

      id = R.id.layout_grid_type;
      View layoutGridType = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridType == null) {
        break missingId;
      }
      LayoutItemOneSelectBinding binding_layoutGridType = LayoutItemOneSelectBinding.bind(layoutGridType);

      id = R.id.layout_grid_type_single_meter;
      View layoutGridTypeSingleMeter = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridTypeSingleMeter == null) {
        break missingId;
      }
      LayoutItemOneSelectBinding binding_layoutGridTypeSingleMeter = LayoutItemOneSelectBinding.bind(layoutGridTypeSingleMeter);

      id = R.id.layout_sbu;
      View layoutSbu = ViewBindings.findChildViewById(rootView, id);
      if (layoutSbu == null) {
        break missingId;
      }
      LayoutItemOneSelectBinding binding_layoutSbu = LayoutItemOneSelectBinding.bind(layoutSbu);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.layout_wiring_mode;
      View layoutWiringMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutWiringMode == null) {
        break missingId;
      }
      LayoutItemOneSelectBinding binding_layoutWiringMode = LayoutItemOneSelectBinding.bind(layoutWiringMode);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_range_ct_ratio;
      AppCompatTextView tvRangeCtRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeCtRatio == null) {
        break missingId;
      }

      // Only reached with all fourteen views found and the six nested bindings built; the cast
      // requires the layout root to be a LinearLayout.
      return new FragmentBleStoreH2CheckDeviceBinding((LinearLayout) rootView, bntNext, etCtRatio,
          binding_layoutCtRatio, layoutEditCtRatio, binding_layoutGridType,
          binding_layoutGridTypeSingleMeter, binding_layoutSbu, binding_layoutTitle,
          binding_layoutWiringMode, rvContent, scrollView, swipeRefreshLayout, tvDes,
          tvRangeCtRatio);
    }
    // Example: if every lookup up to scrollView succeeds but swipeRefreshLayout is absent, id
    // equals R.id.swipeRefreshLayout here. tv_des and tv_range_ct_ratio are not searched, and the
    // message names swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
