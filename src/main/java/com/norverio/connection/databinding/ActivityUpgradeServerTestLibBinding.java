/*
 * Binds the activity_upgrade_server_test_lib layout, whose root must be a LinearLayout holding a
 * button with id bt_get_data and an included title bar. Both inflate overloads finish in bind,
 * which fails fast with a NullPointerException naming the first missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for activity_upgrade_server_test_lib.
 */
public final class ActivityUpgradeServerTestLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btGetData;

  /**
   * Exposes the included title bar through ViewTitleBarLibBinding, so its inner views are reached
   * via this field rather than by a further id lookup.
   */
  @NonNull
  public final ViewTitleBarLibBinding include;

  private ActivityUpgradeServerTestLibBinding(@NonNull LinearLayout rootView,
      @NonNull Button btGetData, @NonNull ViewTitleBarLibBinding include) {
    this.rootView = rootView;
    this.btGetData = btGetData;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeServerTestLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeServerTestLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only to derive layout parameters; attachment happens on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_upgrade_server_test_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeServerTestLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in the order bt_get_data, then include. Breaking leaves id on the one that
    // failed.
    missingId: {
      id = R.id.bt_get_data;
      Button btGetData = ViewBindings.findChildViewById(rootView, id);
      if (btGetData == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_include = ViewTitleBarLibBinding.bind(include);

      return new ActivityUpgradeServerTestLibBinding((LinearLayout) rootView, btGetData,
          binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
