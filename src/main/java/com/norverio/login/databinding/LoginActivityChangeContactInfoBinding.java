/*
 * Turns the login_activity_change_contact_info layout into a holder with typed references to its
 * root LinearLayout, one edit text, the title bar and two text views. Both inflate overloads
 * produce the view tree and delegate to bind, which searches for each child by ID in declaration
 * order. A missing child stops the search and raises a NullPointerException naming that ID;
 * otherwise the holder is built with the title bar wrapped in a CommonTitleBarBinding.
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

public final class LoginActivityChangeContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etValue;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTip;

  private LoginActivityChangeContactInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etValue, @NonNull CommonTitleBarBinding layoutTitle, @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.layoutTitle = layoutTitle;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityChangeContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityChangeContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below rather than by the inflater, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_change_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityChangeContactInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup so that, once a break leaves the block, it identifies
      // the view that was absent.
      id = R.id.et_value;
      AppCompatEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is located as a plain View and then turned into its own nested binding.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // tvSave and tvTip share a type, so their order here must match the constructor's
      // parameters; the root must be a LinearLayout for the cast to succeed.
      return new LoginActivityChangeContactInfoBinding((LinearLayout) rootView, etValue, binding_layoutTitle, tvSave, tvTip);
    }
    // Example: with et_value, layout_title and tv_save present but tv_tip absent, id still holds
    // R.id.tv_tip and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
