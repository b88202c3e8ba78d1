/*
 * Binds the main_home_outage_forecast_info layout, whose root is a LinearLayout, unlike the
 * ConstraintLayout roots of the item bindings. It holds an image view, a nested ConstraintLayout
 * and three text views. inflate builds the layout and passes its root to bind. bind checks the
 * five children in order and either returns the binding or throws naming the first missing one.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainHomeOutageForecastInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; getRoot returns this same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivOutageForecastJump;

  /**
   * A ConstraintLayout nested inside the LinearLayout root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvLatestTip;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MainHomeOutageForecastInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivOutageForecastJump, @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvLatestTip, @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivOutageForecastJump = ivOutageForecastJump;
    this.layoutBg = layoutBg;
    this.tvLatestTip = tvLatestTip;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeOutageForecastInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeOutageForecastInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the root, not the parent, is what gets bound; attaching, when
    // asked for, happens through addView.
    View root = inflater.inflate(R.layout.main_home_outage_forecast_info, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeOutageForecastInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id set to that view's ID; only a full pass reaches the
    // constructor call.
    missingId: {
      id = R.id.iv_outage_forecast_jump;
      AppCompatImageView ivOutageForecastJump = ViewBindings.findChildViewById(rootView, id);
      if (ivOutageForecastJump == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_latest_tip;
      AppCompatTextView tvLatestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestTip == null) {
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

      // Casting to LinearLayout means a root of another type fails with ClassCastException.
      return new MainHomeOutageForecastInfoBinding((LinearLayout) rootView, ivOutageForecastJump, layoutBg, tvLatestTip, tvTip, tvTitle);
    }
    // For example, if tv_latest_tip is absent, the message ends with a name of the form
    // package:id/tv_latest_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
