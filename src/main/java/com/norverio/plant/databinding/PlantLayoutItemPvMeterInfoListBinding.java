/*
 * Binds the plant_layout_item_pv_meter_info_list layout, whose root is a LinearLayout doubling as
 * layoutBg, into typed fields for a title row, a RecyclerView and four text views. inflate builds
 * the tree and calls bind. bind looks up each child in a fixed order and throws a
 * NullPointerException naming the first one missing. bind only gathers references; it sets no
 * adapter on rvContent and no text on the labels.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantLayoutItemPvMeterInfoListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object for layoutBg, so both always point at the
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Found but not configured here; the caller must attach an adapter and layout manager before it
   * shows any rows.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvAc;

  @NonNull
  public final AppCompatTextView tvL1;

  @NonNull
  public final AppCompatTextView tvL2;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PlantLayoutItemPvMeterInfoListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvAc,
      @NonNull AppCompatTextView tvL1, @NonNull AppCompatTextView tvL2,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.llTitle = llTitle;
    this.rvContent = rvContent;
    this.tvAc = tvAc;
    this.tvL1 = tvL1;
    this.tvL2 = tvL2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutItemPvMeterInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutItemPvMeterInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must not be null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.plant_layout_item_pv_meter_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutItemPvMeterInfoListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exception can name the view that was missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException rather than a missing-view error.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_ac;
      AppCompatTextView tvAc = ViewBindings.findChildViewById(rootView, id);
      if (tvAc == null) {
        break missingId;
      }

      // The resource names use an upper-case L (tv_L1, tv_L2). A layout id spelled in lower case
      // would not match, and the lookup would break here.
      id = R.id.tv_L1;
      AppCompatTextView tvL1 = ViewBindings.findChildViewById(rootView, id);
      if (tvL1 == null) {
        break missingId;
      }

      id = R.id.tv_L2;
      AppCompatTextView tvL2 = ViewBindings.findChildViewById(rootView, id);
      if (tvL2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlantLayoutItemPvMeterInfoListBinding((LinearLayout) rootView, layoutBg, llTitle,
          rvContent, tvAc, tvL1, tvL2, tvTitle);
    }
    // Example: with tv_ac missing, ll_title and rv_content pass, id stays at R.id.tv_ac, and the
    // message names it; tv_L1 onward are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
