/*
 * Binds the views of R.layout.energy_activity_cancel_ai_saving to final fields: an edit text, a
 * status layout, a title bar, a recycler view and a text view. It follows the same
 * inflate-then-bind path, in which bind looks up each ID below the root in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

/**
 * Instances come only from bind or inflate and keep the found views for the life of the binding.
 */
public final class EnergyActivityCancelAiSavingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etOtherReason;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private EnergyActivityCancelAiSavingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etOtherReason, @NonNull LinearStateLayout layoutStatus,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvReason,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.etOtherReason = etOtherReason;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvReason = rvReason;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyActivityCancelAiSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityCancelAiSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. With attachToParent
    // true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.energy_activity_cancel_ai_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyActivityCancelAiSavingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_other_reason;
      AppCompatEditText etOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReason == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The field keeps this nested binding, not the raw layout_title view.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_reason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one. Otherwise
      // this throws a ClassCastException even though every ID was found.
      return new EnergyActivityCancelAiSavingBinding((LinearLayout) rootView, etOtherReason,
          layoutStatus, binding_layoutTitle, rvReason, tvSubmit);
    }
    // Runs only after a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
