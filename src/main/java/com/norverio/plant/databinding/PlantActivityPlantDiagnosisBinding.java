/*
 * Binds the diagnosis screen layout to typed view references. inflate builds the view tree from
 * plant_activity_plant_diagnosis and passes its root to bind, which looks up each required child
 * by id and builds an instance holding them all. Lookups run in a fixed order, and the first view
 * not found stops them and raises a NullPointerException naming that id. An instance is built only
 * after every lookup succeeds, so each public field is non-null for the object's whole life, and
 * every field points into the tree that getRoot returns.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.widget.ArcProgressBar;
import com.norverio.plant.R;

/**
 * Holds the root plus twenty children of the same tree. All fields are final and set once in the
 * constructor, so a binding never points at views from another inflation.
 */
public final class PlantActivityPlantDiagnosisBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed as ConstraintLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLoadView;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final ConstraintLayout clSoreData;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llRestart;

  @NonNull
  public final LinearLayout llStart;

  /**
   * A widget from the project's common module rather than the platform. The lookup's result is
   * assigned to this type, so the layout must declare that class or a subclass under progressBar.
   */
  @NonNull
  public final ArcProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvCheckingTips;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView tvPointUnit;

  @NonNull
  public final AppCompatTextView tvRestart;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewStateBar;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   * It only stores references and does no lookup of its own.
   */
  private PlantActivityPlantDiagnosisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadView, @NonNull ConstraintLayout clScore,
      @NonNull ConstraintLayout clSoreData, @NonNull ConstraintLayout clTitle,
      @NonNull FrameLayout flContent, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivHistory,
      @NonNull LinearLayout llData, @NonNull LinearLayout llRestart,
      @NonNull LinearLayout llStart, @NonNull ArcProgressBar progressBar,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvCheckingTips,
      @NonNull AppCompatTextView tvPoint, @NonNull AppCompatTextView tvPointUnit,
      @NonNull AppCompatTextView tvRestart, @NonNull AppCompatTextView tvStart,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewStateBar) {
    this.rootView = rootView;
    this.clLoadView = clLoadView;
    this.clScore = clScore;
    this.clSoreData = clSoreData;
    this.clTitle = clTitle;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.ivHistory = ivHistory;
    this.llData = llData;
    this.llRestart = llRestart;
    this.llStart = llStart;
    this.progressBar = progressBar;
    this.rvContent = rvContent;
    this.tvCheckingTips = tvCheckingTips;
    this.tvPoint = tvPoint;
    this.tvPointUnit = tvPointUnit;
    this.tvRestart = tvRestart;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.viewStateBar = viewStateBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityPlantDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityPlantDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are made from it. Attaching is forced
    // off here and done by hand below, so bind always gets the layout's own root rather than the
    // parent, which inflate would return if attaching were on.
    View root = inflater.inflate(R.layout.plant_activity_plant_diagnosis, parent, false);
    // A true flag needs a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityPlantDiagnosisBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the missing id, and the
    // success path returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cl_load_view;
      // findChildViewById searches the root's descendants, so these views need not be direct
      // children of the root. The lookups run in alphabetical id order, and that order decides
      // which id is reported when several are missing.
      ConstraintLayout clLoadView = ViewBindings.findChildViewById(rootView, id);
      if (clLoadView == null) {
        break missingId;
      }

      id = R.id.cl_score;
      ConstraintLayout clScore = ViewBindings.findChildViewById(rootView, id);
      if (clScore == null) {
        break missingId;
      }

      id = R.id.cl_sore_data;
      ConstraintLayout clSoreData = ViewBindings.findChildViewById(rootView, id);
      if (clSoreData == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_history;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_restart;
      LinearLayout llRestart = ViewBindings.findChildViewById(rootView, id);
      if (llRestart == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ArcProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_checking_tips;
      AppCompatTextView tvCheckingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckingTips == null) {
        break missingId;
      }

      id = R.id.tv_point;
      AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_unit;
      AppCompatTextView tvPointUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPointUnit == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      AppCompatTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_state_bar;
      View viewStateBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStateBar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. Arguments must follow the constructor's
      // parameter order; many share a type, so a swap would still compile and would wire the wrong
      // view to a field.
      return new PlantActivityPlantDiagnosisBinding((ConstraintLayout) rootView, clLoadView,
          clScore, clSoreData, clTitle, flContent, ivBack, ivCheck, ivHistory, llData, llRestart,
          llStart, progressBar, rvContent, tvCheckingTips, tvPoint, tvPointUnit, tvRestart, tvStart,
          tvTitle, viewStateBar);
    }
    // Turns the numeric id left by the failed lookup into its full resource name. For example, a
    // missing tv_point gives a name ending in id/tv_point.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first gap is reported. A layout missing several ids shows them one per run, in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
