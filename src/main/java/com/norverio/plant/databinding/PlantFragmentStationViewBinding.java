/*
 * Binds the plant_fragment_station_view layout. Its LinearLayout root holds a
 * FragmentContainerView, a LinearLayout, two text views and an included title bar, exposed as a
 * nested CommonTitleBarTransparentEdit2Binding. inflate creates the tree and passes its root to
 * bind. bind checks the five IDs in order and builds the binding only when all are present;
 * otherwise it throws with the first missing ID's name.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarTransparentEdit2Binding;
import com.norverio.plant.R;

public final class PlantFragmentStationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container view in which a fragment is hosted; this binding holds only the container, not the
   * fragment.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppCompatTextView tvLogical;

  @NonNull
  public final AppCompatTextView tvPhysics;

  /**
   * A nested binding object for the included title bar rather than a view. It comes from the
   * common module's binding class, and its views are reached through it.
   */
  @NonNull
  public final CommonTitleBarTransparentEdit2Binding viewTitle;

  private PlantFragmentStationViewBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull LinearLayout llTop,
      @NonNull AppCompatTextView tvLogical, @NonNull AppCompatTextView tvPhysics,
      @NonNull CommonTitleBarTransparentEdit2Binding viewTitle) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.llTop = llTop;
    this.tvLogical = tvLogical;
    this.tvPhysics = tvPhysics;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantFragmentStationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantFragmentStationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's own root. addView attaches it
    // afterwards when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.plant_fragment_station_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantFragmentStationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_logical;
      AppCompatTextView tvLogical = ViewBindings.findChildViewById(rootView, id);
      if (tvLogical == null) {
        break missingId;
      }

      id = R.id.tv_physics;
      AppCompatTextView tvPhysics = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysics == null) {
        break missingId;
      }

      id = R.id.view_title;
      // The included title bar is fetched as a plain View and checked for null here, before it is
      // wrapped.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Wrapping happens last, after the four plain lookups, so a missing view among those is
      // reported before the nested bind runs.
      CommonTitleBarTransparentEdit2Binding binding_viewTitle = CommonTitleBarTransparentEdit2Binding.bind(viewTitle);

      return new PlantFragmentStationViewBinding((LinearLayout) rootView, fragmentContainerView,
          llTop, tvLogical, tvPhysics, binding_viewTitle);
    }
    // Reached only by break. id still holds the ID that failed, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
