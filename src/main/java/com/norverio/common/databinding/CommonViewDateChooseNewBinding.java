/*
 * Binds the date chooser, a RelativeLayout root holding left and right image views and a
 * LinearLayout with a date text view. inflate builds the view and passes it to bind. bind checks
 * each required child and constructs the binding, or throws naming the first one absent.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

public final class CommonViewDateChooseNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RelativeLayout llDateRoot;

  @NonNull
  public final AppCompatTextView tvDate;

  private CommonViewDateChooseNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull LinearLayout llDate, @NonNull RelativeLayout llDateRoot,
      @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llDate = llDate;
    this.llDateRoot = llDateRoot;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewDateChooseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewDateChooseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind gets the RelativeLayout root.
    // Otherwise inflate would return parent. Attaching is then done explicitly, only when asked
    // and only with a non-null parent.
    View root = inflater.inflate(R.layout.common_view_date_choose_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewDateChooseNewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is iv_left, iv_right, ll_date, tv_date. With both arrows present and
    // ll_date absent, id is still ll_date at the break, and that is the name reported.
    missingId: {
      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // llDateRoot is the root view itself, so rootView and llDateRoot are the same object. The
      // cast fails with ClassCastException if the root is not a RelativeLayout, before tv_date is
      // checked.
      RelativeLayout llDateRoot = (RelativeLayout) rootView;

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // This repeats the cast done for llDateRoot. It has already succeeded by this point, so
      // construction cannot fail here.
      return new CommonViewDateChooseNewBinding((RelativeLayout) rootView, ivLeft, ivRight, llDate,
          llDateRoot, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
