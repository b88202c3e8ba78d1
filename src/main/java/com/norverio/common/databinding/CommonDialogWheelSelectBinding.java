/*
 * Wraps the common_dialog_wheel_select layout, giving typed fields for a LinearLayout, three text
 * views and a WheelView under a ConstraintLayout root. inflate builds the layout and passes its
 * root to bind; bind finds each of the five children in turn, then calls the private constructor.
 * If any child is missing, bind throws a NullPointerException naming that id, so no partly filled
 * instance is ever returned.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;
import com.wx.wheelview.widget.WheelView;

public final class CommonDialogWheelSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commonLinearlayout;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The field type is WheelView, so the view found under wheel_view_select must be that class.
   */
  @NonNull
  public final WheelView wheelViewSelect;

  private CommonDialogWheelSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commonLinearlayout, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvTitle,
      @NonNull WheelView wheelViewSelect) {
    this.rootView = rootView;
    this.commonLinearlayout = commonLinearlayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wheelViewSelect = wheelViewSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogWheelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor laid out against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogWheelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root; attaching happens below.
    View root = inflater.inflate(R.layout.common_dialog_wheel_select, parent, false);
    // If this is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogWheelSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each search sets id first, so a break leaves id equal to the first child not found; later
    // children are not searched.
    missingId: {
      id = R.id.commonLinearlayout;
      LinearLayout commonLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLinearlayout == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_view_select;
      WheelView wheelViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewSelect == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is some other view class.
      return new CommonDialogWheelSelectBinding((ConstraintLayout) rootView, commonLinearlayout,
          tvCancel, tvConfirm, tvTitle, wheelViewSelect);
    }
    // Example: a layout without tv_title, but with every earlier child, reports the resource name
    // of R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
