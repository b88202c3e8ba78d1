/*
 * Binds the common_dialog_scroll_tip layout, turning a linear layout, a nested scroll view and
 * four text views into public final fields on an object whose root is a ConstraintLayout. Both
 * inflate overloads inflate the layout and hand its root to bind, and bind can also be called on a
 * view that already exists. bind returns an instance only when all six views are found, and
 * otherwise throws, naming the first id that was absent.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

public final class CommonDialogScrollTipBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to this type, so the root of the layout must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as NestedScrollView, so scrolling methods such as scrollTo can be called on it directly
   * without a cast.
   */
  @NonNull
  public final NestedScrollView svTip;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonDialogScrollTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull NestedScrollView svTip,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.svTip = svTip;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogScrollTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogScrollTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns the new root and
    // not the parent; any attachment happens in the next step.
    View root = inflater.inflate(R.layout.common_dialog_scroll_tip, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogScrollTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order llBottom, svTip, tvCancel, tvConfirm, tvTip, tvTitle, and id is set
    // before each one, so a break leaves it holding the first view that was not found.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.sv_tip;
      NestedScrollView svTip = ViewBindings.findChildViewById(rootView, id);
      if (svTip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      // Reached only after all six lookups returned non-null views; a root that is not a
      // ConstraintLayout fails the cast here.
      return new CommonDialogScrollTipBinding((ConstraintLayout) rootView, llBottom, svTip,
          tvCancel, tvConfirm, tvTip, tvTitle);
    }
    // getResourceName gives the package:id/entry form of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
