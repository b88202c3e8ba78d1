/*
 * Binds the battery_dialog_screen layout: a LinearLayout root with two EditTexts, a RecyclerView
 * and two text views, tv_confirm and tv_reset. Both inflate methods pass the new root to bind,
 * which can also take one inflated elsewhere. bind finds the five children in the order written
 * and throws on the first one missing. Otherwise it holds them in final fields.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.battery.R;

public final class BatteryDialogScreenBinding implements ViewBinding {
  /**
   * Top view, exposed only through getRoot; bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCapacityLeast;

  @NonNull
  public final EditText etCapacityMost;

  @NonNull
  public final RecyclerView rvInstallType;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  private BatteryDialogScreenBinding(@NonNull LinearLayout rootView, @NonNull EditText etCapacityLeast, @NonNull EditText etCapacityMost, @NonNull RecyclerView rvInstallType, @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.etCapacityLeast = etCapacityLeast;
    this.etCapacityMost = etCapacityMost;
    this.rvInstallType = rvInstallType;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryDialogScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryDialogScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. addView does the
    // attaching when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.battery_dialog_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryDialogScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a break out of this block leaves id on the child not found, and
    // the lines after the block report it.
    missingId: {
      id = R.id.et_capacity_least;
      EditText etCapacityLeast = ViewBindings.findChildViewById(rootView, id);
      if (etCapacityLeast == null) {
        break missingId;
      }

      id = R.id.et_capacity_most;
      EditText etCapacityMost = ViewBindings.findChildViewById(rootView, id);
      if (etCapacityMost == null) {
        break missingId;
      }

      id = R.id.rv_install_type;
      RecyclerView rvInstallType = ViewBindings.findChildViewById(rootView, id);
      if (rvInstallType == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when all five views were found; a non-LinearLayout root makes this cast throw
      // ClassCastException.
      return new BatteryDialogScreenBinding((LinearLayout) rootView, etCapacityLeast, etCapacityMost, rvInstallType, tvConfirm, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
