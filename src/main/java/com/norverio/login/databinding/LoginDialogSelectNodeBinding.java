/*
 * Gives typed access to the login_dialog_select_node layout: a RecyclerView and three text views
 * under a LinearLayout root. inflate creates the tree from that layout and passes the root to
 * bind. bind looks the four views up in order and builds the object only when none is missing.
 */
package com.norverio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.login.R;

public final class LoginDialogSelectNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is held here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvHelp;

  @NonNull
  public final AppCompatTextView tvTip;

  private LoginDialogSelectNodeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvHelp, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
    this.tvHelp = tvHelp;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogSelectNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogSelectNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating, so bind always gets the layout root; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.login_dialog_select_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogSelectNodeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view that was not found. If tv_help is
    // absent, tv_tip is never checked and tv_help is reported.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_help;
      AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LoginDialogSelectNodeBinding((LinearLayout) rootView, rvContent, tvConfirm, tvHelp, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
