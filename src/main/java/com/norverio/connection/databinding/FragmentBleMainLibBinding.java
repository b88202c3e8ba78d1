/*
 * Keeps typed references to the fragment_ble_main_lib layout: a fragment container view and two
 * nested bindings, one for basic info and one for the title. inflate hands the inflated root to
 * bind. bind looks up each of the three ids in order, wraps the two included views by calling
 * their own bind methods, and stops at the first missing id. The root must be a LinearLayout,
 * because the constructor call casts it.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentBleMainLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerViewTag;

  /**
   * A nested binding built from the layout_basic_info child, not the raw view.
   */
  @NonNull
  public final ViewBleDeviceBasicInfoLibBinding layoutBasicInfo;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  private FragmentBleMainLibBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainerViewTag,
      @NonNull ViewBleDeviceBasicInfoLibBinding layoutBasicInfo,
      @NonNull ViewTitleBarLibBinding layoutTitle) {
    this.rootView = rootView;
    this.fragmentContainerViewTag = fragmentContainerViewTag;
    this.layoutBasicInfo = layoutBasicInfo;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleMainLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleMainLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. With attachToParent true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_ble_main_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleMainLibBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fragment_container_view_tag;
      // Checked first, so if it is missing, the exception names fragment_container_view_tag even
      // when the other ids are absent as well.
      FragmentContainerView fragmentContainerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewTag == null) {
        break missingId;
      }

      id = R.id.layout_basic_info;
      View layoutBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicInfo == null) {
        break missingId;
      }
      // Binding happens right after the lookup, before layout_title is searched.
      ViewBleDeviceBasicInfoLibBinding binding_layoutBasicInfo = ViewBleDeviceBasicInfoLibBinding.bind(layoutBasicInfo);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // A root that is not a LinearLayout fails with ClassCastException at this cast, after all
      // lookups have succeeded.
      return new FragmentBleMainLibBinding((LinearLayout) rootView, fragmentContainerViewTag,
          binding_layoutBasicInfo, binding_layoutTitle);
    }
    // id still holds the failed lookup's value, which getResourceName renders as package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
