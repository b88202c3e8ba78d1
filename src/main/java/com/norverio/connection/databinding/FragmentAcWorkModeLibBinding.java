/*
 * Binds the fragment_ac_work_mode_lib layout, turning its four required children into fields:
 * three included layouts wrapped in their own bindings, and one SwipeRefreshLayout. Callers either
 * inflate a new tree or pass an existing root to bind. bind checks layout_title, ll_content_main,
 * sl_content_init and swipeRefreshLayout in that order and throws a NullPointerException naming
 * the first one absent. getRoot returns that same root as a LinearLayout.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentAcWorkModeLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * Both content areas are held as nested bindings rather than views; the view found under each id
   * is passed to that binding's bind.
   */
  @NonNull
  public final ViewBleAcWorkdaysMainLibBinding llContentMain;

  @NonNull
  public final ViewBleAcWorkdaysInitLibBinding slContentInit;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentAcWorkModeLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull ViewBleAcWorkdaysMainLibBinding llContentMain,
      @NonNull ViewBleAcWorkdaysInitLibBinding slContentInit,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llContentMain = llContentMain;
    this.slContentInit = slContentInit;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcWorkModeLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcWorkModeLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here, so root is always the
    // layout's own root view.
    View root = inflater.inflate(R.layout.fragment_ac_work_mode_lib, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcWorkModeLibBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_content_main;
      View llContentMain = ViewBindings.findChildViewById(rootView, id);
      if (llContentMain == null) {
        break missingId;
      }
      // Built as soon as its view is found, so if sl_content_init or swipeRefreshLayout turns out
      // absent, this binding has already been created and is then dropped with the exception.
      ViewBleAcWorkdaysMainLibBinding binding_llContentMain = ViewBleAcWorkdaysMainLibBinding.bind(llContentMain);

      id = R.id.sl_content_init;
      View slContentInit = ViewBindings.findChildViewById(rootView, id);
      if (slContentInit == null) {
        break missingId;
      }
      ViewBleAcWorkdaysInitLibBinding binding_slContentInit = ViewBleAcWorkdaysInitLibBinding.bind(slContentInit);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all four lookups have passed.
      return new FragmentAcWorkModeLibBinding((LinearLayout) rootView, binding_layoutTitle,
          binding_llContentMain, binding_slContentInit, swipeRefreshLayout);
    }
    // id still holds the id of the failed lookup, e.g. sl_content_init when only that view is
    // absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
