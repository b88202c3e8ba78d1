/*
 * Turns the login_activity_check_update_login_name layout into a holder with typed references to
 * its root LinearLayout, a head image view, a LinearStateLayout from the multistatelayout library,
 * the title bar and four text views. Both inflate overloads build the view tree and delegate to
 * bind, which searches each child by ID in declaration order. The first child that cannot be found
 * stops the search with a NullPointerException naming its ID. Only when all seven are found is the
 * holder constructed, with the title bar wrapped in its own CommonTitleBarBinding.
 */
package com.norverio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.login.R;

public final class LoginActivityCheckUpdateLoginNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  /**
   * Typed as the library's LinearStateLayout, so the view under layout_status in the layout must
   * be of that class or a subclass.
   */
  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvEditTime;

  @NonNull
  public final AppCompatTextView tvUpdateTip;

  @NonNull
  public final AppCompatTextView tvUserName;

  private LoginActivityCheckUpdateLoginNameBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivHead, @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvEditTime, @NonNull AppCompatTextView tvUpdateTip, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.tvEdit = tvEdit;
    this.tvEditTime = tvEditTime;
    this.tvUpdateTip = tvUpdateTip;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityCheckUpdateLoginNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityCheckUpdateLoginNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_check_update_login_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityCheckUpdateLoginNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its ID in id before searching, and a null result breaks out immediately,
      // so later children are skipped.
      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_status;
      // The assignment casts the found view to LinearStateLayout, so a view of another class under
      // layout_status throws ClassCastException rather than breaking out.
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // layout_title is located as a plain View and converted into a nested CommonTitleBarBinding.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_time;
      AppCompatTextView tvEditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTime == null) {
        break missingId;
      }

      id = R.id.tv_update_tip;
      AppCompatTextView tvUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTip == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The last four arguments are all AppCompatTextView, so their order must follow the
      // constructor exactly; a swap would compile yet bind the wrong fields.
      return new LoginActivityCheckUpdateLoginNameBinding((LinearLayout) rootView, ivHead, layoutStatus, binding_layoutTitle, tvEdit, tvEditTime, tvUpdateTip, tvUserName);
    }
    // Example: if every child through tv_edit_time is found but tv_update_tip is not, id holds
    // R.id.tv_update_tip, tv_user_name is never searched, and the message ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
