/*
 * Binds layout_item_device_info_list, a LinearLayout holding a ConstraintLayout, a RecyclerView
 * and a title text view. inflate builds the views and calls bind, which finds layout_bg,
 * rv_content and tv_title in that order and keeps them with the root in a new instance. The first
 * id that cannot be found stops bind with an exception, so every field of a returned instance is
 * set.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for layout_item_device_info_list.
 */
public final class LayoutItemDeviceInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutItemDeviceInfoListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutBg, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDeviceInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDeviceInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the view is added below,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.layout_item_device_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDeviceInfoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out on the first null leaves id on that view; for example, with layout_bg found but
    // rv_content absent, id holds R.id.rv_content and tv_title is never looked up.
    missingId: {
      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown
      // after all three lookups have passed.
      return new LayoutItemDeviceInfoListBinding((LinearLayout) rootView, layoutBg, rvContent,
          tvTitle);
    }
    // Reports the entry name of the id left by the break, such as package:id/rv_content in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
