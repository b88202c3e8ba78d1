/*
 * Gives typed access to the views of the
 * view_real_time_data_start_transparent_three_columns_four_row_lib layout. inflate builds the view
 * tree and passes its root to bind, and bind finds the nine required text views before the private
 * constructor stores them in final fields. The views are checked in a fixed order, tv_1_1 through
 * tv_4_2 and then tv_num, and that order decides which missing view gets reported.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewRealTimeDataStartTransparentThreeColumnsFourRowLibBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tv41;

  @NonNull
  public final TextView tv42;

  @NonNull
  public final TextView tvNum;

  private ViewRealTimeDataStartTransparentThreeColumnsFourRowLibBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tv11, @NonNull TextView tv12,
      @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tv31,
      @NonNull TextView tv32, @NonNull TextView tv41, @NonNull TextView tv42,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tv41 = tv41;
    this.tv42 = tv42;
    this.tvNum = tvNum;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRealTimeDataStartTransparentThreeColumnsFourRowLibBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRealTimeDataStartTransparentThreeColumnsFourRowLibBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment stays false; with true, inflate would
    // return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.view_real_time_data_start_transparent_three_columns_four_row_lib, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRealTimeDataStartTransparentThreeColumnsFourRowLibBinding bind(
      @NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before every lookup, so a break leaves it holding the first view that failed;
    // e.g. if both tv_2_1 and tv_num are absent, tv_1_1 and tv_1_2 pass, tv_2_1 fails, and only
    // tv_2_1 is named.
    missingId: {
      id = R.id.tv_1_1;
      // Only views beneath rootView are searched; the root itself cannot match.
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_1_2;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_2_1;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_2_2;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv_3_1;
      TextView tv31 = ViewBindings.findChildViewById(rootView, id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv_3_2;
      TextView tv32 = ViewBindings.findChildViewById(rootView, id);
      if (tv32 == null) {
        break missingId;
      }

      id = R.id.tv_4_1;
      TextView tv41 = ViewBindings.findChildViewById(rootView, id);
      if (tv41 == null) {
        break missingId;
      }

      id = R.id.tv_4_2;
      TextView tv42 = ViewBindings.findChildViewById(rootView, id);
      if (tv42 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ViewRealTimeDataStartTransparentThreeColumnsFourRowLibBinding(
          (LinearLayout) rootView, tv11, tv12, tv21, tv22, tv31, tv32, tv41, tv42, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
