/*
 * Binds the layout module_activity_adress_detail: three edit fields, a table row, a table layout,
 * a text view and the included title bar. Both inflate overloads end in bind. bind either returns
 * an instance in which all seven views were found or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ModuleActivityAdressDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; it is the same View that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ViewTitleBarBinding layoutTitle;

  @NonNull
  public final TableRow rowInvoiceHead;

  @NonNull
  public final TableLayout tlAddAddress;

  @NonNull
  public final TextView tvSure;

  private ModuleActivityAdressDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ViewTitleBarBinding layoutTitle, @NonNull TableRow rowInvoiceHead,
      @NonNull TableLayout tlAddAddress, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.layoutTitle = layoutTitle;
    this.rowInvoiceHead = rowInvoiceHead;
    this.tlAddAddress = tlAddAddress;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityAdressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityAdressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent in place of the new root. The
    // attachToParent flag is applied by hand on the next lines instead.
    View root = inflater.inflate(R.layout.module_activity_adress_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityAdressDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Views are checked in field order, and the first gap ends the search. For example, if both
    // et_name and tv_sure are missing, the exception names et_name because it is checked earlier.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title bar is an include: it is found as a plain View under id layout_title and then
      // bound through ViewTitleBarBinding. Renaming the include's id breaks this lookup.
      ViewTitleBarBinding binding_layoutTitle = ViewTitleBarBinding.bind(layoutTitle);

      id = R.id.row_invoice_head;
      TableRow rowInvoiceHead = ViewBindings.findChildViewById(rootView, id);
      if (rowInvoiceHead == null) {
        break missingId;
      }

      id = R.id.tl_add_address;
      TableLayout tlAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tlAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new ModuleActivityAdressDetailBinding((LinearLayout) rootView, etAddress, etName,
          etPhone, binding_layoutTitle, rowInvoiceHead, tlAddAddress, tvSure);
    }
    // Both the label and this local are named missingId, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
