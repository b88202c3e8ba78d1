/*
 * Gives typed access to the views of the view_time_of_use_bms_mode_dialog_lib layout, which
 * include two RecyclerViews, two image buttons, and cancel, confirm and title text views. inflate
 * builds the tree and passes its root to bind, which checks nine children in a fixed order, takes
 * lBayoutBg from the root itself, and hands all of them to the private constructor. Because all
 * fields are final and set once, code that fills the lists or wires up clicks works on the same
 * view objects for the binding's whole life.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewTimeOfUseBmsModeDialogLibBinding implements ViewBinding {
  /**
   * Same object as lLayoutBg; bind casts its argument to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addChargeSetting;

  @NonNull
  public final ImageView addDischargeSetting;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final RecyclerView recyclerViewChargeSettings;

  @NonNull
  public final RecyclerView recyclerViewDischargeSettings;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitleDes;

  private ViewTimeOfUseBmsModeDialogLibBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addChargeSetting, @NonNull ImageView addDischargeSetting,
      @NonNull ImageView imgLine, @NonNull LinearLayout lLayoutBg,
      @NonNull LinearLayout llBottomView, @NonNull RecyclerView recyclerViewChargeSettings,
      @NonNull RecyclerView recyclerViewDischargeSettings, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitleDes) {
    this.rootView = rootView;
    this.addChargeSetting = addChargeSetting;
    this.addDischargeSetting = addDischargeSetting;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.llBottomView = llBottomView;
    this.recyclerViewChargeSettings = recyclerViewChargeSettings;
    this.recyclerViewDischargeSettings = recyclerViewDischargeSettings;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitleDes = tvTitleDes;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeOfUseBmsModeDialogLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached; the caller
    // places getRoot() itself, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeOfUseBmsModeDialogLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachment true, inflate would return the
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.view_time_of_use_bms_mode_dialog_lib, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeOfUseBmsModeDialogLibBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the first view that failed; e.g.
    // if both ll_bottom_view and tv_confirm are absent, the first three lookups pass,
    // ll_bottom_view fails, and only ll_bottom_view is named.
    missingId: {
      id = R.id.add_charge_setting;
      // The search covers views beneath rootView, so the root never matches one of these IDs.
      ImageView addChargeSetting = ViewBindings.findChildViewById(rootView, id);
      if (addChargeSetting == null) {
        break missingId;
      }

      id = R.id.add_discharge_setting;
      ImageView addDischargeSetting = ViewBindings.findChildViewById(rootView, id);
      if (addDischargeSetting == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      // The root is itself the view for lLayoutBg, so it takes no lookup and cannot be reported
      // missing; lLayoutBg and getRoot() return the same object.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      // The constant name keeps its mixed case (recyclerView_...), so it has to match the layout's
      // IDs exactly as written.
      id = R.id.recyclerView_charge_settings;
      RecyclerView recyclerViewChargeSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChargeSettings == null) {
        break missingId;
      }

      id = R.id.recyclerView_discharge_settings;
      RecyclerView recyclerViewDischargeSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDischargeSettings == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed.
      return new ViewTimeOfUseBmsModeDialogLibBinding((LinearLayout) rootView, addChargeSetting,
          addDischargeSetting, imgLine, lLayoutBg, llBottomView, recyclerViewChargeSettings,
          recyclerViewDischargeSettings, tvCancel, tvConfirm, tvTitleDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
