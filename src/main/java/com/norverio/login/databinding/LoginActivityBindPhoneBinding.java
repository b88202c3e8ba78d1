/*
 * Turns the login_activity_bind_phone layout into a holder with typed references to its root
 * LinearLayout, the title bar under layout_title and the agreement text view. Both inflate
 * overloads build the tree and hand it to bind, which looks the two children up in a fixed order
 * and throws on the first one that is absent.
 */
package com.norverio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.login.R;

public final class LoginActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvAgreement;

  private LoginActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvAgreement) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below rather than the inflater, so when attachToParent is
    // true parent must not be null.
    View root = inflater.inflate(R.layout.login_activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title bar is searched first, then tv_agreement; id always holds the ID of the lookup
      // in progress, and that is what the error reports.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_agreement;
      // The lookup is generic, so a view with this ID of another class fails here with
      // ClassCastException instead of yielding null.
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout or the cast fails.
      return new LoginActivityBindPhoneBinding((LinearLayout) rootView, binding_layoutTitle, tvAgreement);
    }
    // For example, if layout_title is found but tv_agreement is not, id still holds
    // R.id.tv_agreement and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
