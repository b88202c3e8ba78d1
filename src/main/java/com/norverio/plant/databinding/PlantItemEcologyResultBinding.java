/*
 * Binds the plant_item_ecology_result layout to typed fields: two nested ConstraintLayouts, an
 * image view, a RecyclerView, three text views, and the root itself again as layoutBg. Inflation
 * and binding are split, so a root inflated elsewhere can be passed straight to bind. bind looks
 * up seven child ids in order and returns a binding only when every one is present. Otherwise it
 * throws a NullPointerException built from the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * The field set mirrors PlantItemEcologyDeviceResultBinding, except that tv_mode stands where that
 * class has tv_gen_mode.
 */
public final class PlantItemEcologyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivNext;

  /**
   * Never looked up by id. bind assigns it the root cast to ConstraintLayout, so this field and
   * getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlantItemEcologyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStatus, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivNext, @NonNull ConstraintLayout layoutBg,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvMode,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clStatus = clStatus;
    this.clTitle = clTitle;
    this.ivNext = ivNext;
    this.layoutBg = layoutBg;
    this.rvContent = rvContent;
    this.tvMode = tvMode;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so the root has no layout params from a container until
   * a caller adds it somewhere.
   */
  @NonNull
  public static PlantItemEcologyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemEcologyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachToParent is true, and in that case it throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.plant_item_ecology_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemEcologyResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // This cast sits after iv_next and before rv_content. A wrong root type therefore surfaces
      // as ClassCastException only once the first three children have been found.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local here is non-null, matching the @NonNull fields. The constructor does no checks
      // of its own.
      return new PlantItemEcologyResultBinding((ConstraintLayout) rootView, clStatus, clTitle,
          ivNext, layoutBg, rvContent, tvMode, tvStatus, tvTitle);
    }
    // id still holds the failed lookup's id, so the message names that view's resource, for
    // example "com.norverio.plant:id/tv_mode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
