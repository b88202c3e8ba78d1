/*
 * Binds the preference-trade layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which resolves five required children by id and passes them, with the
 * ConstraintLayout root, to the private constructor. Instances come only through inflate or bind,
 * so every public field is non-null once built. If any id is absent, bind throws rather than
 * return a partial binding.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyLayoutPreferenceTradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutAi;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RecyclerView rvMode;

  @NonNull
  public final AppCompatTextView tvRequired2;

  @NonNull
  public final AppCompatTextView tvSelectTransactionalMode;

  private EnergyLayoutPreferenceTradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutAi, @NonNull LinearLayout layoutTop,
      @NonNull RecyclerView rvMode, @NonNull AppCompatTextView tvRequired2,
      @NonNull AppCompatTextView tvSelectTransactionalMode) {
    this.rootView = rootView;
    this.layoutAi = layoutAi;
    this.layoutTop = layoutTop;
    this.rvMode = rvMode;
    this.tvRequired2 = tvRequired2;
    this.tvSelectTransactionalMode = tvSelectTransactionalMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyLayoutPreferenceTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyLayoutPreferenceTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned view is the layout root, not the
    // parent; the parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.energy_layout_preference_trade, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps bind working on the layout root; a true flag needs a non-null
      // parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyLayoutPreferenceTradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so with several ids absent only the first is named: if rv_mode
    // and tv_required_2 are both missing, id holds rv_mode when the break fires.
    missingId: {
      id = R.id.layout_ai;
      LinearLayout layoutAi = ViewBindings.findChildViewById(rootView, id);
      if (layoutAi == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rv_mode;
      RecyclerView rvMode = ViewBindings.findChildViewById(rootView, id);
      if (rvMode == null) {
        break missingId;
      }

      id = R.id.tv_required_2;
      AppCompatTextView tvRequired2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired2 == null) {
        break missingId;
      }

      id = R.id.tv_select_transactional_mode;
      AppCompatTextView tvSelectTransactionalMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTransactionalMode == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new EnergyLayoutPreferenceTradeBinding((ConstraintLayout) rootView, layoutAi,
          layoutTop, rvMode, tvRequired2, tvSelectTransactionalMode);
    }
    // id still holds the id of the failed lookup; getResourceName expands it to its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
