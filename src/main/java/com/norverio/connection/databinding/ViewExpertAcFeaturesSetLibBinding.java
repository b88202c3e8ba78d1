/*
 * Binds the views of one inflated layout whose root is a LinearLayoutCompat, and exposes three
 * MyLimitEditText inputs along with their image, row and label views as final fields. Either
 * inflate overload leads into bind, which finds each required id in turn and passes the results to
 * the private constructor. The first absent id ends binding with an exception that names it.
 * Because the fields are set once and never reassigned, a binding stays tied to the tree it was
 * built from.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

/**
 * getRoot meets the ViewBinding contract by returning the LinearLayoutCompat root.
 */
public final class ViewExpertAcFeaturesSetLibBinding implements ViewBinding {
  /**
   * Same object as viewCharacteristicParameters; both come from the root view passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the app's MyLimitEditText widget, so the layout must declare that class for this id,
   * or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final MyLimitEditText etClearWrong;

  @NonNull
  public final MyLimitEditText etDcComponent;

  @NonNull
  public final MyLimitEditText etReconnect;

  @NonNull
  public final ImageView ivFunmask;

  @NonNull
  public final ImageView ivSafetyCurveOfInverter;

  @NonNull
  public final LinearLayout llClearWrong;

  @NonNull
  public final LinearLayout llDcComponent;

  @NonNull
  public final LinearLayout llFunctionKey;

  @NonNull
  public final LinearLayout llReconnect;

  @NonNull
  public final LinearLayout llSafetyCurveOfInverter;

  @NonNull
  public final TextView tvClearTheWrongTime;

  @NonNull
  public final TextView tvClearWrongRange;

  @NonNull
  public final TextView tvDcComponentRange;

  @NonNull
  public final TextView tvFunctionKey;

  @NonNull
  public final TextView tvInverterFunctionWord;

  @NonNull
  public final TextView tvMaximumDcComponent;

  @NonNull
  public final TextView tvReconnectRange;

  @NonNull
  public final TextView tvReconnectionTime;

  @NonNull
  public final TextView tvSafetyCurveOfInverter;

  @NonNull
  public final TextView tvSafetyCurveOfInverterValue;

  /**
   * Not a child lookup: bind assigns the root view itself, so this field and getRoot return the
   * same LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat viewCharacteristicParameters;

  /**
   * Private so that only bind creates instances, after it has found every view; the constructor
   * only copies the references.
   */
  private ViewExpertAcFeaturesSetLibBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyLimitEditText etClearWrong, @NonNull MyLimitEditText etDcComponent,
      @NonNull MyLimitEditText etReconnect, @NonNull ImageView ivFunmask,
      @NonNull ImageView ivSafetyCurveOfInverter, @NonNull LinearLayout llClearWrong,
      @NonNull LinearLayout llDcComponent, @NonNull LinearLayout llFunctionKey,
      @NonNull LinearLayout llReconnect, @NonNull LinearLayout llSafetyCurveOfInverter,
      @NonNull TextView tvClearTheWrongTime, @NonNull TextView tvClearWrongRange,
      @NonNull TextView tvDcComponentRange, @NonNull TextView tvFunctionKey,
      @NonNull TextView tvInverterFunctionWord, @NonNull TextView tvMaximumDcComponent,
      @NonNull TextView tvReconnectRange, @NonNull TextView tvReconnectionTime,
      @NonNull TextView tvSafetyCurveOfInverter, @NonNull TextView tvSafetyCurveOfInverterValue,
      @NonNull LinearLayoutCompat viewCharacteristicParameters) {
    this.rootView = rootView;
    this.etClearWrong = etClearWrong;
    this.etDcComponent = etDcComponent;
    this.etReconnect = etReconnect;
    this.ivFunmask = ivFunmask;
    this.ivSafetyCurveOfInverter = ivSafetyCurveOfInverter;
    this.llClearWrong = llClearWrong;
    this.llDcComponent = llDcComponent;
    this.llFunctionKey = llFunctionKey;
    this.llReconnect = llReconnect;
    this.llSafetyCurveOfInverter = llSafetyCurveOfInverter;
    this.tvClearTheWrongTime = tvClearTheWrongTime;
    this.tvClearWrongRange = tvClearWrongRange;
    this.tvDcComponentRange = tvDcComponentRange;
    this.tvFunctionKey = tvFunctionKey;
    this.tvInverterFunctionWord = tvInverterFunctionWord;
    this.tvMaximumDcComponent = tvMaximumDcComponent;
    this.tvReconnectRange = tvReconnectRange;
    this.tvReconnectionTime = tvReconnectionTime;
    this.tvSafetyCurveOfInverter = tvSafetyCurveOfInverter;
    this.tvSafetyCurveOfInverterValue = tvSafetyCurveOfInverterValue;
    this.viewCharacteristicParameters = viewCharacteristicParameters;
  }

  /**
   * Returns the root already cast by bind; callers add this view to a container when they inflated
   * without attaching.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so adding the root to a container is left to
   * the caller.
   */
  @NonNull
  public static ViewExpertAcFeaturesSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build layout params for the root. Attaching is
   * then done by hand, so that the inflater returns the layout's own root for bind. A true
   * attachToParent requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ViewExpertAcFeaturesSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_expert_ac_features_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in the order written and stops at the first that is absent. For example,
   * if et_clear_wrong through ll_dc_component resolve but ll_function_key does not, id holds
   * R.id.ll_function_key when the break runs, and that is the id reported.
   */
  @NonNull
  public static ViewExpertAcFeaturesSetLibBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // A break leaves this block and skips the return, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.et_clear_wrong;
      // findChildViewById is generic, so the assignment to MyLimitEditText inserts a cast; a view
      // of another class under this id throws ClassCastException here instead of returning null.
      MyLimitEditText etClearWrong = ViewBindings.findChildViewById(rootView, id);
      if (etClearWrong == null) {
        break missingId;
      }

      id = R.id.et_dc_component;
      MyLimitEditText etDcComponent = ViewBindings.findChildViewById(rootView, id);
      if (etDcComponent == null) {
        break missingId;
      }

      id = R.id.et_reconnect;
      MyLimitEditText etReconnect = ViewBindings.findChildViewById(rootView, id);
      if (etReconnect == null) {
        break missingId;
      }

      id = R.id.iv_funmask;
      ImageView ivFunmask = ViewBindings.findChildViewById(rootView, id);
      if (ivFunmask == null) {
        break missingId;
      }

      id = R.id.iv_safety_curve_of_inverter;
      ImageView ivSafetyCurveOfInverter = ViewBindings.findChildViewById(rootView, id);
      if (ivSafetyCurveOfInverter == null) {
        break missingId;
      }

      id = R.id.ll_clear_wrong;
      LinearLayout llClearWrong = ViewBindings.findChildViewById(rootView, id);
      if (llClearWrong == null) {
        break missingId;
      }

      id = R.id.ll_dc_component;
      LinearLayout llDcComponent = ViewBindings.findChildViewById(rootView, id);
      if (llDcComponent == null) {
        break missingId;
      }

      id = R.id.ll_function_key;
      LinearLayout llFunctionKey = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionKey == null) {
        break missingId;
      }

      id = R.id.ll_reconnect;
      LinearLayout llReconnect = ViewBindings.findChildViewById(rootView, id);
      if (llReconnect == null) {
        break missingId;
      }

      id = R.id.ll_safety_curve_of_inverter;
      LinearLayout llSafetyCurveOfInverter = ViewBindings.findChildViewById(rootView, id);
      if (llSafetyCurveOfInverter == null) {
        break missingId;
      }

      id = R.id.tv_clear_the_wrong_time;
      TextView tvClearTheWrongTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClearTheWrongTime == null) {
        break missingId;
      }

      id = R.id.tv_clear_wrong_range;
      TextView tvClearWrongRange = ViewBindings.findChildViewById(rootView, id);
      if (tvClearWrongRange == null) {
        break missingId;
      }

      id = R.id.tv_dc_component_range;
      TextView tvDcComponentRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDcComponentRange == null) {
        break missingId;
      }

      id = R.id.tv_function_key;
      TextView tvFunctionKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionKey == null) {
        break missingId;
      }

      id = R.id.tv_inverter_function_word;
      TextView tvInverterFunctionWord = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterFunctionWord == null) {
        break missingId;
      }

      id = R.id.tv_maximum_dc_component;
      TextView tvMaximumDcComponent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumDcComponent == null) {
        break missingId;
      }

      id = R.id.tv_reconnect_range;
      TextView tvReconnectRange = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnectRange == null) {
        break missingId;
      }

      id = R.id.tv_reconnection_time;
      TextView tvReconnectionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnectionTime == null) {
        break missingId;
      }

      id = R.id.tv_safety_curve_of_inverter;
      TextView tvSafetyCurveOfInverter = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyCurveOfInverter == null) {
        break missingId;
      }

      id = R.id.tv_safety_curve_of_inverter_value;
      TextView tvSafetyCurveOfInverterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyCurveOfInverterValue == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a layout whose root element is not a
      // LinearLayoutCompat fails here with ClassCastException.
      LinearLayoutCompat viewCharacteristicParameters = (LinearLayoutCompat) rootView;

      return new ViewExpertAcFeaturesSetLibBinding((LinearLayoutCompat) rootView, etClearWrong,
          etDcComponent, etReconnect, ivFunmask, ivSafetyCurveOfInverter, llClearWrong,
          llDcComponent, llFunctionKey, llReconnect, llSafetyCurveOfInverter, tvClearTheWrongTime,
          tvClearWrongRange, tvDcComponentRange, tvFunctionKey, tvInverterFunctionWord,
          tvMaximumDcComponent, tvReconnectRange, tvReconnectionTime, tvSafetyCurveOfInverter,
          tvSafetyCurveOfInverterValue, viewCharacteristicParameters);
    }
    // Only a break reaches this point, so id names the missing view; getResourceName turns it into
    // a package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
