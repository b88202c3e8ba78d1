/*
 * Binds plant_item_plant_check_one_item, the largest layout here, to twelve typed fields. Eleven
 * are children looked up by id under the root, and layoutBg is the root itself. inflate creates
 * the tree and defers to bind. bind resolves the children in field order, from cl_data through
 * view_line, and aborts at the first one absent with a NullPointerException naming it. A returned
 * instance therefore has every field non-null. The children mix ConstraintLayouts, image and text
 * views, a LinearLayout, a RecyclerView and a plain View, and each view under an id must match the
 * field's class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemPlantCheckOneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * It is typed as ConstraintLayout, so the view under fl_right must be one, or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flRight;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * This is the root view itself under the layout's own name.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  /**
   * This is the only LinearLayout field, and the view under ll_name must match that class.
   */
  @NonNull
  public final LinearLayout llName;

  /**
   * It is returned as found, with no adapter or layout manager set here.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * It is a plain View, so any view class under view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  private PlantItemPlantCheckOneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout flRight, @NonNull AppCompatImageView ivDown,
      @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout layoutBg,
      @NonNull LinearLayout llName, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvTips, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clData = clData;
    this.clTop = clTop;
    this.flRight = flRight;
    this.ivDown = ivDown;
    this.ivIcon = ivIcon;
    this.layoutBg = layoutBg;
    this.llName = llName;
    this.rvContent = rvContent;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTips = tvTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemPlantCheckOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemPlantCheckOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The flag below attaches the root, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.plant_item_plant_check_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemPlantCheckOneItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cl_data;
      // Each lookup assigns id first, so if it returns null, id already names the missing view
      // when control breaks out.
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_right;
      ConstraintLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root cast sits between the iv_icon and ll_name lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only after the first five children
      // are found.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // This succeeds only if the view under rv_content is a RecyclerView. It is otherwise left
      // exactly as inflated.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      // This is the last of eleven lookups, and reaching the constructor means all of them
      // succeeded.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new PlantItemPlantCheckOneItemBinding((ConstraintLayout) rootView, clData, clTop,
          flRight, ivDown, ivIcon, layoutBg, llName, rvContent, tvName, tvScore, tvTips, viewLine);
    }
    // id holds the first failed lookup in order. For example, if cl_data through tv_name are found
    // but tv_score is absent, the message names tv_score, and tv_tips and view_line are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
