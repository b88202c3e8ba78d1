/*
 * Binds main_activity_authorization_list, whose LinearLayout root holds a state layout, the
 * included title bar, a RecyclerView under rv_info and a SmartRefreshLayout. Inflate builds the
 * tree and delegates to bind. Bind resolves the four children in sequence, converts the title bar
 * view into its own binding, and hands them to the private constructor. A missing child stops the
 * sequence at once and becomes a NullPointerException naming its id, so a binding is either
 * complete or never created.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainActivityAuthorizationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvInfo;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library. It is looked up last, so its id
   * is reported only when the other three views exist.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private MainActivityAuthorizationListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvInfo, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvInfo = rvInfo;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityAuthorizationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityAuthorizationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_authorization_list, parent, false);
    // Requires a non-null parent; parent.addView throws on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityAuthorizationListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layout_status;
      ConstraintStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Creates the nested binding from that view, so layoutTitle exposes the title bar's own
      // children.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast without a lookup. It must be a LinearLayout or the cast throws.
      return new MainActivityAuthorizationListBinding((LinearLayout) rootView, layoutStatus,
          binding_layoutTitle, rvInfo, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
