/*
 * Wraps the local_fragment_meter_wiring_check layout in an object holding its title bar, two
 * lists, a refresh container and two tip texts. inflate creates the view tree and hands its root
 * to bind. bind finds each child in a fixed order, turns the title include into its own binding,
 * and constructs the instance only when all six lookups succeed. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_fragment_meter_wiring_check.
 */
public final class LocalFragmentMeterWiringCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included title bar, built from the view found under R.id.layout_title instead
   * of stored as a plain View.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent1;

  @NonNull
  public final RecyclerView rvContent2;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Paired with tvBTip below; the two are found under separate ids, tv_a_tip and tv_b_tip, so each
   * must exist on its own.
   */
  @NonNull
  public final AppCompatTextView tvATip;

  @NonNull
  public final AppCompatTextView tvBTip;

  private LocalFragmentMeterWiringCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvContent1,
      @NonNull RecyclerView rvContent2, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvATip, @NonNull AppCompatTextView tvBTip) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvContent1 = rvContent1;
    this.rvContent2 = rvContent2;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvATip = tvATip;
    this.tvBTip = tvBTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentMeterWiringCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentMeterWiringCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_fragment_meter_wiring_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentMeterWiringCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if swipeRefreshLayout is
    // missing, the title and both lists are found first and the exception names swipeRefreshLayout
    // even if a tip view is absent too.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_content1;
      RecyclerView rvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (rvContent1 == null) {
        break missingId;
      }

      id = R.id.rv_content2;
      RecyclerView rvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (rvContent2 == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_a_tip;
      AppCompatTextView tvATip = ViewBindings.findChildViewById(rootView, id);
      if (tvATip == null) {
        break missingId;
      }

      id = R.id.tv_b_tip;
      AppCompatTextView tvBTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBTip == null) {
        break missingId;
      }

      // The cast expects the layout's top-level view to be a LinearLayout, matching getRoot's
      // return type.
      return new LocalFragmentMeterWiringCheckBinding((LinearLayout) rootView, binding_layoutTitle,
          rvContent1, rvContent2, swipeRefreshLayout, tvATip, tvBTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
