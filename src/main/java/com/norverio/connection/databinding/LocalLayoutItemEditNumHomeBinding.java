/*
 * Binds local_layout_item_edit_num_home, a LinearLayout root with an edit field etContent, an
 * image view ivDes, an inner LinearLayout layoutEdit and three text views tvRange, tvTip and
 * tvUnit. Both inflate overloads finish in bind, which searches for the six ids one after another.
 * bind builds the binding only when every id resolves; the first null stops the search and becomes
 * a NullPointerException naming that id.
 */
package com.norverio.connection.databinding;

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

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

/**
 * View binding for local_layout_item_edit_num_home.
 */
public final class LocalLayoutItemEditNumHomeBinding implements ViewBinding {
  /**
   * This is the inflated top view, exposed through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyLimitEditText etContent;

  @NonNull
  public final AppCompatImageView ivDes;

  /**
   * This is a LinearLayout found under the root, distinct from rootView itself.
   */
  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final AppCompatTextView tvRange;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvUnit;

  private LocalLayoutItemEditNumHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etContent, @NonNull AppCompatImageView ivDes,
      @NonNull LinearLayout layoutEdit, @NonNull AppCompatTextView tvRange,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivDes = ivDes;
    this.layoutEdit = layoutEdit;
    this.tvRange = tvRange;
    this.tvTip = tvTip;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemEditNumHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemEditNumHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached from parent; parent, when non-null, is used only to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.local_layout_item_edit_num_home, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true and dereferences parent, so parent must be
      // non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemEditNumHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The search order below fixes which id is reported when several views are absent: the
      // earliest in this sequence wins.
      id = R.id.et_content;
      MyLimitEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_des;
      AppCompatImageView ivDes = ViewBindings.findChildViewById(rootView, id);
      if (ivDes == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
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

      // All six lookups passed, so every field handed to the private constructor is non-null.
      return new LocalLayoutItemEditNumHomeBinding((LinearLayout) rootView, etContent, ivDes,
          layoutEdit, tvRange, tvTip, tvUnit);
    }
    // getResourceName gives the full name, in the form package:id/entry, of the id whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
