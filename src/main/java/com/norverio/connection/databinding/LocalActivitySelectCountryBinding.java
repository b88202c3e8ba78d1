/*
 * Binds the local_activity_select_country layout: a search field with a clear icon, the included
 * title bar, a RecyclerView, a SideBar and a number text view. Either inflate overload produces
 * the root view and delegates to bind, which resolves the six children by ID in the same order as
 * the constructor parameters and stops at the first one absent.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.common.country.SideBar;

/**
 * Fields are final and non-null; bind guarantees all six were found before construction.
 */
public final class LocalActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClear;

  /**
   * Nested binding of the included title bar, built in bind from the view found under
   * layout_title.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SideBar sidebarLetter;

  @NonNull
  public final AppCompatTextView tvNumber;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private LocalActivitySelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivClear,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull SideBar sidebarLetter, @NonNull AppCompatTextView tvNumber) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.sidebarLetter = sidebarLetter;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root of the inflated tree.
    return rootView;
  }

  @NonNull
  public static LocalActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent is used only for layout params.
    View root = inflater.inflate(R.layout.local_activity_select_country, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivitySelectCountryBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets the exception name the exact missing view: if
    // sidebar_letter is absent, id holds R.id.sidebar_letter when the break leaves this block.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // A view missing inside the include throws from ViewTitleBarLibBinding.bind instead of the
      // check above.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sidebar_letter;
      // findChildViewById returns a generic type, so a view under this ID that is not a SideBar
      // fails with ClassCastException at this assignment.
      SideBar sidebarLetter = ViewBindings.findChildViewById(rootView, id);
      if (sidebarLetter == null) {
        break missingId;
      }

      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new LocalActivitySelectCountryBinding((LinearLayout) rootView, etSearch, ivClear,
          binding_layoutTitle, rvContent, sidebarLetter, tvNumber);
    }
    // Only reached after a break, so id holds the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
