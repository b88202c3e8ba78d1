/*
 * Turns the view_v_watt_v_war_detail_lib layout into an object that holds its twenty-two TextViews
 * and its NestedScrollView root as typed final fields. The two inflate overloads create the view
 * tree, and bind (which callers can also use on a tree they inflated themselves) finds each child
 * by id in a fixed order and builds the instance. Bind succeeds only if every listed id is
 * present, so a caller that gets an instance can use every field without null checks. getRoot
 * returns the scroll view to attach or pass on.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewVWattVWarDetailLibBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvP1;

  @NonNull
  public final TextView tvP2;

  @NonNull
  public final TextView tvP3;

  @NonNull
  public final TextView tvP4;

  @NonNull
  public final TextView tvPf1;

  @NonNull
  public final TextView tvPf2;

  @NonNull
  public final TextView tvPf3;

  @NonNull
  public final TextView tvPf4;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final TextView tvV1Var;

  @NonNull
  public final TextView tvV2;

  @NonNull
  public final TextView tvV2Var;

  @NonNull
  public final TextView tvV3;

  @NonNull
  public final TextView tvV3Var;

  @NonNull
  public final TextView tvV4;

  @NonNull
  public final TextView tvV4Var;

  @NonNull
  public final TextView tvVVarEnable;

  @NonNull
  public final TextView tvVWattEnable;

  @NonNull
  public final TextView tvVar1;

  @NonNull
  public final TextView tvVar2;

  @NonNull
  public final TextView tvVar3;

  @NonNull
  public final TextView tvVar4;

  /**
   * This is the same object as rootView, filled by casting the root, so there is no separate child
   * with this id.
   */
  @NonNull
  public final NestedScrollView viewVWattVWarDetail;

  /**
   * The constructor is private, so instances come only from bind, after all lookups have
   * succeeded.
   */
  private ViewVWattVWarDetailLibBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvP1,
      @NonNull TextView tvP2, @NonNull TextView tvP3, @NonNull TextView tvP4,
      @NonNull TextView tvPf1, @NonNull TextView tvPf2, @NonNull TextView tvPf3,
      @NonNull TextView tvPf4, @NonNull TextView tvV1, @NonNull TextView tvV1Var,
      @NonNull TextView tvV2, @NonNull TextView tvV2Var, @NonNull TextView tvV3,
      @NonNull TextView tvV3Var, @NonNull TextView tvV4, @NonNull TextView tvV4Var,
      @NonNull TextView tvVVarEnable, @NonNull TextView tvVWattEnable, @NonNull TextView tvVar1,
      @NonNull TextView tvVar2, @NonNull TextView tvVar3, @NonNull TextView tvVar4,
      @NonNull NestedScrollView viewVWattVWarDetail) {
    this.rootView = rootView;
    this.tvP1 = tvP1;
    this.tvP2 = tvP2;
    this.tvP3 = tvP3;
    this.tvP4 = tvP4;
    this.tvPf1 = tvPf1;
    this.tvPf2 = tvPf2;
    this.tvPf3 = tvPf3;
    this.tvPf4 = tvPf4;
    this.tvV1 = tvV1;
    this.tvV1Var = tvV1Var;
    this.tvV2 = tvV2;
    this.tvV2Var = tvV2Var;
    this.tvV3 = tvV3;
    this.tvV3Var = tvV3Var;
    this.tvV4 = tvV4;
    this.tvV4Var = tvV4Var;
    this.tvVVarEnable = tvVVarEnable;
    this.tvVWattEnable = tvVWattEnable;
    this.tvVar1 = tvVar1;
    this.tvVar2 = tvVar2;
    this.tvVar3 = tvVar3;
    this.tvVar4 = tvVar4;
    this.viewVWattVWarDetail = viewVWattVWarDetail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVWattVWarDetailLibBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a container, and
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVWattVWarDetailLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the scroll view itself. When
    // attachToParent is set, the explicit addView does the attaching instead.
    View root = inflater.inflate(R.layout.view_v_watt_v_war_detail_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVWattVWarDetailLibBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from tv_p1 through tv_var4 and stop at the first null. For example, if
    // tv_v2_var is absent, the later ids are never searched, and id still holds tv_v2_var's value
    // when the label block exits.
    missingId: {
      id = R.id.tv_p1;
      TextView tvP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvP1 == null) {
        break missingId;
      }

      id = R.id.tv_p2;
      TextView tvP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvP2 == null) {
        break missingId;
      }

      id = R.id.tv_p3;
      TextView tvP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvP3 == null) {
        break missingId;
      }

      id = R.id.tv_p4;
      TextView tvP4 = ViewBindings.findChildViewById(rootView, id);
      if (tvP4 == null) {
        break missingId;
      }

      id = R.id.tv_pf1;
      TextView tvPf1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPf1 == null) {
        break missingId;
      }

      id = R.id.tv_pf2;
      TextView tvPf2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPf2 == null) {
        break missingId;
      }

      id = R.id.tv_pf3;
      TextView tvPf3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPf3 == null) {
        break missingId;
      }

      id = R.id.tv_pf4;
      TextView tvPf4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPf4 == null) {
        break missingId;
      }

      id = R.id.tv_v1;
      TextView tvV1 = ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.id.tv_v1_var;
      TextView tvV1Var = ViewBindings.findChildViewById(rootView, id);
      if (tvV1Var == null) {
        break missingId;
      }

      id = R.id.tv_v2;
      TextView tvV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvV2 == null) {
        break missingId;
      }

      id = R.id.tv_v2_var;
      TextView tvV2Var = ViewBindings.findChildViewById(rootView, id);
      if (tvV2Var == null) {
        break missingId;
      }

      id = R.id.tv_v3;
      TextView tvV3 = ViewBindings.findChildViewById(rootView, id);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.id.tv_v3_var;
      TextView tvV3Var = ViewBindings.findChildViewById(rootView, id);
      if (tvV3Var == null) {
        break missingId;
      }

      id = R.id.tv_v4;
      TextView tvV4 = ViewBindings.findChildViewById(rootView, id);
      if (tvV4 == null) {
        break missingId;
      }

      id = R.id.tv_v4_var;
      TextView tvV4Var = ViewBindings.findChildViewById(rootView, id);
      if (tvV4Var == null) {
        break missingId;
      }

      id = R.id.tv_v_var_enable;
      TextView tvVVarEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvVVarEnable == null) {
        break missingId;
      }

      id = R.id.tv_v_watt_enable;
      TextView tvVWattEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvVWattEnable == null) {
        break missingId;
      }

      id = R.id.tv_var1;
      TextView tvVar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVar1 == null) {
        break missingId;
      }

      id = R.id.tv_var2;
      TextView tvVar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVar2 == null) {
        break missingId;
      }

      id = R.id.tv_var3;
      TextView tvVar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVar3 == null) {
        break missingId;
      }

      id = R.id.tv_var4;
      TextView tvVar4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVar4 == null) {
        break missingId;
      }

      // The root has to be a NestedScrollView, or this cast throws ClassCastException.
      NestedScrollView viewVWattVWarDetail = (NestedScrollView) rootView;

      // Every middle argument is a TextView, so if two were swapped the code would still compile
      // and just bind the wrong views. Keep this order in line with the constructor's parameter
      // list.
      return new ViewVWattVWarDetailLibBinding((NestedScrollView) rootView, tvP1, tvP2, tvP3, tvP4,
          tvPf1, tvPf2, tvPf3, tvPf4, tvV1, tvV1Var, tvV2, tvV2Var, tvV3, tvV3Var, tvV4, tvV4Var,
          tvVVarEnable, tvVWattEnable, tvVar1, tvVar2, tvVar3, tvVar4, viewVWattVWarDetail);
    }
    // Turns the numeric id left by the failed step into its resource name, so the exception names
    // the layout entry that is missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
