/*
 * Inflates or binds main_home_environmental_benefits_info: a LinearLayout root with a title text
 * and two includes of the same item layout, each bound through MainHomeItemBenefitBinding. inflate
 * builds the tree and calls bind. bind resolves layout_co2 and layout_tree as plain views, binds
 * each separately, then finds tv_title. It returns the holder, or throws for the first missing id.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainHomeEnvironmentalBenefitsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutCo2 and layoutTree share one binding type; each is built from the root of a different
   * include.
   */
  @NonNull
  public final MainHomeItemBenefitBinding layoutCo2;

  @NonNull
  public final MainHomeItemBenefitBinding layoutTree;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MainHomeEnvironmentalBenefitsInfoBinding(@NonNull LinearLayout rootView, @NonNull MainHomeItemBenefitBinding layoutCo2, @NonNull MainHomeItemBenefitBinding layoutTree, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutCo2 = layoutCo2;
    this.layoutTree = layoutTree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeEnvironmentalBenefitsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeEnvironmentalBenefitsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_home_environmental_benefits_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeEnvironmentalBenefitsInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_co2;
      View layoutCo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCo2 == null) {
        break missingId;
      }
      // Bound from the layout_co2 root; the layout_tree include is bound separately below from its
      // own root. Exceptions from MainHomeItemBenefitBinding.bind are not caught.
      MainHomeItemBenefitBinding binding_layoutCo2 = MainHomeItemBenefitBinding.bind(layoutCo2);

      id = R.id.layout_tree;
      View layoutTree = ViewBindings.findChildViewById(rootView, id);
      if (layoutTree == null) {
        break missingId;
      }
      MainHomeItemBenefitBinding binding_layoutTree = MainHomeItemBenefitBinding.bind(layoutTree);

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: if tv_title is the only missing view, both includes are bound first and then the
      // error names tv_title.
      return new MainHomeEnvironmentalBenefitsInfoBinding((LinearLayout) rootView, binding_layoutCo2, binding_layoutTree, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
