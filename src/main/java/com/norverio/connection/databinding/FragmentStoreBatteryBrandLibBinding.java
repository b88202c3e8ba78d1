/*
 * Binds fragment_store_battery_brand_lib: inflate turns the layout into views and bind looks up
 * six children by id, in a fixed order, before building one holder with final fields. Five
 * children are plain widgets, while the view_top child is wrapped in its own
 * ViewTitleBarLibBinding and exposed as viewTop. If any lookup returns null, bind stops at that
 * point and throws, so a caller gets either every field filled or no instance.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for fragment_store_battery_brand_lib.
 */
public final class FragmentStoreBatteryBrandLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntNext;

  @NonNull
  public final RelativeLayout rlBatteryBrand;

  @NonNull
  public final RelativeLayout rlBatteryBrandRoot;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBatteryBrand;

  /**
   * Holds the result of ViewTitleBarLibBinding.bind for the view_top child rather than that child
   * view itself.
   */
  @NonNull
  public final ViewTitleBarLibBinding viewTop;

  private FragmentStoreBatteryBrandLibBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntNext, @NonNull RelativeLayout rlBatteryBrand,
      @NonNull RelativeLayout rlBatteryBrandRoot, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvBatteryBrand, @NonNull ViewTitleBarLibBinding viewTop) {
    this.rootView = rootView;
    this.bntNext = bntNext;
    this.rlBatteryBrand = rlBatteryBrand;
    this.rlBatteryBrandRoot = rlBatteryBrandRoot;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBatteryBrand = tvBatteryBrand;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBatteryBrandLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBatteryBrandLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false even when attachToParent is true: the parent only shapes layout
    // params here, and the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_battery_brand_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBatteryBrandLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run one after another and id is set just before each one, so a break leaves id on
    // the first missing view; for example, with bnt_next found but rl_battery_brand absent, the
    // block exits holding R.id.rl_battery_brand and the later lookups never run.
    missingId: {
      id = R.id.bnt_next;
      Button bntNext = ViewBindings.findChildViewById(rootView, id);
      if (bntNext == null) {
        break missingId;
      }

      id = R.id.rl_battery_brand;
      RelativeLayout rlBatteryBrand = ViewBindings.findChildViewById(rootView, id);
      if (rlBatteryBrand == null) {
        break missingId;
      }

      id = R.id.rl_battery_brand_root;
      RelativeLayout rlBatteryBrandRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlBatteryBrandRoot == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_battery_brand;
      TextView tvBatteryBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryBrand == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so ViewTitleBarLibBinding.bind
      // always receives a view that exists.
      ViewTitleBarLibBinding binding_viewTop = ViewTitleBarLibBinding.bind(viewTop);

      return new FragmentStoreBatteryBrandLibBinding((LinearLayout) rootView, bntNext,
          rlBatteryBrand, rlBatteryBrandRoot, swipeRefreshLayout, tvBatteryBrand, binding_viewTop);
    }
    // The remembered id is turned into its resource name for the message; in the example above,
    // that name has the form package:id/rl_battery_brand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
