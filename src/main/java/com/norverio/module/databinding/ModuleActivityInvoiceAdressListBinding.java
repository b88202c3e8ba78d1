/*
 * Binds the module_activity_invoice_adress_list layout, whose root is a SwipeRefreshLayout, to
 * typed fields for its title, list and new-address text. bind resolves three child ids in order
 * and throws on the first one that is absent. The inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and delegate to bind.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ModuleActivityInvoiceAdressListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ViewTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView, assigned from the cast in bind rather than found by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNewAddress;

  private ModuleActivityInvoiceAdressListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewTitleBarBinding layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNewAddress) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNewAddress = tvNewAddress;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityInvoiceAdressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityInvoiceAdressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching happens separately, so bind gets the
    // SwipeRefreshLayout root and not parent.
    View root = inflater.inflate(R.layout.module_activity_invoice_adress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityInvoiceAdressListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_layoutTitle = ViewTitleBarBinding.bind(layoutTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SwipeRefreshLayout; this field
      // cannot be missing, so no id is set and no break can happen here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // id is reassigned here, so a missing tv_new_address is reported under its own name and not
      // as recyclerView.
      id = R.id.tv_new_address;
      TextView tvNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddress == null) {
        break missingId;
      }

      // The root goes in twice, once as the root and once as swipeRefreshLayout.
      return new ModuleActivityInvoiceAdressListBinding((SwipeRefreshLayout) rootView,
          binding_layoutTitle, recyclerView, swipeRefreshLayout, tvNewAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
