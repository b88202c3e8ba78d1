/*
 * Binds energy_layout_set_heat_pump_ai: a LinearLayout root with five numbered AppCompatImageView
 * fields and two text views for content and tips. inflate produces the root and passes it to bind.
 * bind resolves the seven children in field order and constructs the binding only when all are
 * present, so every public field is non-null on a returned instance.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyLayoutSetHeatPumpAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five image fields are separate, not an array, so code that treats them as a series must
   * list each one. Adding a sixth means a new field, parameter, assignment and lookup.
   */
  @NonNull
  public final AppCompatImageView ivStart1;

  @NonNull
  public final AppCompatImageView ivStart2;

  @NonNull
  public final AppCompatImageView ivStart3;

  @NonNull
  public final AppCompatImageView ivStart4;

  @NonNull
  public final AppCompatImageView ivStart5;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * The five AppCompatImageView parameters share a type, so swapping two of them in the call from
   * bind still compiles while binding fields to the wrong images. The order here must match that
   * call.
   */
  private EnergyLayoutSetHeatPumpAiBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivStart1,
      @NonNull AppCompatImageView ivStart2,
      @NonNull AppCompatImageView ivStart3,
      @NonNull AppCompatImageView ivStart4,
      @NonNull AppCompatImageView ivStart5,
      @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.ivStart1 = ivStart1;
    this.ivStart2 = ivStart2;
    this.ivStart3 = ivStart3;
    this.ivStart4 = ivStart4;
    this.ivStart5 = ivStart5;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyLayoutSetHeatPumpAiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a parent and is not in any
    // hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyLayoutSetHeatPumpAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.energy_layout_set_heat_pump_ai, parent, false);
    // Attaching here instead of inside inflate keeps root as the LinearLayout returned by
    // inflation. A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyLayoutSetHeatPumpAiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go from iv_start1 through iv_start5, then the text views. If iv_start3 is absent,
      // id holds it at the break and iv_start4 onward are never searched.
      id = R.id.iv_start1;
      AppCompatImageView ivStart1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart1 == null) {
        break missingId;
      }

      id = R.id.iv_start2;
      AppCompatImageView ivStart2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart2 == null) {
        break missingId;
      }

      id = R.id.iv_start3;
      AppCompatImageView ivStart3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart3 == null) {
        break missingId;
      }

      id = R.id.iv_start4;
      AppCompatImageView ivStart4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart4 == null) {
        break missingId;
      }

      id = R.id.iv_start5;
      AppCompatImageView ivStart5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStart5 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new EnergyLayoutSetHeatPumpAiBinding((LinearLayout) rootView, ivStart1, ivStart2, ivStart3, ivStart4, ivStart5, tvContent, tvTips);
    }
    // getResourceName turns the stored int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
