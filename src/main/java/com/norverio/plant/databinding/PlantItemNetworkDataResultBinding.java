/*
 * Gives typed access to the views of the plant_item_network_data_result layout: one image view and
 * three text views. The ConstraintLayout root is exposed both through getRoot() and as layoutBg.
 * Both inflate overloads inflate the layout and pass it to bind, which looks up each child by id
 * and throws on the first one it cannot find.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemNetworkDataResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNetwork;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvNetwork;

  @NonNull
  public final AppCompatTextView tvNetworkSelected;

  @NonNull
  public final AppCompatTextView tvNetworkStatus;

  /**
   * Private; instances come only from bind, after all four lookups have succeeded.
   */
  private PlantItemNetworkDataResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNetwork, @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvNetwork, @NonNull AppCompatTextView tvNetworkSelected,
      @NonNull AppCompatTextView tvNetworkStatus) {
    this.rootView = rootView;
    this.ivNetwork = ivNetwork;
    this.layoutBg = layoutBg;
    this.tvNetwork = tvNetwork;
    this.tvNetworkSelected = tvNetworkSelected;
    this.tvNetworkStatus = tvNetworkStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemNetworkDataResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemNetworkDataResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's own root. The parent
    // only supplies layout params, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.plant_item_network_data_result, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemNetworkDataResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order is iv_network, tv_network, tv_network_selected, then tv_network_status. The
    // first null breaks out of the block with id set to that view's id.
    missingId: {
      id = R.id.iv_network;
      AppCompatImageView ivNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNetwork == null) {
        break missingId;
      }

      // The root is reused as layoutBg, which requires it to be a ConstraintLayout; no id is
      // recorded for it.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_network;
      AppCompatTextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_network_selected;
      AppCompatTextView tvNetworkSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkSelected == null) {
        break missingId;
      }

      id = R.id.tv_network_status;
      AppCompatTextView tvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      return new PlantItemNetworkDataResultBinding((ConstraintLayout) rootView, ivNetwork, layoutBg,
          tvNetwork, tvNetworkSelected, tvNetworkStatus);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
