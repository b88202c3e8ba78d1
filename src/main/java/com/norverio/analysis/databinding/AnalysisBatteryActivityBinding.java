/*
 * Binds the analysis_battery_activity layout, a LinearLayout root holding a RecyclerView and an
 * included title bar that is wrapped in its own CommonTitleBarBinding. Both inflate methods go
 * through the three-argument one, which always inflates detached, attaches by hand only on
 * request, and then hands the root to bind. bind looks up each required child in turn and throws
 * at the first one absent.
 */
package com.norverio.analysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.analysis.R;
import com.norverio.common.databinding.CommonTitleBarBinding;

public final class AnalysisBatteryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CommonTitleBarBinding viewTitle;

  private AnalysisBatteryActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent, @NonNull CommonTitleBarBinding viewTitle) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisBatteryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisBatteryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout's own root, so the cast to
    // LinearLayout in bind holds; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.analysis_battery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisBatteryActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left at the first lookup that fails; id still holds that id, so the
    // message names only that view, e.g. com.norverio.analysis:id/view_title.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The included title bar is bound through its own binding class, which checks that layout's
      // children in turn.
      CommonTitleBarBinding binding_viewTitle = CommonTitleBarBinding.bind(viewTitle);

      return new AnalysisBatteryActivityBinding((LinearLayout) rootView, rvContent, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
