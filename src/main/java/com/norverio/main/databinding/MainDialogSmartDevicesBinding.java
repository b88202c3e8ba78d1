/*
 * Binds the smart devices dialog, whose root is a ConstraintLayout, to its add and sort icons, its
 * device list and its devices label. inflate turns the layout into views and passes the tree to
 * bind, which looks up four ids in turn and constructs the binding only when all four exist. Any
 * gap ends in a NullPointerException naming the first missing id.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainDialogSmartDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvDevices;

  private MainDialogSmartDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivSort,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvDevices) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivSort = ivSort;
    this.rvContent = rvContent;
    this.tvDevices = tvDevices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogSmartDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogSmartDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asked not to attach, the inflater returns the layout root itself; addView below runs only
    // when attachToParent is true, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.main_dialog_smart_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogSmartDevicesBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it still names the view that failed; if
      // rv_content is missing, iv_add and iv_sort pass and rv_content is reported.
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_devices;
      AppCompatTextView tvDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvDevices == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new MainDialogSmartDevicesBinding((ConstraintLayout) rootView, ivAdd, ivSort,
          rvContent, tvDevices);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
