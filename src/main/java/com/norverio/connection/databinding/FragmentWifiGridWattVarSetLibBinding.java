/*
 * Maps the views of the fragment_wifi_grid_watt_var_set_lib layout, whose root is a
 * SwipeRefreshLayout containing a save button, a LinearLayout, two TextViews and an included title
 * bar. inflate builds the tree and passes the root to bind. bind finds each child by ID in a fixed
 * order and wraps only the title include in its own binding. The first missing ID ends bind with a
 * NullPointerException that names it.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentWifiGridWattVarSetLibBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button bntSave;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayout llDrmRoot;

  /**
   * The same object as rootView. The root is the swipe layout, so bind casts it instead of
   * searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvVoltWar;

  @NonNull
  public final TextView tvVoltWatt;

  private FragmentWifiGridWattVarSetLibBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button bntSave, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LinearLayout llDrmRoot, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvVoltWar, @NonNull TextView tvVoltWatt) {
    this.rootView = rootView;
    this.bntSave = bntSave;
    this.layoutTitle = layoutTitle;
    this.llDrmRoot = llDrmRoot;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvVoltWar = tvVoltWar;
    this.tvVoltWatt = tvVoltWatt;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiGridWattVarSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiGridWattVarSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets bind work on the new root. Attaching is manual and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wifi_grid_watt_var_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiGridWattVarSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup records its ID in id first, so a break leaves the missing view's ID for the
    // message after the block.
    missingId: {
      id = R.id.bnt_save;
      Button bntSave = ViewBindings.findChildViewById(rootView, id);
      if (bntSave == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_drm_root;
      LinearLayout llDrmRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDrmRoot == null) {
        break missingId;
      }

      // There is no lookup and no change to id here. A root that is not a SwipeRefreshLayout fails
      // with ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_volt_war;
      TextView tvVoltWar = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltWar == null) {
        break missingId;
      }

      id = R.id.tv_volt_watt;
      TextView tvVoltWatt = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltWatt == null) {
        break missingId;
      }

      // tvVoltWar and tvVoltWatt share a type, so swapping them would still compile. Their order
      // must match the constructor's parameters.
      return new FragmentWifiGridWattVarSetLibBinding((SwipeRefreshLayout) rootView, bntSave,
          binding_layoutTitle, llDrmRoot, swipeRefreshLayout, tvVoltWar, tvVoltWatt);
    }
    // Reached only through a break. getResourceName turns the recorded numeric id into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
