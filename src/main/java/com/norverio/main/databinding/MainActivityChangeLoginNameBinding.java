/*
 * Binds the change login name screen's layout, main_activity_change_login_name, to typed
 * references. The inflate overloads build the tree and call bind, which looks up six required
 * children in order: the new username field, the title bar, three text views and the save view. It
 * passes them to the private constructor. The first missing child stops binding with a
 * NullPointerException naming it, so a returned binding never holds a null field.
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
 * Only bind creates instances, and each field is final after the constructor sets it.
 */
public final class MainActivityChangeLoginNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etNewUsername;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvNewUsernameTip;

  @NonNull
  public final AppCompatTextView tvOriginalUserName;

  @NonNull
  public final AppCompatTextView tvOriginalUserNameTip;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Stores views that bind has already checked, and does not search or validate anything itself.
   */
  private MainActivityChangeLoginNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etNewUsername, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatTextView tvNewUsernameTip,
      @NonNull AppCompatTextView tvOriginalUserName,
      @NonNull AppCompatTextView tvOriginalUserNameTip, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.etNewUsername = etNewUsername;
    this.layoutTitle = layoutTitle;
    this.tvNewUsernameTip = tvNewUsernameTip;
    this.tvOriginalUserName = tvOriginalUserName;
    this.tvOriginalUserNameTip = tvOriginalUserNameTip;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's LayoutParams are not generated from a
   * parent.
   */
  @NonNull
  public static MainActivityChangeLoginNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityChangeLoginNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is done below, and it throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.main_activity_change_login_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityChangeLoginNameBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error message.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the absent view. For
    // example, if tv_original_user_name is missing, the first three checks pass and the message
    // names tv_original_user_name; any later missing views are not reported.
    missingId: {
      id = R.id.et_new_username;
      AppCompatEditText etNewUsername = ViewBindings.findChildViewById(rootView, id);
      if (etNewUsername == null) {
        break missingId;
      }

      // The title view is wrapped only after the null check, so CommonTitleBarBinding.bind never
      // receives null, and exceptions from that call bypass missingId.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_new_username_tip;
      AppCompatTextView tvNewUsernameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUsernameTip == null) {
        break missingId;
      }

      id = R.id.tv_original_user_name;
      AppCompatTextView tvOriginalUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalUserName == null) {
        break missingId;
      }

      id = R.id.tv_original_user_name_tip;
      AppCompatTextView tvOriginalUserNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalUserNameTip == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MainActivityChangeLoginNameBinding((LinearLayout) rootView, etNewUsername,
          binding_layoutTitle, tvNewUsernameTip, tvOriginalUserName, tvOriginalUserNameTip, tvSave);
    }
    // getResourceName converts the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
