/*
 * Gives typed access to the invite-visitor layout: a title bar, an account input, a permission
 * text and a confirm text. Callers inflate through either overload or bind an existing root. bind
 * resolves the four children in the order they are declared and throws on the first one absent, so
 * a returned instance has every field set.
 */
package com.norverio.plant.databinding;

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
import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_invite_visitor.
 */
public final class PlantActivityInviteVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included title bar; its inner views are reached through this object.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatTextView tvPermission;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * Private, so instances come only from bind after each argument has been found non-null.
   */
  private PlantActivityInviteVisitorBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatEditText etAccount, @NonNull AppCompatTextView tvPermission, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.etAccount = etAccount;
    this.tvPermission = tvPermission;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityInviteVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityInviteVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the inflated root rather than parent, and
    // bind needs that root. Attaching is then done by addView when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.plant_activity_invite_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityInviteVisitorBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks to the code after it, with id still naming the view
    // that was missing.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Binds the included title bar from the view found under layout_title.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.et_account;
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      AppCompatTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new PlantActivityInviteVisitorBinding((LinearLayout) rootView, binding_layoutTitle, etAccount, tvPermission, tvConfirm);
    }
    // Example: if tv_permission is absent, id is R.id.tv_permission here and getResourceName
    // yields a name ending in id/tv_permission; tv_confirm is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
