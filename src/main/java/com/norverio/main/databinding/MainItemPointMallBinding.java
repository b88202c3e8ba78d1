/*
 * Binds the six views of the main_item_point_mall layout: an icon, a unit image, and description,
 * exchange, name and points texts. inflate builds the tree and hands it to bind. bind finds each
 * child in a fixed order, then casts the root and builds the immutable instance through the
 * private constructor. Unlike several layouts here, the root has no separate field, so it is
 * reached only through getRoot.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

/**
 * Every reference here is fixed at construction and never changes. A new layout tree needs a new
 * instance from bind.
 */
public final class MainItemPointMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivUnit;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvExchange;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPoints;

  private MainItemPointMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivUnit,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvExchange,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPoints) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivUnit = ivUnit;
    this.tvDes = tvDes;
    this.tvExchange = tvExchange;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemPointMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemPointMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the returned view is the item root and the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.main_item_point_mall, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws on this call; attaching callers must
      // supply the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemPointMallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // All six lookups run before the root is cast. So a layout that is both missing a view and has
    // the wrong root type reports the missing view, not a ClassCastException.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_unit;
      AppCompatImageView ivUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnit == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      AppCompatTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last check, so tv_points is named only when all five earlier views exist.
      id = R.id.tv_points;
      AppCompatTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The root cast happens only here, after every child is found. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new MainItemPointMallBinding((ConstraintLayout) rootView, ivIcon, ivUnit, tvDes,
          tvExchange, tvName, tvPoints);
    }
    // Converts the first missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
