/*
 * Gives typed access to the plant_layout_business_circuit_diagram layout: a ConstraintLayout root
 * holding 43 required views. These are three tvCT text views, nine ivRound images, thirty plain
 * View fields split into CT and L sets, and one RecyclerView. inflate creates the tree and passes
 * the root to bind, which searches for the 43 ids one after another in the same order as the
 * constructor parameters. The first id not found ends the search with a NullPointerException
 * naming it; otherwise the private constructor stores every view in a final field, so no field of
 * a returned binding is null.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Holds the views of plant_layout_business_circuit_diagram.
 */
public final class PlantLayoutBusinessCircuitDiagramBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast only after every child lookup
   * succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvCT1, tvCT2 and tvCT3 are the only text views here and the first three ids bind checks.
   */
  @NonNull
  public final AppCompatTextView tvCT1;

  @NonNull
  public final AppCompatTextView tvCT2;

  @NonNull
  public final AppCompatTextView tvCT3;

  /**
   * ivRound1 to ivRound9 are nine separate required fields rather than an array, so code that
   * loops over them must list all nine itself.
   */
  @NonNull
  public final AppCompatImageView ivRound1;

  @NonNull
  public final AppCompatImageView ivRound2;

  @NonNull
  public final AppCompatImageView ivRound3;

  @NonNull
  public final AppCompatImageView ivRound4;

  @NonNull
  public final AppCompatImageView ivRound5;

  @NonNull
  public final AppCompatImageView ivRound6;

  @NonNull
  public final AppCompatImageView ivRound7;

  @NonNull
  public final AppCompatImageView ivRound8;

  @NonNull
  public final AppCompatImageView ivRound9;

  /**
   * Typed as plain View, so any widget class at view_meter_ct11 satisfies bind; for these fields
   * only a null lookup, not the type, can fail.
   */
  @NonNull
  public final View viewMeterCT11;

  @NonNull
  public final View viewMeterCT12;

  /**
   * viewMeterCT121 and viewMeterCT122 are separate ids, view_meter_ct121 and view_meter_ct122,
   * each looked up on its own rather than through viewMeterCT12.
   */
  @NonNull
  public final View viewMeterCT121;

  @NonNull
  public final View viewMeterCT122;

  /**
   * Each CT set has five views with the suffixes 1, 2, 21, 22 and Short after its number; for set
   * 1 those are CT11, CT12, CT121, CT122 and CT1Short.
   */
  @NonNull
  public final View viewMeterCT1Short;

  @NonNull
  public final View viewMeterCT21;

  @NonNull
  public final View viewMeterCT22;

  @NonNull
  public final View viewMeterCT221;

  @NonNull
  public final View viewMeterCT222;

  @NonNull
  public final View viewMeterCT2Short;

  /**
   * Set 3 closes the CT views; the three sets give fifteen View fields, matched one for one by the
   * fifteen L fields below.
   */
  @NonNull
  public final View viewMeterCT31;

  @NonNull
  public final View viewMeterCT32;

  @NonNull
  public final View viewMeterCT321;

  @NonNull
  public final View viewMeterCT322;

  @NonNull
  public final View viewMeterCT3Short;

  /**
   * The L sets repeat the CT pattern exactly: five views per set, three sets, with ids
   * view_meter_l11 through view_meter_l3_short.
   */
  @NonNull
  public final View viewMeterL11;

  @NonNull
  public final View viewMeterL12;

  @NonNull
  public final View viewMeterL121;

  @NonNull
  public final View viewMeterL122;

  @NonNull
  public final View viewMeterL1Short;

  @NonNull
  public final View viewMeterL21;

  @NonNull
  public final View viewMeterL22;

  @NonNull
  public final View viewMeterL221;

  @NonNull
  public final View viewMeterL222;

  @NonNull
  public final View viewMeterL2Short;

  @NonNull
  public final View viewMeterL31;

  @NonNull
  public final View viewMeterL32;

  @NonNull
  public final View viewMeterL321;

  @NonNull
  public final View viewMeterL322;

  @NonNull
  public final View viewMeterL3Short;

  /**
   * rv_content is also an id in PlantFragmentTabDeviceListBinding; because bind searches only
   * below its own rootView, each binding gets the list from its own layout.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * 44 parameters: the root, then the 43 views in lookup order. Thirty of them share the type
   * View, so swapping two such arguments still compiles and silently ties a field to the wrong
   * view; position alone links each field to its id.
   */
  private PlantLayoutBusinessCircuitDiagramBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvCT1, @NonNull AppCompatTextView tvCT2, @NonNull AppCompatTextView tvCT3, @NonNull AppCompatImageView ivRound1, @NonNull AppCompatImageView ivRound2, @NonNull AppCompatImageView ivRound3, @NonNull AppCompatImageView ivRound4, @NonNull AppCompatImageView ivRound5, @NonNull AppCompatImageView ivRound6, @NonNull AppCompatImageView ivRound7, @NonNull AppCompatImageView ivRound8, @NonNull AppCompatImageView ivRound9, @NonNull View viewMeterCT11, @NonNull View viewMeterCT12, @NonNull View viewMeterCT121, @NonNull View viewMeterCT122, @NonNull View viewMeterCT1Short, @NonNull View viewMeterCT21, @NonNull View viewMeterCT22, @NonNull View viewMeterCT221, @NonNull View viewMeterCT222, @NonNull View viewMeterCT2Short, @NonNull View viewMeterCT31, @NonNull View viewMeterCT32, @NonNull View viewMeterCT321, @NonNull View viewMeterCT322, @NonNull View viewMeterCT3Short, @NonNull View viewMeterL11, @NonNull View viewMeterL12, @NonNull View viewMeterL121, @NonNull View viewMeterL122, @NonNull View viewMeterL1Short, @NonNull View viewMeterL21, @NonNull View viewMeterL22, @NonNull View viewMeterL221, @NonNull View viewMeterL222, @NonNull View viewMeterL2Short, @NonNull View viewMeterL31, @NonNull View viewMeterL32, @NonNull View viewMeterL321, @NonNull View viewMeterL322, @NonNull View viewMeterL3Short, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.tvCT1 = tvCT1;
    this.tvCT2 = tvCT2;
    this.tvCT3 = tvCT3;
    this.ivRound1 = ivRound1;
    this.ivRound2 = ivRound2;
    this.ivRound3 = ivRound3;
    this.ivRound4 = ivRound4;
    this.ivRound5 = ivRound5;
    this.ivRound6 = ivRound6;
    this.ivRound7 = ivRound7;
    this.ivRound8 = ivRound8;
    this.ivRound9 = ivRound9;
    this.viewMeterCT11 = viewMeterCT11;
    this.viewMeterCT12 = viewMeterCT12;
    this.viewMeterCT121 = viewMeterCT121;
    this.viewMeterCT122 = viewMeterCT122;
    this.viewMeterCT1Short = viewMeterCT1Short;
    this.viewMeterCT21 = viewMeterCT21;
    this.viewMeterCT22 = viewMeterCT22;
    this.viewMeterCT221 = viewMeterCT221;
    this.viewMeterCT222 = viewMeterCT222;
    this.viewMeterCT2Short = viewMeterCT2Short;
    this.viewMeterCT31 = viewMeterCT31;
    this.viewMeterCT32 = viewMeterCT32;
    this.viewMeterCT321 = viewMeterCT321;
    this.viewMeterCT322 = viewMeterCT322;
    this.viewMeterCT3Short = viewMeterCT3Short;
    this.viewMeterL11 = viewMeterL11;
    this.viewMeterL12 = viewMeterL12;
    this.viewMeterL121 = viewMeterL121;
    this.viewMeterL122 = viewMeterL122;
    this.viewMeterL1Short = viewMeterL1Short;
    this.viewMeterL21 = viewMeterL21;
    this.viewMeterL22 = viewMeterL22;
    this.viewMeterL221 = viewMeterL221;
    this.viewMeterL222 = viewMeterL222;
    this.viewMeterL2Short = viewMeterL2Short;
    this.viewMeterL31 = viewMeterL31;
    this.viewMeterL32 = viewMeterL32;
    this.viewMeterL321 = viewMeterL321;
    this.viewMeterL322 = viewMeterL322;
    this.viewMeterL3Short = viewMeterL3Short;
    this.rvContent = rvContent;
  }

  /**
   * Narrowed to ConstraintLayout from the View return type of ViewBinding, so callers can use
   * constraint APIs without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutBusinessCircuitDiagramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height from the XML are not turned into
    // layout params; a container adding getRoot() later uses its own defaults unless params are
    // set.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for the newly inflated tree whether or not it was attached; the caller
   * keeps the binding to reach the views later.
   */
  @NonNull
  public static PlantLayoutBusinessCircuitDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's own root, which bind needs to cast to
    // ConstraintLayout; with true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.plant_layout_business_circuit_diagram, parent, false);
    // addView runs on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutBusinessCircuitDiagramBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks straight to the throw after it, skipping the return. id
    // is reassigned before every lookup, so at that point it holds the id that failed.
    missingId: {
      // All three tvCT ids are checked before any image, so a missing tv_ct2 is reported even if
      // every ivRound id is also absent.
      id = R.id.tv_ct1;
      AppCompatTextView tvCT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCT1 == null) {
        break missingId;
      }

      id = R.id.tv_ct2;
      AppCompatTextView tvCT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCT2 == null) {
        break missingId;
      }

      id = R.id.tv_ct3;
      AppCompatTextView tvCT3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCT3 == null) {
        break missingId;
      }

      // The nine ivRound lookups run in numeric order, as lookups 4 to 12 of 43.
      id = R.id.iv_round1;
      AppCompatImageView ivRound1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRound1 == null) {
        break missingId;
      }

      id = R.id.iv_round2;
      AppCompatImageView ivRound2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRound2 == null) {
        break missingId;
      }

      id = R.id.iv_round3;
      AppCompatImageView ivRound3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRound3 == null) {
        break missingId;
      }

      id = R.id.iv_round4;
      AppCompatImageView ivRound4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRound4 == null) {
        break missingId;
      }

      id = R.id.iv_round5;
      AppCompatImageView ivRound5 = ViewBindings.findChildViewById(rootView, id);
      if (ivRound5 == null) {
        break missingId;
      }

      id = R.id.iv_round6;
      AppCompatImageView ivRound6 = ViewBindings.findChildViewById(rootView, id);
      if (ivRound6 == null) {
        break missingId;
      }

      id = R.id.iv_round7;
      AppCompatImageView ivRound7 = ViewBindings.findChildViewById(rootView, id);
      if (ivRound7 == null) {
        break missingId;
      }

      id = R.id.iv_round8;
      AppCompatImageView ivRound8 = ViewBindings.findChildViewById(rootView, id);
      if (ivRound8 == null) {
        break missingId;
      }

      id = R.id.iv_round9;
      AppCompatImageView ivRound9 = ViewBindings.findChildViewById(rootView, id);
      if (ivRound9 == null) {
        break missingId;
      }

      // The CT sets follow as lookups 13 to 27, five per set in the order 1, 2, 21, 22, Short.
      id = R.id.view_meter_ct11;
      View viewMeterCT11 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterCT11 == null) {
        break missingId;
      }

      id = R.id.view_meter_ct12;
      View viewMeterCT12 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterCT12 == null) {
        break missingId;
      }

      id = R.id.view_meter_ct121;
      View viewMeterCT121 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterCT121 == null) {
        break missingId;
      }

      id = R.id.view_meter_ct122;
      View viewMeterCT122 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterCT122 == null) {
        break missingId;
      }

      // view_meter_ct1_short closes set 1 as lookup 17; set 2 starts at view_meter_ct21 as lookup
      // 18.
      id = R.id.view_meter_ct1_short;
      View viewMeterCT1Short = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterCT1Short == null) {
        break missingId;
      }

      id = R.id.view_meter_ct21;
      View viewMeterCT21 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterCT21 == null) {
        break missingId;
      }

      id = R.id.view_meter_ct22;
      View viewMeterCT22 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterCT22 == null) {
        break missingId;
      }

      id = R.id.view_meter_ct221;
      View viewMeterCT221 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterCT221 == null) {
        break missingId;
      }

      id = R.id.view_meter_ct222;
      View viewMeterCT222 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterCT222 == null) {
        break missingId;
      }

      id = R.id.view_meter_ct2_short;
      View viewMeterCT2Short = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterCT2Short == null) {
        break missingId;
      }

      id = R.id.view_meter_ct31;
      View viewMeterCT31 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterCT31 == null) {
        break missingId;
      }

      id = R.id.view_meter_ct32;
      View viewMeterCT32 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterCT32 == null) {
        break missingId;
      }

      id = R.id.view_meter_ct321;
      View viewMeterCT321 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterCT321 == null) {
        break missingId;
      }

      id = R.id.view_meter_ct322;
      View viewMeterCT322 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterCT322 == null) {
        break missingId;
      }

      // view_meter_ct3_short is lookup 27, the last CT view before the L sets begin.
      id = R.id.view_meter_ct3_short;
      View viewMeterCT3Short = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterCT3Short == null) {
        break missingId;
      }

      // The L sets follow as lookups 28 to 42 in the same per-set order.
      id = R.id.view_meter_l11;
      View viewMeterL11 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterL11 == null) {
        break missingId;
      }

      id = R.id.view_meter_l12;
      View viewMeterL12 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterL12 == null) {
        break missingId;
      }

      id = R.id.view_meter_l121;
      View viewMeterL121 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterL121 == null) {
        break missingId;
      }

      id = R.id.view_meter_l122;
      View viewMeterL122 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterL122 == null) {
        break missingId;
      }

      id = R.id.view_meter_l1_short;
      View viewMeterL1Short = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterL1Short == null) {
        break missingId;
      }

      id = R.id.view_meter_l21;
      View viewMeterL21 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterL21 == null) {
        break missingId;
      }

      id = R.id.view_meter_l22;
      View viewMeterL22 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterL22 == null) {
        break missingId;
      }

      id = R.id.view_meter_l221;
      View viewMeterL221 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterL221 == null) {
        break missingId;
      }

      id = R.id.view_meter_l222;
      View viewMeterL222 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterL222 == null) {
        break missingId;
      }

      // Example: if view_meter_l2_short is missing, the 36 lookups before it succeed, this one is
      // null, and the exception names it. The six after it never run, so a further missing id
      // among them surfaces only once this one is present.
      id = R.id.view_meter_l2_short;
      View viewMeterL2Short = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterL2Short == null) {
        break missingId;
      }

      id = R.id.view_meter_l31;
      View viewMeterL31 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterL31 == null) {
        break missingId;
      }

      id = R.id.view_meter_l32;
      View viewMeterL32 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterL32 == null) {
        break missingId;
      }

      id = R.id.view_meter_l321;
      View viewMeterL321 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterL321 == null) {
        break missingId;
      }

      id = R.id.view_meter_l322;
      View viewMeterL322 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterL322 == null) {
        break missingId;
      }

      // view_meter_l3_short is lookup 42, the last of the thirty View fields.
      id = R.id.view_meter_l3_short;
      View viewMeterL3Short = ViewBindings.findChildViewById(rootView, id);
      if (viewMeterL3Short == null) {
        break missingId;
      }

      // rv_content is the 43rd and last lookup, so a layout lacking only the list is rejected
      // after 42 successful searches.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Arguments follow lookup order exactly; after all 43 views are found, a root that is not a
      // ConstraintLayout fails on this cast with ClassCastException.
      return new PlantLayoutBusinessCircuitDiagramBinding((ConstraintLayout) rootView, tvCT1, tvCT2, tvCT3, ivRound1, ivRound2, ivRound3, ivRound4, ivRound5, ivRound6, ivRound7, ivRound8, ivRound9, viewMeterCT11, viewMeterCT12, viewMeterCT121, viewMeterCT122, viewMeterCT1Short, viewMeterCT21, viewMeterCT22, viewMeterCT221, viewMeterCT222, viewMeterCT2Short, viewMeterCT31, viewMeterCT32, viewMeterCT321, viewMeterCT322, viewMeterCT3Short, viewMeterL11, viewMeterL12, viewMeterL121, viewMeterL122, viewMeterL1Short, viewMeterL21, viewMeterL22, viewMeterL221, viewMeterL222, viewMeterL2Short, viewMeterL31, viewMeterL32, viewMeterL321, viewMeterL322, viewMeterL3Short, rvContent);
    }
    // getResourceName resolves the failed id to its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
