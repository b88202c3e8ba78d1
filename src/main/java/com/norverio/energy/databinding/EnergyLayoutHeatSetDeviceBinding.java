/*
 * Holds typed references to the six AppCompatEditText fields of the energy_layout_heat_set_device
 * layout under a LinearLayout root. Callers either get an instance from inflate, which inflates
 * the layout and hands its root to bind, or call bind on an already inflated view. bind resolves
 * every field before building the object, so a returned instance never holds a null view.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyLayoutHeatSetDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etCoolTemp;

  @NonNull
  public final AppCompatEditText etHeatTemp;

  @NonNull
  public final AppCompatEditText etHomeTemp;

  @NonNull
  public final AppCompatEditText etLoadPct;

  @NonNull
  public final AppCompatEditText etMaxPower;

  @NonNull
  public final AppCompatEditText etRoomTemp;

  private EnergyLayoutHeatSetDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etCoolTemp,
      @NonNull AppCompatEditText etHeatTemp,
      @NonNull AppCompatEditText etHomeTemp,
      @NonNull AppCompatEditText etLoadPct,
      @NonNull AppCompatEditText etMaxPower,
      @NonNull AppCompatEditText etRoomTemp) {
    this.rootView = rootView;
    this.etCoolTemp = etCoolTemp;
    this.etHeatTemp = etHeatTemp;
    this.etHomeTemp = etHomeTemp;
    this.etLoadPct = etLoadPct;
    this.etMaxPower = etMaxPower;
    this.etRoomTemp = etRoomTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyLayoutHeatSetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyLayoutHeatSetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.energy_layout_heat_set_device, parent, false);
    // Attaching after inflation keeps root pointing at the inflated layout. Inflating with attach
    // true would return the parent, and bind would then search the wrong view. Callers passing
    // true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyLayoutHeatSetDeviceBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names exactly the view that was not
    // found.
    int id;
    missingId: {
      // Lookups stop at the first absent id. If et_cool_temp is found but et_heat_temp is not, the
      // remaining four are never searched and the exception reports et_heat_temp.
      id = R.id.et_cool_temp;
      AppCompatEditText etCoolTemp = ViewBindings.findChildViewById(rootView, id);
      if (etCoolTemp == null) {
        break missingId;
      }

      id = R.id.et_heat_temp;
      AppCompatEditText etHeatTemp = ViewBindings.findChildViewById(rootView, id);
      if (etHeatTemp == null) {
        break missingId;
      }

      id = R.id.et_home_temp;
      AppCompatEditText etHomeTemp = ViewBindings.findChildViewById(rootView, id);
      if (etHomeTemp == null) {
        break missingId;
      }

      id = R.id.et_load_pct;
      AppCompatEditText etLoadPct = ViewBindings.findChildViewById(rootView, id);
      if (etLoadPct == null) {
        break missingId;
      }

      id = R.id.et_max_power;
      AppCompatEditText etMaxPower = ViewBindings.findChildViewById(rootView, id);
      if (etMaxPower == null) {
        break missingId;
      }

      id = R.id.et_room_temp;
      AppCompatEditText etRoomTemp = ViewBindings.findChildViewById(rootView, id);
      if (etRoomTemp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all six
      // children exist.
      return new EnergyLayoutHeatSetDeviceBinding((LinearLayout) rootView, etCoolTemp, etHeatTemp, etHomeTemp, etLoadPct, etMaxPower, etRoomTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
