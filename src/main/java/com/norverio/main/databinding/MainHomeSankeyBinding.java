/*
 * Wraps the sankey layout: a LinearLayout root whose only required child is the RecyclerView
 * rv_chart. inflate inflates the layout and delegates to bind. bind looks up that single child and
 * builds the instance, or throws a NullPointerException naming the id when the child is missing.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainHomeSankeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChart;

  private MainHomeSankeyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvChart) {
    this.rootView = rootView;
    this.rvChart = rvChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeSankeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeSankeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No automatic attachment happens here, because false is passed. addView attaches when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_home_sankey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeSankeyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_chart;
      // The lookup searches below the root only. The root view itself carrying rv_chart would not
      // satisfy it.
      RecyclerView rvChart = ViewBindings.findChildViewById(rootView, id);
      if (rvChart == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the child
      // was found.
      return new MainHomeSankeyBinding((LinearLayout) rootView, rvChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
