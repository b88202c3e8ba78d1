package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_ble_ac_workdays_init_lib.
 */
public final class ViewBleAcWorkdaysInitLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivModelSelect1;

  @NonNull
  public final AppCompatImageView ivModelSelect2;

  @NonNull
  public final AppCompatImageView ivModelSelect3;

  @NonNull
  public final RelativeLayout rlMode1;

  @NonNull
  public final RelativeLayout rlMode2;

  @NonNull
  public final RelativeLayout rlMode3;

  @NonNull
  public final AppCompatTextView tvBackUpMode;

  /**
   * tvNextStep and tvPreviousStep are declared as plain TextView. bind casts their lookups to the
   * same type, so changing the declared type here means changing it there as well.
   */
  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPreviousStep;

  @NonNull
  public final AppCompatTextView tvSelfConsumptionMode;

  @NonNull
  public final AppCompatTextView tvTimeOfUseMode;

  /**
   * Constructed only from bind. ivModelSelect1 to 3 and rlMode1 to 3 are runs of parameters with
   * the same type, so the argument order in bind's return must follow this parameter order
   * exactly.
   */
  private ViewBleAcWorkdaysInitLibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivModelSelect1, @NonNull AppCompatImageView ivModelSelect2,
      @NonNull AppCompatImageView ivModelSelect3, @NonNull RelativeLayout rlMode1,
      @NonNull RelativeLayout rlMode2, @NonNull RelativeLayout rlMode3,
      @NonNull AppCompatTextView tvBackUpMode, @NonNull TextView tvNextStep,
      @NonNull TextView tvPreviousStep, @NonNull AppCompatTextView tvSelfConsumptionMode,
      @NonNull AppCompatTextView tvTimeOfUseMode) {
    this.rootView = rootView;
    this.ivModelSelect1 = ivModelSelect1;
    this.ivModelSelect2 = ivModelSelect2;
    this.ivModelSelect3 = ivModelSelect3;
    this.rlMode1 = rlMode1;
    this.rlMode2 = rlMode2;
    this.rlMode3 = rlMode3;
    this.tvBackUpMode = tvBackUpMode;
    this.tvNextStep = tvNextStep;
    this.tvPreviousStep = tvPreviousStep;
    this.tvSelfConsumptionMode = tvSelfConsumptionMode;
    this.tvTimeOfUseMode = tvTimeOfUseMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBleAcWorkdaysInitLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container applies the root's layout
    // parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBleAcWorkdaysInitLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only to build layout parameters. Attachment happens below,
    // which keeps the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.view_ble_ac_workdays_init_lib, parent, false);
    // parent must be non-null when this is true; a null parent throws NullPointerException on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning a partial binding, so every public field of
   * a returned instance is non-null.
   */
  @NonNull
  public static ViewBleAcWorkdaysInitLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step records the id before looking it up. If the lookup of iv_model_select3 fails,
      // for example, id still equals R.id.iv_model_select3 when the block is left, and that is the
      // name reported.
      id = R.id.iv_model_select1;
      AppCompatImageView ivModelSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivModelSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_model_select2;
      AppCompatImageView ivModelSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivModelSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_model_select3;
      AppCompatImageView ivModelSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (ivModelSelect3 == null) {
        break missingId;
      }

      id = R.id.rl_mode1;
      RelativeLayout rlMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode1 == null) {
        break missingId;
      }

      id = R.id.rl_mode2;
      RelativeLayout rlMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode2 == null) {
        break missingId;
      }

      id = R.id.rl_mode3;
      RelativeLayout rlMode3 = ViewBindings.findChildViewById(rootView, id);
      if (rlMode3 == null) {
        break missingId;
      }

      id = R.id.tv_back_up_mode;
      AppCompatTextView tvBackUpMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBackUpMode == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      // The result is cast to TextView on assignment. An AppCompatTextView satisfies this cast
      // because it extends TextView, while a non-text view with this id throws ClassCastException.
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_previous_step;
      TextView tvPreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousStep == null) {
        break missingId;
      }

      id = R.id.tv_self_consumption_mode;
      AppCompatTextView tvSelfConsumptionMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfConsumptionMode == null) {
        break missingId;
      }

      id = R.id.tv_time_of_use_mode;
      AppCompatTextView tvTimeOfUseMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOfUseMode == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new ViewBleAcWorkdaysInitLibBinding((LinearLayout) rootView, ivModelSelect1,
          ivModelSelect2, ivModelSelect3, rlMode1, rlMode2, rlMode3, tvBackUpMode, tvNextStep,
          tvPreviousStep, tvSelfConsumptionMode, tvTimeOfUseMode);
    }
    // id still holds the last value assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
