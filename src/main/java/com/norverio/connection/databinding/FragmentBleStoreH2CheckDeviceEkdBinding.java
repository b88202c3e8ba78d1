/*
 * Connects the layout fragment_ble_store_h2_check_device_ekd to nine public fields. Five are plain
 * views: a Button, a RecyclerView, a NestedScrollView, a SwipeRefreshLayout and an
 * AppCompatTextView. Four are included sub-layouts exposed as nested bindings: three of type
 * LayoutItemOneSelectBinding and one ViewTitleBarLibBinding. Compared with
 * FragmentBleStoreH2CheckDeviceBinding, it adds layoutManufacturer and lacks etCtRatio,
 * layoutCtRatio, layoutEditCtRatio, layoutGridTypeSingleMeter, layoutSbu and tvRangeCtRatio. bind
 * resolves the IDs in a fixed order, builds each nested binding as its include is found, and
 * returns only a fully populated binding.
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

/**
 * View binding for fragment_ble_store_h2_check_device_ekd.
 */
public final class FragmentBleStoreH2CheckDeviceEkdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntNext;

  @NonNull
  public final LayoutItemOneSelectBinding layoutGridType;

  /**
   * Built from the include with ID layout_manufacturer. It shares its binding type with
   * layoutGridType and layoutWiringMode, so only the field name tells them apart.
   */
  @NonNull
  public final LayoutItemOneSelectBinding layoutManufacturer;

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

  /**
   * Three parameters share LayoutItemOneSelectBinding, so swapped arguments in bind would still
   * compile; their order must match the constructor call there.
   */
  private FragmentBleStoreH2CheckDeviceEkdBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntNext, @NonNull LayoutItemOneSelectBinding layoutGridType,
      @NonNull LayoutItemOneSelectBinding layoutManufacturer,
      @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LayoutItemOneSelectBinding layoutWiringMode, @NonNull RecyclerView rvContent,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvDes) {
    this.rootView = rootView;
    this.bntNext = bntNext;
    this.layoutGridType = layoutGridType;
    this.layoutManufacturer = layoutManufacturer;
    this.layoutTitle = layoutTitle;
    this.layoutWiringMode = layoutWiringMode;
    this.rvContent = rvContent;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleStoreH2CheckDeviceEkdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleStoreH2CheckDeviceEkdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which bind
    // expects to be a LinearLayout.
    View root = inflater.inflate(R.layout.fragment_ble_store_h2_check_device_ekd, parent, false);
    if (attachToParent) {
      // addView on a null parent throws NullPointerException, so attachToParent true needs a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleStoreH2CheckDeviceEkdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failing branch breaks out with id holding the ID just searched, which the code after
    // the block turns into the error message.
    missingId: {
      id = R.id.bnt_next;
      Button bntNext = ViewBindings.findChildViewById(rootView, id);
      if (bntNext == null) {
        break missingId;
      }

      id = R.id.layout_grid_type;
      View layoutGridType = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridType == null) {
        break missingId;
      }
      // The include view is passed to the nested bind immediately; a failure inside that call
      // propagates out of this method unchanged.
      LayoutItemOneSelectBinding binding_layoutGridType = LayoutItemOneSelectBinding.bind(layoutGridType);

      id = R.id.layout_manufacturer;
      View layoutManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (layoutManufacturer == null) {
        break missingId;
      }
      LayoutItemOneSelectBinding binding_layoutManufacturer = LayoutItemOneSelectBinding.bind(layoutManufacturer);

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

      // The cast is checked at runtime; a root of a different type throws ClassCastException here.
      return new FragmentBleStoreH2CheckDeviceEkdBinding((LinearLayout) rootView, bntNext,
          binding_layoutGridType, binding_layoutManufacturer, binding_layoutTitle,
          binding_layoutWiringMode, rvContent, scrollView, swipeRefreshLayout, tvDes);
    }
    // Example: if bnt_next and layout_grid_type are found but layout_manufacturer is not, id is
    // R.id.layout_manufacturer. The grid-type binding already built is discarded, and the
    // exception names layout_manufacturer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
