/*
 * Binds the analysis_sorting_activity layout: a swipe-capable list, a plain list, a label and an
 * included title bar. inflate creates the tree and calls bind. bind confirms each required ID
 * under the root and binds the title bar through its own class. If any ID is absent, bind throws a
 * NullPointerException with that resource name. Otherwise it returns an instance whose fields are
 * all set.
 */
package com.norverio.analysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.analysis.R;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class AnalysisSortingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SwipeRecyclerView, so the view at recycler_view1 must be that class. A plain
   * RecyclerView there would make the typed assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final CommonTitleBarBinding viewTitle;

  private AnalysisSortingActivityBinding(@NonNull LinearLayout rootView, @NonNull SwipeRecyclerView recyclerView1, @NonNull RecyclerView recyclerView2, @NonNull TextView tvTitle2, @NonNull CommonTitleBarBinding viewTitle) {
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.tvTitle2 = tvTitle2;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisSortingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching; the caller sets the root as content or adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisSortingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never done by the inflater; the addView below does it. That call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.analysis_sorting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisSortingActivityBinding bind(@NonNull View rootView) {
    // Written before each lookup so the failure path after the labelled block reports the right
    // ID.
    int id;
    missingId: {
      id = R.id.recycler_view1;
      SwipeRecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The title bar is checked last. Its own bind may throw for a missing view inside it, after
      // the three views above have been found.
      CommonTitleBarBinding binding_viewTitle = CommonTitleBarBinding.bind(viewTitle);

      // The root must be a LinearLayout for this cast to succeed.
      return new AnalysisSortingActivityBinding((LinearLayout) rootView, recyclerView1, recyclerView2, tvTitle2, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
