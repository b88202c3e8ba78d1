/*
 * View binding for the activity_ble_apn_set_lib layout: a LinearLayout root holding an EditText, a
 * nested title-bar binding, a LinearLayout and a SwipeRefreshLayout. inflate always inflates
 * unattached, adds the root to the parent if asked, and passes it to bind. bind finds the four
 * children in order and throws on the first one that is missing, so a returned binding has every
 * field non-null.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ActivityBleApnSetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etApn;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayout llIpSet;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; bind is the only caller, once all four lookups have succeeded.
   */
  private ActivityBleApnSetLibBinding(@NonNull LinearLayout rootView, @NonNull EditText etApn,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout llIpSet,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.etApn = etApn;
    this.layoutTitle = layoutTitle;
    this.llIpSet = llIpSet;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleApnSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleApnSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ble_apn_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleApnSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view, falling through
    // to the exception.
    missingId: {
      id = R.id.et_apn;
      EditText etApn = ViewBindings.findChildViewById(rootView, id);
      if (etApn == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title view gets its own binding, so a missing child inside the title bar
      // throws from there.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_ip_set;
      LinearLayout llIpSet = ViewBindings.findChildViewById(rootView, id);
      if (llIpSet == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityBleApnSetLibBinding((LinearLayout) rootView, etApn, binding_layoutTitle,
          llIpSet, swipeRefreshLayout);
    }
    // getResourceName resolves the id into a readable "package:id/entry" name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
