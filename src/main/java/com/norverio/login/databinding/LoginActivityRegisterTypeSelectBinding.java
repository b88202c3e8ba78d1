/*
 * Binds the register-type-select layout: its included title bar as a nested binding, plus the text
 * views tvEndUser and tvInstaller. bind resolves layout_title, tv_end_user and tv_installer in
 * order and constructs an instance only when all three exist. inflate inflates
 * R.layout.login_activity_register_type_select and hands the root to bind.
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

public final class LoginActivityRegisterTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * tvEndUser and tvInstaller are both AppCompatTextView, so the constructor's argument order is
   * what keeps them from being swapped.
   */
  @NonNull
  public final AppCompatTextView tvEndUser;

  @NonNull
  public final AppCompatTextView tvInstaller;

  private LoginActivityRegisterTypeSelectBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvEndUser, @NonNull AppCompatTextView tvInstaller) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvEndUser = tvEndUser;
    this.tvInstaller = tvInstaller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityRegisterTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityRegisterTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_activity_register_type_select, parent, false);
    if (attachToParent) {
      // Only reached when the caller asks to attach; parent must then be non-null, or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityRegisterTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so the included view passed in always exists.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_end_user;
      AppCompatTextView tvEndUser = ViewBindings.findChildViewById(rootView, id);
      if (tvEndUser == null) {
        break missingId;
      }

      id = R.id.tv_installer;
      AppCompatTextView tvInstaller = ViewBindings.findChildViewById(rootView, id);
      if (tvInstaller == null) {
        break missingId;
      }

      return new LoginActivityRegisterTypeSelectBinding((LinearLayout) rootView, binding_layoutTitle, tvEndUser, tvInstaller);
    }
    // If tv_end_user is missing, id still equals R.id.tv_end_user at this point and its resource
    // name is appended to the message; tv_installer is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
