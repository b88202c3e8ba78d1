/*
 * Binds the energy_dialog_ai_devices layout: two ConstraintLayout groups, two RecyclerViews, two
 * power text views, and cancel and OK text views. inflate creates the tree and gives its root to
 * bind, which searches for the eight children in a set order. It stops at the first absent one
 * with an exception naming it. The binding has no listeners or adapters and only exposes the views
 * as final public fields.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyDialogAiDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBigPower;

  @NonNull
  public final ConstraintLayout clSmallPower;

  /**
   * rvContent and rvSmallContent are independent lists. The binding ties neither to clBigPower or
   * clSmallPower, and a caller must wire each one.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvSmallContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvPower;

  @NonNull
  public final AppCompatTextView tvSmallPower;

  /**
   * Parameter order matches the lookup order in bind, and the call there passes arguments in that
   * order. The four AppCompatTextView parameters share a type, so a reordered call would compile
   * yet swap fields.
   */
  private EnergyDialogAiDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBigPower,
      @NonNull ConstraintLayout clSmallPower,
      @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvSmallContent,
      @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvOk,
      @NonNull AppCompatTextView tvPower,
      @NonNull AppCompatTextView tvSmallPower) {
    this.rootView = rootView;
    this.clBigPower = clBigPower;
    this.clSmallPower = clSmallPower;
    this.rvContent = rvContent;
    this.rvSmallContent = rvSmallContent;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPower = tvPower;
    this.tvSmallPower = tvSmallPower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyDialogAiDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyDialogAiDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when present, only sets the layout params. addView
    // below attaches on request, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.energy_dialog_ai_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyDialogAiDevicesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first. If tv_ok is missing, the first four lookups succeed, id becomes
    // R.id.tv_ok, and the break leads to an exception naming tv_ok without searching tv_power or
    // tv_small_power.
    missingId: {
      id = R.id.cl_big_power;
      ConstraintLayout clBigPower = ViewBindings.findChildViewById(rootView, id);
      if (clBigPower == null) {
        break missingId;
      }

      id = R.id.cl_small_power;
      ConstraintLayout clSmallPower = ViewBindings.findChildViewById(rootView, id);
      if (clSmallPower == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_small_content;
      RecyclerView rvSmallContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSmallContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_power;
      AppCompatTextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_small_power;
      AppCompatTextView tvSmallPower = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallPower == null) {
        break missingId;
      }

      // All eight children were found. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new EnergyDialogAiDevicesBinding((LinearLayout) rootView, clBigPower, clSmallPower, rvContent, rvSmallContent, tvCancel, tvOk, tvPower, tvSmallPower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
