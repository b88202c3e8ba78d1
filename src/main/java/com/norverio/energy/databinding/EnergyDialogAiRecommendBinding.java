/*
 * Gives typed, non-null references to the four required child views of the
 * energy_dialog_ai_recommend layout, whose root is a ConstraintLayout. Both inflate overloads end
 * in bind. bind looks the children up by id in a fixed order and builds the immutable binding, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.widget.SinusoidView;
import com.norverio.energy.R;

public final class EnergyDialogAiRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final SinusoidView sinusoidview;

  @NonNull
  public final AppCompatTextView tvTip;

  private EnergyDialogAiRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAi, @NonNull ImageView ivCancel, @NonNull SinusoidView sinusoidview,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivAi = ivAi;
    this.ivCancel = ivCancel;
    this.sinusoidview = sinusoidview;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyDialogAiRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyDialogAiRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, and parent only supplies layout params. Attaching is
    // done by hand afterwards, so bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.energy_dialog_ai_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyDialogAiRecommendBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.sinusoidview;
      SinusoidView sinusoidview = ViewBindings.findChildViewById(rootView, id);
      if (sinusoidview == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the bound root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new EnergyDialogAiRecommendBinding((ConstraintLayout) rootView, ivAi, ivCancel,
          sinusoidview, tvTip);
    }
    // id still holds the lookup that failed, for example R.id.sinusoidview if only that view is
    // absent. getResourceName renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
