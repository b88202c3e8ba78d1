/*
 * Gives the installation-diagnostic home layout typed, non-null references to thirteen child
 * views, one of them a nested binding for an included layout. Either inflate overload inflates the
 * layout resource and sends its root to bind. bind finds each child in a fixed order, binds the
 * include, and passes everything to the private constructor. The binding keeps only final
 * references to that one tree.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.plant.R;

/**
 * Built only by inflate or bind, since the constructor is private; after construction, every
 * public field is non-null.
 */
public final class PlantActivityInstallationDiagnosticHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Uses the same nested binding class that the installation-diagnostic binding uses for its
   * device-data include, so code written against that class can serve either screen.
   */
  @NonNull
  public final PlantLayoutBusinessDeviceDiagnosisDataBinding layoutDeviceData;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvChildNum;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewStateBar;

  private PlantActivityInstallationDiagnosticHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivBack,
      @NonNull PlantLayoutBusinessDeviceDiagnosisDataBinding layoutDeviceData,
      @NonNull LinearStateLayout layoutStatus, @NonNull RecyclerView rvContent,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvChildNum,
      @NonNull AppCompatTextView tvHome, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatTextView tvStart, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewStateBar) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.layoutDeviceData = layoutDeviceData;
    this.layoutStatus = layoutStatus;
    this.rvContent = rvContent;
    this.scrollView = scrollView;
    this.tvChildNum = tvChildNum;
    this.tvHome = tvHome;
    this.tvNum = tvNum;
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
  public static PlantActivityInstallationDiagnosticHomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place the returned root in a hierarchy and it
    // receives no container layout parameters from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityInstallationDiagnosticHomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout parameters; attachToParent true then
    // adds the root explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.plant_activity_installation_diagnostic_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind fails with NullPointerException if any of the IDs below is missing from the inflated
    // layout, so renaming one in the layout breaks this call at runtime.
    return bind(root);
  }

  @NonNull
  public static PlantActivityInstallationDiagnosticHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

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

      id = R.id.layout_device_data;
      View layoutDeviceData = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceData == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so a view missing inside it fails there,
      // before layout_status and the later IDs are looked up.
      PlantLayoutBusinessDeviceDiagnosisDataBinding binding_layoutDeviceData = PlantLayoutBusinessDeviceDiagnosisDataBinding.bind(layoutDeviceData);

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_child_num;
      AppCompatTextView tvChildNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChildNum == null) {
        break missingId;
      }

      id = R.id.tv_home;
      AppCompatTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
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

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the view
      // given to bind is not a ConstraintLayout.
      return new PlantActivityInstallationDiagnosticHomeBinding((ConstraintLayout) rootView,
          clItem, clTitle, ivBack, binding_layoutDeviceData, layoutStatus, rvContent, scrollView,
          tvChildNum, tvHome, tvNum, tvStart, tvTitle, viewStateBar);
    }
    // id holds the last ID assigned, which is the one that failed; for example, if tv_home is
    // absent, the message ends in id/tv_home, and tv_num and the IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
