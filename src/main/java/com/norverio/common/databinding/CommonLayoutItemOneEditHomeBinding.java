/*
 * Wraps the common_layout_item_one_edit_home layout, giving typed fields for an input of type
 * MyLimitEditText and three text views: range, tip and unit. The inflate overloads build the views
 * and pass the root to bind, which resolves the four children in the order et_content, tv_range,
 * tv_tip, tv_unit. No background field is kept here, so the ConstraintLayout root is reachable
 * only through getRoot.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;
import com.norverio.connection.widget.MyLimitEditText;

public final class CommonLayoutItemOneEditHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyLimitEditText etContent;

  @NonNull
  public final AppCompatTextView tvRange;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvUnit;

  private CommonLayoutItemOneEditHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyLimitEditText etContent, @NonNull AppCompatTextView tvRange,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvRange = tvRange;
    this.tvTip = tvTip;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutItemOneEditHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutItemOneEditHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent serves only for layout parameters and root stays this
    // layout's own root.
    View root = inflater.inflate(R.layout.common_layout_item_one_edit_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutItemOneEditHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; the first one that returns null breaks out with id set to that
    // view's ID.
    missingId: {
      id = R.id.et_content;
      // Fails with ClassCastException rather than null if the view under et_content is not a
      // MyLimitEditText.
      MyLimitEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_range;
      AppCompatTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and runs only after all four lookups
      // succeed.
      return new CommonLayoutItemOneEditHomeBinding((ConstraintLayout) rootView, etContent,
          tvRange, tvTip, tvUnit);
    }
    // Turns the ID of the first absent view into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
