/*
 * Binds layout view_real_time_data_five_columns_lib, holding its LinearLayout root and five
 * required text views tv_1 to tv_5. Both inflate overloads end in bind. bind searches the ids in
 * order 1 to 5 and either constructs the binding or throws a NullPointerException naming the first
 * id not found.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for view_real_time_data_five_columns_lib.
 */
public final class ViewRealTimeDataFiveColumnsLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Only tv5 is typed AppCompatTextView, while tv1 to tv4 are plain TextView. A layout whose fifth
   * view is of another class therefore fails on the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tv5;

  private ViewRealTimeDataFiveColumnsLibBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull AppCompatTextView tv5) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRealTimeDataFiveColumnsLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root comes back unattached, with no parent view group from
    // which to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRealTimeDataFiveColumnsLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's own root for bind. Attachment, when
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_real_time_data_five_columns_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRealTimeDataFiveColumnsLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing id breaks out here with id left at that lookup. For example, a layout lacking tv_3
    // and tv_5 reports tv_3 and never checks tv_4 or tv_5.
    missingId: {
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // Constructed only after all five views were found; the root cast here throws
      // ClassCastException if the root is not a LinearLayout.
      return new ViewRealTimeDataFiveColumnsLibBinding((LinearLayout) rootView, tv1, tv2, tv3, tv4,
          tv5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
