/*
 * Holds typed references to the views of the energy_activity_ai_saving_introduce layout, whose
 * root is a LinearLayout. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by id, wraps the title child in a CommonTitleBarBinding and builds the instance through
 * the private constructor. Lookups run in a fixed order and stop at the first absent view, which
 * is reported as a NullPointerException naming that id.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyActivityAiSavingIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CardView cvConfirm;

  @NonNull
  public final AppCompatImageView ivAgree;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final CommonTitleBarBinding viewTitle;

  private EnergyActivityAiSavingIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container,
      @NonNull CardView cvConfirm,
      @NonNull AppCompatImageView ivAgree,
      @NonNull AppCompatTextView tvAgreement,
      @NonNull CommonTitleBarBinding viewTitle) {
    this.rootView = rootView;
    this.container = container;
    this.cvConfirm = cvConfirm;
    this.ivAgree = ivAgree;
    this.tvAgreement = tvAgreement;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyActivityAiSavingIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityAiSavingIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so a non-null parent only supplies
    // layout parameters. Attaching happens in the next step, which means a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.energy_activity_ai_saving_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyActivityAiSavingIntroduceBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup came back null. For example, if container is found but cv_confirm is not, the message
    // names cv_confirm.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_confirm;
      CardView cvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cvConfirm == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      AppCompatImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_viewTitle = CommonTitleBarBinding.bind(viewTitle);

      return new EnergyActivityAiSavingIntroduceBinding((LinearLayout) rootView, container, cvConfirm, ivAgree, tvAgreement, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
