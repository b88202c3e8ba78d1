/*
 * Gives typed access to the seven child views of plant_activity_adjust_video under a
 * ConstraintLayout root, including a StandardGSYVideoPlayer. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up cl_title, iv_back, ll_confirm, tv_confirm,
 * tv_title, video_player and view_state_bar in that order. It either builds the holder or throws
 * an exception naming the first id that was absent. None of the children are wrapped in nested
 * bindings, so every field refers directly to a view.
 */
package com.norverio.plant.databinding;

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

import com.norverio.plant.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class PlantActivityAdjustVideoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return that type instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as the player class itself, so callers reach its API without casting.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Typed as a plain View, so any view class under view_state_bar satisfies bind.
   */
  @NonNull
  public final View viewStateBar;

  private PlantActivityAdjustVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llConfirm, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle, @NonNull StandardGSYVideoPlayer videoPlayer,
      @NonNull View viewStateBar) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.llConfirm = llConfirm;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
    this.viewStateBar = viewStateBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityAdjustVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityAdjustVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root; the parent only shapes its
    // layout params, and attaching happens below on request.
    View root = inflater.inflate(R.layout.plant_activity_adjust_video, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true is not allowed here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityAdjustVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block makes the first null lookup jump to the error path with id unchanged.
    // Example: if ll_confirm is missing, cl_title and iv_back resolve, id becomes R.id.ll_confirm,
    // and the four later lookups are skipped.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      // If the view under video_player is not a StandardGSYVideoPlayer, this assignment throws
      // ClassCastException rather than reporting a missing id.
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_state_bar;
      View viewStateBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStateBar == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, matching the getRoot return type.
      return new PlantActivityAdjustVideoBinding((ConstraintLayout) rootView, clTitle, ivBack,
          llConfirm, tvConfirm, tvTitle, videoPlayer, viewStateBar);
    }
    // getResourceName gives the package:type/entry form of the failed id and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
