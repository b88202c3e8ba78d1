package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_ble_ac_workdays_main_lib.
 */
public final class ViewBleAcWorkdaysMainLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect1;

  @NonNull
  public final AppCompatImageView ivSelect2;

  @NonNull
  public final AppCompatImageView ivSelect3;

  @NonNull
  public final RelativeLayout rlBackUpMode;

  @NonNull
  public final RelativeLayout rlSelfConsumptionMode;

  @NonNull
  public final RelativeLayout rlTimeOfUseMode;

  @NonNull
  public final AppCompatTextView tvSelect2;

  /**
   * Called only from bind, with children that are already checked. The three RelativeLayout
   * parameters share a type, as do the three image parameters, so their order must match bind's
   * return statement.
   */
  private ViewBleAcWorkdaysMainLibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelect1, @NonNull AppCompatImageView ivSelect2,
      @NonNull AppCompatImageView ivSelect3, @NonNull RelativeLayout rlBackUpMode,
      @NonNull RelativeLayout rlSelfConsumptionMode, @NonNull RelativeLayout rlTimeOfUseMode,
      @NonNull AppCompatTextView tvSelect2) {
    this.rootView = rootView;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.ivSelect3 = ivSelect3;
    this.rlBackUpMode = rlBackUpMode;
    this.rlSelfConsumptionMode = rlSelfConsumptionMode;
    this.rlTimeOfUseMode = rlTimeOfUseMode;
    this.tvSelect2 = tvSelect2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBleAcWorkdaysMainLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBleAcWorkdaysMainLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root rather than the parent; any requested
    // attachment follows below.
    View root = inflater.inflate(R.layout.view_ble_ac_workdays_main_lib, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all seven ids resolve. Otherwise it throws NullPointerException
   * naming the first missing id.
   */
  @NonNull
  public static ViewBleAcWorkdaysMainLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated ahead of each lookup. If iv_select1 and iv_select2 resolve but iv_select3
      // does not, the break leaves id at R.id.iv_select3.
      id = R.id.iv_select1;
      AppCompatImageView ivSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_select2;
      AppCompatImageView ivSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_select3;
      AppCompatImageView ivSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect3 == null) {
        break missingId;
      }

      id = R.id.rl_back_up_mode;
      RelativeLayout rlBackUpMode = ViewBindings.findChildViewById(rootView, id);
      if (rlBackUpMode == null) {
        break missingId;
      }

      id = R.id.rl_self_consumption_mode;
      RelativeLayout rlSelfConsumptionMode = ViewBindings.findChildViewById(rootView, id);
      if (rlSelfConsumptionMode == null) {
        break missingId;
      }

      id = R.id.rl_time_of_use_mode;
      RelativeLayout rlTimeOfUseMode = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeOfUseMode == null) {
        break missingId;
      }

      id = R.id.tv_select2;
      AppCompatTextView tvSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect2 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the bound root is some other view
      // type.
      return new ViewBleAcWorkdaysMainLibBinding((LinearLayout) rootView, ivSelect1, ivSelect2,
          ivSelect3, rlBackUpMode, rlSelfConsumptionMode, rlTimeOfUseMode, tvSelect2);
    }
    // Looks up the readable resource name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
