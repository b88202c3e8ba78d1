/*
 * Wraps the plant_activity_organizational_structure layout, which has a title bar, a content
 * RecyclerView and two AppCompatTextViews for reset and confirm. inflate creates the tree without
 * attaching it and hands the root to bind. bind resolves the four views in a fixed order and
 * either returns a fully populated binding or throws for the first id it cannot find.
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

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_organizational_structure.
 */
public final class PlantActivityOrganizationalStructureBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot. bind casts its argument to LinearLayout, so a
   * differently typed root throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of CommonTitleBarBinding.bind on the layout_title view, not the View itself.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private PlantActivityOrganizationalStructureBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvReset, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.tvReset = tvReset;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityOrganizationalStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityOrganizationalStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here. Attaching happens in the next
    // step, so attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.plant_activity_organizational_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityOrganizationalStructureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If both tv_reset and tv_confirm are
    // absent, id still holds tv_reset when the block exits, so only tv_reset is reported.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      // The generic lookup result is cast on assignment, so a view of another class at tv_reset
      // throws ClassCastException instead of breaking out of the block.
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views, which is what lets every
      // field be @NonNull.
      return new PlantActivityOrganizationalStructureBinding((LinearLayout) rootView, binding_layoutTitle, rvContent, tvReset, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
