/*
 * Binds layout view_real_time_data_two_columns_lib, giving typed access to its LinearLayout root
 * and the required TextViews tv_1 and tv_2. inflate always runs bind on the freshly inflated root.
 * bind throws a NullPointerException naming the first of the two ids it cannot find.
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

/**
 * View binding for view_real_time_data_two_columns_lib.
 */
public final class ViewRealTimeDataTwoColumnsLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ViewRealTimeDataTwoColumnsLibBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRealTimeDataTwoColumnsLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRealTimeDataTwoColumnsLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. A null parent combined with
    // attachToParent true fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_real_time_data_two_columns_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRealTimeDataTwoColumnsLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // The root is cast only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ViewRealTimeDataTwoColumnsLibBinding((LinearLayout) rootView, tv1, tv2);
    }
    // If tv_1 is present but tv_2 is not, id still holds R.id.tv_2 and the message ends in
    // id/tv_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
