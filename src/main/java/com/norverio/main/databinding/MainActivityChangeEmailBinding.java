/*
 * Binds the change email screen's layout, main_activity_change_email, to typed references. The
 * inflate overloads build the tree and call bind, which finds four required children in order
 * (et_email, layout_title, tv_confirm, tv_phone_tip) and passes them to the private constructor.
 * The first missing child aborts binding with a NullPointerException that names its resource, so a
 * returned binding has every field non-null.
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
 * Only bind creates instances, and the fields are final once the private constructor has set them.
 */
public final class MainActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPhoneTip;

  private MainActivityChangeEmailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etEmail, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvPhoneTip) {
    this.rootView = rootView;
    this.etEmail = etEmail;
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
  public static MainActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching happens below, and it throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.main_activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityChangeEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the failing view. For example, if
    // only tv_phone_tip is absent, all three earlier checks pass and the message names
    // tv_phone_tip.
    missingId: {
      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // The title view is wrapped only after its null check, so CommonTitleBarBinding.bind never
      // receives null.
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

      // The cast throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new MainActivityChangeEmailBinding((LinearLayout) rootView, etEmail,
          binding_layoutTitle, tvConfirm, tvPhoneTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
