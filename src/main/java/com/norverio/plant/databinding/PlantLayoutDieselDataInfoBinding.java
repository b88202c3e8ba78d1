/*
 * Gives typed access to the diesel data info layout, a LinearLayout root with six text views and
 * one RecyclerView. The inflate overloads produce the root view and pass it to bind. bind looks up
 * all seven children in a fixed order. It either returns a binding holding all of them or throws
 * an exception naming the first one that is absent.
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
 * Holds the views of plant_layout_diesel_data_info.
 */
public final class PlantLayoutDieselDataInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVoltage;

  @NonNull
  public final AppCompatTextView tvElectricity;

  @NonNull
  public final AppCompatTextView tvFrequency;

  @NonNull
  public final AppCompatTextView tvActivePower;

  @NonNull
  public final AppCompatTextView tvApparentPower;

  /**
   * Only the view itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Reached only from bind, after each of the seven lookups has succeeded.
   */
  private PlantLayoutDieselDataInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVoltage, @NonNull AppCompatTextView tvElectricity, @NonNull AppCompatTextView tvFrequency, @NonNull AppCompatTextView tvActivePower, @NonNull AppCompatTextView tvApparentPower, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvVoltage = tvVoltage;
    this.tvElectricity = tvElectricity;
    this.tvFrequency = tvFrequency;
    this.tvActivePower = tvActivePower;
    this.tvApparentPower = tvApparentPower;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutDieselDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutDieselDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root; if a parent is given, its
    // layout parameters are still applied.
    View root = inflater.inflate(R.layout.plant_layout_diesel_data_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutDieselDataInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path reports the first ID that failed.
    int id;
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      AppCompatTextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      id = R.id.tv_electricity;
      AppCompatTextView tvElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricity == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      AppCompatTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_active_power;
      AppCompatTextView tvActivePower = ViewBindings.findChildViewById(rootView, id);
      if (tvActivePower == null) {
        break missingId;
      }

      id = R.id.tv_apparent_power;
      AppCompatTextView tvApparentPower = ViewBindings.findChildViewById(rootView, id);
      if (tvApparentPower == null) {
        break missingId;
      }

      // Looked up last, so a missing rv_content is reported only when all six text views exist.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new PlantLayoutDieselDataInfoBinding((LinearLayout) rootView, tvTitle, tvVoltage, tvElectricity, tvFrequency, tvActivePower, tvApparentPower, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message is the fixed prefix followed by the full resource name of
    // the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
