/*
 * Keeps typed references to the views of the fragment_ble_grid_watt_var_set_lib layout so callers
 * need not look them up by id. Both inflate overloads inflate that layout and pass its root to
 * bind. bind resolves each required child in a fixed order and builds the instance through the
 * private constructor, so bind is the only way one is made. The root must be a LinearLayout,
 * because bind casts it.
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

public final class FragmentBleGridWattVarSetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntSave;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * Same object as rootView, since bind takes it from the root by a cast rather than by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout llDrmRoot;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvVoltWar;

  @NonNull
  public final TextView tvVoltWatt;

  private FragmentBleGridWattVarSetLibBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleGridWattVarSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleGridWattVarSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here; a non-null parent only supplies layout params
    // for root. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ble_grid_watt_var_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleGridWattVarSetLibBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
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
      // The found view is handed to ViewTitleBarLibBinding.bind before the later lookups run, and
      // the returned binding, not the raw view, goes to the constructor.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view exception.
      LinearLayout llDrmRoot = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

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

      return new FragmentBleGridWattVarSetLibBinding((LinearLayout) rootView, bntSave,
          binding_layoutTitle, llDrmRoot, swipeRefreshLayout, tvVoltWar, tvVoltWatt);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
