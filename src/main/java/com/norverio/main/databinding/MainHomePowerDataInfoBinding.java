/*
 * Wraps the power data info layout, a LinearLayout root holding five included layouts. Each
 * include is found by its id and then wrapped by that layout's own binding class. Four use
 * MainHomeItemPowerDataBinding and one uses MainHomeItemPowerDataIncomeBinding. Binding is
 * therefore nested: this class's bind calls each child bind in turn. A failure at either level
 * aborts the whole bind, and no instance is returned.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainHomePowerDataInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final MainHomeItemPowerDataBinding layoutData1;

  @NonNull
  public final MainHomeItemPowerDataBinding layoutData2;

  @NonNull
  public final MainHomeItemPowerDataBinding layoutData3;

  @NonNull
  public final MainHomeItemPowerDataBinding layoutData4;

  @NonNull
  public final MainHomeItemPowerDataIncomeBinding layoutDataIncome;

  @NonNull
  public final LinearLayout rootView;

  private MainHomePowerDataInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MainHomeItemPowerDataBinding layoutData1,
      @NonNull MainHomeItemPowerDataBinding layoutData2,
      @NonNull MainHomeItemPowerDataBinding layoutData3,
      @NonNull MainHomeItemPowerDataBinding layoutData4,
      @NonNull MainHomeItemPowerDataIncomeBinding layoutDataIncome,
      @NonNull LinearLayout rootView_) {
    // The constructor's parameter names are crossed with the fields, yet bind passes the one root
    // view for both, so rootView_ and rootView end up identical.
    this.rootView_ = rootView;
    this.layoutData1 = layoutData1;
    this.layoutData2 = layoutData2;
    this.layoutData3 = layoutData3;
    this.layoutData4 = layoutData4;
    this.layoutDataIncome = layoutDataIncome;
    this.rootView = rootView_;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MainHomePowerDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomePowerDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to addView below, which requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_home_power_data_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomePowerDataInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each include is looked up under the root, then bound at once. Binding stops at the first
    // include whose view is absent, with that include's id reported.
    missingId: {
      id = R.id.layout_data1;
      // This is the include's id; the child binding then looks for its own ids inside the view
      // found here.
      View layoutData1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutData1 == null) {
        break missingId;
      }
      // MainHomeItemPowerDataBinding.bind casts this view to ConstraintLayout and requires all
      // nine of its children. A missing inner child throws from there with the inner id, and that
      // exception is not caught here.
      MainHomeItemPowerDataBinding binding_layoutData1 = MainHomeItemPowerDataBinding.bind(layoutData1);

      id = R.id.layout_data2;
      View layoutData2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutData2 == null) {
        break missingId;
      }
      // The second, third and fourth power data cards reuse the same item binding class. Their
      // inner views share the same ids but are searched only within each include's own subtree.
      MainHomeItemPowerDataBinding binding_layoutData2 = MainHomeItemPowerDataBinding.bind(layoutData2);

      id = R.id.layout_data3;
      View layoutData3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutData3 == null) {
        break missingId;
      }
      MainHomeItemPowerDataBinding binding_layoutData3 = MainHomeItemPowerDataBinding.bind(layoutData3);

      id = R.id.layout_data4;
      View layoutData4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutData4 == null) {
        break missingId;
      }
      MainHomeItemPowerDataBinding binding_layoutData4 = MainHomeItemPowerDataBinding.bind(layoutData4);

      id = R.id.layout_data_income;
      View layoutDataIncome = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataIncome == null) {
        break missingId;
      }
      // The income include is bound by a different binding class than the four data cards.
      MainHomeItemPowerDataIncomeBinding binding_layoutDataIncome = MainHomeItemPowerDataIncomeBinding.bind(layoutDataIncome);

      // The root is cast twice, for rootView_ and for the constructor's first argument. The two
      // casts are the same object, so the constructor's crossed names do not matter.
      LinearLayout rootView_ = (LinearLayout) rootView;
      return new MainHomePowerDataInfoBinding((LinearLayout) rootView, binding_layoutData1,
          binding_layoutData2, binding_layoutData3, binding_layoutData4, binding_layoutDataIncome,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
