/*
 * Holds typed references to the views of the plant_item_energy_meter layout so callers reach them
 * without repeated lookups. Both inflate overloads build the layout and hand its root to bind.
 * bind can also be called alone to wrap a root that already exists. bind resolves each required
 * child by id in a fixed order and stops at the first one that is absent, throwing an exception
 * that names that id. Otherwise it passes every view to the private constructor, and the instance
 * only stores these references without changing any view.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and set once there.
 */
public final class PlantItemEnergyMeterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that positions other views, yet bind still requires all
   * four barriers to be present in the layout.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final LinearLayout ivConnection;

  @NonNull
  public final AppCompatImageView ivModule;

  @NonNull
  public final AppCompatImageView ivModuleStatus;

  @NonNull
  public final LinearLayout ivMore;

  /**
   * Same object as rootView: bind casts the root to fill this field instead of looking up a child,
   * so it spans the whole item.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final ConstraintLayout llLeft;

  @NonNull
  public final LinearLayout plantLinearlayout;

  @NonNull
  public final AppCompatTextView tvModuleAlias;

  @NonNull
  public final AppCompatTextView tvModuleSn;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTip2;

  @NonNull
  public final AppCompatTextView tvTip3;

  @NonNull
  public final AppCompatTextView tvTip4;

  @NonNull
  public final AppCompatTextView tvValue1;

  @NonNull
  public final AppCompatTextView tvValue2;

  @NonNull
  public final AppCompatTextView tvValue3;

  @NonNull
  public final AppCompatTextView tvValue4;

  private PlantItemEnergyMeterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull Barrier barrier3,
      @NonNull Barrier barrier4, @NonNull LinearLayout ivConnection,
      @NonNull AppCompatImageView ivModule, @NonNull AppCompatImageView ivModuleStatus,
      @NonNull LinearLayout ivMore, @NonNull ConstraintLayout layoutBg,
      @NonNull ConstraintLayout llLeft, @NonNull LinearLayout plantLinearlayout,
      @NonNull AppCompatTextView tvModuleAlias, @NonNull AppCompatTextView tvModuleSn,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTip1,
      @NonNull AppCompatTextView tvTip2, @NonNull AppCompatTextView tvTip3,
      @NonNull AppCompatTextView tvTip4, @NonNull AppCompatTextView tvValue1,
      @NonNull AppCompatTextView tvValue2, @NonNull AppCompatTextView tvValue3,
      @NonNull AppCompatTextView tvValue4) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.ivConnection = ivConnection;
    this.ivModule = ivModule;
    this.ivModuleStatus = ivModuleStatus;
    this.ivMore = ivMore;
    this.layoutBg = layoutBg;
    this.llLeft = llLeft;
    this.plantLinearlayout = plantLinearlayout;
    this.tvModuleAlias = tvModuleAlias;
    this.tvModuleSn = tvModuleSn;
    this.tvStatus = tvStatus;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
  }

  /**
   * Returns the root given to bind, which is also stored in layoutBg.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout attributes are dropped and nothing is attached; use the three-argument form when the
   * container is known.
   */
  @NonNull
  public static PlantItemEnergyMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemEnergyMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it build layout params suited
    // to parent from the root's attributes; the attach step, if any, is done by hand below.
    View root = inflater.inflate(R.layout.plant_item_energy_meter, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws when the root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from the same layout, but the root must be a ConstraintLayout or
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static PlantItemEnergyMeterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the listed order, so if tv_tip_1 and tv_value_4 were both absent, the error
    // would name tv_tip_1.
    missingId: {
      id = R.id.barrier1;
      // findChildViewById searches below rootView and takes its target type from this assignment,
      // so a view with the right id but another class fails with ClassCastException rather than a
      // missing-view error.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.iv_connection;
      LinearLayout ivConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivConnection == null) {
        break missingId;
      }

      id = R.id.iv_module;
      AppCompatImageView ivModule = ViewBindings.findChildViewById(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      id = R.id.iv_module_status;
      AppCompatImageView ivModuleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivModuleStatus == null) {
        break missingId;
      }

      id = R.id.iv_more;
      LinearLayout ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root itself needs no lookup or id update, so layoutBg can never be the view reported
      // as missing.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.ll_left;
      ConstraintLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.plantLinearlayout;
      LinearLayout plantLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (plantLinearlayout == null) {
        break missingId;
      }

      id = R.id.tv_module_alias;
      AppCompatTextView tvModuleAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleAlias == null) {
        break missingId;
      }

      id = R.id.tv_module_sn;
      AppCompatTextView tvModuleSn = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleSn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      AppCompatTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip_4;
      AppCompatTextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      AppCompatTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      AppCompatTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      AppCompatTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value_4;
      AppCompatTextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; this cast of rootView matches the one used for
      // layoutBg.
      return new PlantItemEnergyMeterBinding((ConstraintLayout) rootView, barrier1, barrier2,
          barrier3, barrier4, ivConnection, ivModule, ivModuleStatus, ivMore, layoutBg, llLeft,
          plantLinearlayout, tvModuleAlias, tvModuleSn, tvStatus, tvTip1, tvTip2, tvTip3, tvTip4,
          tvValue1, tvValue2, tvValue3, tvValue4);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
