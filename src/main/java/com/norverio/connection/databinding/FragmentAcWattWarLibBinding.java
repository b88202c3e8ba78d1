/*
 * Holds typed references to the views of the fragment_ac_watt_war_lib layout, so callers reach
 * them as fields instead of repeating id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each required child id in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names it. On success the private
 * constructor stores every view in a final field, and getRoot returns the LinearLayout they were
 * all found under. The title area is kept as a ViewTitleBarLibBinding that wraps the included
 * view, not as a raw View.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Instances come only from bind, through the private constructor, so every field of an instance is
 * non-null and fixed for its lifetime.
 */
public final class FragmentAcWattWarLibBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; it stays private and is exposed through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found under layout_title by passing it to ViewTitleBarLibBinding.bind, so
   * callers reach the title's children through this nested binding.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * Declared as LinearLayout, so the assignment in bind throws ClassCastException if the view
   * under layout_var_pf1 is another type; the same holds for layoutVarPf2 to layoutVarPf4.
   */
  @NonNull
  public final LinearLayout layoutVarPf1;

  @NonNull
  public final LinearLayout layoutVarPf2;

  @NonNull
  public final LinearLayout layoutVarPf3;

  @NonNull
  public final LinearLayout layoutVarPf4;

  /**
   * The view under the swipeRefreshLayout id must be a SwipeRefreshLayout or a subclass of it, or
   * bind fails on assignment.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Narrower than the plain TextView fields: the view under tv_inverter_sn must be an
   * AppCompatTextView for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvInverterSn;

  /**
   * The text fields from here to tvVar4 accept any TextView, including subclasses such as
   * AppCompatTextView.
   */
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
   * Called only from bind, after all 29 child lookups have succeeded; it just stores its
   * arguments, in the same order as the fields.
   */
  private FragmentAcWattWarLibBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull LinearLayout layoutVarPf1,
      @NonNull LinearLayout layoutVarPf2, @NonNull LinearLayout layoutVarPf3,
      @NonNull LinearLayout layoutVarPf4, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvInverterSn, @NonNull TextView tvP1, @NonNull TextView tvP2,
      @NonNull TextView tvP3, @NonNull TextView tvP4, @NonNull TextView tvPf1,
      @NonNull TextView tvPf2, @NonNull TextView tvPf3, @NonNull TextView tvPf4,
      @NonNull TextView tvV1, @NonNull TextView tvV1Var, @NonNull TextView tvV2,
      @NonNull TextView tvV2Var, @NonNull TextView tvV3, @NonNull TextView tvV3Var,
      @NonNull TextView tvV4, @NonNull TextView tvV4Var, @NonNull TextView tvVVarEnable,
      @NonNull TextView tvVWattEnable, @NonNull TextView tvVar1, @NonNull TextView tvVar2,
      @NonNull TextView tvVar3, @NonNull TextView tvVar4) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.layoutVarPf1 = layoutVarPf1;
    this.layoutVarPf2 = layoutVarPf2;
    this.layoutVarPf3 = layoutVarPf3;
    this.layoutVarPf4 = layoutVarPf4;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvInverterSn = tvInverterSn;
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
  }

  /**
   * Returns the exact view passed to bind, without a new lookup, so after inflate it is the
   * inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and comes back
   * detached.
   */
  @NonNull
  public static FragmentAcWattWarLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because parent.addView is called on
   * it with no check.
   */
  @NonNull
  public static FragmentAcWattWarLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a real parent but attachToRoot false lets the parent supply layout params for
    // the root without adding it yet.
    View root = inflater.inflate(R.layout.fragment_ac_watt_war_lib, parent, false);
    // Adding here rather than inside inflate keeps root pointing at the inflated layout itself;
    // LayoutInflater returns the parent when it attaches, and bind needs the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcWattWarLibBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed; e.g.
      // if tv_p3 is absent, bind stops there and never searches tv_p4 or any later id.
      id = R.id.layout_title;
      // Found as a plain View because it goes straight into ViewTitleBarLibBinding.bind rather
      // than into a field of its own.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Any exception thrown by ViewTitleBarLibBinding.bind passes straight out of this method,
      // before the remaining ids are checked.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.layout_var_pf1;
      // findChildViewById is generic, so the result is cast to LinearLayout on assignment; a view
      // of the wrong type fails here with ClassCastException rather than reaching the break.
      LinearLayout layoutVarPf1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVarPf1 == null) {
        break missingId;
      }

      id = R.id.layout_var_pf2;
      LinearLayout layoutVarPf2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVarPf2 == null) {
        break missingId;
      }

      id = R.id.layout_var_pf3;
      LinearLayout layoutVarPf3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVarPf3 == null) {
        break missingId;
      }

      id = R.id.layout_var_pf4;
      LinearLayout layoutVarPf4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutVarPf4 == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_inverter_sn;
      AppCompatTextView tvInverterSn = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterSn == null) {
        break missingId;
      }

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

      // Reached only when none of the 29 lookups broke out; the cast still throws
      // ClassCastException if the root itself is not a LinearLayout.
      return new FragmentAcWattWarLibBinding((LinearLayout) rootView, binding_layoutTitle,
          layoutVarPf1, layoutVarPf2, layoutVarPf3, layoutVarPf4, swipeRefreshLayout, tvInverterSn,
          tvP1, tvP2, tvP3, tvP4, tvPf1, tvPf2, tvPf3, tvPf4, tvV1, tvV1Var, tvV2, tvV2Var, tvV3,
          tvV3Var, tvV4, tvV4Var, tvVVarEnable, tvVWattEnable, tvVar1, tvVar2, tvVar3, tvVar4);
    }
    // Turns the numeric id into a readable name in "package:type/entry" form, e.g.
    // "com.norverio.connection:id/tv_var4".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id ends here, so bind never returns null, which matches its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
