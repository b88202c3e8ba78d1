/*
 * Binds the dialog_upgrade_progress layout, giving typed access to two text views and an
 * UpgradeProgress view found beneath its LinearLayout root. Callers get an instance from inflate,
 * or from bind on an already inflated view. Both routes run the same three lookups and either
 * return a fully populated binding or throw.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.upgrade.UpgradeProgress;

/**
 * View binding for dialog_upgrade_progress.
 */
public final class DialogUpgradeProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Typed as UpgradeProgress, so the view with id upgradeProgress must be that class. Otherwise
   * the assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final UpgradeProgress upgradeProgress;

  private DialogUpgradeProgressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView tvTip,
      @NonNull UpgradeProgress upgradeProgress) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
    this.upgradeProgress = upgradeProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the dialog layout's root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_upgrade_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.upgradeProgress;
      UpgradeProgress upgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (upgradeProgress == null) {
        break missingId;
      }

      return new DialogUpgradeProgressBinding((LinearLayout) rootView, tvProgress, tvTip,
          upgradeProgress);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the message is
    // readable. For example, the name ends in id/tv_tip if that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
