/*
 * Binds the self-test device list layout: a title bar, a RecyclerView in a SwipeRefreshLayout, a
 * select-all container with its image, and a next-step text view, all under a LinearLayout root.
 * Both inflate overloads lead to bind. bind checks the six required ids in a fixed order. It
 * builds the binding only when all six are found and otherwise throws naming the first one that is
 * absent.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_fragment_ems_self_test_device_list.
 */
public final class LocalFragmentEmsSelfTestDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an AppCompatImageView, so the view under iv_select_all must be that class or a
   * subclass for the typed lookup to succeed.
   */
  @NonNull
  public final AppCompatImageView ivSelectAll;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A plain TextView, not an AppCompat subtype; the lookup in bind uses this declared type.
   */
  @NonNull
  public final TextView tvNextStep;

  private LocalFragmentEmsSelfTestDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelectAll, @NonNull LinearLayout layoutSelectAll,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.layoutSelectAll = layoutSelectAll;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentEmsSelfTestDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentEmsSelfTestDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root that bind expects.
    // Attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.local_fragment_ems_self_test_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentEmsSelfTestDeviceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_select_all is checked first and tv_next_step last. A layout lacking only tv_next_step
    // runs five lookups and the title bar binding before it breaks out to the error.
    missingId: {
      id = R.id.iv_select_all;
      AppCompatImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_select_all;
      LinearLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view is wrapped in its nested binding immediately, before the remaining ids are
      // searched.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // Every lookup returned non-null; the root must be a LinearLayout for this cast to succeed.
      return new LocalFragmentEmsSelfTestDeviceListBinding((LinearLayout) rootView, ivSelectAll,
          layoutSelectAll, binding_layoutTitle, rvContent, swipeRefreshLayout, tvNextStep);
    }
    // id names the first missing child, and its resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
