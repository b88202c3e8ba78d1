/*
 * Turns the login_activity_change_login_name layout into a holder with typed references to its
 * root LinearLayout, the new-username edit text, the title bar, the text view showing the original
 * name and a save text view. Both inflate overloads create the tree and delegate to bind, which
 * searches each child by ID in declaration order. The first absent child stops the search with a
 * NullPointerException naming its ID; otherwise the holder is built, with the title bar wrapped in
 * a CommonTitleBarBinding.
 */
package com.norverio.login.databinding;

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
import com.norverio.login.R;

public final class LoginActivityChangeLoginNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etNewUsername;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvOriginalUserName;

  @NonNull
  public final AppCompatTextView tvSave;

  private LoginActivityChangeLoginNameBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etNewUsername, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvOriginalUserName, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.etNewUsername = etNewUsername;
    this.layoutTitle = layoutTitle;
    this.tvOriginalUserName = tvOriginalUserName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityChangeLoginNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityChangeLoginNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the add below is the only attach step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_change_login_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityChangeLoginNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so that, after a break, it names the child that could not
      // be found.
      id = R.id.et_new_username;
      AppCompatEditText etNewUsername = ViewBindings.findChildViewById(rootView, id);
      if (etNewUsername == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is fetched as a plain View and then wrapped in its own binding.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_original_user_name;
      AppCompatTextView tvOriginalUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalUserName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The two text views share a type, so tvOriginalUserName and tvSave must stay in constructor
      // order; the root must be a LinearLayout.
      return new LoginActivityChangeLoginNameBinding((LinearLayout) rootView, etNewUsername, binding_layoutTitle, tvOriginalUserName, tvSave);
    }
    // Example: if et_new_username and layout_title are found but tv_original_user_name is not, id
    // holds that ID and the search never reaches tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
