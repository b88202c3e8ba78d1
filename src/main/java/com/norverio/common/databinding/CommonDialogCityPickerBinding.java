/*
 * Wraps the inflated city-picker dialog layout and exposes its cancel and confirm texts and its
 * province, city and area wheels. The wheel type comes from an external wheel-view library.
 * inflate builds the view tree and calls bind, which looks up all five children by id before it
 * constructs the binding. An instance therefore always holds five non-null views. A layout missing
 * any one makes bind throw with that view's resource name.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wx.wheelview.widget.WheelView;

import com.norverio.common.R;

/**
 * Holds the views of common_dialog_city_picker: the province, city and area wheels and the two
 * actions.
 */
public final class CommonDialogCityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * The three wheel fields are resolved in bind's order area, city, province, not in the on-screen
   * order their names suggest.
   */
  @NonNull
  public final WheelView wheelViewArea;

  @NonNull
  public final WheelView wheelViewCity;

  @NonNull
  public final WheelView wheelViewProvince;

  private CommonDialogCityPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull WheelView wheelViewArea, @NonNull WheelView wheelViewCity,
      @NonNull WheelView wheelViewProvince) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelViewArea = wheelViewArea;
    this.wheelViewCity = wheelViewCity;
    this.wheelViewProvince = wheelViewProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it is returned as the layout's top view. Attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogCityPickerBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // The texts are checked before the wheels. So a layout missing both tv_confirm and
    // wheel_view_city reports only tv_confirm, because the break skips every later lookup.
    missingId: {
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

      id = R.id.wheel_view_area;
      WheelView wheelViewArea = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewArea == null) {
        break missingId;
      }

      id = R.id.wheel_view_city;
      WheelView wheelViewCity = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewCity == null) {
        break missingId;
      }

      id = R.id.wheel_view_province;
      WheelView wheelViewProvince = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewProvince == null) {
        break missingId;
      }

      // All five lookups have succeeded here; a root that is not a LinearLayout fails this cast.
      return new CommonDialogCityPickerBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          wheelViewArea, wheelViewCity, wheelViewProvince);
    }
    // id still holds the value set just before the failed lookup, and its resource name becomes
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
