/*
 * Binds the module meter-setting layout, exposing its save button, meter-number row, AppCompat
 * meter text, swipe-refresh container and top title bar. inflate builds the view tree and hands it
 * to bind. bind checks the five required IDs in sequence and constructs the binding only when none
 * is missing, so callers get fully populated fields or an exception. getRoot returns the
 * LinearLayout at the top of the layout.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for fragment_blufi_module_meter_set_lib.
 */
public final class FragmentBlufiModuleMeterSetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntSave;

  @NonNull
  public final RelativeLayout rlMeterNum;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Declared as AppCompatTextView, so the view with this ID in the layout must be of that class.
   * The assignment in bind casts to it, and a plain TextView would fail there.
   */
  @NonNull
  public final AppCompatTextView tvMeterNum;

  /**
   * This title bar is looked up last, so its binding is created only after the other four views
   * were found.
   */
  @NonNull
  public final ViewTitleBarLibBinding viewTop;

  private FragmentBlufiModuleMeterSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntSave, @NonNull RelativeLayout rlMeterNum,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvMeterNum,
      @NonNull ViewTitleBarLibBinding viewTop) {
    this.rootView = rootView;
    this.bntSave = bntSave;
    this.rlMeterNum = rlMeterNum;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMeterNum = tvMeterNum;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlufiModuleMeterSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout parameters, for callers that attach
    // the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlufiModuleMeterSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so the inflater returns the layout root, and the optional attach
    // happens as a separate step below.
    View root = inflater.inflate(R.layout.fragment_blufi_module_meter_set_lib, parent, false);
    // A true flag with a null parent fails at addView, so callers attaching must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlufiModuleMeterSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order, and the first missing view ends the search. If only view_top
    // is absent, the other four lookups succeed, id ends as R.id.view_top, and no binding is
    // built.
    missingId: {
      id = R.id.bnt_save;
      Button bntSave = ViewBindings.findChildViewById(rootView, id);
      if (bntSave == null) {
        break missingId;
      }

      id = R.id.rl_meter_num;
      RelativeLayout rlMeterNum = ViewBindings.findChildViewById(rootView, id);
      if (rlMeterNum == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_meter_num;
      AppCompatTextView tvMeterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterNum == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // Wrapping the included title view gives access to its children through the nested binding
      // kept in viewTop.
      ViewTitleBarLibBinding binding_viewTop = ViewTitleBarLibBinding.bind(viewTop);

      // The root is cast to LinearLayout, which the layout's top element must be for this to
      // succeed.
      return new FragmentBlufiModuleMeterSetLibBinding((LinearLayout) rootView, bntSave, rlMeterNum,
          swipeRefreshLayout, tvMeterNum, binding_viewTop);
    }
    // Reached only by a break, with id still holding the ID whose lookup returned null. That ID is
    // reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
