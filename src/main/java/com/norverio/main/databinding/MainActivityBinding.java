/*
 * Binds main_activity, whose root is a FrameStateLayout holding a bottom navigation view and a
 * ViewPager2. Inflate creates the tree and calls bind, which finds the two children by id and
 * passes them, with the root, to the private constructor. The root is exposed twice: as the public
 * field rootView, and through getRoot via the private rootView_. Bind passes the same object for
 * both.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lindroy.multistatelayout.widget.FrameStateLayout;
import com.norverio.main.R;
import com.simform.custombottomnavigation.SSCustomBottomNavigation;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameStateLayout rootView_;

  @NonNull
  public final SSCustomBottomNavigation commonSsCustomBottomNavigation;

  /**
   * Same instance as rootView_; the underscore on the private field keeps the two names apart.
   */
  @NonNull
  public final FrameStateLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private MainActivityBinding(@NonNull FrameStateLayout rootView_,
      @NonNull SSCustomBottomNavigation commonSsCustomBottomNavigation,
      @NonNull FrameStateLayout rootView, @NonNull ViewPager2 viewPager) {
    this.rootView_ = rootView_;
    this.commonSsCustomBottomNavigation = commonSsCustomBottomNavigation;
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameStateLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.common_ss_custom_bottom_navigation;
      SSCustomBottomNavigation commonSsCustomBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (commonSsCustomBottomNavigation == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it needs no missing-id check. A root that is not a
      // FrameStateLayout throws ClassCastException here, after the navigation lookup and before
      // the ViewPager2 lookup.
      FrameStateLayout rootView2 = (FrameStateLayout) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView2 is passed twice, filling both rootView_ and rootView.
      return new MainActivityBinding(rootView2, commonSsCustomBottomNavigation,
          rootView2, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
