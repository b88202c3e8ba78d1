/*
 * Binds the views of the local_fragment_add_inverter_to_plant layout to typed fields, so fragment
 * code can reach them without its own lookups. A caller either uses an inflate overload, which
 * builds the view tree and hands its root to bind, or calls bind on a view already inflated from
 * that layout. bind resolves fourteen children by id in a fixed order, wraps the title bar in its
 * own nested binding, and takes the root itself as llRoot. It builds the instance only when every
 * lookup succeeds; otherwise it throws, naming the first id not found. All fields are final and
 * set once in the private constructor.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalFragmentAddInverterToPlantBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it must be a LinearLayout, because bind casts the root view to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntNext;

  @NonNull
  public final AppCompatEditText etPower;

  @NonNull
  public final AppCompatImageView ivRemoveModuleSn;

  @NonNull
  public final ConstraintLayout layoutModuleSn;

  @NonNull
  public final LinearLayout layoutPower;

  @NonNull
  public final LinearLayout layoutSn;

  @NonNull
  public final ConstraintLayout layoutSystemPower;

  /**
   * Nested binding for the included title bar, built from the view found under layout_title rather
   * than stored as a raw view.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * The same object as rootView, because bind assigns it by casting the root and not by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final AppCompatTextView tvModuleSn;

  @NonNull
  public final AppCompatTextView tvModuleSnRequire;

  @NonNull
  public final AppCompatTextView tvModuleSnTip;

  @NonNull
  public final AppCompatTextView tvPowerRequire;

  @NonNull
  public final AppCompatTextView tvPowerTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LocalFragmentAddInverterToPlantBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntNext, @NonNull AppCompatEditText etPower,
      @NonNull AppCompatImageView ivRemoveModuleSn, @NonNull ConstraintLayout layoutModuleSn,
      @NonNull LinearLayout layoutPower, @NonNull LinearLayout layoutSn,
      @NonNull ConstraintLayout layoutSystemPower, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvDevice,
      @NonNull AppCompatTextView tvModuleSn, @NonNull AppCompatTextView tvModuleSnRequire,
      @NonNull AppCompatTextView tvModuleSnTip, @NonNull AppCompatTextView tvPowerRequire,
      @NonNull AppCompatTextView tvPowerTip) {
    this.rootView = rootView;
    this.bntNext = bntNext;
    this.etPower = etPower;
    this.ivRemoveModuleSn = ivRemoveModuleSn;
    this.layoutModuleSn = layoutModuleSn;
    this.layoutPower = layoutPower;
    this.layoutSn = layoutSn;
    this.layoutSystemPower = layoutSystemPower;
    this.layoutTitle = layoutTitle;
    this.llRoot = llRoot;
    this.rvDevice = rvDevice;
    this.tvModuleSn = tvModuleSn;
    this.tvModuleSnRequire = tvModuleSnRequire;
    this.tvModuleSnTip = tvModuleSnTip;
    this.tvPowerRequire = tvPowerRequire;
    this.tvPowerTip = tvPowerTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that llRoot holds.
    return rootView;
  }

  @NonNull
  public static LocalFragmentAddInverterToPlantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentAddInverterToPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that suit it, while false here
    // makes inflate return the layout root instead of the parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.local_fragment_add_inverter_to_plant, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentAddInverterToPlantBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // id is set before each lookup, so after any break it holds the id that failed; when several
    // views are absent, the first one in this order is the one reported.
    missingId: {
      id = R.id.bnt_next;
      Button bntNext = ViewBindings.findChildViewById(rootView, id);
      if (bntNext == null) {
        break missingId;
      }

      id = R.id.et_power;
      AppCompatEditText etPower = ViewBindings.findChildViewById(rootView, id);
      if (etPower == null) {
        break missingId;
      }

      id = R.id.iv_remove_module_sn;
      AppCompatImageView ivRemoveModuleSn = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveModuleSn == null) {
        break missingId;
      }

      id = R.id.layout_module_sn;
      ConstraintLayout layoutModuleSn = ViewBindings.findChildViewById(rootView, id);
      if (layoutModuleSn == null) {
        break missingId;
      }

      id = R.id.layout_power;
      LinearLayout layoutPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPower == null) {
        break missingId;
      }

      id = R.id.layout_sn;
      LinearLayout layoutSn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSn == null) {
        break missingId;
      }

      id = R.id.layout_system_power;
      ConstraintLayout layoutSystemPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystemPower == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View, because the included layout is wrapped by its own binding class
      // below.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // The root is taken by cast rather than by lookup, since findChildViewById searches only
      // below the given view and never returns the root itself; a root of another type throws
      // ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_module_sn;
      AppCompatTextView tvModuleSn = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleSn == null) {
        break missingId;
      }

      id = R.id.tv_module_sn_require;
      AppCompatTextView tvModuleSnRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleSnRequire == null) {
        break missingId;
      }

      id = R.id.tv_module_sn_tip;
      AppCompatTextView tvModuleSnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleSnTip == null) {
        break missingId;
      }

      id = R.id.tv_power_require;
      AppCompatTextView tvPowerRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerRequire == null) {
        break missingId;
      }

      id = R.id.tv_power_tip;
      AppCompatTextView tvPowerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerTip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument passed here is null.
      return new LocalFragmentAddInverterToPlantBinding((LinearLayout) rootView, bntNext, etPower,
          ivRemoveModuleSn, layoutModuleSn, layoutPower, layoutSn, layoutSystemPower,
          binding_layoutTitle, llRoot, rvDevice, tvModuleSn, tvModuleSnRequire, tvModuleSnTip,
          tvPowerRequire, tvPowerTip);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry; for example,
    // if tv_power_tip is absent, id still holds R.id.tv_power_tip and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
