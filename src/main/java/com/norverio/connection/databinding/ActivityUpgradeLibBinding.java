/*
 * Turns the activity_upgrade_lib layout into an object holding typed references to its views, so
 * callers skip repeated id lookups. Both inflate overloads end in bind. bind looks up nine ids
 * under the root and wraps the included title bar in its own binding. It builds the instance only
 * when every lookup succeeds. A missing view stops binding at once with an exception naming that
 * view's id, and no static state is kept between instances.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for activity_upgrade_lib.
 */
public final class ActivityUpgradeLibBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one, or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btUpgrade;

  @NonNull
  public final Button btUpgradeAfci;

  @NonNull
  public final Button btUpgradeBms;

  @NonNull
  public final Button btUpgradeDcdc;

  /**
   * Binding for the included title bar, built from the view with id include rather than holding
   * that raw view.
   */
  @NonNull
  public final ViewTitleBarLibBinding include;

  @NonNull
  public final RecyclerView rvVersionInfo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvFirmwareTip;

  @NonNull
  public final AppCompatTextView tvModel;

  private ActivityUpgradeLibBinding(@NonNull LinearLayout rootView, @NonNull TextView btUpgrade,
      @NonNull Button btUpgradeAfci, @NonNull Button btUpgradeBms, @NonNull Button btUpgradeDcdc,
      @NonNull ViewTitleBarLibBinding include, @NonNull RecyclerView rvVersionInfo,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvFirmwareTip,
      @NonNull AppCompatTextView tvModel) {
    this.rootView = rootView;
    this.btUpgrade = btUpgrade;
    this.btUpgradeAfci = btUpgradeAfci;
    this.btUpgradeBms = btUpgradeBms;
    this.btUpgradeDcdc = btUpgradeDcdc;
    this.include = include;
    this.rvVersionInfo = rvVersionInfo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFirmwareTip = tvFirmwareTip;
    this.tvModel = tvModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout parameters. With attach set to true, inflate would return the parent instead of the
    // layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_upgrade_lib, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true. The one-argument overload
      // passes null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this block therefore
    // leaves id holding the first view that was not found, and later views are not checked.
    missingId: {
      id = R.id.bt_upgrade;
      TextView btUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btUpgrade == null) {
        break missingId;
      }

      id = R.id.bt_upgrade_afci;
      Button btUpgradeAfci = ViewBindings.findChildViewById(rootView, id);
      if (btUpgradeAfci == null) {
        break missingId;
      }

      id = R.id.bt_upgrade_bms;
      Button btUpgradeBms = ViewBindings.findChildViewById(rootView, id);
      if (btUpgradeBms == null) {
        break missingId;
      }

      id = R.id.bt_upgrade_dcdc;
      Button btUpgradeDcdc = ViewBindings.findChildViewById(rootView, id);
      if (btUpgradeDcdc == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to ViewTitleBarLibBinding.bind, so callers
      // reach the title bar's children through that nested binding.
      ViewTitleBarLibBinding binding_include = ViewTitleBarLibBinding.bind(include);

      id = R.id.rv_version_info;
      RecyclerView rvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvVersionInfo == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_firmware_tip;
      AppCompatTextView tvFirmwareTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareTip == null) {
        break missingId;
      }

      id = R.id.tv_model;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      return new ActivityUpgradeLibBinding((LinearLayout) rootView, btUpgrade, btUpgradeAfci,
          btUpgradeBms, btUpgradeDcdc, binding_include, rvVersionInfo, swipeRefreshLayout,
          tvFirmwareTip, tvModel);
    }
    // Example: if bt_upgrade_bms is absent, id still holds R.id.bt_upgrade_bms. getResourceName
    // then yields a name ending in id/bt_upgrade_bms, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
