/*
 * Binds a ConstraintLayout-rooted dialog with two image views, three port text views, a confirm
 * text view and several other text views to typed fields. bind checks its nine required children
 * one by one, and both inflate overloads call it. A caller therefore gets either a fully populated
 * binding or an exception that names the first absent id. Each binding keeps references only to
 * views inside its own root.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalDialogEmanagerPortSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAddTip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvPort1;

  @NonNull
  public final AppCompatTextView tvPort2;

  @NonNull
  public final AppCompatTextView tvPort3;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LocalDialogEmanagerPortSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvAddTip, @NonNull TextView tvConfirm,
      @NonNull AppCompatTextView tvPort1, @NonNull AppCompatTextView tvPort2,
      @NonNull AppCompatTextView tvPort3, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvAddTip = tvAddTip;
    this.tvConfirm = tvConfirm;
    this.tvPort1 = tvPort1;
    this.tvPort2 = tvPort2;
    this.tvPort3 = tvPort3;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDialogEmanagerPortSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDialogEmanagerPortSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_dialog_emanager_port_select, parent, false);
    // Attaching is done here, after inflation, so bind always receives the inflated root itself
    // rather than the parent that the inflater returns when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDialogEmanagerPortSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_add_tip;
      AppCompatTextView tvAddTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_port_1;
      AppCompatTextView tvPort1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPort1 == null) {
        break missingId;
      }

      id = R.id.tv_port_2;
      AppCompatTextView tvPort2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPort2 == null) {
        break missingId;
      }

      // If only two port views exist, lookup stops here and the message names tv_port_3, even
      // though tv_port_1 and tv_port_2 were found.
      id = R.id.tv_port_3;
      AppCompatTextView tvPort3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPort3 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LocalDialogEmanagerPortSelectBinding((ConstraintLayout) rootView, ivBg, ivClose,
          tvAddTip, tvConfirm, tvPort1, tvPort2, tvPort3, tvTip, tvTitle);
    }
    // Reached only through a break; id then holds the last id assigned, which is exactly the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
