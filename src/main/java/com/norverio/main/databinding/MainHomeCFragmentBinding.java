/*
 * Holds typed references to the views of the main_home_c_fragment layout, so callers can reach
 * them without their own findViewById lookups. Both inflate overloads end in bind. bind looks up
 * each required child by id, wraps the included title layout in its own MainHomeTitleBinding and
 * passes everything to the private constructor. A missing view stops binding with a
 * NullPointerException that names its id. The root FrameLayout is exposed through getRoot and
 * again as layoutBg.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norverio.common.widget.GradationScrollView;
import com.norverio.common.widget.SunRefreshHeader;
import com.norverio.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainHomeCFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FragmentContainerView fragmentContainerView;

  public final AppCompatImageView ivAiEntry;

  /**
   * This is the same object as the root view, because bind casts the root instead of looking it up
   * by id.
   */
  public final FrameLayout layoutBg;

  public final LottieAnimationView lottieAiEntry;

  /**
   * Binding for the included title layout, built from the view found under main_home_title.
   */
  public final MainHomeTitleBinding mainHomeTitle;

  public final SmartRefreshLayout refreshLayout;

  public final GradationScrollView scrollView;

  public final SunRefreshHeader sunRefreshHeader;

  private MainHomeCFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull AppCompatImageView ivAiEntry, @NonNull FrameLayout layoutBg,
      @NonNull LottieAnimationView lottieAiEntry, @NonNull MainHomeTitleBinding mainHomeTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull GradationScrollView scrollView,
      @NonNull SunRefreshHeader sunRefreshHeader) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.ivAiEntry = ivAiEntry;
    this.layoutBg = layoutBg;
    this.lottieAiEntry = lottieAiEntry;
    this.mainHomeTitle = mainHomeTitle;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.sunRefreshHeader = sunRefreshHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeCFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeCFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is the layout root and not
    // the parent; a given parent only supplies layout parameters. Passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_home_c_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeCFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a null result leaves the block with that view's id. For
    // example, if fragment_container_view is found but iv_ai_entry is not, the message names
    // iv_ai_entry. Checks run in this order, so only the first missing view is reported.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.iv_ai_entry;
      AppCompatImageView ivAiEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivAiEntry == null) {
        break missingId;
      }

      // There is no lookup here, so id is unchanged. If the layout root is not a FrameLayout, this
      // cast throws ClassCastException rather than the NullPointerException below.
      FrameLayout layoutBg = (FrameLayout) rootView;

      id = R.id.lottie_ai_entry;
      LottieAnimationView lottieAiEntry = ViewBindings.findChildViewById(rootView, id);
      if (lottieAiEntry == null) {
        break missingId;
      }

      id = R.id.main_home_title;
      View mainHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainHomeTitle == null) {
        break missingId;
      }
      // The nested bind checks the title layout's own children and may throw for one of them,
      // naming an id from that layout.
      MainHomeTitleBinding binding_mainHomeTitle = MainHomeTitleBinding.bind(mainHomeTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      GradationScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sunRefreshHeader;
      SunRefreshHeader sunRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (sunRefreshHeader == null) {
        break missingId;
      }

      return new MainHomeCFragmentBinding((FrameLayout) rootView, fragmentContainerView, ivAiEntry,
          layoutBg, lottieAiEntry, binding_mainHomeTitle, refreshLayout, scrollView,
          sunRefreshHeader);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.norverio.main:id/scroll_view".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning a binding with null fields, so every public field of
    // a returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
