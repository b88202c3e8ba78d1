/*
 * Binds the communication-configuration fragment layout: three LinearLayout sections and an
 * included title bar. inflate creates R.layout.fragment_com_config_lib and passes its root to
 * bind. bind finds the four required children in order and stops with a NullPointerException at
 * the first missing ID. All fields are final and set once by the private constructor.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentComConfigLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of three section containers found by ID; bind fails if any of them is absent.
   */
  @NonNull
  public final LinearLayout layoutApnSet;

  @NonNull
  public final LinearLayout layoutRs485Set;

  @NonNull
  public final LinearLayout layoutSysConfig;

  /**
   * The wrapper returned by ViewTitleBarLibBinding.bind for the included layout_title view.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  private FragmentComConfigLibBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutApnSet, @NonNull LinearLayout layoutRs485Set,
      @NonNull LinearLayout layoutSysConfig, @NonNull ViewTitleBarLibBinding layoutTitle) {
    this.rootView = rootView;
    this.layoutApnSet = layoutApnSet;
    this.layoutRs485Set = layoutRs485Set;
    this.layoutSysConfig = layoutSysConfig;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComConfigLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root itself when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static FragmentComConfigLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_com_config_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves layout_apn_set, layout_rs485_set, layout_sys_config and layout_title in that order,
   * then casts rootView to LinearLayout.
   */
  @NonNull
  public static FragmentComConfigLibBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the return and reaches the throw with id still holding the ID that was
    // missing.
    missingId: {
      id = R.id.layout_apn_set;
      LinearLayout layoutApnSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutApnSet == null) {
        break missingId;
      }

      id = R.id.layout_rs485_set;
      LinearLayout layoutRs485Set = ViewBindings.findChildViewById(rootView, id);
      if (layoutRs485Set == null) {
        break missingId;
      }

      id = R.id.layout_sys_config;
      LinearLayout layoutSysConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutSysConfig == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // Reached only after all four checks pass; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new FragmentComConfigLibBinding((LinearLayout) rootView, layoutApnSet, layoutRs485Set,
          layoutSysConfig, binding_layoutTitle);
    }
    // Example: with both layout_rs485_set and layout_sys_config absent, the second check breaks
    // first, so the message names only layout_rs485_set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
