/*
 * Binds the module_activity_my_order layout to typed fields for its title binding, order list,
 * refresh layout and no-data text. inflate builds the view tree and hands it to bind, which
 * resolves four ids in order and throws on the first missing one. A binding is returned only once
 * all four are found.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ModuleActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  /**
   * Unlike the root, which is a LinearLayout here, this SwipeRefreshLayout is a descendant found
   * by its swipeRefreshLayout id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoData;

  private ModuleActivityMyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarBinding layoutTitle, @NonNull RecyclerView recyclerViewOrder,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.recyclerViewOrder = recyclerViewOrder;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so bind gets the layout's own root; the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.module_activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityMyOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_layoutTitle = ViewTitleBarBinding.bind(layoutTitle);

      id = R.id.recyclerView_order;
      RecyclerView recyclerViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrder == null) {
        break missingId;
      }

      // Searched only among descendants of rootView, so the lookup cannot return the root itself
      // even if the root carries this id.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only here, after all four children were found.
      return new ModuleActivityMyOrderBinding((LinearLayout) rootView, binding_layoutTitle,
          recyclerViewOrder, swipeRefreshLayout, tvNoData);
    }
    // Reports the id left from the failed step, for example tv_no_data when only that text view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
