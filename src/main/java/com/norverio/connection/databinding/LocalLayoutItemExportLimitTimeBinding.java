/*
 * Exposes typed references for the local_layout_item_export_limit_time layout, rooted at a
 * LinearLayout. Besides plain image and text views it holds three nested bindings. layout_date and
 * layout_repeat are each bound with LocalLayoutOneSelectHomeBinding and layout_power with
 * LocalLayoutItemOneEditHomeBinding, so their inner views are reached through those objects.
 * inflate creates the tree and forwards the root to bind, which finds every child by id, builds
 * the nested bindings from the found views, and only then calls the private constructor. A child
 * that cannot be found stops bind with a NullPointerException naming its id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemExportLimitTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ImageView ivEndJump;

  @NonNull
  public final ImageView ivStartJump;

  /**
   * This field and layoutRepeat share one binding type, each wrapping a different found view.
   */
  @NonNull
  public final LocalLayoutOneSelectHomeBinding layoutDate;

  @NonNull
  public final LocalLayoutItemOneEditHomeBinding layoutPower;

  @NonNull
  public final LocalLayoutOneSelectHomeBinding layoutRepeat;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view2;

  private LocalLayoutItemExportLimitTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull ImageView ivEndJump,
      @NonNull ImageView ivStartJump, @NonNull LocalLayoutOneSelectHomeBinding layoutDate,
      @NonNull LocalLayoutItemOneEditHomeBinding layoutPower,
      @NonNull LocalLayoutOneSelectHomeBinding layoutRepeat, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime, @NonNull AppCompatTextView tvTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEndJump = ivEndJump;
    this.ivStartJump = ivStartJump;
    this.layoutDate = layoutDate;
    this.layoutPower = layoutPower;
    this.layoutRepeat = layoutRepeat;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemExportLimitTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemExportLimitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; attachment follows when attachToParent
    // is true, and then a null parent would fail at addView.
    View root = inflater.inflate(R.layout.local_layout_item_export_limit_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemExportLimitTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned ahead of each search so that after a break it names the first view not found,
    // in the order the lookups appear here.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_end_jump;
      ImageView ivEndJump = ViewBindings.findChildViewById(rootView, id);
      if (ivEndJump == null) {
        break missingId;
      }

      id = R.id.iv_start_jump;
      ImageView ivStartJump = ViewBindings.findChildViewById(rootView, id);
      if (ivStartJump == null) {
        break missingId;
      }

      id = R.id.layout_date;
      // Found as a plain View first, because the nested binding is built from it on the next step,
      // only after the null check has passed.
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // The found included view, not rootView, is what is handed to the nested binding's bind.
      LocalLayoutOneSelectHomeBinding binding_layoutDate = LocalLayoutOneSelectHomeBinding.bind(layoutDate);

      id = R.id.layout_power;
      View layoutPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPower == null) {
        break missingId;
      }
      // A different binding type from the date and repeat fields, built the same way from its own
      // found view.
      LocalLayoutItemOneEditHomeBinding binding_layoutPower = LocalLayoutItemOneEditHomeBinding.bind(layoutPower);

      id = R.id.layout_repeat;
      View layoutRepeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeat == null) {
        break missingId;
      }
      LocalLayoutOneSelectHomeBinding binding_layoutRepeat = LocalLayoutOneSelectHomeBinding.bind(layoutRepeat);

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; the three nested
      // bindings are passed in place of their raw views.
      return new LocalLayoutItemExportLimitTimeBinding((LinearLayout) rootView, ivDelete, ivEndJump,
          ivStartJump, binding_layoutDate, binding_layoutPower, binding_layoutRepeat, tvEndTime,
          tvStartTime, tvTitle, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
