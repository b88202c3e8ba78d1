/*
 * Binds the views of the layout_item_device_rst_name_info_list layout, whose root is a
 * ConstraintLayout, to typed fields. The inflate overloads expand the layout and pass the root to
 * bind. bind uses the root itself as the background view, finds the other seven views by ID, and
 * builds an immutable holder. The holder only locates views: filling the text views and setting up
 * the RecyclerView's adapter are up to the caller. A missing ID ends binding with a
 * NullPointerException naming it.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LayoutItemDeviceRstNameInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind takes it by cast instead of a search, so changing its
   * background also changes the root.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Only located here; no adapter or layout manager is attached, so the caller must supply both
   * before items show.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvL1;

  @NonNull
  public final AppCompatTextView tvL2;

  @NonNull
  public final AppCompatTextView tvL3;

  @NonNull
  public final AppCompatTextView tvMeterTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutItemDeviceRstNameInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBg, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvL1,
      @NonNull AppCompatTextView tvL2, @NonNull AppCompatTextView tvL3,
      @NonNull AppCompatTextView tvMeterTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.llTitle = llTitle;
    this.rvContent = rvContent;
    this.tvL1 = tvL1;
    this.tvL2 = tvL2;
    this.tvL3 = tvL3;
    this.tvMeterTips = tvMeterTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDeviceRstNameInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated standalone, with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDeviceRstNameInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; attaching happens in
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_device_rst_name_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDeviceRstNameInfoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first null, leaving id set to that view's ID.
    // For example, if both tv_L2 and tv_title are absent, only tv_L2 is reported.
    missingId: {
      // The root is the background layout itself, so it is cast rather than looked up. A root that
      // is not a ConstraintLayout throws ClassCastException at this point, before any child is
      // checked.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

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

      id = R.id.tv_L3;
      AppCompatTextView tvL3 = ViewBindings.findChildViewById(rootView, id);
      if (tvL3 == null) {
        break missingId;
      }

      id = R.id.tv_meter_tips;
      AppCompatTextView tvMeterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root and layoutBg are passed as separate arguments although they are the same view.
      return new LayoutItemDeviceRstNameInfoListBinding((ConstraintLayout) rootView, layoutBg,
          llTitle, rvContent, tvL1, tvL2, tvL3, tvMeterTips, tvTitle);
    }
    // The resource name makes the exception readable; it is thrown as a NullPointerException
    // carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
