/*
 * Binds the custom price input row, a LinearLayout root with name and unit labels plus edit and
 * delete icons. inflate inflates the layout and delegates to bind, which resolves the four
 * children by id and uses the root itself as layoutBg. It returns an immutable holder or throws a
 * NullPointerException naming the first absent child.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyItemCustomePriceInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  /**
   * Refers to the same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUnit;

  private EnergyItemCustomePriceInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivEdit,
      @NonNull LinearLayout layoutBg, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.layoutBg = layoutBg;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemCustomePriceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemCustomePriceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent supplies only layout params; addView below attaches the
    // view when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.energy_item_custome_price_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemCustomePriceInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // iv_delete is checked first, so if it and any later id are both missing, iv_delete is the
      // one reported.
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // Taken from the root and not looked up, so id is left at iv_edit and this step cannot reach
      // the error path; a non-LinearLayout root throws ClassCastException instead.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView and layoutBg are passed as the same object, so changes through either field
      // affect one view.
      return new EnergyItemCustomePriceInputBinding((LinearLayout) rootView, ivDelete, ivEdit,
          layoutBg, tvName, tvUnit);
    }
    // id holds the id whose lookup returned null, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
