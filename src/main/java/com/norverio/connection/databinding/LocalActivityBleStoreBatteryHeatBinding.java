/*
 * Binds the local_activity_ble_store_battery_heat layout to typed fields: an add icon and text
 * inside a ConstraintLayout background, a title-bar include, two RecyclerViews and a
 * SwipeRefreshLayout, all under a LinearLayout root. Construction goes through bind, either
 * directly for an existing view or after one of the inflate overloads builds the tree. bind checks
 * the seven children one after another and either returns a complete binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalActivityBleStoreBatteryHeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ConstraintLayout layoutAddBg;

  /**
   * Holds a nested binding made from the title-bar include rather than a view.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAdd;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private LocalActivityBleStoreBatteryHeatBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull ConstraintLayout layoutAddBg,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvTime, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.layoutAddBg = layoutAddBg;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.rvTime = rvTime;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalActivityBleStoreBatteryHeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivityBleStoreBatteryHeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns this layout's root, and attaching
    // happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.local_activity_ble_store_battery_heat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivityBleStoreBatteryHeatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from any check below exits this block past the return, and id still holds the
    // failing lookup's id for the error message.
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.layout_add_bg;
      ConstraintLayout layoutAddBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddBg == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title-bar binding is built as soon as its view is found, before rv_content and the
      // later ids are checked.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LocalActivityBleStoreBatteryHeatBinding((LinearLayout) rootView, ivAdd,
          layoutAddBg, binding_layoutTitle, rvContent, rvTime, swipeRefreshLayout, tvAdd);
    }
    // Example: if iv_add is the missing view, the very first break fires, id is R.id.iv_add, and
    // no other child is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
