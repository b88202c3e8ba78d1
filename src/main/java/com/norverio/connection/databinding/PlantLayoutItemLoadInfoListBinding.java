/*
 * Binds the views of plant_layout_item_load_info_list, a layout rooted in a ConstraintLayout, to
 * typed fields. inflate inflates the layout and hands its root to bind. bind finds each required
 * child by id and wraps the two load-info sub-layouts in PlantLayoutItemRstInfoList2Binding. It
 * builds the object only when every lookup succeeds; otherwise it throws with the name of the
 * first missing id. Unlike the other fields, layoutBg is not searched for, because it is the root
 * itself.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * The constructor is private, so every instance comes from bind and has all eight views filled in.
 */
public final class PlantLayoutItemLoadInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTotalPower;

  @NonNull
  public final Guideline guideline;

  /**
   * The same object as rootView: bind assigns the cast root here instead of searching the
   * children, so any change made through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  /**
   * layoutLoadInfo1 and layoutLoadInfo2 share a binding class but wrap different child views,
   * found under layout_load_info1 and layout_load_info2.
   */
  @NonNull
  public final PlantLayoutItemRstInfoList2Binding layoutLoadInfo1;

  @NonNull
  public final PlantLayoutItemRstInfoList2Binding layoutLoadInfo2;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTotalPower;

  /**
   * rootView and layoutBg arrive as the same object; the argument order must match the call in
   * bind, since several parameters share a type.
   */
  private PlantLayoutItemLoadInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTotalPower, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layoutBg,
      @NonNull PlantLayoutItemRstInfoList2Binding layoutLoadInfo1,
      @NonNull PlantLayoutItemRstInfoList2Binding layoutLoadInfo2,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTotalPower) {
    this.rootView = rootView;
    this.clTotalPower = clTotalPower;
    this.guideline = guideline;
    this.layoutBg = layoutBg;
    this.layoutLoadInfo1 = layoutLoadInfo1;
    this.layoutLoadInfo2 = layoutLoadInfo2;
    this.tvTip = tvTip;
    this.tvTitle1 = tvTitle1;
    this.tvTotalPower = tvTotalPower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutItemLoadInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutItemLoadInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.plant_layout_item_load_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up clTotalPower, then guideline, then takes the root as layoutBg, then looks up the two
   * nested layouts and the three text views. The first null result stops the sequence and leaves
   * id pointing at it.
   */
  @NonNull
  public static PlantLayoutItemLoadInfoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_total_power;
      ConstraintLayout clTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (clTotalPower == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly. If rootView is not a
      // ConstraintLayout, this throws ClassCastException before the remaining lookups run.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.layout_load_info1;
      View layoutLoadInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadInfo1 == null) {
        break missingId;
      }
      // Each load-info child is bound right after it is found, so the first sub-layout is bound
      // before the second one is even looked up.
      PlantLayoutItemRstInfoList2Binding binding_layoutLoadInfo1 = PlantLayoutItemRstInfoList2Binding.bind(layoutLoadInfo1);

      id = R.id.layout_load_info2;
      View layoutLoadInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadInfo2 == null) {
        break missingId;
      }
      PlantLayoutItemRstInfoList2Binding binding_layoutLoadInfo2 = PlantLayoutItemRstInfoList2Binding.bind(layoutLoadInfo2);

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Looked up by tv_title_1; renaming that id in the layout requires changing this constant
      // too.
      id = R.id.tv_title_1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_total_power;
      AppCompatTextView tvTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPower == null) {
        break missingId;
      }

      // This second cast of the root cannot fail once the cast for layoutBg succeeded, so rootView
      // and layoutBg are passed as the same object.
      return new PlantLayoutItemLoadInfoListBinding((ConstraintLayout) rootView, clTotalPower,
          guideline, layoutBg, binding_layoutLoadInfo1, binding_layoutLoadInfo2, tvTip, tvTitle1,
          tvTotalPower);
    }
    // Resolves the id of the first failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
