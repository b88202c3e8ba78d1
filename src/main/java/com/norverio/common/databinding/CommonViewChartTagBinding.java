/*
 * Gives typed access to the views of common_view_chart_tag, a LinearLayout whose descendants
 * include the tag icon, the tag-name row and a RecyclerView. inflate hands the inflated root to
 * bind. bind finds the three children by id and throws with the name of the first one missing.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

/**
 * Holds the views of common_view_chart_tag: the tag name with its icon and the tag list.
 */
public final class CommonViewChartTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final LinearLayout llTagName;

  /**
   * This binding only holds the view and sets no adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerViewTag;

  private CommonViewChartTagBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivTag, @NonNull LinearLayout llTagName,
      @NonNull RecyclerView recyclerViewTag) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.llTagName = llTagName;
    this.recyclerViewTag = recyclerViewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewChartTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewChartTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root, not the parent. The
    // parent only supplies layout params, and attaching happens on the next line when asked.
    View root = inflater.inflate(R.layout.common_view_chart_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewChartTagBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // A null lookup breaks here to the throw, with id still holding the id that failed. For
    // example, a missing recycler_view_tag is reported after iv_tag and ll_tag_name were found.
    missingId: {
      id = R.id.iv_tag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_tag_name;
      LinearLayout llTagName = ViewBindings.findChildViewById(rootView, id);
      if (llTagName == null) {
        break missingId;
      }

      id = R.id.recycler_view_tag;
      RecyclerView recyclerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTag == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a LinearLayout; another type throws
      // ClassCastException.
      return new CommonViewChartTagBinding((LinearLayout) rootView, ivTag, llTagName,
          recyclerViewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every public field is non-null once bind
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
