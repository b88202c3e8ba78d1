/*
 * Binds a single-child row layout: bind looks up tv_device_sn under the given root and wraps both
 * in an instance, and inflate builds the layout from resources before calling bind. A missing
 * child makes bind throw a NullPointerException naming that id, and a root that is not a
 * LinearLayout makes the cast in bind throw ClassCastException.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemUsParallelSettingNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDeviceSn;

  private LocalLayoutItemUsParallelSettingNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDeviceSn) {
    this.rootView = rootView;
    this.tvDeviceSn = tvDeviceSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemUsParallelSettingNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemUsParallelSettingNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the row itself; attachment, when
    // asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.local_layout_item_us_parallel_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemUsParallelSettingNewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.tv_device_sn;
      AppCompatTextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      // Only one lookup precedes this, so the error path below can only report tv_device_sn.
      return new LocalLayoutItemUsParallelSettingNewBinding((LinearLayout) rootView, tvDeviceSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
