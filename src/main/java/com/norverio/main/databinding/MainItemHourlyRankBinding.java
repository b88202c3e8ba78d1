/*
 * Binds the main_item_hourly_rank layout, a ConstraintLayout holding two image views, three text
 * views and two plain background views. Each inflate overload inflates without attaching,
 * optionally adds the root to the parent, and delegates to bind, which callers may also use on a
 * root they inflated. bind fills seven fields by id lookup and one, clRoot, from the root itself,
 * throwing on the first id not found.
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

public final class MainItemHourlyRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivPlant;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final AppCompatTextView tvPlantName;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Typed as plain View, so any view class carrying view_gray_bg satisfies the lookup; only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View viewGrayBg;

  @NonNull
  public final View viewTimeBg;

  private MainItemHourlyRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivPlant,
      @NonNull AppCompatImageView ivRank, @NonNull AppCompatTextView tvPlantName,
      @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvTime,
      @NonNull View viewGrayBg, @NonNull View viewTimeBg) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivPlant = ivPlant;
    this.ivRank = ivRank;
    this.tvPlantName = tvPlantName;
    this.tvRank = tvRank;
    this.tvTime = tvTime;
    this.viewGrayBg = viewGrayBg;
    this.viewTimeBg = viewTimeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemHourlyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemHourlyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives the item root, never the parent; attaching
    // happens after, through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item_hourly_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemHourlyRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clRoot is the root cast, taken before any id is set; it is the same object getRoot()
      // returns, and a non-ConstraintLayout root throws ClassCastException here before any lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_plant;
      AppCompatImageView ivPlant = ViewBindings.findChildViewById(rootView, id);
      if (ivPlant == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      AppCompatTextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The two background views are looked up last, so if one of them and an earlier view are
      // both missing, the message names the earlier one.
      id = R.id.view_gray_bg;
      View viewGrayBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGrayBg == null) {
        break missingId;
      }

      id = R.id.view_time_bg;
      View viewTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeBg == null) {
        break missingId;
      }

      return new MainItemHourlyRankBinding((ConstraintLayout) rootView, clRoot, ivPlant, ivRank,
          tvPlantName, tvRank, tvTime, viewGrayBg, viewTimeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
