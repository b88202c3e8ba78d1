/*
 * Binds a LinearLayout-rooted layout holding a state layout, a RecyclerView, a refresh layout and
 * an included title bar, whose binding is nested. Both inflate methods pass the new view to bind,
 * which checks the four ids in order and throws on the first one absent. A successful bind returns
 * an object that only holds these references.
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
import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.analysis.R;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AnalysisFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final CommonTitleBarBinding viewTitle;

  /**
   * Only bind calls this, after all four lookups succeeded.
   */
  private AnalysisFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearStateLayout layoutStatus, @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull CommonTitleBarBinding viewTitle) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container at inflation time.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent would fail at addView, so a parent must be supplied in
   * that case.
   */
  @NonNull
  public static AnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.analysis_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The label block lets any failed lookup jump straight to the shared error path with id still
   * set. For example, with smart_refresh_layout missing, the message names that id, and view_title
   * is never looked up.
   */
  @NonNull
  public static AnalysisFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The title bar is bound from its found root view; that bind may throw for children missing
      // inside the included layout.
      CommonTitleBarBinding binding_viewTitle = CommonTitleBarBinding.bind(viewTitle);

      // Throws a ClassCastException if rootView is not a LinearLayout.
      return new AnalysisFragmentBinding((LinearLayout) rootView, layoutStatus, rvContent, smartRefreshLayout, binding_viewTitle);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
