/*
 * Binds the energy_activity_saving_analysis layout, holding its LinearLayout root, the included
 * title bar as a nested binding, a TabLayout and a ViewPager2. Both inflate overloads end in bind.
 * bind checks the three children in the order title, tabs, pager and throws naming the first one
 * missing. The binding only holds references: any link between the tabs and the pager has to be
 * set up by the caller.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyActivitySavingAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final TabLayout statusTab;

  @NonNull
  public final ViewPager2 vpager;

  private EnergyActivitySavingAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull TabLayout statusTab,
      @NonNull ViewPager2 vpager) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.statusTab = statusTab;
    this.vpager = vpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyActivitySavingAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivitySavingAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than the parent because attachment is turned off
    // here and handled below.
    View root = inflater.inflate(R.layout.energy_activity_saving_analysis, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyActivitySavingAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar view is wrapped in its own binding, so callers reach its children through
      // layoutTitle.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.status_tab;
      TabLayout statusTab = ViewBindings.findChildViewById(rootView, id);
      if (statusTab == null) {
        break missingId;
      }

      // The pager is checked last, so if both tabs and pager are missing, only status_tab is
      // reported.
      id = R.id.vpager;
      ViewPager2 vpager = ViewBindings.findChildViewById(rootView, id);
      if (vpager == null) {
        break missingId;
      }

      // Construction happens only after all three lookups return non-null; the cast requires a
      // LinearLayout root.
      return new EnergyActivitySavingAnalysisBinding((LinearLayout) rootView, binding_layoutTitle, statusTab, vpager);
    }
    // id still holds the ID whose lookup failed, and getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
