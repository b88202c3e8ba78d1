/*
 * Binds the activity_upgrade_local_test_lib layout. inflate creates the view tree, and bind
 * resolves three children below its root, one of them an included title bar wrapped in its own
 * binding. Binding is all-or-nothing: the first absent id aborts it with an exception carrying
 * that id's resource name.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for activity_upgrade_local_test_lib.
 */
public final class ActivityUpgradeLocalTestLibBinding implements ViewBinding {
  /**
   * getRoot returns this exact view, which is either the one given to bind or the one produced by
   * inflate, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btUpgrade;

  @NonNull
  public final ViewTitleBarLibBinding include;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityUpgradeLocalTestLibBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btUpgrade, @NonNull ViewTitleBarLibBinding include,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btUpgrade = btUpgrade;
    this.include = include;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeLocalTestLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: with no parent, the root gets no layout parameters from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeLocalTestLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upgrade_local_test_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeLocalTestLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. With both bt_upgrade
      // and swipeRefreshLayout absent, only bt_upgrade is named.
      id = R.id.bt_upgrade;
      TextView btUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btUpgrade == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_include = ViewTitleBarLibBinding.bind(include);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so every field is set and the
      // @NonNull annotations hold.
      return new ActivityUpgradeLocalTestLibBinding((LinearLayout) rootView, btUpgrade,
          binding_include, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
