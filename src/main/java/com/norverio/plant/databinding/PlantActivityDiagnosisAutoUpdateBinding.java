/*
 * Binds the views of the plant_activity_diagnosis_auto_update layout, rooted at a
 * ConstraintLayout, to typed final fields. Either inflate overload builds the tree and calls bind.
 * bind checks nine ids in alphabetical order, wraps the included title bar in a
 * CommonTitleBarBinding and passes everything to the private constructor.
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

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlantActivityDiagnosisAutoUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivImg;

  /**
   * A nested binding for the included title bar, not a View; the bar's views are reached through
   * it.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * Reached only from bind with fully resolved arguments; it only stores them.
   */
  private PlantActivityDiagnosisAutoUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull ConstraintLayout clTop,
      @NonNull AppCompatImageView ivImg, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llSuccess,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.clData = clData;
    this.clTop = clTop;
    this.ivImg = ivImg;
    this.layoutTitle = layoutTitle;
    this.llBottom = llBottom;
    this.llSuccess = llSuccess;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityDiagnosisAutoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root element take effect only after
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityDiagnosisAutoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; parent is still used to build
    // its LayoutParams.
    View root = inflater.inflate(R.layout.plant_activity_diagnosis_auto_update, parent, false);
    // A true flag needs a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws; a view of the wrong class under a matching id
   * fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static PlantActivityDiagnosisAutoUpdateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id kept for the error below.
    int id;
    // Example: if cl_data and cl_top exist but iv_img does not, control leaves the block with id
    // equal to R.id.iv_img.
    missingId: {
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs between lookups, so an exception from the title bar's bind prevents ll_bottom and
      // later ids from being checked.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is reached only after all nine lookups
      // pass.
      return new PlantActivityDiagnosisAutoUpdateBinding((ConstraintLayout) rootView, clData, clTop,
          ivImg, binding_layoutTitle, llBottom, llSuccess, rvContent, smartRefreshLayout,
          tvConfirm);
    }
    // Converts the failing id to its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
