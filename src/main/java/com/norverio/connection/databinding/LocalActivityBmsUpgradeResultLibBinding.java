/*
 * Gives typed access to the local_activity_bms_upgrade_result_lib view tree: a LinearLayout root,
 * a bottom-button include, a title-bar include, a RecyclerView and a SwipeRefreshLayout. The
 * inflate overloads build the tree and call bind. bind looks each view up in a fixed order,
 * wrapping the includes in their binding classes as they are found. The first absent id ends the
 * process with a NullPointerException that names it.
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

/**
 * View binding for local_activity_bms_upgrade_result_lib.
 */
public final class LocalActivityBmsUpgradeResultLibBinding implements ViewBinding {
  /**
   * Private; returned through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both include fields hold binding objects, so callers reach the include's children through them
   * rather than through findViewById.
   */
  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottomBnt;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private LocalActivityBmsUpgradeResultLibBinding(@NonNull LinearLayout rootView,
      @NonNull LocalLayoutBottomBntBinding layoutBottomBnt,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutBottomBnt = layoutBottomBnt;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalActivityBmsUpgradeResultLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivityBmsUpgradeResultLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs; the parent is
    // passed only for layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.local_activity_bms_upgrade_result_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivityBmsUpgradeResultLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was not found. If
    // both recyclerView and swipeRefreshLayout are absent, only recyclerView is reported, because
    // the search stops there.
    missingId: {
      id = R.id.layout_bottom_bnt;
      View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBnt == null) {
        break missingId;
      }
      // Nested binds run inline, so anything they throw propagates before later views are looked
      // up and bypasses the missing-id message.
      LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new LocalActivityBmsUpgradeResultLibBinding((LinearLayout) rootView,
          binding_layoutBottomBnt, binding_layoutTitle, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
