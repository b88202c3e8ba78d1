/*
 * Gives typed access to the single text view of the view_store_real_time_data_one_columns_tip_lib
 * layout. inflate builds the tree and passes its root to bind, which looks up tv_1 and stores it
 * with the root in final fields.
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

public final class ViewStoreRealTimeDataOneColumnsTipLibBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  private ViewStoreRealTimeDataOneColumnsTipLibBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.tv1 = tv1;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreRealTimeDataOneColumnsTipLibBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreRealTimeDataOneColumnsTipLibBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment stays false, so inflate returns the
    // layout's own root for bind rather than the parent.
    View root = inflater.inflate(R.layout.view_store_real_time_data_one_columns_tip_lib, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreRealTimeDataOneColumnsTipLibBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_1;
      // Only one lookup can fail here, so a failure always names tv_1; the search covers views
      // beneath rootView, not the root.
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new ViewStoreRealTimeDataOneColumnsTipLibBinding((LinearLayout) rootView, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
