/*
 * Holds typed references to the views of the fragment_ac_battery_set_lib layout, whose top element
 * must be a LinearLayout. The inflate overloads build the view tree from that layout and hand its
 * root to bind. bind looks up each required child by ID and wraps the two included sub-layouts in
 * their own binding classes. It either returns a binding with every field set or throws, so no
 * field is ever null.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentAcBatterySetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout exportRefresh;

  @NonNull
  public final ImageView ivBatteryProtocol;

  @NonNull
  public final ViewAcBatterySetLibBinding layoutBattery;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayout llBatteryProtocolContent;

  @NonNull
  public final TextView tvBatteryProtocol;

  private FragmentAcBatterySetLibBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout exportRefresh, @NonNull ImageView ivBatteryProtocol,
      @NonNull ViewAcBatterySetLibBinding layoutBattery,
      @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LinearLayout llBatteryProtocolContent, @NonNull TextView tvBatteryProtocol) {
    this.rootView = rootView;
    this.exportRefresh = exportRefresh;
    this.ivBatteryProtocol = ivBatteryProtocol;
    this.layoutBattery = layoutBattery;
    this.layoutTitle = layoutTitle;
    this.llBatteryProtocolContent = llBatteryProtocolContent;
    this.tvBatteryProtocol = tvBatteryProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcBatterySetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent, so the root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcBatterySetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while the
    // returned view stays the layout's own root; attaching, if wanted, happens just below.
    View root = inflater.inflate(R.layout.fragment_ac_battery_set_lib, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcBatterySetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so after any break id names the view that was not
    // found; only the first missing view in this order is reported.
    missingId: {
      id = R.id.export_refresh;
      SwipeRefreshLayout exportRefresh = ViewBindings.findChildViewById(rootView, id);
      if (exportRefresh == null) {
        break missingId;
      }

      id = R.id.iv_battery_protocol;
      ImageView ivBatteryProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryProtocol == null) {
        break missingId;
      }

      id = R.id.layout_battery;
      View layoutBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutBattery == null) {
        break missingId;
      }
      // Runs before the later lookups, so a failure inside the included layout is raised before
      // the remaining IDs here are checked.
      ViewAcBatterySetLibBinding binding_layoutBattery = ViewAcBatterySetLibBinding.bind(layoutBattery);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_battery_protocol_content;
      LinearLayout llBatteryProtocolContent = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryProtocolContent == null) {
        break missingId;
      }

      id = R.id.tv_battery_protocol;
      TextView tvBatteryProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryProtocol == null) {
        break missingId;
      }

      return new FragmentAcBatterySetLibBinding((LinearLayout) rootView, exportRefresh,
          ivBatteryProtocol, binding_layoutBattery, binding_layoutTitle, llBatteryProtocolContent,
          tvBatteryProtocol);
    }
    // Converts the numeric ID into its resource name for the message, e.g. a missing
    // tv_battery_protocol is reported by its package-qualified ID name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
