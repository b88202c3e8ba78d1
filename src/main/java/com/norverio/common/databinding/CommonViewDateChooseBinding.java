/*
 * Gives typed access to the views of common_view_date_choose: left and right icons around a date
 * row with its text. inflate passes the inflated root to bind. bind looks up four children by id
 * and throws naming the first missing one. llDateRoot is not looked up; bind takes it straight
 * from the root it was given.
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

/**
 * Holds the views of common_view_date_choose. llDateRoot and the value of getRoot are the same
 * RelativeLayout.
 */
public final class CommonViewDateChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final LinearLayout llDate;

  /**
   * Same object as rootView, so changes made through either field affect the one view.
   */
  @NonNull
  public final RelativeLayout llDateRoot;

  @NonNull
  public final AppCompatTextView tvDate;

  private CommonViewDateChooseBinding(@NonNull RelativeLayout rootView,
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
  public static CommonViewDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind receives the layout root. A non-null parent only gives the
    // root its layout params, and attachToParent then adds it explicitly.
    View root = inflater.inflate(R.layout.common_view_date_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewDateChooseBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // id tracks the lookup under way, and a null result breaks out to the throw with that id.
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

      // No lookup or null check: the root itself is this view. The cast throws ClassCastException
      // if the root isn't a RelativeLayout, and that happens before tv_date is searched.
      RelativeLayout llDateRoot = (RelativeLayout) rootView;

      // id moves straight from ll_date to tv_date because llDateRoot needed no id.
      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast twice, once here and once above, and both casts yield the same object.
      return new CommonViewDateChooseBinding((RelativeLayout) rootView, ivLeft, ivRight, llDate,
          llDateRoot, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
