/*
 * Binds the cancel-AI-saving list item, a LinearLayout root with one name text view. inflate
 * inflates the layout and calls bind, which resolves the text view and throws if it is absent. The
 * root is exposed twice, as getRoot and as layoutBg.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyItemCancelAiSavingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; it is not looked up separately.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvName;

  private EnergyItemCancelAiSavingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemCancelAiSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemCancelAiSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by inflate itself; with attachToParent true, addView does it, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.energy_item_cancel_ai_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemCancelAiSavingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Taken straight from the root because findChildViewById searches only the root's
      // descendants, not the root itself. A non-LinearLayout root throws ClassCastException.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new EnergyItemCancelAiSavingBinding((LinearLayout) rootView, layoutBg, tvName);
    }
    // Reached only when tv_name is absent, the one id this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
