/*
 * Wraps the local_layout_item_safe_type_list layout: a LinearLayout root holding two
 * RelativeLayouts, rl_country_select and rl_standard_code_select, and two AppCompatTextViews,
 * tv_country_select and tv_standard_code_select. bind looks up all four in that order and returns
 * a holder only when every one exists; inflate creates the views first when the caller has none.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_layout_item_safe_type_list.
 */
public final class LocalLayoutItemSafeTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both RelativeLayout fields must match the view types in the layout, because bind assigns its
   * lookups to them directly.
   */
  @NonNull
  public final RelativeLayout rlCountrySelect;

  @NonNull
  public final RelativeLayout rlStandardCodeSelect;

  @NonNull
  public final AppCompatTextView tvCountrySelect;

  @NonNull
  public final AppCompatTextView tvStandardCodeSelect;

  private LocalLayoutItemSafeTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCountrySelect, @NonNull RelativeLayout rlStandardCodeSelect,
      @NonNull AppCompatTextView tvCountrySelect, @NonNull AppCompatTextView tvStandardCodeSelect) {
    this.rootView = rootView;
    this.rlCountrySelect = rlCountrySelect;
    this.rlStandardCodeSelect = rlStandardCodeSelect;
    this.tvCountrySelect = tvCountrySelect;
    this.tvStandardCodeSelect = tvStandardCodeSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemSafeTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemSafeTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than a parent depends on attachToRoot being false;
    // addView below attaches only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.local_layout_item_safe_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemSafeTypeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rl_country_select is present but rl_standard_code_select is missing, the second check
    // breaks out, id names rl_standard_code_select, and neither text view is looked up.
    missingId: {
      id = R.id.rl_country_select;
      RelativeLayout rlCountrySelect = ViewBindings.findChildViewById(rootView, id);
      if (rlCountrySelect == null) {
        break missingId;
      }

      id = R.id.rl_standard_code_select;
      RelativeLayout rlStandardCodeSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlStandardCodeSelect == null) {
        break missingId;
      }

      id = R.id.tv_country_select;
      AppCompatTextView tvCountrySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCountrySelect == null) {
        break missingId;
      }

      id = R.id.tv_standard_code_select;
      AppCompatTextView tvStandardCodeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardCodeSelect == null) {
        break missingId;
      }

      return new LocalLayoutItemSafeTypeListBinding((LinearLayout) rootView, rlCountrySelect,
          rlStandardCodeSelect, tvCountrySelect, tvStandardCodeSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as one ending in id/rl_standard_code_select
    // for the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
