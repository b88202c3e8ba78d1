/*
 * Wraps the module_item_nerwork_card_recharge layout, exposing a LinearLayout root and three text
 * views, tv_card, tv_card_date and tv_plant_name, as final fields. Its fields and lookup steps
 * match the card recharge list binding, but it inflates a different layout resource, so the two
 * stay independent if either layout changes.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ModuleItemNerworkCardRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardDate;

  @NonNull
  public final TextView tvPlantName;

  private ModuleItemNerworkCardRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCard, @NonNull TextView tvCardDate, @NonNull TextView tvPlantName) {
    this.rootView = rootView;
    this.tvCard = tvCard;
    this.tvCardDate = tvCardDate;
    this.tvPlantName = tvPlantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemNerworkCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the row is created detached and its root layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemNerworkCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_item_nerwork_card_recharge, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemNerworkCardRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Three lookups run in field order; the first null ends the block with id pointing at that
    // view.
    missingId: {
      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card_date;
      TextView tvCardDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDate == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      TextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      return new ModuleItemNerworkCardRechargeBinding((LinearLayout) rootView, tvCard, tvCardDate,
          tvPlantName);
    }
    // If tv_plant_name is absent, id still holds R.id.tv_plant_name here and the thrown message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
