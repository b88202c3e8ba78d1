/*
 * Binds the fragment_ble_basic_info_lib layout, which combines two included layouts, each wrapped
 * in its own binding, with a TabLayout and a NoScrollViewPager under a LinearLayout root. inflate
 * creates the tree and calls bind. bind resolves the four ids in order, builds each nested binding
 * as soon as its include is found, and returns only when all succeed. The first id not found ends
 * binding with NullPointerException naming it.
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

/**
 * View binding for fragment_ble_basic_info_lib.
 */
public final class FragmentBleBasicInfoLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the include with id layout_basic_info, giving access to its inner views.
   */
  @NonNull
  public final ViewBleDeviceBasicInfoLibBinding layoutBasicInfo;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentBleBasicInfoLibBinding(@NonNull LinearLayout rootView,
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
  public static FragmentBleBasicInfoLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleBasicInfoLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so the returned view is always this layout's root. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_ble_basic_info_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleBasicInfoLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_basic_info;
      View layoutBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicInfo == null) {
        break missingId;
      }
      // The nested binding is created before the title bar is looked up, so it runs even when a
      // later id turns out to be missing.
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

      id = R.id.view_pager;
      // Typed as NoScrollViewPager, so the view_pager view must be that class for this assignment
      // to succeed.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentBleBasicInfoLibBinding((LinearLayout) rootView, binding_layoutBasicInfo,
          binding_layoutTitle, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
