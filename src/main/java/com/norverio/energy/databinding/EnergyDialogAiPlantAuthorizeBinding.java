/*
 * Binds the energy_dialog_ai_plant_authorize layout: an agreement ConstraintLayout, an image view,
 * and title, tip, cancel and confirm text views. inflate builds the tree, then bind finds six
 * children by id and builds the binding only if every one is there. The binding keeps no agreed
 * state; ivAgree is just the image view, and tracking whether it is checked falls to the caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyDialogAiPlantAuthorizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter order follows bind's lookups. tvCancel, tvConfirm, tvTip and tvTitle share one type,
   * so the call must keep this order to put each view in its own field.
   */
  private EnergyDialogAiPlantAuthorizeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAgreement,
      @NonNull AppCompatImageView ivAgree,
      @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clAgreement = clAgreement;
    this.ivAgree = ivAgree;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyDialogAiPlantAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyDialogAiPlantAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and lets parent only shape the layout params. The
    // attach, when wanted, is the explicit addView below.
    View root = inflater.inflate(R.layout.energy_dialog_ai_plant_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyDialogAiPlantAuthorizeBinding bind(@NonNull View rootView) {
    int id;
    // A missing id breaks out with id still set to it. If tv_tip is absent, the first four lookups
    // pass and the exception names tv_tip, leaving tv_title unsearched.
    missingId: {
      id = R.id.cl_agreement;
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      AppCompatImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child was found; casting the root to LinearLayout throws if the layout's root is
      // another type.
      return new EnergyDialogAiPlantAuthorizeBinding((LinearLayout) rootView, clAgreement, ivAgree, tvCancel, tvConfirm, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
