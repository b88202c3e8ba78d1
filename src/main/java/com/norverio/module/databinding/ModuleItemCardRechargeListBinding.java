/*
 * Holds typed references to the root and three text views of the module_item_card_recharge_list
 * layout. Both inflate methods end in bind, which looks up every required child and either returns
 * a fully populated instance or throws, so no field is ever null.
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

public final class ModuleItemCardRechargeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardDate;

  @NonNull
  public final TextView tvPlantName;

  private ModuleItemCardRechargeListBinding(@NonNull LinearLayout rootView,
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
  public static ModuleItemCardRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemCardRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so a non-null parent only supplies layout params;
    // the view is added by hand, and attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.module_item_card_recharge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemCardRechargeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view: if
    // tv_card_date is absent, the search stops there and tv_plant_name is never checked.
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

      return new ModuleItemCardRechargeListBinding((LinearLayout) rootView, tvCard, tvCardDate,
          tvPlantName);
    }
    // The resource name has the package:id/entry form, so that case throws with a message ending
    // in id/tv_card_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
