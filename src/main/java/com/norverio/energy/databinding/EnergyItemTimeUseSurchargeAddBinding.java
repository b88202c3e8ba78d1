/*
 * Binds the energy_item_time_use_surcharge_add layout, a LinearLayout root with one required
 * nested LinearLayout, llItem. inflate builds the tree and hands it to bind. bind reuses the root
 * as layoutBg and throws NullPointerException when ll_item is absent.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyItemTimeUseSurchargeAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final LinearLayout llItem;

  private EnergyItemTimeUseSurchargeAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemTimeUseSurchargeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemTimeUseSurchargeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. When attachToParent is true the root is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.energy_item_time_use_surcharge_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemTimeUseSurchargeAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any id is
      // checked.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      return new EnergyItemTimeUseSurchargeAddBinding((LinearLayout) rootView, layoutBg, llItem);
    }
    // ll_item is the only lookup that can fail, so this message always names ll_item's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
