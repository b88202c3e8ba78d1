/*
 * Binds the module_activity_invoice_detail layout to typed fields: two check boxes, seven edit
 * texts, a title binding, a relative layout, a table row, a table layout and four text views. An
 * instance comes only from bind, called either directly on an existing LinearLayout tree or from
 * an inflate overload. bind checks seventeen ids in a fixed order and throws with the resource
 * name of the first one it cannot find.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ModuleActivityInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCompany;

  @NonNull
  public final AppCompatCheckBox cbPerson;

  @NonNull
  public final EditText edCompanyAdress;

  @NonNull
  public final EditText edCompanyBackAccount;

  @NonNull
  public final EditText edCompanyBank;

  @NonNull
  public final EditText edCompanyPhone;

  /**
   * edInvoiceName and etInvoiceName come from two different ids, ed_invoice_name and
   * et_invoice_name, and both must be present.
   */
  @NonNull
  public final EditText edInvoiceName;

  @NonNull
  public final EditText edTaxNum;

  @NonNull
  public final EditText etInvoiceName;

  @NonNull
  public final ViewTitleBarBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlInvoiceName;

  @NonNull
  public final TableRow rowInvoiceHead;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TableLayout tlCompany;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvInvoiceName;

  @NonNull
  public final TextView tvStar;

  /**
   * Takes the nested title binding, not the title view, in the layoutTitle slot; the arguments
   * follow the same order as the lookups in bind.
   */
  private ModuleActivityInvoiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbCompany, @NonNull AppCompatCheckBox cbPerson,
      @NonNull EditText edCompanyAdress, @NonNull EditText edCompanyBackAccount,
      @NonNull EditText edCompanyBank, @NonNull EditText edCompanyPhone,
      @NonNull EditText edInvoiceName, @NonNull EditText edTaxNum, @NonNull EditText etInvoiceName,
      @NonNull ViewTitleBarBinding layoutTitle, @NonNull RelativeLayout rlInvoiceName,
      @NonNull TableRow rowInvoiceHead, @NonNull TextView textView3,
      @NonNull TableLayout tlCompany, @NonNull TextView tvExplain,
      @NonNull TextView tvInvoiceName, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.cbCompany = cbCompany;
    this.cbPerson = cbPerson;
    this.edCompanyAdress = edCompanyAdress;
    this.edCompanyBackAccount = edCompanyBackAccount;
    this.edCompanyBank = edCompanyBank;
    this.edCompanyPhone = edCompanyPhone;
    this.edInvoiceName = edInvoiceName;
    this.edTaxNum = edTaxNum;
    this.etInvoiceName = etInvoiceName;
    this.layoutTitle = layoutTitle;
    this.rlInvoiceName = rlInvoiceName;
    this.rowInvoiceHead = rowInvoiceHead;
    this.textView3 = textView3;
    this.tlCompany = tlCompany;
    this.tvExplain = tvExplain;
    this.tvInvoiceName = tvInvoiceName;
    this.tvStar = tvStar;
  }

  /**
   * Gives back the LinearLayout that bind was called with.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the returned root
   * has no parent yet.
   */
  @NonNull
  public static ModuleActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ModuleActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because with true the inflater would return parent instead of
    // the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.module_activity_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that contains every id below; the views are searched
   * among its descendants.
   */
  @NonNull
  public static ModuleActivityInvoiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the shared error path with one break,
    // leaving id set to the id that was being searched.
    missingId: {
      id = R.id.cb_company;
      // The generic lookup casts to AppCompatCheckBox at this assignment, so a view with this id
      // but another class fails with ClassCastException instead of the missing-view message.
      AppCompatCheckBox cbCompany = ViewBindings.findChildViewById(rootView, id);
      if (cbCompany == null) {
        break missingId;
      }

      id = R.id.cb_person;
      AppCompatCheckBox cbPerson = ViewBindings.findChildViewById(rootView, id);
      if (cbPerson == null) {
        break missingId;
      }

      id = R.id.ed_company_adress;
      EditText edCompanyAdress = ViewBindings.findChildViewById(rootView, id);
      if (edCompanyAdress == null) {
        break missingId;
      }

      id = R.id.ed_company_back_account;
      EditText edCompanyBackAccount = ViewBindings.findChildViewById(rootView, id);
      if (edCompanyBackAccount == null) {
        break missingId;
      }

      id = R.id.ed_company_bank;
      EditText edCompanyBank = ViewBindings.findChildViewById(rootView, id);
      if (edCompanyBank == null) {
        break missingId;
      }

      id = R.id.ed_company_phone;
      EditText edCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (edCompanyPhone == null) {
        break missingId;
      }

      id = R.id.ed_invoice_name;
      EditText edInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (edInvoiceName == null) {
        break missingId;
      }

      id = R.id.ed_tax_num;
      EditText edTaxNum = ViewBindings.findChildViewById(rootView, id);
      if (edTaxNum == null) {
        break missingId;
      }

      id = R.id.et_invoice_name;
      EditText etInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceName == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, in the middle of the sequence,
      // before the ids after layout_title are checked.
      ViewTitleBarBinding binding_layoutTitle = ViewTitleBarBinding.bind(layoutTitle);

      id = R.id.rl_invoice_name;
      RelativeLayout rlInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceName == null) {
        break missingId;
      }

      id = R.id.row_invoice_head;
      TableRow rowInvoiceHead = ViewBindings.findChildViewById(rootView, id);
      if (rowInvoiceHead == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tl_company;
      TableLayout tlCompany = ViewBindings.findChildViewById(rootView, id);
      if (tlCompany == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_invoice_name;
      TextView tvInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceName == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the LinearLayout cast on the root comes
      // last.
      return new ModuleActivityInvoiceDetailBinding((LinearLayout) rootView, cbCompany, cbPerson,
          edCompanyAdress, edCompanyBackAccount, edCompanyBank, edCompanyPhone, edInvoiceName,
          edTaxNum, etInvoiceName, binding_layoutTitle, rlInvoiceName, rowInvoiceHead, textView3,
          tlCompany, tvExplain, tvInvoiceName, tvStar);
    }
    // Turns the failing id into a readable name, for example one ending in id/tv_star when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
