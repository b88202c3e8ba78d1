/*
 * Binds fragment_store_battery_list_lib, a screen with a title include and three text views.
 * inflate creates the views and calls bind, which checks each required id in turn, wraps
 * layout_title in a ViewTitleBarLibBinding and returns a holder whose fields are final. The first
 * missing id ends bind with an exception, so a returned instance has every field set.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for fragment_store_battery_list_lib.
 */
public final class FragmentStoreBatteryListLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final TextView tvBatteryBrand;

  /**
   * Typed as AppCompatTextView while tvBatteryBrand is a plain TextView, so code using this field
   * may rely on the AppCompat subclass.
   */
  @NonNull
  public final AppCompatTextView tvBatteryParamsSet;

  @NonNull
  public final AppCompatTextView tvBatteryVolt;

  private FragmentStoreBatteryListLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull TextView tvBatteryBrand,
      @NonNull AppCompatTextView tvBatteryParamsSet, @NonNull AppCompatTextView tvBatteryVolt) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvBatteryBrand = tvBatteryBrand;
    this.tvBatteryParamsSet = tvBatteryParamsSet;
    this.tvBatteryVolt = tvBatteryVolt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBatteryListLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBatteryListLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root correct layout params without adding it; the add
    // happens next only on request.
    View root = inflater.inflate(R.layout.fragment_store_battery_list_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBatteryListLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block runs the checks in order and breaks out on the first null, leaving id on that
    // view, so the code after the block always reports the view that stopped the binding.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.tv_battery_brand;
      TextView tvBatteryBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryBrand == null) {
        break missingId;
      }

      id = R.id.tv_battery_params_set;
      // findChildViewById returns whatever type the variable asks for, so if the view with this id
      // is not an AppCompatTextView, a ClassCastException is thrown here instead of the
      // missing-view exception.
      AppCompatTextView tvBatteryParamsSet = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryParamsSet == null) {
        break missingId;
      }

      id = R.id.tv_battery_volt;
      AppCompatTextView tvBatteryVolt = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryVolt == null) {
        break missingId;
      }

      return new FragmentStoreBatteryListLibBinding((LinearLayout) rootView, binding_layoutTitle,
          tvBatteryBrand, tvBatteryParamsSet, tvBatteryVolt);
    }
    // Only the id kept in id is named; for example, if tv_battery_params_set and tv_battery_volt
    // are both absent, the message names tv_battery_params_set alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
