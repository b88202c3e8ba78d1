/*
 * Binds the fragment_basic_info_lib layout. It exposes an included basic-info layout and the title
 * bar as nested bindings, plus a TabLayout and a NoScrollViewPager as typed fields. bind checks
 * layout_basic_info, layout_title, tabLayout and viewPager in that order and throws a
 * NullPointerException naming the first missing id. The inflate overloads only build the tree,
 * optionally add it to a parent, and delegate to bind.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norverio.connection.R;
import com.norverio.connection.widget.NoScrollViewPager;

public final class FragmentBasicInfoLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view under layout_basic_info through its own binding's bind, so its children are
   * reached through this field.
   */
  @NonNull
  public final ViewBleDeviceBasicInfoLibBinding layoutBasicInfo;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * Must be a Material TabLayout or a subclass of it; a view of another type under tabLayout makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed to the project's NoScrollViewPager, so a pager of another class under the viewPager id
   * fails the assignment in bind.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentBasicInfoLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBleDeviceBasicInfoLibBinding layoutBasicInfo,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull TabLayout tabLayout,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.layoutBasicInfo = layoutBasicInfo;
    this.layoutTitle = layoutTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicInfoLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicInfoLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the optional add follows, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_basic_info_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicInfoLibBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_basic_info;
      View layoutBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicInfo == null) {
        break missingId;
      }
      // Created before layout_title is even searched, so a missing title still stops bind after
      // this nested binding was built.
      ViewBleDeviceBasicInfoLibBinding binding_layoutBasicInfo = ViewBleDeviceBasicInfoLibBinding.bind(layoutBasicInfo);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last lookup; if viewPager is absent, id keeps its value and the message names
      // viewPager.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The casted root must be a LinearLayout, otherwise a ClassCastException is thrown instead
      // of the missing-view exception.
      return new FragmentBasicInfoLibBinding((LinearLayout) rootView, binding_layoutBasicInfo,
          binding_layoutTitle, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
