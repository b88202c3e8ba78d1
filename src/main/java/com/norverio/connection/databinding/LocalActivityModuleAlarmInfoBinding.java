/*
 * Gives typed access to the local_activity_module_alarm_info view tree: a LinearLayout root, an
 * included title bar, two RecyclerViews, a SmartRefreshLayout from the scwang library and an
 * androidx SwipeRefreshLayout. The inflate overloads create the tree and pass it to bind. bind
 * resolves the five children in a fixed order and wraps the title include in
 * ViewTitleBarLibBinding. The first missing id raises a NullPointerException that names it.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for local_activity_module_alarm_info.
 */
public final class LocalActivityModuleAlarmInfoBinding implements ViewBinding {
  /**
   * Private; the ViewBinding getRoot accessor returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the include's binding object, so the title bar's children are reached through its
   * fields.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvAlarmInfo;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * The two refresh fields are separate views with separate ids, and bind requires both to be
   * present.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private LocalActivityModuleAlarmInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvAlarmInfo,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvAlarmInfo = rvAlarmInfo;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalActivityModuleAlarmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivityModuleAlarmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns this layout's root for bind, and the
    // parent is used only to build layout params. attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.local_activity_module_alarm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivityModuleAlarmInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the failed view. For example,
    // with rv_alarm_info present but rv_content absent, the message names rv_content and the two
    // refresh layouts are never looked up.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title include is bound before any other lookup, so anything this call throws
      // propagates ahead of the remaining checks.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_alarm_info;
      RecyclerView rvAlarmInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmInfo == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new LocalActivityModuleAlarmInfoBinding((LinearLayout) rootView, binding_layoutTitle,
          rvAlarmInfo, rvContent, smartRefreshLayout, swipeRefreshLayout);
    }
    // Converts the numeric id into its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
