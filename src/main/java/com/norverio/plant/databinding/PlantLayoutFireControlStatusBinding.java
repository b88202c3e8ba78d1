/*
 * Binds the fire control status layout, a LinearLayout root with two text views and two
 * RecyclerViews. bind fills the four fields in the order tv_di, rv_di_status, tv_do, rv_do_status
 * and throws at the first one it cannot find. As a result, a returned instance always has every
 * field set.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_fire_control_status.
 */
public final class PlantLayoutFireControlStatusBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDi;

  @NonNull
  public final RecyclerView rvDiStatus;

  @NonNull
  public final AppCompatTextView tvDo;

  @NonNull
  public final RecyclerView rvDoStatus;

  private PlantLayoutFireControlStatusBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvDi, @NonNull RecyclerView rvDiStatus, @NonNull AppCompatTextView tvDo, @NonNull RecyclerView rvDoStatus) {
    this.rootView = rootView;
    this.tvDi = tvDi;
    this.rvDiStatus = rvDiStatus;
    this.tvDo = tvDo;
    this.rvDoStatus = rvDoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutFireControlStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutFireControlStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching happens on the next lines, so bind always gets
    // the layout root.
    View root = inflater.inflate(R.layout.plant_layout_fire_control_status, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutFireControlStatusBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the thrown message names the missing view.
    int id;
    missingId: {
      id = R.id.tv_di;
      AppCompatTextView tvDi = ViewBindings.findChildViewById(rootView, id);
      if (tvDi == null) {
        break missingId;
      }

      id = R.id.rv_di_status;
      RecyclerView rvDiStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvDiStatus == null) {
        break missingId;
      }

      id = R.id.tv_do;
      AppCompatTextView tvDo = ViewBindings.findChildViewById(rootView, id);
      if (tvDo == null) {
        break missingId;
      }

      id = R.id.rv_do_status;
      RecyclerView rvDoStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvDoStatus == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new PlantLayoutFireControlStatusBinding((LinearLayout) rootView, tvDi, rvDiStatus, tvDo, rvDoStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_di and rv_di_status exist but tv_do does not, the message names tv_do,
    // and rv_do_status is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
