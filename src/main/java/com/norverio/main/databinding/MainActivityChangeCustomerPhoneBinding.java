/*
 * Binds the change customer phone screen's layout, main_activity_change_customer_phone, to typed
 * references. The inflate overloads build the tree and call bind, which finds four required
 * children in order (et_phone, layout_title, tv_confirm, tv_phone_tip) and passes them to the
 * private constructor. The first missing child stops binding with a NullPointerException naming
 * it, so each field of a returned binding is non-null.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;

/**
 * Only bind creates instances, and each field is assigned once in the constructor.
 */
public final class MainActivityChangeCustomerPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPhoneTip;

  private MainActivityChangeCustomerPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etPhone, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvPhoneTip) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.layoutTitle = layoutTitle;
    this.tvConfirm = tvConfirm;
    this.tvPhoneTip = tvPhoneTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityChangeCustomerPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent-generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityChangeCustomerPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is left to the check below, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.main_activity_change_customer_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityChangeCustomerPhoneBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error message.
    int id;
    // Because each id is assigned before its lookup, a break leaves id naming the absent view. For
    // example, with et_phone and layout_title present but tv_confirm absent, the message names
    // tv_confirm.
    missingId: {
      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The title view is wrapped only after the null check, so CommonTitleBarBinding.bind is
      // never passed null.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone_tip;
      AppCompatTextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new MainActivityChangeCustomerPhoneBinding((LinearLayout) rootView, etPhone,
          binding_layoutTitle, tvConfirm, tvPhoneTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
